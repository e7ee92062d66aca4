/*
 * One host mapping row with its status, port, target id, lun, assigned lun, comment text and an
 * index into a Vector of physical devices. Setters store values unchecked and return true.
 * sameSalientData compares two rows on port, target id, lun, assigned lun and comments only,
 * ignoring row status and device index. dump prints each field between > and <.
 */
import java.io.Serializable;

public class ScsiHostDeviceMapping
	implements Serializable {

	private static final String VERSIONSTRING = "$Id: ScsiHostDeviceMapping.java 1.1 2000/07/18 17:54:24Z asmith Exp $";

	//
	// DATA ITEMS HERE
	//

	private int		scsiMapRowStatus;
	private int		scsiMapPort;
	private int		scsiMapTid;
	private int		scsiMapLun;
	private int		scsiMapAssignedLun;
	private String	scsiMapComments;
	private int		scsiMapPdIndex;  // index into Vector of PhysicalDevice(s)

	//
	// METHODS HERE
	//

	public ScsiHostDeviceMapping() {

		scsiMapRowStatus	= 0;
		scsiMapPort			= 0;
		scsiMapTid			= 0;
		scsiMapLun			= 0;
		scsiMapAssignedLun	= 0;
		// The comment starts as an empty string, not null, so sameSalientData can call equals on a
		// new row without failing.
		scsiMapComments		= new String("");
		scsiMapPdIndex		= 0;
	}

	public void dump() {

		System.out.println(	"scsiMapRowStatus   >"					+
							String.valueOf(scsiMapRowStatus)	+ "<");

		System.out.println(	"scsiMapPort        >"					+
							String.valueOf(scsiMapPort)	+ "<");

		System.out.println(	"scsiMapTid         >"					+
							String.valueOf(scsiMapTid)	+ "<");

		System.out.println(	"scsiMapLun         >"					+
							String.valueOf(scsiMapLun)	+ "<");

		System.out.println(	"scsiMapAssignedLun >"					+
							String.valueOf(scsiMapAssignedLun)	+ "<");

		System.out.println(	"scsiMapComments    >"					+
							scsiMapComments	+ "<");

		System.out.println(	"scsiMapPdIndex     >"					+
							String.valueOf(scsiMapPdIndex)	+ "<");

	}

	public int getScsiMapAssignedLun() {
		return (scsiMapAssignedLun);
	}

	public String getScsiMapComments() {
		return (scsiMapComments);
	}

	public int getScsiMapLun() {
		return (scsiMapLun);
	}

	public int getScsiMapPdIndex() {
		return (scsiMapPdIndex);
	}

	public int getScsiMapPort() {
		return (scsiMapPort);
	}

	public int getScsiMapRowStatus() {
		return (scsiMapRowStatus);
	}

	public int getScsiMapTid() {
		return (scsiMapTid);
	}

	public boolean sameSalientData(Object obj) {
		// Returns true if port, target id, lun, assigned lun and
		// comments of the passed in object equal this object's values.
		if (obj == this)
			return true;
		// A null argument also fails this test and yields false.
		if (!(obj instanceof ScsiHostDeviceMapping))
			return false;
		ScsiHostDeviceMapping scsiMap = (ScsiHostDeviceMapping)obj;
		// For example, two rows with port 0, target id 3, lun 1, assigned lun 5 and equal comments
		// match even if their row status or device index differ; any one field differing gives
		// false.
		if (this.scsiMapPort == scsiMap.scsiMapPort &&
			this.scsiMapTid == scsiMap.scsiMapTid &&
			this.scsiMapLun == scsiMap.scsiMapLun &&
			this.scsiMapAssignedLun == scsiMap.scsiMapAssignedLun &&
			this.scsiMapComments.equals(scsiMap.scsiMapComments) )
			return true;
		else
			return false;
	}
	// SETS

	public boolean setScsiMapAssignedLun(int assignedLun) {
		scsiMapAssignedLun = assignedLun;
		return (true);
	}

	public boolean setScsiMapComments(String comments) {
		// The string is kept as passed; a null comment makes a later sameSalientData call on this
		// row throw NullPointerException.
		scsiMapComments = comments;
		return (true);
	}

	public boolean setScsiMapLun(int lun) {
		scsiMapLun = lun;
		return (true);
	}

	public boolean setScsiMapPdIndex(int index) {
		scsiMapPdIndex = index;
		return (true);
	}

	public boolean setScsiMapPort(int port) {
		scsiMapPort = port;
		return (true);
	}

	public boolean setScsiMapRowStatus(int status) {
		scsiMapRowStatus = status;
		return (true);
	}

	public boolean setScsiMapTid(int tid) {
		scsiMapTid = tid;
		return (true);
	}

}
