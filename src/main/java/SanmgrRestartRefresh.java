/**
 * Runnable that makes the restart timer's node the current agent of the timer's Sanmgr, selects
 * that node in the tree, stores nd's product type when nd is not null, and refreshes the node.
 */
final class SanmgrRestartRefresh implements Runnable {
	private final NodeData nd;
	private final Sanmgr.RestartTimer restartTimer;
	
	SanmgrRestartRefresh(NodeData nd, Sanmgr.RestartTimer restartTimer) {
		this.nd = nd;
		this.restartTimer = restartTimer;
	}
	
	public void run() {
		restartTimer.sanmgr.currentAgent = restartTimer.thisNode;
		restartTimer.sanmgr.treeAccess.accessTheTree(Sanmgr.TreeAccess.SELECT_NODE,null,restartTimer.thisNode,null,false);
		if (nd != null)
			restartTimer.sanmgr.curAgentName = nd.getProductType();
		restartTimer.sanmgr.miRefresh_func(restartTimer.thisNode);
	}
}
