import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import sunw.admin.snmp.SnmpException;
import sunw.admin.snmp.SnmpParameters;
import sunw.admin.snmp.SnmpPeer;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpSession;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

//-----------------------------------------------------------
// NetSessionUtil includes a set of SNMP utilities that are
//    related to basic network and machine accessibility and
//    communication operations.
//-----------------------------------------------------------
public class NetSessionUtil {

    private static final String CNAME = "NetSessionUtil";
    private static final String VERSIONSTRING =
        "$Id: NetSessionUtil.java 1.1 2000/07/18 17:54:02Z devel Exp $";
    private static SnmpSession session = null;
    private static long snmpPingTimeout;
    private static PathlightError error;
    // verbose mode------------------------------
    private static boolean classVerbose = false;

    //-----------------------------------------------------------
    // byteToHexString() converts the byte that it is passed
    //    to a String representation of the value. The bits
    //    are represented in hexidecimal format. The
    //    String value is always exactly two characters
    //    in length. Lower case characters are used for the
    //    letters a, b, c, d, e, and f.
    //
    // Parameter:
    //   b - a byte to be converted to hexidecimal format
    //
    //   Returned Value:
    //     Returns a two character String representation of the
    //     contents of the byte in hexidecimal.
    //-----------------------------------------------------------
    public static String byteToHexString(byte b) {
	int d = b & 0xff; // Insure an int
	String hex = new String("");
	if ( d <= 15 ) 
	    hex = "0";
	hex += Integer.toHexString(d);
	return( hex );
    }
    //==================================================
    //  Accessor - getSession
    //==================================================
    public SnmpSession getSession() {
        return session;
    }
    //-----------------------------------------------------------
    // getSysDescr() retrieves the SNMP sysDescr
    //   Variable associated with this machine.
    //
    //  Parameter:
    //    host name
    //    Community Strings (read and write)
    //    Timeout - set <= 0 to use default
    //
    //  Returns:
    //    A String containing the sysDescr or null if
    //      unable to access information via SNMP
    //    "ERROR" if an exception occurred
    //-----------------------------------------------------------
    public String getSysDescr( String host,
                               String readCom, String writeCom,
                               long timeout )
        throws Exception {

        String methodName = "getSysDescr";
        String returnValue = null;
        InetAddress hostObj;        // InetAddress Object
        SnmpPeer hostPeer;          // SnmpPeer Object
        SnmpVar varSysDescr;        // SnmpVar for sysDescr
        SnmpVarbindList requestList;// Varbindlist
        SnmpRequest snmpReq;        // SnmpReq Obj
        long nonRespTimeout = snmpPingTimeout;
        
        if ( timeout > 0 ) nonRespTimeout = timeout;
        
        try {
            varSysDescr = new SnmpVar("sysDescr");
            varSysDescr.addInstance(0);
            requestList = new SnmpVarbindList();
            requestList.addVariable(varSysDescr);
            hostObj = InetAddress.getByName(host);
            hostPeer = new SnmpPeer(hostObj);
            hostPeer.setSnmpParam( new SnmpParameters( readCom, writeCom ));
            snmpReq = session.snmpGet(hostPeer, null, requestList );
            if ( snmpReq.waitForCompletion( nonRespTimeout ) ) {
                int errStatus = snmpReq.getErrorStatus();
                // Check SNMP Response for Errors
                if ( errStatus == 0 ) {
                    returnValue =
                        snmpReq.getResponseVbList().getSnmpVarAt(0).getStringValue();
                } else {
                    error.errorReport( CuiConstant.GETFAILURE,
                                       CNAME, methodName, host,
                                       "JMAPI status " +
                                       String.valueOf(errStatus));
                }
            } else {
                // NON-RESPONSIVE
                error.errorReport( CuiConstant.SNMPTIMEOUT, 
                                   CNAME, methodName, host,
                                   "Timeout = " +
                                   String.valueOf(snmpPingTimeout));
            }
        } catch (Exception e) {
            error.exceptionReport( e, CNAME, methodName, host,
                                   "General exception");
            returnValue = "ERROR";
        }
        return( returnValue );
    }

    //--------------------------------------------------------------
    // ipResolveToBoth() receives a hostname or IP Address and
    //    returns both the hostname and the IP Address.
    //
    // Parameter:
    //   host - an IP Address in "." notation String -or- a hostname
    //    
    // Returned Values
    //    a String array with [0] = IP Address; [1] = host name
    //--------------------------------------------------------------
    static public String[] ipResolveToBoth( String host ) {
        String methodName = "ipResolveToBoth";
        String returnVals[] = new String[2];

        if( isIPDotFormat(host)) {
            returnVals[0] = new String(host);
            returnVals[1] = ipReverseResolve(host);
        } else {        
            returnVals[0] = toIPDotFormat(host);
            returnVals[1] = new String(host);
        }
        return (returnVals);
    } // End of ipResolveToBoth() method

    //-----------------------------------------------------------
    // ipReverseResolve() uses an IP Address or host name and
    //   returns the host name.
    //
    // Parameter:
    //   ip - an IP Address in "." notation String -or- a hostname
    //    
    // Returned Value
    //    the host name, "" if the name could not be resolved,
    //    or null if an exception occurred
    //-----------------------------------------------------------
    static public String ipReverseResolve( String ip ) {

        String methodName = "ipReverseResolve";
        String hostName = null;
        String ipAddr = null;
        String fluffedIp = ip.trim();

        try {
            InetAddress host = InetAddress.getByName(fluffedIp);
            hostName = host.getHostName();
            ipAddr = host.getHostAddress();
        } catch (Exception e) {
            error.exceptionReport( e, CNAME, methodName, fluffedIp, 
                                   "Exception in InetAddress class");
        }

        if (hostName != null) {
            hostName.trim();
            ipAddr.trim();
            if (hostName.equals(ipAddr)) {
                // if not found then we returned whatever we were given
                hostName = new String("");
            }
        }
        return( hostName );
    } // End of ipReverseResolve() method

    //-----------------------------------------------------------
    // ipToLong() is passed a hostname or IP Address and it
    //   returns one long containing the IP Address in canonical
    //   (i.e., from a Sniffer) form:
    //      (Most Significant) (Least Significant)
    //      1st   2nd 3rd 4th
    //      Byte  Byte Byte Byte
    //
    // Parameter:
    //   host - an IP Address in "." notation String
    //          OR a host name
    //    
    // Returned Values
    //    a long containing the IP Address
    //    RETURNS -25 if exception thrown by
    //      InetAddress.getByName().
    //-----------------------------------------------------------
    static public long ipToLong( String host ) {
        
        String methodName = "ipToLong";
        long retVal = CuiConstant.BADIPADDRESS;
        long b[] = new long[4];
        byte rawAddr[] = null;
        InetAddress addr = null;

        try {
            addr = InetAddress.getByName(host);
        } catch (Exception e) {
            error.exceptionReport( e, CNAME, methodName, host,
                                   "InetAddress.getByName() threw exception");
            return (retVal);
        }
        rawAddr = addr.getAddress();

      // b[] just for readability
        for (int i = 0; i < 4; i++) {
            b[i] = rawAddr[i] & 0xff;
        }
        retVal = b[3] + b[2]*256L + b[1]*256L*256L + b[0]*256L*256L*256L;
        return (retVal);
    }

    //-----------------------------------------------------------
    // isIPDotFormat() scans the String passed and checks to see
    //   if it contains an IP Address represented in the Dot
    //   format. If the String represents a legitimate IP Address,
    //   the method returns true. If not, the method returns false.
    //
    // Parameter:
    //   addr - a String containing the address to check for validity.
    //    
    // Returned Values
    //   true   - String contains valid IP Address in dot format
    //   false  - otherwise
    //-----------------------------------------------------------
    static public boolean isIPDotFormat( String addr ) {
        String methodName = "isIPDotFormat";
        String tempAddr = addr.trim();

        boolean retVal = true;

        StringTokenizer st = new StringTokenizer( tempAddr, "." );
        if ( st.countTokens() == 4 ) {
            try {
                for( int k = 0; st.hasMoreElements(); k++ ) {
                    int l = Integer.parseInt(st.nextToken());
                    if( l < 0 || l > 255 ) {
                        retVal = false;
                        k = 4;
                    }
                }
            } catch (Exception e) {
                retVal = false;
            }
        } else retVal = false;
        return( retVal );
    }

//-----------------------------------------------------------
// isPathlightImageAgentII() attempts to access a specific SNMP
//    variable in the SnMIB on the device that is passed.
//    If successful, it returns true. If unsuccessful, or the
//    returned variable is an exception, then the method
//    returns false.
//
// Parameters:
//   host     - a String containing the host name or IP Address
//   rCom     - the read community string
//   wCom     - the write community string
//   t        - a long specifying the timeout period in mSeconds.
//              If the parameter is < 0, then the default
//              timeout value for the class is used
//    
// Returned Values
//   true  if able to access variable via SNMP
//   false otherwise
//-----------------------------------------------------------
public boolean isPathlightImageAgentII( String host, String rCom, String wCom,
                                        long t ) throws Exception {

    String methodName = "isPathlightImageAgentII";
    boolean retVal = true;
    
    try {
        if( t < 0 ) t = snmpPingTimeout;
        if( classVerbose) 
            System.out.println("Entering isPathlight...( " + host +
                               " , " + t + " )");
        int status = 0;
        SnmpVar lastBootValue = new SnmpVar( ".1.3.6.1.4.1.2935.2.11.0" );
        SnmpVarbindList listOfOID = new SnmpVarbindList();
        listOfOID.addVariable( lastBootValue );
        InetAddress hostAddr = InetAddress.getByName(host);
        SnmpPeer hostPeer = new SnmpPeer(hostAddr);
        hostPeer.setSnmpParam(new SnmpParameters(rCom,wCom));
        SnmpRequest request = session.snmpGet(hostPeer, null,
                                              listOfOID );
        if( request.waitForCompletion(t) ) {
            status = request.getErrorStatus();
            SnmpVarbindList reply = request.getResponseVbList();
            if( classVerbose ) {
                System.out.println( "Response VARBIND List" );
                System.out.println( reply );
            }
            if( reply.getVariableCount() == 1 ) {
                SnmpVar vLastBoot = reply.getSnmpVarAt(0);
                if( vLastBoot.hasVbException() ) {
                    if( classVerbose )
                        System.out.println("Exception Raise at pos 0");
                    retVal = false;
                } else {
                    // Check SNMP Response for Errors
                    if ( status != 0 ) {
                        error.errorReport( CuiConstant.GETFAILURE,
                                           CNAME, methodName, host,
                                           "JMAPI status " +
                                           String.valueOf(status));
                        
                        retVal = false;
                    }
                }            
            } else retVal = false; 
        } else {
            retVal = false;
            if( classVerbose) System.out.println("Request timed out");
        } 
    } catch (Exception e) {
        error.exceptionReport( e, CNAME, methodName, host,
                               "General exception");
        retVal = false;
    } 
    return (retVal);
}

    //==================================================
    //  Mutator - setErrorHandler
    //==================================================
    public static void setErrorHandler( PathlightError error ) {
        NetSessionUtil.error = error;
    }
    //==================================================
    //  Mutator - setSession
    //==================================================
    public static void setSession( SnmpSession initSession ) {
        session = initSession;
    }
    //--------------------------------------------------------
    // setSnmpPingTimeout() changes the class-wide SNMP
    //   ping timeout.
    //--------------------------------------------------------
    public static void setSnmpPingTimeout( long t ) {
        snmpPingTimeout = t;
    }
    //==================================================
    //  method - snmpPing
    //==================================================
	 
    //-----------------------------------------------------------
    // snmpPing() attempts to access a specific SNMP
    //    variable in the SnMIB on the machine that is passed.
    //    If successful, it returns true. If unsuccessful,
    //    the method returns false.
    //
    //  Parameters:
    //    host     - a String containing the host name or IP Address
    //    read     - the read community string
    //    write    - the write community string
    //    t        - a long specifying the timeout period in mSec.
    //               If the parameter is < 0, then the default
    //               timeout value for the class is used
    //    
    //  Returned Values
    //    true  if able to ping device
    //    false otherwise
    //-----------------------------------------------------------
    public boolean snmpPing( String host, String read,
                             String write, long t ) throws Exception {

        String methodName = "snmpPing";
        long nonRespTimeout = snmpPingTimeout;
        
        if ( t >= 0 ) nonRespTimeout = t;
        InetAddress hostAddr;
        try {
            hostAddr = InetAddress.getByName( host );
        } catch (UnknownHostException e) {
            error.errorReport( CuiConstant.UNKNOWNHOST,
                               CNAME, methodName, host, 
                               "InetAddress.getByName() threw exception");
            return( false );
        }
        SnmpPeer hostPeer = new SnmpPeer( hostAddr );
        hostPeer.setSnmpParam( new SnmpParameters( read, write ) );

        // Full MIB OID: 1.3.6.1.4.1.2935.2.11
        SnmpVar timeVar = null;
        try {
            timeVar = new SnmpVar(".1.3.6.1.4.1.2935.2.11.0" );
        } catch (Exception e) {
            error.exceptionReport( e, CNAME, methodName, host, 
                                   "SnmpVar threw exception");
            return( false );
        }
        SnmpVarbindList listOfOID = new SnmpVarbindList();
        listOfOID.addVariable( timeVar );
        SnmpRequest request = null;
        try {
            request = session.snmpGet(hostPeer, null, listOfOID );
        } catch (Exception e) {
            error.exceptionReport( e, CNAME, methodName, host, 
                                   "snmpGet threw exception");
            return( false );
        }
        boolean successFlag;
        try {
            successFlag = request.waitForCompletion( nonRespTimeout );
        } catch ( SnmpException e ) {
            error.exceptionReport( e, CNAME, methodName, host, 
                                   "waitForCompletion threw exception");
            return( false );
        }
        if ( successFlag == false ||
             request.getRequestStatus() != SnmpRequest.stResultsAvailable ) return(false);
        return( true );
    }
	 
    //-----------------------------------------------------------
    // toIPDotFormat() scan the String passed and returns it
    //   in Dotted Decimal IP Address String format.
    //
    // Parameter:
    //   ip - a String containing the host name or address.
    //    
    // Returned Values
    //   String  - String containing valid IP Address, or null
    //             if the address could not be resolved
    //-----------------------------------------------------------
    static public String toIPDotFormat( String ip ) {
        String methodName = "toIPDotFormat";
        InetAddress host = null;
        String fluffedIp = ip.trim();
        try {
            host = InetAddress.getByName(fluffedIp);
        } catch (Exception e) {
            error.errorReport( CuiConstant.UNKNOWNHOST,
                               CNAME, methodName, fluffedIp,
                               "InetAddress.getByName() threw exception");
            return( null );
        }
        return( host.getHostAddress() );
    }

    //-----------------------------------------------------------
    // verbose() sets the class verbose switch to on or off
    //    
    // Parameter:
    //   verbose - boolean
    //-----------------------------------------------------------
    static public void verbose( boolean trueFalse ) {
        classVerbose = trueFalse;
        if ( classVerbose ) {
            System.out.println("NetSessionUtil : verbose ON");
        } else {
            System.out.println("NetSessionUtil : verbose OFF");
        }
    }
} // End of NetSessionUtil class
