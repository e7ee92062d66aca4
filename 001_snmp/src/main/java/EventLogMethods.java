import sunw.admin.snmp.SnmpOid;

public class EventLogMethods
{

    public final static String   EVENTLOGBASE     = ".1.3.6.1.4.1.2935.2.4.1";

    private SnmpOid     nextOid;
    private SnmpOid     lastBaseOid;
    boolean             endOfMibView;
    boolean             endOfTable;
    private static PathlightError error;          // error handler

}
