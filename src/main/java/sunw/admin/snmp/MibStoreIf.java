package sunw.admin.snmp;

import java.rmi.RemoteException;

/**
 * Resolves MIB variable names.
 */
public interface MibStoreIf {

    /**
     * @return [0] the name, [1] the OID in dotted form
     * @exception SnmpException for an unknown name
     */
    public String[] resolveMibVariable(String name) throws RemoteException, SnmpException;
}
