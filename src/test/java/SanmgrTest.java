import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;
import java.io.File;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** The client as main starts it, with a server process and two gateway stand-ins. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrTest {
    static final String GW1 = "127.0.0.60", GW2 = "127.0.0.61", NONE = "127.0.0.69";
    static GatewayStandIn g1, g2;
    static Process server;
    static Sanmgr sm;

    @BeforeClass
    public static void start() throws Exception {
        (g1 = new GatewayStandIn(GW1, null, null, "127.0.0.1:16320")).start();
        (g2 = new GatewayStandIn(GW2, null, null, "127.0.0.1:16320")).start();
        server = new ProcessBuilder("java", "-Dsanmgr.rmiFirstPort=1220", "-Dsanmgr.rmiLastPort=1229",
                "-Dsanmgr.trapFirstPort=16320", "-Dsanmgr.trapLastPort=16329", "-cp",
                System.getProperty("java.class.path"), "NetSessionManager")
                .directory(java.nio.file.Files.createTempDirectory("sanmgr-server").toFile())
                .redirectOutput(new File("target/SanmgrTest-server.log").getAbsoluteFile())
                .redirectErrorStream(true).start();
        System.setProperty("sanmgr.rmiFirstPort", "1220");
        System.setProperty("sanmgr.rmiLastPort", "1229");
        waitFor(() -> new Sanmgr().findServer());
    }

    @AfterClass
    public static void stop() {
        server.destroy();
        g1.stop();
        g2.stop();
    }

    // J1, J2, J35: a wrong password brings its message, the right one the windows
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

    // J6, J36: both gateways by address with channels and devices; data panel and LEDs
    @Test
    public void t2_addGateways() throws Exception {
        addGateway(GW1);
        DefaultMutableTreeNode an = addGateway(GW2);
        assertTrue(an.getChildCount() >= 3);
        assertTrue(an.getChildAt(0).getChildCount() > 0);
        assertEquals("GW0000001", sm.displayData.sn_gateway.getText());
        waitFor(() -> sm.agentLEDs != null && sm.agentLEDs[0] == 1);  // Ready
        // a malformed address, a gateway that does not answer: each its message
        menu("Add Gateway...");
        dlg_EnterAddress d = (dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, null);
        enter(d, "127.0.0.300");
        ok(waitWindow(dlg_AttentionUser.class, "Invalid IP entered."));
        enter(d, NONE);
        ok(waitWindow(dlg_AttentionUser.class, "Unable to add gateway '" + NONE + "'"));
        assertNull(agent(NONE));
    }

    // J34: the event log view lists the stand-in's events
    @Test
    public void t3_eventLog() throws Exception {
        select(waitAgent(GW1));
        menu("Event Log...");
        JDialog d = (JDialog) waitWindow(JDialog.class, "Event Log - ");
        symantec.itools.awt.MultiList ml = find(d, symantec.itools.awt.MultiList.class);
        java.lang.reflect.Field rows = ml.getClass().getDeclaredField("rows");
        rows.setAccessible(true);
        assertTrue(((java.util.Vector) rows.get(ml)).size() >= 3);
        SwingUtilities.invokeLater(d::dispose);
    }

    // J8, J35: a reboot brings the restart trap into the trap window, then the gateway is read again
    @Test
    public void t4_restart() throws Exception {
        select(waitAgent(GW1));
        menu("Restart");
        ok(waitWindow(dlg_AttentionUser.class, "Do you want to restart"));
        JTable traps = find(sm.trapFrame.getContentPane(), JTable.class);
        waitFor(() -> java.util.stream.IntStream.range(0, traps.getRowCount()).anyMatch(r ->
                (traps.getValueAt(r, 0) + " " + traps.getValueAt(r, 3)).matches(" ?" + GW1 + ".*Restart Complete")));
        waitFor(() -> ((NodeData) waitAgent(GW1).getUserObject()).getFuncStatus() == NodeData.GATEWAY_UP);
    }

    // J8, J7: disconnect a gateway; a discovery finds it again and adds the one picked
    @Test
    public void t5_disconnectAndDiscover() throws Exception {
        select(waitAgent(GW2));
        menu("Disconnect");
        ok(waitWindow(dlg_AttentionUser.class, "Do you want to disconnect"));
        waitFor(() -> agent(GW2) == null);
        menu("Discover Gateways...");
        dlg_DiscoverNet d = (dlg_DiscoverNet) waitWindow(dlg_DiscoverNet.class, null);
        d.txtfld_IP.setText(GW1);
        d.txtfld_Mask.setText("255.255.255.252");
        d.txtfld_Timeout.setText("500");
        release(d.but_OK);
        ok(waitWindow(dlg_AttentionUser.class, "Do you want to start it?"));
        dlg_EnterAddress e = (dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, "found");
        e.cb_Address.setSelectedItem(GW2);
        click(e.but_OK);
        waitAgent(GW2);
    }

    // J8: heartbeat failure and revival as the server notifies them (200, 203)
    @Test
    public void t6_heartbeat() throws Exception {
        notifyClient(GW2, 200);
        waitFor(() -> sm.deadAgents.contains(GW2));
        notifyClient(GW2, 203);
        ok(waitWindow(dlg_AttentionUser.class, "has been restored"));
        waitFor(() -> !sm.deadAgents.contains(GW2));
    }

    // J3: quit logs off
    @Test
    public void t7_quit() throws Exception {
        int token = Sanmgr.cuiToken;
        menu("Quit");
        click(((QuitDialog) waitWindow(QuitDialog.class, null)).yesButton);
        waitFor(() -> !sm.isDisplayable());
        assertEquals(CuiConstant.BADTOKEN, sm.nsm.managerConnect(token, GW1));
    }

    // ---- driving the windows (the other client tests use these too)
    static DefaultMutableTreeNode addGateway(String ip) throws Exception {
        menu("Add Gateway...");
        enter((dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, null), ip);
        return waitAgent(ip);
    }

    static void enter(dlg_EnterAddress d, String ip) {
        d.txtfld_Address.setText(ip);
        click(d.but_OK);
    }

    static DefaultMutableTreeNode agent(String ip) {
        return sm.treeAccess.accessTheTree(1, null, null, ip, false);
    }

    static DefaultMutableTreeNode waitAgent(String ip) throws Exception {
        waitFor(() -> agent(ip) != null && agent(ip).getChildCount() > 0);
        return agent(ip);
    }

    static void select(DefaultMutableTreeNode n) { sm.treeAccess.accessTheTree(4, null, n, null, false); }

    static void menu(String label) {
        SwingUtilities.invokeLater(() -> sm.lSymAction.actionPerformed(new ActionEvent(sm, 0, label)));
    }

    static void logon(dlg_Logon d, String user, String pw) {
        d.txtfld_UserName.setText(user);
        d.txtfld_Password.setText(pw);
        release(d.but_OK);
    }

    static void release(Component b) {                  // buttons that act on the mouse release
        SwingUtilities.invokeLater(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED,
                0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    static void notifyClient(String ip, int code) {      // as the server does, on another thread
        new Thread(() -> { try { sm.trap.sanmgrNotify(ip, code, "", "", "now", null); } catch (Exception e) { } }).start();
    }

    static void ok(Window w) { click(((dlg_AttentionUser) w).but_Yes); }

    static void click(AbstractButton b) { SwingUtilities.invokeLater(b::doClick); }

    static Window waitWindow(Class<?> type, String text) throws Exception {
        Window[] w = new Window[1];
        waitFor(() -> java.util.Arrays.stream(Window.getWindows()).anyMatch(x -> x.isShowing()
                && type.isInstance(x) && (text == null || hasText(x, text)) && (w[0] = x) != null));
        return w[0];
    }

    static boolean hasText(Component c, String text) {
        boolean has = c instanceof Dialog && ((Dialog) c).getTitle().contains(text)
                || c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains(text);
        for (int i = 0; !has && c instanceof Container && i < ((Container) c).getComponentCount(); i++)
            has = hasText(((Container) c).getComponent(i), text);
        return has;
    }

    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            T t = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container) k, type) : null;
            if (t != null) return t;
        }
        return null;
    }

    interface Cond { boolean ok() throws Exception; }

    static void waitFor(Cond c) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !c.ok(); Thread.sleep(50))
            assertTrue("timed out", System.currentTimeMillis() < end);
    }
}
