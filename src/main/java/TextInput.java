//Class TextInput retrieves text input from console or standard in and executes
//designated command method (user application) if command matches one of the
//commands in the available list.

public class TextInput extends Thread
{
    //========================= Constants =================================

    String CNAME    = "TextInput";

    //=================== Class/Instance Variables ========================

    String prompt="";

    CommandActionIf action;

    // Class errorhandler object
    private static PathlightError error;
    private static boolean classVerbose = false;

    //========================= Constructors ==============================

    // @param prompt     Prompt string within io window.
    // @param action     Object implementing the CommandActionIf interface.

    public TextInput(String prompt,CommandActionIf action)
  {
      this.prompt=new String(prompt);
    this.action=action;
  }

    //======================= Methods ==============================

    // Prints a list of commands available to the user. Allow user
    // some minimal documentation of the available commands.

    private void printDirectives()
  {
      System.out.println("\nValid Commands are ...");
      System.out.println("\nCommand            Action");
      System.out.println("-------     -----------------------");
      System.out.println("bye         Stop Server Application");
      System.out.println("exit        Stop Server Application");
      System.out.println("goodbye     Stop Server Application");
      System.out.println("stop        Stop Server Application");
      System.out.println("quit        Stop Server Application\n");
    }

    // Processes text input from the user using System.in.read on whichever stream
    // is currently assigned to System.in.
    // Text is read in, converted to lower case, and then matched against a command
    // list. When a match occurs the corresponding integer value for the command is
    // returned. If an unrecognized command text is entered -2 is returned.

    private int processTextInput()
  {
      String s;
      int count=0;
      byte cbuf[] = new byte[128];

      String method = "procesTextInput";
      
      try {
          count=System.in.read(cbuf);
      }
      catch(Exception ex) {
          error.exceptionReport( ex,CNAME,method,"","Exception upon System.in.read()" );
          action.doCommand(CuiConstant.DIRECTIVE_ERROR);
      }

      // End of stream: no further commands can arrive
      if (count<0)
      {
          return (-3);
      }

      s=new String(cbuf,0,count);
      s=s.toLowerCase().trim();

      if (s.indexOf("bye")!=-1)
      {
          return (CuiConstant.DIRECTIVE_EXIT);
      }
      if (s.indexOf("exit")!=-1)
      {
          return (CuiConstant.DIRECTIVE_EXIT);
      }
      if (s.indexOf("goodbye")!=-1)
      {
          return (CuiConstant.DIRECTIVE_EXIT);
      }
      if (s.indexOf("stop")!=-1)
      {
          return (CuiConstant.DIRECTIVE_EXIT);
      }
      if (s.indexOf("quit")!=-1)
      {
          return (CuiConstant.DIRECTIVE_EXIT);
      }
      // Dump all known gateways to standard out
      if (s.indexOf("dumpgateways")!=-1)
      {
          return(CuiConstant.DIRECTIVE_DUMPGW);  
      }

      System.out.println(new StringBuffer("Unknown command \"").append(s).append("\"").toString());

      return (CuiConstant.DIRECTIVE_UNKNOWN);
    }

    public void run()
  {
      if (classVerbose)
	  System.out.println("TextInput running");

      System.out.println("Waiting for commands");
      while (1==1)
    {
        // Provide a command prompt on stdio. Wait for user text input.
        System.out.print(prompt);
        Thread.yield();
        int command=processTextInput();
        if (command==-3)
      {
        return;
      }
        // Process the user's command
        if ((command==CuiConstant.DIRECTIVE_UNKNOWN) || (command==CuiConstant.DIRECTIVE_ERROR))
      {
        printDirectives();
        continue;
      }
        action.doCommand(command);
      }
    }
    
    public static void setErrorHandler(PathlightError error) {
       TextInput.error = error;
    }
    
    // Set the level of verbosity for debugging purposes. Turn on with
    // a value of true, turn off with a value of false.
    public static void verbose(boolean verbose) {

	classVerbose = verbose;
	if (classVerbose)
	    System.out.println("TextInput : verbose ON");
	else
	    System.out.println("TextInput : verbose OFF");

    }
}
