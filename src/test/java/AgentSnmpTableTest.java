import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpSession;

/** Reading one gateway: refresh into ImageAgentData, the event log walk, a dead gateway. */
public class AgentSnmpTableTest {

    private static final String IP = "127.0.0.30";
    private static final String DEAD_IP = "127.0.0.31";
    private static GatewayStandIn gateway;

    @BeforeClass
    public static void setUp() throws Exception {
        // The server's order: error handler, setErrorHandler calls, SNMP stack, one session.
        PathlightError pe = new PathlightError();
        BasicDictionary.setErrorHandler(pe);
        FormatChange.setErrorHandler(pe);
        ImageAgentCom.setErrorHandler(pe);
        ImageAgentStore.setErrorHandler(pe);
        NetSessionUtil.setErrorHandler(pe);
        EventLogMethods.setErrorHandler(pe);
        AgentSnmpTable.setErrorHandler(pe);
        SnmpMain.initializeSNMP();
        SnmpSession session = new SnmpSession("AgentSnmpTableTest");
        ImageAgentCom.setSession(session);
        NetSessionUtil.setSession(session);
        gateway = new GatewayStandIn(IP, "public", "private", null);
        gateway.start();
    }

    @AfterClass
    public static void tearDown() {
        gateway.stop();
    }

    private static long num(String mibName) {
        return Long.parseLong(gateway.getValue(mibName));
    }

    @Test
    public void refreshReadsTheGatewayAndItsEventLog() throws Exception {
        ImageAgentStore store = new ImageAgentStore(IP, "public", "private");
        // refresh returns 0 on success; the dead-gateway test shows CuiConstant.SNMPTIMEOUT when
        // the gateway does not answer.
        assertEquals(0, store.refresh());
        ImageAgentData data = store.getData();
        FormatChange fc = new FormatChange();

        AgentScalars sc = data.getScalars();
        assertEquals(gateway.getValue("paGatewayFWRev.0"), sc.getPaGatewayFWRev());
        assertEquals(num("paProductType.0"), sc.getPaProductType());
        assertEquals(num("paLogSize.0"), sc.getPaLogSize());
        assertEquals(num("paItlEnabled.0") == 1, sc.getPaItlEnabled());

        // Controllers in pcIndex order 1..n; every channel kind extracts.
        Vector pcs = data.getControllers();
        assertTrue(pcs.size() >= 3);
        // Element i must carry pcIndex i+1. For example, the third element must have pcIndex 3, so
        // the list must be sorted with no gaps.
        for (int i = 0; i < pcs.size(); i++)
            assertEquals(i + 1, ((ControllerDevice) pcs.elementAt(i)).getPcIndex());
        assertEquals(24, store.getPcWidth());      // the MIB's pc* columns
        assertEquals(1, store.getPcFirstRow());
        assertEquals(7, store.getLogWidth());
        Vector scsi = fc.extractScsi(store);
        Vector fibre = fc.extractFibre(store);
        Vector ssa = fc.extractSsa(store);
        assertEquals(1, scsi.size());
        assertEquals(1, fibre.size());
        assertEquals(1, ssa.size());

        // SCSI and FC pending objects carry the current values and no change.
        ScsiDevice sd = (ScsiDevice) data.getScsi().elementAt(0);
        int ch = sd.getScsiIndex();
        assertEquals(num("scsiHostId." + ch), sd.getScsiHostId());
        assertEquals(sd.getScsiHostId(), sd.getChangesPending().getScsiHostID());
        // A freshly built pending object mirrors the current values, so it reports no change until
        // something is set on it.
        assertFalse(sd.getChangesPending().anyChangesPending());
        FibreChannelDevice fd = (FibreChannelDevice) data.getFibreChannel().elementAt(0);
        assertEquals(gateway.getValue("fcWWID." + fd.getFcIndex()), fd.getFcWWID());
        assertEquals(fd.getLoopID(), fd.getChangesPending().getFcLoopID());
        assertFalse(fd.getChangesPending().anyChangesPending());

        Vector hosts = fc.extractHosts(store);
        assertTrue(hosts.size() > 0);
        PathlightHost h = (PathlightHost) hosts.elementAt(0);
        assertEquals(gateway.getValue("hostName." + h.getHostIndex()), h.getHostName());

        Vector srs = fc.extractSrs(store);
        assertNotNull(srs);
        Vector devices = data.getSrsDeviceTable();
        assertEquals(1, devices.size());
        assertEquals(2, ((SRS_DeviceElement) devices.elementAt(0)).getDeMembers().size());
        assertTrue(data.getDeviceMap().size() > 0);
        int maps = 0;
        // Adds up the host-map row counts over channels 1 to SCSIMAP_MAX_CHANS inclusive. Only one
        // channel needs rows for this to pass.
        for (int c = 1; c <= ImageAgentData.SCSIMAP_MAX_CHANS; c++) maps += data.getScsiHostMap(c).size();
        assertTrue(maps > 0);

        // The event log: all rows in order, paging on from a row, the most recent ones.
        EventLogMethods log = new EventLogMethods();
        // -1 starts before the first row and 1000 caps the count, so "all" holds the whole log as
        // long as it has fewer than 1000 rows.
        Vector all = log.getEventsAfter(store.getCom(), -1, 1000);
        assertTrue(all.size() >= 3);
        assertEquals(store.getLogFirstRow(), ((AgentEvent) all.elementAt(0)).getPaIndex());
        for (int i = 0; i < all.size(); i++) {
            AgentEvent ev = (AgentEvent) all.elementAt(i);
            // paIndex must rise strictly from row to row.
            if (i > 0) assertTrue(ev.getPaIndex() > ((AgentEvent) all.elementAt(i - 1)).getPaIndex());
            assertEquals(num("paEventCode." + ev.getPaIndex()), ev.getPaEventCode());
            assertEquals(gateway.getValue("paEventVars." + ev.getPaIndex()), ev.getPaEventVars());
        }
        int firstIdx = (int) ((AgentEvent) all.elementAt(0)).getPaIndex();
        // Paging forward from the first row with a limit of 1 gives the second row, so the start
        // row itself is not returned.
        Vector next = log.getEventsAfter(store.getCom(), firstIdx, 1);
        assertEquals(((AgentEvent) all.elementAt(1)).getPaIndex(), ((AgentEvent) next.elementAt(0)).getPaIndex());
        // From -1, getEventsBefore takes the newest rows but returns them oldest first, so element
        // 1 of two is the last log row.
        Vector recent = log.getEventsBefore(store.getCom(), -1, 2);
        assertEquals(2, recent.size());
        assertEquals(((AgentEvent) all.lastElement()).getPaIndex(), ((AgentEvent) recent.elementAt(1)).getPaIndex());
        int lastIdx = (int) ((AgentEvent) all.lastElement()).getPaIndex();
        // Paging back from the last row with a limit of 1 gives the second-to-last row; the start
        // row is not returned.
        Vector before = log.getEventsBefore(store.getCom(), lastIdx, 1);
        assertEquals(((AgentEvent) all.elementAt(all.size() - 2)).getPaIndex(),
                     ((AgentEvent) before.elementAt(0)).getPaIndex());
    }

    @Test
    public void deadGatewayGivesTimeoutAndFailsPing() throws Exception {
        GatewayStandIn dead = new GatewayStandIn(DEAD_IP, "public", "private", null);
        dead.start();
        NetSessionUtil nsu = new NetSessionUtil();
        assertTrue(nsu.snmpPing(DEAD_IP, "public", "private", 10000));
        // The store is built while the gateway is alive. Stopping the gateway before refresh makes
        // the read run against a peer that no longer answers.
        ImageAgentStore store = new ImageAgentStore(DEAD_IP, "public", "private");
        dead.stop();
        // The library gives up (and ends the request as timed out) before these waits run out.
        assertFalse(nsu.snmpPing(DEAD_IP, "public", "private", 10000));
        assertEquals(CuiConstant.SNMPTIMEOUT, store.refresh());
        // After a failed refresh the controller list stays empty.
        assertTrue(store.getData().getControllers().isEmpty());
    }
}
