package sunw.admin.snmp;

/**
 * Authentication handler a session may be given.
 */
public interface SnmpAuthHandlerIf {
}
