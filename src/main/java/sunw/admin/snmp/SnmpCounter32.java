/*
 * Wraps an SNMP Counter32 value; storage, parsing and conversions all come from SnmpUnsignedValue,
 * and this class only fixes the type tag and the name reported for it.
 */
package sunw.admin.snmp;

/**
 * Holds the SNMP defined type called as <code>Counter32</code>.
 *
 * @see SnmpUnsignedValue
 * @see Mib
 */

public final class SnmpCounter32 extends SnmpUnsignedValue {

	/**
	 * snmpdtCounter32 is ASN_APPLICATION + 1, that is 0x41 or 65, the tag getType reports.
	 */
	static final int type = SnmpDataTypeEnums.snmpdtCounter32;
	static final String name = "Counter32";


	/**
	 * Constructor.
	 *
	 * The only value accepted by this constructor is the integer long value.
	 */
	public SnmpCounter32(long val) {
		super(val);
	}


	/**
	 * Constructor.
	 * This takes the data in integer or
	 * string format. If string representation then the data
	 * must be a string of numeric digit.
	 * @see SnmpUnsignedInteger32
	 *
	 * @exception SnmpException For illegal data type
	 */
	public SnmpCounter32(Object obj) throws SnmpException {
		super(obj);
	}


	/**
	 * Constructor.
	 * Takes a Input Stream for constructing the object.
	 */
	public SnmpCounter32(SnmpInputStream io)  throws SnmpException {
		// The superclass's no-argument constructor runs first, then the inherited decode fills the
		// value from the stream's current position and advances the stream past it.
		decode(io);
	}


	/**
	 * Get the type of the object in a readable string format.
	 *
	 * @return String Named object type
	 */
	public final String getTypeName() { return name; }


	/**
	 * Get the type of the object.
	 *
	 * @return Enum Snmp type
	 */
	public final int getType() { return type; }



	//
	// FOR MAINTENANCE PURPOSE...
	//
	/** Returns the classversion. */
	public String getClassVersion() {
		 return sccs_id;
	}


	private static final String sccs_id = "@(#)SnmpCounter32.java 1.6 97/08/05 SMI";
}
