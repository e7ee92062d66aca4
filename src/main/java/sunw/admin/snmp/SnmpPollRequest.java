package sunw.admin.snmp;

/**
 *  SnmpPollRequest encapsulates a serious of SNMP requests typically 
 *  polling tabular data.  Starts at the passed in poll frequency, then
 *  issues the passed in VariableBindingList retrieving data at the repeatable
 *  frequency until told to stop.
 *  <p>
 *  As an option the SnmpPollRequest can be passed a starting Oid to walk the
 *  data. For example a SnmpPollRequest can walk the tcpConnectionTable (Oid
 *  1.3.6.1.2.1.6.13)
 *  Then the Oid passed in is used to assure that the retrieved data is still
 *  part of the table being waled.
 */
final public class SnmpPollRequest extends SnmpRequest {
    private SnmpOid oidKey;
    private SnmpVarbindList initialVarbindList;

    /**
     *  Constructor. 
     *  Associates the specified snmp session and peer and with the polling
     *  request.
     *  <p>
     *  @param p			The peer to associate with the polling request.
     *  @param s			The session to associate witht the polling request.
     *  @param pollHandler	The object which handles the response.
     *						This object must implement the SnmpHandlerIf.
     */
    public SnmpPollRequest(SnmpSession s, SnmpPeer p, SnmpHandlerIf pollHandler,
						   byte pktType) throws SnmpException {
		super(s, p, pollHandler, pktType);
    }

    /** 
     *  Returns a readable string containing values for all of the
     *  extending classe's variables.
     *
     *  @return String			The string containing the variable values.
     */
    final synchronized public String toString() {
		StringBuffer sb = new StringBuffer(200);
		
 		sb.append(super.toString() + "\n");
 		if (oidKey == null)
			sb.append("Polling Mode.  Frequency = " + freq);
 		else
			sb.append("Mib walking facility");
		return sb.toString();
    }

    /** 
     *  Sets the frequency of polling in milliseconds.  
     *  PollRequest attempts to hit the frequency, but due to loose
     *  timing guarentees in the Java language, you cannot assume
     *  it will happen exactly when specified.
     *  <p>
     *  @sec	seconds component
     *  @millisec Milliseconds and above component
     *
     */
    final synchronized public void setPollFrequency(int sec, int millisec) {
		freq = (sec * 1000) + millisec;
    }

    /** 
     *  Sets the frequency of polling in milliseconds.  
     *  PollRequest attempts to hit the frequency, but due to loose
     *  timing guarentees in the Java language, you cannot assume
     *  it will happen exactly when specified
     *  <p>
     *  @sec	seconds component
     *
     */
    final synchronized public void setPollFrequency(int sec) {
		setPollFrequency(sec, 0);
    }

    /** 
     *  Returns polling frequency in milli seconds
     */
    synchronized public int getPollFrequency() {
		return freq;
    }

    /** 
     *  Start the specified poll request for this peer.
     *
     *	@param vblst The SnmpVarbindList to send to the peer.
     *  @param delay delay this many milli sec before sending the request.
     *	@exception SnmpException This exception will be thown if any
     *				             constraints are violated.
     */
    final synchronized public void startPoll(SnmpVarbindList vblst, 
											 boolean copy,
											 int delay)
		throws SnmpException {
		oidKey = null;
		initialVarbindList = vblst.cloneWithoutValue();
		start(vblst, true, delay);
    }

    /** 
     *  Start the specified poll request for this peer.  For mib table
     *  walking facility.   Based on the key provided it will know when
     *  it has walked off the end of the table.
     *
     *	@param vblst The SnmpVarbindList to send to the peer.
     *	@param key The SnmpOid to use for walking the table.
     *  @param delay delay this many milli sec before sending the request.
     *	@exception SnmpException This exception will be thown if any
     *				             constraints are violated.
     */
    final synchronized public void 
	startPoll(SnmpVarbindList vblst, SnmpOid key, boolean copy, int delay)
		throws SnmpException {
		oidKey = key;
		initialVarbindList = vblst.cloneWithoutValue();
		super.start(vblst, true, delay);
    }
    
    /**
     *  Overrides base class version.  Manages the repeat.
     */
    synchronized protected void handleSuccess() {

		SnmpVarbindList nextpollvb = initialVarbindList;
		long nextpoll = getPollFrequency();

		if (oidKey != null) {
			if (!checkIfEndOfTable()) {

				// In this case we want to pass the result we received
				// to the listener.
				nextpollvb = getVarbindList();
				nextpoll = WALK_ROW_INTERVAL;
			} else {
				nextpoll = -1;
			}
		}
			
		super.handleSuccess();

		//If we were aborted (as well we'll be aborted immediately
		//after deleting ourselves), or the request is still in progress
		//return and don't do anything.
		if (isAborted() || inProgress())
			return;
			
		if (nextpoll < 0) {
			deleteRequest();
			return;
		}

		nextpoll += getPollTimestamp();
		setErrorStatusAndIndex(0, 0);
		try {
			super.start(nextpollvb, true, nextpoll);
		}
		catch (SnmpException ex) {
			this.handleInternalError(ex.getMessage() +
									 "  While trying to continue polling.");
		}
    }

    /**
     *	Do not call this method, it is a class method only designed to be used
     *	internally.
     */
    protected void init() {
		oidKey = null;
		initialVarbindList = null;
    }

    /**
     *  Check to see if the reply just received contains the end of 
     *  this table.
     *  <p>
     *	@return Returns true if the end of the table was reached. False if 
     *			just the next element.
     */
    final synchronized boolean checkIfEndOfTable() {
		SnmpVar avar = varbindList.getSnmpVarAt(0);
		if (avar.hasVbException() ||
			(!avar.getOid().isASubset(oidKey))) {
			// end-of-table status code
			this.errorStatus = 229;
			varbindList.removeAllElements();
			varbindList = null;
			return true;
		}
		return false;
    }

    private int freq = -1;
    static int WALK_ROW_INTERVAL = 100; // Poll mib table rows 
										// 100 miliseconds apart


    private static final String sccs_id = "@(#)SnmpPollRequest.java 1.6 97/08/05 SMI";
    public String getClassVersion() {
		return sccs_id;
    }

}
