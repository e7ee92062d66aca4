/*
 * Represents one row of a device mapping table: row status, assigned LUN, device type, source
 * port, target id and LUN, an eight-byte unit UID, and vendor, product and serial-number strings.
 * The constructor starts the UID as zeros and the three text fields as single spaces. The UID is
 * kept as raw bytes. getDmUidStr and setDmUidStr convert it to and from a 17-character text form
 * of sixteen hex digits with ':' after the fourth byte, both relying on byteToHexString or hex
 * parsing. Every setter returns true except setDmUidStr, which returns false when its input has
 * the wrong length.
 */
import java.io.Serializable;

/**
* This class represents a single map entry in the mapping table
*/
public class DeviceMapEntry implements Serializable {
    //Version string
    private static final String VERSIONSTRING = "$Id: DeviceMapEntry.java 1.1 2000/07/18 17:53:24Z jsmith Exp $";
    
    //Constants used as default values
    // - Various
    private static final int  MAXSIZE_UID                 = 8; //UID size (bytes)

    //Private data
    private int       dmRowStatus   = 0;           //Create / delete mapping table row
    private int       dmAssignedLun = 0;           //Assigned (unit) LUN
    private int       dmType        = 0;           //Type of device
    private int       dmPort        = 0;           //Port from which to map device
    private int       dmTargetId    = 0;           //Target  Id to map from
    private int       dmTargetLun   = 0;           //Target id LUN to map from
    private byte[]    dmUid         = new byte[MAXSIZE_UID]; //Unit UID 
    private String    dmUidStr;                    //Unit UID (alt)
    private String    dmProductID;                 //Vital Product Data : Product ID
    private String    dmVendorID;                  //Vital Product Data : Vendor ID
    private String    dmSerialNum;                 //Vital Product Data : Serial Number

    //----------------------------------------------------------------------------------
    public DeviceMapEntry(
        )
    {
        // Sets each of the eight UID bytes to zero, so a new entry's UID reads "00000000:00000000"
        // through getDmUidStr.
        for (int i = 0; i < MAXSIZE_UID; i++) {
            dmUid[i] = (byte)0;
        }

        //Setup default strings
        dmProductID = new String(" ");
        // The text fields default to a single space rather than null or "". The setters below
        // store whatever reference they receive, including null.
        dmVendorID  = new String(" ");
        dmSerialNum = new String(" ");
    }

    //----------------------------------------------------------------------------------
    private String byteToHexString(
        byte inByte
        )
    {
        // Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 becomes 255 and
        // prints as "ff" instead of a negative value.
        int hexByte = (int) inByte & 0xFF;
        String tmpString = "";
        // Values up to 0x0F would produce a single hex digit, so a leading "0" keeps every byte at
        // two characters. For example, 10 gives "0a".
        if ( hexByte <= 0x0F )
            tmpString = "0";

        return (tmpString + Integer.toHexString(hexByte));
    }

    //----------------------------------------------------------------------------------
    public void dump(
        )
    {

        System.out.println("dmRowStatus    >"+String.valueOf(dmRowStatus)     +"<");
        System.out.println("dmAssignedLun  >"+String.valueOf(dmAssignedLun)   +"<");
        System.out.println("dmType         >"+String.valueOf(dmType)          +"<");
        System.out.println("dmPort         >"+String.valueOf(dmPort)          +"<");
        System.out.println("dmTargetId     >"+String.valueOf(dmTargetId)      +"<");
        System.out.println("dmTargetLun    >"+String.valueOf(dmTargetLun)     +"<");
        System.out.print  ("dmUid          >");
        for (int i = 0; i < dmUid.length; i++) {
            // Prints the UID as continuous hex pairs with no ':' separator, unlike getDmUidStr.
            // The product, vendor and serial strings are not printed.
            System.out.print(byteToHexString(dmUid[i]));
        }
        System.out.println("<");

    }

    //-----------------------------------
    // Get methods
    //-----------------------------------
    public int getDmAssignedLun(
        )
    {
        return dmAssignedLun;
    }
    //---------------------------------------------------------------------
    public int getDmPort(
        )
    {
        return dmPort;
    }
    //---------------------------------------------------------------------
    public String getDmProductID(
        )
    {
        return dmProductID;
    }

    //---------------------------------------------------------------------
    public int getDmRowStatus(
        )
    {
        return dmRowStatus;
    }
    //---------------------------------------------------------------------
    public String getDmSerialNum(
        )
    {
        return dmSerialNum;
    }


    //---------------------------------------------------------------------
    public int getDmTargetId(
        )
    {
        return dmTargetId;
    }


    //---------------------------------------------------------------------
    public int getDmTargetLun(
        )
    {
        return dmTargetLun;
    }

    //---------------------------------------------------------------------
    public int getDmType(
        )
    {
        return dmType;
    }
    //---------------------------------------------------------------------
    public byte[] getDmUid(
        )
    {
        return dmUid;
    }
    //---------------------------------------------------------------------

    public String getDmUidStr(
        )
    {
        // The text is built from dmUid on each call; the dmUidStr field is not read.
        String tmpString = new String("");
        for (int i = 0; i < dmUid.length; i++) {
            tmpString = tmpString + byteToHexString(dmUid[i]);
            // Adds ':' after the fourth byte (index 3). With eight bytes this gives 8 hex digits,
            // the colon, then 8 more, 17 characters in all, which is the length setDmUidStr
            // requires.
            if (i == 3)
                tmpString = tmpString + ":";
        }

        return tmpString;
    }

    //---------------------------------------------------------------------

    public String getDmVendorID(
        )
    {
        return dmVendorID;
    }

    //---------------------------------------------------------------------
    // Set methods
    //---------------------------------------------------------------------
    public boolean setDmAssignedLun(
        int assignedLun
        )
    {
        dmAssignedLun= assignedLun;
        return true;
    }

    //---------------------------------------------------------------------
    public boolean setDmPort(
        int port
        )
    {
        dmPort = port;
        return true;
    }

    //---------------------------------------------------------------------
    public boolean setDmProductID(
        String productID
        )
    {
        dmProductID = productID;
        return true;
    }

    //---------------------------------------------------------------------
    public boolean setDmRowStatus(
        int rowStatus
        )
    {
        dmRowStatus = rowStatus;
        return true;
    }


    //---------------------------------------------------------------------
    public boolean setDmSerialNum(
        String serialNum
        )
    {
        dmSerialNum = serialNum;
        return true;
    }


    //---------------------------------------------------------------------
    public boolean setDmTargetId(
        int targetId
        )
    {
        dmTargetId = targetId;
        return true;
    }

    //---------------------------------------------------------------------
    public boolean setDmTargetLun(
        int targetLun
        )
    {
        dmTargetLun = targetLun;
        return true;
    }
    
    //---------------------------------------------------------------------
    public boolean setDmType(
        int type
        )
    {
        dmType = type;
        return true;

    }
    //---------------------------------------------------------------------
    public boolean setDmUid(
        byte[] uid
        )
    {
        // Replaces dmUid with a new array sized to the argument, so the UID length follows the
        // caller's array rather than MAXSIZE_UID. Later changes to uid do not affect this entry,
        // and a null uid throws NullPointerException.
        dmUid = new byte[uid.length];
        for (int i = 0; i < uid.length; i++)
            dmUid[i] = uid[i];
        return true;
    }

    //---------------------------------------------------------------------
    // Parses "xxxxxxxx:xxxxxxxx" (8 hex bytes with a separator after the 4th)
    public boolean setDmUidStr(
        String uidStr
        )
    {
        int j = 0;
        // Returns false only on wrong length. The character at index 8 is not checked to be ':',
        // and a non-hex pair makes Integer.parseInt throw NumberFormatException instead of
        // returning false.
        if (uidStr.length() != 17) 
            return false;
            
        uidStr = uidStr + "  ";
        String tmpStr = "";
        for (int i = 0; i < 16; i += 2, j++) {
            tmpStr = uidStr.substring(i,i+2);
            // Writes into the current dmUid array at indexes 0 to 7, so that array must hold at
            // least eight bytes. Parsing "ff" gives 255, and the byte cast stores it as -1.
            dmUid[j] = (byte) Integer.parseInt(tmpStr,16);
            // When i is 6, the extra increment combines with the loop's +2 to jump to 9, skipping
            // the separator at index 8. Pairs are read at 0, 2, 4 and 6, then at 9, 11, 13 and 15,
            // filling j from 0 to 7.
            if (i == 6) 
                i++;
        }

        return true;
    }
    //---------------------------------------------------------------------
    public boolean setDmVendorID(
        String vendorID
        )
    {
        // Stores the reference unchanged, so null replaces the single-space default. The same
        // holds for setDmProductID and setDmSerialNum.
        dmVendorID = vendorID;
        return true;
    }
}
