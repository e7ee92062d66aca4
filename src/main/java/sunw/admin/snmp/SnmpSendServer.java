/*
 * Runs a dedicated thread that loops forever, blocking on the SnmpQManager for a batch of
 * outstanding requests and then sending that batch. The batch is kept in readyPool, which lives
 * across passes, so leftovers are handled before the queue is asked again. If multiplexing is on
 * and the batch holds at least two requests, requests that allow it are grouped into
 * SimilarRequestList entries in assortedReqList and fired group by group, and the rest fire one at
 * a time. Otherwise every live request fires on its own. Each batch is handled under this object's
 * lock, which activateMultiplex and multiplex also take.
 */
package sunw.admin.snmp;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This thread is responsible for getting
 * all oustanding requests from the Queue Manager (SnmpQManager).
 * It basically blocks for outstanding requests to be sent out on
 * the wire.
 *
 * The objective here is to allow multiplexing of requests, if desired.
 *
 * All this thread does is put requests that need to be multiplexed in a list
 * of similar requests, which are then fired together.
 *
 */

public final
class SnmpSendServer extends Thread implements Runnable {

    /*
     * SnmpSendServer constructor
     */
    public SnmpSendServer(ThreadGroup grp, SnmpQManager q) {
	super(grp, myname);
	snmpq = q;

	// The thread is started from inside the constructor, so run() may begin before the constructor
	// returns; snmpq is assigned first so the first pass already sees it.
	start();
    }

    /**
     * Turns request multiplexing on or off
     */
    public final synchronized void activateMultiplex(boolean flag) {
	// This takes the same lock as prepareAndSendRequest, which holds it even while blocked in the
	// queue manager, so this call may wait until the current batch is done. The flag is read once
	// per batch.
	tryMultiplexing=flag;
    }

    /**
     * if this returns true, then all outstanding requests with similarity
     * are multiplexed together.
     *
     * if this returns false, then requests are sent one by one based on
     * arrival time.
     */
    public final synchronized boolean multiplex() {
	return tryMultiplexing;
    }

    // Fires any requests that have been registered to be sent.
    //
    // Exceptions, this thread can get are ignored, for the life of the thread is to
    // keep sending requests, as long as the sendServer is not terminated
    public void run() {
	// Each pass of the loop handles one batch. Ordinary exceptions and OutOfMemoryError are
	// printed and the loop goes on; ThreadDeath and any other Error are rethrown and end the
	// thread.
	Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
	if ( SnmpDebug.debug ) {
	    debugMessage(" ==> Thread Started .........");
	}

	while ( true ) { // Send Server will always be Alive.
	    try {
		prepareAndSendRequest();
	    }
	    // Catch All and ignore these. Continue to start the thread
	    catch( Exception anye ) {
		System.err.println("Exception in send server....");
		anye.printStackTrace();
	    }
	    // ABORT without exception
	    catch(ThreadDeath td) {
		System.err.println("SnmpSendServer : Exiting... Fatal error");
		if ( SnmpDebug.debug ) {
		    debugMessage("SnmpSendServer : Exiting... Fatal error");
		}
		// Rethrowing is what actually stops the thread; swallowing it here would keep the loop
		// running.
		throw td;
	    }
	    catch(OutOfMemoryError e) {
		System.err.println("SnmpSendServer : Outofmemory....");
		if ( SnmpDebug.debug ) {
		    debugMessage("SnmpSendServer : Outofmemory....");
		}
	    }

	    // In any other case .. bug is big enough
	    catch(Error err) {
		err.printStackTrace();
		throw err;
	    }
	}
    }

    /**
     * Fires a request ( usually waiting in the QManager Queue )
     */
    void fireRequest(Request req) {
	// Null requests and requests no longer in progress are skipped silently.
	if ( req != null && req.inProgress() ) {
	    if ( SnmpDebug.debug ) {
		debugMessage("Firing request directly. -> "+req.getRequestId());
	    }
	    req.action();
	}

    }

    /**
     * Fires a list of requests to be sent out.  Basically bulk firing
     * For better use.
     */
    void fireRequestList(final Vector reqList) {
	// Drains the vector from its end, so requests fire in reverse of list order, and the caller's
	// vector is always empty on return. The inProgress test is repeated inside fireRequest.
	while(!reqList.isEmpty()) {
	    final Request req = (Request) reqList.lastElement();
	    if ( req != null && req.inProgress() ) {
		fireRequest(req);
	    }
	    reqList.removeElementAt(reqList.size()-1);
	}
    }


    /*  ----------------------------------------------------------------------
     *
     * Private Methods
     *
     * ----------------------------------------------------------------------
     */

    private synchronized void prepareAndSendRequest() {
	// See if the readyPool is empty.  If not, the requests left from
	// the previous block are processed first.
	if ( readyPool != null && !readyPool.isEmpty() ) {
	    if ( SnmpDebug.debug ) {
		debugMessage("Requests from a previous block left unprocessed.  Will try again");
	    }
	}
	else {
	    if ( SnmpDebug.debug ) {
		debugMessage("Blocking for requests...");
	    }
	    // Blocks inside the queue manager while holding this object's lock. intervalRange (5000)
	    // is passed unchanged, and the returned vector becomes the new batch.
	    readyPool = snmpq.getAllOutstandingRequest(intervalRange);
	}

	if ( SnmpDebug.debug ) {
	    debugMessage("List of requests to send : "+reqListToString(readyPool));
	}

	// A single request, or multiplexing turned off, falls through to fireRequestList. For example,
	// with a batch of three where two allow multiplexing and belongsHere puts them together, one
	// SimilarRequestList of two is fired and the third request fires directly.
	if ( multiplex() && readyPool.size() >= 2 ) {
	    // Now a list of things to be sent are available.  So just send the thing
	    while(!readyPool.isEmpty() ) {
		// Every entry is cast to SnmpRequest, so the batch must hold only SnmpRequest instances; a
		// bad cast would be caught and printed by run().
		SnmpRequest req = (SnmpRequest)readyPool.lastElement();
		// First make sure that the request is still un-processed.
		if ( req != null && req.inProgress() ) {
		    if ( req.allowMultiplex() ) {
			addToAssortedList(req);
		    } else {
			// a request that does not allow multiplex fire directly
			fireRequest(req);
		    }
		}
		// Now remove the request from the list
		readyPool.removeElementAt(readyPool.size()-1);
	    }

	    // A Bunch of similar request are waiting.  Now, lets try to send them
	    // as one large packet
	    fireAssortedRequests();
	    readyPool.removeAllElements();
	}

	else  {
	    // Not multiplexing, only some requests waiting to be sent
	    fireRequestList(readyPool);
	}
    }

    /**
     * This will run through the requests that must be sent
     * together and fire them in one swooop!
     * This is the multiplex section, where every request in a list is similar
     * to the others and is fired together with them.
     */
    void fireAssortedRequests() {
	if ( SnmpDebug.debug ) {
	    debugMessage("Firing Assorted requests...");
	}
	// Groups fire from the most recently created one backwards, and each is removed, leaving
	// assortedReqList empty for the next batch.
	while(!assortedReqList.isEmpty()) {
	    SimilarRequestList slist = (SimilarRequestList) assortedReqList.lastElement();
	    slist.action();
	    // Now remove the list from the assorted list
	    assortedReqList.removeElementAt(assortedReqList.size()-1);
	}
    }

    /**
     * Add request to the correct similar list
     */
    void addToAssortedList(SnmpRequest req) {
	// A request joins the first group, in creation order, whose belongsHere accepts it; if there
	// are no groups or none accepts it, it starts a new group.
	if ( assortedReqList.isEmpty() ) { // Just add it..
	    SimilarRequestList simreq = new SimilarRequestList(req);
	    assortedReqList.addElement(simreq);
	    return;
	}

	Enumeration e = assortedReqList.elements();
	SimilarRequestList simreql;
	while(e.hasMoreElements()) {
	    simreql = (SimilarRequestList) e.nextElement();
	    if ( simreql.belongsHere(req) ) {
		simreql.addElement(req);
		return;
	    }
	}

	// Not placed anywhere yet .. lets add to the list now!
	SimilarRequestList simreq = new SimilarRequestList(req);
	assortedReqList.addElement(simreq);
    }


    final String reqListToString(Vector vec) {
	// Capacity assumes about 100 characters per request. Each entry is cast to SnmpRequest to read
	// its options.
	StringBuffer s = new StringBuffer( vec.size() * 100);
	Enumeration dbge = vec.elements();
	
	s.append("RequestId/Options -> ");
	
	while( dbge.hasMoreElements() ) {
	    Request reqc = (Request) dbge.nextElement(); 
	    s.append( reqc.getRequestId() +"/"+((SnmpRequest)reqc).getOptions()+" ");
	}

	String str = s.toString();
	s = null;
	return str;
    }

    private void debugMessage(String msg) {
	SnmpDebug.println(this.getClass().getName(), msg);
    }

    private void takeAnap(long time) {
	try {
	    wait(time);
	} catch ( Exception e ) {
	}
    }


    /*  ----------------------------------------------------------------------
     *
     * Private Instance Variables
     *
     * ----------------------------------------------------------------------
     */

    private static String myname = "SnmpSendServer";

    // SnmpQmanager, initialized from outside
    SnmpQManager snmpq;

    // If we should try and multiplex or not.  Off by default; the
    // application turns it on with activateMultiplex
    //
    private boolean tryMultiplexing = false;
    /**
     * Handed unchanged to getAllOutstandingRequest on every blocking call; nothing shown here
     * changes it.
     */
    private int intervalRange = 5000;

    // The ready pool of requests waiting in the Queue to be sent
    //
    private Vector readyPool;

    // The list of assorted reqest that could be potentially sent together
    private Vector assortedReqList = new Vector();


}
