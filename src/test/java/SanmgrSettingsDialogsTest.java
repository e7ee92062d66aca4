import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import javax.swing.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** Issue 10: users, gateway settings, views, configurations and firmware through Sanmgr's menus. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrSettingsDialogsTest {
    static final String GW1 = "127.0.0.70", GW2 = "127.0.0.71";
    static GatewayStandIn g1, g2;
    static Process server;
    static Sanmgr sm;

    @BeforeClass
    public static void start() throws Exception {
        g1 = new GatewayStandIn(GW1, null, null, "127.0.0.1:16330");
        g2 = new GatewayStandIn(GW2, null, null, "127.0.0.1:16330");
        g1.start();
        g2.start();
        server = startServer(1230, 16330);
        sm = startClient(1230, GW1, GW2);
    }

    @AfterClass
    public static void stop() {
        if (sm != null) sm.dispose();
        server.destroy();
        g1.stop();
        g2.stop();
    }

    // J14-J16: a user is added and logs on; Sanadmin's password changes; the user is removed
    @Test
    public void t1_users() throws Exception {
        menu(sm, "Add User...");
        dlg_AddUser a = (dlg_AddUser) SanmgrTest.waitWindow(dlg_AddUser.class, null);
        SwingUtilities.invokeAndWait(() -> {
            a.txtfld_AdminsName.setText("Sanadmin");
            a.txtfld_AdminsPW.setText("Sanadmin");
            a.txtfld_NewUsersName.setText("operator");
            a.txtfld_NewUsersPW.setText("op1");
            a.txtfld_NewUserPWConfirm.setText("op1");
        });
        SwingUtilities.invokeLater(a::butNewUserOK_Pressed);
        SanmgrTest.waitFor(() -> sm.nsm.managerGetUsers(Sanmgr.cuiToken).contains("operator"));
        int token = sm.nsm.managerLogon("operator", "op1", "rmi://127.0.0.1:" + sm.serverPort + "/" + sm.clientName);
        assertTrue(token > 0);
        sm.nsm.managerLogoff(token, "operator");

        menu(sm, "Change Password...");
        dlg_ChgPW c = (dlg_ChgPW) SanmgrTest.waitWindow(dlg_ChgPW.class, null);
        SwingUtilities.invokeAndWait(() -> {
            c.txtfld_Old.setText("Sanadmin");
            c.txtfld_New.setText("pw2");
            c.txtfld_Confirm.setText("pw2");
        });
        SwingUtilities.invokeLater(c::butOK_Pressed);
        SanmgrTest.waitFor(() -> "pw2".equals(sm.userPassword));

        menu(sm, "Remove Users...");
        dlg_RemoveUser r = (dlg_RemoveUser) SanmgrTest.waitWindow(dlg_RemoveUser.class, null);
        SwingUtilities.invokeAndWait(() -> {
            SanmgrTest.find(r.getContentPane(), JList.class).setSelectedValue("operator", false);
            r.butRemove_Pressed();
            r.txtfld_AdminsName.setText("Sanadmin");
            r.txtfld_AdminsPW.setText("pw2");
        });
        SwingUtilities.invokeLater(r::butOK_Pressed);
        SanmgrTest.waitFor(() -> !sm.nsm.managerGetUsers(Sanmgr.cuiToken).contains("operator"));
    }

    // J31-J33: an empty interval brings its message; interval, level, reporting level, a threshold change
    @Test
    public void t2_gatewaySettings() throws Exception {
        select(sm, sm.treeAccess.accessTheTree(1, null, null, GW1, false));
        menu(sm, "Health Check Settings...");
        dlg_SettingHC h = (dlg_SettingHC) SanmgrTest.waitWindow(dlg_SettingHC.class, null);
        SwingUtilities.invokeAndWait(() -> h.txtfld_Interval.setText(""));
        SanmgrTest.click(h.but_OK);
        SanmgrTest.ok(SanmgrTest.waitWindow(dlg_AttentionUser.class, "Invalid Interval value."));
        SwingUtilities.invokeAndWait(() -> {
            h.txtfld_Interval.setText("30");
            h.rb_3.doClick();
        });
        SanmgrTest.click(h.but_OK);
        SanmgrTest.waitFor(() -> "30".equals(g1.getValue("paHealthCheckInterval.0"))
                && "3".equals(g1.getValue("paHealthCheckLevel.0")));

        menu(sm, "Event Reporting Level...");
        dlg_SetEventViewingParams e = (dlg_SetEventViewingParams) SanmgrTest.waitWindow(dlg_SetEventViewingParams.class, null);
        SwingUtilities.invokeAndWait(() -> e.rb_All.setSelected(true));
        SanmgrTest.click(e.but_LevelOK);
        SanmgrTest.waitFor(() -> "4".equals(g1.getValue("paEvRptLevel.0")));

        menu(sm, "Event Trap Thresholds...");
        dlg_EventTrapThreshold t = (dlg_EventTrapThreshold) SanmgrTest.waitWindow(dlg_EventTrapThreshold.class, null);
        SwingUtilities.invokeAndWait(() -> t.table.setRowSelectionInterval(9, 9));   // event 10
        SanmgrTest.click(t.but_Change);
        dlg_SetThresholdLevel l = (dlg_SetThresholdLevel) SanmgrTest.waitWindow(dlg_SetThresholdLevel.class, null);
        SwingUtilities.invokeAndWait(() -> l.txtfld_ThresholdLevel.setText("7"));
        SanmgrTest.click(l.but_OK);
        SanmgrTest.waitFor(() -> !l.isShowing());
        SanmgrTest.click(t.but_Cancel);
        SanmgrTest.waitFor(() -> sm.currentAgentData().getEventReportThresholds()[10] == 7);
    }

    // ---- start-up and menus, also used by SanmgrChannelDialogsTest
    static Process startServer(int rmiPort, int trapPort) throws Exception {
        File dir = Files.createTempDirectory("sanmgr-server").toFile();
        Process p = new ProcessBuilder("java", "-Dsanmgr.rmiFirstPort=" + rmiPort, "-Dsanmgr.rmiLastPort=" + (rmiPort + 1),
                "-Dsanmgr.trapFirstPort=" + trapPort, "-Dsanmgr.trapLastPort=" + (trapPort + 1),
                "-cp", System.getProperty("java.class.path"), "NetSessionManager").directory(dir)
                .redirectOutput(new File("target/server-" + rmiPort + ".log").getAbsoluteFile())
                .redirectErrorStream(true).start();
        SanmgrTest.waitFor(() -> {
            try {
                return java.rmi.Naming.lookup("rmi://127.0.0.1:" + rmiPort + "/NetSessionManager") != null;
            } catch (Exception e) {
                return false;
            }
        });
        return p;
    }

    static Sanmgr startClient(int rmiPort, String... gateways) throws Exception {
        System.setProperty("sanmgr.rmiFirstPort", "" + rmiPort);
        System.setProperty("sanmgr.rmiLastPort", "" + (rmiPort + 1));
        new Thread(() -> Sanmgr.main(new String[0])).start();
        SanmgrTest.logon((dlg_Logon) SanmgrTest.waitWindow(dlg_Logon.class, null), "Sanadmin", "Sanadmin");
        Sanmgr s = (Sanmgr) SanmgrTest.waitWindow(Sanmgr.class, null);
        for (String ip : gateways) {
            SwingUtilities.invokeLater(() -> s.miConnectToNode_func(ip, null));
            SanmgrTest.waitFor(() -> s.treeAccess.accessTheTree(1, null, null, ip, false) != null);
        }
        return s;
    }

    static void select(Sanmgr s, javax.swing.tree.DefaultMutableTreeNode n) throws Exception {
        SwingUtilities.invokeAndWait(() -> s.treeAccess.accessTheTree(4, null, n, null, false));
    }

    static void menu(Sanmgr s, String label) {
        for (int i = 0; i < s.menuBar.getMenuCount(); i++)
            for (Component c : s.menuBar.getMenu(i).getMenuComponents())
                if (c instanceof JMenuItem && label.equals(((JMenuItem) c).getText())) {
                    SanmgrTest.click((JMenuItem) c);
                    return;
                }
        fail("no menu item " + label);
    }
}
