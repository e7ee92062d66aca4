import static org.junit.Assert.*;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.Naming;
import java.rmi.server.UnicastRemoteObject;
import java.util.Comparator;
import java.util.Vector;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server's channel, device, host-access and map operations against the gateway stand-in. */
public class NetSessionManagerChannelsTest {
    static final String HOST = "127.0.0.50", GW = "127.0.0.51";
    static GatewayStandIn gateway;
    static Process server;
    static File dir;
    static RemoteNetSessionManagerIf nsm;
    static Client client = new Client();
    static int admin, viewer;

    /**
     * Answers every notification with true and ignores what it says.
     */
    static class Client implements SanmgrNotifyIf {
        public boolean sanmgrNotify(String ip, int id, String tag, String attr, String msg, Vector p) {
            return true;
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        // Exports the client on a server socket bound to HOST, with port 0 choosing any free port,
        // so the server's callbacks arrive on the address it was told to use.
        java.rmi.Remote stub = UnicastRemoteObject.exportObject(client, 0, null,
                port -> new ServerSocket(port, 0, InetAddress.getByName(HOST)));
        // HOST:16310 matches the server's trapFirstPort given below.
        gateway = new GatewayStandIn(GW, "public", "private", HOST + ":16310");
        gateway.start();
        // the server as its main starts, in its own working directory
        dir = Files.createTempDirectory("sanmgr-channels").toFile();
        // The child JVM runs with the test's own classpath. Its properties fix the host, RMI ports
        // 1210 to 1214 and trap ports 16310 to 16314. All output goes to server.out in the temp
        // directory.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "-Dsanmgr.host=" + HOST, "-Dsanmgr.rmiFirstPort=1210", "-Dsanmgr.rmiLastPort=1214",
                "-Dsanmgr.trapFirstPort=16310", "-Dsanmgr.trapLastPort=16314", "NetSessionManager")
                .directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "server.out")).start();
        String registry = null;
        // Up to 100 rounds of 200 ms, about 20 seconds. Each round tries every port from 1210 to
        // 1214, because the server may bind any of them. registry keeps the URL prefix of the port
        // that answered.
        for (int i = 0; nsm == null && i < 100; i++) {
            Thread.sleep(200);
            for (int port = 1210; nsm == null && port <= 1214; port++) {
                try {
                    registry = "rmi://" + HOST + ":" + port + "/";
                    // Lookups fail until the server has bound its name; the exception is swallowed
                    // and the loop tries again.
                    nsm = (RemoteNetSessionManagerIf) Naming.lookup(registry + "NetSessionManager");
                } catch (Exception notYet) {
                }
            }
        }
        assertNotNull("server not found", nsm);
        // The client stub is registered in the server's own registry under the name passed to
        // managerLogon, so the server can look it up.
        Naming.rebind(registry + "SanmgrClientChannels", stub);
        admin = nsm.managerLogon("Sanadmin", "Sanadmin", registry + "SanmgrClientChannels");
        assertTrue(admin > 0);
        // 0 means the user was added. The viewer logon below depends on this account existing.
        assertEquals(0, nsm.managerAddUser(admin, "Sanadmin", "Sanadmin", "viewer", "viewer", 1));
        viewer = nsm.managerLogon("viewer", "viewer", registry + "SanmgrClientChannels");
        assertTrue(viewer > 0);
        assertEquals(0, nsm.managerConnect(admin, GW));
    }

    @AfterClass
    public static void stop() throws Exception {
        // waitFor makes sure the process has exited before its directory is deleted.
        if (server != null) server.destroyForcibly().waitFor();
        UnicastRemoteObject.unexportObject(client, true);
        if (gateway != null) gateway.stop();
        // Walking in reverse order deletes each file before its directory, because File.delete
        // fails on a directory that is not empty.
        if (dir != null) try (Stream<Path> files = Files.walk(dir.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    @Test
    public void readsReturnTheGatewayRowsAndSetsChangeThem() throws Exception {
        // reads: the stand-in's SCSI channel 1, fibre channel 2, SSA loop 3, hosts, maps
        ScsiElement scsi = (ScsiElement) nsm.managerGetScsi(admin, GW).elementAt(0);
        assertEquals(7, scsi.getScsiDevice().getScsiHostId());
        assertEquals(2, scsi.getDevice().size());
        // The pending object for channel 1 starts equal to the current host id, 7.
        assertEquals(7, nsm.managerGetScsiChangesPending(admin, GW, 1).getScsiHostID());
        FibreChannelElement fc = (FibreChannelElement) nsm.managerGetFibreChannel(admin, GW).elementAt(0);
        assertEquals(1, fc.getFibreChannel().getLoopID());
        assertEquals(1, nsm.managerGetFcChangesPending(admin, GW, 2).getFcLoopID());
        assertEquals(16, ((SsaElement) nsm.managerGetSsa(admin, GW).elementAt(0)).getSsaDevice().getSsaMaxTarg());
        assertEquals("host-two", ((PathlightHost) nsm.managerGetHosts(admin, GW).elementAt(1)).getHostName());
        assertEquals(6, nsm.managerGetDeviceMap(admin, GW).size());
        assertEquals(2, nsm.managerGetScsiHostMap(admin, GW, 1).size());

        // sets: each reaches the stand-in and reads back after a refresh
        assertEquals(0, nsm.managerSetScsiHostId(admin, GW, 1, 5));
        assertEquals(0, nsm.managerSetFcLoopID(admin, GW, 2, 9));
        assertEquals(0, nsm.managerSetSsaMaxTarg(admin, GW, 3, 24));
        assertEquals(0, nsm.managerSetHostName(admin, GW, 1, "host-uno"));
        // Only the first entry is set to read-only; every other entry stays 0.
        byte[] access = new byte[PathlightHost.ITL_ARRAY_SIZE];
        access[0] = PathlightHost.ITL_VAL_READ_ONLY;
        assertEquals(0, nsm.managerSetHostItlData(admin, GW, 1, access));
        Vector map = nsm.managerGetDeviceMap(admin, GW);
        ((DeviceMapEntry) map.elementAt(1)).setDmTargetId(3);   // LUN 2 moves to target 3
        map.removeElementAt(5);                                 // LUN 6 goes
        assertEquals(0, nsm.managerSetDeviceMap(admin, GW, map));
        assertEquals(0, nsm.managerSetScsiHostMapRow(admin, GW, 1, 4, 1, 0));
        // Adding one row and deleting another leaves channel 1 with 2 rows. The new second row has
        // target 1 and assigned LUN 4.
        assertEquals(0, nsm.managerDeleteScsiHostMapRow(admin, GW, 1, 6, 0, 1));
        assertEquals("5", gateway.getValue("scsiHostId.1"));
        assertEquals("9", gateway.getValue("fcLoopID.2"));
        assertEquals("host-uno", gateway.getValue("hostName.1"));
        assertEquals("3", gateway.getValue("dmTargetId.2"));
        assertNull(gateway.getValue("dmRowStatus.6"));

        // The reads that follow come after a refresh that returned 0.
        assertEquals(0, nsm.managerRefresh(admin, GW));
        scsi = (ScsiElement) nsm.managerGetScsi(admin, GW).elementAt(0);
        assertEquals(5, scsi.getScsiDevice().getScsiHostId());
        fc = (FibreChannelElement) nsm.managerGetFibreChannel(admin, GW).elementAt(0);
        assertEquals(9, fc.getFibreChannel().getLoopID());
        assertEquals(24, ((SsaElement) nsm.managerGetSsa(admin, GW).elementAt(0)).getSsaDevice().getSsaMaxTarg());
        PathlightHost host = (PathlightHost) nsm.managerGetHosts(admin, GW).elementAt(0);
        assertEquals("host-uno", host.getHostName());
        assertArrayEquals(access, host.getHostItlData());
        map = nsm.managerGetDeviceMap(admin, GW);
        // 6 rows minus the removed one leaves 5.
        assertEquals(5, map.size());
        assertEquals(3, ((DeviceMapEntry) map.elementAt(1)).getDmTargetId());
        Vector hostMap = nsm.managerGetScsiHostMap(admin, GW, 1);
        assertEquals(2, hostMap.size());
        ScsiHostDeviceMapping row = (ScsiHostDeviceMapping) hostMap.elementAt(1);
        assertEquals(1, row.getScsiMapTid());
        assertEquals(4, row.getScsiMapAssignedLun());
    }

    @Test
    public void setsFailWithoutPrivilegeOnUnknownRowsAndBadTokens() throws Exception {
        String before = gateway.getValue("scsiMaxLuns.1");
        // The viewer token is refused, even though channel 1 exists.
        assertEquals(CuiConstant.NO_PERMISSION, nsm.managerSetScsiMaxLuns(viewer, GW, 1, 4));
        // Channel 2 is the fibre channel, so it has no SCSI instance; likewise channel 1 below has
        // no fibre instance.
        assertEquals(CuiConstant.NO_SUCH_INSTANCE, nsm.managerSetScsiMaxLuns(admin, GW, 2, 4));
        assertEquals(CuiConstant.NO_SUCH_INSTANCE, nsm.managerSetFcLoopID(admin, GW, 1, 4));
        assertEquals(CuiConstant.NO_SUCH_INSTANCE, nsm.managerSetHostName(admin, GW, 9, "none"));
        assertEquals(CuiConstant.NO_SUCH_INSTANCE, nsm.managerSetScsiHostMapRow(admin, GW, 11, 1, 0, 0));
        // Token -1 gives BADTOKEN for a set and null for a get.
        assertEquals(CuiConstant.BADTOKEN, nsm.managerSetScsiMaxLuns(-1, GW, 1, 4));
        assertNull(nsm.managerGetScsi(-1, GW));
        assertEquals(before, gateway.getValue("scsiMaxLuns.1"));
    }
}
