/*
 * Holds the state of one agent, channel or device node and builds the display text for it.
 * nodeType is set by the constructor, setNodeType or copyFrom, and it decides which field groups
 * matter and which branch toString and getDescription take. Callers fill the fields through
 * setters, most of which trim strings. They read values back either raw or, through the getsX
 * methods, as decimal strings. Almost every method locks the instance, and copyFrom pulls all
 * fields from another node, cloning only the threshold array.
 */
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Each instance is one mutable record, tied to tree nodes through DefaultMutableTreeNode
 * references. Three getters (getAllSRSDevices, getSRSDeviceNode, getSRSRealDeviceNode) skip the
 * instance lock; every other method shown takes it.
 */
public class NodeData
	{
	/**
	 * Selects the formatting branch in toString and getDescription. Agent values run 1 to 15,
	 * channel values 21 to 24, device values 31 to 39, and 0 means unknown.
	 */
	private int nodeType;		// Agent, SCSI channel, device,...

	/**
	 * Zero is also toString's signal to print the fixed unknown text instead of an agent line.
	 */
	static final int UNKNOWN = 0;

	// Agent types
	static final int AGENT = 1;
	static final int ROUTER = 2;
	static final int BRIDGE = 3;

	/**
	 * Values 4 to 15 name specific agent models; toString appends a fixed display name for each of
	 * them instead of productType.
	 */
	static final int ADIC_FCR_2 = 4;
	static final int DELL_PV136T_FC = 5;
	static final int SIEMENS_FCR_2 = 6;
	static final int HONEOYE = 7;
	static final int ADIC_HONEOYE = 8;
	static final int DELL_HONEOYE = 9;
	static final int SIEMENS_HONEOYE = 10;
	static final int IBM_GATEWAY_MODULE = 11;
	static final int IBM_HONEOYE = 12;
	static final int ADIC_PLT5000 = 13;
	static final int DELL_PLT5000 = 14;
	static final int IBM_PLT5000 = 15;

	/**
	 * Exclusive upper bound for agent types. toString sends nodeType 0 or anything from 16 up to
	 * the non-agent branch, so a new agent type must stay below this value.
	 */
	static final int END_OF_AGENTS = 16;

	// CHANNEL types
	static final int CHANNELS = 20;
	/**
	 * CHANNELS itself is a lower marker: toString's test nodeType > CHANNELS leaves 20 out, so a
	 * node typed 20 prints a single space.
	 */
	static final int SCSI_CHANNEL = 21;
	static final int FIBRE_CHANNEL = 22;
	static final int SSA_CHANNEL = 23;
	static final int SRS_CHANNEL = 24;

	// Device types
	static final int DEVICES = 30;
	/**
	 * DEVICES (30) lies inside toString's range test (above 20, below 40), so a node typed 30 is
	 * shown through getDescription like a real channel or device type.
	 */
	static final int HD_DEVICE = 31;
	static final int CD_DEVICE = 32;
	static final int TAPE_DEVICE = 33;
	static final int WRITEONCE_DEVICE = 34;
	static final int OPTICAL_DEVICE = 35;
	static final int MEDIUM_CHANGER = 36;
	/**
	 * toString checks FC_HOST before its range test and builds the host text from the fcHost
	 * fields instead of the description.
	 */
	static final int FC_HOST = 37;
	static final int SRS_DEVICE = 38;
	static final int SRS_MEMBER = 39;

	/**
	 * Exclusive upper bound for toString's description range; types from 40 up print a single
	 * space.
	 */
	static final int END_OF_TYPES = 40;

	/**
	 * Display names that toString appends after the agent address for the matching agent type;
	 * several types map to the same text.
	 */
	static final String ADIC_FCR_2_NAME = "SNC 5101";
	static final String DELL_PV136T_FC_NAME = "DELL PV-136T-FC";
	static final String SIEMENS_FCR_2_NAME = "SNC 5101";
	/**
	 * These two names are not final, so reassigning either changes the text toString gives to
	 * every node of that type from then on.
	 */
	static String HONEOYE_NAME = "Pathlight 5000";
	static String ADIC_HONEOYE_NAME = "SNC 5100";
	static final String DELL_HONEOYE_NAME = "SNC 5100";
	static final String SIEMENS_HONEOYE_NAME = "SNC 5100";
	static final String IBM_GATEWAY_MODULE_NAME = "IBM Gateway Module";
	static final String IBM_HONEOYE_NAME = "SNC 5100";
	static final String ADIC_PLT5000_NAME = "Pathlight 5000";
	static final String DELL_PLT5000_NAME = "Pathlight 5000";
	static final String IBM_PLT5000_NAME = "Pathlight 5000";

	// Functional status
	static final int GATEWAY_UP = 0;
	/**
	 * Values for funcStatus, which defaults to 0 and so starts as GATEWAY_UP.
	 */
	static final int GATEWAY_RESTARTING = 1;

	/**
	 * Only stored, returned by getEmpty and carried across by copyFrom; nothing else in this class
	 * reads it.
	 */
	private boolean empty = false;	// Reset this boolean to true b4 next use of this object, this is set
													// true temp. in editing and we need a test type of NC nodes

	// Node data links of parent and child nodes
	private DefaultMutableTreeNode tnAgentNode = null;			// parent node of this node
	/**
	 * Tree links are held by reference; copyFrom makes the copy point at the same tree nodes
	 * rather than new ones.
	 */
	private DefaultMutableTreeNode tnChannelNode = null;			// parent node of this node

	private int funcStatus = 0;				// functional status of Agent - up or restarting

	// Agent capability bits
	static final int BC_AGENT_PRODUCT_TYPE = 0x01;
	/**
	 * Agent capability masks; a combined value is tested by ANDing it with one of these.
	 */
	static final int BC_AGENT_VPS_CAPABLE  = 0x01;
	static final int BC_AGENT_3PC_CAPABLE  = 0x02;
	static final int BC_AGENT_VPM_CAPABLE  = 0x04;
	static final int BC_AGENT_DEVMAP_CAPABLE  = 0x08;

	// Channel bits
	static final int BC_FC_LOOP_ID_MODE = 1;
	static final int BC_FC_AL_PHYSICAL_ADDRESS = 2;
	static final int BC_FC_PORT_MODE = 4;
	static final int BC_FC_CONNECTION_OPT = 8;
	static final int BC_FC_CTRL_CHIP_TYPE = 16;
    static final int BC_FC_HOST_TYPE = 32;

	/**
	 * The SCSI bit values 1 to 16 repeat the fibre channel values 1 to 16 above, so a mask only
	 * has meaning together with the node's channel type.
	 */
	static final int BC_SCSI_RESET_ON_PWRUP = 1;
	static final int BC_SCSI_MULTI_INIT = 2;
	static final int BC_SCSI_ALT_HOST_ID = 4;
	static final int BC_SCSI_HOST_LUNS = 8;
	static final int BC_SCSI_RESET_REBOOT = 16;

	/**
	 * Device-level flag, tested by ANDing a device mask with it.
	 */
	static final int BC_DEVICE_TARGET_LUN = 1;

	// general fields (for all node types)
	private String	agentIP = new String();					// For the case of multiple Bridges or Channels within a gateway, all will have this
	/**
	 * These string fields start as empty strings, not null, so getters and toString's
	 * agentName.length() call return "" before any setter runs.
	 */
	private String	agentWWN = new String();					// world wide name of this node
	private String	agentName = new String();					// Chassis Mgmt Module Agent Name
	private String	agentSerialNum = new String();
	private String	productType = new String();
	private String	mask = new String();
	private String	description = new String();
	private String	deviceDescription = new String();


	/**
	 * Worked case per the bit list below: a value of 3 has bits 0 and 1 set, meaning display SE
	 * and display ID info.
	 */
	private int cuiIndex;							// [1..3] bitmapped value : index by which to get GUI info on this agent
																// bit 0: display SE
																// bit 1: display ID info
																// bit 2: display IO Card info
	private long		hcInterval;					// [sec] : Health Check Interval
	/**
	 * Health check settings are stored and returned without range checks; getsHClevel and its
	 * siblings give the decimal text.
	 */
	private long		hcLevel;						// Health Check Level
	private long		hcConfidence;				// Health Check Confidence level

	private long		agentLogSize;				// [1..200] entries : size of agent log
	private long		eventLogLevel;			//[0..0xFF] : [1..8] YESFATALEVENT=1,YESINFOEVENT,YESWARNINGEVENT,YESERROREVENT
	private long		eventViewingLevel;	//[0..0xFF] : [1..8] YESFATALEVENT=1,YESINFOEVENT,YESWARNINGEVENT,YESERROREVENT
	/**
	 * No check limits this to the listed rates; setSerialBaudRate stores any long.
	 */
	private long		serialBaudRate;			// possible values 9600, 19200 and 57600 bps (only to support gateway -
																	// that is not supported through traslated bridge GUI)
	private byte[] eventReportThresholds = new byte[256];	// [N value : N in 10 secs] : value, 0 to 225 valid values ...
													// 0 stands for do not report any threshold events of this type
	private boolean	receiveEventTraps = false;	// [OFF/ON] : [T/F respectively]

	private boolean	isVPSenabled = false;						// [T/F] : This flag indicates whether this agent is VPS capable
	private boolean	isVPSactive = false;						// [T/F] : This flag indicates this agent VPS is active
	private boolean	isDataMoverEnabled = false;			// [T/F] : This flag indicates this agent DataMover activated
	/**
	 * Both start at -1 so a node that never received a state can be told apart from one set to 0.
	 */
	private int			vpmState = -1;								// VPM Status of this agent (enabled/disabled)
	private int			srsState = -1;								// SRS Status of this agent (enabled/disabled)
	/**
	 * Not initialised here, so it reads 0, not -1, until setCmdControlLUN runs.
	 */
	private int			commandControlLUN;			// 0, 1, none (-1) : Lun for command/control
	private String	agentFWrev = new String();							// agent firmware revision
	private String	ridTag = new String();									// The display string rids

	private String	upTime = new String();									//  A String : Time the agent have been running ...
	/**
	 * getDescription appends this to channel descriptions; for SCSI channels, slots above 4 are
	 * renumbered from 1.
	 */
	private int			slotNum;								// Slot number (1..24) for Fiber Channel and SCSI Channel.

	private String	ethernetType = new String();						// String holding latest type/speed the ethernet speed is set
	private String	ethernetCapability = new String();			// String telling all types ethernet is capable to work with ...
	/**
	 * setUDPPort stores its argument without trimming, so this may hold surrounding spaces or
	 * null.
	 */
	private String	udpPort = new String("");								// On which UDP port Agent listens to SNMP Sets/Gets

	/**
	 * Starts true, unlike the other agent flags, which start false.
	 */
	private boolean	trapAvailable = true;					// [T/F] : Can this agent send traps ...


	// Channel parameters
	private boolean	isCascadedDevice = false;

	private long		scsiStatus;							// [1..6] just all the states a SCSI interface card can be in ...
	private long		channelMode;
	private long		hostID;									// [1..31] : Gateway Host ID on the IO Card's SCSI Bus
	private long		scsiSpeed;							// 3Mb, 5Mb, 10Mb, 20Mb, 40Mb
	/**
	 * getDescription reads the values 3 and 4 here to choose an "Ultra2 " or "Ultra3 " prefix for
	 * SCSI slots above 4.
	 */
	private long		scsiMaxSpeed;						// same as ScsiSpeed
	private long		scsiIOcard;							// IO Card : 1 PCI, 2 Euisa
	private long		scsiMaxWidth;						// [8 wide, 16 wide ] : [8,16]
	private int			termination;						// [Auto, Force]  : initially set to none
	private long		maxIDsPerBus;						// [8, 16, 32] : 8
	private long		maxLUNsPerID;						// [1, 2, 3 ... 8 ] : 8
	private int			altHostID;							// [T/F]
	private boolean	pwrUpReset;							// [T/F]

	/**
	 * Fibre channel settings below are plain stored values; no setter checks them against the
	 * ranges in their comments.
	 */
	private long		fcLoopID;
	private int			fcHardID;								// valid values 0 - 125
	private int			fcLoopIDMode;	// [soft/hard] : 0/1 : ...
	private long		fcFrameSize;							// [256, 512, 1024 ...] : 256 : initially set to none
	private int			fcPortMode;								// [Auto/NL/F/FL] : [0/1/2/3 respectively] : Auto
	private int			fcConnections;						// [1..4] : 1-Auto,Arbitrated_Loop;2-Fabric,Arbitrated_Loop;
																	//3-Arbitrated_Loop;4-Fabric
	private boolean	fcTapeSupport = false;						// [T/F] : [false]
	private int			fcISPnum;								// [1..n] n being the number of QLogic Chip sets on the
																	// FIBER Channel IO card, atleast for now 1, 2, 3 ...
	private long		fcStatus;								// [1..n] various status read from the FC IO Card ...

	private long		fcMaxSpeed;							// [1..n] for now (1, 2...)
	private String	fcWWID = new String();									// FC Word wide ID
	private String	fcWWNM = new String("");									// FC Word wide NM
	private long		fcPortType;							// [n-port, f-pot] : [1/2 : initially set to none
	/**
	 * Three address bytes, high to low. The low byte is read and written through getFChnlALPA and
	 * setFChnlALPA, while the other two have Hi and Mid accessors.
	 */
	private byte		fcPortAddressHi	= 0x0;
	private byte		fcPortAddressMid = 0x0;
	private byte		fcPortAddressLo = 0x0;
	private long		fcMedia;								// [Shorwave, Longwave, Unknown] : unknown
	private int			fcSANConnection;
	/**
	 * Unlike most string fields these start as null, so their getters return null until a setter
	 * stores a value.
	 */
	private String	fcFWrev = null;
	private String  fcSerialNumber = null;

	private String  fcHostType = null;

	/**
	 * Link counters and speeds; the getsFChnl methods render each as decimal text.
	 */
	private long		fcCurrentSpeed;
	private long		fcCurrentSpeedSetting;
	private long		fcBufferSize;
	private long		fcLinkFailureCount;
	private long		fcLossOfSyncCount;
	private long		fcLossOfSignalCount;
	private long		fcPrimitiveSeqProtocolErrCount;
	private long		fcInvalidTransmissionWordCount;
	private long		fcInvalidCRCCount;

	/**
	 * All four start null. toString checks each for null before joining them for an FC_HOST node.
	 */
	private String	fcHostWWID = null;
	private String	fcHostName = null;
	private String	fcHostOStype = null;
	private String	fcHostPortId = null;

	/**
	 * SSA channel values; the numeric ones are rendered by the getsSsa methods.
	 */
	private long		ssaMaxTargets;
	private long		ssaMaxHosts;
	private long		ssaPathing;
	private long		ssaStatus1;
	private long		ssaStatus2;
	private long		ssaSpeed;
	private String	ssaFWrev = new String();
	private String	ssaHWrev = new String();
	private String	ssaUID = new String();

	/**
	 * For a cascaded device, toString shows devID, devLUN and devAssignLUN in its label.
	 */
	private long	devIndex;
	private long	devID;
	private String	devUID = new String();
	private long	devLUN;
	private long	devAssignLUN;
	private long	devType;
	private String	devVendor= new String();
	private String	devProduct= new String();
	private long	devBlockSize;
	private long	devCapacity;

	private boolean	devRemovable;
	private long	devStatus;
	private long	devSpeed;
	private long	devWidth;
	private String	devSerial = new String();
	private long	devBus;
	private String	devRevision = new String();

	/**
	 * Null until setAllSRSDevices runs. The Vector is held by reference, so copyFrom and
	 * getAllSRSDevices share the same list rather than a copy.
	 */
	private Vector allDevices = null;

	/**
	 * Links to tree nodes for SRS entries, held by reference and shared with copies made by
	 * copyFrom.
	 */
	private DefaultMutableTreeNode tnSRSDeviceNode = null;		// parent node of SRS node
	private DefaultMutableTreeNode tnSRSRealDeviceNode = null;  // parent node of SRS real device

	private boolean isSRSNode = false;

	/**
	 * SRS device and member values, each rendered as text by its getsSRS method.
	 */
	private long    srsDevNumBlks = 0;

	private int			srsDevID;
	private int			srsDevState;
	private int			srsMemID;
	private int			srsMemClass = 0;
	private int			srsMemState = 0;
	private int			srsMemRead = 0;
	private int			srsMemWrite = 0;
	private long    srsMemSyncPoint = 0;

	/**
	 * Only nodeType is set; every other field keeps its declared default until a setter or
	 * copyFrom fills it.
	 */
	public NodeData(int nodetype)
		{
		// Everything that depends on the type, from toString to getDescription, branches on this
		// value.
		nodeType = nodetype;	// the 1st thing constructor does is assign a type to this object
		}

	// Copies fields directly (no trimming, thresholds array copied)
	public synchronized void copyFrom(NodeData nd)
		{
		// Overwrites every field of this node with nd's values through nd's getters, bypassing the
		// setters so nothing is trimmed and null strings stay null. Each getter call takes nd's
		// lock on its own, while this node's lock is held for the whole method. Strings are
		// immutable, so sharing them is harmless, but tree nodes and the device Vector end up
		// shared between both nodes.
		nodeType = nd.getNodeType();
		empty = nd.getEmpty();
		tnAgentNode = nd.getAgentNode();
		tnChannelNode = nd.getChannelNode();
		funcStatus = nd.getFuncStatus();
		agentIP = nd.getAgentIP();
		agentWWN = nd.getAgentWWN();
		agentName = nd.getAgentName();
		agentSerialNum = nd.getAgentSerialNum();
		productType = nd.getProductType();
		mask = nd.getMask();
		description = nd.getDescription();
		deviceDescription = nd.getDeviceDescription();
		cuiIndex = nd.getCUIindex();
		hcInterval = nd.getHCinterval();
		hcLevel = nd.getHClevel();
		hcConfidence = nd.getHCconfidence();
		agentLogSize = nd.getAgentLogSize();
		eventLogLevel = nd.getEventLogLevel();
		eventViewingLevel = nd.getEventViewingLevel();
		serialBaudRate = nd.getSerialBaudRate();
		// Cloning gives this node its own threshold array. Without it, setEventReportThresholds on
		// either node would overwrite the other's values in place.
		eventReportThresholds = (byte[]) nd.getEventReportThresholds().clone();
		receiveEventTraps = nd.getReceiveEventTraps();
		isVPSenabled = nd.getVPSenabled();
		isVPSactive = nd.getVPSactive();
		isDataMoverEnabled = nd.getDataMoverEnabled();
		vpmState = nd.getVPMstate();
		srsState = nd.getSRSstate();
		commandControlLUN = nd.getCmdControlLUN();
		agentFWrev = nd.getsAgentFWrev();
		ridTag = nd.getsRidTag();
		upTime = nd.getsUpTime();
		slotNum = nd.getSlotNum();
		ethernetType = nd.getEthernetType();
		ethernetCapability = nd.getEthernetCapability();
		udpPort = nd.getUDPPort();
		trapAvailable = nd.getTrapAvailable();
		isCascadedDevice = nd.getIsCascadedDevice();
		scsiStatus = nd.getScsiStatus();
		channelMode = nd.getChannelMode();
		hostID = nd.getHostID();
		scsiSpeed = nd.getScsiSpeed();
		scsiMaxSpeed = nd.getScsiMaxSpeed();
		scsiIOcard = nd.getScsiIOcard();
		scsiMaxWidth = nd.getScsiMaxWidth();
		termination = nd.getTermination();
		maxIDsPerBus = nd.getMaxIDsPerBus();
		maxLUNsPerID = nd.getMaxLUNsPerID();
		altHostID = nd.getScsiAltHostID();
		pwrUpReset = nd.getScsiPwrUpReset();
		fcLoopID = nd.getFChnlLoopID();
		fcHardID = nd.getFChnlHardID();
		fcLoopIDMode = nd.getFChnlLoopIDMode();
		fcFrameSize = nd.getFChnlFrameSize();
		fcPortMode = nd.getFChnlPortMode();
		fcConnections = nd.getFChnlConnections();
		fcTapeSupport = nd.getFChnlTapeSupport();
		fcISPnum = nd.getFChnlISPnum();
		fcStatus = nd.getFChnlStatus();
		fcMaxSpeed = nd.getFChnlMaxSpeed();
		fcWWID = nd.getFChnlWWID();
		fcWWNM = nd.getFChnlWWNM();
		fcPortType = nd.getFChnlPortType();
		fcPortAddressHi = nd.getFChnlPortAddressHi();
		fcPortAddressMid = nd.getFChnlPortAddressMid();
		// The low port address byte comes through the ALPA getter; there is no separately named
		// getter for it.
		fcPortAddressLo = nd.getFChnlALPA();
		fcMedia = nd.getFChnlMedia();
		fcSANConnection = nd.getFChnlSANConnection();
		fcFWrev = nd.getsFChnlFWrev();
		fcSerialNumber = nd.getsFChnlSerialNumber();
		fcHostType = nd.getsFChnlHostType();
		fcCurrentSpeed = nd.getFChnlCurrentSpeed();
		fcCurrentSpeedSetting = nd.getFChnlCurrentSpeedSetting();
		fcBufferSize = nd.getFChnlBufferSize();
		fcLinkFailureCount = nd.getFChnlLinkFailureCount();
		fcLossOfSyncCount = nd.getFChnlLossOfSyncCount();
		fcLossOfSignalCount = nd.getFChnlLossOfSignalCount();
		fcPrimitiveSeqProtocolErrCount = nd.getFChnlPrimitiveSeqProtocolErrCount();
		fcInvalidTransmissionWordCount = nd.getFChnlInvalidTransmissionWordCount();
		fcInvalidCRCCount = nd.getFChnlInvalidCRCCount();

		// Copied even when null, which the trimming setters could not do because trim on null
		// throws.
		fcHostWWID = nd.getFChnlHostWWID();
		fcHostName = nd.getFChnlHostName();
		fcHostOStype = nd.getFChnlHostOStype();
		fcHostPortId = nd.getFChnlHostPortId();

		ssaMaxTargets = nd.getSsaMaxTargets();
		ssaMaxHosts = nd.getSsaMaxHosts();
		ssaPathing = nd.getSsaPathing();
		ssaStatus1 = nd.getSsaStatus1();
		ssaStatus2 = nd.getSsaStatus2();
		ssaSpeed = nd.getSsaSpeed();
		ssaFWrev = nd.getsSsaFWrev();
		ssaHWrev = nd.getsSsaHWrev();
		ssaUID = nd.getsSsaUID();

		devIndex = nd.getDevIndex();
		devID = nd.getDevID();
		devUID = nd.getsDevUID();
		devLUN = nd.getDevLUN();
		devAssignLUN = nd.getDevAssignLUN();
		devType = nd.getDevType();
		devVendor = nd.getsDevVendor();
		devProduct = nd.getsDevProduct();
		devBlockSize = nd.getDevBlockSize();
		devCapacity = nd.getDevCapacity();
		devRemovable = nd.getDevRemovable();
		devStatus = nd.getDevStatus();
		devSpeed = nd.getDevSpeed();
		devWidth = nd.getDevWidth();
		devSerial = nd.getsDevSerial();
		devBus = nd.getDevBus();
		devRevision = nd.getsDevRevision();
		// Same Vector object as nd's: adding or removing devices through either node is seen by
		// both.
		allDevices = nd.getAllSRSDevices();

		srsMemID = nd.getSRSMemID();
		srsDevID = nd.getSRSDevID();
		srsDevState = nd.getSRSDevState();
		srsDevNumBlks = nd.getSRSDevNumBlks();
		srsMemClass = nd.getSRSMemClass();
		srsMemState = nd.getSRSMemState();
		srsMemRead = nd.getSRSMemRead();
		srsMemWrite = nd.getSRSMemWrite();
		srsMemSyncPoint = nd.getSRSMemSyncPoint();

		// The SRS flag and both SRS tree links are copied last; like the other tree references
		// they are not duplicated.
		isSRSNode = nd.getIsSRSNode();
		tnSRSDeviceNode = nd.getSRSDeviceNode();
		tnSRSRealDeviceNode = nd.getSRSRealDeviceNode();
		}

	/**
	 * Plain getters from here on return the stored field as is; a String field set through a
	 * trimming setter is already trimmed.
	 */
	public synchronized String getAgentIP()
		{
		return(this.agentIP);
		}

	public synchronized long getAgentLogSize()
		{
		return(this.agentLogSize);
		}

	public synchronized String getAgentName()
		{
		return(this.agentName);
		}

	// Return Node parent node of this node object
	public synchronized DefaultMutableTreeNode getAgentNode()
		{
		// The stored reference is returned as is, or null if no agent node was set.
		return(tnAgentNode);
		}

	public synchronized String getAgentSerialNum()
		{
		return(this.agentSerialNum);
		}

	public synchronized String getAgentWWN()
		{
		return(this.agentWWN);
		}

	/**
	 * Not synchronized, unlike most getters. It hands back the stored Vector itself, so callers
	 * change this node's list when they edit the result.
	 */
	public Vector getAllSRSDevices()
		{
		return(this.allDevices);
		}

	public synchronized int getCUIindex()
		{
		return(this.cuiIndex);
		}

	public synchronized long getChannelMode()
		{
		return(this.channelMode);
		}

	// Return Node parent node of this node object
	public synchronized DefaultMutableTreeNode getChannelNode()
		{
		return(tnChannelNode);
		}

	public synchronized int getCmdControlLUN()
		{
		return(commandControlLUN);
		}

	public synchronized boolean getDataMoverEnabled()
		{
		return(isDataMoverEnabled);
		}

	/**
	 * Builds the channel label from the stored description and slotNum. A description that already
	 * contains " - ", such as an earlier result of this method, comes back unchanged so the suffix
	 * is never added twice. The stored field is never modified.
	 */
	public synchronized String getDescription()
		{
		if(description.indexOf(" - ")>-1)
			return(description);

		String retStr = new String(description);

		// SCSI case. Slots 1 to 4 get a plain " - slot" suffix. Above 4, the slot is renumbered
		// from 1 and a speed prefix is added. Example: description "SCSI", slot 6, scsiMaxSpeed 3
		// gives ultraNum 2 and "Ultra2 SCSI - 2". If scsiMaxSpeed is neither 3 nor 4, the
		// description comes back with no prefix and no number.
		if(nodeType == SCSI_CHANNEL)
			{
			if(slotNum > 4)
				{
				int ultraNum = slotNum-4;
				if(scsiMaxSpeed == 3)
					retStr = new StringBuffer("Ultra2 ").append(retStr).append(" - ").append(ultraNum).toString();
				else if(scsiMaxSpeed == 4)
					retStr = new StringBuffer("Ultra3 ").append(retStr).append(" - ").append(ultraNum).toString();
				}
			else
				retStr = new StringBuffer(retStr).append(" - ").append(slotNum).toString();
			}
		else if(nodeType == FIBRE_CHANNEL)
				retStr = new StringBuffer(retStr).append(" - ").append(slotNum).toString();
		else if(nodeType == SSA_CHANNEL)
				retStr = new StringBuffer(retStr).append(" - ").append(slotNum).toString();

		// Node types other than the three channel types, devices included, get the description
		// unchanged.
		return(retStr);
		}

	public synchronized long getDevAssignLUN()
		{
		return(devAssignLUN);
		}

	public synchronized long getDevBlockSize()
		{
		return(devBlockSize);
		}

	public synchronized long getDevBus()
		{
		return(devBus);
		}

	public synchronized long getDevCapacity()
		{
		return(devCapacity);
		}

	public synchronized long getDevID()
		{
		return(devID);
		}

	public synchronized long getDevIndex()
		{
		return(devIndex);
		}

	public synchronized long getDevLUN()
		{
		return(devLUN);
		}

	public synchronized boolean getDevRemovable()
		{
		return(devRemovable);
		}

	public synchronized long getDevSpeed()
		{
		return(devSpeed);
		}

	public synchronized long getDevStatus()
		{
		return(devStatus);
		}

	public synchronized long getDevType()
		{
		return(devType);
		}

	public synchronized long getDevWidth()
		{
		return(devWidth);
		}

	public synchronized String getDeviceDescription()
		{
		return(deviceDescription);
		}

	/**
	 * Reports the flag as last set by setEmpty or copyFrom.
	 */
	public synchronized boolean getEmpty()
		{
		return(empty);
		}

	public synchronized String getEthernetCapability()
		{
		return(ethernetCapability);
		}

	public synchronized String getEthernetType()
		{
		return(ethernetType);
		}

	public synchronized long getEventLogLevel()
		{
		return(eventLogLevel);
		}

	/**
	 * Returns the internal 256-byte array itself, so writes into it change this node's thresholds
	 * directly.
	 */
	public synchronized byte[] getEventReportThresholds()
		{
		return(eventReportThresholds);
		}

	public synchronized long getEventViewingLevel()
		{
		return(eventViewingLevel);
		}

	/**
	 * Returns the low byte of the fibre channel port address.
	 */
	public synchronized byte getFChnlALPA()
		{
		return(fcPortAddressLo);
		}

	public synchronized long getFChnlBufferSize()
		{
		return(fcBufferSize);
		}

	public synchronized int getFChnlConnections()
		{
		return(fcConnections);
		}

	public synchronized long getFChnlCurrentSpeed()
		{
		return(fcCurrentSpeed);
		}

	public synchronized long getFChnlCurrentSpeedSetting()
		{
		return(fcCurrentSpeedSetting);
		}

	public synchronized long getFChnlFrameSize()
		{
		return(this.fcFrameSize);
		}

	public synchronized int getFChnlHardID()
		{
		return(this.fcHardID);
		}

	/**
	 * The four host getters return null until their setters run, since those fields start as null.
	 */
	public synchronized String getFChnlHostName()
		{
		return(fcHostName);
		}

	public synchronized String getFChnlHostOStype()
		{
		return(fcHostOStype);
		}

	public synchronized String getFChnlHostPortId()
		{
		return(fcHostPortId);
		}

	public synchronized String getFChnlHostWWID()
		{
		return(fcHostWWID);
		}

	public synchronized int getFChnlISPnum()
		{
		return(fcISPnum);
		}

	public synchronized long getFChnlInvalidCRCCount()
		{
		return(fcInvalidCRCCount);
		}

	public synchronized long getFChnlInvalidTransmissionWordCount()
		{
		return(fcInvalidTransmissionWordCount);
		}

	public synchronized long getFChnlLinkFailureCount()
		{
		return(fcLinkFailureCount);
		}

	public synchronized long getFChnlLoopID()
		{
		return(this.fcLoopID);
		}

	public synchronized int getFChnlLoopIDMode()
		{
		return(this.fcLoopIDMode);
		}

	public synchronized long getFChnlLossOfSignalCount()
		{
		return(fcLossOfSignalCount);
		}

	public synchronized long getFChnlLossOfSyncCount()
		{
		return(fcLossOfSyncCount);
		}

	public synchronized long getFChnlMaxSpeed()
		{
		return(fcMaxSpeed);
		}

	public synchronized long getFChnlMedia()
		{
		return(fcMedia);
		}

	public synchronized byte getFChnlPortAddressHi()
		{
		return(fcPortAddressHi);
		}

	public synchronized byte getFChnlPortAddressMid()
		{
		return(fcPortAddressMid);
		}

	public synchronized int getFChnlPortMode()
		{
		return(this.fcPortMode);
		}

	public synchronized long getFChnlPortType()
		{
		return(this.fcPortType);
		}

	public synchronized long getFChnlPrimitiveSeqProtocolErrCount()
		{
		return(fcPrimitiveSeqProtocolErrCount);
		}

	public synchronized int getFChnlSANConnection()
		{
		return(this.fcSANConnection);
		}

	public synchronized long getFChnlStatus()
		{
		return(this.fcStatus);
		}

	public synchronized boolean getFChnlTapeSupport()
		{
		return(this.fcTapeSupport);
		}

	public synchronized String getFChnlWWID()
		{
		return(fcWWID);
		}

	public synchronized String getFChnlWWNM()
		{
		return(fcWWNM);
		}

	/**
	 * Compare against GATEWAY_UP (0) or GATEWAY_RESTARTING (1).
	 */
	public synchronized int getFuncStatus()
		{
		return(this.funcStatus);
		}

	public synchronized long getHCconfidence()
		{
		return(this.hcConfidence);
		}

	public synchronized long getHCinterval()
		{
		return(this.hcInterval);
		}
	public synchronized long getHClevel()
		{
		return(this.hcLevel);
		}

	public synchronized long getHostID()
		{
		return(this.hostID);
		}

	public synchronized boolean getIsCascadedDevice()
		{
		return (this.isCascadedDevice);
		}

	/**
	 * True only after setIsSRSNode(true) or copyFrom from such a node.
	 */
	public synchronized boolean getIsSRSNode()
		{
		return(this.isSRSNode);
		}

	public synchronized String getMask()
		{
		return(this.mask);
		}

	public synchronized long getMaxIDsPerBus()
		{
		return(this.maxIDsPerBus);
		}

	public synchronized long getMaxLUNsPerID()
		{
		return(maxLUNsPerID);
		}

	public synchronized int getNodeType()
		{
		return(nodeType);
		}

	public synchronized String getProductType()
		{
		return(productType);
		}

	public synchronized boolean getReceiveEventTraps()
		{
		return(receiveEventTraps);
		}

	public synchronized int getSRSDevID()
		{
		return(srsDevID);
		}

	public synchronized long getSRSDevNumBlks()
		{
		return(srsDevNumBlks);
		}

	public synchronized int getSRSDevState()
		{
		return(srsDevState);
		}

	// Return Node object's device node
	public DefaultMutableTreeNode getSRSDeviceNode()
		{
		// Read without taking the instance lock, unlike setSRSDeviceNode.
		return(tnSRSDeviceNode);
		}

	public synchronized int getSRSMemClass()
		{
		return(srsMemClass);
		}

	public synchronized int getSRSMemID()
		{
		return(srsMemID);
		}

	public synchronized int getSRSMemRead()
		{
		return(srsMemRead);
		}

	public synchronized int getSRSMemState()
		{
		return(srsMemState);
		}

	public synchronized long getSRSMemSyncPoint()
		{
		return(srsMemSyncPoint);
		}

	public synchronized int getSRSMemWrite()
		{
		return(srsMemWrite);
		}

	// Return Node object's SRS device node
	public DefaultMutableTreeNode getSRSRealDeviceNode()
		{
		// Also read without the instance lock, unlike its setter.
		return(tnSRSRealDeviceNode);
		}

	public synchronized int getSRSstate()
		{
		return(srsState);
		}

	public synchronized int getScsiAltHostID()
		{
		return(this.altHostID);
		}

	public synchronized long getScsiIOcard()
		{
		return(this.scsiIOcard);
		}

	public synchronized long getScsiMaxSpeed()
		{
		return(this.scsiMaxSpeed);
		}

	public synchronized long getScsiMaxWidth()
		{
		return(this.scsiMaxWidth);
		}

	public synchronized boolean getScsiPwrUpReset()
		{
		return(this.pwrUpReset);
		}

	public synchronized long getScsiSpeed()
		{
		return(this.scsiSpeed);
		}

	public synchronized long getScsiStatus()
		{
		return(this.scsiStatus);
		}

	public synchronized long getSerialBaudRate()
		{
		return(serialBaudRate);
		}

	public synchronized int getSlotNum()
		{
		return(slotNum);
		}

	public synchronized long getSsaMaxHosts()
		{
		return(ssaMaxHosts);
		}

	public synchronized long getSsaMaxTargets()
		{
		return(ssaMaxTargets);
		}

	public synchronized long getSsaPathing()
		{
		return(ssaPathing);
		}

	public synchronized long getSsaSpeed()
		{
		return(ssaSpeed);
		}

	public synchronized long getSsaStatus1()
		{
		return(ssaStatus1);
		}

	public synchronized long getSsaStatus2()
		{
		return(ssaStatus2);
		}

	public synchronized int getTermination()
		{
		return(this.termination);
		}

	public synchronized boolean getTrapAvailable()
		{
		return(trapAvailable);
		}

	public synchronized String getUDPPort()
		{
		return(udpPort);
		}

	public synchronized int getVPMstate()
		{
		return(this.vpmState);
		}

	public synchronized boolean getVPSactive()
		{
		return(isVPSactive);
		}

	public synchronized boolean getVPSenabled()
		{
		return(isVPSenabled);
		}

	/**
	 * The getsX methods return text. String fields come back as stored, and numeric fields pass
	 * through makeString, so a stored -1 comes out as "-1".
	 */
	public synchronized String getsAgentFWrev()
		{
		return(agentFWrev);
		}

	public synchronized String getsAgentLogSize()
		{
		return(makeString(agentLogSize));
		}

	public synchronized String getsChannelMode()
		{
	    return(makeString(this.channelMode));
		}

	public synchronized String getsDevAssignLUN()
		{
		return(makeString(devAssignLUN));
		}

	public synchronized String getsDevBlockSize()
		{
		return(makeString(devBlockSize));
		}

	public synchronized String getsDevBus()
		{
		return(makeString(devBus));
		}

	public synchronized String getsDevCapacity()
		{
		return(makeString(devCapacity));
		}

	public synchronized String getsDevID()
		{
		return(makeString(devID));
		}

	public synchronized String getsDevLUN()
		{
		return(makeString(devLUN));
		}

	public synchronized String getsDevProduct()
		{
		return(devProduct);
		}

	public synchronized String getsDevRevision()
		{
		return(devRevision);
		}

	public synchronized String getsDevSerial()
		{
		return(devSerial);
		}

	public synchronized String getsDevType()
		{
		return(makeString(devType));
		}

	public synchronized String getsDevUID()
		{
		return(devUID);
		}

	public synchronized String getsDevVendor()
		{
		return(devVendor);
		}

	public synchronized String getsDevWidth()
		{
		return(makeString(devWidth));
		}

	public synchronized String getsEventLogLevel()
		{
		return(makeString(eventLogLevel));
		}

	public synchronized String getsEventViewingLevel()
		{
		return(makeString(eventViewingLevel));
		}

	public synchronized String getsFChnlBufferSize()
		{
		return(makeString(fcBufferSize));
		}

	public synchronized String getsFChnlCurrentSpeed()
		{
		return(makeString(fcCurrentSpeed));
		}

	public synchronized String getsFChnlCurrentSpeedSetting()
		{
		return(makeString(fcCurrentSpeedSetting));
		}

	/**
	 * May return null, since fcFWrev starts null.
	 */
	public synchronized String getsFChnlFWrev()
		{
		return(fcFWrev);
		}

	public synchronized String getsFChnlFrameSize()
		{
		return(makeString(this.fcFrameSize));
		}

	public synchronized String getsFChnlHardID()
		{
		return(makeString(this.fcHardID));
		}

    /**
     * Returns whatever setFChnlHostType stored, untrimmed and possibly null.
     */
    public synchronized String getsFChnlHostType()
		{
		return(fcHostType);
		}

	public synchronized String getsFChnlISPnum()
		{
		return(makeString(fcISPnum));
		}

	public synchronized String getsFChnlInvalidCRCCount()
		{
		return(makeString(fcInvalidCRCCount));
		}

	public synchronized String getsFChnlInvalidTransmissionWordCount()
		{
		return(makeString(fcInvalidTransmissionWordCount));
		}

	public synchronized String getsFChnlLinkFailureCount()
		{
		return(makeString(fcLinkFailureCount));
		}

	public synchronized String getsFChnlLoopID()
		{
		return(makeString(fcLoopID));
		}

	public synchronized String getsFChnlLossOfSignalCount()
		{
		return(makeString(fcLossOfSignalCount));
		}

	public synchronized String getsFChnlLossOfSyncCount()
		{
		return(makeString(fcLossOfSyncCount));
		}

	public synchronized String getsFChnlMaxSpeed()
		{
		return(makeString(fcMaxSpeed));
		}

	public synchronized String getsFChnlMedia()
		{
		return(makeString(fcMedia));
		}

	public synchronized String getsFChnlPortType()
		{
		return(makeString(this.fcPortType));
		}

	public synchronized String getsFChnlPrimitiveSeqProtocolErrCount()
		{
		return(makeString(fcPrimitiveSeqProtocolErrCount));
		}

	public synchronized String getsFChnlSANConnection()
		{
		return(makeString(this.fcSANConnection));
		}

	/**
	 * May return null, since fcSerialNumber starts null.
	 */
	public synchronized String getsFChnlSerialNumber()
		{
		return(fcSerialNumber);
		}

	public synchronized String getsFChnlStatus()
		{
		return(makeString(fcStatus));
		}

	/**
	 * Returns the same field as getFChnlWWID.
	 */
	public synchronized String getsFChnlWWID()
		{
		return(this.fcWWID);
		}

	public synchronized String getsHCconfidence()
		{
		return(makeString(hcConfidence));
		}

	public synchronized String getsHCinterval()
		{
		return(makeString(hcInterval));
		}

	public synchronized String getsHClevel()
		{
		return(makeString(hcLevel));
		}

	public synchronized String getsHostID()
		{
		return(makeString(hostID));
		}

	public synchronized String getsMaxIDsPerBus()
		{
		return(makeString(maxIDsPerBus));
		}

	public synchronized String getsMaxLUNsPerID()
		{
		return(makeString(maxLUNsPerID));
		}

	public synchronized String getsRidTag()
		{
		return(ridTag);
		}

	public synchronized String getsSRSDevID()
		{
		return(makeString(srsDevID));
		}

	public synchronized String getsSRSDevNumBlks()
		{
		return(makeString(srsDevNumBlks));
		}

	public synchronized String getsSRSDevState()
		{
		return(makeString(srsDevState));
		}

	public synchronized String getsSRSMemClass()
		{
		return(makeString(srsMemClass));
		}

	public synchronized String getsSRSMemID()
		{
		return(makeString(srsMemID));
		}

	public synchronized String getsSRSMemRead()
		{
		return(makeString(srsMemRead));
		}

	public synchronized String getsSRSMemState()
		{
		return(makeString(srsMemState));
		}

	public synchronized String getsSRSMemWrite()
		{
		return(makeString(srsMemWrite));
		}

	public synchronized String getsScsiIOcard()
		{
		return(makeString(scsiIOcard));
		}

	public synchronized String getsScsiMaxSpeed()
		{
		return(makeString(scsiMaxSpeed));
		}

	public synchronized String getsScsiMaxWidth()
		{
		return(makeString(scsiMaxWidth));
		}

	public synchronized String getsScsiSpeed()
		{
		return(makeString(this.scsiSpeed));
		}
	public synchronized String getsScsiStatus()
		{
		return(makeString(scsiStatus));
		}

	public synchronized String getsSerialBaudRate()
		{
		return(makeString(serialBaudRate));
		}

	public synchronized String getsSsaFWrev()
		{
		return(ssaFWrev);
		}

	public synchronized String getsSsaHWrev()
		{
		return(ssaHWrev);
		}

	public synchronized String getsSsaMaxHosts()
		{
		return(makeString(ssaMaxHosts));
		}

	public synchronized String getsSsaMaxTargets()
		{
		return(makeString(ssaMaxTargets));
		}

	public synchronized String getsSsaSpeed()
		{
		return(makeString(ssaSpeed));
		}

	public synchronized String getsSsaStatus1()
		{
		return(makeString(ssaStatus1));
		}

	public synchronized String getsSsaStatus2()
		{
		return(makeString(ssaStatus2));
		}

	public synchronized String getsSsaUID()
		{
		return(ssaUID);
		}

	public synchronized String getsUpTime()
		{
		return(upTime);
		}

	/**
	 * Produces the decimal form of an int, with a leading minus for negatives: -1 becomes "-1", 37
	 * becomes "37".
	 */
	private synchronized String makeString(int i)
		{
		return(new Integer(i).toString().trim());
		}

	/**
	 * Long version of the conversion above; large counter values print in full, with no grouping
	 * separators.
	 */
	private synchronized String makeString(long l)
		{
		return(new Long(l).toString().trim());
		}

	/**
	 * String setters such as this one store the trimmed argument, so "  7.2 " is kept as "7.2". A
	 * null argument throws NullPointerException from trim, which leaves the old value in place.
	 */
	public synchronized void setAgentFWrev(String rev)
		{
		agentFWrev = rev.trim();
		}

	public synchronized void setAgentIP(String ip)
		{
		agentIP = ip.trim();
		}

	public synchronized void setAgentLogSize(long size)
		{
		agentLogSize = size;
		}

	public synchronized void setAgentName(String name)
		{
		agentName = name.trim();
		}

	/**
	 * Stores the tree reference without checks; null clears the link.
	 */
	public synchronized void setAgentNode(DefaultMutableTreeNode tn)
		{
		tnAgentNode = tn;
		}

	public synchronized void setAgentSerialNum(String num)
		{
		agentSerialNum = num.trim();
		}

	public synchronized void setAgentWWN(String wwn)
		{
		agentWWN = wwn.trim();
		}

	/**
	 * Keeps the caller's Vector itself, so later changes the caller makes to it show up here.
	 */
	public synchronized void setAllSRSDevices(Vector devices)
		{
		allDevices = devices;
		}

	public synchronized void setCUIindex(int index)
		{
		this.cuiIndex = index;
		}

	public synchronized void setChannelMode(long mode)
		{
	    this.channelMode = mode;
		}

	public synchronized void setChannelNode(DefaultMutableTreeNode tn)
		{
		tnChannelNode = tn;
		}

	public synchronized void setCmdControlLUN(int lun)
		{
		commandControlLUN = lun;
		}

	public synchronized void setDataMoverEnabled(boolean state)
		{
		isDataMoverEnabled = state;
		}

	/**
	 * Only trimmed here. The slot suffix and prefix are added later, when getDescription reads
	 * this value.
	 */
	public synchronized void setDescription(String desc)
		{
		description = desc.trim();
		}

	public synchronized void setDevAssignLUN(long lun)
		{
		this.devAssignLUN = lun;
		}

	public synchronized void setDevBlockSize(long blksz)
		{
		this.devBlockSize = blksz;
		}

	public synchronized void setDevBus(long bus)
		{
		this.devBus = bus;
		}

	public synchronized void setDevCapacity(long capac)
		{
		this.devCapacity = capac;
		}

	public synchronized void setDevID(long id)
		{
		this.devID = id;
		}

	public synchronized void setDevIndex(long index)
		{
		this.devIndex = index;
		}

	public synchronized void setDevLUN(long lun)
		{
		this.devLUN = lun;
		}

	public synchronized void setDevProduct(String prod)
		{
		this.devProduct = prod.trim();
		}

	public synchronized void setDevRemovable(boolean rmv)
		{
		this.devRemovable = rmv;
		}

	public synchronized void setDevRevision(String rev)
		{
		this.devRevision = rev.trim();
		}

	public synchronized void setDevSerial(String serial)
		{
		this.devSerial = serial.trim();
		}

	public synchronized void setDevSpeed(long speed)
		{
		this.devSpeed = speed;
		}

	public synchronized void setDevStatus(long status)
		{
		this.devStatus = status;
		}

	public synchronized void setDevType(long type)
		{
		this.devType = type;
		}

	public synchronized void setDevUID(String id)
		{
		this.devUID = id.trim();
		}

	public synchronized void setDevVendor(String vendor)
		{
		this.devVendor = vendor.trim();
		}

	public synchronized void setDevWidth(long width)
		{
		this.devWidth = width;
		}

	public synchronized void setDeviceDescription(String desc)
		{
		deviceDescription = desc.trim();
		}

	/**
	 * Any caller may set or clear it; this class attaches no behaviour to the value.
	 */
	public synchronized void setEmpty(boolean set)
		{
		empty = set;
		}

	public synchronized void setEthernetCapability(String capability)
		{
		ethernetCapability = capability.trim();
		}

	public synchronized void setEthernetType(String type)
		{
		ethernetType = type.trim();
		}

	public synchronized void setEventLogLevel(long level)
		{
		eventLogLevel = level;
		}

	// The byte array coming in shud have at least 256 values
	public synchronized void setEventReportThresholds(byte[] barray)
		{
		// Copies indices 0 to 255 into the existing array, so holders of that array see the new
		// values. Extra input bytes are ignored. An input shorter than 256 throws
		// ArrayIndexOutOfBoundsException after the earlier bytes have already been overwritten.
		for(int i=0;i<=255;i++)
			eventReportThresholds[i] = barray[i];
		}

	public synchronized void setEventViewingLevel(long level)
		{
		eventViewingLevel = level;
		}

	/**
	 * Sets the low byte of the fibre channel port address.
	 */
	public synchronized void setFChnlALPA(byte val)
		{
		fcPortAddressLo = val;
		}

	public synchronized void setFChnlBufferSize(long size)
		{
		fcBufferSize = size;
		}

	public synchronized void setFChnlConnections(int mode)
		{
		fcConnections = mode;
		}

	public synchronized void setFChnlCurrentSpeed(long speed)
		{
		fcCurrentSpeed = speed;
		}

	public synchronized void setFChnlCurrentSpeedSetting(long speed)
		{
		fcCurrentSpeedSetting = speed;
		}

	/**
	 * Trimming means this cannot put fcFWrev back to null; a null argument throws instead.
	 */
	public synchronized void setFChnlFWrev(String rev)
		{
		fcFWrev = rev.trim();
		}

	public synchronized void setFChnlFrameSize(long size)
		{
		this.fcFrameSize = size;
		}

	public synchronized void setFChnlHardID(int id)
		{
		this.fcHardID = id;
		}

	public synchronized void setFChnlHostName(String name)
		{
		fcHostName = name.trim();
		}

	public synchronized void setFChnlHostOStype(String type)
		{
		fcHostOStype = type.trim();
		}

	public synchronized void setFChnlHostPortId(String id)
		{
		fcHostPortId = id.trim();
		}

	/**
	 * Stores the argument as given, without trim, so null and surrounding spaces are kept.
	 */
	public synchronized void setFChnlHostType(String str)
		{
		fcHostType = str;
		}

	public synchronized void setFChnlHostWWID(String id)
		{
		fcHostWWID = id.trim();
		}

	public synchronized void setFChnlISPnum(int num)
		{
		fcISPnum = num;
		}

	public synchronized void setFChnlInvalidCRCCount(long count)
		{
		fcInvalidCRCCount = count;
		}

	public synchronized void setFChnlInvalidTransmissionWordCount(long count)
		{
		fcInvalidTransmissionWordCount = count;
		}

	public synchronized void setFChnlLinkFailureCount(long count)
		{
		fcLinkFailureCount = count;
		}

	public synchronized void setFChnlLoopID(long id)
		{
		this.fcLoopID = id;
		}

	public synchronized void setFChnlLoopIDMode(int mode)
		{
		this.fcLoopIDMode = mode;
		}

	public synchronized void setFChnlLossOfSignalCount(long count)
		{
		fcLossOfSignalCount = count;
		}

	public synchronized void setFChnlLossOfSyncCount(long count)
		{
		fcLossOfSyncCount = count;
		}

	public synchronized void setFChnlMaxSpeed(long speed)
		{
		fcMaxSpeed = speed;
		}

	public synchronized void setFChnlMedia(long media)
		{
		fcMedia = media;
		}

	public synchronized void setFChnlPortAddressHi(byte val)
		{
		fcPortAddressHi = val;
		}

	public synchronized void setFChnlPortMode(int mode)
		{
		this.fcPortMode = mode;
		}

	public synchronized void setFChnlPortType(long type)
		{
		this.fcPortType = type;
		}

	public synchronized void setFChnlPrimitiveSeqProtocolErrCount(long count)
		{
		fcPrimitiveSeqProtocolErrCount = count;
		}

	public synchronized void setFChnlSANConnection(int num)
		{
		this.fcSANConnection = num;
		}

	public synchronized void setFChnlSerialNumber(String num)
		{
		fcSerialNumber = num.trim();
		}

	public synchronized void setFChnlStatus(long status)
		{
		this.fcStatus = status;
		}

	public synchronized void setFChnlTapeSupport(boolean state)
		{
		this.fcTapeSupport = state;
		}

	public synchronized void setFChnlWWID(String wwid)
		{
		this.fcWWID = wwid.trim();
		}

	public synchronized void setFChnlWWNM(String wwnm)
		{
		fcWWNM = wwnm.trim();
		}

	/**
	 * Expected values are GATEWAY_UP and GATEWAY_RESTARTING, but any int is stored.
	 */
	public synchronized void setFuncStatus(int stat)
		{
		this.funcStatus = stat;
		}

	public synchronized void setHCconfidence(long level)
		{
		this.hcConfidence = level;
		}

	public synchronized void setHCinterval(long interval)
		{
		this.hcInterval = interval;
		}

	public synchronized void setHClevel(long level)
		{
		this.hcLevel = level;
		}

	public synchronized void setHostID(long id)
		{
		this.hostID = id;
		}

	public synchronized void setIsCascadedDevice(boolean isDevice)
		{
		this.isCascadedDevice = isDevice;
		}

	public synchronized void setIsSRSNode(boolean flag)
		{
		this.isSRSNode = flag;
		}

	public synchronized void setMask(String newmask)
		{
		this.mask = newmask.trim();
		}

	public synchronized void setMaxIDsPerBus(long ids)
		{
		this.maxIDsPerBus = ids;
		}

	public synchronized void setMaxLUNsPerID(long luns)
		{
		this.maxLUNsPerID = luns;
		}

	/**
	 * Changing the type changes which branch toString and getDescription take, while all other
	 * fields keep their values.
	 */
	public synchronized void setNodeType(int type)
		{
		nodeType = type;
		}

	public synchronized void setProductType(String type)
		{
		this.productType = type.trim();
		}

	public synchronized void setReceiveEventTraps(boolean set)
		{
		receiveEventTraps = set;
		}

	public synchronized void setRidTag(String tag)
		{
		ridTag = tag.trim();
		}
	public synchronized void setSRSDevID(int id)
		{
		srsDevID = id;
		}

	public synchronized void setSRSDevNumBlks(long val)
		{
		srsDevNumBlks = val;
		}

	public synchronized void setSRSDevState(int state)
		{
		srsDevState = state;
		}

	// Set Node object's SRS Device node
	public synchronized void setSRSDeviceNode(DefaultMutableTreeNode tn)
		{
		tnSRSDeviceNode = tn;
		}

	public synchronized void setSRSMemClass(int val)
		{
		srsMemClass = val;
		}

	public synchronized void setSRSMemID(int id)
		{
		srsMemID = id;
		}

	public synchronized void setSRSMemRead(int val)
		{
		srsMemRead = val;
		}

	public synchronized void setSRSMemState(int val)
		{
		srsMemState = val;
		}

	public synchronized void setSRSMemSyncPoint(long val)
		{
		srsMemSyncPoint = val;
		}

	public synchronized void setSRSMemWrite(int val)
		{
		srsMemWrite = val;
		}

	// Set Node object's SRS device's node
	public synchronized void setSRSRealDeviceNode(DefaultMutableTreeNode tn)
		{
		this.tnSRSRealDeviceNode = tn;
		}

	public synchronized void setSRSstate(int state)
		{
		srsState = state;
		}

	public synchronized void setScsiAltHostID(int id)
		{
		this.altHostID = id;
		}

	public synchronized void setScsiIOcard(long card)
		{
		this.scsiIOcard = card;
		}

	public synchronized void setScsiMaxSpeed(long speed)
		{
		this.scsiMaxSpeed = speed;
		}

	public synchronized void setScsiMaxWidth(long width)
		{
		this.scsiMaxWidth = width;
		}

	public synchronized void setScsiPwrUpReset(boolean set)
		{
		this.pwrUpReset = set;
		}

	public synchronized void setScsiSpeed(long speed)
		{
		this.scsiSpeed = speed;
		}

	public synchronized void setScsiStatus(long status)
		{
		this.scsiStatus = status;
		}

	public synchronized void setSerialBaudRate(long rate)
		{
		serialBaudRate = rate;
		}

	/**
	 * Changes the number getDescription appends and, for SCSI slots above 4, whether the speed
	 * prefix applies.
	 */
	public synchronized void setSlotNum(int num)
		{
		slotNum = num;
		}

	public synchronized void setSsaFWrev(String rev)
		{
		ssaFWrev = rev.trim();
		}

	public synchronized void setSsaHWrev(String rev)
		{
		ssaHWrev = rev.trim();
		}

	public synchronized void setSsaMaxHosts(long num)
		{
		ssaMaxHosts = num;
		}

	public synchronized void setSsaMaxTargets(long num)
		{
		ssaMaxTargets = num;
		}

	public synchronized void setSsaPathing(long path)
		{
		ssaPathing = path;
		}

	public synchronized void setSsaSpeed(long speed)
		{
		ssaSpeed = speed;
		}

	public synchronized void setSsaStatus1(long status)
		{
		ssaStatus1 = status;
		}

	public synchronized void setSsaStatus2(long status)
		{
		ssaStatus2 = status;
		}

	public synchronized void setSsaUID(String uid)
		{
		ssaUID = uid.trim();
		}

	public synchronized void setTermination(int terminate)
		{
		this.termination = terminate;
		}

	public synchronized void setTrapAvailable(boolean trap)
		{
		trapAvailable = trap;
		}

	/**
	 * Unlike most string setters this does not trim, so null is accepted and stored.
	 */
	public synchronized void setUDPPort(String udp)
		{
		udpPort = udp;
		}

	public synchronized void setUpTime(String time)
		{
		upTime = time.trim();
		}

	public synchronized void setVPMstate(int state)
		{
		this.vpmState = state;
		}

	public synchronized void setVPSactive(boolean state)
		{
		this.isVPSactive = state;
		}

	public synchronized void setVPSenabled(boolean state)
		{
		this.isVPSenabled = state;
		}

	/**
	 * Sets the middle byte of the fibre channel port address.
	 */
	public synchronized void setFChnlPortAddressMid(byte val)
		{
		fcPortAddressMid = val;
		}

	/**
	 * Builds the node's display text. Agent types get the address plus a name, FC hosts get their
	 * host fields, channels and devices get getDescription, and anything else gets a fixed or
	 * blank string.
	 */
	public synchronized String toString()
		{
		
		// Only 0 and values of 16 and up enter this branch. A negative nodeType fails both tests
		// and falls through to the agent formatting below.
		if((nodeType == UNKNOWN) || (nodeType >= END_OF_AGENTS))	// if nodeType is not a type of agent as of now ...
			{
			if(nodeType == FC_HOST)
				{
				// Joins the non-null host fields with "  -   " and always ends with " - On Line".
				// Example: WWID "W", name "N", OS null gives "W  -   N - On Line". With a null
				// WWID and a name "N", the text starts with the separator: "  -   N - On Line".
				String retstr = new String("");
				
				if(fcHostWWID != null)
					retstr = new String(fcHostWWID);
				
				if(fcHostName != null)
					retstr = new String(retstr + "  -   " + fcHostName);
				
				if(fcHostOStype != null)
					retstr = new String(retstr + "  -   " + fcHostOStype);
				
				retstr = new String(retstr + " - On Line"); // hosts are always reported On Line
				
				return retstr;
				}
			else if((nodeType > CHANNELS) && (nodeType < END_OF_TYPES))
				return(getDescription());
			else if(nodeType == UNKNOWN)
				{
				// Fixed text for nodeType 0, whatever the other fields hold.
				return(new String("Unknown - Information Not Available"));
				}
			
			// Reached for types 16 to 20 and 40 upward: a single space rather than an empty label.
			return(" ");
			}
		
		// Agent labels start from the IP string, which is empty if setAgentIP never ran.
		String retstr = new String(this.agentIP);
		
		// Cascaded devices show ID, LUN and assigned LUN instead of any name. Example: devID 3,
		// devLUN 0, devAssignLUN 5 appends " [3:0] - 5" to the IP.
		if(this.isCascadedDevice)
			retstr = new String(retstr + " " + "[" + this.getsDevID() + ":" + this.getsDevLUN() + "]" + " - " + this.getsDevAssignLUN());
		else
			{
			// The agent name is added only when it is non-empty and differs from the IP text, so
			// the address does not appear twice.
			if((this.agentName.length() > 0) && (! this.agentIP.equals(this.agentName)))
				retstr = new String(retstr + " - " + this.agentName);
			
			// AGENT and ROUTER append the stored productType, while the model types append their
			// fixed name. BRIDGE and any negative type add nothing beyond the IP and name.
			if((nodeType == AGENT) | (nodeType == ROUTER))
				retstr = new String(retstr + " - " + this.productType);
			else if (nodeType == ADIC_FCR_2)
				retstr = new String(retstr + " - " + ADIC_FCR_2_NAME);
			else if (nodeType == DELL_PV136T_FC)
				retstr = new String(retstr + " - " + DELL_PV136T_FC_NAME);
			else if (nodeType == SIEMENS_FCR_2)
				retstr = new String(retstr + " - " + SIEMENS_FCR_2_NAME);
			else if (nodeType == HONEOYE)
				retstr = new String(retstr + " - " + HONEOYE_NAME);
			else if (nodeType == ADIC_HONEOYE)
				retstr = new String(retstr + " - " + ADIC_HONEOYE_NAME);
			else if (nodeType == DELL_HONEOYE)
				retstr = new String(retstr + " - " + DELL_HONEOYE_NAME);
			else if (nodeType == SIEMENS_HONEOYE)
				retstr = new String(retstr + " - " + SIEMENS_HONEOYE_NAME);
			else if (nodeType == IBM_GATEWAY_MODULE)
				retstr = new String(retstr + " - " + IBM_GATEWAY_MODULE_NAME);
			else if (nodeType == IBM_HONEOYE)
				retstr = new String(retstr + " - " + IBM_HONEOYE_NAME);
			else if (nodeType == ADIC_PLT5000)
				retstr = new String(retstr + " - " + ADIC_PLT5000_NAME);
			else if (nodeType == DELL_PLT5000)
				retstr = new String(retstr + " - " + DELL_PLT5000_NAME);
			else if (nodeType == IBM_PLT5000)
				retstr = new String(retstr + " - " + IBM_PLT5000_NAME);
			}
		
		// Always non-null, since each branch starts from the IP string.
		return(retstr);
		}
	} // NodeData
