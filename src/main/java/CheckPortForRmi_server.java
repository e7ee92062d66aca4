/*
 * Runs an RMI lookup of rmiStr on its own thread and reports the outcome for its port to the given
 * PortInUseChecker.
 */
import java.rmi.Naming;

class CheckPortForRmi_server extends Thread {

    private PortInUseChecker parent;
    private String rmiStr;
    private int port;
    
    public CheckPortForRmi_server(PortInUseChecker parent, String rmiStr, int port) {
        this.parent=parent;
        this.rmiStr=rmiStr;
    	this.port=port;
    }
    
    public void run() {
        java.rmi.Remote remoteInterface;
        
        try {
            remoteInterface = Naming.lookup(rmiStr);
            if (remoteInterface != null) {
                parent.setApplicationPort(port);
            }
        }
        catch (Exception e) {
            // Only a ConnectException in the failure text marks the port free; any other failure
            // marks it in use.
            if (e.toString().indexOf("java.net.ConnectException")==-1) {
                	parent.threadResults(port,false); // port in use, but not a pc server
            }
            else {
            	parent.threadResults(port,true); // port ok
            }
        }
       return;
    }
}
