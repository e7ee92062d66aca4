import java.util.Vector;

import sunw.admin.snmp.SnmpSession;

//--------------------------------------------------------
// NetDiscovery is the master task that polls the
//   entire network range prescribed by a selected
//   Address/Mask pair.
//--------------------------------------------------------
public class NetDiscovery extends Thread {

    private static final String CNAME = "NetDiscovery";
    public static final String VERSIONSTRING =
        "$Id: NetDiscovery.java 1.1 2000/07/18 17:53:52Z devel Exp $";
    private static SnmpSession session = null;
    private NetSessionManager netMan;
    private NetSessionUtil utility;

    int callerToken;
    byte host[];
    byte mask[];
    int timeout;
    private Vector agentList;
    private CuiUser requestor;
    private String rCom;
    private String wCom;
    private static boolean classVerbose = false; // If true, then verbose
    private static PathlightError error;

    public NetDiscovery( CuiUser      cu,      String readCom, String writeCom,
                         NetSessionManager man, byte[] host,    byte[] mask,
                         int timeout ) {

        this.requestor = new CuiUser(cu);
        this.netMan = man;
        this.host = new byte[4];
        this.mask = new byte[4];
        for (int i = 0; i < 4; i++) {
            this.host[i] = host[i];
            this.mask[i] = mask[i];
        }
        this.timeout = timeout;
        this.rCom = new String( readCom );
        this.wCom = new String( writeCom );
    }

    //------------------------------------------------------
    // byteToLong() method extracts an IP address from a byte
    //   array and returns a long.
    //
    // Parameter:
    //   b - a four byte array
    //
    // Returned value:
    //   The IP address as a long.
    //------------------------------------------------------
    public long byteToLong( byte b[] ) {

        return (b[0] & 0xff) + (b[1] & 0xff) * 256L 
            + (b[2] & 0xff) * 256L*256L + (b[3] & 0xff) * 256L*256L*256L;
    }

    //------------------------------------------------------
    // discoveryTime() method is used to compute the time in
    //   minutes it takes for the net discovery task to
    //   complete. This is based on an estimate of the amount
    //   of time to probe one IP Address multiplied by how
    //   many IP Addresses will be probed.
    //
    // Parameters:
    //   host   - a four byte array containing an IP Address
    //   mask   - a four byte array containing an IP Address
    //   msecPer  - an int containing the estimated number of
    //            mSec it takes for a single IP address
    //             to be probed.
    //
    // Returned Value:
    //   The estimated number of minutes for the entire
    //      discovery task to complete.
    // ------------------------------------------------------
    public float discoveryTime( byte host[], byte mask[], 
                                int msecPer ) {
        long bAddress;
        long maskLong;
        long numNodes;
        double seconds;
        double minutes;
        byte bAddress2[] = new byte[4];
        byte maskInvert[] = new byte[4];

        for (int i = 0; i < 4; i++) 
            bAddress2[i] = (byte)(host[i] & mask[i]);
        for (int i = 0; i < 4; i++)
            maskInvert[i] = (byte)(mask[i] ^ 0xff);

        bAddress = byteToLong(bAddress2);
        maskLong = byteToLong(maskInvert);

        // Skip .0 Address
        long probeLong = bAddress + 1;

        // Don't scan the address consisting of all "1" bits
        long lastLong = bAddress + maskLong - 1;

        // Compute number of Nodes in Subnet
        numNodes = lastLong - probeLong + 1;
        // Compute number of seconds
        seconds = (double)(numNodes * msecPer) / 1000.0;

        minutes = (float)seconds/60.0;
        return( (float)minutes );
    }

    //==================================================
    //  findAgents - starts the discovery thread
    //==================================================
    public void findAgents() {
        this.start();
    }
    //==================================================
    //  Accessor - getSession
    //==================================================
    public SnmpSession getSession() {
        return session;
    }
    //------------------------------------------------------
    // longToByte() reverses byteToLong()
    //------------------------------------------------------
    public byte[] longToByte( long value ) {

        long lval[] = new long[1];
        byte temp[] = new byte[4];

        lval[0] = value;
        for (int i = 0; i < 4; i++) {
            temp[i] = (byte)(lval[0] & 0xFF);
            lval[0] = lval[0]>>8;
        }
        return( temp );
    }

    //==================================================
    //  thread method - run
    //==================================================
    public void run() {
        String methodName = "run";
        byte bAddress[] = new byte[4];
        byte snetIp[]= new byte[4];      // Sub Net IP Address
        byte maskInvert[] = new byte[4];
        long start;
        long stop;
        long addr;

        utility = new NetSessionUtil ();
        agentList = new Vector(16);

        // Compute the Sub Net IP Address
        for (int i = 0; i < 4; i++) 
            bAddress[i] = (byte)(host[i] & mask[i]);

        // Invert the Mask
        for (int i = 0; i < 4; i++)
            maskInvert[i] = (byte)(mask[i] ^ 0xff);
        long maskLong = byteToLong(maskInvert);
        long bAddressLong = byteToLong(bAddress);
        start = bAddressLong+1;
        stop = bAddressLong+maskLong-1;

        // Convert Long values to Strings
        byte bytesStart[] = longToByte( start );
        byte bytesStop[] = longToByte( stop );
        String startStr = new String();
        startStr += String.valueOf(bytesStart[3] & 0xff) + '.';
        startStr += String.valueOf(bytesStart[2] & 0xff) + '.';
        startStr += String.valueOf(bytesStart[1] & 0xff) + '.';
        startStr += String.valueOf(bytesStart[0] & 0xff);

        String stopStr = new String();
        stopStr += String.valueOf(bytesStop[3] & 0xff) + '.';
        stopStr += String.valueOf(bytesStop[2] & 0xff) + '.';
        stopStr += String.valueOf(bytesStop[1] & 0xff) + '.';
        stopStr += String.valueOf(bytesStop[0] & 0xff);
        if ( classVerbose ) 
            System.out.println( "Discovery Start at " + startStr +
                                " Stop at " + stopStr );

        // Probe over entire Sub-Net range looking for Nodes

        for ( addr = start; addr <= stop; addr++ ) {
            byte bTemp[] = longToByte( addr );
            String ipaddr = new String();
            ipaddr += String.valueOf(bTemp[3] & 0xff) + '.';
            ipaddr += String.valueOf(bTemp[2] & 0xff) + '.';
            ipaddr += String.valueOf(bTemp[1] & 0xff) + '.';
            ipaddr += String.valueOf(bTemp[0] & 0xff);

            boolean isNws = false;
            try {
                isNws =
                    utility.isPathlightImageAgentII( ipaddr, rCom,
                                                     wCom,
                                                     this.timeout );
                
            } catch (Exception e ) {
                error.errorHandler( 1, 
                                    "Error accessing IP Address " + ipaddr );
            }
        
            if ( isNws == true ) {
                agentList.addElement(ipaddr);
            }
            try {
                this.yield();
            } catch(Exception e) {
                error.exceptionReport( e, CNAME , methodName, "",
                                       "Thread Error upon yield");
            }
        }
        // Release excess size
        agentList.trimToSize();

        if ( classVerbose ) { 
            if ( agentList.size() > 0 ) {
                for( int j = 0; j <  agentList.size(); j++ ) {
                    System.out.println("Found an Image Agent at IP " +
                                       (String)(agentList.elementAt(j)) );
                }
            } else System.out.println("*** No Agents Found ***");
        }
        // Make additions to NetSessionManager if appropriate
        if (agentList.size() > 0) {
            for (int i=0; i<agentList.size(); i++) {
                try {
                    netMan.anonymousAddAgent((String)(agentList.elementAt(i)));
                } catch( Exception e ) {
                    error.exceptionReport( e, CNAME, methodName,
                                           (String)(agentList.elementAt(i)),
                                           "Exception upon anonymousAddAgent");
                }
            }
        }
                            
        // Identify Destination of Completion Message
        switch( requestor.getMessageDest() ) {
            // Make RMI call to Client
        case CuiUser.DEST_RMI:
            {
                String honcho = null;                     // who should we send to?
                honcho = new String(this.requestor.getGui());
                SanmgrNotifyIf rmi = requestor.getRmiRef();
                try {
                    if ( rmi != null )
                        rmi.sanmgrNotify( "00.00.00.00",
                                          4003,
                                          "Net Discovery Done",
                                          "", "",
                                          agentList );
                    else
                        error.errorReport( CuiConstant.NULLERROR,
                                           CNAME, methodName, honcho, 
                                           "null RMI reference");
                } catch (Exception e) {
                    error.errorReport( CuiConstant.GUINORESPONSE,
                                       CNAME, methodName, honcho, 
                                       "Exception upon calling Client");
                }
            }
            break;
            // Print results on the Console
        case CuiUser.DEST_CONSOLE:
            {
                System.out.println( "Net Discovery User " +
                                    requestor.getName() + 
                                    " redirect to Console ");

                for( int j = 0; j <  agentList.size(); j++ ) {
                    System.out.println( j + ": " +
                                        (String)(agentList.elementAt(j)) );
                }
            }
            break;
        case CuiUser.DEST_NONE:
            // do nothing here
            break;
        default:
            System.out.println( "Destination unknown" );
        }
    }
    //--------------------------------------------------------
    // Reference to an errorHandler 
    //--------------------------------------------------------
    public static void setErrorHandler( PathlightError e ) {
        error = e;
    }
    //==================================================
    //  Mutator - setSession
    //==================================================
    public static void setSession( SnmpSession initSession ) {
        session = initSession;
    }
    public static void verbose( boolean trueFalse ) {
        classVerbose = trueFalse;
        if ( classVerbose ) {
            System.out.println("NetDiscovery : verbose ON");
        } else {
            System.out.println("NetDiscovery : verbose OFF");
        }
    }
}
