/*
 * Wraps a shared SNMP session so that one target host can be read or written one variable at a
 * time. Each get or set method builds a one-variable varbind list, sends it through the static
 * session to this instance's peer, and blocks for up to snmpWaitTime milliseconds. It then checks
 * the reply and sends any problem to the static error handler. The session, the error handler and
 * the wait time are shared by all instances, while the peer, its community parameters and the host
 * strings belong to each instance. setSession and setErrorHandler must be called first, because
 * the constructor and every request method use those fields directly. Most failures produce a
 * report and a fallback value such as false, 0 or null rather than an exception.
 */
import java.net.InetAddress;
import java.net.UnknownHostException;

import sunw.admin.snmp.SnmpIpAddress;
import sunw.admin.snmp.SnmpOctet;
import sunw.admin.snmp.SnmpParameters;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpTimeTicks;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

/**
* 
* ImageAgent snmp communication object.
* This object provides a "wrapper" around the underlying
* snmp toolkit. It provides;
* 1. A reasonably simple api to the snmp functions, fetching/setting 
*    strings, integers and IP addresses. 
* 2. Detailed error reporting upon failures.
* 3. Use of the Sun SNMP toolkit.
*
*/

public class ImageAgentCom {

  /**
   * Passed as the class name in every error report this class makes.
   */
  private final static String CNAME = "ImageAgentCom";
  private final static String VERSIONSTRING = "$Id: ImageAgentCom.java 1.4 2000/10/04 22:23:24Z devuser Exp $";
  private final static String COPYRIGHT = "1998 (C) by Example Corp.";
  private final static String IMAGEAGENTSYSDESCR = "Pathlight ImageAgent II";

  /**
   * getBoolean treats only 1 as true, so 2 or any other integer the agent returns reads as false;
   * setBoolean writes 1 for true and 2 for false.
   */
  public final static int TRUEVALUE = 1;
  public final static int FALSEVALUE = 2;
  /**
   * snmpWaitTime - number of milleseconds the library waits to complete a get or set
   * operation.
   */
  public static long snmpWaitTime = 10000;

 // Toolkit objects
  private static SnmpSession session;

  // transport objects
  private String ipDotFormat = "";
  /**
   * Set from the constructor argument and used as the prefix of every report message, so it
   * identifies the host in error text.
   */
  private String ipNameString = "";
  private InetAddress ipAddress;
  /**
   * Built only after name resolution succeeds; if the constructor returns early this and param
   * stay null.
   */
  private SnmpPeer peer;
  /**
   * Holds the read and write communities attached to peer; the community getters and setters go
   * through this object, so changes reach later requests made by this instance.
   */
  private SnmpParameters param;

  /**
   * Static, so one handler serves every instance; it is assigned only through setErrorHandler.
   */
  private static PathlightError error;
  
  /**
   * Constructor.
   * @param nameORip - name or ip of the snmp target
   * @param readCommunity - the default read community
   * @param writeCommunity - the default write community
   */
  public ImageAgentCom(String nameORip, 
                       String readCommunity, 
                       String writeCommunity) throws Exception {

    // Errors here are reported rather than thrown, so a caller can get back an object whose peer
    // was never built.
    final String MNAME = "ImageAgentCom (constructor)";

    // community strings are not included in error reports
    String msg1 = "Name or IP "+nameORip;
    // The community values are shown only as asterisks, so they never appear in report text.
    String msg2 = msg1 +" ReadCommunity ****";
    String msg3 = msg2 + " WriteCommunity ****";

    try {
      // Keeps the caller's spelling, name or address, for reports and getIpNameString.
      this.ipNameString = new String(nameORip);
      try {
        // InetAddress.getByName accepts either a host name or a literal address, which is why one
        // parameter can carry both.
        this.ipAddress = InetAddress.getByName(nameORip);
      } catch (UnknownHostException e) {
        
        // The report is made and the constructor returns instead of throwing, so ipAddress, peer
        // and param are left unset.
        error.exceptionReport(e,CNAME,MNAME, msg3,"Could not resolve IP");
        return;
      }
      
      peer = new SnmpPeer(ipAddress);
      // Records the address form the peer actually uses, so getIpDotFormat returns a resolved
      // address even when a name was given.
      this.ipDotFormat = peer.ipAddressInUse();
      param = new SnmpParameters(readCommunity, writeCommunity);
      // Attaching the parameters here makes every later get or set on this peer carry these
      // communities.
      peer.setSnmpParam(param);
      
    } catch (Exception e) {
      // Any other failure while building the peer is also reported and absorbed; the fields
      // already set stay as they are.
      error.exceptionReport(e,CNAME, MNAME, msg3, "General exception in constructor");
      return;
    }



  }

  // getBoolean
  public boolean getBoolean(String oid) throws Exception {
    final String MNAME = "getBoolean";
	  
    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;
    
    
    // The variable carries only the OID; its value is filled in from the agent's reply.
    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);
    // Every get and set sends through the one static session with a null second argument, then
    // waits on the returned request.
    SnmpRequest rq = session.snmpGet(peer, null, getVb);
    
    // waitForCompletion returns false when no reply arrives within snmpWaitTime, for example 10000
    // ms by default.
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int nExp;
    // This count is taken from the request list built above, which holds the one variable added.
    nExp = getVb.getVariableCount();
    SnmpVarbindList retList = rq.getResponseVbList();
    
    if(nExp != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nExp));
      return(false);
    }
    SnmpVar str = retList.getSnmpVarAt(0);
    
        // The varbind exception is reported, but execution continues to read the integer value
        // anyway.
        if(str.hasVbException()) {
      int rc = str.getValueStatus();
      
      // 4 - no such instance
      if (rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME, msg2,"No such instance");
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME, msg2,
			  "ErrorStatus "+String.valueOf(rc));
      }
    }
    // Compares against TRUEVALUE, so a reply of 1 gives true and 2 gives false.
    return(str.getIntegerValue() == ImageAgentCom.TRUEVALUE);
  }

  // getGauge32( oid )
  public long getGauge32(String oid) throws Exception {
    final String MNAME = "getGauge32";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;


    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);

    SnmpRequest rq = session.snmpGet(peer,null, getVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      return(0);
    }

    SnmpVarbindList retList = rq.getResponseVbList();
    // Unlike getBoolean, this counts the agent's response list, so a reply with zero or several
    // varbinds returns 0.
    int  nGave = retList.getVariableCount();

    if(nGave != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nGave));
      return 0;
    }



    SnmpVar str = retList.getSnmpVarAt(0);
    if(str.hasVbException()) {
      int rc  = str.getValueStatus();
      if( rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"No such instance");
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"ErrorStatus "+String.valueOf(rc));
      }
    }

    // Parsed from the string form into a long, so unsigned gauge values up to 4294967295 fit; a
    // non-numeric string throws NumberFormatException to the caller.
    return(Long.parseLong(str.getStringValue()));
  }

  // getInteger32( oid )
  public long getInteger32(String oid) throws Exception {
    
    final String MNAME = "getInteger32";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    
    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);
    
    SnmpRequest rq = session.snmpGet(peer,null, getVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      return(0);
    }
    
    int  nGave;
    
    SnmpVarbindList retList = rq.getResponseVbList();
    nGave = retList.getVariableCount();
    
    if(nGave != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nGave));
      return 0;
    }
    
    SnmpVar str = retList.getSnmpVarAt(0);
    if(str.hasVbException()) {
      int rc  = str.getValueStatus();
      if( rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"No such instance");
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"ErrorStatus "+String.valueOf(rc));
      }
    }
    // The integer reading is widened to long; on timeout or a wrong reply length 0 is returned,
    // which looks the same as a real 0.
    return((long)str.getIntegerValue());
  }

  // getIpDotFormatName
  public String getIpDotFormat() {
    return this.ipDotFormat;
  }

  // getIpNameString
  public String getIpNameString() {
    return this.ipNameString;
  }

  // outputting an octet string is more like getString
  public byte [] getOctetString(String oid, int size ) throws Exception {
    
    final String MNAME = "getOctetString";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);
    
    SnmpRequest rq = session.snmpGet(peer,null, getVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      return(null);
    }
    
    int  nGave;
    
    SnmpVarbindList retList = rq.getResponseVbList();
    nGave = retList.getVariableCount();
    
    if(nGave != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nGave));
      return null;
    }
    
    SnmpVar str = retList.getSnmpVarAt(0);
    if(str.hasVbException()) {
      int rc  = str.getValueStatus();
      if( rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"No such instance");
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"ErrorStatus "+String.valueOf(rc));
      }
    }
    // Returns the raw bytes of the octet value, with no conversion to text.
    return(str.getOctet().getOctetValue());

  }

  // getPositiveInteger32(String oid)
  public long getPositiveInteger32(String oid) throws Exception {
    
    final String MNAME = "getPositiveInteger32";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);
    
    SnmpRequest rq = session.snmpGet(peer,null, getVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      // Unlike the other getters, error paths here return CuiConstant codes as the result, so the
      // same long carries either a reading or a failure code.
      return(CuiConstant.SNMPTIMEOUT);
    }
    
    int  nGave;
    
    SnmpVarbindList retList = rq.getResponseVbList();
    nGave = retList.getVariableCount();
    
    if(nGave != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nGave));
      return CuiConstant.VARBINDLISTLENGTH;
    }
    
    SnmpVar str = retList.getSnmpVarAt(0);
    if(str.hasVbException()) {
      int rc  = str.getValueStatus();
      if( rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"No such instance");
	// A varbind exception returns right away here instead of falling through to read the value.
	return(CuiConstant.NO_SUCH_INSTANCE);
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"ErrorStatus "+String.valueOf(rc));
	return(CuiConstant.SNMPEXCEPTION);
      }
    }
    // Reached only when the reply held exactly one varbind with no exception.
    return(str.getIntegerValue());
	                                                                                                      
  }

  // getReadCommunity
  public String getReadCommunity() {
    // Reads from param, so it reflects any later setReadCommunity call.
    return param.getRdCommunity();
  }

  /**
   * @return snmpSession object shared by all instances
   */
  public SnmpSession getSession() {
    // Static session, shared by every instance; null until setSession is called.
    return session;
  }
   
  /**
   * @return snmpPeer object associated with this instance
   */
  public SnmpPeer getSnmpPeer() {
   return peer;
  }

  /**
   * @return long value of the snmpWaitTime property
   */
  public static long getSnmpWaitTime() {
	  // Static value read by every request method of every instance.
	  return(snmpWaitTime);
  }

  /**
   * @param oid - oid String
   * @return the string value of that oid
   */
  public String getString( String oid ) throws Exception {
    // same as before except its a getString
    
    final String MNAME = "getString";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);
    
    SnmpRequest rq = session.snmpGet(peer,null, getVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      return(null);
    }
    
    int  nGave;
    
    SnmpVarbindList retList = rq.getResponseVbList();
    nGave = retList.getVariableCount();
    
    if(nGave != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nGave));
      return null;
    }
    
    SnmpVar str = retList.getSnmpVarAt(0);
    if(str.hasVbException()) {
      int rc  = str.getValueStatus();
      if( rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"No such instance");
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME,msg2,"ErrorStatus "+String.valueOf(rc));
      }
    }
    // Converts the octet value to text through its toString, unlike getOctetString which returns
    // the bytes.
    return(str.getOctet().toString());
  }

  // getTimeTicks
  public String getTimeTicks(String oid) throws Exception {
    final String MNAME = "getTimeTicks";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;
    
    SnmpVar getValue = new SnmpVar(oid);
    SnmpVarbindList getVb = new SnmpVarbindList();
    getVb.addVariable(getValue);
    
    SnmpRequest rq = session.snmpGet(peer, null, getVb);
    
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "Timeout = "+String.valueOf(snmpWaitTime));
      return(null);
    }
    
    int nGave;
    SnmpVarbindList retList = rq.getResponseVbList();
    nGave = retList.getVariableCount();
    
    if(nGave != 1) {
      error.errorReport(CuiConstant.VARBINDLISTLENGTH,CNAME,MNAME, msg2, "Expected 1 , got "+String.valueOf(nGave));
      return null;
    }
    
    SnmpVar str = retList.getSnmpVarAt(0);
    
    // Here a varbind exception returns null, so callers can tell a failed read from a value.
    if(str.hasVbException()) {
      int rc = str.getValueStatus();
      if (rc == 4) {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME, msg2,"No such instance");
      } else {
	error.errorReport(CuiConstant.SNMPEXCEPTION,CNAME,MNAME, msg2,
			  "ErrorStatus "+String.valueOf(rc));
      }
      return(null);
    }
    
    
    // The time ticks value is returned as its string form rather than a number.
    SnmpTimeTicks tt = str.getTimeTicks();
    String s = new String(tt.toString());
    if(s == null)  {
      error.errorReport(CuiConstant.NULLERROR,CNAME,MNAME, msg2, "getTimeTicks returning null to callers");
    }
    
    return(s);
  }

  // getWriteCommunity
  public String getWriteCommunity() {
    return param.getWrCommunity();
  }

  // setBoolean
  public boolean setBoolean(String oid, boolean value) throws Exception {
    final String MNAME = "setBoolean";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid+" value "+String.valueOf(value);

    SnmpVar setValue = new SnmpVar(oid);
    // Maps the boolean onto 1 or 2 before sending, the same coding getBoolean reads back.
    setValue.setIntegerValue((long)( (value) ? ImageAgentCom.TRUEVALUE : ImageAgentCom.FALSEVALUE));
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int  es;
    
    // The agent's error status for the set; 0 means success and any other value is reported as
    // SETFAILURE with the number.
    es  = rq.getErrorStatus();
    
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg2, "Set operation error status is "+es);
      return(false);
    } else {
      return(true);
    }
    
  }

  // setErrorHandler
  public static void setErrorHandler(PathlightError pErr) {
    // Replaces the handler for all instances at once.
    ImageAgentCom.error = pErr;
  }

  // setGauge32
  public boolean setGauge32(String oid, long value) throws Exception {
    final String MNAME = "setGauge32";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid+" value "+String.valueOf(value);
    
    SnmpVar setValue = new SnmpVar(oid);
    // Sent with the gauge type, unlike setInteger and setInteger32, which send the integer type.
    setValue.setGauge32Value(value);
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int es  = rq.getErrorStatus();
    
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg2, "Set operation error status is "+es);
      return(false);
    } else {
      return(true);
    }
    
  }

  // setIPAddress
  public boolean setIPAddress(String oid, byte [] value) throws Exception {
    final String MNAME="setIPAddress";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    SnmpIpAddress ipa;
    // Wraps the caller's byte array as an IP address value, for example four bytes for an IPv4
    // address.
    ipa = new SnmpIpAddress(value);
    

    // Report messages for this method include the address text, so a failed set shows which
    // address was sent.
    String msg3 = msg2 + " data value = "+ipa.toString();
    SnmpVar setValue = new SnmpVar(oid);
    setValue.setIpAddressValue( ipa );
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg3, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int es  = rq.getErrorStatus();
    
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg3, "Set operation error status is "+es);
      return(false);
    } else {
      return(true);
    }
    
  }

  // setInteger
  public boolean setInteger(String oid, long value) throws Exception {
    final String MNAME="setInteger";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid+" value "+String.valueOf(value);

    SnmpVar setValue = new SnmpVar(oid);
    // Sends the long as an integer-typed value; setInteger32 follows the same steps.
    setValue.setIntegerValue(value);
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int es  = rq.getErrorStatus();
    
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg2, "Set operation error status is "+es);
      return(false);
    } else {
      return(true);
    }
    
  }

  // setInteger32
  public boolean setInteger32(String oid, long value) throws Exception {
    final String MNAME = "setInteger32";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid+" value "+String.valueOf(value);

    SnmpVar setValue = new SnmpVar(oid);
    setValue.setIntegerValue(value);
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int es  = rq.getErrorStatus();
    
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg2, "Set operation error status is "+es);
      return(false);
    } else {
      return(true);
    }
    
  }

  // setIpDotFormat
  public void setIpDotFormat(String ipdf) {
    // Changes only the stored string; the peer keeps the address it was built with.
    this.ipDotFormat = ipdf;
  }

  // setIpName
  public void setIpName(String ipname) {
    // Writes the same field as setIpNameString, so both change the prefix of later report
    // messages.
    this.ipNameString = ipname;
  }

  // setIpNameString
  public void setIpNameString(String ipname) {
    this.ipNameString = ipname;
  }

  // setOctetString
  public boolean setOctetString(String oid, int size, byte []data) throws Exception {
    final String MNAME = "setOctetString";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    // Builds the octet value from the given bytes; the length sent is that of data.
    SnmpOctet value = new SnmpOctet(data);
    SnmpVar setValue = new SnmpVar(oid);
    setValue.setOctetValue(value);
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    
    int es  = rq.getErrorStatus();
    
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg2, "Set operation error status is "+es);
      return(false);
    } else {
      return(true);
    }
    
  }

  // setReadCommunity
  public synchronized void setReadCommunity(String readcom) {
    // Changes the parameters already attached to peer, so the next request from this instance uses
    // the new read community.
    this.param.setRdCommunity(readcom);
  }

  /**
   * @param session snmpSession object used by all members of this class
   */
  public static void setSession(SnmpSession session) {
    // Every instance sends through this one session, so replacing it redirects all later requests.
    ImageAgentCom.session = session;
  }

  //setSnmpWaitTime
  public static void setSnmpWaitTime(long snmpWaitTime) {
    // Applies to all instances from their next wait on.
    ImageAgentCom.snmpWaitTime = snmpWaitTime;
  }

  // setString
  public boolean setString(String oid, String data) throws Exception {
    final String MNAME = "setString";

    String msg1 = getIpNameString();
    String msg2 = msg1 + " OID "+ oid;

    // Unlike setOctetString, the octet value here is built from a String.
    SnmpOctet value = new SnmpOctet(data);
    SnmpVar setValue = new SnmpVar(oid);
    setValue.setOctetValue(value);
    SnmpVarbindList setVb = new SnmpVarbindList();
    setVb.addVariable(setValue);
    SnmpRequest rq = session.snmpSet(peer,null, setVb);
    if(!rq.waitForCompletion(snmpWaitTime)) {
      error.errorReport(CuiConstant.SNMPTIMEOUT,CNAME,MNAME, msg2, "SnmpSet Timeout = "+String.valueOf(snmpWaitTime));
      return(false);
    }
    

    int es  = rq.getErrorStatus();
    if(es != 0) {
      error.errorReport(CuiConstant.SETFAILURE,CNAME,MNAME, msg2, "Set operation error status is "+es);
      return(false);
    } 
    // Reading the status again happens only after the check above found 0, so this branch returns
    // true.
    es = rq.getErrorStatus();
    

    if( es == 0) {
      return(true);
    } else {
      return(false);
    }

  }

  // setWriteCommunity
  public synchronized void setWriteCommunity(String writecom) {
    // Like setReadCommunity, this changes the parameters in use by this instance's peer.
    this.param.setWrCommunity(writecom);
  }

  

}
