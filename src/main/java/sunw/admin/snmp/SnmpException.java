/*
 * Signals SNMP failures, with or without a message; the parsers and value classes in this package
 * throw it for bad or out-of-range data.
 */
package sunw.admin.snmp;

/**
 * Exception class for SNMP defined errors
 */
public class SnmpException extends Exception {

	/**
	 * Public constructor
	 */
    public SnmpException() {}


	/**
	 *  Alternate Constructor
	 */
	public SnmpException(String s) {
		super(s);
	}


	//
	// FOR MAINTENANCE PURPOSE...
	//
	/** Returns the classversion. */
	public String getClassVersion() {
		 return sccs_id;
	}

	private static final String sccs_id = "@(#)SnmpException.java 1.5 97/04/23 SMI";
}
