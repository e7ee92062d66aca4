/*
 * Serializable record for one device and its member list, read and written through paired getters
 * and setters and printed by dump; when the remote interface sends or returns it, it travels as a
 * copy that includes the members Vector.
 */
import java.io.Serializable;
import java.util.Vector;

public class SRS_DeviceElement implements Serializable
{
  private static final String VERSIONSTRING =
  	"$Id: SRS_DeviceElement.java 1.5 2000/08/11 19:11:37Z devuser Exp $";

	private int     deDeviceID          = 0   ; //INTEGER,
	private int     deAssignedLun       = 0   ; //INTEGER,
	private int     deBlockSize         = 0   ; //INTEGER,
	/**
	 * Held as a long, unlike the other counts, so block counts above 2147483647 can be stored.
	 */
	private long    deNumBlocks         = 0   ; //Counter,
	private int     deState             = 0   ; //INTEGER,
	private int     deAction            = 0   ; //INTEGER,
	private int     deMembersOnline     = 0   ; //INTEGER
	private int     deScsiFlags         = 0   ; //INTEGER
	private int     dePrimary           = 0   ; //INTEGER

  /**
   * Null until setDeMembers is called; the getter and setter hand over the same Vector reference,
   * so changes made through either are shared with the caller.
   */
  private Vector  deMembers                 ;

  /**
   * Prints the fields one per line between > and < markers, then a blank line; deAction,
   * deScsiFlags and deMembers are not printed.
   */
  public void dump()
  {
    System.out.println("deDeviceID       >"+String.valueOf(deDeviceID)    +"<");
    System.out.println("deAssignedLun    >"+String.valueOf(deAssignedLun) +"<");
    System.out.println("deBlockSize      >"+String.valueOf(deBlockSize)   +"<");
    System.out.println("deNumBlocks      >"+String.valueOf(deNumBlocks)   +"<");
    System.out.println("deState          >"+String.valueOf(deState)       +"<");
    System.out.println("deMembersOnLine  >"+String.valueOf(deMembersOnline)+"<");
    System.out.println("dePrimary        >"+String.valueOf(dePrimary)     +"<");
    System.out.println();
  }

  public int getDeAction()
  {
      return deAction;
    }

  public int getDeAssignedLun()
  {
      return deAssignedLun;
    }

  public int getDeBlockSize()
  {
      return deBlockSize;
    }

  public int getDeDeviceID()
  {
    return deDeviceID;
  }

  public Vector getDeMembers()
  {
      return deMembers;
    }

  public int getDeMembersOnline()
  {
    return deMembersOnline;
  }

  public long getDeNumBlocks()
  {
      return deNumBlocks;
    }

  public int getDePrimary()
  {
    return dePrimary;
  }

  public int getDeScsiFlags()
  {
    return deScsiFlags;
  }

  public int getDeState()
  {
    return deState;
  }

  /**
   * Each setter stores its value without any check and always returns true, so the result never
   * signals a rejected value.
   */
  public boolean setDeAction( int val )
  {
    deAction = val;
    return true;
  }

  public boolean setDeAssignedLun( int val )
  {
    deAssignedLun = val;
    return true;
  }

  public boolean setDeBlockSize( int val )
  {
    deBlockSize = val;
    return true;
  }

  public boolean setDeDeviceID( int val )
  {
    deDeviceID = val;
    return true;
  }

  public boolean setDeMembers( Vector val )
  {
    deMembers = val;
    return true;
  }

  public boolean setDeMembersOnline( int val )
  {
    deMembersOnline = val;
    return true;
  }

  public boolean setDeNumBlocks( long val )
  {
    deNumBlocks = val;
    return true;
  }

  public boolean setDePrimary( int val )
  {
    dePrimary = val;
    return true;
  }

  public boolean setDeScsiFlags( int val )
  {
    deScsiFlags = val;
    return true;
  }

  public boolean setDeState( int val )
  {
    deState = val;
    return true;
  }
}
