/*
 * Declares one cancel callback; MultiplexRequest implements it by dropping the request from its
 * pool.
 */
package sunw.admin.snmp;

interface ReqRedirectIf {

    void cancel(SnmpRequest req);

}
