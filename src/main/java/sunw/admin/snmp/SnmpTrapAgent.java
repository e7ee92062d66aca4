/*
 * Listens for SNMP v1 traps on a UDP port of the loopback address (bound in the constructor),
 * decodes each into an SnmpTrapPDU and hands it to every handler added with addTrapReceiver.
 * Runs as a thread; datagrams that are not v1 traps are dropped.
 */
package sunw.admin.snmp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Hashtable;

public class SnmpTrapAgent implements Runnable {

    public SnmpTrapAgent(int port) throws SocketException {
	socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
    }

    public void addTrapReceiver(String name, SnmpTrapHandler handler) {
	receivers.put(name, handler);
    }

    public void run() {
	byte[] buf = new byte[SnmpConst.defaultSnmpResponsePktSize];
	DatagramPacket packet = new DatagramPacket(buf, buf.length);
	while (!socket.isClosed()) {
	    SnmpTrapPDU trap;
	    try {
		packet.setLength(buf.length);
		socket.receive(packet);
		trap = new SnmpTrapPDU(new SnmpInputStream(packet.getData(), packet.getLength()));
	    } catch (Exception e) {
		if (SnmpDebug.debug)
		    e.printStackTrace();
		continue;
	    }
	    Enumeration e = receivers.elements();
	    while (e.hasMoreElements()) {
		try {
		    ((SnmpTrapHandler) e.nextElement()).processSnmpTrap(trap);
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
	    }
	}
    }

    private DatagramSocket socket;
    private Hashtable receivers = new Hashtable();
}
