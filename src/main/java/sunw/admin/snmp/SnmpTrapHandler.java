package sunw.admin.snmp;

/**
 * Receives the traps an SnmpTrapAgent decodes.
 */
public interface SnmpTrapHandler {

    public void processSnmpTrap(SnmpTrapPDU trap);
}
