import static javax.swing.SwingUtilities.invokeAndWait;
import static javax.swing.SwingUtilities.invokeLater;
import static org.junit.Assert.*;

import java.util.Collections;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.*;
import org.junit.runners.MethodSorters;

/** Host access, VPM, SRS devices and SCSIcom through Sanmgr's menu handlers. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SanmgrVpsTest extends SanmgrDriver {
    static final String GW = "127.0.0.80", NONE = "127.0.0.89";
    static GatewayStandIn g;
    static DefaultMutableTreeNode agent;

    @BeforeClass
    public static void start() throws Exception {
        g = gateway(GW, 16335);
        startServer(1235, 16335);
        startClient(GW);
        // The tree node for GW that the tests open their menus on, either directly or through its
        // children.
        agent = agent(GW);
    }

    // a host added with its name, WWN and access to LUNs 1 and 2, committed, taken off line, deleted
    @Test
    public void t1_hostAccess() throws Exception {
        dlg_ITLAccess d = (dlg_ITLAccess) open(agent, "Host Access...", dlg_ITLAccess.class);
        invokeAndWait(() -> { d.butNewHost_Pressed(); d.txtfld_HostName.setText("host-three");
                    d.txtfld_HostWWID.setText("20000000:C9000003"); d.txtfld_HostPortID.setText("0000EF"); });
        invokeLater(d::butNewDataOK_Pressed);
        ok(waitWindow(dlg_AttentionUser.class, "Adding This Host"));
        // The new host lands in row 3 of the host table, and the WWID typed with a colon comes
        // back as the same 16 hex digits without it.
        waitFor(() -> "20000000C9000003".equals(g.getValue("hostWwName.3")));
        release(d.grid, 35, 115);                        // host row 2, LUNs 1 and 2
        release(d.grid, 65, 115);
        invokeLater(d::butApply_Pressed);
        ok(waitWindow(dlg_AttentionUser.class, "Do you really want to make changes?"));
        // getValue shows an OctetString as 0x followed by lower-case hex, so this waits until the
        // first three bytes of the row's access data are 00, 01, 01.
        waitFor(() -> g.getValue("hostITLData.3").startsWith("0x000101"));
        assertEquals("host-three 1", g.getValue("hostName.3") + " " + g.getValue("hostRowStatus.3"));
        close(d, d::butClose_Pressed);
        dlg_ITLAccess e = (dlg_ITLAccess) open(agent, "Host Access...", dlg_ITLAccess.class);
        release(e.hostHeader, 5, 115);
        invokeLater(e::butOffLine_Pressed);
        // Taking the host off line leaves its row in place with RowStatus 2.
        waitFor(() -> "2".equals(g.getValue("hostRowStatus.3")));
        invokeLater(e::butDelete_Pressed);
        ok(waitWindow(dlg_AttentionUser.class, "Deleting This Host"));
        waitFor(() -> g.getValue("hostRowStatus.3") == null);
        close(e, e::butClose_Pressed);
    }

    // target id 15, LUN 0 of SCSI channel 1 mapped to LUN 1, then the mapping removed
    @Test
    public void t2_virtualPrivateMap() throws Exception {
        DefaultMutableTreeNode ch = (DefaultMutableTreeNode) agent.getChildAt(0);
        dlg_VPM d = (dlg_VPM) open(ch, "Virtual Private Map...", dlg_VPM.class);
        // The slot is set directly on the dialog's array, on the event thread, and OK sends it.
        invokeAndWait(() -> d.newAssignments[112] = 1);
        close(d, d.okButton::doClick);
        // The mapping appears as row 1.3 of the SCSI map table, with target id 15 and assigned LUN
        // 1.
        waitFor(() -> "15".equals(g.getValue("scsiMapTid.1.3")));
        assertEquals("1", g.getValue("scsiMapAssignedLun.1.3"));
        dlg_VPM e = (dlg_VPM) open(ch, "Virtual Private Map...", dlg_VPM.class);
        // A reopened dialog loads the committed mapping as its original value, so setting -1 below
        // is a change that it sends.
        assertEquals(1, e.originalAssignments[112]);
        invokeAndWait(() -> e.newAssignments[112] = -1);
        close(e, e.okButton::doClick);
        waitFor(() -> g.getValue("scsiMapTid.1.3") == null);
    }

    // an SRS device of the disks at LUNs 1 and 3, on the first free LUN with the primary's size;
    // member 2 suspended, resumed, suspended and synchronized, its progress on the data panel; the device removed;
    // LUN 1 added to device 1
    @Test
    public void t3_srs() throws Exception {
        g.syncSeconds = 10;
        dlg_NewSRS n = (dlg_NewSRS) open(agent, "Create SRS Device...", dlg_NewSRS.class);
        invokeAndWait(() -> { n.size_txtfld.setText("0"); n.dnd_member1.setText("1"); n.dnd_member2.setText("3"); });
        close(n, n.okButton::doClick);
        // In the new device 2, member 2 is the disk at LUN 3 and member 1 is the disk at LUN 1.
        waitFor(() -> "3".equals(g.getValue("meAssignedLun.2.2")));
        assertEquals("1", g.getValue("meAssignedLun.2.1"));
        assertEquals("7 17783240", g.getValue("deAssignedLun.2") + " " + g.getValue("deNumBlocks.2"));
        for (String action : new String[] { "Suspend", "Resume", "Suspend", "Full Sync" }) {
            String before = g.getValue("meState.2.2");
            dlg_SRS d = (dlg_SRS) open(srsNode(2, 0), "Edit SRS Device...", dlg_SRS.class);
            invokeAndWait(() -> d.actionCombo_member2.setSelectedItem(action));
            // A non-editable combo box ignores an item that is not in its list, so this checks
            // that the dialog offers the action.
            assertEquals(action, d.actionCombo_member2.getSelectedItem());
            close(d, d.okButton::doClick);
            waitFor(() -> !before.equals(g.getValue("meState.2.2")));
        }
        // Selecting member 2 shows its data panel. The test waits first for some progress, then
        // for the Synchronized state text.
        select(srsNode(2, 2));
        waitFor(() -> sm.displayData.progbar.getValue() > 0);
        waitFor(() -> "Synchronized".equals(sm.displayData.state_member.getText()));
        ok(open(srsNode(2, 0), "Remove SRS Device...", dlg_AttentionUser.class));
        waitFor(() -> g.getValue("deDeviceID.2") == null);
        // Device 1 is one the gateway already has; the disk at LUN 1 goes in as its third member.
        dlg_SRS e = (dlg_SRS) open(srsNode(1, 0), "Edit SRS Device...", dlg_SRS.class);
        invokeAndWait(() -> e.dnd_member3.setText("1"));
        close(e, e.okButton::doClick);
        waitFor(() -> "1".equals(g.getValue("meAssignedLun.1.3")));
        assertEquals("2", g.getValue("meClass.1.3"));             // a member added is secondary
    }

    // the cache parameters of the disk at LUN 1 read, changed and read back changed
    @Test
    public void t4_deviceParameters() throws Exception {
        DefaultMutableTreeNode disk = (DefaultMutableTreeNode) agent.getChildAt(0).getChildAt(0);
        dlg_DeviceParams d = (dlg_DeviceParams) open(disk, "Device Parameters...", dlg_DeviceParams.class);
        assertTrue(d.chkbox_wce.isSelected());
        assertEquals("8", d.txtfld_cache_segs.getText());
        // postActionEvent fires the field's action listeners as Enter would, so the 12 is taken
        // before OK is pressed.
        invokeAndWait(() -> { d.chkbox_wce.doClick(); d.txtfld_cache_segs.setText("12"); d.txtfld_cache_segs.postActionEvent(); });
        close(d, d::select_OK_Button);
        dlg_DeviceParams e = (dlg_DeviceParams) open(disk, "Device Parameters...", dlg_DeviceParams.class);
        assertFalse(e.chkbox_wce.isSelected());
        assertEquals("12", e.txtfld_cache_segs.getText());
        close(e, e::select_Cancel_Button);
        dlg_DeviceParams f = (dlg_DeviceParams) open(disk, "Device Parameters...", dlg_DeviceParams.class);
        invokeAndWait(() -> f.txtfld_cache_segs.setText("16"));   // typed, no Enter
        close(f, f::select_OK_Button);
        // Reading 16 back shows that OK also takes a typed value that never got the action event.
        dlg_DeviceParams h = (dlg_DeviceParams) open(disk, "Device Parameters...", dlg_DeviceParams.class);
        assertEquals("16", h.txtfld_cache_segs.getText());
        close(h, h::select_Cancel_Button);
    }

    // a configuration written to an address with no gateway: ERR_CONNECTING and its message
    // (the write that succeeds is SanmgrSettingsDialogsTest.t4_configurations)
    @Test
    public void t5_gatewayConfigNoGateway() throws Exception {
        // A one-element array lets the lambda hand the return code back to the test thread.
        int[] rc = new int[1];
        // The write runs off the test thread, so the test thread stays free to answer the message
        // it shows.
        Thread t = new Thread(() -> rc[0] = sm.writeGatewayConfig(NONE, new byte[16]));
        t.start();
        ok(waitWindow(dlg_AttentionUser.class, "does not answer"));
        // Waits at most 10 s; if the thread has not returned by then, rc[0] still holds its
        // initial 0.
        t.join(10000);
        assertEquals(SCSIcom.ERR_CONNECTING, rc[0]);
    }

    // ---- driving the windows
    static DefaultMutableTreeNode srsNode(int dev, int mem) throws Exception {   // mem 0: the device
        // A one-element array lets the lambda hand the found node out.
        DefaultMutableTreeNode[] n = new DefaultMutableTreeNode[1];
        waitFor(() -> {
            // The tree is searched on the event thread, and the whole search repeats until waitFor
            // sees a match.
            invokeAndWait(() -> {
                for (Object o : Collections.list(agent.depthFirstEnumeration())) {
                    NodeData nd = (NodeData) ((DefaultMutableTreeNode) o).getUserObject();
                    // If several nodes match, the last one in depth-first order is kept; every
                    // node's user object is taken to be a NodeData.
                    if (nd.getIsSRSNode() && nd.getSRSDevID() == dev && nd.getSRSMemID() == mem)
                        n[0] = (DefaultMutableTreeNode) o;
                }
            });
            return n[0] != null;
        });
        return n[0];
    }
}
