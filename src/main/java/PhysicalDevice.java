/*
 * Carries one physical device's attributes as a Serializable value object: 26 private fields, each
 * with exactly one getter and one setter, plus a debug print and a version string. No getter or
 * setter touches more than its own field, so callers may set fields in any order after
 * construction and read them back later. The constructor fills most fields with neutral starting
 * values, and the setters store their arguments without range or format checks and return true
 * whenever they complete.
 */
import java.io.Serializable;

/**************************************************************************/
/* This class is used to move physical device data between the SAN        */
/* manager and the access panel.  The data passed to the access panel is  */
/* physical device data that exists in objects of this Calss.             */
/*                                                                        */
/**************************************************************************/
public class PhysicalDevice implements Serializable {

    /**
     * Returned unchanged by version(); as a static final constant it is not part of an instance's
     * serialized state.
     */
    private static final String VERSIONSTRING = "$Id: PhysicalDevice.java 1.1 2000/07/18 17:54:15Z devuser Exp $";

    // Private Class Members
    private long pdIndex;
    /**
     * Starts as the placeholder text Constructor Initialized, the same text given to pdVendor,
     * pdProduct and pdSerial.
     */
    private String pdUid;
    /**
     * Held as a long like most numeric fields here; starts at zero.
     */
    private long pdType;
    /**
     * Keeps the placeholder text until setPdVendor stores a new String built from its argument.
     */
    private String pdVendor;
    /**
     * Keeps the placeholder text until setPdProduct stores a new String built from its argument.
     */
    private String pdProduct;
    /**
     * Starts at zero; setPdBlockSize stores any long, including zero or negative values.
     */
    private long pdBlockSize;
    /**
     * Starts at zero and is only stored and returned; this class derives nothing from it.
     */
    private long pdCapacity;
    private long pdAccess;
    /**
     * Starts false until setPdRemovable stores another value.
     */
    private boolean pdRemovable;
    /**
     * A long, separate from the int pdStatusBits; each has its own getter and setter and neither
     * is computed from the other.
     */
    private long pdStatus;
    private long pdSpeed;
    private long pdWidth;
    /**
     * The only string field whose setter stores the argument reference as is, so unlike the others
     * it can be set to null without an exception.
     */
    private String pdSerial;
    /**
     * Starts false; only stored and returned here.
     */
    private boolean pdIdentify;
    /**
     * Starts at zero; held as a long and stored without checks.
     */
    private long pdInterfaceType;
    private long pdBus;
    private long pdId;
    private long pdLun;
    /**
     * Starts at zero; an int passed to setPdCtlrIndex widens to long without a cast.
     */
    private long pdCtlrIndex;
    /**
     * Not assigned in the constructor, so it is null until setPdHWRev is called, and setPdHWRev
     * itself rejects null.
     */
    private String pdHWRev;
    /**
     * Not assigned in the constructor, so it is null until setPdFWRev is called, and setPdFWRev
     * itself rejects null.
     */
    private String pdFWRev;
    /**
     * An int, unlike most numeric fields here; starts at zero.
     */
    private int pdReset;
    /**
     * Not assigned in the constructor, so it holds the Java default of zero until setPdStatusBits
     * is called.
     */
    private int pdStatusBits;
    /**
     * Not assigned in the constructor, so it holds the Java default of zero until set.
     */
    private int pdScsiAnsiLevel;
    /**
     * The only numeric field that starts at -1 rather than zero.
     */
    private int pdTargetLun;
    /**
     * Left null by the constructor, so getPdIpAddress returns null until setPdIpAddress has been
     * called.
     */
    private String pdIpAddress;



    /**********************************************************************/
    /* Constructor, our only constructor, inializes data                  */
    /*                                                                    */
    /**********************************************************************/
    public PhysicalDevice() {

	// Numeric fields start at zero and flags at false; pdTargetLun further down is the one numeric
	// exception.
	pdIndex    = 0;
	// The same placeholder text goes to pdUid, pdVendor, pdProduct and pdSerial, so it shows in
	// dump output for any of them not yet set.
	pdUid      = "Constructor Initialized";
	pdType     = 0;
	pdVendor   = "Constructor Initialized";
	pdProduct  = "Constructor Initialized";
	pdBlockSize= 0;
	pdCapacity = 0;
	pdAccess   = 0;
	// Written explicitly although Java already defaults a boolean field to false; the value is the
	// same either way.
	pdRemovable=false;
	pdStatus   = 0;
	pdSpeed    = 0;
	pdWidth    = 0;
	pdSerial   = "Constructor Initialized";
	// Starts false, the same as pdRemovable.
	pdIdentify = false;
	pdInterfaceType= 0;
	pdBus      = 0;
	pdId       = 0;
	pdLun      = 0;
	pdCtlrIndex= 0;
	// pdHWRev, pdFWRev, pdStatusBits, pdScsiAnsiLevel and pdIpAddress get no assignment here, so
	// they keep Java defaults: null for the three strings and zero for the two ints.
	pdReset    = 0;
        // Starts at -1, so the starting value differs from a stored value of zero.
        pdTargetLun= -1;

    }


    /**********************************************************************/
    /* Return PhysicalDevice data to caller via out for debugging purposes*/
    /*                                                                    */
    /**********************************************************************/
    public void dump()
    {
	// Prints each of the 26 fields on its own line, each value wrapped in > and < so empty strings
	// and stray spaces stay visible.
	System.out.println("pdIndex         >"+pdIndex+"<");
	System.out.println("pdUid           >"+pdUid+"<");
	System.out.println("pdType          >"+pdType+"<");
	System.out.println("pdVendor        >"+pdVendor+"<");
	System.out.println("pdProduct       >"+pdProduct+"<");
	System.out.println("pdBlockSize     >"+pdBlockSize+"<");
	System.out.println("pdCapacity      >"+pdCapacity+"<");
	System.out.println("pdAccess        >"+pdAccess+"<");
	System.out.println("pdRemovable     >"+pdRemovable+"<");
	System.out.println("pdStatus        >"+pdStatus+"<");
	System.out.println("pdSpeed         >"+pdSpeed+"<");
	System.out.println("pdWidth         >"+pdWidth+"<");
	System.out.println("pdSerial        >"+pdSerial+"<");
	System.out.println("pdIdentify      >"+pdIdentify+"<");
	System.out.println("pdInterfaceType >"+pdInterfaceType+"<");
	System.out.println("pdBus           >"+pdBus+"<");
	System.out.println("pdId            >"+pdId+"<");
	System.out.println("pdLun           >"+pdLun+"<");
	System.out.println("pdCtlrIndex     >"+pdCtlrIndex+"<");
	// String concatenation turns a null reference into the text null, so this line prints null
	// until setPdHWRev has been called.
	System.out.println("pdHWRev         >"+pdHWRev+"<");
	// Prints null until setPdFWRev has been called, for the same reason as pdHWRev.
	System.out.println("pdFWRev         >"+pdFWRev+"<");
	System.out.println("pdReset         >"+pdReset+"<");
	// Prints 0 on a new object, since the constructor leaves this field at its default.
	System.out.println("pdStatusBits    >"+pdStatusBits+"<");
        System.out.println("pdScsiAnsiLevel >"+pdScsiAnsiLevel+"<");
        // Prints -1 on a new object.
        System.out.println("pdTargetLun     >"+pdTargetLun+"<");
        // Prints null on a new object, since the constructor does not assign this field.
        System.out.println("pdIpAddress     >"+pdIpAddress+"<");
    }


    /**********************************************************************/
    /* Get pdAccess value                                                 */
    /*                                                                    */
    /**********************************************************************/
    public long getPdAccess() {
        // Returns zero unless setPdAccess has stored another value.
        return pdAccess;
    }


    /**********************************************************************/
    /* Get pdBlockSize value                                              */
    /*                                                                    */
    /**********************************************************************/
    public long getPdBlockSize() {
	// Returns zero unless setPdBlockSize has stored another value.
	return pdBlockSize;
    }


    /**********************************************************************/
    /* Get pdBus value                                                    */
    /*                                                                    */
    /**********************************************************************/
    public long getPdBus() {
	return pdBus;
    }


    /**********************************************************************/
    /* Get pdCapacity value                                               */
    /*                                                                    */
    /**********************************************************************/
    public long getPdCapacity() {
	// Returns zero on a new object; the value is returned exactly as stored.
	return pdCapacity;
    }


    /**********************************************************************/
    /* Get pdCtlrIndex value                                              */
    /*                                                                    */
    /**********************************************************************/
    public long getPdCtlrIndex() {
	return pdCtlrIndex;
    }


    /**********************************************************************/
    /* Get pdFWRev value                                                  */
    /*                                                                    */
    /**********************************************************************/
    public String getPdFWRev() {
	// Returns null until setPdFWRev has been called.
	return pdFWRev;
    }


    /**********************************************************************/
    /* Get pdHWRev value                                                  */
    /*                                                                    */
    /**********************************************************************/
    public String getPdHWRev() {
	// Returns null until setPdHWRev has been called.
	return pdHWRev;
    }


    /**********************************************************************/
    /* Get pdId value                                                     */
    /*                                                                    */
    /**********************************************************************/
    public long getPdId() {
	return pdId;
    }


    /**********************************************************************/
    /* Get pdIdentify value                                               */
    /*                                                                    */
   /**********************************************************************/
    public boolean getPdIdentify() {
     // Returns false unless setPdIdentify has stored true.
     return pdIdentify;
    }


    /**********************************************************************/
    /* Get pdIndex value                                                  */
    /*                                                                    */
    /**********************************************************************/
    public long getPdIndex() {
	// Returns zero unless setPdIndex has stored another value.
	return pdIndex;
    }


    /**********************************************************************/
    /* Get pdInterfaceType value                                          */
    /*                                                                    */
    /**********************************************************************/
    public long getPdInterfaceType() {
	return pdInterfaceType;
    }


    /**********************************************************************/
    /* Get pdIpAddress value                                              */
    /*                                                                    */
    /**********************************************************************/
    public String getPdIpAddress() {
	// Returns null on a new object, because the constructor does not set this field.
	return pdIpAddress;
    }


    /**********************************************************************/
    /* Get pdLun value                                                    */
    /*                                                                    */
    /**********************************************************************/
    public long getPdLun() {
	return pdLun;
    }


    /**********************************************************************/
    /* Get pdProduct value                                                */
    /*                                                                    */
    /**********************************************************************/
    public String getPdProduct() {
	// Returns the placeholder text on a new object; strings are immutable, so the stored value
	// cannot be changed through the returned reference.
	return pdProduct;
    }


    /**********************************************************************/
    /* Get pdRemovable value                                              */
    /*                                                                    */
    /***********************************************************************/
    public boolean getPdRemovable() {
	// Returns false unless setPdRemovable has stored true.
	return pdRemovable;
    }


    /***********************************************************************/
    /* Get pdReset value                                                   */
    /*                                                                     */
    /************************************************************************/
    public int getPdReset() {
      // Returns zero on a new object.
      return pdReset;
    }


    /***********************************************************************/
    /* Get pdScsiAnsiLevel value                                           */
    /*                                                                     */
    /************************************************************************/
    public int getPdScsiAnsiLevel() {
      // Returns zero until set, because the constructor does not assign this field.
      return pdScsiAnsiLevel;
    }


    /***********************************************************************/
    /* Get pdSerial value                                                  */
    /*                                                                     */
    /************************************************************************/
    public String getPdSerial() {
	// May return null, because setPdSerial accepts a null argument.
	return pdSerial;
    }


    /***********************************************************************/
    /* Get pdSpeed value                                                   */
    /*                                                                     */
    /************************************************************************/
    public long getPdSpeed() {
	return pdSpeed;
    }


    /***********************************************************************/
    /* Get pdStatus value                                                  */
    /*                                                                     */
    /************************************************************************/
    public long getPdStatus() {
	// Returns the long status, independent of the int from getPdStatusBits.
	return pdStatus;
    }


    /***********************************************************************/
    /* Get pdStatusBits value                                              */
    /*                                                                     */
    /************************************************************************/
    public int getPdStatusBits() {
	// Returns zero until set, because the constructor does not assign this field.
	return pdStatusBits;
    }


    /***********************************************************************/
    /* Get pdTargetLun value                                               */
    /*                                                                     */
    /************************************************************************/
    public int getPdTargetLun() {
      // Returns -1 on a new object.
      return pdTargetLun;
    }


    /***********************************************************************/
    /* Get pdType value                                                    */
    /*                                                                     */
    /************************************************************************/
    public long getPdType() {
	return pdType;
    }


    /***********************************************************************/
    /* Get pdUid value                                                     */
    /*                                                                     */
    /************************************************************************/
    public String getPdUid() {
	// Returns the placeholder text until setPdUid has been called.
	return pdUid;
    }


    /***********************************************************************/
    /* Get pdVendor value                                                  */
    /*                                                                     */
    /************************************************************************/
    public String getPdVendor() {
	return pdVendor;
    }


    /***********************************************************************/
    /* Get pdWidth value                                                   */
    /*                                                                     */
    /************************************************************************/
    public long getPdWidth() {
	return pdWidth;
    }


    /*************************************************************************/
    /* Set pdAccess value                                                    */
    /*   returns true after storing data                                     */
    /**************************************************************************/
    public boolean setPdAccess(long pdAccess) {
	// Stored without any check; the result is true in every case.
	this.pdAccess = pdAccess;
	return(true);
    }


    /*************************************************************************/
    /* Set pdBlockSize value                                                 */
    /*   returns true after storing data                                     */
    /**************************************************************************/
    public boolean setPdBlockSize(long pdBlockSize) {
	// Any long is accepted, including zero or a negative size.
	this.pdBlockSize = pdBlockSize;
	return(true);
    }


    /*************************************************************************/
    /* Set pdBus value                                                       */
    /*   returns true after setting value                                    */
    /**************************************************************************/
    public boolean setPdBus(long pdBus) {
	this.pdBus = pdBus;
	return(true);
    }


    /*************************************************************************/
    /* Set pdCapacity value                                                  */
    /*   returns true after setting value                                    */
    /**************************************************************************/
    public boolean setPdCapacity(long pdCapacity) {
	// Stored as given; no relation to pdBlockSize is enforced.
	this.pdCapacity = pdCapacity;
	return(true);
    }


    /*************************************************************************/
    /* Set pdCtlrIndex value                                                 */
    /*   returns true after setting value                                    */
    /**************************************************************************/
    public boolean setPdCtlrIndex(long pdCtlrIndex) {
	this.pdCtlrIndex = pdCtlrIndex;
	return(true);
    }


    /*************************************************************************/
    /* Set pdFWRev value                                                     */
    /*   returns true after setting value                                    */
    /**************************************************************************/
    public boolean setPdFWRev(String fwRev) {
	// new String throws NullPointerException on null, so in that case the field keeps its old
	// value and no true is returned.
	this.pdFWRev = new String(fwRev);
	return(true);
    }


    /*************************************************************************/
    /* Set pdHWRev value                                                     */
    /*   returns true after setting value                                    */
    /**************************************************************************/
    public boolean setPdHWRev(String hwRev) {
	// new String throws NullPointerException on null, so in that case the field keeps its old
	// value and no true is returned.
	this.pdHWRev = new String(hwRev);
	return(true);
    }


    /*************************************************************************/
    /* Set pdId (value)                                                      */
    /*   returns true after setting value                                    */
    /**************************************************************************/
    public boolean setPdId(long pdId) {
	this.pdId = pdId;
	return(true);
    }


    /*************************************************************************/
    /* Set pdIdentify value                                                  */
    /*   returns true after storing data                                     */
    /**************************************************************************/
    public boolean setPdIdentify(boolean pdIdentify) {
	// Overwrites the flag with whatever value is passed; there is no toggle.
	this.pdIdentify = pdIdentify;
	return(true);
    }


    /**************************************************************************/
    /* Set pdIndex value                                                      */
    /*   returns true after storing data                                      */
    /***************************************************************************/
    public boolean setPdIndex(long pdIndex) {
	this.pdIndex = pdIndex;
	return(true);
    }


    /***************************************************************************/
    /* Set pdInterfaceType value                                               */
    /*   returns true after storing data                                       */
    /****************************************************************************/
    public boolean setPdInterfaceType(long pdInterfaceType) {
	this.pdInterfaceType = pdInterfaceType;
	return(true);
    }


   /***************************************************************************/
   /* Set pdIpAddress value                                                      */
   /*   returns true after storing data                                         */
   /****************************************************************************/
   public boolean setPdIpAddress(String ipAddress) {
       // A null address throws NullPointerException here, so the field can only move from its
       // starting null to a non-null value.
       this.pdIpAddress = new String(ipAddress);
       return(true);
   }


    /******************************************************************************/
    /* Set pdLun value                                                            */
    /*   returns true after storing data                                          */
    /*******************************************************************************/
    public boolean setPdLun(long pdLun) {
	this.pdLun = pdLun;
	return(true);
    }


    /********************************************************************************/
    /* Set pdProduct value                                                          */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdProduct(String product) {
	// Builds a new String from the argument, replacing the placeholder text; null is rejected with
	// NullPointerException.
	this.pdProduct = new String(product);
	return(true);
    }


    /********************************************************************************/
    /* Set pdRemovable value                                                        */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdRemovable(boolean pdRemovable) {
	this.pdRemovable = pdRemovable;
	return(true);
    }


    /********************************************************************************/
    /* Set pdReset value                                                            */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdReset(int pdReset) {
	// Any int is stored as given.
	this.pdReset = pdReset;
	return(true);
    }


    /********************************************************************************/
    /* Set pdScsiAnsiLevel value                                                    */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdScsiAnsiLevel(int pdScsiAnsiLevel) {
	// Any int is stored as given; the value is not checked against a list of levels.
	this.pdScsiAnsiLevel = pdScsiAnsiLevel;
	return(true);
    }


    /********************************************************************************/
    /* Set pdSerial value                                                           */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdSerial(String pdSerial) {
	// Stores the argument reference itself rather than a new String; strings are immutable, so
	// nothing changeable is shared, and null is accepted here.
	this.pdSerial = pdSerial;
	return(true);
    }


    /********************************************************************************/
    /* Set pdSpeed value                                                            */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdSpeed(long pdSpeed) {
	this.pdSpeed = pdSpeed;
	return(true);
    }


    /********************************************************************************/
    /* Set pdStatus value                                                           */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdStatus(long pdStatus) {
	this.pdStatus = pdStatus;
	return(true);
    }


    /********************************************************************************/
    /* Set pdStatusBits value                                                       */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdStatusBits(int pdStatusBits) {
	// Any int is stored as given; pdStatus is left untouched.
	this.pdStatusBits = pdStatusBits;
	return(true);
    }


    /********************************************************************************/
    /* Set pdTargetLun value                                                        */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdTargetLun(int pdTargetLun) {
	// Any int is accepted, including -1, the constructor's starting value.
	this.pdTargetLun = pdTargetLun;
	return(true);
    }


    /********************************************************************************/
    /* Set pdType value                                                             */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdType(long pdType) {
	this.pdType = pdType;
	return(true);
    }


    /********************************************************************************/
    /* Set pdUid value                                                              */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdUid(String uid) {
	// Builds a new String from the argument, replacing the placeholder text; null is rejected with
	// NullPointerException.
	this.pdUid = new String(uid);
	return(true);
    }


    /********************************************************************************/
    /* Set pdVendor value                                                           */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdVendor(String vendor) {
	// Builds a new String from the argument, replacing the placeholder text; null is rejected with
	// NullPointerException.
	this.pdVendor = new String(vendor);
	return(true);
    }


    /********************************************************************************/
    /* Set pdWidth value                                                            */
    /*   returns true after storing data                                            */
    /*********************************************************************************/
    public boolean setPdWidth(long pdWidth) {
	// Any long is stored as given.
	this.pdWidth = pdWidth;
	return(true);
    }


    /********************************************************************************/
    /* Version, used to identify this class during access panel design              */
    /* returns: the version string                                                  */
    /********************************************************************************/
    public String version() {
	// Returns the same class-wide constant for every instance, whatever the field values.
	return VERSIONSTRING;
    }

}
