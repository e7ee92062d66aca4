/*
 * Starts the SNMP library once per process and keeps it as a singleton. The first initializeSNMP
 * call builds the MIB store by reflection, gets the shared SnmpQManager, creates an
 * SnmpResponseHandler around it and opens the default SnmpSocket that feeds the handler; later
 * calls only add a MIB to the store. The trap agent is a separate static slot that callers set and
 * read.
 */
package sunw.admin.snmp;

import java.net.SocketException;

/**
 * This class is singleton and initializes the whole SNMP library.
 *
 * User of the library should call <code>initializeSNMP</code> method on
 * this class in order to intialize various underlying SNMP components.
 * The following are some of the components that need to be initialized:
 * <ul>
 * <li>SnmpQManager that acts as SNMP request dispatcher to SNMP agents
 * <li>SnmpResponseHandler which implements server for SNMP response
 * arriving asynchronously.
 * <li>Snmp Datagram socket to send and receive SNMPPdus to/from agent
 * </ul>
 * 
 * @see SnmpQManager
 * @see SnmpResponseHandler
 * @see SnmpSocket
 * @see SnmpRequest#submit
 */

public class SnmpMain {
		
	/**
	 * Set only after the constructor returns, so a constructor that throws leaves it null and the
	 * next initializeSNMP call tries again.
	 */
	private static SnmpMain snmpMain;
	private static MibStore mibStore;

	static SnmpTrapAgent snmpTrapAgent = null;
	SnmpQManager snmpQman;

	/**
	 *  This is the method called by the User library to initialize
         *  all components...
	 */
	public static synchronized void initializeSNMP(MibStoreIf mib)
		throws SnmpException {

		// Both initializeSNMP methods lock the class, so two threads cannot build two instances;
		// when one already exists, the MIB goes straight to MibStore.addMib.
		if ( snmpMain == null ) {
			if (SnmpDebug.debug) {
				System.err.println(
					"Initializing SNMP internals ..........");
			}
                        snmpMain = new SnmpMain(mib);
		} else
			MibStore.addMib(mib);

		if (SnmpDebug.debug)
			System.err.println("SNMP internals initialized OK......");
	}


	/**
	 *  This is the method called by the User library to initialize
         *  all components...
	 */
	public static synchronized void initializeSNMP()
		throws SnmpException {

		if ( snmpMain == null ) {
			if (SnmpDebug.debug) {
				System.err.println(
					"Initializing SNMP internals ..........");
			}
			snmpMain = new SnmpMain();
		}

		if (SnmpDebug.debug)
			System.err.println("SNMP internals initialized OK......");
	}


	/**
	 *  Constructor for this class,
	 *  This will create and start up the various SNMP servers.
	 */
	private SnmpMain(MibStoreIf mib) throws SnmpException {
		// The full startup runs before the MIB is added.
		this();
		MibStore.addMib(mib);
	}


	/**
	 *  Constructor for this class,
	 *  This will create and start up the various SNMP servers.
	 */
	private SnmpMain() throws SnmpException {
                Class mibStoreClass;

                try {
                        // If loading or instantiating MibStore fails, the trace is printed and
                        // startup continues with mibStore unchanged, so getMibStore may return
                        // null.
                        mibStoreClass = Class.forName("sunw.admin.snmp.MibStore");
                        mibStore = (MibStore)mibStoreClass.newInstance();
                } catch (Exception e) {
                        e.printStackTrace();
                }

		snmpQman = SnmpQManager.getTheInstance();

		SnmpResponseHandler snmpRespHdlr = new SnmpResponseHandler(snmpQman);
                try {
                        SnmpSocket asocket = new SnmpSocket(snmpRespHdlr);
			// A socket error is turned into an SnmpException, which aborts construction.
			asocket.setDefaultSnmpSocket();
                } catch ( SocketException se ) {
			System.err.println("Unable to initialize "+
					"Snmp Datagram socket.");
			if (SnmpDebug.debug) {
				SnmpDebug.println(this.getClass().getName(),
					"Unable to initialize Snmp Datagram socket");
				se.printStackTrace();
			}
			throw new SnmpException(
					"Unable to initialize Snmp Datagram Socket");
		}

		if (SnmpDebug.debug)
			displayMessage("All servers initialized successfully...");
	}


	/**
	 *  Return MIB store instance...
 	 */
	public static MibStoreIf getMibStore() {

		return mibStore;
	}

    /**
     * Return trap listener instance.
     *
     * @return SnmpTrapAgent trap listener.
     */
	public static SnmpTrapAgent getSnmpTrapAgent() {

		// The getter and setter are not synchronized, and the field stays null until a caller sets
		// it.
		return snmpTrapAgent;
	}


    /**
     * Set trap listener instance.
     *
     * @param trapAgent trap listener
     */
	public static void setSnmpTrapAgent(SnmpTrapAgent trapAgent) {

		snmpTrapAgent = trapAgent;
	}


	/**
         *  Write the message to the debug stream...
         */
	void displayMessage(String s) {
                // Goes through SnmpDebug.println, which writes to the stream set by
                // SnmpDebug.debugFile.
                SnmpDebug.println(this.getClass().getName(),
				"SnmpMain : " + s);
	} 


	/**
         *  finalize  method
         */
	public synchronized void finalize() {
		// Clearing the static field lets a later initializeSNMP build a new instance; a second
		// finalize returns early.
		if (snmpMain == null)
			return; /* already finalized */

		displayMessage("Shutting all servers ...............");

		snmpMain = null;
		snmpQman = null; 
	}


	/** Returns the class version */
	public String getClassVersion() {
		 return sccs_id;
	}
	
	private static final String sccs_id =  "@(#)SnmpMain.java 1.10 97/08/05 SMI";
}
