/*
 * Holds an IPv4 address as four bytes in network order. It can be built from the low 32 bits of a
 * long, a 4-byte array, a dotted string or an IpAddress field read from a stream, and encode
 * writes the bytes back under the IpAddress tag. getIntValue and toString turn the bytes into an
 * int or dotted text, and clone gives each copy its own array.
 */
package sunw.admin.snmp;

import java.util.StringTokenizer;

/**
 * Holds the SNMP defined type called as <code>IpAddress</code>.
 *
 * This contains the representation of the <code>IpAddress</code> defined by
 * SNMP. This is an octet string of length 4 containing numeric IP address in
 * network byte order. 
 * A MIB value of type <code>IpAddress</code> is converted to this
 * <code>SnmpIpAddress</code> for accessing the IP address. 
 * Conversely a user may hold an IP address represented as <code>SnmpIpAddress</code> 
 * object in its internal form as <code>byte</code> array. This can be converted
 * to <code>java.net.InetAddress</code> for further manipulation or display.
 *
 * @see IpType
 * @see SnmpValue
 * @see Mib
 */

public final class SnmpIpAddress implements SnmpValue {

	static final int type = SnmpDataTypeEnums.snmpdtIpAddress;
	static final String name = "IpAddress";
	/**
	 * Four bytes long whenever a constructor has returned normally.
	 */
	byte ipaddr[];

	/**
	 * Constructor.
	 * @see SnmpValue
	 */
	public SnmpIpAddress(long addr) {
		int address = (int) addr;

		if (ipaddr == null)
			ipaddr = new byte[4];

		// Most significant byte first: 0x0A000001 becomes 10, 0, 0, 1.
		ipaddr[0] = (byte) ((address >>> 24) &0xff);
		ipaddr[1] = (byte) ((address >>> 16) &0xff);
		ipaddr[2] = (byte) ((address >>> 8) &0xff);
		ipaddr[3] = (byte) (address &0xff);
	}


	/**
	 * Constructor.
	 * This takes the data as a 4 byte array or a dotted string.
	 *
	 * @exception SnmpException For illegal data type
	 */
	public SnmpIpAddress(Object obj) throws SnmpException {
	
		byte s[];

		if (obj instanceof byte[]) {
			s = (byte[]) obj;
			if (s.length != 4)
				illegalCall("IpAddress must be 4 bytes long.");
			ipaddr = new byte[s.length];
			// The caller's array is copied, so later changes to it do not alter this address.
			System.arraycopy(s, 0, ipaddr, 0, s.length);
		} else if ( obj instanceof String ) {
			StringTokenizer st = new StringTokenizer((String)obj, ".");
			// Exactly four dot-separated parts are required, so "10.0.0" is rejected here.
			if (st.countTokens() != 4)
				illegalCall("Invalid IpAddress format.");
			int id;
		
			ipaddr = new byte[4];
			for (int i = 0; i < 4; i++) {
				id = Integer.parseInt(st.nextToken());
				if (id > 255 || id < 0) {
					ipaddr = null;
					illegalCall("Invalid IpAddress Format");
					
				}
				// Values up to 255 are cast to byte, so 200 is stored as -56 and read back
				// unsigned by the masking getters.
				ipaddr[i] = (byte) id;
			}
		} else {
			illegalCall("Invalid type of value specified.");
		}
	}


	/**
	 * Constructor.
	 * Takes a Input Stream for constructing the object.
	 */
	public SnmpIpAddress(SnmpInputStream io) throws SnmpException {
	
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


	/**
	 * Duplicate
	 */
	public final synchronized SnmpValue duplicate() {
	
		return (SnmpValue) clone();
	}


	/**
	 * Clone
	 */
    public synchronized Object clone() {
		SnmpIpAddress newclone = null;

		try {
			newclone = (SnmpIpAddress) super.clone();
			// The array is copied rather than shared, so changing one copy's bytes leaves the
			// other alone.
			if (ipaddr != null) {
				newclone.ipaddr = new byte[ipaddr.length];
				System.arraycopy(ipaddr, 0,
										newclone.ipaddr,
                                                0, ipaddr.length);
			}
			return newclone;
		} catch (CloneNotSupportedException e) {
			// this should never occur
			throw new InternalError();
		}
	}


	/**
	 * Initialize the type and buffer using ASN tags from buffer.
	 *
	 * @param SnmpInputStream Input byte stream.
	 * @exception SnmpException Encoding exception.
	 * @see SnmpInputStream
	 */
	public final void decode(SnmpInputStream is) throws SnmpException {
	
		ipaddr = is.asnParseAddress();
        // The parser accepts any tag and length, so the four-byte rule is enforced here.
        if (ipaddr.length != 4)
			illegalCall(
				"IpAddress 4 bytes expected while parsing.  Received "+
					ipaddr.length + " bytes!!!");
	}


	/**
	 * Encode the given byte stream.
	 *
	 * @param SnmpOutputStream Output Byte stream.
	 * @exception SnmpException Encoding exception.
	 * @see SnmpInputStream
	 */
	public final void encode(SnmpOutputStream io) throws SnmpException {
	
		if (ipaddr == null)
			illegalCall("Value not initialized for encoding.");
		// getType supplies the IpAddress tag, 0x40, for the written field.
		io.asnBuildOctet((byte)getType(), ipaddr);
	}


	/**
	 * Get the integer value from the object.
	 * @return int
	 */
	public final int getIntValue() {
		int address;
		address  = ipaddr[3] &0xff;
		address |= ((ipaddr[2] << 8) &0xff00);
		address |= ((ipaddr[1] << 16) & 0xff0000);
		address |= ((ipaddr[0] << 24) & ~0xffffff);
		return address;
	}


	/**
	 * Get the int long value from the object.
	 * @return long
	 */
	public final long getLongValue() throws SnmpException {
	
		return (long) getIntValue();
	}


	/**
	 * Get the String value from the object.
	 * @return String 
	 */
	public static final String octetToIpAddress(byte octet[]) {
	
		// Anything other than four bytes gives null rather than text.
		if (octet.length != 4)
			return null;
		// Masking with 0xff prints each byte unsigned, so a stored -56 shows as 200.
		return (new String((octet[0] & 0xff) + "." + 
					(octet[1] & 0xff) + "." +
					(octet[2] & 0xff) + "." +
					(octet[3] & 0xff)));
	}


	/**
	 * Get the String instance  of Address
	 * @return String.
	 */
	public final String toString() {
	
		return octetToIpAddress(ipaddr);
	}


	/**
	 * Throws the exception back to caller.
	 * @param String Error message.
	 */
	void illegalCall(String s) throws SnmpException {

		throw new SnmpException(s);
	}


	//
	// FOR MAINTENANCE PURPOSE...
	//
	/** Returns the classversion. */
	public String getClassVersion() {
		 return sccs_id;
	}
        
	private static final String sccs_id = "@(#)SnmpIpAddress.java 1.6 97/08/05 SMI";
}
