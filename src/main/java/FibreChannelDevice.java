import java.io.Serializable;

/**
 * This class is a Java representation of a Fibre Channel device.
 *
 * @version 1.3 27 Mar 2001
 */

public class FibreChannelDevice implements Serializable  {
    
    private static final String VERSIONSTRING =
	"$Id: FibreChannelDevice.java 1.3 2001/03/27 21:49:55Z dev Exp $";

    /* 
     * settings that can be changed are in the FibreChannelDeviceChangesPending
     * class
     */
    private    int  fcIndex			    =	-1;
    private   long  fcStatus			    =	0;
    private   long  fcMaxSpeed			    =	0;
    private String  fcWWID			    =	"default constructor";
    private String  fcFWRev;
    private String  fcHWRev;
    private   long  fcLoopID;
    private    int  fcLoopIDMode;
    private   long  fcFrameSize;
    private   long  fcPortType;
    private   long  fcMedia;
    private String  fcSerialNumber;


    private    int  fcALPhysicalAddress;

    private    int  fcPortMode;
    private    int  fcConnOptions;
    private    int  fcCtlrChipType;
    private boolean fcTapeFeature;
    private   long  fcHardID;
    private    int  fcCurrentSpeedSetting;
    private   long  fcCurrentSpeed;
    private   long  fcFrameBufferSize;
    private   long  fcLinkFailureCount;
    private   long  fcLossSyncCount;
    private   long  fcLossSignalCount;
    private   long  fcProtocolErrorCount;
    private   long  fcInvalidTxWordCount;
    private   long  fcInvalidCRCCount;
    private String  fcWWNM			    =	"default constructor";

    private FibreChannelDeviceChangesPending pending;

    /**
     * Constructs a <code>Fibre Channel</code> object.
     */
    public FibreChannelDevice()  {

        // initialize all string variables

        fcFWRev = 
	    new String("");

        fcHWRev = 
	    new String("");

        fcSerialNumber = 
	    new String("");
        
	// initialize numeric types

        fcLoopID =		0;
        fcLoopIDMode =		0;
        fcFrameSize =		0;
        fcPortType =		0;
        fcMedia =		0;
        fcALPhysicalAddress =	0;
        fcPortMode =		-1;		// undefined
        fcConnOptions =		-1;		// undefined
        fcCtlrChipType =	-1;		// undefined
        fcTapeFeature =		false;
        fcHardID =		-1;		// undefined
        fcCurrentSpeedSetting =	0;
        fcCurrentSpeed =	0;
        fcFrameBufferSize =	0;
        fcLinkFailureCount =	0;
        fcLossSyncCount =	0;
        fcLossSignalCount =	0;
        fcProtocolErrorCount =	0;
        fcInvalidTxWordCount =	0;
        fcInvalidCRCCount =	0;

        pending =
	    new FibreChannelDeviceChangesPending();

    }


    /** 
     * Clear all pending device changes.
     */
    public void clearAllChangesPending()  {

        pending.clearAll();

    }

    /** 
     * Dump a <code>FibreChannelDevice</code> object to standard output.
     */
    public void dump()  {

	System.out.println("fcIndex        >" +
			    String.valueOf(fcIndex) + "<");

	System.out.println("fcStatus       >" +
			    String.valueOf(fcStatus) +"<");

	System.out.println("fcMaxSpeed     >" +
			    String.valueOf(fcMaxSpeed) + "<");

	System.out.println("fcWWID         >" +
			    fcWWID + "<");

	System.out.println("fcFWRev        >" +
			    fcFWRev + "<");

	System.out.println("fcHWRev        >" +
			    fcHWRev + "<");

	System.out.println("fcPortMode     >" +
			    String.valueOf(fcPortMode) + "<");

	System.out.println("fcLoopID       >" +
			    String.valueOf(fcLoopID) + "<");

	System.out.println("fcHardID       >" +
			    String.valueOf(fcHardID) + "<");

	System.out.println("fcLoopIDMode   >" +
			    String.valueOf(fcLoopIDMode) + "<");

	System.out.println("fcFrameSize    >" +
			    String.valueOf(fcFrameSize) + "<");

	System.out.println("fcPortType     >" +
			    String.valueOf(fcPortType) + "<");

	System.out.println("fcMedia        >" +
			    String.valueOf(fcMedia) + "<");

	System.out.println("fcConnOptions  >" +
			    String.valueOf(fcConnOptions) + "<");

	System.out.println("fcCtlrChipType >" +
			    String.valueOf(fcCtlrChipType) + "<");

	System.out.println("fcCurrentSpeed >" +
			    String.valueOf(fcCurrentSpeed) + "<");

	System.out.println("fcFrameBufferSize >" +
			    String.valueOf(fcFrameBufferSize) + "<");

	System.out.println("fcLinkFailureCount >" +
			    String.valueOf(fcLinkFailureCount) + "<");

	System.out.println("fcLossSyncCount >" +
			    String.valueOf(fcLossSyncCount) + "<");

	System.out.println("fcLossSignalCount >" +
			    String.valueOf(fcLossSignalCount) + "<");

	System.out.println("fcProtocolErrorCount >" +
			    String.valueOf(fcProtocolErrorCount) + "<");

	System.out.println("fcInvalidTxWordCount >" +
			    String.valueOf(fcInvalidTxWordCount) + "<");

	System.out.println("fcInvalidCRCCount >" +
			    String.valueOf(fcInvalidCRCCount) + "<");

	System.out.println("fcSerialNumber >" +
			    fcSerialNumber + "<");

    }

    /** 
     * Retrieve all pending device changes (as a 
     * <code>FibreChannelDeviceChangesPending</code> object).
     *
     * @return      An object containing all pending changes.
     */
    public FibreChannelDeviceChangesPending getChangesPending()  {

        return pending;

    }

    /** 
     * Retrieve the <code>fcALPhysicalAddress</code> value.
     *
     * @return   The       <code>fcALPhysicalAddress</code> field.
     */
    public int getFcALPhysicalAddress()  {

        return fcALPhysicalAddress;

    }

    /**
     * Retrieve the <code>fcConnOptions</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcConnOptions</code> field.
     */
    public int getFcConnOptions()  {

        return fcConnOptions;

    }

    /**
     * Retrieve the <code>fcCtlrChipType</code> field for this device.
     *
     * @return    The       <code>fcCtlrChipType</code> field.
     */
    public int getFcCtlrChipType()  {

        return fcCtlrChipType;

    }

    /**
     * Retrieve the current value of the active <code>fcCurrentSpeed</code> 
     * field for this <code>FibreChannelDevice</code>. Note that this is 
     * different from the <code>fcCurrentSpeedSetting</code> field.
     *
     * @return   The current <code>fcCurrentSpeed</code> value.
     */
    public long getFcCurrentSpeed()  {

        return fcCurrentSpeed;

    }

    /**
     * Retrieve the <code>fcCurrentSpeedSetting</code> field for 
     * this <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcCurrentSpeedSetting</code> field.
     */
    public int getFcCurrentSpeedSetting()  {

        return fcCurrentSpeedSetting;

    }

    /**
     * Retrieve the current (not pending) <code>fcFWRev</code> field for 
     * this <code>FibreChannelDevice</code>.
     *
     * @return   The current <code>fcFWRev</code> field.
     */
    public String getFcFWRev()  {

        return fcFWRev;

    }

    /**
     * Retrieve the current (not pending) <code>fcFrameBufferSize</code> 
     * field for this <code>FibreChannelDevice</code>.
     *
     * @return   The current <code>fcFrameBufferSize</code> field.
     */
    public long getFcFrameBufferSize()  {

        return fcFrameBufferSize;

    }

    /**
     * Retrieve the <code>fcFrameSize</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcFrameSize</code> field.
     */
    public long getFcFrameSize()  {

        return fcFrameSize;

    }

    /**
     * Retrieve the current (not pending) <code>fcHWRev</code> 
     * field for this <code>FibreChannelDevice</code>.
     *
     * @return   The current <code>fcHWRev</code> field.
     */
    public String getFcHWRev()  {

        return fcHWRev;

    }

    /**
     * Retrieve the current <code>fcIndex</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The current <code>fcIndex</code> field.
     */
    public int getFcIndex()  {

        return fcIndex;

    }

    /**
     * Retrieve the <code>fcInvalidCRCCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcInvalidCRCCount</code> field.
     */
    public long getFcInvalidCRCCount()  {

        return fcInvalidCRCCount;

    }

    /** Retrieve the <code>fcInvalidTxWordCount</code> field for this
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcInvalidTxWordCount</code> field.
     */
    public long getFcInvalidTxWordCount()  {

        return fcInvalidTxWordCount;

    }

    /**
     * Retrieve the <code>fcLinkFailureCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcLinkFailureCount</code> field.
     */
    public long getFcLinkFailureCount()  {

        return fcLinkFailureCount;

    }

    /**
     * Retrieve the <code>fcLoopIDMode</code> setting for this
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcLoopIDMode</code> setting.
     */
    public int getFcLoopIDMode() {

        return fcLoopIDMode;
    }

    /**
     * Retrieve the <code>fcLossSignalCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcLossSignalCount</code> field.
     */
    public long getFcLossSignalCount() {

        return fcLossSignalCount;
    }

    /**
     * Retrieve the <code>fcLossSyncCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcLossSyncCount</code> field.
     */
    public long getFcLossSyncCount() {

        return fcLossSyncCount;
    }

    /**
     * Retrieve the <code>fcMaxSpeed</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcMaxSpeed</code> field.
     */
    public long getFcMaxSpeed() {

        return fcMaxSpeed;
    }

    /**
     * Retrieve the <code>fcMedia</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcMedia</code> field.
     */
    public long getFcMedia() {

        return fcMedia;
    }

    /**
     * Retrieve the <code>fcPortMode</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcPortMode</code> field.
     */
    public int getFcPortMode() {

        return fcPortMode;
    }

    /**
     * Retrieve the <code>fcPortType</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcPortType</code> field.
     */
    public long getFcPortType()  {

        return fcPortType;
    }

    /**
     * Retrieve the <code>fcProtocolErrorCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcProtocolErrorCount</code> field.
     */
    public long getFcProtocolErrorCount() {

        return fcProtocolErrorCount;
    }

    /**
     * Retrieve the current (not pending) <code>fcSerialNumber</code> field 
     * for this <code>FibreChannelDevice</code>.
     *
     * @return   The current <code>fcSerialNumber</code> field.
     */
    public String getFcSerialNumber() {

        return fcSerialNumber;
    }

    /**
     * Retrieve the <code>fcStatus</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcStatus</code> field.
     */
    public long getFcStatus()  {

        return fcStatus;
    }

    /**
     * Retrieve the <code>fcTapeFeature</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcTapeFeature</code> field.
     */
    public boolean getFcTapeFeature() {

        return fcTapeFeature;
    }

    /**
     * Retrieve the <code>fcWWID</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcWWID</code> field.
     */
    public String getFcWWID()  {

        return fcWWID;
    }

    /**
     * Retrieve the <code>fcWWNM</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The fcWWNM field.
     */
    public String getFcWWNM()  {

        return fcWWNM;
    }

    /**
     * Retrieve the <code>fcHardID</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcHardID</code> field.
     */
    public long getHardID()  {

        return fcHardID;
    }

    /**
     * Retrieve the <code>fcLoopID</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   The <code>fcLoopID</code> field.
     */
    public long getLoopID() {

        return fcLoopID;
    }

    /**
     * Set the <code>fcALPhysicalAddress</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcALPhysicalAddress(int fcALPhysicalAddress) {

        this.fcALPhysicalAddress = fcALPhysicalAddress;

        return true;
    }

    /**
     * Set the <code>fcConnOptions</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcConnOptions(int fcConnOptions) {
        
        this.fcConnOptions = fcConnOptions;

        return true;
    }

    /**
     * Set the <code>fcCtlrChipType</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcCtlrChipType(int fcCtlrChipType) {

        this.fcCtlrChipType = fcCtlrChipType;

        return true;
    }

    /**
     * Set the current <code>fcCurrentSpeed</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcCurrentSpeed(long fcCurrentSpeed) {

        this.fcCurrentSpeed = fcCurrentSpeed;

        return true;
    }

    /**
     * Set the <code>fcCurrentSpeedSetting</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcCurrentSpeedSetting(int fcCurrentSpeedSetting) {

        this.fcCurrentSpeedSetting = fcCurrentSpeedSetting;

        return true;
    }

    /**
     * Set the current <code>fcFWRev</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcFWRev(String fwRev)  {

        fcFWRev = new String(fwRev);

        return true;
    }

    /**
     * Set the <code>fcFrameBufferSize</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcFrameBufferSize(long fcFrameBufferSize) {

        this.fcFrameBufferSize = fcFrameBufferSize;

        return true;
    }

    /**
     * Set the <code>fcFrameSize</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcFrameSize(long fcFrameSize) {

        this.fcFrameSize = fcFrameSize;

        return true;
    }

    /**
     * Set the <code>fcHWRev</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcHWRev(String hwRev)  {

        fcHWRev = new String(hwRev);

        return true;

    }

    /**
     * Set the <code>fcHardID</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcHardID(long fcHardID)  {

        this.fcHardID = fcHardID;

        return true;

    }

    /**
     * Set the <code>fcIndex</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcIndex(int fcIndex) {

        this.fcIndex = fcIndex;

        return true;

    }

    /**
     * Set the <code>fcInvalidCRCCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcInvalidCRCCount(long fcInvalidCRCCount) {

        this.fcInvalidCRCCount = fcInvalidCRCCount;

        return true;
    }

    /**
     * Set the <code>fcInvalidTxWordCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcInvalidTxWordCount(long fcInvalidTxWordCount) {

        this.fcInvalidTxWordCount = fcInvalidTxWordCount;

        return true;
    }

    /**
     * Set the <code>fcLinkFailureCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcLinkFailureCount(long fcLinkFailureCount) {

        this.fcLinkFailureCount = fcLinkFailureCount;

        return true;
    }

    /**
     * Set the <code>fcLoopID</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcLoopID(long fcLoopID) {

        this.fcLoopID = fcLoopID;

        return true;
    }

    /**
     * Set the <code>fcLoopIDMode</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcLoopIDMode(int fcLoopIDMode) {

        this.fcLoopIDMode = fcLoopIDMode;

        return true;
    }

    /**
     * Set the <code>fcLossSignalCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcLossSignalCount(long fcLossSignalCount) {

        this.fcLossSignalCount = fcLossSignalCount;

        return true;
    }

    /**
     * Set the <code>fcLossSyncCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcLossSyncCount(long fcLossSyncCount) {

        this.fcLossSyncCount = fcLossSyncCount;

        return true;
    }

    /**
     * Set the <code>fcMaxSpeed</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcMaxSpeed(long fcMaxSpeed) {

        this.fcMaxSpeed = fcMaxSpeed;

        return true;
    }


    /**
     * Set the <code>fcMedia</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcMedia(long fcMedia) {

        this.fcMedia = fcMedia;

        return true;
    }

    /**
     * Set the <code>fcPortMode</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcPortMode(int fcPortMode) {

        this.fcPortMode = fcPortMode;

        return true;
    }

    /**
     * Set the <code>fcPortType</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcPortType(long fcPortType) {

        this.fcPortType = fcPortType;

        return true;
    }

    /**
     * Set the <code>fcProtocolErrorCount</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcProtocolErrorCount(long fcProtocolErrorCount) {

        this.fcProtocolErrorCount = fcProtocolErrorCount;

        return true;
    }

    /**
     * Set the current <code>fcSerialNumber</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcSerialNumber(String serialNumber) {
        fcSerialNumber = new String(serialNumber);
        return true;
    }

    /**
     * Set the <code>fcStatus</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcStatus(long fcStatus) {

        this.fcStatus = fcStatus;

        return true;
    }

    /**
     * Set the <code>fcTapeFeature</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcTapeFeature(boolean fcTapeFeature) {

        this.fcTapeFeature =fcTapeFeature;

        return true;
    }

    /**
     * Set the <code>fcWWID</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcWWID(String fcWWID) {

        this.fcWWID = fcWWID;

        return true;
    }

    /**
     * Set the <code>fcWWNM</code> field for this 
     * <code>FibreChannelDevice</code>.
     *
     * @return   True if and only if the value was successfully set.
     */
    public boolean setFcWWNM(String fcWWNM) {

        this.fcWWNM = fcWWNM;

        return true;
    }


}
