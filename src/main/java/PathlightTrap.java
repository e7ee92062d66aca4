/*
 * Receives SNMP trap PDUs, keeps only those under the enterprise subtree in pltEnterpriseOid that
 * carry the current community, and turns each varbind list into a display message, a log message
 * and optional detail lines. trapsInit must run first: it stores the gateway and user dictionaries
 * that processSnmpTrap reads, binds a trap agent on the first usable UDP port of a range and
 * registers this object as its receiver. For each trap, the gateway id in varbind 1 selects an
 * ImageAgentStore that filters duplicate sequence numbers and lists the tokens of users to notify,
 * and each RMI user gets a NotifyThread. Community, timeout, error handler, verbosity and port are
 * static, so they are shared by every instance.
 */
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import sunw.admin.snmp.SnmpMain;
import sunw.admin.snmp.SnmpOid;
import sunw.admin.snmp.SnmpTimeTicks;
import sunw.admin.snmp.SnmpTrapAgent;
import sunw.admin.snmp.SnmpTrapHandler;
import sunw.admin.snmp.SnmpTrapPDU;
import sunw.admin.snmp.SnmpVar;
import sunw.admin.snmp.SnmpVarbindList;

/**
 * SNMP Trap class.
 */
public class PathlightTrap implements SnmpTrapHandler {
    private static final String VERSIONSTRING = "$Id: PathlightTrap.java 1.6 2001/04/20 00:03:07Z jdoe Exp $";
    private static final String CNAME = "PathlightTrap";
    /**
     * Overwritten from NetSessionManager.getTrapCommunity() whenever a trap passes the enterprise
     * check, so a value set through setCommunity lasts only until the next trap.
     */
    private static String trapCommunity = "private";
    /**
     * Handed to every NotifyThread created in processSnmpTrap; setTimeout changes it for traps
     * that arrive later.
     */
    private static long timeoutValue = 30000;
    private static boolean ignoreBadCommunity = true;
    /**
     * Stays null if parsing the enterprise OID in the constructor throws.
     */
    private SnmpOid pltEnterpriseOid = null;
    /**
     * Holds the bound port, or a CuiConstant error code when trapsInit bound none; static, so the
     * most recent trapsInit call decides it.
     */
    private static int trapUdpPort;
    private NetSessionUtil utility = new NetSessionUtil();
    private BasicDictionary callbacks;
    /**
     * Receiver name under which trapsInit registers this handler with the trap agent; it comes
     * from the constructor.
     */
    private String trapName = null;

    /**
     * Gateway id to ImageAgentStore, and below it Integer user token to CuiUser; both are set only
     * by trapsInit and must be in place before the first trap arrives.
     */
    private BasicDictionary agents;
    private BasicDictionary users;

    /*
     * Specific trap numbers (temperature sensor, controller failure etc.),
     * carried as the first entry of the varbind list of an enterprise trap PDU.
     */
    private static final int SNMP_TRAP_MAIN_VOLT_CHANGE = 100;
    private static final int SNMP_TRAP_AUX_VOLT_CHANGE = 101;
    private static final int SNMP_TRAP_TEMP_CHANGE = 102;
    private static final int SNMP_TRAP_NEW_PCI_ERRORS = 103;
    private static final int SNMP_TRAP_NEW_MEM_PARITY_ERRORS = 104;
    private static final int SNMP_TRAP_FCAL_IFC_FAILURE = 105;
    private static final int SNMP_TRAP_SCSI_IFC_FAILURE = 106;
    private static final int SNMP_TRAP_SSA_IFC_FAILURE = 107;
    private static final int SNMP_TRAP_NEW_INTERFACE_ERRORS = 108;
    private static final int SNMP_TRAP_DEVICE_FAILURE = 109;
    private static final int SNMP_TRAP_FCAL_LINK_STAT_CHANGE = 110;
    private static final int SNMP_TRAP_FC_XFER_ERRORS = 111;
    /**
     * Handled by its own switch case; it lies outside the 100 to 111 block.
     */
    private static final int SNMP_TRAP_LOG_OVERWRITE = 150;
    private static final int SNMP_TRAP_RESTART_OLD = 4444; // original restart trap
    private static final int SNMP_TRAP_RESTART_NEW = 70; // new restart trap

    /**
     * Rebuilt from scratch for every trap; processSnmpTrap is synchronized, so two traps cannot
     * interleave while these strings are being built before they are handed to NotifyThread.
     */
    private String msg1;
    private String msg2;
    private String msg3;
    private String msg1Log;
    /**
     * Static, so the constructor and setErrorHandler replace the handler for every instance.
     */
    private static PathlightError error; // pathlight error handler

    private static boolean classVerbose = false;

    /**
     * Stores the handler in the shared static field and keeps the receiver name; if the enterprise
     * OID cannot be parsed, it returns at once with pltEnterpriseOid still null.
     */
    public PathlightTrap(PathlightError errhandler, String tname) {
        error = errhandler;
        trapName = tname;
        try {
            pltEnterpriseOid = new SnmpOid(".1.3.6.1.4.1.2935");
        }

        catch (Exception ex) {
            return;
        }
    }

    public synchronized String getCommunity() {
        return trapCommunity;
    }

    public static int getTrapUdpPort() {
        return trapUdpPort;
    }

    /**
     * Steps run in a fixed order: enterprise filter, community check, parsing of varbinds 0 and 1,
     * timestamp formatting, message building per trap number, duplicate filtering, log report,
     * then user notification; any early return skips every later step.
     */
    public synchronized void processSnmpTrap(SnmpTrapPDU trap) {
        String mymethod = "processSnmpTrap"; // for logging
        int eno;
        int sno; // sequence number for duplicate filtering
        SnmpVar svr;
        SnmpVarbindList varBindlist; // PDU varbind list
        SnmpTimeTicks timeStamp;

        int messageCount;
        // Both start at -1: if varbind 0 cannot be read, the trap number stays -1 and falls to the
        // Generic Trap case, and a sequence number of -1 bypasses duplicate filtering.
        int trapnumber = -1;
        sno = -1;
        messageCount = 0;
        // Stays empty when varbind 1 cannot be read; the agents lookup further down then decides
        // whether processing goes on.
        String gatewayId = new String();

        String tempStr;

        // Drops, without any report, every PDU whose enterprise OID is outside the configured
        // subtree.
        if (!trap.getEnterpriseOid().isASubset(pltEnterpriseOid))
            return;

        if (classVerbose) {
            System.out.println("received a trap PDU");
            System.out.println("community string: " + trap.getCommunity());
            System.out.println("enterprise oid: " + trap.getEnterpriseOid());
            System.out.println("agent address: " + trap.getAgentAddress());
            System.out.println("generic trap: " + trap.getGenericTrap());
            System.out.println("specific trap: " + trap.getSpecificTrap());
            System.out.println("time stamp: " + trap.getTimeStamp());
            System.out.println("embedded var bind list is : " + trap.getVarBindlist());
        }

        // check for valid community string from agent
        String cs = trap.getCommunity();
        // The community is read again on every trap, so a change made through NetSessionManager
        // applies to the next PDU; on a mismatch the trap is reported with BADTRAPCOMMUNITY and
        // dropped.
        trapCommunity = NetSessionManager.getTrapCommunity();
        if (!cs.equals(trapCommunity)) {
            error.errorReport(CuiConstant.BADTRAPCOMMUNITY, CNAME, mymethod, "PDU community string is " + cs + " Server community string is " + trapCommunity,
                  "Aborting trap processing for this trap.");

            return;
        }

        timeStamp = trap.getTimeStamp();

        varBindlist = trap.getVarBindlist();

        Vector infovector = new Vector(0);

        try {
            // First thing in varbind list is the trap message code.
            trapnumber = varBindlist.getSnmpVarAt(0).getIntegerValue();

            // Second thing is the gateway id
            SnmpVar agent = varBindlist.getSnmpVarAt(1);
            gatewayId = new String(agent.getStringValue());
        }

        catch (Exception ex) {
        }

        // make a string from the timestamp
        StringTokenizer st = new StringTokenizer(timeStamp.toString(), ":");
        String hour = "";

        try {
            // Assumes the timestamp text splits on colons into at least three fields, then pads
            // minutes and seconds to two digits, so 3:5:12 becomes 3:05:12; fewer fields throw
            // NoSuchElementException and give ?:??:?? instead.
            String hr = st.nextToken();
            String mn = st.nextToken();
            String sc = st.nextToken();

            if (mn.length() == 1) {
                mn = new StringBuffer("0").append(mn).toString();
            }

            if (sc.length() == 1) {
                sc = new StringBuffer("0").append(sc).toString();
            }

            hour = new StringBuffer(hr).append(":").append(mn).append(":").append(sc).toString();
        }

        catch (Exception ex) {
            hour = "?:??:??";
        }

        /*
         * msg1 - main message, msg1Log - main message for the server log,
         * msg2 - extra info, depending on type, msg3 - local time stamp
         */

        msg1 = new String(hour + " ~");

        // Unlike msg1, the log copy has no tilde after the time, so the server log gets plain
        // text.
        msg1Log = new String(hour + " ");

        msg2 = new String("");
        // Local receipt time, distinct from the agent uptime held in hour.
        msg3 = PathlightError.pathlightDateTimeStamp();

        try {
            // Numbers 1 to 99 and 112 to 115 share one fixed layout: text at index 7, a value at
            // index 3 and an optional sequence number at index 8. Restart trap 70 falls in this
            // range, so it is parsed with this layout and is handled as a restart only after
            // parsing.
            if ((trapnumber >= 1 && trapnumber <= 99) || (trapnumber >= 112 && trapnumber <= 115)) {
                /*
                 * Alerts and informationals
                 */
                svr = varBindlist.getSnmpVarAt(7);

                msg1 += (new String(svr.getStringValue()));
                msg1Log += (new String(svr.getStringValue()));

                // Only this branch fills msg2; every other branch leaves it empty.
                svr = varBindlist.getSnmpVarAt(3);
                msg2 = String.valueOf(svr.getIntegerValue());

                // sequence number is at index 8 when present
                if (varBindlist.getVariableCount() >= 9) {
                    sno = varBindlist.getSnmpVarAt(8).getIntegerValue();
                }
            }

            else {
                /*
                 * Gateway related messages from here on
                 */
                switch (trapnumber) {

                case SNMP_TRAP_TEMP_CHANGE:
                case SNMP_TRAP_MAIN_VOLT_CHANGE:
                case SNMP_TRAP_AUX_VOLT_CHANGE:
                case SNMP_TRAP_NEW_PCI_ERRORS:
                case SNMP_TRAP_NEW_MEM_PARITY_ERRORS:
                    // Indexes 2 and 3 carry the old and new readings: for 40 and 55 the message
                    // ends in was 40 , now is 55.
                    svr = varBindlist.getSnmpVarAt(2);
                    eno = svr.getIntegerValue();
                    msg1 += (new String("System Failure: was "));
                    msg1 += eno;
                    msg1Log += (new String("System Failure: was "));
                    msg1Log += eno;
                    svr = varBindlist.getSnmpVarAt(3);
                    eno = svr.getIntegerValue();
                    msg1 += (" , now is ");
                    msg1 += eno;
                    msg1Log += (" , now is ");
                    msg1Log += eno;

                    // sequence number is the 5th varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 5) {
                        sno = varBindlist.getSnmpVarAt(4).getIntegerValue();
                    }

                    break;

                case SNMP_TRAP_FCAL_IFC_FAILURE:
                case SNMP_TRAP_SCSI_IFC_FAILURE:
                case SNMP_TRAP_SSA_IFC_FAILURE:
                case SNMP_TRAP_NEW_INTERFACE_ERRORS:
                    // Index 2 identifies the interface and index 3 its status, in the same layout
                    // as the sensor traps above.
                    svr = varBindlist.getSnmpVarAt(2);
                    eno = svr.getIntegerValue();
                    msg1 += (new String("Controller Interface Failure "));
                    msg1 += " ID " + eno;
                    msg1Log += (new String("Controller Interface Failure "));
                    msg1Log += " ID " + eno;

                    svr = varBindlist.getSnmpVarAt(3);
                    eno = svr.getIntegerValue();
                    msg1 += (" , Status " + eno);
                    msg1Log += (" , Status " + eno);

                    // sequence number is the 5th varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 5) {
                        sno = varBindlist.getSnmpVarAt(4).getIntegerValue();
                    }

                    break;

                case SNMP_TRAP_DEVICE_FAILURE:
                    // Index 2 is reported as the LUN and index 3 as the level.
                    svr = varBindlist.getSnmpVarAt(2);
                    eno = svr.getIntegerValue();
                    msg1 += (new String("Device Failure "));
                    msg1 += " LUN " + eno;
                    msg1Log += (new String("Device Failure "));
                    msg1Log += " LUN " + eno;
                    svr = varBindlist.getSnmpVarAt(3);
                    eno = svr.getIntegerValue();
                    msg1 += (" , level " + eno);
                    msg1Log += (" , level " + eno);

                    // sequence number is the 5th varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 5) {
                        sno = varBindlist.getSnmpVarAt(4).getIntegerValue();
                    }

                    break;

                // Indexes 9 to 14 hold the previous counter values and 3 to 8 the current ones,
                // paired six apart; each pair becomes one infovector line instead of extending
                // msg1. For index 9 at 2 and index 3 at 5 the line reads Link Failure Count was 2,
                // now is 5.
                case SNMP_TRAP_FCAL_LINK_STAT_CHANGE:
                    String num1 = new String("");

                    svr = varBindlist.getSnmpVarAt(2);
                    eno = svr.getIntegerValue();
                    msg1 += (new String("Fibre Channel Link Status Change: ID "));
                    msg1 += eno;
                    msg1Log += (new String("Fibre Channel Link Status Change: ID "));
                    msg1Log += eno;

                    // link failure count
                    svr = varBindlist.getSnmpVarAt(9);
                    eno = svr.getIntegerValue();
                    tempStr = new String("Link Failure Count was ");
                    tempStr += eno;
                    tempStr += ", now is ";
                    svr = varBindlist.getSnmpVarAt(3);
                    eno = svr.getIntegerValue();
                    tempStr += eno;
                    infovector.addElement(new String(tempStr));

                    // sync loss count
                    svr = varBindlist.getSnmpVarAt(10);
                    eno = svr.getIntegerValue();
                    tempStr = new String("Loss of Sync Count was ");
                    tempStr += eno;
                    tempStr += ", now is ";
                    svr = varBindlist.getSnmpVarAt(4);
                    eno = svr.getIntegerValue();
                    tempStr += eno;
                    infovector.addElement(new String(tempStr));

                    // loss of signal count
                    svr = varBindlist.getSnmpVarAt(11);
                    eno = svr.getIntegerValue();
                    tempStr = new String("Loss of Signal Count was ");
                    tempStr += eno;
                    tempStr += ", now is ";
                    svr = varBindlist.getSnmpVarAt(5);
                    eno = svr.getIntegerValue();
                    tempStr += eno;
                    infovector.addElement(new String(tempStr));

                    // prim seq protocol error count
                    svr = varBindlist.getSnmpVarAt(12);
                    eno = svr.getIntegerValue();
                    tempStr = new String("Prim Seq Proto Error Count was ");
                    tempStr += eno;
                    tempStr += ", now is ";
                    svr = varBindlist.getSnmpVarAt(6);
                    eno = svr.getIntegerValue();
                    tempStr += eno;
                    infovector.addElement(new String(tempStr));

                    // invalid transmission word count
                    svr = varBindlist.getSnmpVarAt(13);
                    eno = svr.getIntegerValue();
                    tempStr = new String("Invalid Trans Word Count was ");
                    tempStr += eno;
                    tempStr += ", now is ";
                    svr = varBindlist.getSnmpVarAt(7);
                    eno = svr.getIntegerValue();
                    tempStr += eno;
                    infovector.addElement(new String(tempStr));

                    // invalid crc count
                    svr = varBindlist.getSnmpVarAt(14);
                    eno = svr.getIntegerValue();
                    tempStr = new String("Invalid CRC Count was ");
                    tempStr += eno;
                    tempStr += ", now is ";
                    svr = varBindlist.getSnmpVarAt(8);
                    eno = svr.getIntegerValue();
                    tempStr += eno;
                    infovector.addElement(new String(tempStr));

                    // sequence number is the last varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 16) {
                        sno = varBindlist.getSnmpVarAt(15).getIntegerValue();
                    }

                    break;

                // Carries no values to display; only the sequence number is read.
                case SNMP_TRAP_FC_XFER_ERRORS:
                    msg1 += "Fibre Channel Transfer Errors";
                    msg1Log += "Fibre Channel Transfer Errors";

                    // sequence number is the 3rd varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 3) {
                        sno = varBindlist.getSnmpVarAt(2).getIntegerValue();
                    }

                    break;

                case SNMP_TRAP_LOG_OVERWRITE:
                    msg1 += "Log file about to wrap and overwrite";
                    msg1Log += "Log file about to wrap and overwrite";
                    // sequence number is the 3rd varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 3) {
                        sno = varBindlist.getSnmpVarAt(2).getIntegerValue();
                    }

                    break;

                // Reboot finished
                case SNMP_TRAP_RESTART_OLD:
                    msg1 += "Restart Complete";
                    msg1Log += "Restart Complete";
                    // sequence number is the 3rd varBindlist entry for this trap
                    if (varBindlist.getVariableCount() >= 3) {
                        sno = varBindlist.getSnmpVarAt(2).getIntegerValue();
                    }

                    break;

                // Also catches unknown numbers and trap number -1, left there when varbind 0 was
                // unreadable.
                default:
                    /*
                     * Generic trap message we do not recognize
                     */
                    msg1 += (new String("Generic Trap"));
                    msg1Log += (new String("Generic Trap"));

                    msg2 = new String("");

                    // sequence number is the 3rd varBindlist entry
                    if (varBindlist.getVariableCount() >= 3) {
                        sno = varBindlist.getSnmpVarAt(2).getIntegerValue();
                    }

                    break;
                }
            }
        }

        catch (Exception ex) {
            /* malformed varbind list */
            error.errorReport(CuiConstant.VARBINDEXCEPTION, CNAME, mymethod, "", "Varbind error");

            // Any missing index or wrong-typed varbind in the branches above ends here, before the
            // store is updated, so the sequence number of a malformed trap is never recorded.
            return;
        }

        /*
         * Duplicate filtering: a non-negative sequence number of a received trap
         * is checked against the agent store; traps already processed are dropped.
         */

        infovector.trimToSize();

        /*
         * Save the gateway state and sequence number if necessary
         */

        ImageAgentStore astore = (ImageAgentStore) agents.get(gatewayId);
        // Traps from gateways missing from agents, including those whose id could not be read, are
        // dropped without being logged.
        if (astore == null) {
            return;
        }

        // Both restart numbers are normalized to the new code, so the log and users see a single
        // value; restart traps skip the duplicate check, and their sequence number is not recorded
        // even when one was read.
        if (trapnumber == SNMP_TRAP_RESTART_OLD || trapnumber == SNMP_TRAP_RESTART_NEW) {
            // re-boot has just finished
            trapnumber = SNMP_TRAP_RESTART_NEW;
            astore.doneRebooting();
        }

        else if (sno >= 0) {
            // The store keeps a per-gateway record of sequence numbers; a repeat is reported
            // through error.message and dropped before logging and notification.
            if (astore.hasTrapBeenProcessed(sno)) {
                // already have that one
                String dmsg = new StringBuffer("Duplicate Trap: Gateway ").append(gatewayId).append(" sequence number ").append(sno).toString();
                dmsg += " already processed";
                error.message(dmsg);

                return;
            }

            // okay to process further
            else {
                astore.receivedTrap(sno);
            }
        }

        // call error handler to place the trap message in a log
        if (classVerbose) {
            System.out.println("Reporting to ServerLog");
        }
        // Uses msg1Log, and runs even when no sequence number was found.
        error.trapReport(gatewayId, trapnumber, sno, msg1Log, null, null, infovector);

        // now notify the subscribed users
        Vector talkers = astore.getTokenList();
        // Without a token list the trap is logged but no user is notified.
        if (talkers == null) {
            if (classVerbose) {
                System.out.println(gatewayId + " null token list");
            }

            return;
        }

        messageCount = 0;

        // Each token is looked up in users; a missing entry is reported as COINBOXCORRUPTED and
        // skipped, console users only get a printed line, RMI users get a delivery thread, and
        // other destinations are ignored.
        for (Enumeration vs = talkers.elements(); vs.hasMoreElements();) {
            messageCount++;
            Integer mt = (Integer) vs.nextElement();
            CuiUser target = (CuiUser) users.get(mt);
            if (target == null) {
                error.errorReport(CuiConstant.COINBOXCORRUPTED, CNAME, mymethod, "", "User token " + mt + " returned null database entry");
                continue;
            }

            if (target.getMessageDest() == CuiUser.DEST_CONSOLE) {
                // Print to stdout
                System.out.println("** TRAP Number " + trapnumber + " from Agent " + gatewayId + " Notifying " + target.getName() + " at GUI " + target.getGui());

                continue;
            }

            if (target.getMessageDest() == CuiUser.DEST_RMI) {
                if (classVerbose) {
                    System.out.println("** TRAP Number " + trapnumber + " from Agent " + gatewayId + " Notifying " + target.getName() + " at GUI " + target.getGui());
                }

                tempStr = new String(target.getGui());

                if (classVerbose) {
                    System.out.println("Spawning notify thread");
                }
                // Starting a thread per user lets this synchronized method return without waiting
                // on any client; every thread gets the same infovector and the timeout in force
                // now.
                NotifyThread thr = new NotifyThread(target, gatewayId, trapnumber, msg1, msg2, msg3, infovector, timeoutValue, 0);
                thr.start();
            }
        }
    }

    /**
     * Lasts only until the next trap, which reloads the community from NetSessionManager.
     */
    public synchronized void setCommunity(String s) {
        trapCommunity = s;
    }

    /**
     * Static, so it replaces the handler used by every instance.
     */
    public static void setErrorHandler(PathlightError errhandler) {
        error = errhandler;
    }

    public synchronized void setTimeout(long timeout) {
        timeoutValue = timeout;
    }

    /**
     * Tries ports first_port through last_port in order; the first that succeeds gets a trap agent
     * thread, is set as the SnmpMain trap agent, registers this handler and ends the loop. For 162
     * to 164 with 162 busy, it returns 163. If every attempt fails, or first_port exceeds
     * last_port, the result stays INTERNALERROR, except that UDPPORTINUSE is returned when the
     * last port fails with Address in use.
     */
    public int trapsInit(String name, BasicDictionary gtwys, BasicDictionary usrs, int first_port, int last_port) {
        SnmpTrapAgent agent;
        String mymethod = "trapsInit";
        agents = gtwys;
        users = usrs;

        if (name.length() == 0) {
            name = "Trap";
        }

        // Assume failure
        trapUdpPort = CuiConstant.INTERNALERROR;

        int port;

        port = first_port;
        
        while (port <= last_port) {
            try {
                agent = new SnmpTrapAgent(port);
                Thread t1 = new Thread(agent);
                t1.start();
                SnmpMain.setSnmpTrapAgent(agent);
                agent.addTrapReceiver(trapName, this);
                trapUdpPort = port;
                break;
            }

            catch (Exception er) {
                // already in use?
                if ((er.toString()).indexOf("Address in use") >= 0) {
                    String m = new StringBuffer("UDP Port ").append(String.valueOf(port)).append(" is in use by another application. ").toString();
                    if (port == last_port) {
                        trapUdpPort = CuiConstant.UDPPORTINUSE;
                    }

                    error.message(m);
                }

                else {
                    error.exceptionReport(er, CNAME, mymethod, "", "Exception on registering Trap handler on UDP Port " + port);
                }
            }

            // Reached only after a failed attempt, since a successful bind breaks out first.
            ++port;
        }

        return trapUdpPort;
    }

    /**
     * Static, so it switches trace output on or off for every instance, and it prints the new
     * state either way.
     */
    public static void verbose(boolean state) {
        classVerbose = state;
        if (classVerbose) {
            System.out.println("PathlightTrap : verbose ON");
        }

        else {
            System.out.println("PathlightTrap : verbose OFF");
        }
    }
}
