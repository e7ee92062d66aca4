/*
 * A decoded SNMP v1 trap: community, enterprise, agent address, generic and specific trap,
 * time stamp and varbinds.
 */
package sunw.admin.snmp;

/**
 * Every field is set once by the package-private constructor, which reads the message in order
 * from the stream. The getters only return what was parsed.
 */
public class SnmpTrapPDU {

    /**
     * Decodes a v1 trap message.
     * @exception SnmpException if the message is not a v1 trap
     */
    SnmpTrapPDU(SnmpInputStream is) throws SnmpException {
	is.asnParseSequence();
	// The version must be 0; any other value raises SnmpException before the community is read.
	if (is.asnParseInteger() != 0)
	    throw new SnmpException("Not an SNMP v1 message");
	community = new String(is.asnParseString());
	// The PDU tag must be -92. Its length is read and not kept, since the trap fields follow
	// directly.
	if (is.asnParseType() != -92)
	    throw new SnmpException("Not a trap PDU");
	is.asnParseLength();
	enterprise = new SnmpOid(is.asnParseObjectId());
	agentAddress = new SnmpIpAddress(is);
	genericTrap = is.asnParseInteger();
	specificTrap = is.asnParseInteger();
	timeStamp = new SnmpTimeTicks(is);
	// Varbinds are read until the position reaches the end computed from this sequence's length.
	// Each varbind is an inner sequence holding an OID and a value.
	int len = is.asnParseSequence();
	int end = is.getCurrPosition() + len;
	varBindList = new SnmpVarbindList();
	while (is.getCurrPosition() < end) {
	    is.asnParseSequence();
	    SnmpVar avar = new SnmpVar(new SnmpOid(is.asnParseObjectId()));
	    avar.decode(is);
	    varBindList.addVariable(avar);
	}
    }

    public SnmpOid getEnterpriseOid() { return enterprise; }
    public String getCommunity() { return community; }
    public SnmpIpAddress getAgentAddress() { return agentAddress; }
    public int getGenericTrap() { return genericTrap; }
    public int getSpecificTrap() { return specificTrap; }
    public SnmpTimeTicks getTimeStamp() { return timeStamp; }
    public SnmpVarbindList getVarBindlist() { return varBindList; }

    private String community;
    private SnmpOid enterprise;
    private SnmpIpAddress agentAddress;
    private int genericTrap;
    private int specificTrap;
    private SnmpTimeTicks timeStamp;
    private SnmpVarbindList varBindList;
}
