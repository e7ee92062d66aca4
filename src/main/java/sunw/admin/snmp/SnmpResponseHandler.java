/*
 * Parses each received datagram as an SNMP packet of any version, reads its request id and removes
 * the matching request from the queue manager, then hands that request the packet. Packets without
 * a pending request are dropped, and parse failures print a stack trace.
 */
package sunw.admin.snmp;

import java.net.DatagramPacket;

public class SnmpResponseHandler 
            implements DatagramHandlerIf {  

  /**
   * Uses the shared queue manager instance.
   */
  public SnmpResponseHandler() {
    snmpq = SnmpQManager.getTheInstance();
  }

  public SnmpResponseHandler(SnmpQManager q) {
    snmpq = q;
  }
  
  /**
   * Synchronized, so datagrams are handled one at a time.
   */
  public synchronized void processDatagram(DatagramPacket dgrm) {
    byte[] data = dgrm.getData();
    int datalen = dgrm.getLength();
    SnmpInputStream is = new SnmpInputStream(data, datalen);
    
    
    if (SnmpDebug.debug && SnmpDebug.debugLevel > 4) {
      debugMessage("Received from peer : " + 
		   dgrm.getAddress().toString() + 
		   "Length = " + datalen + 
		   " Dump : \n" + is.dumpBuffer(0));
    }
    
    try {      
      SnmpPduPacket snmpProt = 
	SnmpPduPacket.snmpVersionFactory(is, -1); //any version
      
      int reqid =  snmpProt.parseRequestId();
      Request req = snmpq.removeRequest(reqid);
      
      
      if(req != null)  {
	req.invokeOnResponse(snmpProt);
      } else {
	if (SnmpDebug.debug) {
	  debugMessage("Dropping packet. Unable to find " + 
		       "corresponding for requestId = " + 
		       reqid);
	}
      }
      
      is = null;
      snmpProt = null;
    } catch (Exception e) {
      if (SnmpDebug.debug)
	debugMessage("Exception while processsing ");
      e.printStackTrace();
    }
  }

  private final void debugMessage(String s) {
    SnmpDebug.println(this.getClass().getName(), s);
  }

  SnmpQManager snmpq;
  
  
  private static final String sccs_id 
    = "@(#)SnmpResponseHandler.java 1.6 97/08/05 SMI";
  
  public String getClassVersion() {
    return sccs_id;
  }
  
}
