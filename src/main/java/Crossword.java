/**
 * <tt>Crossword</tt> is a simple implementation of a crossword utility.
 * Given a pad and some plaintext will create the first crossword
 * text.  Then given that text and the pad will produce the plaintext.
 *
 */
public class Crossword
{
  
  /**
   * Some text for the XOR pad.
   */
  private static final String pad = "And we know that all things work together for good to " +
                              "those who love God, to those who are called according to " +
                              "His purpose. ROMANS 8:28";
  
  /** Length of the XOR pad */
  private static int padLen;
  
	private static final String CNAME = "Crossword";

  /** Static error handler */
  private static PathlightError error;

// ...................................................................

  /**
   * Create a new Crossword object.  See process() for more explanation
   * about the function of a Crossword
   */
  public Crossword ()
  {
    padLen = pad.length ();
  }
  
  
  /**
   * Process() the pad and the text: each byte of the text is XORed with the
   * pad, which wraps around.  Processing plaintext encrypts it, processing the
   * result again returns the plaintext.
   * @param txt  The text used for encryption/decryption with the pad.
   * @return the encrypted/decrypted text
   */
  public String process (String txt)
  {
		String methodNAME = "process";

    int txtLen = txt.length ();
    
    byte [] padBytes = new byte [padLen];
    byte [] bytes = new byte [txtLen];
    byte [] xor = new byte [txtLen];
    
    int txtIX = 0;
    int padIX = 0;

    try
    {
      padBytes = pad.getBytes ();
      bytes = txt.getBytes ();
    }
    catch (Exception e)
    {
			error.exceptionReport (e, CNAME, methodNAME, "", "getBytes() Exception (Un)Encrypting");
      return null;
    }
    
    // XOR each byte and return this String
    while (txtIX < txtLen)
    {
      // WRAP the pad
      if (padIX == padLen) padIX = 0;
      
      // XOR the bytes with the pad and put this in xor
      xor[txtIX] = (byte) (bytes[txtIX] ^ padBytes[padIX]);
      txtIX++;
      padIX++;
    }
    
    return new String (xor);
  }

  /**
   * Assign a reference to a PathlightError object.  All instances of
   * Crossword share this same object: if it is assigned again, the latest
   * PathlightError object will be used by all of them.
   * @param err is a PathlightError object
   */
  public static void setErrorHandler (PathlightError err)
  {
    error = err;
  }

}
