/**
 * This class implements the <code>Runnable</code> interface for updating the synchronization bar
 * with the maximum value.
 */
final class SyncBarSetMax implements Runnable
{
   private final DisplayData.UpdateThread updateThread;

   /**
    * Constructs a <code>SyncBarSetMax</code> object.
    * @param updateThread - the update thread
    */
   SyncBarSetMax(DisplayData.UpdateThread updateThread)
   {
      this.updateThread = updateThread;
   }   
   
   /**
    * Updates the synchronization bar.
    */
   public void run()
   { 
      if (updateThread.member)
         updateThread.displayData.progbar.setMaximum(updateThread.max);
      else if (updateThread.memId == 1)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar1.setMaximum(updateThread.max);	
      }      
      else if (updateThread.memId == 2)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar2.setMaximum(updateThread.max);
      }
      else if (updateThread.memId == 3)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar3.setMaximum(updateThread.max);
      }
      else if (updateThread.memId == 4)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar4.setMaximum(updateThread.max);
      }
   }
}
