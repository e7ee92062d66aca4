/*
 * A vector of pending requests that share one peer, an equivalent session and one command. action
 * empties it by packing requests into MultiplexRequest batches up to the peer's varbind limit,
 * fires each batch when it is full, and fires a lone leftover request directly.
 */
package sunw.admin.snmp;

import java.util.Vector;

final class SimilarRequestList extends Vector {
    SnmpPeer _peer;
    SnmpSession _session;
    int _cmd;

    MultiplexRequest _currentMuxReq; // Keep it initially null.
    SimilarRequestList(SnmpRequest inreq){
	_peer = inreq.getPeer();
	_session = inreq.getSnmpSession();
	_cmd = inreq.getCommand();
	addElement(inreq);
    }
    public SnmpPeer getPeer(){ return _peer;}
    public SnmpSession getSession(){ return _session;}
    public int getCommand(){ return _cmd;}

    public boolean belongsHere(SnmpRequest inreq){
	if (_cmd != inreq.getCommand())
	    return false;
	if (_peer.equals(inreq.getPeer()) && _session.isEquivalent(inreq.getSnmpSession()))
	    return true;
	return false;
    }
    public String describe(){
	StringBuffer sb = new StringBuffer(100);
	sb.append(_peer.toString() + " -> ");
	for (int i = 0 ; i< size(); i++)
	    sb.append(((Request)elementData[i]).getRequestId() + " ");
	return sb.toString();
    }

    // Not worthy to create a new MultiplexRequest but instead fire this directly.
    void fireRequestDirect(Request req){
	if (req == null || !req.inProgress())
	   return;
	if (SnmpDebug.debug)
		debugMessage("Firing request directly. -> " + req.getRequestId());
	req.action();
    }

    public void action(){
	if (SnmpDebug.debug && SnmpDebug.debugLevel > 4)
	    debugMessage("List of requests directed to peer : " + describe());

    	while (!isEmpty()){
	   System.err.println("in similr req...........");
	   if (_currentMuxReq == null){
	     // A single request left with no open batch is fired by itself, and the list is emptied.
	     if (size() < 2){ // If size just 1, fire a request directly.
	       fireRequestDirect((Request)firstElement());
	       removeAllElements();
	       break;
	     }
	     _currentMuxReq = new MultiplexRequest(getPeer(), getSession(), getCommand());
	   }

	   SnmpRequest req = (SnmpRequest)lastElement();
	   // On success elementCount-- drops the last element from the list. On refusal the full batch
	   // is fired and cleared, and the refused request stays in the list to start the next round.
	   if (_currentMuxReq.addRequest(req))
	      elementCount--;
	   else{
	     // No space in this MultiplexRequest, need a new one.
	     _currentMuxReq.action();


	     _currentMuxReq = null;
	   }
    	}
	// Fires the last, partly filled batch once the list is empty.
	if (_currentMuxReq != null){
	  _currentMuxReq.action();
	  _currentMuxReq = null;
	}
    }
    private void debugMessage(String msg){
	SnmpDebug.println(getClass().getName(), msg);
    }
    private static final String sccs_id="@(#)SnmpSendServer.java 1.6 97/08/05 SMI";
    public String getClassVersion() { return sccs_id;}
}
