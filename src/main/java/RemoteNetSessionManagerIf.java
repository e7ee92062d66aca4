/*
 * Declares the calls a client makes on a server through Java RMI; every method throws
 * RemoteException, so any call can fail in transport. Nearly all methods take an int session or
 * handle first and, next, a String naming the target, called hostname, agentName or agentId.
 * Non-remote arguments and results such as Vector, byte[] and the element classes are serialized,
 * so each side works on its own copy. Most results are int codes, Vectors or byte arrays.
 */
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public interface RemoteNetSessionManagerIf extends Remote {



    /**
     * Returns the configuration as one byte array rather than a structured object, so the caller
     * must parse it; the array is a fresh copy, so editing it changes nothing on the server.
     */
    public byte[] managerLoadConfig(int handle, String hostname) throws RemoteException;
    public Vector managerGetHosts(int handle, String hostname) throws RemoteException;
    /**
     * The only method taking a user name and password without a session argument; it returns an
     * int, the same type as the session or handle passed to the other calls.
     */
    public int managerLogon(String username, String userpw, String hostaddr)   throws RemoteException;
    public String managerIPReverseResolve(int handle, String hostname) throws RemoteException;

    /**
     * The Vector dm is serialized into the call, so changes the server makes to it are not seen by
     * the caller, and each element must itself be Serializable or the call fails with a
     * RemoteException.
     */
    public int managerSetDeviceMap(int session, String hostname, Vector dm) throws RemoteException;
    public boolean managerSnmpPing(int handle, String hostname)   throws RemoteException;
    /**
     * Sends a whole firmware image as one byte array in a single call, so the full image is held
     * in memory on both sides; managerFtpDownloadConfig takes the same credentials and returns its
     * data the same way.
     */
    public int managerFtpUploadFirmware(int handle, String hostname, String get_pw, String get_userid, byte[] ImageData) throws RemoteException;
    public byte[] managerFtpDownloadConfig(int handle, String hostname, String get_pw, String get_userid) throws RemoteException;
    public int managerDoHealthCheck(int handle, String hostname) throws RemoteException;
    public String managerGetUptime(int handle, String hostname) throws RemoteException;
	  public int managerGetStatus(int handle, String hostname) throws RemoteException;
    /**
     * These four server queries take no session argument, so they can be called before
     * managerLogon has produced one.
     */
    public int managerServerBuildNumber() throws RemoteException ;
    public String managerServerBuildString() throws RemoteException ;
	public boolean managerServerUp() throws RemoteException ;
    public String managerServerVersionNumber() throws RemoteException ;

    /**
     * Returns one AgentScalars copy for the named target; it does not follow later changes on the
     * server, so it must be fetched again to see new values.
     */
    public AgentScalars managerGetScalars(int session, String agentName) throws RemoteException;
    /**
     * Raw Vector results carry no element type, so callers must cast each element to the type the
     * server put in it; this holds for every Vector returned below.
     */
    public Vector managerGetCommunities(int session) throws RemoteException;

    public int managerSetCommunities(int session, String agentName, String readCommunity, String writeCommunity) throws RemoteException;

    public boolean managerAddAgent(int session, String agentName) throws RemoteException;

    public int managerConnect(int session, String agentName) throws RemoteException;

    public int managerDisconnect(int session, String agentName) throws RemoteException;

    public int managerDisconnectAll(int session) throws RemoteException;

    public Vector managerListAgents(int session) throws RemoteException;

    public int managerLogoff(int session, String agentName) throws RemoteException;

    public int managerAddUser(int session, String agentName, String userId, String passwd, String communityName, int level) throws RemoteException;

    public int managerDelteUser(int session, String agentName, String userId, String cryptPasswd) throws RemoteException;

    public Vector managerGetUsers(int session) throws RemoteException;

    public int managerChgPW(int session, String agentName, String userId, String newCryptPasswd) throws RemoteException;

    /**
     * The two lists travel as byte arrays rather than typed arrays, so client and server must pack
     * and unpack them the same way; the result is a float, unlike the int codes of most calls.
     */
    public float managerDiscoveryTime(int session, byte[] arrayOfStringsA, byte[] arrayOfIntsA, int timeout) throws RemoteException;

    public String managerIPResolve(int session, String name) throws RemoteException;

    /**
     * Takes the same arguments as managerDiscoveryTime but returns void, so the only failure a
     * caller can see from this call itself is a RemoteException.
     */
    public void managerFindAgents(int session, byte[] arrayOfStringsA, byte[] arrayOfIntsA, int timeout) throws RemoteException;

    public Vector managerListConfig(int session) throws RemoteException;

    public int managerSaveConfig(int session, String agentName, byte[] configData, boolean allowOverwrite) throws RemoteException;

    public int managerRegisterClientVersion(int session, int version) throws RemoteException;

    public int managerDeleteConfig(int session, String configName, boolean force) throws RemoteException;

    public String managerGetServerTimeStamp(int session) throws RemoteException;

    public int managerReboot(int session, String agent) throws RemoteException;

    public int managerRefresh(int session, String agent) throws RemoteException;

    /**
     * The SCSI, Fibre Channel and SSA getters return raw Vectors per target; managerGetScsiHostMap
     * narrows to one channel index, matching the int channel taken by the SCSI setters below.
     */
    public Vector managerGetScsi(int session, String agentName) throws RemoteException;

    public Vector managerGetScsiHostMap(int session, String agentName, int channel) throws RemoteException;

    public int managerRestartScsi(int session, String agentName, int channel) throws RemoteException;

    public Vector managerGetFibreChannel(int session, String agentName) throws RemoteException;

    public Vector managerGetSsa(int session, String agentName) throws RemoteException;

    public int managerGetProductType(int session, String agentName) throws RemoteException;

    /**
     * Each setter from here on changes one value on one target and reports an int; the channel,
     * port, portId or loopId int picks where the value applies, and the new value is passed last.
     */
    public int managerSetScsiIoCard(int session, String agentName, int channel, int slot) throws RemoteException;

    public int managerSetFcConnOptions(int session, String agentName, int channel, int connopt) throws RemoteException;

    public int managerSetFcFrameSize(int session, String agentName, int channel, int framesize) throws RemoteException;

    public int managerSetFcHardID(int session, String agentName, int channel, int hardid) throws RemoteException;

    public int managerSetFcLoopID(int session, String agentName, int channel, int loopid) throws RemoteException;

    public int managerSetFcPortMode(int session, String agentName, int channel, int portmode) throws RemoteException;

    public int managerSetFcPortType(int session, String agentName, int channel, int porttype) throws RemoteException;

    public int managerSetFcSpeed(int session, String agentName, int channel, int speed) throws RemoteException;

    public int managerSetPdIdentify(int session, String agentName, int port, int flag) throws RemoteException;

    public int managerSetPaIdentify(int session, String agentName, int flag) throws RemoteException;

    /**
     * Takes a long, unlike most setters, so values above 2147483647 can be sent; the same holds
     * for the other Pa settings taking long and for managerSetPcChannelMask.
     */
    public int managerSetPaEvRptLevel(int session, String agentName, long evRptLevel) throws RemoteException;

    public int managerSetPcRescan(int session, String agentName, int channel, boolean rescan) throws RemoteException;

    public int managerSetPnIPAddrStr(int session, String agentName, String password, int ip) throws RemoteException;

    public int managerSetPnIndex(int session, String agentName, String address, int index) throws RemoteException;

    public int managerSetPaLicenseKey(int session, String agentName, String key) throws RemoteException;

    public int managerSetPcIdentify(int session, String agentName, int channel, int identify) throws RemoteException;

    public int managerSetPcChannelMask(int session, String agentName, int channel, long mask) throws RemoteException;

    public int managerSetPcPortHostType(int session, String agentName, int portId, String hostType) throws RemoteException;

    /**
     * Named configurations are added, listed, fetched and deleted by cfgName; the Vector passed to
     * managerAddCfg is copied by serialization, so later edits to it on the client are not sent.
     */
    public int managerAddCfg(int session, String agentName, String cfgName, Vector cfg) throws RemoteException;

    public int managerDeleteCfg(int session, String agentName, String cfgName) throws RemoteException;

    public Vector managerGetCfg(int session, String agentName, String cfgName) throws RemoteException;

    public Vector managerGetCfgNames(int session, String agentName) throws RemoteException;

    public int managerSetConfigDirectory(int session, String agentName, boolean dirExists) throws RemoteException;

    public int managerSetHostName(int session, String agentName, int hostNum, String hostName) throws RemoteException;

    public int managerSetHostPortId(int session, String agentName, int hostNum, String portId) throws RemoteException;

    public int managerSetHostRowStatus(int session, String agentName, int hostNum, int row) throws RemoteException;

    public int managerSetHostType(int session, String agentName, int hostNum, String type) throws RemoteException;

    public int managerSetHostWwName(int session, String agentName, int hostNum, String wwName) throws RemoteException;

    /**
     * These host calls address one host by the int hostNum, while managerChangeHost and
     * managerNewHost instead pass a whole host object that is serialized into the call.
     */
    public int managerMoveHostOffline(int session, String agentName, int hostNum) throws RemoteException;
    public int managerRemoveHost(int session, String agentName, int hostNum) throws RemoteException;
    public int managerSetHostItlData(int session, String agentName, int hostNum, byte[] itlData) throws RemoteException;
    /**
     * Takes no host number, only the session and target name.
     */
    public int managerCommitHostChanges(int session, String agentName) throws RemoteException;
    public int managerChangeHost(int session, String agentName, PathlightHost aHost) throws RemoteException;
    public int managerNewHost(int session, String agentName, PathlightHost aHost) throws RemoteException;
    public boolean managerGetItlEnabled(int session, String agentName) throws RemoteException;

    /**
     * Returns a serialized snapshot for one SCSI channel; managerGetFcChangesPending is its Fibre
     * Channel counterpart, indexed by fcIndex instead.
     */
    public ScsiChannelDeviceChangesPending managerGetScsiChangesPending(int session, String agentName, int channel) throws RemoteException;

    public int managerSetPa3PCopyStatus(int session, String agentName, int status) throws RemoteException;

    public int managerSetPaBaudRate(int session, String agentName, long baud) throws RemoteException;

    public int managerSetPaLogBoot(int session, String agentName, long logBoot) throws RemoteException;

    public int managerSetPaLogChronFirst(int session, String agentName, long logChronFirst) throws RemoteException;

    public int managerSetPaLogChronLast(int session, String agentName, long logChronLast) throws RemoteException;

    public int managerSetPaLogNCurrent(int session, String agentName, long logNCurrent) throws RemoteException;

    public int managerSetPaHealthCheckInterval(int session, String agentName, long interval) throws RemoteException;

    public int managerSetPaHealthCheckLevel(int session, String agentName, long healthCheckLevel) throws RemoteException;

    public int managerSetPaVPSStatus(int session, String agentName, int vpsStatus) throws RemoteException;

    public int managerSetPcLatency(int session, String agentName, int channel, int latency) throws RemoteException;

    public int managerSetPcMaxBurst(int session, String agentName, int channel, int burst) throws RemoteException;

    public int managerSetPcReset(int session, String agentName, int channel, int reset) throws RemoteException;

    public int managerSetScsiAlternateHostId(int session, String agentName, int channel, int altHostId) throws RemoteException;

    public int managerSetScsiHostId(int session, String agentName, int channel, int hostId) throws RemoteException;

    /**
     * Sends a whole host map for one channel in a single call, while managerSetScsiHostMapRow and
     * managerDeleteScsiHostMapRow address a single row by hostId, lun, targetId and targetLun and
     * take no channel argument.
     */
    public int managerSetScsiHostMap(int session, String agentName, int channel, Vector hostMap) throws RemoteException;

    public int managerSetScsiHostMapRow(int session, String agentName, int hostId, int lun, int targetId, int targetLun) throws RemoteException;

    public int managerDeleteScsiHostMapRow(int session, String agentName, int hostId, int lun, int targetId, int targetLun) throws RemoteException;

    public int managerSetScsiMaxIds(int session, String agentName, int channel, int maxIds) throws RemoteException;

    public int managerSetScsiMaxLuns(int session, String agentName, int channel, int maxLuns) throws RemoteException;

    public int managerSetScsiMaxSpeed(int session, String agentName, int channel, int speed) throws RemoteException;

    public int managerSetScsiMaxWidth(int session, String agentName, int channel, int width) throws RemoteException;

    public int managerSetScsiMultiInitEnabled(int session, String agentName, int channel, boolean enabled) throws RemoteException;

    public int managerSetScsiResetOnPowerUp(int session, String agentName, int channel, boolean reset) throws RemoteException;

    public int managerSetScsiRole(int session, String agentName, int channel, int role) throws RemoteException;

    public int managerSetScsiSpeed(int session, String agentName, int channel, int speed) throws RemoteException;

    public int managerSetScsiTerm(int session, String agentName, int channel, int term) throws RemoteException;

    public int managerSetSsaMaxInit(int session, String agentName, int loopId, int maxInit) throws RemoteException;

    public int managerSetSsaMaxTarg(int session, String agentName, int loopId, int maxTarg) throws RemoteException;

    public int managerSetSsaSpeed(int session, String agentName, int loopId, int speed) throws RemoteException;

    public Vector managerGetDeviceMap(int session, String agentName) throws RemoteException;

    public FibreChannelDeviceChangesPending managerGetFcChangesPending(int session, String agentName, int fcIndex) throws RemoteException;

    public int managerSetSsaHWRev(int session, String agentName, int loopId, int hwRev) throws RemoteException;

    public int managerSetSsaPathAlg(int session, String agentName, int loopId, int pathAlg) throws RemoteException;

    /**
     * Returns the LED data as raw bytes, so client and server must agree on the layout of the
     * array.
     */
    public byte[] managerGetLEDs(int session, String agentName) throws RemoteException;

    public int managerPdReset(int session, String agentName, int deviceId) throws RemoteException;

    public int managerGetSrsEnabled(int session, String agentName) throws RemoteException;

    public int managerGetVpmEnabled(int session, String agentName) throws RemoteException;

    /**
     * Sends a whole SRS_DeviceElement, including its deMembers Vector, as a copy; the calls that
     * follow identify a device and member by ints of the same type as deDeviceID and meMemberID.
     */
    public int managerSrsCreate(int session, String agentId, SRS_DeviceElement newDevice) throws RemoteException;
    /**
     * Add and change send a full SRS_MemberElement copy, whereas remove, resume, suspend,
     * synchronize and primary-set send only the member id.
     */
    public int managerSrsMemberAdd(int session, String agentId, int deviceId, SRS_MemberElement newMember) throws RemoteException;
    public int managerSrsMemberChange(int session, String agentId, int deviceId, SRS_MemberElement member) throws RemoteException;
    public int managerSrsMemberRemove(int session, String agentId, int deviceId, int memberId) throws RemoteException;
    public int managerSrsMemberResume(int session, String agentId, int deviceId, int memberId) throws RemoteException;
    public int managerSrsMemberSuspend(int session, String agentId, int deviceId, int memberId) throws RemoteException;
    /**
     * syncType is an extra int passed only to synchronize.
     */
    public int managerSrsMemberSynchronize(int session, String agentId, int deviceId, int memberId, int syncType) throws RemoteException;
    public int managerSrsPrimarySet(int session, String agentId, int deviceId, int memberId) throws RemoteException;
    public int managerSrsRemove(int session, String agentId, int deviceId) throws RemoteException;
    /**
     * Interface methods without the public modifier are still public, since Java makes every
     * interface method public; the int and long results match the types of meState and
     * meSyncPoint.
     */
    int managerGetSrsMemberState(int session, String agentId, int deviceId, int memberId)  throws RemoteException;
    long managerGetSrsSyncPoint(int session, String agentId, int deviceId, int memberId)  throws RemoteException;


    int managerClearEventLog(int session, String agentId) throws RemoteException;
    /**
     * The event log readers share session, curHandle and numEvents; Absolute adds atWhich, Next
     * and Previous add reusable, and agentId comes last here, unlike most other calls, where the
     * target name is second.
     */
    Vector managerGetEventLog(int session, int curHandle, int numEvents, String agentId) throws RemoteException;
    Vector managerGetEventLogMostRecent(int session, int curHandle, int numEvents, String agentId) throws RemoteException;
    Vector managerGetEventLogAbsolute(int session, int curHandle, int numEvents, int atWhich, String agentId) throws RemoteException;
    Vector managerGetEventLogNext(int session, int curHandle, int numEvents, int reusable, String agentId) throws RemoteException;
    Vector managerGetEventLogPrevious(int session, int curHandle, int numEvents, int reusable, String agentId) throws RemoteException;

  /**
   * managerGetSRS and managerGetSrsDeviceList both return raw Vectors for one target, while
   * managerGetSRSDevice returns a single device by deviceID; a returned SRS_DeviceElement is a
   * local copy, so its setters change nothing on the server.
   */
  Vector managerGetSRS(int session, String agentName) throws RemoteException;

  SRS_DeviceElement managerGetSRSDevice(int session, String agentName, int deviceID) throws RemoteException;

  Vector managerGetSrsDeviceList(int session, String agentName) throws RemoteException;

  /**
   * Takes a String named info rather than a target name and returns a boolean, whereas the SRS and
   * VPM enabled queries return an int.
   */
  public boolean managerGet3PCopyEnabled(int handle, String info) throws RemoteException;

  /**
   * Takes no target name; the list returned depends only on the handle and offset arguments.
   */
  public Vector managerGetDropDownList(int handle, int offset) throws RemoteException;

    /**
     * Event log levels and trap thresholds are both sent as byte arrays, so the two sides must
     * agree on their layout.
     */
    int managerSetPaEventLogLevels(int session, String hostname, byte[] eventIntervals) throws RemoteException;

  int managerSetPaTrapThresholds(int session, String hostname, byte[] in) throws RemoteException;

  /**
   * Lock and unlock take the same arguments and return int codes; nothing in the signatures ties
   * an unlock to an earlier lock.
   */
  public int managerLockSRS(int session, String hostname) throws RemoteException;

  public int managerUnlockSRS(int session, String hostname) throws RemoteException;

  /**
   * Returns a String rather than the boolean or int used by the other enabled queries, so callers
   * must interpret the text.
   */
  String managerGetSanMgrEnabled(int session, String hostname) throws RemoteException;
}
