/*
 * Holds process-wide debug settings and output for the SNMP code: a flag and level, an output
 * writer that comes either from a named file or from the caller, and helpers that turn command
 * bytes, error codes and raw buffers into text. Setters and accessors share static state under the
 * class lock, but println writes to the current writer without locking and needs one to have been
 * set first.
 */
package sunw.admin.snmp;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Debug class for SNMP, provides helper methods for debugging SNMP packets.
 */

public final class SnmpDebug implements SnmpStatusEnums {

	private static PrintWriter pwriter;


	/** Method to set debugging level. */
	public static synchronized void setDebug( boolean flag, int level ) {
		SnmpDebug.debug = flag;
		SnmpDebug.debugLevel = level;
	}


	/** Returns the debug file name. */
	public static synchronized String debugFile() {
		return filename;
	}


	/** Sets the debug output stream. */
	public static synchronized void debugFile(PrintWriter newwriter) {
		// A caller-supplied writer has no file behind it, so the stored name is cleared.
		filename = null;
		pwriter = newwriter;
	}


	/** Set the debug output file. */
	public static synchronized void debugFile(String fn)
						throws IOException {
		if ( pwriter != null )
			pwriter.close();
		// Cleared before opening so that, if the new file cannot be opened, the field holds null
		// rather than the writer just closed.
		pwriter = null;

		try {
			final FileOutputStream fout = new FileOutputStream( fn );
			pwriter = new PrintWriter( fout );
			// The name is recorded only after the stream has opened.
			filename = fn;
			System.err.println("Debug message will be logged into file : "
					    + filename);
		}
		catch ( IOException ioe ) {
			System.err.println("Unable to open debug file."+ioe);
			throw ioe;
		}
	}


	/** Returns the debug output stream. */
	public static synchronized PrintWriter debugStream() {
		return pwriter;
	}


	/** Method for debugging.
	  * Writes the class name & message to the debug stream.
	  */
	public static void println(final String classnm, final String msg) {
		pwriter.println(classnm + "\n{\n" + msg + "\n}\n");
	} // SnmpDebug.println


	/** Returns the command tostring(). */
	public static String cmdToString(byte cmd) {
		// Any byte not listed falls through to a text that includes the raw value.
		switch(cmd) {
			case -92:
				return "SnmpTrap";
			case -90:
				return "SnmpInform";
			case -96:
				return "SnmpGet";
			case -95:
				return "SnmpGetNext";
			case -93:
				return "SnmpSet";
			case -94:
				return "SnmpResponse";
			case -3:
				return "SnmpWalk(*)";
			case -91:
				return "SnmpGetBulk";
			default:
				return "Unknown Command = "+cmd;
		}
	} // SnmpDebug.cmdtostring



	/** Returns the error code tostring(). */
	public static String snmpErrorToString(int errcode) {
		switch (errcode) {
			case 0:
				return "NoError";
			case 1:
				return "TooBig";
			case 2:
				return "NoSuchName";
			case 3:
				return "BadValue";
			case 4:
				return "ReadOnly";
			case 5:
				return "GeneralError";
			case 225:
				return "UserAborted";
			case 227:
				return "EncodingError";
			case 228:
				return "RequestPacketOverflow";
			case 229:
				return "EndOfTable";
			case 224:
				return "Timeout";
			case 240:
				return "InternalError";
			default:
				return "Unknown Error = "+errcode;
		}
	} // SnmpDebug.snmpErrorToString


	/** Dumps the buffer in hex format. */
	public static String dumpHexBuffer(byte[] b, int offset, int len) {
		// flen is the exclusive end index, so bytes offset through offset + len - 1 are dumped.
		final int flen = offset + len;
		// Sized for two hex digits per byte; the separators make the buffer grow past it.
		final StringBuffer buf = new StringBuffer(len<<1);
		int k = 1;

		for (int i=offset; i<flen; i++) {
			// Masking with 0xFF makes a negative byte print as two digits, so -1 becomes "ff".
			final int j = b[i] & 0xFF;
			buf.append(Character.forDigit(j >>> 4, 16));
			buf.append(Character.forDigit(j & 0xF, 16));
			k++;
			// k counts items on the current line; when it reaches 16 a newline replaces the space
			// and the count restarts at 1.
			if ( (k%16) == 0 ) {
				buf.append('\n');
				k = 1;
			}
			else
				buf.append(' ');
		}

		return buf.toString();
	} // SnmpDebug.dumpHexBuffer


	/** Internal error trace. */
	public static synchronized void crazyInternalError(Throwable thr) {
		System.err.println("SnmpDebug : Global Internal error");
		thr.printStackTrace();
	} // SnmpDebug.crazyInternalError


	/** Out of memory handler.
	  *  Simply prints the stack trace...
	  */
	public static void handleOutOfMemory() {
		// Reports free memory, prints a stack trace for the point where this was called, then
		// yields so other threads can run.
		System.err.println("SnmpDebug: Out Of memory... Free Mem = "
				+  Runtime.getRuntime().freeMemory());

		final SnmpException e = new SnmpException("Outofmem...");
		e.fillInStackTrace();
		e.printStackTrace();

		// Let other threads run...
		Thread.currentThread();
		Thread.yield();
	} // SnmpDebug.handleOutOfMemory



	/** Method to get the version of SnmpDebug.java.	*/
	public String getClassVersion() {
		return sccs_id;
	} /* SnmpDebug.getClassVersion */


	/** Filename for debugging output. */
	private static String filename = null;

	/** SNMP debug flag. */
	static boolean debug;

	/** SNMP debug level. */
	static int debugLevel = 1;

	private static final String sccs_id =
	"@(#)SnmpDebug.java 1.7 97/08/05 SMI";
}
