/*
 * The SNMP v1 message: SEQUENCE { version 0, community, PDU }. Requests are framed with fixed
 * 4-byte headers that makePduReady back-patches; responses are parsed up to the varbind list and
 * then var by var.
 */
package sunw.admin.snmp;

public class SnmpVone extends SnmpPduPacket {

    public SnmpVone(SnmpOutputStream os) throws SnmpException {
	super(os);
    }

    /** The stream is positioned after the message header and the version. */
    public SnmpVone(SnmpInputStream is) throws SnmpException {
	super(is);
    }

    public int getVersion() { return 0; }

    public Object getAuthentication() { return community; }

    /**
     * Writes the message and PDU headers up to an open varbind list. The read community goes
     * with Get and GetNext, the write community with Set.
     */
    public void constructInitialFrame(SnmpParameters params, int reqId, int command)
	throws SnmpException {
	SnmpOutputStream os = getOutputStream();
	cmd = command;
	requestId = reqId;
	community = (cmd == -93) ? params.getWrCommunity() : params.getRdCommunity();

	msgMark = os.getCurrPosition();
	os.asnBuildSequence(0);
	os.asnBuildInteger(0);
	os.asnBuildString(community);
	pduMark = os.getCurrPosition();
	os.asnEncodeSequence((byte) cmd, 0);
	os.asnBuildInteger(requestId);
	os.asnBuildInteger(0);
	os.asnBuildInteger(0);
	vbMark = os.getCurrPosition();
	os.asnBuildSequence(0);
    }

    public void encodeVarbinds(SnmpVar[] vblist) throws SnmpException {
	encodeVarbindList(vblist);
    }

    public void makePduReady() throws SnmpException {
	SnmpOutputStream os = getOutputStream();
	int end = os.getCurrPosition();
	os.setCurrPosition(vbMark);
	os.asnBuildSequence(end - vbMark - 4);
	os.setCurrPosition(pduMark);
	os.asnEncodeSequence((byte) cmd, end - pduMark - 4);
	os.setCurrPosition(msgMark);
	os.asnBuildSequence(end - msgMark - 4);
	os.setCurrPosition(end);
    }

    /** Parses the community, the PDU header and the request id of a response. */
    public int parseRequestId() throws SnmpException {
	SnmpInputStream is = getInputStream();
	community = new String(is.asnParseString());
	byte type = is.asnParseType();
	if (type != -94)
	    throw new SnmpException("Not a response PDU: " + type);
	is.asnParseLength();
	cmd = type;
	requestId = is.asnParseInteger();
	return requestId;
    }

    public void parseUntilVarbind() throws SnmpException {
	SnmpInputStream is = getInputStream();
	errorStatus = is.asnParseInteger();
	errorIndex = is.asnParseInteger();
	is.asnParseSequence();
    }

    /**
     * Parses the varbinds into the non-null entries of vblist, in order; a GetNext also takes the
     * returned OIDs.
     */
    public int parseVarbindList(int command, SnmpVar[] vblist) throws SnmpException {
	SnmpInputStream is = getInputStream();
	int n = 0;
	for (int i = 0; i < vblist.length; i++) {
	    SnmpVar avar = vblist[i];
	    if (avar == null)
		continue;
	    is.asnParseSequence();
	    int[] oid = is.asnParseObjectId();
	    if (command == -95)
		avar.setOid(new SnmpOid(oid));
	    avar.decode(is);
	    n++;
	}
	return n;
    }

    private String community;
    private int msgMark;
    private int pduMark;
    private int vbMark;
}
