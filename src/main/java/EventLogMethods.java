import java.util.Vector;

import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

/**
 * Reads an image agent's event log table (entry EVENTLOGBASE, one row per event,
 * indexed by paIndex) with GETNEXT walks, a whole row per request, into AgentEvent
 * objects in table order; and clears the log.
 */

public class EventLogMethods
{
    private static final String CNAME = "EventLogMethods";

    public final static String   EVENTLOGBASE     = ".1.3.6.1.4.1.2935.2.4.1";

    // The columns of the event log entry EVENTLOGBASE, by MIB name, in the order read.
    private final static String[] COLUMNS = { "paIndex", "paTime", "paProducer", "paEventClass",
                                              "paEventCode", "paSeq", "paEventVars" };
    // Setting this to 1 clears the event log.
    private final static String CLEARLOG = "paCommand.0";

    private SnmpOid     nextOid;
    private SnmpOid     lastBaseOid;
    boolean             endOfMibView;
    boolean             endOfTable;
    private static PathlightError error;          // error handler

    /**
     * Read the event-log rows that follow a row.
     *
     * @param com the agent.
     * @param after index of the row to start behind; -1 starts at the first row.
     * @param count the most rows to return.
     * @return Vector of AgentEvent in table order (fewer than count at the end of
     * the log), or null when the agent did not answer.
     */
    public Vector getEventsAfter(ImageAgentCom com, int after, int count)
    {
        String METHOD_NAME = "getEventsAfter";
        Vector events = new Vector();
        try
        {
            lastBaseOid = new SnmpOid(COLUMNS[0]);
            nextOid = new SnmpOid(COLUMNS[0]);
            if (after >= 0) nextOid.addToOid(after);
            endOfMibView = false;
            endOfTable = false;
            while (events.size() < count)
            {
                // One request for the next row: each column from the current row on.
                int[] index = new int[nextOid.getOidDotsLength() - lastBaseOid.getOidDotsLength()];
                System.arraycopy(nextOid.getOidDots(), lastBaseOid.getOidDotsLength(), index, 0, index.length);
                SnmpVarbindList list = new SnmpVarbindList();
                for (int i = 0; i < COLUMNS.length; i++)
                {
                    SnmpOid oid = new SnmpOid(COLUMNS[i]);
                    oid.addToOid(index);
                    list.addVariable(new SnmpVar(oid));
                }
                SnmpVarbindList reply = getNext(com, list);
                if (reply == null) return null;
                SnmpVar first = reply.getSnmpVarAt(0);
                endOfMibView = first.hasVbException();
                endOfTable = endOfMibView || !first.getOid().isASubset(lastBaseOid);
                if (endOfTable) break;
                nextOid = first.getOid();

                AgentEvent ev = new AgentEvent();
                int row = nextOid.getOidValueAt(nextOid.getOidDotsLength() - 1);
                for (int i = 0; i < COLUMNS.length; i++)
                {
                    SnmpVar var = reply.getSnmpVarAt(i);
                    if (var.hasVbException()
                        || !var.getOid().equals(new SnmpOid(COLUMNS[i] + "." + row))) continue;
                    if (i == 6) ev.setPaEventVars(var.getStringValue());
                    else
                    {
                        long value = Long.parseLong(var.getStringValue());
                        switch (i)
                        {
                            case 0: ev.setPaIndex(value); break;
                            case 1: ev.setPaTime(value); break;
                            case 2: ev.setPaProducer(value); break;
                            case 3: ev.setPaEventClass(value); break;
                            case 4: ev.setPaEventCode(value); break;
                            default: ev.setPaSeq(value); break;
                        }
                    }
                }
                events.addElement(ev);
            }
        }
        catch (Exception e)
        {
            error.exceptionReport(e, CNAME, METHOD_NAME, com.getIpNameString(), "General exception");
            return null;
        }
        return events;
    }

    /**
     * Read the last rows before a row: the most recent ones when before is -1.
     *
     * @param com the agent.
     * @param before index of the row to end in front of; -1 ends at the last row.
     * @param count the most rows to return.
     * @return Vector of AgentEvent in table order, or null when the agent did not answer.
     */
    public Vector getEventsBefore(ImageAgentCom com, int before, int count)
    {
        Vector events = getEventsAfter(com, -1, Integer.MAX_VALUE);
        if (events == null) return null;
        Vector rows = new Vector();
        for (int i = 0; i < events.size(); i++)
        {
            AgentEvent ev = (AgentEvent) events.elementAt(i);
            if ((before < 0) || (ev.getPaIndex() < before)) rows.addElement(ev);
        }
        while (rows.size() > count) rows.removeElementAt(0);
        return rows;
    }

    /**
     * Clear the agent's event log.
     *
     * @return 0, or SETFAILURE (ImageAgentCom has reported why).
     */
    public int clearEventLog(ImageAgentCom com)
    {
        String METHOD_NAME = "clearEventLog";
        try
        {
            if (com.setInteger(CLEARLOG, 1)) return 0;
        }
        catch (Exception e)
        {
            error.exceptionReport(e, CNAME, METHOD_NAME, com.getIpNameString(), "General exception");
        }
        return CuiConstant.SETFAILURE;
    }

    public static void setErrorHandler(PathlightError eh)
    {
        EventLogMethods.error = eh;
    }

    // One GETNEXT; the answered list, or null after reporting a timeout or error.
    private SnmpVarbindList getNext(ImageAgentCom com, SnmpVarbindList list) throws Exception
    {
        String METHOD_NAME = "getNext";
        SnmpRequest rq = com.getSession().snmpGetNext(com.getSnmpPeer(), null, list);
        if (!rq.waitForCompletion(ImageAgentCom.getSnmpWaitTime())
            || (rq.getRequestStatus() == SnmpRequest.stTimeout))
        {
            error.errorReport(CuiConstant.SNMPTIMEOUT, CNAME, METHOD_NAME,
                              com.getIpNameString() + " OID " + nextOid,
                              "Timeout = " + ImageAgentCom.getSnmpWaitTime());
            return null;
        }
        if (rq.getErrorStatus() != 0)
        {
            error.errorReport(CuiConstant.GETFAILURE, CNAME, METHOD_NAME,
                              com.getIpNameString() + " OID " + nextOid,
                              "Error status " + rq.getErrorStatus());
            return null;
        }
        return rq.getResponseVbList();
    }
}
