import static org.junit.Assert.*;

import java.awt.Window;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** Issue 11: the channel, identify, channel access and device map dialogs as Sanmgr's menus open them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrChannelDialogsTest {
    static final String GW = "127.0.0.72";
    static GatewayStandIn g;
    static Process server;
    static Sanmgr sm;

    @BeforeClass
    public static void start() throws Exception {
        g = new GatewayStandIn(GW, null, null, "127.0.0.1:16332");
        g.start();
        server = SanmgrSettingsDialogsTest.startServer(1232, 16332);
        sm = SanmgrSettingsDialogsTest.startClient(1232, GW);
    }

    @AfterClass
    public static void stop() {
        if (sm != null) sm.dispose();
        server.destroy();
        g.stop();
    }

    // J18: host ID and termination change; the same host ID and alternate host ID are refused
    @Test
    public void t1_scsi() throws Exception {
        dlg_SCSIChannel d = (dlg_SCSIChannel) open(NodeData.SCSI_CHANNEL, dlg_SCSIChannel.class);
        SwingUtilities.invokeLater(() -> d.cb_HostID.setSelectedIndex(6));   // the alternate host ID
        ok(SanmgrTest.waitWindow(dlg_AttentionUser.class, "Invalid Host ID value"));
        SwingUtilities.invokeAndWait(() -> {
            d.cb_HostID.setSelectedIndex(5);
            d.chkbox_TerminEnabled.setSelected(true);
        });
        SanmgrTest.click(d.but_SCSIChannelOK);
        SanmgrTest.waitFor(() -> "5".equals(g.getValue("scsiHostId.1")) && "1".equals(g.getValue("scsiTerm.1")));
        SanmgrTest.waitFor(() -> "5".equals(sm.displayData.hostID_scsi.getText()));
    }

    // J19: a hard loop ID sets the loop and hard ID
    @Test
    public void t2_fibre() throws Exception {
        dlg_FibreChannel d = (dlg_FibreChannel) open(NodeData.FIBRE_CHANNEL, dlg_FibreChannel.class);
        SwingUtilities.invokeAndWait(() -> d.cb_LoopID.setSelectedIndex(9));
        SwingUtilities.invokeLater(() -> d.butOK_MousePressed(null));
        no(SanmgrTest.waitWindow(dlg_AttentionUser.class, "Reset now?"));
        SanmgrTest.waitFor(() -> "9".equals(g.getValue("fcLoopID.2")) && "9".equals(g.getValue("fcHardID.2")));
    }

    // J20: max targets
    @Test
    public void t3_ssa() throws Exception {
        dlg_SSAChannel d = (dlg_SSAChannel) open(NodeData.SSA_CHANNEL, dlg_SSAChannel.class);
        SwingUtilities.invokeAndWait(() -> {
            d.txtfld_MaxTargets.setText("24");
            d.txtfld_MaxTargets.postActionEvent();
        });
        SanmgrTest.click(d.but_OK);
        SanmgrTest.waitFor(() -> "24".equals(g.getValue("ssaMaxTarg.3")));
        SanmgrTest.waitFor(() -> "24".equals(sm.displayData.maxTargets_ssa.getText()));
    }

    // J21: identify turns the gateway's identify on, then off
    @Test
    public void t4_identify() throws Exception {
        select(agent());
        menu("Identify Gateway...");
        dlg_FlashLED d = (dlg_FlashLED) SanmgrTest.waitWindow(dlg_FlashLED.class, null);
        SwingUtilities.invokeLater(d::butLightOn_Selected);
        SanmgrTest.waitFor(() -> "1".equals(g.getValue("paIdentify.0")));
        SwingUtilities.invokeLater(d::butCancel_Selected);
        SanmgrTest.waitFor(() -> "2".equals(g.getValue("paIdentify.0")));
    }

    // J22: fibre channel 2 may reach SCSI channel 1: bit 0 joins its mask
    @Test
    public void t5_channelAccess() throws Exception {
        select(agent());
        menu("Channel Access...");
        dlg_ChannelAccess d = (dlg_ChannelAccess) SanmgrTest.waitWindow(dlg_ChannelAccess.class, null);
        SwingUtilities.invokeAndWait(() -> d.cb_SCSI1_FC1.setSelected(true));
        SwingUtilities.invokeLater(d::butOK_Selected);
        ok(SanmgrTest.waitWindow(dlg_AttentionUser.class, "must be re-booted"));
        no(SanmgrTest.waitWindow(dlg_AttentionUser.class, "Do you want to restart"));
        SanmgrTest.waitFor(() -> "3".equals(g.getValue("pcChannelMask.2")));
    }

    // J24: a new SCSI device is mapped to a free LUN
    @Test
    public void t6_deviceMap() throws Exception {
        select(agent());
        menu("Device Map...");
        dlg_DeviceMap d = (dlg_DeviceMap) SanmgrTest.waitWindow(dlg_DeviceMap.class, null);
        SanmgrTest.click(d.addButton);
        dlg_NewDevice n = (dlg_NewDevice) SanmgrTest.waitWindow(dlg_NewDevice.class, null);
        SwingUtilities.invokeAndWait(() -> {
            n.targetID.setSelectedIndex(3);
            n.targetLUN.setSelectedIndex(2);
        });
        SanmgrTest.click(n.okButton);
        SanmgrTest.waitFor(() -> d.isAssigned.length == d.newMap.size() && !d.isAssigned[d.isAssigned.length - 1]);
        SwingUtilities.invokeAndWait(() -> {          // what the drag to LUN 20 does
            int i = d.isAssigned.length - 1;
            d.assignedListIndex[20] = i;
            d.isAssigned[i] = true;
        });
        SanmgrTest.click(d.okButton);
        no(SanmgrTest.waitWindow(dlg_AttentionUser.class, "Reboot now?"));
        SanmgrTest.waitFor(() -> "3".equals(g.getValue("dmTargetId.20")) && "2".equals(g.getValue("dmTargetLun.20")));
    }

    // ---- driving the windows
    static Window open(int type, Class<?> dialog) throws Exception {
        DefaultMutableTreeNode an = agent();
        for (int i = 0; i < an.getChildCount(); i++) {
            DefaultMutableTreeNode cn = (DefaultMutableTreeNode) an.getChildAt(i);
            if (((NodeData) cn.getUserObject()).getNodeType() == type) select(cn);
        }
        menu("Channel Settings...");
        return SanmgrTest.waitWindow(dialog, null);
    }

    static DefaultMutableTreeNode agent() throws Exception { return SanmgrTest.waitAgent(GW); }

    static void select(DefaultMutableTreeNode n) { SanmgrTest.select(n); }

    static void menu(String label) { SanmgrTest.menu(label); }

    static void ok(Window w) { SanmgrTest.click(((dlg_AttentionUser) w).but_Yes); }
    static void no(Window w) { SanmgrTest.click(((dlg_AttentionUser) w).but_No); }
}
