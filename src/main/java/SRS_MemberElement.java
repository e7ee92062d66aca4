/*
 * Serializable value holder for one member record: eight numeric fields, each with a getter and a
 * setter, and dump() prints all of them to standard output. The setters store their argument and
 * return true with no checks, so callers learn nothing from the result.
 */
import java.io.Serializable;

public class SRS_MemberElement implements Serializable {

    /**
     * Version control identification string; nothing in this class reads it.
     */
    private static final String VERSIONSTRING = "$Id: SRS_MemberElement.java 1.6 2000/08/11 19:13:46Z devuser Exp $";
    
    /**
     * The ID, LUN, class, state, action and mode values are plain ints with no range checks
     * anywhere in this class.
     */
    private int      meMemberID     = 0;
    private int      meAssignedLun  = 0;           
    private int      meClass        = 0;                  
    private int      meState        = 0;
    private int      meAction       = 0;
    private int      meReadMode     = 0;
    private int      meWriteMode    = 0;
    /**
     * meSyncPoint has no initializer, but as a long field it still starts at 0, like the rest.
     */
    private long     meSyncPoint;             
    
    /**
     * Prints every field between > and <; meSyncPoint comes right after meState, not in
     * declaration order.
     */
    public void dump() {
    
        System.out.println(new StringBuffer("meMemberID    >").append(String.valueOf(meMemberID)).append("<").toString());
        System.out.println(new StringBuffer("meAssignedLun >").append(String.valueOf(meAssignedLun)).append("<").toString());
        System.out.println(new StringBuffer("meClass       >").append(String.valueOf(meClass)).append("<").toString());
        System.out.println(new StringBuffer("meState       >").append(String.valueOf(meState)).append("<").toString());
        System.out.println(new StringBuffer("meSyncPoint   >").append(String.valueOf(meSyncPoint)).append("<").toString());
        System.out.println(new StringBuffer("meAction      >").append(String.valueOf(meAction)).append("<").toString());
        System.out.println(new StringBuffer("meReadMode    >").append(String.valueOf(meReadMode)).append("<").toString());
        System.out.println(new StringBuffer("meWriteMode   >").append(String.valueOf(meWriteMode)).append("<").toString());
        System.out.println();
    
    }
    
    public int getMeAction() {
        return meAction;
    }

    public int getMeAssignedLun() {
        return meAssignedLun;
    }

    public int getMeClass() {
        return meClass;
    }

    public int getMeMemberID() {
        return meMemberID;
    }

    public int getMeReadMode() {
        return meReadMode;
    }

    public int getMeState() {
        return meState;
    }

    /**
     * The sync point is the only long value in the record.
     */
    public long getMeSyncPoint() {
        return meSyncPoint;
    }

    public int getMeWriteMode() {
        return meWriteMode;
    }

    public boolean setMeAction(int meAction) {
        this.meAction = meAction;

	return true;
    }

    public boolean setMeAssignedLun(int meAssignedLun) {
        this.meAssignedLun = meAssignedLun;

	return true;
    }

    public boolean setMeClass(int meClass) {
        this.meClass = meClass;

	return true;
    }

    public boolean setMeMemberID(int meMemberID) {
        this.meMemberID = meMemberID;

	return true;
    }

    public boolean setMeReadMode(int meReadMode) {
        this.meReadMode = meReadMode;

	return true;
    }

    public boolean setMeState(int meState) {
        this.meState = meState;

	return true;
    }

    /**
     * Accepts any long, including negative values, and always returns true.
     */
    public boolean setMeSyncPoint(long meSyncPoint) {
        this.meSyncPoint = meSyncPoint;

	return true;
    }

    public boolean setMeWriteMode(int meWriteMode) {
        this.meWriteMode = meWriteMode;

	return true;
    }
    
}
