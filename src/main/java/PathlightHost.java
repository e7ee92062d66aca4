/*
 * Carries one host's fields as a Serializable value object whose only behaviour is storage, a
 * debug print and a version string. The constructor fills every field, setters replace one field
 * each and getters read it back, and no getter or setter touches more than its own field, so
 * callers can set values in any order. Every setter returns true except setHostItlData, which
 * returns false and leaves the table unchanged when given more than ITL_ARRAY_SIZE bytes. String
 * setters store a new String built from the argument; the ITL table is copied in but handed out by
 * reference.
 */
import java.io.Serializable;

/**************************************************************************/
/* This class is used to move host data between the SAN manager and the   */
/* access panel.  The data passed to the access panel is object data      */
/* that exists in objects of this Calss.                                  */
/*                                                                        */
/**************************************************************************/
public class PathlightHost implements Serializable {

    /**
     * Returned unchanged by version(); as a static final constant it belongs to the class and is
     * not written out when an instance is serialized.
     */
    private static final String VERSIONSTRING = "$Id: PathlightHost.java 1.1 2000/07/18 17:54:11Z devuser Exp $";


    // Private Class Members
  private int hostIndex;
  /**
   * Stays at the constructor's -1 until setHostRowStatus stores another value; no range is
   * enforced.
   */
  private int hostRowStatus;
  /**
   * Read by both getHostWwName and gethostWwName, which return this same field.
   */
  private String hostWwName;
  /**
   * Starts as the empty string; setHostName replaces it with a new String built from the argument.
   */
  private String hostName;
  private String hostType;
  private String hostPortId;
  /**
   * Starts at -1 and is stored exactly as passed to setHostSanConnection, with no check on the
   * value.
   */
  private int hostSanConnection ;
  private int hostConnectionType;
  /**
   * Allocated once in the constructor with ITL_ARRAY_SIZE bytes and never assigned a new array by
   * any method here, so dump and setHostItlData can index 0 to 255 directly.
   */
  private byte[] hostITLData;
  /**
   * Starts empty; setHostIpAddr stores whatever text it is given without checking its format.
   */
  private String hostIpAddr;

    // ITL array size.
  public static final int ITL_ARRAY_SIZE = 256 ;

    // ITL value definitions.
  public static final int ITL_VAL_NO_ACCESS = 0;
  /** Value indicating Read/Write Access. */
  public static final int ITL_VAL_READ_WRITE = 1;
  /** Value indicating Read Only Access. */
  public static final int ITL_VAL_READ_ONLY = 2;
  /** Value indicating Default Access. */
  public static final int ITL_VAL_DEFAULT = 0;

    /**********************************************************************/
    /* Constructor, our only constructor, inializes data                  */
    /*                                                                    */
    /**********************************************************************/
  public PathlightHost() {
    // Initializes class members.
    hostIndex = -1 ;
    // Numeric fields start at -1 and strings at the empty string, so no getter returns null on a
    // freshly built object.
    hostRowStatus = -1;
    hostWwName = "";
    hostName = "";
    hostType = "";
    hostPortId = "";
    hostSanConnection = -1;
    hostConnectionType= -1;

    // Initializes ITL byte array.
    hostITLData = new byte[ITL_ARRAY_SIZE];

    // Zeroes each of the 256 entries; zero equals both ITL_VAL_NO_ACCESS and ITL_VAL_DEFAULT, so
    // every entry of a new host holds that shared value.
    for (int i=0; i<ITL_ARRAY_SIZE; i++) {
      hostITLData[i] = (byte)0 ;       
    } 
        
    // None of these assignments reads another field, so their order does not matter.
    hostIpAddr = "";
 }


    /**********************************************************************/
    /* Return host data to caller via out for debugging purposes          */
    /*                                                                    */
    /**********************************************************************/
    public void dump()
    {
	// Each value is wrapped in > and < so empty strings and leading or trailing spaces stay
	// visible in the printout.
	System.out.println("hostIndex          >"+hostIndex+"<");
	System.out.println("hostRowStatus      >"+hostRowStatus+"<");
	System.out.println("hostWwName         >"+hostWwName+"<");
	System.out.println("hostName           >"+hostName+"<");
	System.out.println("hostType           >"+hostType+"<");
	System.out.println("hostPortId         >"+hostPortId+"<");
	System.out.println("hostSanConnection  >"+hostSanConnection+"<");
	System.out.println("hostConnectionType >"+hostConnectionType+"<");
	System.out.println("hostIpAddr         >"+hostIpAddr+"<");
	// The ITL bytes print as signed Java bytes, so an entry above 127 shows as negative; for
	// example the byte 0xFF prints as -1.
	System.out.println("*** ITL Data ***");
	for (int i=0; i<ITL_ARRAY_SIZE; i++) {
	    System.out.print(hostITLData[i]+" ");
	    // Breaks the line after every 32nd value: at i = 31, (31 + 1) % 32 is 0, so the 256
	    // entries print as 8 rows of 32 and the output ends with a newline.
	    if ((i+1)%32 == 0 && i != 0)
		System.out.println();
	}
    }
    /**********************************************************************/
    /* Get hostConnectionType value                                       */
    /*                                                                    */
    /**********************************************************************/


  public int getHostConnectionType() {
    // Returns -1 unless setHostConnectionType has stored another value.
    return hostConnectionType ;
  }


   /**********************************************************************/
    /* Get hostIndex value                                                */
    /*                                                                    */
    /**********************************************************************/
  public int getHostIndex() {
    // Returns -1 unless setHostIndex has stored another value.
    return hostIndex ;
  }


   /**********************************************************************/
    /* Get hostIpAddr data                                                */
    /*                                                                    */
    /**********************************************************************/
  public String getHostIpAddr() {
    // Returns the empty string on a new object, otherwise the text last passed to setHostIpAddr.
    return hostIpAddr ;
  }


   /**********************************************************************/
    /* Get hostITLData value                                              */
    /*                                                                    */
    /**********************************************************************/
  public byte[] getHostItlData() {
    // Returns the internal array itself, not a copy, so any write by the caller changes this
    // host's ITL data directly without going through setHostItlData.
    return hostITLData ;
  }


   /**********************************************************************/
    /* Get hostName value                                                 */
    /*                                                                    */
    /**********************************************************************/
  public String getHostName() {
    // Strings are immutable, so handing out the stored reference cannot change the stored name.
    return hostName ;
  }


   /**********************************************************************/
    /* Get hostPortId value                                               */
    /*                                                                    */
    /**********************************************************************/
  public String getHostPortId() {
    return hostPortId ;
  }


   /**********************************************************************/
    /* Get hostRowStatus value                                            */
    /*                                                                    */
   /**********************************************************************/
  public int getHostRowStatus() {
    // Returns -1 unless setHostRowStatus has stored another value.
    return hostRowStatus ;
  }


   /**********************************************************************/
    /* Get hostSanConnection value                                        */
    /*                                                                    */
    /**********************************************************************/
  public int getHostSanConnection() {
    // Returns -1 unless setHostSanConnection has stored another value.
    return hostSanConnection ;
  }


   /**********************************************************************/
    /* Get hostType value                                                 */
    /*                                                                    */
    /**********************************************************************/
  public String getHostType() {
    return hostType ;
  }


   /**********************************************************************/
    /* Get hostWwName value                                               */
    /*                                                                    */
    /**********************************************************************/
  public String getHostWwName() {
    return hostWwName ;
  }


   /**********************************************************************/
    /* another call to Get hostWwName value                               */
    /*                                                                    */
    /**********************************************************************/
  public String gethostWwName() {
    // Gives the same result as getHostWwName; both read hostWwName.
    return hostWwName ;
  }


   /**********************************************************************/
    /* Set hostConnectionType value                                       */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostConnectionType(int hostConnectionType) {
    // Stored without any range check; the result is true in every case.
    this.hostConnectionType = hostConnectionType;
    return(true);
  }


   /**********************************************************************/
    /* Set hostIndex value                                                */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostIndex(int hostIndex) {
    this.hostIndex = hostIndex;
    return(true);
  }



   /**********************************************************************/
    /* Set hostIpAddr data                                                */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostIpAddr(String ipAddr) {
    // new String throws NullPointerException on a null argument, so a null address never replaces
    // the stored value and no true is returned.
    this.hostIpAddr = new String(ipAddr);
    return(true);
  }


    /**********************************************************************/
    /* Set hostITLData data, unused entries are cleared                   */
    /*   returns false if data is larger than the ITL array, else true    */
    /**********************************************************************/
  public boolean setHostItlData(byte[] itlData) {
    // A longer array is refused before anything is written, so a false result leaves the old table
    // intact; a null itlData throws NullPointerException at this length check.
    if (itlData.length > ITL_ARRAY_SIZE) {
        return(false);
    }
    // Copies entries 0 to itlData.length - 1; for example a 10-byte array fills indices 0 to 9.
    for (int i=0; i<itlData.length; i++) {
      hostITLData[i] = itlData[i];
    }
    // Clears the remaining entries so no bytes from an earlier, longer table survive; with the
    // 10-byte example indices 10 to 255 become zero, and a full 256-byte array skips this loop.
    for (int i=itlData.length; i<ITL_ARRAY_SIZE; i++) {
        hostITLData[i] = (byte)0;
    }
    return(true);
  }


    /**********************************************************************/
    /* set hostName value                                                 */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostName(String name) {
    // A null name throws NullPointerException here and leaves the previous name in place.
    this.hostName = new String(name);
    return(true);
  }


    /**********************************************************************/
    /* set hostPortId value                                               */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostPortId(String portId) {
    // Like the other string setters, builds a new String from the argument, so null is rejected
    // with NullPointerException.
    this.hostPortId = new String(portId);
    return(true);
  }

    /**********************************************************************/
    /* set hostRowStatus value                                            */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostRowStatus(int hostRowStatus) {
    // Any int is accepted, including -1, the constructor's starting value.
    this.hostRowStatus = hostRowStatus ;
    return(true);
  }

    /**********************************************************************/
    /* set hostSanConnection value                                        */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostSanConnection(int hostSanConnection) {
    this.hostSanConnection = hostSanConnection;
    return(true);
  }

    /**********************************************************************/
    /* set hostType value                                                 */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostType(String type) {
    // A null type throws NullPointerException here and leaves the previous value in place.
    this.hostType = new String(type);
    return(true);
  }

    /**********************************************************************/
    /* set hostWwName value                                               */
    /*   returns true after storing data                                  */
    /**********************************************************************/
  public boolean setHostWwName(String wwName) {
    // Both hostWwName getters see the new value after this call.
    this.hostWwName = new String(wwName);
    return(true);
  }


    /**********************************************************************/
    /* Version, used to identify this class during access panel design    */
    /* returns: the version string                                        */
  /**********************************************************************/
  public String version() {
    // Returns the same class-wide constant for every instance, whatever the field values.
    return VERSIONSTRING;
  }
}
