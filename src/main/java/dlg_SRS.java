/*
 * Builds a Swing dialog for editing one replication device and its four member slots. A table on
 * the left lists every candidate device, and dragging a row onto a slot's label assigns that
 * device's LUN to the slot. The constructor copies the caller's device and members, so edits touch
 * only the copies. It also derives per-row flags (assigned, large enough) and per-slot masks of
 * allowed actions, then lays out the panels. DNDTable's drag gesture stores the dragged row in
 * selectedIdx and selected, and DNDLabel.drop reads those fields rather than the transferred text.
 * The renderers read the same flags and masks to grey out rows and actions, and OK runs
 * editSRS_Element to write the choices back.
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
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/*
 Dialog to edit a SAN replication device and its members
*/
public class  dlg_SRS extends JDialog
{
	/**
	 * Becomes true only after OK passes editSRS_Element. The constructor ends with
	 * setVisible(true), so for a modal dialog the caller reads this after the dialog has already
	 * been disposed.
	 */
	public boolean isOK = false;
	/**
	 * One flag per element of allDevices, index-aligned with the table rows. It is true when an
	 * existing member uses the row's LUN, when the row's tenth field is "true", or when a slot
	 * took the device in this dialog.
	 */
	protected boolean[] isAssigned;
	/**
	 * False for rows whose capacity is below the device's block count. Such rows cannot be dropped
	 * on a slot and render light grey.
	 */
	protected boolean[] isElligibleDevice;
	/**
	 * LUN of each table row, parsed from the row's fifth field. It maps a typed or dropped LUN
	 * back to its row.
	 */
	protected int[] assignedLun;
	/**
	 * Per slot (index 0..3 for members 1..4), the table row currently holding that slot, or -1
	 * when the slot is empty. The constructor fills it with -1 before matching existing members.
	 */
	protected int[] assignedDevices = new int[4];
	/**
	 * True while a slot has no existing member. Such a slot shows a drop target and a Clear
	 * button; a slot with an existing member shows a fixed label instead.
	 */
	protected boolean[] isEditableLuns = new boolean[4];
	protected boolean[] canBePrimary = new boolean[4];	// not used
	protected JTable table;
	protected JButton okButton = new JButton("OK");
	protected JButton cancelButton = new JButton("  Cancel  ");
	protected  DefaultTableModel tableModel;
	/**
	 * Row index captured by DNDTable when a drag starts. DNDLabel.drop uses it to find the LUN and
	 * flags, so a drop is only meaningful right after a drag from this table.
	 */
	protected int selectedIdx = 0;
	/**
	 * Cell value of the dragged row. After a successful drop it is written back into the same cell
	 * so the table repaints the row.
	 */
	protected  Object selected;
	boolean createMode = false;
	/**
	 * Zero-based slot of the member whose class was 1 on entry, checked by editSRS_Element. It
	 * stays 0 when no member has class 1.
	 */
	int originalPrimaryIndex = 0;

	protected  DNDLabel dnd_member1 = new DNDLabel("");
	protected  DNDLabel dnd_member2 = new DNDLabel("");
	protected  DNDLabel dnd_member3 = new DNDLabel("");
	protected  DNDLabel dnd_member4 = new DNDLabel("");
	/**
	 * These flags are true when a slot holds an existing member or a drop succeeded, and Clear
	 * resets them. drop uses them to insist that slots are filled in order: 1, then 2, then 3,
	 * then 4.
	 */
	boolean isMember1_set = false;
	boolean isMember2_set = false;
	boolean isMember3_set = false;
	boolean isMember4_set = false;

	/**
	 * Working copy of the device. Its member list is the srsMembers vector, so edits made through
	 * either reach both.
	 */
	SRS_DeviceElement srsDevice = new SRS_DeviceElement();
	/**
	 * Each element is a String array describing one candidate device; the table fill below shows
	 * which index holds which field.
	 */
	Vector allDevices;

	/**
	 * These Clear buttons are added only to slots without an existing member.
	 */
	protected JButton member1_but = new JButton("  Clear  ");
	protected JButton member2_but = new JButton("  Clear  ");
	protected JButton member3_but = new JButton("  Clear  ");
	protected JButton member4_but = new JButton("  Clear  ");
	
	// 'None' should always be the first
	protected JComboBox actionCombo_member1 = 
		new JComboBox<Object>(new Object[]
			{ "None", "Primary", "Suspend", "Resume", "Remove", "Full Sync", "Quick Sync" });
			
	/**
	 * Every action combo lists the same seven items in the order of the NONE..QUICKSYNC indices,
	 * and that order indexes the actionEnabled arrays. editSRS_Element compares the item strings,
	 * so renaming an entry needs the same change there.
	 */
	protected JComboBox actionCombo_member2 = 
		new JComboBox<Object>(new Object[]
			{ "None", "Primary", "Suspend", "Resume", "Remove", "Full Sync", "Quick Sync" });
			
	protected JComboBox actionCombo_member3 = 
		new JComboBox<Object>(new Object[]
			{ "None", "Primary", "Suspend", "Resume", "Remove", "Full Sync", "Quick Sync" });
			
	protected JComboBox actionCombo_member4 = 
		new JComboBox<Object>(new Object[]
			{ "None", "Primary", "Suspend", "Resume", "Remove", "Full Sync", "Quick Sync" });		

	/**
	 * Each Enabled/Disabled pair gets its own ButtonGroup below. editSRS_Element stores Enabled as
	 * read mode 0 and Disabled as 1.
	 */
	JRadioButton readEnabled_member1 = new JRadioButton("Enabled");
	JRadioButton readDisabled_member1 = new JRadioButton("Disabled");

	JRadioButton readEnabled_member2 = new JRadioButton("Enabled");
	JRadioButton readDisabled_member2 = new JRadioButton("Disabled");

	JRadioButton readEnabled_member3 = new JRadioButton("Enabled");
	JRadioButton readDisabled_member3 = new JRadioButton("Disabled");

	JRadioButton readEnabled_member4 = new JRadioButton("Enabled");
	JRadioButton readDisabled_member4 = new JRadioButton("Disabled");

	/**
	 * Synchronous is stored as write mode 0 and Asynchronous as 1. Picking Asynchronous also
	 * forces reads to Disabled in MyAction.
	 */
	JRadioButton writeSync_member1 = new JRadioButton("Synchronous");
	JRadioButton writeAsync_member1 = new JRadioButton("Asynchronous");

	JRadioButton writeSync_member2 = new JRadioButton("Synchronous");
	JRadioButton writeAsync_member2 = new JRadioButton("Asynchronous");

	JRadioButton writeSync_member3 = new JRadioButton("Synchronous");
	JRadioButton writeAsync_member3 = new JRadioButton("Asynchronous");

	JRadioButton writeSync_member4 = new JRadioButton("Synchronous");
	JRadioButton writeAsync_member4 = new JRadioButton("Asynchronous");

	/**
	 * Copies of the caller's members. editSRS_Element updates them in place and then appends new
	 * members for newly filled slots.
	 */
	Vector srsMembers = new Vector();

	// which combo actions each member may choose
	boolean[] actionEnabled_member1 = new boolean[7];
	/**
	 * Each array has seven flags, one per combo entry, and all start true. The constructor then
	 * clears entries according to slot and member state, and both MyAction and ComboBoxRenderer
	 * read them.
	 */
	boolean[] actionEnabled_member2 = new boolean[7];
	boolean[] actionEnabled_member3 = new boolean[7];
	boolean[] actionEnabled_member4 = new boolean[7];
	// combo index.
	int NONE= 0;
	/**
	 * The literal indices used with the actionEnabled arrays match these positions: 1 Primary, 2
	 * Suspend, 3 Resume, 4 Remove, 5 Full Sync, 6 Quick Sync.
	 */
	int PRIMARY = 1;
	int SUSPEND = 2;
	int RESUME = 3;
	int REMOVE = 4;
	int FULLSYNC = 5;
	int QUICKSYNC = 6;
	
	/**
	 * Light blue used for selected table rows, for the text of assigned rows and for the selected
	 * combo entry.
	 */
	Color color = new Color(181, 196, 225);

	/**
	 * Builds the whole dialog and shows it. With modal true, the call returns only after OK or
	 * Cancel disposes the dialog. Preconditions: srsDev is non-null with member IDs in 1..4, and
	 * every element of allDevices is a String array of at least ten entries, with an int at index
	 * 4 and a long at index 8.
	 */
	public  dlg_SRS(Frame f, boolean modal, Vector allDevices, SRS_DeviceElement srsDev)
	{		
		super(f, modal);
		setSize(590, 530);
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle r = getBounds();
		// getBounds already reflects setSize, so the dialog is centred. For example, on a
		// 1920x1080 screen it is placed at ((1920-590)/2, (1080-530)/2) = (665, 275).
		setLocation((d.width-r.width)/2, (d.height-r.height)/2);
		setTitle("Edit SAN Replication Device");
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		Vector oldSRSMembers = srsDev.getDeMembers();
		// make new meaningful elements in order not to change original objects > srsDevice
		for (int i = 0; i < oldSRSMembers.size(); i++)
		{
			// Each original member is copied field by field into a new element, so Cancel leaves
			// the caller's objects untouched.
			SRS_MemberElement aMem = (SRS_MemberElement) oldSRSMembers.elementAt(i);

			SRS_MemberElement newMem = new SRS_MemberElement();
			newMem.setMeAction(aMem.getMeAction());
			newMem.setMeAssignedLun(aMem.getMeAssignedLun());
			newMem.setMeClass(aMem.getMeClass());
			newMem.setMeMemberID(aMem.getMeMemberID());
			newMem.setMeReadMode(aMem.getMeReadMode());
			newMem.setMeState(aMem.getMeState());
			newMem.setMeSyncPoint(aMem.getMeSyncPoint());
			newMem.setMeWriteMode(aMem.getMeWriteMode());
			srsMembers.add(newMem);
		}

		// set data into srsDevice > initialization
		srsDevice.setDeAction(srsDev.getDeAction());
		// The device's scalar fields are copied the same way; the member list is then replaced by
		// the copies.
		srsDevice.setDeAssignedLun(srsDev.getDeAssignedLun());
		srsDevice.setDeBlockSize(srsDev.getDeBlockSize());
		srsDevice.setDeDeviceID(srsDev.getDeDeviceID());
		srsDevice.setDeMembersOnline(srsDev.getDeMembersOnline());
		srsDevice.setDeNumBlocks(srsDev.getDeNumBlocks());
		srsDevice.setDePrimary(srsDev.getDePrimary());
		srsDevice.setDeScsiFlags(srsDev.getDeScsiFlags());
		srsDevice.setDeState(srsDev.getDeState());
		// This shares the srsMembers vector itself, so later additions to srsMembers appear in
		// srsDevice without another call.
		srsDevice.setDeMembers(srsMembers);

		this.allDevices = allDevices;


		// Every slot starts empty (-1) and editable; the table fill and member loop below mark the
		// slots held by existing members.
		for (int i=0 ; i< assignedDevices.length;i++)
		{
			assignedDevices[i] = -1;
			isEditableLuns[i] = true;	// need to see whether enabled or not
			canBePrimary[i] = false;	// need to see whether it is a primary member
		}

		// All seven actions start allowed for every slot and are narrowed later, per slot, in the
		// constructor.
		for(int i=0; i<actionEnabled_member1.length;i++)
		{
			actionEnabled_member1[i] = true;
			actionEnabled_member2[i] = true;
			actionEnabled_member3[i] = true;
			actionEnabled_member4[i] = true;
		}

		// devices smaller than this are not elligible
		long deviceSize = srsDevice.getDeNumBlocks();

		// One table row per candidate device; this count sizes the model and the three per-row
		// arrays.
		int totalNum = allDevices.size();
    
		Vector colNames = new Vector();
		colNames.addElement("Available Devices");

    	// The table is created before its model; the model is attached after the rows are filled.
    	table = new DNDTable();
		// MyTableModel starts with one column and totalNum empty rows, and refuses edits, so
		// clicking a cell never opens an editor that would block dragging.
		tableModel = new MyTableModel(colNames, totalNum);

		// These arrays are index-aligned with the table rows: index i always describes row i.
		assignedLun =  new int[totalNum];
		isAssigned = new boolean[totalNum];
		isElligibleDevice = new boolean[totalNum];

		for (int i=0; i<totalNum; i++)
		{
			isAssigned[i] = false;
			isElligibleDevice[i] = true;
		}

		// fill the table with all devices
		String deviceText = new String("");
		String[] oneDevice = new String[9];
		Vector members = srsDevice.getDeMembers();
		for (int i=0; i<totalNum; i++)
		{
			oneDevice = (String[])allDevices.elementAt(i);
			// Builds a five-line cell text: fields 0, 1, 2:3 and 4 (the LUN) on the first line,
			// then product ID, vendor ID, block size and capacity. The row height below is sized
			// for exactly these five lines.
			deviceText = new StringBuffer(String.valueOf(oneDevice[0]))
				.append(" - ")
				.append(oneDevice[1])
				.append(" [")
				.append(oneDevice[2])
				.append(":")
				.append(oneDevice[3])
				.append("] ")
				.append(" - ")
				.append(oneDevice[4])
				.append("\n")
				.append("Product ID = ")
				.append(oneDevice[5])
				.append("\n")
				.append("Vendor ID = ")
				.append(oneDevice[6])
				.append("\n")
				.append("Block Size = ")
				.append(oneDevice[7])
				.append("\n")
				.append("Capacity = ")
				.append(oneDevice[8])
				.append(" (blocks)")
				.toString();

			// A non-numeric LUN field throws NumberFormatException here and aborts construction of
			// the dialog.
			assignedLun[i] = Integer.parseInt(oneDevice[4]);

			// A member whose LUN equals this row's LUN claims the row: its slot (ID minus one)
			// records the row and becomes fixed. If two rows share a LUN, the later row ends up in
			// assignedDevices, and both are marked assigned.
			for(int k=0; k<members.size(); k++)
			{
				SRS_MemberElement aMember = (SRS_MemberElement) members.elementAt(k);
				int id = aMember.getMeMemberID();
				int lun = aMember.getMeAssignedLun();

				if (lun == assignedLun[i])
				{
					assignedDevices[id-1] = i;
					isEditableLuns[id-1] = false;	// disabled!!!
					isAssigned[i] = true;
				}
			}

			// a device flagged "true" is treated as already assigned
			if ( oneDevice[9].equals("true") )
			{
				// Reading index 9 is why each row array needs at least ten entries, even though
				// only indices 0 to 8 are displayed.
				isAssigned[i] = true;
			}

			// mark not elligible devices.
			Long size = new Long(oneDevice[8]);
			// Capacity is compared with the device's block count. For example, a device of 2048
			// blocks makes a row with capacity 1024 ineligible, while a row with capacity exactly
			// 2048 stays eligible.
			if (size < deviceSize)
			{
				isElligibleDevice[i] = false;
			}
			
			// The whole description goes into the single column, where MultiLineCellRenderer wraps
			// it.
			tableModel.setValueAt(deviceText, i, 0);
		}

		// Every existing member's slot is marked fixed, even if no row matched its LUN. In that
		// case the slot keeps assignedDevices at -1 but still shows a plain label.
		for (int k=0; k<members.size(); k++)
		{
			SRS_MemberElement aMember = (SRS_MemberElement) members.elementAt(k);
			int id = aMember.getMeMemberID();
			int lun = aMember.getMeAssignedLun();

			// set disabled!!!
			isEditableLuns[id-1] = false;
		}
		
		table.setModel(tableModel);
		int lines = 5;
		// Set row height
		table.setRowHeight((table.getRowHeight() + table.getRowMargin())*lines);
		// DefaultTableModel reports Object as the column class, so this renderer becomes the
		// default for every cell of the table.
		table.setDefaultRenderer(table.getColumnClass(0), new MultiLineCellRenderer());

  		// The header column is looked up by its identifier, the "Available Devices" string added
  		// to colNames.
  		table.getColumn(colNames.elementAt(0)).setHeaderRenderer(new ColumnHeaderRenderer());
		table.getTableHeader().setReorderingAllowed(false);
		
		member1_but.setFont(new Font("Dialog", Font.PLAIN, 12));
		member2_but.setFont(new Font("Dialog", Font.PLAIN, 12));
		member3_but.setFont(new Font("Dialog", Font.PLAIN, 12));
		member4_but.setFont(new Font("Dialog", Font.PLAIN, 12));
 
		// make 4 member panels 
		JPanel tablePanel = new JPanel (new BorderLayout());
		// Wrapping the table in a scroll pane also makes its header visible.
		tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

		JPanel srsDevicePanel = new JPanel();
		BoxLayout box = new BoxLayout (srsDevicePanel, BoxLayout.Y_AXIS);
		srsDevicePanel.setLayout(box);

		JPanel generalPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		JPanel memberPanel1 = new JPanel(new GridBagLayout());
		JPanel memberPanel2 = new JPanel(new GridBagLayout());
		JPanel memberPanel3 = new JPanel(new GridBagLayout());
		JPanel memberPanel4 = new JPanel(new GridBagLayout());
		// One constraints object is reused for all four member panels. Toggling gridwidth between
		// 1 and REMAINDER ends each row, giving every panel three rows: LUN plus the Actions
		// label, Reads plus the combo, and Writes plus a filler.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = gbc.NORTHWEST;
		gbc.fill = gbc.HORIZONTAL;

		JLabel srsID = new JLabel("");
		// This local label hides the int[] field of the same name. From here to the end of the
		// constructor, assignedLun means the label, and the LUN array must be reached as
		// this.assignedLun.
		JLabel assignedLun = new JLabel("");
		JLabel blockSize = new JLabel("");
		JLabel srsState = new JLabel("");

		srsID.setFont(new Font("Dialog", Font.PLAIN, 12));
		srsID.setForeground(Color.black);
		assignedLun.setFont(new Font("Dialog", Font.PLAIN, 12));
		assignedLun.setForeground(Color.black);
		blockSize.setFont(new Font("Dialog", Font.PLAIN, 12));
		blockSize.setForeground(Color.black);
		srsState.setFont(new Font("Dialog", Font.PLAIN, 12));
		srsState.setForeground(Color.black);
		
		srsID.setText(new StringBuffer("SRS ID: ")
						.append(String.valueOf(srsDevice.getDeDeviceID()))
						.toString());

		assignedLun.setText(new StringBuffer("Assigned LUN: ")
						.append(String.valueOf(srsDevice.getDeAssignedLun()))
						.toString());

		blockSize.setText(new StringBuffer("Number of Blocks: ")
						.append(String.valueOf(srsDevice.getDeNumBlocks()))
						.toString());

		// The device state picks the status text: 0 Error, 1 Initialized, 2 On Line, and anything
		// else Unknown. The variable is reused later for member states.
		int state = srsDevice.getDeState();
		if (state == 0)
		{
			srsState.setText(new StringBuffer("State: ").append("Error").toString());
		}
		else if (state == 1)
		{
			srsState.setText(new StringBuffer("State: ").append("Initialized").toString());
		}
		else if (state == 2)
		{
			srsState.setText(new StringBuffer("State: ").append("On Line").toString());
		}
		else
		{
			srsState.setText(new StringBuffer("State: ").append("Unknown").toString());
		}

		generalPanel.add(srsID);
		generalPanel.add(Box.createHorizontalStrut(10));
		generalPanel.add(assignedLun);
		generalPanel.add(Box.createHorizontalStrut(10));
		generalPanel.add(srsState);
		generalPanel.add(Box.createHorizontalStrut(10));
		generalPanel.add(blockSize);

		generalPanel.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED), 
			" Virtual Device Infomation ", 
			TitledBorder.LEFT, TitledBorder.TOP,
			new Font("Dialog", Font.PLAIN, 12), Color.black));




		ButtonGroup readGroup1 = new ButtonGroup();
		ButtonGroup writeGroup1 = new ButtonGroup();

		readGroup1.add(readEnabled_member1);
		readGroup1.add(readDisabled_member1);
		writeGroup1.add(writeSync_member1);
		writeGroup1.add(writeAsync_member1);

		JLabel label2 = new JLabel("Device Lun");
		JLabel state_member1 = new JLabel("  State: ");
		label2.setFont(new Font("Dialog", Font.PLAIN, 12));
		label2.setForeground(Color.black);
		state_member1.setFont(new Font("Dialog", Font.PLAIN, 12));
		state_member1.setForeground(Color.black);

		JLabel temp1 = new JLabel("Reads:");
		JLabel temp2 = new JLabel("Writes:");
		JLabel actionLabel1 = new JLabel("Actions:");
		temp1.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp1.setForeground(Color.black);
		temp2.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp2.setForeground(Color.black);
		actionLabel1.setFont(new Font("Dialog", Font.PLAIN, 12));
		actionLabel1.setForeground(Color.black);

		dnd_member1.setName("member1");
		dnd_member1.setBorder(BorderFactory.createLineBorder(Color.black));
		dnd_member1.setMaximumSize(new Dimension(50, 20));
		dnd_member1.setMinimumSize(new Dimension(50, 20));
		dnd_member1.setPreferredSize(new Dimension(50, 20));

		JLabel memberLabel1 = new JLabel("");

		gbc.gridwidth = 1;	// 1  1  1.....
		gbc.fill = gbc.NONE;
		// A slot held by an existing member gets a plain bordered label, whose LUN text is set in
		// the member loop. An empty slot gets the DNDLabel drop target of the same size.
		if (!isEditableLuns[0])
		{
			memberLabel1.setBorder(BorderFactory.createLineBorder(Color.black));
			memberLabel1.setMaximumSize(new Dimension(50, 20));
			memberLabel1.setMinimumSize(new Dimension(50, 20));
			memberLabel1.setPreferredSize(new Dimension(50, 20));
			memberPanel1.add(memberLabel1, gbc);
		}
		else
		{
			memberPanel1.add(dnd_member1, gbc);
		}

		memberPanel1.add(Box.createHorizontalStrut(5), gbc);
		memberPanel1.add(label2, gbc);
		// An empty slot gets a Clear button and the defaults Enabled reads and Synchronous writes.
		// Indices 0 to 4 are disabled here, and Quick Sync is disabled for all slots later, so
		// Full Sync is the only action such a slot may keep.
		if (isEditableLuns[0])
		{
			memberPanel1.add(member1_but, gbc);
			readEnabled_member1.setSelected(true);
			writeSync_member1.setSelected(true);
			// every action is meaningless.
			for (int i=0; i<5; i++)	// before FULL SYNC actions.
			{
				actionEnabled_member1[i] = false;
			}
		}
		else
		{
			// The blank label takes the Clear button's grid cell, so every panel has the same
			// number of columns.
			memberPanel1.add(new JLabel(""), gbc);
		}
		memberPanel1.add(Box.createHorizontalStrut(5), gbc);
		// REMAINDER makes the Actions label the last cell of the first row; gridwidth is set back
		// to 1 for the next row.
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel1.add(actionLabel1, gbc);
		gbc.gridwidth = 1;
		memberPanel1.add(temp1, gbc);
		memberPanel1.add(Box.createHorizontalStrut(5), gbc);
		memberPanel1.add(readEnabled_member1, gbc);
		memberPanel1.add(readDisabled_member1, gbc);
		memberPanel1.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel1.add(actionCombo_member1, gbc);
		gbc.gridwidth = 1;
		memberPanel1.add(temp2, gbc);
		memberPanel1.add(Box.createHorizontalStrut(5), gbc);
		memberPanel1.add(writeSync_member1, gbc);
		memberPanel1.add(writeAsync_member1, gbc);
		memberPanel1.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel1.add(new JLabel(""), gbc);

		memberPanel1.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED), 
			" Member 1 ", 
			TitledBorder.LEFT, TitledBorder.TOP,
			new Font("Dialog", Font.PLAIN, 12), Color.black));



		ButtonGroup readGroup2 = new ButtonGroup();
		ButtonGroup writeGroup2 = new ButtonGroup();

		readGroup2.add(readEnabled_member2);
		readGroup2.add(readDisabled_member2);
		writeGroup2.add(writeSync_member2);
		writeGroup2.add(writeAsync_member2);

		dnd_member2.setName("member2");
		dnd_member2.setBorder(BorderFactory.createLineBorder(Color.black));
		dnd_member2.setMaximumSize(new Dimension(50, 20));
		dnd_member2.setMinimumSize(new Dimension(50, 20));
		dnd_member2.setPreferredSize(new Dimension(50, 20));

		JLabel label3 = new JLabel("Device Lun");
		JLabel state_member2 = new JLabel("  State: ");
		label3.setFont(new Font("Dialog", Font.PLAIN, 12));
		label3.setForeground(Color.black);
		state_member2.setFont(new Font("Dialog", Font.PLAIN, 12));
		state_member2.setForeground(Color.black);

		JLabel temp3 = new JLabel("Reads:");
		JLabel temp4 = new JLabel("Writes:");
		JLabel actionLabel2 = new JLabel("Actions:");
		temp3.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp3.setForeground(Color.black);
		temp4.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp4.setForeground(Color.black);
		actionLabel2.setFont(new Font("Dialog", Font.PLAIN, 12));
		actionLabel2.setForeground(Color.black);

		JLabel memberLabel2 = new JLabel("");

		// gbc.fill is not set again here because it still holds NONE from member 1's panel; the
		// same holds for members 3 and 4.
		gbc.gridwidth = 1;	// 1  1  1.....
		if (!isEditableLuns[1])
		{
			memberLabel2.setBorder(BorderFactory.createLineBorder(Color.black));
			memberLabel2.setMaximumSize(new Dimension(50, 20));
			memberLabel2.setMinimumSize(new Dimension(50, 20));
			memberLabel2.setPreferredSize(new Dimension(50, 20));
			memberPanel2.add(memberLabel2, gbc);
		}
		else
		{
			memberPanel2.add(dnd_member2, gbc);
		}

		memberPanel2.add(Box.createHorizontalStrut(5), gbc);
		memberPanel2.add(label3, gbc);
		if (isEditableLuns[1])
		{
			memberPanel2.add(member2_but, gbc);
			for (int i=0; i<5; i++)
			{
				actionEnabled_member2[i] = false;
			}

			readEnabled_member2.setSelected(true);
			writeSync_member2.setSelected(true);
		}
		else
		{
			memberPanel2.add(new JLabel(""), gbc);
		}
		memberPanel2.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel2.add(actionLabel2, gbc);
		gbc.gridwidth = 1;
		memberPanel2.add(temp3, gbc);
		memberPanel2.add(Box.createHorizontalStrut(5), gbc);
		memberPanel2.add(readEnabled_member2, gbc);
		memberPanel2.add(readDisabled_member2, gbc);
		memberPanel2.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel2.add(actionCombo_member2, gbc);
		gbc.gridwidth = 1;
		memberPanel2.add(temp4, gbc);
		memberPanel2.add(Box.createHorizontalStrut(5), gbc);
		memberPanel2.add(writeSync_member2, gbc);
		memberPanel2.add(writeAsync_member2, gbc);
		memberPanel2.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel2.add(new JLabel(""), gbc);

		memberPanel2.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED), 
			" Member 2 ", 
			TitledBorder.LEFT, TitledBorder.TOP,
			new Font("Dialog", Font.PLAIN, 12), Color.black));




		ButtonGroup readGroup3 = new ButtonGroup();
		ButtonGroup writeGroup3 = new ButtonGroup();

		readGroup3.add(readEnabled_member3);
		readGroup3.add(readDisabled_member3);
		writeGroup3.add(writeSync_member3);
		writeGroup3.add(writeAsync_member3);

		dnd_member3.setName("member3");
		dnd_member3.setBorder(BorderFactory.createLineBorder(Color.black));
		dnd_member3.setMaximumSize(new Dimension(50, 20));
		dnd_member3.setMinimumSize(new Dimension(50, 20));
		dnd_member3.setPreferredSize(new Dimension(50, 20));

		JLabel label4 = new JLabel("Device Lun");
		JLabel state_member3 = new JLabel("  State: ");
		label4.setFont(new Font("Dialog", Font.PLAIN, 12));
		label4.setForeground(Color.black);

		JLabel temp5 = new JLabel("Reads:");
		JLabel temp6 = new JLabel("Writes:");
		JLabel actionLabel3 = new JLabel("Actions:");
		temp5.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp5.setForeground(Color.black);
		temp6.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp6.setForeground(Color.black);
		actionLabel3.setFont(new Font("Dialog", Font.PLAIN, 12));
		actionLabel3.setForeground(Color.black);

		JLabel memberLabel3 = new JLabel("");

		gbc.gridwidth = 1;	// 1  1  1.....
		if (!isEditableLuns[2])
		{
			memberLabel3.setBorder(BorderFactory.createLineBorder(Color.black));
			memberLabel3.setMaximumSize(new Dimension(50, 20));
			memberLabel3.setMinimumSize(new Dimension(50, 20));
			memberLabel3.setPreferredSize(new Dimension(50, 20));
			memberPanel3.add(memberLabel3, gbc);
		}
		else
		{
			memberPanel3.add(dnd_member3, gbc);
		}

		memberPanel3.add(Box.createHorizontalStrut(5), gbc);
		memberPanel3.add(label4, gbc);
		if (isEditableLuns[2])
		{
			memberPanel3.add(member3_but, gbc);
			for (int i=0; i<5; i++)
			{
				actionEnabled_member3[i] = false;
			}
			readEnabled_member3.setSelected(true);
			writeSync_member3.setSelected(true);
		}
		else
		{
			memberPanel3.add(new JLabel(""), gbc);
		}
		memberPanel3.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel3.add(actionLabel3, gbc);
		gbc.gridwidth = 1;
		memberPanel3.add(temp5, gbc);
		memberPanel3.add(Box.createHorizontalStrut(5), gbc);
		memberPanel3.add(readEnabled_member3, gbc);
		memberPanel3.add(readDisabled_member3, gbc);
		memberPanel3.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel3.add(actionCombo_member3, gbc);
		gbc.gridwidth = 1;
		memberPanel3.add(temp6, gbc);
		memberPanel3.add(Box.createHorizontalStrut(5), gbc);
		memberPanel3.add(writeSync_member3, gbc);
		memberPanel3.add(writeAsync_member3, gbc);
		memberPanel3.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel3.add(new JLabel(""), gbc);

		memberPanel3.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED), 
			" Member 3 ", 
			TitledBorder.LEFT, TitledBorder.TOP,
			new Font("Dialog", Font.PLAIN, 12), Color.black));




		ButtonGroup readGroup4 = new ButtonGroup();
		ButtonGroup writeGroup4 = new ButtonGroup();

		readGroup4.add(readEnabled_member4);
		readGroup4.add(readDisabled_member4);
		writeGroup4.add(writeSync_member4);
		writeGroup4.add(writeAsync_member4);

		dnd_member4.setName("member4");
		dnd_member4.setBorder(BorderFactory.createLineBorder(Color.black));
		dnd_member4.setMaximumSize(new Dimension(50, 20));
		dnd_member4.setMinimumSize(new Dimension(50, 20));
		dnd_member4.setPreferredSize(new Dimension(50, 20));

		JLabel label5 = new JLabel("Device Lun");
		JLabel state_member4 = new JLabel("  State: ");
		label5.setFont(new Font("Dialog", Font.PLAIN, 12));
		label5.setForeground(Color.black);

		JLabel temp7 = new JLabel("Reads:");
		JLabel temp8 = new JLabel("Writes:");
		JLabel actionLabel4 = new JLabel("Actions:");
		temp7.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp7.setForeground(Color.black);
		temp8.setFont(new Font("Dialog", Font.PLAIN, 12));
		temp8.setForeground(Color.black);
		actionLabel4.setFont(new Font("Dialog", Font.PLAIN, 12));
		actionLabel4.setForeground(Color.black);

		JLabel memberLabel4 = new JLabel("");

		gbc.gridwidth = 1;	// 1  1  1.....
		if (!isEditableLuns[3])
		{
			memberLabel4.setBorder(BorderFactory.createLineBorder(Color.black));
			memberLabel4.setMaximumSize(new Dimension(50, 20));
			memberLabel4.setMinimumSize(new Dimension(50, 20));
			memberLabel4.setPreferredSize(new Dimension(50, 20));
			memberPanel4.add(memberLabel4, gbc);
		}
		else
		{
			memberPanel4.add(dnd_member4, gbc);
		}

		memberPanel4.add(Box.createHorizontalStrut(5), gbc);
		memberPanel4.add(label5, gbc);
		if (isEditableLuns[3])
		{
			memberPanel4.add(member4_but, gbc);
			for (int i=0; i<5; i++)
			{
				actionEnabled_member4[i] = false;
			}
			readEnabled_member4.setSelected(true);
			writeSync_member4.setSelected(true);
		}
		else
		{
			memberPanel4.add(new JLabel(""), gbc);
		}
		memberPanel4.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel4.add(actionLabel4, gbc);
		gbc.gridwidth = 1;
		memberPanel4.add(temp7, gbc);
		memberPanel4.add(Box.createHorizontalStrut(5), gbc);
		memberPanel4.add(readEnabled_member4, gbc);
		memberPanel4.add(readDisabled_member4, gbc);
		memberPanel4.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel4.add(actionCombo_member4, gbc);
		gbc.gridwidth = 1;
		memberPanel4.add(temp8, gbc);
		memberPanel4.add(Box.createHorizontalStrut(5), gbc);
		memberPanel4.add(writeSync_member4, gbc);
		memberPanel4.add(writeAsync_member4, gbc);
		memberPanel4.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = gbc.REMAINDER;
		memberPanel4.add(new JLabel(""), gbc);

		memberPanel4.setBorder(BorderFactory.createTitledBorder(
			new EtchedBorder(EtchedBorder.LOWERED), 
			" Member 4 ", 
			TitledBorder.LEFT, TitledBorder.TOP,
			new Font("Dialog", Font.PLAIN, 12), Color.black));
		
		////////////// fill in fields if members....////////////
		boolean isSynchronizing = false;	// when set, no member may become primary
	
		// For each copied member, the loop fills its slot's widgets and panel title and narrows
		// its action mask. Members with an ID outside 1..4 are skipped here.
		for (int i=0; i<members.size(); i++)
		{
			SRS_MemberElement aMember = (SRS_MemberElement) members.elementAt(i);
			int id = aMember.getMeMemberID();

			// state now holds the member's state rather than the device's, and after the loop it
			// holds the last member's.
			state = aMember.getMeState();
			int isPrimary = aMember.getMeClass();
			int me_action = aMember.getMeAction();
			int readMode = aMember.getMeReadMode();
			int writeMode = aMember.getMeWriteMode();

			// Text appended to the panel title, chosen from the member state below.
			String lot = new String("");
			if (id == 1)
			{
				memberLabel1.setText(String.valueOf(aMember.getMeAssignedLun()));
				isMember1_set = true;
				// set modes
				if (readMode == 0)
				{
					// Read mode 0 selects Enabled, and any other value selects Disabled; write
					// mode follows the same rule for Synchronous and Asynchronous.
					readEnabled_member1.setSelected(true);
				}
				else
				{
					readDisabled_member1.setSelected(true);
				}
				if (writeMode == 0)
				{
					writeSync_member1.setSelected(true);
				}
				else
				{
					writeAsync_member1.setSelected(true);
				}
				// set state for the title of this panel.
				if (state == 1)
				{
					lot = "On Line";
				}
				else if (state == 2)
				{
					lot = "Synchronized";
				}
				else if (state == 3)
				{
					lot = "Synchronizing";
					// One Synchronizing member is enough to disable Primary for every slot once
					// the loop ends.
					isSynchronizing = true;
				}
				else if (state == 4)
				{
					lot = "Suspended";
				}
				else if (state == 5)
				{
					lot = "Read Error";
				}
				else if (state == 6)
				{
					lot = "Write Error";
				}
				else if (state == 7)
				{
					lot = "Off Line";
				}
				else
				{
					lot = "Unknown";
				}

				// if this member is a primary
				if (isPrimary == 1)
				{
					// The primary member is forced to Enabled reads and Synchronous writes, with
					// the alternative buttons disabled. Primary, Remove, Full Sync and Quick Sync
					// are removed, which leaves None, Suspend and Resume before the state rules
					// below.
					originalPrimaryIndex = 0;

					actionEnabled_member1[1] = false;	// PRIMARY: this member already has been a primary
					readEnabled_member1.setSelected(true);
					writeSync_member1.setSelected(true);
					readDisabled_member1.setEnabled(false);
					writeAsync_member1.setEnabled(false);
					actionEnabled_member1[4] = false;
					actionEnabled_member1[5] = false;
					actionEnabled_member1[6] = false;
					

					memberPanel1.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 1 (Primary) - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}
				else //if not a primary
				{
					memberPanel1.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 1 - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}

				// toggle actions!!!
				if (state == 4)
				{
					// Suspend and Resume exclude each other: a Suspended member (state 4) keeps
					// only Resume, and any other state keeps only Suspend.
					actionEnabled_member1[2] = false;	// eliminate 'Suspend'
				}
				else
				{
					actionEnabled_member1[3] = false;	// eliminate 'Resume'
				}
				// on line, synchronized or synchronizing: disable 'full sync'.
				if (state == 1 || state == 2 || state == 3)
				{
					actionEnabled_member1[5] = false;	// eliminate 'Full Sync'
				}
				// reads disabled or asynchronous writes: cannot become primary
				if (readMode == 1 || writeMode == 1)
				{
					actionEnabled_member1[1] = false;	// eliminate 'Primary'
				}
				// only an on line or synchronized member can become primary
				if (state < 1 || state > 2)
				{
					// Trace for a non-primary member in state 4 with modes 0/0: Suspend goes
					// (state 4), Full Sync stays (4 is not 1..3), and Primary goes (4 > 2). Quick
					// Sync is removed later, leaving None, Resume, Remove and Full Sync.
					actionEnabled_member1[1] = false;	// eliminate 'Primary'
				}
				// if 'Off Line'
				if (state == 7)
				{
					// Trace for an Off Line member (state 7): Resume went in the else branch above
					// and now Suspend goes too, so it keeps None, Remove and Full Sync.
					actionEnabled_member1[2] = false;	// eliminate 'suspend'
				}
			}

			else if (id == 2)
			{
				// Member 2 applies the same mode, title and action rules as member 1, against its
				// own widgets and mask.
				memberLabel2.setText(String.valueOf(aMember.getMeAssignedLun()));
				isMember2_set = true;
				// set modes
				if (readMode == 0)
				{
					readEnabled_member2.setSelected(true);
				}
				else
				{
					readDisabled_member2.setSelected(true);
				}
				if (writeMode == 0)
				{
					writeSync_member2.setSelected(true);
				}
				else
				{
					writeAsync_member2.setSelected(true);
				}
				// set state for the title of this panel.
				if (state == 1)
				{
					lot = "On Line";
				}
				else if (state == 2)
				{
					lot = "Synchronized";
				}
				else if (state == 3)
				{
					lot = "Synchronizing";
					isSynchronizing = true;
				}
				else if (state == 4)
				{
					lot = "Suspended";
				}
				else if (state == 5)
				{
					lot = "Read Error";
				}
				else if (state == 6)
				{
					lot = "Write Error";
				}
				else if (state == 7)
				{
					lot = "Off Line";
				}
				else
				{
					lot = "Unknown";
				}

				if (isPrimary == 1)
				{
					originalPrimaryIndex = 1;

					actionEnabled_member2[1] = false;	// eliminate 'Primary'
					readEnabled_member2.setSelected(true);
					writeSync_member2.setSelected(true);
					readDisabled_member2.setEnabled(false);
					writeAsync_member2.setEnabled(false);
					actionEnabled_member2[4] = false;	// eliminate 'Remove'
					actionEnabled_member2[5] = false;	// eliminate 'Full Sync'
					actionEnabled_member2[6] = false;	// eliminate 'Quick Sync'
					
					memberPanel2.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 2 (Primary) - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}
				else //if not a primary
				{
					memberPanel2.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 2 - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}
				
				// toggle actions for this member.
				if (state == 4)
				{
					actionEnabled_member2[2] = false;	// eliminate 'Suspend'
				}
				else
				{
					actionEnabled_member2[3] = false;	// eliminate 'Resume'
				}
				// on line, synchronized or synchronizing: disable 'full sync'.
				if (state == 1 || state == 2 || state == 3)
				{
					actionEnabled_member2[5] = false;	// eliminate 'Full Sync'
				}
				// reads disabled or asynchronous writes: cannot become primary
				if (readMode == 1 || writeMode == 1)
				{
					actionEnabled_member2[1] = false;	// eliminate 'Primary'
				}
				// only an on line or synchronized member can become primary
				if (state < 1 || state > 2)
				{
					actionEnabled_member2[1] = false;	// eliminate 'Primary'
				}
				//if 'Off Line'
				if (state == 7)
				{
					actionEnabled_member2[2] = false;	// eliminate 'suspend'
				}
			}

			else if (id == 3)
			{
				// Member 3 applies the same rules, recording slot index 2 when it is primary.
				memberLabel3.setText(String.valueOf(aMember.getMeAssignedLun()));
				isMember3_set = true;
				// set modes
				if (readMode == 0)
				{
					readEnabled_member3.setSelected(true);
				}
				else
				{
					readDisabled_member3.setSelected(true);
				}
				if (writeMode == 0)
				{
					writeSync_member3.setSelected(true);
				}
				else
				{
					writeAsync_member3.setSelected(true);
				}
				// set state for the title of this panel.
				if (state == 1)
				{
					lot = "On Line";
				}
				else if (state == 2)
				{
					lot = "Synchronized";
				}
				else if (state == 3)
				{
					lot = "Synchronizing";
					isSynchronizing = true;
				}
				else if (state == 4)
				{
					lot = "Suspended";
				}
				else if (state == 5)
				{
					lot = "Read Error";
				}
				else if (state == 6)
				{
					lot = "Write Error";
				}
				else if (state == 7)
				{
					lot = "Off Line";
				}
				else
				{
					lot = "Unknown";
				}

				if (isPrimary == 1)
				{
					originalPrimaryIndex = 2;

					actionEnabled_member3[1] = false;	// eliminate 'Primary'
					readEnabled_member3.setSelected(true);
					writeSync_member3.setSelected(true);
					readDisabled_member3.setEnabled(false);
					writeAsync_member3.setEnabled(false);
					actionEnabled_member3[4] = false;	// eliminate 'Remove'
					actionEnabled_member3[5] = false;	// eliminate 'Full Sync'
					actionEnabled_member3[6] = false;	// eliminate 'Quick Sync'
					
					memberPanel3.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 3 (Primary) - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}
				else //if not a primary
				{
					memberPanel3.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 3 - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}

				// toggle actions for this member.
				if (state == 4)
				{
					actionEnabled_member3[2] = false;	// eliminate 'Suspend'
				}
				else
				{
					actionEnabled_member3[3] = false;	//eliminate 'Resume'
				}
				// on line, synchronized or synchronizing: disable 'full sync'.
				if (state == 1 || state == 2 || state == 3)
				{
					actionEnabled_member3[5] = false;	//eliminate 'Full Sync'
				}
				// reads disabled or asynchronous writes: cannot become primary
				if (readMode == 1 || writeMode == 1)
				{
					actionEnabled_member3[1] = false;	// eliminate 'Primary'
				}
				// only an on line or synchronized member can become primary
				if (state < 1 || state > 2)
				{
					actionEnabled_member3[1] = false;	// eliminate 'Primary'
				}
				//if 'Off Line'
				if (state == 7)
				{
					actionEnabled_member3[2] = false;	// eliminate 'suspend'
				}
			}

			else if (id == 4)
			{
				// Member 4 applies the same rules, recording slot index 3 when it is primary.
				memberLabel4.setText(String.valueOf(aMember.getMeAssignedLun()));
				isMember4_set = true;
				// set modes
				if (readMode == 0)
				{
					readEnabled_member4.setSelected(true);
				}
				else
				{
					readDisabled_member4.setSelected(true);
				}
				if (writeMode == 0)
				{
					writeSync_member4.setSelected(true);
				}
				else
				{
					writeAsync_member4.setSelected(true);
				}
				// set state for the title of this panel.
				if (state == 1)
				{
					lot = "On Line";
				}
				else if (state == 2)
				{
					lot = "Synchronized";
				}
				else if (state == 3)
				{
					lot = "Synchronizing";
					isSynchronizing = true;
				}
				else if (state == 4)
				{
					lot = "Suspended";
				}
				else if (state == 5)
				{
					lot = "Read Error";
				}
				else if (state == 6)
				{
					lot = "Write Error";
				}
				else if (state == 7)
				{
					lot = "Off Line";
				}
				else
				{
					lot = "Unknown";
				}

				if (isPrimary == 1)
				{
					originalPrimaryIndex = 3;

					actionEnabled_member4[1] = false;
					readEnabled_member4.setSelected(true);
					writeSync_member4.setSelected(true);
					readDisabled_member4.setEnabled(false);
					writeAsync_member4.setEnabled(false);
					actionEnabled_member4[4] = false;
					actionEnabled_member4[5] = false;
					actionEnabled_member4[6] = false;
					
					memberPanel4.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 4 (Primary) - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}
				else //if not a primary
				{
					memberPanel4.setBorder(BorderFactory.createTitledBorder(
						new EtchedBorder(EtchedBorder.LOWERED), 
						new StringBuffer(" Member 4 - ").append(lot).toString(),
						TitledBorder.LEFT, TitledBorder.TOP,
						new Font("Dialog", Font.PLAIN, 12), Color.black));
				}

				// toggle actions for this member.
				if (state == 4)
				{
					actionEnabled_member4[2] = false;	// eliminate 'Suspend'
				}
				else
				{
					actionEnabled_member4[3] = false;	// eliminate 'Resume'
				}
				// on line, synchronized or synchronizing: disable 'full sync'.
				if (state == 1 || state == 2 || state == 3)
				{
					actionEnabled_member4[5] = false;	// eliminate 'Full Sync'
				}
				// reads disabled or asynchronous writes: cannot become primary
				if (readMode == 1 || writeMode == 1)
				{
					actionEnabled_member4[1] = false;	// eliminate 'Primary'
				}
				// only an on line or synchronized member can become primary
				if (state < 1 || state > 2)
				{
					actionEnabled_member4[1] = false;	// eliminate 'Primary'
				}
				//if 'Off Line'
				if (state == 7)
				{
					actionEnabled_member4[2] = false;	// eliminate 'suspend'
				}
			} // end of if 'member 4'
		} // end of members loop

		// Primary is disabled everywhere when any member is Synchronizing, even for a member that
		// would otherwise qualify.
		if (isSynchronizing)
		{
			actionEnabled_member1[1] = false;	// primary action
			actionEnabled_member2[1] = false;
			actionEnabled_member3[1] = false;
			actionEnabled_member4[1] = false;
		}

		// Quick Sync is never selectable from the combos; MyAction snaps it back to None.
		actionEnabled_member1[6] = false;	// no 'Quick Sync'
		actionEnabled_member2[6] = false;	// no 'Quick Sync'
		actionEnabled_member3[6] = false;	// no 'Quick Sync'
		actionEnabled_member4[6] = false;	// no 'Quick Sync'
		
		member1_but.setBorder(BorderFactory.createRaisedBevelBorder());
		member2_but.setBorder(BorderFactory.createRaisedBevelBorder());
		member3_but.setBorder(BorderFactory.createRaisedBevelBorder());
		member4_but.setBorder(BorderFactory.createRaisedBevelBorder());

		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		// A one-by-two grid with a 40-pixel gap gives OK and Cancel equal widths; the FlowLayout
		// around it keeps them at their preferred height.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
		okButton.setBorder(BorderFactory.createCompoundBorder(
			new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));
		cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());

		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonBackPanel.add(buttonPanel);

		srsDevicePanel.add(memberPanel1);
		srsDevicePanel.add(memberPanel2);
		srsDevicePanel.add(memberPanel3);
		srsDevicePanel.add(memberPanel4);

		JPanel generalBackPanel = new JPanel(new BorderLayout());
		generalBackPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
		generalBackPanel.add(generalPanel, BorderLayout.CENTER);

		// The device summary goes at the top, the device table in the centre so it takes the spare
		// space, the four member panels on the right and the buttons at the bottom.
		contentPane.add(generalBackPanel, BorderLayout.NORTH);
		contentPane.add(tablePanel, BorderLayout.CENTER);
		contentPane.add(srsDevicePanel, BorderLayout.EAST);
		contentPane.add(buttonBackPanel, BorderLayout.SOUTH);

		//Event Handling
		MyAction actionListener = new MyAction();
		// One listener serves every button, action combo and write radio; MyAction tells them
		// apart by event source.
		okButton.addActionListener(actionListener);
		cancelButton.addActionListener(actionListener);

		member1_but.addActionListener(actionListener);
		member2_but.addActionListener(actionListener);
		member3_but.addActionListener(actionListener);
		member4_but.addActionListener(actionListener);

		actionCombo_member1.addActionListener(actionListener);
		actionCombo_member2.addActionListener(actionListener);
		actionCombo_member3.addActionListener(actionListener);
		actionCombo_member4.addActionListener(actionListener);

		writeSync_member1.addActionListener(actionListener);
		writeSync_member2.addActionListener(actionListener);
		writeSync_member3.addActionListener(actionListener);
		writeSync_member4.addActionListener(actionListener);

		writeAsync_member1.addActionListener(actionListener);
		writeAsync_member2.addActionListener(actionListener);
		writeAsync_member3.addActionListener(actionListener);
		writeAsync_member4.addActionListener(actionListener);

		MyFocus myFocus = new MyFocus();

		// The number given to each renderer selects which member's actionEnabled array decides
		// whether an entry is black or grey.
		ComboBoxRenderer combo_renderer1 = new ComboBoxRenderer(1);		// member 1
		ComboBoxRenderer combo_renderer2 = new ComboBoxRenderer(2);
		ComboBoxRenderer combo_renderer3 = new ComboBoxRenderer(3);
		ComboBoxRenderer combo_renderer4 = new ComboBoxRenderer(4);

		actionCombo_member1.setRenderer(combo_renderer1);
		actionCombo_member2.setRenderer(combo_renderer2);
		actionCombo_member3.setRenderer(combo_renderer3);
		actionCombo_member4.setRenderer(combo_renderer4);
		//End of event handling	
		setVisible(true);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	//when clicking 'OK' button
	boolean editSRS_Element()
	{
		// Returns false, changing nothing, only when the original primary is set to Suspend and no
		// combo picks Primary. Otherwise it writes every copied member's modes and action from its
		// slot's widgets, appends a new member for each filled editable slot, and returns true.
		int lun = 0;

		boolean primaryChanged = false;	// to check whether primary member is changed or not.
		// Only the slot that was primary on entry is checked. For example, if member 2 was primary
		// and the user sets it to Suspend and sets member 3 to Primary, the check passes; with no
		// Primary chosen anywhere, the user is warned.
		if (originalPrimaryIndex == 0)
		{
			if(actionCombo_member1.getSelectedItem().equals("Suspend"))				
				primaryChanged = true;
		}
		else if (originalPrimaryIndex == 1)
		{
			if(actionCombo_member2.getSelectedItem().equals("Suspend"))
				primaryChanged = true;		
		}
		else if (originalPrimaryIndex == 2)
		{
			if(actionCombo_member3.getSelectedItem().equals("Suspend"))				
				primaryChanged = true;
		}
		else if (originalPrimaryIndex == 3)
		{
			if(actionCombo_member4.getSelectedItem().equals("Suspend"))				
				primaryChanged = true;
		}
		if (primaryChanged)
		{
			if (  actionCombo_member1.getSelectedItem().equals("Primary")
				|| actionCombo_member2.getSelectedItem().equals("Primary")
				|| actionCombo_member3.getSelectedItem().equals("Primary")
				|| actionCombo_member4.getSelectedItem().equals("Primary") )
			{}	// OK. possible
			else
			{	// not allowed.
				String message = new String("You should assign the primary member");
				// The owner is cast to Frame; this works because the constructor passed a Frame to
				// super.
				new dlg_AttentionUser(
					(Frame) this.getParent(), true, "Attention!", message, null, false);
				return false;
			}
		}
///////////////////////////////////////////////////////////

		for (int i=0; i<srsMembers.size(); i++)
		{
			// Existing members are matched to slots by ID, so their order in srsMembers does not
			// matter.
			SRS_MemberElement aMember = (SRS_MemberElement) srsMembers.elementAt(i);
			int id = aMember.getMeMemberID();

			if (id == 1)
			{
				if (readEnabled_member1.isSelected())
				{
					aMember.setMeReadMode(0);
				}
				else
				{
					aMember.setMeReadMode(1);
				}
				if (writeSync_member1.isSelected())
				{
					aMember.setMeWriteMode(0);
				}
				else
				{
					aMember.setMeWriteMode(1);
				}

				// action settings
				if (actionCombo_member1.getSelectedItem().equals("Primary"))
				{
					// Stored action codes differ from combo positions: Suspend 1, Resume 2, Remove
					// 3, Primary 4, Full Sync 5, Quick Sync 6, None 0. For example, Primary is
					// combo index 1 but code 4.
					aMember.setMeAction(4);	// primary
				}
				else if (actionCombo_member1.getSelectedItem().equals("Suspend"))
				{
					aMember.setMeAction(1);	// suspend
				}
				else if (actionCombo_member1.getSelectedItem().equals("Resume"))
				{
					aMember.setMeAction(2);	// resume
				}
				else if (actionCombo_member1.getSelectedItem().equals("Remove"))
				{
					aMember.setMeAction(3);	// remove
				}
				else if (actionCombo_member1.getSelectedItem().equals("Full Sync"))
				{
					aMember.setMeAction(5);	
				}
				else if (actionCombo_member1.getSelectedItem().equals("Quick Sync"))
				{
					aMember.setMeAction(6);
				}
				else
				{
					aMember.setMeAction(0);	// free of action
				}
			}

			if (id == 2)
			{
				if (readEnabled_member2.isSelected())
				{
					aMember.setMeReadMode(0);
				}
				else
				{
					aMember.setMeReadMode(1);
				}				
				if (writeSync_member2.isSelected())
				{					
					aMember.setMeWriteMode(0);				
				}				
				else				
				{					
					aMember.setMeWriteMode(1);				
				}
	
				// action settings
				if (actionCombo_member2.getSelectedItem().equals("Primary"))
				{
					// Member 2 uses the same read, write and action mapping as member 1.
					aMember.setMeAction(4);	// primary
				}
				else if (actionCombo_member2.getSelectedItem().equals("Suspend"))
				{
					aMember.setMeAction(1);	// suspend
				}
				else if (actionCombo_member2.getSelectedItem().equals("Resume"))
				{
					aMember.setMeAction(2);	// resume
				}
				else if (actionCombo_member2.getSelectedItem().equals("Remove"))
				{
					aMember.setMeAction(3);	// remove
				}
				else if (actionCombo_member2.getSelectedItem().equals("Full Sync"))
				{
					aMember.setMeAction(5);	
				}
				else if (actionCombo_member2.getSelectedItem().equals("Quick Sync"))
				{
					aMember.setMeAction(6);
				}
				else
				{
					aMember.setMeAction(0);	// free of action
				}
			}

			if (id == 3)
			{
				if (readEnabled_member3.isSelected())
				{
					aMember.setMeReadMode(0);
				}
				else
				{
					aMember.setMeReadMode(1);
				}				
				if (writeSync_member3.isSelected())
				{					
					aMember.setMeWriteMode(0);				
				}				
				else				
				{					
					aMember.setMeWriteMode(1);				
				}	

				// Member 3 uses the same mapping.
				if (actionCombo_member3.getSelectedItem().equals("Primary"))
				{
					aMember.setMeAction(4);	// primary
				}
				else if (actionCombo_member3.getSelectedItem().equals("Suspend"))
				{
					aMember.setMeAction(1);	// suspend
				}
				else if (actionCombo_member3.getSelectedItem().equals("Resume"))
				{
					aMember.setMeAction(2);	// resume
				}
				else if (actionCombo_member3.getSelectedItem().equals("Remove"))
				{
					aMember.setMeAction(3);	// remove
				}
				else if (actionCombo_member3.getSelectedItem().equals("Full Sync"))
				{
					aMember.setMeAction(5);	
				}
				else if (actionCombo_member3.getSelectedItem().equals("Quick Sync"))
				{
					aMember.setMeAction(6);
				}
				else
				{
					aMember.setMeAction(0);	// free of action
				}
			}

			if (id == 4)
			{
				if (readEnabled_member4.isSelected())
				{
					aMember.setMeReadMode(0);
				}
				else
				{
					aMember.setMeReadMode(1);
				}				
				if (writeSync_member4.isSelected())
				{					
					aMember.setMeWriteMode(0);				
				}				
				else				
				{					
					aMember.setMeWriteMode(1);				
				}	

				// Member 4 uses the same mapping.
				if (actionCombo_member4.getSelectedItem().equals("Primary"))
				{
					aMember.setMeAction(4);	// primary
				}
				else if (actionCombo_member4.getSelectedItem().equals("Suspend"))
				{
					aMember.setMeAction(1);	// suspend
				}
				else if (actionCombo_member4.getSelectedItem().equals("Resume"))
				{
					aMember.setMeAction(2);	// resume
				}
				else if (actionCombo_member4.getSelectedItem().equals("Remove"))
				{
					aMember.setMeAction(3);	// remove
				}
				else if (actionCombo_member4.getSelectedItem().equals("Full Sync"))
				{
					aMember.setMeAction(5);	
				}
				else if (actionCombo_member4.getSelectedItem().equals("Quick Sync"))
				{
					aMember.setMeAction(6);
				}
				else
				{
					aMember.setMeAction(0);	// free of action
				}
			}
		}

		// A new member is built only for a slot that had no existing member and whose label holds
		// text; a successful drop sets that text to the LUN, so it parses. The new member gets
		// class 2.
		if ( (isEditableLuns[0]) && !dnd_member1.getText().trim().equals("") )
		{
			lun = Integer.parseInt(dnd_member1.getText());
			SRS_MemberElement aMember = new SRS_MemberElement();
			aMember.setMeMemberID(1);
			aMember.setMeAssignedLun(lun);
			aMember.setMeClass(2);	// secondary
			if (readEnabled_member1.isSelected())
			{
				aMember.setMeReadMode(0);
			}
			else
			{
				aMember.setMeReadMode(1);
			}				
			if (writeSync_member1.isSelected())
			{					
				aMember.setMeWriteMode(0);				
			}				
			else				
			{					
				aMember.setMeWriteMode(1);				
			}	
			// action settings
			if (actionCombo_member1.getSelectedItem().equals("Full Sync"))
			{
				aMember.setMeAction(5);	
			}
			else if (actionCombo_member1.getSelectedItem().equals("Quick Sync"))
			{
				aMember.setMeAction(6);
			}
			// New members are appended after the copied ones, so existing members come first in
			// the list.
			srsMembers.addElement(aMember);
		}

		// Slots 2 to 4 repeat slot 1's construction with their own ID and widgets.
		if ( (isEditableLuns[1]) && !dnd_member2.getText().trim().equals("") )
		{

			lun = Integer.parseInt(dnd_member2.getText());
			SRS_MemberElement aMember = new SRS_MemberElement();
			aMember.setMeMemberID(2);
			aMember.setMeAssignedLun(lun);
			aMember.setMeClass(2);	// secondary
			if (readEnabled_member2.isSelected())
			{
				aMember.setMeReadMode(0);
			}
			else
			{
				aMember.setMeReadMode(1);
			}				
			if (writeSync_member2.isSelected())
			{					
				aMember.setMeWriteMode(0);				
			}				
			else				
			{					
				aMember.setMeWriteMode(1);				
			}	

			// action settings
			if (actionCombo_member2.getSelectedItem().equals("Full Sync"))
			{
				aMember.setMeAction(5);	
			}
			else if (actionCombo_member2.getSelectedItem().equals("Quick Sync"))
			{
				aMember.setMeAction(6);
			}
			srsMembers.addElement(aMember);
		}

		if ( (isEditableLuns[2]) && !dnd_member3.getText().trim().equals("") )
		{

			lun = Integer.parseInt(dnd_member3.getText());
			SRS_MemberElement aMember = new SRS_MemberElement();
			aMember.setMeMemberID(3);
			aMember.setMeAssignedLun(lun);
			aMember.setMeClass(2);	// secondary
			if (readEnabled_member3.isSelected())
			{
				aMember.setMeReadMode(0);
			}
			else
			{
				aMember.setMeReadMode(1);
			}				
			if (writeSync_member3.isSelected())
			{					
				aMember.setMeWriteMode(0);				
			}				
			else				
			{					
				aMember.setMeWriteMode(1);				
			}	

			// action settings
			if (actionCombo_member3.getSelectedItem().equals("Full Sync"))
			{
				aMember.setMeAction(5);	
			}
			else if (actionCombo_member3.getSelectedItem().equals("Quick Sync"))
			{
				aMember.setMeAction(6);
			}
			srsMembers.addElement(aMember);
		}

		if ( (isEditableLuns[3]) && !dnd_member4.getText().trim().equals("") )
		{

			lun = Integer.parseInt(dnd_member4.getText());
			SRS_MemberElement aMember = new SRS_MemberElement();
			aMember.setMeMemberID(4);
			aMember.setMeAssignedLun(lun);
			aMember.setMeClass(2);	// secondary
			if (readEnabled_member4.isSelected())
			{
				aMember.setMeReadMode(0);
			}
			else
			{
				aMember.setMeReadMode(1);
			}				
			if (writeSync_member4.isSelected())
			{					
				aMember.setMeWriteMode(0);				
			}				
			else				
			{					
				aMember.setMeWriteMode(1);				
			}	

			// action settings
			if (actionCombo_member4.getSelectedItem().equals("Full Sync"))
			{
				aMember.setMeAction(5);	
			}
			else if (actionCombo_member4.getSelectedItem().equals("Quick Sync"))
			{
				aMember.setMeAction(6);
			}
			srsMembers.addElement(aMember);
		}

		// The vector was already attached in the constructor; setting it again keeps the device
		// and the list in step.
		srsDevice.setDeMembers(srsMembers);

		return true;
	}

	////////////////////////////////////////////
	// checks a typed lun and assigns its device to the member at index
	protected boolean isValidLun(String lun, int index)
	{
		// Checks a typed LUN for slot index and claims its row. An empty string returns false
		// without a message; non-numeric text, a taken row or an unknown LUN each show a message
		// and return false. On success the slot's previous row is freed and both rows are
		// repainted.
		int lunNum = 0;
		boolean result = false;

		if (lun.length() == 0)
		{
			return false;
		}
		
		try
		{
			lunNum = Integer.parseInt(lun);
		}
		catch (Exception e)
		{
			String message = new String("Invalid Lun Number");
			dlg_AttentionUser dlg = new dlg_AttentionUser(
				(Frame) this.getParent(), true, "Attention!", message, null, false);
			dlg.dispose();

			return false;
		}
		// The first row with the LUN decides the result. For example, for index 1 and "12": row 3
		// has LUN 12 and is free, and the slot held row 5, so row 5 is freed, row 3 is assigned
		// and assignedDevices[1] becomes 3.
		for (int i=0; i < assignedLun.length; i++)
		{
			if (assignedLun[i] == lunNum)
			{
				if (isAssigned[i])
				{
					String message = new String("This device is already assigned");
					dlg_AttentionUser dlg = new dlg_AttentionUser(
						(Frame) this.getParent(), true, "Attention!", message, null, false);
					dlg.dispose();

					return false;
				}
				else
				{
					// release the device previously assigned to this member
					if (assignedDevices[index] != -1)
					{
						isAssigned[assignedDevices[index]] = false;
						// setting the same value again repaints the row
						Object cell = tableModel.getValueAt(assignedDevices[index], 0);
						tableModel.setValueAt(cell, assignedDevices[index], 0);	
					}

					result = true;
					assignedDevices[index] = i;		// set for the changed lun
					isAssigned[i] = true;
					// Writing back the same cell value fires a model change, so the renderer
					// redraws the row in the assigned colour.
					Object cell = tableModel.getValueAt(i, 0);
					tableModel.setValueAt(cell, i, 0);
					break;
				}
			}
		}
		if (!result)
		{
			String message = new String("This Lun Number is not available");
			dlg_AttentionUser dlg = new dlg_AttentionUser(
				(Frame) this.getParent(), true, "Attention!", message, null, false);
			dlg.dispose();
			// When no row has the LUN, the row the slot held before is also released and
			// repainted.
			if (assignedDevices[index] != -1)
			{
				// previous
				isAssigned[assignedDevices[index]] = false;
				Object cell = tableModel.getValueAt(assignedDevices[index], 0);
				tableModel.setValueAt(cell, assignedDevices[index], 0);
			}

			return false;
		}
		return true;
	}
	
	//// inner classes for dnd //////////

	class MyFocus  extends FocusAdapter
	{
		/**
		 * When one of the four slot labels loses focus, its text is checked with isValidLun, and
		 * invalid text is cleared. Any other source is ignored.
		 */
		public void focusLost(FocusEvent e)
		{
			Object object = e.getSource();
			if ( object == dnd_member1 )
			{
				// A slot that already holds a row is left alone, so its LUN is not checked again.
				if (assignedDevices[0] != -1)	// already assigned
				{
					return;
				}

				if(!isValidLun(dnd_member1.getText().trim(), 0))
				{
					dnd_member1.setText("");
				}
			}
			else if ( object == dnd_member2 )
			{
				if (assignedDevices[1] != -1)
				{
					return;
				}
				if(!isValidLun(dnd_member2.getText().trim(), 1))
				{
					dnd_member2.setText("");
				}
			}
			else if ( object == dnd_member3 )
			{
				if (assignedDevices[2] != -1)
				{
					return;
				}
				if(!isValidLun(dnd_member3.getText().trim(), 2))
				{
					dnd_member3.setText("");
				}
			}
			else if ( object == dnd_member4 )
			{
				if (assignedDevices[3] != -1)
				{
					return;
				}
				if(!isValidLun(dnd_member4.getText().trim(), 3))
				{
					dnd_member4.setText("");
				}
			}
		}
	}

	class MyAction  implements ActionListener
	{

		/**
		 * Dispatches on the event source: Clear buttons free a slot, OK and Cancel close the
		 * dialog, combos reject disabled actions, and write radios adjust the matching read
		 * radios.
		 */
		public void actionPerformed(ActionEvent e)
		{
			Object object = e.getSource();
			if (object == member1_but )
			{
				// Clear on an empty slot does nothing. The code below relies on a non-empty label
				// meaning the slot has a row, and a successful drop sets both together.
				if (dnd_member1.getText().length() == 0)
				{
					return;
				}
				dnd_member1.setBackground(Color.white);
				dnd_member1.setText("");
				isMember1_set = false;

				// The freed row becomes droppable again; writing the cell back repaints it out of
				// the assigned colour.
				isAssigned[assignedDevices[0]] = false;
				Object cell = tableModel.getValueAt(assignedDevices[0], 0);
				tableModel.setValueAt(cell, assignedDevices[0], 0);

				assignedDevices[0] = -1;

				// The combo fires its own action event, which MyAction also handles; index 0 is
				// where a disabled choice is sent back to, so None stays shown.
				actionCombo_member1.setSelectedItem("None");	// default!
			}
			else if (object == member2_but )
			{
				if (dnd_member2.getText().length() == 0)
				{
					return;
				}
				dnd_member2.setText("");
				isMember2_set = false;

				isAssigned[assignedDevices[1]] = false;
				Object cell = tableModel.getValueAt(assignedDevices[1], 0);
				tableModel.setValueAt(cell, assignedDevices[1], 0);

				assignedDevices[1] = -1;
				actionCombo_member2.setSelectedItem("None");	// default!
			}
			else if (object == member3_but )
			{
				if (dnd_member3.getText().length() == 0)
				{
					return;
				}
				dnd_member3.setText("");
				isMember3_set = false;

				isAssigned[assignedDevices[2]] = false;
				Object cell = tableModel.getValueAt(assignedDevices[2], 0);
				tableModel.setValueAt(cell, assignedDevices[2], 0);

				assignedDevices[2] = -1;
				actionCombo_member3.setSelectedItem("None");	// default!
			}
			else if (object == member4_but )
			{
				if (dnd_member4.getText().length() == 0)
				{
					return;
				}
				dnd_member4.setText("");
				isMember4_set = false;

				isAssigned[assignedDevices[3]] = false;
				Object cell = tableModel.getValueAt(assignedDevices[3], 0);
				tableModel.setValueAt(cell, assignedDevices[3], 0);

				assignedDevices[3] = -1;
				actionCombo_member4.setSelectedItem("None");	// default!
			}

			else if (object == okButton )
			{
				// When editSRS_Element returns false, the dialog stays open so the user can
				// correct the actions.
				if (editSRS_Element())
				{
					isOK = true;
					dispose();
				}
			}
			else if (object == cancelButton )
			{
				// Cancel leaves isOK false; only the copies were changed, so the caller's device
				// is untouched.
				dispose();
			}

			else if (object == actionCombo_member1 )
			{
				int index = actionCombo_member1.getSelectedIndex();

				if (index < 0)	// -1 index is generated when this combo is cleared
				{
					return;
				}

				// A disabled choice is replaced by None. For example, picking Quick Sync (index 6,
				// disabled for every slot) shows None again.
				if (!actionEnabled_member1[index]) // disabled action
				{
					actionCombo_member1.setSelectedIndex(0);	// back to 'None'
				}
			}

			else if (object == actionCombo_member2 )
			{
				int index = actionCombo_member2.getSelectedIndex();

				if (index < 0)	// -1 index is generated when this combo is cleared
				{
					return;
				}

				// Members 2 to 4 apply the same snap-back against their own masks.
				if (!actionEnabled_member2[index]) // disabled action
				{
					actionCombo_member2.setSelectedIndex(0);	// back to 'None'
				}
			}

			else if (object == actionCombo_member3 )
			{
				int index = actionCombo_member3.getSelectedIndex();

				if (index < 0)	// -1 index is generated when this combo is cleared
				{
					return;
				}

				if (!actionEnabled_member3[index]) // disabled action
				{
					actionCombo_member3.setSelectedIndex(0);	// back to 'None'
				}
			}

			else if (object == actionCombo_member4 )
			{
				int index = actionCombo_member4.getSelectedIndex();

				if (index < 0)	// -1 index is generated when this combo is cleared
				{
					return;
				}

				if (!actionEnabled_member4[index]) // disabled action
				{
					actionCombo_member4.setSelectedIndex(0);	// back to 'None'
				}
			}

			else if (object == writeSync_member1 )
			{
				// Going back to Synchronous re-enables the Enabled read button and selects it.
				if (writeSync_member1.isSelected())
				{
					// read kept enabled
					readEnabled_member1.setEnabled(true);
					readEnabled_member1.setSelected(true);
				}
			}
			else if (object == writeAsync_member1 )
			{
				// Asynchronous writes force reads to Disabled and lock the Enabled button until
				// Synchronous is chosen again.
				if (writeAsync_member1.isSelected())
				{
					// read disabled also
					readDisabled_member1.setSelected(true);
					readEnabled_member1.setEnabled(false);
				}
			}

			else if (object == writeSync_member2 )
			{
				if (writeSync_member2.isSelected())
				{
					// read kept enabled
					readEnabled_member2.setEnabled(true);
					readEnabled_member2.setSelected(true);
				}
			}
			else if (object == writeAsync_member2 )
			{
				if (writeAsync_member2.isSelected())
				{
					// read disabled also
					readDisabled_member2.setSelected(true);
					readEnabled_member2.setEnabled(false);
				}
			}

			else if (object == writeSync_member3 )
			{
				if (writeSync_member3.isSelected())
				{
					// read kept enabled
					readEnabled_member3.setEnabled(true);
					readEnabled_member3.setSelected(true);
				}
			}
			else if (object == writeAsync_member3 )
			{
				if (writeAsync_member3.isSelected())
				{
					// read disabled also
					readDisabled_member3.setSelected(true);
					readEnabled_member3.setEnabled(false);
				}
			}

			else if (object == writeSync_member4 )
			{
				if (writeSync_member4.isSelected())
				{
					// read kept enabled
					readEnabled_member4.setEnabled(true);
					readEnabled_member4.setSelected(true);
				}
			}
			else if (object == writeAsync_member4 )
			{
				if (writeAsync_member4.isSelected())
				{
					// read disabled also
					readDisabled_member4.setSelected(true);
					readEnabled_member4.setEnabled(false);
				}
			}
		}
	}


	//Drag Label/////////////////////////////////////////////////////////////////
	//
	//
	//////////////////////////////////////////////////////////////////////////
	class DNDLabel extends JLabel implements DropTargetListener
	{
		/**
		 * DropTarget that binds this label to itself as listener; created in the constructor.
		 */
		DropTarget dropTarget;
		/**
		 * Result of the current drop's slot-order check, kept between drops in a field.
		 */
		boolean dropSuccess;
		
		public DNDLabel(String text)
		{
			dropTarget = null;
			dropSuccess = false;
			// Registers the label as a drop target with itself as the listener, so drop below
			// receives every drop on it.
			dropTarget = new DropTarget(this, this);
			setText(text);
			setForeground(Color.black);
		}
		
		/**
		 * The drag feedback callbacks do nothing; all checks happen in drop.
		 */
		public void dragEnter(DropTargetDragEvent dtde)
 		{
		}
 
		public void dragExit(DropTargetEvent dte)
 		{
		}
 
		public void dragOver(DropTargetDragEvent dtde)
 		{
		}
 
		/**
		 * Accepts a string drop, then decides from the shared fields selectedIdx and selected
		 * whether the row may fill this slot. It rejects non-string data, and reports failure when
		 * the row is taken, too small or the slots are being filled out of order.
		 */
		public void drop(DropTargetDropEvent dtde)
		{
			try
			{
				Transferable tr = dtde.getTransferable();
				if (tr.isDataFlavorSupported(DataFlavor.stringFlavor))
				{
					// The drop is accepted as a move before validation; a later check that fails
					// reports the outcome through dropComplete(false).
					dtde.acceptDrop(DnDConstants.ACTION_MOVE);
					// table에서 해당 item value가 set(이 속에는 lun번호도 포함되어 있음)
					String s = (String)tr.getTransferData(DataFlavor.stringFlavor);
					// The LUN comes from the row stored at drag start, not from the transferred
					// string, so the dragged row decides what this slot receives.
					Integer lun = new Integer(assignedLun[selectedIdx]);

					// The row must be free and large enough; otherwise the drop fails and the slot
					// keeps whatever it had.
					if (!isAssigned[selectedIdx] && isElligibleDevice[selectedIdx])
					{
						// getName returns the names given by setName in the constructor ("member1"
						// to "member4").
						if (getName().equals("member1"))
						{
							// Dropping on a filled slot frees and repaints that slot's previous
							// row before recording the new one.
							if(assignedDevices[0] != -1)	// select the then assigned device
							{
								// set assigned device false
								isAssigned[assignedDevices[0]] = false;
								Object cell = tableModel.getValueAt(assignedDevices[0], 0);
								tableModel.setValueAt(cell, assignedDevices[0], 0);	// reset
							}

							assignedDevices[0] = selectedIdx;
							isMember1_set = true;
							dropSuccess = true;

						}

						else if (getName().equals("member2"))
						{
							// lower members have to be set first
							if (!isMember1_set)
							{
								// Slot 2 requires slot 1 to be set. For example, in an empty
								// dialog, dropping onto member 3 first fails; after members 1 and
								// 2 are filled, the same drop succeeds.
								dropSuccess = false;
							}
							else
							{
								dropSuccess = true;
								if(assignedDevices[1] != -1)	// select the then assigned device
								{
									// set assigned device false
									isAssigned[assignedDevices[1]] = false;
									Object cell = tableModel.getValueAt(assignedDevices[1], 0);
									tableModel.setValueAt(cell, assignedDevices[1], 0);	// reset
								}

								assignedDevices[1] = selectedIdx;
								isMember2_set = true;
							}
						}

						else if (getName().equals("member3"))
						{
							if (!isMember1_set)
							{
								dropSuccess = false;
							}
							else if (!isMember2_set)
							{
								dropSuccess = false;
							}
							else
							{
								dropSuccess = true;
								if(assignedDevices[2] != -1)	// select the then assigned device
								{
									// set assigned device false
									isAssigned[assignedDevices[2]] = false;
									Object cell = tableModel.getValueAt(assignedDevices[2], 0);
									tableModel.setValueAt(cell, assignedDevices[2], 0);	// reset
								}

								assignedDevices[2] = selectedIdx;
								isMember3_set = true;
							}
						}

						else if (getName().equals("member4"))
						{
							if (!isMember1_set)
							{
								dropSuccess = false;
							}
							else if (!isMember2_set)
							{
								dropSuccess = false;
							}
							else if (!isMember3_set)
							{
								dropSuccess = false;
							}
							else
							{
								dropSuccess = true;
								if(assignedDevices[3] != -1)	// select the then assigned device
								{
									// set assigned device false
									isAssigned[assignedDevices[3]] = false;
									Object cell = tableModel.getValueAt(assignedDevices[3], 0);
									tableModel.setValueAt(cell, assignedDevices[3], 0);	// reset
								}

								assignedDevices[3] = selectedIdx;
								isMember4_set = true;
							}
						}

						if (dropSuccess)
						{
							// The label shows the LUN, and the row is marked taken so no other
							// slot can receive it.
							setText(lun.toString());
							isAssigned[selectedIdx] = true;

							// Writing the dragged value back into its cell fires a change, so the
							// table repaints the row as assigned.
							tableModel.setValueAt(selected, selectedIdx, 0);

							dtde.getDropTargetContext().dropComplete(true);
							// Selection is cleared so the assigned row no longer looks picked.
							table.getSelectionModel().clearSelection();

							// if properly set, show 'full sync' is selected
							if (getName().equals("member1"))
							{
								// Full Sync is preselected; it is index 5, the one action an empty
								// slot keeps, so MyAction lets it stand.
								actionCombo_member1.setSelectedItem("Full Sync");
							}
							else if (getName().equals("member2"))
							{
								actionCombo_member2.setSelectedItem("Full Sync");
							}
							else if (getName().equals("member3"))
							{
								actionCombo_member3.setSelectedItem("Full Sync");
							}
							else if (getName().equals("member4"))
							{
								actionCombo_member4.setSelectedItem("Full Sync");
							}

						}
						else
						{
							dtde.getDropTargetContext().dropComplete(false);
						}
					}
					else
					{
						dtde.getDropTargetContext().dropComplete(false);
					}
				}
				else
				{
					// Data without string flavour is rejected outright.
					dtde.rejectDrop();
				}
			}
			catch (IOException exception)
			{
				// Read or flavour failures are printed and the drop is rejected.
				exception.printStackTrace();
				System.err.println(new StringBuffer("Exception").append(exception.getMessage()).toString());
				dtde.rejectDrop();
			}
			catch (UnsupportedFlavorException ufException)
			{
				ufException.printStackTrace();
				System.err.println(new StringBuffer("Exception").append(ufException.getMessage()).toString());
				dtde.rejectDrop();
			}
		}
		
		public void dropActionChanged(DropTargetDragEvent dtde)
		{
		}
	}



	/////DND Table
	class MyTableModel extends DefaultTableModel
	{
		public MyTableModel(Vector colNames, int size)
		{
			super(colNames, size);
		}
		/**
		 * No cell is editable, so rows can only be dragged, never typed into.
		 */
		public boolean isCellEditable(int r, int c)
		{
			return false;
		}
	}

 
	class DNDTable extends JTable implements DragSourceListener, DragGestureListener
	{
		/**
		 * Drag source through which the table starts move drags of its rows.
		 */
		DragSource dragSource;

		/**
		 * The table is its own drag source listener, and the recognizer reports move gestures on
		 * it to dragGestureRecognized.
		 */
		public DNDTable()
		{
			super();
			dragSource = null;
			dragSource = new DragSource();
			dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);
		}

		public void dragDropEnd(DragSourceDropEvent dsde)
		{
		}

		public void dragEnter(DragSourceDragEvent dsde)
 		{
		}

		public void dragEnter(DropTargetDragEvent dtde)
 		{
			dtde.acceptDrag(DnDConstants.ACTION_MOVE);
		}

		public void dragExit(DragSourceEvent dse)
 		{
		}

		public void dragExit(DropTargetEvent dte)
 		{
		}

		/**
		 * Records the row and its value in the dialog's shared fields, then starts a move drag
		 * carrying the value as text. DNDLabel.drop only accepts string data and then reads the
		 * shared fields, so both steps are needed.
		 */
		public void dragGestureRecognized(DragGestureEvent e)
		{
			// getSelectedRow returns the lowest selected row, so with several rows selected only
			// that one is dragged.
			selectedIdx = getSelectedRow();
			selected = getValueAt(selectedIdx, 0);
			if (selected != null)
			{
				StringSelection text = new StringSelection(selected.toString());
				dragSource.startDrag(e, DragSource.DefaultMoveDrop, text, this);
			}
			else
			{
				// A row whose cell has no value starts no drag.
				System.out.println("nothing was selected");
			}
		}
 
		public void dragOver(DragSourceDragEvent dsde)
		{
		}
 
		public void dragOver(DropTargetDragEvent dtde)
 		{
		}
 
		public void dropActionChanged(DragSourceDragEvent dsde)
 		{
		}
 
	}

	//Multiline cell w/ psuedo table.
	class MultiLineCellRenderer extends JTextArea implements TableCellRenderer
	{
		/**
		 * One text area is reused to paint every cell. Line wrap at word boundaries lets the long
		 * first line flow within the fixed row height.
		 */
		public MultiLineCellRenderer()
		{
			setLineWrap(true);
			setWrapStyleWord(true);
			setOpaque(true);
		}

		/**
		 * Picks colours from the row's flags. A selected row that is taken or too small keeps a
		 * white background so it does not look pickable. The text is light blue for assigned rows,
		 * light grey for ineligible rows and black otherwise, and this foreground replaces the
		 * selection foreground set first.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (isSelected)
			{
				setForeground(table.getSelectionForeground());
				if (isAssigned[row] || !isElligibleDevice[row])
				{
					// not to be selected
					setBackground(Color.white);
				}
				else
				{
					setBackground(color);
				}
			}
			else
			{
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}

			// The font is set on every call because the single component is shared by all cells.
			setFont(new Font("Dialog", Font.BOLD, 12));
			setText((value == null) ? "" : value.toString());

			if (isAssigned[row])
			{
				setForeground(color);
			}
			else if (!isElligibleDevice[row])
			{
				setForeground(Color.lightGray);
			}
			else
			{
				setForeground(Color.black);
			}
			
			return this;
		}
	}

	class ColumnHeaderRenderer extends JLabel implements TableCellRenderer
	{
		/**
		 * Uses the look and feel's header colour and border with black, centred text, so the
		 * header matches other tables.
		 */
		public ColumnHeaderRenderer()
		{
			super();
			setOpaque(true);
			setForeground(Color.black);
			setBackground(UIManager.getColor("TableHeader.background"));
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(JLabel.CENTER);
		}

		public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column)
		{
			// The header text is bold at 13 points, one point larger than the cells.
			setFont(new Font("Dialog", Font.BOLD, 13));
			
			String text = (value == null) ? "" : value.toString();
			setText(text);

			return this;
		}
	}


	// greys out the actions a member may not choose
	class ComboBoxRenderer  extends JLabel implements ListCellRenderer
	{
		/**
		 * Member number (1..4) selecting which actionEnabled array to read.
		 */
		int id = 0;
		ComboBoxRenderer(int memberId)
		{
			id = memberId;
			setOpaque(true);
			setBackground(Color.white);
		}

		/**
		 * Prefixes each entry with a space and colours it black when allowed or light grey when
		 * not. The selected entry gets the light blue background.
		 */
		public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
		{
			String s = new String("");
			if (value != null)
			{
				s = value.toString();
			}
			setText(new StringBuffer(" ").append(s).toString());

			// Index -1 is the value shown in the closed combo; it keeps whatever foreground the
			// shared label got on its previous call.
			if (index > -1)
			{
				if (id == 1)
				{
					if (actionEnabled_member1[index])
					{
						setForeground(Color.black);
					}
					else
					{
						setForeground(Color.lightGray);
					}
				}

				else if (id == 2)
				{
					if (actionEnabled_member2[index])
					{
						setForeground(Color.black);
					}
					else
					{
						setForeground(Color.lightGray);
					}
				}

				else if (id == 3)
				{
					if (actionEnabled_member3[index])
					{
						setForeground(Color.black);
					}
					else
					{
						setForeground(Color.lightGray);
					}
				}

				else if (id == 4)
				{
					if (actionEnabled_member4[index])
					{
						setForeground(Color.black);
					}
					else
					{
						setForeground(Color.lightGray);
					}
				}

			}
			if (isSelected)
			{
				setBackground(color);
			}
			else
			{
				setBackground(Color.white);
			}
			return this;
		}

	}

}
