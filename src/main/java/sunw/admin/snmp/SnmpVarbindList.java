/*
 * A list of SnmpVar, as sent in a request and filled by its response.
 */
package sunw.admin.snmp;

import java.util.Vector;

/**
 * A Vector meant to hold only SnmpVar elements. getSnmpVarAt and every loop below cast each
 * element, so a non-SnmpVar added through the inherited Vector methods makes them throw
 * ClassCastException.
 */
public class SnmpVarbindList extends Vector {

    public SnmpVarbindList() {
	super();
    }

    public SnmpVarbindList(String name) {
	super();
	// With the no-argument constructor listName stays null, and vbListToString then leaves out the
	// header line.
	listName = name;
    }

    public void addVariable(SnmpVar var) {
	addElement(var);
    }

    public SnmpVar getSnmpVarAt(int pos) {
	return (SnmpVar) elementAt(pos);
    }

    public int getVariableCount() {
	return size();
    }

    /** New vars with copies of the OIDs and no values. */
    public synchronized SnmpVarbindList cloneWithoutValue() {
	// The copy keeps listName but not the timestamp. Each var is copied with copy(false), so the
	// new list can go out as a fresh request.
	SnmpVarbindList l = new SnmpVarbindList(listName);
	for (int i = 0; i < size(); i++)
	    l.addElement(getSnmpVarAt(i).copy(false));
	return l;
    }

    /** A copy of the vars, values included. */
    public synchronized Object clone() {
	SnmpVarbindList l = new SnmpVarbindList(listName);
	for (int i = 0; i < size(); i++)
	    l.addElement(getSnmpVarAt(i).copy(true));
	// The new list shares the same Timestamp object, not a copy of it.
	l.timestamp = timestamp;
	return l;
    }

    /**
     * An empty list returns true, because no var is there to fail the check.
     */
    public synchronized boolean checkForValidValues() {
	for (int i = 0; i < size(); i++)
	    if (getSnmpVarAt(i).getValueStatus() != SnmpVar.vsValid)
		return false;
	return true;
    }

    /**
     * An empty list returns false. One unspecified var is enough to return true.
     */
    public synchronized boolean checkForUnspecifiedValue() {
	for (int i = 0; i < size(); i++)
	    if (getSnmpVarAt(i).getValueStatus() == SnmpVar.vsUnspecified)
		return true;
	return false;
    }

    public void setTimestamp(Timestamp t) { timestamp = t; }
    public Timestamp getTimestamp() { return timestamp; }

    public synchronized String vbListToString() {
	StringBuffer s = new StringBuffer();
	if (listName != null)
	    s.append(listName + "\n");
	for (int i = 0; i < size(); i++)
	    s.append(getSnmpVarAt(i).toString() + "\n");
	return s.toString();
    }

    public synchronized String oidListToString() {
	StringBuffer s = new StringBuffer();
	for (int i = 0; i < size(); i++)
	    s.append(getSnmpVarAt(i).getOid().toString() + "\n");
	return s.toString();
    }

    private String listName;
    private Timestamp timestamp;
}
