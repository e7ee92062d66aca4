/*
 * Holds the attributes of one SSA controller: index, two status bitmaps, speed, UID, revision
 * strings, target and initiator limits, path choice, master priority and three quotas. Setters
 * store values unchecked and return true; getters return fields as stored. The constructor sets
 * placeholders, and any field not set there keeps Java's default zero.
 */
import java.io.Serializable;

public class SsaDevice
	implements Serializable {

	private static final String VERSIONSTRING = "$Id: SsaDevice.java 1.1 2000/07/18 17:54:31Z asmith Exp $";


	//
	// DATA ITEMS HERE
	//

	// Index of the Controller
	// -----------------------
	private int 	ssaIndex;

	// Status bitmap 1
	// ---------------
	private long 	ssaStatus1;

	// Status bitmap 2
	// ---------------
	private long 	ssaStatus2;

	// Speed
	// -----
	private long 	ssaSpeed;

	// UID
	// ---
	private String 	ssaUID;

	// Firmware Rev
	// ------------
	private String	ssaFWRev;

	// Max Targets
	// -----------
	private long	ssaMaxTarg;

	// Max Initiators
	// --------------
	private long	ssaMaxInit;

	// Pathing Algorithm
	// -----------------
	private long	ssaPathAlg;

	// Hardware Rev
	// ------------
	private String	ssaHWRev;

	// Master Priority
	// ---------------
	private int		ssaMasterPriority;

	
	// SATAQuota
	// ---------
	private long		ssaSATAQuota;

	
	// SATBQuota
	// ---------
	private long		ssaSATBQuota;

	
	// SATIQuota
	// ---------
	private long		ssaSATIQuota;

	//
	// METHODS HERE
	//

	public SsaDevice()
	{
		// An index of -1 marks a device not yet tied to a controller, and the UID holds
		// placeholder text until setSsaUID runs.
		ssaIndex 		= -1;
		ssaUID 			= "default constructor";

		ssaStatus1		= 	0;
		ssaStatus2		= 	0;
		ssaSpeed		= 	0;
		// Revision strings start empty rather than null, so they are safe to print or compare
		// before being set.
		ssaFWRev		= 	new String("");
		ssaMaxTarg		= 	0;
		ssaMaxInit		= 	0;
		ssaPathAlg		=	0;
		ssaHWRev		= 	new String("");
	}

	public String getSsaFWRev() {
		return (ssaFWRev);
	}

	public String getSsaHWRev() {
		return (ssaHWRev);
	}

	public int getSsaIndex() {
		return (ssaIndex);
	}

	/**
	 * Master priority and the three quotas are not set in the constructor, so they read 0 until
	 * set.
	 */
	public int getSsaMasterPriority() {
		return (ssaMasterPriority);
	}

	public long getSsaMaxInit() {
		return (ssaMaxInit);
	}

	public long getSsaMaxTarg() {
		return (ssaMaxTarg);
	}

	public long getSsaPathAlg() {
		return (ssaPathAlg);
	}

	public long getSsaSATAQuota() {
		return (ssaSATAQuota);
	}

	public long getSsaSATBQuota() {
		return (ssaSATBQuota);
	}

	public long getSsaSATIQuota() {
		return (ssaSATIQuota);
	}

	public long getSsaSpeed() {
		return (ssaSpeed);
	}

	public long getSsaStatus1() {
		return (ssaStatus1);
	}

	public long getSsaStatus2() {
		return (ssaStatus2);
	}

	public String getSsaUID() {
		return (ssaUID);
	}

	// SETS

	public boolean setSsaFWRev(String rev) {

		// Copies the text into a new String; a null argument throws NullPointerException from the
		// String constructor.
		ssaFWRev = new String(rev);
		return (true);
	}

	public boolean setSsaHWRev(String rev) {

		ssaHWRev = new String(rev);
		return (true);
	}

	public boolean setSsaIndex(int index) {

		ssaIndex = index;
		return (true);
	}

	public boolean setSsaMasterPriority(int pri) {

		ssaMasterPriority = pri;
		return (true);
	}

	public boolean setSsaMaxInit(long maxInit) {

		ssaMaxInit = maxInit;
		return (true);
	}

	public boolean setSsaMaxTarg(long maxTarg) {

		ssaMaxTarg = maxTarg;
		return (true);
	}

	public boolean setSsaPathAlg(long pathAlg) {

		ssaPathAlg = pathAlg;
		return (true);
	}

	public boolean setSsaSATAQuota(long quota) {

		ssaSATAQuota = quota;
		return (true);
	}

	public boolean setSsaSATBQuota(long quota) {

		ssaSATBQuota = quota;
		return (true);
	}

	public boolean setSsaSATIQuota(long quota) {

		ssaSATIQuota = quota;
		return (true);
	}

	public boolean setSsaSpeed(long speed) {

		ssaSpeed = speed;
		return (true);
	}

	public boolean setSsaStatus1(long status) {

		ssaStatus1 = status;
		return (true);
	}

	public boolean setSsaStatus2(long status) {

		ssaStatus2 = status;
		return (true);
	}

	public boolean setSsaUID(String uid) {

		// Unlike the revision setters, the UID is stored as passed with no copy, so null is
		// accepted.
		ssaUID = uid;
		return (true);
	}
}
