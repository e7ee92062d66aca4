/*
 * Turns one incoming Java RMI call into a direct call on a NetSessionManager object and sends the
 * result back. dispatch gets the target, the call, an operation number and a hash. A negative
 * number is resolved by matching the hash against a chain of method hashes. A number of zero or
 * more is used as it stands, but only after the hash equals the interface hash. Each switch case
 * reads that method's arguments from the call's input stream in signature order, releases the
 * stream, invokes the method, then opens the result stream as a normal return and writes the
 * result with the writer that fits its type. The operations table, the hash chain and the switch
 * share one numbering, so table entry i, hash branch i and case i must all name the same method.
 */
import java.io.IOException;
import java.io.ObjectInput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Vector;

/**
 * Declares no instance fields, so a dispatch works only on its parameters and local variables and
 * separate calls share no per-instance state. The only shared data are the two static members
 * below, which dispatch reads but never changes.
 */
public final class NetSessionManager_Skel implements Skeleton {
    /**
     * Interface hash a caller must send with a non-negative operation number. dispatch compares
     * theHash against a literal of the same value, not against this field, so a change to either
     * one must be made to both, or every number-based call fails with SkeletonMismatchException.
     */
    private static final long interfaceHash = -1931342267140739258L;
    /**
     * One signature string per remote method. The array position is the operation number: entry 0
     * describes the method that case 0 runs, and entry 143 the one that case 143 runs. Inserting
     * or moving an entry shifts every later number, so the hash chain and the switch must be
     * renumbered the same way, or number-based callers reach the wrong method.
     */
    private static final Operation[] operations = {
            new Operation("boolean managerAddAgent(int, java.lang.String)"),
            new Operation("int managerAddCfg(int, java.lang.String, java.lang.String, java.util.Vector)"),
            new Operation("int managerAddUser(int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)"),
            new Operation("int managerChangeHost(int, java.lang.String, PathlightHost)"),
            new Operation("int managerChgPW(int, java.lang.String, java.lang.String, java.lang.String)"),
            new Operation("int managerClearEventLog(int, java.lang.String)"),
            new Operation("int managerCommitHostChanges(int, java.lang.String)"),
            new Operation("int managerConnect(int, java.lang.String)"), 
            new Operation("int managerDeleteCfg(int, java.lang.String, java.lang.String)"),
            new Operation("int managerDeleteConfig(int, java.lang.String, boolean)"),
            new Operation("int managerDeleteScsiHostMapRow(int, java.lang.String, int, int, int, int)"),
            new Operation("int managerDelteUser(int, java.lang.String, java.lang.String, java.lang.String)"),
            new Operation("int managerDisconnect(int, java.lang.String)"),
            new Operation("int managerDisconnectAll(int)"),
            new Operation("float managerDiscoveryTime(int, byte[], byte[], int)"),
            new Operation("int managerDoHealthCheck(int, java.lang.String)"),
            new Operation("void managerFindAgents(int, byte[], byte[], int)"),
            new Operation("byte managerFtpDownloadConfig(int, java.lang.String, java.lang.String, java.lang.String)[]"),
            new Operation("int managerFtpUploadFirmware(int, java.lang.String, java.lang.String, java.lang.String, byte[])"),
            new Operation("boolean managerGet3PCopyEnabled(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetCfg(int, java.lang.String, java.lang.String)"),
            new Operation("java.util.Vector managerGetCfgNames(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetCommunities(int)"),
            new Operation("java.util.Vector managerGetDeviceMap(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetDropDownList(int, int)"),
            new Operation("java.util.Vector managerGetEventLog(int, int, int, java.lang.String)"),
            new Operation(
                "java.util.Vector managerGetEventLogAbsolute(int, int, int, int, java.lang.String)"),
            new Operation(
                "java.util.Vector managerGetEventLogMostRecent(int, int, int, java.lang.String)"),
            new Operation(
                "java.util.Vector managerGetEventLogNext(int, int, int, int, java.lang.String)"),
            new Operation(
                "java.util.Vector managerGetEventLogPrevious(int, int, int, int, java.lang.String)"),
            new Operation(
                "FibreChannelDeviceChangesPending managerGetFcChangesPending(int, java.lang.String, int)"),
            new Operation("java.util.Vector managerGetFibreChannel(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetHosts(int, java.lang.String)"),
            new Operation("boolean managerGetItlEnabled(int, java.lang.String)"),
            new Operation("byte managerGetLEDs(int, java.lang.String)[]"),
            new Operation("int managerGetProductType(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetSRS(int, java.lang.String)"),
            new Operation("SRS_DeviceElement managerGetSRSDevice(int, java.lang.String, int)"),
            new Operation("java.lang.String managerGetSanMgrEnabled(int, java.lang.String)"),
            new Operation("AgentScalars managerGetScalars(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetScsi(int, java.lang.String)"),
            new Operation(
                "ScsiChannelDeviceChangesPending managerGetScsiChangesPending(int, java.lang.String, int)"),
            new Operation("java.util.Vector managerGetScsiHostMap(int, java.lang.String, int)"),
            new Operation("java.lang.String managerGetServerTimeStamp(int)"),
            new Operation("java.util.Vector managerGetSrsDeviceList(int, java.lang.String)"),
            new Operation("int managerGetSrsEnabled(int, java.lang.String)"),
            new Operation("int managerGetSrsMemberState(int, java.lang.String, int, int)"),
            new Operation("long managerGetSrsSyncPoint(int, java.lang.String, int, int)"),
            new Operation("java.util.Vector managerGetSsa(int, java.lang.String)"),
            new Operation("int managerGetStatus(int, java.lang.String)"),
            new Operation("java.lang.String managerGetUptime(int, java.lang.String)"),
            new Operation("java.util.Vector managerGetUsers(int)"),
            new Operation("int managerGetVpmEnabled(int, java.lang.String)"),
            new Operation("java.lang.String managerIPResolve(int, java.lang.String)"),
            new Operation("java.lang.String managerIPReverseResolve(int, java.lang.String)"),
            new Operation("java.util.Vector managerListAgents(int)"),
            new Operation("java.util.Vector managerListConfig(int)"),
            new Operation("byte managerLoadConfig(int, java.lang.String)[]"),
            new Operation("int managerLockSRS(int, java.lang.String)"),
            new Operation("int managerLogoff(int, java.lang.String)"),
            new Operation("int managerLogon(java.lang.String, java.lang.String, java.lang.String)"),
            new Operation("int managerMoveHostOffline(int, java.lang.String, int)"),
            new Operation("int managerNewHost(int, java.lang.String, PathlightHost)"),
            new Operation("int managerPdReset(int, java.lang.String, int)"),
            new Operation("int managerReboot(int, java.lang.String)"),
            new Operation("int managerRefresh(int, java.lang.String)"),
            new Operation("int managerRegisterClientVersion(int, int)"),
            new Operation("int managerRemoveHost(int, java.lang.String, int)"),
            new Operation("int managerRestartScsi(int, java.lang.String, int)"),
            new Operation("int managerSaveConfig(int, java.lang.String, byte[], boolean)"),
            new Operation("int managerServerBuildNumber()"),
            new Operation("java.lang.String managerServerBuildString()"),
            new Operation("boolean managerServerUp()"),
            new Operation("java.lang.String managerServerVersionNumber()"),
            new Operation("int managerSetCommunities(int, java.lang.String, java.lang.String, java.lang.String)"),
            new Operation("int managerSetConfigDirectory(int, java.lang.String, boolean)"),
            new Operation("int managerSetDeviceMap(int, java.lang.String, java.util.Vector)"),
            new Operation("int managerSetFcConnOptions(int, java.lang.String, int, int)"),
            new Operation("int managerSetFcFrameSize(int, java.lang.String, int, int)"),
            new Operation("int managerSetFcHardID(int, java.lang.String, int, int)"),
            new Operation("int managerSetFcLoopID(int, java.lang.String, int, int)"),
            new Operation("int managerSetFcPortMode(int, java.lang.String, int, int)"),
            new Operation("int managerSetFcPortType(int, java.lang.String, int, int)"),
            new Operation("int managerSetFcSpeed(int, java.lang.String, int, int)"),
            new Operation("int managerSetHostItlData(int, java.lang.String, int, byte[])"),
            new Operation("int managerSetHostName(int, java.lang.String, int, java.lang.String)"),
            new Operation("int managerSetHostPortId(int, java.lang.String, int, java.lang.String)"),
            new Operation("int managerSetHostRowStatus(int, java.lang.String, int, int)"),
            new Operation("int managerSetHostType(int, java.lang.String, int, java.lang.String)"),
            new Operation("int managerSetHostWwName(int, java.lang.String, int, java.lang.String)"),
            new Operation("int managerSetPa3PCopyStatus(int, java.lang.String, int)"),
            new Operation("int managerSetPaBaudRate(int, java.lang.String, long)"),
            new Operation("int managerSetPaEvRptLevel(int, java.lang.String, long)"),
            new Operation("int managerSetPaEventLogLevels(int, java.lang.String, byte[])"),
            new Operation("int managerSetPaHealthCheckInterval(int, java.lang.String, long)"),
            new Operation("int managerSetPaHealthCheckLevel(int, java.lang.String, long)"),
            new Operation("int managerSetPaIdentify(int, java.lang.String, int)"),
            new Operation("int managerSetPaLicenseKey(int, java.lang.String, java.lang.String)"),
            new Operation("int managerSetPaLogBoot(int, java.lang.String, long)"),
            new Operation("int managerSetPaLogChronFirst(int, java.lang.String, long)"),
            new Operation("int managerSetPaLogChronLast(int, java.lang.String, long)"),
            new Operation("int managerSetPaLogNCurrent(int, java.lang.String, long)"),
            new Operation("int managerSetPaTrapThresholds(int, java.lang.String, byte[])"),
            new Operation("int managerSetPaVPSStatus(int, java.lang.String, int)"),
            new Operation("int managerSetPcChannelMask(int, java.lang.String, int, long)"),
            new Operation("int managerSetPcIdentify(int, java.lang.String, int, int)"),
            new Operation("int managerSetPcLatency(int, java.lang.String, int, int)"),
            new Operation("int managerSetPcMaxBurst(int, java.lang.String, int, int)"),
            new Operation("int managerSetPcPortHostType(int, java.lang.String, int, java.lang.String)"),
            new Operation("int managerSetPcRescan(int, java.lang.String, int, boolean)"),
            new Operation("int managerSetPcReset(int, java.lang.String, int, int)"),
            new Operation("int managerSetPdIdentify(int, java.lang.String, int, int)"),
            new Operation("int managerSetPnIPAddrStr(int, java.lang.String, java.lang.String, int)"),
            new Operation("int managerSetPnIndex(int, java.lang.String, java.lang.String, int)"),
            new Operation("int managerSetScsiAlternateHostId(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiHostId(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiHostMap(int, java.lang.String, int, java.util.Vector)"),
            new Operation("int managerSetScsiHostMapRow(int, java.lang.String, int, int, int, int)"),
            new Operation("int managerSetScsiIoCard(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiMaxIds(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiMaxLuns(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiMaxSpeed(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiMaxWidth(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiMultiInitEnabled(int, java.lang.String, int, boolean)"),
            new Operation("int managerSetScsiResetOnPowerUp(int, java.lang.String, int, boolean)"),
            new Operation("int managerSetScsiRole(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiSpeed(int, java.lang.String, int, int)"),
            new Operation("int managerSetScsiTerm(int, java.lang.String, int, int)"),
            new Operation("int managerSetSsaHWRev(int, java.lang.String, int, int)"),
            new Operation("int managerSetSsaMaxInit(int, java.lang.String, int, int)"),
            new Operation("int managerSetSsaMaxTarg(int, java.lang.String, int, int)"),
            new Operation("int managerSetSsaPathAlg(int, java.lang.String, int, int)"),
            new Operation("int managerSetSsaSpeed(int, java.lang.String, int, int)"),
            new Operation("boolean managerSnmpPing(int, java.lang.String)"),
            new Operation("int managerSrsCreate(int, java.lang.String, SRS_DeviceElement)"),
            new Operation("int managerSrsMemberAdd(int, java.lang.String, int, SRS_MemberElement)"),
            new Operation("int managerSrsMemberChange(int, java.lang.String, int, SRS_MemberElement)"),
            new Operation("int managerSrsMemberRemove(int, java.lang.String, int, int)"),
            new Operation("int managerSrsMemberResume(int, java.lang.String, int, int)"),
            new Operation("int managerSrsMemberSuspend(int, java.lang.String, int, int)"),
            new Operation("int managerSrsMemberSynchronize(int, java.lang.String, int, int, int)"),
            new Operation("int managerSrsPrimarySet(int, java.lang.String, int, int)"),
            new Operation("int managerSrsRemove(int, java.lang.String, int)"), new Operation("int managerUnlockSRS(int, java.lang.String)"), };

    /**
     * Returns a copy of the table, so a caller that reorders or overwrites slots in the returned
     * array cannot disturb the index-to-method mapping that the switch relies on. The copy is
     * shallow: the Operation objects themselves are shared with the static array.
     */
    public Operation[] getOperations() {
        return (Operation[]) operations.clone();
    }

    /**
     * Skeleton, RemoteCall and Operation are deprecated platform types, and this annotation
     * silences the warnings their use raises here. dispatch either writes one result and returns,
     * or it throws: UnmarshalException for an unknown hash, an operation number outside 0 to 143,
     * or unreadable arguments; SkeletonMismatchException for a wrong interface hash;
     * MarshalException when the result cannot be written; and any exception from the server
     * method, passed on unchanged.
     */
    @SuppressWarnings("deprecation")
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long theHash)
            throws Exception {
        // A negative number means the caller named the method by its hash alone. For example,
        // opnum -1 with theHash equal to the first constant tested below ends with opnum 0, which
        // runs managerAddAgent. A number of zero or more skips the chain and is checked only
        // against the interface hash in the else branch. For example, opnum 7 with the interface
        // hash goes straight to case 7, managerConnect.
        if (opnum < 0) {
            // Only exact matches count, and the branches are tried from top to bottom. A hash that
            // maps to case 143 is compared up to 144 times before the switch is reached; an
            // unknown hash is compared 144 times and then rejected.
            if (theHash == -2905013643847466850L) {
                // Hash for managerAddAgent; selects case 0.
                opnum = 0;
            } else if (theHash == 4631713863127364732L) {
                // Hash for managerAddCfg; selects case 1.
                opnum = 1;
            } else if (theHash == 7475116545747301846L) {
                // Hash for managerAddUser; selects case 2.
                opnum = 2;
            } else if (theHash == -3943160036080834247L) {
                // Hash for managerChangeHost; selects case 3.
                opnum = 3;
            } else if (theHash == 3631366940000188188L) {
                // Hash for managerChgPW; selects case 4.
                opnum = 4;
            }

            else if (theHash == -7395145272182865021L) {
                // Hash for managerClearEventLog; selects case 5.
                opnum = 5;
            } else if (theHash == -7260923431362812988L) {
                // Hash for managerCommitHostChanges; selects case 6.
                opnum = 6;
            } else if (theHash == 1167497999251731065L) {
                // Hash for managerConnect; selects case 7.
                opnum = 7;
            } else if (theHash == -2917369663779921561L) {
                // Hash for managerDeleteCfg; selects case 8.
                opnum = 8;
            } else if (theHash == 4870499272755905245L) {
                // Hash for managerDeleteConfig; selects case 9.
                opnum = 9;

            } else if (theHash == -4529515071785490258L) {
                // Hash for managerDeleteScsiHostMapRow; selects case 10.
                opnum = 10;
            } else if (theHash == -8557008613407020296L) {
                // Hash for managerDelteUser; selects case 11.
                opnum = 11;
            } else if (theHash == 820703542045274508L) {
                // Hash for managerDisconnect; selects case 12.
                opnum = 12;
            } else if (theHash == 731379280995163336L) {
                // Hash for managerDisconnectAll; selects case 13.
                opnum = 13;
            } else if (theHash == -6837560595379928137L) {
                // Hash for managerDiscoveryTime; selects case 14.
                opnum = 14;

            } else if (theHash == -3281998464878948869L) {
                // Hash for managerDoHealthCheck; selects case 15.
                opnum = 15;
            } else if (theHash == 2487241216917637793L) {
                // Hash for managerFindAgents; selects case 16.
                opnum = 16;
            } else if (theHash == 2856393592494160841L) {
                // Hash for managerFtpDownloadConfig; selects case 17.
                opnum = 17;
            } else if (theHash == 7025350561979905028L) {
                // Hash for managerFtpUploadFirmware; selects case 18.
                opnum = 18;
            } else if (theHash == -4835475308550217124L) {
                // Hash for managerGet3PCopyEnabled; selects case 19.
                opnum = 19;

            } else if (theHash == -2803653956560300180L) {
                // Hash for managerGetCfg; selects case 20.
                opnum = 20;
            } else if (theHash == -5418041350801063667L) {
                // Hash for managerGetCfgNames; selects case 21.
                opnum = 21;
            } else if (theHash == -456994496705230711L) {
                // Hash for managerGetCommunities; selects case 22.
                opnum = 22;
            } else if (theHash == -8757760835165076082L) {
                // Hash for managerGetDeviceMap; selects case 23.
                opnum = 23;
            } else if (theHash == 2131275631508910181L) {
                // Hash for managerGetDropDownList; selects case 24.
                opnum = 24;

            } else if (theHash == 4755323228933176282L) {
                // Hash for managerGetEventLog; selects case 25.
                opnum = 25;
            } else if (theHash == 8155318677542750873L) {
                // Hash for managerGetEventLogAbsolute; selects case 26.
                opnum = 26;
            } else if (theHash == -6501661076597572900L) {
                // Hash for managerGetEventLogMostRecent; selects case 27.
                opnum = 27;
            } else if (theHash == -935472655193059117L) {
                // Hash for managerGetEventLogNext; selects case 28.
                opnum = 28;
            } else if (theHash == -738001097826590327L) {
                // Hash for managerGetEventLogPrevious; selects case 29.
                opnum = 29;

            } else if (theHash == 5056258049752982131L) {
                // Hash for managerGetFcChangesPending; selects case 30.
                opnum = 30;
            } else if (theHash == 7961857331183352770L) {
                // Hash for managerGetFibreChannel; selects case 31.
                opnum = 31;
            } else if (theHash == 4347808475217649115L) {
                // Hash for managerGetHosts; selects case 32.
                opnum = 32;
            } else if (theHash == -3412750837108215718L) {
                // Hash for managerGetItlEnabled; selects case 33.
                opnum = 33;
            } else if (theHash == 6128180921400608900L) {
                // Hash for managerGetLEDs; selects case 34.
                opnum = 34;

            } else if (theHash == 7156774216150005579L) {
                // Hash for managerGetProductType; selects case 35.
                opnum = 35;
            } else if (theHash == 689681376946042931L) {
                // Hash for managerGetSRS; selects case 36.
                opnum = 36;
            } else if (theHash == -8168896087379423790L) {
                // Hash for managerGetSRSDevice; selects case 37.
                opnum = 37;
            } else if (theHash == 4957663183158164789L) {
                // Hash for managerGetSanMgrEnabled; selects case 38.
                opnum = 38;
            } else if (theHash == -4340047508684553295L) {

                // Hash for managerGetScalars; selects case 39.
                opnum = 39;
            } else if (theHash == -3746781780265067651L) {
                // Hash for managerGetScsi; selects case 40.
                opnum = 40;
            } else if (theHash == -282265693061528215L) {
                // Hash for managerGetScsiChangesPending; selects case 41.
                opnum = 41;
            } else if (theHash == 9098316518210365465L) {
                // Hash for managerGetScsiHostMap; selects case 42.
                opnum = 42;
            } else if (theHash == 4903797654288726269L) {

                // Hash for managerGetServerTimeStamp; selects case 43.
                opnum = 43;
            } else if (theHash == 3942358685001357179L) {
                // Hash for managerGetSrsDeviceList; selects case 44.
                opnum = 44;
            } else if (theHash == -1754347152531589053L) {
                // Hash for managerGetSrsEnabled; selects case 45.
                opnum = 45;
            } else if (theHash == -8054687452164307227L) {
                // Hash for managerGetSrsMemberState; selects case 46.
                opnum = 46;
            } else if (theHash == 5586367244951598501L) {

                // Hash for managerGetSrsSyncPoint; selects case 47.
                opnum = 47;
            } else if (theHash == 1227089903995697749L) {
                // Hash for managerGetSsa; selects case 48.
                opnum = 48;
            } else if (theHash == -4366613334887572288L) {
                // Hash for managerGetStatus; selects case 49.
                opnum = 49;
            } else if (theHash == 6763056658673474358L) {
                // Hash for managerGetUptime; selects case 50.
                opnum = 50;
            } else if (theHash == -3481246326016040919L) {

                // Hash for managerGetUsers; selects case 51.
                opnum = 51;
            } else if (theHash == 4918215955927048036L) {
                // Hash for managerGetVpmEnabled; selects case 52.
                opnum = 52;
            } else if (theHash == -2896203254448243363L) {
                // Hash for managerIPResolve; selects case 53.
                opnum = 53;
            } else if (theHash == 1299510439192053063L) {
                // Hash for managerIPReverseResolve; selects case 54.
                opnum = 54;
            } else if (theHash == -6899139200467427055L) {

                // Hash for managerListAgents; selects case 55.
                opnum = 55;
            } else if (theHash == -7459538821479092834L) {
                // Hash for managerListConfig; selects case 56.
                opnum = 56;
            } else if (theHash == 5774623892338484626L) {
                // Hash for managerLoadConfig; selects case 57.
                opnum = 57;
            } else if (theHash == -5408039862954749993L) {
                // Hash for managerLockSRS; selects case 58.
                opnum = 58;
            } else if (theHash == 1829832372507684633L) {

                // Hash for managerLogoff; selects case 59.
                opnum = 59;
            } else if (theHash == -6175403974699255057L) {
                // Hash for managerLogon; selects case 60.
                opnum = 60;
            } else if (theHash == -6208361369287186831L) {
                // Hash for managerMoveHostOffline; selects case 61.
                opnum = 61;
            } else if (theHash == -7310180028970848439L) {
                // Hash for managerNewHost; selects case 62.
                opnum = 62;
            } else if (theHash == 5108075852753045396L) {

                // Hash for managerPdReset; selects case 63.
                opnum = 63;
            } else if (theHash == -8481076512246392888L) {
                // Hash for managerReboot; selects case 64.
                opnum = 64;
            } else if (theHash == -606007800333612790L) {
                // Hash for managerRefresh; selects case 65.
                opnum = 65;
            } else if (theHash == -2154659211619366873L) {
                // Hash for managerRegisterClientVersion; selects case 66.
                opnum = 66;
            } else if (theHash == -4693228684830604804L) {

                // Hash for managerRemoveHost; selects case 67.
                opnum = 67;
            } else if (theHash == -7711854332971068549L) {
                // Hash for managerRestartScsi; selects case 68.
                opnum = 68;
            } else if (theHash == -4988058615126321438L) {
                // Hash for managerSaveConfig; selects case 69.
                opnum = 69;
            } else if (theHash == 6562607486906290022L) {
                // Hash for managerServerBuildNumber; selects case 70.
                opnum = 70;
            } else if (theHash == -3718616971349882706L) {

                // Hash for managerServerBuildString; selects case 71.
                opnum = 71;
            } else if (theHash == 729970560295592605L) {
                // Hash for managerServerUp; selects case 72.
                opnum = 72;
            } else if (theHash == 5960768295397002704L) {
                // Hash for managerServerVersionNumber; selects case 73.
                opnum = 73;
            } else if (theHash == -6203812036097444380L) {
                // Hash for managerSetCommunities; selects case 74.
                opnum = 74;
            } else if (theHash == -1159473421148363969L) {

                // Hash for managerSetConfigDirectory; selects case 75.
                opnum = 75;
            } else if (theHash == 5258363436269826025L) {
                // Hash for managerSetDeviceMap; selects case 76.
                opnum = 76;
            } else if (theHash == -4697304545438276622L) {
                // Hash for managerSetFcConnOptions; selects case 77.
                opnum = 77;
            } else if (theHash == -788543237998015006L) {
                // Hash for managerSetFcFrameSize; selects case 78.
                opnum = 78;
            } else if (theHash == -7430484045841008262L) {

                // Hash for managerSetFcHardID; selects case 79.
                opnum = 79;
            } else if (theHash == 8733741117914075885L) {
                // Hash for managerSetFcLoopID; selects case 80.
                opnum = 80;
            } else if (theHash == -538995132985948267L) {
                // Hash for managerSetFcPortMode; selects case 81.
                opnum = 81;
            } else if (theHash == -6649586376612414100L) {
                // Hash for managerSetFcPortType; selects case 82.
                opnum = 82;
            } else if (theHash == -2002704027133854100L) {

                // Hash for managerSetFcSpeed; selects case 83.
                opnum = 83;
            } else if (theHash == -1273472700025398935L) {
                // Hash for managerSetHostItlData; selects case 84.
                opnum = 84;
            } else if (theHash == 6142473946760007201L) {
                // Hash for managerSetHostName; selects case 85.
                opnum = 85;
            } else if (theHash == -5160796818886673648L) {
                // Hash for managerSetHostPortId; selects case 86.
                opnum = 86;
            } else if (theHash == 3746640006980575233L) {

                // Hash for managerSetHostRowStatus; selects case 87.
                opnum = 87;
            } else if (theHash == -6623603982966852561L) {
                // Hash for managerSetHostType; selects case 88.
                opnum = 88;
            } else if (theHash == 4435747141530659553L) {
                // Hash for managerSetHostWwName; selects case 89.
                opnum = 89;
            } else if (theHash == 7258183745229468637L) {
                // Hash for managerSetPa3PCopyStatus; selects case 90.
                opnum = 90;
            } else if (theHash == 3277992324578779832L) {

                // Hash for managerSetPaBaudRate; selects case 91.
                opnum = 91;
            } else if (theHash == 1203970703820620801L) {
                // Hash for managerSetPaEvRptLevel; selects case 92.
                opnum = 92;
            } else if (theHash == 3809652912911226001L) {
                // Hash for managerSetPaEventLogLevels; selects case 93.
                opnum = 93;
            } else if (theHash == -1818369918626011372L) {
                // Hash for managerSetPaHealthCheckInterval; selects case 94.
                opnum = 94;
            } else if (theHash == 2470886835335562762L) {

                // Hash for managerSetPaHealthCheckLevel; selects case 95.
                opnum = 95;
            } else if (theHash == -4187282460058739713L) {
                // Hash for managerSetPaIdentify; selects case 96.
                opnum = 96;
            } else if (theHash == 4470793653114451544L) {
                // Hash for managerSetPaLicenseKey; selects case 97.
                opnum = 97;
            } else if (theHash == -4757104811612941138L) {
                // Hash for managerSetPaLogBoot; selects case 98.
                opnum = 98;
            } else if (theHash == -6566425225151252612L) {

                // Hash for managerSetPaLogChronFirst; selects case 99.
                opnum = 99;
            } else if (theHash == -7624589283161825179L) {
                // Hash for managerSetPaLogChronLast; selects case 100.
                opnum = 100;
            } else if (theHash == -4188364775143110304L) {
                // Hash for managerSetPaLogNCurrent; selects case 101.
                opnum = 101;
            } else if (theHash == -352131519181490069L) {
                // Hash for managerSetPaTrapThresholds; selects case 102.
                opnum = 102;
            } else if (theHash == -4812552733889301694L) {

                // Hash for managerSetPaVPSStatus; selects case 103.
                opnum = 103;
            } else if (theHash == 1756525112335051150L) {
                // Hash for managerSetPcChannelMask; selects case 104.
                opnum = 104;
            } else if (theHash == 1465744793630554424L) {
                // Hash for managerSetPcIdentify; selects case 105.
                opnum = 105;
            } else if (theHash == 200889570706979358L) {
                // Hash for managerSetPcLatency; selects case 106.
                opnum = 106;
            } else if (theHash == -428226727897755778L) {

                // Hash for managerSetPcMaxBurst; selects case 107.
                opnum = 107;
            } else if (theHash == -6590677786999065671L) {
                // Hash for managerSetPcPortHostType; selects case 108.
                opnum = 108;
            } else if (theHash == -7206600145993155246L) {
                // Hash for managerSetPcRescan; selects case 109.
                opnum = 109;
            } else if (theHash == 7789987765218159304L) {
                // Hash for managerSetPcReset; selects case 110.
                opnum = 110;
            } else if (theHash == 9116061106922013737L) {

                // Hash for managerSetPdIdentify; selects case 111.
                opnum = 111;
            } else if (theHash == 6078125368047144964L) {
                // Hash for managerSetPnIPAddrStr; selects case 112.
                opnum = 112;
            } else if (theHash == 8059850505370560004L) {
                // Hash for managerSetPnIndex; selects case 113.
                opnum = 113;
            } else if (theHash == -2481543271428206338L) {
                // Hash for managerSetScsiAlternateHostId; selects case 114.
                opnum = 114;
            } else if (theHash == 6175109158624345285L) {

                // Hash for managerSetScsiHostId; selects case 115.
                opnum = 115;
            } else if (theHash == -8386457736364668644L) {
                // Hash for managerSetScsiHostMap; selects case 116.
                opnum = 116;
            } else if (theHash == -228818582688916872L) {
                // Hash for managerSetScsiHostMapRow; selects case 117.
                opnum = 117;
            } else if (theHash == 8018749449719305566L) {
                // Hash for managerSetScsiIoCard; selects case 118.
                opnum = 118;
            } else if (theHash == 3447795572624109726L) {

                // Hash for managerSetScsiMaxIds; selects case 119.
                opnum = 119;
            } else if (theHash == 8553345609800240629L) {
                // Hash for managerSetScsiMaxLuns; selects case 120.
                opnum = 120;
            } else if (theHash == -6212055576555563771L) {
                // Hash for managerSetScsiMaxSpeed; selects case 121.
                opnum = 121;
            } else if (theHash == 8209239544729332610L) {
                // Hash for managerSetScsiMaxWidth; selects case 122.
                opnum = 122;
            } else if (theHash == 5948547019394461028L) {
                // Hash for managerSetScsiMultiInitEnabled; selects case 123.
                opnum = 123;
            } else if (theHash == -1440352990379491127L) {
                // Hash for managerSetScsiResetOnPowerUp; selects case 124.
                opnum = 124;
            } else if (theHash == 7197642553663228890L) {
                // Hash for managerSetScsiRole; selects case 125.
                opnum = 125;
            } else if (theHash == -3063539450210088069L) {
                // Hash for managerSetScsiSpeed; selects case 126.
                opnum = 126;
            } else if (theHash == 2609103012032277338L) {
                // Hash for managerSetScsiTerm; selects case 127.
                opnum = 127;
            } else if (theHash == -4962919296007929006L) {
                // Hash for managerSetSsaHWRev; selects case 128.
                opnum = 128;
            } else if (theHash == 7207052824502857889L) {
                // Hash for managerSetSsaMaxInit; selects case 129.
                opnum = 129;
            } else if (theHash == 8647638258511040119L) {
                // Hash for managerSetSsaMaxTarg; selects case 130.
                opnum = 130;
            } else if (theHash == 8322552107421698119L) {
                // Hash for managerSetSsaPathAlg; selects case 131.
                opnum = 131;
            } else if (theHash == -2440422510150439426L) {
                // Hash for managerSetSsaSpeed; selects case 132.
                opnum = 132;
            } else if (theHash == 7632110329000638745L) {
                // Hash for managerSnmpPing; selects case 133.
                opnum = 133;
            } else if (theHash == 1774535896086931053L) {
                // Hash for managerSrsCreate; selects case 134.
                opnum = 134;
            } else if (theHash == 2651601158631108182L) {
                // Hash for managerSrsMemberAdd; selects case 135.
                opnum = 135;
            } else if (theHash == -3978835130146754864L) {
                // Hash for managerSrsMemberChange; selects case 136.
                opnum = 136;
            } else if (theHash == 3027561112105909557L) {
                // Hash for managerSrsMemberRemove; selects case 137.
                opnum = 137;
            } else if (theHash == -3958185295776473271L) {
                // Hash for managerSrsMemberResume; selects case 138.
                opnum = 138;
            } else if (theHash == -2386103783476155486L) {
                // Hash for managerSrsMemberSuspend; selects case 139.
                opnum = 139;
            } else if (theHash == 7115204919609026615L) {
                // Hash for managerSrsMemberSynchronize; selects case 140.
                opnum = 140;
            } else if (theHash == 7671059062826609575L) {
                // Hash for managerSrsPrimarySet; selects case 141.
                opnum = 141;
            } else if (theHash == -5779680278765835574L) {
                // Hash for managerSrsRemove; selects case 142.
                opnum = 142;
            } else if (theHash == -2644563051508185727L) {
                // Hash for managerUnlockSRS; selects case 143, the last slot in the operations
                // table.
                opnum = 143;
            } else

            {
                // No branch matched, so the hash names no method of this skeleton. The call is
                // rejected before the input stream is touched, and no server method runs.
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // With an explicit number, the hash must be the interface hash. Otherwise the caller
            // was built against another method set, and its numbers could reach the wrong case, so
            // the call is refused before any argument is read.
            if (theHash != -1931342267140739258L) {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }
        NetSessionManager server;
        // The target must implement NetSessionManager. Any other object fails this cast with
        // ClassCastException before the switch reads a single argument.
        server = (NetSessionManager) obj;
        // Every case has the same shape: read the arguments in a try whose finally releases the
        // input stream, call the server, then write the result in a second try. The stream carries
        // values in sequence without names, so the read order and types must match exactly what
        // the caller wrote for that signature.
        switch (opnum) {
            // managerAddAgent takes an int, four bytes, followed by one String object. Its boolean
            // result goes back as a single byte through writeBoolean.
            case 0: {
                int arg1;
                String arg2;

                // Both reads share one try, so any failure, from a truncated stream to an unknown
                // class where the String should be, becomes one UnmarshalException that carries
                // the original cause.
                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    // A null String is accepted and passed on as null. An object of another class
                    // fails the cast with ClassCastException, which is not caught here and so
                    // leaves dispatch without being wrapped.
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    // Runs on success and on failure, so the input stream is released before
                    // either the server call or an unmarshalling exception leaves this block.
                    theCall.releaseInputStream();
                }

                boolean rslt;
                // Reached only if every argument was read. An exception from the server method
                // leaves dispatch as it is, and no result stream is opened for it in this case.
                rslt = server.managerAddAgent(arg1, arg2);

                try {
                    // Passing true asks RemoteCall for the stream of a normal return. The value
                    // must be written with the writer that matches the declared return type,
                    // because the caller reads it back by type, not by tag.
                    theCall.getResultStream(true).writeBoolean(rslt);
                } catch (IOException in) {
                    // A write failure after the server method has already run is reported as
                    // MarshalException. Whatever the method changed on the server side stays
                    // changed.
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerAddCfg takes an int, two Strings, then a Vector, and returns an int through
            // writeInt. The Vector is a raw type, so the cast checks only its outer class, never
            // the classes of its elements.
            case 1: {
                int arg1;
                String arg2;
                String arg3;
                Vector arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    // The whole Vector, with all its elements, is deserialized by this one call. A
                    // missing element class shows up here as ClassNotFoundException and is
                    // rethrown as UnmarshalException.
                    arg4 = (Vector) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The server receives the newly deserialized Vector, a copy of what the caller
                // sent, so anything the method changes in it stays on this side.
                rslt = server.managerAddCfg(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerAddUser takes an int, four Strings and a closing int, read strictly in that
            // order. Reading the last int any earlier would treat String bytes as a number.
            case 2: {
                int arg1;
                String arg2;
                String arg3;
                String arg4;
                String arg5;
                int arg6;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = (String) in.readObject();
                    arg5 = (String) in.readObject();
                    // The last argument is a primitive int read after the fourth String object; it
                    // is the only value in this case not read through readObject.
                    arg6 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All six values pass straight through; no argument is checked or converted at
                // this layer.
                rslt = server.managerAddUser(arg1, arg2, arg3, arg4, arg5, arg6);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerChangeHost takes an int, a String and a PathlightHost object. The
            // PathlightHost class must be loadable here, or readObject throws
            // ClassNotFoundException, reported as UnmarshalException.
            case 3: {
                int arg1;
                String arg2;
                PathlightHost arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The cast checks only that the object read is a PathlightHost. A null
                    // reference passes the cast and reaches the server method as null.
                    arg3 = (PathlightHost) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // An exception from managerChangeHost leaves dispatch unchanged. The
                // MarshalException path below covers only the writing of the int result.
                rslt = server.managerChangeHost(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerChgPW takes an int followed by three Strings, each read as an object, so any
            // of the three may arrive as null.
            case 4: {
                int arg1;
                String arg2;
                String arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerChgPW(arg1, arg2, arg3, arg4);

                try {
                    // Only the int status goes back; none of the three Strings is returned to the
                    // caller.
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerClearEventLog takes an int and a String and returns an int. This two-value
            // layout recurs in many cases below, which differ only in the server method they call.
            case 5: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The stream is already released here, so the clearing work runs without holding
                // the argument stream.
                rslt = server.managerClearEventLog(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerCommitHostChanges has the same int-then-String layout as case 5. Only the
            // hash or the number decides which of the two methods runs, since the arguments look
            // alike on the wire.
            case 6: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // An int status is the only reply; any exception is passed up to the caller of
                // dispatch unchanged.
                rslt = server.managerCommitHostChanges(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerConnect takes an int then a String and returns an int. With opnum 7 and the
            // interface hash, this case is reached without walking the hash chain.
            case 7: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The value is computed before the result stream is opened, so an exception here
                // means no success header has been requested.
                rslt = server.managerConnect(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDeleteCfg takes an int and two Strings. No length or separator is read
            // between them, because each readObject consumes exactly one serialized object.
            case 8: {
                int arg1;
                String arg2;
                String arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns the int status from the server method, written back unchanged.
                rslt = server.managerDeleteCfg(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDeleteConfig takes an int, a String, then a boolean. The boolean is read as
            // one primitive byte through readBoolean, not as a Boolean object, so the caller must
            // have written it with writeBoolean.
            case 9: {
                int arg1;
                String arg2;
                boolean arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // Any non-zero byte reads as true; an exhausted stream throws an IOException,
                    // reported as UnmarshalException.
                    arg3 = in.readBoolean();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The boolean reaches the server as read; this layer gives it no default.
                rslt = server.managerDeleteConfig(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDeleteScsiHostMapRow reads five ints in all, 20 bytes, with one String object
            // between the first int and the other four. The int result goes back through writeInt.
            case 10: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;
                int arg5;
                int arg6;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();
                    arg5 = in.readInt();
                    // The sixth value must be present. A stream that ends after the fifth value
                    // throws an IOException here, and the server method is never called.
                    arg6 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The four ints after the String are passed on in the order they were read;
                // swapping any two reads would silently change their meaning for the server.
                rslt = server.managerDeleteScsiHostMapRow(arg1, arg2, arg3, arg4, arg5, arg6);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDelteUser takes an int then three Strings, the same layout as case 4, but it
            // calls a different server method.
            case 11: {
                int arg1;
                String arg2;
                String arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The method name is used exactly as declared on NetSessionManager; it must match
                // that declaration for this line to compile.
                rslt = server.managerDelteUser(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDisconnect takes an int and a String and returns an int.
            case 12: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Runs only after both values were read and the stream was released.
                rslt = server.managerDisconnect(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDisconnectAll takes one int. readInt cannot throw ClassNotFoundException, so
            // the try has no catch for it, and adding one would not compile, because that checked
            // exception cannot arise in the block.
            case 13: {
                int arg1;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // One int in, one int out; nothing here depends on any earlier call.
                rslt = server.managerDisconnectAll(arg1);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDiscoveryTime takes an int, two byte arrays read as objects, then an int. Its
            // float result is written with writeFloat, four bytes, which the caller must read back
            // with readFloat.
            case 14: {
                int arg1;
                byte[] arg2;
                byte[] arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    // A byte array arrives as a serialized object, so either array may be null,
                    // and this layer sets no limit on its length.
                    arg2 = (byte[]) in.readObject();
                    arg3 = (byte[]) in.readObject();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                float rslt;
                rslt = server.managerDiscoveryTime(arg1, arg2, arg3, arg4);

                try {
                    // A float result must be written with writeFloat; writeInt or writeObject
                    // would give the caller the wrong number of bytes or the wrong encoding.
                    theCall.getResultStream(true).writeFloat(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerDoHealthCheck takes an int and a String and returns an int.
            case 15: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Reached only after the argument stream is released; a failing health check that
                // throws leaves dispatch unwrapped.
                rslt = server.managerDoHealthCheck(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerFindAgents has the same argument layout as case 14, with two byte arrays
            // between two ints, but the method returns nothing.
            case 16: {
                int arg1;
                byte[] arg2;
                byte[] arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (byte[]) in.readObject();
                    arg3 = (byte[]) in.readObject();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                // A void call leaves no value to store; only its exception, if any, leaves
                // dispatch.
                server.managerFindAgents(arg1, arg2, arg3, arg4);
                try {
                    // Nothing is written, but the result stream is still requested with true,
                    // because that request is what reports a normal return for a void method. No
                    // value follows it.
                    theCall.getResultStream(true);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerFtpDownloadConfig takes an int and three Strings. Its byte array result is
            // written with writeObject, because arrays are objects, so a null result goes back as
            // a null reference.
            case 17: {
                int arg1;
                String arg2;
                String arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                byte[] rslt;
                rslt = server.managerFtpDownloadConfig(arg1, arg2, arg3, arg4);

                try {
                    // The array is serialized whole, with its length, so the caller gets exactly
                    // the bytes the server returned.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerFtpUploadFirmware takes an int, three Strings, then the byte array payload
            // last. The whole array is deserialized into memory before the server method sees it.
            case 18: {
                int arg1;
                String arg2;
                String arg3;
                String arg4;
                byte[] arg5;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = (String) in.readObject();
                    // The payload is the last value read; if it is cut short, the three Strings
                    // are discarded too, because the failure aborts the whole call.
                    arg5 = (byte[]) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerFtpUploadFirmware(arg1, arg2, arg3, arg4, arg5);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGet3PCopyEnabled takes an int and a String and returns a boolean through
            // writeBoolean.
            case 19: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                boolean rslt;
                rslt = server.managerGet3PCopyEnabled(arg1, arg2);

                try {
                    // A boolean result takes one byte on the wire and must be read back with
                    // readBoolean.
                    theCall.getResultStream(true).writeBoolean(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetCfg takes an int and two Strings. The returned Vector is serialized with
            // all its elements, so an element that cannot be serialized causes an IOException,
            // which becomes MarshalException.
            case 20: {
                int arg1;
                String arg2;
                String arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetCfg(arg1, arg2, arg3);

                try {
                    // A null Vector goes back as a null reference; an empty one goes back as an
                    // empty Vector.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetCfgNames takes an int and a String and returns a Vector through
            // writeObject.
            case 21: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetCfgNames(arg1, arg2);

                try {
                    // The Vector is serialized at this point; changes the server makes to it after
                    // this return do not reach the caller.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetCommunities takes a single int and returns a Vector. As in case 13, no
            // object is read, so there is no ClassNotFoundException catch.
            case 22: {
                int arg1;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The int argument is the only input; the Vector comes back through writeObject
                // below.
                rslt = server.managerGetCommunities(arg1);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetDeviceMap takes an int and a String and returns a Vector.
            case 23: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The Vector returned here is the one serialized to the caller; element
                // serializability decides whether the write below succeeds.
                rslt = server.managerGetDeviceMap(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetDropDownList takes two ints only, eight bytes in total, so only an
            // IOException can arise while reading.
            case 24: {
                int arg1;
                int arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // Both ints are passed on in read order, and the Vector result is written as an
                // object.
                rslt = server.managerGetDropDownList(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetEventLog takes three ints then a String. Cases 26, 28 and 29 read four
            // ints before their String, so each case must keep its own count, or every later value
            // shifts.
            case 25: {
                int arg1;
                int arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The Vector reply is serialized below; a null result is sent as a null reference.
                rslt = server.managerGetEventLog(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetEventLogAbsolute takes four ints, 16 bytes, then a String, and returns a
            // Vector.
            case 26: {
                int arg1;
                int arg2;
                int arg3;
                int arg4;
                String arg5;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();
                    arg3 = in.readInt();
                    arg4 = in.readInt();
                    // The String comes after all four ints; reading it earlier would take int
                    // bytes as the start of an object.
                    arg5 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetEventLogAbsolute(arg1, arg2, arg3, arg4, arg5);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetEventLogMostRecent has the same three-ints-then-String layout as case 25,
            // and only the method called differs.
            case 27: {
                int arg1;
                int arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // Returns a Vector, serialized below with writeObject.
                rslt = server.managerGetEventLogMostRecent(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetEventLogNext takes four ints then a String, the same layout as case 26.
            case 28: {
                int arg1;
                int arg2;
                int arg3;
                int arg4;
                String arg5;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();
                    arg3 = in.readInt();
                    arg4 = in.readInt();
                    arg5 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The four ints go to the server in read order; the Vector reply is serialized
                // below.
                rslt = server.managerGetEventLogNext(arg1, arg2, arg3, arg4, arg5);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetEventLogPrevious takes four ints then a String, the same layout as cases
            // 26 and 28.
            case 29: {
                int arg1;
                int arg2;
                int arg3;
                int arg4;
                String arg5;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();
                    arg3 = in.readInt();
                    arg4 = in.readInt();
                    arg5 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The only difference from case 28 is the method called; the wire layout is
                // identical.
                rslt = server.managerGetEventLogPrevious(arg1, arg2, arg3, arg4, arg5);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetFcChangesPending takes an int, a String and an int. Its
            // FibreChannelDeviceChangesPending result is written with writeObject, so that object
            // must be serializable, or MarshalException follows.
            case 30: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                FibreChannelDeviceChangesPending rslt;
                // The result object is passed to writeObject below without any check; a null
                // result goes back as a null reference.
                rslt = server.managerGetFcChangesPending(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetFibreChannel takes an int and a String and returns a Vector.
            case 31: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The Vector is serialized below; any element that cannot be serialized turns the
                // write into a MarshalException.
                rslt = server.managerGetFibreChannel(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetHosts takes an int and a String and returns a Vector.
            case 32: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The reply is the Vector the server returns, sent below as one serialized object.
                rslt = server.managerGetHosts(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetItlEnabled takes an int and a String and returns a boolean.
            case 33: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                boolean rslt;
                rslt = server.managerGetItlEnabled(arg1, arg2);

                try {
                    // A boolean reply is one primitive byte, not a Boolean object, so the caller
                    // cannot receive null here.
                    theCall.getResultStream(true).writeBoolean(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetLEDs takes an int and a String and returns a byte array through
            // writeObject.
            case 34: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                byte[] rslt;
                rslt = server.managerGetLEDs(arg1, arg2);

                try {
                    // The array's length travels with it, so the caller gets exactly as many bytes
                    // as the server returned, or null.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetProductType takes an int and a String and returns an int.
            case 35: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerGetProductType(arg1, arg2);

                try {
                    // An int reply is always four bytes; there is no null case.
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSRS takes an int and a String and returns a Vector.
            case 36: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetSRS(arg1, arg2);

                try {
                    // The Vector and its elements are serialized together at this write.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSRSDevice takes an int, a String and an int, and returns one
            // SRS_DeviceElement object.
            case 37: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                SRS_DeviceElement rslt;
                rslt = server.managerGetSRSDevice(arg1, arg2, arg3);

                try {
                    // The SRS_DeviceElement is sent with writeObject, so its class must be
                    // serializable; otherwise this write throws and becomes MarshalException.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSanMgrEnabled takes an int and a String and returns a String rather than a
            // boolean, written with writeObject.
            case 38: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                String rslt;
                rslt = server.managerGetSanMgrEnabled(arg1, arg2);

                try {
                    // A String reply is sent as an object, so a null result reaches the caller as
                    // null.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetScalars takes an int and a String and returns an AgentScalars object.
            case 39: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                AgentScalars rslt;
                rslt = server.managerGetScalars(arg1, arg2);

                try {
                    // The AgentScalars object is serialized here, with everything it references.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetScsi takes an int and a String and returns a Vector.
            case 40: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetScsi(arg1, arg2);

                try {
                    // As with the other Vector replies, a null result is sent as a null reference
                    // and an empty one as empty.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetScsiChangesPending takes an int, a String and an int, and returns a
            // ScsiChannelDeviceChangesPending object.
            case 41: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                ScsiChannelDeviceChangesPending rslt;
                rslt = server.managerGetScsiChangesPending(arg1, arg2, arg3);

                try {
                    // The reply object is written with writeObject, so its class must be
                    // serializable, or MarshalException is thrown.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetScsiHostMap takes an int, a String and an int, and returns a Vector.
            case 42: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The three arguments reach the server in wire order, and the Vector reply is
                // serialized below.
                rslt = server.managerGetScsiHostMap(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetServerTimeStamp takes a single int and returns a String. No object is
            // read, so only IOException is caught while reading.
            case 43: {
                int arg1;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                String rslt;
                rslt = server.managerGetServerTimeStamp(arg1);

                try {
                    // The String reply is written as an object and may be null.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSrsDeviceList takes an int and a String and returns a Vector.
            case 44: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetSrsDeviceList(arg1, arg2);

                try {
                    // Element serializability decides whether this write succeeds.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSrsEnabled takes an int and a String and returns an int, unlike the
            // boolean reply of case 33.
            case 45: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerGetSrsEnabled(arg1, arg2);

                try {
                    // The int reply is written as four bytes; the caller must read it with
                    // readInt.
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSrsMemberState takes an int, a String and two ints, and returns an int.
            case 46: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The two trailing ints are passed on in read order.
                rslt = server.managerGetSrsMemberState(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSrsSyncPoint takes an int, a String and two ints, and is the only case
            // that returns a long.
            case 47: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                long rslt;
                rslt = server.managerGetSrsSyncPoint(arg1, arg2, arg3, arg4);

                try {
                    // A long reply takes eight bytes, so it must be written with writeLong;
                    // writeInt would drop the upper four bytes and leave the caller's read short.
                    theCall.getResultStream(true).writeLong(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetSsa takes an int and a String and returns a Vector.
            case 48: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetSsa(arg1, arg2);

                try {
                    // The Vector is serialized whole at this point.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetStatus takes an int and a String and returns an int.
            case 49: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerGetStatus(arg1, arg2);

                try {
                    // The int status goes back unchanged; this layer gives no meaning to its
                    // value.
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetUptime takes an int and a String and returns a String.
            case 50: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                String rslt;
                rslt = server.managerGetUptime(arg1, arg2);

                try {
                    // The String reply is written through writeObject and may be null.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetUsers takes a single int and returns a Vector. Only IOException is caught,
            // because readInt never throws ClassNotFoundException.
            case 51: {
                int arg1;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                rslt = server.managerGetUsers(arg1);

                try {
                    // The Vector reply is serialized here with its elements.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerGetVpmEnabled takes an int and a String and returns an int.
            case 52: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Runs after the stream is released; its int reply is written below.
                rslt = server.managerGetVpmEnabled(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerIPResolve takes an int and a String and returns a String.
            case 53: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                String rslt;
                // The String returned here is sent as it stands, null included.
                rslt = server.managerIPResolve(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerIPReverseResolve has the same int-and-String-in, String-out layout as case
            // 53.
            case 54: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                String rslt;
                // Only the method called differs from case 53.
                rslt = server.managerIPReverseResolve(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerListAgents takes a single int and returns a Vector.
            case 55: {
                int arg1;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // The int is the only argument; the Vector reply is serialized below.
                rslt = server.managerListAgents(arg1);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerListConfig takes a single int and returns a Vector, the same layout as case
            // 55.
            case 56: {
                int arg1;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                Vector rslt;
                // Only IOException could arise in the read above, so an UnmarshalException here
                // always wraps an IOException.
                rslt = server.managerListConfig(arg1);

                try {
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerLoadConfig takes an int and a String and returns a byte array through
            // writeObject.
            case 57: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                byte[] rslt;
                rslt = server.managerLoadConfig(arg1, arg2);

                try {
                    // The byte array is serialized with its length, so a null or empty result is
                    // sent as such.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerLockSRS takes an int and a String and returns an int.
            case 58: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // An exception from the lock attempt leaves dispatch unwrapped, and no reply is
                // written in this case.
                rslt = server.managerLockSRS(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerLogoff takes an int and a String and returns an int.
            case 59: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerLogoff(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerLogon takes three Strings and no leading int. It is the only case with
            // arguments whose first value is an object, not an int, so its first read is
            // readObject.
            case 60: {
                String arg1;
                String arg2;
                String arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    // Each of the three Strings may arrive as null; nothing here rejects a missing
                    // value.
                    arg1 = (String) in.readObject();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int result of the logon is sent back with writeInt; this layer keeps no
                // record of it.
                rslt = server.managerLogon(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerMoveHostOffline takes an int, a String and an int, and returns an int.
            case 61: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The three values reach the server in wire order.
                rslt = server.managerMoveHostOffline(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerNewHost takes an int, a String and a PathlightHost, the same layout as case
            // 3, but calls a different method.
            case 62: {
                int arg1;
                String arg2;
                PathlightHost arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The PathlightHost class must be loadable here; if it is not, readObject
                    // throws ClassNotFoundException, reported as UnmarshalException.
                    arg3 = (PathlightHost) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerNewHost(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerPdReset takes an int, a String and an int, and returns an int.
            case 63: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Runs only after all three values were read without error.
                rslt = server.managerPdReset(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerReboot takes an int and a String and returns an int.
            case 64: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written only after this method returns; if the method throws,
                // no reply is written in this case.
                rslt = server.managerReboot(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerRefresh takes an int and a String and returns an int.
            case 65: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int result is passed back unchanged with writeInt.
                rslt = server.managerRefresh(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerRegisterClientVersion takes two ints, eight bytes, and returns an int. Only
            // IOException is caught, because no object is read.
            case 66: {
                int arg1;
                int arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Both ints reach the server in read order.
                rslt = server.managerRegisterClientVersion(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerRemoveHost takes an int, a String and an int, and returns an int.
            case 67: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Any exception from the removal propagates unchanged out of dispatch.
                rslt = server.managerRemoveHost(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerRestartScsi takes an int, a String and an int, and returns an int.
            case 68: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written below with writeInt.
                rslt = server.managerRestartScsi(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSaveConfig takes an int, a String, a byte array and then a boolean. The
            // boolean is read last, as a primitive byte.
            case 69: {
                int arg1;
                String arg2;
                byte[] arg3;
                boolean arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The byte array is read as one object, so it may be null, and its whole
                    // content is in memory before the server method runs.
                    arg3 = (byte[]) in.readObject();
                    arg4 = in.readBoolean();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All four values reach the server in read order.
                rslt = server.managerSaveConfig(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerServerBuildNumber takes no arguments, so nothing is read. The input stream is
            // still released before the call, keeping the release-then-invoke order of the other
            // cases.
            case 70: {
                // Outside any try: an IOException from the release propagates unwrapped, which
                // dispatch allows because it declares Exception.
                theCall.releaseInputStream();
                int rslt;
                rslt = server.managerServerBuildNumber();

                try {
                    // Returns the build number as a four-byte int.
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerServerBuildString takes no arguments and returns a String.
            case 71: {
                theCall.releaseInputStream();
                String rslt;
                rslt = server.managerServerBuildString();

                try {
                    // The String reply is sent as an object and may be null.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerServerUp takes no arguments and returns a boolean.
            case 72: {
                theCall.releaseInputStream();
                boolean rslt;
                rslt = server.managerServerUp();

                try {
                    // The boolean is written as one primitive byte.
                    theCall.getResultStream(true).writeBoolean(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerServerVersionNumber takes no arguments and returns a String rather than a
            // number.
            case 73: {
                theCall.releaseInputStream();
                String rslt;
                rslt = server.managerServerVersionNumber();

                try {
                    // Written with writeObject, so the caller reads it back with readObject.
                    theCall.getResultStream(true).writeObject(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetCommunities takes an int followed by three Strings and returns an int.
            case 74: {
                int arg1;
                String arg2;
                String arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The three Strings reach the server in read order, any of them possibly null.
                rslt = server.managerSetCommunities(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetConfigDirectory takes an int, a String and a boolean, the same layout as
            // case 9.
            case 75: {
                int arg1;
                String arg2;
                boolean arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The boolean is read as a primitive byte; a stream that ends early throws an
                    // IOException, reported as UnmarshalException.
                    arg3 = in.readBoolean();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                rslt = server.managerSetConfigDirectory(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetDeviceMap takes an int, a String and a Vector, and returns an int.
            case 76: {
                int arg1;
                String arg2;
                Vector arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The raw Vector cast checks only the outer class, so the server method
                    // receives whatever elements were sent.
                    arg3 = (Vector) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The server works on the deserialized copy of the Vector; its changes are not
                // seen by the caller.
                rslt = server.managerSetDeviceMap(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcConnOptions takes an int, a String and two ints, and returns an int.
            // Cases 78 to 83 use the same layout.
            case 77: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The two trailing ints reach the server in read order.
                rslt = server.managerSetFcConnOptions(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcFrameSize uses the int, String, int, int layout shared by cases 77 to
            // 83.
            case 78: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status, written back unchanged.
                rslt = server.managerSetFcFrameSize(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcHardID takes an int, a String and two ints.
            case 79: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetFcHardID(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcLoopID takes an int, a String and two ints.
            case 80: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from the other cases in this group.
                rslt = server.managerSetFcLoopID(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcPortMode takes an int, a String and two ints.
            case 81: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Exceptions from the server method propagate unwrapped.
                rslt = server.managerSetFcPortMode(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcPortType takes an int, a String and two ints.
            case 82: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int result is sent back as four bytes.
                rslt = server.managerSetFcPortType(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetFcSpeed takes an int, a String and two ints, the last of the Fc setters
            // that share this layout.
            case 83: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetFcSpeed(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetHostItlData takes an int, a String, an int, then a byte array read as an
            // object.
            case 84: {
                int arg1;
                String arg2;
                int arg3;
                byte[] arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    // The array comes last and may be null; it is not copied or checked here.
                    arg4 = (byte[]) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All four values reach the server in read order.
                rslt = server.managerSetHostItlData(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetHostName takes an int, a String, an int and a second String. The int
            // separates the two String reads, so the order of reads must be kept exactly.
            case 85: {
                int arg1;
                String arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetHostName(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetHostPortId has the same int, String, int, String layout as case 85.
            case 86: {
                int arg1;
                String arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 85.
                rslt = server.managerSetHostPortId(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetHostRowStatus takes an int, a String and two ints, and returns an int.
            case 87: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Both trailing ints are passed on in read order.
                rslt = server.managerSetHostRowStatus(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetHostType takes an int, a String, an int and a String.
            case 88: {
                int arg1;
                String arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The last String may be null; it reaches the server unchanged.
                rslt = server.managerSetHostType(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetHostWwName takes an int, a String, an int and a String, the same layout as
            // cases 85, 86 and 88.
            case 89: {
                int arg1;
                String arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status, written back with writeInt.
                rslt = server.managerSetHostWwName(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPa3PCopyStatus takes an int, a String and an int, and returns an int.
            case 90: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written below.
                rslt = server.managerSetPa3PCopyStatus(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaBaudRate takes an int, a String, then a long read as eight bytes with
            // readLong.
            case 91: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // A long must be read with readLong; readInt would leave four bytes unread and
                    // shift nothing further here, but would give the server the wrong value.
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The long reaches the server as read, and the int reply is written below.
                rslt = server.managerSetPaBaudRate(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaEvRptLevel takes an int, a String and a long, the same layout as case
            // 91.
            case 92: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 91.
                rslt = server.managerSetPaEvRptLevel(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaEventLogLevels takes an int, a String and a byte array.
            case 93: {
                int arg1;
                String arg2;
                byte[] arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The array is read as one object and may be null.
                    arg3 = (byte[]) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written below with writeInt.
                rslt = server.managerSetPaEventLogLevels(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaHealthCheckInterval takes an int, a String and a long.
            case 94: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The eight-byte long reaches the server as read.
                rslt = server.managerSetPaHealthCheckInterval(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaHealthCheckLevel takes an int, a String and a long.
            case 95: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 94.
                rslt = server.managerSetPaHealthCheckLevel(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaIdentify takes an int, a String and an int, and returns an int.
            case 96: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetPaIdentify(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaLicenseKey takes an int and two Strings, and returns an int.
            case 97: {
                int arg1;
                String arg2;
                String arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The second String reaches the server as read, null included; this layer does not
                // check its format.
                rslt = server.managerSetPaLicenseKey(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaLogBoot takes an int, a String and a long.
            case 98: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The long is passed on as read.
                rslt = server.managerSetPaLogBoot(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaLogChronFirst takes an int, a String and a long.
            case 99: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 98.
                rslt = server.managerSetPaLogChronFirst(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaLogChronLast takes an int, a String and a long.
            case 100: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status, written back below.
                rslt = server.managerSetPaLogChronLast(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaLogNCurrent takes an int, a String and a long, the last of the
            // long-valued Pa setters.
            case 101: {
                int arg1;
                String arg2;
                long arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetPaLogNCurrent(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaTrapThresholds takes an int, a String and a byte array.
            case 102: {
                int arg1;
                String arg2;
                byte[] arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The array is deserialized whole and may be null.
                    arg3 = (byte[]) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The array is passed on as read.
                rslt = server.managerSetPaTrapThresholds(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPaVPSStatus takes an int, a String and an int.
            case 103: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status.
                rslt = server.managerSetPaVPSStatus(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcChannelMask takes an int, a String, an int, then a long: an int and a
            // long in that order after the String, 12 bytes.
            case 104: {
                int arg1;
                String arg2;
                int arg3;
                long arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    // The long comes after the int; reading them in the other order would mix
                    // their bytes.
                    arg4 = in.readLong();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All four values reach the server in read order.
                rslt = server.managerSetPcChannelMask(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcIdentify takes an int, a String and two ints. Cases 106, 107, 110 and
            // 111 use the same layout.
            case 105: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetPcIdentify(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcLatency takes an int, a String and two ints.
            case 106: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 105.
                rslt = server.managerSetPcLatency(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcMaxBurst takes an int, a String and two ints.
            case 107: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Exceptions from the server method propagate unwrapped.
                rslt = server.managerSetPcMaxBurst(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcPortHostType takes an int, a String, an int and a String.
            case 108: {
                int arg1;
                String arg2;
                int arg3;
                String arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The trailing String may be null and reaches the server unchanged.
                rslt = server.managerSetPcPortHostType(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcRescan takes an int, a String, an int and a boolean read as one
            // primitive byte.
            case 109: {
                int arg1;
                String arg2;
                int arg3;
                boolean arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readBoolean();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The boolean is passed on as read.
                rslt = server.managerSetPcRescan(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPcReset takes an int, a String and two ints.
            case 110: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status, written back below.
                rslt = server.managerSetPcReset(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPdIdentify takes an int, a String and two ints.
            case 111: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetPdIdentify(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPnIPAddrStr takes an int, two Strings and then an int, so both String
            // reads come before the last readInt.
            case 112: {
                int arg1;
                String arg2;
                String arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The second String is passed on as read; this layer does not check its format.
                rslt = server.managerSetPnIPAddrStr(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetPnIndex uses the same int, String, String, int layout as case 112.
            case 113: {
                int arg1;
                String arg2;
                String arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = (String) in.readObject();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 112.
                rslt = server.managerSetPnIndex(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiAlternateHostId takes an int, a String and two ints.
            case 114: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetScsiAlternateHostId(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiHostId takes an int, a String and two ints.
            case 115: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The two trailing ints reach the server in read order.
                rslt = server.managerSetScsiHostId(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiHostMap takes an int, a String, an int and a Vector.
            case 116: {
                int arg1;
                String arg2;
                int arg3;
                Vector arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    // The Vector is read last and its element types are not checked by this cast.
                    arg4 = (Vector) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The server works on the deserialized copy; its changes do not reach the caller.
                rslt = server.managerSetScsiHostMap(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiHostMapRow reads five ints and one String, the same layout as case 10
            // but with a different server method.
            case 117: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;
                int arg5;
                int arg6;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();
                    arg5 = in.readInt();
                    // The last int must be present; a stream that ends early fails here before any
                    // server call.
                    arg6 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All six values reach the server in read order.
                rslt = server.managerSetScsiHostMapRow(arg1, arg2, arg3, arg4, arg5, arg6);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiIoCard takes an int, a String and two ints. Cases 119 to 122 and 125
            // to 132 use the same layout.
            case 118: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetScsiIoCard(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiMaxIds takes an int, a String and two ints.
            case 119: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status.
                rslt = server.managerSetScsiMaxIds(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiMaxLuns takes an int, a String and two ints.
            case 120: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 119.
                rslt = server.managerSetScsiMaxLuns(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiMaxSpeed takes an int, a String and two ints.
            case 121: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Exceptions from the server method propagate unwrapped.
                rslt = server.managerSetScsiMaxSpeed(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiMaxWidth takes an int, a String and two ints.
            case 122: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written below.
                rslt = server.managerSetScsiMaxWidth(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiMultiInitEnabled takes an int, a String, an int and a boolean.
            case 123: {
                int arg1;
                String arg2;
                int arg3;
                boolean arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    // The boolean is the last value and is read as one primitive byte.
                    arg4 = in.readBoolean();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All four values reach the server in read order.
                rslt = server.managerSetScsiMultiInitEnabled(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiResetOnPowerUp uses the same int, String, int, boolean layout as case
            // 123.
            case 124: {
                int arg1;
                String arg2;
                int arg3;
                boolean arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readBoolean();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 123.
                rslt = server.managerSetScsiResetOnPowerUp(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiRole takes an int, a String and two ints.
            case 125: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status, written back below.
                rslt = server.managerSetScsiRole(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiSpeed takes an int, a String and two ints.
            case 126: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetScsiSpeed(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetScsiTerm takes an int, a String and two ints.
            case 127: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The two trailing ints are passed on in read order.
                rslt = server.managerSetScsiTerm(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetSsaHWRev takes an int, a String and two ints. Cases 129 to 132 use the
            // same layout.
            case 128: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSetSsaHWRev(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetSsaMaxInit takes an int, a String and two ints.
            case 129: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 128.
                rslt = server.managerSetSsaMaxInit(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetSsaMaxTarg takes an int, a String and two ints.
            case 130: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status.
                rslt = server.managerSetSsaMaxTarg(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetSsaPathAlg takes an int, a String and two ints.
            case 131: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Exceptions from the server method propagate unwrapped.
                rslt = server.managerSetSsaPathAlg(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSetSsaSpeed takes an int, a String and two ints, the last of the Ssa setters.
            case 132: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written below.
                rslt = server.managerSetSsaSpeed(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSnmpPing takes an int and a String and returns a boolean.
            case 133: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                boolean rslt;
                rslt = server.managerSnmpPing(arg1, arg2);

                try {
                    // The boolean is written as one primitive byte, so the caller cannot receive
                    // null.
                    theCall.getResultStream(true).writeBoolean(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsCreate takes an int, a String and an SRS_DeviceElement object.
            case 134: {
                int arg1;
                String arg2;
                SRS_DeviceElement arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    // The SRS_DeviceElement class must be loadable here, or ClassNotFoundException
                    // is reported as UnmarshalException. A null reference passes the cast.
                    arg3 = (SRS_DeviceElement) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The server receives the deserialized copy of the element.
                rslt = server.managerSrsCreate(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsMemberAdd takes an int, a String, an int and an SRS_MemberElement object.
            case 135: {
                int arg1;
                String arg2;
                int arg3;
                SRS_MemberElement arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    // The member object is read last; its class must be loadable here.
                    arg4 = (SRS_MemberElement) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All four values reach the server in read order.
                rslt = server.managerSrsMemberAdd(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsMemberChange uses the same int, String, int, SRS_MemberElement layout as
            // case 135.
            case 136: {
                int arg1;
                String arg2;
                int arg3;
                SRS_MemberElement arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = (SRS_MemberElement) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 135.
                rslt = server.managerSrsMemberChange(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsMemberRemove takes an int, a String and two ints. Cases 138, 139 and 141
            // use the same layout.
            case 137: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSrsMemberRemove(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsMemberResume takes an int, a String and two ints.
            case 138: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Returns an int status.
                rslt = server.managerSrsMemberResume(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsMemberSuspend takes an int, a String and two ints.
            case 139: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Only the method called differs from case 138.
                rslt = server.managerSrsMemberSuspend(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsMemberSynchronize takes an int, a String and three ints, 16 bytes of ints
            // in all.
            case 140: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;
                int arg5;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();
                    // The third trailing int is read last; a stream that ends before it fails
                    // here.
                    arg5 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // All five values reach the server in read order.
                rslt = server.managerSrsMemberSynchronize(arg1, arg2, arg3, arg4, arg5);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsPrimarySet takes an int, a String and two ints.
            case 141: {
                int arg1;
                String arg2;
                int arg3;
                int arg4;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();
                    arg4 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written with writeInt below.
                rslt = server.managerSrsPrimarySet(arg1, arg2, arg3, arg4);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerSrsRemove takes an int, a String and an int.
            case 142: {
                int arg1;
                String arg2;
                int arg3;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();
                    arg3 = in.readInt();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // Exceptions from the removal propagate unwrapped.
                rslt = server.managerSrsRemove(arg1, arg2, arg3);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // managerUnlockSRS takes an int and a String and returns an int. Its table entry is
            // the last one, index 143.
            case 143: {
                int arg1;
                String arg2;

                try {
                    ObjectInput in;

                    in = theCall.getInputStream();
                    arg1 = in.readInt();
                    arg2 = (String) in.readObject();

                } catch (IOException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } catch (ClassNotFoundException in) {
                    throw new UnmarshalException("error unmarshalling arguments", in);
                } finally {
                    theCall.releaseInputStream();
                }

                int rslt;
                // The int reply is written below.
                rslt = server.managerUnlockSRS(arg1, arg2);

                try {
                    theCall.getResultStream(true).writeInt(rslt);
                } catch (IOException in) {
                    throw new MarshalException("error marshalling return", in);
                }
            }
                break;
            // Reached only when a caller sends a number of zero or more outside 0 to 143 together
            // with the right interface hash; the hash chain assigns only values from 0 to 143.
            default:
                // Thrown before any argument is read, and no server method runs.
                throw new UnmarshalException("invalid method number");
        }
    }
}
