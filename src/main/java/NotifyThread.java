import java.util.Vector;

//------------------------------------------------------------
// NotifyThread is a thread whose sole purpose is to
//   notify a GUI of a particular occurrence that the UI is
//   to display to a user/administrator.
//------------------------------------------------------------
public class NotifyThread extends Thread
    implements SimpleTimeoutIf {

    private static String CNAME = "NotifyThread";
    public static final int NOTIFY_ID_VAL = 101;
    private String ip;
    private int msgNum;
    private String msg1;
    private String msg2;
    private String msg3;
    private Vector vec;
    private String rmiName;
    private long timeout = 30000; // Default to 30 seconds
    private long delay = 0;
    private CuiUser user;
    private String parms = "";
    private static PathlightError error;
    // Verbose Mode
    private static boolean classVerbose = false;
    
    //--------------------------------------------------------
    // CONSTRUCTOR
    //--------------------------------------------------------
    public NotifyThread( CuiUser     u, 
			 String      ip,
			 int         msgNum,
			 String      msg1,
			 String      msg2,
			 String      msg3,
			 Vector      vec,
			 long        timeoutT,
			 long        delayT) {
	if( timeoutT == -1 ) timeoutT = 30000;
	user = u;
	rmiName = new String(user.getGui());
	this.ip = new String(ip);
	this.msgNum = msgNum;
	this.msg1 = msg1;
	this.msg2 = msg2;
	this.msg3 = msg3;
	this.vec = vec;
	timeout = timeoutT;
	delay = delayT;

        parms = "GUI " + rmiName + " , timeout = " + timeout + " mSec" +
              " delay = " + delay;
    }
    
    //--------------------------------------------------------
    // dump() is a diagnostic method used to output the
    //   contents of a class instance.
    //--------------------------------------------------------
    public void dump() {
	System.out.println("GUI " + rmiName);
	System.out.println("    ip   " + ip );
	System.out.println("    num  " + msgNum );
	System.out.println("    msg1 " + msg1 );
	System.out.println("    msg2 " + msg2 );
	System.out.println("    msg3 " + msg3 );
	System.out.println("    vec  " + vec  );
	System.out.println("timeout  " + timeout );
    }
    
    //--------------------------------------------------------
    // run() method handles the notification of the interested 
    //  GUI application. It will use a SimpleTimeout and
    //  inform any objects who implement the SimpleTimeoutIf
    //  interface. Failure to respond to a Notify message
    //  simply results in the potential problem being logged.
    //--------------------------------------------------------
    public void run() {
        String methodName = "run";
        try {
            sleep( delay );
        } catch(Exception e) {
            error.exceptionReport( e, CNAME, methodName, 
                                   "Delay " + delay,
                                   "Exception upon sleep().");
            simpleTimeoutError( timeout, NOTIFY_ID_VAL);
            return;
        }
        if (classVerbose)
            System.out.println("NotifyThread running: rmiName "
                                        + rmiName );
        SanmgrNotifyIf rmiRef = user.getRmiRef();
	if( rmiRef == null ) {
	    error.errorReport( CuiConstant.NULLERROR, 
			       CNAME, methodName, 
			       "RMI name " + rmiName,
			       "RMI reference is null.");
            return;
        }
        // Create and start the timeout check
        error.message( "Notify thread: " + "Trap Code " + msgNum +
		       " from " + ip + " calling sanmgrNotify( " +
		       user.getName() + "@" + user.getGui() + ")");
        SimpleTimeout st = new SimpleTimeout( this, timeout, NOTIFY_ID_VAL );
        st.start();
	boolean success=true;
	
	try {
	    success = rmiRef.sanmgrNotify(ip, msgNum, msg1,
				   msg2, msg3, vec );
	} catch( Exception e ) {
	    st.taskFailed(); // This prevents ensuing timeout
	    String parms = " sanmgrNotify(" + ip + 
		"," + msgNum + 
		"," + msg1 + 
		"," + msg2 + 
		"," + msg3 + 
		",< ";
	    if (vec != null) {
		for (int i=0; i<vec.size(); i++) {
		    parms += vec.elementAt(i);
		    if (i < vec.size()-1) 
			parms += ",";
		}
	    } else parms += "null";
	    parms += " >)";
	    error.exceptionReport( e, CNAME, methodName, 
				   parms,
				   "sanmgrNotify RMI call exception" );
	    this.stop();
	    return;
        }
        st.taskComplete(); // tell the SimpleTimeout we're done here
        error.message( "Notify thread: " + "Trap Code " + msgNum +
		       " from " + ip + ", sanmgrNotify( " + 
		       user.getName() + "@" + user.getGui() + ")" +
		       " returned " + success );
        this.stop();
        return;
    }

    //--------------------------------------------------------
    // Reference to an errorHandler 
    //--------------------------------------------------------
    public static void setErrorHandler( PathlightError e ) {
        error = e;
    }

    //-----------------------------------------------------------
    // simpleTimeoutError() is an error handler method that is
    //    automatically called upon detecting an error while
    //    using the SimpleTimeout class.
    //-----------------------------------------------------------
    public void simpleTimeoutError( long t, int id ) {
        error.errorReport(CuiConstant.RMI_TO_GUI_FAILURE, CNAME, "simpleTimeoutError", 
                          parms, "Message could not be delivered to Client");
    }
 
    //-----------------------------------------------------------
    // simpleTimeoutExpired() is an error handler method that is
    //    automatically called upon discovering that the
    //    timeout period has expired before the task is completed.
    //-----------------------------------------------------------
    public void simpleTimeoutExpired( long t, int id ) {
        error.errorReport(CuiConstant.RMI_TO_GUI_FAILURE, CNAME, "simpleTimeoutExpired", 
                          parms, "Message could not be delivered to Client");
    }
    //-----------------------------------------------------------
    //  verbose() sets the class verbose switch to on or off
    //    
    //  Parameter:
    //    verbose - boolean
    //-----------------------------------------------------------
    static public void verbose( boolean trueFalse ) {
        if ( trueFalse ) {
            System.out.println("NotifyThread : verbose ON");
        } else if ( classVerbose ) {
	    System.out.println("NotifyThread : verbose OFF");
	}
        classVerbose = trueFalse;
    }
} // End of NotifyThread class
