/*
 * Resets one member's synchronization widgets after an update: the update thread's member flag
 * picks the unnumbered progress bar and state label, otherwise its memId from 1 to 4 picks the
 * matching numbered set, and the Sanmgr's display panel data is then refreshed.
 */
import java.awt.Color;

/**
 * This class implements the <code>Runnable</code> interface for updating the synchronization
 * bar to "Synchronized" and ready.
 */
final class SyncBarFinish implements Runnable
{
   private final DisplayData.UpdateThread updateThread;

   /**
    * Constructs a <code>SyncBarFinish</code> object.
    * @param updateThread - the update thread
    */
   SyncBarFinish(DisplayData.UpdateThread updateThread)
   {
      this.updateThread = updateThread;
   }
   
   /**
    * Updates the synchronization bar to "Synchronized" and ready.
    */
   public void run()
   {
      // The member flag is checked first, so memId is ignored when it is true; with the flag false
      // and memId outside 1 to 4, no widget changes.
      if (updateThread.member)
      {
         // Setting the value to 0 empties the bar, and the white bar with the light grey temp74
         // together show the idle state.
         updateThread.displayData.progbar.setValue(0);
         updateThread.displayData.state_member.setText("Synchronized");

         updateThread.displayData.progbar.setForeground(Color.white);
         updateThread.displayData.temp74.setForeground(Color.lightGray);
      }
      else if (updateThread.memId == 1)
      {
         updateThread.displayData.progbar1.setValue(0);
         updateThread.displayData.state_member1.setText("Synchronized");

         updateThread.displayData.progbar1.setForeground(Color.white);
         updateThread.displayData.temp566.setForeground(Color.lightGray);
      }
      else if (updateThread.memId == 2)
      {
         updateThread.displayData.progbar2.setValue(0);
         updateThread.displayData.state_member2.setText("Synchronized");

         updateThread.displayData.progbar2.setForeground(Color.white);
         updateThread.displayData.temp600.setForeground(Color.lightGray);
      }
      else if (updateThread.memId == 3)
      {
         updateThread.displayData.progbar3.setValue(0);
         updateThread.displayData.state_member3.setText("Synchronized");

         updateThread.displayData.progbar3.setForeground(Color.white);
         updateThread.displayData.temp644.setForeground(Color.lightGray);
      }  
      else if (updateThread.memId == 4)
      {
         updateThread.displayData.progbar4.setValue(0);
         updateThread.displayData.state_member4.setText("Synchronized");

         updateThread.displayData.progbar4.setForeground(Color.white);
         updateThread.displayData.temp688.setForeground(Color.lightGray);
      }  

      // Runs in every case, including an unmatched memId.
      updateThread.displayData.sanmgr.updateSRSDataForDisplayPanel();
   }
}
