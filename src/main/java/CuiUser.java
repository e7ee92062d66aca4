import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////
//
// Abstract:
//
// Information about a user currently logged on to the console, such as user
// name, login date, access privileges, etc. To prevent security loopholes
// password information should NOT be stored here.
//
////////////////////////////////////////////////////////////////////////////////
//______________________________________________________________________________

public class CuiUser
    implements Serializable
{

    private static  final   String  CNAME           = "CuiUser";
    public  static  final   String  VERSIONSTRING   = "$Id: CuiUser.java 1.2 2000/10/11 22:01:57Z jdoe Exp $";

    //---------------------------------------
    //  the following strings are used to
    //  make references to the user easier to deal with
    //---------------------------------------
    private static final String uKey =
                "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String sKey =
                "1P3QJpF8jwYy5N9T4MrfAE7gDGak0heqVcCuIdnbHixLUX2RWOomZB6zSlstvK";

    private static String directoryName = "./preferences/";
    private static String optFilename   = "";
    private static File   directory;

    private String name;                    // user's name
    private String gui;                     // user's GUI Type
    private int    guiVersion;              // user's GUI Version
    private int    privs;                   // user's privs
    private Date   logonTime;               // time user logged on
    private Vector list;                    // oids to display
    private int    messageLevel;            // full logging?
    private int    messageDest;             // type of destination for messages
    private String filename;                // where to send messages

    private int    heartFail;               // number of times multicat failed
                                            // since them the last GOOD one

    private LifoDictionary  mruList;        // list of most recently used connects

    private static boolean customEnabled    = true;

    private OneTimePad pad;                 // one time pad for preference file name encoding

    private SanmgrNotifyIf rmiRef = null;   // used for event notification
    private int token = -1;                 // event handle

    private static final String DELIMITERS  = "|";


    public static final int		LEVEL_OFF	= 0;
    public static final int		LEVEL_STRICT 	= 1;
    public static final int		LEVEL_ALL	= 4;

    public static final int		DEST_RMI	= 1;
    public static final int     DEST_CONSOLE    = 2;
    public static final int		DEST_FILE	= 3;
    public static final int		DEST_NONE	= 4;

    // connection status of MRU entries:
    public static final int     MRU_CONNECTED	    	= 0;
    public static final int     MRU_NOT_CONNECTED	    = 1;    // ip active but not connected
    public static final int     MRU_UNINITIALIZED       = 77;

    // used to indicate preference for displaying MRU entries
    public static final int     PREFERS_IP              = 1;
    public static final int     PREFERS_HOSTNAME        = 2;
    public static final int     PREFERS_BOTH            = 3;



    private boolean mruListChanged = false;


    protected static PathlightError error;                  // error handler


    //---------------------------------------
    //	static Variable definitions
    //---------------------------------------

    private static boolean classVerbose = false;	    // class level verbose management

//------------------------------------------------------------------------------
//
//          PUBLIC:  Methods
//
//------------------------------------------------------------------------------

	public
     CuiUser()
	{
        name            = new String( "Joe User" );
        gui             = new String( "VOID" );
        guiVersion      = -1;
        privs           = -1234;
        logonTime       = new Date();
        list            = new Vector( 0 );
        messageLevel    = LEVEL_STRICT;
        messageDest     = DEST_RMI;
        filename        = new String( "" );
        mruList         = new LifoDictionary();
        pad			    = new OneTimePad( uKey, sKey );

		rmiRef = null;	// used for event notification
		token = -1;		// for help in unregistering

	}

	public
     CuiUser( CuiUser cuiuser )
	{
        name            = new String( cuiuser.name );
        gui             = new String( cuiuser.gui );
        guiVersion      = cuiuser.guiVersion;
        privs           = cuiuser.privs;
        logonTime       = new Date();
        logonTime.setTime( cuiuser.logonTime.getTime() );

        // copy lists

        Vector  oldlist = cuiuser.getList();

        list            = new Vector( oldlist.size() );
        for ( int i = 0; i < oldlist.size(); i++ )
        {
            list.addElement( oldlist.elementAt( i ) );
        }

        messageLevel    = cuiuser.messageLevel;
        messageDest     = cuiuser.getMessageDest();
        filename        = new String( cuiuser.getFilename() );
        mruList         = new LifoDictionary();
        rmiRef          = cuiuser.rmiRef;;
        token           = cuiuser.token;
        pad			    = new OneTimePad( uKey, sKey );
	}


    //
    //  User Login
    //
	public
     CuiUser(
        String              userName,               // user name
        String              guiName,                // GUI name
        int                 privs,                  // user privs
        int                 messageLevel,
        int                 messageDest,
        SanmgrNotifyIf	    ref,					// RMI reference to interface
        int                 token
   		)
	{
        this.name               = new String( userName );
        this.gui                = new String( guiName );
        this.privs              = privs;
        this.logonTime          = new Date();
        this.list               = new Vector( 0 );
        this.messageLevel       = messageLevel;
        this.messageDest        = messageDest;
        this.filename           = new String( "" );
        this.mruList            = new LifoDictionary();
		this.rmiRef				= ref;			// used for event notification
		this.token				= token;
        this.pad			    = new OneTimePad( uKey, sKey );
	}




   /*----------------------------------------------------------***
    *                   addToMruList
    *
    *  Signature
    *      public int addToMruList(
    *          String  address,
    *          String  name,
    *          int     flag,
    *          int     type,
    *          int     displayPreference
    *      )
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   address           --   Internet Protocol address
    *     Arguments:   name              --   DNS name, possibly "" for none
    *     Arguments:   flag              --   indicates connection status
    *     Arguments:   type              --   product type, Gateway, Router, etc.
    *     Arguments:   displayPreference --   how the entry is displayed
    *
    *  Description
    *     This method adds an entry to the MRU list.
    *
    *  Return Values
    *     The return value is 0.
    *
    *
    ***-----------------------------------------------------------*/

	public
     int addToMruList(
        String  address,
        String  name,
        int     flag,
        int     type,
        int     displayPreference
    )
	{

        // New entry is always inserted at top of LIFO list
        //
        MRUEntry entry = new MRUEntry( address, name, flag, type, false, displayPreference );

        mruList.put( address, entry );
        return 0;
    }



   /*----------------------------------------------------------***
    *                    connect
    *
    *  Signature
    *      public int connect( String address, String name,
    *                          int gwStatus, int displayPreference )
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   address           --   host, IP or FQDN
    *     Arguments:   name              --   DNS name, possibly "" for none
    *     Arguments:   gwStatus          --   product type
    *     Arguments:   displayPreference --   how the entry is displayed
    *
    *  Description
    *     This method records the address as connected in the MRU
    *     list and saves the list.
    *
    *  Return Values
    *     The return value is 0.
    *
    *
    ***-----------------------------------------------------------*/

	public
     int connect(
        String  address,
        String  name,
        int     gwStatus,
        int     displayPreference
    )
	{
        addToMruList( address, name, MRU_CONNECTED, gwStatus, displayPreference );
        saveMruList();
        return 0;
    }



	public
     void dead()
	{
        heartFail++;
		return;
	}



   /*----------------------------------------------------------***
    *                    disconnect
    *
    *  Signature
    *      public int disconnect( String address )
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   address     --   host, IP or FQDN
    *
    *  Description
    *     This method marks the address as not connected in the MRU
    *     list and saves the list.
    *
    *  Return Values
    *     The return value is 0.
    *
    *  Notes
    *     The purpose of removing and re-adding the disconnected entry
    *     is to force the host to appear at the top of the MRU list for
    *     disconnected hosts.  Otherwise, the MRU would read in the file-
    *     listed order for disconnected hosts.
    *
    ***-----------------------------------------------------------*/

	public
     int disconnect( String address )
	{
        MRUEntry entry = (MRUEntry) mruList.get( address );
        if ( entry == null )
            return 0;
        entry.setFlag( MRU_NOT_CONNECTED );
        mruList.remove( address );
        mruList.put( address, entry );

        saveMruList();

        return 0;
    }



   /*----------------------------------------------------------***
    *                     dump
    *  Signature
    *      public void dump( )
    *
    *  Properties
    *     Access:      Public
    *
    *  Description
    *     This method prints the user's attributes to the console.
    *
    *  Return Values
    *      void
    ***-----------------------------------------------------------*/

	public
     void dump()
	{
        System.out.println( "name            = " + name );
        System.out.println( "gui             = " + gui );
        System.out.println( "privs           = " + privs );
        System.out.println( "logonTime       = " + logonTime );
        System.out.println( "messageLevel    = " + messageLevel );
        System.out.println( "messageDest     = " + messageDest );
        System.out.println( "filename        = " + filename );

		return;
	}




   /*----------------------------------------------------------***
    *                    dumpMruList
    *
    *  Signature
    *      public void dumpMruList( )
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   none
    *
    *  Description
    *     This method prints every MRU list entry to the console.
    *
    *  Return Values
    *     void
    *
    *
    ***-----------------------------------------------------------*/

 	public
      void dumpMruList()
	{

        int size = mruList.size();
        if ( size == 0 )
        {
            System.out.println( "MRU List empty" );
            return;
        }

        //  Pre-sorted version:
        //  This is based on the order in the LIFO dictionary
        //
        int n = 0;
        for ( Enumeration e = mruList.elements(); e.hasMoreElements(); )
        {
            n++;
            System.out.println( "*** Entry " + n + " of " + size + " ***" );
            ( (MRUEntry) e.nextElement() ).dump();
            System.out.println();
        }

        return;
	}


   /*----------------------------------------------------------***
    *                    getDropDownList
    *
    *  Signature
    *      public Vector getDropDownList( int maxCount, int sortOrder )
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   maxCount
    *     Arguments:   sortOrder
    *
    *  Description
    *     This method returns the display strings of at most maxCount
    *     MRU entries that are not marked as connected, ordered by
    *     sortOrder.
    *
    *  Return Values
    *     A vector of display strings, empty if the MRU list is empty.
    *
    *
    ***-----------------------------------------------------------*/

 	public
      Vector getDropDownList( int maxCount, int sortOrder )
	{
       int i;
       MRUEntry entry;

        if ( mruList.size() <= 0 )
            return new Vector( 0 );      // return empty vector

        int activeCount = 0;
        Enumeration enumeration = null;
        enumeration = mruList.elements();
        Vector pickList = new Vector();
        String ip = null;
        while ( enumeration.hasMoreElements() )
        {
            entry = (MRUEntry) enumeration.nextElement();

            // only entries that are not currently connected are offered
            //
            if ( entry.getFlag() != MRU_CONNECTED )
            {
                pickList.addElement( entry );
                activeCount++;
            }
        }
        pickList.trimToSize();
        pickList = sortMruList( pickList, sortOrder );

        int displayCount = maxCount;
        if ( displayCount > pickList.size() )
            displayCount = pickList.size();
        Vector returnList = new Vector( displayCount );
        for ( i = 0; i < displayCount; i++ )
        {
            entry = (MRUEntry) pickList.elementAt( i );
            ip    = entry.getAddress();
            returnList.addElement( ip );
        }

        return returnList;
	}


	public
     int getFailures()
	{
		return heartFail;
	}


	public
     String getFilename()
	{
		return filename;
	}


	public
     String getGui()
	{
		return gui;
	}


	public
     int getGuiVersion()
	{
		return guiVersion;
	}



	public
     Vector getList()
	{
		return list;
	}


	public
     Date getLogonTime()
	{
		return logonTime;
	}


	public
     int getMessageDest()
	{
		return messageDest;
	}


	public
     int getMessageLevel()
	{
		return messageLevel;
	}


	public
     String getName()
	{
		return name;
	}


	public
     int getPrivs()
	{
		return privs;
	}


	public
     SanmgrNotifyIf getRmiRef()
	{
		return rmiRef;
	}


	int getToken()
	{
		return token;
	}



   /*----------------------------------------------------------***
    *                      loadMruList
    *  Signature
    *      public int loadMruList( )
    *
    *  Properties
    *     Access:      Public
    *
    *  Description
    *  		Reads the MRU Most Recently Used list from the
    *          user's preference file, whose name is derived from
    *          the encoded user name.
    *
    *  Return Values
    *      returns a status:
    *                - 0 on success or if there is no preference file
    *                - -26 on error
    *
    ****-----------------------------------------------------------*/

	public
     int loadMruList()
	{
		String methodName   = "loadMruList";
		String w			= "";

		// cancel mrulist and build one here as we go ...
        //
        mruList = new LifoDictionary();

        Stack   mruStack = new Stack();

		String  tag;
		String  type;


		//--------------------------------------------
		//  Build the preference file name from the user name
		//--------------------------------------------
        optFilename        = new String( "f" + pad.encode( name ) + ".txt" );
        String fillStr     = directoryName + optFilename;
        File   file        = new File( fillStr );
		boolean exists     = file.exists();
		int     version    = 0;
		int     entries    = 0;

        final int RECSIZE = 8;      // first 8 bytes in file are version string

        //  if the file does not exist yet, there is nothing to load
        //
		if ( exists == false )
		{
			version = 0;
			return   0;
		}

        //  Extract the version number
        //
        try
        {
            byte[] readStr = new byte[ RECSIZE ];

            FileInputStream is = new FileInputStream( fillStr );
            is.read( readStr, 0, RECSIZE );
            is.close();
            String buff = new String( readStr );

			if ( classVerbose )
			{
				System.out.println( "loadMruList preference file version " + buff );
			}

            int idx = buff.indexOf( "ver" );        // locate the version marker
            String num = buff.substring(3, 8 );
            if ( num.compareTo( "01.00" ) == 0 )
                version = 1;
            if ( num.compareTo( "02.00" ) == 0 )
                version = 2;
        }
		catch ( Exception ex )
		{
 			w = "Exception reading version number from userlist file";
			error.exceptionReport( ex, CNAME, methodName, " ", w );
			return CuiConstant.FILEERROR;
		}


        //----------------------------------------------------
        //
        //  The first eight characters of the file hold the version
        //  string, followed by "|" delimited records:
        //
        //  ver01.00   address | name | product type
        //  ver02.00   address | name | display preference | product type
        //
        //----------------------------------------------------

        try
        {

            //
            //  Version 01.00 is read and then written back
            //  in the current format.
            //
            if ( version == 1 )
            {
                //  Read the file into data which is a large empty char array
                //      then convert the char array into a string
                //
                char data [] = new char [ RECSIZE * 1024 ];      // say 8192
                BufferedReader br = new BufferedReader
                        (
                            new InputStreamReader( new FileInputStream( fillStr ) )
                        );

                // "data" is large; "buff" consumes very little
                //
                StringBuffer sb = new StringBuffer();
                int bytes;
                while ( ( bytes = br.read( data, 0, data.length ) ) > 0 )
                    sb.append( data, 0, bytes );
                br.close();
                String buff = sb.toString();
                buff = buff.substring( RECSIZE );        // remove version number.
                StringTokenizer tokens = new StringTokenizer( buff, DELIMITERS );
                String iptag = new String();
                while ( tokens.hasMoreElements() )
                {
                    //  Read three tokens to fetch the entry fields.
                    //
                    MRUEntry newEntry = new MRUEntry();
                    iptag  = tokens.nextToken();
                    tag    = tokens.nextToken();
                    newEntry.setIpDotFormat( iptag );
                    newEntry.setName( tag );
                    tag    = tokens.nextToken();

                    int typeCode = 1;            // the default
                    type = tag;
                    if (type.equals( "R"))
                        typeCode = 2;
                    if (type.equals( "B"))
                        typeCode = 3;

                    newEntry.setType( typeCode );
                    newEntry.setFlag( MRU_NOT_CONNECTED );
                    newEntry.setDisplayPreference( PREFERS_IP );
                    mruStack.push( newEntry );
                }

                //-------
                // Now write out file as version 02.00
                //-------

                while ( mruStack.empty() == false )
                {
                    try
                    {
                        MRUEntry mruEntry = (MRUEntry) mruStack.pop();
                        iptag = mruEntry.getIpDotFormat();
                    // NEW Entry is always inserted at top of LIFO list
                        mruList.put( iptag, mruEntry );
                    }
                    catch ( Exception ex2 )
                    {
                        error.exceptionReport( ex2, CNAME, methodName, w, "Exception upon stack pop()" );
                    }
                }

                // write out version 2.00 file
                //
                saveMruList();

            }


            //  Version 02.00 is current and preferred
            //
            if ( version == 2 )
            {
                //  Read the file to data which is a large char array
                //      then convert the chat array into a string
                //
                char data [] = new char [ RECSIZE * 1024 ];      // say 8192
                BufferedReader br = new BufferedReader
                        (
                            new InputStreamReader( new FileInputStream( fillStr ) )
                        );

                // "data" is large; "buff" consumes very little
                //
                StringBuffer sb = new StringBuffer();
                int bytes;
                while ( ( bytes = br.read( data, 0, data.length ) ) > 0 )
                    sb.append( data, 0, bytes );
                br.close();
                String buff = sb.toString();
                buff = buff.substring( RECSIZE );        // remove version number.
                StringTokenizer tokens = new StringTokenizer( buff, DELIMITERS );
                String iptag = new String();
                while ( tokens.hasMoreElements() )
                {
                    //  Read four tokens to fetch the entry fields.
                    //
                    MRUEntry newEntry = new MRUEntry();
                    iptag  = tokens.nextToken();
                    tag    = tokens.nextToken();
                    newEntry.setIpDotFormat( iptag );
                    newEntry.setName( tag );
                    tag    = tokens.nextToken();
                    newEntry.setDisplayPreference( Integer.parseInt( tag ) );
                    tag    = tokens.nextToken();

                    int typeCode = 1;            // the default
                    type = tag;
                    if (type.equals( "R"))
                        typeCode = 2;
                    if (type.equals( "B"))
                        typeCode = 3;

                    newEntry.setType( typeCode );
                    newEntry.setFlag( MRU_NOT_CONNECTED );
                    mruStack.push( newEntry );
                }

                while ( mruStack.empty() == false )
                {
                    try
                    {
                        MRUEntry mruEntry = (MRUEntry) mruStack.pop();
                        iptag = mruEntry.getIpDotFormat();
                        // NEW Entry is always inserted at top of LIFO list
                        mruList.put( iptag, mruEntry );
                    }
                    catch ( Exception ex2 )
                    {
                        error.exceptionReport( ex2, CNAME, methodName, w, "Exception upon stack pop()" );
                    }
                }
                return 0;
            }
        }
        catch ( Exception ex )
        {
            w = "Exception reading MRU data from file";
            error.exceptionReport( ex, CNAME, methodName, " ", w );
            return CuiConstant.FILEERROR;
        }

        return 0;
	}


   /*----------------------------------------------------------***
    *                     logoff
    *  Signature
    *      public int logoff( )
    *
    *  Properties
    *     Access:      Public
    *
    *  Description
    *      On logoff, the MRU persistent list is updated.
    *
    *  Return Values
    *      returns 0
    *
    ***-----------------------------------------------------------*/

	public
     int logoff()
	{
        saveMruList();
		return 0;
	}


   /*----------------------------------------------------------***
    *                     logon
    *  Signature
    *      public int logon( )
    *
    *  Properties
    *     Access:      Public
    *
    *  Description
    *          During logon, the MRU persistent list is loaded.
    *
    *  Return Values
    *      returns 0
    *
    ***-----------------------------------------------------------*/

	public
     int logon()
	{
        loadMruList();
		return 0;
	}



	public
     void revive()
	{
		heartFail = 0;	// we have a live one again
		return;
	}



   /*----------------------------------------------------------***
    *                   saveMruList
    *  Signature
    *      public int saveMruList( )
    *
    *  Properties
    *     Access:      Public
    *
    *  Description
    *  		Writes the MRU list to the user's preference file.
    *          Uses the file designated by the user name only.
    *          Nothing is written if the MRU list is empty.
    *
    *  Return values
    *          returns a status:
    *                     - 0 on success
    *                     - -26 on error
    *
    ***-----------------------------------------------------------*/

	public
     int saveMruList()
	{
        String      methodName = "saveMruList";
        String      list      = new String();
        String      tag       = new String();


        optFilename        = new String( "f" + pad.encode( name ) + ".txt" );
        String fillStr     = directoryName + optFilename;

         // Build the delimited list and write it to the preference file
         //
        try
        {
            MRUEntry	entry;
            if ( mruList.size() == 0 )
            {
 				return 0;
            }

            for ( Enumeration c = mruList.elements(); c.hasMoreElements(); )
            {
                entry = (MRUEntry) c.nextElement();
                list += entry.getIpDotFormat();
                list  = list + DELIMITERS;
                tag   = new String( "?" );
                if ( entry.getName().length() != 0 )
                {
                    tag = entry.getName();
                }
                list += tag;
                list  = list + DELIMITERS;

                int displayPreference = entry.getDisplayPreference();
                list += String.valueOf( displayPreference );
                list  = list + DELIMITERS;

                list += entry.getTypePrefix();
                list  = list + DELIMITERS;
             }


             String buff = new String( "ver02.00" + list );

             // written in the platform default encoding

             BufferedWriter bw = new BufferedWriter
                    (
                        new OutputStreamWriter( new FileOutputStream( fillStr ) )
                    );

             bw.write( buff, 0, buff.length() );
             bw.close();
        }
        catch ( Exception ex )
        {
			String  w = "Exception writing userList file";

			error.exceptionReport( ex, CNAME, methodName, " ", w );
			return CuiConstant.FILEERROR;
        }

        mruListChanged = false;
        return 0;
	}


   /*----------------------------------------------------------***
    *                    setErrorHandler
    *
    *  Signature
    *      public static void setErrorHandler( PathlightError pathlightError )
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   pathlightError    --   error handler
    *
    *  Description
    *     The method installs the provided argument as the
    *     error handler used to report exceptions.
    *
    *  Return Values
    *     void
    *
    ***-----------------------------------------------------------*/
    public static
     void setErrorHandler( PathlightError pathlightError )
	{
        error = pathlightError;
        return;
    }



	public
     void setFilename( String name )
	{
		this.filename = name;
		return;
	}


	public
     void setGui( String name )
	{
		this.gui = name;
		return;
	}


	public
     void setGuiVersion( int version )
	{
		this.guiVersion = version;
		return;
	}


	public
     void setList( Vector ilist )
	{
		this.list = ilist;
		return;
	}


	public
     void setLogonTime( Date time )
	{
		this.logonTime = time;
		return;
	}


	public
     void setMessageDest( int dest )
	{
		this.messageDest = dest;
		return;
	}


	public
     void setMessageLevel( int level )
	{
		this.messageLevel = level;
		return;
	}


	public
     void setName( String name )
	{
		this.name = name;
		return;
	}

	public
     void setPrivs( int privs )
	{
		this.privs = privs;
		return;
	}

	public
     void setRmiRef( SanmgrNotifyIf ref )
	{
		this.rmiRef = ref;
		return;
	}



   /*----------------------------------------------------------***
    *                    sortMruList
    *
    *  Signature
    *      private Vector sortMruList( Vector vector, int sortOrder )
    *
    *  Properties
    *     Access:      Private
    *     Arguments:   vector      --   MRU entries to sort
    *     Arguments:   sortOrder   --   Ascending, Descending, DateOfEntry
    *
    *  Description
    *     This method sorts the vector
    *
    *  Return Values
    *     the sorted vector
    *
    *  Notes
    *     Uses a straight bubble sort.
    *
    ***-----------------------------------------------------------*/

 	private
      Vector sortMruList( Vector vector, int sortOrder )
	{


        // if true, don't sort at all
        //
        if ( sortOrder == CuiConstant.SORT_NONE) // = sort time order
        {
            return vector;
        }

        // if true, reverse the list
        //
        if ( sortOrder == CuiConstant.SORT_REVERSE) // = sort time order, then reverse it
        {
            if ( vector.size() <= 1 )
                return vector;

            Vector rev = new Vector( vector.size() );
            for (int i = vector.size() - 1; i >= 0; i--)
            {
                rev.add( vector.elementAt( i ) );
            }

            return rev;
        }

        // If we get this far, we will sort the list ascending or descending
        //
        MRUEntry[] array = new MRUEntry[ vector.size() ];
        for ( int i = 0; i < array.length; i++ )		array[ i ] = (MRUEntry) vector.elementAt( i );

        // sort the array

        int n = array.length;
        while( --n > 0 )
        {
            for ( int i = 0; i < n; i++ )
            {
                if ( sortOrder == CuiConstant.SORT_ASCENDING )		// Ascending = 0
                {

                    if ( array[ i ].getIpNum() > array[ i + 1 ].getIpNum() )
                    {
                        MRUEntry tmp = array[ i ];
                        array[ i ] = array[ i + 1 ];
                        array[ i + 1 ] = tmp;
                    }
                }
                else                        // Descending
                {
                    if ( array[ i ].getIpNum() < array[ i + 1 ].getIpNum() )
                    {
                        MRUEntry tmp = array[ i ];
                        array[ i ] = array[ i + 1 ];
                        array[ i + 1 ] = tmp;
                    }
                }
            }
        }

        // transfer array back to vector
        //
        Vector rev = new Vector( array.length );
        for ( int i = 0; i < array.length; i++ )
            rev.addElement( array[ i ] );

        return rev;

	}



   /*----------------------------------------------------------***
    *                    userFileSystemInit
    *
    *  Signature
    *      public static void userFileSystemInit()
    *
    *  Properties
    *     Access:      Public
    *     Arguments:   none
    *
    *  Description
    *     This method determines if the user preferences directory exist,
    *     and if it does not, causes it to be created.
    *
    *  Return Values
    *     void
    *
    ***-----------------------------------------------------------*/


	public static
     void userFileSystemInit()
	{

        directory = new File( directoryName );
        if ( directory.isDirectory() == false )
		{
			System.out.println( "User preferences directory " + directoryName + " does not exist: creating it" );
            boolean success = directory.mkdir();
            if ( ! success )
            {
                System.out.println( "*****************************" );
                System.out.println( "*                           *" );
                System.out.println( "*     Could not create      *" );
                System.out.println( "*     User Preferences      *" );
                System.out.println( "*        Directory          *" );
                System.out.println( "*                           *" );
                System.out.println( "*     User customization    *" );
                System.out.println( "*         Disabled          *" );
                System.out.println( "*                           *" );
                System.out.println( "*****************************" );
            }
            customEnabled = success;
		}

		return;
	}


//------------------------------------------------------------------------------
//
//          Static:  Methods
//
//------------------------------------------------------------------------------

    public static
     void verbose( boolean flag )
	{
		if ( flag == true )
		{
			System.out.println( "CuiUser : verbose ON" );
		}
		else if ( classVerbose == true )
		{
			System.out.println( "CuiUser : verbose OFF" );
		}

		classVerbose = flag;
		return;
	}


//------------------------------------------------------------------------------
//
//          Inner Class for MRU List entries
//
//------------------------------------------------------------------------------

    class MRUEntry
        implements Serializable
    {
        private String  ipDotFormat;
        private String  name;
        private int     flag;
        private int     type;
        private long    ipNum;
        private int     displayPreference; 		 // one of the PREFERS_ constants


        //---------------------
        //  constructor
        //--------------------
        public
         MRUEntry()
        {
            this.ipDotFormat        = new String( "" );
            this.name               = new String( "?" );
            this.flag               = CuiUser.MRU_UNINITIALIZED;
            this.type               = CuiUser.MRU_UNINITIALIZED;
            this.displayPreference  = CuiUser.PREFERS_IP;
        }


        public
         MRUEntry
        (
            String  address,
            String  name ,
            int     flag,
            int     type,
            boolean resolve,            // if T, attempts a DNS reverse search
            int     displayPreference
        )
        {
            this.ipNum          = NetSessionUtil.ipToLong( address );       // convert single entry
            this.ipDotFormat    = new String( address );
            if ( name == null )
                name = new String( "" );
            
            if ( resolve )
            {
                if ( name.length() == 0)
                {
                    String foundName = NetSessionUtil.ipReverseResolve( this.ipDotFormat );
                    if ( foundName != null )
                        this.name = new String( foundName );
                    else
                        this.name = new String( "?" );
                }
                else
                {
                    this.name = new String( name );
                }
            }
            else
            {
                if ( name.length() == 0)
                {
                    this.name               = new String( "?" );
                }
                else
                {
                    this.name = new String( name );
                }
            }
            this.flag                   = flag;
            this.type                   = type;
            this.displayPreference      = displayPreference;
        }


        public
         void dump()
        {
            System.out.println( "IP Dot Format       >" + ipDotFormat + "<" );
            System.out.println( "Name                >" + name + "<" );

            String  flagStr = "";
            switch ( flag )
            {
                case    0:     flagStr = "Connected";                       break;
                case    1:     flagStr = "Not Connected";                   break;
                default:       flagStr = "Unknown";
            }
            System.out.println( "Status              >" + flagStr + "<" );

            String  typeStr = "";
            switch ( type )
            {
                case    1:      typeStr = "SAN Gateway";        break;
                case    2:      typeStr = "SAN Router";         break;
                case    3:      typeStr = "SAN Bridge";         break;
                default:        typeStr = "? Unknown ?";
            }
            System.out.println( "Product Type        >" + typeStr + "<" );

            String dpStr = "";
            switch ( displayPreference )
            {
                case CuiUser.PREFERS_IP:
                    dpStr = "Dotted Decimal IP";
                    break;

                case CuiUser.PREFERS_HOSTNAME:
                    dpStr = "Host Name";
                    break;

                case CuiUser.PREFERS_BOTH:
                    dpStr = "Dotted Decimal and Host Name";
                    break;

                default:
                    dpStr = "Default (Dotted Decimal IP)";
            }
            System.out.println( "Display Preference  >" + dpStr + "<" );
        }


        public
         String getAddress()
        {
            String  name = new String( "" );
            String  ch   = "?";

            switch ( type )
            {
                case    1:      ch = "G";                            break;
                case    2:      ch = "R";                            break;
                case    3:      ch = "B";                            break;
            }


            name = ch;
            switch ( displayPreference )
            {
                case CuiUser.PREFERS_IP:
                    name = name + ipDotFormat;
                    break;

                case CuiUser.PREFERS_HOSTNAME:
                    if ( this.name != null )
                    {
                        if (this.name.length() > 0 )
                        name = name + this.name;
                    }
                    else
                    {
                        name = name + ipDotFormat;
                    }
                    break;

                case CuiUser.PREFERS_BOTH:
                    name = name + ipDotFormat;
                    if ( this.name != null )
                    {
                        if (this.name.length() > 0 )
                        name = name + "(" + this.name + ")";
                    }
                    break;

                default:
                    name = name + ipDotFormat;
            }

            return name;
        }


        public
         int getDisplayPreference()
        {
            return displayPreference;
        }



        public
         int getFlag()
        {
            return flag;
        }


        public
         String getIpDotFormat()
        {
            return new String( ipDotFormat );
        }


        public
         long getIpNum()
        {
            return ipNum;
        }


        public
         String getName()
        {
            return new String( name );
        }


        public
         String getTypePrefix()
        {

            String retStr = new String();
            String  ch   = "?";

            switch ( type )
            {
                case    1:      ch = "G";                            break;
                case    2:      ch = "R";                            break;
                case    3:      ch = "B";                            break;
            }

            retStr = new String( ch );
            return retStr;
        }


        public
         void setDisplayPreference( int value )
        {
            this.displayPreference = value;
        }


        public
         void setFlag( int flag )
        {
            this.flag = flag;
        }


        public
         long setIpDotFormat( String ip )
        {
            this.ipDotFormat    = new String( ip );
            ipNum               = NetSessionUtil.ipToLong( ip );       // convert single entry
            return ipNum;
        }


        public
         void setName( String name )
        {
            this.name = new String( name );
        }

        public
         void setType( int type )
        {
            this.type = type;
        }
    }

}
