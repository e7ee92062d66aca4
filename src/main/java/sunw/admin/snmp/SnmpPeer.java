package sunw.admin.snmp;

import java.net.InetAddress;

/**
 * An SNMP agent: its address, UDP port 161, parameters and timing.
 */
public class SnmpPeer {

    /** Reply timeout of the first send in ms; doubled on every retry. */
    public int timeout = 1000;
    /** Number of sends, counting the first. */
    public int maxRetries = 2;

    public SnmpPeer(InetAddress host) {
	destAddr = host;
    }

    public void setSnmpParam(SnmpParameters p) { param = p; }
    public SnmpParameters getSnmpParam() { return param; }

    public String ipAddressInUse() { return destAddr.getHostAddress(); }

    public boolean allowSnmpSets() {
	return param != null && param.getWrCommunity() != null;
    }

    public int getMaxSnmpPktSize() { return SnmpConst.defaultSnmpRequestPktSize; }
    public int getVarbindLimit() { return SnmpConst.MAX_VARBIND_LIMIT; }

    public InetAddress getDestAddr() { return destAddr; }
    public int getDestPort() { return destPort; }

    public String toString() {
	return "SnmpPeer " + destAddr.getHostAddress() + ":" + destPort;
    }

    private InetAddress destAddr;
    private int destPort = 161;
    private SnmpParameters param;
}
