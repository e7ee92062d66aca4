/*
 * Holds a signed 32-bit SNMP integer. It can be built from a long, a Number, a decimal string or
 * the next INTEGER field of an SnmpInputStream, and encode writes it back through
 * SnmpOutputStream.asnBuildInteger. Every getter returns the same stored int, widened to long
 * where needed.
 */
package sunw.admin.snmp;

/**
 * Holds SNMP defined type
 * This contains the representation of the <code>Integer32</code> and
 * <code>Integer</code> defined by SNMP. 
 * <br>An object of this class is constructed with a numeric value
 * or a string of numeric digits.
 *
 * @see Mib
 */

public final class SnmpInteger32 implements SnmpValue {
	
	/**
	 * The value; every constructor and decode set it, and the getters never change it.
	 */
	int cval;
  public static final int type = SnmpDataTypeEnums.snmpdtInteger32;
	static final String name = "Integer32";

	/**
	 * Constructor.
	 *
	 * The only value accepted by this constructor is int long value.
	 *
	 * @see SnmpValue
	 */
	public SnmpInteger32(long val) {
	
		// The cast keeps only the low 32 bits, so 4294967297L is stored as 1.
		cval = (int)val;
	}


	/**
	 * Constructor.
	 * This takes the data in integer or
	 * string format. If string representation then the data
	 * must be a string of numeric digit.
	 *
	 * @exception SnmpException For illegal data type
	 */
	public SnmpInteger32(Object value) throws SnmpException {

		if (value instanceof Number) {
			// Any Number is accepted; intValue narrows it, so fractions and out-of-range values
			// are lost.
			cval = ((Number)value).intValue();
		} else if ( value instanceof String ) {
			try {
				// A malformed string's parse error is replaced by an SnmpException, as is any
				// other argument type below.
				cval = Integer.parseInt((String) value);
			} catch (Exception e) {
				illegalCall("Invalid value format specified.");
			}
		} else {
			illegalCall("Invalid type of value specified.");
		}
	}


	/**
	 * Constructor.
	 * Takes a Input Stream for constructing the object.
	 */
	public SnmpInteger32(SnmpInputStream io) throws SnmpException {
	
		decode(io);
	}


	/**
	 * Initialize the type and buffer using ASN tags from buffer.
	 *
	 * @param SnmpInputStream Input byte stream.
	 * @exception SnmpException Encoding exception.
	 * @see SnmpInputStream
	 */
	public final void decode(SnmpInputStream is) throws SnmpException {
	
		// Fails unless the next tag is INTEGER with at most four content bytes.
		cval = is.asnParseInteger();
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


	/**
	 * Get the integer value from the object.
	 * @return int
	 */
	public final int getIntValue() throws SnmpException {
	
		return cval;
	}


	/**
	 * Get the int long value from the object.
	 * @return long
	 */
	public final long getLongValue() throws SnmpException {
	
		// Widening keeps the sign, so a stored -1 comes back as -1L.
		return cval;
	}


	/**
	 * Encode the given byte stream.
	 *
	 * @param SnmpOutputStream Output Byte stream.
	 * @exception SnmpException Encoding exception.
	 * @see SnmpInputStream
	 */
	public final void encode(SnmpOutputStream io) throws SnmpException {
	
		io.asnBuildInteger(cval);
	}


	/**
	 * Duplicate
	 */
	public final synchronized SnmpValue duplicate() {
	
		// The copy is a separate object holding the same value.
		return (SnmpValue) clone();
	}


	/**
	 * Clone
	 */
    public final synchronized Object clone() {
		SnmpInteger32 newclone = null;

		try {
			newclone = (SnmpInteger32) super.clone();
			newclone.cval = cval;

			return newclone;
		} catch (CloneNotSupportedException e) {
			// this should never occur
			throw new InternalError();
		}
	}
	

	/**
	 * Get unsigned int long value from the object.
	 * @return long
	 */
	public final long getUInteger32() {
	
		return cval;
	}


	/**
	 * Get the string value from the object.
	 * @return String
	 */
	public final String toString() {
		return Integer.toString(cval);
	}


	/**
	 * Throws the exception back to caller.
	 * @param String Error message.
	 */
	void illegalCall(String s) throws SnmpException {
	
		// Always throws; the constructors call it to report bad input.
		throw new SnmpException(s);
	}


	//
	// FOR MAINTENANCE PURPOSE...
	//
	/** Returns the classversion. */
	public String getClassVersion() {
		 return sccs_id;
	}

	private static final String sccs_id = "@(#)SnmpInteger32.java 1.6 97/08/05 SMI";
}
