public class OneTimePad {

    protected String unscrambledKey;
    protected String scrambledKey;

    //-----------------------------------------------------
    // constructor (requires two parameters)
    //-----------------------------------------------------
    public OneTimePad( String unscr, String scr ) {
	unscrambledKey = new String( unscr );
	scrambledKey = new String( scr );
    }

    //-----------------------------------------------------
    // decode() decodes a string (presumably encrypted) and
    //   returns the plaintext. Decoding is only done if
    //   the encryption ** sanityCheck() ** passes.
    //
    // Parameters: scrText - a string containing the encoded
    //     text that should be decoded.
    //
    // Return value:
    //   If successful, returns a String with the decoded
    //      version of the text passed to the method.
    //   If unsuccessul (ie., encryption lookup arrays are
    //      messed up) then the method returns null.
    //-----------------------------------------------------
    String decode( String scrText ) {
	if(! sanityCheck()) return( null );
	int len = scrText.length();
	char buff[] = new char [len];
	for (int i = 0; i < len; i++) {
	    buff[i] = decrypt( scrText.charAt(i) );
	}
	return( new String(buff) );
    }

    //-----------------------------------------------------
    // decrypt() takes a single char and (if it exists in
    //   the lookup arrays defined by the class object's
    //   constructor) returns the unscrambled character.
    //
    // Parameters:
    //   ch - the character to be matched
    //
    // Return value:
    //   If a match is found, the unscrambled character
    //      is returned.
    //   If a match is not found in scrambledKey, the 
    //       method returns the character that was passed
    //       without having done any translation.
    //-----------------------------------------------------
    char decrypt( char ch ) {
	char result;
	int pos = scrambledKey.indexOf( ch );
	if ( pos < 0 ) {
	    result = ch;
	} else {
	    result = unscrambledKey.charAt(pos);
	}
	return( result );
    }

    //-----------------------------------------------------
    // encode() encrypts a string and
    //   returns the encrypted text. Encryption is only done if
    //   the class constructor lookup arrays pass the
    //   ** sanityCheck() ** method.
    //
    // Parameters: raw - a string containing the text to
    //   be encoded.
    //
    // Return value:
    //   If successful, returns a String with the Encrypted
    //      version of the text passed to the method.
    //   If unsuccessul (ie., encryption lookup arrays are
    //      messed up) then the method returns null.
    //-----------------------------------------------------
    String encode( String raw ) {
	if(! sanityCheck()) return( null );
	int len = raw.length();
	char buff[] = new char [len];
	for (int i = 0; i < len; i++) {
	    buff[i] = encrypt( raw.charAt(i) );
	}
	return( new String(buff) );
    }
    //-----------------------------------------------------
    // encrypt() takes a single char and (if it exists in
    //   the lookup arrays defined by the class object's
    //   constructor) returns the scrambled equivalent.
    //
    // Parameters:
    //   ch - the character to be encoded
    //
    // Return value:
    //   If a match is found, the scrambled equivalent char
    //      is returned.
    //   If a match is not found in unscrambledKey, the 
    //       method returns the character that was passed
    //       without having done any translation.
    //-----------------------------------------------------
    char encrypt( char ch ) {
	char result;
	int pos = unscrambledKey.indexOf( ch );
	if ( pos < 0 ) {
	    result = ch;
	} else {
	    result = scrambledKey.charAt(pos);
	}
	return( result );
    }

    //-----------------------------------------------------
    // sanityCheck() checks the integrity of the two arrays
    //   that are passed via the class constructor.
    //   Specifically, this method checks to see if both
    //   arrays are the same size and that scrambledKey
    //   does not contain repeated elements. In addtion,
    //   the method checks to see if the elements of
    //   unscrambledKey are also in scrambledKey.
    //
    // Parameters:
    //   none
    //
    // Return value:
    //   true  -> all integrity checks passed.
    //   false -> some sort of integrity problem has occurred.
    //-----------------------------------------------------
    boolean sanityCheck () {
	boolean result = true;
	int len = unscrambledKey.length();
	if ( len != scrambledKey.length() ) {
	    result = false;
	    return( result );
	}
	// See if scrambledKey has unique values
	for (int i = 0; i < len - 1; i++) {
	    char curr = scrambledKey.charAt(i);
	    for (int j = i+1; j < len; j++) {
		if ( scrambledKey.charAt(j) == curr ) {
		    result = false;
		    return( result );
		}
	    }
	}
	// See if values in unscrambledKey exist
	//    in scrambledKey
	for (int j = 0; j < len - 1; j++) {
	    char tmp = unscrambledKey.charAt(j);
	    if ( scrambledKey.indexOf(tmp) < 0 ) {
		result = false;
		return( result );
	    }
	}
	return( result );
    }

} // End of OneTimePad() class
