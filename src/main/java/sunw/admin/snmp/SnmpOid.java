package sunw.admin.snmp;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.StringTokenizer;

/**
 * This class represents SNMP Object Identifiers.
 *
 * @version     1.8 97/08/05
 * @see         sunw.admin.snmp.SnmpCounter
 * @see         sunw.admin.snmp.SnmpIntValue
 * @see         sunw.admin.snmp.SnmpOctet
 * @see         sunw.admin.snmp.SnmpValue
 */
public final class SnmpOid implements SnmpValue,Serializable,Cloneable {

    // [CAUTION: DATA MEMBERS TO BE ACCESSED BY EXTENSION COMPILED
    // CLASSES]
    int[] oidDots;

    static final int type = SnmpDataTypeEnums.snmpdtObjid;
    static final String name = "Object Identifier";

   /**
    * Constructs an SnmpOid from a sequence of int.
    */
   public
    SnmpOid(int[] id)
    {
	oidDots = id;
    }

    /**
     * Constructor
     */
    public SnmpOid(String name)
        throws SnmpException,
               NumberFormatException
    {
        String dotString = name;

        if (!name.startsWith(".")) {
            dotString = resolveVarName(name);
        }
        StringTokenizer vt = new StringTokenizer(dotString, ".");
        oidDots = new int[vt.countTokens()];
        int     i = 0;
        while (vt.hasMoreTokens()) {
            oidDots[i] = Integer.parseInt(vt.nextToken());
            i++;
        }
    }

    /**
     * Constructor
     */
    public SnmpOid(String name, String extra)
        throws SnmpException,
               NumberFormatException
    {
        String dotString = name;
       
        if (!name.startsWith("."))
            dotString = resolveVarName(name);
            
        StringTokenizer vt = new StringTokenizer(dotString, ".");
        StringTokenizer t = new StringTokenizer(extra, ".");
        
        oidDots = new int[vt.countTokens()+ t.countTokens()];
        int     i = 0;
        while (vt.hasMoreTokens()) {
            oidDots[i] = Integer.parseInt(vt.nextToken());
            i++;
        }

        while(t.hasMoreTokens()) {
            oidDots[i] = Integer.parseInt(t.nextToken());
            i++;
        }             
    }

    /**
     * Constructor
     */
    public SnmpOid(SnmpInputStream is) throws SnmpException {
        decode(is);
    }

    /**
     * if a valid name ex. MIB-II is specified, resolve 
     * return the object id string in dots format
     */
    public String resolveVarName(String name)
        throws SnmpException
    {
        int     index = name.indexOf('.');

        if (index <= 0) {
            // simple name
            try {
                String[] varStruct =
                    SnmpMain.getMibStore().resolveMibVariable(name);
                return varStruct[1];
            } catch (RemoteException e) {
                throw new SnmpException("remote access problem to MIB");
            }
        }
        // segment oid 
        try {
            String[] varStruct =
                SnmpMain.getMibStore()
                    .resolveMibVariable(name.substring(0, index));
            return varStruct[1] + name.substring(index);
        } catch (RemoteException e) {
            throw new SnmpException("remote access problem to MIB");
        }
    }

    /**
     * Create an SnmpOid object from a buffer.
     */
    public void decode(SnmpInputStream is) throws SnmpException {
        int[] oid = is.asnParseObjectId();
	oidDots = oid;
    }

    /**
     * get the object id in dots
     */
    final public int[] getOidDots() {
        return oidDots;
    }

    /**
     * get the Length of getOidDots()
     */
    final public int getOidDotsLength() {
        return oidDots.length;
    }
   /**
    * get the type of SnmpOid i.e, type in ASN.1 encoding.
    * @return the type of this SnmpOid
    */
    final public int getType() { return type; }

   /**
    * get the printable name of type i.e Object Identifier
    * @return the printable name of type.
    */
    final public String getTypeName() { return name; }
   
    final public long getLongValue() throws SnmpException{
        illegalCall("Illegal access method on Object Identifier object.");
        return 0;
    }

    final public int getIntValue() throws SnmpException {
        illegalCall("Illegal access method on Object Identifier object.");
        return 0;
    }
    
    public void finalize() {
       oidDots = null;
    }

    /**
     * Get a copy of the SnmpValue.
     * @return a duplicate of the SnmpValue
     */
    final synchronized public SnmpValue duplicate() {
        return (SnmpValue) clone();
    }

    /**
     * Get a clone of the SnmpOid.
     */
    public Object clone() {    
        try {
            SnmpOid obj = (SnmpOid)super.clone();
            obj.oidDots =  new int [getOidDotsLength()];
            System.arraycopy(oidDots, 0, obj.oidDots, 0, oidDots.length);
            return obj;
        }   
        catch(CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * add to oid in dots format
     */
    public void addToOid(String s) {
        int     i;
        StringTokenizer t = new StringTokenizer(s, ".");
        int[] tmp = new int [oidDots.length + t.countTokens()];
        System.arraycopy(oidDots, 0, tmp, 0, oidDots.length);

        i = oidDots.length;
        while (t.hasMoreTokens()) {
            tmp[i] = Integer.parseInt(t.nextToken());
            i++;
        }
        oidDots = null;
        oidDots = tmp ;
    }

    /**
     * add to oid in int.
     */
    public void addToOid(int[] oid) {
        if (oid.length == 1) {
            addToOid(oid[0]);
            return;
        }
        int[] tmp = new int [oidDots.length + oid.length];
        System.arraycopy(oidDots, 0, tmp, 0, oidDots.length);
        System.arraycopy(oid, 0, tmp, oidDots.length, oid.length);
        oidDots = null;
        oidDots = tmp ;
    }
    
    /**
     * add to oid 
     */
    public void addToOid(int val) {
        int[] tmp = new int [oidDots.length + 1];
        System.arraycopy(oidDots, 0, tmp, 0, oidDots.length);
        tmp[oidDots.length] = val;
        oidDots = null;
        oidDots = tmp ;
    }
        
    /**
    * get the int value of this SnmpOid at position pos within the SnmpOid.
    */
    final public int getOidValueAt(int pos)
        throws ArrayIndexOutOfBoundsException
    {
        return (oidDots[pos]);
    }

    /**
     * convert SnmpOid or part of the SnmpOid to OID string 
     * in dots format.
     */
    public String toString()
    {
        if (oidDots == null)
            return null;
        
	StringBuffer buf = new StringBuffer(oidDots.length);
	try {
	    for (int i=0; i < oidDots.length;) {
                int val = oidDots[i++];
                buf.append('.');
		buf.append(val);
	    }
	} catch (ArrayIndexOutOfBoundsException e) {
	}
	return buf.toString();
    }
    public int[] stringToOid(String s)
    {
        int i;
	StringTokenizer t = new StringTokenizer(s, ".");
	int[] tmpdot = new int[t.countTokens()];

	i = 0;
	while (t.hasMoreTokens()) {
	    tmpdot[i] = Integer.parseInt(t.nextToken());
	    i++;
	}
	return tmpdot;
    }
    /**
     * find maximum sequence in this SnmpOid
     */
    
    public int findMaxMatchSize(SnmpOid oid)
    {
	int i = 0;

	int[] noid = oid.getOidDots();
	int cmplen = Math.min(getOidDotsLength(), oid.getOidDotsLength());

            for (i = 0; i < cmplen; i++) {
                if (oidDots[i] != noid[i])
                    break;
            }
	return i;
    }
    /**
    *
    * Compares two Snmp Oids
    *
    *
    * @return boolean
    *
    */
   final synchronized public boolean equals(Object obj) {
      if (obj == this)
          return true;
      else if (obj instanceof SnmpOid) {
          SnmpOid oid = (SnmpOid) obj;
          if (getOidDotsLength() != oid.getOidDotsLength())
              return false;
          int     arg[] = oid.getOidDots();
          for (int i = getOidDotsLength(); --i >= 0;) {
              if (oidDots[i] != arg[i])
                  return false;
          }
          return true;
      }
      return false;
   }

   /**
     * Compare this SnmpOid with another and return one more than the
     * index of the first SnmpOid entry that is different.  Positive
     * one means that "this" is bigger by this much, negative
     * numbers means "this" is smaller.
     * This is used for table and incremental walk.
     */
    public int isAbove(SnmpOid oid) {
        int     arg[] = oid.getOidDots();
        int     cmplen = Math.min(getOidDotsLength(), oid.getOidDotsLength());
        for (int i = 0; i < cmplen; i++) {
            int       diff = oidDots[i] - arg[i];
            if (diff != 0) {
                if (diff < 0)
                    return -(i + 1);
                else
                    return i + 1;
            }
        }
        return 0;
    }

    /**
     * returns true if this SnmpOid is a subset of the oid.
     */
    public boolean isASubset(SnmpOid oid) {
        int     i;
        if (oid.getOidDotsLength() > getOidDotsLength())
            return false;

        int[] noid = oid.getOidDots();        
        int cmplen = oid.getOidDotsLength();
            for (i = 0; i < cmplen; i++) {
                if (oidDots[i] != noid[i])
                    return false;
        }
        return true;
    }

    /**
     * Encode this SnmpOid as a variable binding with a null value.
     */
    final synchronized public void encodeWithNull(SnmpOutputStream os) throws SnmpException
    {
        os.buildNullVar(this);
        
    }

    /**
     * Encode this SnmpOid without value.
     */
    final synchronized public void encode(SnmpOutputStream os) throws SnmpException {
        os.asnBuildObjectId(this);
    }

    void illegalCall(String s) throws SnmpException {
        throw new SnmpException(s);
    }
    private static final String sccs_id =
            "@(#)SnmpOid.java 1.8 97/08/05 SMI";

    public String getClassVersion() {
        return sccs_id;
    }
}
