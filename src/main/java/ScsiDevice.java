/*
 * Holds the attributes of one SCSI controller: index, status bitmap, speeds, role, host ids,
 * limits, revision strings and flags. It also owns a ScsiChannelDeviceChangesPending that keeps
 * user edits apart from these values. The setters here never raise any pending flag, so edits
 * tracked in that object stay separate from the values held here. getChangesPending hands out the
 * tracker itself, so changes made through it show up in this device. dump prints every value field
 * except the tracker to standard output.
 */
import java.io.Serializable;

public class ScsiDevice
	implements Serializable {

	private static final String VERSIONSTRING = "$Id: ScsiDevice.java 1.2 2001/02/21 20:00:10Z jdoe Exp $";


	//
	// DATA ITEMS HERE
	//

	// Index of the Controller
	// -----------------------
	private int 	scsiIndex;

	// Status bitmap
	// -------------
	private long 	scsiStatus;

	// Speed
	// -----
	private long 	scsiSpeed;

	// Role
	// ----
	private long	scsiRole;

	// Host Id
	// -------
	private long	scsiHostId;

	// Maximun speed
	// -------------
	private long	scsiMaxSpeed;

	// Term
	// ----
	private long	scsiTerm;

	// IoCard
	// ------
	private long	scsiIoCard;

	// MaxIds
	// ------
	private long	scsiMaxIds;

	// MaxLuns
	// -------
	private long	scsiMaxLuns;

	// MaxWidth
	// --------
	private long	scsiMaxWidth;

	// Firmware rev
	// ------------
	private String	scsiFWRev;

	// Hardware rev
	// ------------
	private String	scsiHWRev;

	// ResetOnPowerUp
	// --------------
	private boolean scsiResetOnPowerUp;

	// MultiInitEnabled
	// ----------------
	private boolean scsiMultiInitEnabled;

	// AlternateHostId
	// ---------------
	private int	scsiAlternateHostId;

	// Device Changes Pending
	// ---------------------
	// Lets the user know which data items the user has changed.
	
	private ScsiChannelDeviceChangesPending pending =
		new ScsiChannelDeviceChangesPending();
	
	//
	// METHODS HERE
	//

	public ScsiDevice()
	{
		// An index of -1 marks a device not yet tied to a controller; the revision strings stay
		// null and the two booleans false until set.
		scsiIndex = -1;

		scsiStatus		= 	0;
		scsiSpeed		= 	0;
		scsiRole		= 	0;
		scsiHostId		= 	0;
		scsiMaxSpeed	= 	0;
		scsiTerm		= 	0;
		scsiIoCard		= 	0;
		scsiMaxIds		= 	0;
		scsiMaxLuns		= 	0;
		scsiMaxWidth	= 	0;
	}

	/**
	 * Delegates to the tracker, so only its flags are lowered and none of this device's values
	 * change.
	 */
	public void clearAllChangesPending() {
		pending.clearAll();
	}

	public void dump() {

	// Each value is printed between > and < so empty or padded text shows up; a revision string
	// never set prints as null.
	System.out.println(	"scsiIndex             >"	+ 
							String.valueOf(scsiIndex)	+ "<");

	System.out.println(	"scsiStatus            >"	+ 
							String.valueOf(scsiStatus)	+ "<");

	System.out.println(	"scsiSpeed             >"	+ 
							String.valueOf(scsiSpeed)	+ "<");

	System.out.println(	"scsiRole              >"	+ 
							String.valueOf(scsiRole)	+ "<");

	System.out.println(	"scsiHostId            >"	+ 
							String.valueOf(scsiHostId)	+ "<");

	System.out.println(	"scsiMaxSpeed          >"	+ 
							String.valueOf(scsiMaxSpeed)	+ "<");

	System.out.println(	"scsiTerm              >"	+ 
							String.valueOf(scsiTerm)	+ "<");

	System.out.println(	"scsiIoCard            >"	+ 
							String.valueOf(scsiIoCard)	+ "<");

	System.out.println(	"scsiMaxIds            >"	+ 
							String.valueOf(scsiMaxIds)	+ "<");

	System.out.println(	"scsiMaxLuns           >"	+ 
							String.valueOf(scsiMaxLuns)	+ "<");

	System.out.println(	"scsiMaxWidth          >"	+ 
							String.valueOf(scsiMaxWidth)	+ "<");

	System.out.println(	"scsiFWRev             >"	+ 
							scsiFWRev	+ "<");

	System.out.println(	"scsiHWRev             >"	+ 
							scsiHWRev	+ "<");

	System.out.println(	"scsiResetOnPowerUp    >"	+ 
							String.valueOf(scsiResetOnPowerUp)	+ "<");

	System.out.println(	"scsiMultiInitEnabled  >"	+ 
							String.valueOf(scsiMultiInitEnabled)	+ "<");

	System.out.println(	"scsiAlternateHostId   >"	+ 
							String.valueOf(scsiAlternateHostId)	+ "<");

	}

	/**
	 * Returns the tracker held by this device, not a copy, so its setters and clears act on this
	 * device's pending state.
	 */
	public ScsiChannelDeviceChangesPending getChangesPending() {
		return (pending);
	}

	public int getScsiAlternateHostId() {
		return (scsiAlternateHostId);
	}

	public String getScsiFWRev() {
		return (scsiFWRev);
	}

	public String getScsiHWRev() {
		return (scsiHWRev);
	}

	public long getScsiHostId() {
		return (scsiHostId);
	}

	public int getScsiIndex() {
		return (scsiIndex);
	}

	public long getScsiIoCard() {
		return (scsiIoCard);
	}

	public long getScsiMaxIds() {
		return (scsiMaxIds);
	}

	public long getScsiMaxLuns() {
		return (scsiMaxLuns);
	}

	public long getScsiMaxSpeed() {
		return (scsiMaxSpeed);
	}

	public long getScsiMaxWidth() {
		return (scsiMaxWidth);
	}

	public boolean getScsiMultiInitEnabled() {
		return (scsiMultiInitEnabled);
	}

	public boolean getScsiResetOnPowerUp() {
		return (scsiResetOnPowerUp);
	}

	public long getScsiRole() {
		return (scsiRole);
	}

	public long getScsiSpeed() {
		return (scsiSpeed);
	}

	public long getScsiStatus() {
		return (scsiStatus);
	}

	public long getScsiTerm() {
		return (scsiTerm);
	}


	// SETS

	public void setChangesPending(ScsiChannelDeviceChangesPending chg) {
		// Replaces the tracker outright; if chg is null, clearAllChangesPending and callers of
		// getChangesPending meet a null.
		pending = chg;
	}

	public boolean setScsiAlternateHostId(int hostId) {

		// Stored as an int here, while the tracker keeps its alternate host id as a long.
		scsiAlternateHostId = hostId;
		return (true);
	}

	public boolean setScsiFWRev(String rev) {

		// Copies the text into a new String; a null argument makes the String constructor throw
		// NullPointerException.
		scsiFWRev = new String(rev);
		return (true);
	}

	public boolean setScsiHWRev(String rev) {

		scsiHWRev = new String(rev);
		return (true);
	}

	public boolean setScsiHostId(long hostId) {

		// Like every setter in this class, this stores the value with no range check, returns true
		// and leaves the pending flags unchanged.
		scsiHostId = hostId;
		return (true);
	}

	public boolean setScsiIndex(int index) {

		scsiIndex = index;
		return (true);
	}

	public boolean setScsiIoCard(long ioCard) {

		scsiIoCard = ioCard;
		return (true);
	}

	public boolean setScsiMaxIds(long maxIds) {

		scsiMaxIds = maxIds;
		return (true);
	}

	public boolean setScsiMaxLuns(long maxLuns) {

		scsiMaxLuns = maxLuns;
		return (true);
	}

	public boolean setScsiMaxSpeed(long maxSpeed) {

		scsiMaxSpeed = maxSpeed;
		return (true);
	}

	public boolean setScsiMaxWidth(long maxWidth) {

		scsiMaxWidth = maxWidth;
		return (true);
	}

	public boolean setScsiMultiInitEnabled(boolean multiInitEnabled) {

		scsiMultiInitEnabled = multiInitEnabled;
		return (true);
	}

	public boolean setScsiResetOnPowerUp(boolean resetOnPowerUp) {

		scsiResetOnPowerUp = resetOnPowerUp;
		return (true);
	}

	public boolean setScsiRole(long role) {

		scsiRole = role;
		return (true);
	}

	public boolean setScsiSpeed(long speed) {

		scsiSpeed = speed;
		return (true);
	}

	public boolean setScsiStatus(long status) {

		scsiStatus = status;
		return (true);
	}

	public boolean setScsiTerm(long term) {

		scsiTerm = term;
		return (true);
	}

}
