import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/*=========================================================================*/
/* The SAN manager server: logs users on, keeps the list of gateways,      */
/* talks SNMP to each gateway and passes their traps on to the clients.    */
/*=========================================================================*/
public class NetSessionManager extends UnicastRemoteObject
        implements RemoteNetSessionManagerIf {

    private BasicDictionary phoneBook = new BasicDictionary(); // gateway name -> ImageAgentStore
    private BasicDictionary coinBox = new BasicDictionary();   // Integer token -> CuiUser

    public NetSessionManager() throws RemoteException {
        super();
    }

    //--------------------------------------------------------
    // Common prologue of the operations: the logged-on user
    //   of a token (null if unknown) and the store of a
    //   gateway (null if not in the phone book).
    //--------------------------------------------------------
    CuiUser getUser(int session) {
        return (CuiUser) coinBox.get(new Integer(session));
    }

    ImageAgentStore getStore(String agentName) {
        return agentName == null ? null : (ImageAgentStore) phoneBook.get(agentName);
    }

    //====================================================================
    // Sessions, users, gateways, scalars, traps and discovery
    //====================================================================

    public byte[] managerLoadConfig(int handle, String hostname) throws RemoteException {
        return null;
    }

    public int managerLogon(String username, String userpw, String hostaddr) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public String managerIPReverseResolve(int handle, String hostname) throws RemoteException {
        return null;
    }

    public boolean managerSnmpPing(int handle, String hostname) throws RemoteException {
        return false;
    }

    public int managerDoHealthCheck(int handle, String hostname) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public String managerGetUptime(int handle, String hostname) throws RemoteException {
        return null;
    }

    public int managerGetStatus(int handle, String hostname) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerServerBuildNumber() throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public String managerServerBuildString() throws RemoteException {
        return null;
    }

    public boolean managerServerUp() throws RemoteException {
        return false;
    }

    public String managerServerVersionNumber() throws RemoteException {
        return null;
    }

    public AgentScalars managerGetScalars(int session, String agentName) throws RemoteException {
        return null;
    }

    public Vector managerGetCommunities(int session) throws RemoteException {
        return null;
    }

    public int managerSetCommunities(int session, String agentName, String readCommunity, String writeCommunity) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public boolean managerAddAgent(int session, String agentName) throws RemoteException {
        return false;
    }

    public int managerConnect(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerDisconnect(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerDisconnectAll(int session) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerListAgents(int session) throws RemoteException {
        return null;
    }

    public int managerLogoff(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerAddUser(int session, String agentName, String userId, String passwd, String communityName, int level) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerDelteUser(int session, String agentName, String userId, String cryptPasswd) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerGetUsers(int session) throws RemoteException {
        return null;
    }

    public int managerChgPW(int session, String agentName, String userId, String newCryptPasswd) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public float managerDiscoveryTime(int session, byte[] arrayOfStringsA, byte[] arrayOfIntsA, int timeout) throws RemoteException {
        return -1;
    }

    public String managerIPResolve(int session, String name) throws RemoteException {
        return null;
    }

    public void managerFindAgents(int session, byte[] arrayOfStringsA, byte[] arrayOfIntsA, int timeout) throws RemoteException {
    }

    public int managerSaveConfig(int session, String agentName, byte[] configData, boolean allowOverwrite) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerRegisterClientVersion(int session, int version) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerDeleteConfig(int session, String configName, boolean force) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public String managerGetServerTimeStamp(int session) throws RemoteException {
        return null;
    }

    public int managerReboot(int session, String agent) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerRefresh(int session, String agent) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerGetProductType(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaIdentify(int session, String agentName, int flag) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaEvRptLevel(int session, String agentName, long evRptLevel) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPnIPAddrStr(int session, String agentName, String password, int ip) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPnIndex(int session, String agentName, String address, int index) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaLicenseKey(int session, String agentName, String key) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public boolean managerGetItlEnabled(int session, String agentName) throws RemoteException {
        return false;
    }

    public int managerSetPa3PCopyStatus(int session, String agentName, int status) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaBaudRate(int session, String agentName, long baud) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaLogBoot(int session, String agentName, long logBoot) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaLogChronFirst(int session, String agentName, long logChronFirst) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaLogChronLast(int session, String agentName, long logChronLast) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaLogNCurrent(int session, String agentName, long logNCurrent) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaHealthCheckInterval(int session, String agentName, long interval) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaHealthCheckLevel(int session, String agentName, long healthCheckLevel) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaVPSStatus(int session, String agentName, int vpsStatus) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public byte[] managerGetLEDs(int session, String agentName) throws RemoteException {
        return null;
    }

    public int managerGetSrsEnabled(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerGetVpmEnabled(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public boolean managerGet3PCopyEnabled(int handle, String info) throws RemoteException {
        return false;
    }

    public Vector managerGetDropDownList(int handle, int offset) throws RemoteException {
        return null;
    }

    public int managerSetPaTrapThresholds(int session, String hostname, byte[] in) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public String managerGetSanMgrEnabled(int session, String hostname) throws RemoteException {
        return null;
    }

    //====================================================================
    // SCSI, fibre and SSA channels, devices, hosts and maps
    //====================================================================

    public Vector managerGetHosts(int handle, String hostname) throws RemoteException {
        return null;
    }

    public int managerSetDeviceMap(int session, String hostname, Vector dm) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerGetScsi(int session, String agentName) throws RemoteException {
        return null;
    }

    public Vector managerGetScsiHostMap(int session, String agentName, int channel) throws RemoteException {
        return null;
    }

    public int managerRestartScsi(int session, String agentName, int channel) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerGetFibreChannel(int session, String agentName) throws RemoteException {
        return null;
    }

    public Vector managerGetSsa(int session, String agentName) throws RemoteException {
        return null;
    }

    public int managerSetScsiIoCard(int session, String agentName, int channel, int slot) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcConnOptions(int session, String agentName, int channel, int connopt) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcFrameSize(int session, String agentName, int channel, int framesize) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcHardID(int session, String agentName, int channel, int hardid) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcLoopID(int session, String agentName, int channel, int loopid) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcPortMode(int session, String agentName, int channel, int portmode) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcPortType(int session, String agentName, int channel, int porttype) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetFcSpeed(int session, String agentName, int channel, int speed) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPdIdentify(int session, String agentName, int port, int flag) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPcRescan(int session, String agentName, int channel, boolean rescan) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPcIdentify(int session, String agentName, int channel, int identify) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPcChannelMask(int session, String agentName, int channel, long mask) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPcPortHostType(int session, String agentName, int portId, String hostType) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetHostName(int session, String agentName, int hostNum, String hostName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetHostPortId(int session, String agentName, int hostNum, String portId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetHostRowStatus(int session, String agentName, int hostNum, int row) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetHostType(int session, String agentName, int hostNum, String type) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetHostWwName(int session, String agentName, int hostNum, String wwName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerMoveHostOffline(int session, String agentName, int hostNum) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerRemoveHost(int session, String agentName, int hostNum) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetHostItlData(int session, String agentName, int hostNum, byte[] itlData) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerCommitHostChanges(int session, String agentName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerChangeHost(int session, String agentName, PathlightHost aHost) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerNewHost(int session, String agentName, PathlightHost aHost) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public ScsiChannelDeviceChangesPending managerGetScsiChangesPending(int session, String agentName, int channel) throws RemoteException {
        return null;
    }

    public int managerSetPcLatency(int session, String agentName, int channel, int latency) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPcMaxBurst(int session, String agentName, int channel, int burst) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPcReset(int session, String agentName, int channel, int reset) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiAlternateHostId(int session, String agentName, int channel, int altHostId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiHostId(int session, String agentName, int channel, int hostId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiHostMap(int session, String agentName, int channel, Vector hostMap) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiHostMapRow(int session, String agentName, int hostId, int lun, int targetId, int targetLun) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerDeleteScsiHostMapRow(int session, String agentName, int hostId, int lun, int targetId, int targetLun) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiMaxIds(int session, String agentName, int channel, int maxIds) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiMaxLuns(int session, String agentName, int channel, int maxLuns) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiMaxSpeed(int session, String agentName, int channel, int speed) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiMaxWidth(int session, String agentName, int channel, int width) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiMultiInitEnabled(int session, String agentName, int channel, boolean enabled) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiResetOnPowerUp(int session, String agentName, int channel, boolean reset) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiRole(int session, String agentName, int channel, int role) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiSpeed(int session, String agentName, int channel, int speed) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetScsiTerm(int session, String agentName, int channel, int term) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetSsaMaxInit(int session, String agentName, int loopId, int maxInit) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetSsaMaxTarg(int session, String agentName, int loopId, int maxTarg) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetSsaSpeed(int session, String agentName, int loopId, int speed) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerGetDeviceMap(int session, String agentName) throws RemoteException {
        return null;
    }

    public FibreChannelDeviceChangesPending managerGetFcChangesPending(int session, String agentName, int fcIndex) throws RemoteException {
        return null;
    }

    public int managerSetSsaHWRev(int session, String agentName, int loopId, int hwRev) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSetSsaPathAlg(int session, String agentName, int loopId, int pathAlg) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerPdReset(int session, String agentName, int deviceId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    //====================================================================
    // SRS, event log, configurations and firmware
    //====================================================================

    public int managerFtpUploadFirmware(int handle, String hostname, String get_pw, String get_userid, byte[] ImageData) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public byte[] managerFtpDownloadConfig(int handle, String hostname, String get_pw, String get_userid) throws RemoteException {
        return null;
    }

    public Vector managerListConfig(int session) throws RemoteException {
        return null;
    }

    public int managerAddCfg(int session, String agentName, String cfgName, Vector cfg) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerDeleteCfg(int session, String agentName, String cfgName) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerGetCfg(int session, String agentName, String cfgName) throws RemoteException {
        return null;
    }

    public Vector managerGetCfgNames(int session, String agentName) throws RemoteException {
        return null;
    }

    public int managerSetConfigDirectory(int session, String agentName, boolean dirExists) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsCreate(int session, String agentId, SRS_DeviceElement newDevice) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsMemberAdd(int session, String agentId, int deviceId, SRS_MemberElement newMember) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsMemberChange(int session, String agentId, int deviceId, SRS_MemberElement member) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsMemberRemove(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsMemberResume(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsMemberSuspend(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsMemberSynchronize(int session, String agentId, int deviceId, int memberId, int syncType) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsPrimarySet(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerSrsRemove(int session, String agentId, int deviceId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerGetSrsMemberState(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public long managerGetSrsSyncPoint(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return -1;
    }

    public int managerClearEventLog(int session, String agentId) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public Vector managerGetEventLog(int session, int curHandle, int numEvents, String agentId) throws RemoteException {
        return null;
    }

    public Vector managerGetEventLogMostRecent(int session, int curHandle, int numEvents, String agentId) throws RemoteException {
        return null;
    }

    public Vector managerGetEventLogAbsolute(int session, int curHandle, int numEvents, int atWhich, String agentId) throws RemoteException {
        return null;
    }

    public Vector managerGetEventLogNext(int session, int curHandle, int numEvents, int reusable, String agentId) throws RemoteException {
        return null;
    }

    public Vector managerGetEventLogPrevious(int session, int curHandle, int numEvents, int reusable, String agentId) throws RemoteException {
        return null;
    }

    public Vector managerGetSRS(int session, String agentName) throws RemoteException {
        return null;
    }

    public SRS_DeviceElement managerGetSRSDevice(int session, String agentName, int deviceID) throws RemoteException {
        return null;
    }

    public Vector managerGetSrsDeviceList(int session, String agentName) throws RemoteException {
        return null;
    }

    public int managerSetPaEventLogLevels(int session, String hostname, byte[] eventIntervals) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerLockSRS(int session, String hostname) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }

    public int managerUnlockSRS(int session, String hostname) throws RemoteException {
        return CuiConstant.GENERALERROR;
    }
}
