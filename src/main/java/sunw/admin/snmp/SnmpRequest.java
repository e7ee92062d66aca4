/*
 * Drives one SNMP request through its life: the constructor validates the command, registers the
 * request with its session and takes the peer's timeout, then start copies the varbinds and fires
 * it. invokeOnReady builds and sends the packet. Responses, timeouts and failures are queued back
 * to the session through queueResponse, and processResponse then parses the reply. It may resend,
 * hand a too-big request to a proxy or patch the varbind list, or finish through a handle method
 * that removes the request, wakes waiters and runs the callback. errorStatus and errorIndex carry
 * both packet errors and this class's own codes from 224 up between these steps.
 */
package sunw.admin.snmp;

import java.io.IOException;

public class SnmpRequest extends Request 
implements SnmpStatusEnums {

  public SnmpRequest(SnmpSession group,
		     SnmpPeer peer, 
		     SnmpHandlerIf requestCB, 
		     byte cmd) throws SnmpException {
    session = group;
    thePeer = peer;    
    callback = requestCB;
    
    // Commands -96 and -95 fall through to -93, so all three are stored unchanged; -3 is stored as
    // -95, and any other value throws before the session is touched.
    switch(cmd) {

    case -96:
      ;

    case -95:
      ;

    case -93:
      command = cmd;
      break;

    case -3:
      /*
       * Sent as a get-next request.
       */
      command = -95;
      break;

    default:
      throw new SnmpException("Unsupported Command. " + cmd);
    }
    // Registration happens only after the command is accepted, so a rejected command never leaves
    // a request in the session.
    session.addRequest(this);
    setTimeout(getPeer().timeout);
  }

  public final SnmpSession getSnmpSession() {
    return session;
  }
  
  public final SnmpPeer getPeer() {
    return thePeer;
  }
  
  public final SnmpParameters getParam() {
     return getPeer().getSnmpParam();
  }

  
  public final byte getCommand() {
    return command;
  }

  /**
   * Returns at once if finished, otherwise blocks up to time ms and reports whether the request
   * ended. The callback is cleared while waiting, so the result reaches the waiting thread rather
   * than the callback, and restored afterwards. In the session's own context it delegates to
   * session.waitForResponse; otherwise it waits on this object, which notifyClient wakes.
   */
  public final boolean waitForCompletion(long time) throws SnmpException {
    
    if(!inProgress()) {
      return true; // Already done
    }

    if (this instanceof SnmpPollRequest) {
      throw new SnmpException("Not supported for SnmpPollRequest objects");
    }

    if(session.thisSessionContext()) {	
      SnmpHandlerIf savedCallback = callback;
      callback = null;
      session.waitForResponse(this, time);
      callback = savedCallback;
    } else {	
      synchronized(this) {		 
	SnmpHandlerIf savedCallback = callback;
	try {
	  callback = null;
	  // inProgress is rechecked inside the monitor, so a notifyAll that already fired is not
	  // waited for in vain.
	  if (inProgress()) wait(time);	  
	} catch(InterruptedException e) {
	  // Restores the interrupt flag so the caller can still see the interrupt.
	  Thread.currentThread().interrupt();
	}
	callback = savedCallback;
      }
    }
    return !inProgress();    
  }

  public final boolean allowMultiplex() {
    return (options & SnmpConst.optAllowMultiplexing) == SnmpConst.optAllowMultiplexing;
  }

  public synchronized String toString() {
    StringBuffer s = new StringBuffer(300);
    s.append(super.toString() + " " +
	     getRequestCreationType());
    s.append("\n" + thePeer.toString()) ;
    s.append(" SnmpCmd = " + SnmpDebug.cmdToString(command));	 
    s.append("  RequestOptions = " + options);
    return s.toString();
  }

  public final synchronized int getErrorStatus() {
    return errorStatus;
  }

  public final synchronized int  getErrorIndex() {
    return errorIndex;
  }

  /**
   * Command -93 gets a single try; other commands use the peer's retry count.
   */
  public final int  getMaxRetry() {
    if (command == -93) {
      return 1;
    } 
    return getPeer().maxRetries;
  }

  /**
   * Ignored while the request is in progress.
   */
  final synchronized void setOptions(int opt) {
    if(!inProgress()) {
      options = opt;
      //
      // Multiplexing needs both auto-fix options
      //
      if (!fixPduOnError() || !fixTooBigError()) {
	options &= ~SnmpConst.optAllowMultiplexing;
      }
    }
  }
  
  public final int getOptions() {
    return options;
  }

  public synchronized void start(SnmpVarbindList vblst,
				 long when) throws SnmpException {
    start(vblst, true, when);
  }
  
  /**
   * With copyvb true, -96 and -95 take a value-less clone, since the response fills the values,
   * while -93 takes a full clone to keep the values it sends. With false the caller's own list
   * becomes the request's list and is what getResponseVbList returns.
   */
  public synchronized void start(SnmpVarbindList vblst, 
				 boolean copyvb, 
				 long when) throws SnmpException {    
    if(inProgress()) {
      throw new SnmpException("Request already in progress.");
    }

    switch(getCommand()) {      

    case -96:
      ;
      
    case -95:
      if (copyvb) {
	setVarbindList(vblst.cloneWithoutValue());
      } else {
	setVarbindList(vblst);
      }
      break;      

    case -93:
      options = 0; // No multiplex or auto-fix for set requests
      if (copyvb) {
	setVarbindList((SnmpVarbindList)vblst.clone());
      } else {
	setVarbindList(vblst); 
      }
      break;

    default:
      throw new SnmpException("Unsupported Command."
			      + "  Should never happen. ??!! " + getCommand());    
    }
    initializeAndFire(when); // Start the request...
  }

  /**
   * Clears per-attempt state so a restarted request builds a fresh packet, because invokeOnReady
   * constructs one only when requestPdu is null; a when of 0 means start now.
   */
  protected synchronized void initializeAndFire(long when) {

    responsePdu = null;
    requestPdu = null; 
    reason = null;
    proxy = null;

    if (when == 0) {
      super.startRequest(System.currentTimeMillis());      
    } else {
      super.startRequest(when);      
    }

    setErrorStatusAndIndex(0, 0);
  }

  public boolean fixTooBigError() {
    return (options & SnmpConst.optHandleTooBigError) == SnmpConst.optHandleTooBigError;    
  }

  public boolean fixPduOnError() {
    return (options & SnmpConst.optFixPduOnError) == SnmpConst.optFixPduOnError;
  }
    
  /**
   * Null until the request has finished.
   */
  public final synchronized SnmpVarbindList getResponseVbList() {
    if(inProgress()) {
      return null;
    }
    return varbindList;
  }

  public final synchronized SnmpVarbindList getRequestVbList() {
    return varbindList;
  }

  /**
   * Stops any proxy first, then removes the request from the session, marks status 225, stops it
   * and wakes waitForCompletion threads.
   */
  public final void cancelRequest() {
    if (proxy != null) {
      ReqRedirectIf tmpproxy = proxy;
      proxy = null;
      tmpproxy.cancel(this);
    }
    deleteRequest();
    errorStatus = 225;
    super.stopRequest();
    notifyClient();
  }

  /**
   * Poll requests are not removed from the session, unlike every other request. Waiters are woken
   * before the callback runs, and callback exceptions or OutOfMemoryError are only logged, so a
   * failing callback never breaks response processing.
   */
  protected void handleSuccess() {
    setRequestStatus(stResultsAvailable);
    
    if (SnmpDebug.debug) {
      debugMessage("NoError. Invoking user defined callback...");
    }
    
    if (!(this instanceof SnmpPollRequest)) {
      deleteRequest();
    }

    notifyClient();

    responsePdu = null;
    requestPdu = null;
    internalVb = null;

    try {
      if(callback != null) {
	callback.processSnmpPollData(this, getErrorStatus(), getErrorIndex(),
				     getVarbindList());
      }
    } catch(Exception e) {
      System.err.println("Exception generated by user callback.");
      e.printStackTrace();
    } catch(OutOfMemoryError ome) {
      System.err.println("OutOfMemory Error generated by user callback.");
      ome.printStackTrace();
      SnmpDebug.handleOutOfMemory();
    }
  }

  /**
   * Same sequence as handleSuccess, but always removes the request and calls
   * processSnmpPollTimeout.
   */
  protected void handleTimeout() {
    setRequestStatus(stTimeout);
    if (SnmpDebug.debug) {
      debugMessage("Snmp error/index = " + 
		   SnmpDebug.snmpErrorToString(errorStatus) + 
		   "/" + errorIndex + 
		   ". Timeout. Invoking user defined callback...");
    }

    deleteRequest();
    notifyClient();
    
    responsePdu = null;
    requestPdu = null;
    internalVb = null;  

    try {
      if(callback != null) {
	callback.processSnmpPollTimeout(this);
      }
    } catch(Exception e) {
      System.err.println("Exception generated by user callback.");
      e.printStackTrace();
    } catch(OutOfMemoryError ome) {
      System.err.println("OutOfMemory Error generated by user callback.");
      ome.printStackTrace();
      SnmpDebug.handleOutOfMemory();
    }
  }

  /**
   * Reports a packet error through processSnmpPollData with the current status and index.
   */
  protected void handleError(String msg) {
    setRequestStatus(stResultsAvailable);
    
    if (SnmpDebug.debug) {
      debugMessage("Snmp error/index = " + 
		   SnmpDebug.snmpErrorToString(errorStatus) + 
		   "/" + errorIndex + 
		   ". Invoking user defined callback...\n" +
		   getVarbindList().vbListToString());
    }
    deleteRequest();
    notifyClient();
    
    responsePdu = null;
    requestPdu = null;
    internalVb = null;

    try {
      if(callback != null) {
	callback.processSnmpPollData(this, getErrorStatus(), getErrorIndex(),
				     getVarbindList());
      }
    } catch(Exception e) {
      System.err.println("Exception generated by user callback.");
      e.printStackTrace();
    } catch(OutOfMemoryError ome) {
      System.err.println("OutOfMemory Error generated by user callback.");
      ome.printStackTrace();
      SnmpDebug.handleOutOfMemory();
    }
  }

  /**
   * Keeps the first reason recorded; msg is used only when none was set earlier.
   */
  protected void handleInternalError(String msg) {
    setRequestStatus(stInternalError);

    if (reason == null) {
      reason = msg;
    }

    if (SnmpDebug.debug) {
      debugMessage("Snmp error/index = " + 
		   SnmpDebug.snmpErrorToString(errorStatus) + 
		   "/" + errorIndex + 
		   ". Invoking internal error user defined callback...\n" +
		   getVarbindList().vbListToString());
    }
    deleteRequest();
    notifyClient();    

    responsePdu = null;
    requestPdu = null;
    internalVb = null;

    try {
      if(callback != null) {
	callback.processSnmpInternalError(this, reason);
      }
    } catch(Exception e) {
      System.err.println("Exception generated by user callback.");
      e.printStackTrace();
    } catch(OutOfMemoryError ome) {
      System.err.println("OutOfMemory Error generated by user callback.");
      ome.printStackTrace();
      SnmpDebug.handleOutOfMemory();
    }
  }


  final synchronized void setCallback(SnmpHandlerIf sessionCB) { 
    callback = sessionCB;
  }

  /**
   * Encodes the request into a buffer of the peer's maximum packet size. For -96 and -95 a
   * sysUpTime varbind with a null value goes first; parsePduPacket reads it back as the response
   * timestamp. Returns null on failure, and each failure not taken over by the too-big proxy
   * queues the request so processResponse reports it.
   */
  public final synchronized SnmpPduPacket constructPduPacket() {
    SnmpPduPacket reqpdu = null;
    SnmpOutputStream os = null;
    Exception excep = null;
    
    try {
      os = new SnmpOutputStream(getPeer().getMaxSnmpPktSize());
      reqpdu = 
	SnmpPduPacket.snmpVersionFactory(os, getParam().getProtocolVersion());
      reqpdu.constructInitialFrame(getParam(), getRequestId(), getCommand());

      switch(command) {
      case -96:
	SnmpOid upTime0 = new SnmpOid("sysUpTime.0");
	upTime0.encodeWithNull(os);
	break;

      case -95:
	SnmpOid upTime = new SnmpOid("sysUpTime");
	upTime.encodeWithNull(os);
	break;
      }
      
      reqpdu.encodeVarbinds(internalVb);
      reqpdu.makePduReady();

      if (SnmpDebug.debug && SnmpDebug.debugLevel > 5) {
	debugMessage("Packet dump \n" + os.dumpBuffer(0));
      }
    } catch (ArrayIndexOutOfBoundsException ar) {
      setErrorStatusAndIndex(228, reqpdu.getErrorIndex()); 
      reqpdu = null;
      reason = ar.getMessage();
      System.err.println("Packet Overflow while building Request.");
      if (!handleTooBigError()) {
	excep = ar;
      }
    } catch (SnmpException se) {
      excep = se;
      errorStatus = 227;
      reason = se.getMessage();
    } catch (Exception e) {
      excep = e;
      errorStatus = 242;
      reason = e.getMessage();
    } catch (OutOfMemoryError ome) {
      if (SnmpDebug.debug) {
	debugMessage("Hit OutOfMemory situation.  Request = " + getRequestId());
      }
      reqpdu = null;    
      // The half-built packet is dropped before the error is rethrown.
      throw ome;
    }
    
    if (excep != null) {
      if (SnmpDebug.debug) {
	excep.printStackTrace();
      }
      reqpdu = null;
      queueResponse();
    }
    return reqpdu;
  }

  /**
   * On status 0, values are parsed into internalVb and the list gets a timestamp; for -96 and -95
   * it comes from the sysUpTime varbind's timeticks, otherwise a new Timestamp is made. Otherwise
   * the index is adjusted and some errors are turned into internal codes for processResponse.
   */
  public final synchronized void parsePduPacket(SnmpPduPacket rpdu) 
    throws SnmpException {
    if (rpdu == null) {
      return;
    }
    int mark = rpdu.getInputStream().getCurrPosition();
    
    try {
      rpdu.parseUntilVarbind();
      errorStatus = rpdu.getErrorStatus();
      errorIndex = rpdu.getErrorIndex();
      
      if (errorStatus == 0) {
      
      switch(command) {

      case -96:
      case -95:
      
	SnmpVar sysUpTimeVar = rpdu.parseAndGetSnmpVar();
	
	rpdu.parseVarbindList(getCommand(), internalVb);     	
	responseTimestamp = new Timestamp(sysUpTimeVar.getTimeTicks().getLongValue());
	getVarbindList().setTimestamp(responseTimestamp);
	break;
	
      default: 
	rpdu.parseVarbindList(getCommand(), internalVb);     
	responseTimestamp = new Timestamp();
	getVarbindList().setTimestamp(responseTimestamp);
      } // switch
	return;
      } 

      // The packet index is 1-based: an index of 3 becomes 2, and for -96 and -95 it drops again
      // to 1 to skip the leading sysUpTime varbind.
      if (errorStatus != 0) {
      errorIndex--;
      }

      switch (command) {
      case -96:
      case -95:
	if (errorStatus != 0) {
	  errorIndex--;
	}
	break;
      }
    
    switch (errorStatus) {
      
    // With too-big fixing and more than one varbind, status 1 becomes 231 so processResponse
    // splits the request.
    case 1:
      if (fixTooBigError() && varbindList.size() > 1) {
	setErrorStatusAndIndex(231, 0);
      }
      break;
      
    // With PDU fixing, the failing varbind is taken out; if values are still unspecified, 230
    // makes processResponse resend, otherwise the reply counts as success. An index that matches
    // no varbind gives 240.
    case 2:
      if (fixPduOnError()) {
	if (fixVarbindList(internalVb, errorIndex)) {
	  
	  if (getVarbindList().checkForUnspecifiedValue()) {
	    setErrorStatusAndIndex(230, 0);
	  } else {	
	    setErrorStatusAndIndex(0, 0);
	  } 
	} else {
	  setErrorStatusAndIndex(240, 0);
	}
      }
    }
    
    if (SnmpDebug.debug) {      
      StringBuffer buf = new StringBuffer(100);
      buf.append("Recvd response.  ErrorStatus/ErrorIndex = " + 
		 errorStatus + "/" + errorIndex);		
      debugMessage(buf.toString());
    }
  } catch (OutOfMemoryError ome) {
    if (SnmpDebug.debug) {
      debugMessage("Hit OutOfMemory situation.  Request = " + getRequestId());
    }
    // Rewinds the stream so the same packet can be parsed again.
    rpdu.getInputStream().setCurrPosition(mark); // Undo changes
    throw ome;
  }
}

  public boolean internalRequest() {
    return mode == CREATED_INTERNALLY;
  }

  /**
   * The internal array is reused when its length already matches the list size.
   */
  final synchronized void setVarbindList(SnmpVarbindList newvblst) {
    varbindList = newvblst; 
    if (internalVb == null || internalVb.length != varbindList.size()) {
      internalVb = new SnmpVar[varbindList.size()];
    }
    varbindList.copyInto(internalVb);
  }

  /**
   * idx counts only non-null slots, because earlier fixes leave holes. For [a, null, c, d] and idx
   * 1, a brings idx to 0, the null is skipped and c brings it to -1, so c at slot 2 is removed.
   * The removed varbind gets noSuchInstance for -96 and endOfMibView for -95.
   */
  final synchronized boolean fixVarbindList(SnmpVar[] vararray, int idx) {
    if (SnmpDebug.debug) {
      debugMessage("Fix Pdu at index ========" + idx);
    }
    int saveIdx = idx;
    SnmpVar avar = null;
    int i; 
    for (i = 0; i < vararray.length; i++) {
      if (vararray[i] == null) continue;
      if (-- idx < 0) break;
    }
    
    if (i >= vararray.length) {
      reason = "Fix varbind.: Can't find varbind with idx = " + saveIdx;
      System.err.println(reason);      
      return false;
    }
    
    avar = vararray[i];
    vararray[i] = null; // Puncture a hole..
    
    switch (getCommand()) {
    case -96:
      avar.setValueNoSuchInstance();
      break;
      
    case -95:
      avar.setValueEndOfMibView();
      break;
    }
    return true;
  }
  

  /**
   * Late responses for finished requests are dropped. Statuses from 240 up skip parsing. A timeout
   * arrives with responsePdu null, so parsing returns at once and the 224 from invokeOnTimeout
   * reaches handleTimeout.
   */
  public final void processResponse() throws SnmpException {

    if(SnmpDebug.debug) {
      debugMessage("Process response. errstatus = " + errorStatus);
    }    

    if (!inProgress())	{
      responsePdu = null;
      return;
    }
    
    if (errorStatus >= 240) {
      handleInternalError("Internal Error...");
      return;
    }

    try {
      parsePduPacket(responsePdu);
      responsePdu = null;
      
      switch (errorStatus) {
	
      case 0: 
	handleSuccess();
	return;
	
      case 230:
	initializeAndFire(0);
	return;
	
      case 231:            
	setErrorStatusAndIndex(1, 0);
	if (handleTooBigError()) {
	  return;
	}
	handleError("Cannot handle too-big situation...");
	return;
	
      case 224: 
	handleTimeout();
	return;
	
      case 240: 
	handleInternalError("Unknown internal error.  deal with it later!");
	return;
	
      // Except for command -93, the error index is mapped onto the full varbind list before
      // reporting.
      default:
	if (command != -93) {        
	  translateErrorIndex();
	}
	handleError("Error status set in packet...!!");
	return;
	
      }
    } catch (SnmpException se) {
      errorStatus = 226;
      reason = se.getMessage();
    } catch (Exception e) {
      e.printStackTrace();
      reason = e.getMessage();
    } 
    handleInternalError(reason);
  }

  /**
   * Returns true only when a SnmpTooBig proxy has taken the request over; a list under two
   * varbinds cannot be split and gets 232.
   */
  private boolean handleTooBigError() {
    if (!fixTooBigError()) {
      return false;
    }
    
    if (varbindList.size() < 2) {
      setErrorStatusAndIndex(232, 0);
      return false;
    }
    
    try {
      if (SnmpDebug.debug) {
	debugMessage("Handling Too big error........");
      }
      proxy = new SnmpTooBig(this, getVarbindList());
      return true;
    } catch (Exception e) {
      reason = e.getMessage();
      setErrorStatusAndIndex(240, 0);
      return false;
    }
  }

  final synchronized void setErrorStatusAndIndex(int stat, int idx) {
    errorStatus = stat;
    errorIndex = idx;
  }

  /**
   * Clears old response data before sending; an IOException sets 241 and any other failure 242.
   */
  private boolean sendPdu() {
    try {
      responseTimestamp = null;
      responsePdu = null;
      sendPduPacket(requestPdu.getOutputStream());
      return true;
    } catch (IOException ioe) {
      setErrorStatusAndIndex(241, 0);
      reason = ioe.getMessage();
    } catch (Exception e) {
      if (SnmpDebug.debug) {
	e.printStackTrace();
      }
      setErrorStatusAndIndex(242, 0);
      reason = e.getMessage();
    }
    return false;
  }  
  
  /**
   * A list larger than the peer's varbind limit is treated as too big without sending. A retry
   * finds requestPdu already set and resends the same packet. A null result from
   * constructPduPacket has already been queued or passed to the proxy.
   */
  protected final void invokeOnReady() {   
    if (requestPdu == null) {
      if (varbindList.size() > getPeer().getVarbindLimit()) {
	if (SnmpDebug.debug) {
	  debugMessage("Attempt toobig. vblist exceeds max allowed for peer. " + 
		       "Actual = " + varbindList.size() + 
		       " Allowed = " + getPeer().getVarbindLimit());
	}
	setErrorStatusAndIndex(231, 0);
	if (!handleTooBigError()) {
	  queueResponse();
	}
	return;
      }
      requestPdu = constructPduPacket();    
    }

    if (requestPdu != null) {
      if (!sendPdu()) {
	queueResponse();
      }
    }
  }

  protected final void invokeOnRetry() {
    invokeOnReady(); // set timer and fire ...
  }

  protected final void invokeOnTimeout()  {   
    errorStatus = 224;
    queueResponse();
  }  

  /**
   * A non-packet object is ignored; a null response still marks the reply and queues the request.
   */
  protected final void invokeOnResponse(Object resp) {

    if (resp != null) {
      if(!(resp instanceof SnmpPduPacket)) {
	return;
      }
      responsePdu = (SnmpPduPacket)resp;  
    }
    setRequestStatus(stReceivedReply);
    queueResponse();   
  }

  protected final synchronized void deleteRequest() {
    session.deleteRequest(this);    
  }  
  
  private final void queueResponse() {
    getSnmpSession().addResponse(this);
  }
  
  /*
   * Maps the error index onto the position in the full varbind list,
   * counting only varbinds whose value status is unspecified.
   */         
  
  final void translateErrorIndex() {    

    // For value statuses [other, unspecified, other, unspecified] and errorIndex 1, slot 1 brings
    // the count to 0 and slot 3 matches, so errorIndex becomes 3.
    if (!fixPduOnError()) {
      return;
    }

    SnmpVarbindList vblst = getVarbindList();
    
    for (int i = 0; i < vblst.size(); i++) {
      if (vblst.getSnmpVarAt(i).getValueStatus()
	  == SnmpVar.vsUnspecified) {
	if (errorIndex-- == 0) {
	  errorIndex = i;
	  return;
	}
      }
    }
  }
  

  
  final synchronized SnmpVarbindList getVarbindList() {
    return varbindList;
  }
  
  public final synchronized void notifyClient() {
    notifyAll();
  }

  final void setProxyObject(ReqRedirectIf obj) {
    proxy = obj;
  }

 
  /**
   * The socket lock keeps the send and the recorded send time together.
   */
  final void sendPduPacket(SnmpOutputStream os) 
    throws IOException {
    if (SnmpDebug.debug && SnmpDebug.debugLevel > 4) {
      debugMessage("Send to peer. " + thePeer.toString() + 
		   "Length = " + os.getBufferLen() +
		   " Dump : \n" + os.dumpBuffer(0));
    }    
    SnmpSocket theSocket = getSnmpSession().getSocket();
    synchronized(theSocket) {
      theSocket.sendPacket(os, thePeer.getDestAddr(), thePeer.getDestPort());
      setRequestSentTime(System.currentTimeMillis());
    }    
  }

  final void setInternalMode() {
    mode = CREATED_INTERNALLY;
  }

  
  final synchronized String getRequestCreationType() {
    switch(mode) {
    case CREATED_BY_USER:
      return "UserCreated.";
      
    case CREATED_INTERNALLY: 
      // Internal requests are labelled with their callback's class name.
      return "Internal_" + callback.getClass().getName();
      
    default:
      return "UnknownRequest????";
    }
  }

  /**
   * Drops every reference the request holds.
   */
  public void finalize() {
    callback = null;    
    varbindList = null; // Punch holes in request
    session = null;
    thePeer = null;
    responsePdu = null;
    requestPdu = null;
    internalVb = null;
  }
  
  /**
   * Bit flags read by fixTooBigError, fixPduOnError and allowMultiplex; start clears them for -93.
   */
  private int options = SnmpConst.DefaultOption;
  private static final int CREATED_BY_USER = 1;
  private static final int CREATED_INTERNALLY = 2;  
  private int mode = CREATED_BY_USER;
  protected SnmpVarbindList varbindList;
  protected int errorStatus;
  protected int errorIndex;
  byte command;

  protected SnmpPeer thePeer;
  protected SnmpSession session;
  protected SnmpHandlerIf callback;
  /**
   * Set while another object, such as SnmpTooBig, is handling this request; cancelRequest cancels
   * it.
   */
  private ReqRedirectIf proxy;
  private SnmpPduPacket requestPdu;
  private SnmpPduPacket responsePdu;
  Timestamp responseTimestamp;
  /**
   * Array copy of varbindList used to encode and parse; fixVarbindList sets slots to null.
   */
  private SnmpVar[] internalVb;

  /**
   * Text of the last failure, passed to processSnmpInternalError.
   */
  private String reason;
  
  private static final String sccs_id 
    = "@(#)SnmpRequest.java 1.7 97/08/05 SMI";

  
  public String getClassVersion() {
    return sccs_id;
  }  
}
