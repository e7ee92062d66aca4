/*
 * Carries cache settings as public fields plus two flag arrays, one marking which settings were
 * changed and one marking which pages are available, each indexed by the constants below. The
 * constructor sets every entry of both arrays to false.
 */
import java.io.Serializable;

class CacheParameter implements Serializable {

    public  boolean []changeflgs = new boolean[10];

    static final int WCE_FLAG = 0;
    static final int MF_FLAG = 1;
    static final int RCD_FLAG = 2;
    static final int DRRP_FLAG = 3;
    static final int WRP_FLAG = 4;
    static final int DPFTL_FLAG = 5;
    static final int MINPF_FLAG = 6;
    static final int MAXPF_FLAG = 7;
    static final int MAXPFC_FLAG = 8;
    static final int CACHESEGS_FLAG = 9;

    /**
     * Indexed by page number, so PAGE0A at 10 is the last of eleven slots, and some slots have no
     * constant.
     */
    public  boolean []availPages = new boolean[11];

    static final int PAGE00 = 0;
    static final int PAGE01 = 1;
    static final int PAGE02 = 2;
    static final int PAGE04 = 4;
    static final int PAGE07 = 7;
    static final int PAGE08 = 8;
    static final int PAGE0A = 10;

    public boolean  wce;
    public boolean  mf;
    public boolean  rcd;
    public byte     drrp;
    public byte     wrp;
    /**
     * Two-byte values are kept as separate high and low parts.
     */
    public   int       dpftl_msb ;
    public   int       dpftl_lsb;
    public   int    minpf_msb;
    public   int    minpf_lsb;
    public   int    maxpf_msb;
    public   int    maxpf_lsb;
    public   int    maxpfc_msb;
    public   int    maxpfc_lsb;
    public   int    cachesegs;

    public CacheParameter() {
	for (int i = 0; i <= 9; i++) {
	    changeflgs[i] = false;
	}
	for (int i = 0; i <= 10; i++) {
	    availPages[i] = false;
	}
    }
}
