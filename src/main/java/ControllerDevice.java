/*
 * Holds one controller's port-table values as a serializable value object: table index and adaptor
 * type, PCI identity and location, burst and latency settings, action fields, LED bytes, firmware
 * and hardware revisions, slots, PCI class bytes, split mode, channel mask and host type. Callers
 * fill an instance through the setters and read it back through the getters. Every setter stores
 * its argument without range checks and returns true, so the return value never reports a problem.
 * The setters share no state with one another and need no call order. dump prints most fields to
 * standard output for inspection.
 */
import java.io.Serializable;

/**
* This class represents a single controller device
*/
public class ControllerDevice implements Serializable {
    //Version string
    private static final String VERSIONSTRING = "$Id: ControllerDevice.java 1.1 2000/07/18 17:53:18Z jsmith Exp $";
    
    //Constants used as default values
    // - Various
    private static final byte[]  VAL_LED_OFF                 = new byte[2];
    

    //Private data
    //  - Port table items
    private long     pcIndex      = 0;           //Index into table
    private long     pcType       = 0;           //Adaptor type
    private long     pcVendorId   = 0;           //PCI vendor Id
    private long     pcProductId  = 0;           //PCI product Id
    /**
     * Starts as an empty string rather than null, so dump and getPcRevision give "" until
     * setPcRevision is called.
     */
    private String   pcRevision   = new String(""); //PCI Revision Id
    private long     pcSubVendor  = 0;           //PCI subsystem vendor Id
    private long     pcSubProduct = 0;           //PCI subsystem product Id
    private long     pcMaxBurst   = 0;           //Maximum number of bytes per burst transfer
    private long     pcLatency    = 0;           //Desired minimum number of idle cycles between burst transfers
    /**
     * Despite the "action" label, this is only a stored flag: nothing in this class acts on it
     * when it changes.
     */
    private boolean  pcIdentify   = false;       //Identify (action)
    private long     pcPCIBus     = 0;           //PCI bus id
    private long     pcPCIDev     = 0;           //PCI device id
    private long     pcPCIFunc    = 0;           //PCI function id
    /**
     * Like pcRescan below, this is a plain int that setPcReset stores unchanged; no value range is
     * enforced here.
     */
    private int      pcReset      = 0;           //Reset (action)
    private int      pcRescan     = 0;           //Rescan (action)
    /**
     * Starts as the shared static VAL_LED_OFF array, a two-byte array of zeros that is the same
     * object for every instance until setPcLED replaces the reference. Writing into the array
     * returned by getPcLED before that call would change the default seen by all such instances.
     */
    private byte[]   pcLED        = VAL_LED_OFF; //LED status
    /**
     * pcFWRev and pcHWRev have no initialiser, so they are null until set, and dump prints them as
     * "null".
     */
    private String   pcFWRev;                    //Firmware revision
    private String   pcHWRev;                    //Hardware Revision
    /**
     * pcPCISlot and pcPMCSlot default to 0, which cannot be told apart from a slot that was really
     * set to 0.
     */
    private int      pcPCISlot;                  //PCI Slot
    private int      pcPMCSlot;                  //PMC slot
    /**
     * Always holds exactly three bytes. setPcPCIClass copies into this array instead of replacing
     * it, so the length never changes.
     */
    private byte[]   pcPCIClass   = new byte[3]; //PCI Class
    private boolean  pcSplitMode  = false;       //Split mode on or off
    private long     pcChannelMask= 0;           //Channel mask
    /**
     * Like pcRevision, this starts as "" instead of null. setPcPortHostType, however, accepts and
     * stores null.
     */
    private String   pcPortHostType = new String(""); //Host type string

    //-------------------------------------------------------------------------------
    public void dump(
        )
    {

        // Each value is framed by '>' and '<' so that empty strings and leading or trailing spaces
        // show up in the output. For example, a pcIndex of 3 prints as "pcIndex        >3<".
        System.out.println("pcIndex        >"+String.valueOf(pcIndex)       +"<");
        System.out.println("pcType         >"+String.valueOf(pcType)        +"<");
        System.out.println("pcVendorId     >"+String.valueOf(pcVendorId)    +"<");
        System.out.println("pcProductId    >"+String.valueOf(pcProductId)   +"<");
        System.out.println("pcRevision     >"+pcRevision                    +"<");
        System.out.println("pcSubVendor    >"+String.valueOf(pcSubVendor)   +"<");
        System.out.println("pcSubProduct   >"+String.valueOf(pcSubProduct)  +"<");
        System.out.println("pcMaxBurst     >"+String.valueOf(pcMaxBurst)    +"<");
        System.out.println("pcLatency      >"+String.valueOf(pcLatency)     +"<");
        System.out.println("pcIdentify     >"+String.valueOf(pcIdentify)    +"<");
        System.out.println("pcPCIBus       >"+String.valueOf(pcPCIBus)      +"<");
        System.out.println("pcPCIDev       >"+String.valueOf(pcPCIDev)      +"<");
        System.out.println("pcPCIFunc      >"+String.valueOf(pcPCIFunc)     +"<");
        System.out.println("pcReset        >"+String.valueOf(pcReset)       +"<");
        System.out.println("pcRescan       >"+String.valueOf(pcRescan)      +"<");
        System.out.println("pcFWRev        >"+pcFWRev                       +"<");
        System.out.println("pcHWRev        >"+pcHWRev                       +"<");
        System.out.println("pcPCISlot      >"+String.valueOf(pcPCISlot)     +"<");
        System.out.println("pcPMCSlot      >"+String.valueOf(pcPMCSlot)     +"<");
        // Arrays.toString prints the three class bytes as signed decimals, so a byte 0xFF appears
        // as -1, for example "[1, 4, -1]".
        System.out.println("pcPCIClass     >"+java.util.Arrays.toString(pcPCIClass)+"<");
        System.out.println("pcSplitMode    >"+String.valueOf(pcSplitMode)   +"<");
        System.out.println("pcChannelMask  >"+String.valueOf(pcChannelMask) +"<");
        System.out.println("pcPortHostType >"+pcPortHostType                +"<");
    }

    //==================================== "get" methods ==================================

    public long getPcChannelMask(
        )
    {
        return pcChannelMask;
    }
    //-------------------------------------------------------------------------------

    public String getPcFWRev(
        )
    {
        return pcFWRev;
    }
    //-------------------------------------------------------------------------------
    
    public String getPcHWRev(
        )
    {
        return pcHWRev;
    }
    //-------------------------------------------------------------------------------
    
    public boolean getPcIdentify(
        )
    {
        return pcIdentify;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcIndex(
        )
    {
        return pcIndex;
    }
    
    //-------------------------------------------------------------------------------
    public byte[] getPcLED(
        )
    {
        // Returns the stored array itself, not a copy, so changes the caller makes to it show up
        // in this object.
        return pcLED;
    }
    
    //-------------------------------------------------------------------------------
    public long getPcLatency(
        )
    {
        return pcLatency;
    }
    
    //-------------------------------------------------------------------------------
    public long getPcMaxBurst(
        )
    {
        return pcMaxBurst;
    }
    
    //---------------------------------------------------------------------
    public long getPcPCIBus(
        )
    {
        return (pcPCIBus);
    }
    //---------------------------------------------------------------------

    public byte[] getPcPCIClass(
        )
    {
        // Returns the internal three-byte array. Because setPcPCIClass later overwrites the same
        // array in place, a reference the caller obtained earlier will see the new class bytes.
        return pcPCIClass;
    }
    //-------------------------------------------------------------------------------

    public long getPcPCIFunc(
        )
    {
        return pcPCIFunc;
    }
    //-------------------------------------------------------------------------------
    
    public int getPcPCISlot(
        )
    {
        return pcPCISlot;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcPCIdev(
        )
    {
        return pcPCIDev;
    }
    
    //-------------------------------------------------------------------------------

    public int getPcPMCSlot(
        )
    {
        return pcPMCSlot;
    }
    //-------------------------------------------------------------------------------
    
    public String getPcPortHostType(
        )
    {
        return pcPortHostType;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcProductId(
        )
    {
        return pcProductId;
    }
    //-------------------------------------------------------------------------------
    
    public int getPcRescan(
        )
    {
        return pcRescan;
    }
    //-------------------------------------------------------------------------------
    
    public int getPcReset(
        )
    {
        return pcReset;
    }
    //-------------------------------------------------------------------------------
    
    public String getPcRevision(
        )
    {
        return pcRevision;
    }
    //-------------------------------------------------------------------------------
    
    public boolean getPcSplitMode(
        )
    {
        return pcSplitMode;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcSubProduct(
        )
    {
        return pcSubProduct;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcSubVendor(
        )
    {
        return pcSubVendor;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcType(
        )
    {
        return pcType;
    }
    //-------------------------------------------------------------------------------
    
    public long getPcVendorId(
        )
    {
        return pcVendorId;
    }
    

    //***********************************  "set" methods   ****************************

    public boolean setPcChannelMask(
        long mask
        )
    {
        // All setters in this class follow this pattern: assign and return true unconditionally,
        // so callers cannot use the result to detect bad input.
        pcChannelMask = mask;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcFWRev(
        String fwRev
        )
    {
        // Copies the argument into a new String. A null argument makes the String constructor
        // throw NullPointerException, so null cannot be stored through this setter.
        pcFWRev = new String (fwRev);
        return true;
    }
    
    //-------------------------------------------------------------------------------
    
    public boolean setPcHWRev(
        String hwRev
        )
    {
        // Same copying as setPcFWRev: a null hwRev throws NullPointerException instead of clearing
        // the field.
        pcHWRev = new String (hwRev);
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcIdentify(
        boolean identify
        )
    {
        pcIdentify = identify;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcIndex(
        long index
        )
    {
        pcIndex = index;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcLED(
        byte[] led
        )
    {
        // Stores the caller's array reference without copying or checking its length. Afterwards
        // the caller and this object share the array, and null is accepted.
        pcLED = led;
        return true;
    }
    
    //-------------------------------------------------------------------------------
    
    public boolean setPcLatency(
        long latency
        )
    {
        pcLatency = latency;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcMaxBurst(
        long maxBurst
        )
    {
        pcMaxBurst = maxBurst;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcPCIBus(
        long pcibus
        )
    {
        pcPCIBus = pcibus;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcPCIClass(
        byte[] text
        )
    {
        // Copies only the first three bytes of text into the existing array. Extra bytes are
        // ignored, and an array shorter than three bytes makes this throw
        // ArrayIndexOutOfBoundsException partway through, leaving any bytes already copied in
        // place.
        pcPCIClass[0] = text[0];
        pcPCIClass[1] = text[1];
        pcPCIClass[2] = text[2];
        return true;
    }
    //-------------------------------------------------------------------------------

    public boolean setPcPCIDev(
        long pcidev
        )
    {
        pcPCIDev = pcidev;
        return true;
    }
    //-------------------------------------------------------------------------------

    public boolean setPcPCIFunc(
        long pcifunc
        )
    {
        pcPCIFunc = pcifunc;
        return true;
    }
    //-------------------------------------------------------------------------------

    public boolean setPcPCISlot(
        int slot
        )
    {
        pcPCISlot = slot;
        return true;
    }
    //-------------------------------------------------------------------------------

    public boolean setPcPMCSlot(
        int slot
        )
    {
        pcPMCSlot = slot;
        return true;
    }
    //-------------------------------------------------------------------------------

    public boolean setPcPortHostType(
        String hostType
        )
    {
        // Unlike setPcRevision, this stores the reference directly, so null is accepted here and
        // dump would print it as "null".
        pcPortHostType = hostType;
        return true;
    }
    //-------------------------------------------------------------------------------
   
    public boolean setPcProductId(
        long productId
        )
    {
        pcProductId = productId;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcRescan(
        int rescan
        )
    {
        pcRescan = rescan;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcReset(
        int reset
        )
    {
        pcReset = reset;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcRevision(
        String revision
        )
    {
        // Copies the argument into a new String. As with setPcFWRev, null throws
        // NullPointerException, so pcRevision can never be null.
        pcRevision = new String(revision);
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcSplitMode(
        boolean mode
        )
    {
        pcSplitMode = mode;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcSubProduct(
        long        subProduct
        )
    {
        pcSubProduct = subProduct;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcSubVendor(
        long        subVendor
        )
    {
        pcSubVendor = subVendor;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcType(
        long type
        )
    {
        pcType = type;
        return true;
    }
    //-------------------------------------------------------------------------------
    
    public boolean setPcVendorId(
        long vendorId
        )
    {
        pcVendorId = vendorId;
        return true;
    }
    //-------------------------------------------------------------------------------
    
}
