/*
 * Splits a request that is too big (agent tooBig, more varbinds than the peer allows, or a
 * request packet overflow) into internal sub-requests of the same session, peer and command.
 * When every part has returned, the results go back into the original's vars and the original
 * completes; the first failing part ends it with that part's status.
 */
package sunw.admin.snmp;

import java.util.Vector;

class SnmpTooBig implements ReqRedirectIf, SnmpHandlerIf {

    SnmpTooBig(SnmpRequest req, SnmpVarbindList vblst) throws SnmpException {
	original = req;
	int n = vblst.size();
	int chunk = Math.max(1, Math.min(req.getPeer().getVarbindLimit(), (n + 1) / 2));
	pending = (n + chunk - 1) / chunk;
	for (int start = 0; start < n; start += chunk) {
	    SnmpVarbindList part = new SnmpVarbindList();
	    for (int i = start; i < n && i < start + chunk; i++)
		part.addVariable(vblst.getSnmpVarAt(i));
	    SnmpRequest sub = new SnmpRequest(req.getSnmpSession(), req.getPeer(), this,
					      req.getCommand());
	    sub.setOptions(6);
	    sub.setInternalMode();
	    parts.addElement(sub);
	    offsets.addElement(Integer.valueOf(start));
	    lists.addElement(vblst);
	    sub.start(part, true, 0);
	}
    }

    public synchronized void cancel(SnmpRequest req) {
	finished = true;
	cancelParts();
    }

    public synchronized void processSnmpPollData(SnmpRequest req, int errStatus,
						 int errIndex, SnmpVarbindList vblst) {
	int p = parts.indexOf(req);
	if (finished || p < 0)
	    return;
	int offset = ((Integer) offsets.elementAt(p)).intValue();
	if (errStatus != 0) {
	    finish(req, errStatus, offset + errIndex);
	    return;
	}
	SnmpVarbindList target = (SnmpVarbindList) lists.elementAt(p);
	for (int i = 0; i < vblst.size(); i++) {
	    SnmpVar src = vblst.getSnmpVarAt(i);
	    SnmpVar dst = target.getSnmpVarAt(offset + i);
	    if (original.getCommand() == -95)
		dst.setOid((SnmpOid) src.getOid().clone());
	    dst.copyValueFrom(src);
	}
	target.setTimestamp(vblst.getTimestamp());
	if (--pending == 0)
	    finish(req, 0, 0);
    }

    public synchronized void processSnmpPollTimeout(SnmpRequest req) {
	if (!finished)
	    finish(req, 224, 0);
    }

    public synchronized void processSnmpInternalError(SnmpRequest req, String excep) {
	if (!finished)
	    finish(req, 240, 0);
    }

    private void finish(SnmpRequest last, int status, int index) {
	finished = true;
	cancelParts();
	original.setErrorStatusAndIndex(status, index);
	original.setPreviousPollTimestamp(last.getPollTimestamp());
	original.invokeOnResponse(null);
    }

    private void cancelParts() {
	for (int i = 0; i < parts.size(); i++) {
	    SnmpRequest sub = (SnmpRequest) parts.elementAt(i);
	    if (sub.inProgress())
		sub.cancelRequest();
	}
    }

    private SnmpRequest original;
    private Vector parts = new Vector();
    private Vector offsets = new Vector();
    private Vector lists = new Vector();
    private int pending;
    private boolean finished;
}
