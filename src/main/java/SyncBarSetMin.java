/**
 * This class implements the <code>Runnable</code> interface for updating the synchronization bar
 * with the minimum value.
 */
final class SyncBarSetMin implements Runnable
{
   /**
    * The shared update thread supplies the device id, member id, member flag and the display that
    * holds the bars. Only a reference is kept, so run reads whatever those fields hold when it
    * executes.
    */
   private final DisplayData.UpdateThread updateThread;

   /**
    * Constructs a <code>SyncBarSetMin</code> object.
    * @param updateThread - the update thread
    */
   SyncBarSetMin(DisplayData.UpdateThread updateThread)
   {
      this.updateThread = updateThread;
   }   
   
   /**
    * Updates the synchronization bar.
    */   
   public void run()
   { 
	  // A member update always goes to the single bar, whichever device is selected. Otherwise
	  // memId picks one of four per-member bars, and an id outside 1..4 changes nothing. The sync
	  // point is cast to int because setMinimum takes an int.
	  if (updateThread.member)
	     updateThread.displayData.progbar.setMinimum((int)updateThread.displayData.sanmgr.getSRSSyncPoint(updateThread.devId, updateThread.memId));
      else if (updateThread.memId == 1)
      {
         // A per-member bar is set only while this update's device is the selected one, so an
         // update for another device is dropped.
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar1.setMinimum((int)updateThread.displayData.sanmgr.getSRSSyncPoint(updateThread.devId, updateThread.memId));
      }
      else if (updateThread.memId == 2)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar2.setMinimum((int)updateThread.displayData.sanmgr.getSRSSyncPoint(updateThread.devId, updateThread.memId));
      }
      else if (updateThread.memId == 3)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar3.setMinimum((int)updateThread.displayData.sanmgr.getSRSSyncPoint(updateThread.devId, updateThread.memId));
      }
      else if (updateThread.memId == 4)
      {
         if (updateThread.displayData.getSelectedDeviceID() == updateThread.devId)
            updateThread.displayData.progbar4.setMinimum((int)updateThread.displayData.sanmgr.getSRSSyncPoint(updateThread.devId, updateThread.memId));
      }
   }
}
