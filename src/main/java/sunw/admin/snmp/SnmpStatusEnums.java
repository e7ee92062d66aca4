/*
 * Status codes shared by the SNMP library; the code uses them as numbers:
 *  - the v1 PDU error status: 0 noError, 1 tooBig, 2 noSuchName, 3 badValue, 4 readOnly, 5 genErr;
 *  - the library's request status: 224 timeout, 225 cancelled, 226 parse error, 227 encoding
 *    error, 228 request packet overflow, 229 end of table, 230 PDU fixed (re-send the rest),
 *    231 too big (split), 232 too big with fewer than 2 varbinds; 240 and up are internal errors
 *    (240 internal, 241 IOException on send, 242 any other exception);
 *  - the command bytes: -96 Get, -95 GetNext, -94 Response, -93 Set, -92 Trap, -91 GetBulk,
 *    -90 Inform, -3 walk (sent as GetNext).
 */
package sunw.admin.snmp;

public interface SnmpStatusEnums {
}
