/*
 * Periodically pings every known agent over SNMP on its own thread and tells logged-in users when
 * an agent goes down or comes back. Each pass takes the manager's agent and user tables, skips
 * pinging agents in the boot state, and records failures or successes on each ImageAgentStore, so
 * counts carry across passes. Only the first failure and the first success after failures call
 * notifyUsers, which resolves each of the agent's user tokens and sends a trap by RMI callback
 * thread or to the console. Between passes the thread sleeps period.
 */
import java.util.Enumeration;
import java.util.Vector;

//*************************************************************

public class Heartbeat extends Thread{

    
    // class data
    
    private NetSessionManager manager;
    /**
     * Both tables are refreshed at the start of each pass; notifyUsers reads userDbase, so it
     * relies on run having set it first.
     */
    private BasicDictionary agentDbase;
    private BasicDictionary userDbase;
    private long period;
    private long sleeptime;
    private long timeout;
    private NetSessionUtil util;
    private boolean enabled;
    
    private static final String CNAME = "Heartbeat";
    
    // trap codes for heartbeat
    
    private static final int TRAP_CODE_FAILED = 200;
    /**
     * Sent to users as the trap code; 200 also appears in the logged failure event text.
     */
    private static final int TRAP_CODE_REVIVED= 203;
    private static PathlightError error;
    private static boolean classVerbose = false;
    
   
    //*************************************************************
    public Heartbeat(NetSessionManager manager){
	// default constructor
	super("Heartbeat");
	this.manager = manager;
	
	this.period = 1000L * 60 * 5;
	this.sleeptime = 1000L * 5;
	// A 30 second timeout is used for each SNMP ping and handed to each notify thread; period
	// defaults to 5 minutes.
	this.timeout = 1000L * 30;
	this.enabled = true;
	this.util = new NetSessionUtil();
	// Static handler, so this replaces the one used by every instance and any earlier
	// setErrorHandler call.
	this.error = manager.getErrorHandler();
	
    }

    //*************************************************************
    public Heartbeat(NetSessionManager manager, long period, long sleeptime, long timeout){
	// long constructor
	
	super("Heartbeat");
	this.manager = manager;
	this.period = period;
	this.sleeptime = sleeptime;
	this.timeout = timeout;
	this.enabled = true;
	this.util = new NetSessionUtil();
	this.error = manager.getErrorHandler();


    }
 

    public void enable(boolean b){
	// this method enables or disables the thread
	
	this.enabled = b;
    }
    
    /**
     * Builds one text line per user token, delivers it by the user's message destination, then
     * logs all lines together. It always returns 0.
     */
    private int notifyUsers(String agentName, Vector tokens, boolean alive){
        String methodName = "notifyUsers";
       
        int trapCode;
        if (alive) {
           trapCode = Heartbeat.TRAP_CODE_REVIVED;
         } else {
           trapCode = Heartbeat.TRAP_CODE_FAILED;
         }
        
        int size = tokens.size();
        // Sized to the token count; a slot stays null when its token has no user entry.
        String array[] = new String[size];
        for  (int index = 0; index < size; index++){
             Integer userToken = (Integer) tokens.elementAt(index);
             CuiUser user = (CuiUser) userDbase.get(userToken);
           
             // A token with no user is reported as a corrupted user table and skipped.
             if (user == null){
                  String tok = "User token " + userToken + " returned null database entry";
                  String data = "";
                  error.errorReport(CuiConstant.COINBOXCORRUPTED,CNAME, methodName,data,tok);
               } else {
                  String gui = user.getGui();
             
                  String tmp = "Notifying user " + user.getName();
                  tmp = tmp + "( GUI = " + gui + " ) ";
                  tmp = tmp +  "that agent "+ agentName;
                  tmp = tmp +  (alive ? " is back up." : " has gone down.");

                  array[index] = new String(tmp);
       
                  String dateTime = PathlightError.pathlightDateTimeStamp();
                  String dateTime2 = dateTime;
        
                  switch(user.getMessageDest()){
                     
                     // table traps - via rmi callback
            
                     case CuiUser.DEST_RMI:
                        if(classVerbose) System.out.println(tmp);
                        if(classVerbose) System.out.println("Servicing heartbeat event for " + user.getName());
                        if(classVerbose) System.out.println("Spawning notify thread");
                
                        // Delivery is started on a separate NotifyThread, so this loop does not
                        // wait for the client to answer; the same time stamp is passed twice.
                        new NotifyThread(user,agentName, trapCode,tmp,dateTime,dateTime2,null,timeout,0).start();
               
                        break;
       
                     // simple traps - to stdout

                     case CuiUser.DEST_CONSOLE:
                        System.out.println(tmp);
                        break;
           
                     // Any other destination gets no trap, though its line is still logged.
                     default:
                        // no traps at all
                  }
               }
         }
        error.messageLines(array);
        if (classVerbose){
           for(int index = 0; index < array.length; index++) {
              System.out.println(array[index]);
            }
          }
        return(0);
     }
  
  //*************************************************************
    public void run(){
	String mName = "run";
	// cycle forever, or until we are told not to
	
	// sleep a bit at startup
	try{
	    // Fixed 20 second delay before the first pass; an interrupt is ignored.
	    Thread.sleep(20000);
	}
	catch(Exception e){
	}

	// enabled is read only here, so enable(false) ends the thread after the current pass and its
	// period sleep.
	while(enabled){
	    if (classVerbose){
		long min = period / 1000 / 60;
		System.out.println(" *** Heartbeat *** ");
		System.out.println("Period = " + min + " minutes");
	    }
	    
	    // take a snapshot of the agent dbase
	    
	    agentDbase = manager.getPhoneBook();
	    userDbase = manager.getCoinBox();

	    // Do the heartbeat

	    // get agent enumeration

	    Enumeration agents = agentDbase.keys();
	    
	    // traverse database and ping the agents 
	    
	    while (agents.hasMoreElements()){
		String temp = (String) agents.nextElement();
		ImageAgentStore store = (ImageAgentStore) agentDbase.get(temp);
		ImageAgentCom ic = store.getCom();
		
		if (classVerbose) System.out.print("Checking device " + ic.getIpDotFormat());
		
		// A booting agent is not pinged but is still marked dead, and no message or notification
		// is sent for it here.
		if (store.getState() == CuiConstant.STATE_BOOT){
		    if (classVerbose) System.out.println(" **** Booting **** ");
		    store.dead();
		    continue;
		}
		
		boolean pass = false;
		try{

		    // Any exception from the ping is reported and treated as a failed ping.
		    pass = util.snmpPing(ic.getIpDotFormat(), ic.getReadCommunity(), ic.getWriteCommunity(),timeout);
		}
		
		catch (Exception e){ 
		    String tmp = "Device " + ic.getIpNameString();
		    error.exceptionReport(e, CNAME, mName, tmp, "Exception on snmpPing");
		    pass = false;
		}

		if (!pass){
		    
		    // set it to dead
		    store.dead();

	            // Failure count after dead(); the value 1 marks the up-to-down transition.
	            int counter2 = store.getFailures();
	    
	            // test to see if there is a state transition
		    
		    String tmp = "";
		    // Only the first failure in a row notifies users; later failures only log.
		    if (counter2 == 1){
			String tmp2 = new String("EVENT CODE " + TRAP_CODE_FAILED + " : Gateway " + ic.getIpDotFormat());
			tmp = tmp2 + " ** FAILED HEARTBEAT ** (first time) ";
			error.message(tmp);
			notifyUsers(ic.getIpDotFormat(), store.getTokenList(), false);
		    }
		    if (classVerbose){
			if (counter2 == 1){
			    System.out.println(tmp);
			}
			else{
			    System.out.println(" **** Failed ( " + counter2 +" times in a row ) **** ");
			}
		    }

		    // Every 30th consecutive failure logs a reminder with an estimated down time.
		    if (counter2 % 30 == 0){

			// device is down!!!!

			String tmp2 = new String("EVENT CODE " +TRAP_CODE_FAILED + " : Gateway " + ic.getIpDotFormat());
	    
			// The estimate is failures times period, in minutes: with the default 300000 ms period
			// and 30 failures, 300000 * 30 / 60000 = 150 minutes. It uses period alone, so time
			// spent pinging is not included.
			tmp = tmp2 + " ** FAILED HEARTBEAT **  ( down for " + (period * counter2) / (1000 * 60) +" minutes )";
			error.message(tmp);
		    }
		}
		else{
		    // alive

	            int counter2 = store.getFailures();
		    // The count is read before goodHeartbeat, so the transition test below sees the count
		    // from before this success.
		    store.goodHeartbeat();
    	            // test to see if there is a state transition
		    
		    if (counter2 != 0){
    			// A nonzero count means the agent had been failing, so it is revived, the restore
    			// event logged and its users notified once.
    			store.revive();
    			if (classVerbose) System.out.println(" **** Revived **** ");
    			String tmp2 = new String("EVENT CODE 200a : Gateway " + ic.getIpDotFormat());
			tmp2 = tmp2 + " ** CONNECTION RESTORED **";
    			error.message(tmp2);
			
    			notifyUsers(ic.getIpDotFormat(), store.getTokenList(), true);
		    }
		    else if (classVerbose){
			System.out.println(" **** Passed **** ");
		    }
		}

	    // give up the processor

	    Thread.yield();
	    }

	    if (classVerbose){
		System.out.println(" *** Done *** ");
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
    public static void verbose(boolean val){
	// turn on or off verbose output for the class
	
	if (val) System.out.println("Heartbeat : verbose ON");
	else if (classVerbose) System.out.println("Heartbeat : verbose OFF");
	// Set after printing, so OFF is printed only when verbose was on.
	classVerbose = val;
    }
}
