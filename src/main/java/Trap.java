import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class Trap extends UnicastRemoteObject implements SanmgrNotifyIf
{
	private Sanmgr sanmgr;
	private String[] desc;
	private Vector trapQueue;			// Queue for incoming traps
	static boolean alreadyServicing = false;	// are we already in serviceTraps ?

	public Trap(Sanmgr frame_ptr) throws RemoteException
	{
		super();

		desc = new String[257];
		trapQueue = new Vector(10, 5);
		sanmgr = frame_ptr;
	}

	public void removeRedundantTraps(String ip, int trapType,
	                                 boolean didRefresh)
	{
		if ( trapQueue.size() == 0 )
			return;

		int curSize = trapQueue.size();
		int curElement = 0;
	    while ( curElement < curSize )
	    {
		    RecvdTrap rt = (RecvdTrap) trapQueue.elementAt(curElement);
		    String curIP = rt.getIP();
			int curTrap = rt.getType();
			if ( didRefresh &&			// need to remove more....
				 ip.equals(curIP) &&
				 (((trapType == 70) &
				   ((curTrap == 4445) | (curTrap == 203) |
				    (curTrap == 29) | (curTrap == 30))) |
				  ((trapType == 4445) &
				   ((curTrap == 203) | (curTrap == 29) |
				    (curTrap == 30))) |
				  ((trapType == 203) &
				   ((curTrap == 70) | (curTrap == 4445) |
				    (curTrap == 29) | (curTrap == 30))) |
				  ((trapType == 29) &
				   ((curTrap == 70) | (curTrap == 4445) |
				    (curTrap == 30) | (curTrap == 203))) |
				  ((trapType == 30) &
				   ((curTrap == 70) | (curTrap == 4445) |
				    (curTrap == 29) | (curTrap == 203)))) )
			{
				// need to remove agent from list
				sanmgr.removeAgentFromRestartList(ip);
				// remove the trap from trap q
				trapQueue.removeElementAt(curElement);
				curSize = trapQueue.size();	// recalc size
				continue;
			}

			// remove only the traps of the same type and same IP
			if (ip.equals(curIP) && (trapType == curTrap) )
		    {
			    // remove the trap from trap q
				trapQueue.removeElementAt(curElement);
				curSize = trapQueue.size();	// recalc size
			}
			else
				curElement++;
		}
	}

	public boolean sanmgrNotify(String agentIP, int trapType, String cuiMsg1,
	                            String cuiMsg2, String cuiMsg3, Vector cuivec)
	                            throws RemoteException
	{
		// trap 4000 is ignored
		if ( trapType == 4000 )
			return true;

		// IF we have a trap display frame
		// or if this is a special message queue
		if ( (sanmgr.trapFrame != null) || (trapType == 4003) )
		{
			// Enqueue this trap
			RecvdTrap rt = new RecvdTrap(agentIP, trapType, cuiMsg1,
														cuiMsg2, cuiMsg3, cuivec);
			trapQueue.addElement(rt);
			// Service Traps
			serviceTraps();
		}

		return true;
	}

	public void serviceTraps()
	{
		String agentIP;
		int trapType;
		String cuiMsg1;
		String cuiMsg2;
		String cuiMsg3;
		Vector cuivec;
		String productType = "";

		if (sanmgr.isDisplayingWindow == false)
		{
			alreadyServicing = false;
			return;
		}

		synchronized (Trap.class)
		{
			if ( alreadyServicing )	// this avoids re-entrancy problems
				return;

			alreadyServicing = true;
		}

		try
		{
		/////////////////////// (re)Service Traps ///////////////////////////
		while( trapQueue.size() != 0 )	// While there is something in the q
		{
			if ( Sanmgr.dialogBusy  )
			{
				// leave the q untouched: the next trap services it
				return;
			}
			else
			{
				RecvdTrap rt = (RecvdTrap) trapQueue.elementAt(0);
				agentIP = rt.getIP();
				trapType = rt.getType();
				cuiMsg1 = rt.getMsg1();
				cuiMsg2 = rt.getMsg2();
				cuiMsg3 = rt.getMsg3();
				cuivec = rt.getVec();
				// remove the trap from q
				trapQueue.removeElementAt(0);
			}

			// now that we have a popped trap, let's display something
			// with it!
			productType = "";
			DefaultMutableTreeNode tn = sanmgr.treeAccess.accessTheTree(Sanmgr.TreeAccess.FIND_AGENT, null, null, agentIP,
	    	                                               false);
	    	if ( tn != null )
	    	{
				NodeData nd = (NodeData) tn.getUserObject();
				if ( nd == null || nd.getReceiveEventTraps() == false )
					continue;
				productType = nd.getProductType();
			}

			// need to bypass SRS traps sometimes IF we're not displaying them!
			if ( (Sanmgr.cust_SRSHide) &&
				 ((trapType >= 46) && (trapType <= 57)) )
				continue;	// need to go around and get the next one

			if ( trapType >= 100 && trapType <= 111 )
			{
				Vector msgstrs = new Vector();
				int idx = 0;
				String descrip = new String("");
				String msg1 = new String(agentIP + "  -  " + cuiMsg3 + "  -  Code: " + trapType + "  -  Health Check Event.");
				String msg2 = null;
				String msg3 = null;
				String msg4 = null;
				String msg5 = null;
				String msg7 = null;
				String uptimestr = new String("No uptime");

				idx = cuiMsg1.indexOf("~");
				if ( idx > -1 )
				{
					uptimestr = new String(cuiMsg1.substring(0, idx));
				}
				String str = cuiMsg1.substring(idx + 1);

				if ( trapType == 100 )
				{
					descrip = new String("Main Voltage Change");
				}
				else if ( trapType == 101 )
				{
					descrip = new String("Auxiliary Voltage Change");
				}
				else if ( trapType == 102 )
				{
					descrip = new String("Temperature Change");
					idx = str.indexOf("now is");
					if ( idx > -1 && str.length() >= idx+8 )
					{
						Integer severity;
						try
						{
							severity = new Integer(str.substring(idx+7, idx+8));
						}
						catch ( NumberFormatException e )
						{
							severity = new Integer(0);
						}
						if ( severity.intValue() == 1 )
							descrip += ", High";
						else if ( severity.intValue() == 2 )
							descrip += ", Critical";
					}
				}
				else if ( trapType == 103 )
				{
					descrip = new String("New PCI Errors");
				}
				else if ( trapType == 104 )
				{
					descrip = new String("New Memory Parity Errors");
				}
				else if ( trapType == 105 )
				{
					descrip = new String("PCI Interface Error");
				}
				else if ( trapType == 106 )
				{
					descrip = "FCAL ";
					idx = str.indexOf("Failure  ID");
					if ( idx > -1 )
						descrip += str.substring(idx+11, Math.min(idx+13, str.length()));
					descrip += " IFC Failure";
				}
				else if ( trapType == 107 )
				{
					descrip = "SCSI IFC Failure, Channel ";
					idx = str.indexOf("Failure  ID");
					if ( idx > -1 )
						descrip += str.substring(idx+11, Math.min(idx+13, str.length()));
				}
				else if ( trapType == 108 )
				{
					descrip = "SSA IFC Failure, Channel ";
					idx = str.indexOf("Failure  ID");
					if ( idx > -1 )
						descrip += str.substring(idx+11, Math.min(idx+13, str.length()));
				}
				else if ( trapType == 109 )
				{
					descrip = "Device Failure ";
					idx = str.indexOf(", level");
					if ( idx > -1 )
						descrip = str.substring(0, idx);
				}
				else if ( trapType == 110 )
				{
					// This trap has the ID of the link!
					idx = cuiMsg1.indexOf(": ID");
					descrip = new String("FCAL Link Status Changed: ID ") +
								(idx > -1 ? cuiMsg1.substring(idx + 4) : "");
				}
				else if ( trapType == 111 )
				{
					descrip = "FC Transfer Errors";
				}
				else
					return;

				msg2 = new String(productType + ": " + agentIP);
				msg3 = new String("Time:              " + cuiMsg3);
				msg4 = new String("UpTime:          " + uptimestr);
				msg5 = new String("Event Code:   " + trapType );
				msg7 = new String("Description:  " + descrip );

				msgstrs.addElement(msg1);
				msgstrs.addElement(msg2);
				msgstrs.addElement(msg3);
				msgstrs.addElement(msg4);
				msgstrs.addElement(msg5);
				msgstrs.addElement(msg7);

				if ( trapType == 110 )
				{
					// add the rest of the linked devices to the display
					if ( cuivec != null )
						for ( int x=0; x<cuivec.size(); x++ )
							msgstrs.addElement(String.valueOf(cuivec.elementAt(x)));
				}

				sanmgr.trapFrame.add(msgstrs);
			}
			else if ( trapType == 150 )	// log full warning
			{
				String msg1 = new String(agentIP + "  -  " + cuiMsg3 +
					"  -  Code: " + trapType + "-  Event Log is about to overwrite.");
				// put the summary line in front of the lines that came
				// in with the trap
				if ( cuivec == null )
					cuivec = new Vector();
				cuivec.insertElementAt(msg1, 0);
				// the line after it is labelled as the uptime
				if ( cuivec.size() > 1 )
					cuivec.setElementAt(new
						StringBuffer("Uptime: ").append(cuivec.elementAt(1)).toString(),
						1);
				sanmgr.trapFrame.add(cuivec);
			}
			// a special trap between 1001 and 3000 means
			// a special display message
			else if ( (trapType >= 1001) & (trapType <= 3000) )
			{
				String msg1 = new String("Special Message -  No time   - Code:   -   ");
				Vector msgstrs = new Vector();
				msgstrs.addElement(msg1);
				msgstrs.addElement(cuiMsg1);
				msgstrs.addElement(cuiMsg2);
				msgstrs.addElement(cuiMsg3);
				sanmgr.trapFrame.add(msgstrs);
			}
			else if (trapType == 200)  // dead heartbeat detected
			{
				Vector msgstrs = new Vector();
				msgstrs.addElement(agentIP + "  -  " + cuiMsg3 + "  -  Code: " + trapType + " -  Failed Heartbeat occurred on " + productType + ".");
				sanmgr.trapFrame.add(msgstrs);
				sanmgr.heartBeatFailure(agentIP);
				// AND remove any redundant traps of THIS trap type
				removeRedundantTraps(agentIP, trapType, false);
			}
			else if (trapType == 203)  // heartbeat revived
			{
				Vector msgstrs = new Vector();
				msgstrs.addElement(agentIP + "  -  " + cuiMsg3 + "  -  Code: " + trapType + " -  Revived Heartbeat occurred on " + productType + ".");
				sanmgr.trapFrame.add(msgstrs);
				dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,
					true, "Attention!",
					productType + " '" +
				    agentIP + "' has been restored " + cuiMsg3 + " !",
					"Do you want to refresh the data?", true);
				if ( dlg.yes == true )
				{
					sanmgr.heartBeatRevive(agentIP);
					// AND remove any redundant traps of THIS trap type
					removeRedundantTraps(agentIP, trapType, true);
				}
				else
				{
					// AND remove any redundant traps of THIS trap type
					removeRedundantTraps(agentIP, trapType, false);
				}
			}
			else if (trapType == 4003)  // special message (ip list queue)
			{
				sanmgr.agentlist = cuivec;
				sanmgr.discoveryDone();
				// AND remove any redundant traps of THIS trap type
				removeRedundantTraps(agentIP, trapType, false);
			}
			else if ( trapType == 71 )
			{
				// this is a firmware upload command complete message
				Vector msgstrs = new Vector();
				msgstrs.addElement(agentIP + "  -  " + cuiMsg3 + "  -  Code: " + trapType + "  -  FW Upload Completed.");
				sanmgr.trapFrame.add(msgstrs);
				Integer token = new Integer(Sanmgr.cuiToken);
				if ( token.toString().equals(cuiMsg1) )
				{
					// the upload was ours:
					// get permission to restart the host
					dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,
						true, "Attention!",
						productType + " '" +
					    agentIP + "' Firmware upload has completed.",
						"Do you want to restart the " + agentIP + "?", true);
					if ( dlg.yes == true )
					{
						// restart the agent
						sanmgr.miRestartAgent_func(agentIP);
					}
					// AND remove any redundant traps of THIS trap type
					removeRedundantTraps(agentIP, trapType, false);
				}
				else
				{
					// someone else's upload: just tell the user
					new dlg_AttentionUser(sanmgr,
						true, "Attention!",
						productType + " '" +
					    agentIP + "' Firmware upload has completed.",
						null, false);
					// AND remove any redundant traps of THIS trap type
					removeRedundantTraps(agentIP, trapType, false);
				}
			}
			else if ( trapType == 4005 )
			{
				// get permission to REFRESH the host
				dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,
					true, "Attention!",
					"A change has occurred on " +
					productType + " '" +
				    agentIP + "'.",
					"Do you want to refresh the data?", true);
				if ( dlg.yes == true )
				{
					// refresh the list
					sanmgr.changeNotification(agentIP);
				}
				// AND remove any redundant traps of THIS trap type
				removeRedundantTraps(agentIP, trapType, false);
			}
			else if ( trapType == 70 )
			{
				Vector msgstrs = new Vector();
				msgstrs.addElement(agentIP + "  -  " + cuiMsg3 + "  -  Code: " + trapType + " -  Restart Complete");
				sanmgr.trapFrame.add(msgstrs);
				sanmgr.restartDone(agentIP);
			}
			// plain event traps; any other code is ignored
			else if ( (trapType <= 69) ||
					  ((trapType >= 72) && (trapType <= 99)) ||
					  ((trapType >= 112) && (trapType <= 115)) )
			{
				String msg1 = null;
				String msg2 = null;
				String msg3 = null;
				String msg4 = null;
				String msg5 = null;
				String msg6 = null;
				String msg7 = null;
				String uptimestr = new String("");
				int x;

				String newmsg = new String("");
				int len = cuiMsg1.length();
				int laststart = 0;
				for ( x=0; x<len; x++)
				{
					if ( cuiMsg1.charAt(x) == '\n' )
					{
						newmsg = new StringBuffer(newmsg).append(cuiMsg1.substring(laststart, x)).append(" ").toString();
						laststart = x + 1;
					}
				}
				newmsg = 	new StringBuffer(newmsg).append(cuiMsg1.substring(laststart)).toString();

				// We need to 'strip' the uptime from descrip
				laststart = 0;
				x = newmsg.indexOf("~");
				if ( x > -1 )
				{
					uptimestr = new String(newmsg.substring(0, x));
					laststart = x + 1;
				}
				else
				{
					uptimestr = new String("(No uptime reported.)");
				}

				String descrip = new String(newmsg.substring(laststart));

				Long prod;
				try
				{
					prod = new Long(cuiMsg2);
				}
				catch ( NumberFormatException e )
				{
					prod = new Long(0);
				}
				Integer index = new Integer((int)(
					(prod.longValue() & ~0xFFFFL) >>> 16));  // event log index

				String srcstr = new String("");
				int modcode = (int) ((prod.longValue() & 0x000000000000FFFFL) >>> 4);
				if ( modcode == 0 )
					srcstr = new String("unknown");
				else if ( modcode == 1 )
					srcstr = new String("EIA");
				else if ( modcode == 2 )
					srcstr = new String("Ethernet");
				else if ( modcode == 3 )
					srcstr = new String("SCSI");
				else if ( modcode == 4 )
					srcstr = new String("SSA");
				else if ( modcode == 5 )
					srcstr = new String("FC");
				else if ( modcode == 6 )
					srcstr = new String("unknown");
				else if ( modcode == 7 )
					srcstr = new String("CS");
				else if ( modcode == 8 )
					srcstr = new String("VCM");
				else if ( modcode == 9 )
					srcstr = new String("FLK");
				else if ( modcode == 10 )
					srcstr = new String("CNF");
				else if ( modcode == 11 )
					srcstr = new String("POST");
				else if ( modcode == 12 )
					srcstr = new String("System");
				else if ( modcode == 13 )
					srcstr = new String("Mapping");
				else if ( modcode == 14 )
					srcstr = new String("SNMP");
				else if ( modcode == 15 )
					srcstr = new String("Health Chk");
				else
					srcstr = new String("unknown");

				msg1 = new String(agentIP + "  -  " + cuiMsg3 + "  -  Code: "  + trapType  + "  -  ");
				msg1 = msg1 + descrip;
				msg2 = new String(productType + ": " + agentIP);
				msg3 = new String("Time:         " + cuiMsg3);
				msg4 = new String("UpTime:       " + uptimestr);
				msg5 = new String("Event Code:   " + trapType);
				msg6 = new String("Event Log Index:  " + index.toString());
				msg7 = new String("Description:  " + descrip);

				Vector msgstrs = new Vector();
				msgstrs.addElement(msg1);
				msgstrs.addElement(msg2);
				msgstrs.addElement(msg3);
				msgstrs.addElement(msg4);
				msgstrs.addElement(msg5);
				msgstrs.addElement(msg6);
				msgstrs.addElement(msg7);
				sanmgr.trapFrame.add(msgstrs);

				if ( (trapType == 58) || (trapType == 61) || (trapType == 66) )
				{
					// no pop-up for codes 58, 61 and 66
				}
				else if ( ((trapType >= 58) && (trapType <= 68)) ||
						  ((trapType >= 112) && (trapType <= 115)) ) // true SCSI traps
				{
					// Tell me
					new dlg_AttentionUser(sanmgr,
						true, "Attention!",
						"Trap " + trapType + " has been received from " + productType + " " + agentIP + " on " + cuiMsg3,
						descrip, false);
				}
			}
		}

		}
		finally
		{
			synchronized (Trap.class)
			{
				alreadyServicing = false;
			}
		}
		if ( trapQueue.size() != 0 )
			serviceTraps();
	}
//////////////////////////////////////////////////////////////////////////////
	class RecvdTrap
	{
		String ip;
		int type;
		String msg1;
		String msg2;
		String msg3;
		Vector vec;

		public RecvdTrap(String agentIP, int trapType, String cuiMsg1,
		                 String cuiMsg2, String cuiMsg3, Vector cuivec)
		{
			ip = agentIP;
			type = trapType;
			msg1 = cuiMsg1;
			msg2 = cuiMsg2;
			msg3 = cuiMsg3;
			vec = cuivec;
		}

		public String getIP()			{ return ip; }
		public String getMsg1()			{ return msg1; }
		public String getMsg2()			{ return msg2; }
		public String getMsg3()			{ return msg3; }
		public int getType()			{ return type; }
		public Vector getVec()			{ return vec; }
	}
//////////////////////////////////////////////////////////////////////////////

}
