/*
 * Reads BER-encoded SNMP data from a private copy of a received packet. One cursor, pos, is shared
 * by all parse methods: each reads a tag, a length and then content, and leaves pos just past what
 * it consumed, so callers must invoke the parsers in the order the fields appear. poke looks at
 * the next byte without moving, read moves, and both throw at the end of the buffer.
 */
package sunw.admin.snmp;

/**
 * <B>Scope of class</B>
 * <BR>
 * Input stream to encapsulate packet stream buffer from datagram socket stream.
 * Extracts data according to ASN.1 encoding rules<br>
 */


public final class SnmpInputStream implements SnmpDataTypeEnums {
	private byte buf[];
	private int  pos;
	/**
	 * Scratch space for object-id parsing, allocated on first use and reused by later calls on
	 * this stream.
	 */
	int tmpoid[];

	public static final byte OBJID_MORE = ASN_BIT8;
	public static final byte OBJID_DATA = 0x7F;
	public static final int OBJID_MULT = 0x80;
	public static final int OBJID_SHIFT = 7;

	public static final int MAX_OID_LEN = 64;
	public static final int MAX_SUBID   = 0x7FFFFFFF;


	/**
	 * Constructor for this class.
	 * @param  src         Source buffer
	 * @param  srclen      Amount of data to be copied.
	 */
	public SnmpInputStream(final byte src[], final int srclen) {
		buf = new byte[srclen];

		// Copying means later changes to src do not affect parsing; only the first srclen bytes
		// are kept, and getBufferLen reports that count.
		System.arraycopy(src, 0, buf, 0, srclen);
		pos = 0;
	}


	/** Gets the next byte without incrementing data pointer. */
	public byte poke()  throws ArrayIndexOutOfBoundsException {
		if ((pos < buf.length))
			return(buf[pos]);
		else
			throw new ArrayIndexOutOfBoundsException(
						"Data out of bound exception");
	}


	/** Gets the next byte and increments the data pointer. */
	public byte read()  throws ArrayIndexOutOfBoundsException {
		if ((pos < buf.length))
			return(buf[pos++]);
		else
			throw new ArrayIndexOutOfBoundsException(
							"Data out of bound exception");
	}


	/** Reset the stream to start. */
	public final void reset() { pos = 0; }

	/** Gets the buffer. */
	public final byte[] getBuffer() { return buf; }

	/** Gets the buffer length. */
	public final int getBufferLen() { return buf.length; }

	/** Sets the current buffer position. */
	public final void setCurrPosition(final int position) { pos = position; }

	/** Gets the current buffer position. */
	public final int getCurrPosition() { return pos; }

	/** Gets the number of bytes left in the buffer. */
	public final int getBytesLeft() { return (buf.length - pos); }

	/** Dumps the buffer in hex format. */
	public String dumpBuffer(final int startIdx) {
		return SnmpDebug.dumpHexBuffer(buf, startIdx, getBufferLen() - startIdx);
	}


	/**
	 * Parse the type tag.
	 * @return       Type
	 */
	public final byte asnParseType() throws SnmpException {
		// Retrieve the type
		final byte type = read();

		// Extended tag ids are not supported
		if (type == ASN_EXTENSION_ID)
			throw new SnmpException("Extended Id not supported");

		return type;
	}


	/**
	 * Parse the length.
	 * @return    SnmpPacketLen
	 */
	public final int asnParseLength() throws SnmpException {
		int len = 0;

		/* primitive case and determinate constructor */
		byte val = read();

		// Short form: with the high bit clear, the byte itself is the length, 0 to 127.
		if( (val & ASN_BIT8) == 0 ) {
			len = val;
		} else {            /* indefinite length or err */
			// Long form: the low seven bits say how many length bytes follow, and only 1 to 4 are
			// accepted.
			val &= 0x7F;    /* ignore high bit */

			// Indefinite length not supported 
			if( (val == 0) || (val > 4) )
				throw new SnmpException("Indefinite datalength not supported.");

			// Length bytes combine big-endian, so 0x82 0x01 0x00 gives 256; four bytes can produce
			// a negative int, which checkDataLength later rejects.
			while(val-- > 0)
					len = (len << 8) | (read() & 0xFF);
		}
		return(len);
	}


	/**
	 * Gets the byte sequences.
	 * @return datalen present at sequence.
	 * @exception SnmpException
	 */
    public int asnParseSequence()  throws SnmpException {
		byte type = asnParseType();
    	// The expected tag is 16 + 0x20 = 0x30; the returned length covers the sequence contents,
    	// which are not consumed here.
    	if (type != ASN_SEQUENCE+ASN_CONSTRUCTOR)
			throw new SnmpException("Invalid sequence constructor");
		return asnParseLength();
	}


	/**
	 * Gets the integer.
	 * @return value.
	 * @exception SnmpException
	 */
	public int asnParseInteger()  throws SnmpException {
		if (asnParseType() != ASN_INTEGER)
			throw new SnmpException ("Tag is not of integer type.");

		int len = asnParseLength();

		if( len > 4 )
			throw new SnmpException("Integer data more than 4 bytes long.");

		int val  = 0;
		// If the first content byte has its high bit set the value is negative, so the accumulator
		// starts as all ones to sign-extend it.
		if( (poke() & ASN_BIT8) != 0 )
		    val  = ~0;

		// Each byte is shifted in from the right; starting from all ones, content 0xFF 0x00 gives
		// -256.
		while(len-- > 0) 
			val  = (val << 8) + (read() & 0xFF);
		return(val);
	}


	/**
	 * Gets the unsigned integer.
	 * @return value.
	 * @exception SnmpException
	 */
	public long asnParseUnsignedInteger()  throws SnmpException {
		// The tag byte is consumed but not checked, so any tag is read as an unsigned integer.
		asnParseType();
		int len = asnParseLength();


		// A fifth byte is allowed only as a leading zero, which BER adds when the top bit of a
		// 32-bit value is set.
		if ( (len > 4 + 1) ||
				((len == 4 + 1) && (poke() != 0)) )
			throw
			new SnmpException("Unsigned data more than 4 bytes long.");

		long val  = 0;
		if( (poke() & ASN_BIT8) > 0 )
		    val  = ~0;

		// Content 0x00 0xFF 0xFF 0xFF 0xFF gives 4294967295, which fits because the value is a
		// long.
		while(len-- > 0)
      		val  = (val << 8) + (read() & 0xFF);

		return(val);
	}



	/**
	 * Gets the ObjectId.
	 * @return       Array of subidentifiers
	 * @exception    SnmpException
	 */
	public int[] asnParseObjectId()
					throws SnmpException {

		if (tmpoid == null) {
			tmpoid = new int[MAX_OID_LEN];
		}

	   	// Determine type is object id
		if (asnParseType() != ASN_OBJECT_ID)
			throw new SnmpException("Incorrect type while parsing Objectid.");

		int len = asnParseLength();

		// initialize
		int oidlen = 0;   /* number of sub-oids in objname        */
		int subid  = 0;

		// To handle 0 length oid 
		if (len == 0) {
			// An empty value skips the loop below and the method returns the single element 0.
			tmpoid[1] = 0;
			tmpoid[0] = 0;
		}

		// Slot 0 is kept for the first arc, which is split out of the first encoded value
		// afterwards.
		oidlen++;
		while( len > 0 ) {
			long value = 0;
			// Each sub-identifier is base 128: the low seven bits of each byte are added, and a
			// set high bit means another byte follows, so 0x86 0x48 gives 6 * 128 + 72 = 840.
			do { /* shift and add in low order 7 bits */
				value = (value<<OBJID_SHIFT) + (poke() & OBJID_DATA);
				if( value > MAX_SUBID )
					throw new SnmpException("Subidentifier is too long");
				len--;
			} while((read() & OBJID_MORE) != 0);
			subid = (int) value;

			if( subid > MAX_SUBID )
				throw new SnmpException("Subidentifier is too long");
			if( oidlen >= tmpoid.length )
				throw new SnmpException("Objectid has too many subidentifiers");
			tmpoid[oidlen++] = subid;   /* accumulate sub-identifier */
		}

		/*
		 * The first two subidentifiers are encoded into
		 * the first component.
		 */
		subid = tmpoid[1];

		// The first encoded value is 40 * first + second, so 0x2B (43) becomes 1.3 and 82 becomes
		// 2.2.
		if (subid == 0x2B) {
			tmpoid[0] = 1;
			tmpoid[1] = 3;
		}
		else if (subid >= 80) {
			tmpoid[0] = 2;
			tmpoid[1] = subid - 80;
		}
		else {
			tmpoid[1] = subid%40;
			tmpoid[0] = (subid - tmpoid[1])/40;
		}

		// Only oidlen entries go into a fresh array, since tmpoid is reused and may hold data from
		// a longer earlier id.
		int retoid[] = new int[oidlen];
		System.arraycopy(tmpoid, 0, retoid, 0, oidlen);

		return retoid;
	}


	/**
	 * Parse IpAddress.
	 * @return       Address bytes
	 * @exception    SnmpException
	 */
	public byte[] asnParseAddress() throws SnmpException {
		// The tag is consumed without a check; SnmpIpAddress.decode then insists on four bytes.
		asnParseType();
		int     len = asnParseLength();
		// Rejecting negative or oversized lengths before allocating keeps the copy inside the
		// buffer.
		checkDataLength(len);
		byte str[]  = new byte[len];

		System.arraycopy(buf, pos, str, 0, len);
		pos += len;
		return str;
	}


	/**
	 * Parse octet string.
	 * @return       String bytes
	 * @exception    SnmpException
	 */
	public byte[] asnParseString() throws SnmpException {

		// expecting type ASN_OCTET_STR
		if (asnParseType() != ASN_OCTET_STR)
			throw new SnmpException("Incorrect type while parsing Octet.");

		int     len = asnParseLength();
		checkDataLength(len);
		byte str[]  = new byte[len];

		System.arraycopy(buf, pos, str, 0, len);
		pos += len;
		return str;
	}


	/** Verifies that a data length fits in the remaining buffer. */
	private void checkDataLength(final int len) throws SnmpException {
		if ( (len < 0) || (len > getBytesLeft()) )
			throw new SnmpException("Data length exceeds packet length.");
	}


	/** Finalize the input stream buffering. */
	public void finalize() {
		buf = null;
	}


	//
	// FOR MAINTENANCE PURPOSE...
	//
	/** Returns the classversion. */
	public String getClassVersion() {
		 return sccs_id;
	}


	private static final String sccs_id =
		"@(#)SnmpInputStream.java 1.5 97/04/23 SMI";
}
