package sunw.admin.snmp;

/**
 * Instances of class are used to control different behavior/
 * functionality of SNMP by turning on/off some option flag bits.
 * <p>Note that some options serve as hints to the SNMP, and is 
 * not guaranteed to take effect. As a simple example is the hint
 * <code>allowMultiplex</code>, as it really depends on the actual
 * implementation of the underlying network transport, whether
 * multiple requests can be sent out in batch.</p>
 *
 * <p>Currently only a small set of options are supported. User
 * should not disregard the default setting.</p>
 *
 * @version     1.5 97/04/23
 *
 * @see         sunw.admin.snmp.SnmpHost
 */
public final class SnmpOptions {
  
   /**
    * Get the options.
    */
   public synchronized int getOptions() {
      return options;
   }
   
   /*
    * Emulates the SNMPv1 request for SNMPv2 request. It will transform 
    * the SnmpVar within set and get to SnmpVar within getBulk and getnext
    * accordingly (i.e. Oid are transformed). It will also construct the
    * SnmpPdu accordingly.
    *
    * The getBulk boolean value will automatically be set to false.
    * And the maxRepetition will be set to 1 and nonRepeater to the 
    * number of oids to be sent.
    */
    public synchronized void emulateGetBulk() {
        // Do nothing for the time being.
    }
      
   /**
    * Query whether if multiplexing of requests is allowed.
    * Through this option, multiple requests will be allowed for
    * a SnmpSession to piggy back its requests. And it serves as
    * a hint for SnmpSession to tell the SnmpTransport handler.
    * It does not guarantee the success of request multiplexing.
    * @return true if allowed, false otherwise.
    */
   public synchronized boolean allowMultiplex() {
      // bit 1: allow multiplex
      return (options & SnmpConst.optAllowMultiplexing) != 0;
   }
  
   /**
    * Set whether si to multiplexing of request is allowed or not,
    * according to the boolean value of <code>allowed</code>.
    * the default is enabled. See <code>allowMultiplex</code> for
    * details.
    * @param allowed boolean flag to be set
    */
   public synchronized void allowMultiplex(boolean allowed) {
      if (allowed)
         options |= SnmpConst.optAllowMultiplexing;
      else
         options &= ~SnmpConst.optAllowMultiplexing;
   }
   
   /**
    * Query whether a pdu containing send requests that caused
    * error to be generated can be fixed.
    * @return true if enabled, false otherwise
    */
   public synchronized boolean fixPduOnError() {
      // bit 2: fix pdu on error
      return (options & SnmpConst.optFixPduOnError) != 0;
   }
   
   public synchronized void fixPduOnError(boolean flag){
      if (flag)
         options |= SnmpConst.optFixPduOnError;
      else
         options &= ~SnmpConst.optFixPduOnError;
   }
   
   /**
    * Query whether large reponse received from agent can be handled.
    * Large reponse will be split and send again.  
    * @return true if enabled, false otherwise
    */
   public synchronized boolean handleTooBig() {
      // bit 4: handle too big
      return (options & SnmpConst.optHandleTooBigError) != 0;
   }

   public synchronized void handleTooBig(boolean flag){
      if (flag)
         options |= SnmpConst.optHandleTooBigError;
      else
         options &= ~SnmpConst.optHandleTooBigError;
   }
   
   // all options enabled by default
   private int options = SnmpConst.DefaultOption;

   private static final String sccs_id = "@(#)SnmpOptions.java 1.5 97/04/23 SMI";
   public String getClassVersion() { return sccs_id; }
}
