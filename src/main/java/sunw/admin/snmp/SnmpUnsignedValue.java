/*
 * Common storage, parsing and conversions of the unsigned 32 bit SNMP types (Counter32, Gauge32,
 * TimeTicks). The value is kept in a long in the range 0..2^32-1; subclasses fix the tag and name.
 */
package sunw.admin.snmp;

public abstract class SnmpUnsignedValue implements SnmpValue {

	long cval;

	protected SnmpUnsignedValue() {
	}

	public SnmpUnsignedValue(long val) {
		cval = val & 0xFFFFFFFFL;
	}

	/**
	 * Takes a Number or a string of decimal digits.
	 *
	 * @exception SnmpException For illegal data type
	 */
	public SnmpUnsignedValue(Object value) throws SnmpException {
		if (value instanceof Number) {
			cval = ((Number)value).longValue() & 0xFFFFFFFFL;
		} else if (value instanceof String) {
			try {
				cval = Long.parseLong((String)value) & 0xFFFFFFFFL;
			} catch (Exception e) {
				illegalCall("Invalid value format specified.");
			}
		} else {
			illegalCall("Invalid type of value specified.");
		}
	}

	public void decode(SnmpInputStream is) throws SnmpException {
		cval = is.asnParseUnsignedInteger() & 0xFFFFFFFFL;
	}

	public void encode(SnmpOutputStream os) throws SnmpException {
		os.asnBuildUnsignedInteger((byte)getType(), (int)cval);
	}

	public int getIntValue() throws SnmpException {
		return (int)cval;
	}

	public long getLongValue() throws SnmpException {
		return cval;
	}

	public synchronized SnmpValue duplicate() {
		return (SnmpValue) clone();
	}

	public synchronized Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}

	public String toString() {
		return Long.toString(cval);
	}

	void illegalCall(String s) throws SnmpException {
		throw new SnmpException(s);
	}
}
