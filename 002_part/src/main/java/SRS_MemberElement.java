/*
 * Serializable record for one member, holding ids, state, modes and a sync point, with paired
 * getters and setters and a dump method for printing; the SRS member add and change calls of the
 * remote interface send it whole.
 */
import java.io.Serializable;

public class SRS_MemberElement implements Serializable
{
  private static final String VERSIONSTRING =
  	"$Id: SRS_MemberElement.java 1.6 2000/08/11 19:13:46Z devuser Exp $";

	private int     meMemberID        = 0   ; //INTEGER,
	private int     meAssignedLun     = 0   ; //INTEGER,
	private int     meClass           = 0   ; //INTEGER,
	private int     meState           = 0   ; //INTEGER,
	private int     meAction          = 0   ; //INTEGER,
	private int     meReadMode        = 0   ; //INTEGER
	private int     meWriteMode       = 0   ; //INTEGER
	/**
	 * Has no initializer but, as a field, starts at 0 like the others; it is the only long field
	 * here.
	 */
	private long    meSyncPoint             ; //Counter

  /**
   * Prints all eight fields one per line between > and < markers, with meSyncPoint printed before
   * meAction rather than in declaration order, then a blank line.
   */
  public void dump()
  {
    System.out.println("meMemberID    >"+String.valueOf(meMemberID)   +"<");
    System.out.println("meAssignedLun >"+String.valueOf(meAssignedLun)+"<");
    System.out.println("meClass       >"+String.valueOf(meClass)      +"<");
    System.out.println("meState       >"+String.valueOf(meState)      +"<");
    System.out.println("meSyncPoint   >"+String.valueOf(meSyncPoint)  +"<");
    System.out.println("meAction      >"+String.valueOf(meAction)     +"<");
    System.out.println("meReadMode    >"+String.valueOf(meReadMode)   +"<");
    System.out.println("meWriteMode   >"+String.valueOf(meWriteMode)  +"<");
    System.out.println();
  }

  public int getMeAction()
  {
      return meAction;
    }

  public int getMeAssignedLun()
  {
      return meAssignedLun;
    }

  public int getMeClass()
  {
      return meClass;
    }

  public int getMeMemberID()
  {
      return meMemberID;
    }

  public int getMeReadMode()
  {
      return meReadMode;
    }

  public int getMeState()
  {
      return meState;
    }

  public long getMeSyncPoint()
  {
      return meSyncPoint;
    }

  public int getMeWriteMode()
  {
      return meWriteMode;
    }

  /**
   * Setters store the value unchecked and always return true, so callers cannot learn of a
   * rejected value from the result.
   */
  public boolean setMeAction( int val )
  {
    meAction = val;
    return true;
  }

  public boolean setMeAssignedLun( int val )
  {
    meAssignedLun = val;
    return true;
  }

  public boolean setMeClass( int val )
  {
    meClass = val;
    return true;
  }

  public boolean setMeMemberID( int val )
  {
    meMemberID = val;
    return true;
  }

  public boolean setMeReadMode( int val )
  {
    meReadMode = val;
    return true;
  }

  public boolean setMeState( int val )
  {
    meState = val;
    return true;
  }

  public boolean setMeSyncPoint( long val )
  {
    meSyncPoint = val;
    return true;
  }

  public boolean setMeWriteMode( int val )
  {
    meWriteMode = val;
    return true;
  }
}
