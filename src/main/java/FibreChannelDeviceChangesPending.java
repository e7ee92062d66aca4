import java.io.Serializable;

/**
 * This class is a Java representation of changes pending for a
 * <code>Fibre Channel</code> object.
 *
 * @version 1.2 20 Nov 2000
 */

public class FibreChannelDeviceChangesPending implements Serializable  {

    private static final String VERSIONSTRING = 
        "$Id: FibreChannelDeviceChangesPending.java 1.2 2000/11/20 15:32:51Z dev Exp $";

    // value fields

    private int  fcIndex;
    private long fcLoopID;
    private long fcFrameSize;
    private long fcPortType;
    private int  fcPortMode;
    private int  fcConnOptions;
    private long fcHardID;
    private boolean fcTapeFeature;
    private String fcHostType;
    private int  fcCurrentSpeedSetting;

    // state fields (set by the set() methods, reset by the clear() methods)

    private boolean fcLoopIDChanged;
    private boolean fcFrameSizeChanged;
    private boolean fcPortTypeChanged;
    private boolean fcPortModeChanged;
    private boolean fcConnOptionsChanged;
    private boolean fcHardIDChanged;
    private boolean fcTapeFeatureChanged;
    private boolean fcHostTypeChanged;
    private boolean fcCurrentSpeedSettingChanged;

    /**
     * Constructs a <code>FibreChannelDeviceChangesPending</code> object.
     */
    public FibreChannelDeviceChangesPending()  {

	// clear all pending states

      	clearAll();

    }

    /**
     * Determine whether or not there are any changes pending.
     *
     * @return    True if and only if any changes are pending.
     */
    public boolean anyChangesPending()  {

		// if any one of the "changed" states are true, return true immediately

		if ((fcLoopIDChanged)             || (fcFrameSizeChanged)        ||
	    	(fcPortTypeChanged)           || (fcPortModeChanged)         ||
	    	(fcConnOptionsChanged)        || (fcHardIDChanged)           ||
	    	(fcTapeFeatureChanged)        || (fcHostTypeChanged)         ||
	    	(fcCurrentSpeedSettingChanged)) {

	    	return					true;
		}

		// nothing is changed

		return						false;
    }

    /**
     * Clear all pending value changes.
     */
    public void clearAll()  {

        fcCurrentSpeedSettingChanged =	false;
        fcHostTypeChanged =				false;
        fcTapeFeatureChanged =			false;
        fcHardIDChanged =				false;
        fcConnOptionsChanged =			false;
        fcPortModeChanged =				false;
        fcPortTypeChanged =				false;
        fcFrameSizeChanged =			false;
        fcLoopIDChanged =				false;
    }

    /**
     * Clear the pending changes for the <code>fcConnOptions</code> parameter.
     */
    public void clearFcConnOptions()  {

        fcConnOptionsChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcCurrentSpeedSetting</code> 
     * parameter.
     */
    public void clearFcCurrentSpeedSetting()  {

        fcCurrentSpeedSettingChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcFrameSize</code> 
     * parameter.
     */
    public void clearFcFrameSize()  {

        fcFrameSizeChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcHardID</code> parameter.
     */
    public void clearFcHardID()  {

        fcHardIDChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcHostType</code> parameter.
     */
    public void clearFcHostType()  {

        fcHostTypeChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcLoopID</code> parameter.
     */
    public void clearFcLoopID()  {

        fcLoopIDChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcPortMode</code> parameter.
     */
    public void clearFcPortMode()  {

        fcPortModeChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcPortType</code> parameter.
     */
    public void clearFcPortType()  {

        fcPortTypeChanged = false;

    }

    /**
     * Clear the pending changes for the <code>fcTapeFeature</code> parameter.
     */
    public void clearFcTapeFeature()  {

        fcTapeFeatureChanged = false;

    }

    /**
     * Get the value of the <code>fcConnOptions</code> parameter.
     *
     * @return   The changed value of the <code>fcConnOptions</code> parameter.
     */
    public int getFcConnOptions()  {

        return fcConnOptions;

    }

    /**
     * Get the value of the <code>fcCurrentSpeedSetting</code> parameter.
     *
     * @return   The changed value of the <code>fcCurrentSpeedSetting</code> 
     *           parameter.
     */
    public int getFcCurrentSpeedSetting()  {

        return fcCurrentSpeedSetting;

    }

    /**
     * Get the value of the <code>fcFrameSize</code> parameter.
     *
     * @return   The changed value of the <code>fcFrameSize</code> parameter.
     */
    public long getFcFrameSize()  {

        return fcFrameSize;

    }

    /**
     * Get the value of the <code>fcHostType</code> parameter.
     *
     * @return   The changed value of the <code>fcHostType</code> parameter.
     */
    public String getFcHostType()  {

        return fcHostType;

    }

    /**
     * Get the value of the <code>fcLoopID</code> parameter.
     *
     * @return   The changed value of the <code>fcLoopID</code> parameter.
     */
    public long getFcLoopID()  {

        return fcLoopID;

    }

    /**
     * Get the value of the <code>fcPortMode</code> parameter.
     *
     * @return   The changed value of the <code>fcPortMode</code> parameter.
     */
    public int getFcPortMode()  {

        return fcPortMode;

    }

    /**
     * Get the value of the <code>fcPortType</code> parameter.
     *
     * @return   The changed value of the <code>fcPortType</code> parameter.
     */
    public long getFcPortType()  {

        return fcPortType;

    }

    /**
     * Get the value of the <code>fcTapeFeature</code> parameter.
     *
     * @return   The changed value of the <code>fcTapeFeature</code> parameter.
     */
    public boolean getFcTapeFeature()  {

        return fcTapeFeature;

    }

    /**
     * Get the value of the <code>fcHardID</code> parameter.
     *
     * @return   The changed value of the <code>fcHardID</code> parameter.
     */
    public long getHardID()  {

        return fcHardID;

    }

    /**
     * Set the value of the <code>fcConnOptions</code> parameter.
     *
     * @param fcConnOptions	The changed value of the <code>fcConnOptions</code> 
     *				parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcConnOptions(int fcConnOptions)  {

        this.fcConnOptions = fcConnOptions;
        fcConnOptionsChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcCurrentSpeedSetting</code> parameter.
     *
     * @param fcCurrentSpeedSetting	The changed value of the 
     *					<code>fcCurrentSpeedSetting</code> parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcCurrentSpeedSetting(int fcCurrentSpeedSetting)  {

        this.fcCurrentSpeedSetting = fcCurrentSpeedSetting;
        fcCurrentSpeedSettingChanged = true;   //set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcFrameSize</code> parameter.
     *
     * @param fcFrameSize			The changed value of the 
     *						<code>fcFrameSize</code> parameter.
     *
     * @return         Always returns true.
     */
    public boolean setFcFrameSize(long fcFrameSize)  {

        this.fcFrameSize = fcFrameSize;
        fcFrameSizeChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcHardID</code> parameter.
     *
     * @param fcHardID		The changed value of the <code>fcHardID</code> 
     *				parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcHardID(long fcHardID)  {

        this.fcHardID = fcHardID;
        fcHardIDChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcHostType</code> parameter.
     *
     * @param fcHostType	The changed value of the <code>fcHostType</code> 
     *				parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcHostType(String fcHostType)  {

        this.fcHostType = fcHostType;
        fcHostTypeChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcLoopID</code> parameter.
     *
     * @param fcLoopID		The changed value of the <code>fcLoopID</code> 
     *				parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcLoopID(long fcLoopID)  {

        this.fcLoopID = fcLoopID;
        fcLoopIDChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcPortMode</code> parameter.
     *
     * @param fcPortMode	The changed value of the <code>fcPortMode</code> 
     *				parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcPortMode(int fcPortMode)  {

        this.fcPortMode = fcPortMode;
        fcPortModeChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcPortType</code> parameter.
     *
     * @param fcPortType		The changed value of the 
     *						<code>fcPortType</code> parameter.
     *
     * @return            Always returns true.
     */
    public boolean setFcPortType(long fcPortType)  {

        this.fcPortType = fcPortType;
        fcPortTypeChanged = true;	// set by method!
        return true;

    }

    /**
     * Set the value of the <code>fcTapeFeature</code> parameter.
     *
     * @param fcTapeFeature	The changed value of the <code>fcTapeFeature</code> 
     *				parameter.
     *
     * @return   Always returns true.
     */
    public boolean setFcTapeFeature(boolean fcTapeFeature)  {

        this.fcTapeFeature = fcTapeFeature;
        fcTapeFeatureChanged = true;   // set by method!
        return true;

    }

    /**
     * Test to see if the value of the <code>fcConnOptions</code> parameter
     * has been changed.
     *
     * @return   True if and only if the <code>fcConnOptions</code> parameter
     *           has been changed.
     */
    public boolean testFcConnOptions()  {

        return fcConnOptionsChanged;

    }

    /**
     * Test to see if the value of the <code>fcCurrentSpeedSetting</code> 
     * parameter has been changed.
     *
     * @return   True if and only if <code>fcCurrentSpeedSetting</code> 
     *           parameter has been changed.
     */
    public boolean testFcCurrentSpeedSetting()  {

        return fcCurrentSpeedSettingChanged;

    }

    /**
     * Test to see if the value of the <code>fcFrameSize</code> parameter
     * has been changed.
     *
     * @return    True if and only if the <code>fcFrameSize</code> parameter
     *            has been changed.
     */
    public boolean testFcFrameSize()  {

        return fcFrameSizeChanged;

    }

    /**
     * Test to see if the value of the <code>fcHardID</code> parameter
     * has been changed.
     *
     * @return   True if and only if the <code>fcHardID</code> parameter
     *           has been changed.
     */
    public boolean testFcHardID()  {

        return fcHardIDChanged;

    }

    /**
     * Test to see if the value of the <code>fcHostType</code> parameter
     * has been changed.
     *
     * @return   True if and only if the <code>fcHostType</code> parameter
     *           has been changed.
     */
    public boolean testFcHostType()  {

        return fcHostTypeChanged;

    }

    /**
     * Test to see if the value of the <code>fcLoopID</code> parameter
     * has been changed.
     *
     * @return   True if and only if the <code>fcLoopID</code> parameter
     *           has been changed.
     */
    public boolean testFcLoopID()  {

        return fcLoopIDChanged;

    }

    /**
     * Test to see if the value of the <code>fcPortMode</code> parameter
     * has been changed.
     *
     * @return   True if and only if the <code>fcPortMode</code> parameter
     *           has been changed.
     */
    public boolean testFcPortMode()  {

        return fcPortModeChanged;

    }

    /**
     * Test to see if the value of the <code>fcPortType</code> parameter
     * has been changed.
     *
     * @return    True if and only if the <code>fcPortType</code> parameter
     *            has been changed.
     */
    public boolean testFcPortType()  {

        return fcPortTypeChanged;

    }

    /**
     * Test to see if the value of the <code>fcTapeFeature</code> parameter
     * has been changed.
     *
     * @return   True if and only if the <code>fcTapeFeature</code> parameter
     *           has been changed.
     */
    public boolean testFcTapeFeature()  {

        return fcTapeFeatureChanged;

    }

}
