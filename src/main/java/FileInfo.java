/*
 * Holds one file's name, owner, timestamp text, size and read-only flag as a serializable value,
 * with getters and a one-line console print.
 */
import java.io.Serializable;

public class FileInfo
    implements Serializable
{

    private  static  final   String  VERSIONSTRING   = "$Id: FileInfo.java 1.1 2000/07/18 17:53:34Z jdoe Exp $";

    private String      filename;
    private String      owner;
    private boolean     readonly;
    private String      date;
    private long        length;

    public
     FileInfo( )
	{
        filename            = new String( "" );
        owner               = new String( "" );
        date                = new String( "" );
        readonly            = false;
        // A length of -1 marks a default-built object whose size was never given, which getSize
        // passes through unchanged.
        length              = -1;
	}


    public
     FileInfo
        (
            String  filename,
            String  owner,
            String  date,
            long    length,
            boolean readonly
        )
	{
        // Copying through new String throws NullPointerException on a null argument, so filename,
        // owner and date must all be non-null here.
        this.filename       = new String( filename );
        this.owner          = new String( owner );
        this.date           = new String( date );
        this.readonly       = readonly;
        this.length         = length;
	}


    public
     String getFilename()
	{
        return filename;
	}


    public
     String getOwner()
	{
        return owner;
	}


    public
     boolean getReadOnly()
	{
        return readonly;
	}

    public
     long getSize()
	{
        return length;
	}


    public
     String getTimeStamp()
	{
        return date;
	}


    public
     void print()
	{
        System.out.print( filename + " " );
        System.out.print( length + " " );
        System.out.print( owner + " " );
        System.out.print( date + " " );
		// Read-only files end the printed line with a marker; others end it with a bare newline.
		if ( readonly )
			System.out.println( "** READ ONLY **" );
		else
			System.out.println( "" );
	}

}
