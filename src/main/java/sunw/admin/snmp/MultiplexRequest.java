/*
 * Combines several SnmpRequests that share one peer, session and command into a single combined
 * SnmpRequest, then splits the reply back out to them. Each added request gets a VbMultiplexMap,
 * kept in vbmuxList, and its varbinds are merged into multiplexVb through that map. action fires
 * the combined request with this object as its handler, so the processSnmp* callbacks come back
 * here and pass results, errors or timeouts on to each member request. All shared state is guarded
 * by this object's lock.
 */
package sunw.admin.snmp;

import java.util.Enumeration;
import java.util.Vector;

final class MultiplexRequest  implements SnmpHandlerIf, SnmpStatusEnums, ReqRedirectIf {
  private SnmpPeer thepeer;
  private SnmpSession asession;
  private int command;

  /**
   * Created lazily by action the first time two or more members are fired, then reused for later
   * retries; it stays null if only single requests were ever fired.
   */
  private SnmpRequest multiplexReq;
  /**
   * Holds one VbMultiplexMap per member request, and its order sets the order in which members get
   * their callbacks.
   */
  private Vector vbmuxList;
  static final String nl = "\n";

  /**
   * The combined varbind list that multiplexReq sends; handleError replaces it with an empty list
   * before rebuilding it for a retry.
   */
  SnmpVarbindList	 multiplexVb;

  public MultiplexRequest(SnmpPeer peer, SnmpSession sess, int cmd){
    thepeer = peer;
    asession = sess;
    command = cmd;
    multiplexVb = new SnmpVarbindList("Multiplexed varbind list");
    vbmuxList = new Vector();
  }
  public final SnmpPeer getPeer(){
    return thepeer;
  }
  public final SnmpSession getSnmpSession(){
    return asession;
  }
  public final byte getCommand(){
    return (byte)command;
  }
  /*
   * Adds the varbinds of the request to the multiplexed varbind list,
   * unless that would exceed the varbind limit of the peer.
   */
  public synchronized boolean addRequest(SnmpRequest snmpreq){
    // Example: with a peer limit of 10 and 7 varbinds already merged, a request with 4 varbinds
    // gives 11 > 10 and is refused, while one with 3 gives exactly 10 and is accepted.
    if (multiplexVb.size() + snmpreq.getVarbindList().size() > getPeer().getVarbindLimit())
      return false;


    buildMultiplexVblist(snmpreq);
    return true;
  }

  /**
   * The map built for the request is compressed against multiplexVb, and setProxyObject(this)
   * links the request to this object until deleteFromMuxPool sets it back to null.
   */
  private synchronized void buildMultiplexVblist(SnmpRequest snmpreq){
    VbMultiplexMap reqmap = new VbMultiplexMap(snmpreq);
    reqmap.compress(multiplexVb);

    snmpreq.setProxyObject(this);
    addToMuxPool(reqmap);
  }


  public synchronized void action() {
    if (vbmuxList.isEmpty())
       return;
    // A lone member is taken out of the pool and fired on its own, so no combined request is built
    // for it.
    if (vbmuxList.size()  == 1){
      VbMultiplexMap vbmuxElem = (VbMultiplexMap)vbmuxList.firstElement();
      deleteFromMuxPool(vbmuxElem);

      SnmpRequest req = vbmuxElem.getRequest();
      req.action();
      return;
    }

    try{
      if (multiplexReq == null){
	multiplexReq = new SnmpRequest(getSnmpSession(), getPeer(), this, getCommand());
	multiplexReq.setOptions(6);
	multiplexReq.setInternalMode();
      }

      if (SnmpDebug.debug && SnmpDebug.debugLevel > 4)
	debugMessage("Multiplex request just before firing..\n" + debugMultiplexing());
      multiplexReq.start(multiplexVb,false,0L);
    }
    catch (Exception me){
      // Any failure while creating or starting the combined request ends every in-progress member
      // through the internal-error path.
      me.printStackTrace();
      System.err.println("Exception while starting multiplex request");
      processSnmpInternalError(multiplexReq, me.toString());
    }
  }
  public final synchronized String toString(){
    StringBuffer sb = new StringBuffer(500);
    int vbcount = 0;
    Enumeration muxe = getElements();
    sb.append(getPeer().toString());
    sb.append(" -> Requests being Multiplexed = ");
    while (muxe.hasMoreElements()){
      VbMultiplexMap vbmuxElem = (VbMultiplexMap)muxe.nextElement();
      SnmpRequest req = vbmuxElem.getRequest();

      sb.append(new StringBuffer()
		.append(req.getRequestId())
		.append(", ").toString());

      // Adds up the members' own list sizes, which are printed next to multiplexVb's size.
      vbcount += req.getVarbindList().size();
    }
    sb.append("\nTotal vbcount of all requests = " + vbcount);
    if (multiplexVb == null)
      sb.append("   Multiplexed Varbind not initialized.");
    else
      sb.append("    Multiplexed Vbcount = " + multiplexVb.size());

    sb.append("\nCorresponding Multiplex Request Status : \n");
    if (multiplexReq != null)
      sb.append(multiplexReq.toString());
    else
      sb.append("Not created yet!! ");

    return sb.toString();
  }


  /**
   * The cancelled request leaves the pool, and its list is replaced by a copy without values, so
   * values from a later combined reply are not copied into it.
   */
  public synchronized void cancel(SnmpRequest snmpreq){
    deleteFromMuxPool(snmpreq);

    SnmpVarbindList newvb = snmpreq.getVarbindList().cloneWithoutValue();
    snmpreq.setVarbindList(newvb);
  }

  public synchronized void processSnmpPollData(SnmpRequest req, int errStatus, int errIndex,
					       SnmpVarbindList vblst){
    // Status 1 is logged and then falls through to default, so it is handled like every other
    // error status.
    switch (errStatus){
    case 0:
      handleSuccess(vblst);
      break;
    case 1:
      System.err.println("Too-big error while multipleing.");
      if (SnmpDebug.debug)
	debugMessage("Too-big error while multipleing.");
    default:
      handleError(vblst, errStatus, errIndex);
    }
  }

  public synchronized void processSnmpPollTimeout(SnmpRequest mreq){
    Enumeration muxe = getElements();
    while (muxe.hasMoreElements()){
      VbMultiplexMap reqmap = (VbMultiplexMap)muxe.nextElement();
      SnmpRequest req = reqmap.getRequest();
      // Only members still in progress are told of the timeout; each one is given status 224,
      // index 0 and the combined request's poll timestamp.
      if (req.inProgress()){
	req.setErrorStatusAndIndex(224,0);
	req.setPreviousPollTimestamp(multiplexReq.getPollTimestamp());
	System.err.println("Timeout occured while processing multiplexed request.");
	req.invokeOnResponse(null);
      }
    }
    clearMuxPool();
  }

  public synchronized void processSnmpInternalError(SnmpRequest mreq, String msg){
    Enumeration muxe = getElements();
    while (muxe.hasMoreElements()){
      VbMultiplexMap reqmap = (VbMultiplexMap)muxe.nextElement();
      SnmpRequest req = reqmap.getRequest();
      if (req.inProgress()){
	req.setErrorStatusAndIndex(240,0);
	// Guarded because the internal error can come from action before multiplexReq has been
	// created.
	if (multiplexReq != null)
	  req.setPreviousPollTimestamp(multiplexReq.getPollTimestamp());
	System.err.println("Internal error while processing multiplexed request.");
	req.invokeOnResponse(null);
      }
    }
    clearMuxPool();
  }


/*
 * Methods to handle Multiplied responses.. Recombine and restart....
 */
  synchronized void handleError(SnmpVarbindList vblst, int errStatus, int errIndex){
    Enumeration muxe = getElements();
    Vector retryList = new Vector();
    while (muxe.hasMoreElements()){
      VbMultiplexMap reqmap = (VbMultiplexMap)muxe.nextElement();
      SnmpRequest req = reqmap.getRequest();
      if (req.inProgress()){
	// Maps the error index of the combined list back to this member's own list; a negative result
	// means the failing varbind is not one of its own, so the member is retried rather than
	// failed.
	int erridx = reqmap.findMatchIndex(errIndex);
	if (erridx < 0){
	  retryList.addElement(req);
	  continue;
	}
	req.setErrorStatusAndIndex(errStatus, erridx);
	req.setPreviousPollTimestamp(multiplexReq.getPollTimestamp());
	req.invokeOnResponse(null);
      }
    }
    // Example: with members A, B and C in progress and the error falling in B's varbinds, B gets
    // the error while A and C are merged again and resent.
    if (retryList.isEmpty())
      return;

    /*
     * Constuct a new multiplexed request and retry it.
     */
    clearMuxPool();
    multiplexVb = new SnmpVarbindList("Multiplexed varbind list");
    Enumeration reqe = retryList.elements();
    while (reqe.hasMoreElements()){
      SnmpRequest req = (SnmpRequest)reqe.nextElement();
      buildMultiplexVblist(req);
    }
    // Resends through action, which reuses multiplexReq when two or more members are left and
    // fires the request directly when only one is left.
    action();	// multiplex and fire.
  }


  /**
   * Values are copied out of multiplexVb, not vblst; vblst supplies only the timestamp and the
   * debug text.
   */
  synchronized void handleSuccess(SnmpVarbindList vblst){
    Enumeration muxe = getElements();
    /*
     * handle the succesful varbind
     */
    Timestamp timestamp = vblst.getTimestamp();
    while (muxe.hasMoreElements()){
      VbMultiplexMap reqmap = (VbMultiplexMap)muxe.nextElement();
      SnmpRequest req = reqmap.getRequest();
      if (req.inProgress()){
	req.setErrorStatusAndIndex(0, 0);
	// For command -95 the map copies with uncompressAndCopyVar, and for any other command with
	// uncompressAndCopyValue.
	if (command == -95)
	  reqmap.uncompressAndCopyVar(multiplexVb);
	else
	  reqmap.uncompressAndCopyValue(multiplexVb);
	req.getVarbindList().setTimestamp(timestamp);
	req.setPreviousPollTimestamp(multiplexReq.getPollTimestamp());
      }
    }

    if (SnmpDebug.debug && SnmpDebug.debugLevel > 4){
      StringBuffer s = new StringBuffer(1024);
      s.append("Received successsful response to demultiplexed request.......\n");
      s.append(vblst.vbListToString());

      s.append("Individual requestBreakup follows :::\n");
      Enumeration dbgmuxe = getElements();
      while (dbgmuxe.hasMoreElements()){
	VbMultiplexMap reqmap = (VbMultiplexMap)dbgmuxe.nextElement();
	SnmpRequest req = reqmap.getRequest();
	if (req.inProgress()){
	  s.append("\nDemultiplexed Request = " + req.getRequestId() );
	  s.append("\n" + req.getVarbindList().vbListToString() + "\n");
	}
      }
      debugMessage("Demultiplexing Request as follows : \n" + s.toString());
    }
    // Every member's list is filled before any callback runs, and this loop calls invokeOnResponse
    // on every pooled member, not only those in progress.
    Enumeration muxreqe = getElements();
    while (muxreqe.hasMoreElements()){
      VbMultiplexMap reqmap = (VbMultiplexMap)muxreqe.nextElement();
      SnmpRequest req = reqmap.getRequest();
      req.invokeOnResponse(null);
    }
  }
  public synchronized String debugMultiplexing(){
    StringBuffer sb = new StringBuffer(1024);
    sb.append("\nMultiplex Object Description BEGIN=> \n");
    sb.append(toString() + "\n");
    sb.append("\nMultiplex Varbindlist-> \n");
    sb.append(multiplexVb.oidListToString());
    sb.append("\nIndividual Request Description .....\n");
    Enumeration mape = getElements();
    while (mape.hasMoreElements()){
      VbMultiplexMap vbmuxElem = (VbMultiplexMap)mape.nextElement();
      SnmpRequest req = vbmuxElem.getRequest();

      sb.append("\nRequestId = " + req.getRequestId());
      sb.append("\n" + req.getVarbindList().oidListToString());
    }
    sb.append("\nMultiplex Object Description ENDS=> \n");
    return sb.toString();
  }

  private void addToMuxPool(VbMultiplexMap elem){
     vbmuxList.addElement(elem);
  }
  private void deleteFromMuxPool(VbMultiplexMap elem){
    vbmuxList.removeElement(elem);
    elem.getRequest().setProxyObject(null);
  }
  /**
   * Matches by identity and removes only the first match; the proxy link is cleared even when the
   * request was not found in the pool.
   */
  private void deleteFromMuxPool(SnmpRequest req){
    for (int i = 0; i < vbmuxList.size(); i++){
      if (((VbMultiplexMap)vbmuxList.elementAt(i)).getRequest() == req){
        vbmuxList.removeElementAt(i);
        break;
      }
    }
    req.setProxyObject(null);
  }
  private void clearMuxPool(){
    vbmuxList.removeAllElements();
  }
  /**
   * Returns an enumeration over the live vector, so callers enumerate while holding this object's
   * lock.
   */
  public Enumeration getElements(){
    return vbmuxList.elements();
  }
  private void debugMessage(String msg){
    SnmpDebug.println(getClass().getName(), msg);
  }
}
