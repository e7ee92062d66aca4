/*
 * Runnable that either asks Sanmgr to connect to agentIP when no tree node is given, or makes the
 * given node the current agent, selects it in the tree, stores nd's product type if nd is present,
 * and refreshes that node.
 */
import javax.swing.tree.DefaultMutableTreeNode;

final class SanmgrAgentRefresh implements Runnable {
	private final String agentIP;
	private final DefaultMutableTreeNode agentNode;
	private final NodeData nd;
	private final Sanmgr sanmgr;
	
	SanmgrAgentRefresh(String agentIP,DefaultMutableTreeNode agentNode,NodeData nd,Sanmgr sanmgr) {
		super();
		this.agentIP	= agentIP;
		this.agentNode	= agentNode;
		this.nd			= nd;
		this.sanmgr		= sanmgr;
	}
	
	public void run() {
		if (agentNode == null) {
			sanmgr.miConnectToNode_func(agentIP, null);
		} else {
			sanmgr.currentAgent = agentNode;
			sanmgr.treeAccess.accessTheTree(Sanmgr.TreeAccess.SELECT_NODE,null,agentNode,null,false);
			if (nd != null)
				sanmgr.curAgentName = nd.getProductType();
			sanmgr.miRefresh_func(agentNode);
		}
	}
}
