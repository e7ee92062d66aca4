 /**
  * Callback that takes an int handle, for objects that carry out a command.
  */
 interface CommandActionIf
 {

   void doCommand (int sltHandle);
 
 }
