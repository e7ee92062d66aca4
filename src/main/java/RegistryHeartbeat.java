/*
 * Keeps an RMI registry alive for a NetSessionManager. After a 20 second start-up delay, the
 * thread probes the registry with list() once per period. On any failure it restarts the registry
 * through NetSessionManager.startRMI, hands the new registry to the manager and rebinds the
 * manager as a remote object under the stored name. If either step returns null, it reports a
 * fatal error, schedules a delayed server stop and stops this thread. The loop runs until
 * enable(false) is seen at the top of an iteration.
 */
import java.rmi.registry.Registry;

public class RegistryHeartbeat extends Thread
{
	  private NetSessionManager manager;
	  private Registry rmiRegistry;
	  private String hostIp;
	  private int minPort;
	  private int maxPort;
	  private String rmiName;
	  private long period;
    private boolean enabled;
    private static final String CNAME    = "RegistryHeartbeat";

    // Class errorhandler object
    private static PathlightError error;
    private static boolean classVerbose = false;
    
    /**
     * Copies the host and name strings and puts the manager's error handler into the static error
     * field, which replaces the handler for every heartbeat.
     */
    public RegistryHeartbeat(NetSessionManager manager, Registry rmiRegistry,
    	      String ip, int minPort, int maxPort, String name, long period)
    {
    	  // The thread is named with CNAME, which also tags every error report from this class.
    	  super(CNAME);
    	  
      	this.manager=manager;
        this.rmiRegistry=rmiRegistry;
      	hostIp=new String(ip);
      	this.minPort=minPort;
      	this.maxPort=maxPort;
      	rmiName=new String(name);
      	this.period=period;
      	
        // Get the error handler from the manager
    	  error = manager.getErrorHandler();
    	  
    	  enabled = true;
    }
    
    /**
     * Clearing the flag takes effect only when the loop condition is next tested, so a thread in
     * its period sleep keeps sleeping until it wakes.
     */
    public void enable(boolean en) {
    	  enabled = en;
    }

    public void run()
    {
    	  String method = "run";
    	  
    	  try {
    	  	 // The first probe is delayed by 20000 ms; an interruption here is ignored, and the
    	  	 // loop then starts early.
    	  	 Thread.sleep(20000); 
    	  }catch (Exception ex) {
    	  }
    	
    	while(enabled)
    	{
            if (classVerbose) {
              long sec_period = period/1000;
              System.out.println(" *** RegistryHeartbeat *** ");
              System.out.println("Period = " + sec_period + " seconds");
            }
            
            // Try to communicate with the registry
            try {
                // list() serves only as a liveness probe: its result is discarded, and any
                // exception counts as lost contact.
                this.rmiRegistry.list();
                if (classVerbose) {
                	  System.out.println("Successful registry heartbeat.");
                }
            } catch(Exception ex) {
            
                // We lost contact with the RMI registry. Try to restart the
                // registry and then rebind remote object reference to the
                // registry.
                
                error.exceptionReport(ex, CNAME,method," ",
                  "Exception on Registry.list(): Registry heartbeat failed");
                if (classVerbose) {
                  	System.out.println("Lost contact to registry. Trying to restart ...");
                }
                      	
        	      // Try to restart the RMI registry. We may or may not succeed.
        	      this.rmiRegistry=NetSessionManager.startRMI(hostIp, minPort, maxPort);
        	      // startRMI was given the same host and port range this heartbeat was built with;
        	      // a null result means no registry could be started.
        	      if (rmiRegistry==null)
        	      {
                    String s = new StringBuffer("minPort = ").append(minPort)
                                  .append(" , maxPort = ").append(maxPort).toString();

                    error.errorReport(CuiConstant.NULLERROR,CNAME,method,s,
                    		"startRMI returned null, unable to start registry - FATAL ERROR");

                    // Asks the manager to stop the server after 2000 ms, then stop() is invoked on
                    // this heartbeat thread itself.
                    manager.serverStopDelayed(2000);               
                    stop();
        	      }
        	
        	      manager.setRegistry(rmiRegistry);
        	
        	      // Now try to rebind the remote object reference into the registry.
        	      int rmiPortNumber = manager.getRmiPortNumber();
        	
        	      // The rebind uses the manager's current RMI port number, not minPort or maxPort.
        	      String url = manager.registerRemoteObject(
        	    		  manager, hostIp, rmiPortNumber, rmiName);

        	      if (url==null)
        	      {
                    String r_port = new StringBuffer("IP = ").append(hostIp)
                                      .append(" Port = ").append(rmiPortNumber).toString();               
                    r_port = new StringBuffer(r_port).append(" RMI Name = ").append(rmiName)
                                      .toString();

                    error.errorReport(CuiConstant.NULLERROR,CNAME,method,r_port,
                    		"registerRemoteObject returned null, bind server in RMI registry - FATAL ERROR");
                    
                    manager.serverStopDelayed(2000);
                    stop();
        	      }
                // Reached after a restart attempt; logs the URL returned by registerRemoteObject.
                error.message(new StringBuffer("Restarted RMI Registry URL = ").append(url).toString());
            }
            
            if (classVerbose) {
  	            System.out.println("*** RegistryHeartbeat Done ***");
            }
            
            // Now we are done and need to wait for the next sample period before
            // trying again.

            try {
                Thread.currentThread();
                // sleep takes milliseconds, so a period of 60000 gives one probe a minute; an
                // interruption is reported, and the next probe follows at once.
                Thread.sleep(period);
            }
            catch(Exception ex) {
            
                error.exceptionReport(ex,CNAME,method,
                  "period = " + String.valueOf(period),"Exception on Thread.sleep()");

            } 
    	}
    }

    public static void setErrorHandler(PathlightError error) {
       RegistryHeartbeat.error = error;
    }
    
    public static void verbose(boolean verbose) {

        // OFF is printed only when verbose output was on before the call, so switching off an
        // already quiet class prints nothing.
        if (verbose == true) {
             System.out.println("RegistryHeartbeat : verbose ON");
        } else {
            if (classVerbose == true) System.out.println("RegistryHeartbeat : verbose OFF");
        }

        classVerbose = verbose;
    }
    
}
