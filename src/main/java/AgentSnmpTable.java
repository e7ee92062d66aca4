import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpRequest;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

/**
 * Reads the whole state of one image agent (gateway) over SNMP into a fresh
 * ImageAgentData and hands it to the agent's ImageAgentStore.
 * The MIB names are the field names of the data classes: the scalars are read
 * through the store's ImageAgentCom getters ("name.0"), and each table is walked
 * with GETNEXT from its entry OID, a column value going to the field of that name.
 * The store also learns each table's width (columns per row) and first row index.
 */

public class AgentSnmpTable
{
    private static final String CNAME = "AgentSnmpTable";

    // The last boot value, which every image agent has (NetSessionUtil asks for it too).
    private static final String LASTBOOTOID = ".1.3.6.1.4.1.2935.2.11.0";

    private static PathlightError error;

    private ImageAgentCom com;
    private String ip = "";
    // CuiConstant code of the first failure; 0 while all goes well.
    private int status = 0;
    // Set by readTable: the columns of the table and the index of each row read.
    private int width;
    private Vector rowIndexes;

    public AgentSnmpTable()
    {
    }

    /**
     * Read all of the agent's data into a new ImageAgentData and store it.
     *
     * @param store the agent.
     * @return 0, or the CuiConstant code of the failure (SNMPTIMEOUT when the
     * agent does not answer, AGENTUNKNOWN when there is no image agent to read).
     */
    public int getAgentData(ImageAgentStore store)
    {
        String METHOD_NAME = "getAgentData";
        com = store.getCom();
        if ((com == null) || (com.getSnmpPeer() == null))
        {
            error.errorReport(CuiConstant.AGENTUNKNOWN, CNAME, METHOD_NAME, "", "No SNMP peer for the agent");
            return CuiConstant.AGENTUNKNOWN;
        }
        ip = com.getIpNameString();
        try
        {
            // Is there an image agent at all?
            SnmpVar boot = request(new SnmpOid(LASTBOOTOID), false);
            if (boot == null) return status;
            if (boot.hasVbException())
            {
                error.errorReport(CuiConstant.AGENTUNKNOWN, CNAME, METHOD_NAME, ip, "Not an image agent");
                return CuiConstant.AGENTUNKNOWN;
            }

            ImageAgentData data = new ImageAgentData(ip);
            AgentScalars scalars = new AgentScalars();
            readScalars(scalars);
            scalars.setUpTime(com.getTimeTicks("sysUpTime.0"));
            data.setScalars(scalars);
            PanelLED lights = new PanelLED();
            readScalars(lights);
            data.setLights(lights);
            if (status != 0) return status;

            // The event log itself is read on demand (EventLogMethods); only its shape here.
            SnmpOid logIndex = new SnmpOid("paIndex");
            SnmpVar first = request(logIndex, true);
            if (first == null) return status;
            store.setLogWidth(columns(logIndex, AgentEvent.class).size());
            int[] dots = first.getOid().getOidDots();
            store.setLogFirstRow((!first.hasVbException() && first.getOid().isASubset(logIndex)
                                  && dots.length > logIndex.getOidDotsLength())
                                 ? dots[logIndex.getOidDotsLength()] : -1);

            Vector physical = readTable("pdIndex", PhysicalDevice.class);
            if (physical == null) return status;
            store.setPdWidth(width);
            store.setPdFirstRow(firstRow());
            data.setPhysicalDevices(physical);

            // Walked in index order, so the controllers are ordered by pcIndex 1..n.
            Vector controllers = readTable("pcIndex", ControllerDevice.class);
            if (controllers == null) return status;
            store.setPcWidth(width);
            store.setPcFirstRow(firstRow());
            data.setControllers(controllers);

            Vector fibre = readTable("fcIndex", FibreChannelDevice.class);
            if (fibre == null) return status;
            store.setFcWidth(width);
            store.setFcFirstRow(firstRow());
            // The dialogs show the pending values as the current ones: seed them.
            for (int i = 0; i < fibre.size(); i++)
            {
                FibreChannelDevice fc = (FibreChannelDevice) fibre.elementAt(i);
                FibreChannelDeviceChangesPending pending = fc.getChangesPending();
                pending.setFcLoopID(fc.getLoopID());
                pending.setFcFrameSize(fc.getFcFrameSize());
                pending.setFcPortType(fc.getFcPortType());
                pending.setFcPortMode(fc.getFcPortMode());
                pending.setFcConnOptions(fc.getFcConnOptions());
                pending.setFcHardID(fc.getHardID());
                pending.setFcTapeFeature(fc.getFcTapeFeature());
                pending.setFcCurrentSpeedSetting(fc.getFcCurrentSpeedSetting());
                for (int j = 0; j < controllers.size(); j++)
                {
                    ControllerDevice pc = (ControllerDevice) controllers.elementAt(j);
                    if (pc.getPcIndex() == fc.getFcIndex())
                    {
                        pending.setFcHostType(pc.getPcPortHostType());
                    }
                }
                pending.clearAll();
            }
            data.setFibreChannel(fibre);

            Vector ssa = readTable("ssaIndex", SsaDevice.class);
            if (ssa == null) return status;
            store.setSsaWidth(width);
            store.setSsaFirstRow(firstRow());
            data.setSsa(ssa);

            Vector scsi = readTable("scsiIndex", ScsiDevice.class);
            if (scsi == null) return status;
            store.setScsiWidth(width);
            store.setScsiFirstRow(firstRow());
            for (int i = 0; i < scsi.size(); i++)
            {
                ScsiDevice device = (ScsiDevice) scsi.elementAt(i);
                ScsiChannelDeviceChangesPending pending = device.getChangesPending();
                pending.setScsiMaxLunsPerID(device.getScsiMaxLuns());
                pending.setScsiHostID(device.getScsiHostId());
                pending.setScsiChMode(device.getScsiRole());
                pending.setScsiChSpeed(device.getScsiSpeed());
                pending.setScsiMaxIDperBus(device.getScsiMaxIds());
                pending.setScsiAltHostID(device.getScsiAlternateHostId());
                pending.setScsiResetOnPowerUp(device.getScsiResetOnPowerUp());
                pending.setScsiTermination(device.getScsiTerm());
                pending.clearAll();
            }
            data.setScsi(scsi);

            Vector hosts = readTable("hostIndex", PathlightHost.class);
            if (hosts == null) return status;
            store.setHostWidth(width);
            store.setHostFirstRow(firstRow());
            data.setHosts(hosts);

            Vector deviceMap = readTable("dmAssignedLun", DeviceMapEntry.class);
            if (deviceMap == null) return status;
            store.setDeviceMapWidth(width);
            store.setDeviceMapFirstRow(firstRow());
            data.setDeviceMap(deviceMap);

            // SCSI host map rows are indexed by channel (1..10) and row.
            Vector maps = readTable("scsiMapRowStatus", ScsiHostDeviceMapping.class);
            if (maps == null) return status;
            store.setChanMapWidth(width);
            for (int ch = 1; ch <= ImageAgentData.SCSIMAP_MAX_CHANS; ch++)
            {
                Vector map = new Vector();
                for (int i = 0; i < maps.size(); i++)
                {
                    if (((int[]) rowIndexes.elementAt(i))[0] == ch) map.addElement(maps.elementAt(i));
                }
                data.setScsiHostMap(map, ch);
            }

            // SRS devices, each with its members (indexed by device id and member id).
            Vector srsDevices = readTable("deDeviceID", SRS_DeviceElement.class);
            if (srsDevices == null) return status;
            Vector members = readTable("meMemberID", SRS_MemberElement.class);
            if (members == null) return status;
            for (int i = 0; i < srsDevices.size(); i++)
            {
                SRS_DeviceElement device = (SRS_DeviceElement) srsDevices.elementAt(i);
                Vector deMembers = new Vector();
                for (int j = 0; j < members.size(); j++)
                {
                    if (((int[]) rowIndexes.elementAt(j))[0] == device.getDeDeviceID())
                        deMembers.addElement(members.elementAt(j));
                }
                device.setDeMembers(deMembers);
            }
            data.setSrsDeviceTable(srsDevices);

            store.setData(data);
        }
        catch (Exception e)
        {
            error.exceptionReport(e, CNAME, METHOD_NAME, ip, "General Exception");
            return CuiConstant.GENERALEXCEPTION;
        }
        return 0;
    }

    public static void setErrorHandler(PathlightError eh)
    {
        AgentSnmpTable.error = eh;
    }

    // Read every field of obj that the MIB has as a scalar ("name.0"), by the type of its setter.
    private void readScalars(Object obj) throws Exception
    {
        Field[] fields = obj.getClass().getDeclaredFields();
        for (int i = 0; (i < fields.length) && (status == 0); i++)
        {
            String name = fields[i].getName();
            if (Modifier.isStatic(fields[i].getModifiers()) || (mibOid(name) == null)) continue;
            Method m = setter(obj.getClass(), name);
            if (m == null) continue;
            Class type = m.getParameterTypes()[0];
            String oid = name + ".0";
            Object value;
            if (type == Boolean.TYPE) value = Boolean.valueOf(com.getBoolean(oid));
            else if (type == Integer.TYPE) value = Integer.valueOf((int) com.getInteger32(oid));
            else if (type == Long.TYPE) value = Long.valueOf(com.getGauge32(oid));
            else if (type == String.class) value = com.getString(oid);
            else value = com.getOctetString(oid, 0);
            if (value == null)
            {
                // ImageAgentCom has reported why.
                status = CuiConstant.GETFAILURE;
                return;
            }
            m.invoke(obj, new Object[] { value });
        }
    }

    // Walk the table whose index column is indexName and make one cls object per row,
    // in index order. Sets width and rowIndexes. Returns null on failure (status says why).
    private Vector readTable(String indexName, Class cls) throws Exception
    {
        SnmpOid column = new SnmpOid(indexName);
        SnmpOid entry = entryOf(column);
        int n = entry.getOidDotsLength();
        Hashtable setters = columns(column, cls);
        width = setters.size();

        Vector table = new Vector();
        Hashtable rows = new Hashtable();
        rowIndexes = new Vector();
        SnmpOid next = entry;
        while (true)
        {
            SnmpVar var = request(next, true);
            if (var == null) return null;
            int[] dots = var.getOid().getOidDots();
            if (var.hasVbException() || !var.getOid().isASubset(entry) || (dots.length <= n + 1)) break;
            next = var.getOid();

            int[] index = new int[dots.length - n - 1];
            System.arraycopy(dots, n + 1, index, 0, index.length);
            String key = new SnmpOid(index).toString();
            Object row = rows.get(key);
            if (row == null)
            {
                row = cls.newInstance();
                rows.put(key, row);
                table.addElement(row);
                rowIndexes.addElement(index);
            }
            Method m = (Method) setters.get(Integer.valueOf(dots[n]));
            if (m != null) set(row, m, var);
        }
        return table;
    }

    // The setters of the fields of cls that are columns beside the given column: column number -> Method.
    private static Hashtable columns(SnmpOid column, Class cls)
    {
        Hashtable setters = new Hashtable();
        int len = column.getOidDotsLength();
        SnmpOid entry = entryOf(column);
        Field[] fields = cls.getDeclaredFields();
        for (int i = 0; i < fields.length; i++)
        {
            if (Modifier.isStatic(fields[i].getModifiers())) continue;
            SnmpOid oid = mibOid(fields[i].getName());
            if ((oid == null) || (oid.getOidDotsLength() != len) || !oid.isASubset(entry)) continue;
            Method m = setter(cls, fields[i].getName());
            if (m != null) setters.put(Integer.valueOf(oid.getOidValueAt(len - 1)), m);
        }
        return setters;
    }

    // The table entry a column is in: its OID less the last arc.
    private static SnmpOid entryOf(SnmpOid column)
    {
        int[] dots = new int[column.getOidDotsLength() - 1];
        System.arraycopy(column.getOidDots(), 0, dots, 0, dots.length);
        return new SnmpOid(dots);
    }

    // Give a column value to a row object through its setter, converted to the setter's type.
    private static void set(Object obj, Method m, SnmpVar var) throws Exception
    {
        Class type = m.getParameterTypes()[0];
        Object value;
        if (type == Boolean.TYPE) value = Boolean.valueOf(var.getIntegerValue() == ImageAgentCom.TRUEVALUE);
        else if (type == Integer.TYPE) value = Integer.valueOf(var.getIntegerValue());
        else if (type == Long.TYPE) value = Long.valueOf(Long.parseLong(var.getStringValue()));
        else if (type == String.class) value = var.getStringValue();
        else value = var.getOctet().getOctetValue();
        m.invoke(obj, new Object[] { value });
    }

    // The setter of a field: "set" + its name (hostITLData has setHostItlData).
    private static Method setter(Class cls, String field)
    {
        Method[] methods = cls.getMethods();
        for (int i = 0; i < methods.length; i++)
        {
            if (methods[i].getName().equalsIgnoreCase("set" + field)
                && (methods[i].getParameterTypes().length == 1)) return methods[i];
        }
        return null;
    }

    // The OID of a MIB name, or null when the MIB has no such name.
    private static SnmpOid mibOid(String name)
    {
        try
        {
            return new SnmpOid(name);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    // First index of the first row read by readTable, -1 for an empty table.
    private int firstRow()
    {
        return (rowIndexes.size() > 0) ? ((int[]) rowIndexes.elementAt(0))[0] : -1;
    }

    // One GET (or GETNEXT) of one OID. Returns the answered variable, or null with status set.
    private SnmpVar request(SnmpOid oid, boolean next) throws Exception
    {
        String METHOD_NAME = "request";
        SnmpVarbindList list = new SnmpVarbindList();
        list.addVariable(new SnmpVar(oid));
        SnmpRequest rq;
        if (next) rq = com.getSession().snmpGetNext(com.getSnmpPeer(), null, list);
        else rq = com.getSession().snmpGet(com.getSnmpPeer(), null, list);
        if (!rq.waitForCompletion(ImageAgentCom.getSnmpWaitTime())
            || (rq.getRequestStatus() == SnmpRequest.stTimeout))
        {
            status = CuiConstant.SNMPTIMEOUT;
            error.errorReport(status, CNAME, METHOD_NAME, ip + " OID " + oid,
                              "Timeout = " + ImageAgentCom.getSnmpWaitTime());
            return null;
        }
        if (rq.getErrorStatus() != 0)
        {
            status = CuiConstant.GETFAILURE;
            error.errorReport(status, CNAME, METHOD_NAME, ip + " OID " + oid,
                              "Error status " + rq.getErrorStatus());
            return null;
        }
        return rq.getResponseVbList().getSnmpVarAt(0);
    }
}
