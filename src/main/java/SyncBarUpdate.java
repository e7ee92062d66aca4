/**
 * This class implements the <code>Runnable</code> interface for updating the value on
 * the synchronization bar.
 */
final class SyncBarUpdate implements Runnable
{
   /**
    * The shared update thread holds the ids, the member flag, the display and the value field that
    * run writes.
    */
   private final DisplayData.UpdateThread updateThread;

   /**
    * Constructs a <code>SyncBarUpdate</code> object.
    * @param updateThread - the update thread
    */
   SyncBarUpdate(DisplayData.UpdateThread updateThread)
   {
      this.updateThread = updateThread;
   }
   
   /**
    * Updates the value on the synchronization bar.
    */
   public void run()
   {
   	  // The sync point is fetched again, cast to int and stored in the shared value field before
   	  // any bar is touched. The field changes even when no bar ends up showing it.
   	  updateThread.value = (int)updateThread.displayData.sanmgr.getSRSSyncPoint(updateThread.devId, updateThread.memId);

   	  // A member update goes to the single bar regardless of the selection. Otherwise memId 1..4
   	  // picks a per-member bar, and other ids update none.
   	  if (updateThread.member)
   	     updateThread.displayData.progbar.setValue(updateThread.value);
   	  else if (updateThread.memId == 1)
   	  {                        
         // A per-member bar is only changed while its device is the one selected in the display.
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar1.setValue(updateThread.value);
      }
   	  else if (updateThread.memId == 2)
   	  {                        
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar2.setValue(updateThread.value);
      }
   	  else if (updateThread.memId == 3)
   	  {                        
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar3.setValue(updateThread.value);
      }    
   	  else if (updateThread.memId == 4)
   	  {                        
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar4.setValue(updateThread.value);	
      }
   }
}
