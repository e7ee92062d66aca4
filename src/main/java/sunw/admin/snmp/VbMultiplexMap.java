/*
 * Maps the varbinds of one request onto the shared varbind list of a multiplexed request:
 * own index -> index in the shared list.
 */
package sunw.admin.snmp;

class VbMultiplexMap {

    VbMultiplexMap(SnmpRequest req) {
	request = req;
    }

    SnmpRequest getRequest() { return request; }

    /**
     * Appends the request's varbinds to mux, reusing an entry with an equal OID.
     */
    void compress(SnmpVarbindList mux) {
	SnmpVarbindList vbl = request.getVarbindList();
	map = new int[vbl.size()];
	for (int i = 0; i < map.length; i++) {
	    SnmpVar avar = vbl.getSnmpVarAt(i);
	    int j;
	    for (j = 0; j < mux.size(); j++)
		if (mux.getSnmpVarAt(j).getOid().equals(avar.getOid()))
		    break;
	    if (j == mux.size())
		mux.addVariable(avar.copy(false));
	    map[i] = j;
	}
    }

    /**
     * @return the own index that maps to muxIdx, or -1 if none does
     */
    int findMatchIndex(int muxIdx) {
	for (int i = 0; i < map.length; i++)
	    if (map[i] == muxIdx)
		return i;
	return -1;
    }

    /** Copies OIDs and values back (GetNext). */
    void uncompressAndCopyVar(SnmpVarbindList mux) {
	SnmpVarbindList vbl = request.getVarbindList();
	for (int i = 0; i < map.length; i++) {
	    SnmpVar src = mux.getSnmpVarAt(map[i]);
	    vbl.getSnmpVarAt(i).setOid((SnmpOid) src.getOid().clone());
	    vbl.getSnmpVarAt(i).copyValueFrom(src);
	}
    }

    /** Copies values back (Get). */
    void uncompressAndCopyValue(SnmpVarbindList mux) {
	SnmpVarbindList vbl = request.getVarbindList();
	for (int i = 0; i < map.length; i++)
	    vbl.getSnmpVarAt(i).copyValueFrom(mux.getSnmpVarAt(map[i]));
    }

    private SnmpRequest request;
    private int[] map = new int[0];
}
