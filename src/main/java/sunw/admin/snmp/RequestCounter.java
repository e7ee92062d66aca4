/*
 * Hands out request ids starting at 1, wrapping back to 1 on integer overflow so ids stay
 * positive.
 */
package sunw.admin.snmp;

public final class RequestCounter {
    int reqid;

    synchronized int getNewId() {
	// Example: after 2147483647 the increment overflows to a negative value, so the next id
	// becomes 1.
	if (++reqid < 0)
	    reqid = 1;
	return reqid;
    }
    private static final String sccs_id="@(#)RequestCounter.java 1.5 97/04/23 SMI";
    public String getClassVersion() { return sccs_id;}

}
