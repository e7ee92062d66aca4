import java.beans.PropertyVetoException;

import symantec.itools.awt.MultiList;

/**
 * This class builds an Event Log table. 
 */
public class EventLogTable
{
   private MultiList table = new MultiList();       // multi-list type of display
   private int numberOfRows = 0;                    // # of rows

   /**
    * Constructs an EventLogTable object.
    */
   public EventLogTable()
   {      
      try
      {
         String[] tempString = new String[5];
         tempString[0] = new String("Left");
         tempString[1] = new String("Left");
         tempString[2] = new String("Left");
         tempString[3] = new String("Left");
         tempString[4] = new String("Left");
         table.setColumnAlignments(tempString);
      }
      catch (PropertyVetoException e) {}
      try
      {
         String[] tempString = new String[1];
         tempString[0] = new String("70;125;50;125;600");
         table.setColumnSizes(tempString);
      }
      catch (PropertyVetoException e) {}
      try
      {
         String[] tempString = new String[1];
         tempString[0] = new String("Sequence;Time;Code;Source;Description");
         table.setHeadings(tempString);
      }
      catch (PropertyVetoException e) {}
   }

   /**
    * Adds a row to the table. 
    * @param seq - the sequence number
    * @param time - the time
    * @param evcode - the event code
    * @param src - the source
    * @param desc - the description
    */
   public void addEntry(String seq, String time, long evcode, String src, String desc)
   {
      Long evcodeobj = new Long(evcode);
      table.addTextCell(numberOfRows, 0, seq);
      table.addTextCell(numberOfRows, 1, time);
      table.addTextCell(numberOfRows, 2, evcodeobj.toString());
      table.addTextCell(numberOfRows, 3, src);
      table.addTextCell(numberOfRows, 4, desc);
      numberOfRows++;
   }

   /**
    * Returns the table.
    * @return the table
    */
   public MultiList getTable()
   {
      return table;
   }
}
