import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * <tt>Config_Handler</tt> is a simple implementation to read the various sanmgr client configs
 */
public class Config_Handler implements Serializable
{
  private static final String CNAME = "Config_Handler";
  private static boolean userCfgListChanged = false;
  private static boolean userCfgListExists = false;
  private static Vector userCfgList = new Vector();
  private String fullPath = new String();

//.....................................................................

  static final int SUCCESS=0;
  static final int UNKNOWN_USER=1;
  static final int UNKNOWN_CFG=2;

  /** Static error handler */
  private static PathlightError error;

public Config_Handler()
{
	String methodNAME = "Config_Handler (constructor)";

	// place config filename in app directory
	fullPath = ".";

	String fileName = new String("/SanmgrCfgs");
	fullPath = fullPath + fileName;

	// read the config file if it exists
	File cfgF = new File(fullPath);
	if (cfgF.exists()) {
		try{

			FileInputStream fis = new FileInputStream(fullPath);
			try {
			ObjectInputStream ois = new ObjectInputStream(fis);

			userCfgList = (Vector) ois.readObject();

			ois.close();
			} finally {
				fis.close();
			}

			userCfgListExists = true;
		}
		catch (Exception e)
		{
			error.exceptionReport (e, CNAME, methodNAME, "", "reading config file SanmgrCfgs");
		}
	}
}

public void addCfg(String userName, String cfgName, Vector agentList) {
userCfgListChanged = true;
	int cnt = userCfgList.size();
	deleteCfg(userName,cfgName);

	//	first find if the user exists
	for (int i=0; i<cnt; i++) {
		// for each user find if there is such a config
		User tmpUser = (User)userCfgList.elementAt(i);
		if (userName.compareTo(tmpUser.getUserName()) == 0){
 			Vector cfgList = tmpUser.getCfgList();
			int cnt2 = cfgList.size();
			for (int j=0; j<cnt2;j++) {
				Cfg tmpCfg = (Cfg)cfgList.elementAt(j);
				if (cfgName.compareTo(tmpCfg.getCfgName()) == 0){
					tmpCfg.setAgentList(agentList);
					return;
				}
			}
			// else add it to the user list
			Cfg tmpCfg2 = new Cfg(cfgName,agentList);
			tmpUser.addCfg(tmpCfg2);
			return;
		}
	}
	// if we got to here, the user was not in the list
	Cfg tmpCfg2 = new Cfg(cfgName,agentList);
	User tmpUser2 = new User(userName,tmpCfg2);
	userCfgList.addElement(tmpUser2);
}

public int deleteCfg(String userName, String cfgName) {
	int cnt = userCfgList.size();
	// find if the user exists
	for (int i=0; i<cnt; i++) {
		// for each user find if there is such a config
		User tmpUser = (User)userCfgList.elementAt(i);
		if (userName.compareTo(tmpUser.getUserName()) == 0){
 			Vector cfgList = tmpUser.getCfgList();
			int cnt2 = cfgList.size();
			for (int j=0; j<cnt2;j++) {
				Cfg tmpCfg = (Cfg)cfgList.elementAt(j);
				if (cfgName.compareTo(tmpCfg.getCfgName()) == 0){
					cfgList.removeElementAt(j);
					userCfgListChanged = true;
					return SUCCESS;
				}
			}
			return UNKNOWN_CFG;
		}
	}
	// shouldn't get here, only if the user were not in the list
	return UNKNOWN_USER;
}



public Vector getCfg(String userName, String cfgName){
	int cnt = userCfgList.size();
	// find if the user exists
	for (int i=0; i<cnt; i++) {

		User tmpUser = (User)userCfgList.elementAt(i);
		if (userName.compareTo(tmpUser.getUserName()) == 0){
 			Vector cfgList = tmpUser.getCfgList();
			int cnt2 = cfgList.size();
			for (int j=0; j<cnt2;j++) {

				Cfg tmpCfg = (Cfg)cfgList.elementAt(j);
				if (cfgName.compareTo(tmpCfg.getCfgName()) == 0){

					return tmpCfg.getAgentList();
				}
			}
			return null;
		}
	}
	// shouldn't get here, only if the user were not in the list
	return null;
}

public Vector getCfgNames(String userName) {
	int cnt = userCfgList.size();
	// find if the user exists
	for (int i=0; i<cnt; i++) {
		// for each user find if there is such a config
		User tmpUser = (User)userCfgList.elementAt(i);
		if (userName.compareTo(tmpUser.getUserName()) == 0){
			// copy the names into a temp list and return it
			Vector tmpNames = new Vector();
			Vector cnfgs = tmpUser.getCfgList();
			for (int j=0;j<cnfgs.size();j++) {
				tmpNames.addElement(((Cfg)cnfgs.elementAt(j)).getCfgName());
			}
			return tmpNames;
		}
	}
	// shouldn't get here, only if the user were not in the list
	return null;
}

public void saveCfgList() {
	String methodNAME = "saveCfgList";

	if (userCfgListChanged) {
		try{

			FileOutputStream fos = new FileOutputStream(fullPath);
			try {
			ObjectOutputStream oos = new ObjectOutputStream(fos);

			oos.writeObject(userCfgList);

			oos.close();
			} finally {
				fos.close();
			}
		}
		catch (Exception e)
		{
			error.exceptionReport (e, CNAME, methodNAME, "", "saving to file "+fullPath);
		}
	}
}

 /**
   * Assign a reference to a PathlightError object.  All instances of
   * Config_Handler share this same object: if it is assigned again, the
   * latest PathlightError object will be used by all of them.
   * @err PathlightError object
   */
  public static void setErrorHandler (PathlightError err)
  {
    error = err;
  }

  class User implements Serializable
  {
    private String userName = new String();
	private Vector cfglist = new Vector();
	public User(String un2, Cfg cfg)
    {
		    userName = un2;
			cfglist.addElement(cfg);
	}
	public void addCfg(Cfg cfg) {cfglist.addElement(cfg);}
	public void removeCfg(String cfgName)
    {
	}
    public Vector getCfgList()
    {
		return cfglist;
	}
    public String getUserName()
    {
		return userName;
	}
  }
  
  class Cfg implements Serializable
  {
    private String cfgName = new String();
	private Vector agentlist = new Vector();
	public Cfg(String cfgName2, Vector agentlist2)
    {
		    cfgName = cfgName2;
			agentlist = agentlist2;
	}
    public Vector getAgentList()
    {
		return agentlist;
	}
    public String getCfgName()
    {
		return cfgName;
	}
    public void setAgentList(Vector list)
    {
	 agentlist = list;
	}
  }
}
