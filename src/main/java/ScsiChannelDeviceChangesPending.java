/*
 * Tracks user edits to eight SCSI channel settings by pairing each stored value with a changed
 * flag. A setter stores its value and raises that setting's flag. The test methods, and
 * getChannelModeChanged for the mode flag, report single flags, and anyChangesPending ORs all
 * eight. The clear methods lower flags but keep the stored values, so a caller reads a value
 * through its getter only while its test method returns true. ScsiDevice holds one of these
 * objects and exposes it for editing.
 */
import java.io.Serializable;

// Device Changes Pending
// ---------------------
//
//			This class is used to extend a ScsiDevice.
//			It lets the user know which data items the user has changed.
//			Once the data is comitted out to the agent and a new copy
//			is fetched from the agent the class is cleared.
//
public class ScsiChannelDeviceChangesPending
	implements Serializable {

	private static final String VERSIONSTRING = "$Id: ScsiChannelDeviceChangesPending.java 1.2 2001/02/21 20:03:13Z jdoe Exp $";


	//
	// DATA ITEMS HERE
	//

	private int		ScsiIndex;

	/**
	 * Each setting below is a value field followed by its changed flag; only the flag decides
	 * whether the value counts as pending.
	 */
	private long	scsiMaxLunsPerID;
	private boolean scsiMaxLunsPerIDChanged;

	private long	scsiHostID;
	private boolean scsiHostIDChanged;

	private long	scsiChMode;
	private boolean scsiChModeChanged;

	private long	scsiChSpeed;
	private boolean scsiChSpeedChanged;

	private long	scsiMaxIDperBus;
	private boolean scsiMaxIDperBusChanged;

	private long	scsiAltHostID;
	private boolean scsiAltHostIDChanged;

	private boolean scsiResetOnPowerUp;
	private boolean scsiResetOnPowerUpChanged;

	private long	scsiTermination;
	private boolean scsiTerminationChanged;


	//
	// METHODS HERE
	//

	public ScsiChannelDeviceChangesPending() {
		// Starting with every flag false means a new object reports no pending changes until a
		// setter runs.
		clearAll();
	}

	public boolean anyChangesPending()
	{
		boolean changedFlag;

		// For example, after only setScsiChSpeed(2) this is true through scsiChSpeedChanged; after
		// clearAll or clearScsiChSpeed it is false again, even though scsiChSpeed still holds 2.
		changedFlag = scsiMaxLunsPerIDChanged ||
					  scsiHostIDChanged ||
					  scsiChModeChanged ||
					  scsiChSpeedChanged ||
					  scsiMaxIDperBusChanged ||
					  scsiAltHostIDChanged ||
					  scsiResetOnPowerUpChanged ||
					  scsiTerminationChanged;

		return (changedFlag);
	}

	/**
	 * Only the flags are reset; the stored values stay, so a later test of any setting returns
	 * false until it is set again.
	 */
	public void clearAll()
	{
		scsiMaxLunsPerIDChanged = false;
		scsiHostIDChanged = false;
		scsiChModeChanged = false;
		scsiChSpeedChanged = false;
		scsiMaxIDperBusChanged = false;
		scsiAltHostIDChanged = false;
		scsiResetOnPowerUpChanged = false;
		scsiTerminationChanged = false;
	}

	/**
	 * Each single clear lowers one flag and leaves the other seven and all values alone, so
	 * anyChangesPending stays true while another flag is raised.
	 */
	public void clearScsiAltHostID()
	{
		scsiAltHostIDChanged = false;
	}

	public void clearScsiChMode()
	{
		scsiChModeChanged = false;
	}

	public void clearScsiChSpeed()
	{
		scsiChSpeedChanged = false;
	}

	public void clearScsiHostID()
	{
		scsiHostIDChanged = false;
	}

	public void clearScsiMaxIDperBus()
	{
		scsiMaxIDperBusChanged = false;
	}

	public void clearScsiMaxLunsPerID()
	{
		scsiMaxLunsPerIDChanged = false;
	}

	public void clearScsiResetOnPowerUp()
	{
		scsiResetOnPowerUpChanged = false;
	}

	public void clearScsiTermination()
	{
		scsiTerminationChanged = false;
	}

	/**
	 * Reads the same flag as testScsiChMode.
	 */
	public boolean getChannelModeChanged() {
		 return scsiChModeChanged;
	}

	public long getScsiAltHostID()
	{
		return (scsiAltHostID);
	}

	public long getScsiChMode()
	{
		return (scsiChMode);
	}

	public long getScsiChSpeed()
	{
		return (scsiChSpeed);
	}

	public long getScsiHostID()
	{
		return (scsiHostID);
	}

	public long getScsiMaxIDperBus()
	{
		return (scsiMaxIDperBus);
	}

	public long getScsiMaxLunsPerID()
	{
		return (scsiMaxLunsPerID);
	}

	public boolean getScsiResetOnPowerUp()
	{
		return (scsiResetOnPowerUp);
	}

	public long getScsiTermination()
	{
		return (scsiTermination);
	}

	// SETS

	public boolean setScsiAltHostID(long altHostID)
	{
		// No range check is made and true is always returned; storing a value equal to the old one
		// still marks the setting as changed.
		scsiAltHostID = altHostID;
		scsiAltHostIDChanged = true;

		return (true);
	}

	public boolean setScsiChMode(long ChMode)
	{
		scsiChMode = ChMode;
		scsiChModeChanged = true;

		return (true);
	}

	public boolean setScsiChSpeed(long ChSpeed)
	{
		scsiChSpeed = ChSpeed;
		scsiChSpeedChanged = true;

		return (true);
	}

	public boolean setScsiHostID(long hostID)
	{
		scsiHostID = hostID;
		scsiHostIDChanged = true;

		return (true);
	}

	public boolean setScsiMaxIDperBus(long MaxIDperBus)
	{
		scsiMaxIDperBus = MaxIDperBus;
		scsiMaxIDperBusChanged = true;

		return (true);
	}

	public boolean setScsiMaxLunsPerID(long MaxLunsPerID)
	{
		scsiMaxLunsPerID = MaxLunsPerID;
		scsiMaxLunsPerIDChanged = true;

		return (true);
	}

	public boolean setScsiResetOnPowerUp(boolean ResetOnPowerUp)
	{
		scsiResetOnPowerUp = ResetOnPowerUp;
		scsiResetOnPowerUpChanged = true;

		return (true);
	}

	public boolean setScsiTermination(long Termination)
	{
		scsiTermination = Termination;
		scsiTerminationChanged = true;

		return (true);
	}

	// TESTS

	public boolean testScsiAltHostID()
	{
		// Each test method returns the flag raised by the matching setter and lowered by clearAll
		// or the matching clear method.
		return (scsiAltHostIDChanged);
	}

	public boolean testScsiChMode()
	{
		return (scsiChModeChanged);
	}

	public boolean testScsiChSpeed()
	{
		return (scsiChSpeedChanged);
	}

	public boolean testScsiHostID()
	{
		return (scsiHostIDChanged);
	}

	public boolean testScsiMaxIDperBus()
	{
		return (scsiMaxIDperBusChanged);
	}

	public boolean testScsiMaxLunsPerID()
	{
		return (scsiMaxLunsPerIDChanged);
	}

	public boolean testScsiResetOnPowerUp()
	{
		return (scsiResetOnPowerUpChanged);
	}

	public boolean testScsiTermination()
	{
		return (scsiTerminationChanged);
	}

}
