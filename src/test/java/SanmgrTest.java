import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** The client as its main starts it, against a server process and two gateway stand-ins. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrTest {
    static final String GW1 = "127.0.0.60", GW2 = "127.0.0.61", NONE = "127.0.0.69";
    static GatewayStandIn g1, g2;
    static Process server;
    static Sanmgr sm;

    @BeforeClass
    public static void start() throws Exception {
        g1 = new GatewayStandIn(GW1, null, null, "127.0.0.1:16320");
        g2 = new GatewayStandIn(GW2, null, null, "127.0.0.1:16320");
        g1.start();
        g2.start();
        server = new ProcessBuilder("java", "-Dsanmgr.rmiFirstPort=1220", "-Dsanmgr.rmiLastPort=1229",
                "-Dsanmgr.trapFirstPort=16320", "-Dsanmgr.trapLastPort=16329",
                "-cp", System.getProperty("java.class.path"), "NetSessionManager")
                .redirectOutput(new File("target/SanmgrTest-server.log")).redirectErrorStream(true).start();
        System.setProperty("sanmgr.rmiFirstPort", "1220");
        System.setProperty("sanmgr.rmiLastPort", "1229");
    }

    @AfterClass
    public static void stop() {
        server.destroy();
        g1.stop();
        g2.stop();
    }

    // J1, J2, J35: find the server, a wrong password brings its message, the right one the window
    @Test
    public void t1_logon() throws Exception {
        Thread main = new Thread(() -> Sanmgr.main(new String[0]));
        main.start();
        dlg_Logon d = (dlg_Logon) waitWindow(dlg_Logon.class, null);
        logon(d, "Sanadmin", "wrong");
        ok(waitWindow(dlg_AttentionUser.class, "Invalid user name or password"));
        logon((dlg_Logon) waitWindow(dlg_Logon.class, null), "Sanadmin", "Sanadmin");
        sm = (Sanmgr) waitWindow(Sanmgr.class, null);
        main.join(10000);
        assertTrue(Sanmgr.cuiToken > 0);
        assertTrue(sm.trapFrame.isShowing());
    }

    // J6, J36: both gateways by address, with channels and devices; data panel and LEDs
    @Test
    public void t2_addGateways() throws Exception {
        addGateway(GW1);
        addGateway(GW2);
        DefaultMutableTreeNode an = waitAgent(GW2);
        assertTrue(an.getChildCount() >= 3);                         // SCSI, fibre, SSA ...
        assertTrue(((DefaultMutableTreeNode) an.getChildAt(0)).getChildCount() > 0);  // devices
        assertEquals(GW2, sm.displayData.ip_gateway.getText());
        assertEquals("GW0000001", sm.displayData.sn_gateway.getText());
        for (int i = 0; i < 100 && sm.agentLEDs == null; i++) Thread.sleep(100);
        assertEquals(1, sm.agentLEDs[0]);                             // Ready on
        // a malformed address and a gateway that does not answer each bring their message
        menu("Add Gateway...");
        dlg_EnterAddress d = (dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, null);
        d.txtfld_Address.setText("127.0.0.300");
        click(d.but_OK);
        ok(waitWindow(dlg_AttentionUser.class, "Invalid IP entered."));
        d.txtfld_Address.setText(NONE);
        click(d.but_OK);
        ok(waitWindow(dlg_AttentionUser.class, "Unable to add gateway '" + NONE + "'"));
        assertNull(sm.treeAccess.accessTheTree(1, null, null, NONE, false));
    }

    // J34: the event log view lists the stand-in's events
    @Test
    public void t3_eventLog() throws Exception {
        select(waitAgent(GW1));
        menu("Event Log...");
        JDialog d = (JDialog) waitWindow(JDialog.class, "Event Log - ");
        symantec.itools.awt.MultiList ml = find(d, symantec.itools.awt.MultiList.class);
        java.lang.reflect.Field f = ml.getClass().getDeclaredField("rows");
        f.setAccessible(true);
        assertTrue(((Vector) f.get(ml)).size() >= 3);
        SwingUtilities.invokeLater(d::dispose);
    }

    // J8, J35: a reboot brings the restart trap into the trap window, then the gateway is read again
    @Test
    public void t4_restart() throws Exception {
        DefaultMutableTreeNode an = waitAgent(GW1);
        select(an);
        menu("Restart");
        yes(waitWindow(dlg_AttentionUser.class, "Do you want to restart"));
        JTable traps = find(sm.trapFrame.getContentPane(), JTable.class);
        waitFor(() -> {
            for (int r = 0; r < traps.getRowCount(); r++)
                if (traps.getValueAt(r, 0).toString().contains(GW1)
                        && traps.getValueAt(r, 3).toString().contains("Restart Complete")) return true;
            return false;
        });
        waitFor(() -> ((NodeData) waitAgent(GW1).getUserObject()).getFuncStatus() == NodeData.GATEWAY_UP
                && waitAgent(GW1).getChildCount() >= 3);
        assertEquals("0", g1.getValue("paReboot.0"));
    }

    // J3: quit logs off
    @Test
    public void t5_quit() throws Exception {
        int token = Sanmgr.cuiToken;
        menu("Quit");
        QuitDialog q = (QuitDialog) waitWindow(QuitDialog.class, null);
        click(q.yesButton);
        waitFor(() -> !sm.isDisplayable());
        assertEquals(CuiConstant.BADTOKEN, sm.nsm.managerConnect(token, GW1));
    }

    // ---- driving the windows
    static void addGateway(String ip) throws Exception {
        menu("Add Gateway...");
        dlg_EnterAddress d = (dlg_EnterAddress) waitWindow(dlg_EnterAddress.class, null);
        d.txtfld_Address.setText(ip);
        click(d.but_OK);
        waitAgent(ip);
    }

    static DefaultMutableTreeNode waitAgent(String ip) throws Exception {
        DefaultMutableTreeNode[] n = new DefaultMutableTreeNode[1];
        waitFor(() -> (n[0] = sm.treeAccess.accessTheTree(1, null, null, ip, false)) != null
                && n[0].getChildCount() > 0);
        return n[0];
    }

    static void select(DefaultMutableTreeNode n) throws Exception {
        SwingUtilities.invokeAndWait(() -> sm.treeAccess.accessTheTree(4, null, n, null, false));
    }

    static void menu(String label) {
        for (int i = 0; i < sm.menuBar.getMenuCount(); i++)
            for (Component c : sm.menuBar.getMenu(i).getMenuComponents())
                if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText())) {
                    click((JMenuItem) c);
                    return;
                }
        fail("no menu item " + label);
    }

    static void logon(dlg_Logon d, String user, String pw) {
        d.txtfld_UserName.setText(user);
        d.txtfld_Password.setText(pw);
        SwingUtilities.invokeLater(() -> d.but_OK.dispatchEvent(new MouseEvent(d.but_OK,
                MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1)));
    }

    static void ok(Window w) { click(((dlg_AttentionUser) w).but_Yes); }
    static void yes(Window w) { ok(w); }

    static void click(AbstractButton b) { SwingUtilities.invokeLater(b::doClick); }

    static Window waitWindow(Class<?> type, String text) throws Exception {
        Window[] found = new Window[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w.isShowing() && type.isInstance(w) && (text == null || hasText(w, text))) {
                    found[0] = w;
                    return true;
                }
            return false;
        });
        return found[0];
    }

    static boolean hasText(Component c, String text) {
        if (c instanceof Dialog && ((Dialog) c).getTitle().contains(text)) return true;
        if (c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains(text)) return true;
        if (c instanceof Container)
            for (Component k : ((Container) c).getComponents())
                if (hasText(k, text)) return true;
        return false;
    }

    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) return type.cast(k);
            if (k instanceof Container && find((Container) k, type) != null) return find((Container) k, type);
        }
        return null;
    }

    interface Cond { boolean ok() throws Exception; }

    static void waitFor(Cond c) throws Exception {
        for (long end = System.currentTimeMillis() + 20000; !c.ok(); Thread.sleep(50))
            assertTrue("timed out", System.currentTimeMillis() < end);
    }
}
