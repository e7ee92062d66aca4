/*
 * Shows the details of whichever tree node is selected: a gateway agent, a SCSI, fibre, SSA or SRS
 * channel, an SRS device or member, a fibre channel host, or another attached device.
 * setUpDiaplay, reached through customizeDataPanel, builds every detail sub-panel once from
 * long-lived label fields. updateDisplayPanel then reads the NodeData held by the current tree
 * node, writes text and colours into those labels, and swaps the matching sub-panels into
 * centerPanel. The current node and its agent and channel nodes sit in static fields that every
 * instance shares. For synchronizing SRS members, UpdateThread polls sync points through Sanmgr
 * every three seconds and posts progress Runnables to the Swing event thread until a refresh
 * changes the selected device ID.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Lays out its single child, centerPanel, on a vertical BoxLayout. Everything the user sees lives
 * inside centerPanel, and each refresh replaces centerPanel's contents.
 */
public class DisplayData extends JPanel {

  /**
   * NodeData of the node most recently refreshed. updateDisplayPanel reassigns it from tn's user
   * object before it reads any field, so it never carries over between refreshes.
   */
  private NodeData nd;
  /**
   * Currently selected tree node. It is static, so all DisplayData instances share it:
   * setCurrentTreeNode on one panel changes what any other panel shows on its next refresh. Null
   * means nothing is selected, and the panel then shows the no-data label.
   */
  private static DefaultMutableTreeNode tn = null;
  /**
   * Agent tree node of the selected channel or device, taken from NodeData.getAgentNode during a
   * refresh. Its NodeData fills the header labels. Like tn, it is static and shared by every
   * instance.
   */
  private static DefaultMutableTreeNode an;
  /**
   * Channel tree node of the selected device, taken from NodeData.getChannelNode during a refresh.
   * Its node type decides which caption and value pairs the device section shows.
   */
  private static DefaultMutableTreeNode cn;
  private boolean frontPanelDisplay = false;
  private String gatewayname;
  private String routername;
  private int displayHeight = 300;
  private int displayWidth = 330;
  /**
   * Stored by customizeDataPanel before the panels are built. When true, setUpDiaplay adds a
   * node-name row to the fibre section and updateDisplayPanel fills it. The row is added only at
   * build time, so changing the flag later neither adds nor removes it.
   */
  public boolean isDell = false;

  // gateway information display
  JLabel noDatalLabel = new JLabel("  No data");
  JLabel gateway_name = new JLabel("", JLabel.LEFT);
  JLabel wwn_name = new JLabel("", JLabel.LEFT);
  JLabel ip_name = new JLabel("", JLabel.LEFT);
  JLabel fr_name = new JLabel("", JLabel.LEFT);
  JLabel channel_name = new JLabel("");
  JLabel gateway_ipAddress = new JLabel("");
  /**
   * Vertical box holding the sub-panels for the current selection. Every branch of
   * updateDisplayPanel empties it with removeAll and re-adds a combination, usually northPanel,
   * two separators and one detail panel. It then calls revalidate so the new children are laid
   * out.
   */
  JPanel centerPanel = new JPanel();
  /**
   * Agent summary header with node name, IP address and firmware. It is shown above the gateway,
   * channel, host and non-SRS device views, and each refresh rewrites its titled border with the
   * agent's product type and name.
   */
  JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
  JPanel fcHostPanel = new JPanel(new BorderLayout());
  ImageIcon dataclosed = new ImageIcon("dataclosed.gif");
  ImageIcon dataopened = new ImageIcon("dataopened.gif");

  /**
   * Detail panels, one per kind of node. setUpDiaplay fills each one once with a left-aligned
   * grid, and every selection of that kind reuses it. Refreshes change only label text, colours
   * and borders, never which rows exist.
   */
  JPanel gatewayPanel = new JPanel(new BorderLayout());
  JPanel channelPanel = new JPanel(new BorderLayout());
  JPanel fibrePanel = new JPanel(new BorderLayout());
  JPanel ssaPanel = new JPanel(new BorderLayout());
  JPanel devicePanel = new JPanel(new BorderLayout());
  JPanel srsPanel = new JPanel(new BorderLayout());
  JPanel srsMemberPanel = new JPanel(new BorderLayout());
  JPanel srsMemberPanel1 = new JPanel(new BorderLayout());
  /**
   * Kept as a field rather than a local because a refresh blanks its text when the agent's RID tag
   * is empty and restores it when a tag is present.
   */
  JLabel tempRID = new JLabel("RID Tag:");
  JLabel wwn_gateway = new JLabel("");
  JLabel ip_gateway = new JLabel("");
  JLabel sn_gateway = new JLabel("");
  JLabel fr_gateway = new JLabel("");
  JLabel rid_gateway = new JLabel("");
  JLabel log_gateway = new JLabel("");
  JLabel sr_gateway = new JLabel("");
  JLabel event_gateway = new JLabel("");
  JLabel HCL_gateway = new JLabel("");
  JLabel HCI_gateway = new JLabel("");
  JSeparator sep = new JSeparator(JSeparator.HORIZONTAL);
  JSeparator sep1 = new JSeparator(JSeparator.HORIZONTAL);
  /**
   * Kept as a field so a refresh can grey it out when the agent's ethernet type is unknown or
   * empty, and turn it black again otherwise.
   */
  JLabel temp_ethernet = new JLabel("Ethernet Speed:");
  JLabel ethernet_gateway = new JLabel("");
  JLabel udp_gateway = new JLabel("");

  // SCSI channel information display
  JLabel tempHostID = new JLabel("Host ID:");
  /**
   * The host ID and max ID/LUN captions are fields because target-mode channels hide them. The
   * host ID caption's text is cleared, and the two max captions are painted white on the white
   * background.
   */
  JLabel tempMaxID = new JLabel("Max ID's per Bus:");
  JLabel tempMaxLun = new JLabel("Max LUN's per ID:");
  JLabel channelType_scsi = new JLabel("");
  JLabel width_scsi = new JLabel("");
  JLabel speed_scsi = new JLabel("");
  JLabel status_scsi = new JLabel("");
  JLabel maxID_scsi = new JLabel("");
  JLabel maxLun_scsi = new JLabel("");
  JLabel mode_scsi = new JLabel("");
  JLabel hostID_scsi = new JLabel("");
  JLabel bus_reset_scsi = new JLabel("");
  JLabel term_scsi = new JLabel("");
  JLabel altID_scsi = new JLabel("");

  // fibre channel information display
  JLabel tempPortType = new JLabel("Port Type:");
  JLabel tempAddID = new JLabel("Address Identifier:");
  JLabel tempHostType = new JLabel("Host Type:");
  JLabel tempLoopID = new JLabel("Loop ID:");
  JLabel wwpn_fibre = new JLabel("");
  JLabel ssn_fibre = new JLabel("");
  JLabel media_fibre = new JLabel("");
  JLabel fr_fibre = new JLabel("");
  JLabel portAddr_fibre = new JLabel("");
  JLabel portType_fibre = new JLabel("");
  JLabel speed_fibre = new JLabel("");
  JLabel status_fibre = new JLabel("");
  JLabel frame_fibre = new JLabel("");
  JLabel loopID_fibre = new JLabel("");
  JLabel loopID2_fibre = new JLabel("");
  JLabel portMode_fibre = new JLabel("");
  JLabel connection_fibre = new JLabel("");
  JLabel tape_fibre = new JLabel("");
  JLabel hostType_fibre = new JLabel("");
  /**
   * Caption for the fibre address row. It starts empty because a refresh writes either 'AL_PA:' or
   * 'Address Identifier:' into it, depending on the port's ISP number, port mode and connection
   * setting.
   */
  JLabel addID_fibre_Label = new JLabel("");
  JLabel addID_fibre = new JLabel("");
  JLabel buffer_fibre = new JLabel("");
  JLabel currentSpeed_fibre = new JLabel("");
  JLabel link_fibre = new JLabel("");
  JLabel sync_fibre = new JLabel("");
  JLabel signal_fibre = new JLabel("");
  JLabel protocol_fibre = new JLabel("");
  JLabel word_fibre = new JLabel("");
  JLabel crc_fibre = new JLabel("");
  /**
   * Captions for the frame buffer, current speed and link error rows. Unlike most captions they
   * are fields, so a refresh can grey them when a statistic is not reported. setUpDiaplay gives
   * them their text.
   */
  JLabel tempBuffer = new JLabel("");
  JLabel tempSpeed = new JLabel("");
  JLabel tempLink = new JLabel("");
  JLabel tempSync = new JLabel("");
  JLabel tempSignal = new JLabel("");
  JLabel tempProtocol = new JLabel("");
  JLabel tempWord = new JLabel("");
  JLabel tempCRC = new JLabel("");
  /**
   * Value of the optional fibre node-name row. It is placed in the grid only when the
   * customization flag was true at build time; otherwise setting its text has no visible effect.
   */
  JLabel wwnm_fibre = new JLabel("");


  // SSA channel information display
  JLabel uid_ssa = new JLabel("");
  JLabel fr_ssa = new JLabel("");
  JLabel hr_ssa = new JLabel("");
  JLabel status1_ssa = new JLabel("");
  JLabel status2_ssa = new JLabel("");
  JLabel speed_ssa = new JLabel("");
  JLabel maxTargets_ssa = new JLabel("");
  JLabel maxHosts_ssa = new JLabel("");
  JLabel pathing_ssa = new JLabel("");

  // device information display
  JLabel channelType_device = new JLabel("");
  /**
   * Caption and value slots whose captions change with the channel type. Slot 1 holds the target
   * ID, loop ID or device UID; slot 11 the fibre world wide name; slot 2 the device LUN; slots 4
   * and 5 capacity and block size for hard disks; slot 6 status; slot 7 width; slot 8 speed. An
   * empty caption and value makes a row look absent.
   */
  JLabel label1_device = new JLabel("");
  JLabel label11_device = new JLabel("");
  JLabel label2_device = new JLabel("");
  JLabel label3_device = new JLabel("");
  JLabel label4_device = new JLabel("");
  JLabel label5_device = new JLabel("");
  JLabel label6_device = new JLabel("");
  JLabel label7_device = new JLabel("");
  JLabel label8_device = new JLabel("");
  JLabel text1_device = new JLabel("");
  JLabel text11_device = new JLabel("");
  JLabel text2_device = new JLabel("");
  JLabel text3_device = new JLabel("");
  JLabel text4_device = new JLabel("");
  JLabel text5_device = new JLabel("");
  JLabel text6_device = new JLabel("");
  JLabel text7_device = new JLabel("");
  JLabel text8_device = new JLabel("");
  JLabel lun_device = new JLabel("");
  JLabel vendor_device = new JLabel("");
  JLabel product_device = new JLabel("");
  JLabel revision_device = new JLabel("");
  JLabel sn_device = new JLabel("");
  JLabel remove_device = new JLabel("");

  // host information display
  JLabel hostName_device = new JLabel("");
  JLabel hostType_device = new JLabel("");
  JLabel hostConnection_device = new JLabel("");

  // Colors and font
  Color backColor = Color.white;
  /**
   * Shared 12-point plain font applied to nearly every caption and value label, so the sections
   * line up in height.
   */
  Font font = new Font("Dialog", Font.PLAIN, 12);

  // SRS data display
  JLabel srsLabel = new JLabel("  No data available");
  /**
   * Holds the SRS device summary table. It is shown for SRS channel nodes that report at least one
   * device; srsLabel takes its place otherwise.
   */
  JPanel srsChannelPanel = new JPanel(new FlowLayout());
  /**
   * Summary table. Each SRS channel refresh replaces its model with a new read-only model, one row
   * per device.
   */
  JTable table = new JTable();
  /**
   * Column titles for the summary table. Each title contains '=', which ColumnHeaderRenderer uses
   * to split the header into two lines. The same strings are the identifiers later passed to
   * JTable.getColumn, so they must stay distinct.
   */
  Vector colNames = new Vector();
  /**
   * Scroll pane around the summary table. After each model change the refresh sets the table as
   * its viewport view again and sets the viewport size to match the row count.
   */
  JScrollPane scTable = new JScrollPane(table);

  JLabel lun_srs = new JLabel("");
  JLabel size_srs = new JLabel("");
  JLabel blocks_srs = new JLabel("");
  JLabel state_srs = new JLabel("");

  // SRS member display
  JLabel member1 = new JLabel("Member 1");
  /**
   * Captions for the four member slots of the device view. A device refresh greys all of them,
   * then turns a slot black only when a child member with that slot's ID (1 to 4) is found. A
   * slot's sync-point caption turns black only while that member is synchronizing.
   */
  JLabel temp53 = new JLabel("Class:");
  JLabel temp54 = new JLabel("State:");
  JLabel temp55 = new JLabel("Reads:");
  JLabel temp56 = new JLabel("Writes:");
  JLabel temp566 = new JLabel("Sync Point:");


  JLabel member2 = new JLabel("Member 2");
  JLabel temp57 = new JLabel("Class:");
  JLabel temp58 = new JLabel("State:");
  JLabel temp59 = new JLabel("Reads:");
  JLabel temp60 = new JLabel("Writes:");
  JLabel temp600 = new JLabel("Sync Point:");


  JLabel member3 = new JLabel("Member 3");
  JLabel temp61 = new JLabel("Class:");
  JLabel temp62 = new JLabel("State:");
  JLabel temp63 = new JLabel("Reads:");
  JLabel temp64 = new JLabel("Writes:");
  JLabel temp644 = new JLabel("Sync Point:");


  JLabel member4 = new JLabel("Member 4");
  JLabel temp65 = new JLabel("Class:");
  JLabel temp66 = new JLabel("State:");
  JLabel temp67 = new JLabel("Reads:");
  JLabel temp68 = new JLabel("Writes:");
  JLabel temp688 = new JLabel("Sync Point:");



  /**
   * Value labels for the single-member view, which is shown when a member node itself is selected
   * rather than its device.
   */
  JLabel class_member = new JLabel("");
  JLabel state_member = new JLabel("");
  JLabel read_member = new JLabel("");
  JLabel write_member = new JLabel("");
  JLabel sync_member = new JLabel("");

  /**
   * Value labels for member slots 1 to 4 of the device view. Each device refresh clears all twenty
   * of them before it refills the slots of the members that are present.
   */
  JLabel class_member1 = new JLabel("");
  JLabel class_member2 = new JLabel("");
  JLabel class_member3 = new JLabel("");
  JLabel class_member4 = new JLabel("");
  JLabel state_member1 = new JLabel("");
  JLabel state_member2 = new JLabel("");
  JLabel state_member3 = new JLabel("");
  JLabel state_member4 = new JLabel("");
  JLabel read_member1 = new JLabel("");
  JLabel read_member2 = new JLabel("");
  JLabel read_member3 = new JLabel("");
  JLabel read_member4 = new JLabel("");
  JLabel write_member1 = new JLabel("");
  JLabel write_member2 = new JLabel("");
  JLabel write_member3 = new JLabel("");
  JLabel write_member4 = new JLabel("");
  JLabel sync_member1 = new JLabel("");
  JLabel sync_member2 = new JLabel("");
  JLabel sync_member3 = new JLabel("");
  JLabel sync_member4 = new JLabel("");
  /**
   * Sync-point caption of the single-member view. It is black only while the member is
   * synchronizing, and greyed at the start of every member refresh.
   */
  JLabel temp74 = new JLabel("Sync Point:");

  /**
   * Main frame. It is queried for live SRS sync points and member states both during a refresh and
   * by every UpdateThread it feeds.
   */
  Sanmgr sanmgr;
  /**
   * Sync-point bar for the single-member view; progbar1 to progbar4 serve member slots 1 to 4 of
   * the device view. setUpDiaplay fixes all five at 30 by 15 pixels. Refreshes paint them white to
   * blank them, or dark blue for a synchronizing member.
   */
  JProgressBar progbar = new JProgressBar();
  JProgressBar progbar1 = new JProgressBar();
  JProgressBar progbar2 = new JProgressBar();
  JProgressBar progbar3 = new JProgressBar();
  JProgressBar progbar4 = new JProgressBar();
  /**
   * ID of the SRS device being shown, or 0. Every refresh resets it to 0 before anything else, and
   * UpdateThread reads it from its own thread, so both accessors are synchronized.
   */
  int selectedDevice = 0;

  Color highlightColor = new Color(0x18, 0x9c, 0xdc);

  //=====================================================================
  // Constructor
  //=====================================================================

  public DisplayData(String gateway, String router, Sanmgr mainFrame) {
    // Stores the names and the frame and sets up the outer layout only. The detail sections have
    // no rows until customizeDataPanel runs setUpDiaplay, so that call must come before the first
    // setCurrentTreeNode, or the panels shown are empty.
    gatewayname = new String(gateway);

    routername = new String(router);
    setSize(displayWidth, displayHeight);

    sanmgr = mainFrame;
    centerPanel.setBackground(backColor);
    // The outer panel stacks centerPanel vertically, and centerPanel stacks its own children
    // vertically. As a result northPanel, the separators and a detail panel appear top to bottom
    // in the order a refresh adds them.
    BoxLayout box = new BoxLayout(this, BoxLayout.Y_AXIS);
    setLayout(box);
    add(centerPanel);
    BoxLayout centerBox = new BoxLayout(centerPanel, BoxLayout.Y_AXIS);
    centerPanel.setLayout(centerBox);

    centerPanel.setBackground(backColor);
    setBackground(backColor);
    noDatalLabel.setForeground(Color.black);
    // The no-data label uses a larger 14-point font than the 12-point detail labels so it stands
    // out when it is the only child of centerPanel.
    noDatalLabel.setFont(new Font("Dialog", Font.PLAIN, 14));
  }

  //=====================================================================

  public void customizeDataPanel(boolean isDell) {
    // The flag must be stored before setUpDiaplay runs because it decides whether the fibre
    // node-name row is built. This should run only once per instance: a second call would add
    // another set of rows to the field panels and six more names to colNames.
    this.isDell = isDell;
    setUpDiaplay();
  }

  //=====================================================================
  //  Gets the selected device ID
  //=====================================================================

  final synchronized int getSelectedDeviceID() {
    // Read by UpdateThread on its own thread after every poll. The lock it shares with
    // setSelectedDeviceID makes the value written by the latest refresh visible to that thread.
    return selectedDevice;
  }

  //=====================================================================

  public void setCurrentTreeNode(DefaultMutableTreeNode treenode) {
    // The node goes into the static field, so the change applies to every instance. The refresh
    // then runs at once on the caller's thread, followed by a repaint.
    tn = treenode;
    updateDisplayPanel();
    repaint();
  }

  //=====================================================================

  public void setEventTraps(boolean value) {
    // Updates only this label. The next refresh of a gateway node overwrites it from that node's
    // getReceiveEventTraps value.
    if (value) {
      event_gateway.setText("Enabled");
    } else {
      event_gateway.setText("Disabled");
    }
  }

  //=====================================================================

  public void setFrontPanel(boolean set) {
    frontPanelDisplay = set;
  }

  //=====================================================================
  //  Sets the selected device ID
  //=====================================================================

  private synchronized void setSelectedDeviceID(int id) {
    // Called with 0 at the start of every refresh, and again with the SRS device ID when an SRS
    // device or member is shown. A polling thread whose device ID differs from this value ends on
    // its next pass.
    selectedDevice = id;
  }

  //=====================================================================
  //  Builds the sub panels of the display
  //=====================================================================

  public void setUpDiaplay() {
    // Insert component to the display panel
    GridBagConstraints gbc = new GridBagConstraints();
    // Every row below follows one pattern: a caption with gridwidth 1, a horizontal strut with
    // gridwidth 1, then the value with REMAINDER, which ends the GridBag row. GridBag sizes each
    // column to its widest cell, so a section's largest strut, usually in its first row, sets the
    // gap for every row in that section.
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    // Each section uses an inner GridBag panel wrapped in a BorderLayout panel. Placing the grid
    // at WEST keeps it at its natural width and left-aligned instead of centred, and placing the
    // wrapper at NORTH of the section panel pins it to the top.
    JPanel northSubPanel = new JPanel(new GridBagLayout());
    JPanel northSubBackPanel = new JPanel(new BorderLayout());
    northPanel.setBackground(backColor);
    northSubPanel.setBackground(backColor);
    northSubBackPanel.setBackground(backColor);
    JLabel temp1 = new JLabel("World Wide Node Name:");
    JLabel temp2 = new JLabel("IP Address:");
    JLabel temp4 = new JLabel("Firmware Revision:");

    temp1.setForeground(Color.black);
    temp2.setForeground(Color.black);
    temp4.setForeground(Color.black);
    temp1.setFont(font);
    temp2.setFont(font);
    temp4.setFont(font);

    gbc.gridwidth = 1;
    // Header rows for node name, IP address and firmware revision, each with a 50-pixel gap
    // between caption and value.
    northSubPanel.add(temp1, gbc);
    northSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    northSubPanel.add(wwn_gateway, gbc);
    gbc.gridwidth = 1;
    northSubPanel.add(temp2, gbc);
    northSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    northSubPanel.add(ip_gateway, gbc);
    gbc.gridwidth = 1;
    northSubPanel.add(temp4, gbc);
    northSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    northSubPanel.add(fr_gateway, gbc);
    // A 20-pixel left border indents the header grid from the panel edge.
    northSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));

    northSubBackPanel.add(northSubPanel, BorderLayout.WEST);
    northPanel.add(northSubBackPanel, BorderLayout.NORTH);



    // Gateway section with serial number, log size, baud rate, RID tag, health-check level and
    // interval, event traps, UDP port and ethernet speed. Only gateway-node refreshes fill most of
    // these values.
    JPanel gatewaySubPanel = new JPanel(new GridBagLayout());
    JPanel gatewaySubBackPanel = new JPanel(new BorderLayout());
    gatewayPanel.setBackground(backColor);
    gatewaySubPanel.setBackground(backColor);
    gatewaySubBackPanel.setBackground(backColor);

    JLabel temp3 = new JLabel("Serial Number:");
    JLabel temp5 = new JLabel("Log Size:");
    JLabel temp6 = new JLabel("Serial Baud Rate:");
    JLabel temp8 = new JLabel("Health Check Level:");
    JLabel temp9 = new JLabel("Health Check Interval:");
    JLabel temp10 = new JLabel("Receive Event Traps:");
    JLabel udpNumber = new JLabel("UDP Port:");

    temp3.setForeground(Color.black);
    temp5.setForeground(Color.black);
    temp6.setForeground(Color.black);
    // tempRID is a field styled here alongside the locals because refreshes later change its text.
    tempRID.setForeground(Color.black);
    temp8.setForeground(Color.black);
    temp9.setForeground(Color.black);
    temp10.setForeground(Color.black);
    udpNumber.setForeground(Color.black);
    temp3.setFont(font);
    temp5.setFont(font);
    temp6.setFont(font);
    tempRID.setFont(font);
    temp8.setFont(font);
    temp9.setFont(font);
    temp10.setFont(font);
    udpNumber.setFont(font);
    wwn_gateway.setForeground(Color.black);
    ip_gateway.setForeground(Color.black);
    sn_gateway.setForeground(Color.black);
    fr_gateway.setForeground(Color.black);
    log_gateway.setForeground(Color.black);
    sr_gateway.setForeground(Color.black);
    rid_gateway.setForeground(Color.black);
    HCL_gateway.setForeground(Color.black);
    HCI_gateway.setForeground(Color.black);
    event_gateway.setForeground(Color.black);
    udp_gateway.setForeground(Color.black);
    wwn_gateway.setFont(font);
    ip_gateway.setFont(font);
    sn_gateway.setFont(font);
    fr_gateway.setFont(font);
    log_gateway.setFont(font);
    sr_gateway.setFont(font);
    rid_gateway.setFont(font);
    HCL_gateway.setFont(font);
    HCI_gateway.setFont(font);
    event_gateway.setFont(font);
    udp_gateway.setFont(font);

    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp3, gbc);
    // The 68-pixel strut in this first row widens the spacing column for all nine gateway rows,
    // since the other rows use 50-pixel struts and GridBag keeps the widest.
    gatewaySubPanel.add(Box.createHorizontalStrut(68), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(sn_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp5, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(log_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp6, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(sr_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(tempRID, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(rid_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp8, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(HCL_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp9, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(HCI_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp10, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(event_gateway, gbc);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(udpNumber, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(udp_gateway, gbc);

    // ethernet information
    temp_ethernet.setForeground(Color.black);
    // The ethernet row is appended last. A refresh toggles its caption colour between grey and
    // black depending on whether an ethernet type is known.
    temp_ethernet.setFont(font);
    ethernet_gateway.setForeground(Color.black);
    ethernet_gateway.setFont(font);
    gbc.gridwidth = 1;
    gatewaySubPanel.add(temp_ethernet, gbc);
    gatewaySubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gatewaySubPanel.add(ethernet_gateway, gbc);

    // A 5-pixel top and 30-pixel left border sets the gateway grid slightly lower and further
    // right than the header grid above it.
    gatewaySubPanel.setBorder(BorderFactory.createEmptyBorder(5, 30, 0, 0));
    gatewaySubBackPanel.add(gatewaySubPanel, BorderLayout.WEST);
    gatewayPanel.add(gatewaySubBackPanel, BorderLayout.NORTH);

    // SCSI channel section: channel type, mode, host ID, termination, width, speed, status, and
    // max IDs and LUNs.
    JPanel channelSubPanel = new JPanel(new GridBagLayout());
    JPanel channelSubBackPanel = new JPanel(new BorderLayout());
    channelPanel.setBackground(backColor);
    channelSubPanel.setBackground(backColor);
    channelSubBackPanel.setBackground(backColor);
    JLabel temp11 = new JLabel("Channel Type:");
    JLabel temp12 = new JLabel("Channel Mode:");
    JLabel temp14 = new JLabel("Termination:");
    JLabel temp15 = new JLabel("Max Width:");
    JLabel temp16 = new JLabel("Max Speed:");
    JLabel temp17 = new JLabel("Status:");
    temp11.setForeground(Color.black);
    temp12.setForeground(Color.black);
    tempHostID.setForeground(Color.black);
    temp14.setForeground(Color.black);
    temp15.setForeground(Color.black);
    temp16.setForeground(Color.black);
    temp17.setForeground(Color.black);
    tempMaxID.setForeground(Color.black);
    tempMaxLun.setForeground(Color.black);
    temp11.setFont(font);
    temp12.setFont(font);
    tempHostID.setFont(font);
    temp14.setFont(font);
    temp15.setFont(font);
    temp16.setFont(font);
    temp17.setFont(font);
    tempMaxID.setFont(font);
    tempMaxLun.setFont(font);

    channelType_scsi.setForeground(Color.black);
    mode_scsi.setForeground(Color.black);
    term_scsi.setForeground(Color.black);
    hostID_scsi.setForeground(Color.black);
    width_scsi.setForeground(Color.black);
    speed_scsi.setForeground(Color.black);
    maxID_scsi.setForeground(Color.black);
    maxLun_scsi.setForeground(Color.black);
    status_scsi.setForeground(Color.black);
    channelType_scsi.setFont(font);
    mode_scsi.setFont(font);
    term_scsi.setFont(font);
    hostID_scsi.setFont(font);
    width_scsi.setFont(font);
    speed_scsi.setFont(font);
    maxID_scsi.setFont(font);
    maxLun_scsi.setFont(font);
    status_scsi.setFont(font);

    gbc.gridwidth = 1;
    channelSubPanel.add(temp11, gbc);
    // The 87-pixel strut sets the caption gap for every channel row. The max ID and max LUN rows
    // stay in the grid in target mode and are hidden only by colour.
    channelSubPanel.add(Box.createHorizontalStrut(87), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(channelType_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(temp12, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(mode_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(tempHostID, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(hostID_scsi, gbc);

    gbc.gridwidth = 1;
    channelSubPanel.add(temp14, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(term_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(temp15, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(width_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(temp16, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(speed_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(temp17, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(status_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(tempMaxID, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(maxID_scsi, gbc);
    gbc.gridwidth = 1;
    channelSubPanel.add(tempMaxLun, gbc);
    channelSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    channelSubPanel.add(maxLun_scsi, gbc);
    channelSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
    channelSubBackPanel.add(channelSubPanel, BorderLayout.WEST);
    channelPanel.add(channelSubBackPanel, BorderLayout.NORTH);

    // Fibre channel section, with a second grid of link error statistics placed below it in the
    // SOUTH of fibrePanel.
    JPanel fibreSubPanel = new JPanel(new GridBagLayout());
    JPanel fibreSubBackPanel = new JPanel(new BorderLayout());
    fibrePanel.setBackground(backColor);
    fibreSubPanel.setBackground(backColor);
    fibreSubBackPanel.setBackground(backColor);
    JLabel temp22 = new JLabel("World Wide Port Name:");
    JLabel temp23 = new JLabel("Serial Number:");
    JLabel temp24 = new JLabel("Media:");
    JLabel temp25 = new JLabel("Firmware Revision");
    JLabel temp27 = new JLabel("Port Mode:");
    JLabel temp31 = new JLabel("Frame Size:");
    JLabel temp32 = new JLabel("Connection:");
    JLabel temp33 = new JLabel("Max Speed:");
    JLabel temp34 = new JLabel("Status:");
    JLabel temp222 = new JLabel("World Wide Node Name:");

    // These caption fields get their text here rather than in their initialisers. Refreshes change
    // only their colour.
    tempBuffer.setText("Frame Buffer Size:");
    tempSpeed.setText("Speed:");
    tempLink.setText("Link Failure Count:");
    tempSync.setText("Loss of Sync Count:");
    tempSignal.setText("Loss of Signal Count:");
    tempProtocol.setText("Primitive Sequence Protocol Error Count:");
    tempWord.setText("Invalid Transmission Word Count:");
    tempCRC.setText("Invalid CRC Count:");


    tempBuffer.setForeground(Color.black);
    tempSpeed.setForeground(Color.black);
    tempLink.setForeground(Color.black);
    tempSync.setForeground(Color.black);
    tempSignal.setForeground(Color.black);
    tempProtocol.setForeground(Color.black);
    tempWord.setForeground(Color.black);
    tempCRC.setForeground(Color.black);
    temp22.setForeground(Color.black);
    temp222.setForeground(Color.black);
    temp23.setForeground(Color.black);
    temp24.setForeground(Color.black);
    temp25.setForeground(Color.black);
    tempPortType.setForeground(Color.black);

    temp27.setForeground(Color.black);
    tempAddID.setForeground(Color.black);
    tempHostType.setForeground(Color.black);
    tempLoopID.setForeground(Color.black);
    temp31.setForeground(Color.black);
    temp32.setForeground(Color.black);
    temp33.setForeground(Color.black);
    temp34.setForeground(Color.black);
    tempBuffer.setFont(font);
    tempSpeed.setFont(font);
    tempLink.setFont(font);
    tempSync.setFont(font);
    tempSignal.setFont(font);
    tempProtocol.setFont(font);
    tempWord.setFont(font);
    tempCRC.setFont(font);
    temp22.setFont(font);
    temp222.setFont(font);
    temp23.setFont(font);
    temp24.setFont(font);
    temp25.setFont(font);
    tempPortType.setFont(font);
    temp27.setFont(font);
    tempAddID.setFont(font);
    tempHostType.setFont(font);
    tempLoopID.setFont(font);
    temp31.setFont(font);
    temp32.setFont(font);
    temp33.setFont(font);
    temp34.setFont(font);
    wwpn_fibre.setForeground(Color.black);
    wwnm_fibre.setForeground(Color.black);
    ssn_fibre.setForeground(Color.black);
    media_fibre.setForeground(Color.black);
    fr_fibre.setForeground(Color.black);
    portType_fibre.setForeground(Color.black);
    portMode_fibre.setForeground(Color.black);
    addID_fibre.setForeground(Color.black);
    addID_fibre_Label.setForeground(Color.black);
    hostType_fibre.setForeground(Color.black);
    loopID_fibre.setForeground(Color.black);
    frame_fibre.setForeground(Color.black);
    connection_fibre.setForeground(Color.black);
    speed_fibre.setForeground(Color.black);
    status_fibre.setForeground(Color.black);
    buffer_fibre.setForeground(Color.black);
    currentSpeed_fibre.setForeground(Color.black);
    link_fibre.setForeground(Color.black);
    sync_fibre.setForeground(Color.black);
    signal_fibre.setForeground(Color.black);
    protocol_fibre.setForeground(Color.black);
    word_fibre.setForeground(Color.black);
    crc_fibre.setForeground(Color.black);
    wwpn_fibre.setFont(font);
    wwnm_fibre.setFont(font);
    ssn_fibre.setFont(font);
    media_fibre.setFont(font);
    fr_fibre.setFont(font);
    portType_fibre.setFont(font);
    portMode_fibre.setFont(font);
    addID_fibre.setFont(font);
    addID_fibre_Label.setFont(font);
    hostType_fibre.setFont(font);
    loopID_fibre.setFont(font);
    frame_fibre.setFont(font);
    connection_fibre.setFont(font);
    speed_fibre.setFont(font);
    status_fibre.setFont(font);
    buffer_fibre.setFont(font);
    currentSpeed_fibre.setFont(font);
    link_fibre.setFont(font);
    sync_fibre.setFont(font);
    signal_fibre.setFont(font);
    protocol_fibre.setFont(font);
    word_fibre.setFont(font);
    crc_fibre.setFont(font);

    gbc.gridwidth = 1;
    fibreSubPanel.add(temp22, gbc);
    // The 60-pixel strut in the first fibre row is wider than the 50-pixel struts below, so it
    // sets the gap for the whole fibre grid.
    fibreSubPanel.add(Box.createHorizontalStrut(60), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(wwpn_fibre, gbc);
    // The node-name row exists only if the flag was true when this method ran.
    // customizeDataPanel's argument therefore fixes the fibre layout for the life of the panel.
    if (isDell) {
      gbc.gridwidth = 1;
      fibreSubPanel.add(temp222, gbc);
      fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      fibreSubPanel.add(wwnm_fibre, gbc);
    }
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp23, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(ssn_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp24, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(media_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp25, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(fr_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(tempPortType, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(portType_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp27, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(portMode_fibre, gbc);
    gbc.gridwidth = 1;
    // The caption starts with empty text; a refresh writes either 'AL_PA:' or 'Address
    // Identifier:' into it.
    fibreSubPanel.add(addID_fibre_Label, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(addID_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(tempHostType, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(hostType_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(tempLoopID, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(loopID_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp31, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(frame_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(tempBuffer, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(buffer_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp32, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(connection_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp33, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(speed_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(tempSpeed, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(currentSpeed_fibre, gbc);
    gbc.gridwidth = 1;
    fibreSubPanel.add(temp34, gbc);
    fibreSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fibreSubPanel.add(status_fibre, gbc);
    // Link error grid: a bold title row with an empty value cell, then six counter rows, each with
    // a 15-pixel gap between caption and value.
    JPanel errorSubPanel = new JPanel(new GridBagLayout());
    JPanel errorSubBackPanel = new JPanel(new BorderLayout());
    errorSubPanel.setBackground(backColor);
    errorSubBackPanel.setBackground(backColor);
    JLabel error_title = new JLabel("Link Error Statistics");
    error_title.setForeground(Color.black);
    error_title.setFont(new Font("Dialog", Font.BOLD, 12));
    gbc.gridwidth = 1;
    errorSubPanel.add(error_title, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // An empty label fills the value cell so the title row ends with REMAINDER like the other
    // rows.
    errorSubPanel.add(new JLabel(""), gbc);
    gbc.gridwidth = 1;
    errorSubPanel.add(tempLink, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    errorSubPanel.add(link_fibre, gbc);
    gbc.gridwidth = 1;
    errorSubPanel.add(tempSync, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    errorSubPanel.add(sync_fibre, gbc);
    gbc.gridwidth = 1;
    errorSubPanel.add(tempSignal, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    errorSubPanel.add(signal_fibre, gbc);
    gbc.gridwidth = 1;
    errorSubPanel.add(tempProtocol, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    errorSubPanel.add(protocol_fibre, gbc);
    gbc.gridwidth = 1;
    errorSubPanel.add(tempWord, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    errorSubPanel.add(word_fibre, gbc);
    gbc.gridwidth = 1;
    errorSubPanel.add(tempCRC, gbc);
    errorSubPanel.add(Box.createHorizontalStrut(15), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    errorSubPanel.add(crc_fibre, gbc);
    errorSubPanel.setBorder(BorderFactory.createEmptyBorder(10, 25, 0, 0));
    fibreSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
    errorSubBackPanel.add(errorSubPanel, BorderLayout.WEST);
    fibreSubBackPanel.add(fibreSubPanel, BorderLayout.WEST);
    fibrePanel.add(fibreSubBackPanel, BorderLayout.NORTH);
    // The error grid goes in the SOUTH of fibrePanel, below the port details at NORTH, with a
    // 10-pixel top border separating the two.
    fibrePanel.add(errorSubBackPanel, BorderLayout.SOUTH);

    // SSA channel section: UID, two status codes, firmware and hardware revisions, speed, max
    // targets, max hosts and pathing.
    JPanel ssaSubPanel = new JPanel(new GridBagLayout());
    JPanel ssaSubBackPanel = new JPanel(new BorderLayout());
    ssaPanel.setBackground(backColor);
    ssaSubPanel.setBackground(backColor);
    ssaSubBackPanel.setBackground(backColor);
    JLabel temp35 = new JLabel("UID:");
    JLabel temp36 = new JLabel("Status1:");
    JLabel temp37 = new JLabel("Status2:");
    JLabel temp38 = new JLabel("Firmware Revision:");
    JLabel temp39 = new JLabel("Hardware Revision:");
    JLabel temp40 = new JLabel("Speed:");
    JLabel temp41 = new JLabel("Max Targets:");
    JLabel temp42 = new JLabel("Max Hosts:");
    JLabel temp43 = new JLabel("Pathing:");
    temp35.setForeground(Color.black);
    temp36.setForeground(Color.black);
    temp37.setForeground(Color.black);
    temp38.setForeground(Color.black);
    temp39.setForeground(Color.black);
    temp40.setForeground(Color.black);
    temp41.setForeground(Color.black);
    temp42.setForeground(Color.black);
    temp43.setForeground(Color.black);
    temp35.setFont(font);
    temp36.setFont(font);
    temp37.setFont(font);
    temp38.setFont(font);
    temp39.setFont(font);
    temp40.setFont(font);
    temp41.setFont(font);
    temp42.setFont(font);
    temp43.setFont(font);
    uid_ssa.setForeground(Color.black);
    fr_ssa.setForeground(Color.black);
    hr_ssa.setForeground(Color.black);
    status1_ssa.setForeground(Color.black);
    status2_ssa.setForeground(Color.black);
    speed_ssa.setForeground(Color.black);
    maxTargets_ssa.setForeground(Color.black);
    maxHosts_ssa.setForeground(Color.black);
    pathing_ssa.setForeground(Color.black);
    uid_ssa.setFont(font);
    fr_ssa.setFont(font);
    hr_ssa.setFont(font);
    status1_ssa.setFont(font);
    status2_ssa.setFont(font);
    speed_ssa.setFont(font);
    maxTargets_ssa.setFont(font);
    maxHosts_ssa.setFont(font);
    pathing_ssa.setFont(font);

    gbc.gridwidth = 1;
    ssaSubPanel.add(temp35, gbc);
    // The 83-pixel strut in the UID row sets the caption gap for every SSA row.
    ssaSubPanel.add(Box.createHorizontalStrut(83), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(uid_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp36, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(status1_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp37, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(status2_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp38, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(fr_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp39, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(hr_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp40, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(speed_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp41, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(maxTargets_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp42, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(maxHosts_ssa, gbc);
    gbc.gridwidth = 1;
    ssaSubPanel.add(temp43, gbc);
    ssaSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    ssaSubPanel.add(pathing_ssa, gbc);
    ssaSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
    ssaSubBackPanel.add(ssaSubPanel, BorderLayout.WEST);
    ssaPanel.add(ssaSubBackPanel, BorderLayout.NORTH);

    // Device section. Fixed captions for LUN, channel type, vendor, product, revision, serial
    // number and removable are interleaved with the slots whose captions depend on the channel
    // type.
    JPanel deviceSubPanel = new JPanel(new GridBagLayout());
    JPanel deviceSubBackPanel = new JPanel(new BorderLayout());
    deviceSubPanel.setBackground(backColor);
    deviceSubBackPanel.setBackground(backColor);
    devicePanel.setBackground(backColor);
    JLabel temp411 = new JLabel("Assigned Lun:");
    JLabel tempChannel = new JLabel("Channel Type:");
    JLabel temp422 = new JLabel("Vendor ID:");
    JLabel temp433 = new JLabel("Product ID:");
    JLabel temp44 = new JLabel("Revision:");
    JLabel temp45 = new JLabel("Serial Number:");
    JLabel temp46 = new JLabel("Removable:");
    temp411.setForeground(Color.black);
    temp422.setForeground(Color.black);
    temp433.setForeground(Color.black);
    temp44.setForeground(Color.black);
    temp45.setForeground(Color.black);
    temp46.setForeground(Color.black);
    tempChannel.setForeground(Color.black);
    temp411.setFont(font);
    temp422.setFont(font);
    temp433.setFont(font);
    temp44.setFont(font);
    temp45.setFont(font);
    temp46.setFont(font);
    tempChannel.setFont(font);
    channelType_device.setForeground(Color.black);
    label1_device.setForeground(Color.black);
    label11_device.setForeground(Color.black);
    label2_device.setForeground(Color.black);
    label3_device.setForeground(Color.black);
    lun_device.setForeground(Color.black);
    text1_device.setForeground(Color.black);
    text11_device.setForeground(Color.black);
    text2_device.setForeground(Color.black);
    text3_device.setForeground(Color.black);
    vendor_device.setForeground(Color.black);
    product_device.setForeground(Color.black);
    revision_device.setForeground(Color.black);
    sn_device.setForeground(Color.black);
    remove_device.setForeground(Color.black);
    label4_device.setForeground(Color.black);
    label5_device.setForeground(Color.black);

    label6_device.setForeground(Color.black);
    label7_device.setForeground(Color.black);
    label8_device.setForeground(Color.black);
    text4_device.setForeground(Color.black);
    text5_device.setForeground(Color.black);

    text6_device.setForeground(Color.black);
    text7_device.setForeground(Color.black);
    text8_device.setForeground(Color.black);
    channelType_device.setFont(font);
    label1_device.setFont(font);
    label11_device.setFont(font);
    label2_device.setFont(font);
    label3_device.setFont(font);
    lun_device.setFont(font);
    text1_device.setFont(font);
    text11_device.setFont(font);
    text2_device.setFont(font);
    text3_device.setFont(font);
    vendor_device.setFont(font);
    product_device.setFont(font);
    revision_device.setFont(font);
    sn_device.setFont(font);
    remove_device.setFont(font);
    label4_device.setFont(font);
    label5_device.setFont(font);

    label6_device.setFont(font);
    label7_device.setFont(font);
    label8_device.setFont(font);
    text4_device.setFont(font);
    text5_device.setFont(font);

    text6_device.setFont(font);
    text7_device.setFont(font);
    text8_device.setFont(font);

    gbc.gridwidth = 1;
    deviceSubPanel.add(temp411, gbc);
    // Both the LUN and channel-type rows use 105-pixel struts, which gives the device grid a wider
    // caption gap than the other sections.
    deviceSubPanel.add(Box.createHorizontalStrut(105), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(lun_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(tempChannel, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(105), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(channelType_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label1_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text1_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label11_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text11_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label2_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text2_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(temp422, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(vendor_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(temp433, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(product_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(temp44, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(revision_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(temp45, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(sn_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(temp46, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(remove_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label4_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text4_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label5_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text5_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label6_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text6_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label7_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text7_device, gbc);
    gbc.gridwidth = 1;
    deviceSubPanel.add(label8_device, gbc);
    deviceSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    deviceSubPanel.add(text8_device, gbc);
    deviceSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
    deviceSubBackPanel.add(deviceSubPanel, BorderLayout.WEST);
    devicePanel.add(deviceSubBackPanel, BorderLayout.NORTH);



    // Fibre channel host section: host name, host type and connection. The refresh sets its titled
    // border to the host's WWID.
    JPanel fcHostSubPanel = new JPanel(new GridBagLayout());
    JPanel fcHostSubBackPanel = new JPanel(new BorderLayout());
    fcHostPanel.setBackground(backColor);
    fcHostSubPanel.setBackground(backColor);
    fcHostSubBackPanel.setBackground(backColor);
    JLabel temp47 = new JLabel("Host Name:");
    JLabel temp48 = new JLabel("Host Type:");
    JLabel temp49 = new JLabel("Host Connection:");
    temp47.setForeground(Color.black);
    temp48.setForeground(Color.black);
    temp49.setForeground(Color.black);
    temp47.setFont(font);
    temp48.setFont(font);
    temp49.setFont(font);
    hostName_device.setFont(font);
    hostType_device.setFont(font);
    hostConnection_device.setFont(font);
    hostName_device.setForeground(Color.black);
    hostType_device.setForeground(Color.black);
    hostConnection_device.setForeground(Color.black);

    gbc.gridwidth = 1;
    fcHostSubPanel.add(temp47, gbc);
    // The 90-pixel strut in the first host row sets the gap for all three host rows.
    fcHostSubPanel.add(Box.createHorizontalStrut(90), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fcHostSubPanel.add(hostName_device, gbc);
    gbc.gridwidth = 1;
    fcHostSubPanel.add(temp48, gbc);
    fcHostSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fcHostSubPanel.add(hostType_device, gbc);
    gbc.gridwidth = 1;
    fcHostSubPanel.add(temp49, gbc);
    fcHostSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    fcHostSubPanel.add(hostConnection_device, gbc);
    fcHostSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 25, 0, 0));
    fcHostSubBackPanel.add(fcHostSubPanel, BorderLayout.WEST);
    fcHostPanel.add(fcHostSubBackPanel, BorderLayout.NORTH);

    // SRS channel information display
    JPanel srsChannelSubPanel = new JPanel(new GridBagLayout());
    // SRS channel summary: the table inside a titled border, with srsLabel shown in its place when
    // no devices are reported.
    JPanel srsChannelSubBackPanel = new JPanel(new BorderLayout());
    srsLabel.setForeground(Color.black);
    srsLabel.setFont(new Font("Dialog", Font.PLAIN, 14));

    srsChannelPanel.setBackground(backColor);
    srsChannelSubPanel.setBackground(backColor);
    srsChannelSubBackPanel.setBackground(backColor);
    // Six headers whose text around '=' becomes two header lines; for example ' Total = Members'
    // shows ' Total ' above ' Members'. They are appended on every call, which is why this method
    // must run only once.
    colNames.addElement(" Name =");
    colNames.addElement(" LUN =");
    colNames.addElement(" State =");
    colNames.addElement(" Number of Blocks =");
    colNames.addElement(" Total = Members");
    colNames.addElement(" Members = Online");
    srsChannelPanel.add(scTable, BorderLayout.NORTH);
    srsChannelPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 0, 5));


    String title = new String("SRS Device Summary");

    // The line of the titled border is white, so against the white background only the bold title
    // is visible.
    srsChannelPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.white), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));


    // SRS device panel plus two member panels: srsMemberPanel shows four member slots for a device
    // node, and srsMemberPanel1 shows one member for a member node.
    JPanel srsSubPanel = new JPanel(new GridBagLayout());
    JPanel srsSubBackPanel = new JPanel(new BorderLayout());
    JPanel srsMemberSubPanel = new JPanel(new GridBagLayout());
    JPanel srsMemberSubBackPanel = new JPanel(new BorderLayout());
    JPanel srsMemberSubPanel1 = new JPanel(new GridBagLayout());
    JPanel srsMemberSubBackPanel1 = new JPanel(new BorderLayout());
    JLabel temp50 = new JLabel("Assigned LUN:");
    JLabel temp51 = new JLabel("Block Size:");
    JLabel temp52 = new JLabel("Number of Blocks:");
    JLabel temp522 = new JLabel("State:");
    temp50.setForeground(Color.black);
    temp50.setFont(font);
    temp51.setForeground(Color.black);
    temp51.setFont(font);
    temp52.setForeground(Color.black);
    temp52.setFont(font);
    temp522.setForeground(Color.black);
    temp522.setFont(font);
    lun_srs.setForeground(Color.black);
    lun_srs.setFont(font);
    size_srs.setForeground(Color.black);
    size_srs.setFont(font);
    blocks_srs.setForeground(Color.black);
    blocks_srs.setFont(font);
    state_srs.setForeground(Color.black);
    state_srs.setFont(font);




    srsPanel.setBackground(backColor);
    srsSubPanel.setBackground(backColor);
    srsSubBackPanel.setBackground(backColor);
    srsMemberPanel.setBackground(backColor);
    srsMemberSubPanel.setBackground(backColor);
    srsMemberSubBackPanel.setBackground(backColor);
    srsMemberPanel1.setBackground(backColor);
    srsMemberSubPanel1.setBackground(backColor);
    srsMemberSubBackPanel1.setBackground(backColor);


    // Device summary rows: assigned LUN, block size, number of blocks and state. The 80-pixel
    // strut in the first row sets the gap for all four.
    gbc.gridwidth = 1;
    srsSubPanel.add(temp50, gbc);
    srsSubPanel.add(Box.createHorizontalStrut(80), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsSubPanel.add(lun_srs, gbc);

    gbc.gridwidth = 1;
    srsSubPanel.add(temp51, gbc);
    srsSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsSubPanel.add(size_srs, gbc);

    gbc.gridwidth = 1;
    srsSubPanel.add(temp52, gbc);
    srsSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsSubPanel.add(blocks_srs, gbc);

    gbc.gridwidth = 1;
    srsSubPanel.add(temp522, gbc);
    srsSubPanel.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsSubPanel.add(state_srs, gbc);

    srsSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
    srsSubBackPanel.add(srsSubPanel, BorderLayout.WEST);
    srsPanel.add(srsSubBackPanel, BorderLayout.NORTH);



    // Slot captions start black here, but every device refresh greys them before it fills the
    // slots of members that are present.
    member1.setForeground(Color.black);
    temp53.setForeground(Color.black);
    temp53.setFont(font);
    temp54.setForeground(Color.black);
    temp54.setFont(font);
    temp55.setForeground(Color.black);
    temp55.setFont(font);
    temp56.setForeground(Color.black);
    temp56.setFont(font);
    temp566.setForeground(Color.black);
    temp566.setFont(font);

    class_member1.setForeground(Color.black);
    class_member1.setFont(font);
    state_member1.setForeground(Color.black);
    state_member1.setFont(font);
    read_member1.setForeground(Color.black);
    read_member1.setFont(font);
    write_member1.setForeground(Color.black);
    write_member1.setFont(font);
    sync_member1.setForeground(Color.black);
    sync_member1.setFont(font);

    member2.setForeground(Color.black);
    temp57.setForeground(Color.black);
    temp57.setFont(font);
    temp58.setForeground(Color.black);
    temp58.setFont(font);
    temp59.setForeground(Color.black);
    temp59.setFont(font);
    temp60.setForeground(Color.black);
    temp60.setFont(font);
    temp600.setForeground(Color.black);
    temp600.setFont(font);

    class_member2.setForeground(Color.black);
    class_member2.setFont(font);
    state_member2.setForeground(Color.black);
    state_member2.setFont(font);
    read_member2.setForeground(Color.black);
    read_member2.setFont(font);
    write_member2.setForeground(Color.black);
    write_member2.setFont(font);
    sync_member2.setForeground(Color.black);
    sync_member2.setFont(font);

    member3.setForeground(Color.black);
    temp61.setForeground(Color.black);
    temp61.setFont(font);
    temp62.setForeground(Color.black);
    temp62.setFont(font);
    temp63.setForeground(Color.black);
    temp63.setFont(font);
    temp64.setForeground(Color.black);
    temp64.setFont(font);
    temp644.setForeground(Color.black);
    temp644.setFont(font);

    class_member3.setForeground(Color.black);
    class_member3.setFont(font);
    state_member3.setForeground(Color.black);
    state_member3.setFont(font);
    read_member3.setForeground(Color.black);
    read_member3.setFont(font);
    write_member3.setForeground(Color.black);
    write_member3.setFont(font);
    sync_member3.setForeground(Color.black);
    sync_member3.setFont(font);

    member4.setForeground(Color.black);
    temp65.setForeground(Color.black);
    temp65.setFont(font);
    temp66.setForeground(Color.black);
    temp66.setFont(font);
    temp67.setForeground(Color.black);
    temp67.setFont(font);
    temp68.setForeground(Color.black);
    temp68.setFont(font);
    temp68.setForeground(Color.black);
    temp688.setForeground(Color.black);
    temp688.setFont(font);

    class_member4.setForeground(Color.black);
    class_member4.setFont(font);
    state_member4.setForeground(Color.black);
    state_member4.setFont(font);
    read_member4.setForeground(Color.black);
    read_member4.setFont(font);
    write_member4.setForeground(Color.black);
    write_member4.setFont(font);
    sync_member4.setForeground(Color.black);
    sync_member4.setFont(font);

    // The member grid is seven columns wide: caption, 10-pixel gap and value for the odd slot, a
    // 20-pixel gap between slots, then caption, gap and value for the even slot. Slots 1 and 2
    // fill the first six rows. A row with a 15-pixel vertical strut separates them from slots 3
    // and 4.
    gbc.gridwidth = 1;
    srsMemberSubPanel.add(member1, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    // An empty label fills the value column of the title row so 'Member 2' lines up with the
    // captions below it.
    srsMemberSubPanel.add(new JLabel(""), gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(member2, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(new JLabel(""), gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp53, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(class_member1, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp57, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(class_member2, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp54, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(state_member1, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp58, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(state_member2, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp55, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(read_member1, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp59, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(read_member2, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp56, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(write_member1, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp60, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(write_member2, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp566, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    // The sync-point rows hold progress bars instead of text labels, one per slot, so the column
    // widths also depend on the bars' fixed 30-pixel width.
    srsMemberSubPanel.add(progbar1, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp600, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(progbar2, gbc);


    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // A vertical strut with REMAINDER occupies a whole row of its own, adding 15 pixels between
    // the two blocks of slots.
    srsMemberSubPanel.add(Box.createVerticalStrut(15), gbc);
    gbc.gridwidth = 1;
    srsMemberSubPanel.add(member3, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(new JLabel(""), gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(member4, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(new JLabel(""), gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp61, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(class_member3, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp65, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(class_member4, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp62, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(state_member3, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp66, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(state_member4, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp63, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(read_member3, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp67, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(read_member4, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp64, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(write_member3, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp68, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(write_member4, gbc);

    gbc.gridwidth = 1;
    srsMemberSubPanel.add(temp644, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    srsMemberSubPanel.add(progbar3, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(20), gbc);
    srsMemberSubPanel.add(temp688, gbc);
    srsMemberSubPanel.add(Box.createHorizontalStrut(10), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel.add(progbar4, gbc);

    srsMemberSubPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
    srsMemberSubBackPanel.add(srsMemberSubPanel, BorderLayout.WEST);
    srsMemberPanel.add(srsMemberSubBackPanel, BorderLayout.NORTH);
    // The titled border uses a white line, like the summary panel, so only the bold title shows.
    srsMemberPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.white), "Member Information", 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));

    // Single-member grid with class, state, reads, writes and a sync-point bar.
    JLabel temp70 = new JLabel("Class:");
    JLabel temp71 = new JLabel("State:");
    JLabel temp72 = new JLabel("Reads:");
    JLabel temp73 = new JLabel("Writes:");
    temp70.setForeground(Color.black);
    temp70.setFont(font);
    temp71.setForeground(Color.black);
    temp71.setFont(font);
    temp72.setForeground(Color.black);
    temp72.setFont(font);
    temp73.setForeground(Color.black);
    temp73.setFont(font);
    temp74.setForeground(Color.black);
    temp74.setFont(font);


    class_member.setForeground(Color.black);
    class_member.setFont(font);
    state_member.setForeground(Color.black);
    state_member.setFont(font);
    read_member.setForeground(Color.black);
    read_member.setFont(font);
    write_member.setForeground(Color.black);
    write_member.setFont(font);
    sync_member.setForeground(Color.black);
    sync_member.setFont(font);

    gbc.gridwidth = 1;
    srsMemberSubPanel1.add(temp70, gbc);
    // The 125-pixel strut in the first row sets a wider caption gap than in the four-slot grid.
    srsMemberSubPanel1.add(Box.createHorizontalStrut(125), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel1.add(class_member, gbc);
    gbc.gridwidth = 1;
    srsMemberSubPanel1.add(temp71, gbc);
    srsMemberSubPanel1.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel1.add(state_member, gbc);
    gbc.gridwidth = 1;
    srsMemberSubPanel1.add(temp72, gbc);
    srsMemberSubPanel1.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel1.add(read_member, gbc);
    gbc.gridwidth = 1;
    srsMemberSubPanel1.add(temp73, gbc);
    srsMemberSubPanel1.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel1.add(write_member, gbc);
    gbc.gridwidth = 1;
    srsMemberSubPanel1.add(temp74, gbc);
    srsMemberSubPanel1.add(Box.createHorizontalStrut(50), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    srsMemberSubPanel1.add(progbar, gbc);
    srsMemberSubPanel1.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
    srsMemberSubBackPanel1.add(srsMemberSubPanel1, BorderLayout.WEST);
    srsMemberPanel1.add(srsMemberSubBackPanel1, BorderLayout.NORTH);


    // Each bar is pinned to 30 by 15 pixels through its minimum, preferred and maximum sizes, so
    // GridBag cannot stretch or shrink it relative to the text rows.
    progbar1.setMaximumSize(new Dimension(30, 15));
    progbar1.setMinimumSize(new Dimension(30, 15));
    progbar1.setPreferredSize(new Dimension(30, 15));
    progbar2.setMaximumSize(new Dimension(30, 15));
    progbar2.setMinimumSize(new Dimension(30, 15));
    progbar2.setPreferredSize(new Dimension(30, 15));
    progbar3.setMaximumSize(new Dimension(30, 15));
    progbar3.setMinimumSize(new Dimension(30, 15));
    progbar3.setPreferredSize(new Dimension(30, 15));
    progbar4.setMaximumSize(new Dimension(30, 15));
    progbar4.setMinimumSize(new Dimension(30, 15));
    progbar4.setPreferredSize(new Dimension(30, 15));
    progbar.setMaximumSize(new Dimension(30, 15));
    progbar.setMinimumSize(new Dimension(30, 15));
    progbar.setPreferredSize(new Dimension(30, 15));
  }


  //=====================================================================
  // 	Updates the display panel
  //=====================================================================

  public void updateDisplayPanel() {
    // x holds each numeric code read from NodeData before it is mapped to display text, and lot
    // holds the text being built.
    int nodetype = 0;
    long x = 0;
    String lot = new String("");
    int i = 0;
    Integer alpaValue;
    Integer midByte;
    Integer hiByte;
    boolean alpa;

    NodeData ad;
    NodeData cd;

    // Reset first, so any UpdateThread polling a previously shown device ends on its next pass.
    // Only the SRS branch sets a real ID again.
    setSelectedDeviceID(0);
    // There are three outcomes: no node; a node whose data is null or flagged empty, which both
    // show the no-data label; or a node routed by its type code.
    if (tn != null) { // user selected a node on which we have info for
      // Every tree node handed in must carry a NodeData user object or null, because the object is
      // cast without a check.
      nd = (NodeData) tn.getUserObject();

      if (nd != null && !nd.getEmpty()) {

        nodetype = nd.getNodeType();

        // Type codes are compared as ranges: below END_OF_AGENTS is an agent, between CHANNELS and
        // DEVICES (exclusive) a channel, and between DEVICES and END_OF_TYPES a device. The agent
        // test stands alone, so the channel and device tests run after it too and rely on the
        // ranges not overlapping.
        if (nodetype < NodeData.END_OF_AGENTS) { // Gateway Node
          String title = new String("");
          // The title joins product type and agent name; for example, product type 'Gateway' and
          // name 'gw1' give 'Current Gateway:  gw1'.
          title = new String("Current " + nd.getProductType() + ":  " + nd.getAgentName());
          // The border line is drawn in the background colour, so only the bold title is visible.
          northPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(backColor), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
          wwn_gateway.setText(nd.getAgentWWN());
          ip_gateway.setText(nd.getAgentIP());
          sn_gateway.setText(nd.getAgentSerialNum());
          fr_gateway.setText(nd.getsAgentFWrev());
          HCL_gateway.setText(nd.getsHClevel());
          HCI_gateway.setText(nd.getsHCinterval());
          log_gateway.setText(nd.getsAgentLogSize());
          sr_gateway.setText(nd.getsSerialBaudRate());

          if (nd.getReceiveEventTraps()) {
            event_gateway.setText("Enabled");
          } else {
            event_gateway.setText("Disabled");
          }
          // A null RID tag leaves the previous caption and value in place. An empty tag blanks
          // both, so the row shows nothing.
          if (nd.getsRidTag() != null) {
            if (nd.getsRidTag().length() > 0) {
              tempRID.setText("RID Tag:");
              rid_gateway.setText(nd.getsRidTag());
            } else {
              tempRID.setText("");
              rid_gateway.setText("");
            }
          }
          // An ethernet type of 'unknown' in any letter case, or an empty one, blanks the value
          // and greys the caption. Otherwise ' base-T' is appended, so '100' reads '100 base-T'.
          if (nd.getEthernetType().toUpperCase().equals("UNKNOWN") || nd.getEthernetType().equals("")) {
            ethernet_gateway.setText("");
            temp_ethernet.setForeground(Color.gray);
          } else {
            ethernet_gateway.setForeground(Color.black);
            ethernet_gateway.setText(nd.getEthernetType() + " base-T");
            temp_ethernet.setForeground(Color.black);
          }

          // udp port number 
          udp_gateway.setText(nd.getUDPPort());
          // Gateway view: header, two separators and the gateway section.
          centerPanel.removeAll();
          centerPanel.add(northPanel);
          centerPanel.add(sep);
          centerPanel.add(sep1);
          centerPanel.add(gatewayPanel);
          centerPanel.revalidate();
        }
        if (nodetype > NodeData.CHANNELS & nodetype < NodeData.DEVICES) { // Channel Node
          // Channel views show the owning agent in the header, so the agent's NodeData, not the
          // channel's, feeds the four header labels.
          an = nd.getAgentNode();
          ad = (NodeData) an.getUserObject();

          String gateway_title = new String("");
          gateway_title = new String("Current " + ad.getProductType() + ":  " + ad.getAgentName());
          northPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(backColor), gateway_title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
          wwn_gateway.setText(ad.getAgentWWN());
          ip_gateway.setText(ad.getAgentIP());
          sn_gateway.setText(ad.getAgentSerialNum());
          fr_gateway.setText(ad.getsAgentFWrev());

          if (nodetype == NodeData.SCSI_CHANNEL) { // SCSI
            String title = nd.getDescription();
            channelPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.black), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
            // I/O card codes map to electrical types: 0 none, 1 or 2 high-voltage differential, 3
            // or 4 single-ended, and 6 to 8 the low-voltage variants. Code 5 and any code above 8
            // read 'unknown'.
            x = nd.getScsiIOcard();
            if (x == 0) {
              lot = "No I/O card";
            } else if (((x == 1) | (x == 2))) {
              lot = "High Voltage, Differential";
            } else if (((x == 3) | (x == 4))) {
              lot = "Single-Ended";
            } else if ((x == 6)) {
              lot = "Low Voltage, Singe-Ended";
            } else if ((x == 7)) {
              lot = "Low Voltage, Differential";
            } else if ((x == 8)) {
              lot = "Low Voltage, Multi-Function";
            } else {
              lot = "unknown";
            }

            channelType_scsi.setText(lot);

            width_scsi.setText(nd.getsScsiMaxWidth());

            // Speed codes 0 to 4 map to async through Ultra160. Any other code reads 'unknown'.
            x = nd.getScsiMaxSpeed();
            if (x == 0) {
              lot = "async";
            } else if (x == 1) {
              lot = "Fast (10Mhz)";
            } else if (x == 2) {
              lot = "Ultra (20Mhz)";
            } else if (x == 3) {
              lot = "Ultra2 (40Mhz)";
            } else if (x == 4) {
              lot = "Ultra160 (80Mhz)";
            } else {
              lot = "unknown";
            }
            speed_scsi.setText(lot);

            // The colour is reset to black before decoding, so a red 'Failed' or 'Not Operational'
            // from an earlier channel does not carry over to a healthy one.
            status_scsi.setForeground(Color.black);
            x = nd.getScsiStatus();
            if (x == 1) {
              lot = "Failed";
              status_scsi.setForeground(Color.red);
            } else if (x == 2) {
              lot = "Not Operational";
              status_scsi.setForeground(Color.red);
            } else if (x == 3) {
              lot = "Testing";
            } else if (x == 4) {
              lot = "Operational";
            } else {
              lot = "unknown";
            }
            status_scsi.setText(lot);

            // Mode 0 (target) hides the initiator-only rows by clearing the host ID caption and
            // all three values and painting the max captions white; mode 1 restores them. Any
            // other mode changes only the mode text and leaves those rows as the last SCSI refresh
            // set them.
            x = nd.getChannelMode();
            if (x == 0) {
              mode_scsi.setText("Target");
              tempHostID.setText("");
              tempMaxID.setForeground(Color.white);
              tempMaxLun.setForeground(Color.white);
              hostID_scsi.setText("");
              maxID_scsi.setText("");
              maxLun_scsi.setText("");
            } else if (x == 1) {
              mode_scsi.setText("Initiator");
              tempMaxID.setForeground(Color.black);
              tempMaxLun.setForeground(Color.black);
              tempHostID.setText("Host ID:");
              hostID_scsi.setText(nd.getsHostID());
              maxID_scsi.setText(nd.getsMaxIDsPerBus());
              maxLun_scsi.setText(nd.getsMaxLUNsPerID());
            } else {
              mode_scsi.setText("Unknown");
            }

            // Termination depends on the card: cards 2, 4 and 6 to 8 report the termination flag
            // (1 Enabled, 0 Disabled, anything else None). Cards 1 and 3 always read None, and
            // card 0 reads 'No I/O card'. For example, card 3 with flag 1 shows None.
            x = nd.getScsiIOcard();
            if (x == 0) {
              lot = "No I/O card";
            } else if (x == 2 || x == 4) {
              if (nd.getTermination() == 1) {
                lot = "Enabled";
              } else if (nd.getTermination() == 0) {
                lot = "Disabled";
              } else {
                lot = "None";
              }
            } else if (x == 1 || x == 3) {
              lot = "None";
            } else if (x >= 6 && x <= 8) {
              if (nd.getTermination() == 1) {
                lot = "Enabled";
              } else if (nd.getTermination() == 0) {
                lot = "Disabled";
              } else {
                lot = "None";
              }
            } else {
              lot = "unknown";
            }
            term_scsi.setText(lot);





            StringBuffer tempStringBuffer = new StringBuffer(nd.getsFChnlBufferSize());
            tempStringBuffer.reverse();
            for (int tempi = 3; tempi < tempStringBuffer.length(); tempi += 3 + 1) {
              tempStringBuffer.insert(tempi, ',');
            }
            tempStringBuffer.reverse();
            buffer_fibre.setText(tempStringBuffer.toString());
            currentSpeed_fibre.setText(nd.getsFChnlCurrentSpeed());

            link_fibre.setText(nd.getsFChnlLinkFailureCount());
            sync_fibre.setText(nd.getsFChnlLossOfSyncCount());
            signal_fibre.setText(nd.getsFChnlLossOfSignalCount());
            protocol_fibre.setText(nd.getsFChnlPrimitiveSeqProtocolErrCount());
            word_fibre.setText(nd.getsFChnlInvalidTransmissionWordCount());
            crc_fibre.setText(nd.getsFChnlInvalidCRCCount());


            // SCSI view: header, separators and the channel section.
            centerPanel.removeAll();
            centerPanel.add(northPanel);
            centerPanel.add(sep);
            centerPanel.add(sep1);
            centerPanel.add(channelPanel);
            centerPanel.revalidate();
          } else if (nodetype == NodeData.FIBRE_CHANNEL) {
            // Fibre
            String title = nd.getDescription();
            // The fibre section's black-lined border carries the channel description as its title.
            fibrePanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.black), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
            wwpn_fibre.setText(nd.getsFChnlWWID());
            // A null or empty serial number leaves the previous value in place rather than
            // clearing it.
            if (nd.getsFChnlSerialNumber() != null) {
              if (nd.getsFChnlSerialNumber().length() > 0) {
                ssn_fibre.setText(nd.getsFChnlSerialNumber());
              }
            }

            // Media codes 1 to 20 each map to a fixed text. Codes 6 and 7 repeat the text of 2 and
            // 3, and 0 or any code above 20 reads 'Unknown'.
            x = nd.getFChnlMedia();
            if (x == 0) {
              lot = "Unknown";
            } else if (x == 1) {
              lot = "Copper";
            } else if (x == 2) {
              lot = "Short Wave Optical";
            } else if (x == 3) {
              lot = "Long Wave Optical";
            } else if (x == 4) {
              lot = "Short Wave Optical Dual";
            } else if (x == 5) {
              lot = "Long Wave Optical Dual";
            } else if (x == 6) {
              lot = "Short Wave Optical";
            } else if (x == 7) {
              lot = "Long Wave Optical";
            } else if (x == 8) {
              lot = "GBIC SW 850nm, 1Gb";
            } else if (x == 9) {
              lot = "GBIC LW 1300nm, 1Gb";
            } else if (x == 10) {
              lot = "GBIC LW 1300nm High Power (30km), 1Gb";
            } else if (x == 11) {
              lot = "GBIC LW 1550nm High Power (80km), 1Gb";
            } else if (x == 12) {
              lot = "GBIC Copper HSSDC, 1Gb";
            } else if (x == 13) {
              lot = "GBIC Copper DB-9, 1Gb";
            } else if (x == 14) {
              lot = "GBIC SW 850nm, 2Gb";
            } else if (x == 15) {
              lot = "GBIC LW 1300nm, 2Gb";
            } else if (x == 16) {
              lot = "GBIC LW 1300nm High Power (30km), 2Gb";
            } else if (x == 17) {
              lot = "GBIC LW 1550nm High Power (80km), 2Gb";
            } else if (x == 18) {
              lot = "GBIC Copper HSSDC, 2Gb";
            } else if (x == 19) {
              lot = "GBIC Copper DB-9, 2Gb";
            } else if (x == 20) {
              lot = "No GBIC";
            } else {
              lot = "Unknown";
            }
            media_fibre.setText(lot);
            fr_fibre.setText(nd.getsFChnlFWrev());

            // The port type is shown only in status 3 (Ready); otherwise the caption is greyed and
            // the value cleared. Unlisted codes fall back to point-to-point, so 2 shows
            // 'point-to-point (N_Port)', while 0xff shows 'none'.
            if (nd.getFChnlStatus() == 3) { // ready mode
              tempPortType.setForeground(Color.black);
              x = nd.getFChnlPortType();
              if (x == 0) {
                lot = ("node loop (NL_Port)");
              } else if (x == 1) {
                lot = ("point-to-point (N_Port)");
              } else if (x == 3) {
                lot = ("fabric loop (NL_Port)");
              } else if (x == 6) {
                lot = ("fabric attached (N_Port)");
              } else if (x == 0xff) {
                lot = ("none");
              } else {
                lot = ("point-to-point (N_Port)");
              }
              portType_fibre.setText(lot);
            } else {
              tempPortType.setForeground(Color.lightGray);
              portType_fibre.setText("");
            }


            // When the port is not Ready, the address caption and value are greyed but the value
            // is still filled in below.
            if (nd.getFChnlStatus() != 3) {
              addID_fibre_Label.setForeground(Color.lightGray);
              addID_fibre.setForeground(Color.lightGray);
            } else {// ready mode
              addID_fibre_Label.setForeground(Color.black);
              addID_fibre.setForeground(Color.black);
            }
            // alpa records whether the short AL_PA form was used. It applies only to ports with
            // ISP number 2200 or 2201 in a private mode (1 to 3) whose connection setting is 0 or
            // 2. Every other port falls through to the full three-byte address below.
            alpa = false;
            if ((nd.getFChnlISPnum() == 2200) || (nd.getFChnlISPnum() == 2201)) {
              // 2200 or 2201 card gets public vs private info 
              x = nd.getFChnlPortMode();
              if ((x >= 1) & (x <= 3)) { // private port
                x = nd.getFChnlConnections();
                if ((x == 0) | (x == 2)) {
                  // port needs to be in loop mode
                  alpa = true;
                  lot = new String("AL_PA:");
                  addID_fibre_Label.setText(lot);

                  alpaValue = new Integer(nd.getFChnlALPA());
                  // The AL_PA is written as unpadded lowercase hex, so a value of 1 shows '1' and
                  // 232 shows 'e8'.
                  lot = Integer.toHexString(alpaValue);
                  addID_fibre.setText(lot);
                }
              }
            }
            if (!alpa) {
              lot = new String("Address Identifier:");

              addID_fibre_Label.setText(lot);

              hiByte = new Integer(nd.getFChnlPortAddressHi());
              midByte = new Integer(nd.getFChnlPortAddressMid());
              alpaValue = new Integer(nd.getFChnlALPA());
              // Each byte is masked to 0 to 255 and printed as two lowercase hex digits, high byte
              // first. Hi 1, mid 2 and AL_PA 232 give '0102e8'. The mask keeps only the low byte,
              // so -1 prints 'ff'.
              lot = String.format("%02x", hiByte.intValue() & 0xff) + String.format("%02x", midByte.intValue() & 0xff)
                  + String.format("%02x", alpaValue.intValue() & 0xff);
              addID_fibre.setText(lot);
            }

            // this is port capability
            speed_fibre.setText(String.valueOf(nd.getFChnlMaxSpeed() / 100) + " Gb/sec");

            // Status codes 0 to 8 map to port states from Wait to Failed; any other code reads
            // 'Unknown'.
            x = nd.getFChnlStatus();
            if (x == 0) {
              lot = "Wait";
            } else if (x == 1) {
              lot = "Loop Init";
            } else if (x == 2) {
              lot = "Login";
            } else if (x == 3) {
              lot = "Ready";
            } else if (x == 4) {
              lot = "Lost Sync";
            } else if (x == 5) {
              lot = "Error";
            } else if (x == 6) {
              lot = "Re-Init";
            } else if (x == 7) {
              lot = "Non-Part";
            } else if (x == 8) {
              lot = "Failed";
            } else {
              lot = "Unknown";
            }
            status_fibre.setText(lot);

            // The loop ID row is greyed and emptied when the ID is 0xff or 0xffffffff or the port
            // is not Ready. Otherwise the caption is black and the string form from NodeData is
            // shown.
            if ((nd.getFChnlLoopID() == 0xff) |
                (nd.getFChnlLoopID() == 0xffffffff) |
                (nd.getFChnlStatus() != 3)) {
              tempLoopID.setForeground(Color.lightGray);
              loopID_fibre.setText("");
            } else {
              tempLoopID.setForeground(Color.black);

              if (nd.getFChnlLoopID() == 0xffffffff) {
                loopID_fibre.setText("soft");
              } else {
                lot = nd.getsFChnlLoopID();
                loopID_fibre.setText(lot);

              }
            }

            // Ports with ISP number 2200 or 2201 get a Private or Public prefix. For example, x =
            // 18 with ISP 2201 gives 'Public Initiator Only', but with ISP 2300 just 'Initiator
            // Only'. Codes outside 1 to 3 and 17 to 19 replace the whole text with a single space,
            // dropping any prefix.
            x = nd.getFChnlPortMode();
            lot = new String("");
            if ((nd.getFChnlISPnum() == 2200) || (nd.getFChnlISPnum() == 2201)) {
              // Private vs public works with 2200 and 2201 cards
              if ((x >= 1) & (x <= 3)) { // private port
                lot = lot + "Private ";
              } else if ((x >= 17) & (x <= 19)) { // public port
                lot = lot + "Public ";
              }
            }
            // the following is the mode
            if (x == 1) {
              lot = lot + "Target Only";
            } else if (x == 2) {
              lot = lot + "Initiator Only";
            } else if (x == 3) {
              lot = lot + "Target and Initiator";
            } else if (x == 17) {
              lot = lot + "Target Only";
            } else if (x == 18) {
              lot = lot + "Initiator Only";
            } else if (x == 19) {
              lot = lot + "Target and Initiator";
            } else {
              lot = new String(" ");
            }
            portMode_fibre.setText(lot);


            frame_fibre.setText(nd.getsFChnlFrameSize());
            // Connection codes 0 to 3 map to loop or point-to-point settings, with 'only' or
            // 'preferred'. Anything else shows a single space.
            x = nd.getFChnlConnections();
            if (x == 0) {
              lot = new String("Loop Only");
            } else if (x == 1) {
              lot = new String("Point to Point Only");
            } else if (x == 2) {
              lot = new String("Loop Preferred");
            } else if (x == 3) {
              lot = new String("Point to Point Preferred");
            } else {
              lot = new String(" ");
            }
            connection_fibre.setText(lot);

            // The host type is shown only when the global fibre channel flags contain the
            // host-type bit. Otherwise the caption is greyed and the value cleared.
            if ((Sanmgr.bc_FIBRE_CHNL_FLAGS & NodeData.BC_FC_HOST_TYPE) > 0) {
              // actual host type of host attached to port
              lot = nd.getsFChnlHostType();
              // The test reads the agent's NodeData (ad), not the port's. For example, a host type
              // 'T1' becomes 'T1  (' plus Sanmgr.cust_VPSShortName plus ' is enabled)'.
              if (ad.getVPSenabled()) { // host type is greyed out when VPS is enabled
                tempHostType.setForeground(Color.lightGray);
                hostType_fibre.setForeground(Color.lightGray);
                lot = lot + "  (" + Sanmgr.cust_VPSShortName + " is enabled)";
              } else {
                tempHostType.setForeground(Color.black);
                hostType_fibre.setForeground(Color.black);
              }
              hostType_fibre.setText(lot);
            } else {
              tempHostType.setForeground(Color.lightGray);
              hostType_fibre.setText("");
            }

            // The current speed row is filled only for ISP number 2300, where -2 shows 'Unknown'
            // and 2 shows '2 Gb/sec'. For other cards the value is cleared and the caption greyed.
            x = nd.getFChnlCurrentSpeed();
            // the current speed is only shown for 2300 cards
            if (nd.getFChnlISPnum() == 2300) {
              if (x != -2) {
                currentSpeed_fibre.setText(String.valueOf(x) + " Gb/sec");
              } else {
                currentSpeed_fibre.setText("Unknown");
              }
              tempSpeed.setForeground(Color.black);
              currentSpeed_fibre.setForeground(Color.black);
            } else {
              currentSpeed_fibre.setText("");
              tempSpeed.setForeground(Color.gray);
            }

            // The node-name row is filled only when the customization flag is set, matching the
            // row built by setUpDiaplay. An empty name shows 'Unknown'.
            if (isDell) {
              if (nd.getFChnlWWNM().equals("")) {
                wwnm_fibre.setText("Unknown");
              } else {
                wwnm_fibre.setText(nd.getFChnlWWNM());
              }
            }


            // buffer size and link statistics are only shown when the
            // agent node reports an ethernet type
            DefaultMutableTreeNode parent = nd.getAgentNode();
            // The buffer size and the six link error counters are shown only when the owning
            // agent's ethernet type is non-empty. Otherwise the else branch below blanks and greys
            // all seven rows.
            NodeData parentNd = (NodeData) parent.getUserObject();
            String parent_ethernet = parentNd.getEthernetType();
            if (!parent_ethernet.equals("")) {

              // buffer 
              x = nd.getFChnlBufferSize();
              // The buffer size and every counter below use the same sentinels: -1 means not
              // reported (value empty, caption grey), -2 shows 'Unavailable', any other negative
              // shows 'Unknown', and zero or more shows the number.
              if (x != -1) {
                // Digits are grouped by reversing, inserting a comma after every third character,
                // and reversing back: 12345 becomes '54321', then '543,21', then '12,345'. The
                // step of 3 + 1 skips over the comma just inserted. The string is built before the
                // sentinel checks, so for negatives it is built but not shown.
                StringBuffer tempStringBuffer = new StringBuffer(String.valueOf(x));
                tempStringBuffer.reverse();
                for (int tempi = 3; tempi < tempStringBuffer.length(); tempi += 3 + 1) {
                  tempStringBuffer.insert(tempi, ',');
                }
                tempStringBuffer.reverse();
                if (x == -2) {
                  buffer_fibre.setText("Unavailable");
                } else if (x < 0) {
                  buffer_fibre.setText("Unknown");
                } else {
                  buffer_fibre.setText(tempStringBuffer.toString());
                }
                buffer_fibre.setForeground(Color.black);
                tempBuffer.setForeground(Color.black);
              } else {
                buffer_fibre.setText("");
                tempBuffer.setForeground(Color.gray);
              }

              // LINK
              x = nd.getFChnlLinkFailureCount();
              // Link failures, and the sync, signal, protocol, word and CRC counters after it,
              // follow the buffer's sentinel scheme. Only zero or positive values are printed with
              // String.valueOf, without comma grouping.
              if (x == -1) {
                link_fibre.setText("");
                tempLink.setForeground(Color.gray);
              } else {
                if (x == -2) {
                  link_fibre.setText("Unavailable");
                } else if (x < 0) {
                  link_fibre.setText("Unknown");
                } else {
                  link_fibre.setText(String.valueOf(x));
                }
                tempLink.setForeground(Color.black);
                link_fibre.setForeground(Color.black);
              }

              // SYNC
              x = nd.getFChnlLossOfSyncCount();
              if (x == -1) {
                sync_fibre.setText("");
                tempSync.setForeground(Color.gray);
              } else {
                if (x == -2) {
                  sync_fibre.setText("Unavailable");
                } else if (x < 0) {
                  sync_fibre.setText("Unknown");
                } else {
                  sync_fibre.setText(String.valueOf(x));
                }
                tempSync.setForeground(Color.black);
                sync_fibre.setForeground(Color.black);
              }

              // SIGNAL
              x = nd.getFChnlLossOfSignalCount();
              if (x == -1) {
                signal_fibre.setText("");
                tempSignal.setForeground(Color.gray);
              } else {
                if (x == -2) {
                  signal_fibre.setText("Unavailable");
                } else if (x < 0) {
                  signal_fibre.setText("Unknown");
                } else {
                  signal_fibre.setText(String.valueOf(x));
                }
                tempSignal.setForeground(Color.black);
                signal_fibre.setForeground(Color.black);
              }

              // PROTOCOL
              x = nd.getFChnlPrimitiveSeqProtocolErrCount();
              if (x == -1) {
                protocol_fibre.setText("");
                tempProtocol.setForeground(Color.gray);
              } else {
                if (x == -2) {
                  protocol_fibre.setText("Unavailable");
                } else if (x < 0) {
                  protocol_fibre.setText("Unknown");
                } else {
                  protocol_fibre.setText(String.valueOf(x));
                }
                tempProtocol.setForeground(Color.black);
                protocol_fibre.setForeground(Color.black);
              }

              // TRANSMISSION
              x = nd.getFChnlInvalidTransmissionWordCount();
              if (x == -1) {
                word_fibre.setText("");
                tempWord.setForeground(Color.gray);
              } else {
                if (x == -2) {
                  word_fibre.setText("Unavailable");
                } else if (x < 0) {
                  word_fibre.setText("Unknown");
                } else {
                  word_fibre.setText(String.valueOf(x));
                }
                tempWord.setForeground(Color.black);
                word_fibre.setForeground(Color.black);
              }

              // CRC
              x = nd.getFChnlInvalidCRCCount();
              if (x == -1) {
                crc_fibre.setText("");
                tempCRC.setForeground(Color.gray);
              } else {
                if (x == -2) {
                  crc_fibre.setText("Unavailable");
                } else if (x < 0) {
                  crc_fibre.setText("Unknown");
                } else {
                  crc_fibre.setText(String.valueOf(x));
                }
                tempCRC.setForeground(Color.black);
                crc_fibre.setForeground(Color.black);
              }

            }

            else { // Don't show Fibre info if Ethernet is unavailable

              // Without an ethernet type, all seven rows are emptied and their captions greyed,
              // whatever the port reports.
              buffer_fibre.setText("");
              tempBuffer.setForeground(Color.gray);
              link_fibre.setText("");
              tempLink.setForeground(Color.gray);
              sync_fibre.setText("");
              tempSync.setForeground(Color.gray);
              signal_fibre.setText("");
              tempSignal.setForeground(Color.gray);
              protocol_fibre.setText("");
              tempProtocol.setForeground(Color.gray);
              word_fibre.setText("");
              tempWord.setForeground(Color.gray);
              crc_fibre.setText("");
              tempCRC.setForeground(Color.gray);

            } // Don't show Fibre info if Ethernet is unavailable

            // Fibre view: header, separators and the fibre section, with the error grid beneath
            // it.
            centerPanel.removeAll();
            centerPanel.add(northPanel);
            centerPanel.add(sep);
            centerPanel.add(sep1);
            centerPanel.add(fibrePanel);
            centerPanel.revalidate();
          } else if (nodetype == NodeData.SSA_CHANNEL) {
            //ssa
            String title = nd.getDescription();
            // The SSA section's border title is the channel description.
            ssaPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.black), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));

            uid_ssa.setText(nd.getsSsaUID());
            fr_ssa.setText(nd.getsSsaFWrev());
            hr_ssa.setText(nd.getsSsaHWrev());

            // Status1 and Status2 use the same code table: 1 Failed, 2 Down, 3 Testing, 4 Up, and
            // anything else Unknown.
            x = nd.getSsaStatus1();
            if (x == 1) {
              lot = "Failed";
            } else if (x == 2) {
              lot = "Down";
            } else if (x == 3) {
              lot = "Testing";
            } else if (x == 4) {
              lot = "Up";
            } else {
              lot = "Unknown";
            }
            status1_ssa.setText(lot);

            x = nd.getSsaStatus2();
            if (x == 1) {
              lot = "Failed";
            } else if (x == 2) {
              lot = "Down";
            } else if (x == 3) {
              lot = "Testing";
            } else if (x == 4) {
              lot = "Up";
            } else {
              lot = "Unknown";
            }
            status2_ssa.setText(lot);

            // The speed is a fixed string, not read from the node.
            speed_ssa.setText("SSA80");

            // Max targets, max hosts and pathing are shown as the plain numbers NodeData reports.
            maxTargets_ssa.setText(String.valueOf(nd.getSsaMaxTargets()));
            maxHosts_ssa.setText(String.valueOf(nd.getSsaMaxHosts()));
            pathing_ssa.setText(String.valueOf(nd.getSsaPathing()));

            centerPanel.removeAll();
            centerPanel.add(northPanel);
            centerPanel.add(sep);
            centerPanel.add(sep1);
            centerPanel.add(ssaPanel);
            centerPanel.revalidate();
          } else if (nodetype == NodeData.SRS_CHANNEL) {
            // srs -- device summary
            centerPanel.removeAll();
            // SRS channel view: removeAll has already run, so both the table outcome and the
            // no-data outcome start from an empty centerPanel.
            DefaultTableModel tableModel;
            Vector srsDevices = null;
            srsDevices = nd.getAllSRSDevices();
            // A null or empty device list shows srsLabel instead of the table.
            if ((srsDevices != null) && (srsDevices.size() != 0)) {

              // The new model gets the six column names and one row per device; every cell is then
              // filled by row and column index below.
              tableModel = new ReadOnlyTableModel(colNames, srsDevices.size());

              String name = new String("");
              String lun = new String("");
              String state = new String("");
              int stateInt = 0;
              String blocks = new String("");
              int totalNum = 0;
              int totalOnline = 0;

              for (i = 0; i < srsDevices.size(); i++) {
                SRS_DeviceElement aSRSDevice = (SRS_DeviceElement) srsDevices.elementAt(i);
                // Each device row holds 'Device ' plus its ID, the assigned LUN, a state text (0
                // Error, 1 Initialized, 2 On Line, else Unknown), the block count, the size of its
                // members vector, and the online count the device reports.
                name = new String("Device " + aSRSDevice.getDeDeviceID());
                lun = String.valueOf(aSRSDevice.getDeAssignedLun());

                stateInt = aSRSDevice.getDeState();
                if (stateInt == 0) {
                  state = new String("Error");
                } else if (stateInt == 1) {
                  state = new String("Initialized");
                } else if (stateInt == 2) {
                  state = new String("On Line");
                } else {
                  state = new String("Unknown");
                }

                blocks = String.valueOf(aSRSDevice.getDeNumBlocks());
                Vector members = aSRSDevice.getDeMembers();
                totalNum = members.size();
                totalOnline = aSRSDevice.getDeMembersOnline();
                tableModel.setValueAt(name, i, 0);
                tableModel.setValueAt(lun, i, 1);
                tableModel.setValueAt(state, i, 2);
                tableModel.setValueAt(blocks, i, 3);
                tableModel.setValueAt(String.valueOf(totalNum), i, 4);
                tableModel.setValueAt(String.valueOf(totalOnline), i, 5);
              }
              table.setModel(tableModel);

              // Columns are looked up by their header strings, so colNames must hold exactly these
              // six names in this order.
              TableColumn first = table.getColumn(colNames.elementAt(0));
              TableColumn middle1 = table.getColumn(colNames.elementAt(1));
              TableColumn middle2 = table.getColumn(colNames.elementAt(2));
              TableColumn middle3 = table.getColumn(colNames.elementAt(3));
              TableColumn middle4 = table.getColumn(colNames.elementAt(4));
              TableColumn last = table.getColumn(colNames.elementAt(5));

              // The first five columns are fixed at 60, 60, 80, 120 and 80 pixels, 400 in total.
              // The last column, the online count, has no width limit and takes the remaining
              // width.
              first.setMinWidth(60);
              first.setMaxWidth(60);
              middle1.setMinWidth(60);
              middle1.setMaxWidth(60);
              middle2.setMinWidth(80);
              middle2.setMaxWidth(80);
              middle3.setMinWidth(120);
              middle3.setMaxWidth(120);
              middle4.setMinWidth(80);
              middle4.setMaxWidth(80);
              table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

              // Each column gets its own MyCellRenderer, which shows every value centred in black
              // on white.
              first.setCellRenderer(new MyCellRenderer(this));
              middle1.setCellRenderer(new MyCellRenderer(this));
              middle2.setCellRenderer(new MyCellRenderer(this));
              middle3.setCellRenderer(new MyCellRenderer(this));
              middle4.setCellRenderer(new MyCellRenderer(this));
              last.setCellRenderer(new MyCellRenderer(this));

              // One header renderer instance serves every column. It rebuilds its list data on
              // each call rather than keeping per-column state.
              ColumnHeaderRenderer renderer = new ColumnHeaderRenderer(this);
              for (Enumeration columns = table.getColumnModel().getColumns(); columns.hasMoreElements();) {
                ((TableColumn) columns.nextElement()).setHeaderRenderer(renderer);
              }
              // Reordering is disabled so the fixed widths stay on the columns they were set for.
              table.getTableHeader().setReorderingAllowed(false);
              scTable.setViewportView(table);


              // The viewport height fits the rows exactly: 4 rows of height 16 with margin 1 give
              // 4 × 17 = 68 pixels. The width is fixed at 480.
              int height = table.getRowCount() * (table.getRowHeight() + table.getRowMargin());
              Dimension tableDim = new Dimension(480, height);
              table.setPreferredScrollableViewportSize(tableDim);

              centerPanel.add(srsChannelPanel);
              centerPanel.revalidate();
            } else {
              // no srs data available
              centerPanel.removeAll();
              centerPanel.add(srsLabel);
              centerPanel.revalidate();
            }
          }
        } else if (nodetype > NodeData.DEVICES & nodetype < NodeData.END_OF_TYPES) {
          // target Nodes
          an = nd.getAgentNode();
          // Device views need both the agent node, for the header, and the channel node, for the
          // captions that depend on channel type.
          ad = (NodeData) an.getUserObject();
          cn = nd.getChannelNode();
          cd = (NodeData) cn.getUserObject();

          String gateway_title = new String("");
          gateway_title = new String("Current " + ad.getProductType() + ":  " + ad.getAgentName());
          northPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(backColor), gateway_title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
          wwn_gateway.setText(ad.getAgentWWN());
          ip_gateway.setText(ad.getAgentIP());
          sn_gateway.setText(ad.getAgentSerialNum());
          fr_gateway.setText(ad.getsAgentFWrev());

          // intx holds member codes. maximum is the SRS device's block count, passed to each
          // UpdateThread as its stopping bound. devID and memID identify the member being polled.
          int intx = 0;
          int maximum = 0;
          int devID = 0;
          int memID = 0;


          // SRS devices and members get the SRS panels first. Afterwards they also go through the
          // generic device branch below, which appends the device panel beneath them.
          if (nd.getIsSRSNode()) { // SRS Device or Member
            NodeData srsDevData;
            DefaultMutableTreeNode srsDevNode = null;
            srsDevData = null;
            // Selecting the device itself clears and greys all four member slots and whitens their
            // bars, so any slot with no matching child stays blank.
            if (nodetype == NodeData.SRS_DEVICE) { // SRS device node
              srsDevData = nd;
              class_member1.setText("");
              state_member1.setText("");
              read_member1.setText("");
              write_member1.setText("");
              sync_member1.setText("");
              class_member2.setText("");
              state_member2.setText("");
              read_member2.setText("");
              write_member2.setText("");
              sync_member2.setText("");
              class_member3.setText("");
              state_member3.setText("");
              read_member3.setText("");
              write_member3.setText("");
              sync_member3.setText("");
              class_member4.setText("");
              state_member4.setText("");
              read_member4.setText("");
              write_member4.setText("");
              sync_member4.setText("");

              member1.setForeground(Color.lightGray);
              temp53.setForeground(Color.lightGray);
              temp54.setForeground(Color.lightGray);
              temp55.setForeground(Color.lightGray);
              temp56.setForeground(Color.lightGray);
              temp566.setForeground(Color.lightGray);
              member2.setForeground(Color.lightGray);
              temp57.setForeground(Color.lightGray);
              temp58.setForeground(Color.lightGray);
              temp59.setForeground(Color.lightGray);
              temp60.setForeground(Color.lightGray);
              temp600.setForeground(Color.lightGray);
              member3.setForeground(Color.lightGray);
              temp61.setForeground(Color.lightGray);
              temp62.setForeground(Color.lightGray);
              temp63.setForeground(Color.lightGray);
              temp64.setForeground(Color.lightGray);
              temp644.setForeground(Color.lightGray);
              member4.setForeground(Color.lightGray);
              temp65.setForeground(Color.lightGray);
              temp66.setForeground(Color.lightGray);
              temp67.setForeground(Color.lightGray);
              temp68.setForeground(Color.lightGray);
              temp688.setForeground(Color.lightGray);
              // White background and foreground blank the bars on the white panel until a
              // synchronizing member recolours one of them.
              progbar1.setBackground(Color.white);
              progbar2.setBackground(Color.white);
              progbar3.setBackground(Color.white);
              progbar4.setBackground(Color.white);
              progbar1.setForeground(Color.white);
              progbar2.setForeground(Color.white);
              progbar3.setForeground(Color.white);
              progbar4.setForeground(Color.white);
            } else {
              // member node
              srsDevNode = nd.getSRSDeviceNode();
              srsDevData = (NodeData) srsDevNode.getUserObject();
            }
            String title = srsDevData.getDescription();

            // The title is the device description up to but not including the first hyphen, so
            // 'Disk 3 - Online' becomes 'Disk 3 '. The description must contain a hyphen:
            // otherwise indexOf returns -1 and substring(0, -1) throws.
            int index = title.indexOf("-");
            title = title.substring(0, index);
            srsPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.white), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));

            lun_srs.setText(srsDevData.getsDevAssignLUN());
            // The block size is shown as a plain number, while the block count uses the string
            // form NodeData provides.
            size_srs.setText(String.valueOf(srsDevData.getDevBlockSize()));
            blocks_srs.setText(srsDevData.getsSRSDevNumBlks());
            int state = srsDevData.getSRSDevState();

            if (state == 0) {
              state_srs.setText("Error");
            } else if (state == 1) {
              state_srs.setText("Initialized");
            } else if (state == 2) {
              state_srs.setText("On Line");
            } else {
              state_srs.setText("Unknown");
            }

            // The block count, narrowed to int, becomes the value at which an UpdateThread stops
            // polling.
            maximum = (int) srsDevData.getSRSDevNumBlks();


            // Only SRS views set a nonzero selected ID. Threads started below keep polling only
            // while this ID still equals their device's ID.
            setSelectedDeviceID(srsDevData.getSRSDevID());
            // List srs members of the device only when the device node was selected
            int id = 0;
            // The device node's children are its members. Each child's member ID picks one of the
            // four slots, and IDs other than 1 to 4 are ignored.
            if (nodetype == NodeData.SRS_DEVICE) {
              if (tn.getChildCount() > 0) {
                for (int mem = 0; mem < tn.getChildCount(); mem++) {
                  DefaultMutableTreeNode srsMemNode = (DefaultMutableTreeNode) tn.getChildAt(mem);
                  NodeData memData = (NodeData) srsMemNode.getUserObject();
                  title = memData.getDescription();
                  id = memData.getSRSMemID();
                  long syncPoint = 0;
                  // Slot filling, repeated for slots 2 to 4: class 1 shows Primary and greys the
                  // sync caption, class 2 shows Secondary, and other classes leave the class
                  // empty. State 3 turns the sync caption black, colours the bar dark blue and
                  // starts a polling thread. Read code 0 means Enabled and any other Disabled;
                  // write code 0 means Synchronous and any other Asynchronous.
                  if (id == 1) {
                    intx = memData.getSRSMemClass();
                    if (intx == 1) {
                      class_member1.setText("Primary");
                      temp566.setForeground(Color.lightGray);
                    } else if (intx == 2) {
                      class_member1.setText("Secondary");
                    }

                    intx = memData.getSRSMemState();
                    if (intx == 1) {
                      lot = "On Line";
                    } else if (intx == 2) {
                      lot = "Synchronized";
                    } else if (intx == 3) {
                      lot = "Synchronizing";
                      temp566.setForeground(Color.black);
                      devID = srsDevData.getSRSDevID();
                      memID = id;
                      progbar1.setForeground(new Color(0, 21, 118));
                      // false marks a device-view thread, while the single-member view passes
                      // true. The thread's constructor reads the starting sync point on this
                      // thread before polling begins.
                      new UpdateThread(this, devID, memID, maximum, false).start();
                    } else if (intx == 4) {
                      lot = "Suspended";
                    } else if (intx == 5) {
                      lot = "Read Error";
                    } else if (intx == 6) {
                      lot = "Write Error";
                    } else if (intx == 7) {
                      lot = "Off Line";
                    } else {
                      lot = "Unknown";
                    }
                    state_member1.setText(lot);

                    intx = memData.getSRSMemRead();
                    if (intx == 0) {
                      lot = "Enabled";
                    } else {
                      lot = "Disabled";
                    }
                    read_member1.setText(lot);

                    intx = memData.getSRSMemWrite();
                    if (intx == 0) {
                      lot = "Synchronous";
                    } else {
                      lot = "Asynchronous";
                    }
                    write_member1.setText(lot);

                    // Captions turn black only for members found, undoing the grey set before the
                    // loop. The sync caption is left to the class and state checks above.
                    member1.setForeground(Color.black);
                    temp53.setForeground(Color.black);
                    temp54.setForeground(Color.black);
                    temp55.setForeground(Color.black);
                    temp56.setForeground(Color.black);

                  } else if (id == 2) {
                    // Same decoding as slot 1, for member ID 2, driving progbar2 and temp600.
                    intx = memData.getSRSMemClass();
                    if (intx == 1) {
                      class_member2.setText("Primary");
                      temp600.setForeground(Color.lightGray);
                    } else if (intx == 2) {
                      class_member2.setText("Secondary");
                    }
                    intx = memData.getSRSMemState();
                    if (intx == 1) {
                      lot = "On Line";
                    } else if (intx == 2) {
                      lot = "Synchronized";
                    } else if (intx == 3) {
                      lot = "Synchronizing";
                      temp600.setForeground(Color.black);
                      devID = srsDevData.getSRSDevID();
                      memID = id;
                      progbar2.setForeground(new Color(0, 21, 118));
                      new UpdateThread(this, devID, memID, maximum, false).start();
                    } else if (intx == 4) {
                      lot = "Suspended";
                    } else if (intx == 5) {
                      lot = "Read Error";
                    } else if (intx == 6) {
                      lot = "Write Error";
                    } else if (intx == 7) {
                      lot = "Off Line";
                    } else {
                      lot = "Unknown";
                    }
                    state_member2.setText(lot);
                    intx = memData.getSRSMemRead();
                    if (intx == 0) {
                      lot = "Enabled";
                    } else {
                      lot = "Disabled";
                    }
                    read_member2.setText(lot);
                    intx = memData.getSRSMemWrite();
                    if (intx == 0) {
                      lot = "Synchronous";
                    } else {
                      lot = "Asynchronous";
                    }
                    write_member2.setText(lot);

                    member2.setForeground(Color.black);
                    temp57.setForeground(Color.black);
                    temp58.setForeground(Color.black);
                    temp59.setForeground(Color.black);
                    temp60.setForeground(Color.black);

                  } else if (id == 3) {
                    // Same decoding as slot 1, for member ID 3, driving progbar3 and temp644.
                    intx = memData.getSRSMemClass();
                    if (intx == 1) {
                      class_member3.setText("Primary");
                      temp644.setForeground(Color.lightGray);
                    } else if (intx == 2) {
                      class_member3.setText("Secondary");
                    }

                    intx = memData.getSRSMemState();
                    if (intx == 1) {
                      lot = "On Line";
                    } else if (intx == 2) {
                      lot = "Synchronized";
                    } else if (intx == 3) {
                      lot = "Synchronizing";
                      temp644.setForeground(Color.black);
                      devID = srsDevData.getSRSDevID();
                      memID = id;
                      progbar3.setForeground(new Color(0, 21, 118));
                      new UpdateThread(this, devID, memID, maximum, false).start();
                    } else if (intx == 4) {
                      lot = "Suspended";
                    } else if (intx == 5) {
                      lot = "Read Error";
                    } else if (intx == 6) {
                      lot = "Write Error";
                    } else if (intx == 7) {
                      lot = "Off Line";
                    } else {
                      lot = "Unknown";
                    }
                    state_member3.setText(lot);
                    intx = memData.getSRSMemRead();
                    if (intx == 0) {
                      lot = "Enabled";
                    } else {
                      lot = "Disabled";
                    }
                    read_member3.setText(lot);
                    intx = memData.getSRSMemWrite();
                    if (intx == 0) {
                      lot = "Synchronous";
                    } else {
                      lot = "Asynchronous";
                    }
                    write_member3.setText(lot);

                    member3.setForeground(Color.black);
                    temp61.setForeground(Color.black);
                    temp62.setForeground(Color.black);
                    temp63.setForeground(Color.black);
                    temp64.setForeground(Color.black);
                  } else if (id == 4) {
                    // Same decoding as slot 1, for member ID 4, driving progbar4 and temp688.
                    intx = memData.getSRSMemClass();
                    if (intx == 1) {
                      class_member4.setText("Primary");
                      temp688.setForeground(Color.lightGray);
                    } else if (intx == 2) {
                      class_member4.setText("Secondary");
                    }
                    intx = memData.getSRSMemState();
                    if (intx == 1) {
                      lot = "On Line";
                    } else if (intx == 2) {
                      lot = "Synchronized";
                    } else if (intx == 3) {
                      lot = "Synchronizing";
                      temp688.setForeground(Color.black);
                      devID = srsDevData.getSRSDevID();
                      memID = id;
                      progbar4.setForeground(new Color(0, 21, 118));
                      new UpdateThread(this, devID, memID, maximum, false).start();
                    } else if (intx == 4) {
                      lot = "Suspended";
                    } else if (intx == 5) {
                      lot = "Read Error";
                    } else if (intx == 6) {
                      lot = "Write Error";
                    } else if (intx == 7) {
                      lot = "Off Line";
                    } else {
                      lot = "Unknown";
                    }
                    state_member4.setText(lot);
                    intx = memData.getSRSMemRead();
                    if (intx == 0) {
                      lot = "Enabled";
                    } else {
                      lot = "Disabled";
                    }
                    read_member4.setText(lot);
                    intx = memData.getSRSMemWrite();
                    if (intx == 0) {
                      lot = "Synchronous";
                    } else {
                      lot = "Asynchronous";
                    }
                    write_member4.setText(lot);

                    member4.setForeground(Color.black);
                    temp65.setForeground(Color.black);
                    temp66.setForeground(Color.black);
                    temp67.setForeground(Color.black);
                    temp68.setForeground(Color.black);
                  }
                }
              }
              // Device view: the SRS summary, separators and the four-slot member panel. The agent
              // header is not included.
              centerPanel.removeAll();
              centerPanel.add(srsPanel);
              centerPanel.add(sep);
              centerPanel.add(sep1);
              centerPanel.add(srsMemberPanel);
              centerPanel.revalidate();
            } else { // member node
              // Single-member view. The bar is blanked to white first and recoloured only if this
              // member is synchronizing.
              progbar.setBackground(Color.white);
              progbar.setForeground(Color.white);

              id = nd.getSRSMemID();
              long syncPoint = 0;
              intx = nd.getSRSMemClass();
              class_member.setText("");
              sync_member.setText("");
              state_member.setText("");
              read_member.setText("");
              write_member.setText("");
              // All five values are cleared and the sync caption greyed first, so a member with an
              // unrecognised class or state shows blanks rather than the previous member's values.
              temp74.setForeground(Color.lightGray);

              if (intx == 1) {
                class_member.setText("Primary");
              } else if (intx == 2) {
                class_member.setText("Secondary");
              }

              intx = nd.getSRSMemState();
              if (intx == 1) {
                lot = "On Line";
              } else if (intx == 2) {
                lot = "Synchronized";
              } else if (intx == 3) {
                lot = "Synchronizing";
                // The sync point is read once here for the text label. The thread started below
                // keeps polling it to drive progbar.
                syncPoint = sanmgr.getSRSSyncPoint(srsDevData.getSRSDevID(), id);
                sync_member.setText(String.valueOf(syncPoint));
                temp74.setForeground(Color.black);
                devID = srsDevData.getSRSDevID();
                memID = id;
                progbar.setForeground(new Color(0, 21, 118));
                // true marks the single-member view; the bound is still the device's block count.
                new UpdateThread(this, devID, memID, maximum, true).start();
              } else if (intx == 4) {
                lot = "Suspended";
              } else if (intx == 5) {
                lot = "Read Error";
              } else if (intx == 6) {
                lot = "Write Error";
              } else if (intx == 7) {
                lot = "Off Line";
              } else {
                lot = "Unknown";
              }
              state_member.setText(lot);
              intx = nd.getSRSMemRead();
              if (intx == 0) {
                lot = "Enabled";
              } else {
                lot = "Disabled";
              }
              read_member.setText(lot);
              intx = nd.getSRSMemWrite();
              if (intx == 0) {
                lot = "Synchronous";
              } else {
                lot = "Asynchronous";
              }
              write_member.setText(lot);

              title = nd.getDescription();
              // The member panel's border title is the member's own description, while srsPanel
              // above keeps the device's title.
              srsMemberPanel1.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.white), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
              centerPanel.removeAll();
              centerPanel.add(srsPanel);
              centerPanel.add(sep);
              centerPanel.add(sep1);
              centerPanel.add(srsMemberPanel1);
              centerPanel.revalidate();
            }
          } // if(is srs node)


          // Host nodes show the agent header and the host panel, whose title is the host's WWID
          // appended to a fixed prefix.
          if (nodetype == NodeData.FC_HOST) { // Fibre Channel Host
            String title = new StringBuffer("Fibre Channel Host:   ").append(nd.getFChnlHostWWID()).toString();
            fcHostPanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.black), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
            hostName_device.setText(nd.getFChnlHostName());
            hostType_device.setText(nd.getFChnlHostOStype());
            hostConnection_device.setText(nd.getFChnlHostPortId());
            centerPanel.removeAll();
            centerPanel.add(northPanel);
            centerPanel.add(sep);
            centerPanel.add(sep1);
            centerPanel.add(fcHostPanel);
            centerPanel.revalidate();
          } else { // other device
            // device information and its channel
            label11_device.setText("");
            // This branch also runs for SRS devices and members. The world wide name slot is
            // cleared first because only fibre devices fill it.
            text11_device.setText("");
            lun_device.setText(nd.getsDevAssignLUN());

            // For SRS nodes, cd switches from the channel node to the parent of the real device
            // node when one exists, so the captions follow the physical device's channel. If there
            // is none, the SRS node's own channel node is used.
            if (nd.getIsSRSNode()) {
              DefaultMutableTreeNode hd_device = null;
              hd_device = nd.getSRSRealDeviceNode();
              if (hd_device != null) {
                DefaultMutableTreeNode parent = (DefaultMutableTreeNode) hd_device.getParent();
                cd = (NodeData) parent.getUserObject();
              }
            }

            channelType_device.setText(cd.getDescription());

            // Captions depend on the channel. SSA shows only the device UID. Fibre shows loop ID,
            // world wide name and device LUN. Any other type is treated as SCSI, with target ID
            // and LUN.
            if (cd.getNodeType() == NodeData.SSA_CHANNEL) { //SSA
              label1_device.setText("Device UID");
              text1_device.setText(nd.getsDevUID());
              label2_device.setText("");
              text2_device.setText("");
            } else if (cd.getNodeType() == NodeData.FIBRE_CHANNEL) { //fibre
              label1_device.setText("Loop ID:");
              label11_device.setText("World Wide Name:");
              text11_device.setText(nd.getsDevUID());
              text1_device.setText(nd.getsDevID());
              label2_device.setText("Device LUN:");
              text2_device.setText(nd.getsDevLUN());
            } else { // SCSI
              label1_device.setText("Target ID:");
              text1_device.setText(nd.getsDevID());
              label2_device.setText("Device LUN:");
              text2_device.setText(nd.getsDevLUN());
            }

            // device information
            vendor_device.setText(nd.getsDevVendor());
            product_device.setText(nd.getsDevProduct());

            // Only revisions longer than one character are shown; shorter ones are blanked.
            if (nd.getsDevRevision().length() > 1) {
              revision_device.setText(nd.getsDevRevision());
            } else {
              revision_device.setText("");
            }

            // A null serial number leaves the previous text in place.
            if (nd.getsDevSerial() != null) {
              sn_device.setText(nd.getsDevSerial());
            }

            if (nd.getDevRemovable()) {
              lot = "Yes";
            } else {
              lot = "No";
            }
            remove_device.setText(lot);
            // Only hard disks get capacity and block size. For every other device type both rows
            // are blanked.
            if (nd.getNodeType() == NodeData.HD_DEVICE) { // capacity and block size are shown for hard disks (HD_DEVICE) only
              label4_device.setText("Capacity:");
              String num = new String(nd.getsDevCapacity());
              // insert a comma between each group of three digits
              byte[] newstr = new byte[40];
              int newlen;
              int cntr = 0;
              int idx;
              int oldlen = num.length();
              // One comma per full group of three digits, less one when the length is an exact
              // multiple: '1234567' gives 7 + 2 = 9 characters, and '123456' gives 6 + 2 − 1 = 7.
              newlen = oldlen + (oldlen / 3);
              if ((oldlen % 3) == 0) {
                newlen--;
              }
              idx = newlen - 1;
              // Digits are copied right to left, with a comma inserted before every fourth digit
              // counted: '1234567' becomes '1,234,567'. The 40-byte buffer fits at most 30
              // characters (39 with commas), and each char is narrowed to a byte, so the capacity
              // must be plain digits.
              for (i = oldlen - 1; i > -1; i--) {
                cntr++;
                if (cntr == 4) {
                  cntr = 1;
                  newstr[idx] = ',';
                  idx--;
                }
                newstr[idx] = (byte) num.charAt(i);
                idx--;
              }
              String capacity = new String(newstr, 0, newlen);
              lot = capacity + " Blocks";
              text4_device.setText(lot);
              label5_device.setText("Block Size:");
              text5_device.setText(nd.getsDevBlockSize());
            }
            else {
              label4_device.setText("");
              text4_device.setText("");
              label5_device.setText("");
              text5_device.setText("");
            }
            // Width and speed rows appear for channels that are neither fibre nor SSA, and the
            // status row for channels that are neither fibre nor SCSI. So SCSI shows width and
            // speed, SSA shows status, any other type shows both, and fibre shows none.
            if (cd.getNodeType() != NodeData.FIBRE_CHANNEL) { // not fibre
              if (cd.getNodeType() != NodeData.SSA_CHANNEL) { // not SSA
                label7_device.setText("Width:");
                text7_device.setText(nd.getsDevWidth());
                label8_device.setText("Speed:");
                // Device speed codes 0 to 4 map to Async through Ultra3; any other code reads
                // 'Unknown'.
                x = nd.getDevSpeed();
                if (x == 0) {
                  lot = "Async";
                } else if (x == 1) {
                  lot = "Fast (10MHz)";
                } else if (x == 2) {
                  lot = "Ultra (20MHz)";
                } else if (x == 3) {
                  lot = "Ultra2 (40MHz)";
                } else if (x == 4) {
                  lot = "Ultra3 (80MHz)";
                } else {
                  lot = "Unknown";
                }
                text8_device.setText(lot);
              } else { // device is on SSA channel
                label7_device.setText("");
                text7_device.setText("");
                label8_device.setText("");
                text8_device.setText("");
              }
              if (cd.getNodeType() != NodeData.SCSI_CHANNEL) { // not SCSI
                label6_device.setText("Status:");
                x = nd.getDevStatus();
                if (x == 1) {
                  lot = "Failed";
                } else if (x == 2) {
                  lot = "Not Operational";
                } else if (x == 3) {
                  lot = "Testing";
                } else if (x == 4) {
                  lot = "Operational";
                } else {
                  lot = "Unknown";
                }
                text6_device.setText(lot);
              } else { // device is on SCSI channel
                label6_device.setText("");
                text6_device.setText("");
              }
            } else { // device on fibre channel
              label6_device.setText("");
              text6_device.setText("");
              label7_device.setText("");
              text7_device.setText("");
              label8_device.setText("");
              text8_device.setText("");
              // Any icon on the status value is also cleared for fibre devices.
              text6_device.setIcon(null);
            }
            // For SRS nodes the device panel is appended below the SRS panels already placed,
            // without removeAll and without a title border. A description containing 'Unavailable'
            // blanks every device value first, leaving the captions and the assigned LUN.
            if (nd.getIsSRSNode()) {
              // clear fields in SRS member node that aren't used
              if (nd.getDescription().indexOf("Unavailable") > -1) {
                channelType_device.setText("");
                text1_device.setText("");
                text2_device.setText("");
                text4_device.setText("");
                text5_device.setText("");
                text6_device.setText("");
                text7_device.setText("");
                text8_device.setText("");
                vendor_device.setText("");
                product_device.setText("");
                revision_device.setText("");
                sn_device.setText("");
                remove_device.setText("");
              }

              devicePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
              centerPanel.add(devicePanel);
              centerPanel.revalidate();
            } else {
              // Non-SRS devices get the full layout: header, separators, and the device section
              // titled with the device description.
              String title = nd.getDescription();
              devicePanel.setBorder(BorderFactory.createTitledBorder(new LineBorder(Color.black), title, 1, 1, new Font("Dialog", Font.BOLD, 12), Color.black));
              centerPanel.removeAll();
              centerPanel.add(northPanel);
              centerPanel.add(sep);
              centerPanel.add(sep1);
              centerPanel.add(devicePanel);
              centerPanel.revalidate();
            }

          } // other device
        } // device
      } else {
        // The node exists but its data is null or flagged empty.
        centerPanel.removeAll();
        centerPanel.add(noDatalLabel);
        centerPanel.revalidate();
      } // Node Data exists
    } else {
      // No node is selected.
      centerPanel.removeAll();
      centerPanel.add(noDatalLabel);
      centerPanel.revalidate();
    } // tree node does not exists
  }

  //====================================================================
  // 	Inner class to render Column Header Cells.
  //====================================================================

  static class ColumnHeaderRenderer extends JList implements TableCellRenderer {

    /**
     * Renders each header as a JList so one header cell can show two stacked lines. The panel
     * reference passed to the constructor is kept here.
     */
    private final DisplayData display;  // link to main module
    public ColumnHeaderRenderer(DisplayData display) {
      this.display = display;
      setOpaque(true);
      // The foreground colour and border come from the look and feel's table-header keys, while
      // the background is a fixed light blue.
      setForeground(UIManager.getColor("TableHeader.foreground"));
      setBackground(new Color(0xb5, 0xc4, 0xe1));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      // The cast relies on the list's default cell renderer being a JLabel, as Swing's
      // DefaultListCellRenderer is, so each line can be centred.
      ListCellRenderer renderer = getCellRenderer();
      ((JLabel) renderer).setHorizontalAlignment(JLabel.CENTER);
      setCellRenderer(renderer);
    }

    //---------------------------------------------------------------------
    // Splits the header text at "=" into two lines
    //---------------------------------------------------------------------

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      // The header is split at the first '=' into two list entries: ' LUN =' gives ' LUN ' and an
      // empty second line. A value without '=' does not call setListData, so the list keeps its
      // previous entries.
      setFont(new Font("Dialog", Font.BOLD, 12));
      String str = (value == null) ? "" : value.toString();
      int idx = str.indexOf("=");
      if (idx > -1) {
        java.util.Vector v = new java.util.Vector();
        v.addElement(str.substring(0, idx));
        v.addElement(str.substring(idx + 1, str.length()));
        setListData(v);
      }
      return this;
    }
  }

  //====================================================================
  // 	Inner class to render the table cells.
  //====================================================================

  static class MyCellRenderer extends JLabel implements TableCellRenderer {

    private final DisplayData display;  // link to main module

    public MyCellRenderer(DisplayData display) {
      // Each cell is a centred label in plain black-on-white text. The renderer ignores selection
      // and focus, so every row looks the same.
      this.display = display;
      setHorizontalAlignment(CENTER);
      setOpaque(true);
      setForeground(Color.black);
      setBackground(Color.white);
      setFont(new Font("Dialog", Font.PLAIN, 12));
    }

    //---------------------------------------------------------------------
    // Shows the cell value as text
    //---------------------------------------------------------------------

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int col) {
      // A null cell value shows as a single space; any other value shows its toString text.
      setText((value == null) ? " " : value.toString());
      return this;
    }
  }

  //====================================================================
  // 	Inner thread class for updating srs device member sync point.
  //====================================================================

  static class UpdateThread extends Thread {

    final DisplayData displayData;
    Runnable update;
    Runnable finish;
    Runnable setMax;
    Runnable setMin;
    /**
     * value is the latest sync point read by run, min the sync point read in the constructor, and
     * max the device block count that ends polling.
     */
    int value;
    int min;
    int devId;
    int memId;
    boolean member;
    int max;

    //----------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------

    public UpdateThread(DisplayData display, int dev, int mem, int maxi, boolean isMember) {
      // The constructor runs on the creating thread and reads the starting sync point from Sanmgr
      // before the worker thread starts.
      this.displayData = display;
      devId = dev;
      memId = mem;
      max = maxi;
      member = isMember;
      min = (int) display.sanmgr.getSRSSyncPoint(devId, memId);
      // tasks posted to the event-dispatching thread by run()
      setMax = new SyncBarSetMax(this);
      // Each Runnable is given this thread object. They are created once and posted again on every
      // poll rather than rebuilt.
      setMin = new SyncBarSetMin(this);
      update = new SyncBarUpdate(this);
      finish = new SyncBarFinish(this);
    }

    //-------------------------------------------------------------------
    // Runs off the event-dispatching thread
    //-------------------------------------------------------------------

    public void run() {
      // setMax is posted before the first read, and invokeLater runs tasks in posting order on the
      // event thread, so the bar is set up before the first update arrives.
      SwingUtilities.invokeLater(setMax);
      value = (int) displayData.sanmgr.getSRSSyncPoint(devId, memId);
      SwingUtilities.invokeLater(update);

      // poll while the member is synchronizing and the device is still selected
      while ((displayData.sanmgr.getSRSMemberState(devId, memId) == 3) &&
          (value < max)) {
        // The loop continues while Sanmgr reports state 3 for the member and the sync point is
        // below max. With max 1000, a poll reading 1000 posts its update and then ends the loop.
        try {
          // Polls are three seconds apart. An interrupt skips that poll's read, but the update is
          // still posted with the previous value.
          Thread.currentThread().sleep(3000);
          value = (int) displayData.sanmgr.getSRSSyncPoint(devId, memId);
        } catch (InterruptedException e) {
        }
        SwingUtilities.invokeLater(update);
        // The thread ends once a refresh has changed the selected device ID, for example after
        // another node is chosen. In that case finish is not posted.
        if (displayData.getSelectedDeviceID() != devId) {
          Thread.currentThread().stop();
        }
      }
      // Posted only when polling ends normally, either because the member left state 3 or because
      // the sync point reached max.
      SwingUtilities.invokeLater(finish);
    }
  }
  // End of UpdateThread
}
