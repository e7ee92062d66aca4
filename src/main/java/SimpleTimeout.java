/**
 * One-shot timer thread. After sleeping the given milliseconds, it calls simpleTimeoutExpired on
 * its SimpleTimeoutIf. If the sleep throws, it reports the exception and calls simpleTimeoutError
 * instead. Both callbacks pass back the timeout and the id, so one listener can tell several
 * timers apart.
 */
public class SimpleTimeout extends Thread
{
	  private long timeout;
	  private SimpleTimeoutIf ref;
    private int id;

    // Class errorhandler object
    private static PathlightError error;
    private static boolean classVerbose  = false;
    
    public SimpleTimeout(SimpleTimeoutIf ref, long timeout, int id)
    {
      this.ref=ref;
    	this.timeout=timeout;
      this.id=id;
    }

    public void run()
    {
        if (classVerbose)
        System.out.println("SimpleTimeout Waiting " + (timeout/1000) + " seconds");
      try {
            Thread.currentThread();
            Thread.sleep(timeout);
      }
      catch(Exception e) {
            error.errorReport( CuiConstant.THREADERROR,"RMITimeout","run","Timeout = " + String.valueOf(timeout) + " ID " + String.valueOf(id),
			    "Exception upon sleep: " + e.toString());
            ref.simpleTimeoutError(timeout,id);
            // Returning here means the two callbacks never both fire for one run.
            return;
      }
      ref.simpleTimeoutExpired(timeout,id);
    }
    
    public static void setErrorHandler(PathlightError error) {
       SimpleTimeout.error = error;
    }

    /**
     * Calls Thread.stop() on the timer; if that happens during the sleep, neither callback reaches
     * ref.
     */
    public void taskComplete() {
      stop(); // Task succeeded. Stop timeout thread.
    }

    public void taskFailed()   {
      stop(); // Task failed. Stop timeout thread.
    }

    public static void verbose(boolean verbose) {

	if (verbose == true)
	    System.out.println("SimpleTimeout : verbose ON");
	else if (classVerbose == true)
	    System.out.println("SimpleTimeout : verbose OFF");

	classVerbose = verbose;
    }
}
