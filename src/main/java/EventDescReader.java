import java.io.File;
import java.io.RandomAccessFile;
import java.util.Properties;

/**
*  This class is responsible for the reading of the the text file, while matching the event number to the 
* corresponding description in the text file.
*/
public class EventDescReader 
{
   private RandomAccessFile instream = null;
   private File infile = null;
     
   /*
   * Searches for the Event Descriptive Text File.
   */
   public String findDescriptions()
   {
      String result = new String();
      String fullPath = new String();
      Properties prop = System.getProperties();
      fullPath = prop.getProperty("user.dir");
      fullPath = fullPath + "//EventDesc.txt";
      
      infile = new File(fullPath);
      if(infile.exists())
      {
         try
         {
            if(instream != null)
            {
               RandomAccessFile old = instream;
               instream = null;
               old.close();
            }
            instream = new RandomAccessFile(infile,"r");
            return null;
         }             
         catch(Exception e)
         {
            System.out.println(e.toString());
            result = new String("Cannot Open Descriptive Text file, 'EventDesc.txt'.");
            return result;
         }
      }              
      else
      {
          result = new String("Cannot find Event Descriptive Text file, 'EventDesc.txt'.");        
      }
      return result;
   }
   
   /** 
   * Reads a line in the text file and return as a string.
   * @return the nextline of the text file.
   */
   public String getEventDescr() 
   {
      String desc = new String(" ");
      try 
      {
         desc = instream.readLine();           
      }
      catch(Exception e){}
      return desc;
   }
   
   /**
   * Reads a text file and matches the event number to the line in the text file.
   * @param eventnumber - the 1-based line number of the event description
   * @return the event description
   */
   public String getEventDescr(int eventnumber) 
   {
      String desc = new String(" ");      
      int cnt;
      try 
      {
         instream.seek(0);
         cnt = 1;         
      }
      catch(Exception e)
      {
         return  null; 
      }
      while( desc != null )
      { 
         desc = getEventDescr();
         if( desc != null)
         {
            if (cnt == eventnumber)
            {
               return desc;
            }
            cnt++;
         }
      }
      return null;
   }    
 
}
