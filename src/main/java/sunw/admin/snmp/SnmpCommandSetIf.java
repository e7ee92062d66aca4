package sunw.admin.snmp;

public interface SnmpCommandSetIf {

    //SYNOPSIS GET
    public SnmpRequest snmpGet(SnmpPeer peer, SnmpHandlerIf poller, SnmpVarbindList varbinds) throws SnmpException;

    //SYNOPSIS GET
    public SnmpRequest snmpGet(SnmpHandlerIf poller, SnmpVarbindList varbinds) throws SnmpException;

    //SYNOPSIS GET NEXT
    public SnmpRequest snmpGetNext(SnmpPeer peer, SnmpHandlerIf poller,SnmpVarbindList varbinds) throws SnmpException;

    //SYNOPSIS GET NEXT
    public SnmpRequest snmpGetNext(SnmpHandlerIf poller,SnmpVarbindList varbinds) throws SnmpException;

    //SYNOPSIS SET
    public SnmpRequest snmpSet(SnmpPeer peer, SnmpHandlerIf poller, SnmpVarbindList varbinds) throws SnmpException;

    //SYNOPSIS SET
    public SnmpRequest snmpSet(SnmpHandlerIf poller, SnmpVarbindList varbinds) throws SnmpException;

/***************************** PERIODIC POLL ********************************/
    //SYNOPSIS GET POLL
    public SnmpRequest snmpGetPoll(SnmpPeer peer, SnmpHandlerIf poller, SnmpVarbindList varbinds, int period) throws SnmpException;

    //SYNOPSIS GET POLL
    public SnmpRequest snmpGetPoll(SnmpHandlerIf poller, SnmpVarbindList varbinds, int period) throws SnmpException;

    //SYNOPSIS GET NEXT POLL
    public SnmpRequest snmpGetNextPoll(SnmpPeer peer, SnmpHandlerIf poller,SnmpVarbindList varbinds, int period) throws SnmpException;

    //SYNOPSIS GET NEXT POLL
    public SnmpRequest snmpGetNextPoll(SnmpHandlerIf poller,SnmpVarbindList vb, int period) throws SnmpException;

    //SYNOPSIS WALK UNTIL
    //Get Next until oid.
    public SnmpRequest snmpWalkUntil(SnmpPeer p, SnmpHandlerIf h, SnmpVarbindList vb, SnmpOid oid)
		throws SnmpException;

    public SnmpRequest snmpWalkUntil(SnmpHandlerIf h, SnmpVarbindList vb, SnmpOid oid)
		throws SnmpException;

}
