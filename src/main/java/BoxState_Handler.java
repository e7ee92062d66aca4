import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.Date;
import java.util.Vector;

/**
 * <tt>BoxState_Handler</tt> lists, loads, saves and deletes gateway configuration
 * files (.CFG and .BIN) in a working directory.
 */
public class BoxState_Handler
{

  private String fullPath;
  private String CNAME = "BoxState_Handler";

  /** Working directory */
  private File dir;
  
  public static final int SUCCESS = 0;
  public static final int OK = 0;

//..........................................................................................

	private static String [] fileEndings = {".CFG", ".BIN"};
	
  /** Static error handler common by all instances */
  private static PathlightError error;
  
  /** Static verbose flag */
  private static boolean classVerbose = false;


  /**
   * Created with hardwired settings of ./GatewayConfigurations.
   */
  public BoxState_Handler ()
  {
    fullPath = new String ("./GatewayConfigurations");
    dir = new File (fullPath);
    
    if (! dir.isDirectory ())
    {
      error.message ("Directory " + fullPath + " does not exist: creating it");
      dir.mkdir ();
    }
  }
  
  /**
   * DeleteFile removes a file from the designated working directory, as set
   * by a call to setWorkingDirectory().
   * @Param filename: String containing the name of the file
   * @param override: Some BoxStateFiles cannot be deleted -- set override
   * to true to delete them.
   * @return int: See this class for possible error values
   */
  public int deleteFile (String filename, boolean override)
  {
    String methodNAME = "deleteFile";
    
    File file = new File (dir, filename);
    
    // Treat non-existent files as being deleted
    if (! file.exists ()) return SUCCESS;
    
    // Check for OVERRIDE permission -- if no write permission and no OVERRIDE
    // throw an error.
    if (! (file.canWrite () || override))
    {
      error.errorReport (CuiConstant.WRITE_PROTECTED, CNAME, methodNAME,
            "filename = " + filename,
            "no OVERRIDE permission");
      return CuiConstant.WRITE_PROTECTED;
    }
    
    // Now return the delete() status
    return (file.delete () ? SUCCESS : -26);
  }

  
  public Vector getFileList ()
	{
		String methodNAME = "getFileList";
		Vector list = new Vector(10);

		CfgFilter filt = new CfgFilter();

		String flist[] = dir.list (filt);

		if (flist == null)
		{
			error.errorReport (CuiConstant.FILE_DOES_NOT_EXIST, CNAME, methodNAME,
				"directory = " + dir.getPath (),
				"dir.list() returned null: directory does not exist");
			return null;
		}
		
		if (classVerbose)
		{
      System.out.println ("Got " + flist.length + " filenames :");
      for (int lt=0;lt<flist.length;lt++)
        System.out.println (lt + " " + flist[lt]);
		}
		
		for (int lt=0;lt<flist.length;lt++)
		{
			File one = new File (dir, flist[lt]);
			boolean RO = (! one.canWrite ());
			long size = one.length ();
			long last = one.lastModified ();
			
			Date dte = new Date ();
			dte.setTime (last);
			String lastdate = dte.toString ();
			
			String descrip = new String("");

			FileInfo fi = new FileInfo(flist[lt],descrip,lastdate,size,RO);
			
			list.addElement (new String(flist[lt]));
			
			if (classVerbose) fi.print ();
		}
		
		list.trimToSize ();

		return list;
	}


  /**
   * Read in the binary content of a GatewayConfiguration file and return it.
   * @param filename     Name of the file
   * @return Bytes for a configuration (may be null if error reported)
   */
  public byte[] loadBoxState (String filename)
  {
    String methodNAME = "loadBoxState";

    int len = -1;
    byte [] bytes = null;
    
    try
    {
      File file = new File (dir, filename);

			// file doesn't exist
			if (! file.exists ())
      {
        error.errorReport (CuiConstant.FILE_DOES_NOT_EXIST, CNAME, methodNAME, 
            "filename = " + filename,
            "");
        return null;
      }
	
      // # bytes to read -- if negative, return null
      len = (int) file.length ();
      if (len < 0) return null;
      
      bytes = new byte [len];
      FileInputStream fis = new FileInputStream (file);
      try
      {
        int howMuch = fis.read (bytes);
      
        if (classVerbose) System.out.println ("Filename " + filename + " length = " + len + " bytes read = "+ howMuch);
      }
      finally
      {
        fis.close ();
      }
    }
    catch (Exception e) 
    {
      error.exceptionReport (e, CNAME, methodNAME,
          "dir " + fullPath + " filename = " + filename,
          "Exception opening file");
      return null;
    }    

    return bytes;
  }


	public static void main (String [] args)
	{
		BoxState_Handler mahandler = new BoxState_Handler ();
		mahandler.getFileList ();
		
		mahandler.loadBoxState ("hokey1.cfg");

    String ohwell = "This is a test of the file writing routine";
    byte [] ohtrouble = new byte [ohwell.length ()];
    
    for (int lt=0;lt<ohwell.length ();lt++) ohtrouble[lt] = (byte) ohwell.charAt (lt);
    mahandler.saveBoxState ("testing123.cfg", ohtrouble, true);
    
    mahandler.loadBoxState ("testing123.cfg");
	}

  /**
   * Write the bytes for a configuration file [e.g. hokey9.cfg].
   * @param filename The name of the output file
   * @param filep The RAW BYTES of the output file
   * @overWrite If true, allow over-writing
   */
  public int saveBoxState (String filename, byte [] filep, boolean overWrite)
  {
    String methodNAME = "saveBoxState";

    try
    {
      File file = new File (dir, filename);
      
			// An existing file is only replaced when overWrite is set
			if (file.exists () && (! overWrite))
      {
        error.errorReport (CuiConstant.FILEERROR, CNAME, methodNAME, 
            "filename = " + filename + " overwrite = " + overWrite,
            "cannot overwrite");
        return CuiConstant.FILE_EXISTS;
      }
			
      FileOutputStream fos = new FileOutputStream (file);
      try
      {
        fos.write (filep);
      }
      finally
      {
        fos.close ();
      }
    }
    catch (Exception e) 
    {
      error.exceptionReport (e, CNAME, methodNAME,
          "dir " + fullPath + " filename = " + filename + " overwrite = " + overWrite,
          "Exception opening file");
      return CuiConstant.FILEERROR;
    }    

    return OK;
  }



  /**
   * Assign a reference to a PathlightError object.  All instances of
   * BoxState_Handler share this same object: if it is assigned again, the
   * latest PathlightError object will be used by all of them.
   * @err PathlightError object
   */
  public static void setErrorHandler (PathlightError err)
  {
    error = err;
  }
  

  /**
   * Set the working directory filepath
   */
  public int setWorkingDirectory (String filepath, boolean create)
  {
    String methodNAME = "setWorkingDirectory";

    fullPath = new String (filepath);
    dir = new File (fullPath);
    
    if (! dir.isDirectory ())
    {
      // If this does not exist AND you don't want it created, return an error
      if (! create)
      {
          error.errorReport (CuiConstant.FILEERROR, CNAME, methodNAME, 
              "dir name = " + filepath + " Create = " + create,
              "directory does not exist");
          return CuiConstant.FILE_DOES_NOT_EXIST;
      }
      
      // Now ensure that it can be created
      if (! dir.mkdir ())
      {
        error.errorReport (CuiConstant.FILEERROR, CNAME, methodNAME, 
            "dir name = " + filepath + " Create = " + create,
            "mkdir() failure");
          return CuiConstant.FILEERROR;
      }
    }
    
    return SUCCESS;
  }


  /**
   * Turns the state handler to be verbose
   * @param verb  true means it will be verbose, false that it will not
   */
  public static void verbose (boolean verb)
  {
    if (verb) 
      System.out.println ("BoxState_Handler : verbose ON");
    else if (classVerbose) 
      System.out.println ("BoxState_Handler : verbose OFF");

    classVerbose = verb;
  }

  class CfgFilter implements FilenameFilter
  {   
    public boolean accept(File dir, String name)
    {
      String name_AL = new String (name).toUpperCase ();

      // see if ANY fileEndings match
      for (int lt=0;lt<fileEndings.length;lt++)
      {
        if (name_AL.endsWith (fileEndings[lt])) return true;
      }

      return false;
    }
  }

}
