/*
 * The UDP socket requests go out on. It binds an ephemeral port on the loopback address and runs
 * a receiver thread that hands every datagram to its DatagramHandlerIf (normally an
 * SnmpResponseHandler, which routes the reply to its request through SnmpQManager). One socket is
 * the process-wide default that sessions use.
 */
package sunw.admin.snmp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class SnmpSocket implements Runnable {

    public SnmpSocket(DatagramHandlerIf handler) throws SocketException {
	dgHandler = handler;
	socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
	Thread receiver = new Thread(this, "SnmpSocket-" + socket.getLocalPort());
	receiver.setDaemon(true);
	receiver.start();
    }

    public static SnmpSocket getDefaultSnmpSocket() {
	return defaultSocket;
    }

    public void setDefaultSnmpSocket() {
	defaultSocket = this;
    }

    /** Replies are routed by request id (SnmpQManager), not by session: nothing to keep. */
    public void register(SnmpSession session) {
    }

    public void deregister(SnmpSession session) {
    }

    /**
     * Closes the socket; the shared default socket stays open.
     */
    public void close() {
	if (this == defaultSocket)
	    return;
	socket.close();
    }

    public void sendPacket(SnmpOutputStream os, InetAddress addr, int port) throws IOException {
	socket.send(new DatagramPacket(os.getBuffer(), os.getBufferLen(), addr, port));
    }

    public void run() {
	byte[] buf = new byte[SnmpConst.defaultSnmpResponsePktSize];
	DatagramPacket packet = new DatagramPacket(buf, buf.length);
	while (!socket.isClosed()) {
	    try {
		packet.setLength(buf.length);
		socket.receive(packet);
		// A sender holds this monitor from the send until its request waits for the reply,
		// so the reply is routed only after that.
		synchronized (this) {
		}
		dgHandler.processDatagram(packet);
	    } catch (IOException e) {
		if (socket.isClosed())
		    return;
		if (SnmpDebug.debug)
		    e.printStackTrace();
	    } catch (RuntimeException e) {
		e.printStackTrace();
	    }
	}
    }

    private DatagramSocket socket;
    private DatagramHandlerIf dgHandler;
    private static SnmpSocket defaultSocket;
}
