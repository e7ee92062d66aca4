/*
 * Defines the tag bytes used when reading and writing SNMP data in ASN.1 form: universal tags,
 * class and form bits, and the SNMP type tags built from them. Because Java bytes are signed,
 * values with the top bit set appear negative; -128 is the bit pattern 0x80 and -64 is 0xC0.
 * Classes implement this interface to use the names unqualified.
 */
package sunw.admin.snmp;

/*
 *  SNMP data types constants Enumeration
 */
public interface SnmpDataTypeEnums {

	/***********************************
	 *  ASN Tags...
	 ***********************************/
	public static final byte ASN_BOOLEAN    = 1;
	public static final byte ASN_INTEGER    = 2;
	public static final byte ASN_BIT_STR    = 3;
	public static final byte ASN_OCTET_STR  = 4;
	public static final byte ASN_NULL       = 5;
	public static final byte ASN_OBJECT_ID  = 6;
	/**
	 * A SEQUENCE arrives as ASN_SEQUENCE + ASN_CONSTRUCTOR, 16 + 32 = 48 (0x30), which
	 * asnParseSequence checks for.
	 */
	public static final byte ASN_SEQUENCE   = 16;
	public static final byte ASN_SET        = 17;

	/***********************************
	 *  Class type of an ID...
	 ***********************************/
	public static final byte ASN_UNIVERSAL         = 0x00;
	public static final byte ASN_APPLICATION       = 0x40;
	public static final byte ASN_CONTEXT           = -128;
	public static final byte ASN_PRIVATE           = -64;
	public static final byte ASN_PRIMITIVE         = 0x00;
	public static final byte ASN_CONSTRUCTOR       = 0x20;
	/**
	 * A length byte with this high bit set starts a long-form length; asnParseLength tests the
	 * same bit through ASN_BIT8.
	 */
	public static final byte ASN_LONG_LEN          = -128;
	/**
	 * asnParseType rejects this tag value, so multi-byte tag numbers are never parsed.
	 */
	public static final byte ASN_EXTENSION_ID      = 0x1F;
	public static final byte ASN_BIT8              = -128;


	/***********************************
	 *  SNMP data types enumerations
         *  These are to be used wherever the type
         *  is raw data in byte form. USE SnmpDataType for the
         *  higher level enumerated type...
	 ***********************************/
	public static final byte snmpdtInteger32        = ASN_INTEGER;
	public static final byte snmpdtString           = ASN_OCTET_STR;
	public static final byte snmpdtOctet            = ASN_OCTET_STR;
	public static final byte snmpdtObjid            = ASN_OBJECT_ID;
	public static final byte snmpdtNullObj          = ASN_NULL;
	public static final byte snmpdtBitString        = ASN_BIT_STR;
	/**
	 * Application types add their number to the 0x40 class bit: IpAddress is 64, Counter32 65,
	 * Gauge32 66.
	 */
	public static final byte snmpdtIpAddress        = ASN_APPLICATION + 0;
	public static final byte snmpdtCounter32        = ASN_APPLICATION + 1;
	public static final byte snmpdtGauge32          = ASN_APPLICATION + 2;
	public static final byte snmpdtTimeTicks        = ASN_APPLICATION + 3;
	public static final byte snmpdtOpaque           = ASN_APPLICATION + 4;
	public static final byte snmpdtUnknown          = -1;
	public static final byte snmpdtNsap             = ASN_APPLICATION + 5;
	public static final byte snmpdtCounter64        = ASN_APPLICATION + 6;
	public static final byte snmpdtUinteger         = ASN_APPLICATION + 7;

	/*
	 *  These are receiving error types sent for V2. These must not
         *  be encoded.
	 *  These types are only for receiving error varbind.
	 */
	public static final byte snmpdtNoSuchObject    = ASN_CONTEXT + 0;
	/**
	 * Context values count up from -128, so NoSuchInstance is -127 and EndOfMibView is -126.
	 */
	public static final byte snmpdtNoSuchInstance  = ASN_CONTEXT + 1;
	public static final byte snmpdtEndOfMibView    = ASN_CONTEXT + 2;

}
