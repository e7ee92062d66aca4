/*
 * Builds a modal dialog that assembles a replicated virtual device from up to four member LUNs
 * picked from a table of available devices, then turns those choices into an SRS_DeviceElement
 * holding SRS_MemberElement entries. Rows are dragged from the table (DNDTable) and dropped on
 * member labels (DNDLabel). The drop handler, the Clear buttons in MyAction and the size checks
 * all share the per-row arrays isAssigned, isElligibleDevice and assignedLun, and the per-member
 * slot array assignedDevices. Members must be filled in order 1 to 4, and the first member's
 * capacity, optionally capped by the typed block count, decides which other rows stay eligible.
 * The renderers read the same arrays to colour rows and combo entries, and OK runs createSRS,
 * which fills created, srsDevice and memberDevices for the code holding the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class dlg_NewSRS extends JDialog {
  /**
   * The drag source for device rows; it is declared as JTable but is always built as a DNDTable.
   */
  protected JTable              table;
  /**
   * One column with one row per device. Rewriting a cell with its own value is used throughout to
   * make the table repaint that row after the state arrays change.
   */
  protected DefaultTableModel   tableModel;
  /**
   * Indexed by table row. An entry is true once the row is bound to a member, or when the device
   * entry's tenth field is "true". The renderer draws such rows in highlight-coloured text, and
   * the drop handler refuses them.
   */
  protected boolean[]           isAssigned; 
  /**
   * Indexed by table row. An entry is false when the device capacity is below the threshold last
   * passed to resetElligibleDevices; such rows are drawn grey and cannot be dropped.
   */
  protected boolean[]           isElligibleDevice;
  /**
   * The row index captured when a drag starts. DNDLabel.drop uses this index, not the dragged
   * text, to find the device.
   */
  protected int                 selectedIdx;
  /**
   * The cell value of the dragged row; a successful drop writes it back to the same cell so the
   * row repaints.
   */
  protected Object              selected;
  /**
   * The LUN of each table row, parsed from field 4 of its device entry, with the same indexes as
   * the table rows.
   */
  protected int   []            assignedLun;
  /**
   * One slot per member (0 is member 1, 3 is member 4). Each slot holds the table row bound to
   * that member, or -1 when the member is empty.
   */
  protected int   []            assignedDevices;
  protected JButton             okButton, cancelButton;

  /**
   * These labels receive drops and display the chosen LUN. The constructor names them "member1" to
   * "member4", and the drop handler branches on that name.
   */
  protected DNDLabel            dnd_member1, dnd_member2, dnd_member3, dnd_member4;
  /**
   * Each Clear button empties its own member and every later member.
   */
  protected JButton             member1_but, member2_but, member3_but, member4_but;

  /**
   * An action choice for each secondary member; member 1 has none. The entry order (index 5 Full
   * Sync, index 6 Quick Sync) is relied on by the action handler, the renderer and createSRS.
   */
  JComboBox           actionCombo_member2, actionCombo_member3, actionCombo_member4;
  JRadioButton        readEnabled_member1, readDisabled_member1;
  JRadioButton        readEnabled_member2, readDisabled_member2;
  JRadioButton        readEnabled_member3, readDisabled_member3;
  JRadioButton        readEnabled_member4, readDisabled_member4;

  JRadioButton        writeSync_member1, writeAsync_member1;
  JRadioButton        writeSync_member2, writeAsync_member2;
  JRadioButton        writeSync_member3, writeAsync_member3;
  JRadioButton        writeSync_member4, writeAsync_member4;
  protected JTextField          size_txtfld;

  /**
   * Set true only when OK is pressed and createSRS succeeds; Cancel or a failed create leaves it
   * false.
   */
  public boolean                created = false;
  public SRS_DeviceElement      srsDevice= null;
  /**
   * Receives one SRS_MemberElement per filled member from createSRS, primary first.
   */
  public Vector                 memberDevices;

  /**
   * These flags enforce the fill order: a member accepts a drop only when every lower-numbered
   * flag is true. The Clear buttons reset the flag of the cleared member and of all later ones.
   */
  boolean isMember1_set=false;
  boolean isMember2_set=false;
  boolean isMember3_set=false;
  boolean isMember4_set=false;

  Vector 	allDevices;
  MyFocus focusListener;

  /**
   * The default panel background, captured before member 1 is highlighted so panels and radio
   * buttons can be restored to it later.
   */
  Color panelColor;
  /**
   * Marks the member panel expecting the next drop, the background of a selected row that is still
   * available, and the text of rows already assigned.
   */
  Color highlightColor = new Color(181,196,225);

  JPanel memberPanel1 = new JPanel(new GridBagLayout());
  JPanel memberPanel2 = new JPanel(new GridBagLayout());
  JPanel memberPanel3 = new JPanel(new GridBagLayout());
  JPanel memberPanel4 = new JPanel(new GridBagLayout());

  boolean re_entered=false;

  ///////////////////////////////////////////////////////////////////////////////////////////////////
  //////// Constructor
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  public dlg_NewSRS(Frame f, boolean modal, Vector allDevices) {
    super(f,modal);
    setSize(580, 530);
    //set window to the center of the screen
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // The size must already be set here so that getBounds reports 580x530. On a 1920x1080 screen
    // this gives the location ((1920-580)/2, (1080-530)/2) = (670, 275).
    Rectangle r = this.getBounds();
    this.setLocation((d.width-r.width)/2, (d.height-r.height)/2);
    setTitle("Create SAN Replication Device");

    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    memberDevices = new Vector();
    this.allDevices = allDevices;
    // All four member slots start empty.
    assignedDevices = new int[4];
    for(int i=0; i<assignedDevices.length; i++) assignedDevices[i]=-1;

    // Each cell shows five lines, matching the five newline-separated parts of the device
    // description built below.
    int lines=5;
    String deviceDescription = new String("");
    // This array is replaced on every loop pass. Each device entry must hold at least ten fields,
    // because indexes 0 to 9 are read.
    String[] oneDevice = new String[9];

    //create a table for devices selection
    int totalNum = allDevices.size();
    Vector colNames = new Vector();
    colNames.addElement("Available Devices");
    table = new DNDTable(this);
    tableModel = new MyTableModel(this, colNames, totalNum);
    assignedLun = new int[totalNum];
    isAssigned = new boolean[totalNum];
    isElligibleDevice = new boolean[totalNum];

    // Every row starts unassigned and eligible; the next loop may mark rows as already assigned.
    for(int i=0; i<totalNum; i++) { isAssigned[i] = false; isElligibleDevice[i]= true; }
    for(int i=0; i<totalNum; i++) {
      oneDevice= (String []) allDevices.elementAt(i);
      deviceDescription = oneDevice[0]+" - "+oneDevice[1]+" ["+oneDevice[2]+":"+oneDevice[3]+"] "+" - "+oneDevice[4]+"\n"+
      "Product ID = "+oneDevice[5]+"\n"+
      "Vendor ID = "+oneDevice[6]+"\n"+
      "Block Size = "+oneDevice[7]+"\n"+
      "Capacity = "+oneDevice[8]+" (blocks)";
      tableModel.setValueAt(deviceDescription, i, 0);
      // Integer.parseInt throws NumberFormatException if field 4 is not an integer, and that
      // aborts construction of the dialog.
      assignedLun[i] = Integer.parseInt(oneDevice[4]);
      // Rows that the device list already flags with "true" count as assigned from the start, so
      // they can never be dropped on a member.
      if(oneDevice[9].equals("true")) isAssigned[i]=true;
    }
    table.setModel(tableModel);
    // The row height is scaled so five text lines fit. With a default height of 16 and a margin of
    // 1 this gives (16+1)*5 = 85 pixels.
    table.setRowHeight((table.getRowHeight()+table.getRowMargin())*lines);
    // The renderer is registered for the class of column 0, so it paints every body cell of the
    // table.
    table.setDefaultRenderer(table.getColumnClass(0), new MultiLineCellRenderer(this));
    // getColumn looks the column up by its header identifier, so the argument must be the same
    // entry that was put into colNames.
    table.getColumn(colNames.elementAt(0)).setHeaderRenderer(new ColumnHeaderRenderer(this));
    table.getTableHeader().setReorderingAllowed( false );

    ///////////////////////////////////////////////////////////////////////////////////////////
    /// the general panel
    JLabel capacityLabel = new JLabel("Capacity: ");
    capacityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    capacityLabel.setForeground(Color.black);

    JLabel blocksLabel = new JLabel("Blocks ");
    blocksLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    blocksLabel.setForeground(Color.black);

    member1_but = new JButton("  Clear  ");
    member2_but = new JButton("  Clear  ");
    member3_but = new JButton("  Clear  ");
    member4_but = new JButton("  Clear  ");
    member1_but.setFont(new Font("Dialog", Font.PLAIN, 12));
    member2_but.setFont(new Font("Dialog", Font.PLAIN, 12));
    member3_but.setFont(new Font("Dialog", Font.PLAIN, 12));
    member4_but.setFont(new Font("Dialog", Font.PLAIN, 12));

    JPanel tablePanel = new JPanel(new BorderLayout());
    tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
    tablePanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

    JPanel lrpDevicePanel = new JPanel();
    BoxLayout box = new BoxLayout(lrpDevicePanel, BoxLayout.Y_AXIS);
    lrpDevicePanel.setLayout(box);

    JPanel generalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    readEnabled_member1 = new JRadioButton("Enabled");
    readDisabled_member1 = new JRadioButton("Disabled");
    writeSync_member1 = new JRadioButton("Synchronous");
    writeAsync_member1 = new JRadioButton("Asynchronous");
    // Must run before memberPanel1 gets its highlight, otherwise panelColor would capture the
    // highlight colour instead of the default.
    panelColor = memberPanel1.getBackground();
    // Member 1 starts highlighted because it is the first member that may receive a drop.
    memberPanel1.setBackground(highlightColor);
    readEnabled_member1.setBackground(highlightColor);
    readDisabled_member1.setBackground(highlightColor);
    writeSync_member1.setBackground(highlightColor);
    writeAsync_member1.setBackground(highlightColor);

    // One GridBagConstraints is reused across all four member panels. Each row ends with a
    // component added at gridwidth REMAINDER, and gridwidth is reset to 1 before the first
    // component of the next row.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    size_txtfld = new JTextField(9);
    // A value of "0" means no typed cap, so the primary device's capacity alone sets the
    // eligibility threshold when member 1 is dropped.
    size_txtfld.setText("0");
    generalPanel.add(capacityLabel);
    generalPanel.add(Box.createHorizontalStrut(5));
    generalPanel.add(size_txtfld);
    generalPanel.add(Box.createHorizontalStrut(3));
    generalPanel.add(blocksLabel);
    generalPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Virtual Device Parameters ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //// the device panel
    //// member1 panel
    ButtonGroup readGroup1 = new ButtonGroup();
    ButtonGroup writeGroup1 = new ButtonGroup();
    readGroup1.add(readEnabled_member1);
    readGroup1.add(readDisabled_member1);
    writeGroup1.add(writeSync_member1);
    writeGroup1.add(writeAsync_member1);

    JLabel deviceLunLabel1 = new JLabel("Device Lun");
    deviceLunLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    deviceLunLabel1.setForeground(Color.black);

    JLabel readsLabel1 = new JLabel("Reads:");
    JLabel writesLabel1= new JLabel("Writes:");
    readsLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    readsLabel1.setForeground(Color.black);
    writesLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
    writesLabel1.setForeground(Color.black);

    dnd_member1 = new DNDLabel(this,"");
    dnd_member1.setName("member1");
    dnd_member1.setBorder(BorderFactory.createLineBorder(Color.black));
    dnd_member1.setMaximumSize(new Dimension(50,20));
    dnd_member1.setMinimumSize(new Dimension(50,20));
    dnd_member1.setPreferredSize(new Dimension(50,20));
    gbc.gridwidth=1;
    // fill stays NONE for the member 2 panel as well, because gbc is not changed again before that
    // panel is built.
    gbc.fill=GridBagConstraints.NONE;
    memberPanel1.add(dnd_member1,gbc);

    memberPanel1.add(Box.createHorizontalStrut(5), gbc);
    memberPanel1.add(deviceLunLabel1, gbc);
    memberPanel1.add(member1_but, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // This blank filler ends the first row of member 1, taking the place that the action combo
    // fills in the other member panels.
    memberPanel1.add(new JLabel("                                 "), gbc);

    gbc.gridwidth=1;
    memberPanel1.add(readsLabel1, gbc);
    memberPanel1.add(Box.createHorizontalStrut(5), gbc);
    memberPanel1.add(readEnabled_member1, gbc);
    memberPanel1.add(readDisabled_member1, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel1.add(new JLabel(""), gbc);

    gbc.gridwidth=1;
    memberPanel1.add(writesLabel1, gbc);
    memberPanel1.add(Box.createHorizontalStrut(5), gbc);
    memberPanel1.add(writeSync_member1, gbc);
    memberPanel1.add(writeAsync_member1, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel1.add(new JLabel(""), gbc);


    memberPanel1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Member 1 (Primary) ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));

    //////////////////////////////////////////////////////////////////////////////////////////////////
    /// member2 panel
    ButtonGroup readGroup2 = new ButtonGroup();
    ButtonGroup writeGroup2 = new ButtonGroup();
    readEnabled_member2 = new JRadioButton("Enabled");
    readDisabled_member2 = new JRadioButton("Disabled");
    writeSync_member2 = new JRadioButton("Synchronous");
    writeAsync_member2 = new JRadioButton("Asynchronous");
    readGroup2.add(readEnabled_member2);
    readGroup2.add(readDisabled_member2);
    writeGroup2.add(writeSync_member2);
    writeGroup2.add(writeAsync_member2);
    // Indices 0 to 6. Only index 5 (Full Sync) and index 6 (Quick Sync) survive user selection,
    // and createSRS maps indices 0, 5 and 6 to actions.
    actionCombo_member2 = new JComboBox(new Object[] {"None", "Primary", "Suspend", "Resume","Remove", "Full Sync", "Quick Sync"});
    dnd_member2 = new DNDLabel(this,"");
    dnd_member2.setName("member2");
    dnd_member2.setBorder(BorderFactory.createLineBorder(Color.black));
    dnd_member2.setMaximumSize(new Dimension(50,20));
    dnd_member2.setMinimumSize(new Dimension(50,20));
    dnd_member2.setPreferredSize(new Dimension(50,20));

    JLabel deviceLunLabel2 = new JLabel("Device Lun");
    deviceLunLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    deviceLunLabel2.setForeground(Color.black);

    JLabel readsLabel2 = new JLabel("Reads:");
    JLabel writesLabel2= new JLabel("Writes:");
    readsLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    readsLabel2.setForeground(Color.black);
    writesLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
    writesLabel2.setForeground(Color.black);

    gbc.gridwidth=1;
    memberPanel2.add(dnd_member2, gbc);
    memberPanel2.add(Box.createHorizontalStrut(5), gbc);
    memberPanel2.add(deviceLunLabel2, gbc);
    memberPanel2.add(member2_but, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel2.add(actionCombo_member2, gbc);

    gbc.gridwidth=1;
    memberPanel2.add(readsLabel2, gbc);
    memberPanel2.add(Box.createHorizontalStrut(5), gbc);
    memberPanel2.add(readEnabled_member2, gbc);
    memberPanel2.add(readDisabled_member2, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel2.add(new JLabel(""), gbc);

    gbc.gridwidth=1;
    memberPanel2.add(writesLabel2, gbc);
    memberPanel2.add(Box.createHorizontalStrut(5), gbc);
    memberPanel2.add(writeSync_member2, gbc);
    memberPanel2.add(writeAsync_member2, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel2.add(new JLabel(""), gbc);

    memberPanel2.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Member 2 ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //// member3 panel
    ButtonGroup readGroup3 = new ButtonGroup();
    ButtonGroup writeGroup3 = new ButtonGroup();
    readEnabled_member3 = new JRadioButton("Enabled");
    readDisabled_member3 = new JRadioButton("Disabled");
    writeSync_member3 = new JRadioButton("Synchronous");
    writeAsync_member3 = new JRadioButton("Asynchronous");
    readGroup3.add(readEnabled_member3);
    readGroup3.add(readDisabled_member3);
    writeGroup3.add(writeSync_member3);
    writeGroup3.add(writeAsync_member3);
    actionCombo_member3 = new JComboBox(new Object[] {"None", "Primary", "Suspend", "Resume","Remove", "Full Sync", "Quick Sync"});

    dnd_member3 = new DNDLabel(this,"");
    dnd_member3.setName("member3");
    dnd_member3.setBorder(BorderFactory.createLineBorder(Color.black));
    dnd_member3.setMaximumSize(new Dimension(50,20));
    dnd_member3.setMinimumSize(new Dimension(50,20));
    dnd_member3.setPreferredSize(new Dimension(50,20));

    JLabel deviceLunLabel3 = new JLabel("Device Lun");
    deviceLunLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    deviceLunLabel3.setForeground(Color.black);

    JLabel readsLabel3 = new JLabel("Reads:");
    JLabel writesLabel3= new JLabel("Writes:");
    readsLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    readsLabel3.setForeground(Color.black);
    writesLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
    writesLabel3.setForeground(Color.black);

    gbc.gridwidth=1;
    gbc.fill=GridBagConstraints.NONE;
    memberPanel3.add(dnd_member3, gbc);
    memberPanel3.add(Box.createHorizontalStrut(5), gbc);
    memberPanel3.add(deviceLunLabel3, gbc);
    memberPanel3.add(member3_but, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel3.add(actionCombo_member3, gbc);

    gbc.gridwidth=1;
    memberPanel3.add(readsLabel3, gbc);
    memberPanel3.add(Box.createHorizontalStrut(5), gbc);
    memberPanel3.add(readEnabled_member3, gbc);
    memberPanel3.add(readDisabled_member3, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel3.add(new JLabel(""), gbc);

    gbc.gridwidth=1;
    memberPanel3.add(writesLabel3, gbc);
    memberPanel3.add(Box.createHorizontalStrut(5), gbc);
    memberPanel3.add(writeSync_member3, gbc);
    memberPanel3.add(writeAsync_member3, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel3.add(new JLabel(""), gbc);

    memberPanel3.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Member 3 ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));

    //////////////////////////////////////////////////////////////////////////////////////////////////
    /// member4 panel
    ButtonGroup readGroup4 = new ButtonGroup();
    ButtonGroup writeGroup4 = new ButtonGroup();
    readEnabled_member4 = new JRadioButton("Enabled");
    readDisabled_member4 = new JRadioButton("Disabled");
    writeSync_member4 = new JRadioButton("Synchronous");
    writeAsync_member4 = new JRadioButton("Asynchronous");
    readGroup4.add(readEnabled_member4);
    readGroup4.add(readDisabled_member4);
    writeGroup4.add(writeSync_member4);
    writeGroup4.add(writeAsync_member4);
    actionCombo_member4 = new JComboBox(new Object[] {"None", "Primary", "Suspend", "Resume","Remove", "Full Sync", "Quick Sync"});

    dnd_member4 = new DNDLabel(this,"");
    dnd_member4.setName("member4");
    dnd_member4.setBorder(BorderFactory.createLineBorder(Color.black));
    dnd_member4.setMaximumSize(new Dimension(50,20));
    dnd_member4.setMinimumSize(new Dimension(50,20));
    dnd_member4.setPreferredSize(new Dimension(50,20));

    JLabel deviceLunLabel4 = new JLabel("Device Lun");
    deviceLunLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    deviceLunLabel4.setForeground(Color.black);

    JLabel readsLabel4 = new JLabel("Reads:");
    JLabel writesLabel4= new JLabel("Writes:");
    readsLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    readsLabel4.setForeground(Color.black);
    writesLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
    writesLabel4.setForeground(Color.black);

    gbc.gridwidth=1;
    gbc.fill=GridBagConstraints.NONE;
    memberPanel4.add(dnd_member4, gbc);
    memberPanel4.add(Box.createHorizontalStrut(5), gbc);
    memberPanel4.add(deviceLunLabel4, gbc);
    memberPanel4.add(member4_but, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel4.add(actionCombo_member4, gbc);

    gbc.gridwidth=1;
    memberPanel4.add(readsLabel4, gbc);
    memberPanel4.add(Box.createHorizontalStrut(5), gbc);
    memberPanel4.add(readEnabled_member4, gbc);
    memberPanel4.add(readDisabled_member4, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel4.add(new JLabel(""), gbc);

    gbc.gridwidth=1;
    memberPanel4.add(writesLabel4, gbc);
    memberPanel4.add(Box.createHorizontalStrut(5), gbc);
    memberPanel4.add(writeSync_member4, gbc);
    memberPanel4.add(writeAsync_member4, gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    memberPanel4.add(new JLabel(""), gbc);

    memberPanel4.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Member 4 ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));

    member1_but.setBorder(BorderFactory.createRaisedBevelBorder());
    member2_but.setBorder(BorderFactory.createRaisedBevelBorder());
    member3_but.setBorder(BorderFactory.createRaisedBevelBorder());
    member4_but.setBorder(BorderFactory.createRaisedBevelBorder());

    //////////////////////////////////////////////////////////////////////////////////////
    ///// the button panel
    JPanel buttonBackPanel = new JPanel(new FlowLayout());
    JPanel buttonPanel = new JPanel(new GridLayout(1,2,40,0));

    okButton = new JButton("OK");
    cancelButton = new JButton("  Cancel  ");
    okButton.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));
    cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonBackPanel.add(buttonPanel);

    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //// pack all the panels together
    lrpDevicePanel.add(memberPanel1);
    lrpDevicePanel.add(memberPanel2);
    lrpDevicePanel.add(memberPanel3);
    lrpDevicePanel.add(memberPanel4);

    JPanel generalBackPanel = new JPanel(new BorderLayout());
    generalBackPanel.setBorder(BorderFactory.createEmptyBorder(0,10,0,0));
    generalBackPanel.add(generalPanel, BorderLayout.CENTER);
    contentPane.add(generalBackPanel, BorderLayout.NORTH);
    // The table takes the centre, so it absorbs any extra space, while the stacked member panels
    // keep their preferred width on the east side.
    contentPane.add(tablePanel, BorderLayout.CENTER);
    contentPane.add(lrpDevicePanel, BorderLayout.EAST);
    contentPane.add(buttonBackPanel, BorderLayout.SOUTH);

    //preset the radiobuttons
    readEnabled_member1.setSelected(true);
    writeSync_member1.setSelected(true);
    readDisabled_member1.setEnabled(false);
    writeAsync_member1.setEnabled(false);

    readEnabled_member2.setSelected(true);
    writeSync_member2.setSelected(true);

    readEnabled_member3.setSelected(true);
    writeSync_member3.setSelected(true);

    readEnabled_member4.setSelected(true);
    writeSync_member4.setSelected(true);

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //// Add ActionListener to all the buttons
    MyAction actionListener = new MyAction();
    okButton.addActionListener(actionListener);
    cancelButton.addActionListener(actionListener);
    member1_but.addActionListener(actionListener);
    member2_but.addActionListener(actionListener);
    member3_but.addActionListener(actionListener);
    member4_but.addActionListener(actionListener);
    actionCombo_member2.addActionListener(actionListener);
    actionCombo_member3.addActionListener(actionListener);
    actionCombo_member4.addActionListener(actionListener);
    // The focus listener is only attached to the size field here. isValidSize detaches it while
    // its message is shown.
    focusListener = new MyFocus(this);
    size_txtfld.addFocusListener(focusListener);

    ComboBoxRenderer combo_renderer = new ComboBoxRenderer(this);
    actionCombo_member2.setRenderer(combo_renderer);
    actionCombo_member3.setRenderer(combo_renderer);
    actionCombo_member4.setRenderer(combo_renderer);

    // Because the dialog is modal, setVisible blocks until the OK or Cancel handler calls dispose,
    // so the constructor returns only after the user has finished.
    setVisible(true);
  }

  ///////////////////////////////////////////////////////////////////////////////////////
  ///////// (MyAction)
  ///////////////////////////////////////////////////////////////////////////////////////////////////
  class MyAction implements ActionListener {
    //////////////////////////////////////////////////////////////////////////
    ////////// overwrite the Action Listener
    public void actionPerformed(ActionEvent e) {
      // Sources are compared by identity. Any JComboBox reaching the last branch is treated as a
      // member action combo.
      Object object = e.getSource();
      if (object == member1_but) {
        // Clearing member 1 resets the whole assignment: every member slot, every eligibility flag
        // and all three action combos.
        if(dnd_member1.getText().length() == 0) return; //if no device was assigned to member,do nothing
        memberPanel1.setBackground(highlightColor);
        memberPanel2.setBackground(panelColor);
        memberPanel3.setBackground(panelColor);
        memberPanel4.setBackground(panelColor);
        readEnabled_member1.setBackground(highlightColor);
        readDisabled_member1.setBackground(highlightColor);
        writeSync_member1.setBackground(highlightColor);
        writeAsync_member1.setBackground(highlightColor);
        readEnabled_member2.setBackground(panelColor);
        readDisabled_member2.setBackground(panelColor);
        writeSync_member2.setBackground(panelColor);
        writeAsync_member2.setBackground(panelColor);
        readEnabled_member3.setBackground(panelColor);
        readDisabled_member3.setBackground(panelColor);
        writeSync_member3.setBackground(panelColor);
        writeAsync_member3.setBackground(panelColor);
        readEnabled_member4.setBackground(panelColor);
        readDisabled_member4.setBackground(panelColor);
        writeSync_member4.setBackground(panelColor);
        writeAsync_member4.setBackground(panelColor);

        dnd_member1.setText("");
        dnd_member2.setText("");
        dnd_member3.setText("");
        dnd_member4.setText("");
        Object value;
        // For every filled slot, the row is unmarked and its cell rewritten so it repaints as
        // available; then the slot is set to -1.
        for(int i=0; i<4; i++) {
          if(assignedDevices[i]!=-1) {
            isAssigned[assignedDevices[i]] = false;
            value = tableModel.getValueAt(assignedDevices[i], 0);
            tableModel.setValueAt(value, assignedDevices[i], 0);
          }
          assignedDevices[i]=-1;
        }
        isMember1_set = false;
        isMember2_set = false;
        isMember3_set = false;
        isMember4_set = false;

        // The primary device is gone, so every row becomes eligible again, and each cell is
        // rewritten so its colour updates.
        for(int i=0; i<isElligibleDevice.length; i++) {
          isElligibleDevice[i] = true;
          value = tableModel.getValueAt(i,0);
          tableModel.setValueAt(value, i, 0);
        }

        // The typed cap is applied again. With the text "0", every device with a non-negative
        // capacity passes, so all rows stay eligible. Text that is not numeric makes new Long
        // throw NumberFormatException.
        Long size = new Long(size_txtfld.getText().trim());
        resetElligibleDevices(size);
        actionCombo_member2.setSelectedItem("None");
        actionCombo_member3.setSelectedItem("None");
        actionCombo_member4.setSelectedItem("None");
      }
      else if(object == member2_but) {
        // Clearing member 2 keeps member 1 and the current threshold. It releases slots 1 to 3 and
        // moves the highlight back to member 2.
        if(dnd_member2.getText().length() == 0) return; //if no device was assigned to member,do nothing
        memberPanel2.setBackground(highlightColor);
        memberPanel3.setBackground(panelColor);
        memberPanel4.setBackground(panelColor);
        readEnabled_member2.setBackground(highlightColor);
        readDisabled_member2.setBackground(highlightColor);
        writeSync_member2.setBackground(highlightColor);
        writeAsync_member2.setBackground(highlightColor);
        readEnabled_member3.setBackground(panelColor);
        readDisabled_member3.setBackground(panelColor);
        writeSync_member3.setBackground(panelColor);
        writeAsync_member3.setBackground(panelColor);
        readEnabled_member4.setBackground(panelColor);
        readDisabled_member4.setBackground(panelColor);
        writeSync_member4.setBackground(panelColor);
        writeAsync_member4.setBackground(panelColor);

        dnd_member2.setText("");
        dnd_member3.setText("");
        dnd_member4.setText("");
        Object value;
        for(int i=1; i<4; i++) {
          if(assignedDevices[i]!=-1) {
            isAssigned[assignedDevices[i]] = false;
            value = tableModel.getValueAt(assignedDevices[i], 0);
            tableModel.setValueAt(value, assignedDevices[i], 0);
          }
          assignedDevices[i]=-1;
        }
        isMember2_set = false;
        isMember3_set = false;
        isMember4_set = false;
        actionCombo_member2.setSelectedItem("None");
        actionCombo_member3.setSelectedItem("None");
        actionCombo_member4.setSelectedItem("None");
      }
      else if(object == member3_but) {
        // Clearing member 3 releases slots 2 and 3 only, leaving members 1 and 2 in place.
        if(dnd_member3.getText().length() == 0) return; //if no device was assigned to member, do nothing
        memberPanel3.setBackground(highlightColor);
        memberPanel4.setBackground(panelColor);
        readEnabled_member3.setBackground(highlightColor);
        readDisabled_member3.setBackground(highlightColor);
        writeSync_member3.setBackground(highlightColor);
        writeAsync_member3.setBackground(highlightColor);
        readEnabled_member4.setBackground(panelColor);
        readDisabled_member4.setBackground(panelColor);
        writeSync_member4.setBackground(panelColor);
        writeAsync_member4.setBackground(panelColor);

        dnd_member3.setText("");
        dnd_member4.setText("");
        Object value;
        for(int i=2; i<4; i++) {
          if(assignedDevices[i]!=-1) {
            isAssigned[assignedDevices[i]] = false;
            value = tableModel.getValueAt(assignedDevices[i], 0);
            tableModel.setValueAt(value, assignedDevices[i], 0);
          }
          assignedDevices[i]=-1;
        }
        isMember3_set = false;
        isMember4_set = false;
        actionCombo_member3.setSelectedItem("None");
        actionCombo_member4.setSelectedItem("None");
      }
      else if(object == member4_but) {
        // The member 4 label gets text only from a successful drop, and that drop also fills slot
        // 3, so slot 3 is read here without a -1 check.
        if(dnd_member4.getText().length() == 0) return; //if no device was assigned to member4, do nothing
        memberPanel4.setBackground(highlightColor);
        readEnabled_member4.setBackground(highlightColor);
        readDisabled_member4.setBackground(highlightColor);
        writeSync_member4.setBackground(highlightColor);
        writeAsync_member4.setBackground(highlightColor);

        dnd_member4.setText("");
        Object value;
        isAssigned[assignedDevices[3]] = false;
        value = tableModel.getValueAt(assignedDevices[3], 0);
        tableModel.setValueAt(value, assignedDevices[3], 0);
        assignedDevices[3]=-1;
        isMember4_set = false;
        actionCombo_member4.setSelectedItem("None");
      }
      else if(object == okButton) {
        // On failure the dialog stays open, so the user can correct the entries and press OK
        // again.
        if(createSRS()) {
          created = true;
          dispose();
        }
        else created = false;
      }
      else if (object == cancelButton){
        created = false;
        dispose(); //exit without saving changes
      }
      else if (object instanceof JComboBox) {
        //only the sync actions can be chosen, anything else falls back to "None"
        JComboBox combo = (JComboBox) object;
        int index = combo.getSelectedIndex();
        // For example, choosing "Suspend" (index 2) snaps back to "None" (index 0), while "Quick
        // Sync" (index 6) is kept.
        if(index<5) combo.setSelectedIndex(0);
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////////////
  ////// The table uses this class as its table model (MyTableModel)
  ///////////////////////////////////////////////////////////////////////////////////
  static class  MyTableModel extends DefaultTableModel {
    private final dlg_NewSRS dialog;
    /**
     * super(c, n) creates n empty rows with the columns named in c; the dialog constructor then
     * fills each row's description.
     */
    public MyTableModel(dlg_NewSRS dialog, Vector c, int n) {super(c,n); this.dialog = dialog;}
    /**
     * No cell can be edited, so cell text changes only through code in this dialog.
     */
    public boolean isCellEditable(int r, int c) { return false; }
  }
  //////////////////////////////////////////////////////////////////////////////
  //// The table uses this drag source
  //// When a drag and drop starts in the table, the source's
  //// dragGestureRecognized() method is going to be called
  ////////////////////////////////////////////////////////////////////////////////
  static class DNDTable extends JTable implements DragSourceListener, DragGestureListener{
    private final dlg_NewSRS dialog;
    DragSource dragSource = null;
    public DNDTable(dlg_NewSRS dialog) {
      this.dialog = dialog;
      dragSource = new DragSource();
      // This registers the table as its own gesture listener for move drags. Drag-source callbacks
      // come back to the empty listener methods below.
      dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);
    }
    ////////// DragSourceListener method overwritten
    public void dragEnter(DragSourceDragEvent e) { }
    public void dragOver(DragSourceDragEvent e) { }
    public void dropActionChanged(DragSourceDragEvent e) { }
    public void dragDropEnd(DragSourceDropEvent e) { }
    public void dragExit(DragSourceEvent e) { }
    ///////////// drop target style handlers
    public void dragEnter(DropTargetDragEvent e) {
      e.acceptDrag(DnDConstants.ACTION_MOVE);
    }
    public void dragOver(DropTargetDragEvent e){ }
    public void dragExit(DropTargetEvent e) { }
    ///////////DragGestureListener Method
    public void dragGestureRecognized(DragGestureEvent e) {
      // The selected row and its value are stored on the dialog before the drag starts, because
      // DNDLabel.drop reads both from there.
      dialog.selectedIdx = getSelectedRow();
      dialog.selected = getValueAt(dialog.selectedIdx, 0);
      if (dialog.selected != null) {
        // The text is exported as a StringSelection, which provides the stringFlavor that
        // DNDLabel.drop requires.
        StringSelection text = new StringSelection(dialog.selected.toString());
        dragSource.startDrag(e, DragSource.DefaultMoveDrop, text, this);
      }else System.out.println("nothing was selected");
    }
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //// Multi-line Cell Renderer, The table use this renderer to
  //// wrap multiple-line texts in one cell
  ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  static class MultiLineCellRenderer extends JTextArea implements TableCellRenderer {
    private final dlg_NewSRS dialog;
    public MultiLineCellRenderer(dlg_NewSRS dialog) {
      this.dialog = dialog;
      // Word wrapping keeps the long first description line inside the column width, and opacity
      // lets the chosen background actually paint.
      setLineWrap(true);
      setWrapStyleWord(true);
      setOpaque(true);
    }

    public Component getTableCellRendererComponent(
           JTable table, Object value, boolean isSelected,
           boolean hasFocus, int row, int column)
    {
      // A selected row that is still available gets the highlight background. Assigned or
      // ineligible rows stay white even when selected, so they do not look like a valid pick.
      if (isSelected) {
        setForeground(table.getSelectionForeground());
        if(dialog.isAssigned[row] || !dialog.isElligibleDevice[row]) setBackground(Color.white);
        else setBackground(dialog.highlightColor);
      }
      else {
        setForeground(table.getForeground());
        setBackground(table.getBackground());
      }
      setFont(new Font("Dialog", Font.BOLD, 12));
      setText((value==null)?"":value.toString());
      // The foreground set above is always replaced here. Assigned rows use highlight-coloured
      // text, ineligible rows light grey and all others black. For example, a selected available
      // row shows black text on the highlight background.
      if (dialog.isAssigned[row]) setForeground(dialog.highlightColor);
      else if(!dialog.isElligibleDevice[row]) setForeground(Color.lightGray);
      else setForeground(Color.black);
      return this;
    }
  }
  //////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //// Column Header Renderer, the table uses this renderer to
  //// render the header columns
  //////////////////////////////////////////////////////////////////////////////////////////////////////////////
  static class ColumnHeaderRenderer extends JLabel implements TableCellRenderer {
    private final dlg_NewSRS dialog;
    public ColumnHeaderRenderer(dlg_NewSRS dialog) {
      this.dialog = dialog;
      setOpaque(true);
      setForeground(Color.black);
      // The header colour and border are taken from the look and feel, so only the bold 13-point
      // font differs from a standard header.
      setBackground(UIManager.getColor("TableHeader.background"));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(SwingConstants.CENTER);
    }
    public Component getTableCellRendererComponent(
                                              JTable table,
                                              Object value,
                                              boolean isSelected,
                                              boolean hasFocus,
                                              int     row,
                                              int     col) {
      setFont(new Font("Dialog", Font.BOLD, 13));
      String str = (value ==null ) ? "" : value.toString();
      setText(str);
      return this;
    }
  }
  //////////////////////////////////////////////////////////////////////////////////////////////////
  ///////// Drag and Drop Target label
  //////////////////////////////////////////////////////////////////////////////////////////////////
  static class DNDLabel extends JLabel implements DropTargetListener{
    private final dlg_NewSRS dialog;
    DropTarget dropTarget = null;
    /**
     * Kept as a field, so its value carries over between drops. Each of the four name branches
     * sets it before it is tested.
     */
    boolean dropSuccess = false;
    public DNDLabel(dlg_NewSRS dialog,String s) {
      this.dialog = dialog;
      // Creating the DropTarget registers this label as a drop site, with the label itself
      // receiving the drop callbacks.
      dropTarget = new DropTarget(this,this);
      setText(s);
      setForeground(Color.black);
    }
    /////////////// DropTargetListener Method overwritten
    public void dragEnter(DropTargetDragEvent e) { }
    public void dragExit(DropTargetEvent e) { }
    public void dragOver(DropTargetDragEvent e) {}

    public void drop(DropTargetDropEvent  event) {
      try {
        Transferable tr = event.getTransferable();
        // Only string drops are handled; any other flavour is rejected outright.
        if( tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
          event.acceptDrop(DnDConstants.ACTION_MOVE);
          String s=(String)tr.getTransferData(DataFlavor.stringFlavor);
          // The LUN comes from the row captured when the drag started.
          Integer lun = new Integer(dialog.assignedLun[dialog.selectedIdx]);
          // Rows already bound to a member, or below the size threshold, end the drop as failed
          // and leave all state unchanged.
          if(dialog.isAssigned[dialog.selectedIdx] || !dialog.isElligibleDevice[dialog.selectedIdx]) { //if it is already been assigned to other member or if it is not an elligible device
            event.getDropTargetContext().dropComplete(false);
          }
          else {
            // Member 1 has no prerequisite. A device already in slot 0 is released and repainted
            // before the new row takes the slot, and the highlight then moves to member 2.
            if(getName().equals("member1")) {
              if(dialog.assignedDevices[0]!=-1) {
                dialog.isAssigned[dialog.assignedDevices[0]] = false;
                Object value = dialog.tableModel.getValueAt(dialog.assignedDevices[0], 0);
                dialog.tableModel.setValueAt(value, dialog.assignedDevices[0], 0);
              }
              dialog.assignedDevices[0]=dialog.selectedIdx;
              dialog.isMember1_set=true;
              dropSuccess=true;
              dialog.memberPanel1.setBackground(dialog.panelColor);
              dialog.memberPanel2.setBackground(dialog.highlightColor);
              dialog.readEnabled_member1.setBackground(dialog.panelColor);
              dialog.readDisabled_member1.setBackground(dialog.panelColor);
              dialog.writeSync_member1.setBackground(dialog.panelColor);
              dialog.writeAsync_member1.setBackground(dialog.panelColor);
              dialog.readEnabled_member2.setBackground(dialog.highlightColor);
              dialog.readDisabled_member2.setBackground(dialog.highlightColor);
              dialog.writeSync_member2.setBackground(dialog.highlightColor);
              dialog.writeAsync_member2.setBackground(dialog.highlightColor);
            }
            else if(getName().equals("member2")) {
              // Member 2 accepts a drop only after member 1 is set; otherwise dropSuccess is false
              // and the drop completes as failed.
              if(!dialog.isMember1_set) dropSuccess = false;
              else {
                dropSuccess = true;
                if(dialog.assignedDevices[1]!=-1) {
                  dialog.isAssigned[dialog.assignedDevices[1]] = false;
                  Object value = dialog.tableModel.getValueAt(dialog.assignedDevices[1], 0);
                  dialog.tableModel.setValueAt(value, dialog.assignedDevices[1], 0);
                }
                dialog.assignedDevices[1]=dialog.selectedIdx;
                dialog.isMember2_set=true;
                dialog.memberPanel2.setBackground(dialog.panelColor);
                dialog.memberPanel3.setBackground(dialog.highlightColor);
                dialog.readEnabled_member2.setBackground(dialog.panelColor);
                dialog.readDisabled_member2.setBackground(dialog.panelColor);
                dialog.writeSync_member2.setBackground(dialog.panelColor);
                dialog.writeAsync_member2.setBackground(dialog.panelColor);
                dialog.readEnabled_member3.setBackground(dialog.highlightColor);
                dialog.readDisabled_member3.setBackground(dialog.highlightColor);
                dialog.writeSync_member3.setBackground(dialog.highlightColor);
                dialog.writeAsync_member3.setBackground(dialog.highlightColor);
              }
            }
            else if(getName().equals("member3" )) {
              // Member 3 needs members 1 and 2 set. On success the highlight moves to member 4.
              if(!dialog.isMember1_set || !dialog.isMember2_set) dropSuccess = false;
              else {
                dropSuccess = true;
                if(dialog.assignedDevices[2]!=-1) {
                  dialog.isAssigned[dialog.assignedDevices[2]] = false;
                  Object value = dialog.tableModel.getValueAt(dialog.assignedDevices[2], 0);
                  dialog.tableModel.setValueAt(value, dialog.assignedDevices[2], 0);
                }
                dialog.assignedDevices[2]=dialog.selectedIdx;
                dialog.isMember3_set=true;
                dialog.memberPanel3.setBackground(dialog.panelColor);
                dialog.memberPanel4.setBackground(dialog.highlightColor);
                dialog.readEnabled_member3.setBackground(dialog.panelColor);
                dialog.readDisabled_member3.setBackground(dialog.panelColor);
                dialog.writeSync_member3.setBackground(dialog.panelColor);
                dialog.writeAsync_member3.setBackground(dialog.panelColor);
                dialog.readEnabled_member4.setBackground(dialog.highlightColor);
                dialog.readDisabled_member4.setBackground(dialog.highlightColor);
                dialog.writeSync_member4.setBackground(dialog.highlightColor);
                dialog.writeAsync_member4.setBackground(dialog.highlightColor);
              }
            }
            else if(getName().equals( "member4")) {
              // Member 4 needs members 1 to 3 set. There is no later panel, so no highlight moves
              // forward.
              if(!dialog.isMember1_set || !dialog.isMember2_set || !dialog.isMember3_set) dropSuccess = false;
              else {
                dropSuccess = true;
                if(dialog.assignedDevices[3]!=-1) {
                  dialog.isAssigned[dialog.assignedDevices[3]] = false;
                  Object value = dialog.tableModel.getValueAt(dialog.assignedDevices[3], 0);
                  dialog.tableModel.setValueAt(value, dialog.assignedDevices[3], 0);
                }
                dialog.assignedDevices[3]=dialog.selectedIdx;
                dialog.isMember4_set = true;
                dialog.memberPanel4.setBackground(dialog.panelColor);
                dialog.readEnabled_member4.setBackground(dialog.panelColor);
                dialog.readDisabled_member4.setBackground(dialog.panelColor);
                dialog.writeSync_member4.setBackground(dialog.panelColor);
                dialog.writeAsync_member4.setBackground(dialog.panelColor);
              }
            }

            // On success the label shows the LUN, the row is marked assigned and rewritten so it
            // repaints in highlight text, and the table selection is cleared.
            if(dropSuccess) {
              setText(lun.toString());
              dialog.isAssigned[dialog.selectedIdx] = true;
              dialog.tableModel.setValueAt(dialog.selected, dialog.selectedIdx, 0);
              event.getDropTargetContext().dropComplete(true);
              dialog.table.getSelectionModel().clearSelection();
              // Dropping the primary sets the eligibility threshold to the primary's capacity, or
              // to the typed block count when that count is nonzero, at least 2000 and smaller
              // than the capacity.
              if(getName().equals("member1")) {
                String[] oneDevice= (String []) dialog.allDevices.elementAt(dialog.selectedIdx);
                Long sizeFromPrimary = new Long(oneDevice[8]);
                Long sizeFromTextfld = new Long(dialog.size_txtfld.getText().trim());
                long size = sizeFromPrimary.longValue();
                // Traced with a primary capacity of 50000: a field of 30000 gives 30000; a field
                // of 60000 gives 50000; a field of 0 or 1500 gives 50000.
                if(sizeFromTextfld.longValue()!=0 && sizeFromTextfld.longValue()>=2000 && size>sizeFromTextfld.longValue()) size = sizeFromTextfld.longValue();
                dialog.resetElligibleDevices(size);
              }

              // A newly filled secondary member defaults to Full Sync.
              if(getName().equals("member2")) dialog.actionCombo_member2.setSelectedItem("Full Sync");
              else if(getName().equals("member3")) dialog.actionCombo_member3.setSelectedItem("Full Sync");
              else if(getName().equals("member4")) dialog.actionCombo_member4.setSelectedItem("Full Sync");
            }
            else event.getDropTargetContext().dropComplete(false);
          }
        }
        else event.rejectDrop();
      } catch( IOException exception ) {
        // I/O or flavour failures are printed and the drop is rejected, so no state changes.
        exception.printStackTrace();
        System.err.println( "Exception" + exception.getMessage());
        event.rejectDrop();
      } catch( UnsupportedFlavorException ufException ) {
        ufException.printStackTrace();
        System.err.println( "Exception" + ufException.getMessage());
          event.rejectDrop();
      }
    }

    public void  dropActionChanged ( DropTargetDragEvent event ) { }
  }

  /////////////////////////////////////////////////////////////////////////////////////////
  /////////// check if the value is equal to an assigned Lun
  //////////// if it is then accept it and set the assignedTable to be true (isAssigned)
  ////////////////////////////////////////////////////////////////////////////////////////
  protected boolean isValidLun(String lun, int index) {
    // Checks a typed LUN for member slot index (0 to 3) and, when it is valid, binds the matching
    // row to that slot. Empty text fails with no message. Text that is not numeric, a LUN already
    // in use, or a LUN that no row has shows an attention message and returns false.
    int lunNum=0;
    boolean result = false;

    if(lun.length()==0) return false;
    try {
      lunNum = Integer.parseInt(lun);
    }catch(Exception e) {
      String message = new String("Invalid Lun Number");
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      dlg.dispose();
      return false;
    }
    int i;
    // The first row whose LUN matches decides the outcome. For example, with assignedLun {3, 7,
    // 9}, a lun of "7" and an index of 1, row 1 is bound to slot 1 if it is still free.
    for(i=0; i<assignedLun.length; i++) {
      if(assignedLun[i]==lunNum) {
        if(isAssigned[i]) {//if it is assigned to other member already, dont accept it
          String message = new String("This device is already assigned");
          dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
          dlg.dispose();
          return false;
        }
        else { //it is a correct guess
          // The slot's previous row is freed and repainted first, so each slot marks at most one
          // row as assigned.
          if(assignedDevices[index]!=-1) { // if a member is re-assigned
            isAssigned[assignedDevices[index]] = false;
            Object value = tableModel.getValueAt(assignedDevices[index],0);
            tableModel.setValueAt(value, assignedDevices[index] , 0);
          }
          result=true;
          assignedDevices[index] = i;
          isAssigned[i] = true;
          Object value = tableModel.getValueAt(i, 0);
          tableModel.setValueAt(value, i, 0);
          break;
        }
      }
    }
    // No row matched the LUN. A message is shown and the slot's previous row is unmarked and
    // repainted.
    if(!result) {
      String message = new String("This Lun Number is not available");
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      dlg.dispose();
      if(assignedDevices[index]!=-1) { // if a member is re-assigned
        isAssigned[assignedDevices[index]] = false;
        Object value = tableModel.getValueAt(assignedDevices[index],0);
        tableModel.setValueAt(value, assignedDevices[index], 0);
      }
      return false;
    }
    return true;
  }

  /**
   * Parses the block count field and accepts 0 or any value of at least 2000. For non-numeric
   * text, 1 to 1999, or a negative value, it shows a message, resets the field to "0", refocuses
   * it and returns false. For example, "1500" gives false, while "0" and "2000" give true.
   */
  boolean isValidSize() {
    Long size = new Long(0);
    try {
      size = new Long(size_txtfld.getText().trim());
    } catch(Exception e) {
      String message = new String("Number of Blocks is not valid");
      // The focus listener is detached while the message is shown and the field is rewritten, so
      // focus leaving the field does not run focusLost again. It is reattached before focus is
      // requested back.
      size_txtfld.removeFocusListener(focusListener);
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      size_txtfld.setText("0");
      size_txtfld.addFocusListener(focusListener);
      size_txtfld.requestFocus();
      return false;
    }
    if(size>0 && size < 2000) {
      String message = new String("Number of Blocks is too small. it should be greater than 2000");
      size_txtfld.removeFocusListener(focusListener);
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      size_txtfld.setText("0");
      size_txtfld.addFocusListener(focusListener);
      size_txtfld.requestFocus();
      return false;
    }
    else if(size<0) {
      String message = new String("Number of Blocks is not valid");
      size_txtfld.removeFocusListener(focusListener);
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      size_txtfld.setText("0");
      size_txtfld.addFocusListener(focusListener);
      size_txtfld.requestFocus();
      return false;
    }

    return true;
  }

  // marks every device smaller than deviceSize as not elligible and refreshes the table rows
  private void resetElligibleDevices(long deviceSize)  {
    // Recomputes eligibility from scratch: a row is ineligible when its capacity (field 8) is
    // below deviceSize. For example, capacities {1000, 50000, 80000} with a deviceSize of 50000
    // give {false, true, true}. Assignment flags are left untouched.
    int totalNum = allDevices.size();
    boolean [] origAssigned = new boolean[totalNum];

    for(int i=0; i<totalNum; i++) isElligibleDevice[i] = true;
    String [] oneDevice = new String[9];
    for(int i=0; i<totalNum; i++) {
      oneDevice = (String []) allDevices.elementAt(i);
      // new Long throws NumberFormatException if a capacity field is not numeric.
      Long size = new Long(oneDevice[8]);

      String value = (String) tableModel.getValueAt(i, 0);

      if(size.longValue()<deviceSize) {
        isElligibleDevice[i] = false;
      }
      // Each cell is rewritten with its own value, whether or not its flag changed, so every row
      // repaints with its new colour.
      tableModel.setValueAt(value, i, 0);
    }
  }

  /**
   * Turns the dialog state into srsDevice and memberDevices. It fails only when the primary label
   * is empty or the block count is not numeric, and both failures return before any member is
   * added. Members 2 to 4 are added only if their labels have text.
   */
  public boolean createSRS() {
    String primary = new String("");

    primary = dnd_member1.getText().trim();
    if(primary.equals("")) {
      String message = new String("You should assign the primary member");
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      created=false;
      return false;
    }

    // created is set true before the block count is parsed, and set back to false if parsing
    // fails.
    created=true;
    srsDevice = new SRS_DeviceElement();

    SRS_MemberElement aMember;

    long block;
    try {
      block = Long.parseLong(size_txtfld.getText().trim());
    } catch(NumberFormatException e) {
      String message = new String("Number of Blocks is not valid");
      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)getParent(), true, "Attention!", message, null, false);
      created=false;
      return false;
    }
    // The block count is stored as typed, including 0.
    srsDevice.setDeNumBlocks(block);

    // The primary gets member ID 1 and class 1, and its LUN is also recorded as the device's
    // primary LUN. Only these values are recorded for member 1.
    aMember= new SRS_MemberElement();
    aMember.setMeMemberID(1);
    aMember.setMeAssignedLun(Integer.parseInt(dnd_member1.getText().trim()));
    srsDevice.setDePrimary(Integer.parseInt(dnd_member1.getText().trim()));
    aMember.setMeClass(1); //primary
    memberDevices.addElement(aMember);

    if(!(dnd_member2.getText().trim().equals("") )) {
      aMember= new SRS_MemberElement();
      aMember.setMeMemberID(2);
      aMember.setMeAssignedLun(Integer.parseInt(dnd_member2.getText().trim()));
      aMember.setMeClass(2);//secondary
      if(readEnabled_member2.isSelected()) aMember.setMeReadMode(0); //enabled
      else aMember.setMeReadMode(1); //disabled
      if(writeSync_member2.isSelected()) aMember.setMeWriteMode(0); //synchronous
      else aMember.setMeWriteMode(1);//asynchronous

      // "None" (index 0) and "Full Sync" (index 5) both map to action 5, and "Quick Sync" (index
      // 6) maps to action 6. Indices 1 to 4 set no action, and the combo handler reverts those
      // choices to 0.
      if(actionCombo_member2.getSelectedIndex()==5 ||actionCombo_member2.getSelectedIndex()==0 )
        aMember.setMeAction(5); //full sync
      else if(actionCombo_member2.getSelectedIndex()==6)
        aMember.setMeAction(6); //quick sync

      memberDevices.addElement(aMember);
    }

    if(!(dnd_member3.getText().trim().equals("") )) {
      aMember= new SRS_MemberElement();
      aMember.setMeMemberID(3);
      aMember.setMeAssignedLun(Integer.parseInt(dnd_member3.getText().trim()));
      aMember.setMeClass(2);//secondary
      if(readEnabled_member3.isSelected()) aMember.setMeReadMode(0); //enabled
      else aMember.setMeReadMode(1); //disabled
      if(writeSync_member3.isSelected()) aMember.setMeWriteMode(0); //synchronous
      else aMember.setMeWriteMode(1);//asynchronous

      if(actionCombo_member3.getSelectedIndex()==5 ||actionCombo_member3.getSelectedIndex()==0 )
        aMember.setMeAction(5); //full sync
      else if(actionCombo_member3.getSelectedIndex()==6)
        aMember.setMeAction(6); //quick sync

      memberDevices.addElement(aMember);
    }

    if(!(dnd_member4.getText().trim().equals("") )) {
      aMember= new SRS_MemberElement();
      aMember.setMeMemberID(4);
      aMember.setMeAssignedLun(Integer.parseInt(dnd_member4.getText().trim()));
      aMember.setMeClass(2);//secondary
      if(readEnabled_member4.isSelected()) aMember.setMeReadMode(0); //enabled
      else aMember.setMeReadMode(1); //disabled
      if(writeSync_member4.isSelected()) aMember.setMeWriteMode(0); //synchronous
      else aMember.setMeWriteMode(1);//asynchronous

      if(actionCombo_member4.getSelectedIndex()==5 ||actionCombo_member4.getSelectedIndex()==0 )
        aMember.setMeAction(5); //full sync
      else if(actionCombo_member4.getSelectedIndex()==6)
        aMember.setMeAction(6); //quick sync

      memberDevices.addElement(aMember);
    }

    // The same Vector that collected the members above is handed to the device.
    srsDevice.setDeMembers(memberDevices);
    return true;
  }

  ////////////////////////////////////////////////////////////////////////////////
  ////////// MyFocus listener class
  ///////////////////////////////////////////////////////////////////////////////
  static class MyFocus extends FocusAdapter {
    private final dlg_NewSRS dialog;
    MyFocus(dlg_NewSRS dialog) { this.dialog = dialog; }
    /**
     * When a member label loses focus and has no slot bound, its text is checked with isValidLun
     * and cleared if rejected. A label whose slot is already bound is left alone.
     */
    public void focusLost(FocusEvent e) {
      Object object = e.getSource();
      if(object == dialog.dnd_member1) {
        if(dialog.assignedDevices[0]!=-1) return;
        if(dialog.isValidLun(dialog.dnd_member1.getText().trim(),0)==false)
          dialog.dnd_member1.setText("");
      }
      else if(object == dialog.dnd_member2) {
        if(dialog.assignedDevices[1]!=-1) return;
        if(dialog.isValidLun(dialog.dnd_member2.getText().trim(),1)==false)
          dialog.dnd_member2.setText("");
      }
      else if(object == dialog.dnd_member3) {
        if(dialog.assignedDevices[2]!=-1) return;
        if(dialog.isValidLun(dialog.dnd_member3.getText().trim(),2)==false)
          dialog.dnd_member3.setText("");
      }
      else if(object == dialog.dnd_member4) {
        if(dialog.assignedDevices[3]!=-1) return;
        if(dialog.isValidLun(dialog.dnd_member4.getText().trim(),3)==false)
          dialog.dnd_member4.setText("");
      }
      else if(object == dialog.size_txtfld) {
        // For the size field: non-numeric text is reported and reset by isValidSize. A value of 0
        // changes nothing. Any other valid value (at least 2000) becomes the eligibility threshold
        // directly, not capped by the primary's capacity. For example, "30000" greys out every row
        // with a capacity below 30000.
        Long size;
        try {
          size = new Long(dialog.size_txtfld.getText().trim());
        } catch(NumberFormatException ex) {
          // let isValidSize report the bad value and reset the field
          dialog.isValidSize();
          return;
        }
        // A value of 0 keeps the current eligibility as it is.
        if(size.longValue()==0) return;

        if(dialog.isValidSize()) dialog.resetElligibleDevices(size.longValue());
      }
    }
  }

  static class ComboBoxRenderer extends  JLabel implements ListCellRenderer {
    private final dlg_NewSRS dialog;
    ComboBoxRenderer(dlg_NewSRS dialog) {
      this.dialog = dialog;
      setOpaque(true);
      setBackground(Color.white);
    }
    /**
     * The index is -1 when painting the closed combo's current value, so that display also takes
     * the grey branch below.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      String s = new String("");
      if(value!=null) s = value.toString();
      setText(" "+s);
        // Entries 0 to 4 are drawn grey and entries 5 and 6 black, matching the action handler,
        // which reverts any choice below index 5.
        if(index<5) {
          setForeground(Color.lightGray);
        } else setForeground(Color.black);
      if (isSelected) {
        setBackground(dialog.highlightColor);
      } else {
        setBackground(Color.white);
      }
      return this;
    }
  }
}
