import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpSession;

/**
 * The SNMP library (sunw.admin.snmp) against the gateway stand-in on loopback. Timeouts, GETNEXT
 * walks and traps are exercised where the program joins them (AgentSnmpTableTest,
 * NetSessionManagerTest).
 */
public class SnmpLibraryTest {

    static final String AGENT = "127.0.0.10";
    static GatewayStandIn gateway;
    static SnmpSession session;

    @BeforeClass
    public static void start() throws Exception {
        gateway = new GatewayStandIn(AGENT, "public", "private", null);
        gateway.start();
        SnmpMain.initializeSNMP();
        session = new SnmpSession("SnmpLibraryTest");
        PathlightError err = new PathlightError();
        NetSessionUtil.setErrorHandler(err);
        NetSessionUtil.setSession(session);
        ImageAgentCom.setErrorHandler(err);
        ImageAgentCom.setSession(session);
    }

    @AfterClass
    public static void stop() {
        // session stays null if start failed before creating it.
        if (session != null)
            session.destroySession();
        gateway.stop();
    }

    @Test
    public void sysDescr() throws Exception {
        assertNotNull(gateway.getValue("sysDescr.0"));
        assertEquals(gateway.getValue("sysDescr.0"),
                     new NetSessionUtil().getSysDescr(AGENT, "public", "private", 5000));
    }

    /** Get, a Set that the next Get reads (an unsigned value with its top byte 0xFF), an absent instance. */
    @Test
    public void getAndSetThroughImageAgentCom() throws Exception {
        ImageAgentCom gw = new ImageAgentCom(AGENT, "public", "private");
        assertEquals(gateway.getValue("paHealthCheckInterval.0"),
                     String.valueOf(gw.getGauge32("paHealthCheckInterval.0")));
        assertTrue(gw.setGauge32("paHealthCheckInterval.0", 0xFFFFFF00L));
        assertEquals(0xFFFFFF00L, gw.getGauge32("paHealthCheckInterval.0"));
        assertEquals("4294967040", gateway.getValue("paHealthCheckInterval.0"));
        try {
            gw.getInteger32("paIdentify.7");
            fail("absent instance read as a value");
        } catch (sunw.admin.snmp.SnmpException expected) {
        }
    }
}
