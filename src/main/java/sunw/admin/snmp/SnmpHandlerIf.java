package sunw.admin.snmp;

/**
 * This is the Listener interface to be implemented by
 * components who are interested in the status of an <code>SnmpRequest</code>
 * they had submitted to SNMP manager.
 *
 * Invoking the <code>submit</code> method defined for <code>SnmpRequest</code>
 * sends the requested query to the agent. The user identifies the Listener
 * by this marker interface <code>SnmpHandlerIf</code>. When the response
 * to this <code>SnmpRequest</code> returns from agent, the <code>submit</code>
 * method calls one of the listener's method to deliver callback. Based on
 * the status of the completion of <code>SnmpRequest</code>, one of the methods
 * defined in this interface is called.
 *
 * @see SnmpRequest#submit
 * @see SnmpStatusEnums
 */

public interface SnmpHandlerIf extends SnmpStatusEnums {


    /**
     * This is the callback for normal completion of an <code>SnmpRequest</code>.
     * @param req This is the request for which this method is invoked.
     * @param errStatus This contains the specific error status of request.
     * If it is <code>SnmpStatusNO_ERROR</code>, then the request was
     * successful. Else user should call <code>getResponseIndex</code>
     * method  to identify the indexed that contains the first value
     * that has failure status.
     * @param respIndex If error status is not <code>SnmpStatusNO_ERROR</code>,
     * this value identifies the first varbind that had failure.
     * @param vblist	The list of varbinds returned in the SNMPresponse pdu.
     */
    public void processSnmpPollData(SnmpRequest req, int errStatus,
                                    int respIndex, SnmpVarbindList vblist);


    /**
     * This is the callback for the <code>SnmpRequest</code>
     * in the event of timeout
     * @param req This is the request for which this method is invoked.
     */
    public void processSnmpPollTimeout(SnmpRequest req);


    /**
     * This is the callback for the <code>SnmpRequest</code>
     * in the event of some internal error.
     * @param req This is the request for which this method is invoked.
     */
    public void processSnmpInternalError(SnmpRequest req, String excep);
}
