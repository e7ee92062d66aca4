/**
 * This class keeps all global final(constant) variables 
 */
public class CuiConstant {

    public static final int OK                       =  0; //Success

    public static final int NOTGOODUSER              = -1; //User not found and invalid or missing password
    public static final int NOTGOODADMN              = -2; //Admn not found and invalid or missing password
    public static final int NOTINPHONEBOOK           = -3; //Gateway not found in Phone Book : IP address lookup error
    public static final int SETFAILURE               = -4; //SNMP Set failure
    public static final int GETFAILURE               = -5; //SNMP Get failure
    public static final int PHONEBOOKCORRUPTED       = -6; //Gateway Phone Book corrupted
    public static final int COINBOXCORRUPTED         = -7; //User CoinBox corrupted
    public static final int UNKNOWNCFG               = -8; //Unknown configuration
    public static final int AGENTUNKNOWN             = -9; //Agent not found in Agent Phone Book
    public static final int UNKNOWNHOST              =-10; //Unable to resolve host name
    public static final int FINISHED                 =-11; //Finished
    public static final int GENERALERROR             =-12; //General error
    public static final int VARBINDEXCEPTION         =-13; //SNMP VarBind Exception
    public static final int NULLERROR                =-14; //Null Object error
    public static final int SNMPTIMEOUT              =-15; //SNMP Timeout
    public static final int BADPDU                   =-16; //SNMP Bad PDU
    public static final int BADTRAPCOMMUNITY         =-17; //SNMP Bad Trap Community
    public static final int BADREADCOMMUNITY         =-18; //SNMP Bad Read Community
    public static final int BADWRITECOMMUNITY        =-19; //SNMP Bad Write Community
    public static final int THREADERROR              =-20; //Thread error
    public static final int SNMPEXCEPTION            =-21; //SNMP General Exception
    public static final int VARBINDLISTLENGTH        =-22; //SNMP VarBind list wrong length
    public static final int GENERALEXCEPTION         =-23; //General Exception
    public static final int DEVICENORESPONSE         =-24; //Device not responding (a more generic version of SNMPTIMEOUT)
    public static final int BADIPADDRESS             =-25; //Bad IP Address
    public static final int FILEERROR                =-26; //File error
    public static final int WRITE_PROTECTED          =-27; //File is Write-Protected
    public static final int FILE_EXISTS              =-28; //File already exists
    public static final int FILE_DOES_NOT_EXIST      =-29; //File does not exist
    public static final int VALUE_OUT_OF_RANGE       =-30; //Value out of range 
    public static final int MEMORY_ALLOC_ERROR       =-31; //Memory allocation error 
    public static final int OIDERROR                 =-32; //OID Error
    public static final int LOGONFAILURE             =-33; //Logon Error
    public static final int BADTOKEN                 =-34; //Bad User Token
    public static final int SNMPERROR                =-35; //SNMP Error
    public static final int REGISTRY_ERROR           =-36; //RMI Registry Error
    public static final int NO_SUCH_INSTANCE         =-37; //No such instance
    public static final int ARRAY_MISMATCH           =-38; //Data array mismatch (source > destination)
    public static final int DATA_NOT_AVAILABLE       =-39; //Data not available (could be old firmware)
    public static final int RMI_TO_GUI_FAILURE       =-40; //Server to Client RMI call failed
    public static final int FTP_ERROR                =-41; //FTP failure
    public static final int BAD_VALUE_INTEGER        =-42; //Bad integer value
    public static final int BAD_VALUE_LONG           =-43; //Bad long value
    public static final int BAD_VALUE_STRING         =-44; //Bad String value
    public static final int BAD_VALUE_FLOAT          =-45; //Bad float value
    public static final int NO_PERMISSION            =-46; //No permission
    public static final int PROPERTIES_ERROR         =-47; //Error in properties file
    public static final int TRAPS_DISABLED           =-48; //Traps disabled



	public static final String[] errorText = { 
									"OK", 
									"No such user", 
									"No such administrator", 
									"IP lookup error: Gateway not found in database", 
									"SNMP Set failure", 
									"SNMP Get failure", 
									"** SEVERE ERROR ** Gateway database corrupted ** SEVERE ERROR **", 
									"** SEVERE ERROR ** User database corrupted ** SEVERE ERROR **", 
									"Unknown setup", 
									"Unknown Gateway", 
									"Unknown host", 
									"Finished", 
									"General error", 
									"SNMP VarBind Exception", 
									"Null Object error", 
									"SNMP Timeout", 
									"SNMP Bad PDU", 
									"SNMP Bad Trap Community", 
									"SNMP Bad Read Community", 
									"SNMP Bad Write Community", 
									"Thread error", 
									"SNMP General Exception", 
									"SNMP VarBind list wrong length",
				                    "General Exception",
				                    "Device not responding",
				                    "Bad IP Address",
				                    "File error",
				                    "File is Write-Protected",
				                    "File already exists",
				                    "File does not exist",
				                    "Value out of range",
				                    "Memory allocation error",
				                    "OID Error",
				                    "Logon Error",
				                    "Bad User Token",
				                    "SNMP Error",
				                    "RMI Registry Error",
				                    "No such instance",
				                    "Data array mismatch (Source > destination)",
				                    "Data not available (could be old firmware)",
				                    "Server to Client RMI call failed",
		                 		    "FTP Failure",
									"Bad integer value",
			 	                    "Bad long value",
						            "Bad String value",
								   	"Bad float value",
									"No permission",
									"Error in Properties File",
									"SNMP Traps are disabled"
									};

    public static final int GUINORESPONSE        = -1001; //Client not responding
    public static final int NAMINGLOOKUPERROR    = -1002; //RMI Naming Lookup failed
    public static final int UNKNOWNTRAPSENDER    = -1003; //Trap from Gateway not found in Phone Book
    public static final int UDPPORTINUSE         = -1004; //UDPport already in use
    public static final int INTERNALERROR        = -1005; //Server (internal error)
    public static final int AGENT_DICTIONARY_ERROR        = -1006; //Gateway database error
    public static final int USER_DICTIONARY_ERROR         = -1007; //User database error
    public static final int LOG_DICTIONARY_ERROR           = -1008; //logpointer dictionary error

public static final String[] internalErrorText = {
									"OK",
									"Client not responding",
									"RMI Naming lookup error",
									"Trap from Gateway not found in database",
									"UDP Port already in use",
					                "Server internal error",
					                "Gateway database error",
					                "User database error",
					                "Log Pointer database error"
                                };


    public static final int EVENT_OK = 0;
    public static final int EVENT_GUI_DEAD = 1;
    public static final int EVENT_GUI_REVIVE = 2;
    public static final int EVENT_AUTO_LOGOFF = 3;

    public static final String[] eventText = {
									"OK",
									"Event Code 202  : Client (GUI) failed heartbeat",
									"Event Code 202a : Client (GUI) heartbeat restored",
									"Event Code 202b : Auto - logoff : number of failed heartbeats exceeds threshold"
								};


    //-------------------
    // 4xxx : SANMgr operation results
    //-------------------
    public static final int SANMGR_NOTIFY_FW_UPLOAD_DONE = 4004;
    public static final int SANMGR_NOTIFY_RESTART_DONE = 4444;

    public static final String RID_TAG_PREFIX = "RIDTAG";

    public static final int ID_NAMING_LOOKUP = 0;
    public static final int ID_TIMED_SHUTDOWN = 1;

    public static final int DIRECTIVE_ERROR = -1;
    public static final int DIRECTIVE_UNKNOWN = -2;
    public static final int DIRECTIVE_EXIT = 1;
    public static final int DIRECTIVE_DUMPGW = 2;

    //
    // Manager State
    //
    public static final int STATE_UP = 0;
    public static final int STATE_BOOT = 1;
    public static final int STATE_BUSY = 2; 
    public static final int STATE_FAIL = 3; 

    //
    // Product types
    //
    public static final int PRODUCT_UNKNOWN = -1;
    public static final int PRODUCT_GATEWAY = 1;
    public static final int PRODUCT_ROUTER = 2;
    public static final int PRODUCT_BRIDGE = 3;
    public static final int PRODUCT_ADIC_FCR2 = 4;
    public static final int PRODUCT_DELL_FCR2 = 5;
    public static final int PRODUCT_SIEMENS_FCR2 = 6;
    public static final int PRODUCT_HONEOYE = 7;
    public static final int PRODUCT_ADIC_HONEOYE = 8;
    public static final int PRODUCT_DELL_HONEOYE = 9;
    public static final int PRODUCT_SIEMENS_HONEOYE = 10;
    public static final int PRODUCT_IBM_GATEWAY_MODULE = 11;
    public static final int PRODUCT_IBM_HONEOYE = 12;
    public static final int PRODUCT_ADIC_PLT5000 = 13;
    public static final int PRODUCT_DELL_PLT5000 = 14;
    public static final int PRODUCT_IBM_PLT5000 = 15;

    //
    // Operation
    //
    public static final int PN_WRITE_FILE = -1;
    public static final int PN_REMOVE_ROW = -2;
    public static final int PN_WIPE_FILE = -3;
    public static final int PN_WIPE_TABLE = -4;

    //----------------
    // Sorting order
    //---------------
    public static final int SORT_ASCENDING = 0;
    public static final int SORT_DESCENDING = 1;
    public static final int SORT_NONE = 2;
    public static final int SORT_REVERSE = 3;

    //----------------
    //  "Security "
    //----------------
    //  Logon Validation
    //
    public static final int LOGON_SUCCESS = 0;
    public static final int LOGON_BADPASSWORD = 1;
    public static final int LOGON_GOODUSER = 2;
    public static final int LOGON_GOODADMN = 3;
    public static final int LOGON_UNKNOWN = 4;
    public static final int LOGON_USERKNOWN = 5;
    public static final int LOGON_NONAME = 6;
    public static final int LOGON_NOPASSWORD = 7;
    public static final int LOGON_BADADMN = 8;
    public static final int LOGON_LOOKUPERROR = 9;
    public static final int LOGON_FILEERROR = 10;
    public static final int RMI_LOOKUP_ERROR = 11; 
    //
    // Client access level
    //
    public static final int LOGON_NONE = 0;
    public static final int LOGON_USER = 1;
    public static final int LOGON_ADMN = 2;
    public static final int LOGON_CUI = 3;
    public static final int LOGON_SPECIAL = 4;
    public static final int LOGON_GHOST_ADMN = 5;
    //
    // Feature support 
    //
    public static final int FEATURE_UNSUPPORTED = 0;
    public static final int FEATURE_DISABLED    = 1;
    public static final int FEATURE_ENABLED     = 2;
    
    //
    // Resource Permissions
    //
    public static final int RESOURCE_PERMISSION_NO_ACCESS = 0;
    public static final int RESOURCE_PERMISSION_READ_ONLY = 1;
    public static final int RESOURCE_PERMISSION_FULL_ACCESS = 2;
}
