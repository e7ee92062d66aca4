/*
 * Shared setup and window driving for the Sanmgr UI tests. A subclass's @BeforeClass calls gateway
 * and startServer, then startClient. startServer launches NetSessionManager as a separate java
 * process with two-port RMI and trap ranges, and blocks until its RMI name resolves. startClient
 * runs Sanmgr.main, logs on and connects each gateway. Dialogs are driven by queueing actions on
 * the event thread and then polling with waitFor, which fails after 20 seconds; stopAll tears
 * everything down after each class.
 */
import static javax.swing.SwingUtilities.invokeLater;
import static org.junit.Assert.assertTrue;

import java.awt.*;
import java.awt.event.*;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;
import org.junit.AfterClass;

/** What the Sanmgr*Test classes share: a server process, gateway stand-ins, and driving the client's windows. */
public abstract class SanmgrDriver {
    /**
     * One server process per test class; stopAll destroys it.
     */
    static Process server;
    static Sanmgr sm;
    /**
     * Every gateway started through gateway is kept here so stopAll can stop it.
     */
    static final List<GatewayStandIn> gateways = new ArrayList<>();

    /** a gateway stand-in on ip, sending its traps to the server's trap port */
    static GatewayStandIn gateway(String ip, int trapPort) throws Exception {
        GatewayStandIn g = new GatewayStandIn(ip, null, null, "127.0.0.1:" + trapPort);
        g.start();
        gateways.add(g);
        return g;
    }

    /** the server on the first of two RMI ports and two trap ports; the client will look for it there */
    static void startServer(int rmiPort, int trapPort) throws Exception {
        // The process runs in a fresh temp directory, with stdout and stderr merged into
        // server.log there.
        File dir = Files.createTempDirectory("sanmgr-server").toFile();
        // The child reuses this JVM's class path, and each range is two ports wide: rmiPort 1230
        // gives 1230..1231.
        server = new ProcessBuilder("java", "-Dsanmgr.rmiFirstPort=" + rmiPort, "-Dsanmgr.rmiLastPort=" + (rmiPort + 1),
                "-Dsanmgr.trapFirstPort=" + trapPort, "-Dsanmgr.trapLastPort=" + (trapPort + 1),
                "-cp", System.getProperty("java.class.path"), "NetSessionManager")
                .directory(dir).redirectOutput(new File(dir, "server.log")).redirectErrorStream(true).start();
        // Also set in this JVM, so the client started later searches the same RMI range.
        System.setProperty("sanmgr.rmiFirstPort", "" + rmiPort);
        System.setProperty("sanmgr.rmiLastPort", "" + (rmiPort + 1));
        // Until the child binds its name, the lookup throws; those exceptions count as not ready,
        // and waitFor fails after 20 seconds.
        waitFor(() -> {
            try {
                return java.rmi.Naming.lookup("rmi://127.0.0.1:" + rmiPort + "/NetSessionManager") != null;
            } catch (java.rmi.RemoteException | java.rmi.NotBoundException e) {
                return false;
            }
        });
    }

    /** the client as main starts it, logged on as Sanadmin, with these gateways in its tree */
    static void startClient(String... ips) throws Exception {
        // main runs on a separate thread, so this one can go on to find and fill the logon dialog.
        new Thread(() -> Sanmgr.main(new String[0])).start();
        logon((dlg_Logon) waitWindow(dlg_Logon.class, null), "Sanadmin", "Sanadmin");
        sm = (Sanmgr) waitWindow(Sanmgr.class, null);
        for (String ip : ips) {
            // The connect is queued on the event thread; waitAgent then holds each ip until its
            // node has children.
            invokeLater(() -> sm.miConnectToNode_func(ip, null));
            waitAgent(ip);
        }
    }

    @AfterClass
    public static void stopAll() {
        if (sm != null) {
            sm.isDisplayingWindow = false;      // ends its LED polling
            // The trap window is disposed first, then the main frame.
            sm.trapFrame.dispose();
            sm.dispose();
            sm = null;
        }
        // destroy ends the child process; the list is cleared so the next class starts empty.
        if (server != null) server.destroy();
        for (GatewayStandIn g : gateways) g.stop();
        gateways.clear();
    }

    static DefaultMutableTreeNode agent(String ip) {
        // Returns null when the tree has no agent node for ip.
        return sm.treeAccess.accessTheTree(Sanmgr.TreeAccess.FIND_AGENT, null, null, ip, false);
    }

    static DefaultMutableTreeNode waitAgent(String ip) throws Exception {
        // A node without children does not count, so callers get an agent whose child nodes are
        // already in place.
        waitFor(() -> agent(ip) != null && agent(ip).getChildCount() > 0);
        return agent(ip);
    }

    static void select(DefaultMutableTreeNode n) { sm.treeAccess.accessTheTree(Sanmgr.TreeAccess.SELECT_NODE, null, n, null, false); }

    static void select(String ip) throws Exception { select(waitAgent(ip)); }

    static void menu(String label) {
        invokeLater(() -> sm.lSymAction.actionPerformed(new ActionEvent(sm, 0, label)));
    }

    /** selects the node, picks the menu item and waits for the window it opens */
    static Window open(DefaultMutableTreeNode node, String label, Class<?> type) throws Exception {
        select(node);
        menu(label);
        return waitWindow(type, null);
    }

    static void logon(dlg_Logon d, String user, String pw) {
        d.txtfld_UserName.setText(user);
        d.txtfld_Password.setText(pw);
        // OK is pressed by a synthetic MOUSE_RELEASED, as release sends, not by doClick.
        release(d.but_OK, 1, 1);
    }

    static void release(Component c, int x, int y) {    // components that act on the mouse release
        // Dispatched on the event thread; x and y are the point within the component.
        invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false)));
    }

    static void click(AbstractButton b) { invokeLater(b::doClick); }

    static void ok(Window w) throws Exception { close(w, ((dlg_AttentionUser) w).but_Yes::doClick); }

    static void no(Window w) throws Exception { close(w, ((dlg_AttentionUser) w).but_No::doClick); }

    static void close(Window w, Runnable button) throws Exception {
        invokeLater(button);
        // invokeLater returns at once; waiting for the window to hide ties the caller to the
        // button's effect.
        waitFor(() -> !w.isShowing());
    }

    static Window waitWindow(Class<?> type, String text) throws Exception {
        Window[] w = new Window[1];
        // The assignment inside the predicate records the match and is never null, so it never
        // changes the result.
        waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(x -> x.isShowing()
                && type.isInstance(x) && (text == null || hasText(x, text)) && (w[0] = x) != null));
        return w[0];
    }

    static boolean hasText(Component c, String text) {
        // Matches a dialog title or a label's text, where String.valueOf turns a null label text
        // into "null"; children are searched depth first until one matches.
        boolean has = c instanceof Dialog && ((Dialog) c).getTitle().contains(text)
                || c instanceof JLabel && String.valueOf(((JLabel) c).getText()).contains(text);
        for (int i = 0; !has && c instanceof Container && i < ((Container) c).getComponentCount(); i++)
            has = hasText(((Container) c).getComponent(i), text);
        return has;
    }

    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            // Depth first, so the first match in component order wins, nested containers included.
            T t = type.isInstance(k) ? type.cast(k) : k instanceof Container ? find((Container) k, type) : null;
            if (t != null) return t;
        }
        return null;
    }

    interface Cond { boolean ok() throws Exception; }

    static void waitFor(Cond c) throws Exception {
        // Checks every 50 ms; the assertion fails with "timed out" once 20 seconds have passed.
        for (long end = System.currentTimeMillis() + 20000; !c.ok(); Thread.sleep(50))
            assertTrue("timed out", System.currentTimeMillis() < end);
    }
}
