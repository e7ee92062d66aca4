/*
 * Runs the RMI server through which clients manage SAN gateways: a client logs on with a password
 * and gets a random token, and every later call names that token and usually a gateway. coinBox
 * maps each token to its CuiUser and phoneBook maps each gateway address to its ImageAgentStore,
 * which holds the cached gateway data and the ImageAgentCom that talks SNMP to it. Reads answer
 * mostly from that cache; sets pass a prologue (token, gateway, privilege or SRS lock, row), go to
 * the gateway as SNMP SETs through setGatewayVariable or setGatewayRow, and change the cache only
 * once the gateway accepted them. main wires the shared error handler, the SNMP session, the trap
 * receiver, the RMI registry and the heartbeat and console threads before clients can call in.
 * Event-log paging, FTP transfers and saved configurations are handed to EventLogMethods,
 * FTPClient and the handler objects.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpOctet;
import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

/*=========================================================================*/
/* The SAN manager server: logs users on, keeps the list of gateways,      */
/* talks SNMP to each gateway and passes their traps on to the clients.    */
/*=========================================================================*/
public class NetSessionManager extends UnicastRemoteObject
        implements RemoteNetSessionManagerIf, CommandActionIf, SimpleTimeoutIf {

    /**
     * Source name passed with every error report this class makes.
     */
    private static final String CNAME = "NetSessionManager";

    // Defaults, each overridable by the system property named beside it
    static final String HOST = "127.0.0.1";                 // sanmgr.host
    /**
     * The registry range: startRMI tries each port in turn from the first and keeps the first one
     * it can create a registry on.
     */
    static final int RMI_FIRST_PORT = 1099;                 // sanmgr.rmiFirstPort
    static final int RMI_LAST_PORT = 1108;                  // sanmgr.rmiLastPort
    static final String RMI_NAME = "NetSessionManager";     // sanmgr.rmiName
    /**
     * UDP range for traps: trapsInit returns the port it bound, or a negative code when none could
     * be used, which main reports as traps disabled.
     */
    static final int TRAP_FIRST_PORT = 16200;               // sanmgr.trapFirstPort
    static final int TRAP_LAST_PORT = 16209;                // sanmgr.trapLastPort

    private static final String VERSION_NUMBER = "1.0";
    private static final int BUILD_NUMBER = 1;
    /**
     * Given to NetSessionUtil as the timeout of its SNMP pings.
     */
    private static final long PING_TIMEOUT = 5000;          // SNMP ping, ms
    /**
     * How long a client lookup may run before areYouStuck reports it; each RMITimeout that
     * lookupClient starts gets the same value.
     */
    private static final long NAMING_LOOKUP_TIMEOUT = 30000; // client lookup, ms
    /**
     * Period handed to RegistryHeartbeat, the thread that watches the registry.
     */
    private static final long REGISTRY_PERIOD = 60000;      // registry heartbeat, ms
    /**
     * managerGetLEDs sends only this byte of each LED's byte array.
     */
    private static final int LED_STATE = 0;                 // byte of a PanelLED pair that is > 0 when lit
    private static final String FTP_CONFIG_FILE = "gateway.cfg";   // configuration image on the gateway's FTP
    private static final String FTP_FIRMWARE_FILE = "firmware.bin"; // name a firmware image is uploaded as
    private static final int FTP_TIMEOUT = 30000;                   // FTP connect, ms
    /**
     * Code sent to each connected user when a firmware upload finishes; the client-side Trap
     * handler acts on it.
     */
    private static final int NOTIFY_FW_UPLOAD_DONE = 71;            // code the client's Trap handles

    private static PathlightError error;                    // error handler
    /**
     * Read by getTrapCommunity and listed third by managerGetCommunities; no member of this class
     * assigns it.
     */
    private static String trapCommunity = "private";
    /**
     * Set by startRMI to the port of the registry it created; stays -1 until one is created, and
     * getRmiPortNumber returns it as it is.
     */
    private static int rmiPortNumber = -1;                  // port of the last registry started
    /**
     * Start time in ms of the lookup lookupClient is running; areYouStuck reads it from other
     * threads, hence volatile.
     */
    private static volatile long namingLookupStart = 0;     // 0 when no client lookup is running

    private Logon_Handler logonHandler = new Logon_Handler();
    private Config_Handler configHandler = new Config_Handler();
    private BoxState_Handler boxStateHandler = new BoxState_Handler();
    /**
     * Entries are added only by anonymousAddAgent, keyed by the dotted IP string, and never
     * removed here; main hands the same dictionary to the trap receiver.
     */
    private BasicDictionary phoneBook = new BasicDictionary(); // gateway name -> ImageAgentStore
    /**
     * Filled by managerLogon and emptied by managerLogoff; the trap receiver gets this same
     * dictionary, so it sees the users logged on at any time.
     */
    private BasicDictionary coinBox = new BasicDictionary();   // Integer token -> CuiUser
    private NetSessionUtil utility = new NetSessionUtil();
    /**
     * Communities used for new stores, for discovery and for pinging addresses not yet in the
     * phone book; managerSetCommunities replaces both.
     */
    private String readCommunity = "public";
    private String writeCommunity = "private";
    /**
     * Source of the logon tokens, shared by all logons under the server's lock.
     */
    private final SecureRandom tokenRandom = new SecureRandom();
    private Registry registry;

    /**
     * Exports the server on an anonymous port (0) with default client sockets and server sockets
     * bound to host only.
     */
    public NetSessionManager(String host) throws RemoteException {
        super(0, null, new LocalSocketFactory(host));
    }

    //--------------------------------------------------------
    // Server sockets of the registry and of the exported
    //   server listen on the server's host address only.
    //--------------------------------------------------------
    static class LocalSocketFactory implements RMIServerSocketFactory {
        private String host;

        LocalSocketFactory(String host) {
            this.host = host;
        }

        public ServerSocket createServerSocket(int port) throws IOException {
            // A backlog of 0 lets ServerSocket use its default queue length; binding to the host's
            // address keeps the other interfaces from accepting connections.
            return new ServerSocket(port, 0, InetAddress.getByName(host));
        }
    }

    //--------------------------------------------------------
    // Common prologue of the operations: the logged-on user
    //   of a token (null if unknown) and the store of a
    //   gateway (null if not in the phone book).
    //--------------------------------------------------------
    private CuiUser getUser(int session) {
        // A fresh Integer equal to the key managerLogon stored, so the lookup finds the user by
        // value.
        return (CuiUser) coinBox.get(new Integer(session));
    }

    private ImageAgentStore getStore(String agentName) {
        return agentName == null ? null : (ImageAgentStore) phoneBook.get(agentName);
    }

    //--------------------------------------------------------
    // Prologue as a code: OK, BADTOKEN or AGENTUNKNOWN.
    //--------------------------------------------------------
    private int check(int session, String agentName) {
        // The token is checked before the gateway, so an unknown token gives BADTOKEN even when
        // the gateway is unknown as well.
        if (getUser(session) == null) {
            return CuiConstant.BADTOKEN;
        }
        if (getStore(agentName) == null) {
            return CuiConstant.AGENTUNKNOWN;
        }
        return CuiConstant.OK;
    }

    // Prologue of a read: the store, null unless token and gateway are known
    private ImageAgentStore readStore(int session, String agentName) {
        // Null both for an unknown token and for an unknown or null gateway; the read calls that
        // use it answer null in either case.
        return getUser(session) == null ? null : getStore(agentName);
    }

    //--------------------------------------------------------
    // Naming lookup of a client's notification interface,
    //   watched by an RMITimeout (see areYouStuck).
    //--------------------------------------------------------
    private static synchronized SanmgrNotifyIf lookupClient(String url) {
        SanmgrNotifyIf ref = null;
        // Stamped before the watcher starts so the RMITimeout finds a lookup running; the method
        // is static synchronized, so at most one lookup runs and the single timestamp always
        // belongs to it.
        namingLookupStart = System.currentTimeMillis();
        new RMITimeout(NAMING_LOOKUP_TIMEOUT).start();
        try {
            // Any failure, a wrong interface type included, is reported and leaves ref null, which
            // managerLogon turns into NAMINGLOOKUPERROR.
            ref = (SanmgrNotifyIf) Naming.lookup(url);
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "lookupClient", url, "Naming lookup of the client failed");
        }
        // Cleared on success and on failure alike, so areYouStuck turns false as soon as
        // Naming.lookup returns.
        namingLookupStart = 0;
        return ref;
    }

    //====================================================================
    // Start, console, and the members the server's threads call
    //====================================================================

    public static void main(String[] args) {
        String method = "main";
        // Each setting comes from a system property with the default above; e.g.
        // -Dsanmgr.rmiFirstPort=2000 moves only the start of the registry range, and a first port
        // above the last leaves startRMI nothing to try, so it returns null and main exits.
        String host = System.getProperty("sanmgr.host", HOST);
        int rmiFirst = Integer.getInteger("sanmgr.rmiFirstPort", RMI_FIRST_PORT).intValue();
        int rmiLast = Integer.getInteger("sanmgr.rmiLastPort", RMI_LAST_PORT).intValue();
        String rmiName = System.getProperty("sanmgr.rmiName", RMI_NAME);
        int trapFirst = Integer.getInteger("sanmgr.trapFirstPort", TRAP_FIRST_PORT).intValue();
        int trapLast = Integer.getInteger("sanmgr.trapLastPort", TRAP_LAST_PORT).intValue();

        // the error handler first: the other classes report through it
        error = new PathlightError();
        AgentSnmpTable.setErrorHandler(error);
        BasicDictionary.setErrorHandler(error);
        BoxState_Handler.setErrorHandler(error);
        Config_Handler.setErrorHandler(error);
        Crossword.setErrorHandler(error);
        CuiUser.setErrorHandler(error);
        EventLogMethods.setErrorHandler(error);
        FormatChange.setErrorHandler(error);
        GuiHeartbeat.setErrorHandler(error);
        Heartbeat.setErrorHandler(error);
        ImageAgentCom.setErrorHandler(error);
        ImageAgentStore.setErrorHandler(error);
        NetDiscovery.setErrorHandler(error);
        NetSessionUtil.setErrorHandler(error);
        NotifyThread.setErrorHandler(error);
        PathlightTrap.setErrorHandler(error);
        RMITimeout.setErrorHandler(error);
        RegistryHeartbeat.setErrorHandler(error);
        SimpleTimeout.setErrorHandler(error);
        TextInput.setErrorHandler(error);

        // Runs before the server is exported, so no logon can reach CuiUser before it.
        CuiUser.userFileSystemInit();

        // one SNMP session for all gateways
        try {
            // One SnmpSession is shared by ImageAgentCom, NetSessionUtil and NetDiscovery; if it
            // cannot be started the server exits with status 1.
            SnmpMain.initializeSNMP();
            SnmpSession session = new SnmpSession(CNAME);
            ImageAgentCom.setSession(session);
            NetSessionUtil.setSession(session);
            NetSessionUtil.setSnmpPingTimeout(PING_TIMEOUT);
            NetDiscovery.setSession(session);
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, method, "", "Unable to start SNMP - FATAL ERROR");
            System.exit(1);
        }

        // clients reach the exported objects at the server's host address
        System.setProperty("java.rmi.server.hostname", host);
        NetSessionManager server = null;
        try {
            server = new NetSessionManager(host);
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, method, host, "Unable to export the server - FATAL ERROR");
            System.exit(1);
        }

        // The trap receiver gets the live phoneBook and coinBox, so gateways and users added later
        // are seen by it too.
        PathlightTrap trap = new PathlightTrap(error, "Trap");
        int trapPort = trap.trapsInit("Trap", server.phoneBook, server.coinBox, trapFirst, trapLast);
        // A negative return is kept as the error code; the server keeps running, and
        // managerGetScalars then tells clients traps are unavailable.
        if (trapPort < 0) {
            error.errorReport(trapPort, CNAME, method, "UDP ports " + trapFirst + " - " + trapLast, "Traps disabled");
        } else {
            error.message("Receiving traps on UDP port " + trapPort);
        }

        // Created after the server is exported; without a registry clients cannot find it, so that
        // is fatal.
        Registry r = startRMI(host, rmiFirst, rmiLast);
        if (r == null) {
            error.errorReport(CuiConstant.REGISTRY_ERROR, CNAME, method, "ports " + rmiFirst + " - " + rmiLast,
                    "Unable to start the RMI registry - FATAL ERROR");
            System.exit(1);
        }
        server.setRegistry(r);
        // Binds at the port startRMI recorded; Naming.rebind replaces any object already bound
        // under the name.
        String url = server.registerRemoteObject(server, host, server.getRmiPortNumber(), rmiName);
        if (url == null) {
            System.exit(1);
        }
        error.message("RMI Registry URL = " + url);

        // The heartbeat threads and the console reader are started last; the console reader passes
        // the typed commands to doCommand.
        new Heartbeat(server).start();
        new GuiHeartbeat(server).start();
        new RegistryHeartbeat(server, r, host, rmiFirst, rmiLast, rmiName, REGISTRY_PERIOD).start();
        new TextInput(CNAME + "> ", server).start();
    }

    // console commands (TextInput)
    public void doCommand(int command) {
        // Only the exit and dump directives are acted on; any other command is ignored.
        if (command == CuiConstant.DIRECTIVE_EXIT) {
            serverStop();
        } else if (command == CuiConstant.DIRECTIVE_DUMPGW) {
            System.out.println(phoneBook.size() + " gateway(s)");
            Enumeration names = phoneBook.keys();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                ImageAgentStore store = getStore(name);
                // One line per gateway: its state code and the count of tokens connected to it.
                System.out.println(name + "  state " + store.getState() + "  users " + store.getTokenList().size());
            }
        }
    }

    private void serverStop() {
        // Logs the stop and shuts the logger down before System.exit(0) ends the process.
        error.message("Server stopping");
        error.loggerShutdown();
        System.exit(0);
    }

    // the delayed stop (serverStopDelayed) is due
    public void simpleTimeoutExpired(long millis, int id) {
        // Only the shutdown timer's id stops the server; any other id is ignored.
        if (id == CuiConstant.ID_TIMED_SHUTDOWN) {
            serverStop();
        }
    }

    public void simpleTimeoutError(long millis, int id) {
        // A timer error is treated as its expiry, so a delayed stop still happens.
        simpleTimeoutExpired(millis, id);
    }

    void serverStopDelayed(int millis) {
        // The timer is given this server as its SimpleTimeoutIf and the shutdown id, which the two
        // callbacks above turn into serverStop.
        new SimpleTimeout(this, millis, CuiConstant.ID_TIMED_SHUTDOWN).start();
    }

    static String getTrapCommunity() {
        return trapCommunity;
    }

    // true when a client lookup has run longer than its timeout
    static boolean areYouStuck() {
        // The volatile is read once so the zero test and the age use the same value; e.g. with the
        // 30000 ms limit a lookup begun 31000 ms ago gives true, one begun 29000 ms ago false, and
        // no lookup (0) false.
        long start = namingLookupStart;
        return start != 0 && System.currentTimeMillis() - start >= NAMING_LOOKUP_TIMEOUT;
    }

    // a registry on the first free port of the range, null if none
    static Registry startRMI(String hostIp, int minPort, int maxPort) {
        for (int port = minPort; port <= maxPort; port++) {
            try {
                // Each registry also binds only to hostIp; a port in use throws and the next is
                // tried, e.g. 1099 busy and 1100 free gives a registry on 1100.
                Registry r = LocateRegistry.createRegistry(port, null, new LocalSocketFactory(hostIp));
                // Recorded before returning so getRmiPortNumber and registerRemoteObject use the
                // port actually taken.
                rmiPortNumber = port;
                return r;
            } catch (Exception e) {
                error.message("RMI port " + port + " is in use by another application.");
            }
        }
        return null;
    }

    // binds obj in the registry at ip:port; its URL, null on failure
    String registerRemoteObject(NetSessionManager obj, String ip, int port, String name) {
        String url = "rmi://" + ip + ":" + port + "/" + name;
        try {
            Naming.rebind(url, obj);
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "registerRemoteObject", url, "Naming.rebind failed");
            return null;
        }
        return url;
    }

    PathlightError getErrorHandler() {
        return error;
    }

    void setRegistry(Registry r) {
        registry = r;
    }

    int getRmiPortNumber() {
        return rmiPortNumber;
    }

    BasicDictionary getPhoneBook() {
        return phoneBook;
    }

    BasicDictionary getCoinBox() {
        return coinBox;
    }

    // a gateway found by discovery (or added by a user) joins the phone book
    synchronized boolean anonymousAddAgent(String ip) {
        // Synchronized, so two callers adding the same address make only one store; an address
        // already present keeps its store and is not refreshed. Always returns true:
        // managerAddAgent does its checks before calling.
        if (getStore(ip) == null) {
            ImageAgentStore store = new ImageAgentStore(ip, readCommunity, writeCommunity);
            phoneBook.put(ip, store);
            // The store is in the phone book before refresh reads the gateway's data into it.
            store.refresh();
        }
        return true;
    }

    //====================================================================
    // Sessions, users, gateways, scalars, traps and discovery
    //====================================================================

    public int managerLogon(String username, String userpw, String hostaddr) throws RemoteException {
        String method = "managerLogon";
        int privs;
        // Only the two good results of verifyUser log a user on, as administrator or plain user;
        // every other result refuses the logon.
        int check = logonHandler.verifyUser(username, userpw);
        if (check == Logon_Handler.GOODADMN) {
            privs = CuiConstant.LOGON_ADMN;
        } else if (check == Logon_Handler.GOODUSER) {
            privs = CuiConstant.LOGON_USER;
        } else {
            error.errorReport(CuiConstant.LOGONFAILURE, CNAME, method, username, "Logon refused, verifyUser returned " + check);
            return CuiConstant.LOGONFAILURE;
        }

        // the client's notification interface, bound under the RMI URL it passed
        SanmgrNotifyIf ref = lookupClient(hostaddr);
        if (ref == null) {
            return CuiConstant.NAMINGLOOKUPERROR;
        }

        int token;
        synchronized (this) {
            do {
                // nextInt(MAX_VALUE - 1) gives 0..MAX_VALUE-2, so tokens run from 1 to MAX_VALUE-1
                // and are never zero or negative; the loop draws again while a logged-on user
                // holds the token drawn.
                token = tokenRandom.nextInt(Integer.MAX_VALUE - 1) + 1;
            } while (coinBox.get(new Integer(token)) != null);
        }
        CuiUser user = new CuiUser(username, hostaddr, privs, CuiUser.LEVEL_STRICT, CuiUser.DEST_RMI, ref, token);
        // The user is logged on before being put in coinBox; from then on the token names this
        // user in every call.
        user.logon();
        coinBox.put(new Integer(token), user);
        error.message("User " + username + " logged on from " + hostaddr + " , token " + token);
        return token;
    }

    public String managerIPReverseResolve(int handle, String hostname) throws RemoteException {
        // Any known token may resolve; an unknown one gets null without a lookup.
        if (getUser(handle) == null) {
            return null;
        }
        return NetSessionUtil.ipReverseResolve(hostname);
    }

    public boolean managerSnmpPing(int handle, String hostname) throws RemoteException {
        if (getUser(handle) == null) {
            return false;
        }
        ImageAgentStore store = getStore(hostname);
        try {
            // A gateway in the phone book is pinged with its own communities, any other host with
            // the server's current ones; -1 is passed through as NetSessionUtil's last argument.
            if (store != null) {
                return utility.snmpPing(hostname, store.getCom().getReadCommunity(), store.getCom().getWriteCommunity(), -1);
            }
            return utility.snmpPing(hostname, readCommunity, writeCommunity, -1);
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "managerSnmpPing", hostname, "Exception on snmpPing");
            return false;
        }
    }

    public int managerDoHealthCheck(int handle, String hostname) throws RemoteException {
        ImageAgentStore store = getStore(hostname);
        // A set with the gateway's store as the row, so setGatewayVariable's prologue demands a
        // known token, a known gateway and administrator privilege.
        return setGatewayVariable(handle, store, store, "paCommand.0", new Integer(2)); // 2 = run the health check
    }

    public String managerGetUptime(int handle, String hostname) throws RemoteException {
        // The cached uptime is refreshed from sysUpTime.0 when the get answers; on null or an
        // exception the last cached value is returned.
        if (check(handle, hostname) != CuiConstant.OK) {
            return null;
        }
        ImageAgentStore store = getStore(hostname);
        AgentScalars scalars = store.getData().getScalars();
        try {
            String upTime = store.getCom().getTimeTicks("sysUpTime.0");
            if (upTime != null) {
                scalars.setUpTime(upTime);
            }
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "managerGetUptime", hostname, "SNMP get exception");
        }
        return scalars.getUpTime();
    }

    public int managerGetStatus(int handle, String hostname) throws RemoteException {
        int rc = check(handle, hostname);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        // The store's state code, or the code from check when the token or gateway is unknown.
        return getStore(hostname).getState();
    }

    public int managerServerBuildNumber() throws RemoteException {
        return BUILD_NUMBER;
    }

    public String managerServerBuildString() throws RemoteException {
        return "Build " + BUILD_NUMBER;
    }

    /**
     * Any call that gets here answers true; a server that is down shows at the client as a
     * RemoteException instead.
     */
    public boolean managerServerUp() throws RemoteException {
        return true;
    }

    public String managerServerVersionNumber() throws RemoteException {
        return VERSION_NUMBER;
    }

    public AgentScalars managerGetScalars(int session, String agentName) throws RemoteException {
        if (check(session, agentName) != CuiConstant.OK) {
            return null;
        }
        // Every call stamps the cached scalars with the port the trap receiver bound, and a port
        // of 0 or less marks traps unavailable, e.g. a negative trapsInit result.
        AgentScalars scalars = getStore(agentName).getData().getScalars();
        int port = PathlightTrap.getTrapUdpPort();
        scalars.setUdpPort(port);
        scalars.setTrapsAvailable(port > 0);
        return scalars;
    }

    public Vector managerGetCommunities(int session) throws RemoteException {
        if (getUser(session) == null) {
            return null;
        }
        // Always three elements in this order: read, write, trap community.
        Vector communities = new Vector(3);
        communities.addElement(readCommunity);
        communities.addElement(writeCommunity);
        communities.addElement(trapCommunity);
        return communities;
    }

    public int managerSetCommunities(int session, String agentName, String readCommunity, String writeCommunity) throws RemoteException {
        int rc = check(session, agentName);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        ImageAgentCom com = getStore(agentName).getCom();
        // The gateway's own communities change, and the server's defaults too, so later new
        // stores, pings and discoveries use the new pair.
        com.setReadCommunity(readCommunity);
        com.setWriteCommunity(writeCommunity);
        this.readCommunity = readCommunity;     // what managerGetCommunities returns
        this.writeCommunity = writeCommunity;
        return CuiConstant.OK;
    }

    public boolean managerAddAgent(int session, String agentName) throws RemoteException {
        if (getUser(session) == null) {
            return false;
        }
        // Names are turned into dotted IP first, so the phone book keys are addresses and a name
        // and its address find the same store; an unresolvable name gives false.
        String ip = NetSessionUtil.toIPDotFormat(agentName);
        if (ip == null) {
            return false;
        }
        // Only an address not yet in the phone book is probed; a known one goes straight to
        // anonymousAddAgent, which leaves it as it is.
        if (getStore(ip) == null) {
            try {
                if (!utility.isPathlightImageAgentII(ip, readCommunity, writeCommunity, -1)) {
                    error.errorReport(CuiConstant.DEVICENORESPONSE, CNAME, "managerAddAgent", ip, "Not a gateway or not responding");
                    return false;
                }
            } catch (Exception e) {
                error.exceptionReport(e, CNAME, "managerAddAgent", ip, "Exception on isPathlightImageAgentII");
                return false;
            }
        }
        return anonymousAddAgent(ip);
    }

    public int managerConnect(int session, String agentName) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) {
            return CuiConstant.BADTOKEN;
        }
        String ip = NetSessionUtil.toIPDotFormat(agentName);
        if (ip == null) {
            return CuiConstant.UNKNOWNHOST;
        }
        // Connecting adds the gateway on first use, so a client may connect to an address it never
        // added.
        if (!managerAddAgent(session, ip)) {
            return CuiConstant.AGENTUNKNOWN;
        }
        ImageAgentStore store = getStore(ip);
        // Both sides record the connection: the store keeps the token, which managerDisconnectAll
        // and the upload notices look for, and the user keeps the address with the product type.
        store.connect(session);
        user.connect(ip, "", store.getData().getScalars().getPaProductType(), CuiUser.PREFERS_IP);
        return CuiConstant.OK;
    }

    public int managerDisconnect(int session, String agentName) throws RemoteException {
        int rc = check(session, agentName);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        // Disconnects the store and the user from each other, the reverse of managerConnect.
        getStore(agentName).disconnect(session);
        getUser(session).disconnect(agentName);
        return CuiConstant.OK;
    }

    public int managerDisconnectAll(int session) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) {
            return CuiConstant.BADTOKEN;
        }
        // Only the gateways whose token list holds this token are disconnected; the others are
        // left as they are.
        Enumeration names = phoneBook.keys();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            ImageAgentStore store = getStore(name);
            if (store.getTokenList().contains(new Integer(session))) {
                store.disconnect(session);
                user.disconnect(name);
            }
        }
        return CuiConstant.OK;
    }

    public Vector managerListAgents(int session) throws RemoteException {
        if (getUser(session) == null) {
            return null;
        }
        Vector agents = new Vector();
        Enumeration names = phoneBook.keys();
        while (names.hasMoreElements()) {
            agents.addElement(names.nextElement());
        }
        return agents;
    }

    public int managerLogoff(int session, String agentName) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) {
            return CuiConstant.BADTOKEN;
        }
        // Logoff frees every connection and every SRS lock the token holds, on all gateways,
        // before the token leaves coinBox; after that any call with the token gets BADTOKEN or
        // null.
        managerDisconnectAll(session);
        Enumeration stores = phoneBook.elements();
        while (stores.hasMoreElements()) {
            ((ImageAgentStore) stores.nextElement()).getSrsResourceLock().unlock(session);
        }
        // The user is logged off before its token is removed, so the user object is still
        // reachable while it does so.
        user.logoff();
        coinBox.remove(new Integer(session));
        error.message("User " + user.getName() + " logged off , token " + session);
        return CuiConstant.OK;
    }

    public int managerAddUser(int session, String agentName, String userId, String passwd, String communityName, int level) throws RemoteException {
        if (getUser(session) == null) {
            return CuiConstant.BADTOKEN;
        }
        // administrator name and password, new user's name and password, privilege
        int rc = logonHandler.addUser(agentName, userId, passwd, communityName, level);
        logonHandler.saveUserList();
        return rc;
    }

    public int managerDelteUser(int session, String agentName, String userId, String cryptPasswd) throws RemoteException {
        if (getUser(session) == null) {
            return CuiConstant.BADTOKEN;
        }
        // administrator name and password, name of the user to delete
        int rc = logonHandler.deleteUser(agentName, userId, cryptPasswd);
        // As with adding, the list is saved and the handler's code returned as it is.
        logonHandler.saveUserList();
        return rc;
    }

    public Vector managerGetUsers(int session) throws RemoteException {
        if (getUser(session) == null) {
            return null;
        }
        // Any known token may list the user names; the list comes from the logon handler.
        return logonHandler.getUserNames();
    }

    public int managerChgPW(int session, String agentName, String userId, String newCryptPasswd) throws RemoteException {
        if (getUser(session) == null) {
            return CuiConstant.BADTOKEN;
        }
        // user name, old password, new password
        int rc = logonHandler.chgPW(agentName, userId, newCryptPasswd);
        logonHandler.saveUserList();
        return rc;
    }

    public float managerDiscoveryTime(int session, byte[] arrayOfStringsA, byte[] arrayOfIntsA, int timeout) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) {
            // An unknown token returns BADTOKEN widened to float.
            return CuiConstant.BADTOKEN;
        }
        // Each call builds its own NetDiscovery with the server's current communities and this
        // server; the float it returns goes back to the client.
        return new NetDiscovery(user, readCommunity, writeCommunity, this, arrayOfStringsA, arrayOfIntsA, timeout)
                .discoveryTime(arrayOfStringsA, arrayOfIntsA, timeout);
    }

    public String managerIPResolve(int session, String name) throws RemoteException {
        if (getUser(session) == null) {
            return null;
        }
        return NetSessionUtil.toIPDotFormat(name);
    }

    public void managerFindAgents(int session, byte[] arrayOfStringsA, byte[] arrayOfIntsA, int timeout) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) {
            return;
        }
        // the discovery thread adds what it finds and notifies the user (4003)
        new NetDiscovery(user, readCommunity, writeCommunity, this, arrayOfStringsA, arrayOfIntsA, timeout).findAgents();
    }

    public int managerRegisterClientVersion(int session, int version) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) {
            return CuiConstant.BADTOKEN;
        }
        // Only records the client's version in its CuiUser; the return says only whether the token
        // was known.
        user.setGuiVersion(version);
        return CuiConstant.OK;
    }

    public String managerGetServerTimeStamp(int session) throws RemoteException {
        // The server's clock as formatted by PathlightError, returned for any session value.
        return PathlightError.pathlightDateTimeStamp();
    }

    public int managerReboot(int session, String agent) throws RemoteException {
        ImageAgentStore store = getStore(agent);
        // Reboot is a set of paReboot.0 with the store as the row, so it needs an administrator;
        // the store is marked booting only once the gateway accepted the set.
        int rc = setGatewayVariable(session, store, store, "paReboot.0", new Integer(1));
        if (rc == CuiConstant.OK) {
            // the restart trap (70) ends the boot
            store.booting();
        }
        return rc;
    }

    public int managerRefresh(int session, String agent) throws RemoteException {
        int rc = check(session, agent);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        // Returns refresh's own result code, after check has vouched for token and gateway.
        return getStore(agent).refresh();
    }

    public int managerGetProductType(int session, String agentName) throws RemoteException {
        int rc = check(session, agentName);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        return getStore(agentName).getData().getScalars().getPaProductType();
    }

    public int managerSetPaIdentify(int session, String agentName, int flag) throws RemoteException {
        // Only TRUEVALUE turns identify on; any other flag turns it off.
        boolean on = (flag == ImageAgentCom.TRUEVALUE);
        ImageAgentStore store = getStore(agentName);
        // A Boolean is sent as INTEGER 1 or 2 by setGatewayVariable.
        int rc = setGatewayVariable(session, store, store, "paIdentify.0", new Boolean(on));
        // As in every scalar setter, the cached scalar changes only after the gateway accepted the
        // set, so a failed set leaves the cache as the gateway last reported.
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaIdentify(on);
        }
        return rc;
    }

    public int managerSetPaEvRptLevel(int session, String agentName, long evRptLevel) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // A Long is sent as Gauge32.
        int rc = setGatewayVariable(session, store, store, "paEvRptLevel.0", new Long(evRptLevel));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaEvRptLevel(evRptLevel);
        }
        return rc;
    }

    public int managerSetPaEventLogLevels(int session, String hostname, byte[] eventIntervals) throws RemoteException {
        ImageAgentStore store = getStore(hostname);
        // A byte array is sent as an OctetString of its full length, and cached as given once
        // accepted.
        int rc = setGatewayVariable(session, store, store, "paEventLogLevels.0", eventIntervals);
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaEventLogLevels(eventIntervals);
        }
        return rc;
    }

    public int managerSetPnIPAddrStr(int session, String agentName, String password, int ip) throws RemoteException {
        // no pn* variable (gateway MIB) or phone-book file (server) exists for these to set
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPnIndex(int session, String agentName, String address, int index) throws RemoteException {
        // no pn* variable (gateway MIB) or phone-book file (server) exists for these to set
        return CuiConstant.GENERALERROR;
    }

    public int managerSetPaLicenseKey(int session, String agentName, String key) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // A String is sent as a DisplayString.
        int rc = setGatewayVariable(session, store, store, "paLicenseKey.0", key);
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaLicenseKey(key);
        }
        return rc;
    }

    public boolean managerGetItlEnabled(int session, String agentName) throws RemoteException {
        if (check(session, agentName) != CuiConstant.OK) {
            return false;
        }
        // The cached flag, or false when the token or gateway is unknown.
        return getStore(agentName).getData().getScalars().getPaItlEnabled();
    }

    public int managerSetPa3PCopyStatus(int session, String agentName, int status) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        int rc = setGatewayVariable(session, store, store, "pa3PCopyStatus.0", new Integer(status));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPa3PCopyStatus(status);
        }
        return rc;
    }

    public int managerSetPaBaudRate(int session, String agentName, long baud) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // The long is narrowed to int and sent as INTEGER; e.g. 9600 stays 9600, while a value
        // above Integer.MAX_VALUE wraps to a negative int.
        int rc = setGatewayVariable(session, store, store, "paBaudRate.0", new Integer((int) baud));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaBaudRate((int) baud);
        }
        return rc;
    }

    public int managerSetPaLogBoot(int session, String agentName, long logBoot) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // The log-position scalars below all follow this shape: a Long sent as Gauge32, cached on
        // success.
        int rc = setGatewayVariable(session, store, store, "paLogBoot.0", new Long(logBoot));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaLogBoot(logBoot);
        }
        return rc;
    }

    public int managerSetPaLogChronFirst(int session, String agentName, long logChronFirst) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        int rc = setGatewayVariable(session, store, store, "paLogChronFirst.0", new Long(logChronFirst));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaLogChronFirst(logChronFirst);
        }
        return rc;
    }

    public int managerSetPaLogChronLast(int session, String agentName, long logChronLast) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        int rc = setGatewayVariable(session, store, store, "paLogChronLast.0", new Long(logChronLast));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaLogChronLast(logChronLast);
        }
        return rc;
    }

    public int managerSetPaLogNCurrent(int session, String agentName, long logNCurrent) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        int rc = setGatewayVariable(session, store, store, "paLogNCurrent.0", new Long(logNCurrent));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaLogNCurrent(logNCurrent);
        }
        return rc;
    }

    public int managerSetPaHealthCheckInterval(int session, String agentName, long interval) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // Health-check interval and level are Longs as well, so they go out as Gauge32.
        int rc = setGatewayVariable(session, store, store, "paHealthCheckInterval.0", new Long(interval));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaHealthCheckInterval(interval);
        }
        return rc;
    }

    public int managerSetPaHealthCheckLevel(int session, String agentName, long healthCheckLevel) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        int rc = setGatewayVariable(session, store, store, "paHealthCheckLevel.0", new Long(healthCheckLevel));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaHealthCheckLevel(healthCheckLevel);
        }
        return rc;
    }

    public int managerSetPaVPSStatus(int session, String agentName, int vpsStatus) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // An int autoboxed to Integer, so it goes out as INTEGER.
        int rc = setGatewayVariable(session, store, store, "paVPSStatus.0", new Integer(vpsStatus));
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaVPSStatus(vpsStatus);
        }
        return rc;
    }

    public byte[] managerGetLEDs(int session, String agentName) throws RemoteException {
        if (check(session, agentName) != CuiConstant.OK) {
            return null;
        }
        // in the order DisplayFrontPanel reads them
        PanelLED l = getStore(agentName).getData().getLights();
        // Eighteen LEDs in this order; e.g. lights[0] is the Ready LED and lights[17] the third
        // status LED.
        byte[][] leds = { l.getLEDReady(), l.getLEDAuxPower(), l.getLEDMainPower(), l.getLEDTempAlarm(),
                l.getLEDTempWarn(), l.getLEDEtherCollision(), l.getLEDEtherTransmit(), l.getLEDEtherLink(),
                l.getLEDScsi1(), l.getLEDScsi2(), l.getLEDScsi3(), l.getLEDScsi4(), l.getLEDActivity1(),
                l.getLEDActivity2(), l.getLEDActivity3(), l.getLEDStatus1(), l.getLEDStatus2(), l.getLEDStatus3() };
        byte[] lights = new byte[leds.length];
        for (int i = 0; i < leds.length; i++) {
            // Only byte LED_STATE of each pair is sent, so every LED's array needs at least one
            // byte.
            lights[i] = leds[i][LED_STATE];
        }
        return lights;
    }

    public int managerGetSrsEnabled(int session, String agentName) throws RemoteException {
        int rc = check(session, agentName);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        // The cached SRS status, or check's code when the token or gateway is unknown.
        return getStore(agentName).getData().getScalars().getPaSrsStatus();
    }

    public int managerGetVpmEnabled(int session, String agentName) throws RemoteException {
        int rc = check(session, agentName);
        if (rc != CuiConstant.OK) {
            return rc;
        }
        return getStore(agentName).getData().getScalars().getPaVPMStatus();
    }

    public boolean managerGet3PCopyEnabled(int handle, String info) throws RemoteException {
        if (check(handle, info) != CuiConstant.OK) {
            return false;
        }
        // The cached flag, or false when the token or gateway is unknown.
        return getStore(info).getData().getScalars().getPa3PCopyEnabled();
    }

    public Vector managerGetDropDownList(int handle, int offset) throws RemoteException {
        CuiUser user = getUser(handle);
        if (user == null) {
            return null;
        }
        // at most offset addresses not connected now, most recent first
        return user.getDropDownList(offset, CuiConstant.SORT_NONE);
    }

    public int managerSetPaTrapThresholds(int session, String hostname, byte[] in) throws RemoteException {
        ImageAgentStore store = getStore(hostname);
        // Thresholds are a byte array, sent as an OctetString.
        int rc = setGatewayVariable(session, store, store, "paTrapThresholds.0", in);
        if (rc == CuiConstant.OK) {
            store.getData().getScalars().setPaTrapThresholds(in);
        }
        return rc;
    }

    public String managerGetSanMgrEnabled(int session, String hostname) throws RemoteException {
        if (check(session, hostname) != CuiConstant.OK) {
            return null;
        }
        // The cached value in its String form, or null when the token or gateway is unknown.
        return String.valueOf(getStore(hostname).getData().getScalars().getPaSanMgrEnabled());
    }

    //====================================================================
    // SCSI, fibre and SSA channels, devices, hosts and maps
    //====================================================================

    //--------------------------------------------------------
    // Common steps of the sets: a known token and gateway,
    //   the privilege and the cached row that the set
    //   changes (a channel, device or host the gateway has;
    //   a gateway scalar's row is the gateway's store).
    //--------------------------------------------------------
    private int channelPrologue(int session, ImageAgentStore store, Object row) {
        // The order fixes the code returned: token, gateway, privilege, then row; e.g. a plain
        // user naming a missing channel gets NO_PERMISSION, not NO_SUCH_INSTANCE.
        CuiUser user = getUser(session);
        if (user == null) return CuiConstant.BADTOKEN;
        if (store == null) return CuiConstant.AGENTUNKNOWN;
        // Privilege is compared as a number, so LOGON_ADMN or any value above it may set.
        if (user.getPrivs() < CuiConstant.LOGON_ADMN) return CuiConstant.NO_PERMISSION;
        if (row == null) return CuiConstant.NO_SUCH_INSTANCE;
        return CuiConstant.OK;
    }

    // The cached rows by their index (null if the gateway or the row is unknown)
    private ScsiDevice scsiDevice(ImageAgentStore store, int channel) {
        // A null store gives null, and channelPrologue then reports AGENTUNKNOWN before it looks
        // at the row.
        return store == null ? null : store.getData().getScsiDeviceByIndex(channel);
    }

    private FibreChannelDevice fcDevice(ImageAgentStore store, int channel) {
        return store == null ? null : store.getData().getFcDeviceByIndex(channel);
    }

    private SsaDevice ssaDevice(ImageAgentStore store, int loopId) {
        return store == null ? null : store.getData().getSsaDeviceByIndex(loopId);
    }

    private ControllerDevice controller(ImageAgentStore store, int pcIndex) {
        // A null store gives an empty list, so no row is found; rows are matched by pcIndex, not
        // by their position.
        Vector rows = store == null ? new Vector() : store.getData().getControllers();
        for (int i = 0; i < rows.size(); i++) {
            ControllerDevice row = (ControllerDevice) rows.elementAt(i);
            if (row.getPcIndex() == pcIndex) return row;
        }
        return null;
    }

    private PhysicalDevice physicalDevice(ImageAgentStore store, int pdIndex) {
        // Physical devices are matched by pdIndex, found the same way as controllers.
        Vector rows = store == null ? new Vector() : store.getData().getPhysicalDevices();
        for (int i = 0; i < rows.size(); i++) {
            PhysicalDevice row = (PhysicalDevice) rows.elementAt(i);
            if (row.getPdIndex() == pdIndex) return row;
        }
        return null;
    }

    private PathlightHost host(ImageAgentStore store, int hostIndex) {
        // Host rows are matched by hostIndex; a null store finds none.
        Vector rows = store == null ? new Vector() : store.getData().getHosts();
        for (int i = 0; i < rows.size(); i++) {
            PathlightHost row = (PathlightHost) rows.elementAt(i);
            if (row.getHostIndex() == hostIndex) return row;
        }
        return null;
    }

    //--------------------------------------------------------
    // Prologue, then the SNMP SET of one gateway variable by
    //   its MIB name and row index (".0" for a scalar)
    //   through the store's ImageAgentCom: an Integer as
    //   INTEGER, a Boolean as INTEGER 1/2, a Long as Gauge32,
    //   a String as DisplayString, a byte[] as OctetString.
    //   Returns 0 or the failure code.
    //--------------------------------------------------------
    private int setGatewayVariable(int session, ImageAgentStore store, Object row, String name, Object value) {
        // The row is only checked for null here; its cached fields are changed by the caller after
        // success.
        int rc = channelPrologue(session, store, row);
        if (rc != CuiConstant.OK) return rc;
        ImageAgentCom com = store.getCom();
        boolean done;
        try {
            // The boxed type of value picks the SNMP type: e.g. managerSetScsiIoCard's int
            // autoboxes to Integer and goes as INTEGER, managerSetPcChannelMask's long to Long and
            // goes as Gauge32. Anything else is cast to byte[], so another type throws
            // ClassCastException, caught below as SETFAILURE.
            if (value instanceof Integer) done = com.setInteger(name, ((Integer) value).intValue());
            else if (value instanceof Boolean) done = com.setBoolean(name, ((Boolean) value).booleanValue());
            else if (value instanceof Long) done = com.setGauge32(name, ((Long) value).longValue());
            else if (value instanceof String) done = com.setString(name, (String) value);
            else done = com.setOctetString(name, ((byte[]) value).length, (byte[]) value);
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "setGatewayVariable", name, "SNMP set failed");
            return CuiConstant.SETFAILURE;
        }
        // A false from the com setter gives SETFAILURE; only a true one lets the caller update the
        // cache.
        return done ? CuiConstant.OK : CuiConstant.SETFAILURE;
    }

    //--------------------------------------------------------
    // One SNMP SET of several columns of a table row in one
    //   request, as a row is created (its row status 4 with
    //   its other columns): names[i] gets values[i], an
    //   Integer as INTEGER, a Long as Gauge32, a String as
    //   DisplayString, a byte[] as OctetString.
    //   Returns 0 or SETFAILURE.
    //--------------------------------------------------------
    private int setGatewayRow(ImageAgentStore store, String[] names, Object[] values) {
        final String MNAME = "setGatewayRow";
        ImageAgentCom com = store.getCom();
        try {
            // Every varbind goes in one request, so a new row's status and columns reach the agent
            // in one PDU; each name carries its row index, e.g. hostName.3.
            SnmpVarbindList setVb = new SnmpVarbindList();
            for (int i = 0; i < names.length; i++) {
                SnmpVar setValue = new SnmpVar(names[i]);
                // No Boolean case here: a Boolean falls to the byte[] cast and throws, caught
                // below as SETFAILURE.
                if (values[i] instanceof Integer) setValue.setIntegerValue(((Integer) values[i]).intValue());
                else if (values[i] instanceof Long) setValue.setGauge32Value(((Long) values[i]).longValue());
                else if (values[i] instanceof String) setValue.setOctetValue(new SnmpOctet((String) values[i]));
                else setValue.setOctetValue(new SnmpOctet((byte[]) values[i]));
                setVb.addVariable(setValue);
            }
            // The store must be known already; every caller runs a prologue first.
            SnmpRequest rq = com.getSession().snmpSet(com.getSnmpPeer(), null, setVb);
            // A request not done within the wait, or done with a timeout status, is reported as
            // SNMPTIMEOUT but returned as SETFAILURE; names[0] identifies the row in the report.
            if (!rq.waitForCompletion(ImageAgentCom.getSnmpWaitTime())
                || rq.getRequestStatus() == SnmpRequest.stTimeout) {
                error.errorReport(CuiConstant.SNMPTIMEOUT, CNAME, MNAME, com.getIpNameString() + " OID " + names[0],
                                  "SnmpSet Timeout = " + ImageAgentCom.getSnmpWaitTime());
                return CuiConstant.SETFAILURE;
            }
            // Any nonzero error status of the agent fails the whole set.
            if (rq.getErrorStatus() != 0) {
                error.errorReport(CuiConstant.SETFAILURE, CNAME, MNAME, com.getIpNameString() + " OID " + names[0],
                                  "Set operation error status is " + rq.getErrorStatus());
                return CuiConstant.SETFAILURE;
            }
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, MNAME, com.getIpNameString() + " OID " + names[0], "SNMP set failed");
            return CuiConstant.SETFAILURE;
        }
        return CuiConstant.OK;
    }

    //--------------------------------------------------------
    // The rows of a channel's SCSI host map on the gateway,
    //   by a GETNEXT walk of the channel's columns: each an
    //   int[] {row, scsiMapTid, scsiMapLun, scsiMapAssignedLun}.
    //   null if the walk fails.
    //--------------------------------------------------------
    private Vector scsiMapRows(ImageAgentStore store, int channel) {
        final String MNAME = "scsiMapRows";
        // Three columns walked side by side; the trailing dots let the index suffix be appended.
        final String[] columns = {"scsiMapTid.", "scsiMapLun.", "scsiMapAssignedLun."};
        ImageAgentCom com = store.getCom();
        Vector rows = new Vector();
        try {
            // base is scsiMapTid.<channel>; an answer belongs to the channel only when its OID is
            // base plus one more arc, the row number.
            SnmpOid base = new SnmpOid(columns[0] + channel);
            // The first GETNEXT asks after column.channel, giving each column's first row of the
            // channel; later ones ask after column.channel.row. E.g. channel 2 with rows 1 and 3
            // asks after .2, then .2.1, then .2.3, and stops when the answer leaves scsiMapTid.2.
            String next = String.valueOf(channel);
            while (true) {
                SnmpVarbindList getVb = new SnmpVarbindList();
                for (int i = 0; i < columns.length; i++) {
                    getVb.addVariable(new SnmpVar(columns[i] + next));
                }
                SnmpRequest rq = com.getSession().snmpGetNext(com.getSnmpPeer(), null, getVb);
                // Only a wait that does not complete counts as a timeout here, and returns null.
                if (!rq.waitForCompletion(ImageAgentCom.getSnmpWaitTime())) {
                    error.errorReport(CuiConstant.SNMPTIMEOUT, CNAME, MNAME, com.getIpNameString(),
                                      "SnmpGetNext Timeout = " + ImageAgentCom.getSnmpWaitTime());
                    return null;
                }
                // v1 answers noSuchName past the end of the MIB
                if (rq.getErrorStatus() != 0) return rows;
                SnmpVarbindList retList = rq.getResponseVbList();
                SnmpOid oid = retList.getSnmpVarAt(0).getOid();
                // Only the first column's OID is checked; the other two answers are taken to be
                // the same row.
                if (oid.getOidDotsLength() != base.getOidDotsLength() + 1 || !oid.isASubset(base)) return rows;
                int row = oid.getOidValueAt(base.getOidDotsLength());
                rows.addElement(new int[] {row, retList.getSnmpVarAt(0).getIntegerValue(),
                        retList.getSnmpVarAt(1).getIntegerValue(), retList.getSnmpVarAt(2).getIntegerValue()});
                // The next request starts after the row just read.
                next = channel + "." + row;
            }
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, MNAME, com.getIpNameString(), "SNMP walk failed");
            return null;
        }
    }

    // The walked row (int[] of scsiMapRows) of a target id and LUN, or null
    private int[] scsiMapRow(Vector rows, int tid, int lun) {
        // The first walked row whose target id (row[1]) and LUN (row[2]) both match.
        for (int i = 0; i < rows.size(); i++) {
            int[] row = (int[]) rows.elementAt(i);
            if (row[1] == tid && row[2] == lun) return row;
        }
        return null;
    }

    // The first free row number of a channel after the walked rows
    private int scsiMapNextRow(Vector rows) {
        // Highest walked row number plus one; e.g. rows 1, 2 and 5 give 6 and an empty channel
        // gives 1, so gaps are not reused.
        int last = 0;
        for (int i = 0; i < rows.size(); i++) {
            last = Math.max(last, ((int[]) rows.elementAt(i))[0]);
        }
        return last + 1;
    }

    // The mapping of a target id and LUN in a host map (null if none)
    private ScsiHostDeviceMapping scsiMapEntry(Vector map, int tid, int lun) {
        // A null map has no entries, so every pair counts as absent from it.
        for (int i = 0; map != null && i < map.size(); i++) {
            ScsiHostDeviceMapping entry = (ScsiHostDeviceMapping) map.elementAt(i);
            if (entry.getScsiMapTid() == tid && entry.getScsiMapLun() == lun) return entry;
        }
        return null;
    }

    // The row of an assigned LUN in a device map (null if none)
    private DeviceMapEntry deviceMapRow(Vector map, int lun) {
        // The first row with that assigned LUN; the map must not be null.
        for (int i = 0; i < map.size(); i++) {
            DeviceMapEntry row = (DeviceMapEntry) map.elementAt(i);
            if (row.getDmAssignedLun() == lun) return row;
        }
        return null;
    }

    public Vector managerGetHosts(int handle, String hostname) throws RemoteException {
        ImageAgentStore store = readStore(handle, hostname);
        // FormatChange builds the client's host list from the cached store.
        return store == null ? null : new FormatChange().extractHosts(store);
    }

    public int managerSetDeviceMap(int session, String hostname, Vector dm) throws RemoteException {
        ImageAgentStore store = getStore(hostname);
        // The new map is the row of the prologue, so a null map gives NO_SUCH_INSTANCE.
        int rc = channelPrologue(session, store, dm);
        if (rc != CuiConstant.OK) return rc;
        // The cached map is the old state compared against, not a fresh read of the gateway.
        Vector old = store.getData().getDeviceMap();
        // The rows are indexed by assigned LUN: a LUN the new map lacks is destroyed,
        // a new LUN is created by its row status 4 with its columns, a changed one set.
        for (int i = 0; rc == CuiConstant.OK && i < old.size(); i++) {
            DeviceMapEntry row = (DeviceMapEntry) old.elementAt(i);
            if (deviceMapRow(dm, row.getDmAssignedLun()) == null) {
                rc = setGatewayRow(store, new String[] {"dmRowStatus." + row.getDmAssignedLun()}, new Object[] {6});
            }
        }
        for (int i = 0; rc == CuiConstant.OK && i < dm.size(); i++) {
            DeviceMapEntry row = (DeviceMapEntry) dm.elementAt(i);
            DeviceMapEntry was = deviceMapRow(old, row.getDmAssignedLun());
            // A row counts as changed when port, target id, target LUN or UID differ; a change of
            // dmType alone sends nothing.
            if (was == null || was.getDmPort() != row.getDmPort() || was.getDmTargetId() != row.getDmTargetId()
                    || was.getDmTargetLun() != row.getDmTargetLun() || !Arrays.equals(was.getDmUid(), row.getDmUid())) {
                String lun = "." + row.getDmAssignedLun();
                String[] names = {"dmRowStatus" + lun, "dmType" + lun, "dmPort" + lun, "dmTargetId" + lun, "dmTargetLun" + lun, "dmUid" + lun};
                Object[] values = {4, row.getDmType(), row.getDmPort(), row.getDmTargetId(), row.getDmTargetLun(), row.getDmUid()};
                // A new row is sent whole, starting with dmRowStatus 4; a changed row skips index
                // 0, so only its columns are set, e.g. for LUN 3 dmType.3 through dmUid.3.
                int first = was == null ? 0 : 1;
                rc = setGatewayRow(store, Arrays.copyOfRange(names, first, names.length),
                                   Arrays.copyOfRange(values, first, values.length));
                // A created row is recorded as active (1) in the client's map, which becomes the
                // cache below.
                if (was == null) row.setDmRowStatus(1);
            }
        }
        // Only when every set succeeded does the new map replace the cached one.
        if (rc == CuiConstant.OK) store.getData().setDeviceMap(dm);
        return rc;
    }

    public Vector managerGetScsi(int session, String agentName) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        return store == null ? null : new FormatChange().extractScsi(store);
    }

    public Vector managerGetScsiHostMap(int session, String agentName, int channel) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        // The cached map of one channel, as getAgentData split it by channel.
        return store == null ? null : store.getData().getScsiHostMap(channel);
    }

    public int managerRestartScsi(int session, String agentName, int channel) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // The SCSI channel is restarted through the controller column pcReset of the same index,
        // with the SCSI device as the row checked; on success the channel's pending changes are
        // cleared in the store.
        int rc = setGatewayVariable(session, store, scsiDevice(store, channel), "pcReset." + channel, 1);
        if (rc == CuiConstant.OK) store.getData().clearScsiChangesPendingByIndex(channel, 1);
        return rc;
    }

    public Vector managerGetFibreChannel(int session, String agentName) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        return store == null ? null : new FormatChange().extractFibre(store);
    }

    public Vector managerGetSsa(int session, String agentName) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        return store == null ? null : new FormatChange().extractSsa(store);
    }

    public int managerSetScsiIoCard(int session, String agentName, int channel, int slot) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        // The int slot autoboxes to Integer, so it goes as INTEGER, and the cached device follows.
        int rc = setGatewayVariable(session, store, device, "scsiIoCard." + channel, slot);
        if (rc == CuiConstant.OK) device.setScsiIoCard(slot);
        return rc;
    }

    public int managerSetFcConnOptions(int session, String agentName, int channel, int connopt) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        // Each fibre-channel setter updates both the device and its pending copy, so the dialogs,
        // which show pending values as the current ones, stay in step after a successful set.
        int rc = setGatewayVariable(session, store, device, "fcConnOptions." + channel, connopt);
        if (rc == CuiConstant.OK) {
            device.setFcConnOptions(connopt);
            device.getChangesPending().setFcConnOptions(connopt);
        }
        return rc;
    }

    public int managerSetFcFrameSize(int session, String agentName, int channel, int framesize) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "fcFrameSize." + channel, framesize);
        if (rc == CuiConstant.OK) {
            device.setFcFrameSize(framesize);
            device.getChangesPending().setFcFrameSize(framesize);
        }
        return rc;
    }

    public int managerSetFcHardID(int session, String agentName, int channel, int hardid) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "fcHardID." + channel, hardid);
        if (rc == CuiConstant.OK) {
            device.setFcHardID(hardid);
            device.getChangesPending().setFcHardID(hardid);
        }
        return rc;
    }

    public int managerSetFcLoopID(int session, String agentName, int channel, int loopid) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "fcLoopID." + channel, loopid);
        if (rc == CuiConstant.OK) {
            device.setFcLoopID(loopid);
            device.getChangesPending().setFcLoopID(loopid);
        }
        return rc;
    }

    public int managerSetFcPortMode(int session, String agentName, int channel, int portmode) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "fcPortMode." + channel, portmode);
        if (rc == CuiConstant.OK) {
            device.setFcPortMode(portmode);
            device.getChangesPending().setFcPortMode(portmode);
        }
        return rc;
    }

    public int managerSetFcPortType(int session, String agentName, int channel, int porttype) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "fcPortType." + channel, porttype);
        if (rc == CuiConstant.OK) {
            device.setFcPortType(porttype);
            device.getChangesPending().setFcPortType(porttype);
        }
        return rc;
    }

    public int managerSetFcSpeed(int session, String agentName, int channel, int speed) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        FibreChannelDevice device = fcDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "fcCurrentSpeedSetting." + channel, speed);
        if (rc == CuiConstant.OK) {
            device.setFcCurrentSpeedSetting(speed);
            device.getChangesPending().setFcCurrentSpeedSetting(speed);
        }
        return rc;
    }

    public int managerSetPdIdentify(int session, String agentName, int port, int flag) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PhysicalDevice device = physicalDevice(store, port);
        int rc = setGatewayVariable(session, store, device, "pdIdentify." + port, flag);
        // The int flag is sent as given; the cache keeps true only for TRUEVALUE.
        if (rc == CuiConstant.OK) device.setPdIdentify(flag == ImageAgentCom.TRUEVALUE);
        return rc;
    }

    public int managerSetPcRescan(int session, String agentName, int channel, boolean rescan) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ControllerDevice device = controller(store, channel);
        // true sends 1 and false 0, as INTEGER, and the same int is cached.
        int value = rescan ? 1 : 0;
        int rc = setGatewayVariable(session, store, device, "pcRescan." + channel, value);
        if (rc == CuiConstant.OK) device.setPcRescan(value);
        return rc;
    }

    public int managerSetPcIdentify(int session, String agentName, int channel, int identify) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ControllerDevice device = controller(store, channel);
        int rc = setGatewayVariable(session, store, device, "pcIdentify." + channel, identify);
        if (rc == CuiConstant.OK) device.setPcIdentify(identify == ImageAgentCom.TRUEVALUE);
        return rc;
    }

    public int managerSetPcChannelMask(int session, String agentName, int channel, long mask) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ControllerDevice device = controller(store, channel);
        // The long mask autoboxes to Long, so it goes as Gauge32.
        int rc = setGatewayVariable(session, store, device, "pcChannelMask." + channel, mask);
        if (rc == CuiConstant.OK) device.setPcChannelMask(mask);
        return rc;
    }

    public int managerSetPcPortHostType(int session, String agentName, int portId, String hostType) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // portId is looked up as a pcIndex and, after success, as an fcIndex too; a fibre channel
        // with that index gets the new host type in its pending copy, the same pairing by equal
        // index that getAgentData seeds.
        ControllerDevice device = controller(store, portId);
        int rc = setGatewayVariable(session, store, device, "pcPortHostType." + portId, hostType);
        if (rc == CuiConstant.OK) {
            device.setPcPortHostType(hostType);
            FibreChannelDevice fc = fcDevice(store, portId);
            if (fc != null) fc.getChangesPending().setFcHostType(hostType);
        }
        return rc;
    }

    public int managerSetHostName(int session, String agentName, int hostNum, String hostName) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost row = host(store, hostNum);
        // Host columns are indexed by hostIndex; Strings go as DisplayString.
        int rc = setGatewayVariable(session, store, row, "hostName." + hostNum, hostName);
        if (rc == CuiConstant.OK) row.setHostName(hostName);
        return rc;
    }

    public int managerSetHostPortId(int session, String agentName, int hostNum, String portId) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost row = host(store, hostNum);
        int rc = setGatewayVariable(session, store, row, "hostPortId." + hostNum, portId);
        if (rc == CuiConstant.OK) row.setHostPortId(portId);
        return rc;
    }

    public int managerSetHostRowStatus(int session, String agentName, int hostNum, int row) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost host = host(store, hostNum);
        // The row status is sent as an INTEGER and cached as given.
        int rc = setGatewayVariable(session, store, host, "hostRowStatus." + hostNum, row);
        if (rc == CuiConstant.OK) host.setHostRowStatus(row);
        return rc;
    }

    public int managerSetHostType(int session, String agentName, int hostNum, String type) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost row = host(store, hostNum);
        int rc = setGatewayVariable(session, store, row, "hostType." + hostNum, type);
        if (rc == CuiConstant.OK) row.setHostType(type);
        return rc;
    }

    public int managerSetHostWwName(int session, String agentName, int hostNum, String wwName) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost row = host(store, hostNum);
        int rc = setGatewayVariable(session, store, row, "hostWwName." + hostNum, wwName);
        if (rc == CuiConstant.OK) row.setHostWwName(wwName);
        return rc;
    }

    public int managerMoveHostOffline(int session, String agentName, int hostNum) throws RemoteException {
        // Row status 2 (notInService) takes the host off line
        return managerSetHostRowStatus(session, agentName, hostNum, 2);
    }

    public int managerRemoveHost(int session, String agentName, int hostNum) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost row = host(store, hostNum);
        // Row status 6 destroys the row on the gateway; the cached host is removed only after that
        // was accepted.
        int rc = setGatewayVariable(session, store, row, "hostRowStatus." + hostNum, 6);
        if (rc == CuiConstant.OK) store.getData().getHosts().removeElement(row);
        return rc;
    }

    public int managerSetHostItlData(int session, String agentName, int hostNum, byte[] itlData) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PathlightHost row = host(store, hostNum);
        int rc = setGatewayVariable(session, store, row, "hostITLData." + hostNum, itlData);
        // ITL data is a byte array, sent as an OctetString.
        if (rc == CuiConstant.OK) row.setHostItlData(itlData);
        return rc;
    }

    public int managerCommitHostChanges(int session, String agentName) throws RemoteException {
        // Every host row that is not taken off line (2) is made active (1).
        ImageAgentStore store = getStore(agentName);
        // The host list stands in as the row, and an unknown gateway is caught before getHosts is
        // called.
        int rc = channelPrologue(session, store, store == null ? null : store.getData().getHosts());
        if (rc != CuiConstant.OK) return rc;
        Vector hosts = store.getData().getHosts();
        // Each row whose status is not 2 is set to 1 through managerSetHostRowStatus, which runs
        // its own prologue; the first failure stops the loop and is returned, and an empty list
        // returns OK with no request.
        for (int i = 0; rc == CuiConstant.OK && i < hosts.size(); i++) {
            PathlightHost row = (PathlightHost) hosts.elementAt(i);
            if (row.getHostRowStatus() != 2) {
                rc = managerSetHostRowStatus(session, agentName, row.getHostIndex(), 1);
            }
        }
        return rc;
    }

    public int managerChangeHost(int session, String agentName, PathlightHost aHost) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // The cached row is found by the index of the host the client sent; a null host gives a
        // null row and so NO_SUCH_INSTANCE.
        PathlightHost row = aHost == null ? null : host(store, aHost.getHostIndex());
        int rc = channelPrologue(session, store, row);
        if (rc != CuiConstant.OK) return rc;
        String index = "." + aHost.getHostIndex();
        // The five columns go in one set without the row status, so the row keeps its status.
        rc = setGatewayRow(store,
                new String[] {"hostWwName" + index, "hostName" + index, "hostType" + index, "hostPortId" + index,
                              "hostITLData" + index},
                new Object[] {aHost.getHostWwName(), aHost.getHostName(), aHost.getHostType(), aHost.getHostPortId(),
                              aHost.getHostItlData()});
        if (rc == CuiConstant.OK) {
            row.setHostWwName(aHost.getHostWwName());
            row.setHostName(aHost.getHostName());
            row.setHostType(aHost.getHostType());
            row.setHostPortId(aHost.getHostPortId());
            row.setHostItlData(aHost.getHostItlData());
        }
        return rc;
    }

    public int managerNewHost(int session, String agentName, PathlightHost aHost) throws RemoteException {
        // The row is created by its row status 4 (createAndGo) with its other columns.
        ImageAgentStore store = getStore(agentName);
        // The new host itself is the prologue's row, so a null host gives NO_SUCH_INSTANCE; its
        // index is used as the client gave it.
        int rc = channelPrologue(session, store, aHost);
        if (rc != CuiConstant.OK) return rc;
        String index = "." + aHost.getHostIndex();
        rc = setGatewayRow(store,
                new String[] {"hostRowStatus" + index, "hostWwName" + index, "hostName" + index, "hostType" + index,
                              "hostPortId" + index, "hostITLData" + index},
                new Object[] {4, aHost.getHostWwName(), aHost.getHostName(), aHost.getHostType(),
                              aHost.getHostPortId(), aHost.getHostItlData()});
        if (rc == CuiConstant.OK) {
            // Cached as active (1) once the gateway accepted the create.
            aHost.setHostRowStatus(1);
            store.getData().getHosts().addElement(aHost);
        }
        return rc;
    }

    public ScsiChannelDeviceChangesPending managerGetScsiChangesPending(int session, String agentName, int channel) throws RemoteException {
        // A null store from readStore makes scsiDevice give null, so an unknown token, gateway or
        // channel all return null.
        ScsiDevice device = scsiDevice(readStore(session, agentName), channel);
        return device == null ? null : device.getChangesPending();
    }

    public int managerSetPcLatency(int session, String agentName, int channel, int latency) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ControllerDevice device = controller(store, channel);
        int rc = setGatewayVariable(session, store, device, "pcLatency." + channel, latency);
        if (rc == CuiConstant.OK) device.setPcLatency(latency);
        return rc;
    }

    public int managerSetPcMaxBurst(int session, String agentName, int channel, int burst) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ControllerDevice device = controller(store, channel);
        int rc = setGatewayVariable(session, store, device, "pcMaxBurst." + channel, burst);
        if (rc == CuiConstant.OK) device.setPcMaxBurst(burst);
        return rc;
    }

    public int managerSetPcReset(int session, String agentName, int channel, int reset) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ControllerDevice device = controller(store, channel);
        int rc = setGatewayVariable(session, store, device, "pcReset." + channel, reset);
        if (rc == CuiConstant.OK) device.setPcReset(reset);
        return rc;
    }

    public int managerSetScsiAlternateHostId(int session, String agentName, int channel, int altHostId) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiAlternateHostId." + channel, altHostId);
        if (rc == CuiConstant.OK) {
            device.setScsiAlternateHostId(altHostId);
            device.getChangesPending().setScsiAltHostID(altHostId);
        }
        return rc;
    }

    public int managerSetScsiHostId(int session, String agentName, int channel, int hostId) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiHostId." + channel, hostId);
        if (rc == CuiConstant.OK) {
            device.setScsiHostId(hostId);
            device.getChangesPending().setScsiHostID(hostId);
        }
        return rc;
    }

    public int managerSetScsiHostMap(int session, String agentName, int channel, Vector hostMap) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        // Channels run from 1 to SCSIMAP_MAX_CHANS; outside that range, or with a null map, the
        // prologue's row is null and NO_SUCH_INSTANCE is returned after the token, gateway and
        // privilege checks.
        boolean known = channel >= 1 && channel <= ImageAgentData.SCSIMAP_MAX_CHANS;
        int rc = channelPrologue(session, store, known ? hostMap : null);
        if (rc != CuiConstant.OK) return rc;
        // The gateway's current rows are walked rather than the cache, so the row numbers used are
        // the gateway's own.
        Vector rows = scsiMapRows(store, channel);
        if (rows == null) return CuiConstant.GETFAILURE;
        // New rows are numbered from one past the highest walked row; e.g. walked rows 1 and 4 put
        // two new mappings at rows 5 and 6.
        int next = scsiMapNextRow(rows);
        // A gateway row whose target id and LUN the new map lacks is destroyed, one
        // whose assigned LUN differs is changed, and a new mapping gets a new row.
        for (int i = 0; rc == CuiConstant.OK && i < rows.size(); i++) {
            // Walked rows are matched to the new map by target id and LUN: a pair the map lacks is
            // destroyed (6), a different assigned LUN is set alone, and an equal one is left as it
            // is.
            int[] row = (int[]) rows.elementAt(i);
            ScsiHostDeviceMapping entry = scsiMapEntry(hostMap, row[1], row[2]);
            String index = "." + channel + "." + row[0];
            if (entry == null) {
                rc = setGatewayRow(store, new String[] {"scsiMapRowStatus" + index}, new Object[] {6});
            } else if (entry.getScsiMapAssignedLun() != row[3]) {
                rc = setGatewayRow(store, new String[] {"scsiMapAssignedLun" + index},
                                   new Object[] {entry.getScsiMapAssignedLun()});
            }
        }
        for (int i = 0; rc == CuiConstant.OK && i < hostMap.size(); i++) {
            ScsiHostDeviceMapping entry = (ScsiHostDeviceMapping) hostMap.elementAt(i);
            // A mapping whose pair no walked row has is created in one set; entries in hostMap
            // that share a pair each get their own row.
            if (scsiMapRow(rows, entry.getScsiMapTid(), entry.getScsiMapLun()) == null) {
                String index = "." + channel + "." + next++;
                rc = setGatewayRow(store,
                        new String[] {"scsiMapRowStatus" + index, "scsiMapPort" + index, "scsiMapTid" + index,
                                      "scsiMapLun" + index, "scsiMapAssignedLun" + index, "scsiMapComments" + index},
                        new Object[] {4, entry.getScsiMapPort(), entry.getScsiMapTid(), entry.getScsiMapLun(),
                                      entry.getScsiMapAssignedLun(), entry.getScsiMapComments()});
                // The new entry is recorded as active (1) in the map that becomes the cache below.
                entry.setScsiMapRowStatus(1);
            }
        }
        // The client's map becomes the channel's cached map only when every set succeeded.
        if (rc == CuiConstant.OK) store.getData().setScsiHostMap(hostMap, channel);
        return rc;
    }

    public int managerSetScsiHostMapRow(int session, String agentName, int hostId, int lun, int targetId, int targetLun) throws RemoteException {
        // hostId is the SCSI host channel; lun the assigned LUN the target id and LUN show
        ImageAgentStore store = getStore(agentName);
        boolean known = hostId >= 1 && hostId <= ImageAgentData.SCSIMAP_MAX_CHANS;
        // The store stands as the row, so only an out-of-range channel gives NO_SUCH_INSTANCE,
        // after the other checks.
        int rc = channelPrologue(session, store, known ? store : null);
        if (rc != CuiConstant.OK) return rc;
        Vector rows = scsiMapRows(store, hostId);
        if (rows == null) return CuiConstant.GETFAILURE;
        // An existing row with that target id and LUN only has its assigned LUN set; otherwise a
        // new row after the highest one is created with the channel as its port and no comment
        // column.
        int[] row = scsiMapRow(rows, targetId, targetLun);
        if (row != null) {
            rc = setGatewayRow(store, new String[] {"scsiMapAssignedLun." + hostId + "." + row[0]}, new Object[] {lun});
        } else {
            String index = "." + hostId + "." + scsiMapNextRow(rows);
            rc = setGatewayRow(store,
                    new String[] {"scsiMapRowStatus" + index, "scsiMapPort" + index, "scsiMapTid" + index,
                                  "scsiMapLun" + index, "scsiMapAssignedLun" + index},
                    new Object[] {4, hostId, targetId, targetLun, lun});
        }
        if (rc != CuiConstant.OK) return rc;
        // The cache follows without a new walk: a channel with no cached map gets an empty one,
        // then the entry is added or its assigned LUN changed.
        Vector map = store.getData().getScsiHostMap(hostId);
        if (map == null) {
            map = new Vector();
            store.getData().setScsiHostMap(map, hostId);
        }
        ScsiHostDeviceMapping entry = scsiMapEntry(map, targetId, targetLun);
        if (entry == null) {
            entry = new ScsiHostDeviceMapping();
            entry.setScsiMapRowStatus(1);
            entry.setScsiMapPort(hostId);
            entry.setScsiMapTid(targetId);
            entry.setScsiMapLun(targetLun);
            map.addElement(entry);
        }
        entry.setScsiMapAssignedLun(lun);
        return rc;
    }

    public int managerDeleteScsiHostMapRow(int session, String agentName, int hostId, int lun, int targetId, int targetLun) throws RemoteException {
        // hostId is the SCSI host channel; the row is the one of the target id and LUN
        ImageAgentStore store = getStore(agentName);
        boolean known = hostId >= 1 && hostId <= ImageAgentData.SCSIMAP_MAX_CHANS;
        int rc = channelPrologue(session, store, known ? store : null);
        if (rc != CuiConstant.OK) return rc;
        Vector rows = scsiMapRows(store, hostId);
        if (rows == null) return CuiConstant.GETFAILURE;
        int[] row = scsiMapRow(rows, targetId, targetLun);
        // A pair the gateway does not have gives NO_SUCH_INSTANCE without any set.
        if (row == null) return CuiConstant.NO_SUCH_INSTANCE;
        rc = setGatewayRow(store, new String[] {"scsiMapRowStatus." + hostId + "." + row[0]}, new Object[] {6});
        Vector map = store.getData().getScsiHostMap(hostId);
        if (rc == CuiConstant.OK && map != null) map.removeElement(scsiMapEntry(map, targetId, targetLun));
        return rc;
    }

    public int managerSetScsiMaxIds(int session, String agentName, int channel, int maxIds) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiMaxIds." + channel, maxIds);
        if (rc == CuiConstant.OK) {
            device.setScsiMaxIds(maxIds);
            // The pending copy names its fields differently, e.g. scsiMaxIds becomes
            // ScsiMaxIDperBus, the same pairing getAgentData uses when it seeds them.
            device.getChangesPending().setScsiMaxIDperBus(maxIds);
        }
        return rc;
    }

    public int managerSetScsiMaxLuns(int session, String agentName, int channel, int maxLuns) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiMaxLuns." + channel, maxLuns);
        if (rc == CuiConstant.OK) {
            device.setScsiMaxLuns(maxLuns);
            device.getChangesPending().setScsiMaxLunsPerID(maxLuns);
        }
        return rc;
    }

    public int managerSetScsiMaxSpeed(int session, String agentName, int channel, int speed) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiMaxSpeed." + channel, speed);
        // Max speed and max width have no pending copy, so only the device is updated.
        if (rc == CuiConstant.OK) device.setScsiMaxSpeed(speed);
        return rc;
    }

    public int managerSetScsiMaxWidth(int session, String agentName, int channel, int width) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiMaxWidth." + channel, width);
        if (rc == CuiConstant.OK) device.setScsiMaxWidth(width);
        return rc;
    }

    public int managerSetScsiMultiInitEnabled(int session, String agentName, int channel, boolean enabled) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        // The boolean autoboxes to Boolean and goes as INTEGER 1 or 2.
        int rc = setGatewayVariable(session, store, device, "scsiMultiInitEnabled." + channel, enabled);
        if (rc == CuiConstant.OK) device.setScsiMultiInitEnabled(enabled);
        return rc;
    }

    public int managerSetScsiResetOnPowerUp(int session, String agentName, int channel, boolean reset) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiResetOnPowerUp." + channel, reset);
        if (rc == CuiConstant.OK) {
            device.setScsiResetOnPowerUp(reset);
            device.getChangesPending().setScsiResetOnPowerUp(reset);
        }
        return rc;
    }

    public int managerSetScsiRole(int session, String agentName, int channel, int role) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiRole." + channel, role);
        if (rc == CuiConstant.OK) {
            // Role pairs with ScsiChMode in the pending copy.
            device.setScsiRole(role);
            device.getChangesPending().setScsiChMode(role);
        }
        return rc;
    }

    public int managerSetScsiSpeed(int session, String agentName, int channel, int speed) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiSpeed." + channel, speed);
        if (rc == CuiConstant.OK) {
            device.setScsiSpeed(speed);
            device.getChangesPending().setScsiChSpeed(speed);
        }
        return rc;
    }

    public int managerSetScsiTerm(int session, String agentName, int channel, int term) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        ScsiDevice device = scsiDevice(store, channel);
        int rc = setGatewayVariable(session, store, device, "scsiTerm." + channel, term);
        if (rc == CuiConstant.OK) {
            device.setScsiTerm(term);
            device.getChangesPending().setScsiTermination(term);
        }
        return rc;
    }

    public int managerSetSsaMaxInit(int session, String agentName, int loopId, int maxInit) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        SsaDevice device = ssaDevice(store, loopId);
        // SSA rows are found by loop id through getSsaDeviceByIndex.
        int rc = setGatewayVariable(session, store, device, "ssaMaxInit." + loopId, maxInit);
        if (rc == CuiConstant.OK) device.setSsaMaxInit(maxInit);
        return rc;
    }

    public int managerSetSsaMaxTarg(int session, String agentName, int loopId, int maxTarg) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        SsaDevice device = ssaDevice(store, loopId);
        int rc = setGatewayVariable(session, store, device, "ssaMaxTarg." + loopId, maxTarg);
        if (rc == CuiConstant.OK) device.setSsaMaxTarg(maxTarg);
        return rc;
    }

    public int managerSetSsaSpeed(int session, String agentName, int loopId, int speed) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        SsaDevice device = ssaDevice(store, loopId);
        int rc = setGatewayVariable(session, store, device, "ssaSpeed." + loopId, speed);
        if (rc == CuiConstant.OK) device.setSsaSpeed(speed);
        return rc;
    }

    public Vector managerGetDeviceMap(int session, String agentName) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        return store == null ? null : store.getData().getDeviceMap();
    }

    public FibreChannelDeviceChangesPending managerGetFcChangesPending(int session, String agentName, int fcIndex) throws RemoteException {
        FibreChannelDevice device = fcDevice(readStore(session, agentName), fcIndex);
        return device == null ? null : device.getChangesPending();
    }

    public int managerSetSsaHWRev(int session, String agentName, int loopId, int hwRev) throws RemoteException {
        // ssaHWRev is a DisplayString
        ImageAgentStore store = getStore(agentName);
        SsaDevice device = ssaDevice(store, loopId);
        // e.g. hwRev 3 is sent and cached as the string "3".
        String value = String.valueOf(hwRev);
        int rc = setGatewayVariable(session, store, device, "ssaHWRev." + loopId, value);
        if (rc == CuiConstant.OK) device.setSsaHWRev(value);
        return rc;
    }

    public int managerSetSsaPathAlg(int session, String agentName, int loopId, int pathAlg) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        SsaDevice device = ssaDevice(store, loopId);
        int rc = setGatewayVariable(session, store, device, "ssaPathAlg." + loopId, pathAlg);
        if (rc == CuiConstant.OK) device.setSsaPathAlg(pathAlg);
        return rc;
    }

    public int managerPdReset(int session, String agentName, int deviceId) throws RemoteException {
        ImageAgentStore store = getStore(agentName);
        PhysicalDevice device = physicalDevice(store, deviceId);
        // The reset value 1 is sent and the cached row records 1 as well.
        int rc = setGatewayVariable(session, store, device, "pdReset." + deviceId, 1);
        if (rc == CuiConstant.OK) device.setPdReset(1);
        return rc;
    }

    //====================================================================
    // SRS, event log, configurations and firmware
    //====================================================================

    //--------------------------------------------------------
    // Common steps of the SRS changes: a known token and
    //   gateway, and the token holds the gateway's SRS lock
    //   (managerLockSRS). Returns OK or the failure code.
    //--------------------------------------------------------
    private int srsPrologue(int session, ImageAgentStore store) {
        // The SRS lock takes the place of channelPrologue's administrator check: the order is
        // token, gateway, then whether this token may write under the lock.
        if (getUser(session) == null) return CuiConstant.BADTOKEN;
        if (store == null) return CuiConstant.AGENTUNKNOWN;
        if (!store.getSrsResourceLock().mayIWrite(session)) return CuiConstant.NO_PERMISSION;
        return CuiConstant.OK;
    }

    //--------------------------------------------------------
    // SRS prologue, then one SNMP SET (setGatewayRow) of the
    //   de* / me* variables names[i] (MIB name with row
    //   index) to values[i], then a refresh of the gateway's
    //   data. Returns OK or the failure code.
    //--------------------------------------------------------
    private int srsSet(int session, String agentId, String[] names, Object[] values) {
        ImageAgentStore store = getStore(agentId);
        int rc = srsPrologue(session, store);
        // The set runs only after the prologue passed, and the whole cache is reread with refresh
        // after a successful one; refresh's own result is not returned.
        if (rc == CuiConstant.OK) rc = setGatewayRow(store, names, values);
        if (rc == CuiConstant.OK) store.refresh();
        return rc;
    }

    // The cached SRS member, null if the gateway has no such device or member
    private SRS_MemberElement srsMember(ImageAgentStore store, int deviceId, int memberId) {
        // Looks in the cached device's member list; a device not cached gives null.
        SRS_DeviceElement device = store.getData().getSrsDeviceByDevId(deviceId);
        Vector members = device == null ? null : device.getDeMembers();
        for (int i = 0; members != null && i < members.size(); i++) {
            SRS_MemberElement member = (SRS_MemberElement) members.elementAt(i);
            if (member.getMeMemberID() == memberId) return member;
        }
        return null;
    }

    //--------------------------------------------------------
    // The gateway whose event log a user reads: null unless
    //   the token and gateway are known and the user is
    //   connected to it (the connection holds the user's log
    //   pointer).
    //--------------------------------------------------------
    private ImageAgentStore logStore(int session, String agentId) {
        ImageAgentStore store = readStore(session, agentId);
        // getLogPtrFirst gives LOG_DICTIONARY_ERROR for a token not connected to the gateway,
        // which turns into null here.
        return store == null || store.getLogPtrFirst(session) == CuiConstant.LOG_DICTIONARY_ERROR ? null : store;
    }

    //--------------------------------------------------------
    // One page of the event log (Vector of AgentEvent in log
    //   order): forward, the count rows after row 'from' (from
    //   the first row when -1); backward, the last count rows
    //   in front of row 'from' (the most recent when -1). The
    //   user's log pointer then holds the page's first and
    //   last row. Empty when no row lies that way, null when
    //   the gateway does not answer.
    //--------------------------------------------------------
    private Vector eventLogPage(int session, ImageAgentStore store, boolean forward, int from, int count) {
        // The user's pointer moves only when the page has rows, so an empty page leaves the user
        // where they were.
        EventLogMethods log = new EventLogMethods();
        Vector events = forward ? log.getEventsAfter(store.getCom(), from, count)
                                : log.getEventsBefore(store.getCom(), from, count);
        if (events != null && events.size() > 0) {
            // The pointer stores paIndex narrowed to int; e.g. a page of rows 11 to 20 sets first
            // 11 and last 20, so the next page asks after 20 and the previous one before 11.
            store.setLogPtrFirst(session, (int) ((AgentEvent) events.firstElement()).getPaIndex());
            store.setLogPtrLast(session, (int) ((AgentEvent) events.lastElement()).getPaIndex());
        }
        return events;
    }

    //--------------------------------------------------------
    // An FTP session with the gateway's FTP server (TCP 21
    //   of its address), logged on with the user id and
    //   password the client gave, binary and passive; null
    //   after reporting the failure.
    //--------------------------------------------------------
    private FTPClient ftpLogon(String hostname, String userid, String pw) {
        final String MNAME = "ftpLogon";
        FTPClient ftp = new FTPClient();
        // The timeout bounds the connect only, 30 s.
        ftp.setConnectTimeout(FTP_TIMEOUT);
        try {
            // connect without a port uses the FTP default, 21.
            ftp.connect(hostname);
            if (!ftp.login(userid, pw)) {
                error.errorReport(CuiConstant.FTP_ERROR, CNAME, MNAME, hostname + " user " + userid, "FTP logon refused: " + ftp.getReplyString());
                // A refused login still logs off and disconnects before null is returned.
                ftpLogoff(ftp);
                return null;
            }
            // Passive mode and binary type are set after login: the client opens the data
            // connections and images pass byte for byte.
            ftp.enterLocalPassiveMode();
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
        } catch (IOException e) {
            error.exceptionReport(e, CNAME, MNAME, hostname + " user " + userid, "FTP exception");
            ftpLogoff(ftp);
            return null;
        }
        return ftp;
    }

    private void ftpLogoff(FTPClient ftp) {
        // Errors on logout and on disconnect are each ignored, so both are tried and the caller
        // never sees an exception.
        if (ftp.isConnected()) {
            try {
                ftp.logout();
            } catch (IOException e) {
            }
            try {
                ftp.disconnect();
            } catch (IOException e) {
            }
        }
    }

    public int managerFtpUploadFirmware(int handle, final String hostname, final String get_pw, final String get_userid, final byte[] ImageData) throws RemoteException {
        final CuiUser user = getUser(handle);
        if (user == null) return CuiConstant.BADTOKEN;
        final ImageAgentStore store = getStore(hostname);
        if (store == null) return CuiConstant.AGENTUNKNOWN;
        // a refused logon is the caller's error; the upload goes on in its own thread, and
        //   code 71 with the uploader's token tells the uploader, and the others connected, when it is done
        final FTPClient ftp = ftpLogon(hostname, get_userid, get_pw);
        // Logon happens on the caller's thread, so a refused logon is returned at once and OK only
        // means the upload has started.
        if (ftp == null) return CuiConstant.FTP_ERROR;
        new Thread("FtpUploadFirmware " + hostname) {
            public void run() {
                final String MNAME = "managerFtpUploadFirmware";
                boolean done = false;
                try {
                    done = ftp.storeFile(FTP_FIRMWARE_FILE, new ByteArrayInputStream(ImageData));
                    if (!done) {
                        error.errorReport(CuiConstant.FTP_ERROR, CNAME, MNAME, hostname + " " + FTP_FIRMWARE_FILE, "FTP store failed: " + ftp.getReplyString());
                    }
                } catch (IOException e) {
                    error.exceptionReport(e, CNAME, MNAME, hostname + " " + FTP_FIRMWARE_FILE, "FTP exception");
                }
                // The connection is closed on every path; only a successful store goes on to
                // notify anyone.
                ftpLogoff(ftp);
                if (!done) return;
                error.message("Firmware upload to " + hostname + " done, " + ImageData.length + " bytes");
                // The uploader's token rides in every notice; the token list is read once the
                // upload is done, so users who connected meanwhile are told as well.
                String token = String.valueOf(user.getToken());
                String now = PathlightError.pathlightDateTimeStamp();
                new NotifyThread(user, hostname, NOTIFY_FW_UPLOAD_DONE, token, null, now, null, -1, 0).start();
                Vector tokens = store.getTokenList();
                for (int i = 0; i < tokens.size(); i++) {
                    // Tokens with no logged-on user are skipped, and so is the uploader, who was
                    // told first.
                    CuiUser other = (CuiUser) coinBox.get(tokens.elementAt(i));
                    if (other != null && other != user) {
                        new NotifyThread(other, hostname, NOTIFY_FW_UPLOAD_DONE, token, null, now, null, -1, 0).start();
                    }
                }
            }
        }.start();
        return CuiConstant.OK;
    }

    public byte[] managerFtpDownloadConfig(int handle, String hostname, String get_pw, String get_userid) throws RemoteException {
        final String MNAME = "managerFtpDownloadConfig";
        // Needs a known token and a gateway in the phone book, though FTP then connects straight
        // to hostname.
        if (readStore(handle, hostname) == null) return null;
        FTPClient ftp = ftpLogon(hostname, get_userid, get_pw);
        if (ftp == null) return null;
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        boolean done = false;
        try {
            done = ftp.retrieveFile(FTP_CONFIG_FILE, image);
            if (!done) {
                error.errorReport(CuiConstant.FTP_ERROR, CNAME, MNAME, hostname + " " + FTP_CONFIG_FILE, "FTP retrieve failed: " + ftp.getReplyString());
            }
        } catch (IOException e) {
            error.exceptionReport(e, CNAME, MNAME, hostname + " " + FTP_CONFIG_FILE, "FTP exception");
        }
        ftpLogoff(ftp);
        // Data from a failed transfer is dropped; null stands for any failure.
        return done ? image.toByteArray() : null;
    }

    // hostname is the name of the configuration file (BoxState_Handler)
    public byte[] managerLoadConfig(int handle, String hostname) throws RemoteException {
        if (getUser(handle) == null) return null;
        // Any known token may load; the handler reads the named file.
        return boxStateHandler.loadBoxState(hostname);
    }

    // agentName is the name of the configuration file (BoxState_Handler)
    public int managerSaveConfig(int session, String agentName, byte[] configData, boolean allowOverwrite) throws RemoteException {
        if (getUser(session) == null) return CuiConstant.BADTOKEN;
        // The handler decides about an existing file by allowOverwrite and returns its own code.
        return boxStateHandler.saveBoxState(agentName, configData, allowOverwrite);
    }

    public int managerDeleteConfig(int session, String configName, boolean force) throws RemoteException {
        if (getUser(session) == null) return CuiConstant.BADTOKEN;
        return boxStateHandler.deleteFile(configName, force);
    }

    public Vector managerListConfig(int session) throws RemoteException {
        if (getUser(session) == null) return null;
        // Any known token may list the saved files.
        return boxStateHandler.getFileList();
    }

    // Saved views belong to the session's user (the client passes
    //   that user's name as agentName).
    public int managerAddCfg(int session, String agentName, String cfgName, Vector cfg) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) return CuiConstant.BADTOKEN;
        // Views are filed under the name of the user the token belongs to, not agentName, and the
        // list is saved after each add.
        configHandler.addCfg(user.getName(), cfgName, cfg);
        configHandler.saveCfgList();
        return CuiConstant.OK;
    }

    public int managerDeleteCfg(int session, String agentName, String cfgName) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) return CuiConstant.BADTOKEN;
        // Config_Handler's UNKNOWN_USER (no view saved yet) and UNKNOWN_CFG: no such view
        if (configHandler.deleteCfg(user.getName(), cfgName) != Config_Handler.SUCCESS) return CuiConstant.UNKNOWNCFG;
        configHandler.saveCfgList();
        return CuiConstant.OK;
    }

    public Vector managerGetCfg(int session, String agentName, String cfgName) throws RemoteException {
        CuiUser user = getUser(session);
        // Looked up under the token's user, so each user sees only their own views.
        return user == null ? null : configHandler.getCfg(user.getName(), cfgName);
    }

    public Vector managerGetCfgNames(int session, String agentName) throws RemoteException {
        CuiUser user = getUser(session);
        return user == null ? null : configHandler.getCfgNames(user.getName());
    }

    // agentName is the directory path; one that does not exist yet is made
    public int managerSetConfigDirectory(int session, String agentName, boolean dirExists) throws RemoteException {
        if (getUser(session) == null) return CuiConstant.BADTOKEN;
        // The handler's second argument is true when the directory must be made.
        return boxStateHandler.setWorkingDirectory(agentName, !dirExists);
    }

    // Creates the device (its members are added with managerSrsMemberAdd);
    //   returns the new device's id, or the failure code (< 0).
    public int managerSrsCreate(int session, String agentId, SRS_DeviceElement newDevice) throws RemoteException {
        ImageAgentStore store = getStore(agentId);
        int rc = srsPrologue(session, store);
        if (rc != CuiConstant.OK) return rc;
        // a device id the gateway does not have yet, unless the client gave one
        int dev = newDevice.getDeDeviceID();
        if (dev <= 0) {
            dev = 1;
            Vector devices = store.getData().getSrsDeviceTable();
            for (int i = 0; devices != null && i < devices.size(); i++) {
                dev = Math.max(dev, ((SRS_DeviceElement) devices.elementAt(i)).getDeDeviceID() + 1);
            }
        }
        String at = "." + dev;
        // deAction 1 and the device's columns go in one set, deNumBlocks as Gauge32; srsSet then
        // refreshes the cache.
        rc = srsSet(session, agentId,
                new String[] { "deAction" + at, "deAssignedLun" + at, "deBlockSize" + at, "deNumBlocks" + at,
                               "deScsiFlags" + at, "dePrimary" + at },
                new Object[] { new Integer(1), new Integer(newDevice.getDeAssignedLun()), new Integer(newDevice.getDeBlockSize()),
                               new Long(newDevice.getDeNumBlocks()), new Integer(newDevice.getDeScsiFlags()),
                               new Integer(newDevice.getDePrimary()) });
        // Success returns the new id, which is positive, so callers tell it from a failure code.
        return rc == CuiConstant.OK ? dev : rc;
    }

    public int managerSrsMemberAdd(int session, String agentId, int deviceId, SRS_MemberElement newMember) throws RemoteException {
        String at = "." + deviceId + "." + newMember.getMeMemberID();
        // The member is added with meAction 7 and its columns in one set; a requested
        // synchronization (5 or 6) takes a second set of meAction, each set followed by a refresh.
        int rc = srsSet(session, agentId,
                new String[] { "meAction" + at, "meAssignedLun" + at, "meClass" + at, "meReadMode" + at, "meWriteMode" + at },
                new Object[] { new Integer(7), new Integer(newMember.getMeAssignedLun()), new Integer(newMember.getMeClass()),
                               new Integer(newMember.getMeReadMode()), new Integer(newMember.getMeWriteMode()) });
        // a member added with a synchronization (5 full, 6 quick) starts it
        if (rc == CuiConstant.OK && (newMember.getMeAction() == 5 || newMember.getMeAction() == 6)) {
            rc = srsSet(session, agentId, new String[] { "meAction" + at }, new Object[] { new Integer(newMember.getMeAction()) });
        }
        return rc;
    }

    public int managerSrsMemberChange(int session, String agentId, int deviceId, SRS_MemberElement member) throws RemoteException {
        String at = "." + deviceId + "." + member.getMeMemberID();
        // Changes the member's columns only; meAction is not sent.
        return srsSet(session, agentId,
                new String[] { "meAssignedLun" + at, "meClass" + at, "meReadMode" + at, "meWriteMode" + at },
                new Object[] { new Integer(member.getMeAssignedLun()), new Integer(member.getMeClass()),
                               new Integer(member.getMeReadMode()), new Integer(member.getMeWriteMode()) });
    }

    public int managerSrsMemberRemove(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        // The member actions differ only in the meAction value: 3 here, 2 for resume, 1 for
        // suspend, 4 for primary, 5 or 6 for synchronize, each through srsSet with its lock check
        // and refresh.
        return srsSet(session, agentId, new String[] { "meAction." + deviceId + "." + memberId }, new Object[] { new Integer(3) });
    }

    public int managerSrsMemberResume(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return srsSet(session, agentId, new String[] { "meAction." + deviceId + "." + memberId }, new Object[] { new Integer(2) });
    }

    public int managerSrsMemberSuspend(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return srsSet(session, agentId, new String[] { "meAction." + deviceId + "." + memberId }, new Object[] { new Integer(1) });
    }

    // syncType is the member action: 5 full, 6 from the member's sync point
    public int managerSrsMemberSynchronize(int session, String agentId, int deviceId, int memberId, int syncType) throws RemoteException {
        return srsSet(session, agentId, new String[] { "meAction." + deviceId + "." + memberId }, new Object[] { new Integer(syncType) });
    }

    public int managerSrsPrimarySet(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        return srsSet(session, agentId, new String[] { "meAction." + deviceId + "." + memberId }, new Object[] { new Integer(4) });
    }

    public int managerSrsRemove(int session, String agentId, int deviceId) throws RemoteException {
        // Removing a device is deAction 2 on the device's row.
        return srsSet(session, agentId, new String[] { "deAction." + deviceId }, new Object[] { new Integer(2) });
    }

    // read from the gateway: the client polls it while a member synchronizes
    public int managerGetSrsMemberState(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        int rc = check(session, agentId);
        if (rc != CuiConstant.OK) return rc;
        ImageAgentStore store = getStore(agentId);
        // The value is live but is stored into the cached member, so the member must be cached
        // already, else NO_SUCH_INSTANCE.
        SRS_MemberElement member = srsMember(store, deviceId, memberId);
        if (member == null) return CuiConstant.NO_SUCH_INSTANCE;
        String name = "meState." + deviceId + "." + memberId;
        try {
            // The Integer32 get is narrowed to int before it is cached and returned.
            member.setMeState((int) store.getCom().getInteger32(name));
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "managerGetSrsMemberState", agentId + " " + name, "SNMP get exception");
            return CuiConstant.GETFAILURE;
        }
        return member.getMeState();
    }

    // read from the gateway: the client polls it while a member synchronizes
    public long managerGetSrsSyncPoint(int session, String agentId, int deviceId, int memberId) throws RemoteException {
        int rc = check(session, agentId);
        // check's codes come back widened to long; the sync point is read like the member state.
        if (rc != CuiConstant.OK) return rc;
        ImageAgentStore store = getStore(agentId);
        SRS_MemberElement member = srsMember(store, deviceId, memberId);
        if (member == null) return CuiConstant.NO_SUCH_INSTANCE;
        String name = "meSyncPoint." + deviceId + "." + memberId;
        try {
            // A Gauge32 get, kept as a long in the cached member.
            member.setMeSyncPoint(store.getCom().getGauge32(name));
        } catch (Exception e) {
            error.exceptionReport(e, CNAME, "managerGetSrsSyncPoint", agentId + " " + name, "SNMP get exception");
            return CuiConstant.GETFAILURE;
        }
        return member.getMeSyncPoint();
    }

    public int managerClearEventLog(int session, String agentId) throws RemoteException {
        int rc = check(session, agentId);
        if (rc != CuiConstant.OK) return rc;
        ImageAgentStore store = getStore(agentId);
        // The gateway's log is cleared through EventLogMethods; its code decides whether the
        // pointers are reset.
        rc = new EventLogMethods().clearEventLog(store.getCom());
        if (rc == CuiConstant.OK) {
            // the connected users' log pointers point at no row now
            Vector tokens = store.getTokenList();
            for (int i = 0; i < tokens.size(); i++) {
                int token = ((Integer) tokens.elementAt(i)).intValue();
                // Every connected token's pointer goes back to -1, so its next page starts again
                // from the first or the most recent rows.
                store.setLogPtrFirst(token, -1);
                store.setLogPtrLast(token, -1);
            }
        }
        return rc;
    }

    // The event-log pages move the user's log pointer (ImageAgentStore); curHandle
    //   and reusable are not needed for that.
    // The first rows of the log.
    public Vector managerGetEventLog(int session, int curHandle, int numEvents, String agentId) throws RemoteException {
        ImageAgentStore store = logStore(session, agentId);
        // -1 asks eventLogPage for the first rows of the log.
        return store == null ? null : eventLogPage(session, store, true, -1, numEvents);
    }

    public Vector managerGetEventLogMostRecent(int session, int curHandle, int numEvents, String agentId) throws RemoteException {
        ImageAgentStore store = logStore(session, agentId);
        // -1 backward gives the most recent rows.
        return store == null ? null : eventLogPage(session, store, false, -1, numEvents);
    }

    // The rows from row atWhich on.
    public Vector managerGetEventLogAbsolute(int session, int curHandle, int numEvents, int atWhich, String agentId) throws RemoteException {
        ImageAgentStore store = logStore(session, agentId);
        // atWhich - 1 because a forward page starts after row 'from'; e.g. atWhich 50 asks after
        // row 49, so row 50 comes first.
        return store == null ? null : eventLogPage(session, store, true, atWhich - 1, numEvents);
    }

    // The rows after the user's last row (from the first row when not yet positioned).
    public Vector managerGetEventLogNext(int session, int curHandle, int numEvents, int reusable, String agentId) throws RemoteException {
        ImageAgentStore store = logStore(session, agentId);
        // Reads the last pointer; -1, not yet positioned or after a clear, starts from the first
        // row.
        return store == null ? null : eventLogPage(session, store, true, store.getLogPtrLast(session), numEvents);
    }

    // The rows in front of the user's first row (the most recent when not yet positioned).
    public Vector managerGetEventLogPrevious(int session, int curHandle, int numEvents, int reusable, String agentId) throws RemoteException {
        ImageAgentStore store = logStore(session, agentId);
        // Reads the first pointer; -1 gives the most recent rows.
        return store == null ? null : eventLogPage(session, store, false, store.getLogPtrFirst(session), numEvents);
    }

    // the gateway's SRS devices as physical devices (pdInterfaceType 8)
    public Vector managerGetSRS(int session, String agentName) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        // FormatChange turns the cached SRS devices into physical-device rows.
        return store == null ? null : new FormatChange().extractSrs(store);
    }

    public SRS_DeviceElement managerGetSRSDevice(int session, String agentName, int deviceID) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        return store == null ? null : store.getData().getSrsDeviceByDevId(deviceID);
    }

    public Vector managerGetSrsDeviceList(int session, String agentName) throws RemoteException {
        ImageAgentStore store = readStore(session, agentName);
        return store == null ? null : store.getData().getSrsDeviceTable();
    }

    // RESOURCE_PERMISSION_FULL_ACCESS (2) when the user holds the lock now,
    //   READ_ONLY (1) or NO_ACCESS (0) while another user keeps it
    public int managerLockSRS(int session, String hostname) throws RemoteException {
        CuiUser user = getUser(session);
        if (user == null) return CuiConstant.BADTOKEN;
        ImageAgentStore store = getStore(hostname);
        if (store == null) return CuiConstant.AGENTUNKNOWN;
        // Any known token may ask; the lock itself decides and returns the permission code.
        return store.getSrsResourceLock().request(user);
    }

    public int managerUnlockSRS(int session, String hostname) throws RemoteException {
        int rc = check(session, hostname);
        // After check, the lock's own unlock result is returned.
        return rc != CuiConstant.OK ? rc : getStore(hostname).getSrsResourceLock().unlock(session);
    }
}
