/*
 * Resolves MIB variable names to OIDs: sysDescr and sysUpTime built in, the gateway variables
 * from the MIB data file /gateway.mib on the classpath (one line per variable: name OID type
 * access; '#' starts a comment), then the stores added with addMib.
 */
package sunw.admin.snmp;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class MibStore implements MibStoreIf {

    public static synchronized void addMib(MibStoreIf mib) throws SnmpException {
	if (mib != null && !mibs.contains(mib))
	    mibs.addElement(mib);
    }

    public String[] resolveMibVariable(String name) throws SnmpException {
	String oid = (String) names().get(name);
	if (oid != null)
	    return new String[] { name, oid };
	Vector added;
	synchronized (MibStore.class) {
	    added = (Vector) mibs.clone();
	}
	for (int i = 0; i < added.size(); i++) {
	    try {
		String[] r = ((MibStoreIf) added.elementAt(i)).resolveMibVariable(name);
		if (r != null)
		    return r;
	    } catch (Exception e) {
	    }
	}
	throw new SnmpException("Unknown MIB variable " + name);
    }

    private static synchronized Hashtable names() {
	if (table == null) {
	    table = new Hashtable();
	    table.put("sysDescr", "1.3.6.1.2.1.1.1");
	    table.put("sysUpTime", "1.3.6.1.2.1.1.3");
	    InputStream in = MibStore.class.getResourceAsStream("/gateway.mib");
	    if (in != null) {
		try {
		    BufferedReader r = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
		    String line;
		    while ((line = r.readLine()) != null) {
			int hash = line.indexOf('#');
			if (hash >= 0)
			    line = line.substring(0, hash);
			StringTokenizer t = new StringTokenizer(line);
			if (t.countTokens() >= 2)
			    table.put(t.nextToken(), t.nextToken());
		    }
		    r.close();
		} catch (Exception e) {
		    e.printStackTrace();
		} finally {
		    try {
			in.close();
		    } catch (Exception e) {
		    }
		}
	    }
	}
	return table;
    }

    private static Hashtable table;
    private static Vector mibs = new Vector();
}
