/*
 * Keeps per-LUN mapping records in a fixed table of 256 slots indexed by assigned LUN number,
 * together with a control LUN value. The constructor fills every slot with an empty TheData whose
 * set flag is false; addData overwrites all fields of one slot and marks it set, and each getter
 * reads one field from one slot. Before addData is called for a slot, its Integer and String
 * getters return null, so callers check getSet first. An index outside 0 to 255 makes
 * Vector.elementAt throw ArrayIndexOutOfBoundsException.
 */
import java.io.Serializable;
import java.util.Vector;

public class AssignedLunData implements Serializable {

    /**
     * Holds exactly 256 TheData entries; after the constructor no method adds or removes slots,
     * only changes their contents.
     */
    private Vector allTheData = new Vector();
    private int controlLun = 0;

    /**
     * ccl is stored as is and returned by getControlLUN; it is not used to index the table.
     */
    public AssignedLunData( int ccl ) {
		controlLun = ccl;
		for( int i = 0; i < 256; i++ ){
			TheData td = new TheData();
			allTheData.addElement( td );
		}

    }

    /**
     * Calling again with the same assignedLun replaces every field of that slot, and the slot
     * stays set; pn, id and l are boxed into Integer objects.
     */
    public void addData( int assignedLun, int pn, String pt, String name, String uid, int id, int l, String prod, String vendor, String serial, String srsData ) {
		TheData td = (TheData)allTheData.elementAt( assignedLun );
		td.setPortNum( pn );
		td.setPortType( pt );
		td.setWWN( name );
		td.setUID( uid );
		td.setTid( id );
		td.setLun( l );
		td.setProductID( prod );
		td.setVendorID( vendor );
		td.setSerialNum( serial );
		td.setSRSDescription( srsData );
		td.setSet();
    }

    public int getControlLUN() {
		return controlLun;
    }

	/**
	 * Returns null for a slot that addData never filled.
	 */
	public Integer getLun( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeLun();
	}

	public Integer getPortNum( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmePortNum();
	}

	public String getPortType( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmePortType();
	}

	public String getProductID( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeProductID();
	}

	public String getSRSDescription( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeSRSDescription();
	}

	public String getSerialNum( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeSerialNum();
	}

	public boolean getSet( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeSet();
	}

	public Integer getTid( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeTid();
	}

	public String getUID( int assignedLun ){
		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeUID();
	}

	public String getVendorID( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeVendorID();
	}

	public String getWWN( int assignedLun ){

		TheData td = (TheData)allTheData.elementAt( assignedLun );
		return td.gimmeWWN();
	}


	/**
	 * A non-static inner class, so each record keeps a reference to its AssignedLunData and is
	 * serialized along with it.
	 */
	class TheData implements Serializable {
		private Integer portNum;
		private String portType;
		private String wwn;
		private String uid;
		private Integer tid;
		private Integer lun;
		private boolean set;
		private String productID;
		private String vendorID;
		private String serialNum;
		private String srsDescription;

		public TheData(){
		// A new record is unset; only setSet changes this, and nothing sets it back to false.
		set = false;
		}

		public Integer gimmeLun(){
			return lun;
		}

		public Integer gimmePortNum(){
			return portNum;
		}

		public String gimmePortType(){
			return portType;
		}

		public String gimmeProductID(){
			return productID;
		}

		public String gimmeSRSDescription(){
			return srsDescription;
		}

		public String gimmeSerialNum(){
			return serialNum;
		}

		public boolean gimmeSet(){
			return set;
		}

		public Integer gimmeTid(){
			return tid;
		}

		public String gimmeUID(){
			return uid;
		}

		public String gimmeVendorID(){
			return vendorID;
		}

		public String gimmeWWN(){
			return wwn;
		}

		public void setLun( int l ){
			lun = new Integer( l );
		}

		public void setPortNum( int pn ){
			portNum = new Integer( pn );
		}

		public void setPortType( String pt ){
			portType = pt;
		}

		public void setProductID( String id ){
			productID = id;
		}

		public void setSRSDescription( String desc ){
			srsDescription = desc;
		}

		public void setSerialNum( String num ){
			serialNum = num;
		}

		public void setSet(){
		set = true;
		}

		public void setTid( int id ){
			tid = new Integer( id );
		}

		public void setUID( String id ){
			uid = id;
		}

		public void setVendorID( String id ){
			vendorID = id;
		}

		public void setWWN( String name ){
			wwn = name;
		}

	}

}
