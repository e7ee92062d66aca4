/*
 * Serializable value holder for one device record: plain int and long fields plus a Vector of
 * members, each exposed through a getter and a setter. dump() prints most of the fields to
 * standard output. Every setter stores its argument and returns true unconditionally, so the
 * return value carries no validation result.
 */
import java.io.Serializable;
import java.util.Vector;

public class SRS_DeviceElement implements Serializable {

    /**
     * Version control identification string; nothing in this class reads it.
     */
    private static final String VERSIONSTRING = "$Id: SRS_DeviceElement.java 1.5 2000/08/11 19:11:37Z devuser Exp $";
    
    /**
     * All numeric fields start at 0, and deMembers stays null until setDeMembers is called.
     */
    private int      deDeviceID     = 0;
    private int      deAssignedLun  = 0;
    private int      deBlockSize    = 0;
    private long     deNumBlocks    = 0;
    private int      deState        = 0;
    private int 	 deAction       = 0;
    private int      deMembersOnline = 0;
    private int      deScsiFlags    = 0;
    private int      dePrimary      = 0;
    private Vector   deMembers;                
                            
    /**
     * Prints each value between > and < so that empty or padded output stays visible; deAction,
     * deScsiFlags and deMembers are not printed.
     */
    public void dump() {
    
        System.out.println(new StringBuffer("deDeviceID       >").append(String.valueOf(deDeviceID)).append("<").toString());
        System.out.println(new StringBuffer("deAssignedLun    >").append(String.valueOf(deAssignedLun)).append("<").toString());
        System.out.println(new StringBuffer("deBlockSize      >").append(String.valueOf(deBlockSize)).append("<").toString());
        System.out.println(new StringBuffer("deNumBlocks      >").append(String.valueOf(deNumBlocks)).append("<").toString());
        System.out.println(new StringBuffer("deState          >").append(String.valueOf(deState)).append("<").toString());
        System.out.println(new StringBuffer("deMembersOnLine  >").append(String.valueOf(deMembersOnline)).append("<").toString());
        System.out.println(new StringBuffer("dePrimary        >").append(String.valueOf(dePrimary)).append("<").toString());
        System.out.println();
    
    }
    
    public int getDeAction() {
        return deAction;
    }

    public int getDeAssignedLun() {
        return deAssignedLun;
    }

    public int getDeBlockSize() {
        return deBlockSize;
    }

    public int getDeDeviceID() {
        return deDeviceID;
    }

    /**
     * Returns the stored Vector itself, so changes made by the caller are also seen through this
     * object.
     */
    public Vector getDeMembers() {
        return deMembers;
    }

    public int getDeMembersOnline() {
        return deMembersOnline;
    }

    public long getDeNumBlocks() {
        return deNumBlocks;
    }

    public int getDePrimary() {
        return dePrimary;
    }

    public int getDeScsiFlags() {
        return deScsiFlags;
    }

    public int getDeState() {
        return deState;
    }

    public boolean setDeAction(int deAction) {
        this.deAction = deAction;

	return true;
    }

    public boolean setDeAssignedLun(int deAssignedLun) {
        this.deAssignedLun = deAssignedLun;
	return true;
    }

    public boolean setDeBlockSize(int deBlockSize) {
        this.deBlockSize = deBlockSize;

	return true;
    }

    public boolean setDeDeviceID(int deDeviceID) {
        this.deDeviceID = deDeviceID;

	return true;
    }

    /**
     * Keeps the caller's Vector reference rather than a copy; passing null clears the members.
     */
    public boolean setDeMembers(Vector deMembers) {
        this.deMembers = deMembers;

	return true;
    }

    public boolean setDeMembersOnline(int deMembersOnline) {
        this.deMembersOnline = deMembersOnline;

	return true;
    }

    /**
     * The block count is the only long field, so counts beyond the int range fit here, while the
     * block size stays an int.
     */
    public boolean setDeNumBlocks(long deNumBlocks) {
        this.deNumBlocks = deNumBlocks;

	return true;
    }

    public boolean setDePrimary(int dePrimary) {
        this.dePrimary = dePrimary;

	return true;
    }

    public boolean setDeScsiFlags(int deScsiFlags) {
        this.deScsiFlags = deScsiFlags;

	return true;
    }

    public boolean setDeState(int deState) {
        this.deState = deState;

	return true;
    }
    
}
