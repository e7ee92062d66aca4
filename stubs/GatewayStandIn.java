/*
 * Stand-in for the gateway device (not part of the product; the device itself is not rebuilt).
 * It lets the server and the client run against a gateway on this machine. On one loopback
 * address it serves:
 *  - SNMP v1 on UDP 161 (snmp4j): GET, GETNEXT and SET over an in-memory table of the gateway MIB
 *    (/gateway.mib on the classpath), first values from /gateway-standin.txt (stubs/). The read
 *    community may GET/GETNEXT, the write community may also SET. A SET stores the value; the
 *    action variables named in gateway.mib act (reboot, clear log, health check, reset, rescan,
 *    row status, SRS actions). A licence key SET is always refused (badValue).
 *    Traps are SNMP v1 traps of enterprise .1.3.6.1.4.1.2935 sent to the trap target, with the
 *    varbinds by position as PathlightTrap reads them: [0] trap number, [1] gateway id (this
 *    address), [2] time, [3] producer, [4] class, [5] code, [6] event log index, [7] text,
 *    [8] sequence number. Trap 70 is sent when a reboot is done, trap 1 when an action changed
 *    the gateway's state (with an event log row).
 *  - FTP on TCP 21 (Apache FtpServer), one user (default gateway / gateway): gateway.cfg is the
 *    configuration image; any other uploaded file is stored as a firmware image.
 *  - The SCSI command socket on TCP 52787 that SCSIcom opens: 22-byte requests (LUN, CDB), 40-byte
 *    responses ([0] status, [1] flags, [8..] transfer length or sense data), data as SCSIcom
 *    reads it. LUN 0 is the gateway itself (READ/WRITE BUFFER = the configuration image, the
 *    same one FTP serves); LUNs 1.. are the devices of the device map (dmAssignedLun).
 *
 * Start: java GatewayStandIn address [read write [trapHost:port [ftpUser ftpPassword]]]
 */
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.snmp4j.*;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.*;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class GatewayStandIn implements CommandResponder {

    public static final int SNMP_PORT = 161;
    public static final int FTP_PORT = 21;
    public static final int SCSI_PORT = 52787;
    public static final String CONFIG_FILE = "gateway.cfg";
    static final OID ENTERPRISE = new OID("1.3.6.1.4.1.2935");
    static final int TRAP_RESTART = 70;
    static final int TRAP_EVENT = 1;
    static final long REBOOT_DELAY = 1500;
    static final long FORMAT_TIME = 3000;
    static final int SOURCE_SYSTEM = 12; // producer module of the events it adds ("System" in the event log view)

    // index columns: a new row gets the last arc of its index here
    static final Set<String> INDEX_COLUMNS = new HashSet<>(Arrays.asList("paIndex", "pdIndex", "pcIndex",
            "fcIndex", "scsiIndex", "ssaIndex", "hostIndex", "dmAssignedLun", "deDeviceID", "meMemberID"));

    private final String address;
    private final String readCommunity;
    private final String writeCommunity;
    private final String trapTarget;
    public String trapCommunity = "private";
    public String ftpUser = "gateway";
    public String ftpPassword = "gateway";
    public int syncSeconds = 30; // how long an SRS member synchronization runs

    // the MIB: name -> {oid, type, writable}
    private final Map<String, Object[]> mib = new LinkedHashMap<>();
    private final Set<OID> tableEntries = new HashSet<>();
    private final Map<String, Variable> defaults = new HashMap<>();
    private final TreeMap<OID, Variable> values = new TreeMap<>();
    private byte[] firstConfig = new byte[0];
    private long bootTime = System.currentTimeMillis();
    private int trapSeq = 0;

    private Snmp snmp;
    private FtpServer ftp;
    private Path ftpHome;
    private ServerSocket scsiSocket;
    private final List<Socket> scsiConnections = new ArrayList<>();
    private final Map<Integer, Lun> luns = new HashMap<>();
    private Timer timer;

    public GatewayStandIn(String address, String readCommunity, String writeCommunity, String trapTarget) {
        this.address = address;
        this.readCommunity = readCommunity == null ? "public" : readCommunity;
        this.writeCommunity = writeCommunity == null ? "private" : writeCommunity;
        this.trapTarget = trapTarget;
        try {
            loadMib();
            loadData();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.out.println("usage: GatewayStandIn address [read write [trapHost:port [ftpUser ftpPassword]]]");
            return;
        }
        GatewayStandIn g = new GatewayStandIn(args[0], args.length > 1 ? args[1] : null,
                args.length > 2 ? args[2] : null, args.length > 3 ? args[3] : null);
        if (args.length > 5) {
            g.ftpUser = args[4];
            g.ftpPassword = args[5];
        }
        g.start();
        Runtime.getRuntime().addShutdownHook(new Thread(g::stop));
        System.out.println("Gateway stand-in on " + args[0] + ": SNMP udp/" + SNMP_PORT + ", FTP tcp/" + FTP_PORT
                + " (" + g.ftpUser + "), SCSI tcp/" + SCSI_PORT + (g.trapTarget == null ? "" : ", traps to " + g.trapTarget));
    }

    public synchronized void start() throws IOException {
        try {
            serve();
        } catch (IOException e) {
            stop();
            throw e;
        }
    }

    private void serve() throws IOException {
        timer = new Timer("gateway " + address, true);
        bootTime = System.currentTimeMillis();
        setNumber("paLastBoot.0", bootTime / 1000);
        // FTP home with the configuration image
        ftpHome = Files.createTempDirectory("gateway-" + address + "-");
        Files.write(ftpHome.resolve(CONFIG_FILE), firstConfig);
        // SNMP
        InetAddress ia = InetAddress.getByName(address);
        DefaultUdpTransportMapping transport = new DefaultUdpTransportMapping(new UdpAddress(ia, SNMP_PORT));
        MessageDispatcher dispatcher = new MessageDispatcherImpl();
        dispatcher.addMessageProcessingModel(new MPv1());
        snmp = new Snmp(dispatcher, transport);
        snmp.addCommandResponder(this);
        transport.listen();
        // FTP
        try {
            FtpServerFactory sf = new FtpServerFactory();
            ListenerFactory lf = new ListenerFactory();
            lf.setServerAddress(address);
            lf.setPort(FTP_PORT);
            DataConnectionConfigurationFactory dcf = new DataConnectionConfigurationFactory();
            dcf.setPassiveAddress(address);
            dcf.setActiveLocalAddress(address);
            lf.setDataConnectionConfiguration(dcf.createDataConnectionConfiguration());
            sf.addListener("default", lf.createListener());
            UserManager um = new PropertiesUserManagerFactory().createUserManager();
            BaseUser user = new BaseUser();
            user.setName(ftpUser);
            user.setPassword(ftpPassword);
            user.setHomeDirectory(ftpHome.toString());
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            um.save(user);
            sf.setUserManager(um);
            ftp = sf.createServer();
            ftp.start();
        } catch (Exception e) {
            throw new IOException("FTP server on " + address + ":" + FTP_PORT + ": " + e, e);
        }
        // SCSI command socket
        scsiSocket = new ServerSocket(SCSI_PORT, 10, ia);
        Thread t = new Thread(this::acceptScsi, "gateway scsi " + address);
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        Timer t;
        Snmp sn;
        FtpServer f;
        ServerSocket ss;
        Path home;
        synchronized (this) {
            t = timer;
            sn = snmp;
            f = ftp;
            ss = scsiSocket;
            home = ftpHome;
            snmp = null;
            ftp = null;
            scsiSocket = null;
            ftpHome = null;
        }
        if (t != null) t.cancel();
        try {
            if (sn != null) sn.close();
        } catch (IOException e) {
        }
        if (f != null) f.stop();
        try {
            if (ss != null) ss.close();
        } catch (IOException e) {
        }
        synchronized (scsiConnections) {
            for (Socket s : scsiConnections) {
                try {
                    s.close();
                } catch (IOException e) {
                }
            }
        }
        if (home != null) {
            File[] files = home.toFile().listFiles();
            if (files != null) for (File file : files) file.delete();
            home.toFile().delete();
        }
    }

    /** Current value of a MIB variable instance ("paIdentify.0", "meState.1.2") as text, null if absent. */
    public synchronized String getValue(String nameWithInstance) {
        OID oid = toOid(nameWithInstance);
        if (oid == null) return null;
        Variable v = read(oid);
        return v == null ? null : text(v, (String) mib.get(nameWithInstance.substring(0, nameWithInstance.indexOf('.')))[1]);
    }

    // ------------------------------------------------------------------ MIB and data

    private void loadMib() throws IOException {
        for (String line : lines("/gateway.mib")) {
            String[] f = line.split("\\s+");
            mib.put(f[0], new Object[] { new OID(f[1]), f[2], Boolean.valueOf(f[3].equals("read-write")) });
        }
    }

    private void loadData() throws IOException {
        for (String line : lines("/gateway-standin.txt")) {
            int sp = line.indexOf(' ');
            String key = sp < 0 ? line : line.substring(0, sp);
            String val = sp < 0 ? "" : line.substring(sp + 1).trim();
            if (key.equals("configImage")) {
                firstConfig = val.replace("\\n", "\n").getBytes(StandardCharsets.ISO_8859_1);
                continue;
            }
            String name = key.substring(0, key.indexOf('.'));
            Object[] var = mib.get(name);
            OID oid = toOid(key);
            if (var == null || oid == null) throw new IOException("gateway-standin.txt: unknown " + key);
            Variable v = parse(val, (String) var[1]);
            values.put(oid, v);
            if (!key.endsWith(".0") || key.indexOf('.') != key.lastIndexOf('.')) {
                tableEntries.add(entryOf(name));
            }
            if (!defaults.containsKey(name)) defaults.put(name, var[1].equals("DisplayString") ? new OctetString() : emptyLike(v));
        }
        values.put(toOid("sysUpTime.0"), new TimeTicks(0));
        values.put(toOid("paLastBoot.0"), new Gauge32(0));
    }

    private static List<String> lines(String resource) throws IOException {
        InputStream in = GatewayStandIn.class.getResourceAsStream(resource);
        if (in == null) throw new FileNotFoundException(resource + " not on the classpath");
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1))) {
            for (String l; (l = r.readLine()) != null;) {
                l = l.trim();
                if (l.length() > 0 && !l.startsWith("#")) out.add(l);
            }
        }
        return out;
    }

    private static Variable parse(String val, String type) {
        switch (type) {
        case "INTEGER":
            return new Integer32(Integer.parseInt(val));
        case "Gauge32":
            return new Gauge32(Long.parseLong(val));
        case "Counter32":
            return new Counter32(Long.parseLong(val));
        case "TimeTicks":
            return new TimeTicks(Long.parseLong(val));
        case "OctetString":
            if (val.startsWith("0x")) {
                int star = val.indexOf('*');
                String hex = star < 0 ? val.substring(2) : val.substring(2, star);
                int n = star < 0 ? 1 : Integer.parseInt(val.substring(star + 1));
                byte[] one = new byte[hex.length() / 2];
                for (int i = 0; i < one.length; i++) one[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                byte[] all = new byte[one.length * n];
                for (int i = 0; i < n; i++) System.arraycopy(one, 0, all, i * one.length, one.length);
                return new OctetString(all);
            }
            return new OctetString(val);
        default:
            return new OctetString(val);
        }
    }

    private static Variable emptyLike(Variable v) {
        if (v instanceof OctetString) return new OctetString(new byte[((OctetString) v).length()]);
        Variable e = (Variable) v.clone();
        if (e instanceof Integer32) ((Integer32) e).setValue(0);
        else ((UnsignedInteger32) e).setValue(0);
        return e;
    }

    private static String text(Variable v, String type) {
        if (type.equals("OctetString")) {
            StringBuilder sb = new StringBuilder("0x");
            for (byte b : ((OctetString) v).getValue()) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        }
        return v.toString();
    }

    private OID toOid(String nameWithInstance) {
        int dot = nameWithInstance.indexOf('.');
        if (dot < 0) return null;
        Object[] var = mib.get(nameWithInstance.substring(0, dot));
        if (var == null) return null;
        OID oid = new OID((OID) var[0]);
        oid.append(nameWithInstance.substring(dot + 1));
        return oid;
    }

    /** The MIB variable name of an instance OID, or null. */
    private String nameOf(OID oid) {
        for (Map.Entry<String, Object[]> e : mib.entrySet()) {
            OID base = (OID) e.getValue()[0];
            if (oid.size() > base.size() && oid.startsWith(base)) return e.getKey();
        }
        return null;
    }

    private OID instanceOf(OID oid, String name) {
        OID base = (OID) mib.get(name)[0];
        return new OID(oid.getValue(), base.size(), oid.size() - base.size());
    }

    private static OID parent(OID o) {
        return new OID(o.getValue(), 0, o.size() - 1);
    }

    /** The table entry (or scalar group) OID a variable is under. */
    private OID entryOf(String name) {
        return parent((OID) mib.get(name)[0]);
    }

    private boolean isColumn(String name) {
        return tableEntries.contains(entryOf(name));
    }

    private boolean isNumber(String name) {
        return !((String) mib.get(name)[1]).endsWith("String");
    }

    private Variable read(OID oid) {
        Variable v = values.get(oid);
        if (v instanceof TimeTicks && oid.equals(toOid("sysUpTime.0"))) {
            return new TimeTicks((System.currentTimeMillis() - bootTime) / 10);
        }
        return v;
    }

    private long number(String nameWithInstance) {
        Variable v = values.get(toOid(nameWithInstance));
        return v == null ? 0 : v.toLong();
    }

    private void setNumber(String nameWithInstance, long n) {
        Object[] var = mib.get(nameWithInstance.substring(0, nameWithInstance.indexOf('.')));
        values.put(toOid(nameWithInstance), parse(String.valueOf(n), (String) var[1]));
    }

    private void setText(String nameWithInstance, String s) {
        values.put(toOid(nameWithInstance), new OctetString(s));
    }

    /** The index arcs (after the column) of every row of the table that column belongs to. */
    private List<OID> rows(String column) {
        OID base = (OID) mib.get(column)[0];
        List<OID> out = new ArrayList<>();
        for (OID o : values.subMap(base, true, nextSibling(base), false).keySet()) out.add(instanceOf(o, column));
        return out;
    }

    private static OID nextSibling(OID o) {
        OID n = new OID(o);
        n.set(n.size() - 1, n.last() + 1);
        return n;
    }

    private void createRow(OID entry, OID index) {
        for (Map.Entry<String, Object[]> e : mib.entrySet()) {
            OID base = (OID) e.getValue()[0];
            if (!parent(base).equals(entry)) continue;
            OID oid = new OID(base);
            oid.append(index);
            Variable v = (Variable) defaults.get(e.getKey()).clone();
            if (INDEX_COLUMNS.contains(e.getKey())) v = parse(String.valueOf(index.last()), (String) e.getValue()[1]);
            values.put(oid, v);
        }
    }

    private void deleteRow(OID entry, OID index) {
        for (Object[] var : mib.values()) {
            OID base = (OID) var[0];
            if (!parent(base).equals(entry)) continue;
            OID oid = new OID(base);
            oid.append(index);
            values.remove(oid);
        }
    }

    private boolean rowExists(OID entry, OID index) {
        for (Object[] var : mib.values()) {
            OID base = (OID) var[0];
            if (!parent(base).equals(entry)) continue;
            OID oid = new OID(base);
            oid.append(index);
            if (values.containsKey(oid)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ SNMP

    public void processPdu(CommandResponderEvent e) {
        PDU pdu = e.getPDU();
        if (pdu == null || e.getMessageProcessingModel() != MPv1.ID) return;
        String community = new String(e.getSecurityName(), StandardCharsets.ISO_8859_1);
        boolean set = pdu.getType() == PDU.SET;
        if (set ? !community.equals(writeCommunity)
                : !(community.equals(readCommunity) || community.equals(writeCommunity))) {
            return; // a v1 agent drops requests of an unknown community
        }
        PDU resp = (PDU) pdu.clone();
        resp.setType(PDU.RESPONSE);
        resp.setErrorStatus(0);
        resp.setErrorIndex(0);
        synchronized (this) {
            if (pdu.getType() == PDU.GET || pdu.getType() == PDU.GETNEXT) {
                for (int i = 0; i < resp.size(); i++) {
                    VariableBinding vb = resp.get(i);
                    OID oid = vb.getOid();
                    if (pdu.getType() == PDU.GETNEXT) oid = values.higherKey(oid);
                    Variable v = oid == null ? null : read(oid);
                    if (v == null) {
                        resp = (PDU) pdu.clone();
                        resp.setType(PDU.RESPONSE);
                        resp.setErrorStatus(PDU.noSuchName);
                        resp.setErrorIndex(i + 1);
                        break;
                    }
                    resp.set(i, new VariableBinding(oid, v));
                }
            } else if (set) {
                int[] err = doSet(pdu);
                if (err != null) {
                    resp.setErrorStatus(err[0]);
                    resp.setErrorIndex(err[1]);
                }
            } else {
                return;
            }
        }
        try {
            e.getMessageDispatcher().returnResponsePdu(e.getMessageProcessingModel(), e.getSecurityModel(),
                    e.getSecurityName(), e.getSecurityLevel(), resp, e.getMaxSizeResponsePDU(),
                    e.getStateReference(), new StatusInformation());
        } catch (MessageException ex) {
            System.out.println("Gateway stand-in " + address + ": response not sent: " + ex);
        }
        e.setProcessed(true);
    }

    /** Checks every varbind, then stores them all and acts; returns {status, index} on error. */
    private int[] doSet(PDU pdu) {
        List<? extends VariableBinding> vbs = pdu.getVariableBindings();
        String[] names = new String[vbs.size()];
        // rows that this request creates
        Set<OID> creating = new HashSet<>();
        for (VariableBinding vb : vbs) {
            String name = nameOf(vb.getOid());
            if (name == null || !(vb.getVariable() instanceof Integer32)) continue;
            int val = vb.getVariable().toInt();
            if ((name.endsWith("RowStatus") && val == 4) || (name.equals("deAction") && val == 1)
                    || (name.equals("meAction") && val == 7)) {
                creating.add(vb.getOid());
            }
        }
        for (int i = 0; i < vbs.size(); i++) {
            VariableBinding vb = vbs.get(i);
            String name = nameOf(vb.getOid());
            names[i] = name;
            if (name == null || !((Boolean) mib.get(name)[2]).booleanValue()) return new int[] { PDU.noSuchName, i + 1 };
            if (name.equals("paLicenseKey")) return new int[] { PDU.badValue, i + 1 };
            Variable v = vb.getVariable();
            boolean numeric = v instanceof Integer32 || v instanceof UnsignedInteger32;
            if (numeric != isNumber(name)) return new int[] { PDU.badValue, i + 1 };
            boolean signed = mib.get(name)[1].equals("INTEGER");
            if (numeric && (signed ? v.toLong() > Integer.MAX_VALUE : v.toLong() < 0)) {
                return new int[] { PDU.badValue, i + 1 };
            }
            OID index = instanceOf(vb.getOid(), name);
            OID entry = entryOf(name);
            boolean exists = values.containsKey(vb.getOid());
            boolean created = false;
            for (OID c : creating) {
                String cn = nameOf(c);
                if (entryOf(cn).equals(entry) && instanceOf(c, cn).equals(index)) created = true;
            }
            if (isColumn(name)) {
                if (created && exists && creating.contains(vb.getOid())) return new int[] { PDU.badValue, i + 1 };
                if (!exists && !created) return new int[] { PDU.noSuchName, i + 1 };
            } else if (!exists) {
                return new int[] { PDU.noSuchName, i + 1 };
            }
            if (name.endsWith("RowStatus") && !Arrays.asList(1, 2, 4, 6).contains(v.toInt())) {
                return new int[] { PDU.badValue, i + 1 };
            }
        }
        for (OID c : creating) {
            String cn = nameOf(c);
            createRow(entryOf(cn), instanceOf(c, cn));
        }
        for (int i = 0; i < vbs.size(); i++) {
            Object[] var = mib.get(names[i]);
            Variable v = vbs.get(i).getVariable();
            values.put(vbs.get(i).getOid(), isNumber(names[i]) ? parse(String.valueOf(v.toLong()), (String) var[1]) : v);
        }
        for (int i = 0; i < vbs.size(); i++) {
            if (isNumber(names[i])) act(names[i], instanceOf(vbs.get(i).getOid(), names[i]), vbs.get(i).getVariable().toLong());
        }
        return null;
    }

    /** What an action variable does once its value is stored. */
    private void act(String name, OID index, long val) {
        String at = "." + index;
        switch (name) {
        case "paReboot":
            if (val != 0) reboot();
            break;
        case "paCommand":
            setNumber("paCommand.0", 0);
            if (val == 1) {
                clearLog();
                sendTrap(TRAP_EVENT, 0, "Event log cleared");
            } else if (val == 2) {
                setNumber("paHealthCheckValue.0", 1);
                event("Health check passed");
            }
            break;
        case "pcReset":
        case "pcRescan":
            setNumber(name + at, 0);
            if (val == 1) {
                for (OID pd : rows("pdIndex")) {
                    if (number("pdCtlrIndex." + pd) == index.last()) setNumber("pdStatus." + pd, 4);
                }
                event((name.equals("pcReset") ? "Channel reset " : "Channel rescanned ") + index);
            }
            break;
        case "pdReset":
            setNumber(name + at, 0);
            if (val == 1) {
                setNumber("pdStatus" + at, 4);
                event("Device reset " + index);
            }
            break;
        case "hostRowStatus":
        case "dmRowStatus":
        case "scsiMapRowStatus":
            if (val == 4) setNumber(name + at, 1);
            if (val == 6) deleteRow(entryOf(name), index);
            break;
        case "deAction":
            srsDeviceAction(index.last(), (int) val);
            break;
        case "meAction":
            srsMemberAction(index.get(0), index.get(1), (int) val);
            break;
        default:
        }
    }

    private void srsDeviceAction(int dev, int action) {
        setNumber("deAction." + dev, 0);
        if (action == 1) {
            placeDevice(dev);
            setNumber("deState." + dev, 2);
            countMembers(dev);
            int pd = 1;
            for (OID o : rows("pdIndex")) pd = Math.max(pd, o.last() + 1);
            createRow(entryOf("pdIndex"), new OID(new int[] { pd }));
            setNumber("pdInterfaceType." + pd, 8);
            setNumber("pdId." + pd, dev);
            setNumber("pdStatus." + pd, 4);
            setNumber("pdTargetLun." + pd, number("deAssignedLun." + dev));
            setNumber("pdBlockSize." + pd, number("deBlockSize." + dev));
            setNumber("pdCapacity." + pd, number("deNumBlocks." + dev));
            setText("pdVendor." + pd, "GATEWAY");
            setText("pdProduct." + pd, "SRS DEVICE " + dev);
            event("SRS device " + dev + " created");
        } else if (action == 2) {
            deleteRow(entryOf("deDeviceID"), new OID(new int[] { dev }));
            for (OID m : rows("meMemberID")) {
                if (m.get(0) == dev) deleteRow(entryOf("meMemberID"), m);
            }
            for (OID pd : rows("pdIndex")) {
                if (number("pdInterfaceType." + pd) == 8 && number("pdId." + pd) == dev) {
                    deleteRow(entryOf("pdIndex"), pd);
                }
            }
            event("SRS device " + dev + " removed");
        }
    }

    /** A new SRS device gets the first free LUN and, where the request gave 0, the primary member's size. */
    private void placeDevice(int dev) {
        Set<Long> used = new HashSet<>();
        used.add(number("paCommandControlLun.0"));
        for (OID lun : rows("dmAssignedLun")) used.add((long) lun.last());
        for (OID d : rows("deDeviceID")) if (d.last() != dev) used.add(number("deAssignedLun." + d));
        long lun = 0;
        while (used.contains(lun)) lun++;
        setNumber("deAssignedLun." + dev, lun);
        for (OID pd : rows("pdIndex")) {
            if (number("pdInterfaceType." + pd) == 8 || number("pdTargetLun." + pd) != number("dePrimary." + dev)) continue;
            if (number("deBlockSize." + dev) == 0) setNumber("deBlockSize." + dev, number("pdBlockSize." + pd));
            if (number("deNumBlocks." + dev) == 0) setNumber("deNumBlocks." + dev, number("pdCapacity." + pd));
        }
    }

    private void srsMemberAction(int dev, int mem, int action) {
        String at = "." + dev + "." + mem;
        setNumber("meAction" + at, 0);
        String what;
        switch (action) {
        case 1:
            setNumber("meState" + at, 4);
            what = "suspended";
            break;
        case 2:
            setNumber("meState" + at, 1);
            what = "resumed";
            break;
        case 3:
            deleteRow(entryOf("meMemberID"), new OID(new int[] { dev, mem }));
            what = "removed";
            break;
        case 4:
            for (OID m : rows("meMemberID")) {
                if (m.get(0) == dev) setNumber("meClass." + m, m.get(1) == mem ? 1 : 2);
            }
            setNumber("dePrimary." + dev, number("meAssignedLun" + at));
            what = "made primary";
            break;
        case 5:
        case 6:
            setNumber("meState" + at, 3);
            setNumber("meSyncPoint" + at, 0);
            synchronize(at, number("deNumBlocks." + dev));
            what = "synchronizing";
            break;
        case 7:
            setNumber("meState" + at, 1);
            what = "added";
            break;
        default:
            return;
        }
        if (rowExists(entryOf("deDeviceID"), new OID(new int[] { dev }))) countMembers(dev);
        event("SRS device " + dev + " member " + mem + " " + what);
    }

    private void countMembers(int dev) {
        int online = 0;
        for (OID m : rows("meMemberID")) {
            if (m.get(0) == dev && number("meState." + m) != 4) online++;
        }
        setNumber("deMembersOnline." + dev, online);
    }

    /** A synchronization runs for syncSeconds: the sync point rises to the device's size, then state 2. */
    private void synchronize(String at, long blocks) {
        timer.schedule(new TimerTask() {
            public void run() {
                synchronized (GatewayStandIn.this) {
                    if (snmp == null || number("meState" + at) != 3) { cancel(); return; }
                    long point = Math.min(blocks, number("meSyncPoint" + at) + blocks / syncSeconds + 1);
                    setNumber("meSyncPoint" + at, point);
                    if (point >= blocks) { setNumber("meState" + at, 2); cancel(); }
                }
            }
        }, 1000, 1000);
    }

    private void reboot() {
        timer.schedule(new TimerTask() {
            public void run() {
                synchronized (GatewayStandIn.this) {
                    if (snmp == null) return;
                    bootTime = System.currentTimeMillis();
                    setNumber("paLastBoot.0", bootTime / 1000);
                    setNumber("paReboot.0", 0);
                    setNumber("paIdentify.0", 2);
                    int row = appendLog(TRAP_RESTART, "Gateway restarted");
                    setNumber("paLogBoot.0", row);
                    sendTrap(TRAP_RESTART, row, "Gateway restarted");
                }
            }
        }, REBOOT_DELAY);
    }

    private void clearLog() {
        for (OID row : rows("paIndex")) deleteRow(entryOf("paIndex"), row);
        setNumber("paLogNCurrent.0", 0);
        setNumber("paLogChronFirst.0", 0);
        setNumber("paLogChronLast.0", 0);
    }

    /** An event log row and the trap that reports it. */
    private void event(String text) {
        sendTrap(TRAP_EVENT, appendLog(TRAP_EVENT, text), text);
    }

    private int appendLog(int code, String text) {
        List<OID> rows = rows("paIndex");
        int row = rows.isEmpty() ? 1 : rows.get(rows.size() - 1).last() + 1;
        OID index = new OID(new int[] { row });
        createRow(entryOf("paIndex"), index);
        setNumber("paTime." + row, (System.currentTimeMillis() - bootTime) / 1000);
        setNumber("paProducer." + row, producer(row));
        setNumber("paEventClass." + row, 1);
        setNumber("paEventCode." + row, code);
        setNumber("paSeq." + row, trapSeq + 1);
        setText("paEventVars." + row, text);
        setNumber("paLogNCurrent.0", rows.size() + 1);
        setNumber("paLogChronFirst.0", rows.isEmpty() ? row : rows.get(0).last());
        setNumber("paLogChronLast.0", row);
        return row;
    }

    /** The event log index in the high half, the module in bits 4-15, as the client reads them. */
    private static long producer(int row) {
        return (((long) row << 16) | (SOURCE_SYSTEM << 4)) & 0xffffffffL;
    }

    private void sendTrap(int code, int logRow, String text) {
        trapSeq++;
        if (trapTarget == null || snmp == null) return;
        try {
            PDUv1 trap = new PDUv1();
            trap.setType(PDU.V1TRAP);
            trap.setEnterprise(ENTERPRISE);
            trap.setAgentAddress(new IpAddress(address));
            trap.setGenericTrap(PDUv1.ENTERPRISE_SPECIFIC);
            trap.setSpecificTrap(code);
            trap.setTimestamp((System.currentTimeMillis() - bootTime) / 10);
            Variable[] vars = { new Integer32(code), new OctetString(address),
                    new Integer32((int) ((System.currentTimeMillis() - bootTime) / 1000)),
                    new Integer32((int) producer(logRow)), new Integer32(1), new Integer32(code), new Integer32(logRow),
                    new OctetString(text), new Integer32(trapSeq) };
            for (int i = 0; i < vars.length; i++) {
                trap.add(new VariableBinding(new OID(ENTERPRISE.toString() + ".3." + i), vars[i]));
            }
            int colon = trapTarget.lastIndexOf(':');
            CommunityTarget<Address> target = new CommunityTarget<>(new UdpAddress(
                    InetAddress.getByName(trapTarget.substring(0, colon)),
                    Integer.parseInt(trapTarget.substring(colon + 1))), new OctetString(trapCommunity));
            target.setVersion(SnmpConstants.version1);
            snmp.send(trap, target);
        } catch (IOException e) {
            System.out.println("Gateway stand-in " + address + ": trap " + code + " not sent: " + e);
        }
    }

    // ------------------------------------------------------------------ SCSI command socket

    /** The simulated device behind one LUN. */
    private static class Lun {
        byte type;
        String vendor, product, rev;
        Map<Integer, byte[]> pages = new LinkedHashMap<>(); // current mode pages, cache page first
        Socket reservedBy;
        long formatDone;
        byte[] firmware = new byte[0];

        Lun(byte type, String vendor, String product, String rev) {
            this.type = type;
            this.vendor = vendor;
            this.product = product;
            this.rev = rev;
            for (int p : new int[] { 8, 1, 2, 10 }) pages.put(p, defaultPage(p));
        }

        static byte[] defaultPage(int p) {
            byte[] page = new byte[p == 8 ? 20 : p == 2 ? 16 : 12];
            page[0] = (byte) (p | 0x80);
            page[1] = (byte) (page.length - 2);
            if (p == 8) {
                page[2] = 0x04; // write cache enabled
                page[5] = (byte) 0xff; // disable prefetch transfer length
                page[9] = (byte) 0xff; // maximum prefetch
                page[11] = (byte) 0xff; // maximum prefetch ceiling
                page[13] = 8; // cache segments
            }
            return page;
        }
    }

    private synchronized Lun lun(int n) {
        Lun l = luns.get(n);
        if (l == null && n == 0) {
            l = new Lun((byte) 0x0c, "STANDIN", "GATEWAY", stringValue("paGatewayFWRev.0"));
        } else if (l == null && values.containsKey(toOid("dmRowStatus." + n))) {
            l = new Lun((byte) number("pdType." + n), stringValue("dmVendorID." + n), stringValue("dmProductID." + n), "0001");
        }
        if (l != null) luns.put(n, l);
        return l;
    }

    private String stringValue(String nameWithInstance) {
        Variable v = values.get(toOid(nameWithInstance));
        return v == null ? "" : v.toString();
    }

    private void acceptScsi() {
        ServerSocket ss = scsiSocket;
        while (ss != null && !ss.isClosed()) {
            try {
                Socket s = ss.accept();
                synchronized (scsiConnections) {
                    scsiConnections.add(s);
                }
                Thread t = new Thread(() -> serveScsi(s), "gateway scsi connection " + address);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveScsi(Socket s) {
        try (Socket sock = s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(sock.getInputStream()));
            OutputStream out = new BufferedOutputStream(sock.getOutputStream());
            byte[] req = new byte[22];
            while (true) {
                in.readFully(req);
                scsiCommand(sock, in, out, ((req[0] & 0xff) << 8) | (req[1] & 0xff), Arrays.copyOfRange(req, 2, 18));
                out.flush();
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            synchronized (scsiConnections) {
                scsiConnections.remove(s);
            }
            synchronized (this) {
                for (Lun l : luns.values()) if (l.reservedBy == s) l.reservedBy = null;
            }
        }
    }

    private static final int GOOD = 0x00, CHECK = 0x02, CONFLICT = 0x18;
    private static final int STATVALID = 0x01, TOHOST = 0x10, FROMHOST = 0x20;

    private static byte[] response(int status, int flags, int key, int asc, int ascq) {
        byte[] r = new byte[40];
        r[0] = (byte) status;
        r[1] = (byte) flags;
        if (key != 0 || asc != 0) {
            r[2] = 18;
            r[8] = 0x70;
            r[10] = (byte) key;
            r[20] = (byte) asc;
            r[21] = (byte) ascq;
        }
        return r;
    }

    private static byte[] transfer(int flags, int len) {
        byte[] r = response(GOOD, flags | STATVALID, 0, 0, 0);
        r[8] = (byte) (len >>> 24);
        r[9] = (byte) (len >>> 16);
        r[10] = (byte) (len >>> 8);
        r[11] = (byte) len;
        return r;
    }

    /** One command as SCSIcom sends it, answered as SCSIcom reads the answer. */
    private void scsiCommand(Socket sock, DataInputStream in, OutputStream out, int n, byte[] cdb) throws IOException {
        Lun lun = lun(n);
        int op = cdb[0] & 0xff;
        if (lun == null) {
            out.write(response(CHECK, STATVALID, 0x05, 0x25, 0x00)); // logical unit not supported
            return;
        }
        boolean formatting;
        synchronized (this) {
            formatting = System.currentTimeMillis() < lun.formatDone;
        }
        switch (op) {
        case 0xC0: // RESET
            synchronized (this) {
                lun.reservedBy = null;
            }
            out.write(response(GOOD, STATVALID, 0, 0, 0));
            break;
        case 0x00: // TEST UNIT READY
        case 0x03: // REQUEST SENSE: for both, the sense tells a format in progress
            out.write(formatting ? response(GOOD, STATVALID, 0x02, 0x04, 0x04) : response(GOOD, STATVALID, 0, 0, 0));
            break;
        case 0x12: { // INQUIRY
            byte[] d = new byte[36];
            d[0] = lun.type;
            d[2] = 2;
            d[3] = 2;
            d[4] = (byte) (d.length - 5);
            put(d, 8, 8, lun.vendor);
            put(d, 16, 16, lun.product);
            put(d, 32, 4, lun.rev);
            sendData(out, d, cdb[4] & 0xff);
            break;
        }
        case 0x1A: { // MODE SENSE (6)
            int pc = (cdb[2] >> 6) & 3, code = cdb[2] & 0x3f;
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            d.write(new byte[] { 0, 0, 0, 8, 0, 0, 0x40, 0, 0, 0, 2, 0 }); // header, block descriptor (512-byte blocks)
            synchronized (this) {
                for (Map.Entry<Integer, byte[]> p : lun.pages.entrySet()) {
                    // In this stub, page control 2 gives the default pages and every other page
                    // control gives the current pages. In SCSI, page control 1 returns a mask of
                    // the changeable bits and page control 3 returns the saved values.
                    if (code == 0x3f || code == p.getKey()) d.write(pc == 2 ? Lun.defaultPage(p.getKey()) : p.getValue());
                }
            }
            byte[] data = d.toByteArray();
            if (data.length == 12) {
                out.write(response(CHECK, STATVALID, 0x05, 0x24, 0x00)); // page not supported
                break;
            }
            data[0] = (byte) (data.length - 1);
            sendData(out, data, cdb[4] & 0xff);
            break;
        }
        case 0x15: { // MODE SELECT (6): first response, then the parameter list, then the status
            int len = cdb[4] & 0xff;
            out.write(transfer(FROMHOST, len));
            out.flush();
            byte[] list = new byte[len];
            in.readFully(list);
            boolean ok = len >= 4;
            synchronized (this) {
                for (int off = ok ? 4 + (list[3] & 0xff) : len; off + 2 <= len;) {
                    int code = list[off] & 0x3f;
                    byte[] page = lun.pages.get(code);
                    if (page == null) {
                        ok = false;
                        break;
                    }
                    for (int i = 2; i < page.length && off + i < len; i++) page[i] = list[off + i];
                    off += (list[off + 1] & 0xff) + 2;
                }
            }
            out.write(ok ? response(GOOD, STATVALID, 0, 0, 0) : response(CHECK, STATVALID, 0x05, 0x26, 0x00));
            break;
        }
        case 0x16: // RESERVE
        case 0x17: // RELEASE
        case 0x04: { // FORMAT UNIT
            int status = GOOD;
            synchronized (this) {
                if (lun.reservedBy != null && lun.reservedBy != sock) {
                    status = CONFLICT;
                } else if (op == 0x16) {
                    lun.reservedBy = sock;
                } else if (op == 0x17) {
                    lun.reservedBy = null;
                } else {
                    lun.formatDone = System.currentTimeMillis() + FORMAT_TIME;
                }
            }
            out.write(status == GOOD && op == 0x04 ? response(GOOD, STATVALID, 0x02, 0x04, 0x04)
                    : response(status, STATVALID, 0, 0, 0));
            break;
        }
        case 0x3C: { // READ BUFFER: LUN 0 the configuration image, a device its firmware buffer
            int alloc = ((cdb[6] & 0xff) << 16) | ((cdb[7] & 0xff) << 8) | (cdb[8] & 0xff);
            byte[] data = n == 0 ? readConfig() : lun.firmware;
            if (data.length == 0) {
                out.write(response(CHECK, STATVALID, 0x05, 0x24, 0x00));
                break;
            }
            sendData(out, data, alloc);
            break;
        }
        case 0x3B: { // WRITE BUFFER: asks for the data in pieces of up to 32 KB, then the status
            int len = ((cdb[6] & 0xff) << 16) | ((cdb[7] & 0xff) << 8) | (cdb[8] & 0xff);
            if (n == 0 && len > 32768) {
                out.write(response(CHECK, STATVALID, 0x05, 0x24, 0x00));
                break;
            }
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            int left = len;
            do {
                int piece = Math.min(left, 32768);
                out.write(transfer(FROMHOST, piece));
                out.flush();
                if (piece == 0) return;
                byte[] b = new byte[piece];
                in.readFully(b);
                d.write(b);
                left -= piece;
            } while (left > 0);
            if (n == 0) {
                writeConfig(d.toByteArray());
            } else {
                synchronized (this) {
                    lun.firmware = d.toByteArray();
                }
            }
            out.write(response(GOOD, STATVALID, 0, 0, 0));
            if ((cdb[1] & 0x1f) == 0x04) out.write(response(GOOD, STATVALID, 0, 0, 0)); // read before the final mode 5 command
            break;
        }
        default:
            out.write(response(CHECK, STATVALID, 0x05, 0x20, 0x00)); // invalid command
        }
    }

    /** First response with the transfer length, the data, then the final status. */
    private static void sendData(OutputStream out, byte[] data, int alloc) throws IOException {
        int len = Math.min(data.length, alloc);
        out.write(transfer(TOHOST, len));
        out.write(data, 0, len);
        out.write(response(GOOD, STATVALID, 0, 0, 0));
    }

    private static void put(byte[] d, int off, int len, String s) {
        byte[] b = (s + "                ").getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(b, 0, d, off, len);
    }

    private synchronized byte[] readConfig() throws IOException {
        return Files.readAllBytes(ftpHome.resolve(CONFIG_FILE));
    }

    private synchronized void writeConfig(byte[] image) throws IOException {
        Files.write(ftpHome.resolve(CONFIG_FILE), image);
    }
}
