/*
 * Periodically checks that each logged-in client reached by RMI callback still answers, on its own
 * thread, and logs off users who fail too many checks in a row. Each pass takes the manager's
 * current user table, calls sanmgrNotify on every RMI user's callback reference, and records a
 * failure or recovery on the CuiUser, so counts carry across passes. It waits sleeptime between
 * checked users and period between passes.
 */
import java.util.Enumeration;

//*************************************************************

public class GuiHeartbeat extends Thread{

    
    // class data
    
    private NetSessionManager manager;
    private BasicDictionary userDbase;
    private long period;
    private long sleeptime;
    private long timeout;
    private NetSessionUtil util;
    private boolean enabled;
    /**
     * Count a user must exceed before auto logoff; with the default 30, logoff comes once
     * getFailures() returns 31 or more. It can be changed through setThreshold while the thread
     * runs.
     */
    private int threshold;
    
    private static final String CNAME = "GuiHeartbeat";
    private static PathlightError error;
    private static boolean classVerbose = false;
    
   
    //*************************************************************
    public GuiHeartbeat(NetSessionManager manager){
	// default constructor
	super("GuiHeartbeat");
	this.manager = manager;
	
	// Defaults give a 5 minute pass period (1000 * 60 * 5 = 300000 ms) and a 5 second pause
	// between checked users.
	this.period = 1000L * 60 * 5;
	this.sleeptime = 1000L * 5;
	this.timeout = 1000L * 5;
	this.enabled = true;
	this.threshold = 30;
	this.util = new NetSessionUtil();
	// The handler is static, so this assignment replaces the one used by every instance and any
	// earlier setErrorHandler call.
	this.error = manager.getErrorHandler();
	
    }

    //*************************************************************
    public GuiHeartbeat(NetSessionManager manager, long period, long sleeptime, long timeout){
	// long constructor
	
	super("GuiHeartbeat");
	this.manager = manager;
	this.period = period;
	this.sleeptime = sleeptime;
	this.timeout = timeout;
	this.threshold = 30;
	this.enabled = true;
	this.util = new NetSessionUtil();
	this.error = manager.getErrorHandler();


    }
 
    //*************************************************************
    public void enable(boolean enabled){
	// this method enables or disables the thread
	
	this.enabled = enabled;
    }
	
    //*************************************************************
    public int getThreshold(){
	return(this.threshold);
    }
    
    //*************************************************************
    public void run(){
	String mName = "run";
	// cycle forever, or until we are told not to
	
	// sleep a bit at startup
	try{
	    // Fixed 20 second delay before the first pass; an interrupt here is ignored and the loop
	    // starts at once.
	    Thread.sleep(20000);
	}
	catch(Exception e){}

	// enabled is read only here, so enable(false) takes effect after the current pass and its
	// period sleep finish.
	while(enabled){
	    if (classVerbose){
		long min = period / 1000 / 60;
		System.out.println(" *** GuiHeartbeat *** ");
		System.out.println("Period = " + min + " minutes");
	    }
	    
	    // take a snapshot of the user dbase, we'll use the tokens
	    // inside the dbase to get each user's gui address
	    userDbase = manager.getCoinBox();

	    // Do the heartbeat

	    // get user enumeration
	    Enumeration users = userDbase.keys();

	    //traverse database and ping the guis
	    while (users.hasMoreElements()){
		// Keys of the user table are Integer tokens; the same token is passed to managerLogoff.
		Integer tokenTmp = (Integer) users.nextElement();
		CuiUser user = (CuiUser) userDbase.get(tokenTmp);
		String gui = user.getGui();

		// Only users reached by RMI callback are checked; others are skipped and cost no
		// sleeptime.
		if (user.getMessageDest() == CuiUser.DEST_RMI){
		    boolean pass = false;
		    
		    if (classVerbose){
			System.out.print("Checking User "+user.getName()+" logged in from " + gui + " : ");
		    }

		    SanmgrNotifyIf rmiRef = user.getRmiRef();
		    if (rmiRef != null){
			try{
			    // Any exception from the remote call counts the same as a false reply.
			    pass = rmiRef.sanmgrNotify("",4000,null,null,null,null);
			}
		    
			catch (Exception e){ 
			    pass = false;
			}

			if (!pass){
			    if (classVerbose){
				System.out.println("*** FAILED ***");
			    }
			    user.dead();
			    // The first failure logs one message; later failures stay quiet until the count
			    // passes the threshold.
			    if (user.getFailures() == 1){
				String msg = new String("EVENT CODE 202 : Client " + user.getName());
				msg = msg + " logged in from "+ gui + " ** FAILED GUI HEARTBEAT **";
				error.message(msg);
			    }
			    
			    if (user.getFailures() > threshold){
				String msg = new String("EVENT CODE 202b : Client " + user.getName());
				msg = msg + " logged in from "+ gui + " ** AUTO LOGOFF after " + user.getFailures();
				msg = msg + " failed heartbeats **";
				error.message(msg);
			    
				// get rid of users who don't respond for a while
				try{
				    // A failed logoff is reported and the loop goes on to the next user.
				    manager.managerLogoff(tokenTmp ,user.getName());
				}
				catch (Exception e){ 
				    error.exceptionReport(e, CNAME, mName, user.getName(), "Exception calling managerLogoff");
				}
			    }
			}
    
			else{
			    if (classVerbose){
				System.out.println("*** PASSED ***");
			    }
			    // A nonzero count on success marks a recovery: revive is called and the restore
			    // event is logged, while users that never failed produce no message.
			    if (user.getFailures() != 0){
    				user.revive();
				
    				String msg = new String("EVENT CODE 202a : Client " + user.getName());
    				msg = msg + " logged in from "+ gui + " ** GUI/Server CONNECTION RESTORED **";
    				error.message(msg);
			    }
			}

			try{
			    // The pause follows each user with a non-null callback reference, so a pass over n
			    // such users takes about n times sleeptime before the period sleep.
			    Thread.currentThread().sleep(sleeptime);
			}
			catch(Exception e){
		    	    String tmp = "sleeptime = " + String.valueOf(sleeptime);
		    	    error.exceptionReport(e, CNAME, mName, tmp, "Exception on Thread.sleep()");
			}
		    }
		}
	    }

	    if (classVerbose){
		System.out.println("*** GuiHeartbeat Done ***");
	    }

	    // snooze
	    try{
		// Sleep between passes; an interrupt is reported and the next pass starts at once.
		Thread.currentThread().sleep(period); 
	    }
	    
	    catch (Exception e){ 
		String tmp = "period = " + String.valueOf(period);
		error.exceptionReport(e, CNAME, mName, tmp, "Exception on Thread.sleep()");
	    }
	    
	    // collect any garbage
	    System.gc();
	}	
    }
    
    //*************************************************************
    public static void setErrorHandler(PathlightError pe){
	error = pe;
    }
    
    //*************************************************************
    public void setThreshold(int threshold){
	this.threshold = threshold;
    }

    //*************************************************************
    public static void verbose(boolean val){
	// turn on or off verbose output for the class
	
	if (val) System.out.println("GuiHeartbeat : verbose ON");
	else if (classVerbose) System.out.println("GuiHeartbeat : verbose OFF");
	// Set after printing, so turning verbose off prints OFF only if it was on.
	classVerbose = val;
    }
}
