package sunw.admin.snmp;

import java.net.DatagramPacket;

/**
 * Receives every datagram an SnmpSocket reads.
 */
public interface DatagramHandlerIf {

    public void processDatagram(DatagramPacket dgrm);
}
