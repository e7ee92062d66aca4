import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import javax.swing.*;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** The channel, identify, channel access and device map dialogs as Sanmgr's menus open them. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrChannelDialogsTest extends SanmgrDriver {
    static final String GW = "127.0.0.72";
    static GatewayStandIn g;

    @BeforeClass
    public static void start() throws Exception {
        g = gateway(GW, 16332);
        startServer(1232, 16332);
        startClient(GW);
    }

    // host ID and termination change; the same host ID and alternate host ID are refused
    @Test
    public void t1_scsi() throws Exception {
        dlg_SCSIChannel d = (dlg_SCSIChannel) open(NodeData.SCSI_CHANNEL, dlg_SCSIChannel.class);
        SwingUtilities.invokeLater(() -> d.cb_HostID.setSelectedIndex(6));   // the alternate host ID
        ok(waitWindow(dlg_AttentionUser.class, "Invalid Host ID value"));
        SwingUtilities.invokeAndWait(() -> {
            d.cb_HostID.setSelectedIndex(5);
            d.chkbox_TerminEnabled.setSelected(true);
        });
        click(d.but_SCSIChannelOK);
        waitFor(() -> "5".equals(g.getValue("scsiHostId.1")) && "1".equals(g.getValue("scsiTerm.1")));
        waitFor(() -> "5".equals(sm.displayData.hostID_scsi.getText()));
        // the alternate ID made automatic, then unchecked again: the ID shown is set
        dlg_SCSIChannel a = (dlg_SCSIChannel) open(NodeData.SCSI_CHANNEL, dlg_SCSIChannel.class);
        SwingUtilities.invokeAndWait(() -> a.altHost_cbx.setSelected(true));
        click(a.but_SCSIChannelOK);
        waitFor(() -> "-1".equals(g.getValue("scsiAlternateHostId.1")));
        dlg_SCSIChannel b = (dlg_SCSIChannel) open(NodeData.SCSI_CHANNEL, dlg_SCSIChannel.class);
        SwingUtilities.invokeAndWait(() -> b.altHost_cbx.setSelected(false));
        click(b.but_SCSIChannelOK);
        waitFor(() -> b.cb_AltHostID.getSelectedItem().equals(g.getValue("scsiAlternateHostId.1")));
    }

    // Advanced Options: Automatic follows the pending ID; the ID shown is taken on OK; the window's close drops changes
    @Test
    public void t1_scsiAdvancedOptions() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            dlg_AdvSCSIOptions p = new dlg_AdvSCSIOptions(sm, false, 7, 5, false, 0, 7, -1, false, 0, true);
            assertFalse(p.altHost_cbx.isSelected());
            p.dispose();
            dlg_AdvSCSIOptions a = new dlg_AdvSCSIOptions(sm, false, 7, -1, false, 0, 7, -1, false, 0, false);
            a.altHost_cbx.setSelected(false);
            a.butOK_Selected();
            assertTrue(a.changeData);
            assertEquals(0, a.newAltHostID);
            dlg_AdvSCSIOptions c = new dlg_AdvSCSIOptions(sm, false, 7, 5, false, 0, 7, 5, false, 0, false);
            c.chkbox_PwrUpReset.doClick();
            c.dispatchEvent(new WindowEvent(c, WindowEvent.WINDOW_CLOSING));
            assertFalse(c.changeData);
        });
    }

    // a hard loop ID sets the loop and hard ID; the speed set to 2 Gb/sec
    @Test
    public void t2_fibre() throws Exception {
        dlg_FibreChannel d = (dlg_FibreChannel) open(NodeData.FIBRE_CHANNEL, dlg_FibreChannel.class);
        SwingUtilities.invokeAndWait(() -> {
            d.cb_LoopID.setSelectedIndex(9);
            d.chkbox_speed.setSelected(false);
            d.cb_speed.setSelectedIndex(1);
        });
        SwingUtilities.invokeLater(() -> d.butOK_MousePressed(null));
        no(waitWindow(dlg_AttentionUser.class, "Reset now?"));
        waitFor(() -> "9".equals(g.getValue("fcLoopID.2")) && "9".equals(g.getValue("fcHardID.2"))
                && "2".equals(g.getValue("fcCurrentSpeedSetting.2")));
        waitFor(() -> "0000e8".equals(sm.displayData.addID_fibre.getText()));   // port address 00 00 e8
    }

    // max targets
    @Test
    public void t3_ssa() throws Exception {
        dlg_SSAChannel d = (dlg_SSAChannel) open(NodeData.SSA_CHANNEL, dlg_SSAChannel.class);
        SwingUtilities.invokeAndWait(() -> {
            d.txtfld_MaxTargets.setText("24");
            d.txtfld_MaxTargets.postActionEvent();
        });
        click(d.but_OK);
        waitFor(() -> "24".equals(g.getValue("ssaMaxTarg.3")));
        waitFor(() -> "24".equals(sm.displayData.maxTargets_ssa.getText()));
        dlg_SSAChannel e = (dlg_SSAChannel) open(NodeData.SSA_CHANNEL, dlg_SSAChannel.class);
        SwingUtilities.invokeAndWait(() -> e.txtfld_MaxTargets.setText("30"));   // typed, no Enter
        click(e.but_OK);
        waitFor(() -> "30".equals(g.getValue("ssaMaxTarg.3")));
    }

    // identify turns the gateway's identify on, then off by Cancel and by the window's close
    @Test
    public void t4_identify() throws Exception {
        dlg_FlashLED d = (dlg_FlashLED) open(agent(), "Identify Gateway...", dlg_FlashLED.class);
        SwingUtilities.invokeLater(d::butLightOn_Selected);
        waitFor(() -> "1".equals(g.getValue("paIdentify.0")));
        SwingUtilities.invokeLater(d::butCancel_Selected);
        waitFor(() -> "2".equals(g.getValue("paIdentify.0")));
        dlg_FlashLED e = (dlg_FlashLED) open(agent(), "Identify Gateway...", dlg_FlashLED.class);
        SwingUtilities.invokeLater(e::butLightOn_Selected);
        waitFor(() -> "1".equals(g.getValue("paIdentify.0")));
        close(e, () -> e.dispatchEvent(new WindowEvent(e, WindowEvent.WINDOW_CLOSING)));   // the window's close
        waitFor(() -> "2".equals(g.getValue("paIdentify.0")));
    }

    // fibre channel 2 may reach SCSI channel 1: bit 0 joins its mask
    @Test
    public void t5_channelAccess() throws Exception {
        dlg_ChannelAccess d = (dlg_ChannelAccess) open(agent(), "Channel Access...", dlg_ChannelAccess.class);
        SwingUtilities.invokeAndWait(() -> d.cb_SCSI1_FC1.setSelected(true));
        SwingUtilities.invokeLater(d::butOK_Selected);
        ok(waitWindow(dlg_AttentionUser.class, "must be re-booted"));
        no(waitWindow(dlg_AttentionUser.class, "Do you want to restart"));
        waitFor(() -> "3".equals(g.getValue("pcChannelMask.2")));
    }

    // the SRS device's LUN shows its own line; a new fibre device with its UID is mapped to a free LUN
    @Test
    public void t6_deviceMap() throws Exception {
        dlg_DeviceMap d = (dlg_DeviceMap) open(agent(), "Device Map...", dlg_DeviceMap.class);
        assertTrue(((String) d.mappings.elementAt(6)).contains("SRS DEVICE 1"));
        click(d.addButton);
        dlg_NewDevice n = (dlg_NewDevice) waitWindow(dlg_NewDevice.class, null);
        SwingUtilities.invokeAndWait(() -> {
            n.channelType.setSelectedItem("Fibre");
            n.portNumber.setSelectedIndex(1);
            n.fibre_targetLUN.setText("2");
            n.deviceUID.setText("2000001D:38A10009");
        });
        click(n.okButton);
        waitFor(() -> d.isAssigned.length == d.newMap.size() && !d.isAssigned[d.isAssigned.length - 1]);
        SwingUtilities.invokeAndWait(() -> {          // what the drag to LUN 20 does
            int i = d.isAssigned.length - 1;
            d.assignedListIndex[20] = i;
            d.isAssigned[i] = true;
        });
        click(d.okButton);
        no(waitWindow(dlg_AttentionUser.class, "Reboot now?"));
        waitFor(() -> "2".equals(g.getValue("dmTargetLun.20")) && "0x2000001d38a10009".equals(g.getValue("dmUid.20")));
    }

    // ---- driving the windows
    static Window open(int type, Class<?> dialog) throws Exception {
        DefaultMutableTreeNode an = agent();
        for (int i = 0; i < an.getChildCount(); i++) {
            DefaultMutableTreeNode cn = (DefaultMutableTreeNode) an.getChildAt(i);
            if (((NodeData) cn.getUserObject()).getNodeType() == type) return open(cn, "Channel Settings...", dialog);
        }
        return null;
    }

    static DefaultMutableTreeNode agent() throws Exception { return waitAgent(GW); }
}
