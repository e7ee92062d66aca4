/*
 * Keeps a numbered, timestamped log of errors, events, exceptions, messages and traps, moving to a
 * fresh file once the current one has taken more than MAX_LOG_SIZE reports. Each report method
 * builds a tagged line for logString, which adds the zero-padded sequence number and writes and
 * flushes it. The method then advances the sequence and record counters and calls loggerStart once
 * record passes the limit. loggerStart takes the next free number after the greatest existing log
 * file, notes the change in the old file and opens the new one. Counters, flags and names are
 * static and shared by all instances, while each instance owns its writer.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

public class PathlightError implements PathlightErrorIf, FilenameFilter
{
    /**
     * Counts reports across all files and instances. logString prints it as each line's prefix,
     * and every report method adds one after writing, so all lines of one report share a number.
     * Nothing in this class resets it.
     */
    private static long sequence = 0;
    /**
     * Counts reports in the current file, and loggerStart sets it back to zero. A file rolls when
     * this exceeds MAX_LOG_SIZE, so with 2048 the roll happens on the 2049th report. Multi-line
     * reports count once, so a file can hold more lines than that.
     */
    private static long record   = 0;
    private static final int MAX_LOG_SIZE = 2048;

    private static final int OK = 0;
    private static final int LOG_FULL = OK+1;


    /**
     * Highest file number findUniqueFilename will accept; once the search passes it, the logger is
     * disabled.
     */
    private static final int MAX_FILES = 10000;
    /**
     * Number of the file last chosen by findUniqueFilename; loggerStart also sets it to the
     * starting point before the search.
     */
    private static int       filenumber = 0;

    /**
     * Null until the first loggerStart. Every write in logString goes through it, and loggerStart
     * replaces it when rolling.
     */
    private  BufferedWriter loggerOut;
    private static String LOG_FILENAME_BASE = "SanmgrServerLog";
    private static String LOG_FILENAME_EXT  = ".txt";
    private  static String directoryName = "./ServerLog";   // default name

    private static String filename = "";
    /**
     * Built from directoryName when the instance is made, and rebuilt when loggerStart is given a
     * new directory; findUniqueFilename and greatestExistingFilename look up log names in it.
     */
    private      File directory = new File (directoryName);

    /**
     * When false, logString leaves off the sequence prefix. messageBanner and oneLiner clear it
     * around their writes and set it back afterwards.
     */
    private static boolean printSequence = true;

    /**
     * While false, logString writes nothing and returns OK. loggerStart sets it true again
     * whenever it reaches the point of opening a file.
     */
    private static boolean loggerEnabled = true;
    /**
     * Only decides whether logString returns LOG_FULL; rolling itself depends on record alone.
     */
    private static boolean auto          = true;
    /**
     * Set for all instances through the static verbose method. When true, the report methods also
     * print their text to the console.
     */
    private static boolean classVerbose  = false;

/////////////////////////////////////////////////////////////////////////
    public PathlightError ()
    {
            //------------------------
            //
            // If the directory doesn't exist create it
            //
            //------------------------

	    if (directory.isDirectory() == false)
	    {
	     	// Only a single directory level is created, since mkdir does not make missing parent
	     	// directories.
	     	System.out.println ("Logger Directory " + directoryName +
			" does not exist: creating it");

		if (directory.mkdir() == false)
		{
     		    System.out.println ("*****************************");
     		    System.out.println ("*                           *");
     		    System.out.println ("*     Could not create      *");
     		    System.out.println ("*   Server Log Directory    *");
     		    System.out.println ("*                           *");
     		    System.out.println ("*       Log Disabled        *");
     		    System.out.println ("*                           *");
     		    System.out.println ("*****************************");
		    loggerEnabled = false;
		}
	    }

        auto          = true;
        // Opens the first numbered file at once, so loggerOut exists before any report is written.
        // With both arguments empty, the current directory name and an automatic file number are
        // used.
        loggerStart ("", "");

        return;
    }

/////////////////////////////////////////////////////////////////////////
    // filter: accepts only log file names
    public boolean accept (File dir, String name)
    {
        // Used by greatestExistingFilename through directory.list. A name passes only if it has
        // both the log base and the log extension, e.g. SanmgrServerLog00042.txt.
        if (name.startsWith (LOG_FILENAME_BASE) == true &&
            name.endsWith   (LOG_FILENAME_EXT)  == true)
            return true;
        else
            return false;
    }

/////////////////////////////////////////////////////////////////////////

    // Sets whether logString reports a full log file
    public void autoFilenameMode (boolean v)
    {
        // Only affects logString's return value; the report methods here ignore that value and
        // roll files by record anyway.
        auto = v;

        return;
    }

    // Logs an error code with a text
    public void errorHandler (int ec, String text)
	{
        String prefixString;
        String errorString;

        // The log line gets the timestamp and EO tag, while the console gets only the code and
        // text. For ec 5 and text x, the body is Error Code 5 | x.
        prefixString = PathlightError.pathlightDateTimeStamp() + " | EO | ";
        errorString =  "Error Code " + String.valueOf (ec) + " | ";
        errorString +=  text;

        if (classVerbose == true)
        {
            System.out.println (errorString);
        }

        logString (prefixString + errorString);

        // Sequence goes up after the write, so this line carried the current number and the next
        // report gets the next one. A record count past MAX_LOG_SIZE then opens a new file.
        sequence = sequence + 1;

        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	    return;
    }

    /**
     * Logs an error code together with its text and context.
     *
     * @param		ec - error code
     * @param		classname - class in which the error occurred
     * @param		methodname - method in which the error occurred
     * @param		parms - input parameters to method
     * @param		msg - any further message
     */
    public void errorReport (int ec,
                             String classname,
                             String methodname,
                             String parms,
                             String msg)
	{
	    // Echoes to the console whenever verbose mode is on.
	    errorReport (ec, classname, methodname, parms, msg, true);
	}

    public void errorReport (int ec,
                             String classname,
                             String methodname,
                             String parms,
                             String msg,
							 boolean v)
	{
        String prefixString;
        String errorString;

        prefixString = PathlightError.pathlightDateTimeStamp() + " | ER | ";
        errorString =  "Error Code " + String.valueOf (ec) + " | ";
	    // The code text already holds the original sign; only the table lookups use the absolute
	    // value. So -26 prints as Error Code -26, with errorText[26] appended when the table
	    // reaches that far.
	    if (ec < 0) ec = -ec;
	    // Codes of 1000 and up also look up internalErrorText at ec minus 1000, so 1003 adds entry
	    // 3. A code covered by neither table adds no text.
	    if (ec < CuiConstant.errorText.length)
            errorString += CuiConstant.errorText [ec];
        
		// internal error codes start at 1000
		if (ec >= 1000 
				&& ec < 1000 
				+ CuiConstant.internalErrorText.length)
            errorString += CuiConstant.internalErrorText [ec - 1000 ];

        // Each context part is added only when non-empty. None may be null, since length() is
        // called on each.
        if (classname.length() > 0)
            errorString += " | " + "Class " + classname;

        if (methodname.length() > 0)
            errorString += " | " + "Method " + methodname;

        if (parms.length() > 0)
            errorString += " | " + "Parms " + parms;

        if (msg.length() > 0)
            errorString += " | " + "Msg " + msg;

        // v only mutes the console echo; the log line is always written while the logger is
        // enabled.
        if (classVerbose == true && v == true)
        {
            System.out.println (errorString);
        }

        logString (prefixString + errorString);

        sequence = sequence + 1;

        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	    return;
    }

    /**
     * Logs an event code together with its text and context.
     *
     * @param		ec - event code
     * @param		classname - class in which the event occurred
     * @param		methodname - method in which the event occurred
     * @param		parms - input parameters to method
     * @param		msg - any further message
     */
    public void eventReport (int ec,
                             String classname,
                             String methodname,
                             String parms,
                             String msg)
	{
        String prefixString;
        String errorString;

        prefixString = PathlightError.pathlightDateTimeStamp() + " | EV | ";
        // Unlike errorReport, a negative code is not made positive and gets no text. The separator
        // after the code appears only when text is found.
        errorString =  "Event Code " + String.valueOf (ec);
        if (ec >= 0 && ec < CuiConstant.eventText.length)
            errorString += " | " + CuiConstant.eventText [ec];

        if (classname.length() > 0)
            errorString += " | " + "Class " + classname;

        if (methodname.length() > 0)
            errorString += " | " + "Method " + methodname;

        if (parms.length() > 0)
            errorString += " | " + "Parms " + parms;

        if (msg.length() > 0)
            errorString += " | " + "Msg " + msg;

        if (classVerbose == true)
        {
            System.out.println (errorString);
        }

        logString (prefixString + errorString);

        sequence = sequence + 1;

        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	    return;
    }

    // Prints the exception to the console
    public void exceptionHandler (Exception e)
	{
	    // Goes to the console only; nothing is logged and neither counter moves.
	    System.out.println ("Exception");
	    e.printStackTrace();

	    return;
    }

    /**
     * Logs an exception together with its context.
     *
     * @param		e - the exception
     * @param		classname - class in which exception occurred
     * @param		methodname - method in which exception occurred
     * @param		parms - input parameters to method
     * @param		msg - any further message
     */
    public void exceptionReport (Exception e,
                                 String classname,
                                 String methodname,
                                 String parms,
                                 String msg)
	{
        // Echoes to the console whenever verbose mode is on.
        exceptionReport (e, classname, methodname, parms, msg, true);
	}

    public void exceptionReport (Exception e,
                                 String classname,
                                 String methodname,
                                 String parms,
                                 String msg,
                                 boolean v)
	{
        String prefixString;
        String errorString;

        prefixString = PathlightError.pathlightDateTimeStamp() + " | EX | ";
        errorString =  "Exception ";

        if (classname.length() > 0)
            errorString += " | " + "Class " + classname;

        if (methodname.length() > 0)
            errorString += " | " + "Method " + methodname;

        if (parms.length() > 0)
            errorString += " | " + "Parms " + parms;

        if (msg.length() > 0)
            errorString += " | " + "Msg " + msg;

        if (classVerbose == true && v == true)
        {
            System.out.println (errorString);
        }

        // Two log lines are written: the context line, and the exception's toString on an indented
        // line without a timestamp. Both carry the same sequence number and count as one record.
        logString (prefixString + errorString);

        errorString = "        Exception is : " + e.toString();

        if (classVerbose == true && v == true)
        {
            System.out.println (errorString);
        }

        logString (errorString);


        sequence = sequence + 1;

        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	    return;
    }

/////////////////////////////////////////////////////////////////////////
    String findUniqueFilename (String b,
	    		   String e,
			   int startFileNumber)
    {
        // Tries numbers upward from startFileNumber until no file of that name exists in
        // directory. It returns that name and stores the number in filenumber.
        String filename = "";
        int fullyspecified = 0;
        int fileNumber = startFileNumber;

        filename = new String ("");  // ensure zero length

        do
        {
            String fn = new String("");
            filename = new String("");

            // pad the filenumber with leading zeros
            if (fileNumber < 10)
                    fn = "0000";
            if (fileNumber >= 10 && fileNumber < 100)
                    fn = "000";
            if (fileNumber >= 100 && fileNumber < 1000)
                    fn = "00";
            if (fileNumber >= 1000 && fileNumber < 10000)
                    fn = "0";
            // Numbers from 1000 up get one leading zero, so 7 gives 00007, 42 gives 00042 and 1234
            // gives 01234.
            if (fileNumber >= 10000 && fileNumber < 100000)
                    fn = "0";

            fn = fn + String.valueOf (fileNumber);

            filename = b + fn + e;

            File fo = new File (directory, filename);

	        if (fo.exists() == false)  // true if filename not there
	        {
	            fullyspecified = 1;
                filenumber  = fileNumber; // save in case we need to retry
	        }
            else
            {
                fileNumber = fileNumber + 1;

            }

            // Checked after every try, including one that found a free name, so no number above
            // MAX_FILES is ever used. A start of 10001 returns null at once and disables the
            // logger.
            if (fileNumber > MAX_FILES)
            {
                loggerEnabled = false;
                System.out.println ("***********************************");
                System.out.println ("*                                 *");
                System.out.println ("*   Logger could not find unique  *");
                System.out.println ("*            filename             *");
                System.out.println ("*                                 *");
                System.out.println ("*         Logger Disabled         *");
                System.out.println ("*                                 *");
                System.out.println ("***********************************");

                return null;
            }

        } while (fullyspecified == 0);

        return filename;
    }

/////////////////////////////////////////////////////////////////////////
    public String getCurrentDirectory ()
    {
        // Returns the static directory name, which loggerStart replaces when it is given a new
        // one.
        return directoryName;
    }

/////////////////////////////////////////////////////////////////////////
    public String getCurrentFilename ()
    {
        // Holds the file name only, without the directory. It is null after loggerStart fails to
        // find a free number.
        return filename;
    }

/////////////////////////////////////////////////////////////////////////
    private long greatestExistingFilename ()
    {
//	Get list of log filenames in the directory,
//	extract and compare numbers,
//	return filenumber of greatest filename
        int    baselen   = LOG_FILENAME_BASE.length	();
	int    suffpos	 = 0;
	String numberString;
        // Lists only the names that this object's accept filter lets through.
        String dirlist[] = directory.list	(this);
	long   greatest  = 0;

	// A missing or unreadable directory gives null here and 0 as the result, so automatic
	// numbering starts at 1.
	if (dirlist == null)
	    return greatest;

	for (int i = 0 ; i < dirlist.length ; i ++)
	{
	    // The number is the text between the base name and the first dot, so
	    // SanmgrServerLog00042.txt yields 00042 and thus 42.
	    suffpos = dirlist[i].indexOf(".");

	    numberString = dirlist[i].substring (baselen, suffpos);
	    long num = 0;
	    
	    try {
		num = Long.parseLong (numberString);
	    }
	    catch (Exception e)
	    {
		    // An unparsable name counts as 0 and so cannot raise the maximum.
		    System.out.println (
			    "Exception in greatestExistingFilename");
	    }

	    if (num > greatest)
		greatest = num;
	}

        return greatest;
    }

/////////////////////////////////////////////////////////////////////////

    public int logString (String s)
    {
        // Returns OK without writing while the logger is disabled. It never changes sequence or
        // record, leaving that to its callers.
        int ret = OK;

        if (loggerEnabled == false)
            return ret;

        String d;

        d = new String ("");
        long seq = sequence;

        // pad the sequence number with leading zeros
        if ( seq < 10) d = "0000";
        // Pads the number to five digits the same way findUniqueFilename does, so sequence 7 puts
        // 00007 | in front of the line.
        if ( seq < 100 && seq >= 10) d = "000";
        if ( seq < 1000 && seq >= 100) d = "00";
        if ( seq < 10000 && seq >= 1000) d = "0";
        if ( seq < 100000 && seq >= 10000) d = "0";

        if (printSequence == true)
            s = d + String.valueOf (sequence) + " | " + s;

        try
        {
            loggerOut.write (s);
            loggerOut.newLine();
            // Flushing after every line means each entry reaches the file as soon as it is
            // written.
            loggerOut.flush();  // make sure it gets into the file
        }
        catch (Exception e)
        {
	        // A failed write is reported on the console and the logger stays enabled, so the next
	        // call retries with the same writer.
	        loggerEnabled = false;
	        System.out.println ("Log file write error: filename " + filename + " ");
	        loggerEnabled = true; // try again
	    }

        // LOG_FULL is returned only with auto on and record past MAX_LOG_SIZE.
        if (record > MAX_LOG_SIZE )
        {
            if (auto == true)
            {
                ret = LOG_FULL;
            }
        }

        return ret;
    }

    // Closes the current log file
    public void loggerShutdown()
    {
        // Disabling first makes later reports write nothing until loggerStart runs again. For that
        // reason the error message below reaches only the console, and only in verbose mode.
        loggerEnabled = false;
        try
        {
            loggerOut.close();
        } catch (Exception e)
        {
        message ("Logger file error on shutdown: filename " + filename);
        }
    }

/////////////////////////////////////////////////////////////////////////
// Returns OK when the log file was opened, -26 otherwise.
/////////////////////////////////////////////////////////////////////////
    public synchronized int loggerStart (String nameDir, String specifyFn)
    {
        // Synchronized on the instance, so two rolls through the same object cannot run at once.
        String fn     = new String(filename);
        int    x      = OK;

        //--------------------
        //
        // If a directory name has been supplied then make a new File and see if it exists
        //
        //--------------------

	if (nameDir.length() > 0)
	{
	    File d = new File (nameDir);

	    if (d.isDirectory() == false)
	    {
             	System.out.println ("Logger Directory " + nameDir +
                		" does not exist: creating it");

                if (d.mkdir() == false)
		{
     		    System.out.println ("*****************************");
     		    System.out.println ("*                           *");
     		    System.out.println ("*     Could not create      *");
     		    System.out.println ("*   Server Log Directory    *");
     		    System.out.println ("*                           *");
     		    System.out.println ("*       Log Disabled        *");
     		    System.out.println ("*                           *");
     		    System.out.println ("*****************************");
		            loggerEnabled = false;
		}
	    }

            // The new name is stored in the static directoryName, which the file path below is
            // built from.
            directoryName = new String (nameDir);
            directory = new File (directoryName);
	}

        //--------------------
        //
        // Handle filename
        //
        //--------------------

        if (specifyFn.length() > 0)
            filename = new String (specifyFn);

        else
        {
            // Without a given file name, the search starts one past the greatest existing number.
            // With files up to 00041 present, the new file is SanmgrServerLog00042.txt.
            filenumber = (int) this.greatestExistingFilename ();
            filenumber = filenumber + 1;

            filename = findUniqueFilename (LOG_FILENAME_BASE,
                                       LOG_FILENAME_EXT,
                                       filenumber);

            if (filename == null)
            {
                loggerEnabled = false;
                System.out.println ("*****************************");
                System.out.println ("*                           *");
                System.out.println ("*   Could not find unique   *");
                System.out.println ("*   Server Log filename     *");
                System.out.println ("*                           *");
                System.out.println ("*       Log Disabled        *");
                System.out.println ("*                           *");
                System.out.println ("*****************************");

                loggerEnabled = false;

		        return CuiConstant.FILEERROR;
            }
        }

        // Built from the static directoryName, so a directory passed in this call or an earlier
        // one takes effect here.
        fn = directoryName + "/" + filename;

        loggerEnabled = true;

	//--------------------
	//
	//    If there is an old file, say in it that a new
	//    one is being opened, then close it
	//
	//--------------------

        if (loggerOut != null)
        {
            // The closing note goes into the old file before it is closed. messageLines is told
            // not to advance the counters, since doing so could reach loggerStart again from
            // inside itself.
            String[] banner = new String[2];
            banner [0] = "This log file is full ( " +
                                   MAX_LOG_SIZE +
                                   " entries )";
            banner [1] = "Opening new log file " +
                                   filename;

            messageLines (banner, false);

            // The note gets its own sequence number, separate from the next report.
            sequence = sequence + 1;
        }

        try
        {
            // On the first call loggerOut is null; that failure is simply ignored, like any close
            // error.
            loggerOut.close();
        } catch (Exception exc)
        {
        }

        try
        {
            // FileWriter truncates an existing file of that name. This matters only for a name
            // passed in specifyFn, since automatic names are chosen unused.
            loggerOut = new BufferedWriter(new FileWriter(fn));
        }
        catch (Exception exc)
	{
	    loggerEnabled = false;
	    message("Could not create OutputStream in loggerStart : filename " + fn);
	}

        if (loggerEnabled != false && classVerbose == true)
        {
            System.out.println ("New Log File : " + fn);
        }

	x = loggerEnabled ? OK : CuiConstant.FILEERROR;

	// Record restarts at zero even on failure, so the next roll needs another MAX_LOG_SIZE
	// reports.
	record = 0;

        return x;
    }

/////////////////////////////////////////////////////////////////////////
    public void message (String s)
    {
        message (s, true);

        return;
    }

    public void message (String s, boolean verbose)
    {
        // The console gets the bare text, while the log line adds the timestamp and MM tag.
        String dateTime = PathlightError.pathlightDateTimeStamp();

        String messageString = dateTime + " | MM | ";

        messageString += s;

        if (classVerbose == true && verbose == true)
        {
            System.out.println (s);
        }

        logString (messageString);

        sequence = sequence + 1;

        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	return;
    }

/////////////////////////////////////////////////////////////////////////
    public void messageBanner (String  s[])
    {
        // Banner lines are written without sequence numbers. The whole banner counts as one
        // record, and sequence stays the same.
        printSequence = false;

        for (int i = 0; i < s.length; i ++)
        {
            if (classVerbose == true)
            {
                System.out.println (s[i]);
            }

            logString (s[i]);
        }

        printSequence = true;

        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	return;
    }

/////////////////////////////////////////////////////////////////////////
    public void messageLines (String s[])
    {
        messageLines (s, true);

        return;
    }

    public void messageLines (String s[],
                              boolean updateSeq)
    {
        messageLines (s, updateSeq, true);

        return;
    }

    public void messageLines (String s[],
                              boolean updateSeq,
                              boolean print)
    {
        // Every line shares one sequence number. The first starts with the timestamp and the rest
        // with the same number of spaces, so the ML tags line up; a 25-character timestamp gives
        // 25 spaces.
        String dateTime = PathlightError.pathlightDateTimeStamp();
        String blankPrefixString = new String ("");
        String prefixString      = new String ("");

        // prefix is date-time prepended to the first line

        // blank prefix is exactly as long as prefix, prepended to
        // all subsequent lines

        for (int i = 0; i < dateTime.length(); i++)
            blankPrefixString = blankPrefixString + " ";

        for (int i = 0; i < s.length; i ++)
        {
            if (i == 0)
                prefixString = dateTime;

            else
                prefixString = blankPrefixString;

            String messageString = prefixString + " | ML | ";

            messageString += s[i];

            if (classVerbose == true && print == true)
            {
                System.out.println (s[i]);
            }

            logString (messageString);

        }

        // With updateSeq false, nothing advances and no roll can start; loggerStart relies on this
        // for its closing note.
        if (updateSeq == true)
        {
            sequence = sequence + 1;

            record   = record + 1;

            if (record > MAX_LOG_SIZE )
                loggerStart ("", "");
        }

	return;
    }
/////////////////////////////////////////////////////////////////////////
    public synchronized int nextFile ()
    {
        int ret = OK;

        // Shutdown disables logging first, so loggerStart's closing note is dropped rather than
        // written into the old file, though sequence still advances for it.
        loggerShutdown ();

        loggerStart ("", "");

        // Always OK, even when loggerStart returns -26.
        return ret;
    }

/////////////////////////////////////////////////////////////////////////
    public void oneLiner (String s)
    {

        // As in messageBanner, the line gets no sequence prefix and counts as one record without
        // advancing sequence.
        printSequence = false;
        if (classVerbose == true)
        {
            System.out.println (s);
        }

        logString (s);

        printSequence = true;

        record++;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	return;
    }

/////////////////////////////////////////////////////////////////////////
    public static String pathlightDateTimeStamp ()
    {
        // Long date and medium time in the default locale. The length varies with the date and the
        // locale, so callers measure it each time for their blank prefixes.
        DateFormat format = DateFormat.getDateTimeInstance
                                            (DateFormat.LONG,
                                            DateFormat.MEDIUM);

        Date date = new Date();

        return format.format (date);
    }

///////////////////////////////////////////////////////////////////////
    public void trapReport (String source,
                            int code,
                            int seq,
                            String msg1,
                            String msg2,
                            String msg3,
                            Vector values)
	{
        String prefixString;
        String blankPrefixString = new String ("");
	    String indent = "        ";

	    prefixString = PathlightError.pathlightDateTimeStamp();

	    // Made positive before the headline is built, so code -5 appears as Trap Code 5, whereas
	    // errorReport prints the sign.
	    if (code < 0) code = -code;

	    //--------------------
	    //
	    // Form a blank string exactly as long as the prefix
	    //
	    //--------------------

        for (int i = 0; i < prefixString.length(); i++)
                blankPrefixString = blankPrefixString + " ";

	    //--------------------
	    //
	    // Write the headline
	    //
	    //--------------------

        String trapString;

        trapString = "Trap Code " + String.valueOf (code);
        trapString += " | from " + source;
	    trapString += " | seq " + seq;

        if (classVerbose == true)
        {
            System.out.println (trapString);
        }

        String messageString = " | TR | " + trapString;

        logString (prefixString + messageString);

	    //--------------------
	    //
	    // Write out the messages
	    //
	    //--------------------

	    if (msg1 != null && msg1.length() > 0)
	    {
            // Each message is written only when non-null and non-empty, on its own line behind the
            // blank prefix.
            if (classVerbose == true)
            {
        	    System.out.println (indent +
        		    "msg1 | " + msg1);
            }
            messageString = " | TR | " + "msg1 " + msg1;

    	    logString (blankPrefixString + messageString);
	    }

	    if (msg2 != null && msg2.length() > 0)
	    {
            if (classVerbose == true)
            {
        	    System.out.println (indent +
        		    "msg2 | " + msg2);
            }
            messageString = " | TR | " + "msg2 " + msg2;

    	    logString (blankPrefixString + messageString);
	    }

	    if (msg3 != null && msg3.length() > 0)
	    {
            if (classVerbose == true)
            {
        	    System.out.println (indent +
        		    "msg3 | " + msg3);
            }
            messageString = " | TR | " + "msg3 " + msg3;

    	    logString (blankPrefixString + messageString);
	    }

	    //--------------------
	    //
	    // Write out any values
	    //
	    //--------------------

        if (values != null && values.size() != 0)
        {
            for (int i = 0; i < values.size(); i++)
            {
                if (classVerbose == true)
        	    {
        	        System.out.println (indent + "v" + i +
        		    " | " + (String) values.elementAt (i));
        	    }

            // Each element is cast to String, so the vector must hold only strings. Element 0 is
            // logged as v0, and so on.
            messageString = " | TR | v" + i + " " +
                                (String) values.elementAt(i);

		    logString (blankPrefixString + messageString);
             }
        }

	    //------------------------
	    //
	    // Done
	    //
	    //------------------------
        sequence = sequence + 1;

        // However many lines were written, the trap takes one sequence number and one record.
        record = record + 1;

        if (record > MAX_LOG_SIZE )
            loggerStart ("", "");

	return;
    }

/////////////////////////////////////////////////////////////////////////
    public static void verbose (boolean v)
    {
        // Static, so it switches the console echo for every instance.
        classVerbose = v;

        return;
    }
}
