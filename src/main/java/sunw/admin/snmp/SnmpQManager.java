/*
 * The queue manager: holds every started request until it is due (to be sent, or to be re-sent or
 * timed out when its reply is late), hands due requests to the SnmpSendServer it starts, and keeps
 * the requests that wait for a reply by request id so that replies find them.
 *
 * Request methods that lock the request are never called while this object is locked, because
 * requests call in here while they hold their own lock.
 */
package sunw.admin.snmp;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SnmpQManager {

    public static synchronized SnmpQManager getTheInstance() {
	if (theInstance == null) {
	    theInstance = new SnmpQManager();
	    new SnmpSendServer(Thread.currentThread().getThreadGroup(), theInstance);
	}
	return theInstance;
    }

    private SnmpQManager() {
    }

    /** Schedules a request that waits to be sent. */
    public void addRequest(Request req) {
	synchronized (this) {
	    removeWaiting(req);
	    if (!queue.contains(req))
		queue.addElement(req);
	    notifyAll();
	}
    }

    /** Queues a sent request until its reply or its deadline. */
    public void addWaiting(Request req) {
	Integer id = Integer.valueOf(req.getRequestId());
	synchronized (this) {
	    removeWaiting(req);
	    waiting.put(id, req);
	    if (!queue.contains(req))
		queue.addElement(req);
	    notifyAll();
	}
    }

    /**
     * Takes the request that waits for the reply with this id.
     * @return the request, or null if none waits for it
     */
    public synchronized Request removeRequest(int reqId) {
	Request req = (Request) waiting.remove(Integer.valueOf(reqId));
	if (req != null)
	    queue.removeElement(req);
	return req;
    }

    /** Removes a request from everything (stop or cancel). */
    public synchronized void removeRequest(Request req) {
	queue.removeElement(req);
	removeWaiting(req);
    }

    /**
     * Blocks until some requests are due, or at most maxWait ms, and hands them out; each is
     * removed from the queue as it is handed out.
     * @return the due requests, possibly none
     */
    public synchronized Vector getAllOutstandingRequest(int maxWait) {
	long end = System.currentTimeMillis() + maxWait;
	Vector due = new Vector();
	while (true) {
	    long now = System.currentTimeMillis();
	    long next = end - now;
	    for (int i = 0; i < queue.size(); ) {
		Request req = (Request) queue.elementAt(i);
		long left = req.timeRemainingForAction(now);
		if (left <= 0) {
		    queue.removeElementAt(i);
		    removeWaiting(req);
		    due.addElement(req);
		} else {
		    if (left < next)
			next = left;
		    i++;
		}
	    }
	    if (!due.isEmpty() || now >= end)
		return due;
	    try {
		wait(next);
	    } catch (InterruptedException e) {
		return due;
	    }
	}
    }

    private void removeWaiting(Request req) {
	Enumeration e = waiting.keys();
	while (e.hasMoreElements()) {
	    Object key = e.nextElement();
	    if (waiting.get(key) == req)
		waiting.remove(key);
	}
    }

    private static SnmpQManager theInstance;
    private Vector queue = new Vector();
    private Hashtable waiting = new Hashtable();
}
