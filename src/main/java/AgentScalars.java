/*
 * Holds one snapshot of agent-wide settings and status values so they can be serialized as a unit;
 * values go in through setters and come out through matching getters. Every setter stores its
 * argument and returns true unconditionally, so the result never signals failure. The constructor
 * gives most fields starting values, but paGatewayHWRev, paSerialNumber and paLogFilename stay
 * null until set. The two byte arrays are shared by reference in both directions: getters hand out
 * the stored array and setters keep the caller's array, so an edit on either side shows up on the
 * other.
 */
import java.io.Serializable;

public class AgentScalars  implements Serializable {

    private static final String VERSIONSTRING = "$Id: AgentScalars.java 1.4 2001/01/30 19:03:55Z devuser Exp $";

    /**
     * Length of the two byte tables built at construction, so their valid indexes are 0 to 255
     * until a setter replaces an array.
     */
    private static final int NLOGEVENTS = 256;
    private static final int NTRAPTYPES = 256;

    private boolean paIdentify = false;
    private int paReboot = 0;

    private long paHealthCheckValue = 0;
    private long paHealthCheckLevel = 0;
    private long paHealthCheckInterval = 0;

    private long paEvRptLevel = 0;
    /**
     * Allocated at declaration, unlike paTrapThresholds, which the constructor allocates; both
     * start 256 bytes long.
     */
    private byte[] paEventLogLevels = new byte[ NLOGEVENTS ];

    private byte[] paTrapThresholds;

    private int paBaudRate;
    private int paCommand;

    private long paLogSize;
    private long paLogBoot;
    private long paLogNCurrent;
    private long paLogChronFirst;
    private long paLogChronLast;
    private int paLogScroll;
    private String paLogFilename;

    private int paEnvironmentState;

    private String paGatewayFWRev;
    private String paGatewayHWRev;
	private String paSnmpFWRev;
    private String paRidTag;
    private String paSerialNumber;

    private int paServerVersion;
    private int paProductType;


	private String upTime;


    private boolean paItlEnabled;
    private boolean pa3PCopyEnabled;
    private String paLicenseKey;
    private int paVPSStatus;
    private int pa3PCopyStatus;
    private int paVPMStatus;
    private int paCommandControlLun;
    private boolean paSanMgrEnabled;
    private String paNodeName;
    private int paSrsStatus;
    private String paEthernetType;
	private int trapUdpPort;
	private boolean trapsAvailable;

    public AgentScalars() {
        // Every slot is set to 0 here, so each entry of a new instance reads 0.
        for (int i = 0; i < NLOGEVENTS; i++) {
            paEventLogLevels[i] = 0;
        }

        paTrapThresholds = new byte[ NTRAPTYPES ];
        for (int i = 0; i < NTRAPTYPES; i++) {
            paTrapThresholds[i] = 0;
        }

        paBaudRate = 0;

        paLogSize = 0;
        paLogBoot = 0;
        paLogNCurrent = 0;
        paLogChronFirst = 0;
        paLogChronLast = 0;

        paEnvironmentState = 0;

        // Empty strings rather than null, so these getters return "" before any setter runs.
        paGatewayFWRev = new String( "" );
		paSnmpFWRev = new String( "" );
        paRidTag = new String( "" );

        // Product type starts at 1, not 0 like the other numeric fields.
        paProductType = 1;

        // Reads "Unknown" until setUpTime stores a value.
        upTime = new String( "Unknown" );

        paItlEnabled = false;
        paLicenseKey = new String( "" );

        // Starts true, the only boolean here that defaults to enabled; the constructor leaves
        // trapsAvailable and pa3PCopyEnabled at false.
        paSanMgrEnabled = true;
        paNodeName = new String( "" );
        paSrsStatus = 0;
        paEthernetType = new String( "" );

    }

    public boolean getPa3PCopyEnabled() {
        return pa3PCopyEnabled;
    }

    public int getPa3PCopyStatus() {
        return pa3PCopyStatus;
    }

    /**
     * The field is an int; the getter widens it to long without changing the value, and
     * getPaEnvironmentState does the same.
     */
    public long getPaBaudRate() {
        return paBaudRate;
    }

    public int getPaCommand() {
        return paCommand;
    }

    public int getPaCommandControlLun() {
        return paCommandControlLun;
    }

    public long getPaEnvironmentState() {
        return  paEnvironmentState;
    }

    public String getPaEthernetType() {
        return paEthernetType;
    }

    public long getPaEvRptLevel() {
        return paEvRptLevel;
    }

    /**
     * Returns the stored array itself, so writes by the caller change this object's contents.
     */
    public byte[] getPaEventLogLevels() {
        return paEventLogLevels;
    }

    public String getPaGatewayFWRev() {
        return paGatewayFWRev;
    }

	public String getPaGatewayHWRev() {
        return paGatewayHWRev;
	}

    public long getPaHealthCheckInterval() {
        return paHealthCheckInterval;
    }

    public long getPaHealthCheckLevel() {
        return paHealthCheckLevel;
    }

    public long getPaHealthCheckValue() {
        return paHealthCheckValue;
    }

    public boolean getPaIdentify() {
        return paIdentify;
    }

    public boolean getPaItlEnabled() {
        return paItlEnabled;
    }

    public String getPaLicenseKey() {
        return paLicenseKey;
    }

    public long getPaLogBoot() {
        return paLogBoot;
    }

    public long getPaLogChronFirst() {
        return paLogChronFirst;
    }

    public long getPaLogChronLast() {
        return paLogChronLast;
    }

    public String getPaLogFilename() {
        return paLogFilename;
    }

    public long getPaLogNCurrent() {
        return paLogNCurrent;
    }

    public int getPaLogScroll() {
        return paLogScroll;
    }

    public long getPaLogSize() {
        return paLogSize;
    }

    public String getPaNodeName() {
        return paNodeName;
    }

    public int getPaProductType() {
        return paProductType;
    }

    public int getPaReboot() {
        return paReboot;
    }

    public String getPaRidTag() {
        return paRidTag;
    }

    public boolean getPaSanMgrEnabled() {
        return paSanMgrEnabled;
    }

    public String getPaSerialNumber() {
        return paSerialNumber;
    }

    public int getPaServerVersion() {
        return paServerVersion;
    }

    public String getPaSnmpFWRev() {
        return paSnmpFWRev;
    }

    public int getPaSrsStatus() {
        return paSrsStatus;
    }

    /**
     * Returns the stored array itself, as getPaEventLogLevels does, so caller writes go straight
     * into this object.
     */
    public byte[] getPaTrapThresholds() {
        return paTrapThresholds;
    }

    public int getPaVPMStatus() {
        return paVPMStatus;
    }

    public int getPaVPSStatus() {
        return paVPSStatus;
    }

	public boolean getTrapsAvailable() {
		return trapsAvailable;
	}

	/**
	 * Returns trapUdpPort; the getter and setter names drop the trap prefix.
	 */
	public int getUdpPort() {
		return trapUdpPort;
	}

	public String getUpTime() {
	    return upTime;
	}

    public boolean setPa3PCopyEnabled(boolean pa3PCopyEnabled) {
        this.pa3PCopyEnabled = pa3PCopyEnabled;
        return true;
    }

    public boolean setPa3PCopyStatus(int pa3PCopyStatus) {
        this.pa3PCopyStatus = pa3PCopyStatus;
        return true;
    }

    public boolean setPaBaudRate(int paBaudRate) {
        this.paBaudRate = paBaudRate;
        return true;
    }

    public boolean setPaCommand(int paCommand) {
        this.paCommand = paCommand;
        return true;
    }

    public boolean setPaCommandControlLun(int paCommandControlLun) {
        this.paCommandControlLun = paCommandControlLun;
        return true;
    }

    public boolean setPaEnvironmentState(int paEnvironmentState) {
        this.paEnvironmentState = paEnvironmentState;
        return true;
    }

    /**
     * new String(value) copies the text and throws NullPointerException when value is null; the
     * other copying string setters behave the same.
     */
    public boolean setPaEthernetType(String value) {
        this.paEthernetType = new String(value);
        return true;
    }

    public boolean setPaEvRptLevel(long paEvRptLevel) {
        this.paEvRptLevel = paEvRptLevel;
        return true;
    }

    /**
     * Keeps the caller's array without copying or checking its length, so later
     * getPaEventLogLevels calls return that same array, whatever its size.
     */
    public boolean setPaEventLogLevels(byte[] paEventLogLevels) {
        this.paEventLogLevels = paEventLogLevels;
        return true;
    }

    public boolean setPaGatewayFWRev(String value) {
        this.paGatewayFWRev = new String(value);
        return true;
    }

	public boolean setPaGatewayHWRev(String value) {
        this.paGatewayHWRev = new String(value);
        return true;
	}

	public boolean setPaHealthCheckInterval(long paHealthCheckInterval) {
        this.paHealthCheckInterval = paHealthCheckInterval;
        return true;
    }

    public boolean setPaHealthCheckLevel(long paHealthCheckLevel) {
        this.paHealthCheckLevel = paHealthCheckLevel;
        return true;
    }

    public boolean setPaHealthCheckValue(long paHealthCheckValue) {
        this.paHealthCheckValue = paHealthCheckValue;
        return true;
    }

    public boolean setPaIdentify(boolean paIdentify) {
        this.paIdentify = paIdentify;
        return true;
    }

    public boolean setPaItlEnabled(boolean paItlEnabled) {
        this.paItlEnabled = paItlEnabled;
        return true;
    }

    public boolean setPaLicenseKey(String value) {
        this.paLicenseKey = new String(value);
        return true;
    }

    public boolean setPaLogBoot(long paLogBoot) {
        this.paLogBoot = paLogBoot;
        return true;
    }

    public boolean setPaLogChronFirst(long paLogChronFirst) {
        this.paLogChronFirst = paLogChronFirst;
        return true;
    }

    public boolean setPaLogChronLast(long paLogChronLast) {
        this.paLogChronLast = paLogChronLast;
        return true;
    }

    public boolean setPaLogFilename(String value) {
        this.paLogFilename = new String(value);
        return true;
    }

    public boolean setPaLogNCurrent(long paLogNCurrent) {
        this.paLogNCurrent = paLogNCurrent;
        return true;
    }

    public boolean setPaLogScroll(int paLogScroll) {
        this.paLogScroll = paLogScroll;
        return true;
    }

    public boolean setPaLogSize(long paLogSize) {
        this.paLogSize = paLogSize;
        return true;
    }

    public boolean setPaNodeName(String value) {
        this.paNodeName = new String(value);
        return true;
    }

    public boolean setPaProductType(int paProductType) {
        this.paProductType = paProductType;
        return true;
    }

    public boolean setPaReboot(int paReboot) {
        this.paReboot = paReboot;
        return true;
    }

    /**
     * Stores the reference as given, so unlike the copying setters it accepts null, and
     * getPaRidTag then returns null.
     */
    public boolean setPaRidTag(String paRidTag) {
        this.paRidTag = paRidTag;
        return true;
    }

    public boolean setPaSanMgrEnabled(boolean paSanMgrEnabled) {
        this.paSanMgrEnabled = paSanMgrEnabled;
        return true;
    }

    public boolean setPaSerialNumber(String value) {
        this.paSerialNumber = new String(value);
        return true;
    }

    public boolean setPaServerVersion(int paServerVersion) {
        this.paServerVersion = paServerVersion;
        return true;
    }

    public boolean setPaSnmpFWRev(String value) {
        this.paSnmpFWRev = new String(value);
        return true;
    }

    public boolean setPaSrsStatus(int paSrsStatus) {
        this.paSrsStatus = paSrsStatus;
        return true;
    }

    /**
     * Keeps the caller's array as is, with no copy and no length check, matching
     * setPaEventLogLevels.
     */
    public boolean setPaTrapThresholds(byte[] paTrapThresholds) {
        this.paTrapThresholds = paTrapThresholds;
        return true;
    }

    public boolean setPaVPMStatus(int paVPMStatus) {
        this.paVPMStatus = paVPMStatus;
        return true;
    }

    public boolean setPaVPSStatus(int paVPSStatus) {
        this.paVPSStatus = paVPSStatus;
        return true;
    }

	public boolean setTrapsAvailable( boolean trapsAvailable ){
		this.trapsAvailable = trapsAvailable;
		return true;
	}

	public boolean setUdpPort( int trapUdpPort ){
		this.trapUdpPort = trapUdpPort;
		return true;
	}

	/**
	 * Also stores without copying, so null is accepted and replaces "Unknown".
	 */
	public boolean setUpTime(String upTime) {
		this.upTime = upTime;
        return true;
    }


}
