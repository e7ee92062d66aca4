/*
 * Thread that looks up an RMI name; it records the port through setServerPort only when the lookup
 * returns an object, then calls threadResults(port) even if the lookup threw.
 */
import java.rmi.Naming;

class CheckPortForRmi extends Thread {

	private Sanmgr parent;
	private String rmiStr;
	private int port;

	public CheckPortForRmi( Sanmgr parent, String rmiStr, int port ){
		this.parent = parent;
		this.rmiStr = rmiStr;
		this.port = port;
	}

	public void run(){

		try {
			RemoteNetSessionManagerIf rnsm = (RemoteNetSessionManagerIf)Naming.lookup( rmiStr );
			if( rnsm != null )
				parent.setServerPort( port );
		}catch( Exception e ){
		}
		parent.threadResults( port );
		return;
	}
}
