/*
 * Drives Sanmgr's menus against a NetSessionManager process and two GatewayStandIn gateways, all
 * started through SanmgrDriver. Tests run in name order, t1 to t5, and later ones rely on earlier
 * ones. t1 leaves Sanadmin's password as pw2, t3 disconnects GW2 and brings it back through a
 * saved view, and t4 loads configurations into both gateways. Each step queues a dialog action on
 * the event thread, then waits for its effect on the gateway, on the server through sm.nsm or on
 * the client's fields.
 */
import static javax.swing.SwingUtilities.invokeAndWait;
import static javax.swing.SwingUtilities.invokeLater;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import javax.swing.*;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** Users, gateway settings, views, configurations and firmware through Sanmgr's menus. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrSettingsDialogsTest extends SanmgrDriver {
    static final String GW1 = "127.0.0.70", GW2 = "127.0.0.71";
    static GatewayStandIn g1;

    @BeforeClass
    public static void start() throws Exception {
        // Both gateways send traps to 16330, the first trap port of the server started below.
        g1 = gateway(GW1, 16330);
        gateway(GW2, 16330);
        startServer(1230, 16330);
        // The client connects GW1 and then GW2, waiting for each agent's children.
        startClient(GW1, GW2);
    }

    // a user is added and logs on; Sanadmin's password changes; the user is removed
    @Test
    public void t1_users() throws Exception {
        // Adding a user needs the admin's name and password as well as the new user's name and
        // password typed twice.
        menu("Add User...");
        dlg_AddUser a = (dlg_AddUser) waitWindow(dlg_AddUser.class, null);
        invokeAndWait(() -> {
            a.txtfld_AdminsName.setText("Sanadmin");
            a.txtfld_AdminsPW.setText("Sanadmin");
            a.txtfld_NewUsersName.setText("operator");
            a.txtfld_NewUsersPW.setText("op1");
            a.txtfld_NewUserPWConfirm.setText("op1");
        });
        invokeLater(a::butNewUserOK_Pressed);
        // Checked on the server's user list, not in the dialog.
        waitFor(() -> sm.nsm.managerGetUsers(Sanmgr.cuiToken).contains("operator"));
        // Logs on directly over RMI with the client's callback URL, built from sm.serverPort and
        // sm.clientName, to prove the new password works; the token is logged off at once.
        int token = sm.nsm.managerLogon("operator", "op1", "rmi://127.0.0.1:" + sm.serverPort + "/" + sm.clientName);
        assertTrue(token > 0);
        sm.nsm.managerLogoff(token, "operator");

        menu("Change Password...");
        dlg_ChgPW c = (dlg_ChgPW) waitWindow(dlg_ChgPW.class, null);
        invokeAndWait(() -> {
            c.txtfld_Old.setText("Sanadmin");
            c.txtfld_New.setText("pw2");
            c.txtfld_Confirm.setText("pw2");
        });
        invokeLater(c::butOK_Pressed);
        // From here Sanadmin's password is pw2, which the Remove Users step must use.
        waitFor(() -> "pw2".equals(sm.userPassword));

        menu("Remove Users...");
        dlg_RemoveUser r = (dlg_RemoveUser) waitWindow(dlg_RemoveUser.class, null);
        invokeAndWait(() -> {
            // Selection, removal and the admin fields are all set in one invokeAndWait block
            // before OK is queued.
            find(r.getContentPane(), JList.class).setSelectedValue("operator", false);
            r.butRemove_Pressed();
            r.txtfld_AdminsName.setText("Sanadmin");
            r.txtfld_AdminsPW.setText("pw2");
        });
        invokeLater(r::butOK_Pressed);
        waitFor(() -> !sm.nsm.managerGetUsers(Sanmgr.cuiToken).contains("operator"));
    }

    // an empty interval brings its message; interval, level, reporting level, a threshold change
    @Test
    public void t2_gatewaySettings() throws Exception {
        select(GW1);
        menu("Health Check Settings...");
        dlg_SettingHC h = (dlg_SettingHC) waitWindow(dlg_SettingHC.class, null);
        // An empty interval must bring a message and leave the dialog open for a second try with
        // 30.
        invokeAndWait(() -> h.txtfld_Interval.setText(""));
        click(h.but_OK);
        ok(waitWindow(dlg_AttentionUser.class, "Invalid Interval value."));
        invokeAndWait(() -> {
            h.txtfld_Interval.setText("30");
            // rb_3 is expected to set health check level 3, as checked below.
            h.rb_3.doClick();
        });
        click(h.but_OK);
        waitFor(() -> "30".equals(g1.getValue("paHealthCheckInterval.0"))
                && "3".equals(g1.getValue("paHealthCheckLevel.0")));

        menu("Event Reporting Level...");
        dlg_SetEventViewingParams e = (dlg_SetEventViewingParams) waitWindow(dlg_SetEventViewingParams.class, null);
        invokeAndWait(() -> e.rb_All.setSelected(true));
        click(e.but_LevelOK);
        // Selecting All sets paEvRptLevel to 4 on the gateway.
        waitFor(() -> "4".equals(g1.getValue("paEvRptLevel.0")));

        menu("Event Trap Thresholds...");
        dlg_EventTrapThreshold t = (dlg_EventTrapThreshold) waitWindow(dlg_EventTrapThreshold.class, null);
        invokeAndWait(() -> t.table.setRowSelectionInterval(9, 9));   // event 10
        click(t.but_Change);
        dlg_SetThresholdLevel l = (dlg_SetThresholdLevel) waitWindow(dlg_SetThresholdLevel.class, null);
        invokeAndWait(() -> l.txtfld_ThresholdLevel.setText("7"));
        click(l.but_OK);
        // The threshold dialog must close before Cancel is pressed on the list dialog.
        waitFor(() -> !l.isShowing());
        click(t.but_Cancel);
        // Index 10 of the thresholds holds event 10, shown in row 9; Cancel on the list does not
        // undo the change made through Change.
        waitFor(() -> sm.currentAgentData().getEventReportThresholds()[10] == 7);
    }

    // a view of both gateways is saved, previewed, opened (it brings GW2 back) and deleted
    @Test
    public void t3_views() throws Exception {
        menu("Save View...");
        dlg_EnterString n = (dlg_EnterString) waitWindow(dlg_EnterString.class, null);
        invokeAndWait(() -> n.txtfld_Name.setText("both"));
        // Saved while both gateways are connected, so the view names both.
        invokeLater(n::butOK_Pressed);
        select(GW2);
        menu("Disconnect");
        ok(waitWindow(dlg_AttentionUser.class, "disconnect"));
        // The node leaving the tree confirms the disconnect.
        waitFor(() -> agent(GW2) == null);
        dlg_OpenSetup d = openView();
        click(d.previewButton);
        // The preview lists both addresses, though only GW1 is connected.
        waitFor(() -> hasText(d, GW1) && hasText(d, GW2));
        click(d.openButton);
        // Opening the view reconnects GW2.
        waitFor(() -> agent(GW2) != null);
        dlg_OpenSetup e = openView();
        click(e.deleteButton);
        ok(waitWindow(dlg_AttentionUser.class, "delete this entry"));
        click(e.closeButton);
        // After the delete, the server has no configuration names left for Sanadmin.
        waitFor(() -> sm.nsm.managerGetCfgNames(Sanmgr.cuiToken, "Sanadmin").isEmpty());
    }

    // a local file is loaded into GW1, GW1's configuration saved on the server and loaded into GW2
    @Test
    public void t4_configurations() throws Exception {
        // Temp file with known contents, so what is later read from a gateway can be compared as a
        // string.
        File f = File.createTempFile("gwcfg", ".cfg");
        Files.write(f.toPath(), "CFG-TEST".getBytes());
        select(GW1);
        menu("Load Configuration...");
        // A local load asks for a file through a chooser, which choose fills in.
        invokeLater(((dlg_LoadGatewayCfg) waitWindow(dlg_LoadGatewayCfg.class, null))::butLocal_Pressed);
        choose(f);
        waitFor(() -> "CFG-TEST".equals(new String(config(GW1))));
        menu("Save Configuration...");
        dlg_SaveGatewayCfg s = (dlg_SaveGatewayCfg) waitWindow(dlg_SaveGatewayCfg.class, null);
        invokeAndWait(() -> s.txtfld_Name.setText("c1"));
        click(s.but_SaveOnServer);
        // Saving on the server brings a logon dialog with FTP in its text, filled with the gateway
        // account.
        logon((dlg_Logon) waitWindow(dlg_Logon.class, "FTP"), "gateway", "gateway");
        // The server lists the saved name with .CFG appended to c1.
        waitFor(() -> sm.nsm.managerListConfig(Sanmgr.cuiToken).contains("c1.CFG"));
        click(s.but_Close);
        select(GW2);
        menu("Load Configuration...");
        invokeLater(((dlg_LoadGatewayCfg) waitWindow(dlg_LoadGatewayCfg.class, null))::butServer_Pressed);
        dlg_BrowseSetups b = (dlg_BrowseSetups) waitWindow(dlg_BrowseSetups.class, null);
        invokeAndWait(() -> find(b.getContentPane(), JList.class).setSelectedValue("c1.CFG", false));
        click(b.but_Load);
        // GW2 now holds what was loaded into GW1, read back over FTP through the server.
        waitFor(() -> "CFG-TEST".equals(new String(config(GW2))));
    }

    // a firmware file of a folder is uploaded; its upload-done notice offers the restart
    @Test
    public void t5_firmware() throws Exception {
        File dir = Files.createTempDirectory("fw").toFile();
        // 1000 zero bytes; the chooser is given the folder, not the file.
        Files.write(new File(dir, "fw.bin").toPath(), new byte[1000]);
        menu("Download Firmware...");
        choose(dir);
        dlg_DownloadFW d = (dlg_DownloadFW) waitWindow(dlg_DownloadFW.class, null);
        invokeAndWait(() -> find(d.getContentPane(), JList.class).setSelectedIndex(0));
        // Tab on Download goes straight to its key listeners; the dialog must still be displayable
        // afterwards, so the key has not started the upload.
        java.awt.event.KeyEvent tab = new java.awt.event.KeyEvent(d.but_Download, java.awt.event.KeyEvent.KEY_PRESSED,
                0, 0, java.awt.event.KeyEvent.VK_TAB, java.awt.event.KeyEvent.CHAR_UNDEFINED);
        invokeAndWait(() -> { for (java.awt.event.KeyListener k : d.but_Download.getKeyListeners()) k.keyPressed(tab); });
        assertTrue("Tab on Download started the upload", d.isDisplayable());
        invokeLater(d::butDownload_Pressed);
        logon((dlg_Logon) waitWindow(dlg_Logon.class, "FTP"), "gateway", "gateway");
        // No turns down the restart offered once the upload is done.
        no(waitWindow(dlg_AttentionUser.class, "Do you want to restart"));
    }

    // ---- helpers
    static byte[] config(String ip) throws Exception {
        // Reads the gateway's configuration through the server's FTP download, using the gateway
        // account.
        return sm.nsm.managerFtpDownloadConfig(Sanmgr.cuiToken, ip, "gateway", "gateway");
    }

    static dlg_OpenSetup openView() throws Exception {
        menu("Open View...");
        dlg_OpenSetup d = (dlg_OpenSetup) waitWindow(dlg_OpenSetup.class, null);
        // Selects the first row, the view saved earlier in t3_views.
        invokeAndWait(() -> d.table.setRowSelectionInterval(0, 0));
        return d;
    }

    static void choose(File f) throws Exception {
        JFileChooser[] fc = new JFileChooser[1];
        // Searches every showing JDialog for a JFileChooser inside it; if more than one has one,
        // the last one found is kept.
        waitFor(() -> {
            for (Window x : Window.getWindows())
                if (x.isShowing() && x instanceof JDialog) fc[0] = find((JDialog) x, JFileChooser.class);
            return fc[0] != null;
        });
        invokeLater(() -> {
            // approveSelection closes the chooser with f as the chosen file.
            fc[0].setSelectedFile(f);
            fc[0].approveSelection();
        });
    }
}
