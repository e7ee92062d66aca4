package sunw.admin.snmp;

import java.io.UnsupportedEncodingException;

/**
 * The class implements Octet column of an SNMP MIB.
 *
 * @version     1.7 97/08/05
 * @see         sunw.admin.snmp.SnmpIntValue
 * @see         sunw.admin.snmp.SnmpOid
 * @see         sunw.admin.snmp.SnmpValue
 */
public final class SnmpOctet implements SnmpValue {

    static final int type = SnmpDataTypeEnums.snmpdtOctet;
    static final String name = "Octet";

    // [CAUTION: DATA MEMBERS TO BE ACCESSED BY EXTENSION COMPILED
    // CLASSES]
    protected byte[]    octets;

    /**
     * Constructor
     */
    public SnmpOctet(String arg) {
        try {
            octets = arg.getBytes("8859_1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor
     */
    public SnmpOctet(byte[] arg) {
        octets = new byte[arg.length];
        System.arraycopy(arg, 0, octets, 0, arg.length);
    }

    /**
     * Constructor
     */
    public SnmpOctet(SnmpInputStream is) throws SnmpException {
        decode(is);
    }

    /**
     * Get the name of the class.
     */
    final public String getTypeName() { return name; }

    /**
     * Get the type of this SnmpValue.
     *
     * @return The type of the SnmpValue as a tagged integer from
     * ASN.1
     */
    final public int getType() { return type; }

    /**
     * Get Octet string length.
     */
    final public int getOctetLength() {
       if (octets != null)
            return octets.length;
        else return 0;
    }

    /**
     * Get the byte value of Octet string.
     */
    final public byte[] getOctetValue() {
       return octets;
    }

    /**
     * Get String value of Octet string.
     */
    final public String toString() {
        return new String(octets, 0, octets.length);
    }

    final public String toHexString() {
        return SnmpDebug.dumpHexBuffer(octets, 0, octets.length);
    }

    final public int getIntValue() throws SnmpException {
        illegalCall("Illegal access method on Octet object.");
        return 0;
    }

    final public long getLongValue() throws SnmpException {
        illegalCall("Illegal access method on Octet object.");
        return 0;
    }

    final synchronized public SnmpValue duplicate() {
        return (SnmpValue) clone();
    }

    public synchronized Object clone(){
        SnmpOctet  newclone = null;
        try {
            newclone = (SnmpOctet)super.clone();
            newclone.octets = new byte [octets.length];
            System.arraycopy(octets, 0, newclone.octets, 0, octets.length);
            return newclone;
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Create an SnmpOctet object from a buffer.
     */
    final public void decode(SnmpInputStream is) throws SnmpException {
        octets = is.asnParseString();
    }

    /**
     * Encode this SnmpOctet.
     */
    final public void encode(SnmpOutputStream io) throws SnmpException {
        if (octets == null)
            illegalCall("Value not initialized for encoding.");
        io.asnBuildOctet((byte) getType(), octets);
    }

    final void illegalCall(String s) throws SnmpException {
        throw new SnmpException(s);
    }

    // [DEBUG UTILITIES] -----------------------------------------

    private static final String sccs_id =
            "@(#)SnmpOctet.java 1.7 97/08/05 SMI";
    public String getClassVersion() { return sccs_id; }

}
