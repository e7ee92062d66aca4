/*
 * Runs the NetSessionManager server inside the test JVM and calls it over RMI as a client would,
 * with two GatewayStandIn gateways answering. start brings the gateways up and sets the server's
 * RMI and trap port ranges as system properties. It then starts the server, looks it up on port
 * 1200 and binds the exported Client under CLIENT_URL, so logons can name it as their callback.
 * Each test logs on for its own token, but the server, gateways and client are statics shared by
 * every test. A gateway setting one test changes, such as the communities, is therefore put back
 * before that test ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.rmi.Naming;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Server jobs as a client does them over RMI, against two gateway stand-ins. */
public class NetSessionManagerTest {

    static final String GW1 = "127.0.0.40";
    static final String GW2 = "127.0.0.41";
    static final String CLIENT_URL = "rmi://127.0.0.1:1200/SanmgrClient1";
    static GatewayStandIn gw1;
    static GatewayStandIn gw2;
    static RemoteNetSessionManagerIf server;
    static final Client client = new Client();

    /** The client's notification interface; keeps the codes it is sent (not the 4000 pings). */
    static class Client implements SanmgrNotifyIf {
        /**
         * Unbounded queue, so the server's RMI threads can add codes without blocking while a test
         * polls it with a timeout.
         */
        final LinkedBlockingQueue<Integer> codes = new LinkedBlockingQueue<Integer>();

        public boolean sanmgrNotify(String ip, int code, String m1, String m2, String m3, Vector v) {
            // Code 4000 is dropped so the poll loop in rebootBringsRestartNotification only sees
            // other codes; every call returns true, dropped or kept.
            if (code != 4000) codes.add(code);
            return true;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        gw1 = new GatewayStandIn(GW1, "public", "private", "127.0.0.1:16300");
        gw2 = new GatewayStandIn(GW2, "public", "private", "127.0.0.1:16300");
        gw1.start();
        gw2.start();
        // These are set before main is called so the server started below sees them; the lookup at
        // port 1200 depends on rmiFirstPort being 1200.
        System.setProperty("sanmgr.rmiFirstPort", "1200");
        System.setProperty("sanmgr.rmiLastPort", "1209");
        System.setProperty("sanmgr.trapFirstPort", "16300");
        System.setProperty("sanmgr.trapLastPort", "16309");
        // The piped writer is connected but never written, so a read on System.in blocks instead
        // of reaching end of stream.
        System.setIn(new PipedInputStream(new PipedOutputStream())); // the console waits, no input
        NetSessionManager.main(new String[0]);
        server = (RemoteNetSessionManagerIf) Naming.lookup("rmi://127.0.0.1:1200/NetSessionManager");
        // Exported on an anonymous port (0) and bound under CLIENT_URL; managerLogon is given this
        // URL, and an unbound URL yields NAMINGLOOKUPERROR in the first test.
        Naming.rebind(CLIENT_URL, UnicastRemoteObject.exportObject(client, 0));
    }

    @AfterClass
    public static void stop() throws Exception {
        // Passing true unexports the client even while calls to it are still pending.
        UnicastRemoteObject.unexportObject(client, true);
        gw1.stop();
        gw2.stop();
    }

    /**
     * Any token above zero is taken as a successful logon.
     */
    static int logon() throws Exception {
        int token = server.managerLogon("Sanadmin", "Sanadmin", CLIENT_URL);
        assertTrue("token " + token, token > 0);
        return token;
    }

    @Test
    public void logonRefusesWrongPasswordAndLogoffEndsSession() throws Exception {
        // The wrong password is tried first and then an unbound client URL, so each failure code
        // is tied to a single cause.
        assertEquals(CuiConstant.LOGONFAILURE, server.managerLogon("Sanadmin", "wrong", CLIENT_URL));
        assertEquals(CuiConstant.NAMINGLOOKUPERROR, server.managerLogon("Sanadmin", "Sanadmin",
                "rmi://127.0.0.1:1200/NoSuchClient"));
        int token = logon();
        assertEquals(CuiConstant.OK, server.managerLogoff(token, "Sanadmin"));
        // After logoff the old token gets BADTOKEN, even for a call that would otherwise succeed.
        assertEquals(CuiConstant.BADTOKEN, server.managerConnect(token, GW1));
    }

    @Test
    public void connectBothGatewaysAndReadScalars() throws Exception {
        int token = logon();
        assertTrue(server.managerAddAgent(token, GW1));
        assertTrue(server.managerAddAgent(token, GW2));
        assertEquals(CuiConstant.OK, server.managerConnect(token, GW1));
        assertEquals(CuiConstant.OK, server.managerConnect(token, GW2));
        assertTrue(server.managerListAgents(token).contains(GW2));
        AgentScalars scalars = server.managerGetScalars(token, GW2);
        assertEquals(gw2.getValue("paNodeName.0"), scalars.getPaNodeName());
        assertEquals(gw2.getValue("paHealthCheckInterval.0"), String.valueOf(scalars.getPaHealthCheckInterval()));
        assertEquals(16300, scalars.getUdpPort());
        assertEquals(1, server.managerGetLEDs(token, GW2)[0]); // LEDReady lit
        assertEquals(CuiConstant.STATE_UP, server.managerGetStatus(token, GW2));
    }

    @Test
    public void scalarSetsReachTheGateway() throws Exception {
        int token = logon();
        assertEquals(CuiConstant.OK, server.managerConnect(token, GW1));
        // Each set is checked on the gateway's own value, not only by its OK code; TRUEVALUE reads
        // back as "1".
        assertEquals(CuiConstant.OK, server.managerSetPaIdentify(token, GW1, ImageAgentCom.TRUEVALUE));
        assertEquals("1", gw1.getValue("paIdentify.0"));
        assertEquals(CuiConstant.OK, server.managerSetPaHealthCheckInterval(token, GW1, 42));
        assertEquals("42", gw1.getValue("paHealthCheckInterval.0"));
        assertEquals(42, server.managerGetScalars(token, GW1).getPaHealthCheckInterval());
        // the gateway refuses every licence key; an unknown gateway is not in the phone book
        assertEquals(CuiConstant.SETFAILURE, server.managerSetPaLicenseKey(token, GW1, "refused"));
        assertEquals(CuiConstant.AGENTUNKNOWN, server.managerSetPaIdentify(token, "127.0.0.49", ImageAgentCom.TRUEVALUE));
        // the community strings set are those read back
        assertEquals(CuiConstant.OK, server.managerSetCommunities(token, GW1, "public", "other"));
        // Element 1 of the returned vector is the second community string passed in.
        assertEquals("other", server.managerGetCommunities(token).elementAt(1));
        // Puts back "private" so later tests against GW1 see the communities set in start.
        assertEquals(CuiConstant.OK, server.managerSetCommunities(token, GW1, "public", "private"));
    }

    @Test
    public void rebootBringsRestartNotification() throws Exception {
        int token = logon();
        assertEquals(CuiConstant.OK, server.managerConnect(token, GW2));
        // Cleared after the connect, so only codes sent from the reboot onward are seen.
        client.codes.clear();
        assertEquals(CuiConstant.OK, server.managerReboot(token, GW2));
        // Read straight after managerReboot returns, the status is already STATE_BOOT.
        assertEquals(CuiConstant.STATE_BOOT, server.managerGetStatus(token, GW2));
        Integer code;
        do {
            // Each poll waits up to 20 seconds and other codes are skipped; a null from a timeout
            // ends the loop, so the assertion fails instead of hanging.
            code = client.codes.poll(20, TimeUnit.SECONDS);
        } while (code != null && code.intValue() != 70);
        assertEquals(Integer.valueOf(70), code);
        // Once code 70 has arrived, the status is back to STATE_UP.
        assertEquals(CuiConstant.STATE_UP, server.managerGetStatus(token, GW2));
    }
}
