import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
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
	static int bc_FIBRE_CHNL_FLAGS = 0x29;
	static String cust_VPSLongName = "VPS";
	static String cust_VPSShortName = "VPS";
	static boolean cust_SRSHide = false;
	static boolean dialogBusy = false;

	// the token the server gave us at logon
	static int cuiToken = 0;

	// the server
	RemoteNetSessionManagerIf nsm = null;
	String userName = "";
	String userPassword = "";

	// traps
	Trap trap = null;
	TrapFrame trapFrame = null;
	JLabel trapLabel = new JLabel();
	Icon trap_icon = new ImageIcon("trap.gif");
	boolean isDisplayingWindow = false;
	Vector agentlist = null;

	// the tree of gateways
	DefaultMutableTreeNode root = new DefaultMutableTreeNode("Gateways");
	DefaultTreeModel treeModel = new DefaultTreeModel(root);
	JTree tree = new JTree(treeModel);
	TreeAccess treeAccess = new TreeAccess();
	DefaultMutableTreeNode currentAgent = null;	// agent node of the selection
	DefaultMutableTreeNode currentNode = null;	// selected node (agent, channel, device)
	String curAgentName = "";

	// agents being restarted (RestartTimer)
	Vector restartList = new Vector();

	// menus
	JMenuBar menuBar = new JMenuBar();
	JPopupMenu popup = new JPopupMenu();
	SymAction lSymAction = new SymAction();

	// where the server is (system properties sanmgr.host, sanmgr.rmiFirstPort,
	// sanmgr.rmiLastPort, sanmgr.rmiName)
	static final String PRODUCT_NAME = "SAN Manager";
	static final String CLIENT_VERSION = "1.0";
	static final int CLIENT_VERSION_NUMBER = 100;
	static final long RESTART_WAIT = 300000;	// ms to wait for the restart trap
	static final long LED_PERIOD = 2000;		// ms between two reads of the LEDs
	String host = System.getProperty("sanmgr.host", "127.0.0.1");
	int rmiFirstPort = Integer.getInteger("sanmgr.rmiFirstPort", 1099).intValue();
	int rmiLastPort = Integer.getInteger("sanmgr.rmiLastPort", 1108).intValue();
	String rmiName = System.getProperty("sanmgr.rmiName", "NetSessionManager");
	int serverPort = -1;
	int portsPending = 0;
	String clientName = null;		// our Trap's name in the server's registry

	// the data panel and the front panel
	DisplayData displayData = null;
	DisplayFrontPanel frontPanel = null;
	byte[] agentLEDs = null;		// LEDs of the current gateway, last read
	Thread ledThread = null;
	Vector deadAgents = new Vector();	// agents whose heartbeat failed

	public Sanmgr()
	{
		setTitle(PRODUCT_NAME);
		setSize(900, 650);
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	}

	public static void main(String[] args)
	{
		Sanmgr sanmgr = new Sanmgr();
		if (!sanmgr.start())
			System.exit(1);
	}

	/**
	 * Finds the server, logs on and shows the main window.
	 * @return false when no server was found or the user gave up the logon
	 */
	boolean start()
	{
		if (System.getProperty("java.rmi.server.hostname") == null)
			System.setProperty("java.rmi.server.hostname", host);
		try
		{
			RMISocketFactory.setSocketFactory(new LocalSocketFactory(host));
		}
		catch (IOException e) {}	// already set

		if (!findServer())
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"No server found on " + host + ", ports " + rmiFirstPort + " - " + rmiLastPort + ".",
				null, false);
			return false;
		}
		if (!logon())
			return false;
		showWindow();
		return true;
	}

	/** the client's own RMI sockets listen on the client's host address only */
	static class LocalSocketFactory extends RMISocketFactory
	{
		String host;

		LocalSocketFactory(String host)
		{
			this.host = host;
		}

		public ServerSocket createServerSocket(int port) throws IOException
		{
			return new ServerSocket(port, 0, InetAddress.getByName(host));
		}

		public Socket createSocket(String h, int port) throws IOException
		{
			return new Socket(h, port);
		}
	}

	//=====================================================================
	// Job J2: logon. The client's Trap is exported and bound into the
	// server's registry; its URL goes to the server as the host address.
	//=====================================================================

	boolean logon()
	{
		try
		{
			trap = new Trap(this);
			Registry registry = LocateRegistry.getRegistry(host, serverPort);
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

		while (true)
		{
			dlg_Logon dlg = new dlg_Logon(this, true, PRODUCT_NAME + " Logon");
			if (!dlg.textentered)
			{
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
			if (rc > 0)
			{
				cuiToken = rc;
				userName = name;
				userPassword = pw;
				return true;
			}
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
			if (clientName != null)
				LocateRegistry.getRegistry(host, serverPort).unbind(clientName);
		}
		catch (Exception e) {}
		try
		{
			UnicastRemoteObject.unexportObject(trap, true);
		}
		catch (Exception e) {}
		clientName = null;
	}

	//=====================================================================
	// The main window
	//=====================================================================

	void showWindow()
	{
		buildMenus();

		tree.setRootVisible(false);
		tree.setShowsRootHandles(true);
		tree.setCellRenderer(new AgentRenderer());
		tree.addMouseListener(new SanmgrClosure2(this));
		tree.addTreeSelectionListener(new TreeSelectionListener()
		{
			public void valueChanged(TreeSelectionEvent e)
			{
				treeSelected(e.getPath());
			}
		});

		displayData = new DisplayData("Gateway", "Router", this);
		displayData.customizeDataPanel(false);
		displayData.setFrontPanel(true);
		Image[] buckhorn = new Image[16];
		Toolkit tk = Toolkit.getDefaultToolkit();
		for (int i = 4; i < 16; i++)
			buckhorn[i] = tk.getImage("buckhorn" + i + ".gif");
		frontPanel = new DisplayFrontPanel(tk.getImage("gateway.gif"),
			tk.getImage("router.gif"), buckhorn, DisplayFrontPanel.PATHLIGHT_AGENT);
		frontPanel.setPreferredSize(new Dimension(790, 190));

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
		isDisplayingWindow = true;
		trap.serviceTraps();

		try
		{
			nsm.managerRegisterClientVersion(cuiToken, CLIENT_VERSION_NUMBER);
		}
		catch (RemoteException e) {}

		ledThread = new Thread()
		{
			public void run()
			{
				pollLEDs();
			}
		};
		ledThread.setDaemon(true);
		ledThread.start();
	}

	/** agent nodes of gateways that are down or restarting are shown greyed */
	class AgentRenderer extends DefaultTreeCellRenderer
	{
		public Component getTreeCellRendererComponent(JTree t, Object value,
			boolean sel, boolean expanded, boolean leaf, int row, boolean focus)
		{
			super.getTreeCellRendererComponent(t, value, sel, expanded, leaf, row, focus);
			Object o = ((DefaultMutableTreeNode)value).getUserObject();
			if (o instanceof NodeData && ((NodeData)o).getNodeType() < NodeData.END_OF_AGENTS)
			{
				NodeData nd = (NodeData)o;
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
		if (!(node.getUserObject() instanceof NodeData))
			return;
		currentNode = node;
		currentAgent = (path.getPathCount() > 1) ?
			(DefaultMutableTreeNode)path.getPathComponent(1) : node;
		NodeData nd = currentAgentData();
		curAgentName = nd.getProductType();
		agentLEDs = null;
		frontPanel.setSelectedAgent(currentAgent);
		frontPanel.repaint();
		displayData.setCurrentTreeNode(node);
	}

	/** reads the LEDs of the current gateway every LED_PERIOD ms (J36) */
	void pollLEDs()
	{
		while (isDisplayingWindow)
		{
			String ip = currentAgentIP();
			if (ip != null)
			{
				byte[] leds = null;
				try
				{
					leds = nsm.managerGetLEDs(cuiToken, ip);
				}
				catch (RemoteException e) {}
				if (leds != null && leds.length >= 18 && ip.equals(currentAgentIP()))
				{
					final byte[] lights = new byte[Math.max(20, leds.length)];
					System.arraycopy(leds, 0, lights, 0, leds.length);
					SwingUtilities.invokeLater(new Runnable()
					{
						public void run()
						{
							agentLEDs = lights;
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
				return;
			}
		}
	}

	//=====================================================================
	// Menus. Each menu is built in one method; an item is added with
	// addMenuItem(menu, label) and its action is dispatched by its label
	// in SymAction.actionPerformed.
	//=====================================================================

	JMenuItem addMenuItem(JMenu menu, String label)
	{
		JMenuItem mi = new JMenuItem(label);
		mi.addActionListener(lSymAction);
		menu.add(mi);
		return mi;
	}

	JMenuItem addMenuItem(JPopupMenu menu, String label)
	{
		JMenuItem mi = new JMenuItem(label);
		mi.addActionListener(lSymAction);
		menu.add(mi);
		return mi;
	}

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
		return menu;
	}

	JMenu buildChannelMenu()
	{
		JMenu menu = new JMenu("Channel");
		return menu;
	}

	JMenu buildDeviceMenu()
	{
		JMenu menu = new JMenu("Device");
		return menu;
	}

	JMenu buildAdminMenu()
	{
		JMenu menu = new JMenu("Admin");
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
		addMenuItem(popup, "Refresh");
		addMenuItem(popup, "Disconnect");
		addMenuItem(popup, "Restart");
		addMenuItem(popup, "Event Log...");
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			String cmd = event.getActionCommand();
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
		NodeData nd = currentAgentData();
		return (nd == null) ? null : nd.getAgentIP();
	}

	/** NodeData of the current gateway, or null */
	NodeData currentAgentData()
	{
		if (currentAgent == null)
			return null;
		return (NodeData)currentAgent.getUserObject();
	}

	/** NodeData of the selected node (gateway, channel or device), or null */
	NodeData currentNodeData()
	{
		if (currentNode == null || !(currentNode.getUserObject() instanceof NodeData))
			return null;
		return (NodeData)currentNode.getUserObject();
	}

	/** NodeData of the selected channel (or of the channel of the selected device), or null */
	NodeData currentChannelData()
	{
		return null;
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
		if (rc < 0 && -rc < CuiConstant.errorText.length)
			reason = CuiConstant.errorText[-rc];
		new dlg_AttentionUser(this, true, "Attention!", what, reason, false);
	}

	/** tells the user that the server could not be reached */
	void showFailure(String what, Exception e)
	{
		new dlg_AttentionUser(this, true, "Attention!", what,
			"The server is not responding.", false);
	}

	//=====================================================================
	// Tree
	//=====================================================================

	void showPopup(MouseEvent event)
	{
		if (!event.isPopupTrigger())
			return;
		TreePath path = tree.getPathForLocation(event.getX(), event.getY());
		if (path == null)
			return;
		tree.setSelectionPath(path);
		popup.show(tree, event.getX(), event.getY());
	}

	/**
	 * All reads and changes of the tree go through accessTheTree, which runs
	 * them one at a time on the event thread.
	 */
	class TreeAccess
	{
		static final int FIND_AGENT = 1;	// ip -> agent node, or null
		static final int ADD_NODE = 2;		// nd under node (root if null) -> new node
		static final int REMOVE_NODE = 3;	// node
		static final int SELECT_NODE = 4;	// node
		static final int NODE_CHANGED = 5;	// node: its subtree was rebuilt

		DefaultMutableTreeNode accessTheTree(final int op, final NodeData nd,
			final DefaultMutableTreeNode node, final String ip, final boolean expand)
		{
			if (SwingUtilities.isEventDispatchThread())
				return access(op, nd, node, ip, expand);
			final DefaultMutableTreeNode[] result = new DefaultMutableTreeNode[1];
			try
			{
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
				for (int i = 0; i < root.getChildCount(); i++)
				{
					DefaultMutableTreeNode an = (DefaultMutableTreeNode)root.getChildAt(i);
					if (((NodeData)an.getUserObject()).getAgentIP().equals(ip))
						return an;
				}
				return null;
			case ADD_NODE:
				DefaultMutableTreeNode parent = (node == null) ? root : node;
				DefaultMutableTreeNode tn = new DefaultMutableTreeNode(nd);
				treeModel.insertNodeInto(tn, parent, parent.getChildCount());
				return tn;
			case REMOVE_NODE:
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
				tree.clearSelection();
				tree.setSelectionPath(path);
				tree.scrollPathToVisible(path);
				if (expand)
					tree.expandPath(path);
				return node;
			case NODE_CHANGED:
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

		RestartTimer(Sanmgr sanmgr, DefaultMutableTreeNode thisNode)
		{
			this.sanmgr = sanmgr;
			this.thisNode = thisNode;
			setDaemon(true);
		}

		String getIP()
		{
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
			if (sanmgr.restartList.removeElement(this))
				SwingUtilities.invokeLater(new SanmgrClosure3(
					(NodeData)thisNode.getUserObject(), this));
		}
	}

	RestartTimer findRestartTimer(String agentIP)
	{
		synchronized (restartList)
		{
			for (int i = 0; i < restartList.size(); i++)
			{
				RestartTimer rt = (RestartTimer)restartList.elementAt(i);
				if (rt.getIP().equals(agentIP))
					return rt;
			}
		}
		return null;
	}

	//=====================================================================
	// Jobs J3-J5: quit, about, help
	//=====================================================================

	void miQuit_func()
	{
		QuitDialog dlg = new QuitDialog(this, true);
		if (!dlg.quitting)
			return;
		try
		{
			nsm.managerLogoff(cuiToken, userName);
		}
		catch (RemoteException e) {}
		isDisplayingWindow = false;
		if (ledThread != null)
			ledThread.interrupt();
		synchronized (restartList)
		{
			for (int i = 0; i < restartList.size(); i++)
				((RestartTimer)restartList.elementAt(i)).interrupt();
			restartList.removeAllElements();
		}
		unregister();
		trapFrame.dispose();
		dispose();
	}

	void miAbout_func()
	{
		String serverVersion;
		try
		{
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
	// Jobs J6-J8: gateways
	//=====================================================================

	void miAddAgent_func()
	{
		dlg_EnterAddress dlg = new dlg_EnterAddress(this, true, "Add Gateway",
			"Enter the IP address or name of the gateway:", null);
		if (!dlg.okPressed)
			return;
		String address = dlg.txtfld_Address.getText().trim();
		String agentIP = address;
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
		miConnectToNode_func(agentIP, dlg.validName ? address : null);
	}

	/** adds the gateway to the server, connects to it and builds its node */
	void miConnectToNode_func(String agentIP, String agentName)
	{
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
			if (!nsm.managerAddAgent(cuiToken, agentIP))
			{
				new dlg_AttentionUser(this, true, "Attention!",
					"Unable to add gateway '" + agentIP + "'.",
					"The gateway does not respond.", false);
				return;
			}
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
		NodeData nd = new NodeData(NodeData.AGENT);
		nd.setAgentIP(agentIP);
		nd.setAgentName(agentName == null ? agentIP : agentName);
		nd.setReceiveEventTraps(true);
		node = treeAccess.accessTheTree(TreeAccess.ADD_NODE, nd, null, null, false);
		nd.setAgentNode(node);
		currentAgent = node;
		curAgentName = nd.getProductType();
		miRefresh_func(node);
	}

	/** re-reads the gateway of agentNode and rebuilds its subtree */
	void miRefresh_func(DefaultMutableTreeNode agentNode)
	{
		if (agentNode == null)
			return;
		NodeData old = (NodeData)agentNode.getUserObject();
		String agentIP = old.getAgentIP();
		NodeData nd;
		Vector channels = new Vector();
		try
		{
			nsm.managerRefresh(cuiToken, agentIP);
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
		agentNode.setUserObject(nd);
		agentNode.removeAllChildren();
		for (int i = 0; i < channels.size(); i++)
			agentNode.add((DefaultMutableTreeNode)channels.elementAt(i));
		deadAgents.removeElement(agentIP);
		treeAccess.accessTheTree(TreeAccess.NODE_CHANGED, null, agentNode, null, false);
		treeAccess.accessTheTree(TreeAccess.SELECT_NODE, null, agentNode, null, true);
	}

	/**
	 * Reads a gateway's data from the server (J6): its scalars and
	 * capabilities into a new NodeData, its channels with their devices
	 * into new tree nodes added to channels.
	 * @return the gateway's NodeData, or null when its scalars can't be read
	 */
	NodeData fetchAgent(DefaultMutableTreeNode agentNode, NodeData old, Vector channels)
		throws RemoteException
	{
		String ip = old.getAgentIP();
		AgentScalars as = nsm.managerGetScalars(cuiToken, ip);
		if (as == null)
			return null;
		int type = nsm.managerGetProductType(cuiToken, ip);
		if (type < NodeData.AGENT || type >= NodeData.END_OF_AGENTS)
			type = NodeData.AGENT;
		NodeData nd = new NodeData(type);
		nd.setAgentNode(agentNode);
		nd.setAgentIP(ip);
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
		if (as.getPaTrapThresholds() != null)
			nd.setEventReportThresholds(as.getPaTrapThresholds());
		nd.setCmdControlLUN(as.getPaCommandControlLun());
		nd.setEthernetType(as.getPaEthernetType() == null ? "" : as.getPaEthernetType());
		nd.setUDPPort(String.valueOf(as.getUdpPort()));
		nd.setTrapAvailable(as.getTrapsAvailable());
		nd.setVPSenabled(nsm.managerGetItlEnabled(cuiToken, ip));
		nd.setVPSactive(as.getPaVPSStatus() == 1);
		nd.setVPMstate(nsm.managerGetVpmEnabled(cuiToken, ip));
		nd.setSRSstate(nsm.managerGetSrsEnabled(cuiToken, ip));
		nd.setDataMoverEnabled(nsm.managerGet3PCopyEnabled(cuiToken, ip));
		String upTime = nsm.managerGetUptime(cuiToken, ip);
		nd.setUpTime(upTime == null ? "" : upTime);
		nd.setFuncStatus(NodeData.GATEWAY_UP);

		Vector v = nsm.managerGetScsi(cuiToken, ip);
		for (int i = 0; v != null && i < v.size(); i++)
		{
			ScsiElement se = (ScsiElement)v.elementAt(i);
			ScsiDevice sd = se.getScsiDevice();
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
			cd.setFChnlHostType(fe.getController().getPcPortHostType());
			channels.addElement(channelNode(cd, agentNode, ip, fe.getDevice()));
		}
		v = nsm.managerGetSsa(cuiToken, ip);
		for (int i = 0; v != null && i < v.size(); i++)
		{
			SsaElement ae = (SsaElement)v.elementAt(i);
			SsaDevice sd = ae.getSsaDevice();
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
		if (nd.getSRSstate() == 1)
			channels.addElement(srsNode(agentNode, ip, channels));
		return nd;
	}

	static final String[] PRODUCT_TYPES = { "", "Gateway", "Router", "Bridge",
		NodeData.ADIC_FCR_2_NAME, NodeData.DELL_PV136T_FC_NAME, NodeData.SIEMENS_FCR_2_NAME,
		NodeData.HONEOYE_NAME, NodeData.ADIC_HONEOYE_NAME, NodeData.DELL_HONEOYE_NAME,
		NodeData.SIEMENS_HONEOYE_NAME, NodeData.IBM_GATEWAY_MODULE_NAME, NodeData.IBM_HONEOYE_NAME,
		NodeData.ADIC_PLT5000_NAME, NodeData.DELL_PLT5000_NAME, NodeData.IBM_PLT5000_NAME };

	NodeData channelData(int type, String name, DefaultMutableTreeNode agentNode,
		String ip, ControllerDevice pc)
	{
		NodeData cd = new NodeData(type);
		cd.setAgentNode(agentNode);
		cd.setAgentIP(ip);
		cd.setSlotNum((int)pc.getPcIndex());
		cd.setDescription(name);		// getDescription() adds " - <slot>"
		return cd;
	}

	/** the channel's node with a node for each of its devices */
	DefaultMutableTreeNode channelNode(NodeData cd, DefaultMutableTreeNode agentNode,
		String ip, Vector devices)
	{
		DefaultMutableTreeNode cn = new DefaultMutableTreeNode(cd);
		cd.setChannelNode(cn);
		for (int i = 0; devices != null && i < devices.size(); i++)
		{
			PhysicalDevice pd = (PhysicalDevice)devices.elementAt(i);
			NodeData dd = new NodeData(deviceType(pd.getPdType()));
			dd.setAgentNode(agentNode);
			dd.setChannelNode(cn);
			dd.setAgentIP(ip);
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
			dd.setDescription("[" + pd.getPdId() + ":" + pd.getPdLun() + "] " +
				pd.getPdVendor() + " " + pd.getPdProduct());
			cn.add(new DefaultMutableTreeNode(dd));
		}
		return cn;
	}

	/** SCSI peripheral device type -> NodeData device type */
	static int deviceType(long pdType)
	{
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
		NodeData cd = new NodeData(NodeData.SRS_CHANNEL);
		cd.setAgentNode(agentNode);
		cd.setAgentIP(ip);
		cd.setDescription("SAN Replication Services");
		Vector devices = nsm.managerGetSrsDeviceList(cuiToken, ip);
		cd.setAllSRSDevices(devices);
		DefaultMutableTreeNode cn = new DefaultMutableTreeNode(cd);
		cd.setChannelNode(cn);
		for (int i = 0; devices != null && i < devices.size(); i++)
		{
			SRS_DeviceElement de = (SRS_DeviceElement)devices.elementAt(i);
			NodeData dd = new NodeData(NodeData.SRS_DEVICE);
			dd.setAgentNode(agentNode);
			dd.setChannelNode(cn);
			dd.setAgentIP(ip);
			dd.setIsSRSNode(true);
			dd.setSRSDevID(de.getDeDeviceID());
			dd.setSRSDevState(de.getDeState());
			dd.setSRSDevNumBlks(de.getDeNumBlocks());
			dd.setDevBlockSize(de.getDeBlockSize());
			dd.setDevAssignLUN(de.getDeAssignedLun());
			dd.setDescription("SRS Device " + de.getDeDeviceID() + " - LUN " + de.getDeAssignedLun());
			dd.setAllSRSDevices(devices);
			DefaultMutableTreeNode dn = new DefaultMutableTreeNode(dd);
			dd.setSRSDeviceNode(dn);
			Vector members = de.getDeMembers();
			for (int j = 0; members != null && j < members.size(); j++)
			{
				SRS_MemberElement me = (SRS_MemberElement)members.elementAt(j);
				NodeData md = new NodeData(NodeData.SRS_MEMBER);
				md.setAgentNode(agentNode);
				md.setChannelNode(cn);
				md.setAgentIP(ip);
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
		removeAgentFromRestartList(agentIP);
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
		treeAccess.accessTheTree(TreeAccess.NODE_CHANGED, null, node, null, false);
		removeAgentFromRestartList(agentIP);
		RestartTimer rt = new RestartTimer(this, node);
		restartList.addElement(rt);
		rt.start();
	}

	void removeAgentFromRestartList(String agentIP)
	{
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
		RestartTimer rt = findRestartTimer(agentIP);
		if (rt != null)
		{
			restartList.removeElement(rt);
			rt.interrupt();
		}
		else
		{
			DefaultMutableTreeNode node = treeAccess.accessTheTree(TreeAccess.FIND_AGENT,
				null, null, agentIP, false);
			if (node == null)
				return;
			rt = new RestartTimer(this, node);
		}
		SwingUtilities.invokeLater(new SanmgrClosure3(
			(NodeData)rt.thisNode.getUserObject(), rt));
	}

	void heartBeatFailure(String agentIP)
	{
		if (!deadAgents.contains(agentIP))
			deadAgents.addElement(agentIP);
		tree.repaint();
	}

	void heartBeatRevive(String agentIP)
	{
		deadAgents.removeElement(agentIP);
		refreshLater(agentIP);
	}

	void changeNotification(String agentIP)
	{
		refreshLater(agentIP);
	}

	/** refreshes the gateway on the event thread, or connects to it if it has no node */
	void refreshLater(String agentIP)
	{
		DefaultMutableTreeNode node = treeAccess.accessTheTree(TreeAccess.FIND_AGENT,
			null, null, agentIP, false);
		NodeData nd = (node == null) ? null : (NodeData)node.getUserObject();
		SwingUtilities.invokeLater(new SanmgrClosure5(agentIP, node, nd, this));
	}

	//=====================================================================
	// Job J7: discovery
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
			float minutes = nsm.managerDiscoveryTime(cuiToken, ip, mask, timeout);
			dlg_AttentionUser ask = new dlg_AttentionUser(this, true, "Discover Gateways",
				"The discovery will take about " + Math.round(minutes * 60) + " seconds.",
				"Do you want to start it?", true);
			if (ask.yes)
				nsm.managerFindAgents(cuiToken, ip, mask, timeout);
		}
		catch (RemoteException e)
		{
			showFailure("Unable to start the discovery.", e);
		}
	}

	/** "a.b.c.d" -> its four bytes */
	static byte[] dotted(String s)
	{
		byte[] b = new byte[4];
		StringTokenizer st = new StringTokenizer(s.trim(), ".");
		for (int i = 0; i < 4 && st.hasMoreTokens(); i++)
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
		dlg_EnterAddress dlg = new dlg_EnterAddress(this, true, "Discover Gateways",
			agentlist.size() + " gateway(s) found. Select one to add:", agentlist);
		if (!dlg.okPressed)
			return;
		String agentIP = (String)dlg.cb_Address.getSelectedItem();
		int j = agentIP.indexOf("(");
		if (j > -1)
			agentIP = agentIP.substring(0, j);
		SwingUtilities.invokeLater(new SanmgrClosure5(agentIP.trim(), null, null, this));
	}

	//=====================================================================
	// Job J34: event log
	//=====================================================================

	static final int EVENTS_PER_PAGE = 50;
	static final String[] EVENT_SOURCES = { "unknown", "EIA", "Ethernet", "SCSI", "SSA",
		"FC", "unknown", "CS", "VCM", "FLK", "CNF", "POST", "System", "Mapping", "SNMP",
		"Health Chk" };

	void miEventLog_func()
	{
		final String agentIP = currentAgentIP();
		if (agentIP == null)
			return;
		Vector events;
		try
		{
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
				if (v == null || (v.size() == 0 && o != clear))
					return;		// no more events that way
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
		String hms = ((t / 3600) % 24 < 10 ? "0" : "") + (t / 3600) % 24 + ":" +
			((t / 60) % 60 < 10 ? "0" : "") + (t / 60) % 60 + ":" +
			(t % 60 < 10 ? "0" : "") + t % 60;
		return (t / 86400) + "d " + hms;
	}

	//=====================================================================
	// Job J1: finding the server
	//=====================================================================

	/** probes each port of the server's range with a CheckPortForRmi */
	boolean findServer()
	{
		synchronized (this)
		{
			portsPending = rmiLastPort - rmiFirstPort + 1;
		}
		for (int port = rmiFirstPort; port <= rmiLastPort; port++)
			new CheckPortForRmi(this, "rmi://" + host + ":" + port + "/" + rmiName, port).start();
		synchronized (this)
		{
			long end = System.currentTimeMillis() + 20000;
			while (portsPending > 0 && System.currentTimeMillis() < end)
			{
				try
				{
					wait(500);
				}
				catch (InterruptedException e) {}
			}
			if (serverPort < 0)
				return false;
		}
		try
		{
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

	/** the gateways of a saved view (J9 preview and load), or null */
	Vector getIPaddress(String view)
	{
		try
		{
			return nsm.managerGetCfg(cuiToken, userName, view);
		}
		catch (RemoteException e)
		{
			return null;
		}
	}

	/** J11: saves the current gateway's configuration in a local file */
	void saveConfigLocally(String name)
	{
		byte[] data = readGatewayConfig();
		if (data == null)
			return;
		JFileChooser fc = new JFileChooser(System.getProperty("user.dir"));
		fc.setDialogTitle("Save " + curAgentName + " Configuration");
		fc.setSelectedFile(new File(fc.getCurrentDirectory(), name));
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		try
		{
			FileOutputStream out = new FileOutputStream(fc.getSelectedFile());
			out.write(data);
			out.close();
		}
		catch (IOException e)
		{
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to write the file '" + fc.getSelectedFile() + "'.", null, false);
		}
	}

	/** J11: saves the current gateway's configuration on the server (a .CFG file there) */
	void saveConfigOnServer(String name)
	{
		byte[] data = readGatewayConfig();
		if (data == null)
			return;
		String file = name;
		if (!file.toUpperCase().endsWith(".CFG") && !file.toUpperCase().endsWith(".BIN"))
			file = file + ".CFG";
		int rc;
		try
		{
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
	 * Reads the current gateway's configuration image over FTP (J11); the
	 * user gives the gateway's FTP user and password.
	 * @return the image, or null when it could not be read (the user was told)
	 */
	byte[] readGatewayConfig()
	{
		String agentIP = currentAgentIP();
		if (agentIP == null)
			return null;
		dlg_Logon logon = new dlg_Logon(this, true, curAgentName + " '" + agentIP + "' FTP Logon");
		if (!logon.textentered)
			return null;
		byte[] data;
		try
		{
			data = nsm.managerFtpDownloadConfig(cuiToken, agentIP,
				new String(logon.txtfld_Password.getPassword()), logon.txtfld_UserName.getText().trim());
		}
		catch (RemoteException e)
		{
			showFailure("Unable to read the configuration of '" + agentIP + "'.", e);
			return null;
		}
		if (data == null)
			new dlg_AttentionUser(this, true, "Attention!",
				"Unable to read the configuration of '" + agentIP + "'.", null, false);
		return data;
	}

	//=====================================================================
	// Identify (LEDs)
	//=====================================================================

	// J21: dlg_FlashLED calls these; identify is 1 on (blink), 2 off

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
	// VPS host access (dlg_ITLAccess)
	//=====================================================================

	boolean setNewHost(String agentIP, PathlightHost host)
	{
		return false;
	}

	boolean commitVPSchanges(String agentIP)
	{
		return false;
	}

	boolean setVPSAccess(String agentIP, int hostIndex, byte[] access)
	{
		return false;
	}

	boolean setVPShostName(String agentIP, int hostIndex, String name)
	{
		return false;
	}

	boolean setVPShostWWID(String agentIP, int hostIndex, String wwid)
	{
		return false;
	}

	boolean setVPShostPortID(String agentIP, int hostIndex, String portId)
	{
		return false;
	}

	boolean setVPShostOStype(String agentIP, int hostIndex, String osType)
	{
		return false;
	}

	boolean takeHostOffLine(String agentIP, int hostIndex)
	{
		return false;
	}

	boolean deleteHost(String agentIP, int hostIndex)
	{
		return false;
	}

	//=====================================================================
	// SRS (DisplayData)
	//=====================================================================

	long getSRSSyncPoint(int devId, int memId)
	{
		return 0;
	}

	int getSRSMemberState(int devId, int memId)
	{
		return 0;
	}

	void updateSRSDataForDisplayPanel()
	{
	}
}
