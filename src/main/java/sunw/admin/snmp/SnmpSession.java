/*
 * Represents an SNMP session that builds requests against a peer, tracks them, and runs its own
 * dispatcher thread that delivers their responses. Construction binds the session to the default
 * shared socket unless another socket is chosen later, registers with it and starts the
 * dispatcher. Finished requests arrive through addResponse, which queues them and wakes the
 * dispatcher, whose run loop takes them oldest first and calls processResponse. A synchronous
 * caller can instead enter sync mode through waitForResponse, which pulls its own request from the
 * queue and processes it on the calling thread. Every request-making method calls checkSanity
 * first, so nothing can be issued once destroySession has dropped the dispatcher thread.
 */
package sunw.admin.snmp;

import java.net.SocketException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * An SNMP session that issues requests and dispatches their
 * responses on its own thread.
 *
 */

public final
class SnmpSession implements SnmpCommandSetIf, SnmpStatusEnums, Runnable {

    
    /**
     * This constructor associates a session to a default peer
     * so that snmp methods can be called without a peer.
     */
    public
    SnmpSession(String name, SnmpPeer apeer, SnmpAuthHandlerIf auth) {
	this(name, auth);
	// Assigned after the other constructor has already registered the socket and started the
	// dispatcher.
	_defaultPeer = apeer;
    }

    /**
     * Default constructor; the session has no default peer.
     */
    public
    SnmpSession(String name, SnmpAuthHandlerIf auth) {
	sessionName = name;
	this.auth = auth;

	// Picks the default socket if none is set, registers this session with it, and starts the
	// dispatcher thread.
	initialize();
    }

    /**
     * well, these kinds of sessions are good for those who do not
     * want to use the peer's direct snmp methods.
     */
    public 
    SnmpSession(String name) {this(name, null);}

    /**
     * @return the Session name 
     */
    public final String getName() { return sessionName; }
    
    /**
     * Set the session name
     */
    public final
    void setName(String name) {
	if ( name == null ) {
	    // A null name is replaced with a fixed placeholder, so getName never returns null after
	    // this call.
	    sessionName = "UnNamedSession";
	}
	else { sessionName =name; }
    }

    /**
     * set default peer if the user's need to make this session
     * work for a particular SNMP agent
     */
    public final			    
    void setDefaultPeer(SnmpPeer apeer) {_defaultPeer = apeer;}

    /**
     * Get the default peer
     */
    public final			    
    SnmpPeer getDefaultPeer() { return _defaultPeer; }
    
    /**
     * converts this session to a nice printable string
     */
    public final String toString() {
	return ("SnmpSession : "+sessionName);
    }

    /**
     * Socket where this session will talk to the external
     * world
     */
    public final
    SnmpSocket getSocket() { return _theSocket; }

    
    /**
     * if you want to use an exclusive socket for this session .. so be it.
     * Must make sure that resource maintenace is done correctly since this 
     * session will use this socket for a long time.
     */
    public final synchronized
    void useExclusiveSocket(SnmpSocket sock) {
	
	// The old socket is deregistered first so it stops routing responses to this session before
	// the new one takes over.
	if ( _theSocket != null ) {
	    _theSocket.deregister(this);
	}

	_theSocket = sock;
	_theSocket.register(this);
    }


    /**
     * Allocate and associate this session with a private
     * response socket. Remember to deallocate this pool at some
     * point in time!
     */
    public final synchronized
    void useExclusiveSocket() throws SocketException {
	// Builds a response handler bound to the queue manager singleton, then a socket of its own,
	// and switches to it through the overload above.
	SnmpResponseHandler snmpRespHdlr = new SnmpResponseHandler(SnmpQManager.getTheInstance());
	SnmpSocket newsock = new SnmpSocket(snmpRespHdlr);
	
	useExclusiveSocket(newsock);
    }

    /**
     * to optimize requests, two sessions are equivalent if the 
     * socket on which they do their SNMP communication is the same
     */
    public final synchronized
    boolean isEquivalent(SnmpSession arg) {
	if ( this == arg )
	    return true;
	

	// Two sessions that share the default socket count as equivalent, even if they are different
	// objects.
	if ( getSocket().equals(arg.getSocket() ) )
	    return true;
	else return false;
    }



    /**
     * is this session active.
     * Kill a session when you dont need it.
     */
    public final synchronized boolean isSessionActive() {
	// killSessionThread nulls _myThread, so this turns false right away, even while the old thread
	// is still finishing its loop.
	return ( _myThread != null && _myThread.isAlive() );
    }
    
    /**
     * Checks if this session is in sync mode.
     */
    public synchronized boolean syncInProgress() { 
	// Sync mode means exactly that _syncReq is non-null. waitForResponse sets it; resetSyncMode
	// and cancelAllResponses clear it.
	return ( _syncReq != null );
    }

    /**
     * Destroy this session and all outstanding requests
     */
    public final synchronized
    void destroySession() {
	// Requests are cancelled and queued responses are dropped first, which also wakes any sync
	// waiter. Then the socket is released, and the thread is stopped last.
	cancelAllRequests();
	cancelAllResponses();
	getSocket().deregister(this);
	_theSocket = null;
	killSessionThread();
    }

    /**
     * Walk through the list to get all requests that belong to a particular
     * peer.  The requests are copied into a new list, so if
     * the list is large, beware.
     */
    public synchronized Vector getAllRequestsForPeer(SnmpPeer apeer) {
	final Vector vec = new Vector();
	Enumeration e = _requestList.elements();
	while( e.hasMoreElements() ) {
	    final SnmpRequest req = (SnmpRequest) e.nextElement();
	    // Peers are matched by identity, not by equals.
	    if ( req.getPeer() == apeer ) {
		vec.addElement(req);
	    }
	}
	return vec;
    }

    /**
     * Cancel/finish all pending requests.
     */
    public final synchronized 
    void cancelAllRequests() {
	
	// An empty table returns at once; otherwise each request is cancelled and the table is then
	// cleared in one step.
	if ( _requestList.isEmpty() ) 
	    return;
		
	Enumeration e = _requestList.elements();
	while(e.hasMoreElements()) {
	    Request reqc = (Request) e.nextElement();
	    reqc.cancelRequest();
	}
	_requestList.clear();
    }
    
    /**
     * Found the response for this request waiting in the response queue ?
     */
    public boolean checkResponseFor(Request req) {
	return (_respq.contains(req));
    }

    /**
     * is this call being processed from this thread context ?
     */
    public boolean thisSessionContext() {
	// True only on the dispatcher thread; after killSessionThread the dispatcher is null, so this
	// is then false on every thread.
	return (Thread.currentThread() == getDispatcher());
    }


    /*  ----------------------------------------------------------------------
     *
     * Snmp Specific Methods
     *
     * ---------------------------------------------------------------------- 
     */
    public final SnmpRequest
    snmpGet(SnmpPeer peer, SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException {
	return makeAsyncRequest(peer, (byte) 0xA0 /* GetRequest PDU */, cb, vblst);
    }	

    public final SnmpRequest
    snmpGet( SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException {
	// The peer-less overloads pass on the peer given at construction or through setDefaultPeer.
	return snmpGet(_defaultPeer, cb, vblst); 
    }

    public final SnmpRequest
    snmpGetNext(SnmpPeer peer, SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException {
	return makeAsyncRequest(peer, (byte) 0xA1 /* GetNextRequest PDU */, cb, vblst);
    }	

    public final SnmpRequest
    snmpGetNext(SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException { 
	return snmpGetNext(_defaultPeer, cb, vblst); 
    }

    public final SnmpRequest
    snmpSet(SnmpPeer peer, SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException {

	// All three checks run before any request is created, so a failing Set throws SnmpException
	// and leaves nothing pending.
	if ( vblst.isEmpty() ) {
	    throw new SnmpException("Varbind list is empty for SNMP Set.");
	}

	if ( !peer.allowSnmpSets() ) {
	    throw new SnmpException("Parameters may not have been configured for doing SNMP SET's.");
	}

	if ( !vblst.checkForValidValues() ) {
	    throw new SnmpException("One or more varbind has no valid value.");
	}

	return makeAsyncRequest(peer, (byte) 0xA3 /* SetRequest PDU */, cb, vblst);
    }


    public final SnmpRequest
    snmpSet(SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException { 
	return snmpSet(_defaultPeer, cb, vblst); 
    }

    public final SnmpRequest
    snmpGetPoll(SnmpPeer peer, SnmpHandlerIf cb, SnmpVarbindList vblst, int intrvl ) throws SnmpException {
	// intrvl becomes the request's poll frequency through setPollFrequency in
	// makeAsyncPollRequest.
	return makeAsyncPollRequest(peer, (byte) 0xA0 /* GetRequest PDU */, cb, intrvl, vblst);
    }	

    public final SnmpRequest
    snmpGetPoll(SnmpHandlerIf cb, SnmpVarbindList vblst, int intrvl) throws SnmpException { 
	return snmpGetPoll(_defaultPeer, cb, vblst, intrvl); 
    }

    public final SnmpRequest
    snmpGetNextPoll(SnmpPeer peer, SnmpHandlerIf cb, SnmpVarbindList vblst, int intrvl) throws SnmpException {
	return makeAsyncPollRequest(peer, (byte) 0xA1 /* GetNextRequest PDU */, cb, intrvl, vblst);
    }	

    public final SnmpRequest
    snmpGetNextPoll(SnmpHandlerIf cb, SnmpVarbindList vblst, int intrvl) throws SnmpException { 
	return snmpGetNextPoll(_defaultPeer, cb, vblst, intrvl); 
    }

    /**
     * This is a walk proxy, that will keep walking until the base oid is exhausted
     */
    public final SnmpRequest
    snmpWalkUntil(SnmpPeer peer, SnmpHandlerIf cb, SnmpVarbindList vblst, SnmpOid key) throws SnmpException {
	// Unlike the other methods, this builds the poll request directly and passes the base oid key
	// to startPoll.
	checkSanity();

	// walk command code
	SnmpPollRequest snmpreq = new SnmpPollRequest(this, peer, cb, (byte) 0xFD);
	snmpreq.setOptions(snmpOptions.getOptions());

	snmpreq.startPoll(vblst, key, true, 0);
	return snmpreq;
    }


    public final SnmpRequest
    snmpWalkUntil(SnmpHandlerIf cb, SnmpVarbindList vblst, SnmpOid key) throws SnmpException { 
	return snmpWalkUntil(_defaultPeer, cb, vblst, key); 
    }

    /*
     * Usual Request Management methods. 
     * Well here you register or de-register using this session
     */

    /**
     * keep track of all requests
     */
    final synchronized void 
    addRequest(Request reqc) throws SnmpException {
	// A dead session refuses new requests. Each request is both key and value, so adding the same
	// one again just replaces its entry.
	checkSanity();
	_requestList.put(reqc, reqc);
    }

    /**
     * This request is finished
     */
    protected final synchronized
    void deleteRequest(SnmpRequest snmpreq) {
	
	_requestList.remove(snmpreq);
	// Removing the request a synchronous caller is waiting on ends sync mode, which wakes that
	// caller.
	if ( _syncReq != null && 
	     _syncReq == snmpreq ) {
	    resetSyncMode();
	}
    }

    
    /*  ----------------------------------------------------------------------
     *
     * Private Methods
     *
     * ---------------------------------------------------------------------- 
     */

    /**
     * tell the session to assume sync mode..
     */
    private synchronized void setSyncMode(Request req) {
	_syncReq = req;
    }

    /**
     * remove the sync mode
     */
    private synchronized void resetSyncMode() {

	// A second call is a no-op.
	if ( _syncReq == null ) {
	    return;
	}
	_syncReq = null;

	if ( thisSessionContext() ) {
	    // In this thread context .. so no go for notify
	    return;
	}

	// Wakes a thread blocked in waitForResponse or nextResponse so it can see that sync mode has
	// ended.
	notifyAll();
    }
    
    /*
     * make an asynchronous request with this session's options
     */
    final SnmpRequest 
    makeAsyncRequest(SnmpPeer peer, byte cmd, SnmpHandlerIf cb, SnmpVarbindList vblst) throws SnmpException {
	checkSanity();

	SnmpRequest snmpreq = new SnmpRequest(this, peer, cb, cmd);
	// Options are taken from snmpOptions when the request is created.
	snmpreq.setOptions(snmpOptions.getOptions());

	snmpreq.start(vblst, true, 0);
	return snmpreq;
    }

    /* make an asynchronous poll request with the given interval */
    final SnmpPollRequest
    makeAsyncPollRequest(SnmpPeer peer, byte cmd, SnmpHandlerIf cb, int intrvl, SnmpVarbindList vblst) throws SnmpException {
	checkSanity();

	SnmpPollRequest snmpreq = new SnmpPollRequest(this, peer, cb, cmd);
	snmpreq.setPollFrequency(intrvl);
	snmpreq.setOptions(snmpOptions.getOptions());
	snmpreq.startPoll(vblst, true, 0);
	return snmpreq;
    }

    
    /**
     * unreached responses in the Queue
     */
    public boolean anyPendingResponses() { 
	return (!_respq.isEmpty()); 
    }
    
    /*
     * This thread handles processing all responses per session.
     */
    // This keeps the session always alive.
    // Session will not be removed until explicitly deleted.
    public void run() {
	Request reqc=null;
	// The thread records itself before initialize runs again; because this thread is already
	// alive, initialize starts no second thread.
	_myThread = Thread.currentThread();
	_myThread.setPriority(Thread.NORM_PRIORITY);
	
	initialize();

	// The loop ends once killSessionThread nulls _myThread. nextResponse(0) waits without a
	// timeout until it is notified.
	while ( _myThread != null ) { // will be active all the time
	    try {
		reqc = nextResponse(0);
		if ( reqc != null ) {
		    processResponse(reqc);
		}
	    }
	    catch( ThreadDeath d ) {
		_myThread = null;
		
		if ( SnmpDebug.debug ) {
		    debugMessage("Session thread Unexpectedly shutting down..."+sessionName);
		}
		throw d;
	    }
	}

	// Must be dying naturally
	if ( SnmpDebug.debug ) {
	    debugMessage("Session thread shutting down..."+sessionName);
	}
	_myThread = null;
    }

    private void processResponse(Request reqc) {
	// Do while reqc is not null
	while ( reqc != null && _myThread != null ) {
	    try {
		// Now .. do the processing
		if ( reqc != null ) {
		    
		    if ( SnmpDebug.debug ) {
			debugMessage("Processing response to req = "+reqc.getRequestId());
		    }
		    
		    reqc.processResponse();
		    reqc = null;
		}
	    }
	    catch ( Exception e ) {
		e.printStackTrace();
		reqc = null;
		
	    }
	    catch(OutOfMemoryError e) {
		System.err.println("OutofMemory error in Session thread "+sessionName);
		if ( SnmpDebug.debug ) {
		    debugMessage("OutofMemory error in Session thread "+sessionName);
		}
		SnmpDebug.handleOutOfMemory();
	    }
	}

    }

    public void finalize() {
	// Drops any queued responses and closes whatever socket the session still holds.
	if ( _respq != null ) {
	    _respq.removeAllElements();
	}
	_respq = null;

	if ( _theSocket != null ) {
	    _theSocket.close();
	}
	_theSocket = null;
	
    }

    /*  ----------------------------------------------------------------------
     *
     * Housekeeping methods
     *
     * ----------------------------------------------------------------------
     */

    /**
     * is this session ready to process.
     */
    synchronized
    boolean checkSanity() throws SnmpException {
	// Being active means only that the dispatcher thread is set and alive.
	if ( ! isSessionActive() ) {
	    throw new SnmpException(sessionName+" : Session is dead...");
	}
	return true;
    }


    /**
     * Blocks for a Synchronous response
     */
    void waitForResponse(Request req, long waitTime) {

	// The response has already been handled, so there is nothing to wait for and sync mode is
	// never entered.
	if ( ! req.inProgress() ) { // response is received. 
	    return;
	}

	// Now set this session context to sync.
	// No other requests can be made.
	// No other responses will be processed
	setSyncMode(req);


	if ( SnmpDebug.debug ) {
	    debugMessage("Session switching to sync mode for request "+req.getRequestId() );
	}

	// Set time within which we need the processing to be completed.
	long sleepTime = 0;
	long maxTime =0;
	// A wait time of zero or less means a deadline of 6,000,000 ms, which is 100 minutes. For
	// example, waitTime 2000 gives a deadline of now plus 2000 ms.
	if ( waitTime <= 0 ) {
	    maxTime = System.currentTimeMillis()+ 6000000L;
	} else {
	    maxTime = (System.currentTimeMillis()+waitTime);
	}

	// For ever sleep and be woken up
	while ( req.inProgress() || syncInProgress() ) {

	    sleepTime = maxTime-System.currentTimeMillis();
	    if ( sleepTime <=0 ) {
		break;
	    }

	    synchronized(this) {
		// Now block for the next response
		// First sync here so the next response is ready.
		if ( _respq.removeElement(req) == false  ) {
		    try {
			wait(sleepTime);
		    } catch ( InterruptedException e) {
			// Ignore this exception
		    }
		    continue;
		}
	    } // end sync
			
	    try {
		// Runs outside the lock on the caller's thread, so responses can still be queued
		// meanwhile.
		processResponse(req);
	    } catch (Exception e ) {
		e.printStackTrace();
	    }
	} // end while

	// Always leaves sync mode, even when the deadline passed with the request still unfinished.
	resetSyncMode();
    }
    

    protected void addResponse(Request reqc) {
	// first make sure the peer is still around

	// Responses for a session whose dispatcher is gone are printed and dropped.
	if ( isSessionActive() ) {
	    
	    // If in sync mode process only internal cases
	    if ( syncInProgress() ) {
		
		SnmpRequest snmpReq = (SnmpRequest)reqc;
		// In sync mode, internal requests are processed at once on the caller's thread and skip
		// the queue; all others are queued for later.
		if ( snmpReq.internalRequest() ) {
		    
		    
		    if ( SnmpDebug.debug ) {
			debugMessage("Session in sync mode.  processing internal request only .. "+reqc.getRequestId());
		    }
		    
		    
		    processResponse(reqc);
		    return; // processed this response.
		}
	    }
	    
	    synchronized(this) {
		// push appends to the end and nextResponse reads index 0, so responses come out oldest
		// first even though this is a Stack.
		_respq.push(reqc); // add this to the response pool
		notifyAll();
	    }
	}
	else {
	    System.err.println("Peer thread dead.  So response is dropped..."+reqc.getRequestId());
	} 

    }

    /**
     * remove all responses
     */
    private synchronized void cancelAllResponses() {
	if ( _respq != null ) {
	    // Clearing the sync request and notifying lets any thread waiting in waitForResponse wake
	    // up and check its loop condition again.
	    _syncReq = null;
	    _respq.removeAllElements();
	    notifyAll();
	}
    }
    
    protected final Thread getDispatcher() { return _myThread; }

    private synchronized void initialize() {

	// Only a session with no socket yet gets the shared default socket.
	if ( _theSocket == null ) 
	    _theSocket  = SnmpSocket.getDefaultSnmpSocket();


	_theSocket.register(this);

	if ( _myThread == null ) 
	    _myThread = new Thread(this);

	// A thread that has already started, or has finished, is not started again.
	if ( ! _myThread.isAlive() )
	    _myThread.start();
    }

    synchronized 
    Request nextResponse(long time){ 
	// Waits at most once; if it is notified or times out and the queue is still empty, null is
	// returned, and run simply loops.
	if ( _respq.isEmpty() ) {
	    try {
		if ( SnmpDebug.debug ) {
		    debugMessage("Blocking for response.");
		}

		wait(time); 
	    } catch ( InterruptedException e) { }
	}
	if ( _respq.isEmpty() ) 
	    return null;


	Request reqc = (Request) _respq.firstElement();
	_respq.removeElementAt(0);
	return reqc;
    }
    
    /**
     * Kill this Session Thread. No more responses will be 
     * processed. If a session is dead then it cannot
     * make snmp requests.
     */
    private synchronized
    void killSessionThread() {

	// Has no effect on a session that is already inactive.
	if ( isSessionActive() ) {
	    if ( SnmpDebug.debug ) {
		debugMessage("Destroying session "+sessionName);
	    }
	    // If this is the thread used for destroying this session
	    // then notifying doesn't help, so just null it
	    if ( Thread.currentThread() != _myThread ) {
		_myThread = null;
		notifyAll();
	    } else {
		_myThread=null;
	    }
	}
    }
    
    /**
     * Sends a message to the debugger. msg specifies a string which is
     * the message that you wish to send to the debugger.
     */
    protected void debugMessage(String msg) {
	SnmpDebug.println(this.getClass().getName(), this.toString()+" : "+msg);
    }

    /*  ----------------------------------------------------------------------
     *
     * Static initializations
     *
     * ---------------------------------------------------------------------- 
     */
    
    static {
	try {
	    // Loading the class through Class.forName runs its static initialization before any
	    // session is used, and a failure is only printed.
	    Class.forName("sunw.admin.snmp.SnmpMain");
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
    

    /*  ----------------------------------------------------------------------
     *
     * Private Instance Variables
     *
     * ----------------------------------------------------------------------  
     */
    
    private Stack               _respq = new Stack();
    private SnmpSocket         _theSocket;
    private SnmpPeer           _defaultPeer;
    /**
     * The request a synchronous caller is blocked on, or null when the session is not in sync
     * mode.
     */
    private Request              _syncReq;
    private Thread _myThread;

    public             String    sessionName;

    SnmpAuthHandlerIf auth;

    /*
     * Keep track of all requests
     */
    private Hashtable           _requestList = new Hashtable();

    /**
     * Source of the options copied onto every request this session creates.
     */
    public SnmpOptions snmpOptions = new SnmpOptions();

    // Identifiers for version control
    private final static String sccs_id = "@(#)SnmpSession.java 1.7 97/08/05 SMI";
    public String getClassVersion() { return sccs_id; }
}
