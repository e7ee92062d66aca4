package sunw.admin.snmp;

/**
 * The value of a variable binding: every SNMP data type implements this.
 *
 * @see SnmpOid
 * @see SnmpOctet
 * @see SnmpInteger32
 * @see SnmpIpAddress
 * @see SnmpUnsignedValue
 */
public interface SnmpValue extends Cloneable {

    public int getType();

    public String getTypeName();

    public int getIntValue() throws SnmpException;

    public long getLongValue() throws SnmpException;

    public SnmpValue duplicate();

    public Object clone();

    public void decode(SnmpInputStream is) throws SnmpException;

    public void encode(SnmpOutputStream os) throws SnmpException;

    public String toString();
}
