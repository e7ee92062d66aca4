package sunw.admin.snmp;

/**
 * Time of a response: the agent's sysUpTime for Get/GetNext, the local time otherwise.
 */
public class Timestamp {

    long sysUpTime = -1;
    long localTime;

    public Timestamp(long sysUpTimeTicks) {
	this();
	sysUpTime = sysUpTimeTicks;
    }

    public Timestamp() {
	localTime = System.currentTimeMillis();
    }
}
