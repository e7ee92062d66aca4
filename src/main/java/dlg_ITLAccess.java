/*
 * Shows and edits which hosts may reach which LUNs on the agent at agentIP, as a scrollable grid
 * with one row per host and one column per LUN, a LUN-number column header, a host-info row header
 * and an on/off-line legend in the corner. The constructor copies each host's access bytes and
 * info strings into working arrays and into "orig" snapshots. Grid clicks and field edits change
 * the working arrays and set per-host flags in hostInfoChanged. Apply sends the flagged items to
 * sanmgr one host at a time and commits them, and Undo copies the snapshots back. Adding or
 * deleting a host goes to the server at once and resizes every parallel array, while paint lays
 * out and shows or hides the controls from the current size, privilege and adding mode.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JViewport;

public class dlg_ITLAccess extends JDialog 
	{
	/**
	 * Values held in access[host][lun]; a grid click counts a cell up from ACCESS_NONE and wraps
	 * back once it passes ACCESS_VAL_LIMIT, so with a limit of 1 a cell toggles 0, 1, 0.
	 */
	static int ACCESS_NONE = 0;
	static int ACCESS_YES = 1;
	static int ACCESS_VAL_LIMIT = 1;
	static int MAX_NUM_HOSTS_DISPLAYED = 6;
	/**
	 * Column indexes into every hostInfo, origHostInfo and hostInfoChanged row; the HOST_ACCESS
	 * slot never gets a string in hostInfo and is used only as the access-change flag in
	 * hostInfoChanged.
	 */
	static int HOST_ACCESS = 0;
	static int HOST_WWID = 1;
	static int HOST_NAME = 2;
	static int HOST_OS = 3;
	static int HOST_PORT = 4;
	static int NUM_HOST_INFO_ITEMS = 5;

	/**
	 * Modes for checkChangeFlags: RESET_FLAGS clears every flag, ANY_CHANGES tests every item, and
	 * each of the others tests one item column across all hosts.
	 */
	static int RESET_FLAGS = 0;
	static int ANY_CHANGES = 1;
	static int ANY_ACCESS_CHANGES = 2;
	static int ANY_NAME_CHANGES = 3;
	static int ANY_WWID_CHANGES = 4;
	static int ANY_PORTID_CHANGES = 5;
	static int ANY_OSTYPE_CHANGES = 6;

	/**
	 * One row per host and one column per HOST_* item; a flag is set when that item is edited and
	 * cleared only by a successful commit in butApply_Pressed or by butUndo_Pressed.
	 */
	private boolean [][] hostInfoChanged;

	/**
	 * Vertex arrays for the six-point checkmark polygon, refilled for each marked cell in
	 * Grid.paint.
	 */
	int [] checkmark_xpt = new int[6];
	int [] checkmark_ypt = new int[6];
	/**
	 * Multiplier on the checkmark vertex offsets; with 2 the mark spans x+2..x+26 and y+9..y+29,
	 * inside a 30 by 55 cell.
	 */
	int checkmark_sizefactor = 2;

	private Sanmgr sanmgr;
	/**
	 * Starting size only; paint copies the current dialog size into dlgWidth and dlgHeight on
	 * every repaint, so the layout follows resizing.
	 */
	private int dlgWidth = 600;
	private int dlgHeight = 470;
	private int lunHeaderHeight = 25;
	private int hostHeaderWidth = 130;
	private int gridSideMargin = 15;
	private int numHosts = 0;
	/**
	 * Fixed LUN column count; every access and origHostAccess row is allocated with this length.
	 */
	private int numLuns = 256;
	/**
	 * Cell size in pixels; mouse coordinates are divided by these values to find the host row and
	 * LUN column, and the scroll bars step by one cell.
	 */
	private int gridBoxWidth = 30;
	private int gridBoxHeight = 55;
	private int areaBelowGrid = 0;
	/**
	 * Row whose data fill the edit fields, or -1 when no host is selected, which is also the case
	 * while a new host is being entered.
	 */
	private int currentSelectedHost = -1;
	private int mouseX = 0;
	private int mouseY = 0;
	/**
	 * Working access bytes; each row is the same byte array object taken from the caller's
	 * hostAccess vector, so grid edits change those arrays too, while origHostAccess holds clones.
	 */
	private byte [][] access;
	private String [][] hostInfo = null;
	/**
	 * Snapshots of what the server last accepted; Undo restores from them and paint shows the
	 * selected host's origHostInfo in the "Original Host Data" labels.
	 */
	private byte [][] origHostAccess;
	private String [][] origHostInfo = null;
	/**
	 * Server-side host index for each row, passed to every sanmgr call; it is not the row
	 * position, and deleting a row shifts rows without renumbering these values.
	 */
	private int [] indices;
	/**
	 * False draws the host in blue and makes it the only kind of host that can be deleted; true is
	 * the only state that can be taken off line.
	 */
	private boolean [] hostOnLine;
	/**
	 * The command and control LUN column is shaded gray, shows a gray mark for every host and
	 * cannot be toggled.
	 */
	private int cmdCtrlLUN;
	private String agentIP = null;
	/**
	 * When false, paint hides every editing control and grid clicks change nothing.
	 */
	private boolean changePrivilege = false;

	private boolean mouseOnGrid = false;
	private boolean mouseOnHost = false;
	private boolean addingNewHost = false;
	/**
	 * True while code changes the combo box selection itself, so ComboboxListener does not treat
	 * that as a user edit; it starts true so the construction-time items do not fire an accept.
	 */
	private boolean adjustingComboBox = true;
	/**
	 * True when item 0 of cb_HostOS is an OS string of the selected host that matched no fixed
	 * list entry; that item is removed before another host is loaded or the selection is cleared.
	 */
	private boolean extraOSinBox = false;

	/**
	 * Holds the Grid as its view, with LunHeader as column header and HostHeader as row header so
	 * both scroll in step with the grid.
	 */
	JScrollPane gridScroller = new JScrollPane(
								   JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
								   JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
							   );

	JViewport lunVP = new JViewport();
	JViewport hostVP = new JViewport();
	LunHeader lunHeader;
	HostHeader hostHeader;
	CornerHeader corner;
	Grid grid;
	Font font1 = new Font("Helvetica", Font.PLAIN, 10);
	Font font2 = new Font("Helvetica", Font.PLAIN, 12);
	Font font3 = new Font("Helvetica", Font.BOLD, 14);
	Font font4 = new Font("Helvetica", Font.BOLD, 12);

	JButton but_NewDataOK = new JButton("Accept New Host");
	JButton but_Apply = new JButton("Apply Changes");
	JButton but_Close = new JButton("Close");
	JButton but_NewHost = new JButton("New Host");
	JButton but_Undo = new JButton("Undo Changes");
	JButton but_Delete = new JButton("Delete a Host");
	JButton but_OffLine = new JButton("Take Host Off Line");
	JButton but_QuitNew = new JButton("Quit New Host");
	JLabel Label_Luns = new JLabel("Assigned LUNs");
	JLabel Label_WaitWhileAdding = new JLabel("Please wait while adding a New Host...");
	JLabel Label_WaitWhileDeleting = new JLabel("Please wait while deleting a Host...");
	JLabel Label_OrigHostData = new JLabel("Original Host Data");
	JLabel Label_NewHostData = new JLabel("New Host Data");
	JLabel Label_HostName = new JLabel("Host Name:");
	JLabel Label_HostOS = new JLabel("Host Type:");
	JLabel Label_HostConnection = new JLabel("Host Connection:");
	JLabel Label_HostWWID = new JLabel("Host WWN:");
	JLabel label_OrigHostName = new JLabel();
	JLabel label_OrigHostOS = new JLabel();
	JLabel label_OrigHostPortID = new JLabel();
	JLabel label_OrigHostWWID = new JLabel();
	JTextField txtfld_HostName = new JTextField();
	JComboBox cb_HostOS = new JComboBox();
	JTextField txtfld_HostPortID = new JTextField();
	JTextField txtfld_HostWWID = new JTextField();

	/**
	 * hostData must hold four strings per host in the order WWID, name, OS, port; hostAccess holds
	 * one byte array per host; onLine and hostIndices need numOfHosts entries; ccLUN is the
	 * command and control LUN column; active only selects the title text.
	 */
	public dlg_ITLAccess(Frame parent, boolean modal, String strIP, boolean priv, int numOfHosts, Vector hostData, Vector hostAccess, boolean [] onLine, int [] hostIndices,  boolean active, int ccLUN)
		{
		super (parent, modal);
		// The parent frame must be a Sanmgr, or this cast throws ClassCastException.
		this.sanmgr = (Sanmgr)parent;

		// With no layout manager, every component position is set by hand in paint.
		getContentPane().setLayout(null);
		setSize(dlgWidth, dlgHeight);
		setResizable(true);

		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		// Centers the dialog on the screen; on a 1024 by 768 screen it lands at (212, 149).
		setLocation
			(
			dim.width/2 - dlgWidth/2,
			dim.height/2 - dlgHeight/2
			);

		setBackground(Color.lightGray);

		changePrivilege = priv;
		agentIP = strIP;
		numHosts = numOfHosts;
		cmdCtrlLUN = ccLUN;

		access = new byte[numHosts][numLuns];
		origHostAccess = new byte[numHosts][numLuns];
		hostInfo = new String[numHosts][NUM_HOST_INFO_ITEMS];
		origHostInfo = new String[numHosts][NUM_HOST_INFO_ITEMS];
		hostOnLine = new boolean[numHosts];

		for (int host=0; host<numHosts; host++)
			{
			//Get the byte array of LUN access data for this host.
			access[host] = (byte [])hostAccess.elementAt(host);
			// The clone gives an independent snapshot, so later edits to the shared access row do
			// not alter it.
			origHostAccess[host] = ((byte [])hostAccess.elementAt(host)).clone();

			//Break down host information into the hostInfo 2D String array.
			//This vector holds all 4 elements for a given host,
			//then repeats to do the same for the next host...
			hostInfo[host][HOST_WWID] = (String)hostData.elementAt(host*4);
			hostInfo[host][HOST_NAME] = (String)hostData.elementAt(host*4+1);
			hostInfo[host][HOST_OS] = (String)hostData.elementAt(host*4+2);
			hostInfo[host][HOST_PORT] = (String)hostData.elementAt(host*4+3);

			origHostInfo[host][HOST_WWID] = (String)hostData.elementAt(host*4);
			origHostInfo[host][HOST_NAME] = (String)hostData.elementAt(host*4+1);
			origHostInfo[host][HOST_OS] = (String)hostData.elementAt(host*4+2);
			origHostInfo[host][HOST_PORT] = (String)hostData.elementAt(host*4+3);

			hostOnLine[host] = onLine[host];
			}

		hostInfoChanged = new boolean[numOfHosts][NUM_HOST_INFO_ITEMS];
		// Clears every change flag so the dialog starts with nothing to apply.
		checkChangeFlags(RESET_FLAGS);

		indices = new int[numHosts];

		for (int i=0; i<numHosts; i++)
			{
			indices[i] = hostIndices[i];
			}

		but_NewDataOK.setBorder(BorderFactory.createRaisedBevelBorder());
		but_NewDataOK.setFont(font4);
		this.getContentPane().add(but_NewDataOK);

		but_Apply.setBorder(BorderFactory.createRaisedBevelBorder());
		but_Apply.setFont(font4);
		this.getContentPane().add(but_Apply);

		but_Close.setBorder(BorderFactory.createRaisedBevelBorder());
		but_Close.setFont(font4);
		this.getContentPane().add(but_Close);

		but_NewHost.setBorder(BorderFactory.createRaisedBevelBorder());
		but_NewHost.setFont(font4);
		this.getContentPane().add(but_NewHost);

		but_Undo.setBorder(BorderFactory.createRaisedBevelBorder());
		but_Undo.setFont(font4);
		this.getContentPane().add(but_Undo);

		but_Delete.setBorder(BorderFactory.createRaisedBevelBorder());
		but_Delete.setFont(font4);
		this.getContentPane().add(but_Delete);

		but_OffLine.setBorder(BorderFactory.createRaisedBevelBorder());
		but_OffLine.setFont(font4);
		this.getContentPane().add(but_OffLine);

		but_QuitNew.setBorder(BorderFactory.createRaisedBevelBorder());
		but_QuitNew.setFont(font4);
		this.getContentPane().add(but_QuitNew);

		Label_Luns.setBackground(Color.lightGray);
		Label_Luns.setForeground(Color.black);
		Label_Luns.setFont(font2);
		this.getContentPane().add(Label_Luns);

		Label_WaitWhileAdding.setBackground(Color.lightGray);
		Label_WaitWhileAdding.setForeground(Color.black);
		Label_WaitWhileAdding.setFont(font3);
		this.getContentPane().add(Label_WaitWhileAdding);
		Label_WaitWhileAdding.setVisible(false);

		Label_WaitWhileDeleting.setBackground(Color.lightGray);
		Label_WaitWhileDeleting.setForeground(Color.black);
		Label_WaitWhileDeleting.setFont(font3);
		this.getContentPane().add(Label_WaitWhileDeleting);
		Label_WaitWhileDeleting.setVisible(false);

		Label_OrigHostData.setBackground(Color.lightGray);
		Label_OrigHostData.setForeground(Color.black);
		Label_OrigHostData.setFont(font4);
		this.getContentPane().add(Label_OrigHostData);

		Label_NewHostData.setBackground(Color.lightGray);
		Label_NewHostData.setForeground(Color.black);
		Label_NewHostData.setFont(font4);
		this.getContentPane().add(Label_NewHostData);

		Label_HostName.setBackground(Color.lightGray);
		Label_HostName.setForeground(Color.black);
		Label_HostName.setFont(font2);
		this.getContentPane().add(Label_HostName);

		Label_HostOS.setBackground(Color.lightGray);
		Label_HostOS.setForeground(Color.black);
		Label_HostOS.setFont(font2);
		this.getContentPane().add(Label_HostOS);

		Label_HostConnection.setBackground(Color.lightGray);
		Label_HostConnection.setForeground(Color.black);
		Label_HostConnection.setFont(font2);
		this.getContentPane().add(Label_HostConnection);

		Label_HostWWID.setBackground(Color.lightGray);
		Label_HostWWID.setForeground(Color.black);
		Label_HostWWID.setFont(font2);
		this.getContentPane().add(Label_HostWWID);

		label_OrigHostName.setBackground(Color.lightGray);
		label_OrigHostName.setForeground(Color.blue);
		label_OrigHostName.setFont(font2);
		this.getContentPane().add(label_OrigHostName);

		label_OrigHostOS.setBackground(Color.lightGray);
		label_OrigHostOS.setForeground(Color.blue);
		label_OrigHostOS.setFont(font2);
		this.getContentPane().add(label_OrigHostOS);

		label_OrigHostPortID.setBackground(Color.lightGray);
		label_OrigHostPortID.setForeground(Color.blue);
		label_OrigHostPortID.setFont(font2);
		this.getContentPane().add(label_OrigHostPortID);

		label_OrigHostWWID.setBackground(Color.lightGray);
		label_OrigHostWWID.setForeground(Color.blue);
		label_OrigHostWWID.setFont(font2);
		this.getContentPane().add(label_OrigHostWWID);

		txtfld_HostName.setFont(font2);
		this.getContentPane().add(txtfld_HostName);

		cb_HostOS.setFont(font2);
		cb_HostOS.addItem("NT");
		cb_HostOS.addItem("AIX");
		cb_HostOS.addItem("SOLARIS");
		cb_HostOS.addItem("HP-UX");
		cb_HostOS.addItem("NETWARE");
		cb_HostOS.addItem("GATEWAY");
		cb_HostOS.addItem("SWITCH");
		cb_HostOS.addItem("GENERIC");
		// Editable so a host type outside the fixed list can be typed or kept.
		cb_HostOS.setEditable(true);
		this.getContentPane().add(cb_HostOS);

		txtfld_HostPortID.setFont(font2);
		this.getContentPane().add(txtfld_HostPortID);

		txtfld_HostWWID.setFont(font2);
		this.getContentPane().add(txtfld_HostWWID);

		// The headers and the grid read the owner's fields whenever they paint, so they are
		// created only after the arrays above exist.
		lunHeader = new LunHeader(this);
		hostHeader = new HostHeader(this);
		corner = new CornerHeader(this);
		grid = new Grid(this);

		// Set up the gridScroller.
		gridScroller.setViewportView(grid);
		// The viewports set here receive the header views set on the next lines, and JScrollPane
		// keeps their horizontal and vertical positions in step with the grid.
		gridScroller.setColumnHeader(lunVP);
		gridScroller.setRowHeader(hostVP);
		gridScroller.setColumnHeaderView(lunHeader);
		gridScroller.setRowHeaderView(hostHeader);
		gridScroller.setCorner(gridScroller.UPPER_LEFT_CORNER, corner);
		gridScroller.setVisible(true);
		this.getContentPane().add(gridScroller);
		// These replace the AS_NEEDED policies passed to the constructor, so both scroll bars
		// always show.
		gridScroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		gridScroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollBar sb = gridScroller.getHorizontalScrollBar();
		// One click on a scroll arrow moves exactly one cell: 30 pixels across, 55 pixels down.
		sb.setUnitIncrement(gridBoxWidth);
		sb = gridScroller.getVerticalScrollBar();
		sb.setUnitIncrement(gridBoxHeight);

		// A single handler serves every button, the host header and the grid; it acts on mouse
		// release and picks the action by the event source.
		MouseHandler mh = new MouseHandler(this);
		but_NewDataOK.addMouseListener(mh);
		but_Close.addMouseListener(mh);
		but_Apply.addMouseListener(mh);
		but_NewHost.addMouseListener(mh);
		but_Undo.addMouseListener(mh);
		but_Delete.addMouseListener(mh);
		but_OffLine.addMouseListener(mh);
		but_QuitNew.addMouseListener(mh);
		hostHeader.addMouseListener(mh);
		grid.addMouseListener(mh);

		// Both listeners push field edits into hostInfo through acceptHostTextFields when a host
		// is selected.
		dlg_ITLAccess.ComboboxListener comboboxListener = new ComboboxListener();
		cb_HostOS.addActionListener(comboboxListener);
		dlg_ITLAccess.FocusEventListener fel = new FocusEventListener();
		txtfld_HostName.addFocusListener(fel);
		txtfld_HostPortID.addFocusListener(fel);
		txtfld_HostWWID.addFocusListener(fel);

		if (active)
			setTitle(Sanmgr.cust_VPSLongName + " Access Settings" + "      ** ACTIVE **");
		else
			setTitle(Sanmgr.cust_VPSLongName + " Access Settings" + "      ** INACTIVE **");

		// For a modal dialog this call blocks until the dialog is disposed.
		show();
		}

	/**
	 * Column header that prints each LUN number roughly centered over its 30-pixel column.
	 */
	public static class LunHeader extends JLabel
		{
		private final dlg_ITLAccess owner;
		Dimension mySize;

		public LunHeader(dlg_ITLAccess owner)
			{
			this.owner = owner;
			// Covers all LUN columns: 256 times 30 gives 7680 pixels wide.
			mySize = new Dimension(this.owner.numLuns*this.owner.gridBoxWidth, this.owner.lunHeaderHeight);
			setSize(mySize);
			}

		public Dimension getPreferredSize()
			{
			return mySize;
			}

		public void paint(Graphics g)
			{
			if (g == null) return;

			g.setColor(Color.lightGray);
			g.fillRect(0, 0, owner.numLuns*owner.gridBoxWidth, owner.lunHeaderHeight);
			// Starts at the center of column 0 (15 pixels); each label is then moved left by
			// fudgefactor.
			int x=owner.gridBoxWidth/2;
			g.setColor(Color.black);

			for (int i=0; i<owner.numLuns; i++)
				{
				// The left shift grows with the number of digits: -4 for one digit, -7 for two,
				// -11 for three; LUN 42 is centered at 1275 and drawn from 1268.
				int fudgefactor = -4;   //adjust 000 based on # of digits in the LUN.
				// lut1 is true from 10 up and lut2 is true below 100, so both together select the
				// two-digit case.
				boolean lut1 = (i <= 9 ) ? false:true;
				boolean lut2 = (i >= 100) ? false:true;

				if (lut1&lut2) fudgefactor = -7;
				if (i > 99) fudgefactor = -11;
				Integer num = new Integer(i);

				//If the Command&Control LUN is being displayed,
				//make it a different color.
				if (num.intValue() == owner.cmdCtrlLUN)
					g.setColor(Color.gray);

				g.drawString(num.toString(), x+fudgefactor, owner.lunHeaderHeight-5);

				//put the drawing color back to black.
				if (num.intValue() == owner.cmdCtrlLUN)
					g.setColor(Color.black);

				x+=owner.gridBoxWidth;
				}
			}
		}

	/**
	 * Row header that prints each host's name, OS, port and WWID on four lines, marks the selected
	 * host in white and separates rows with lines.
	 */
	public static class HostHeader extends JLabel
		{
		private final dlg_ITLAccess owner;
		Dimension mySize;

		public HostHeader(dlg_ITLAccess owner)
			{
			this.owner = owner;
			// One 55-pixel row per host, and one empty row when there are no hosts, so the header
			// never has zero height.
			mySize = new Dimension(this.owner.hostHeaderWidth, this.owner.numHosts*this.owner.gridBoxHeight);
			if (owner.numHosts < 1)
				mySize.height = owner.gridBoxHeight;
			setSize(mySize);
			}

		/**
		 * Recomputes the size after a host is added or deleted; callers then repaint.
		 */
		public void changeHeaderSize()
			{
			if (owner.numHosts < 1)
				mySize = new Dimension(owner.hostHeaderWidth, owner.gridBoxHeight);
			else
				mySize = new Dimension(owner.hostHeaderWidth, owner.numHosts*owner.gridBoxHeight);
			setSize(mySize);
			}

		public Dimension getPreferredSize()
			{
			return mySize;
			}

		public void paint(Graphics g)
			{
			if (g == null) return;

			g.setColor(Color.lightGray);
			//fill a gray rectangle where the data would be.
			if (owner.numHosts < 1)
				g.fillRect(0, 0, owner.hostHeaderWidth, owner.gridBoxHeight);
			else
				g.fillRect(0, 0, owner.hostHeaderWidth, owner.numHosts*owner.gridBoxHeight);

			g.setFont(owner.font1);
			// Baseline of the last text line of the current row; for row 0 it is 52, giving the
			// four lines at 16, 28, 40 and 52.
			int yoffset = owner.gridBoxHeight - 3;
			int numberOfHosts = 1;
			if (owner.numHosts > 0)
				numberOfHosts = owner.numHosts;

			for (int curHostNum=0; curHostNum<numberOfHosts; curHostNum++)
				{
				// The white fill starts at yoffset-52, which is the top of the selected row.
				if (curHostNum == owner.currentSelectedHost)
					{
					g.setColor(Color.white);
					g.fillRect(2, yoffset-(owner.gridBoxHeight - 3), owner.hostHeaderWidth-4, owner.gridBoxHeight);
					} // end if

				if ((owner.numHosts > 0))
					{
					// Black for on line and blue for off line, matching the legend drawn by
					// CornerHeader.
					if (owner.hostOnLine[curHostNum])
						g.setColor(Color.black);
					else
						g.setColor(Color.blue);

					g.drawString(owner.hostInfo[curHostNum][HOST_NAME], 5, yoffset-36);
					g.drawString(owner.hostInfo[curHostNum][HOST_OS], 5, yoffset-24);
					g.drawString(owner.hostInfo[curHostNum][HOST_PORT], 5, yoffset-12);
					g.drawString(owner.hostInfo[curHostNum][HOST_WWID], 5, yoffset);
					}
				else
					g.setColor(Color.black);

				// Draws a separator at the top of each row; the line after the loop closes the
				// bottom of the last row.
				g.drawLine(5, yoffset-owner.gridBoxHeight+3, mySize.width, yoffset-owner.gridBoxHeight+3);
				yoffset+=owner.gridBoxHeight;
				}

			g.drawLine(5, yoffset-owner.gridBoxHeight+3, mySize.width, yoffset-owner.gridBoxHeight+3);
			}
		}

	/**
	 * Upper-left corner of the scroll pane, used as a legend for the on line and off line colors.
	 */
	public static class CornerHeader extends JLabel
		{
		private final dlg_ITLAccess owner;
		Dimension mySize;

		public CornerHeader(dlg_ITLAccess owner)
			{
			this.owner = owner;
			mySize = new Dimension(this.owner.hostHeaderWidth, this.owner.lunHeaderHeight);
			setSize(mySize);
			}

		public Dimension getPreferredSize()
			{
			return mySize;
			}

		public void paint(Graphics g)
			{
			if (g == null) return;

			g.setFont(owner.font1);
			g.setColor(Color.lightGray);
			g.fillRect(0, 0, mySize.width, mySize.height);

			g.setColor(Color.black);
			g.fillRect(2, 2, 15, 8);
			g.drawString("On Line", 20, 10);
			g.setColor(Color.blue);
			g.fillRect(2, 14, 15, 8);
			g.drawString("Off Line", 20, 22);
			}
		}

	/**
	 * Grid of host rows by LUN columns; a cell shows a checkmark when that host has access to that
	 * LUN.
	 */
	public static class Grid extends JLabel
		{
		private final dlg_ITLAccess owner;
		Dimension mySize;

		public Grid(dlg_ITLAccess owner)
			{
			this.owner = owner;
			// Height is numHosts rows, so with no hosts it starts at zero height, although paint
			// still draws one empty row.
			mySize = new Dimension(this.owner.numLuns*this.owner.gridBoxWidth, this.owner.numHosts*this.owner.gridBoxHeight);
			setSize(mySize);
			}

		/**
		 * Called after a host is added or deleted so the scroll pane picks up the new height.
		 */
		public void changeGridSize()
			{
			mySize = new Dimension(owner.numLuns*owner.gridBoxWidth, owner.numHosts*owner.gridBoxHeight);
			setSize(mySize);
			}

		public Dimension getPreferredSize()
			{
			return mySize;
			}

		public void paint(Graphics g)
			{
			if (g == null) return;

			// With no hosts a single blank row is drawn so the grid is not empty.
			int numberOfHosts = 1;
			if (owner.numHosts > 0)
				numberOfHosts = owner.numHosts;

			g.setColor(Color.white);
			g.fillRect(0, 0, owner.numLuns*owner.gridBoxWidth, numberOfHosts*owner.gridBoxHeight);
			int x = 0, y = 0;
			g.setColor(Color.black);

			for (int row=0; row<numberOfHosts; row++)
				{
				for (int col=0; col<owner.numLuns; col++)
					{
					g.drawRect(x, y, owner.gridBoxWidth, owner.gridBoxHeight);

					// The command and control column is shaded and shows a gray mark for every
					// host, whatever its access byte holds.
					if (col == owner.cmdCtrlLUN)
						{
						g.setColor(Color.lightGray);
						g.fillRect(x+1, y+1, owner.gridBoxWidth-2, owner.gridBoxHeight-2);
						g.setColor(Color.gray);

						if (owner.numHosts > 0)
							{
							// For a cell whose corner is (0,0) the six vertices are (2,21),
							// (8,17), (10,21), (22,9), (26,13) and (10,29).
							owner.checkmark_xpt[0] = x + 2 + 0 * owner.checkmark_sizefactor;
							owner.checkmark_ypt[0] = y + 9 + 6 * owner.checkmark_sizefactor;
							owner.checkmark_xpt[1] = x + 2 + 3 * owner.checkmark_sizefactor;
							owner.checkmark_ypt[1] = y + 9 + 4 * owner.checkmark_sizefactor;
							owner.checkmark_xpt[2] = x + 2 + 4 * owner.checkmark_sizefactor;
							owner.checkmark_ypt[2] = y + 9 + 6 * owner.checkmark_sizefactor;
							owner.checkmark_xpt[3] = x + 2 + 10 * owner.checkmark_sizefactor;
							owner.checkmark_ypt[3] = y + 9 + 0 * owner.checkmark_sizefactor;
							owner.checkmark_xpt[4] = x + 2 + 12 * owner.checkmark_sizefactor;
							owner.checkmark_ypt[4] = y + 9 + 2 * owner.checkmark_sizefactor;
							owner.checkmark_xpt[5] = x + 2 + 4 * owner.checkmark_sizefactor;
							owner.checkmark_ypt[5] = y + 9 + 10 * owner.checkmark_sizefactor;

							g.drawPolygon(owner.checkmark_xpt, owner.checkmark_ypt, 6);
							g.fillPolygon(owner.checkmark_xpt, owner.checkmark_ypt, 6);
							}

						g.setColor(Color.black);
						}

					// A mark appears only where the access byte equals ACCESS_YES outside the
					// command and control column, drawn in blue for off-line hosts.
					if ((owner.numHosts > 0) && ((col != owner.cmdCtrlLUN) & (owner.access[row][col] == ACCESS_YES)))
						{
						if (!owner.hostOnLine[row])
							g.setColor(Color.blue);

						owner.checkmark_xpt[0] = x + 2 + 0 * owner.checkmark_sizefactor;
						owner.checkmark_ypt[0] = y + 9 + 6 * owner.checkmark_sizefactor;
						owner.checkmark_xpt[1] = x + 2 + 3 * owner.checkmark_sizefactor;
						owner.checkmark_ypt[1] = y + 9 + 4 * owner.checkmark_sizefactor;
						owner.checkmark_xpt[2] = x + 2 + 4 * owner.checkmark_sizefactor;
						owner.checkmark_ypt[2] = y + 9 + 6 * owner.checkmark_sizefactor;
						owner.checkmark_xpt[3] = x + 2 + 10 * owner.checkmark_sizefactor;
						owner.checkmark_ypt[3] = y + 9 + 0 * owner.checkmark_sizefactor;
						owner.checkmark_xpt[4] = x + 2 + 12 * owner.checkmark_sizefactor;
						owner.checkmark_ypt[4] = y + 9 + 2 * owner.checkmark_sizefactor;
						owner.checkmark_xpt[5] = x + 2 + 4 * owner.checkmark_sizefactor;
						owner.checkmark_ypt[5] = y + 9 + 10 * owner.checkmark_sizefactor;

						g.drawPolygon(owner.checkmark_xpt, owner.checkmark_ypt, 6);
						g.fillPolygon(owner.checkmark_xpt, owner.checkmark_ypt, 6);

						g.setColor(Color.black);
						}

					x+=owner.gridBoxWidth;
					} // end for col

				y+=owner.gridBoxHeight;
				x=0;
				} // end for row
			}
		}

	/**
	 * Turns mouse releases on the buttons, host header and grid into the dialog's actions.
	 */
	static class MouseHandler extends MouseAdapter
		{
		private final dlg_ITLAccess owner;

		MouseHandler(dlg_ITLAccess owner)
			{
			this.owner = owner;
			}

		public void mouseReleased(MouseEvent event)
			{
			Object object = event.getSource();

			if (object == owner.but_NewDataOK)
				owner.butNewDataOK_Pressed();
			else if (object == owner.but_Apply)
				owner.butApply_Pressed();
			else if (object == owner.but_Close)
				owner.butClose_Pressed();
			else if (object == owner.but_NewHost)
				{
				owner.butNewHost_Pressed();
				}
			else if (object == owner.but_Undo)
				{
				// Undo, Delete and Take Off Line do nothing while there are no hosts.
				if (owner.numHosts < 1)
					{
					return;
					}
				else
					owner.butUndo_Pressed();
				}
			else if (object == owner.but_Delete)
				{
				if (owner.numHosts < 1)
					{
					return;
					}
				else
					owner.butDelete_Pressed();
				}
			else if (object == owner.but_OffLine)
				{
				if (owner.numHosts < 1)
					{
					return;
					}
				else
					owner.butOffLine_Pressed();
				}
			else if (object == owner.but_QuitNew)
				{
				owner.butQuitNew_Pressed();
				}
			else if (object == owner.hostHeader)
				{
				// Before switching rows, the current host's field edits are accepted; if they
				// fail, for example with a bad WWID, the old selection stays.
				if (owner.numHosts < 1)
					{
					return;
					}
				else if ((owner.currentSelectedHost >= 0) && !owner.acceptHostTextFields())
					{
					return;
					}

				// record where the mouse was released; it picks the host row.
				owner.mouseY = event.getY();

				// Blocks ComboboxListener while the combo box is reloaded for the new host below.
				owner.adjustingComboBox = true;
				// Drops the previous host's unlisted OS entry before the new host is loaded.
				if (owner.currentSelectedHost >= 0 & owner.extraOSinBox)
					{
					owner.cb_HostOS.removeItemAt(0);
					owner.extraOSinBox = false;
					}

				owner.currentSelectedHost = owner.mouseY / owner.gridBoxHeight;
				owner.txtfld_HostName.setText(owner.hostInfo[owner.currentSelectedHost][HOST_NAME]);

				String hostOS = new String(owner.hostInfo[owner.currentSelectedHost][HOST_OS]);
				boolean foundit = false;
				int numsel = owner.cb_HostOS.getItemCount();

				// Selects the first list entry contained anywhere in the host's OS string;
				// "SOLARIS 8" selects "SOLARIS", and list order decides which entry wins when
				// several are contained.
				for (int cursel = 0; cursel < numsel; cursel++)
					{
					if (hostOS.indexOf((String)owner.cb_HostOS.getItemAt(cursel)) > -1)
						{
						owner.cb_HostOS.setSelectedIndex(cursel);
						foundit = true;
						break;
						}
					}

				// No list entry matched, so the host's own string is inserted at the top and
				// selected, and extraOSinBox records that it has to be removed later.
				if (!foundit)
					{
					owner.cb_HostOS.insertItemAt(hostOS, 0);
					owner.extraOSinBox = true;
					owner.cb_HostOS.setSelectedIndex(0);
					}

				owner.adjustingComboBox = false;

				owner.txtfld_HostPortID.setText(owner.hostInfo[owner.currentSelectedHost][HOST_PORT]);
				owner.txtfld_HostWWID.setText(owner.hostInfo[owner.currentSelectedHost][HOST_WWID]);

				// Repaints the whole dialog so paint fills the original-data labels and button
				// states for the new selection.
				Graphics g = owner.getGraphics();
				if (g != null)
					{
					owner.paintAll(g);
					g.dispose();
					}
				}
			else if (object == owner.grid)
				{
				if (owner.numHosts < 1)
					{
					return;
					}

				// Cell lookup: a release at (95, 120) gives host 120/55 = 2 and LUN 95/30 = 3.
				int mx = event.getX();
				int my = event.getY();
				int host = my / owner.gridBoxHeight;
				int lun = mx / owner.gridBoxWidth;
				// Releases below the last host row or past the last LUN are ignored, because the
				// viewport can be larger than the grid.
				if ((host > owner.numHosts - 1)|(lun > owner.numLuns - 1))
					{
					return;
					}

				// The access flag is set on every counted click, even when a second click brings
				// the cell back to its original value.
				if (owner.changePrivilege && lun != owner.cmdCtrlLUN)
					{
					owner.hostInfoChanged[host][HOST_ACCESS] = true;
					//Increment to next access value or roll-back to first value
					owner.access[host][lun]++;

					if (owner.access[host][lun] > ACCESS_VAL_LIMIT)
						owner.access[host][lun] = (byte)ACCESS_NONE;

					Graphics g = owner.getGraphics();

					if (g == null)
						return;

					owner.paintAll(g);
					g.dispose();
					} // end if
				} // end else if
			} //end mouseReleased
		} // end MouseHandler class

	/**
	 * Checks the WWID field, then either adds a new host to the server at once (adding mode) or
	 * copies every changed field of the selected host into hostInfo and flags it. Returns false on
	 * a bad WWID, a declined confirmation or a server failure; in adding mode addingNewHost then
	 * stays true.
	 */
	public boolean acceptHostTextFields()
		{
		//verify (add or replace) information in each appropriate array
		//checking for a valid WorldWideID.
		if ((txtfld_HostWWID.getText().length() != 17)||(txtfld_HostWWID.getText().charAt(8) != ':'))
			{
			new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"You must enter a valid World Wide ID!",
				null, false
				);

			return false;
			} // end if

		//check for 00000000:00000000
		if (txtfld_HostWWID.getText().compareTo("00000000:00000000") == 0)
			{
			new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"World Wide ID 00000000:00000000 is reserved!",
				null, false
				);

			return false;
			} // end if

		//if we've made it this far, we have a valid WWID, so continue.
		if (addingNewHost)
			{
			dlg_AttentionUser dlg = new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"Adding This Host will take effect Immediately.",
				"Do you want to continue?",
				true
				);

			// Declining leaves the dialog in adding mode with the entered fields intact.
			if (!dlg.yes)
				return false;
			else
				{
				dlg.dispose();
				but_NewDataOK.setVisible(false);
				but_QuitNew.setVisible(false);
				Label_WaitWhileAdding.setVisible(true);
				Graphics g = this.getGraphics();
				if (g != null)
					{
					this.paintAll(g);
					g.dispose();
					}
				}

			// Picks the smallest index from 1 to numHosts not used by any host; with indices
			// {1,2,4} it gives 3, and when all of 1..numHosts are taken the loop ends with
			// matchfound true and the index becomes numHosts+1.
			boolean matchfound = false;
			int newindex;

			for (newindex=1; newindex<=numHosts; newindex++)
				{
				matchfound = false;

				for (int i=0; i<numHosts; i++)
					{
					if (newindex == indices[i])
						{
						matchfound = true;
						break;
						}
					}

				if (!matchfound)
					break;
				}

			if (matchfound)
				newindex = numHosts + 1;

			// The new host is sent with setNewHost and then committed; if either call fails, a
			// message is shown and nothing local changes.
			PathlightHost hostObj = new PathlightHost();
			hostObj.setHostIndex(newindex);
			hostObj.setHostWwName(txtfld_HostWWID.getText());
			hostObj.setHostName(txtfld_HostName.getText());
			hostObj.setHostType((String)cb_HostOS.getSelectedItem());
			hostObj.setHostPortId(txtfld_HostPortID.getText());

			if (!sanmgr.setNewHost(agentIP, hostObj))
				{
				Label_WaitWhileAdding.setVisible(false);
				new dlg_AttentionUser
					(
					sanmgr,
					true,
					Sanmgr.cust_VPSLongName + "® Access Control",
					"ERROR! - Server could not add a New Host.",
					null, false
					);

				return false;
				}

			if (!sanmgr.commitVPSchanges(agentIP))
				{
				Label_WaitWhileAdding.setVisible(false);
				new dlg_AttentionUser
					(
					sanmgr,
					true,
					Sanmgr.cust_VPSLongName + "® Access Control",
					"ERROR! - Server could not 'commit' to adding a New Host.",
					null, false
					);

				return false;
				}

			// Restores the normal button set now that the server has accepted the host.
			but_NewDataOK.setVisible(false);
			but_QuitNew.setVisible(false);
			but_NewHost.setVisible(true);
			but_Undo.setVisible(true);
			but_Delete.setVisible(true);
			but_OffLine.setVisible(true);
			Label_OrigHostData.setVisible(true);
			Label_WaitWhileAdding.setVisible(false);
			Graphics g = this.getGraphics();
			if (g != null)
				{
				this.paintAll(g);
				g.dispose();
				}

			// Expand the arrays by 1.
			numHosts++;
			boolean [][] oldChangeFlags = hostInfoChanged;
			hostInfoChanged = new boolean[numHosts][NUM_HOST_INFO_ITEMS];
			int [] oldIndices = indices;
			indices = new int[numHosts];
			String [][] oldHostInfo = hostInfo;
			String [][] oldOrigHostInfo = origHostInfo;
			hostInfo = new String[numHosts][NUM_HOST_INFO_ITEMS];
			origHostInfo = new String[numHosts][NUM_HOST_INFO_ITEMS];
			byte [][] oldAccess = access;
			byte [][] oldOrigHostAccess = origHostAccess;
			access = new byte[numHosts][numLuns];
			origHostAccess = new byte[numHosts][numLuns];
			boolean [] oldHostOnLine = hostOnLine;
			hostOnLine = new boolean[numHosts];

			// Copy data to the new arrays.
			if (numHosts > 1)
				{
				for (int i=0; i<numHosts-1; i++)
					{
					indices[i] = oldIndices[i];
					hostOnLine[i] = oldHostOnLine[i];

					for (int j=0; j<NUM_HOST_INFO_ITEMS; j++)
						{
						hostInfoChanged[i][j] = oldChangeFlags[i][j];
						hostInfo[i][j] = oldHostInfo[i][j];
						origHostInfo[i][j] = oldOrigHostInfo[i][j];
						}

					for (int j=0; j<numLuns; j++)
						{
						access[i][j] = oldAccess[i][j];
						origHostAccess[i][j] = oldOrigHostAccess[i][j];
						}
					} // end for i
				} // end if

			// Put info for the new host at the end of the arrays.
			indices[numHosts-1] = newindex;
			// The new host starts off line with no LUN access, with its snapshot equal to what was
			// entered and no change flags set.
			hostOnLine[numHosts-1] = false;
			hostInfo[numHosts-1][HOST_NAME] = txtfld_HostName.getText();
			hostInfo[numHosts-1][HOST_OS] = (String)cb_HostOS.getSelectedItem();
			hostInfo[numHosts-1][HOST_PORT] = txtfld_HostPortID.getText();
			hostInfo[numHosts-1][HOST_WWID] = txtfld_HostWWID.getText();
			origHostInfo[numHosts-1][HOST_NAME] = txtfld_HostName.getText();
			origHostInfo[numHosts-1][HOST_OS] = (String)cb_HostOS.getSelectedItem();
			origHostInfo[numHosts-1][HOST_PORT] = txtfld_HostPortID.getText();
			origHostInfo[numHosts-1][HOST_WWID] = txtfld_HostWWID.getText();

			for (int j=0; j<numLuns; j++)
				{
				access[numHosts-1][j] = (byte)ACCESS_NONE;
				origHostAccess[numHosts-1][j] = (byte)ACCESS_NONE;
				}

			for (int j=0; j<NUM_HOST_INFO_ITEMS; j++)
				hostInfoChanged[numHosts-1][j] = false;

			// Selects the new row, resizes the header and grid, and scrolls to the bottom so the
			// new host is in view.
			currentSelectedHost = numHosts - 1;
			hostHeader.changeHeaderSize();
			grid.changeGridSize();
			System.gc();
			JScrollBar sb = gridScroller.getVerticalScrollBar();
			sb.setValue(sb.getMaximum());

			addingNewHost = false;
			} //end if (addingNewHost)
		else	// Not adding a new host.
			{
			//compare all four fields to their current values
			// update hostInfo and set the appropriate hostInfoChanged flag, if they differ.
			if (currentSelectedHost > -1)
				{
				if (txtfld_HostName.getText().compareTo(hostInfo[currentSelectedHost][HOST_NAME]) != 0)
					{
					hostInfoChanged[currentSelectedHost][HOST_NAME] = true;
					hostInfo[currentSelectedHost][HOST_NAME] = txtfld_HostName.getText();
					}

				if (((String)cb_HostOS.getSelectedItem()).compareTo(hostInfo[currentSelectedHost][HOST_OS]) != 0)
					{
					hostInfoChanged[currentSelectedHost][HOST_OS] = true;
					hostInfo[currentSelectedHost][HOST_OS] = (String)cb_HostOS.getSelectedItem();
					}

				if (txtfld_HostPortID.getText().compareTo(hostInfo[currentSelectedHost][HOST_PORT]) != 0)
					{
					hostInfoChanged[currentSelectedHost][HOST_PORT] = true;
					hostInfo[currentSelectedHost][HOST_PORT] = txtfld_HostPortID.getText();
					}

				if (txtfld_HostWWID.getText().compareTo(hostInfo[currentSelectedHost][HOST_WWID]) != 0)
					{
					hostInfoChanged[currentSelectedHost][HOST_WWID] = true;
					hostInfo[currentSelectedHost][HOST_WWID] = txtfld_HostWWID.getText();
					}
				} // end (currentSelectedHost > -1)
			} //end else (Not adding a new host)

		// Repaints the whole dialog so headers and labels show the accepted values.
		gridScroller.getPreferredSize();
		Graphics g = this.getGraphics();

		if (g != null)
			{
			this.paintAll(g);
			g.dispose();
			}

		return true;
		} //end boolean acceptHostTextFields()

	/**
	 * Sends each host's flagged items in the fixed order access, name, WWID, port, OS; the first
	 * failed call skips the rest for that host and shows an error. A host whose calls all succeed
	 * is committed once, and only after a good commit are its snapshots updated and its flags
	 * cleared, so failed hosts keep their flags for another try.
	 */
	void butApply_Pressed()
		{
		//pop-up the yes/no dialog for applying changes...
		if (!checkChangeFlags(ANY_CHANGES))
			{
			new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"No changes were made!",
				null,false
				);

			return;
			}

		dlg_AttentionUser dlg = new dlg_AttentionUser
			(
			sanmgr,
			true,
			Sanmgr.cust_VPSLongName + "® Access Control",
			"Do you really want to make changes?",
			null,
			true
			);

		if (!dlg.yes)
			return;

		// Set by whichever call failed for the current host and shown in the error dialog.
		String errstr = null;
		// set the access levels and/or host names (one host at a time).
		for (int host=0; host<numHosts; host++)
			{
			boolean err = false;
			boolean thereWereHostChanges = false;

			if (hostInfoChanged[host][HOST_ACCESS])
				{
				thereWereHostChanges = true;

				if (!sanmgr.setVPSAccess(agentIP, indices[host], access[host]))
					{
					errstr = new String("ERROR! - The Access change for Host: " + hostInfo[host][HOST_NAME]);
					err = true;
					}
				} // end if

			if (!err && hostInfoChanged[host][HOST_NAME])
				{
				thereWereHostChanges = true;

				if (!sanmgr.setVPShostName(agentIP, indices[host], hostInfo[host][HOST_NAME]))
					{
					errstr = new String("ERROR! - The Host Name change for Host: " + hostInfo[host][HOST_NAME]);
					err = true;
					}
				} // end if

			if (!err && hostInfoChanged[host][HOST_WWID])
				{
				thereWereHostChanges = true;

				if (!sanmgr.setVPShostWWID(agentIP, indices[host], hostInfo[host][HOST_WWID]))
					{
					errstr = new String("ERROR! - The Host World Wide ID change for Host: " + hostInfo[host][HOST_NAME]);
					err = true;
					}
				} // end if

			if (!err && hostInfoChanged[host][HOST_PORT])
				{
				thereWereHostChanges = true;

				if (!sanmgr.setVPShostPortID(agentIP, indices[host], hostInfo[host][HOST_PORT]))
					{
					errstr = new String("ERROR! - The Host Port ID change for Host: " + hostInfo[host][HOST_NAME]);
					err = true;
					}
				} // end if

			if (!err && hostInfoChanged[host][HOST_OS])
				{
				thereWereHostChanges = true;

				if (!sanmgr.setVPShostOStype(agentIP, indices[host], hostInfo[host][HOST_OS]))
					{
					errstr = new String("ERROR! - The Host OS Type change for Host: " + hostInfo[host][HOST_NAME]);
					err = true;
					}
				} // end if

			if (err)
				{
				new dlg_AttentionUser
					(
					sanmgr,
					true,
					Sanmgr.cust_VPSLongName + "® Access Control",
					errstr,
					"were not accepted by the Server!",
					false
					);
				}
			else if (thereWereHostChanges)
				{
				// One commit per host that had changes; hosts without flags send nothing.
				if (sanmgr.commitVPSchanges(agentIP))
					{
					//set all the hostInfoChanged[host][item] flags to false for this host
					//and get 'current' data into 'orig' data arrays.
					if (hostInfoChanged[host][HOST_ACCESS])
						{
						// A fresh clone keeps the snapshot apart from the shared working row.
						origHostAccess[host] = access[host].clone();
						hostInfoChanged[host][HOST_ACCESS] = false;
						}

					if (hostInfoChanged[host][HOST_NAME])
						{
						origHostInfo[host][HOST_NAME] = hostInfo[host][HOST_NAME];
						hostInfoChanged[host][HOST_NAME] = false;
						}

					if (hostInfoChanged[host][HOST_WWID])
						{
						origHostInfo[host][HOST_WWID] = hostInfo[host][HOST_WWID];
						hostInfoChanged[host][HOST_WWID] = false;
						}

					if (hostInfoChanged[host][HOST_PORT])
						{
						origHostInfo[host][HOST_PORT] = hostInfo[host][HOST_PORT];
						hostInfoChanged[host][HOST_PORT] = false;
						}

					if (hostInfoChanged[host][HOST_OS])
						{
						origHostInfo[host][HOST_OS] = hostInfo[host][HOST_OS];
						hostInfoChanged[host][HOST_OS] = false;
						}
					} // end if good commit.
				else
					{
					new dlg_AttentionUser
						(
						sanmgr,
						true,
						Sanmgr.cust_VPSLongName + "® Access Control",
						"ERROR! - The Server did NOT 'commit' to the changes!",
						"for Host: " + hostInfo[host][HOST_NAME],
						false
						);
					} // end else bad commit.
				} // end else if had host changes
			} // end for (loop through each host)
		} // end void butApply_Pressed()

	/**
	 * Warns when any change flag is still set and closes only if the user agrees; unapplied
	 * changes are lost.
	 */
	void butClose_Pressed()
		{
		if (checkChangeFlags(ANY_CHANGES))
			{
			dlg_AttentionUser dlg = new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"Changes will be lost if you quit before pressing",
				"'Apply Changes'. Do you really want to quit now?",
				true
				);

			if (!dlg.yes)
				return;
			}

		this.dispose();
		} // end void butClose_Pressed()

	/**
	 * Only an off-line host can be deleted; an on-line selection returns silently. Deletion goes
	 * to the server at once, with a wait label shown during the call.
	 */
	void butDelete_Pressed()
		{
		if (currentSelectedHost > -1)
			{
			if (hostOnLine[currentSelectedHost])
				return;

			dlg_AttentionUser dlg = new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"Deleting This Host will take effect Immediately.",
				"Do you want to continue?",
				true
				);

			if (dlg.yes)
				{
				dlg.dispose();
				Label_WaitWhileDeleting.setVisible(true);
				Graphics g = this.getGraphics();
				if (g != null)
					{
					this.paintAll(g);
					g.dispose();
					}

				boolean notifyServer = true;
				// True makes deleteHost ask the server to delete and commit before the row is
				// removed locally.
				deleteHost(notifyServer);
				Label_WaitWhileDeleting.setVisible(false);
				g = this.getGraphics();
				if (g != null)
					{
					this.paintAll(g);
					g.dispose();
					}

				} // end if user said Yes, Delete
			} // end if (currentSelectedHost > -1)
		else
			{
			new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"No Host is currently selected.",
				"Please select a host before deleting.",
				false
				);
			} // end else
		} // end void butDelete_Pressed()

	/**
	 * The result is ignored; on failure the dialog simply stays in adding mode.
	 */
	void butNewDataOK_Pressed ()
		{
		acceptHostTextFields();
		} // end void butNewDataOK_Pressed()

	/**
	 * Enters adding mode and clears the fields; with currentSelectedHost at -1 the focus and combo
	 * listeners stop accepting edits, and paint shows Accept New Host and Quit New Host in place
	 * of the normal buttons.
	 */
	void butNewHost_Pressed()
		{
		if (addingNewHost)
			return;

		addingNewHost = true;

		// The previous host's unlisted OS entry must go before item 0 is selected below.
		if (((currentSelectedHost>=0)&extraOSinBox))
			{
			cb_HostOS.removeItemAt(0);
			extraOSinBox = false;
			}

		currentSelectedHost = -1;
		txtfld_HostName.setText("");
		// This fires ComboboxListener, but addingNewHost is already true so nothing is accepted.
		cb_HostOS.setSelectedIndex(0);
		txtfld_HostPortID.setText("");
		txtfld_HostWWID.setText("");
		txtfld_HostName.requestFocus();
		Graphics g = this.getGraphics();
		if (g != null)
			{
			this.paint(g);
			g.dispose();
			}
		} //end void butNewHost_Pressed()

	/**
	 * Only an on-line selected host is sent to the server; the local flag turns false only when
	 * the server call succeeds.
	 */
	void butOffLine_Pressed()
		{
		if (currentSelectedHost > -1)
			{
			if (!hostOnLine[currentSelectedHost])
				return;

			if (!sanmgr.takeHostOffLine(agentIP, indices[currentSelectedHost]))
				{
				new dlg_AttentionUser
					(
					sanmgr,
					true,
					Sanmgr.cust_VPSLongName + "® Access Control",
					"ERROR! - Server could not take Host Off Line.",
					null, false
					);
				}
			else
				{
				hostOnLine[currentSelectedHost] = false;
				}
			} // end if
		else
			{
			new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				"No Host is currently selected.",
				null, false
				);
			} // end else
		} // end void butOffLine_Pressed()

	/**
	 * Leaves adding mode without contacting the server; the selection stays at -1, as set by
	 * butNewHost_Pressed.
	 */
	void butQuitNew_Pressed()
		{
		addingNewHost = false;
		but_NewDataOK.setVisible(false);
		but_QuitNew.setVisible(false);
		but_NewHost.setVisible(true);
		but_Undo.setVisible(true);
		but_Delete.setVisible(true);
		but_OffLine.setVisible(true);
		Label_OrigHostData.setVisible(true);
		txtfld_HostName.setText("");
		txtfld_HostPortID.setText("");
		txtfld_HostWWID.setText("");
		Graphics g = this.getGraphics();
		if (g != null)
			{
			this.paint(g);
			g.dispose();
			}
		} // end void butQuitNew_Pressed()

	/**
	 * Restores every flagged item of every host from its snapshot after confirmation, clears those
	 * flags, then reloads the edit fields for the selected host or clears them when none is
	 * selected.
	 */
	void butUndo_Pressed()
		{
		Vector strvec = new Vector();
		strvec.addElement("All changes made since last pressing 'Apply Changes', will be undone.");
		String firstMsg = new String("All changes made since last pressing 'Apply Changes', will be undone.");

		if (!checkChangeFlags(ANY_CHANGES))
			{
			strvec.addElement("No changes were made!");
			String secondMsg = new String("No changes were made!");

			new dlg_AttentionUser
				(
				sanmgr,
				true,
				Sanmgr.cust_VPSLongName + "® Access Control",
				firstMsg,
				secondMsg,
				false
				);

			return;
			} // end if no changes were made.

		strvec.addElement("Do you really want to undo your changes now?");
		String secondMsg = new String("Do you really want to undo your changes now?");
		dlg_AttentionUser dlg = new dlg_AttentionUser
			(
			sanmgr,
			true,
			Sanmgr.cust_VPSLongName + "® Access Control",
			firstMsg,
			secondMsg,
			true
			);

		if (!dlg.yes)
			return;

		// undo all changes to hosts, including host name, os type, access changes, etc.
		for (int host=0; host<numHosts; host++)
			{
			if (hostInfoChanged[host][HOST_ACCESS])
				{
				// Copies the first 256 entries, which is every LUN while numLuns is 256.
				for (int i=0; i<256; i++)
					{
					access[host][i] = origHostAccess[host][i];
					} // end for

				//reset the change indicator flag.
				hostInfoChanged[host][HOST_ACCESS] = false;
				} // end if

			if (hostInfoChanged[host][HOST_NAME])
				{
				hostInfo[host][HOST_NAME] = origHostInfo[host][HOST_NAME];
				hostInfoChanged[host][HOST_NAME] = false;
				}

			if (hostInfoChanged[host][HOST_WWID])
				{
				hostInfo[host][HOST_WWID] = origHostInfo[host][HOST_WWID];
				hostInfoChanged[host][HOST_WWID] = false;
				}

			if (hostInfoChanged[host][HOST_PORT])
				{
				hostInfo[host][HOST_PORT] = origHostInfo[host][HOST_PORT];
				hostInfoChanged[host][HOST_PORT] = false;
				}

			if (hostInfoChanged[host][HOST_OS])
				{
				hostInfo[host][HOST_OS] = origHostInfo[host][HOST_OS];
				hostInfoChanged[host][HOST_OS] = false;
				}
			} // end for

		// Reloads the fields with the same OS-matching rule used when a host row is clicked, with
		// adjustingComboBox holding off ComboboxListener.
		if (currentSelectedHost >= 0)
			{
			adjustingComboBox = true;
			if (extraOSinBox)
				{
				cb_HostOS.removeItemAt(0);
				extraOSinBox = false;
				}

			txtfld_HostName.setText(hostInfo[currentSelectedHost][HOST_NAME]);
			adjustingComboBox = true;
			String hostOS = new String(hostInfo[currentSelectedHost][HOST_OS]);
			boolean foundit = false;
			int numsel = cb_HostOS.getItemCount();

			for (int cursel = 0; cursel < numsel; cursel++)
				{
				if (hostOS.indexOf((String)cb_HostOS.getItemAt(cursel)) > -1)
					{
					cb_HostOS.setSelectedIndex(cursel);
					foundit = true;
					break;
					}
				}

			if (!foundit)
				{
				cb_HostOS.insertItemAt(hostOS, 0);
				extraOSinBox = true;
				cb_HostOS.setSelectedIndex(0);
				}

			adjustingComboBox = false;
			txtfld_HostPortID.setText(hostInfo[currentSelectedHost][HOST_PORT]);
			txtfld_HostWWID.setText(hostInfo[currentSelectedHost][HOST_WWID]);
			}
		else
			{
			txtfld_HostName.setText("");
			txtfld_HostPortID.setText("");
			txtfld_HostWWID.setText("");
			}

		Graphics g = this.getGraphics();
		if (g != null)
			{
			this.paint(g);
			g.dispose();
			}

		new dlg_AttentionUser
			(
			sanmgr,
			true,
			Sanmgr.cust_VPSLongName + "® Access Control",
			"Any changes made since pressing 'Apply Changes' have been undone.",
			null, false
			);
		} // end void butUndo_Pressed()

	/**
	 * Returns true at the first host with a matching flag and false otherwise, including when
	 * there are no hosts; RESET_FLAGS always returns false after clearing, and a mode value
	 * outside the listed ones also returns false.
	 */
	public boolean checkChangeFlags(int mode)
		{
		//RESET_FLAGS clears all change flags of all hosts;
		//any other mode checks all hosts for the kind of change it names.
		for (int i=0; i<numHosts; i++)
			{
			if (mode == ANY_ACCESS_CHANGES)
				{
				if (hostInfoChanged[i][HOST_ACCESS])
					{
					return true;
					} // end if
				} //end if (ANY_ACCESS_CHANGES)
			else if (mode == ANY_NAME_CHANGES)
				{
				if (hostInfoChanged[i][HOST_NAME])
					{
					return true;
					} // end if
				} //end if (ANY_NAME_CHANGES)
			else if (mode == ANY_WWID_CHANGES)
				{
				if (hostInfoChanged[i][HOST_WWID])
					{
					return true;
					} // end if
				} //end if (ANY_WWID_CHANGES)
			else if (mode == ANY_PORTID_CHANGES)
				{
				if (hostInfoChanged[i][HOST_PORT])
					{
					return true;
					} // end if
				} //end if (ANY_PORTID_CHANGES)
			else if (mode == ANY_OSTYPE_CHANGES)
				{
				if (hostInfoChanged[i][HOST_OS])
					{
					return true;
					} // end if
				}
			else  // RESET_FLAGS or ANY_CHANGES
				{
				for (int j=0; j<NUM_HOST_INFO_ITEMS; j++)
					{
					if (mode == RESET_FLAGS)
						{
						hostInfoChanged[i][j] = false;
						}
					else if (mode == ANY_CHANGES)
						{
						if (hostInfoChanged[i][j])
							{
							return true;
							}
						}
					}
				}
			} //end for numHosts

		return false;
		}

	// Delete a host from the display when a host is deleted from the server.
	// if 'notifyServer' = true, notify the server of the deletion.
	// if 'notifyServer' = false, the server already knows of the deletion.
	public void deleteHost(boolean notifyServer)
		{
		// Does nothing when no host is selected.
		if (currentSelectedHost > -1)
			{
			boolean okToDelete = false;

			// The server delete must succeed and then be committed; if either step fails, a
			// message is shown and the local arrays are left as they are.
			if (notifyServer)
				{
				if (!sanmgr.deleteHost(agentIP, indices[currentSelectedHost]))
					new dlg_AttentionUser
						(
						sanmgr,
						true,
						Sanmgr.cust_VPSLongName + "® Access Control",
						"ERROR! - Server could not delete Host.",
						null, false
						);
				else if (sanmgr.commitVPSchanges(agentIP))
					okToDelete = true;
				else
					new dlg_AttentionUser
						(
						sanmgr,
						true,
						Sanmgr.cust_VPSLongName + "® Access Control",
						"ERROR! - Server could not 'commit' to deleting Host.",
						null, false
						);
				} // end if (notifyServer)
			else
				{
				okToDelete = true;
				}

			if (okToDelete)
				{
				// Shrink the arrays by one.
				numHosts--;

				if (numHosts < 1)
					{
					currentSelectedHost = -1;
					if (extraOSinBox)
						{
						cb_HostOS.removeItemAt(0);
						extraOSinBox = false;
						}
					txtfld_HostName.setText("");
					cb_HostOS.setSelectedIndex(0);
					txtfld_HostPortID.setText("");
					txtfld_HostWWID.setText("");
					label_OrigHostName.setText("");
					label_OrigHostOS.setText("");
					label_OrigHostPortID.setText("");
					label_OrigHostWWID.setText("");

					return;
					}

				boolean [][] oldChangeFlags = hostInfoChanged;
				hostInfoChanged = new boolean[numHosts][NUM_HOST_INFO_ITEMS];
				int [] oldIndices = indices;
				indices = new int[numHosts];
				String [][] oldHostInfo = hostInfo;
				String [][] oldOrigHostInfo = origHostInfo;
				hostInfo = new String[numHosts][NUM_HOST_INFO_ITEMS];
				origHostInfo = new String[numHosts][NUM_HOST_INFO_ITEMS];
				byte [][] oldAccess = access;
				byte [][] oldOrigHostAccess = origHostAccess;
				access = new byte[numHosts][numLuns];
				origHostAccess = new byte[numHosts][numLuns];
				boolean [] oldHostOnLine = hostOnLine;
				hostOnLine = new boolean[numHosts];

				int x;

				// Walks the old rows, skips the deleted one and shifts later rows up; deleting row
				// 1 of 4 maps old rows 0, 2 and 3 to 0, 1 and 2.
				for (int i=0; i<numHosts+1; i++)
					{
					if (i != currentSelectedHost)
						{
						if (i < currentSelectedHost)
							x = i;
						else
							x = i - 1;

						indices[x] = oldIndices[i];
						hostOnLine[x] = oldHostOnLine[i];

						for (int j=0; j<NUM_HOST_INFO_ITEMS; j++)
							{
							hostInfoChanged[x][j] = oldChangeFlags[i][j];
							hostInfo[x][j] = oldHostInfo[i][j];
							origHostInfo[x][j] = oldOrigHostInfo[i][j];
							}

						for (int j=0; j<numLuns; j++)
							{
							access[x][j] = oldAccess[i][j];
							origHostAccess[x][j] = oldOrigHostAccess[i][j];
							} // end for j
						}
					} // end for i

				System.gc();

				// Drops any unlisted OS entry of the deleted host so item 0 is a fixed list entry
				// again.
				if (currentSelectedHost >= 0)
					{
					adjustingComboBox = true;

					if (extraOSinBox)
						{
						cb_HostOS.removeItemAt(0);
						extraOSinBox = false;
						}

					adjustingComboBox = false;
					}

				// No host is selected after a delete, so the fields and original-data labels are
				// emptied.
				currentSelectedHost = -1;
				txtfld_HostName.setText("");
				cb_HostOS.setSelectedIndex(0);
				txtfld_HostPortID.setText("");
				txtfld_HostWWID.setText("");
				label_OrigHostName.setText("");
				label_OrigHostOS.setText("");
				label_OrigHostPortID.setText("");
				label_OrigHostWWID.setText("");

				hostHeader.changeHeaderSize();
				grid.changeGridSize();
				}

			Graphics g = this.getGraphics();
			if (g != null)
				{
				this.paintAll(g);
				g.dispose();
				}
			} // end if (currentSelectedHost > -1)
		} // end void deleteHost(boolean)

	/**
	 * A combo box choice made by the user while a host is selected is accepted at once;
	 * code-driven changes and adding mode are skipped.
	 */
	class ComboboxListener implements ActionListener
		{
		public void actionPerformed (ActionEvent event)
			{
			Object object = event.getSource();

			if (object == cb_HostOS)
				{
				if (!adjustingComboBox & !addingNewHost & (currentSelectedHost != -1))
					{
					acceptHostTextFields();
					} // end if
				} // end if OS changed
			} // end actionPerformed()
		} // end class ComboboxListener

	/**
	 * Leaving the name, port or WWID field while a host is selected runs acceptHostTextFields,
	 * which may pop up a WWID error.
	 */
	class FocusEventListener implements FocusListener
		{
		public void focusGained(FocusEvent e)
			{
			}

		public void focusLost(FocusEvent e)
			{
			Object object = e.getSource();

			if (object == txtfld_HostName | object == cb_HostOS | object == txtfld_HostPortID | object == txtfld_HostWWID)
				{
				if (!addingNewHost & (currentSelectedHost != -1))
					{
					acceptHostTextFields();
					} // end if
				} // end if one of the host fields lost focus.
			} // end focusLost()
		} // end class FocusEventListener

	/**
	 * Lays out every component on each paint from the current dialog size; at 600 by 470 the grid
	 * pane is at (15, 20) and 570 by 210, areaBelowGrid is 215, the name field sits at y 255 and
	 * the button column runs from y 235 to 440.
	 */
	public void paint(Graphics g)
		{
		super.paint(g);
		Dimension dim = getSize();
		dlgWidth = dim.width;
		dlgHeight = dim.height;

		g.setColor(Color.black);
		int yOffset = 20;
		int totGridHeight = dlgHeight - 240;
		totGridHeight-=yOffset;
		int totGridWidth = dlgWidth - gridSideMargin*2;
		gridScroller.setBounds(gridSideMargin, yOffset, totGridWidth, totGridHeight);
		dim = hostHeader.getPreferredSize();
		// Placed just right of the row header: 15 + 130 + 5 gives x 150.
		Label_Luns.setBounds(gridSideMargin+dim.width+5, 5, 100, 15);
		Label_Luns.setVisible(true);
		areaBelowGrid = totGridHeight + 5;
		Label_HostName.setBounds(10, areaBelowGrid+43, 75, 25);
		Label_HostOS.setBounds(10, areaBelowGrid+73, 75, 25);
		Label_HostConnection.setBounds(10, areaBelowGrid+103, 95, 25);
		Label_HostWWID.setBounds(10, areaBelowGrid+133, 75, 25);
		txtfld_HostName.setBounds(115, areaBelowGrid+40, 170, 25);
		cb_HostOS.setBounds(115, areaBelowGrid+70, 170, 25);
		txtfld_HostPortID.setBounds(115, areaBelowGrid+100, 170, 25);
		txtfld_HostWWID.setBounds(115, areaBelowGrid+130, 170, 25);
		label_OrigHostName.setBounds(290, areaBelowGrid+40, 170, 25);
		label_OrigHostOS.setBounds(290, areaBelowGrid+70, 170, 25);
		label_OrigHostPortID.setBounds(290, areaBelowGrid+100, 170, 25);
		label_OrigHostWWID.setBounds(290, areaBelowGrid+130, 170, 25);
		but_Close.setBounds(465, areaBelowGrid+20, 115, 30);
		but_NewHost.setBounds(465, areaBelowGrid+55, 115, 30);
		but_Apply.setBounds(465, areaBelowGrid+90, 115, 30);
		but_Undo.setBounds(465, areaBelowGrid+125, 115, 30);
		but_Delete.setBounds(465, areaBelowGrid+160, 115, 30);
		but_OffLine.setBounds(465, areaBelowGrid+195, 115, 30);
		but_NewDataOK.setBounds(120, areaBelowGrid+160, 170, 30);
		but_QuitNew.setBounds(120, areaBelowGrid+195, 170, 30);
		Label_WaitWhileAdding.setBounds(20, areaBelowGrid+195, 400, 30);
		Label_WaitWhileDeleting.setBounds(20, areaBelowGrid+195, 400, 30);
		Label_NewHostData.setBounds(120, areaBelowGrid+15, 120, 25);
		Label_OrigHostData.setBounds(300, areaBelowGrid+15, 120, 25);

		Label_Luns.setVisible(true);
		// Only a user with change privilege sees the edit fields and the editing buttons; adding
		// mode swaps the normal buttons for Accept New Host and Quit New Host.
		if (changePrivilege)
			{
			if (addingNewHost)
				{
				but_NewDataOK.setVisible(true);
				but_QuitNew.setVisible(true);
				but_Apply.setVisible(false);
				but_Close.setVisible(false);
				but_NewHost.setVisible(false);
				but_Undo.setVisible(false);
				but_Delete.setVisible(false);
				but_OffLine.setVisible(false);
				Label_OrigHostData.setVisible(false);
				} // end if
			else
				{
				Label_OrigHostData.setVisible(true);
				but_Close.setVisible(true);
				but_Apply.setVisible(true);
				but_NewHost.setVisible(true);
				but_Undo.setVisible(true);

				// Delete is enabled only for a selected off-line host and Take Off Line only for a
				// selected on-line host; with no selection both are disabled.
				if (currentSelectedHost > -1)
					{
					if (hostOnLine[currentSelectedHost])
						{
						but_Delete.setEnabled(false);
						but_OffLine.setEnabled(true);
						} // end if
					else
						{
						but_Delete.setEnabled(true);
						but_OffLine.setEnabled(false);
						}
					}
				else
					{
					but_Delete.setEnabled(false);
					but_OffLine.setEnabled(false);
					}

				but_Delete.setVisible(true);
				but_OffLine.setVisible(true);
				but_NewDataOK.setVisible(false);
				but_QuitNew.setVisible(false);
				} // end else

			Label_NewHostData.setVisible(true);
			Label_HostName.setVisible(true);
			Label_HostOS.setVisible(true);
			Label_HostConnection.setVisible(true);
			Label_HostWWID.setVisible(true);
			txtfld_HostName.setVisible(true);
			cb_HostOS.setVisible(true);
			txtfld_HostPortID.setVisible(true);
			txtfld_HostWWID.setVisible(true);

			// The original-data labels show the server-accepted values of the selected host and
			// are hidden while adding or when nothing is selected.
			if (currentSelectedHost > -1&!addingNewHost)
				{
				label_OrigHostName.setText(origHostInfo[currentSelectedHost][HOST_NAME]);
				label_OrigHostOS.setText(origHostInfo[currentSelectedHost][HOST_OS]);
				label_OrigHostPortID.setText(origHostInfo[currentSelectedHost][HOST_PORT]);
				label_OrigHostWWID.setText(origHostInfo[currentSelectedHost][HOST_WWID]);
				label_OrigHostName.setVisible(true);
				label_OrigHostOS.setVisible(true);
				label_OrigHostPortID.setVisible(true);
				label_OrigHostWWID.setVisible(true);
				}
			else
				{
				label_OrigHostName.setVisible(false);
				label_OrigHostOS.setVisible(false);
				label_OrigHostPortID.setVisible(false);
				label_OrigHostWWID.setVisible(false);
				} // end else
			} // end if
		else
			{
			// Without privilege only the grid, its headers and Close stay visible.
			but_Apply.setVisible(false);
			but_NewHost.setVisible(false);
			but_Undo.setVisible(false);
			but_Delete.setVisible(false);
			but_OffLine.setVisible(false);
			but_NewDataOK.setVisible(false);
			but_QuitNew.setVisible(false);
			Label_OrigHostData.setVisible(false);
			Label_NewHostData.setVisible(false);
			Label_HostName.setVisible(false);
			Label_HostOS.setVisible(false);
			Label_HostConnection.setVisible(false);
			Label_HostWWID.setVisible(false);
			label_OrigHostName.setVisible(false);
			label_OrigHostOS.setVisible(false);
			label_OrigHostPortID.setVisible(false);
			label_OrigHostWWID.setVisible(false);
			txtfld_HostName.setVisible(false);
			cb_HostOS.setVisible(false);
			txtfld_HostPortID.setVisible(false);
			txtfld_HostWWID.setVisible(false);
			} // end else
		} // end paint()
	} // end class dlg_ITLAccess
