/**
 * Holds one int privilege level; NONE, USER and ADMN name its values, but the constructor and
 * setLevel accept any int.
 */
public class Security {

    // Possible values for 'privilegeLevel'
    final static int NONE  = 0;
    final static int USER  = 1;
    final static int ADMN  = 2;
    private int privilegeLevel;
	
    public Security(int l) {
	privilegeLevel = l;
    }

    public int getLevel() {
	return privilegeLevel;
    }
	
    public void setLevel(int i) {
	privilegeLevel = i;
    }

} // class Security
