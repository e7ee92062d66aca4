import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import sunw.admin.snmp.SnmpHandlerIf;
import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpParameters;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpTrapAgent;
import sunw.admin.snmp.SnmpTrapPDU;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

/** The SNMP library (sunw.admin.snmp) against the gateway stand-in on loopback. */
public class SnmpLibraryTest {

    static final String AGENT = "127.0.0.10";
    static final String SILENT = "127.0.0.11";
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
        if (session != null)
            session.destroySession();
        gateway.stop();
    }

    static SnmpPeer peer(String addr) throws Exception {
        SnmpPeer p = new SnmpPeer(InetAddress.getByName(addr));
        p.setSnmpParam(new SnmpParameters("public", "private"));
        return p;
    }

    @Test
    public void sysDescr() throws Exception {
        assertNotNull(gateway.getValue("sysDescr.0"));
        assertEquals(gateway.getValue("sysDescr.0"),
                     new NetSessionUtil().getSysDescr(AGENT, "public", "private", 5000));
    }

    /** Get, a Set that the next Get reads, an unsigned value with its top byte 0xFF, an absent instance, a refused Set. */
    @Test
    public void getAndSetThroughImageAgentCom() throws Exception {
        ImageAgentCom gw = new ImageAgentCom(AGENT, "public", "private");
        assertEquals(gateway.getValue("paHealthCheckInterval.0"),
                     String.valueOf(gw.getGauge32("paHealthCheckInterval.0")));
        assertTrue(gw.setGauge32("paHealthCheckInterval.0", 0xFFFFFF00L));
        assertEquals(0xFFFFFF00L, gw.getGauge32("paHealthCheckInterval.0"));
        assertEquals("4294967040", gateway.getValue("paHealthCheckInterval.0"));

        assertTrue(gw.setInteger("paIdentify.0", 1));
        assertEquals(1, gw.getInteger32("paIdentify.0"));
        assertEquals("1", gateway.getValue("paIdentify.0"));

        try {
            gw.getInteger32("paIdentify.7");
            fail("absent instance read as a value");
        } catch (sunw.admin.snmp.SnmpException expected) {
        }
        assertEquals(false, gw.setString("paLicenseKey.0", "0000"));
    }

    @Test
    public void walkTableColumn() throws Exception {
        final LinkedBlockingQueue<Object> rows = new LinkedBlockingQueue<Object>();
        SnmpHandlerIf h = new SnmpHandlerIf() {
            public void processSnmpPollData(SnmpRequest r, int st, int idx, SnmpVarbindList vbl) {
                rows.add(st == 0 ? (Object) vbl.getSnmpVarAt(0) : Integer.valueOf(st));
            }
            public void processSnmpPollTimeout(SnmpRequest r) { rows.add("timeout"); }
            public void processSnmpInternalError(SnmpRequest r, String msg) { rows.add(msg); }
        };
        SnmpOid column = new SnmpOid("pdStatus");
        SnmpVarbindList start = new SnmpVarbindList();
        start.addVariable(new SnmpVar("pdStatus"));
        session.snmpWalkUntil(peer(AGENT), h, start, column);

        int n = 0;
        for (Object row; !((row = rows.poll(10, TimeUnit.SECONDS)) instanceof Integer); n++) {
            assertTrue("walk ended with " + row, row instanceof SnmpVar);
            SnmpVar v = (SnmpVar) row;
            String index = v.getOid().toString().substring(column.toString().length());
            assertEquals(gateway.getValue("pdStatus" + index), v.getStringValue());
        }
        assertTrue(n > 0);
    }

    @Test
    public void silentAgentTimesOut() throws Exception {
        SnmpVarbindList l = new SnmpVarbindList();
        l.addVariable(new SnmpVar("sysDescr.0"));
        SnmpRequest rq = session.snmpGet(peer(SILENT), null, l);
        assertTrue(rq.waitForCompletion(ImageAgentCom.getSnmpWaitTime()));
        assertEquals(224, rq.getErrorStatus());
    }

    @Test
    public void v1TrapReachesHandler() throws Exception {
        DatagramSocket probe = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        int port = probe.getLocalPort();
        probe.close();
        SnmpTrapAgent agent = new SnmpTrapAgent(port);
        Thread t = new Thread(agent);
        t.setDaemon(true);
        t.start();
        final LinkedBlockingQueue<SnmpTrapPDU> traps = new LinkedBlockingQueue<SnmpTrapPDU>();
        agent.addTrapReceiver("test", traps::add);

        PDUv1 pdu = new PDUv1();
        pdu.setType(PDU.V1TRAP);
        pdu.setEnterprise(new OID("1.3.6.1.4.1.2935"));
        pdu.setAgentAddress(new IpAddress(AGENT));
        pdu.setGenericTrap(6);
        pdu.setSpecificTrap(70);
        pdu.setTimestamp(366100);
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.2935.9.1"), new Integer32(70)));
        pdu.add(new VariableBinding(new OID("1.3.6.1.4.1.2935.9.2"), new OctetString("GW-1")));
        CommunityTarget<UdpAddress> target =
            new CommunityTarget<UdpAddress>(new UdpAddress("127.0.0.1/" + port), new OctetString("private"));
        target.setVersion(SnmpConstants.version1);
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/0")));
        try {
            snmp.send(pdu, target);
        } finally {
            snmp.close();
        }

        SnmpTrapPDU trap = traps.poll(5, TimeUnit.SECONDS);
        assertNotNull(trap);
        assertEquals("private", trap.getCommunity());
        assertTrue(trap.getEnterpriseOid().isASubset(new SnmpOid(".1.3.6.1.4.1.2935")));
        assertEquals(AGENT, trap.getAgentAddress().toString());
        assertEquals(6, trap.getGenericTrap());
        assertEquals(70, trap.getSpecificTrap());
        assertEquals("1:1:1", trap.getTimeStamp().toString());
        assertEquals(70, trap.getVarBindlist().getSnmpVarAt(0).getIntegerValue());
        assertEquals("GW-1", trap.getVarBindlist().getSnmpVarAt(1).getStringValue());
    }
}
