/*
 * Wraps an SNMP Gauge32 value; storage, parsing and conversions come from SnmpUnsignedValue, and
 * this class only fixes the type tag and the name it reports.
 */
package sunw.admin.snmp;

/**
 * Holds the SNMP defined type called as <code>Gauge32</code>.
 *
 * @see SnmpUnsignedValue
 * @see Mib
 */

public final class SnmpGauge32 extends SnmpUnsignedValue {

	/**
	 * snmpdtGauge32 is ASN_APPLICATION + 2, that is 0x42 or 66, the tag getType reports.
	 */
	static final int type = SnmpDataTypeEnums.snmpdtGauge32;
	static final String name = "Gauge32";


	/**
	 * Constructor.
	 *
	 * The only value accepted by this constructor is integer long value.
	 */
	public SnmpGauge32(long val) {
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
	public SnmpGauge32(Object obj) throws SnmpException {
		super(obj);
	}


	/**
	 * Constructor.
	 * Takes a Input Stream for constructing the object.
	 */
	public SnmpGauge32(SnmpInputStream io)  throws SnmpException {
		// After the superclass's no-argument constructor runs, the inherited decode reads the
		// value at the stream's current position and advances past it.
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

	private static final String sccs_id = "@(#)SnmpGauge32.java 1.6 97/08/05 SMI";
}
