/**
 * Acts as a watchdog for a possibly hung RMI lookup. The thread sleeps for the given number of
 * milliseconds, then asks NetSessionManager.areYouStuck(); if that returns true, it prints an
 * error banner and ends the whole JVM with status 1. The error handler and the verbose flag are
 * static, so every instance shares them.
 */
public class RMITimeout extends Thread
{
	  private long  timeout;
    private boolean enabled;

    // Class errorhandler object
    private static PathlightError error;
    private static boolean classVerbose  = false;
    
    public RMITimeout(long timeout)
    {
    	  this.timeout=timeout;
    }

    public void run()
    {
    	  // The division is integer, so a timeout of 2500 ms is shown as 2 seconds.
    	  if (classVerbose)
    	      System.out.println("RMI Timeout Waiting " + (timeout/1000) + " seconds");
        try {
            Thread.currentThread();
            Thread.sleep(timeout);
        }
        catch(Exception e) {
            // error is assigned only by setErrorHandler, so that call has to come before any sleep
            // that ends in an exception.
            error.errorReport( CuiConstant.THREADERROR,"RMITimeout","run","Timeout = " + String.valueOf(timeout),
			    "Exception upon sleep: " + e.toString());
        }
        if (NetSessionManager.areYouStuck()==true)
        {
        	System.out.println("***********************************");
        	System.out.println("*                                 *");
        	System.out.println("*       RMI Registry Error        *");
        	System.out.println("*                                 *");
        	System.out.println("*  Attempting RMI naming lookup   *");
        	System.out.println("*  resulted in a hung condition   *");
        	System.out.println("*                                 *");
        	System.out.println("***********************************");
        	System.exit(1);
        }
    }
    
    public static void setErrorHandler(PathlightError error) {
       RMITimeout.error = error;
    }
    
    public static void verbose(boolean verbose) {

    	// Unlike the other verbose switches, this one prints its ON or OFF line on every call.
    	classVerbose = verbose;
        if (classVerbose == true)
	    System.out.println("RMITimeout : verbose ON");
        else
	    System.out.println("RMITimeout : verbose OFF");

    }
}
