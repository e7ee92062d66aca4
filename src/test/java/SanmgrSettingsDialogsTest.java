import static javax.swing.SwingUtilities.invokeAndWait;
import static javax.swing.SwingUtilities.invokeLater;
import static org.junit.Assert.*;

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
        menu("Add User...");
        dlg_AddUser a = (dlg_AddUser) w(dlg_AddUser.class, null);
        invokeAndWait(() -> {
            a.txtfld_AdminsName.setText("Sanadmin");
            a.txtfld_AdminsPW.setText("Sanadmin");
            a.txtfld_NewUsersName.setText("operator");
            a.txtfld_NewUsersPW.setText("op1");
            a.txtfld_NewUserPWConfirm.setText("op1");
        });
        invokeLater(a::butNewUserOK_Pressed);
        wf(() -> sm.nsm.managerGetUsers(Sanmgr.cuiToken).contains("operator"));
        int token = sm.nsm.managerLogon("operator", "op1", "rmi://127.0.0.1:" + sm.serverPort + "/" + sm.clientName);
        assertTrue(token > 0);
        sm.nsm.managerLogoff(token, "operator");

        menu("Change Password...");
        dlg_ChgPW c = (dlg_ChgPW) w(dlg_ChgPW.class, null);
        invokeAndWait(() -> {
            c.txtfld_Old.setText("Sanadmin");
            c.txtfld_New.setText("pw2");
            c.txtfld_Confirm.setText("pw2");
        });
        invokeLater(c::butOK_Pressed);
        wf(() -> "pw2".equals(sm.userPassword));

        menu("Remove Users...");
        dlg_RemoveUser r = (dlg_RemoveUser) w(dlg_RemoveUser.class, null);
        invokeAndWait(() -> {
            SanmgrTest.find(r.getContentPane(), JList.class).setSelectedValue("operator", false);
            r.butRemove_Pressed();
            r.txtfld_AdminsName.setText("Sanadmin");
            r.txtfld_AdminsPW.setText("pw2");
        });
        invokeLater(r::butOK_Pressed);
        wf(() -> !sm.nsm.managerGetUsers(Sanmgr.cuiToken).contains("operator"));
    }

    // J31-J33: an empty interval brings its message; interval, level, reporting level, a threshold change
    @Test
    public void t2_gatewaySettings() throws Exception {
        select(GW1);
        menu("Health Check Settings...");
        dlg_SettingHC h = (dlg_SettingHC) w(dlg_SettingHC.class, null);
        invokeAndWait(() -> h.txtfld_Interval.setText(""));
        click(h.but_OK);
        ok(w(dlg_AttentionUser.class, "Invalid Interval value."));
        invokeAndWait(() -> {
            h.txtfld_Interval.setText("30");
            h.rb_3.doClick();
        });
        click(h.but_OK);
        wf(() -> "30".equals(g1.getValue("paHealthCheckInterval.0"))
                && "3".equals(g1.getValue("paHealthCheckLevel.0")));

        menu("Event Reporting Level...");
        dlg_SetEventViewingParams e = (dlg_SetEventViewingParams) w(dlg_SetEventViewingParams.class, null);
        invokeAndWait(() -> e.rb_All.setSelected(true));
        click(e.but_LevelOK);
        wf(() -> "4".equals(g1.getValue("paEvRptLevel.0")));

        menu("Event Trap Thresholds...");
        dlg_EventTrapThreshold t = (dlg_EventTrapThreshold) w(dlg_EventTrapThreshold.class, null);
        invokeAndWait(() -> t.table.setRowSelectionInterval(9, 9));   // event 10
        click(t.but_Change);
        dlg_SetThresholdLevel l = (dlg_SetThresholdLevel) w(dlg_SetThresholdLevel.class, null);
        invokeAndWait(() -> l.txtfld_ThresholdLevel.setText("7"));
        click(l.but_OK);
        wf(() -> !l.isShowing());
        click(t.but_Cancel);
        wf(() -> sm.currentAgentData().getEventReportThresholds()[10] == 7);
    }

    // J9, J10: a view of both gateways is saved, previewed, opened (it brings GW2 back) and deleted
    @Test
    public void t3_views() throws Exception {
        menu("Save View...");
        dlg_EnterString n = (dlg_EnterString) w(dlg_EnterString.class, null);
        invokeAndWait(() -> n.txtfld_Name.setText("both"));
        invokeLater(n::butOK_Pressed);
        select(GW2);
        menu("Disconnect");
        ok(w(dlg_AttentionUser.class, "disconnect"));
        wf(() -> sm.treeAccess.accessTheTree(1, null, null, GW2, false) == null);
        dlg_OpenSetup d = openView();
        click(d.previewButton);
        wf(() -> SanmgrTest.hasText(d, GW1) && SanmgrTest.hasText(d, GW2));
        click(d.openButton);
        wf(() -> sm.treeAccess.accessTheTree(1, null, null, GW2, false) != null);
        dlg_OpenSetup e = openView();
        click(e.deleteButton);
        ok(w(dlg_AttentionUser.class, "delete this entry"));
        click(e.closeButton);
        wf(() -> sm.nsm.managerGetCfgNames(Sanmgr.cuiToken, "Sanadmin").isEmpty());
    }

    // J11, J12: a local file is loaded into GW1, GW1's configuration saved on the server and loaded into GW2
    @Test
    public void t4_configurations() throws Exception {
        File f = File.createTempFile("gwcfg", ".cfg");
        Files.write(f.toPath(), "CFG-TEST".getBytes());
        select(GW1);
        menu("Load Configuration...");
        invokeLater(((dlg_LoadGatewayCfg) w(dlg_LoadGatewayCfg.class, null))::butLocal_Pressed);
        choose(f);
        wf(() -> "CFG-TEST".equals(new String(config(GW1))));
        menu("Save Configuration...");
        dlg_SaveGatewayCfg s = (dlg_SaveGatewayCfg) w(dlg_SaveGatewayCfg.class, null);
        invokeAndWait(() -> s.txtfld_Name.setText("c1"));
        click(s.but_SaveOnServer);
        SanmgrTest.logon((dlg_Logon) w(dlg_Logon.class, "FTP"), "gateway", "gateway");
        wf(() -> sm.nsm.managerListConfig(Sanmgr.cuiToken).contains("c1.CFG"));
        click(s.but_Close);
        select(GW2);
        menu("Load Configuration...");
        invokeLater(((dlg_LoadGatewayCfg) w(dlg_LoadGatewayCfg.class, null))::butServer_Pressed);
        dlg_BrowseSetups b = (dlg_BrowseSetups) w(dlg_BrowseSetups.class, null);
        invokeAndWait(() -> SanmgrTest.find(b.getContentPane(), JList.class).setSelectedValue("c1.CFG", false));
        click(b.but_Load);
        wf(() -> "CFG-TEST".equals(new String(config(GW2))));
    }

    // J13: a firmware file of a folder is uploaded; its upload-done notice offers the restart
    @Test
    public void t5_firmware() throws Exception {
        File dir = Files.createTempDirectory("fw").toFile();
        Files.write(new File(dir, "fw.bin").toPath(), new byte[1000]);
        menu("Download Firmware...");
        choose(dir);
        dlg_DownloadFW d = (dlg_DownloadFW) w(dlg_DownloadFW.class, null);
        invokeAndWait(() -> SanmgrTest.find(d.getContentPane(), JList.class).setSelectedIndex(0));
        invokeLater(d::butDownload_Pressed);
        SanmgrTest.logon((dlg_Logon) w(dlg_Logon.class, "FTP"), "gateway", "gateway");
        click(((dlg_AttentionUser) w(dlg_AttentionUser.class, "Do you want to restart")).but_No);
    }

    // ---- helpers (SanmgrChannelDialogsTest uses the start-up ones; SanmgrTest's drive the main window)
    static byte[] config(String ip) throws Exception {
        return sm.nsm.managerFtpDownloadConfig(Sanmgr.cuiToken, ip, "gateway", "gateway");
    }

    static dlg_OpenSetup openView() throws Exception {
        menu("Open View...");
        dlg_OpenSetup d = (dlg_OpenSetup) w(dlg_OpenSetup.class, null);
        invokeAndWait(() -> d.table.setRowSelectionInterval(0, 0));
        return d;
    }

    static void choose(File f) throws Exception {
        JFileChooser[] fc = new JFileChooser[1];
        wf(() -> {
            for (Window x : Window.getWindows())
                if (x.isShowing() && x instanceof JDialog) fc[0] = SanmgrTest.find((JDialog) x, JFileChooser.class);
            return fc[0] != null;
        });
        invokeLater(() -> {
            fc[0].setSelectedFile(f);
            fc[0].approveSelection();
        });
    }

    static Window w(Class<?> type, String text) throws Exception { return SanmgrTest.waitWindow(type, text); }

    static void wf(SanmgrTest.Cond c) throws Exception { SanmgrTest.waitFor(c); }

    static void click(AbstractButton b) { SanmgrTest.click(b); }

    static void ok(Window d) { SanmgrTest.ok(d); }

    static Process startServer(int rmiPort, int trapPort) throws Exception {
        Process p = new ProcessBuilder("java", "-Dsanmgr.rmiFirstPort=" + rmiPort, "-Dsanmgr.rmiLastPort=" + (rmiPort + 1),
                "-Dsanmgr.trapFirstPort=" + trapPort, "-Dsanmgr.trapLastPort=" + (trapPort + 1),
                "-cp", System.getProperty("java.class.path"), "NetSessionManager")
                .directory(Files.createTempDirectory("sanmgr-server").toFile())
                .redirectOutput(new File("target/server-" + rmiPort + ".log").getAbsoluteFile())
                .redirectErrorStream(true).start();
        wf(() -> {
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
        SanmgrTest.logon((dlg_Logon) w(dlg_Logon.class, null), "Sanadmin", "Sanadmin");
        Sanmgr s = SanmgrTest.sm = (Sanmgr) w(Sanmgr.class, null);
        for (String ip : gateways) {
            invokeLater(() -> s.miConnectToNode_func(ip, null));
            wf(() -> s.treeAccess.accessTheTree(1, null, null, ip, false) != null);
        }
        return s;
    }

    static void select(String ip) throws Exception { SanmgrTest.select(SanmgrTest.waitAgent(ip)); }

    static void select(Sanmgr s, javax.swing.tree.DefaultMutableTreeNode n) { SanmgrTest.sm = s; SanmgrTest.select(n); }

    static void menu(String label) { SanmgrTest.menu(label); }

    static void menu(Sanmgr s, String label) { SanmgrTest.sm = s; SanmgrTest.menu(label); }
}
