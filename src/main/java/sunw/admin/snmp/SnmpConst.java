/*
 * Holds shared defaults and behaviour flags for the SNMP client. The option flags are separate
 * bits, so adding them equals OR-ing them: DefaultOption is 1 + 2 + 4 = 7, with all three
 * behaviours on.
 */
package sunw.admin.snmp;

/**
 *  Constants for SNMP.
 */
public final class SnmpConst {

	/**
	 * These sizes and the varbind limit are not final, so a change made at run time is seen by
	 * every later reader.
	 */
	public  static int defaultSnmpRequestPktSize = 2048;
	public  static int defaultSnmpResponsePktSize = 8192;
	public  static int MAX_VARBIND_LIMIT = 25;


	/**
	 *  Following options are for Snmp behaviour control.
 	 */
	/*
	 *  * Pdus sent to the agent will be multiplexed
	 *   */
	public static final int optAllowMultiplexing = 0x01;

	/*
	 *  * Client will fix the Pdu if  there was an error(non 0 status)
	 *   */
	public static final int optFixPduOnError  = 0x02;

	/*
	 *  * Client will handle Pdu tooBig and take appropriate action.
	 *   */
	public static final int optHandleTooBigError = 0x04;

	/*
	 * Default option is allow multiplexing of PDUs, fix Pdu on error
	 * and handle tooBig errors
	 */
	public static final int DefaultOption = 
          (optAllowMultiplexing + optFixPduOnError + optHandleTooBigError);


	private static final String sccs_id =
	"@(#)SnmpConst.java 1.7 97/08/05 SMI";

	/** Returns the classversion. */
	public String getClassVersion() {
	return sccs_id;
	}
}
