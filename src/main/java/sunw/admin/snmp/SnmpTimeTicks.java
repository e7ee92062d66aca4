/*
 * SNMP TimeTicks: hundredths of a second, shown as hours:minutes:seconds.
 */
package sunw.admin.snmp;

public final class SnmpTimeTicks extends SnmpUnsignedValue {

	static final int type = SnmpDataTypeEnums.snmpdtTimeTicks;
	static final String name = "TimeTicks";

	public SnmpTimeTicks(SnmpInputStream io) throws SnmpException {
		decode(io);
	}

	public final String getTypeName() { return name; }

	public final int getType() { return type; }

	/**
	 * "hours:minutes:seconds", unpadded, fraction dropped.
	 */
	public String toString() {
		long secs = cval / 100;
		return (secs / 3600) + ":" + ((secs / 60) % 60) + ":" + (secs % 60);
	}
}
