package sunw.admin.snmp;

/**
 * SNMP v1 parameters of a peer: the read and write communities.
 */
public class SnmpParameters {

    public SnmpParameters(String readCommunity, String writeCommunity) {
	rdCommunity = readCommunity;
	wrCommunity = writeCommunity;
    }

    public String getRdCommunity() { return rdCommunity; }
    public String getWrCommunity() { return wrCommunity; }
    public void setRdCommunity(String s) { rdCommunity = s; }
    public void setWrCommunity(String s) { wrCommunity = s; }

    /** 0 is SNMP v1, the only version the packet factory builds. */
    public int getProtocolVersion() { return 0; }

    private String rdCommunity;
    private String wrCommunity;
}
