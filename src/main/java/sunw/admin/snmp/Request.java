package sunw.admin.snmp;

import java.util.Date;

public abstract class Request {

    // A large set of Request  states,  other states not defined here
    // may be defined in descendent Classes

    public static final int stBase 		= 0x0001;
    public static final int stInProgress 	= 0x0001;	// Union of Waiting to Send, Waiting for Reply

    public static final int stWaitingToSend 	= 0x0003;	// Schedule the request for 1st snmp transmission
    public static final int stWaitingForReply 	= 0x0005;	// Waiting for the response after the request is sent

    public static final int stReceivedReply 	= 0x0009;	// recv to internal processing of snmp responsee
    public static final int stAborted 		= 0x0010;	// Cannot proceed, ABORTED, Terminal state

    public static final int stTimeout 		= 0x0020;	// Terminal state.
    public static final int stInternalError 	= 0x0040;	// Terminal state.
    public static final int stResultsAvailable 	= 0x0080; 	// follows internal processing of snmp response

    // Special State Flags
    public static final int stNeverUsed	 	= 0x0100;	// any time before the request is 1st started

    protected int timeout = 5000;	// 5,000millisec initially
    protected int retry;		// Number of retries since the 1st attempt, initially, 0.

    protected Request() {}

    public abstract int getMaxRetry();

    public abstract boolean allowMultiplex();
    public abstract void cancelRequest();

/*
 * Public (Synchronized) Methods
 */
    public final synchronized int getRetryCount(){ return retry;}
    public final synchronized int getRequestId(){ return requestId;}

    public final synchronized int getRequestStatus() { return reqState;}
    public final synchronized void setTimeout(int value){ timeout = value; }
    public final synchronized boolean isAborted() {return ((reqState & stAborted) == stAborted);}

    public final synchronized boolean inProgress(){  return ((reqState & stInProgress) == stInProgress);}
    // Other states can be checked by (reqState & xxx)

    // Start the request by scheduling it with the queue manager
    protected synchronized void startRequest(long starttime) {
	nextPollTime = starttime;
	prevPollTime = 0;
	schedulePoll();
    }

    public synchronized void stopRequest(){
	setRequestStatus(stAborted);
	SnmpQManager.getTheInstance().removeRequest(this);
	requestId = 0;
    }

    public void action() {
	if (!inProgress())
	    return;
	while (true) {
	    try {
		if (retry == 0)
		    invokeOnReady();
		else if (retry < getMaxRetry())
		    invokeOnRetry();
		else
		    invokeOnTimeout();
		return;
	    }
	    catch (java.lang.OutOfMemoryError e) {
		if (SnmpDebug.debug)
		    debugMessage("Request hit out of memory situation.....");
		SnmpDebug.handleOutOfMemory();
	    }
	}
    }
    public final synchronized long getAbsNextPollTime(){ return nextPollTime; }
    public final synchronized long getAbsMaxTimeToWait(){
	if (prevPollTime == 0)
	   return System.currentTimeMillis();
	else
	   return waitTimeForResponse;
    }



    /*
     * Protected Methods.
     */
    protected final synchronized void setPreviousPollTimestamp(long prev){ prevPollTime = prev; }

    // Records the send time and queues the request to wait for its reply.
    protected final void setRequestSentTime(long sendtime){
	if (++retry > 1)	// double the timeout on every retry.
	    timeout *= 2;

	setPreviousPollTimestamp(sendtime);
	waitTimeForResponse = prevPollTime + timeout;
	setRequestStatus(stWaitingForReply);

	if (SnmpDebug.debug)
	   debugMessage("Request Successfully sent. ");

	SnmpQManager.getTheInstance().addWaiting(this);
    }
    public final synchronized long getPollTimestamp(){ return prevPollTime;}

    protected final synchronized void initNewRequest(){
	requestId = requestCounter.getNewId();
    }

    long timeRemainingForAction(long currtime){
       switch (reqState){
	   case stWaitingToSend:
	       return nextPollTime - currtime;
	   case stWaitingForReply:
	       return waitTimeForResponse - currtime;
	   default:
	       return -1;
	}
    }

    static final String statusDescription(int state){
	switch (state){
	case stWaitingToSend:
	    return "Waiting to send.";
	case stWaitingForReply:
	    return "Waiting for reply.";
	case stReceivedReply:
	    return "Response arrived.";
	case stAborted:
	    return "Aborted by user.";
	case stTimeout:
	    return "Timeout Occured.";
	case stInternalError:
	    return "Internal error.";
	case stResultsAvailable:
	    return "Results available";
	case stNeverUsed:
	    return "Request in createAndWait state";
	default:
	    return "Unknown Request state.";
	}
    }
    public synchronized String toString(){
	StringBuffer s = new StringBuffer("RequestId = " + requestId);
	s.append("   Status = " + statusDescription(reqState));
	s.append("  Timeout/MaxRetry/Retry = " + timeout + "/" + getMaxRetry() + "/" +  retry);
	if (prevPollTime > 0){
	   debugDate.setTime(prevPollTime);
	   s.append("\nPrevPolled = " + debugDate.toString());
	}
	else
	    s.append("\nNeverPolled");
	s.append(" / RemainingTime(millis) = " + timeRemainingForAction(System.currentTimeMillis()));

	return s.toString();
    }
/*
 * private methods/declarations.
 */

    protected final synchronized void setRequestStatus(int reqst){ reqState = reqst; }

    private void schedulePoll( ) {
	// The request is queued irrespective of its start time.
	retry = 0;
	initNewRequest();
	setRequestStatus(stWaitingToSend);
	SnmpQManager.getTheInstance().addRequest(this);
    }

    protected void debugMessage(String msg){
	SnmpDebug.println(getClass().getName(), toString() + "\n" + msg);
    }
/*
 * Abstract definitions
 */
    protected abstract void invokeOnReady();
    protected abstract void invokeOnRetry();
    protected abstract void invokeOnTimeout();
    protected abstract void invokeOnResponse(Object res);
    protected abstract void processResponse() throws SnmpException;

    private static RequestCounter requestCounter = new RequestCounter();

    private long prevPollTime;
    private int reqState = stNeverUsed;		// never used by default
    private long nextPollTime;
    private long waitTimeForResponse;

    private Date debugDate = new Date();

/*
 * Fields for request Id
 */
    private int requestId;
    private static final String sccs_id="@(#)Request.java 1.8 97/08/05 SMI";
    public String getClassVersion() { return sccs_id;}
}
