/*
 * Runs the management client: it finds the session-manager server by probing a range of RMI ports
 * in parallel, then logs on with a Trap object bound in the server's registry, whose URL goes to
 * the server with the logon. After logon it shows a window with a tree of gateways, their channels
 * and devices, a data panel for the selected node, and a front panel whose LEDs a daemon thread
 * polls. Menu and popup labels are dispatched by SymAction to handlers that read the current
 * selection, call the server with the logon token, report negative return codes through
 * showFailure or applied, and usually refresh the gateway's subtree. Tree reads and edits go
 * through TreeAccess onto the event thread, while restartList, deadAgents and agentLEDs are shared
 * with the restart timers, the LED thread and callers outside the event thread. Device cache
 * parameters and configuration writes bypass the server and go over SCSIcom's connection to the
 * gateway.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.AlreadyBoundException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMISocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The client's main window: the tree of gateways, the data panel, the
 * front panel, the trap window and the menus that open every dialog.
 */
public class Sanmgr extends JFrame
{
	// customer (OEM) settings
	static int bc_FIBRE_CHNL_FLAGS = NodeData.BC_FC_LOOP_ID_MODE | NodeData.BC_FC_CONNECTION_OPT | NodeData.BC_FC_HOST_TYPE;
	/**
	 * Display name used in the host-access message when that feature is not enabled on the
	 * gateway.
	 */
	static String cust_VPSLongName = "VPS";
	static String cust_VPSShortName = "VPS";
	static boolean cust_SRSHide = false;
	static boolean dialogBusy = false;

	// the token the server gave us at logon
	static int cuiToken = 0;

	// the server
	RemoteNetSessionManagerIf nsm = null;
	/**
	 * Set only after a successful logon; it is sent with the logoff and used on the server as the
	 * owner of saved views.
	 */
	String userName = "";
	/**
	 * Kept so Change Password can send the current password as the old one; replaced only after
	 * the server accepted a change.
	 */
	String userPassword = "";

	// traps
	Trap trap = null;
	/**
	 * Created in showWindow and disposed in miQuit_func; the View menu's Event Window item only
	 * makes it visible again.
	 */
	TrapFrame trapFrame = null;
	/**
	 * Placed in the status bar after the "Events:" label.
	 */
	JLabel trapLabel = new JLabel();
	Icon trap_icon = new ImageIcon("trap.gif");
	/**
	 * Set true only after both windows are up and cleared by miQuit_func; the LED polling loop
	 * runs only while it is true.
	 */
	boolean isDisplayingWindow = false;
	/**
	 * Read by discoveryDone as the list of gateways a discovery found; null or empty means none
	 * were found.
	 */
	Vector agentlist = null;

	// the tree of gateways
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("Gateways");
	/**
	 * Structural changes have to go through this model (insertNodeInto, removeNodeFromParent,
	 * nodeStructureChanged) so the JTree learns of them and repaints.
	 */
	DefaultTreeModel treeModel = new DefaultTreeModel(root);
	JTree tree = new JTree(treeModel);
	/**
	 * One instance, so every tree operation goes through the same event-thread dispatch.
	 */
	TreeAccess treeAccess = new TreeAccess();
	DefaultMutableTreeNode currentAgent = null;	// agent node of the selection
	DefaultMutableTreeNode currentNode = null;	// selected node (agent, channel, device)
	/**
	 * Holds the gateway's product type name, which prefixes the gateway's address in dialogs and
	 * messages; reset to empty when the current gateway's node is removed.
	 */
	String curAgentName = "";

	// agents being restarted (RestartTimer)
	Vector restartList = new Vector();

	// menus
	JMenuBar menuBar = new JMenuBar();
	JPopupMenu popup = new JPopupMenu();
	/**
	 * One listener shared by every menu bar and popup item; it tells the items apart by their
	 * label text.
	 */
	SymAction lSymAction = new SymAction();

	// where the server is (system properties sanmgr.host, sanmgr.rmiFirstPort,
	// sanmgr.rmiLastPort, sanmgr.rmiName)
	static final String PRODUCT_NAME = "SAN Manager";
	static final String CLIENT_VERSION = "1.0";
	static final int CLIENT_VERSION_NUMBER = 100;
	/**
	 * 300000 ms is five minutes; after it a RestartTimer refreshes the gateway even without the
	 * trap.
	 */
	static final long RESTART_WAIT = 300000;	// ms to wait for the restart trap
	static final long LED_PERIOD = 2000;		// ms between two reads of the LEDs
	/**
	 * Each of these four settings can be overridden by the system property named above and
	 * otherwise falls back to the server class's default; the port range is inclusive at both
	 * ends.
	 */
	String host = System.getProperty("sanmgr.host", NetSessionManager.HOST);
	int rmiFirstPort = Integer.getInteger("sanmgr.rmiFirstPort", NetSessionManager.RMI_FIRST_PORT).intValue();
	int rmiLastPort = Integer.getInteger("sanmgr.rmiLastPort", NetSessionManager.RMI_LAST_PORT).intValue();
	String rmiName = System.getProperty("sanmgr.rmiName", NetSessionManager.RMI_NAME);
	/**
	 * Stays -1 until a probe reports a port through setServerPort; findServer treats -1 after its
	 * wait as no server found.
	 */
	int serverPort = -1;
	/**
	 * Guarded by this object's monitor: findServer sets it to the number of ports probed and
	 * threadResults counts it down and wakes the waiting thread.
	 */
	int portsPending = 0;
	String clientName = null;		// our Trap's name in the server's registry

	// the data panel and the front panel
	DisplayData displayData = null;
	DisplayFrontPanel frontPanel = null;
	/**
	 * Written on the event thread with the padded LED bytes and cleared on each selection change,
	 * so it does not keep another gateway's lights.
	 */
	byte[] agentLEDs = null;		// LEDs of the current gateway, last read
	/**
	 * Interrupted by miQuit_func so its sleep ends at once.
	 */
	Thread ledThread = null;
	/**
	 * Holds IP strings; an address is added only once and removed on revive or on a successful
	 * refresh, and AgentRenderer greys every agent node whose IP is in it.
	 */
	Vector deadAgents = new Vector();	// agents whose heartbeat failed

	/**
	 * Close requests do nothing by themselves; the window listener added in showWindow routes them
	 * to miQuit_func, so the user confirms and the client logs off.
	 */
	public Sanmgr()
	{
		setTitle(PRODUCT_NAME);
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	}

	public static void main(String[] args)
	{
		Sanmgr sanmgr = new Sanmgr();
		// start returns false only before any window is shown, so the process exits with status 1;
		// on success the Swing windows keep it running.
		if (!sanmgr.start())
			System.exit(1);
	}

	/**
	 * Finds the server, logs on and shows the main window.
	 * @return false when no server was found or the user gave up the logon
	 */
	boolean start()
	{
		// RMI puts this host name into the stubs it exports, so the server calls the Trap back at
		// the same address the socket factory below listens on; a value given on the command line
		// is kept.
		if (System.getProperty("java.rmi.server.hostname") == null)
			System.setProperty("java.rmi.server.hostname", host);
		try
		{
			// Installed before any object is exported, so the Trap's listening socket is created
			// through this factory.
			RMISocketFactory.setSocketFactory(new LocalSocketFactory(host));
		}
		catch (IOException e) {}	// already set

		// Must succeed before logon, which needs both nsm and serverPort.
		if (!findServer())
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"No server found on " + host + ", ports " + rmiFirstPort + " - " + rmiLastPort + ".",
				null, false);
			return false;
		}
		// logon returns false when registration fails (the user was told) or the user cancels the
		// logon dialog.
		if (!logon())
			return false;
		showWindow();
		return true;
	}

	/** the client's own RMI sockets listen on the client's host address only */
	static class LocalSocketFactory extends RMISocketFactory
	{
		/**
		 * The address every server socket of this factory binds to.
		 */
		String host;

		LocalSocketFactory(String host)
		{
			this.host = host;
		}

		public ServerSocket createServerSocket(int port) throws IOException
		{
			// The bind address limits incoming connections to that one interface; a backlog of 0
			// makes ServerSocket use its default queue length.
			return new ServerSocket(port, 0, InetAddress.getByName(host));
		}

		public Socket createSocket(String h, int port) throws IOException
		{
			// Outgoing sockets need no special binding and go to whatever host the stub names.
			return new Socket(h, port);
		}
	}

	//=====================================================================
	// Logon. The client's Trap is exported and bound into the
	// server's registry; its URL goes to the server as the host address.
	//=====================================================================

	boolean logon()
	{
		try
		{
			// The callback object; unregister later unbinds and unexports it.
			trap = new Trap(this);
			// The client binds into the server's registry on the server's port, not into a
			// registry of its own.
			Registry registry = LocateRegistry.getRegistry(host, serverPort);
			// Tries SanmgrClient1, SanmgrClient2 and so on and keeps the first free name, so
			// several clients of one server get different names; with SanmgrClient1 taken, the
			// second attempt binds and clientName becomes "SanmgrClient2". Any exception other
			// than AlreadyBoundException leaves the loop through the outer catch.
			for (int n = 1; clientName == null; n++)
			{
				try
				{
					registry.bind("SanmgrClient" + n, trap);
					clientName = "SanmgrClient" + n;
				}
				catch (AlreadyBoundException e) {}
			}
		}
		catch (Exception e)
		{
			showFailure("Unable to register with the server.", e);
			return false;
		}
		String hostaddr = "rmi://" + host + ":" + serverPort + "/" + clientName;

		// Repeats the logon dialog until the server accepts a user or the user cancels; a remote
		// failure or a refused user shows a message and asks again.
		while (true)
		{
			dlg_Logon dlg = new dlg_Logon(this, true, PRODUCT_NAME + " Logon");
			if (!dlg.textentered)
			{
				// Cancelling removes the Trap binding so its name is free for another client.
				unregister();
				return false;
			}
			String name = dlg.txtfld_UserName.getText().trim();
			String pw = new String(dlg.txtfld_Password.getPassword());
			int rc;
			try
			{
				rc = nsm.managerLogon(name, pw, hostaddr);
			}
			catch (RemoteException e)
			{
				showFailure("Logon failed.", e);
				continue;
			}
			// Only a positive code is a session token; it is stored statically and passed as the
			// first argument of every later server call.
			if (rc > 0)
			{
				cuiToken = rc;
				userName = name;
				userPassword = pw;
				return true;
			}
			// These three codes mean bad credentials and get a specific reason; any other code,
			// including 0, goes to showFailure, which looks up a text only for negative codes.
			if (rc == CuiConstant.NOTGOODUSER || rc == CuiConstant.NOTGOODADMN ||
				rc == CuiConstant.LOGONFAILURE)
				new dlg_AttentionUser(this, true, "Attention!", "Logon failed.",
					"Invalid user name or password.", false);
			else
				showFailure("Logon failed.", rc);
		}
	}

	/** takes our Trap out of the server's registry and unexports it */
	void unregister()
	{
		try
		{
			// clientName is null when binding never succeeded and there is nothing to unbind;
			// failures are ignored so the unexport below still runs.
			if (clientName != null)
				LocateRegistry.getRegistry(host, serverPort).unbind(clientName);
		}
		catch (Exception e) {}
		try
		{
			// force true unexports even while calls are in progress, so no further callbacks reach
			// this client.
			UnicastRemoteObject.unexportObject(trap, true);
		}
		catch (Exception e) {}
		// Cleared so a later logon binds under a free name again.
		clientName = null;
	}

	//=====================================================================
	// The main window
	//=====================================================================

	void showWindow()
	{
		// Built first so the menu bar is set before the frame becomes visible.
		buildMenus();

		// The "Gateways" root is hidden and each gateway shows as a top-level node with its own
		// handle, which is why treeSelected takes path component 1 as the gateway.
		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new AgentRenderer());
		tree.addMouseListener(new SanmgrTreePopupListener(this));
		tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				// Deselection also fires this listener; only an added path changes the current
				// node.
				if (e.isAddedPath())
					treeSelected(e.getPath());
			}
		});

		// The data panel receives the selected node through setCurrentTreeNode in treeSelected and
		// updateSRSDataForDisplayPanel.
		displayData = new DisplayData("Gateway", "Router", this);
		displayData.customizeDataPanel(false);
		displayData.setFrontPanel(true);
		// Only indices 4 to 15 get an image; entries 0 to 3 stay null.
		Image[] buckhorn = new Image[16];
		Toolkit tk = Toolkit.getDefaultToolkit();
		for (int i = 4; i < 16; i++)
			buckhorn[i] = tk.getImage("buckhorn" + i + ".gif");
		frontPanel = new DisplayFrontPanel(tk.getImage("gateway.gif"),
			tk.getImage("router.gif"), buckhorn, DisplayFrontPanel.PATHLIGHT_AGENT);
		frontPanel.setPreferredSize(new Dimension(790, 190));

		// Right side: the front panel above the scrollable data panel; left side: the scrollable
		// tree, 260 pixels wide at first.
		JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
			frontPanel, new JScrollPane(displayData));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
			new JScrollPane(tree), right);
		split.setDividerLocation(260);
		JPanel status = new JPanel(new FlowLayout(FlowLayout.LEFT));
		status.add(new JLabel("Events:"));
		status.add(trapLabel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(split, "Center");
		getContentPane().add(status, "South");
		setSize(1100, 750);

		// With DO_NOTHING_ON_CLOSE this listener is the only path from the title bar's close
		// button to quitting.
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				miQuit_func();
			}
		});

		trapFrame = new TrapFrame("Event Window", this);
		setVisible(true);
		trapFrame.setVisible(true);
		// Set before the LED thread starts, because pollLEDs returns at once while the flag is
		// false.
		isDisplayingWindow = true;
		trap.serviceTraps();

		try
		{
			// A failure to report the client version is ignored; the session stays usable.
			nsm.managerRegisterClientVersion(cuiToken, CLIENT_VERSION_NUMBER);
		}
		catch (RemoteException e) {}

		// Remote LED reads can block, so they run on their own thread instead of the event thread.
		ledThread = new Thread()
		{
			public void run()
			{
				pollLEDs();
			}
		};
		// Daemon, so this thread alone does not keep the JVM running after the windows are
		// disposed.
		ledThread.setDaemon(true);
		ledThread.start();
	}

	/** agent nodes of gateways that are down or restarting are shown greyed */
	class AgentRenderer extends DefaultTreeCellRenderer
	{
		public Component getTreeCellRendererComponent(JTree t, Object value,
			boolean sel, boolean expanded, boolean leaf, int row, boolean focus)
		{
			// DefaultTreeCellRenderer sets the label's enabled state from the tree on each call,
			// so only agent nodes need the override below.
			super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);
			Object o = ((DefaultMutableTreeNode)value).getUserObject();
			// Node types below END_OF_AGENTS are the gateway types; channel and device nodes keep
			// the normal look.
			if (o instanceof NodeData && ((NodeData)o).getNodeType() < NodeData.END_OF_AGENTS)
			{
				NodeData nd = (NodeData)o;
				// Greyed while the gateway's status is anything but GATEWAY_UP, such as
				// restarting, or while its heartbeat has failed; miRefresh_func clears both by
				// installing a new NodeData marked up and removing the IP from deadAgents.
				setEnabled(nd.getFuncStatus() == NodeData.GATEWAY_UP &&
					!deadAgents.contains(nd.getAgentIP()));
			}
			return this;
		}
	}

	/** a node was selected: it and its gateway become current */
	void treeSelected(TreePath path)
	{
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getLastPathComponent();
		// The hidden root holds a String, so selecting it changes nothing.
		if (!(node.getUserObject() instanceof NodeData))
			return;
		currentNode = node;
		// Index 0 of the path is the hidden root, so index 1 is the gateway: selecting a device
		// under a channel of gateway A makes A the current agent and the device the current node.
		currentAgent = (path.getPathCount() > 1) ?
			(DefaultMutableTreeNode)path.getPathComponent(1) : node;
		NodeData nd = currentAgentData();
		curAgentName = nd.getProductType();
		// Dropped so the front panel does not keep the previous gateway's lights until the next
		// poll.
		agentLEDs = null;
		frontPanel.setSelectedAgent(currentAgent);
		frontPanel.repaint();
		displayData.setCurrentTreeNode(node);
	}

	/** reads the LEDs of the current gateway every LED_PERIOD ms */
	void pollLEDs()
	{
		while (isDisplayingWindow)
		{
			// Read on each pass, so a new selection is followed within one period.
			String ip = currentAgentIP();
			if (ip != null)
			{
				byte[] leds = null;
				try
				{
					// A remote failure leaves leds null and this pass draws nothing.
					leds = nsm.managerGetLEDs(cuiToken, ip);
				}
				catch (RemoteException e) {}
				// Answers shorter than 18 bytes are dropped; the second address check drops an
				// answer when the selection moved to another gateway during the remote call.
				if (leds != null && leds.length >= 18 && ip.equals(currentAgentIP()))
				{
					// Padded to at least 20 bytes: an 18-byte answer becomes 20 bytes with the
					// last two zero, while a 24-byte answer is copied unchanged.
					final byte[] lights = new byte[Math.max(20, leds.length)];
					System.arraycopy(leds, 0, lights, 0, leds.length);
					// The field update and the painting run on the event thread, like all Swing
					// work.
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							agentLEDs = lights;
							// getGraphics is null while the panel is not displayable; the lights
							// are then only kept in agentLEDs.
							Graphics g = frontPanel.getGraphics();
							if (g != null)
								frontPanel.displayLights(lights, g);
						}
					});
				}
			}
			try
			{
				Thread.sleep(LED_PERIOD);
			}
			catch (InterruptedException e)
			{
				// The interrupt from miQuit_func ends the thread without waiting for the flag
				// check.
				return;
			}
		}
	}

	//=====================================================================
	// Menus. Each menu is built in one method; an item is added with
	// addMenuItem(menu, label) and its action is dispatched by its label
	// in SymAction.actionPerformed.
	//=====================================================================

	/** menu is a JMenu or the JPopupMenu */
	void addMenuItem(JComponent menu, String label)
	{
		// The label doubles as the action command SymAction compares against, so a renamed item
		// needs the same new string there.
		JMenuItem mi = new JMenuItem(label);
		mi.addActionListener(lSymAction);
		menu.add(mi);
	}

	/**
	 * The order of these calls is the left-to-right order in the menu bar.
	 */
	void buildMenus()
	{
		menuBar.add(buildFileMenu());
		menuBar.add(buildGatewayMenu());
		menuBar.add(buildChannelMenu());
		menuBar.add(buildDeviceMenu());
		menuBar.add(buildAdminMenu());
		menuBar.add(buildViewMenu());
		menuBar.add(buildHelpMenu());
		setJMenuBar(menuBar);
		buildPopupMenu();
	}

	JMenu buildFileMenu()
	{
		JMenu menu = new JMenu("File");
		addMenuItem(menu, "Open View...");
		addMenuItem(menu, "Save View...");
		addMenuItem(menu, "Quit");
		return menu;
	}

	JMenu buildGatewayMenu()
	{
		JMenu menu = new JMenu("Gateway");
		addMenuItem(menu, "Add Gateway...");
		addMenuItem(menu, "Discover Gateways...");
		addMenuItem(menu, "Refresh");
		addMenuItem(menu, "Disconnect");
		addMenuItem(menu, "Restart");
		addMenuItem(menu, "Event Log...");
		addMenuItem(menu, "Identify Gateway...");
		addMenuItem(menu, "Health Check Settings...");
		addMenuItem(menu, "Run Health Check");
		addMenuItem(menu, "Event Reporting Level...");
		addMenuItem(menu, "Event Trap Thresholds...");
		addMenuItem(menu, "Save Configuration...");
		addMenuItem(menu, "Load Configuration...");
		addMenuItem(menu, "Download Firmware...");
		addMenuItem(menu, "Network Routes...");
		addMenuItem(menu, "Host Access...");
		return menu;
	}

	JMenu buildChannelMenu()
	{
		JMenu menu = new JMenu("Channel");
		addMenuItem(menu, "Channel Settings...");
		addMenuItem(menu, "Identify Channel...");
		addMenuItem(menu, "Channel Access...");
		addMenuItem(menu, "Channel Zoning...");
		addMenuItem(menu, "Virtual Private Map...");
		addMenuItem(menu, "Assign LUNs...");
		return menu;
	}

	JMenu buildDeviceMenu()
	{
		JMenu menu = new JMenu("Device");
		addMenuItem(menu, "Device Map...");
		addMenuItem(menu, "Device Parameters...");
		addMenuItem(menu, "Create SRS Device...");
		addMenuItem(menu, "Edit SRS Device...");
		addMenuItem(menu, "Remove SRS Device...");
		return menu;
	}

	JMenu buildAdminMenu()
	{
		JMenu menu = new JMenu("Admin");
		addMenuItem(menu, "Add User...");
		addMenuItem(menu, "Remove Users...");
		addMenuItem(menu, "Change Password...");
		addMenuItem(menu, "Community Strings...");
		return menu;
	}

	JMenu buildViewMenu()
	{
		JMenu menu = new JMenu("View");
		addMenuItem(menu, "Event Window");
		return menu;
	}

	JMenu buildHelpMenu()
	{
		JMenu menu = new JMenu("Help");
		addMenuItem(menu, "Help...");
		addMenuItem(menu, "About...");
		return menu;
	}

	/** the tree's context menu; its items share the labels of the menu bar */
	void buildPopupMenu()
	{
		// Same labels as items of the Gateway menu, so SymAction runs the same handlers; showPopup
		// selects the clicked node first so they act on it.
		addMenuItem(popup, "Refresh");
		addMenuItem(popup, "Disconnect");
		addMenuItem(popup, "Restart");
		addMenuItem(popup, "Event Log...");
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// A JMenuItem's action command defaults to its text, the label given to addMenuItem; a
			// label with no branch below does nothing.
			String cmd = event.getActionCommand();
			// Refresh passes currentAgent, so with a channel or device selected it refreshes that
			// node's gateway; the virtual private map and Assign LUNs share one handler and differ
			// only in its flag.
			if (cmd.equals("Quit"))
				miQuit_func();
			else if (cmd.equals("Add Gateway..."))
				miAddAgent_func();
			else if (cmd.equals("Discover Gateways..."))
				miDiscover_func();
			else if (cmd.equals("Refresh"))
				miRefresh_func(currentAgent);
			else if (cmd.equals("Disconnect"))
				miDisconnect_func();
			else if (cmd.equals("Restart"))
				miRestart_func();
			else if (cmd.equals("Event Log..."))
				miEventLog_func();
			else if (cmd.equals("Open View..."))
				miOpenView_func();
			else if (cmd.equals("Save View..."))
				miSaveView_func();
			else if (cmd.equals("Identify Gateway..."))
				miIdentifyGateway_func();
			else if (cmd.equals("Health Check Settings..."))
				miHealthCheck_func();
			else if (cmd.equals("Run Health Check"))
				miRunHealthCheck_func();
			else if (cmd.equals("Event Reporting Level..."))
				miEventLevel_func();
			else if (cmd.equals("Event Trap Thresholds..."))
				miTrapThresholds_func();
			else if (cmd.equals("Save Configuration..."))
				miSaveConfig_func();
			else if (cmd.equals("Load Configuration..."))
				miLoadConfig_func();
			else if (cmd.equals("Download Firmware..."))
				miDownloadFW_func();
			else if (cmd.equals("Network Routes..."))
				miRoutes_func();
			else if (cmd.equals("Channel Settings..."))
				miChannelSettings_func();
			else if (cmd.equals("Identify Channel..."))
				miIdentifyChannel_func();
			else if (cmd.equals("Channel Access..."))
				miChannelAccess_func();
			else if (cmd.equals("Channel Zoning..."))
				miChannelZoning_func();
			else if (cmd.equals("Device Map..."))
				miDeviceMap_func();
			else if (cmd.equals("Add User..."))
				miAddUser_func();
			else if (cmd.equals("Remove Users..."))
				miRemoveUsers_func();
			else if (cmd.equals("Change Password..."))
				miChangePassword_func();
			else if (cmd.equals("Community Strings..."))
				miCommunityStrings_func();
			else if (cmd.equals("Host Access..."))
				miHostAccess_func();
			else if (cmd.equals("Virtual Private Map..."))
				miVPM_func(false);
			else if (cmd.equals("Assign LUNs..."))
				miVPM_func(true);
			else if (cmd.equals("Device Parameters..."))
				miDeviceParams_func();
			else if (cmd.equals("Create SRS Device..."))
				miNewSRS_func();
			else if (cmd.equals("Edit SRS Device..."))
				miEditSRS_func();
			else if (cmd.equals("Remove SRS Device..."))
				miRemoveSRS_func();
			else if (cmd.equals("Event Window"))
				trapFrame.setVisible(true);
			else if (cmd.equals("Help..."))
				new dlg_Help(Sanmgr.this, true);
			else if (cmd.equals("About..."))
				miAbout_func();
		}
	}

	//=====================================================================
	// Current selection
	//=====================================================================

	/** IP address of the current gateway, or null */
	String currentAgentIP()
	{
		// Null when nothing is selected; most handlers then return without a message.
		NodeData nd = currentAgentData();
		return (nd == null) ? null : nd.getAgentIP();
	}

	/** NodeData of the current gateway, or null */
	NodeData currentAgentData()
	{
		if (currentAgent == null)
			return null;
		// A gateway node's user object is a NodeData both when ADD_NODE creates it and after
		// miRefresh_func replaces it.
		return (NodeData)currentAgent.getUserObject();
	}

	/** NodeData of the selected node (gateway, channel or device), or null */
	NodeData currentNodeData()
	{
		// The instanceof test also rejects the hidden root's String.
		if (currentNode == null || !(currentNode.getUserObject() instanceof NodeData))
			return null;
		return (NodeData)currentNode.getUserObject();
	}

	/** NodeData of the selected channel (or of the channel of the selected device), or null */
	NodeData currentChannelData()
	{
		NodeData nd = currentNodeData();
		// Relies on NodeData's type numbering: types below CHANNELS are gateways (null), types
		// above DEVICES are devices whose channel node gives the result, and types in between are
		// channels returned as they are.
		if (nd == null || nd.getNodeType() < NodeData.CHANNELS)
			return null;
		if (nd.getNodeType() > NodeData.DEVICES)
			return (nd.getChannelNode() == null) ? null : (NodeData)nd.getChannelNode().getUserObject();
		return nd;
	}

	/** the current channel's index as the server counts it, or -1 */
	int currentChannel()
	{
		NodeData nd = currentChannelData();
		return (nd == null) ? -1 : nd.getSlotNum();
	}

	//=====================================================================
	// Failures
	//=====================================================================

	/** tells the user what failed; rc is a CuiConstant code */
	void showFailure(String what, int rc)
	{
		String reason = null;
		// Codes are negative indices into errorText: rc -3 gives errorText[3]; zero, positive
		// codes and codes past the end of the table give no reason line.
		if (rc < 0 && -rc < CuiConstant.errorText.length)
			reason = CuiConstant.errorText[-rc];
		new dlg_AttentionUser(this, true, "Attention!", what, reason, false);
	}

	/** tells the user that the server could not be reached */
	void showFailure(String what, Exception e)
	{
		// The exception itself is not shown; every remote failure is reported with the same text.
		new dlg_AttentionUser(this, true, "Attention!", what,
			"The server is not responding.", false);
	}

	//=====================================================================
	// Tree
	//=====================================================================

	void showPopup(MouseEvent event)
	{
		// isPopupTrigger covers the platform difference over whether the press or the release
		// opens a context menu.
		if (!event.isPopupTrigger())
			return;
		TreePath path = tree.getPathForLocation(event.getX(), event.getY());
		// Clicks on empty tree space open nothing.
		if (path == null)
			return;
		// Selecting first fires the selection listener, so currentAgent and currentNode point at
		// the clicked node before a popup item runs.
		tree.setSelectionPath(path);
		popup.show(tree, event.getX(), event.getY());
	}

	/**
	 * All reads and changes of the tree go through accessTheTree, which runs
	 * them one at a time on the event thread.
	 */
	class TreeAccess
	{
		/**
		 * Operation codes for accessTheTree; the trailing comments give the arguments each one
		 * reads and what it returns.
		 */
		static final int FIND_AGENT = 1;	// ip -> agent node, or null
		static final int ADD_NODE = 2;		// nd under node (root if null) -> new node
		static final int REMOVE_NODE = 3;	// node
		static final int SELECT_NODE = 4;	// node
		static final int NODE_CHANGED = 5;	// node: its subtree was rebuilt

		DefaultMutableTreeNode accessTheTree(final int op, final NodeData nd,
			final DefaultMutableTreeNode node, final String ip, final boolean expand)
		{
			// SwingUtilities.invokeAndWait throws an Error when called on the event thread, so
			// that case runs the operation directly.
			if (SwingUtilities.isEventDispatchThread())
				return access(op, nd, node, ip, expand);
			// A one-element array, because the anonymous Runnable can only write through a final
			// local.
			final DefaultMutableTreeNode[] result = new DefaultMutableTreeNode[1];
			try
			{
				// The caller blocks until the operation has run, so a result such as the node
				// found by FIND_AGENT is ready when this returns.
				SwingUtilities.invokeAndWait(new Runnable()
				{
					public void run()
					{
						result[0] = access(op, nd, node, ip, expand);
					}
				});
			}
			catch (Exception e)
			{
				// On an exception the trace is printed and null returned, the same value
				// FIND_AGENT gives for an address not in the tree.
				e.printStackTrace();
			}
			return result[0];
		}

		private DefaultMutableTreeNode access(int op, NodeData nd,
			DefaultMutableTreeNode node, String ip, boolean expand)
		{
			switch (op)
			{
			case FIND_AGENT:
				// Compares with each top-level node's address using equals; the first match wins,
				// and a null ip matches nothing.
				for (int i = 0; i < root.getChildCount(); i++)
				{
					DefaultMutableTreeNode an = (DefaultMutableTreeNode)root.getChildAt(i);
					if (((NodeData)an.getUserObject()).getAgentIP().equals(ip))
						return an;
				}
				return null;
			case ADD_NODE:
				// Inserting through the model at index childCount appends the node and notifies
				// the tree; a null node means a new gateway at the top level.
				DefaultMutableTreeNode parent = (node == null) ? root : node;
				DefaultMutableTreeNode tn = new DefaultMutableTreeNode(nd);
				treeModel.insertNodeInto(tn, parent, parent.getChildCount());
				return tn;
			case REMOVE_NODE:
				// Only identity with the current gateway or the current node is tested; on a match
				// the selection state and the data panel are cleared before the node goes.
				if (node == currentAgent || node == currentNode)
				{
					currentAgent = null;
					currentNode = null;
					curAgentName = "";
					displayData.setCurrentTreeNode(null);
				}
				treeModel.removeNodeFromParent(node);
				return null;
			case SELECT_NODE:
				TreePath path = new TreePath(node.getPath());
				// Clearing first makes setSelectionPath fire an added-path event even when this
				// path was already selected, so treeSelected reads the rebuilt node again.
				tree.clearSelection();
				tree.setSelectionPath(path);
				tree.scrollPathToVisible(path);
				if (expand)
					tree.expandPath(path);
				return node;
			case NODE_CHANGED:
				// Callers replace children directly on the node, which the model does not see;
				// this tells the tree to reload that whole subtree.
				treeModel.nodeStructureChanged(node);
				return node;
			}
			return null;
		}
	}

	//=====================================================================
	// Restart of a gateway
	//=====================================================================

	static class RestartTimer extends Thread
	{
		Sanmgr sanmgr;
		DefaultMutableTreeNode thisNode;

		/**
		 * Created and started by miRestartAgent_func; restartDone also creates one without
		 * starting it, only to carry a node to SanmgrRestartRefresh.
		 */
		RestartTimer(Sanmgr sanmgr, DefaultMutableTreeNode thisNode)
		{
			this.sanmgr = sanmgr;
			this.thisNode = thisNode;
			// Daemon, so a pending timer alone does not keep the JVM running.
			setDaemon(true);
		}

		String getIP()
		{
			// Read from the node on every call, so it follows a NodeData replaced by a refresh.
			return ((NodeData)thisNode.getUserObject()).getAgentIP();
		}

		/** no restart trap came in time: refresh anyway */
		public void run()
		{
			try
			{
				sleep(RESTART_WAIT);
			}
			catch (InterruptedException e)
			{
				return;		// the restart trap came, or the restart is moot
			}
			// removeElement succeeds only when nothing removed this timer first, so a refresh is
			// posted at most once even if the restart trap arrives at the same moment.
			if (sanmgr.restartList.removeElement(this))
				SwingUtilities.invokeLater(new SanmgrRestartRefresh(
					(NodeData)thisNode.getUserObject(), this));
		}
	}

	RestartTimer findRestartTimer(String agentIP)
	{
		// Vector's methods lock the vector itself, so this block keeps additions and removals out
		// while the list is scanned.
		synchronized (restartList)
		{
			for (int i = 0; i < restartList.size(); i++)
			{
				RestartTimer rt = (RestartTimer)restartList.elementAt(i);
				// First timer for the address; miRestartAgent_func removes any older one before
				// adding, so the list holds at most one timer per address from that path.
				if (rt.getIP().equals(agentIP))
					return rt;
			}
		}
		return null;
	}

	//=====================================================================
	// Quit, about, help
	//=====================================================================

	void miQuit_func()
	{
		// Nothing is torn down unless the user confirms.
		QuitDialog dlg = new QuitDialog(this, true);
		if (!dlg.quitting)
			return;
		try
		{
			// A failed logoff is ignored; the client closes anyway.
			nsm.managerLogoff(cuiToken, userName);
		}
		catch (RemoteException e) {}
		// Clearing the flag ends the LED loop at its next check, and the interrupt ends its sleep
		// now.
		isDisplayingWindow = false;
		if (ledThread != null)
			ledThread.interrupt();
		// Interrupted timers return without refreshing, and the list is emptied so none is found
		// afterwards.
		synchronized (restartList)
		{
			for (int i = 0; i < restartList.size(); i++)
				((RestartTimer)restartList.elementAt(i)).interrupt();
			restartList.removeAllElements();
		}
		// Frees the Trap's registry name for other clients.
		unregister();
		trapFrame.dispose();
		dispose();
	}

	void miAbout_func()
	{
		String serverVersion;
		try
		{
			// The server's version number followed by its build string in parentheses; any remote
			// failure shows "No Server" instead.
			serverVersion = nsm.managerServerVersionNumber() + " (" +
				nsm.managerServerBuildString() + ")";
		}
		catch (RemoteException e)
		{
			serverVersion = "No Server";
		}
		new AboutDialog(this, true, null, PRODUCT_NAME, serverVersion, 0,
			CLIENT_VERSION, 0, null);
	}

	//=====================================================================
	// Gateways
	//=====================================================================

	void miAddAgent_func()
	{
		dlg_EnterAddress dlg = new dlg_EnterAddress(this, true, "Add Gateway",
			"Enter the IP address or name of the gateway:", null);
		if (!dlg.okPressed)
			return;
		String address = dlg.txtfld_Address.getText().trim();
		String agentIP = address;
		// validName marks the entry as a host name: the server resolves it, and an empty or null
		// answer means it could not be resolved; otherwise the text is used as an address just as
		// typed.
		if (dlg.validName)
		{
			try
			{
				agentIP = nsm.managerIPResolve(cuiToken, address);
			}
			catch (RemoteException e)
			{
				showFailure("Unable to resolve '" + address + "'.", e);
				return;
			}
			if (agentIP == null || agentIP.length() == 0)
			{
				new dlg_AttentionUser(this, true, "Attention!",
					"Unable to resolve '" + address + "'.", null, false);
				return;
			}
		}
		// The typed name is kept as display name only when it was a name; for an address the node
		// shows the IP.
		miConnectToNode_func(agentIP, dlg.validName ? address : null);
	}

	/** adds the gateway to the server, connects to it and builds its node */
	void miConnectToNode_func(String agentIP, String agentName)
	{
		// A gateway already in the tree is selected instead of being added a second time.
		DefaultMutableTreeNode node = treeAccess.accessTheTree(TreeAccess.FIND_AGENT,
			null, null, agentIP, false);
		if (node != null)
		{
			treeAccess.accessTheTree(TreeAccess.SELECT_NODE, null, node, null, false);
			return;
		}
		int rc;
		try
		{
			// The server must accept the gateway before the connect; false means the gateway did
			// not answer.
			if (!nsm.managerAddAgent(cuiToken, agentIP))
			{
				new dlg_AttentionUser(this, true, "Attention!",
					"Unable to add gateway '" + agentIP + "'.",
					"The gateway does not respond.", false);
				return;
			}
			// A negative code is a failure whose text showFailure looks up in CuiConstant.
			rc = nsm.managerConnect(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to add gateway '" + agentIP + "'.", e);
			return;
		}
		if (rc < 0)
		{
			showFailure("Unable to connect to gateway '" + agentIP + "'.", rc);
			return;
		}
		// A first NodeData for the new node; fetchAgent in the refresh below builds the full one
		// with the real product type.
		NodeData nd = new NodeData(NodeData.AGENT);
		nd.setAgentIP(agentIP);
		nd.setAgentName(agentName == null ? agentIP : agentName);
		// New gateways receive event traps by default; fetchAgent carries the flag over on every
		// refresh.
		nd.setReceiveEventTraps(true);
		node = treeAccess.accessTheTree(TreeAccess.ADD_NODE, nd, null, null, false);
		// The NodeData needs its own tree node, which exists only once ADD_NODE has returned.
		nd.setAgentNode(node);
		// Made current at once so later handlers act on the new gateway even before the selection
		// event arrives.
		currentAgent = node;
		curAgentName = nd.getProductType();
		// Reads the gateway's data, builds its children and selects and expands the node.
		miRefresh_func(node);
	}

	/** re-reads the gateway of agentNode and rebuilds its subtree */
	void miRefresh_func(DefaultMutableTreeNode agentNode)
	{
		if (agentNode == null)
			return;
		// The old NodeData supplies the address and the client-side fields the server does not
		// return.
		NodeData old = (NodeData)agentNode.getUserObject();
		String agentIP = old.getAgentIP();
		NodeData nd;
		Vector channels = new Vector();
		try
		{
			// Asks the server to re-read the gateway before its data are fetched.
			nsm.managerRefresh(cuiToken, agentIP);
			// Builds everything into new objects, so a remote failure or a null result leaves the
			// old subtree and user object as they were.
			nd = fetchAgent(agentNode, old, channels);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to refresh gateway '" + agentIP + "'.", e);
			return;
		}
		if (nd == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the data of gateway '" + agentIP + "'.", null, false);
			return;
		}
		// The user object and children are replaced outside the model, which is why NODE_CHANGED
		// follows.
		agentNode.setUserObject(nd);
		agentNode.removeAllChildren();
		for (int i = 0; i < channels.size(); i++)
			agentNode.add((DefaultMutableTreeNode)channels.elementAt(i));
		// A gateway that answered every read counts as alive again.
		deadAgents.removeElement(agentIP);
		treeAccess.accessTheTree(TreeAccess.NODE_CHANGED, null, agentNode, null, false);
		// Selecting with expand also refreshes the data panel through treeSelected.
		treeAccess.accessTheTree(TreeAccess.SELECT_NODE, null, agentNode, null, true);
	}

	/**
	 * Reads a gateway's data from the server: its scalars and
	 * capabilities into a new NodeData, its channels with their devices
	 * into new tree nodes added to channels.
	 * @return the gateway's NodeData, or null when its scalars can't be read
	 */
	NodeData fetchAgent(DefaultMutableTreeNode agentNode, NodeData old, Vector channels)
		throws RemoteException
	{
		String ip = old.getAgentIP();
		// Null scalars mean the gateway's data are not available, and nothing else is read.
		AgentScalars as = nsm.managerGetScalars(cuiToken, ip);
		if (as == null)
			return null;
		// Codes outside the gateway range fall back to AGENT, so PRODUCT_TYPES is indexed only
		// with a value from AGENT to END_OF_AGENTS - 1.
		int type = nsm.managerGetProductType(cuiToken, ip);
		if (type < NodeData.AGENT || type >= NodeData.END_OF_AGENTS)
			type = NodeData.AGENT;
		NodeData nd = nodeData(type, agentNode, null, ip);
		// The display name and the trap flag are client-side settings, so they come from the old
		// NodeData.
		nd.setAgentName(old.getAgentName());
		nd.setReceiveEventTraps(old.getReceiveEventTraps());
		nd.setProductType(PRODUCT_TYPES[type]);
		nd.setAgentWWN(as.getPaNodeName());
		nd.setAgentSerialNum(as.getPaSerialNumber());
		nd.setAgentFWrev(as.getPaGatewayFWRev());
		nd.setRidTag(as.getPaRidTag());
		nd.setHCinterval(as.getPaHealthCheckInterval());
		nd.setHClevel(as.getPaHealthCheckLevel());
		nd.setAgentLogSize(as.getPaLogSize());
		nd.setEventViewingLevel(as.getPaEvRptLevel());
		nd.setSerialBaudRate(as.getPaBaudRate());
		// With no thresholds reported, the new NodeData keeps the value it was constructed with.
		if (as.getPaTrapThresholds() != null)
			nd.setEventReportThresholds(as.getPaTrapThresholds());
		nd.setCmdControlLUN(as.getPaCommandControlLun());
		// Null strings from the server become empty strings, as with the up time below.
		nd.setEthernetType(as.getPaEthernetType() == null ? "" : as.getPaEthernetType());
		nd.setUDPPort(String.valueOf(as.getUdpPort()));
		nd.setTrapAvailable(as.getTrapsAvailable());
		nd.setVPSenabled(nsm.managerGetItlEnabled(cuiToken, ip));
		// A VPS status of 1 is read as active and any other value as inactive.
		nd.setVPSactive(as.getPaVPSStatus() == 1);
		nd.setVPMstate(nsm.managerGetVpmEnabled(cuiToken, ip));
		nd.setSRSstate(nsm.managerGetSrsEnabled(cuiToken, ip));
		nd.setDataMoverEnabled(nsm.managerGet3PCopyEnabled(cuiToken, ip));
		String upTime = nsm.managerGetUptime(cuiToken, ip);
		nd.setUpTime(upTime == null ? "" : upTime);
		// Marks the gateway up, which also ends the greyed restarting state in AgentRenderer.
		nd.setFuncStatus(NodeData.GATEWAY_UP);

		// Each element pairs a channel's controller record with its device list; a null vector
		// means the gateway has no channel of that kind.
		Vector v = nsm.managerGetScsi(cuiToken, ip);
		for (int i = 0; v != null && i < v.size(); i++)
		{
			ScsiElement se = (ScsiElement)v.elementAt(i);
			ScsiDevice sd = se.getScsiDevice();
			// Each SCSI element yields a channel NodeData filled from its device record and a tree
			// node holding its devices.
			NodeData cd = channelData(NodeData.SCSI_CHANNEL, "SCSI Channel", agentNode, ip, se.getController());
			cd.setScsiStatus(sd.getScsiStatus());
			cd.setChannelMode(sd.getScsiRole());
			cd.setHostID(sd.getScsiHostId());
			cd.setScsiSpeed(sd.getScsiSpeed());
			cd.setScsiMaxSpeed(sd.getScsiMaxSpeed());
			cd.setScsiIOcard(sd.getScsiIoCard());
			cd.setScsiMaxWidth(sd.getScsiMaxWidth());
			cd.setTermination((int)sd.getScsiTerm());
			cd.setMaxIDsPerBus(sd.getScsiMaxIds());
			cd.setMaxLUNsPerID(sd.getScsiMaxLuns());
			cd.setScsiAltHostID(sd.getScsiAlternateHostId());
			cd.setScsiPwrUpReset(sd.getScsiResetOnPowerUp());
			channels.addElement(channelNode(cd, agentNode, ip, se.getDevice()));
		}
		v = nsm.managerGetFibreChannel(cuiToken, ip);
		for (int i = 0; v != null && i < v.size(); i++)
		{
			FibreChannelElement fe = (FibreChannelElement)v.elementAt(i);
			FibreChannelDevice fd = fe.getFibreChannel();
			NodeData cd = channelData(NodeData.FIBRE_CHANNEL, "Fibre Channel", agentNode, ip, fe.getController());
			cd.setFChnlStatus(fd.getFcStatus());
			cd.setFChnlMaxSpeed(fd.getFcMaxSpeed());
			cd.setFChnlWWID(fd.getFcWWID());
			cd.setFChnlWWNM(fd.getFcWWNM() == null ? "" : fd.getFcWWNM());
			cd.setFChnlFWrev(fd.getFcFWRev());
			cd.setFChnlSerialNumber(fd.getFcSerialNumber());
			cd.setFChnlLoopID(fd.getLoopID());
			cd.setFChnlLoopIDMode(fd.getFcLoopIDMode());
			cd.setFChnlHardID((int)fd.getHardID());
			cd.setFChnlFrameSize(fd.getFcFrameSize());
			cd.setFChnlPortType(fd.getFcPortType());
			cd.setFChnlPortMode(fd.getFcPortMode());
			cd.setFChnlConnections(fd.getFcConnOptions());
			cd.setFChnlMedia(fd.getFcMedia());
			// The loop's physical address is narrowed to a byte when stored.
			cd.setFChnlALPA((byte)fd.getFcALPhysicalAddress());
			cd.setFChnlISPnum(fd.getFcCtlrChipType());
			cd.setFChnlTapeSupport(fd.getFcTapeFeature());
			cd.setFChnlCurrentSpeed(fd.getFcCurrentSpeed());
			cd.setFChnlCurrentSpeedSetting(fd.getFcCurrentSpeedSetting());
			cd.setFChnlBufferSize(fd.getFcFrameBufferSize());
			cd.setFChnlLinkFailureCount(fd.getFcLinkFailureCount());
			cd.setFChnlLossOfSyncCount(fd.getFcLossSyncCount());
			cd.setFChnlLossOfSignalCount(fd.getFcLossSignalCount());
			cd.setFChnlPrimitiveSeqProtocolErrCount(fd.getFcProtocolErrorCount());
			cd.setFChnlInvalidTransmissionWordCount(fd.getFcInvalidTxWordCount());
			cd.setFChnlInvalidCRCCount(fd.getFcInvalidCRCCount());
			// The host type comes from the controller record, not from the fibre channel record.
			cd.setFChnlHostType(fe.getController().getPcPortHostType());
			channels.addElement(channelNode(cd, agentNode, ip, fe.getDevice()));
		}
		v = nsm.managerGetSsa(cuiToken, ip);
		for (int i = 0; v != null && i < v.size(); i++)
		{
			SsaElement ae = (SsaElement)v.elementAt(i);
			SsaDevice sd = ae.getSsaDevice();
			// SSA channels follow the same pattern as the SCSI and fibre loops above.
			NodeData cd = channelData(NodeData.SSA_CHANNEL, "SSA Channel", agentNode, ip, ae.getController());
			cd.setSsaStatus1(sd.getSsaStatus1());
			cd.setSsaStatus2(sd.getSsaStatus2());
			cd.setSsaSpeed(sd.getSsaSpeed());
			cd.setSsaUID(sd.getSsaUID());
			cd.setSsaFWrev(sd.getSsaFWRev());
			cd.setSsaHWrev(sd.getSsaHWRev());
			cd.setSsaMaxTargets(sd.getSsaMaxTarg());
			cd.setSsaMaxHosts(sd.getSsaMaxInit());
			cd.setSsaPathing(sd.getSsaPathAlg());
			channels.addElement(channelNode(cd, agentNode, ip, ae.getDevice()));
		}
		// The SRS channel goes last because srsNode looks up member devices among the channel
		// nodes already collected in channels.
		if (nd.getSRSstate() == CuiConstant.FEATURE_ENABLED)
			channels.addElement(srsNode(agentNode, ip, channels));
		return nd;
	}

	/**
	 * Indexed by NodeData's gateway type codes, so the order of the names has to follow those
	 * codes.
	 */
	static final String[] PRODUCT_TYPES = { "", "Gateway", "Router", "Bridge",
		NodeData.ADIC_FCR_2_NAME, NodeData.DELL_PV136T_FC_NAME, NodeData.SIEMENS_FCR_2_NAME,
		NodeData.HONEOYE_NAME, NodeData.ADIC_HONEOYE_NAME, NodeData.DELL_HONEOYE_NAME,
		NodeData.SIEMENS_HONEOYE_NAME, NodeData.IBM_GATEWAY_MODULE_NAME, NodeData.IBM_HONEOYE_NAME,
		NodeData.ADIC_PLT5000_NAME, NodeData.DELL_PLT5000_NAME, NodeData.IBM_PLT5000_NAME };

	/** a new NodeData of this type under the gateway's node and, unless null, a channel's node */
	static NodeData nodeData(int type, DefaultMutableTreeNode agentNode,
		DefaultMutableTreeNode channelNode, String ip)
	{
		// Every node of a gateway's subtree carries the gateway node and address, so handlers
		// reach the gateway from any selected node.
		NodeData nd = new NodeData(type);
		nd.setAgentNode(agentNode);
		// Null for gateways and channels; devices and SRS nodes get their channel node.
		nd.setChannelNode(channelNode);
		nd.setAgentIP(ip);
		return nd;
	}

	NodeData channelData(int type, String name, DefaultMutableTreeNode agentNode,
		String ip, ControllerDevice pc)
	{
		NodeData cd = nodeData(type, agentNode, null, ip);
		// The controller index becomes the slot, which currentChannel returns for the server's
		// channel calls and refreshChannel uses to find the channel again.
		cd.setSlotNum((int)pc.getPcIndex());
		cd.setDescription(name);		// getDescription() adds " - <slot>"
		return cd;
	}

	/** the channel's node with a node for each of its devices */
	DefaultMutableTreeNode channelNode(NodeData cd, DefaultMutableTreeNode agentNode,
		String ip, Vector devices)
	{
		DefaultMutableTreeNode cn = new DefaultMutableTreeNode(cd);
		// The channel NodeData points at its own node so currentChannelData can reach it from a
		// device.
		cd.setChannelNode(cn);
		for (int i = 0; devices != null && i < devices.size(); i++)
		{
			PhysicalDevice pd = (PhysicalDevice)devices.elementAt(i);
			NodeData dd = nodeData(deviceType(pd.getPdType()), agentNode, cn, ip);
			dd.setDevIndex(pd.getPdIndex());
			dd.setDevID(pd.getPdId());
			dd.setDevUID(pd.getPdUid());
			dd.setDevLUN(pd.getPdLun());
			dd.setDevAssignLUN(pd.getPdTargetLun());
			dd.setDevType(pd.getPdType());
			dd.setDevVendor(pd.getPdVendor());
			dd.setDevProduct(pd.getPdProduct());
			dd.setDevBlockSize(pd.getPdBlockSize());
			dd.setDevCapacity(pd.getPdCapacity());
			dd.setDevRemovable(pd.getPdRemovable());
			dd.setDevStatus(pd.getPdStatus());
			dd.setDevSpeed(pd.getPdSpeed());
			dd.setDevWidth(pd.getPdWidth());
			dd.setDevSerial(pd.getPdSerial());
			dd.setDevBus(pd.getPdBus());
			dd.setDevRevision(pd.getPdFWRev() == null ? "" : pd.getPdFWRev());
			// A device with id 2 and LUN 0 is labelled "[2:0] " followed by its vendor and
			// product.
			dd.setDescription("[" + pd.getPdId() + ":" + pd.getPdLun() + "] " +
				pd.getPdVendor() + " " + pd.getPdProduct());
			cn.add(new DefaultMutableTreeNode(dd));
		}
		return cn;
	}

	/** SCSI peripheral device type -> NodeData device type */
	static int deviceType(long pdType)
	{
		// Codes 1, 4, 5, 7 and 8 get their own types; code 0 and any other code, such as 2 or 3,
		// map to HD_DEVICE.
		switch ((int)pdType)
		{
			case 1: return NodeData.TAPE_DEVICE;
			case 4: return NodeData.WRITEONCE_DEVICE;
			case 5: return NodeData.CD_DEVICE;
			case 7: return NodeData.OPTICAL_DEVICE;
			case 8: return NodeData.MEDIUM_CHANGER;
			default: return NodeData.HD_DEVICE;
		}
	}

	/** the SRS channel's node with a node for each SRS device and its members */
	DefaultMutableTreeNode srsNode(DefaultMutableTreeNode agentNode, String ip,
		Vector channels) throws RemoteException
	{
		NodeData cd = nodeData(NodeData.SRS_CHANNEL, agentNode, null, ip);
		cd.setDescription("SAN Replication Services");
		// One list object is shared by the SRS channel and every SRS device node, so
		// updateSRSDataForDisplayPanel can hand each the new list.
		Vector devices = nsm.managerGetSrsDeviceList(cuiToken, ip);
		cd.setAllSRSDevices(devices);
		DefaultMutableTreeNode cn = new DefaultMutableTreeNode(cd);
		cd.setChannelNode(cn);
		for (int i = 0; devices != null && i < devices.size(); i++)
		{
			SRS_DeviceElement de = (SRS_DeviceElement)devices.elementAt(i);
			NodeData dd = nodeData(NodeData.SRS_DEVICE, agentNode, cn, ip);
			dd.setIsSRSNode(true);
			dd.setSRSDevID(de.getDeDeviceID());
			dd.setSRSDevState(de.getDeState());
			dd.setSRSDevNumBlks(de.getDeNumBlocks());
			dd.setDevBlockSize(de.getDeBlockSize());
			dd.setDevAssignLUN(de.getDeAssignedLun());
			dd.setDescription("SRS Device " + de.getDeDeviceID() + " - LUN " + de.getDeAssignedLun());
			dd.setAllSRSDevices(devices);
			DefaultMutableTreeNode dn = new DefaultMutableTreeNode(dd);
			// The device NodeData points to its own node so a member can reach its device through
			// its SRS device node.
			dd.setSRSDeviceNode(dn);
			Vector members = de.getDeMembers();
			for (int j = 0; members != null && j < members.size(); j++)
			{
				SRS_MemberElement me = (SRS_MemberElement)members.elementAt(j);
				// Members get the SRS channel as channel node; their device node is kept
				// separately below.
				NodeData md = nodeData(NodeData.SRS_MEMBER, agentNode, cn, ip);
				md.setIsSRSNode(true);
				md.setSRSDeviceNode(dn);
				md.setSRSDevID(de.getDeDeviceID());
				md.setSRSMemID(me.getMeMemberID());
				md.setSRSMemClass(me.getMeClass());
				md.setSRSMemState(me.getMeState());
				md.setSRSMemRead(me.getMeReadMode());
				md.setSRSMemWrite(me.getMeWriteMode());
				md.setSRSMemSyncPoint(me.getMeSyncPoint());
				md.setDevAssignLUN(me.getMeAssignedLun());
				// The member is matched by assigned LUN against the devices already on the SCSI,
				// fibre and SSA channels; with no match it is labelled "Unavailable" and has no
				// real device node.
				DefaultMutableTreeNode real = findDevice(channels, me.getMeAssignedLun());
				md.setSRSRealDeviceNode(real);
				if (real == null)
					md.setDescription("Member " + me.getMeMemberID() + " - Unavailable");
				else
				{
					NodeData rd = (NodeData)real.getUserObject();
					md.setDevVendor(rd.getsDevVendor());
					md.setDevProduct(rd.getsDevProduct());
					md.setDevSerial(rd.getsDevSerial());
					// For member 2 on the device labelled "[2:0] vendor product" this reads
					// "Member 2 - [2:0] vendor product".
					md.setDescription("Member " + me.getMeMemberID() + " - " + rd.getDescription());
				}
				dn.add(new DefaultMutableTreeNode(md));
			}
			cn.add(dn);
		}
		return cn;
	}

	/** the device node with this assigned LUN among the channels' devices, or null */
	DefaultMutableTreeNode findDevice(Vector channels, long assignedLun)
	{
		// Channels are searched in the order fetchAgent built them, so when two devices share an
		// assigned LUN the first one found wins.
		for (int i = 0; i < channels.size(); i++)
		{
			DefaultMutableTreeNode cn = (DefaultMutableTreeNode)channels.elementAt(i);
			for (int j = 0; j < cn.getChildCount(); j++)
			{
				DefaultMutableTreeNode dn = (DefaultMutableTreeNode)cn.getChildAt(j);
				if (((NodeData)dn.getUserObject()).getDevAssignLUN() == assignedLun)
					return dn;
			}
		}
		return null;
	}

	void miDisconnect_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		// Asks before doing anything; declining changes nothing.
		dlg_AttentionUser dlg = new dlg_AttentionUser(this, true, "Attention!",
			"Do you want to disconnect from " + curAgentName + " '" + agentIP + "'?", null, true);
		if (!dlg.yes)
			return;
		int rc;
		try
		{
			rc = nsm.managerDisconnect(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to disconnect from '" + agentIP + "'.", e);
			return;
		}
		if (rc < 0)
		{
			showFailure("Unable to disconnect from '" + agentIP + "'.", rc);
			return;
		}
		// A pending restart timer for the gateway is stopped so it cannot refresh a node that is
		// gone.
		removeAgentFromRestartList(agentIP);
		// Removes currentAgent; REMOVE_NODE also clears the selection state and the data panel.
		treeAccess.accessTheTree(TreeAccess.REMOVE_NODE, null, currentAgent, null, false);
	}

	/** the Restart menu item: asks, then restarts the current gateway */
	void miRestart_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		dlg_AttentionUser dlg = new dlg_AttentionUser(this, true, "Attention!",
			"Do you want to restart " + curAgentName + " '" + agentIP + "'?", null, true);
		if (dlg.yes)
			miRestartAgent_func(agentIP);
	}

	/** reboots the gateway; it is refreshed when its restart trap comes */
	void miRestartAgent_func(String agentIP)
	{
		// Works by address so handlers that restart after a change can call it; an address with no
		// node is ignored.
		DefaultMutableTreeNode node = treeAccess.accessTheTree(TreeAccess.FIND_AGENT,
			null, null, agentIP, false);
		if (node == null)
			return;
		int rc;
		try
		{
			rc = nsm.managerReboot(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to restart '" + agentIP + "'.", e);
			return;
		}
		if (rc < 0)
		{
			showFailure("Unable to restart '" + agentIP + "'.", rc);
			return;
		}
		((NodeData)node.getUserObject()).setFuncStatus(NodeData.GATEWAY_RESTARTING);
		// Repaints the gateway, now greyed by AgentRenderer because its status is no longer
		// GATEWAY_UP.
		treeAccess.accessTheTree(TreeAccess.NODE_CHANGED, null, node, null, false);
		// Any earlier timer for the address is cancelled so only the newest restart is timed.
		removeAgentFromRestartList(agentIP);
		// If the restart trap does not come within RESTART_WAIT, this timer refreshes the gateway
		// itself.
		RestartTimer rt = new RestartTimer(this, node);
		restartList.addElement(rt);
		rt.start();
	}

	void removeAgentFromRestartList(String agentIP)
	{
		// Removing before interrupting makes the timer's own removeElement fail, so it posts no
		// refresh.
		RestartTimer rt = findRestartTimer(agentIP);
		if (rt != null)
		{
			restartList.removeElement(rt);
			rt.interrupt();
		}
	}

	/** the restart trap came (70): refresh the gateway */
	void restartDone(String agentIP)
	{
		// Looked up before the removal below, which interrupts the timer and drops it from the
		// list; its node is still needed.
		RestartTimer rt = findRestartTimer(agentIP);
		removeAgentFromRestartList(agentIP);
		// No pending timer, for example when the wait already ran out or the restart was not
		// started here: a fresh, unstarted timer only carries the node to the refresh.
		if (rt == null)
		{
			DefaultMutableTreeNode node = treeAccess.accessTheTree(TreeAccess.FIND_AGENT,
				null, null, agentIP, false);
			if (node == null)
				return;
			rt = new RestartTimer(this, node);
		}
		// The refresh is queued for the event thread.
		SwingUtilities.invokeLater(new SanmgrRestartRefresh(
			(NodeData)rt.thisNode.getUserObject(), rt));
	}

	void heartBeatFailure(String agentIP)
	{
		// An address is added only once, so one removeElement clears it completely.
		if (!deadAgents.contains(agentIP))
			deadAgents.addElement(agentIP);
		// A repaint is enough, because AgentRenderer reads deadAgents for each agent node.
		tree.repaint();
	}

	void heartBeatRevive(String agentIP)
	{
		// Cleared before the refresh so the node shows as active again.
		deadAgents.removeElement(agentIP);
		refreshLater(agentIP);
	}

	void changeNotification(String agentIP)
	{
		// Any change reported for a gateway leads to a full refresh of it.
		refreshLater(agentIP);
	}

	/** refreshes the gateway on the event thread, or connects to it if it has no node */
	void refreshLater(String agentIP)
	{
		// The lookup runs on the event thread through TreeAccess, then the refresh itself is
		// queued; node and NodeData are null when the gateway is not in the tree.
		DefaultMutableTreeNode node = treeAccess.accessTheTree(TreeAccess.FIND_AGENT,
			null, null, agentIP, false);
		NodeData nd = (node == null) ? null : (NodeData)node.getUserObject();
		SwingUtilities.invokeLater(new SanmgrAgentRefresh(agentIP, node, nd, this));
	}

	//=====================================================================
	// Discovery
	//=====================================================================

	void miDiscover_func()
	{
		dlg_DiscoverNet dlg = new dlg_DiscoverNet(this, true);
		if (!dlg.okbutton)
			return;
		byte[] ip = dotted(dlg.txtfld_IP.getText());
		byte[] mask = dotted(dlg.txtfld_Mask.getText());
		int timeout = Integer.parseInt(dlg.txtfld_Timeout.getText());
		try
		{
			// The server's estimate is in minutes; 1.5 minutes is shown as 90 seconds.
			float minutes = nsm.managerDiscoveryTime(cuiToken, ip, mask, timeout);
			dlg_AttentionUser ask = new dlg_AttentionUser(this, true, "Discover Gateways",
				"The discovery will take about " + Math.round(minutes * 60) + " seconds.",
				"Do you want to start it?", true);
			// Only starts the discovery; its result is handled later by discoveryDone.
			if (ask.yes)
				nsm.managerFindAgents(cuiToken, ip, mask, timeout);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to start the discovery.", e);
		}
	}

	/** "a.b.c.d" -> its four bytes, least significant first (d, c, b, a) as the server reads them */
	static byte[] dotted(String s)
	{
		// Missing parts stay 0, so "10.1" gives {0, 0, 1, 10}; parts beyond the fourth are
		// ignored.
		byte[] b = new byte[4];
		StringTokenizer st = new StringTokenizer(s.trim(), ".");
		for (int i = 3; i >= 0 && st.hasMoreTokens(); i--)
			b[i] = (byte)Integer.parseInt(st.nextToken().trim());
		return b;
	}

	/** the discovery ended (trap 4003): the user picks a gateway to add */
	void discoveryDone()
	{
		if (agentlist == null || agentlist.size() == 0)
		{
			new dlg_AttentionUser(this, true, "Discover Gateways",
				"The discovery found no gateways.", null, false);
			return;
		}
		// The found gateways are offered in the address dialog's list.
		dlg_EnterAddress dlg = new dlg_EnterAddress(this, true, "Discover Gateways",
			agentlist.size() + " gateway(s) found. Select one to add:", agentlist);
		if (!dlg.okPressed)
			return;
		String agentIP = (String)dlg.cb_Address.getSelectedItem();
		int j = agentIP.indexOf("(");
		if (j > -1)
			agentIP = agentIP.substring(0, j);
		// Queued with a null node and NodeData, the way refreshLater passes a gateway that is not
		// in the tree.
		SwingUtilities.invokeLater(new SanmgrAgentRefresh(agentIP.trim(), null, null, this));
	}

	//=====================================================================
	// Event log
	//=====================================================================

	static final int EVENTS_PER_PAGE = 50;
	/**
	 * Indexed by the module number eventTable takes from an event's producer field; indices 0 and
	 * 6 and numbers past the end show "unknown".
	 */
	static final String[] EVENT_SOURCES = { "unknown", "EIA", "Ethernet", "SCSI", "SSA",
		"FC", "unknown", "CS", "VCM", "FLK", "CNF", "POST", "System", "Mapping", "SNMP",
		"Health Chk" };

	/**
	 * Shows the newest EVENTS_PER_PAGE events of the current gateway in a modal dialog with paging
	 * and clearing.
	 */
	void miEventLog_func()
	{
		final String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector events;
		try
		{
			// Starts from the most recent page of the log.
			events = nsm.managerGetEventLogMostRecent(cuiToken, 0, EVENTS_PER_PAGE, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the event log of '" + agentIP + "'.", e);
			return;
		}
		if (events == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the event log of '" + agentIP + "'.", null, false);
			return;
		}
		// Modal: setVisible at the end blocks until Close disposes the dialog.
		final JDialog dlg = new JDialog(this, "Event Log - " + curAgentName + " " + agentIP, true);
		final JPanel center = new JPanel(new BorderLayout());
		center.add(eventTable(events).getTable(), "Center");
		JPanel buttons = new JPanel(new FlowLayout());
		final JButton prev = new JButton("Previous");
		final JButton next = new JButton("Next");
		final JButton clear = new JButton("Clear Log");
		final JButton close = new JButton("Close");
		buttons.add(prev);
		buttons.add(next);
		buttons.add(clear);
		buttons.add(close);
		// One listener for all four buttons, told apart by the event's source.
		ActionListener l = new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Object o = e.getSource();
				Vector v = null;
				try
				{
					if (o == close)
					{
						dlg.dispose();
						return;
					}
					else if (o == prev)
						v = nsm.managerGetEventLogPrevious(cuiToken, 0, EVENTS_PER_PAGE, 0, agentIP);
					else if (o == next)
						v = nsm.managerGetEventLogNext(cuiToken, 0, EVENTS_PER_PAGE, 0, agentIP);
					else if (o == clear)
					{
						dlg_AttentionUser ask = new dlg_AttentionUser(Sanmgr.this, true, "Attention!",
							"Do you want to clear the event log of '" + agentIP + "'?", null, true);
						if (!ask.yes)
							return;
						// Clearing asks first and, on success, shows an empty table.
						int rc = nsm.managerClearEventLog(cuiToken, agentIP);
						if (rc < 0)
						{
							showFailure("Unable to clear the event log.", rc);
							return;
						}
						v = new Vector();
					}
				}
				catch (RemoteException ex)
				{
					showFailure("Unable to read the event log of '" + agentIP + "'.", ex);
					return;
				}
				// An empty previous or next page means no more events in that direction, and the
				// table on screen stays; after a clear the empty table is shown.
				if (v == null || (v.size() == 0 && o != clear))
					return;		// no more events that way
				// The old table is replaced and validate lays out the new one in its place.
				center.removeAll();
				center.add(eventTable(v).getTable(), "Center");
				center.validate();
			}
		};
		prev.addActionListener(l);
		next.addActionListener(l);
		clear.addActionListener(l);
		close.addActionListener(l);
		dlg.getContentPane().add(center, "Center");
		dlg.getContentPane().add(buttons, "South");
		dlg.setSize(800, 450);
		dlg.setLocationRelativeTo(this);
		dlg.setVisible(true);
	}

	/** an EventLogTable of the events (AgentEvent) */
	EventLogTable eventTable(Vector events)
	{
		EventLogTable t = new EventLogTable();
		for (int i = 0; i < events.size(); i++)
		{
			AgentEvent ev = (AgentEvent)events.elementAt(i);
			// The low 16 bits of the producer shifted right by 4 give the module: producer 0x0035
			// gives 3, shown as "SCSI".
			int module = (int)((ev.getPaProducer() & 0xFFFFL) >>> 4);
			t.addEntry(String.valueOf(ev.getPaSeq()),
				eventTime(ev.getPaTime()),
				ev.getPaEventCode(),
				module < EVENT_SOURCES.length ? EVENT_SOURCES[module] : "unknown",
				ev.getPaEventVars());
		}
		return t;
	}

	/** the gateway's event time (seconds since it started) as "d hh:mm:ss" */
	static String eventTime(long t)
	{
		// Hours, minutes and seconds are zero-padded to two digits and days are not: t = 90061
		// gives "1d 01:01:01", t = 59 gives "0d 00:00:59".
		String hms = ((t / 3600) % 24 < 10 ? "0" : "") + (t / 3600) % 24 + ":" +
			((t / 60) % 60 < 10 ? "0" : "") + (t / 60) % 60 + ":" +
			(t % 60 < 10 ? "0" : "") + t % 60;
		return (t / 86400) + "d " + hms;
	}

	//=====================================================================
	// Finding the server
	//=====================================================================

	/** probes each port of the server's range with a CheckPortForRmi */
	boolean findServer()
	{
		synchronized (this)
		{
			// Set under the monitor before any probe starts, so no probe can count down first.
			portsPending = rmiLastPort - rmiFirstPort + 1;
		}
		for (int port = rmiFirstPort; port <= rmiLastPort; port++)
			new CheckPortForRmi(this, "rmi://" + host + ":" + port + "/" + rmiName, port).start();
		synchronized (this)
		{
			// Waits at most 20 seconds; each 500 ms wait also ends early on a notifyAll from
			// threadResults.
			long end = System.currentTimeMillis() + 20000;
			while (portsPending > 0 && System.currentTimeMillis() < end)
			{
				try
				{
					wait(500);
				}
				catch (InterruptedException e) {}
			}
			// Probes still running after the deadline are not waited for; only a port already
			// reported counts.
			if (serverPort < 0)
				return false;
		}
		try
		{
			// The server is looked up again on the chosen port and must answer managerServerUp;
			// any exception counts as no server.
			nsm = (RemoteNetSessionManagerIf)Naming.lookup(
				"rmi://" + host + ":" + serverPort + "/" + rmiName);
			return nsm.managerServerUp();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/** the server's registry answered on this port; the lowest port wins */
	synchronized void setServerPort(int port)
	{
		// With answers from ports 1100 and 1099 in either order, 1099 is kept.
		if (serverPort < 0 || port < serverPort)
			serverPort = port;
	}

	/** this port's probe has ended */
	synchronized void threadResults(int port)
	{
		portsPending--;
		notifyAll();
	}

	//=====================================================================
	// Saved views and gateway configurations
	//=====================================================================

	/** the gateways of a saved view (preview and load), or null */
	Vector getIPaddress(String view)
	{
		try
		{
			// Views are stored per user name on the server; a remote failure gives null.
			return nsm.managerGetCfg(cuiToken, userName, view);
		}
		catch (RemoteException e)
		{
			return null;
		}
	}

	/** saves the current gateway's configuration in a local file */
	void saveConfigLocally(String name)
	{
		// The configuration is read from the gateway before the file dialog, so a failed read
		// never asks for a file.
		byte[] data = readGatewayConfig();
		if (data == null)
			return;
		JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
		fc.setDialogTitle("Save " + curAgentName + " Configuration");
		// The file name proposed is the name the user gave, in the chooser's start directory.
		fc.setSelectedFile(new File(fc.getCurrentDirectory(), name));
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		try
		{
			FileOutputStream out = new FileOutputStream(fc.getSelectedFile());
			try
			{
				out.write(data);
			}
			finally
			{
				// Closed even when the write fails.
				out.close();
			}
		}
		catch (IOException e)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to write the file '" + fc.getSelectedFile() + "'.", null, false);
		}
	}

	/** saves the current gateway's configuration on the server (a .CFG file there) */
	void saveConfigOnServer(String name)
	{
		byte[] data = readGatewayConfig();
		if (data == null)
			return;
		String file = name;
		// The suffix test ignores case: "gw1" becomes "gw1.CFG", while "gw1.bin" stays as is.
		if (!file.toUpperCase().endsWith(".CFG") && !file.toUpperCase().endsWith(".BIN"))
			file = file + ".CFG";
		int rc;
		try
		{
			// The first try does not overwrite; FILE_EXISTS asks, and only a yes retries with
			// overwrite set.
			rc = nsm.managerSaveConfig(cuiToken, file, data, false);
			if (rc == CuiConstant.FILE_EXISTS)
			{
				dlg_AttentionUser dlg = new dlg_AttentionUser(this, true, "Attention!",
					"The configuration '" + file + "' already exists on the server.",
					"Do you want to replace it?", true);
				if (!dlg.yes)
					return;
				rc = nsm.managerSaveConfig(cuiToken, file, data, true);
			}
		}
		catch (RemoteException e)
		{
			showFailure("Unable to save the configuration '" + file + "'.", e);
			return;
		}
		if (rc < 0)
			showFailure("Unable to save the configuration '" + file + "'.", rc);
	}

	/**
	 * Reads the current gateway's configuration image over FTP; the
	 * user gives the gateway's FTP user and password.
	 * @return the image, or null when it could not be read (the user was told)
	 */
	byte[] readGatewayConfig()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return null;
		// A separate logon for the gateway's FTP account; cancelling returns null without a
		// message.
		dlg_Logon logon = new dlg_Logon(this, true, curAgentName + " '" + agentIP + "' FTP Logon");
		if (!logon.textentered)
			return null;
		byte[] data;
		try
		{
			// This call takes the password before the user name.
			data = nsm.managerFtpDownloadConfig(cuiToken, agentIP,
				new String(logon.txtfld_Password.getPassword()), logon.txtfld_UserName.getText().trim());
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the configuration of '" + agentIP + "'.", e);
			return null;
		}
		// Null data get a message here, so callers only check for null.
		if (data == null)
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the configuration of '" + agentIP + "'.", null, false);
		return data;
	}

	//=====================================================================
	// Identify (LEDs)
	//=====================================================================

	// dlg_FlashLED calls these; identify is 1 on (blink), 2 off

	void turnonAgentReadyLED()
	{
		identify(true, 1);
	}

	void turnoffAgentReadyLED()
	{
		identify(true, 2);
	}

	void turnonChannelLED()
	{
		// false targets the current channel, whose index identify takes from currentChannel.
		identify(false, 1);
	}

	void turnoffChannelLED()
	{
		identify(false, 2);
	}

	/** sets the identify of the current gateway, or of its current channel */
	void identify(boolean gateway, int flag)
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		int rc;
		try
		{
			// For a channel, currentChannel gives -1 when none is selected, and that value is sent
			// as it is.
			if (gateway)
				rc = nsm.managerSetPaIdentify(cuiToken, agentIP, flag);
			else
				rc = nsm.managerSetPcIdentify(cuiToken, agentIP, currentChannel(), flag);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the identify LED.", e);
			return;
		}
		if (rc < 0)
			showFailure("Unable to set the identify LED.", rc);
	}

	//=====================================================================
	// Settings dialogs: each handler opens its dialog for the current
	// node, fills it from the server, applies what the user chose and
	// refreshes the node. The client is not told the user's level, so the
	// dialogs offer every change.
	//=====================================================================

	/** SCSI channel capability bits (NodeData.BC_SCSI_*) the SCSI channel dialog reads */
	static int bc_SCSI_CHNL_FLAGS = NodeData.BC_SCSI_RESET_ON_PWRUP | NodeData.BC_SCSI_MULTI_INIT |
		NodeData.BC_SCSI_ALT_HOST_ID;

	/** false, and the user is told, when a set failed (rc < 0) */
	boolean applied(String what, int rc)
	{
		// Zero and positive codes count as success.
		if (rc >= 0)
			return true;
		showFailure(what, rc);
		return false;
	}

	/** whether the current gateway has a channel of this type (NodeData.SCSI_CHANNEL ...) */
	boolean hasChannel(int type)
	{
		// Only the gateway's direct children, its channel nodes, are checked; a null currentAgent
		// gives false.
		for (int i = 0; currentAgent != null && i < currentAgent.getChildCount(); i++)
		{
			Object o = ((DefaultMutableTreeNode)currentAgent.getChildAt(i)).getUserObject();
			if (o instanceof NodeData && ((NodeData)o).getNodeType() == type)
				return true;
		}
		return false;
	}

	/** refreshes the current gateway, then selects its channel ch again */
	void refreshChannel(int ch)
	{
		// Read before the refresh, which changes the selection.
		DefaultMutableTreeNode agentNode = currentAgent;
		miRefresh_func(agentNode);
		for (int i = 0; i < agentNode.getChildCount(); i++)
		{
			DefaultMutableTreeNode cn = (DefaultMutableTreeNode)agentNode.getChildAt(i);
			// Each child whose slot is ch is selected in turn, so with two channels of the same
			// slot number the last one stays selected.
			if (((NodeData)cn.getUserObject()).getSlotNum() == ch)
				treeAccess.accessTheTree(TreeAccess.SELECT_NODE, null, cn, null, false);
		}
	}

	/** the bytes of a file, or null when it can't be read */
	static byte[] readFile(File f)
	{
		try
		{
			FileInputStream in = new FileInputStream(f);
			try
			{
				// Sized from the file length when opened; read can return fewer bytes per call, so
				// the loop continues until the array is full or the stream ends.
				byte[] b = new byte[(int)f.length()];
				int n = 0;
				int r;
				while (n < b.length && (r = in.read(b, n, b.length - n)) > 0)
					n += r;
				return b;
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/** saves the gateways now in the tree as a view under a name */
	void miSaveView_func()
	{
		Vector agents = new Vector();
		// Top-level gateways in tree order; only their addresses are saved, and loading the view
		// connects to each again.
		for (int i = 0; i < root.getChildCount(); i++)
			agents.addElement(((NodeData)((DefaultMutableTreeNode)root.getChildAt(i)).getUserObject()).getAgentIP());
		dlg_EnterString dlg = new dlg_EnterString(this, true, "Save View", "Enter a name for the view:");
		if (!dlg.textentered)
			return;
		String name = dlg.txtfld_Name.getText().trim();
		try
		{
			applied("Unable to save the view '" + name + "'.",
				nsm.managerAddCfg(cuiToken, userName, name, agents));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to save the view '" + name + "'.", e);
		}
	}

	/** lists the saved views; the user previews, loads or deletes them */
	void miOpenView_func()
	{
		Vector names;
		try
		{
			names = nsm.managerGetCfgNames(cuiToken, userName);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the saved views.", e);
			return;
		}
		if (names == null)
			names = new Vector();		// the user has no view yet
		// The dialog takes one date per name; the server gives none, so each is an empty string.
		Vector dates = new Vector();
		for (int i = 0; i < names.size(); i++)
			dates.addElement("");
		dlg_OpenSetup dlg = new dlg_OpenSetup(this, true, names, dates, this);
		dlg.setVisible(true);
		try
		{
			// Deletions chosen in the dialog are applied first; the first failure stops the rest
			// and also the load.
			for (int i = 0; i < dlg.deletedSetups.size(); i++)
			{
				String name = (String)dlg.deletedSetups.elementAt(i);
				if (!applied("Unable to delete the view '" + name + "'.",
						nsm.managerDeleteCfg(cuiToken, userName, name)))
					return;
			}
		}
		catch (RemoteException e)
		{
			showFailure("Unable to delete the view.", e);
			return;
		}
		if (!dlg.entryLoaded)
			return;
		Vector agents = getIPaddress(dlg.loadedSetup);
		if (agents == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to load the view '" + dlg.loadedSetup + "'.", null, false);
			return;
		}
		// Each saved address goes through miConnectToNode_func, which only selects gateways
		// already in the tree.
		for (int i = 0; i < agents.size(); i++)
			miConnectToNode_func((String)agents.elementAt(i), null);
	}

	/** the user names the configuration and saves it locally or on the server */
	void miSaveConfig_func()
	{
		if (currentAgentIP() == null)
			return;
		Vector names;
		try
		{
			// The names already on the server are handed to the save dialog.
			names = nsm.managerListConfig(cuiToken);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to list the configurations on the server.", e);
			return;
		}
		new dlg_SaveGatewayCfg(this, true, names);
	}

	/** loads a configuration from a local file or from the server and writes it to the gateway */
	void miLoadConfig_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		// The dialog sets local or server; neither set means the user cancelled.
		dlg_LoadGatewayCfg dlg = new dlg_LoadGatewayCfg(this, true);
		String name;
		byte[] data;
		if (dlg.local)
		{
			JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
			fc.setDialogTitle("Load " + curAgentName + " Configuration File");
			if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
				return;
			name = fc.getSelectedFile().getName();
			// null when the file cannot be read; this is reported below with the file name.
			data = readFile(fc.getSelectedFile());
		}
		else if (dlg.server)
		{
			try
			{
				Vector names = nsm.managerListConfig(cuiToken);
				dlg_BrowseSetups bs = new dlg_BrowseSetups(this, true, (names == null) ? new Vector() : names);
				// Deletions chosen while browsing are applied before the load; a failed one stops.
				for (int i = 0; i < bs.deletedSetups.size(); i++)
				{
					String del = (String)bs.deletedSetups.elementAt(i);
					if (!applied("Unable to delete the configuration '" + del + "'.",
							nsm.managerDeleteConfig(cuiToken, del, false)))
						return;
				}
				if (!bs.entryLoaded)
					return;
				name = bs.loadedSetup;
				data = nsm.managerLoadConfig(cuiToken, name);
			}
			catch (RemoteException e)
			{
				showFailure("Unable to load the configuration from the server.", e);
				return;
			}
		}
		else
			return;
		if (data == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the configuration '" + name + "'.", null, false);
			return;
		}
		// Written over the gateway's SCSI command socket, not through the server.
		writeGatewayConfig(agentIP, data);
	}

	/** the user picks a firmware file of a folder; the server sends it to the gateway */
	void miDownloadFW_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
		fc.setDialogTitle("Select the Firmware Folder");
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		File dir = fc.getSelectedFile();
		Vector files = new Vector();
		String[] list = dir.list();
		// Only regular files of the folder are offered; dir.list gives null when the folder cannot
		// be listed.
		for (int i = 0; list != null && i < list.length; i++)
			if (new File(dir, list[i]).isFile())
				files.addElement(list[i]);
		dlg_DownloadFW dlg = new dlg_DownloadFW(this, true, files);
		if (!dlg.fileSelected)
			return;
		// Read before the FTP logon so an unreadable file stops the download early.
		byte[] image = readFile(new File(dir, dlg.selectedFile));
		if (image == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the file '" + dlg.selectedFile + "'.", null, false);
			return;
		}
		dlg_Logon logon = new dlg_Logon(this, true, curAgentName + " '" + agentIP + "' FTP Logon");
		if (!logon.textentered)
			return;
		// when the upload is done the server notifies 71 and Trap offers the restart
		try
		{
			applied("Unable to send the firmware to '" + agentIP + "'.",
				nsm.managerFtpUploadFirmware(cuiToken, agentIP, new String(logon.txtfld_Password.getPassword()),
					logon.txtfld_UserName.getText().trim(), image));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to send the firmware to '" + agentIP + "'.", e);
		}
	}

	/** tells the user why the user database refused (a CuiConstant LOGON_* code, or rc < 0) */
	void showUserFailure(String what, int rc)
	{
		if (rc < 0)
		{
			showFailure(what, rc);
			return;
		}
		String reason = null;
		// The LOGON_* codes listed get a reason text; a code not listed gives no reason line.
		if (rc == CuiConstant.LOGON_BADADMN)
			reason = "Invalid administrator name or password.";
		else if (rc == CuiConstant.LOGON_USERKNOWN)
			reason = "The user already exists.";
		else if (rc == CuiConstant.LOGON_BADPASSWORD)
			reason = "The old password is incorrect.";
		else if (rc == CuiConstant.LOGON_UNKNOWN)
			reason = "No such user.";
		else if (rc == CuiConstant.LOGON_NONAME)
			reason = "No user name was given.";
		else if (rc == CuiConstant.LOGON_NOPASSWORD)
			reason = "No password was given.";
		new dlg_AttentionUser(this, true, "Attention!", what, reason, false);
	}

	/** an administrator adds a user */
	void miAddUser_func()
	{
		dlg_AddUser dlg = new dlg_AddUser(this, true);
		if (!dlg.userAdded)
			return;
		String name = dlg.txtfld_NewUsersName.getText().trim();
		// The checkbox decides between the administrator and user levels.
		int level = dlg.chkbox_NewAdministrator.isSelected() ? CuiConstant.LOGON_ADMN : CuiConstant.LOGON_USER;
		int rc;
		try
		{
			// The administrator's own name and password go with the request; LOGON_BADADMN reports
			// them as invalid.
			rc = nsm.managerAddUser(cuiToken, dlg.txtfld_AdminsName.getText().trim(),
				new String(dlg.txtfld_AdminsPW.getPassword()), name,
				new String(dlg.txtfld_NewUsersPW.getPassword()), level);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to add user '" + name + "'.", e);
			return;
		}
		// Only LOGON_SUCCESS counts; any other code, positive or negative, is reported.
		if (rc != CuiConstant.LOGON_SUCCESS)
			showUserFailure("Unable to add user '" + name + "'.", rc);
	}

	/** an administrator removes users */
	void miRemoveUsers_func()
	{
		Vector names;
		try
		{
			names = nsm.managerGetUsers(cuiToken);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the users.", e);
			return;
		}
		dlg_RemoveUser dlg = new dlg_RemoveUser(this, true, names);
		if (!dlg.userRemoved)
			return;
		String admin = dlg.txtfld_AdminsName.getText().trim();
		String adminPW = new String(dlg.txtfld_AdminsPW.getPassword());
		// Users are removed one by one with the same administrator credentials; the first failure
		// stops and earlier removals stay.
		for (int i = 0; i < dlg.deletedNames.size(); i++)
		{
			String name = (String)dlg.deletedNames.elementAt(i);
			int rc;
			try
			{
				rc = nsm.managerDelteUser(cuiToken, admin, adminPW, name);
			}
			catch (RemoteException e)
			{
				showFailure("Unable to remove user '" + name + "'.", e);
				return;
			}
			if (rc != CuiConstant.LOGON_SUCCESS)
			{
				showUserFailure("Unable to remove user '" + name + "'.", rc);
				return;
			}
		}
	}

	/** the user changes the password */
	void miChangePassword_func()
	{
		// The dialog receives the stored password.
		dlg_ChgPW dlg = new dlg_ChgPW(this, true, userPassword);
		if (!dlg.passwordChanged)
			return;
		String pw = new String(dlg.txtfld_New.getPassword());
		int rc;
		try
		{
			// The stored password goes as the old one, so it has to match what the server holds.
			rc = nsm.managerChgPW(cuiToken, userName, userPassword, pw);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to change the password.", e);
			return;
		}
		if (rc != CuiConstant.LOGON_SUCCESS)
			showUserFailure("Unable to change the password.", rc);
		else
			userPassword = pw;
	}

	/** the community strings the server uses with the current gateway */
	void miCommunityStrings_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector c;
		try
		{
			// Fewer than three strings count as a failed read.
			c = nsm.managerGetCommunities(cuiToken);	// read, write, trap
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the community strings.", e);
			return;
		}
		if (c == null || c.size() < 3)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the community strings.", null, false);
			return;
		}
		dlg_CommunityStrings dlg = new dlg_CommunityStrings(this, true,
			(String)c.elementAt(0), (String)c.elementAt(1), (String)c.elementAt(2));
		if (!dlg.stringsChanged)
			return;
		try
		{
			// Only the read and write strings are sent back; the trap string is shown but not set.
			applied("Unable to set the community strings.", nsm.managerSetCommunities(cuiToken, agentIP,
				dlg.txtfld_Read.getText().trim(), dlg.txtfld_Write.getText().trim()));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the community strings.", e);
		}
	}

	/** health-check interval and level of the current gateway */
	void miHealthCheck_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		NodeData nd = currentAgentData();
		dlg_SettingHC dlg = new dlg_SettingHC(this, true, nd.getsHCinterval(), nd.getHClevel());
		if (!dlg.intervalChange && !dlg.levelChange)
			return;
		try
		{
			// The level is set only when the interval change, if there was one, succeeded.
			boolean ok = true;
			if (dlg.intervalChange)
				ok = applied("Unable to set the health check interval.", nsm.managerSetPaHealthCheckInterval(
					cuiToken, agentIP, Long.parseLong(dlg.txtfld_Interval.getText())));
			// The new level is read from a static field of the dialog class.
			if (ok && dlg.levelChange)
				applied("Unable to set the health check level.", nsm.managerSetPaHealthCheckLevel(
					cuiToken, agentIP, dlg_SettingHC.newhcLevel));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the health check.", e);
		}
		// Refreshes even after a failure, so the panel shows what the gateway holds.
		miRefresh_func(currentAgent);
	}

	/** runs the current gateway's health check now */
	void miRunHealthCheck_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		try
		{
			if (!applied("Unable to run the health check.", nsm.managerDoHealthCheck(cuiToken, agentIP)))
				return;
		}
		catch (RemoteException e)
		{
			showFailure("Unable to run the health check.", e);
			return;
		}
		// The refresh follows only a successful run.
		miRefresh_func(currentAgent);
	}

	/** the event reporting level of the current gateway */
	void miEventLevel_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		dlg_SetEventViewingParams dlg = new dlg_SetEventViewingParams(this, true,
			currentAgentData().getEventViewingLevel());
		// Needs both OK and an actual change of level.
		if (!dlg.OKselected || !dlg.levelChange)
			return;
		try
		{
			if (!applied("Unable to set the event reporting level.",
					nsm.managerSetPaEvRptLevel(cuiToken, agentIP, dlg.newlevel)))
				return;
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the event reporting level.", e);
			return;
		}
		miRefresh_func(currentAgent);
	}

	/** the event trap thresholds of the current gateway (descriptions from EventDesc.txt) */
	void miTrapThresholds_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		// The dialog always gets the administrator level; whether the gateway has an SSA channel
		// comes from its children in the tree.
		dlg_EventTrapThreshold dlg = new dlg_EventTrapThreshold(this, true, CuiConstant.LOGON_ADMN,
			currentAgentData().getEventReportThresholds(), hasChannel(NodeData.SSA_CHANNEL), new Vector());
		if (!dlg.changeLevel)
			return;
		try
		{
			if (!applied("Unable to set the event trap thresholds.",
					nsm.managerSetPaTrapThresholds(cuiToken, agentIP, dlg.thresholdLevels)))
				return;
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the event trap thresholds.", e);
			return;
		}
		miRefresh_func(currentAgent);
	}

	/** the routing table dialog; nothing on the server stands behind it */
	void miRoutes_func()
	{
		new dlg_Routes(this, true);
	}

	/** the settings dialog of the current channel */
	void miChannelSettings_func()
	{
		NodeData cd = currentChannelData();
		if (cd == null)
			return;
		// Other channel types, such as the SRS channel, open nothing.
		if (cd.getNodeType() == NodeData.SCSI_CHANNEL)
			miScsiChannel_func(cd);
		else if (cd.getNodeType() == NodeData.FIBRE_CHANNEL)
			miFibreChannel_func(cd);
		else if (cd.getNodeType() == NodeData.SSA_CHANNEL)
			miSsaChannel_func(cd);
	}

	/** SCSI channel settings, reset and re-scan */
	void miScsiChannel_func(NodeData cd)
	{
		String agentIP = currentAgentIP();
		int ch = currentChannel();
		String what = "Unable to change SCSI channel " + ch + ".";
		ScsiChannelDeviceChangesPending vals;
		try
		{
			// The channel's values as reported with pending changes; whether any are pending is
			// passed to the dialog.
			vals = nsm.managerGetScsiChangesPending(cuiToken, agentIP, ch);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read SCSI channel " + ch + ".", e);
			return;
		}
		if (vals == null)
		{
			new dlg_AttentionUser(this, true, "Attention!", "Unable to read SCSI channel " + ch + ".", null, false);
			return;
		}
		dlg_SCSIChannel dlg = new dlg_SCSIChannel(this, true, vals, cd, bc_SCSI_CHNL_FLAGS,
			vals.anyChangesPending());
		if (!dlg.changeData && !dlg.resetChannel && !dlg.rescanChannel)
			return;
		try
		{
			// Each setting is sent only when it differs from the value read, in this order; the
			// first failure stops the rest and skips reset and re-scan.
			boolean ok = true;
			if (dlg.changeData)
			{
				// the role is only in the dialog's combo box: 0 Initiator (1), 1 Target (0)
				int role = (dlg.channelType_cb.getSelectedIndex() == 0) ? 1 : 0;
				// The dialog's combo index 0 maps to role 1 and index 1 to role 0.
				if (ok && role != vals.getScsiChMode())
					ok = applied(what, nsm.managerSetScsiRole(cuiToken, agentIP, ch, role));
				if (ok && dlg.newHostID != vals.getScsiHostID())
					ok = applied(what, nsm.managerSetScsiHostId(cuiToken, agentIP, ch, dlg.newHostID));
				if (ok && dlg.newAltHostID != vals.getScsiAltHostID())
					ok = applied(what, nsm.managerSetScsiAlternateHostId(cuiToken, agentIP, ch, dlg.newAltHostID));
				if (ok && dlg.newMaxBusID != vals.getScsiMaxIDperBus())
					ok = applied(what, nsm.managerSetScsiMaxIds(cuiToken, agentIP, ch, dlg.newMaxBusID));
				if (ok && dlg.newMaxLUNsPerID != vals.getScsiMaxLunsPerID())
					ok = applied(what, nsm.managerSetScsiMaxLuns(cuiToken, agentIP, ch, dlg.newMaxLUNsPerID));
				if (ok && dlg.pwrUpReset != vals.getScsiResetOnPowerUp())
					ok = applied(what, nsm.managerSetScsiResetOnPowerUp(cuiToken, agentIP, ch, dlg.pwrUpReset));
				if (ok && dlg.termEnabled != vals.getScsiTermination())
					ok = applied(what, nsm.managerSetScsiTerm(cuiToken, agentIP, ch, dlg.termEnabled));
			}
			if (ok && dlg.resetChannel)
				ok = applied("Unable to reset SCSI channel " + ch + ".",
					nsm.managerRestartScsi(cuiToken, agentIP, ch));
			if (ok && dlg.rescanChannel)
				applied("Unable to re-scan SCSI channel " + ch + ".",
					nsm.managerSetPcRescan(cuiToken, agentIP, ch, true));
		}
		catch (RemoteException e)
		{
			showFailure(what, e);
		}
		// Refreshes whatever happened, then selects the channel again.
		refreshChannel(ch);
	}

	/** fibre channel settings, reset and re-scan */
	void miFibreChannel_func(NodeData cd)
	{
		String agentIP = currentAgentIP();
		int ch = currentChannel();
		String what = "Unable to change fibre channel " + ch + ".";
		FibreChannelDeviceChangesPending vals;
		try
		{
			vals = nsm.managerGetFcChangesPending(cuiToken, agentIP, ch);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read fibre channel " + ch + ".", e);
			return;
		}
		if (vals == null)
		{
			new dlg_AttentionUser(this, true, "Attention!", "Unable to read fibre channel " + ch + ".", null, false);
			return;
		}
		dlg_FibreChannel dlg = new dlg_FibreChannel(this, true, vals, cd, bc_FIBRE_CHNL_FLAGS,
			vals.anyChangesPending());
		if (!dlg.changeData && !dlg.resetChannel && !dlg.rescanChannel)
			return;
		try
		{
			boolean ok = true;
			if (dlg.changeData)
			{
				// loop ID 0 is soft; a hard loop ID is also the hard ID
				if (dlg.chkbox_LoopIDSoft.isSelected())
				{
					// Soft: the loop ID is set to 0 unless it is 0 already; the hard ID is left
					// alone.
					if (vals.getFcLoopID() != 0)
						ok = applied(what, nsm.managerSetFcLoopID(cuiToken, agentIP, ch, 0));
				}
				else
				{
					// Hard: the same number is sent as loop ID and as hard ID, each only when it
					// differs.
					if (vals.getFcLoopID() != dlg.newLoopID)
						ok = applied(what, nsm.managerSetFcLoopID(cuiToken, agentIP, ch, dlg.newLoopID));
					if (ok && vals.getHardID() != dlg.newLoopID)
						ok = applied(what, nsm.managerSetFcHardID(cuiToken, agentIP, ch, dlg.newLoopID));
				}
				// With no frame-size button selected the current size is kept, so nothing is sent.
				int frame = dlg.rbut_FrameSize512.isSelected() ? 512 : dlg.rbut_FrameSize1024.isSelected() ? 1024 :
					dlg.rbut_FrameSize2048.isSelected() ? 2048 : (int)vals.getFcFrameSize();
				if (ok && frame != vals.getFcFrameSize())
					ok = applied(what, nsm.managerSetFcFrameSize(cuiToken, agentIP, ch, frame));
				// port mode 1 target, 2 initiator, 3 both; +16 public
				int mode = dlg.rbut_Target.isSelected() ? 1 : dlg.rbut_Initiator.isSelected() ? 2 :
					dlg.rbut_TargetAndInitiator.isSelected() ? 3 : 0;
				// Public adds 16 only on chips numbered 2200 and above and only when a mode was
				// chosen: target with public gives 17.
				if (mode != 0 && dlg.isp >= 2200 && dlg.rbut_Public.isSelected())
					mode += 16;
				// mode 0, no button selected, sends nothing.
				if (ok && mode != 0 && mode != vals.getFcPortMode())
					ok = applied(what, nsm.managerSetFcPortMode(cuiToken, agentIP, ch, mode));
				// Connection options 0 to 3; no selection keeps the current value, so nothing is
				// sent.
				int conn = dlg.rbut_ConnLoopOnly.isSelected() ? 0 : dlg.rbut_ConnPPOnly.isSelected() ? 1 :
					dlg.rbut_ConnLoopPref.isSelected() ? 2 : dlg.rbut_ConnPPPref.isSelected() ? 3 : vals.getFcConnOptions();
				if (ok && conn != vals.getFcConnOptions())
					ok = applied(what, nsm.managerSetFcConnOptions(cuiToken, agentIP, ch, conn));
				// the dialog shows the speed (0 auto, 1 or 2 Gb/sec) only for these channels
				long media = cd.getFChnlMedia();
				// The speed is sent only under the conditions tested here: chip 2300, a current
				// speed other than -1, and a media code from 14 to 19.
				if (cd.getFChnlISPnum() == 2300 && cd.getFChnlCurrentSpeed() != -1 && media >= 14 && media <= 19)
				{
					// Auto gives 0; otherwise combo index 0 or 1 gives 1 or 2.
					int speed = dlg.chkbox_speed.isSelected() ? 0 : dlg.cb_speed.getSelectedIndex() + 1;
					if (ok && speed != vals.getFcCurrentSpeedSetting())
						ok = applied(what, nsm.managerSetFcSpeed(cuiToken, agentIP, ch, speed));
				}
				// Host types are compared as strings.
				if (ok && !dlg.newHostType.equals(vals.getFcHostType()))
					ok = applied(what, nsm.managerSetPcPortHostType(cuiToken, agentIP, ch, dlg.newHostType));
			}
			// The fibre reset goes through managerSetPcReset with 1, not the SCSI reset call.
			if (ok && dlg.resetChannel)
				ok = applied("Unable to reset fibre channel " + ch + ".",
					nsm.managerSetPcReset(cuiToken, agentIP, ch, 1));
			if (ok && dlg.rescanChannel)
				applied("Unable to re-scan fibre channel " + ch + ".",
					nsm.managerSetPcRescan(cuiToken, agentIP, ch, true));
		}
		catch (RemoteException e)
		{
			showFailure(what, e);
		}
		refreshChannel(ch);
	}

	/** SSA channel settings */
	void miSsaChannel_func(NodeData cd)
	{
		String agentIP = currentAgentIP();
		int ch = currentChannel();
		String what = "Unable to change SSA channel " + ch + ".";
		dlg_SSAChannel dlg = new dlg_SSAChannel(this, true, cd);
		if (!dlg.changeData)
			return;
		// the dialog has checked both fields when changeData is set
		int targets = Integer.parseInt(dlg.txtfld_MaxTargets.getText());
		// Both values were checked by the dialog when changeData is set, so parseInt gets numbers
		// here.
		int hosts = Integer.parseInt(dlg.txtfld_MaxHosts.getText());
		boolean skip = dlg.rbut_PathingSkip.isSelected();	// pathing 2 skips initiators
		try
		{
			boolean ok = true;
			// Values are compared with the NodeData from the last refresh, not read again from the
			// server.
			if (targets != cd.getSsaMaxTargets())
				ok = applied(what, nsm.managerSetSsaMaxTarg(cuiToken, agentIP, ch, targets));
			if (ok && hosts != cd.getSsaMaxHosts())
				ok = applied(what, nsm.managerSetSsaMaxInit(cuiToken, agentIP, ch, hosts));
			// skip is compared with pathing 2, and a change sends 2 or 0.
			if (ok && skip != (cd.getSsaPathing() == 2))
				applied(what, nsm.managerSetSsaPathAlg(cuiToken, agentIP, ch, skip ? 2 : 0));
		}
		catch (RemoteException e)
		{
			showFailure(what, e);
		}
		refreshChannel(ch);
	}

	/** identify the current gateway */
	void miIdentifyGateway_func()
	{
		if (currentAgentIP() == null)
			return;
		// The last argument is true for the gateway's LED and false in miIdentifyChannel_func for
		// the channel's.
		new dlg_FlashLED(this, true, "Flash " + curAgentName + " Ready LED", "Turn LED On", true);
	}

	/** identify the current channel */
	void miIdentifyChannel_func()
	{
		if (currentChannelData() == null)
			return;
		new dlg_FlashLED(this, true, "Flash Channel " + currentChannel() + " LED", "Turn LED On", false);
	}

	/** the ControllerDevice of each ScsiElement, FibreChannelElement or SsaElement */
	static Vector controllers(Vector elements)
	{
		Vector v = new Vector();
		// A null vector gives an empty one; elements of other types are skipped.
		for (int i = 0; elements != null && i < elements.size(); i++)
		{
			Object o = elements.elementAt(i);
			if (o instanceof ScsiElement)
				v.addElement(((ScsiElement)o).getController());
			else if (o instanceof FibreChannelElement)
				v.addElement(((FibreChannelElement)o).getController());
			else if (o instanceof SsaElement)
				v.addElement(((SsaElement)o).getController());
		}
		return v;
	}

	/** a channel's bit in the channel masks (pcChannelMask): bit pcIndex - 1 */
	static long maskBit(ControllerDevice pc)
	{
		// pcIndex 3 gives the bit value 4 (1 << 2).
		return 1L << (pc.getPcIndex() - 1);
	}

	/**
	 * sets the mask of each row channel to the column channels
	 * checked in its row (the bits of other channels stay), then offers the
	 * restart the change needs.
	 */
	void setChannelMasks(String agentIP, Vector rows, Vector cols, boolean[][] states)
	{
		try
		{
			for (int r = 0; r < rows.size(); r++)
			{
				ControllerDevice pc = (ControllerDevice)rows.elementAt(r);
				// Starts from the mask read from the server, so bits of channels outside the
				// columns stay.
				long mask = pc.getPcChannelMask();
				for (int c = 0; c < cols.size(); c++)
				{
					long bit = maskBit((ControllerDevice)cols.elementAt(c));
					// A mask of binary 0101 with column bits 1 (checked) and 2 (unchecked) stays
					// 0101, and then nothing is sent for that row.
					mask = states[r][c] ? (mask | bit) : (mask & ~bit);
				}
				// Only a changed mask is sent; the first failure stops the rest and skips the
				// restart question.
				if (mask != pc.getPcChannelMask() &&
					!applied("Unable to set the access of channel " + pc.getPcIndex() + ".",
						nsm.managerSetPcChannelMask(cuiToken, agentIP, (int)pc.getPcIndex(), mask)))
					return;
			}
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the channel access.", e);
			return;
		}
		// The new masks take effect with a restart; declining only refreshes the gateway.
		dlg_AttentionUser dlg = new dlg_AttentionUser(this, true, "Attention!",
			"Do you want to restart " + curAgentName + " '" + agentIP + "' now?", null, true);
		if (dlg.yes)
			miRestartAgent_func(agentIP);
		else
			miRefresh_func(currentAgent);
	}

	/** which SCSI channels each fibre channel (SAN connection) may reach */
	void miChannelAccess_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector fc;
		Vector scsi;
		try
		{
			fc = controllers(nsm.managerGetFibreChannel(cuiToken, agentIP));
			scsi = controllers(nsm.managerGetScsi(cuiToken, agentIP));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the channels of '" + agentIP + "'.", e);
			return;
		}
		// rows: up to 6 fibre channels; columns: up to 4 SCSI channels
		if (fc.size() > 6)
			fc.setSize(6);
		// Capped to the dialog's matrix: at most 6 fibre channel rows and 4 SCSI columns.
		if (scsi.size() > 4)
			scsi.setSize(4);
		// The matrix is always 6 by 4; cells beyond the existing channels stay false and exists
		// marks the real rows.
		boolean[][] states = new boolean[6][4];
		boolean[] exists = new boolean[6];
		int activeRow = 0;		// all rows, unless a fibre channel is selected
		NodeData cd = currentChannelData();
		for (int r = 0; r < fc.size(); r++)
		{
			ControllerDevice pc = (ControllerDevice)fc.elementAt(r);
			exists[r] = true;
			for (int c = 0; c < scsi.size(); c++)
				states[r][c] = (pc.getPcChannelMask() & maskBit((ControllerDevice)scsi.elementAt(c))) != 0;
			// activeRow is 1-based: the selected fibre channel in row 0 gives 1.
			if (cd != null && cd.getSlotNum() == pc.getPcIndex())
				activeRow = r + 1;
		}
		// The last argument tells the dialog whether the gateway is of router type.
		dlg_ChannelAccess dlg = new dlg_ChannelAccess(this, true, states, true, activeRow, exists,
			currentAgentData().getNodeType() == NodeData.ROUTER);
		if (dlg.changeAccess)
			setChannelMasks(agentIP, fc, scsi, dlg.newStates);
	}

	/**
	 * the zoning matrix: rows are the fibre channels (SAN connections),
	 * columns the SCSI and SSA channels; the dialog's indices are 0-9 SCSI,
	 * 10-15 fibre, 16-18 SSA.
	 */
	void miChannelZoning_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector fc;
		Vector cols;
		Vector ssa;
		try
		{
			fc = controllers(nsm.managerGetFibreChannel(cuiToken, agentIP));
			cols = controllers(nsm.managerGetScsi(cuiToken, agentIP));
			ssa = controllers(nsm.managerGetSsa(cuiToken, agentIP));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the channels of '" + agentIP + "'.", e);
			return;
		}
		// Capped to the dialog's slots: 10 SCSI, 6 fibre and 3 SSA.
		if (cols.size() > 10)
			cols.setSize(10);
		if (fc.size() > 6)
			fc.setSize(6);
		if (ssa.size() > 3)
			ssa.setSize(3);
		// Flags over the dialog's 19 indices mark which rows and columns exist.
		boolean[] rows = new boolean[19];
		boolean[] columns = new boolean[19];
		for (int i = 0; i < cols.size(); i++)
			columns[i] = true;
		for (int i = 0; i < fc.size(); i++)
			rows[10 + i] = true;
		for (int i = 0; i < ssa.size(); i++)
		{
			columns[16 + i] = true;
			// SSA controllers are appended after the SCSI ones, so cols and the checked matrix use
			// compact indices: with 2 SCSI and 1 SSA channel cols has three entries, while columns
			// 0, 1 and 16 are set.
			cols.addElement(ssa.elementAt(i));
		}
		boolean[][] checked = new boolean[fc.size()][cols.size()];
		for (int r = 0; r < fc.size(); r++)
			for (int c = 0; c < cols.size(); c++)
				checked[r][c] = (((ControllerDevice)fc.elementAt(r)).getPcChannelMask() &
					maskBit((ControllerDevice)cols.elementAt(c))) != 0;
		dlg_ChannelZoning dlg = new dlg_ChannelZoning(this, true, rows, columns, checked, true);
		if (dlg.changeAccess)
			setChannelMasks(agentIP, fc, cols, dlg.newStates);
	}

	/** the device map (LUN of each device) of the current gateway */
	void miDeviceMap_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector map;
		try
		{
			map = nsm.managerGetDeviceMap(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the device map of '" + agentIP + "'.", e);
			return;
		}
		if (map == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the device map of '" + agentIP + "'.", null, false);
			return;
		}
		// Tells the dialog which channel kinds the gateway has.
		boolean[] allowed = { hasChannel(NodeData.SCSI_CHANNEL), hasChannel(NodeData.FIBRE_CHANNEL),
			hasChannel(NodeData.SSA_CHANNEL) };
		dlg_DeviceMap dlg = new dlg_DeviceMap(this, true, map, currentAgentData().getCmdControlLUN(),
			true, allowed);
		if (!dlg.yes)
			return;
		try
		{
			if (!applied("Unable to set the device map of '" + agentIP + "'.",
					nsm.managerSetDeviceMap(cuiToken, agentIP, dlg.newMap)))
				return;
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the device map of '" + agentIP + "'.", e);
			return;
		}
		// The dialog decides whether the applied map is followed by a restart or just by a
		// refresh.
		if (dlg.doReboot)
			miRestartAgent_func(agentIP);
		else
			miRefresh_func(currentAgent);
	}

	//=====================================================================
	// Host access (VPS), the virtual private map, SRS devices, and SCSIcom
	// over the gateway's SCSI command socket
	//=====================================================================

	/** dlg_ITLAccess adds a host; the gateway keeps its WWN without the ':' */
	boolean setNewHost(String agentIP, PathlightHost host)
	{
		// The WWN is rewritten on the passed host object itself before it is sent.
		host.setHostWwName(gatewayWWN(host.getHostWwName()));
		try
		{
			// False on a negative code or a remote failure, without a message.
			return nsm.managerNewHost(cuiToken, agentIP, host) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	/** the host changes take effect */
	boolean commitVPSchanges(String agentIP)
	{
		try
		{
			return nsm.managerCommitHostChanges(cuiToken, agentIP) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	/** a host's WWN as dlg_ITLAccess shows it, "xxxxxxxx:xxxxxxxx" */
	static String vpsWWN(String wwn)
	{
		// "0123456789ABCDEF" becomes "01234567:89ABCDEF"; null and other lengths pass unchanged.
		if (wwn != null && wwn.length() == 16)
			return wwn.substring(0, 8) + ":" + wwn.substring(8);
		return wwn;
	}

	/** a WWN as the gateway keeps it, without the ':' */
	static String gatewayWWN(String wwn)
	{
		// The inverse of vpsWWN: only a 17-character value with ':' at index 8 loses it.
		if (wwn != null && wwn.length() == 17 && wwn.charAt(8) == ':')
			return wwn.substring(0, 8) + wwn.substring(9);
		return wwn;
	}

	/** the host's access to each LUN (0 none, 1 read/write) */
	boolean setVPSAccess(String agentIP, int hostIndex, byte[] access)
	{
		try
		{
			return nsm.managerSetHostItlData(cuiToken, agentIP, hostIndex, access) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	/**
	 * Like the other host setters here: true for a non-negative server code, false for a negative
	 * one or a remote failure, with no message.
	 */
	boolean setVPShostName(String agentIP, int hostIndex, String name)
	{
		try
		{
			return nsm.managerSetHostName(cuiToken, agentIP, hostIndex, name) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	boolean setVPShostWWID(String agentIP, int hostIndex, String wwid)
	{
		try
		{
			// The WWID goes through gatewayWWN, as in setNewHost.
			return nsm.managerSetHostWwName(cuiToken, agentIP, hostIndex, gatewayWWN(wwid)) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	boolean setVPShostPortID(String agentIP, int hostIndex, String portId)
	{
		try
		{
			return nsm.managerSetHostPortId(cuiToken, agentIP, hostIndex, portId) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	boolean setVPShostOStype(String agentIP, int hostIndex, String osType)
	{
		try
		{
			return nsm.managerSetHostType(cuiToken, agentIP, hostIndex, osType) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	boolean takeHostOffLine(String agentIP, int hostIndex)
	{
		try
		{
			return nsm.managerMoveHostOffline(cuiToken, agentIP, hostIndex) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	/** removes the host; dlg_ITLAccess commits it next */
	boolean deleteHost(String agentIP, int hostIndex)
	{
		try
		{
			return nsm.managerRemoveHost(cuiToken, agentIP, hostIndex) >= 0;
		}
		catch (RemoteException e)
		{
			return false;
		}
	}

	//=====================================================================
	// SRS (DisplayData)
	//=====================================================================

	/** the sync point of a member of an SRS device of the current gateway */
	long getSRSSyncPoint(int devId, int memId)
	{
		String agentIP = currentAgentIP();
		// 0 stands both for no current gateway and for a failed read.
		if (agentIP == null)
			return 0;
		try
		{
			return nsm.managerGetSrsSyncPoint(cuiToken, agentIP, devId, memId);
		}
		catch (RemoteException e)
		{
			return 0;
		}
	}

	/** the state of a member (3 synchronizing) */
	int getSRSMemberState(int devId, int memId)
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return 0;
		try
		{
			return nsm.managerGetSrsMemberState(cuiToken, agentIP, devId, memId);
		}
		catch (RemoteException e)
		{
			return 0;
		}
	}

	/**
	 * a member's synchronization has ended; the SRS nodes of the current
	 * gateway take the SRS data the server has now, and the data panel shows
	 * the selected node again unless it is still synchronizing (showing it
	 * would start its progress again).
	 */
	void updateSRSDataForDisplayPanel()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector devices;
		try
		{
			devices = nsm.managerGetSrsDeviceList(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			return;
		}
		if (devices == null)
			return;
		boolean syncing = false;
		// currentAgent is not null here, because currentAgentIP returned an address.
		for (int i = 0; i < currentAgent.getChildCount(); i++)
		{
			DefaultMutableTreeNode cn = (DefaultMutableTreeNode)currentAgent.getChildAt(i);
			if (((NodeData)cn.getUserObject()).getNodeType() != NodeData.SRS_CHANNEL)
				continue;
			((NodeData)cn.getUserObject()).setAllSRSDevices(devices);
			for (int j = 0; j < cn.getChildCount(); j++)
			{
				DefaultMutableTreeNode dn = (DefaultMutableTreeNode)cn.getChildAt(j);
				NodeData dd = (NodeData)dn.getUserObject();
				dd.setAllSRSDevices(devices);
				for (int k = 0; k < devices.size(); k++)
				{
					SRS_DeviceElement de = (SRS_DeviceElement)devices.elementAt(k);
					// SRS devices are matched by device id and members by member id; server
					// entries without a node are ignored.
					if (de.getDeDeviceID() != dd.getSRSDevID())
						continue;
					dd.setSRSDevState(de.getDeState());
					dd.setSRSDevNumBlks(de.getDeNumBlocks());
					for (int m = 0; m < dn.getChildCount() && de.getDeMembers() != null; m++)
					{
						NodeData md = (NodeData)((DefaultMutableTreeNode)dn.getChildAt(m)).getUserObject();
						for (int n = 0; n < de.getDeMembers().size(); n++)
						{
							SRS_MemberElement me = (SRS_MemberElement)de.getDeMembers().elementAt(n);
							if (me.getMeMemberID() != md.getSRSMemID())
								continue;
							md.setSRSMemClass(me.getMeClass());
							md.setSRSMemState(me.getMeState());
							md.setSRSMemRead(me.getMeReadMode());
							md.setSRSMemWrite(me.getMeWriteMode());
							md.setSRSMemSyncPoint(me.getMeSyncPoint());
							// State 3 on the selected device or a selected member marks the view
							// as still synchronizing.
							if (me.getMeState() == 3 && (dn == currentNode || dn.getChildAt(m) == currentNode))
								syncing = true;
						}
					}
				}
			}
		}
		NodeData nd = currentNodeData();
		if (nd != null && nd.getIsSRSNode() && !syncing)
			displayData.setCurrentTreeNode(currentNode);
	}

	/** creates an SRS device with its members on the current gateway (dlg_NewSRS) */
	void miNewSRS_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		// srsDevices shows its own message when it returns null.
		Vector srs = srsDevices(agentIP);
		if (srs == null)
			return;
		dlg_NewSRS dlg = new dlg_NewSRS(this, true, srsDeviceList(srs));
		// The lock is taken only after the dialog, so a cancelled dialog leaves nothing to unlock.
		if (!dlg.created || !lockSRS(agentIP))
			return;
		int rc;
		try
		{
			// the server gives the new device's id
			int devId = rc = nsm.managerSrsCreate(cuiToken, agentIP, dlg.srsDevice);
			// Members are added one by one while codes stay non-negative; a negative device id
			// skips them all.
			for (int i = 0; rc >= 0 && i < dlg.memberDevices.size(); i++)
				rc = nsm.managerSrsMemberAdd(cuiToken, agentIP, devId,
					(SRS_MemberElement)dlg.memberDevices.elementAt(i));
		}
		catch (RemoteException e)
		{
			// A remote failure unlocks here, since endSRSChange is not reached.
			unlockSRS(agentIP);
			showFailure("Unable to create the SAN replication device.", e);
			return;
		}
		// rc is the last code: the create's failure, the first member's failure, or success.
		endSRSChange(agentIP, "Unable to create the SAN replication device.", rc);
	}

	/**
	 * edits the selected SRS device (dlg_SRS): each member's action,
	 * its read and write modes, and the members added.
	 */
	void miEditSRS_func()
	{
		String agentIP = currentAgentIP();
		// currentSRSDevice shows its own message and gives -1 when no SRS node is selected.
		int devId = currentSRSDevice();
		if (agentIP == null || devId < 0)
			return;
		Vector srs = srsDevices(agentIP);
		if (srs == null)
			return;
		SRS_DeviceElement dev;
		try
		{
			dev = nsm.managerGetSRSDevice(cuiToken, agentIP, devId);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read SAN replication device " + devId + ".", e);
			return;
		}
		if (dev == null)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read SAN replication device " + devId + ".", null, false);
			return;
		}
		// A device without members gets an empty list, so old.size() is 0 and every member from
		// the dialog counts as new.
		if (dev.getDeMembers() == null)
			dev.setDeMembers(new Vector());
		// The members before editing; dialog members are compared with them by position.
		Vector old = dev.getDeMembers();
		dlg_SRS dlg = new dlg_SRS(this, true, srsDeviceList(srs), dev);
		if (!dlg.isOK || !lockSRS(agentIP))
			return;
		// Starts at OK so the loops below run.
		int rc = CuiConstant.OK;
		try
		{
			// a new primary first, then each member's change and action, then the new members
			for (int i = 0; rc >= 0 && i < dlg.srsMembers.size(); i++)
			{
				// First pass: action 4 on an existing member makes it primary before any other
				// change.
				SRS_MemberElement me = (SRS_MemberElement)dlg.srsMembers.elementAt(i);
				if (i < old.size() && me.getMeAction() == 4)
					rc = nsm.managerSrsPrimarySet(cuiToken, agentIP, devId, me.getMeMemberID());
			}
			// Second pass in list order: positions past the old list are new members and are only
			// added.
			for (int i = 0; rc >= 0 && i < dlg.srsMembers.size(); i++)
			{
				SRS_MemberElement me = (SRS_MemberElement)dlg.srsMembers.elementAt(i);
				int memId = me.getMeMemberID();
				if (i >= old.size())
				{
					rc = nsm.managerSrsMemberAdd(cuiToken, agentIP, devId, me);
					continue;
				}
				SRS_MemberElement was = (SRS_MemberElement)old.elementAt(i);
				// Modes are sent only when they changed and the member is not being removed
				// (action 3).
				if (me.getMeAction() != 3 && (me.getMeReadMode() != was.getMeReadMode() ||
						me.getMeWriteMode() != was.getMeWriteMode()))
					rc = nsm.managerSrsMemberChange(cuiToken, agentIP, devId, me);
				if (rc < 0)
					break;
				// Then the action: 1 suspends, 2 resumes, 3 removes, 5 and 6 synchronize with the
				// action as the kind of sync; 0 and 4 do nothing here.
				switch (me.getMeAction())
				{
				case 1:
					rc = nsm.managerSrsMemberSuspend(cuiToken, agentIP, devId, memId);
					break;
				case 2:
					rc = nsm.managerSrsMemberResume(cuiToken, agentIP, devId, memId);
					break;
				case 3:
					rc = nsm.managerSrsMemberRemove(cuiToken, agentIP, devId, memId);
					break;
				case 5:		// full
				case 6:		// quick, from the sync point
					rc = nsm.managerSrsMemberSynchronize(cuiToken, agentIP, devId, memId, me.getMeAction());
					break;
				}
			}
		}
		catch (RemoteException e)
		{
			unlockSRS(agentIP);
			showFailure("Unable to change SAN replication device " + devId + ".", e);
			return;
		}
		endSRSChange(agentIP, "Unable to change SAN replication device " + devId + ".", rc);
	}

	/** removes the selected SRS device */
	void miRemoveSRS_func()
	{
		String agentIP = currentAgentIP();
		int devId = currentSRSDevice();
		if (agentIP == null || devId < 0)
			return;
		dlg_AttentionUser ask = new dlg_AttentionUser(this, true, "Attention!",
			"Do you want to remove SAN replication device " + devId + "?", null, true);
		if (!ask.yes || !lockSRS(agentIP))
			return;
		int rc;
		try
		{
			rc = nsm.managerSrsRemove(cuiToken, agentIP, devId);
		}
		catch (RemoteException e)
		{
			unlockSRS(agentIP);
			showFailure("Unable to remove SAN replication device " + devId + ".", e);
			return;
		}
		endSRSChange(agentIP, "Unable to remove SAN replication device " + devId + ".", rc);
	}

	/** the device id of the selected SRS device (or of the device of the selected member), or -1 */
	int currentSRSDevice()
	{
		NodeData nd = currentNodeData();
		// The user is told here, so callers just return on -1.
		if (nd != null && (nd.getNodeType() == NodeData.SRS_DEVICE || nd.getNodeType() == NodeData.SRS_MEMBER))
			return nd.getSRSDevID();
		new dlg_AttentionUser(this, true, "Attention!",
			"Please select a SAN replication device.", null, false);
		return -1;
	}

	/** the SRS devices of the gateway (SRS_DeviceElement), or null (the user was told) */
	Vector srsDevices(String agentIP)
	{
		Vector srs = null;
		try
		{
			srs = nsm.managerGetSrsDeviceList(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the SAN replication devices of '" + agentIP + "'.", e);
			return null;
		}
		if (srs == null)
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the SAN replication devices of '" + agentIP + "'.", null, false);
		return srs;
	}

	/**
	 * The SRS changes of a gateway are made under its SRS lock.
	 * @return true when this user holds the lock
	 */
	boolean lockSRS(String agentIP)
	{
		int rc;
		try
		{
			rc = nsm.managerLockSRS(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to change the SAN replication devices.", e);
			return false;
		}
		// Only full access means this user holds the lock; any other non-negative code means
		// another user does.
		if (rc == CuiConstant.RESOURCE_PERMISSION_FULL_ACCESS)
			return true;
		if (rc < 0)
			showFailure("Unable to change the SAN replication devices.", rc);
		else
			new dlg_AttentionUser(this, true, "Attention!",
				"Another user is changing the SAN replication devices of '" + agentIP + "'.",
				"Please try again later.", false);
		return false;
	}

	void unlockSRS(String agentIP)
	{
		try
		{
			// A failed unlock is ignored.
			nsm.managerUnlockSRS(cuiToken, agentIP);
		}
		catch (RemoteException e) {}
	}

	/** after an SRS change: unlocks, tells the user when it failed, refreshes the gateway */
	void endSRSChange(String agentIP, String what, int rc)
	{
		// Unlocked first, so the lock is released before any message dialog opens.
		unlockSRS(agentIP);
		applied(what, rc);
		// Refreshes after success and failure alike.
		miRefresh_func(currentAgent);
	}

	/** the LUNs that are members of an SRS device */
	static boolean[] srsMemberLuns(Vector srsDevices)
	{
		// One flag per LUN from 0 to 255; member LUNs outside that range are ignored.
		boolean[] member = new boolean[256];
		for (int i = 0; srsDevices != null && i < srsDevices.size(); i++)
		{
			Vector members = ((SRS_DeviceElement)srsDevices.elementAt(i)).getDeMembers();
			for (int j = 0; members != null && j < members.size(); j++)
			{
				int lun = ((SRS_MemberElement)members.elementAt(j)).getMeAssignedLun();
				if (lun >= 0 && lun < member.length)
					member[lun] = true;
			}
		}
		return member;
	}

	/**
	 * the devices of the current gateway as dlg_NewSRS and dlg_SRS
	 * list them: port type, port, id, LUN, assigned LUN, product, vendor,
	 * block size, capacity, and "true" when the device is a member already.
	 */
	Vector srsDeviceList(Vector srsDevices)
	{
		boolean[] member = srsMemberLuns(srsDevices);
		Vector list = new Vector();
		Vector nodes = deviceNodes();
		for (int i = 0; i < nodes.size(); i++)
		{
			NodeData dd = (NodeData)((DefaultMutableTreeNode)nodes.elementAt(i)).getUserObject();
			NodeData cd = (NodeData)dd.getChannelNode().getUserObject();
			// A device at assigned LUN 5 that is already an SRS member gets "true" as its last
			// string.
			int lun = (int)dd.getDevAssignLUN();
			list.addElement(new String[] { portType(cd.getNodeType()), String.valueOf(cd.getSlotNum()),
				dd.getsDevID(), dd.getsDevLUN(), String.valueOf(lun), dd.getsDevProduct(),
				dd.getsDevVendor(), String.valueOf(dd.getDevBlockSize()), String.valueOf(dd.getDevCapacity()),
				String.valueOf(lun >= 0 && lun < member.length && member[lun]) });
		}
		return list;
	}

	/** the device nodes on the SCSI, fibre and SSA channels of the current gateway */
	Vector deviceNodes()
	{
		Vector nodes = new Vector();
		for (int i = 0; currentAgent != null && i < currentAgent.getChildCount(); i++)
		{
			DefaultMutableTreeNode cn = (DefaultMutableTreeNode)currentAgent.getChildAt(i);
			// portType is null for the SRS channel, so its nodes are skipped.
			if (portType(((NodeData)cn.getUserObject()).getNodeType()) == null)
				continue;
			for (int j = 0; j < cn.getChildCount(); j++)
				nodes.addElement(cn.getChildAt(j));
		}
		return nodes;
	}

	/** a channel's port type as AssignedLunData and the SRS dialogs name it */
	static String portType(int channelType)
	{
		if (channelType == NodeData.SCSI_CHANNEL)
			return "SCSI";
		if (channelType == NodeData.FIBRE_CHANNEL)
			return "Fibre";
		if (channelType == NodeData.SSA_CHANNEL)
			return "SSA";
		return null;
	}

	/** the hosts of the current gateway and their access to each LUN (dlg_ITLAccess) */
	void miHostAccess_func()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		boolean enabled;
		Vector hosts = null;
		try
		{
			// Hosts are read only when the feature is enabled.
			enabled = nsm.managerGetItlEnabled(cuiToken, agentIP);
			if (enabled)
				hosts = nsm.managerGetHosts(cuiToken, agentIP);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the hosts of '" + agentIP + "'.", e);
			return;
		}
		// A disabled feature and a failed read get different messages.
		if (!enabled || hosts == null)
		{
			new dlg_AttentionUser(this, true, "Attention!", enabled ?
				"Unable to read the hosts of '" + agentIP + "'." :
				cust_VPSLongName + " is not enabled on " + curAgentName + " '" + agentIP + "'.", null, false);
			return;
		}
		int n = hosts.size();
		Vector hostData = new Vector();
		Vector hostAccess = new Vector();
		boolean[] onLine = new boolean[n];
		int[] indices = new int[n];
		for (int i = 0; i < n; i++)
		{
			// Four entries per host in hostData: host i fills positions 4i to 4i+3 with its WWN
			// (with colon), name, type and port ID.
			PathlightHost h = (PathlightHost)hosts.elementAt(i);
			hostData.addElement(vpsWWN(h.getHostWwName()));
			hostData.addElement(h.getHostName());
			hostData.addElement(h.getHostType());
			hostData.addElement(h.getHostPortId());
			hostAccess.addElement(h.getHostItlData());
			// Row status 1 counts as on line.
			onLine[i] = h.getHostRowStatus() == 1;
			indices[i] = h.getHostIndex();
		}
		NodeData nd = currentAgentData();
		new dlg_ITLAccess(this, true, agentIP, true, n, hostData, hostAccess, onLine, indices,
			nd.getVPSactive(), nd.getCmdControlLUN());
	}

	/**
	 * the virtual private map of the selected SCSI channel: which
	 * assigned LUN its hosts see at each target id and LUN (dlg_VPM, or the
	 * older dlg_AssignLUNs).
	 */
	void miVPM_func(boolean older)
	{
		String agentIP = currentAgentIP();
		NodeData cd = currentChannelData();
		if (agentIP == null)
			return;
		if (cd == null || cd.getNodeType() != NodeData.SCSI_CHANNEL)
		{
			new dlg_AttentionUser(this, true, "Attention!", "Please select a SCSI channel.", null, false);
			return;
		}
		int ch = cd.getSlotNum();
		String what = "Unable to read the virtual private map of '" + agentIP + "'.";
		int vpm;
		Vector orig = null;
		Vector srs = null;
		try
		{
			vpm = nsm.managerGetVpmEnabled(cuiToken, agentIP);
			// The host map and SRS list are read only for values above FEATURE_UNSUPPORTED; a
			// negative value is a failure code.
			if (vpm > CuiConstant.FEATURE_UNSUPPORTED)
			{
				orig = nsm.managerGetScsiHostMap(cuiToken, agentIP, ch);
				srs = nsm.managerGetSrsDeviceList(cuiToken, agentIP);
			}
		}
		catch (RemoteException e)
		{
			showFailure(what, e);
			return;
		}
		if (vpm < 0 || vpm == CuiConstant.FEATURE_UNSUPPORTED || orig == null)
		{
			if (vpm < 0)
				showFailure(what, vpm);
			else
				new dlg_AttentionUser(this, true, "Attention!", what, vpm == CuiConstant.FEATURE_UNSUPPORTED ?
					"The gateway does not support the virtual private map." : null, false);
			return;
		}
		AssignedLunData ald = assignedLunData(srs);
		Vector map;
		// Both dialogs return finalAssignments; the newer one also gets the SRS member LUNs.
		if (older)
		{
			dlg_AssignLUNs dlg = new dlg_AssignLUNs(this, true, ch, ald, orig, true);
			if (!dlg.yes)
				return;
			map = dlg.finalAssignments;
		}
		else
		{
			dlg_VPM dlg = new dlg_VPM(this, true, ch, ald, orig, true, srsMemberLuns(srs));
			if (!dlg.yes)
				return;
			map = dlg.finalAssignments;
		}
		try
		{
			// No refresh follows, since the map is not part of the tree.
			applied("Unable to set the virtual private map of '" + agentIP + "'.",
				nsm.managerSetScsiHostMap(cuiToken, agentIP, ch, map));
		}
		catch (RemoteException e)
		{
			showFailure("Unable to set the virtual private map of '" + agentIP + "'.", e);
		}
	}

	/**
	 * Indexed by an SRS device's state from 0 to 2; other states show "Unknown".
	 */
	static final String[] SRS_DEVICE_STATES = { "Error", "Initialized", "On Line" };

	/** what each assigned LUN of the current gateway is: the devices of its channels, its SRS devices */
	AssignedLunData assignedLunData(Vector srsDevices)
	{
		AssignedLunData ald = new AssignedLunData(currentAgentData().getCmdControlLUN());
		Vector nodes = deviceNodes();
		for (int i = 0; i < nodes.size(); i++)
		{
			NodeData dd = (NodeData)((DefaultMutableTreeNode)nodes.elementAt(i)).getUserObject();
			NodeData cd = (NodeData)dd.getChannelNode().getUserObject();
			int lun = (int)dd.getDevAssignLUN();
			// Devices with an assigned LUN outside 0 to 255 are left out; the UID is passed for
			// two of the fields.
			if (lun >= 0 && lun < 256)
				ald.addData(lun, cd.getSlotNum(), portType(cd.getNodeType()), dd.getsDevUID(), dd.getsDevUID(),
					(int)dd.getDevID(), (int)dd.getDevLUN(), dd.getsDevProduct(), dd.getsDevVendor(),
					dd.getsDevSerial(), null);
		}
		for (int i = 0; srsDevices != null && i < srsDevices.size(); i++)
		{
			SRS_DeviceElement de = (SRS_DeviceElement)srsDevices.elementAt(i);
			int state = de.getDeState();
			// SRS devices are added with channel 0, port type "SRS", empty device fields and a
			// description: device 4 in state 2 reads "SRS Device 4  State: On Line".
			if (de.getDeAssignedLun() >= 0 && de.getDeAssignedLun() < 256)
				ald.addData(de.getDeAssignedLun(), 0, "SRS", "", "", 0, 0, "", "", "",
					"SRS Device " + de.getDeDeviceID() + "  State: " +
					(state >= 0 && state < SRS_DEVICE_STATES.length ? SRS_DEVICE_STATES[state] : "Unknown"));
		}
		return ald;
	}

	/**
	 * the cache parameters of the selected device, read and set over the
	 * gateway's SCSI command socket (SCSIcom) at the device's assigned LUN.
	 */
	void miDeviceParams_func()
	{
		String agentIP = currentAgentIP();
		NodeData nd = currentNodeData();
		if (agentIP == null)
			return;
		// Only the physical device types between DEVICES and SRS_DEVICE qualify; gateways,
		// channels, SRS devices and members are refused.
		if (nd == null || nd.getNodeType() <= NodeData.DEVICES || nd.getNodeType() >= NodeData.SRS_DEVICE)
		{
			new dlg_AttentionUser(this, true, "Attention!", "Please select a device.", null, false);
			return;
		}
		// The device is addressed on the gateway by its assigned LUN.
		int lun = (int)nd.getDevAssignLUN();
		SCSIcom sc = new SCSIcom();
		// Connect, read, disconnect: the read's code is kept and the disconnect's is ignored.
		int rc = sc.sendSCSIcmd(SCSIcom.CONNECT, 0, agentIP, null, 0, null);
		if (rc == SCSIcom.OK)
		{
			rc = sc.sendSCSIcmd(SCSIcom.GET_CACHING_PARAMS, lun, null, null, 0, null);
			sc.sendSCSIcmd(SCSIcom.DISCONNECT, 0, null, null, 0, null);
		}
		if (rc != SCSIcom.OK)
		{
			scsiFailure("Unable to read the parameters of device " + nd.getDescription() + ".", rc);
			return;
		}
		// curCacheParameters was filled by the read above.
		dlg_DeviceParams dlg = new dlg_DeviceParams(this, true, sc.curCacheParameters);
		if (!dlg.changeData)
			return;
		// SET_CACHING_PARAMS reads the page again and sets what changeflgs name
		CacheParameter cp = new CacheParameter();
		// Each value travels with its change flag; an unchanged field is flagged false.
		cp.wce = dlg.chkbox_wce.isSelected();
		cp.changeflgs[CacheParameter.WCE_FLAG] = dlg.wce_changed;
		cp.rcd = dlg.chkbox_rcd.isSelected();
		cp.changeflgs[CacheParameter.RCD_FLAG] = dlg.rcd_changed;
		if (dlg.cache_segs_changed)
			cp.cachesegs = Integer.parseInt(dlg.txtfld_cache_segs.getText().trim());
		cp.changeflgs[CacheParameter.CACHESEGS_FLAG] = dlg.cache_segs_changed;
		// SET_PAGE_DEFAULTS: bit n resets page n
		int pages = (dlg.set_page00_defaults ? 0x0001 : 0) | (dlg.set_page01_defaults ? 0x0002 : 0) |
			(dlg.set_page02_defaults ? 0x0004 : 0) | (dlg.set_page04_defaults ? 0x0010 : 0) |
			(dlg.set_page07_defaults ? 0x0080 : 0) | (dlg.set_page08_defaults ? 0x0100 : 0) |
			(dlg.set_page0A_defaults ? 0x0400 : 0);
		// A new connection, because the first one was closed after the read.
		rc = sc.sendSCSIcmd(SCSIcom.CONNECT, 0, agentIP, null, 0, null);
		if (rc == SCSIcom.OK)
		{
			// Defaults are reset before the caching page is set; pages 08 and 0A give 0x0100 |
			// 0x0400 = 0x0500.
			if (pages != 0)
				rc = sc.sendSCSIcmd(SCSIcom.SET_PAGE_DEFAULTS, lun, null, null, pages, null);
			// Caching parameters are sent only when a field changed and the defaults step
			// succeeded.
			if (rc == SCSIcom.OK && (dlg.wce_changed || dlg.rcd_changed || dlg.cache_segs_changed))
				rc = sc.sendSCSIcmd(SCSIcom.SET_CACHING_PARAMS, lun, null, cp, 0, null);
			sc.sendSCSIcmd(SCSIcom.DISCONNECT, 0, null, null, 0, null);
		}
		if (rc != SCSIcom.OK)
			scsiFailure("Unable to set the parameters of device " + nd.getDescription() + ".", rc);
	}

	/**
	 * writes a configuration image to the gateway itself (LUN 0) over its
	 * SCSI command socket (SCSIcom SET_GATEWAY_CFG, WRITE BUFFER).
	 * @return SCSIcom.OK, or SCSIcom's code of the failure (the user was told)
	 */
	int writeGatewayConfig(String agentIP, byte[] image)
	{
		String what = "Unable to write the configuration to '" + agentIP + "'.";
		SCSIcom sc = new SCSIcom();
		// An image larger than SCSIcom's transfer buffer is refused before connecting.
		if (image.length > sc.xferBuf.length)
		{
			new dlg_AttentionUser(this, true, "Attention!", what,
				"The configuration is larger than " + sc.xferBuf.length + " bytes.", false);
			return SCSIcom.ERR_DOWNLOADING_FILE;
		}
		int rc = sc.sendSCSIcmd(SCSIcom.CONNECT, 0, agentIP, null, 0, null);
		if (rc == SCSIcom.OK)
		{
			// The image and its length go into SCSIcom's buffer before SET_GATEWAY_CFG sends it.
			System.arraycopy(image, 0, sc.xferBuf, 0, image.length);
			sc.fileLenInXferBuf = image.length;
			rc = sc.sendSCSIcmd(SCSIcom.SET_GATEWAY_CFG, 0, null, null, 0, null);
			sc.sendSCSIcmd(SCSIcom.DISCONNECT, 0, null, null, 0, null);
		}
		if (rc != SCSIcom.OK)
			scsiFailure(what, rc);
		return rc;
	}

	/** tells the user what failed; rc is a SCSIcom code */
	void scsiFailure(String what, int rc)
	{
		// ERR_CONNECTING gets its own text; any other code is shown as its number.
		new dlg_AttentionUser(this, true, "Attention!", what, rc == SCSIcom.ERR_CONNECTING ?
			"The gateway's SCSI command port does not answer." :
			"The gateway returned error " + rc + ".", false);
	}
}
