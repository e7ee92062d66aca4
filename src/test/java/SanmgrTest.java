import static org.junit.Assert.*;

import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** The client as main starts it, with a server process and two gateway stand-ins. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrTest extends SanmgrDriver {
    static final String GW1 = "127.0.0.60", GW2 = "127.0.0.61", NONE = "127.0.0.69";

    @BeforeClass
    public static void start() throws Exception {
        gateway(GW1, 16320);
        gateway(GW2, 16320);
        startServer(1220, 16320);
    }

    // a wrong password brings its message, the right one the windows
    @Test
    public void t1_logon() throws Exception {
        new Thread(() -> Sanmgr.main(new String[0])).start();
        logon((dlg_Logon) waitWindow(dlg_Logon.class, null), "Sanadmin", "wrong");
        ok(waitWindow(dlg_AttentionUser.class, "Invalid user name or password"));
        logon((dlg_Logon) waitWindow(dlg_Logon.class, null), "Sanadmin", "Sanadmin");
        sm = (Sanmgr) waitWindow(Sanmgr.class, null);
        assertTrue(Sanmgr.cuiToken > 0);
        waitFor(() -> sm.trapFrame.isShowing());
    }

    // both gateways by address with channels and devices; data panel and LEDs
    @Test
    public void t2_addGateways() throws Exception {
        addGateway(GW1);
        DefaultMutableTreeNode an = addGateway(GW2);
        assertTrue(an.getChildCount() >= 3);
        assertTrue(an.getChildAt(0).getChildCount() > 0);
        assertEquals("GW0000001", sm.displayData.sn_gateway.getText());
        waitFor(() -> sm.agentLEDs != null && sm.agentLEDs[0] == 1);  // Ready
        // malformed addresses (one with an empty part), a gateway that does not answer: each its message
        menu("Add Gateway...");
        dlg_EnterAddress d = (dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, null);
        enter(d, "127.0.0.300");
        ok(waitWindow(dlg_AttentionUser.class, "Invalid IP entered."));
        enter(d, "127..0.1");
        ok(waitWindow(dlg_AttentionUser.class, "Invalid IP entered."));
        enter(d, NONE);
        ok(waitWindow(dlg_AttentionUser.class, "Unable to add gateway '" + NONE + "'"));
        assertNull(agent(NONE));
    }

    // the event log view lists the stand-in's events
    @Test
    public void t3_eventLog() throws Exception {
        select(GW1);
        menu("Event Log...");
        JDialog d = (JDialog) waitWindow(JDialog.class, "Event Log - ");
        symantec.itools.awt.MultiList ml = find(d, symantec.itools.awt.MultiList.class);
        java.lang.reflect.Field rows = ml.getClass().getDeclaredField("rows");
        rows.setAccessible(true);
        assertTrue(((java.util.Vector) rows.get(ml)).size() >= 3);
        SwingUtilities.invokeLater(d::dispose);
    }

    // a reboot brings the restart trap into the trap window, then the gateway is read again
    @Test
    public void t4_restart() throws Exception {
        select(GW1);
        menu("Restart");
        ok(waitWindow(dlg_AttentionUser.class, "Do you want to restart"));
        JTable traps = find(sm.trapFrame.getContentPane(), JTable.class);
        waitFor(() -> java.util.stream.IntStream.range(0, traps.getRowCount()).anyMatch(r ->
                (traps.getValueAt(r, 0) + " " + traps.getValueAt(r, 3)).matches(" ?" + GW1 + ".*Restart Complete")));
        waitFor(() -> ((NodeData) waitAgent(GW1).getUserObject()).getFuncStatus() == NodeData.GATEWAY_UP);
    }

    // disconnect a gateway; a discovery finds it again and adds the one picked
    @Test
    public void t5_disconnectAndDiscover() throws Exception {
        select(GW2);
        menu("Disconnect");
        ok(waitWindow(dlg_AttentionUser.class, "Do you want to disconnect"));
        waitFor(() -> agent(GW2) == null);
        assertNull(sm.currentAgent);                    // the removed node is not current again
        menu("Discover Gateways...");
        dlg_DiscoverNet d = (dlg_DiscoverNet) waitWindow(dlg_DiscoverNet.class, null);
        d.txtfld_IP.setText(GW1);
        d.txtfld_Mask.setText("255.255.255.252");
        d.txtfld_Timeout.setText("");
        release(d.but_OK, 1, 1);
        ok(waitWindow(dlg_AttentionUser.class, "Invalid Timeout entered."));
        d.txtfld_Timeout.setText("500");
        release(d.but_OK, 1, 1);
        ok(waitWindow(dlg_AttentionUser.class, "Do you want to start it?"));
        dlg_EnterAddress e = (dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, "found");
        ((JTextField) e.cb_Address.getEditor().getEditorComponent()).setText(GW2);  // typed, not picked
        click(e.but_OK);
        waitAgent(GW2);
    }

    // heartbeat failure and revival as the server notifies them (200, 203)
    @Test
    public void t6_heartbeat() throws Exception {
        notifyClient(GW2, 200);
        waitFor(() -> sm.deadAgents.contains(GW2));
        notifyClient(GW2, 203);
        ok(waitWindow(dlg_AttentionUser.class, "has been restored"));
        waitFor(() -> !sm.deadAgents.contains(GW2));
    }

    // quit logs off
    @Test
    public void t7_quit() throws Exception {
        int token = Sanmgr.cuiToken;
        menu("Quit");
        click(((QuitDialog) waitWindow(QuitDialog.class, null)).yesButton);
        waitFor(() -> !sm.isDisplayable());
        assertEquals(CuiConstant.BADTOKEN, sm.nsm.managerConnect(token, GW1));
    }

    // ---- driving the windows
    static DefaultMutableTreeNode addGateway(String ip) throws Exception {
        menu("Add Gateway...");
        enter((dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, null), ip);
        return waitAgent(ip);
    }

    static void enter(dlg_EnterAddress d, String ip) {
        d.txtfld_Address.setText(ip);
        click(d.but_OK);
    }

    static void notifyClient(String ip, int code) {      // as the server does, on another thread
        new Thread(() -> { try { sm.trap.sanmgrNotify(ip, code, "", "", "now", null); } catch (Exception e) { } }).start();
    }
}
