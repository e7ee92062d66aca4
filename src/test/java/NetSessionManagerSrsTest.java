import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.rmi.Naming;
import java.rmi.server.*;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;

/** SRS, event log, configurations, views and FTP against gateway stand-ins. */
public class NetSessionManagerSrsTest {
    static final String HOST = "127.0.0.55", GW = "127.0.0.56", LGW = "127.0.0.57";
    static GatewayStandIn gw, logGw;
    static Process server;
    static RemoteNetSessionManagerIf nsm;
    static final BlockingQueue<String> notes = new LinkedBlockingQueue<String>();
    // the client: answers the SRS lock's pings (4000), keeps "code msg1" of the rest
    static SanmgrNotifyIf client = (ip, code, m1, m2, m3, v) -> code == 4000 || notes.add(code + " " + m1);
    static int a, b, OK = CuiConstant.OK, NOPE = CuiConstant.NO_PERMISSION, FULL = CuiConstant.RESOURCE_PERMISSION_FULL_ACCESS, READ = CuiConstant.RESOURCE_PERMISSION_READ_ONLY;

    /**
     * Serializable because the factory travels inside the exported stub. The server then opens its
     * callback sockets to HOST whatever host name the stub records.
     */
    static class ToHost implements RMIClientSocketFactory, Serializable { // the server calls the client at HOST
        public Socket createSocket(String host, int port) throws IOException {
            return new Socket(HOST, port);
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        java.rmi.Remote stub = UnicastRemoteObject.exportObject(client, 0, new ToHost(),
                port -> new ServerSocket(port, 0, InetAddress.getByName(HOST)));
        (gw = new GatewayStandIn(GW, "public", "private", HOST + ":16315")).start();
        (logGw = new GatewayStandIn(LGW, "public", "private", HOST + ":16315")).start();
        File dir = Files.createTempDirectory("sanmgr-srs").toFile();
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "-Dsanmgr.host=" + HOST, "-Dsanmgr.rmiFirstPort=1215", "-Dsanmgr.rmiLastPort=1215",
                "-Dsanmgr.trapFirstPort=16315", "-Dsanmgr.trapLastPort=16319", "NetSessionManager")
                .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out")).start();
        String url = "rmi://" + HOST + ":1215/";
        // Polls for about 20 seconds (100 tries of 200 ms), swallowing failed lookups until the
        // name is bound.
        for (int i = 0; nsm == null && i < 100; i++) {
            Thread.sleep(200);
            try {
                nsm = (RemoteNetSessionManagerIf) Naming.lookup(url + "NetSessionManager");
            } catch (Exception e) {
            }
        }
        // From here on, url names the client's callback, which both logons pass to the server.
        Naming.rebind(url += "SanmgrClientSrs", stub);
        a = nsm.managerLogon("Sanadmin", "Sanadmin", url);
        b = nsm.managerLogon("Sanadmin", "Sanadmin", url);
        assertEquals(0, nsm.managerConnect(a, GW));
    }

    @AfterClass
    public static void stop() throws Exception {
        server.destroyForcibly().waitFor();
        UnicastRemoteObject.unexportObject(client, true);
        gw.stop();
        logGw.stop();
    }

    @Test
    public void srsLockHolderChangesMembersAndOthersAreRefused() throws Exception {
        assertEquals(FULL, nsm.managerLockSRS(a, GW));
        // The first locker gets full access and the second only read access, so b's create is
        // refused below.
        assertEquals(READ, nsm.managerLockSRS(b, GW));
        SRS_DeviceElement device = new SRS_DeviceElement();
        device.setDeNumBlocks(1000);
        assertEquals(NOPE, nsm.managerSrsCreate(b, GW, device));
        int dev = nsm.managerSrsCreate(a, GW, device);
        // The create returns the new device number.
        assertEquals(2, dev); // after the stand-in's device 1
        for (int m = 1; m <= 2; m++) {
            SRS_MemberElement member = new SRS_MemberElement();
            member.setMeMemberID(m);
            assertEquals(OK, nsm.managerSrsMemberAdd(a, GW, dev, member));
        }
        assertEquals(2, nsm.managerGetSRSDevice(a, GW, dev).getDeMembers().size());
        assertEquals(OK, nsm.managerSrsMemberSuspend(a, GW, dev, 2));
        assertEquals(4, nsm.managerGetSrsMemberState(a, GW, dev, 2)); // suspended
        assertEquals(OK, nsm.managerSrsMemberResume(a, GW, dev, 2));
        assertEquals("1", gw.getValue("meState.2.2")); // on line
        assertEquals(OK, nsm.managerSrsPrimarySet(a, GW, dev, 2));
        assertEquals("1", gw.getValue("meClass.2.2")); // primary
        assertEquals(OK, nsm.managerSrsMemberSynchronize(a, GW, dev, 2, 5));
        assertEquals(3, nsm.managerGetSrsMemberState(a, GW, dev, 2)); // synchronizing
        assertEquals(OK, nsm.managerSrsMemberRemove(a, GW, dev, 2));
        assertNull(gw.getValue("meMemberID.2.2"));
        assertEquals(CuiConstant.BADTOKEN, nsm.managerUnlockSRS(b, GW)); // not the holder
        assertEquals(OK, nsm.managerUnlockSRS(a, GW));
        // Once a unlocks, b gets the lock and a's removal is refused.
        assertEquals(FULL, nsm.managerLockSRS(b, GW));
        assertEquals(NOPE, nsm.managerSrsRemove(a, GW, dev));
        assertEquals(OK, nsm.managerSrsRemove(b, GW, dev));
        assertNull(gw.getValue("deState.2"));
    }

    /**
     * Joins the paIndex values with spaces, for example rows 2 and 3 give "2 3"; trim drops the
     * leading space, and an empty log gives "".
     */
    static String rows(Vector events) {
        String rows = "";
        for (Object e : events) rows += " " + ((AgentEvent) e).getPaIndex();
        return rows.trim();
    }

    @Test
    public void eventLogPagesForwardAndBackAndClearEmptiesIt() throws Exception {
        assertTrue(nsm.managerAddAgent(a, LGW));
        assertNull(nsm.managerGetEventLogMostRecent(a, 0, 2, LGW)); // not connected: no log pointer
        assertEquals(0, nsm.managerConnect(a, LGW));
        assertEquals("2 3", rows(nsm.managerGetEventLogMostRecent(a, 0, 2, LGW)));
        assertEquals("1", rows(nsm.managerGetEventLogPrevious(a, 0, 2, 0, LGW)));
        assertEquals("", rows(nsm.managerGetEventLogPrevious(a, 0, 2, 0, LGW)));
        assertEquals("2 3", rows(nsm.managerGetEventLogNext(a, 0, 2, 0, LGW)));
        assertEquals("", rows(nsm.managerGetEventLogNext(a, 0, 2, 0, LGW)));
        assertEquals("1 2", rows(nsm.managerGetEventLog(a, 0, 2, LGW)));
        // From row 3 with a limit of 2, only row 3 remains.
        assertEquals("3", rows(nsm.managerGetEventLogAbsolute(a, 0, 2, 3, LGW)));
        assertEquals(OK, nsm.managerClearEventLog(a, LGW));
        assertEquals("", rows(nsm.managerGetEventLogMostRecent(a, 0, 2, LGW)));
    }

    @Test
    public void configurationSavedListedLoadedAndDeleted() throws Exception {
        // The bytes include 0, 0xff, 10 and 13, so the round trip shows none is changed by sign or
        // line-end handling.
        byte[] image = { 0, 1, 2, (byte) 0xff, 10, 13 };
        assertEquals(OK, nsm.managerSaveConfig(a, "GW1.CFG", image, false));
        // A second save under the same name with the same false flag is refused with FILE_EXISTS.
        assertEquals(CuiConstant.FILE_EXISTS, nsm.managerSaveConfig(a, "GW1.CFG", image, false));
        assertTrue(nsm.managerListConfig(a).contains("GW1.CFG"));
        assertArrayEquals(image, nsm.managerLoadConfig(a, "GW1.CFG"));
        assertEquals(OK, nsm.managerDeleteConfig(a, "GW1.CFG", false));
    }

    @Test
    public void savedViewRoundTrips() throws Exception {
        Vector<String> view = new Vector<String>(Arrays.asList(GW, LGW));
        assertEquals(OK, nsm.managerAddCfg(a, "Sanadmin", "both", view));
        assertTrue(nsm.managerGetCfgNames(a, "Sanadmin").contains("both"));
        // The view comes back equal, in the same order.
        assertEquals(view, nsm.managerGetCfg(a, "Sanadmin", "both"));
        assertEquals(OK, nsm.managerDeleteCfg(a, "Sanadmin", "both"));
        // A second delete finds no view and returns UNKNOWNCFG.
        assertEquals(CuiConstant.UNKNOWNCFG, nsm.managerDeleteCfg(a, "Sanadmin", "both"));
    }

    static byte[] ftpGet(String name) throws Exception { // from the gateway's FTP
        // ";type=i" in an FTP URL asks for a binary transfer, so the bytes arrive unchanged.
        return new URL("ftp://" + gw.ftpUser + ":" + gw.ftpPassword + "@" + GW + "/" + name + ";type=i").openStream().readAllBytes();
    }

    @Test
    public void firmwareUploadBringsCode71AndConfigurationDownloadsOverGatewayFtp() throws Exception {
        // 70000 bytes from a Random seeded with 1, the same on every run.
        byte[] firmware = new byte[70000];
        new Random(1).nextBytes(firmware);
        notes.clear();
        assertEquals(CuiConstant.FTP_ERROR, nsm.managerFtpUploadFirmware(a, GW, "wrong", gw.ftpUser, firmware));
        assertEquals(OK, nsm.managerFtpUploadFirmware(a, GW, gw.ftpPassword, gw.ftpUser, firmware));
        String note;
        while ((note = notes.poll(20, TimeUnit.SECONDS)) != null && !note.startsWith("71 ")) ;
        assertEquals("71 " + a, note); // msg1: the uploader's token
        assertArrayEquals(firmware, ftpGet("firmware.bin"));
        assertArrayEquals(ftpGet(GatewayStandIn.CONFIG_FILE), nsm.managerFtpDownloadConfig(a, GW, gw.ftpPassword, gw.ftpUser));
        // A wrong password makes the download return null.
        assertNull(nsm.managerFtpDownloadConfig(a, GW, "wrong", gw.ftpUser));
    }
}
