import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;
import java.util.Vector;

/*=========================================================================*/
/* This file contains a class used to manage SAN manager user log on       */
/* names and passwords.                                                    */
/*                                                                         */
/*=========================================================================*/
public class Logon_Handler implements Serializable {
    private static boolean userListChanged = false; // true if list changed
    private static Vector userList = new Vector();
    private String fullPath = new String();
    static final int NONE = 0;
    static final int USER = 1;
    static final int ADMN = 2;

    // verifyUser returned values
    static final int SUCCESS = 0;
    static final int BADPASSWORD = 1;
    static final int GOODUSER = 2;
    static final int GOODADMN = 3;
    static final int UNKNOWN = 4;
    static final int USERKNOWN = 5;
    static final int NONAME = 6;
    static final int NOPASSWORD = 7;
    static final int BADADMN = 8;

    /***********************************************************************/
    /* Constructor, reads in the user database, creates the user database  */
    /* if the file is not found                                            */
    /*                                                                     */
    /***********************************************************************/
    public Logon_Handler() {

        Properties prop = System.getProperties();

        fullPath = prop.getProperty("user.dir");
        String userFileName = new String(File.separator + "SanmgrUsers");
        fullPath = new StringBuffer(String.valueOf(fullPath))
                .append(userFileName).toString();
        File infile = new File(fullPath);
        if (infile.exists()) {
            try (FileInputStream instream = new FileInputStream(fullPath);
                    ObjectInputStream objIn = new ObjectInputStream(instream)) {
                userList = (Vector) objIn.readObject();
                objIn.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        } else {
            /* this is our first time through, create the default user */
            SanmgrUser smu = new SanmgrUser();
            smu.setName("Sanadmin");
            smu.setPassword("Sanadmin");
            smu.setPrivilege(ADMN);
            userList.addElement(smu);
            userListChanged = true;
        }
    }

    /***********************************************************************/
    /* Add privileged user to SAN manager user list.                       */
    /*                                                                     */
    /* public int addUser(String admName, String admPW, String newName,    */
    /*                                  String newPW, int privilege)       */
    /*   admName   - name of administrator adding the user                 */
    /*   admPW     - password of administrator adding the user             */
    /*   newName   - name of new user                                      */
    /*   newPW     - password of new user                                  */
    /*   privilege - new user's privilege                                  */
    /*   returns - 0 returned on no error, else the following:             */
    /*             BADADMN - administrative name password fails            */
    /*             NONAME - no user name supplied for new user             */
    /*             NOPASSWORD - no user password supplied for new user     */
    /*             USERKNOWN - user is already known to the system         */
    /***********************************************************************/
    public int addUser(String admName, String admPW, String newName,
            String newPW, int privilege) {
        String tmp;

        tmp = newName.trim();
        if (tmp.length() == 0)
            return NONAME;
        tmp = newPW.trim();
        if (tmp.length() == 0)
            return NOPASSWORD;
        if (verifyUser(admName, admPW) == GOODADMN) {
            if (verifyUser(newName, newPW) == UNKNOWN) {
                SanmgrUser su = new SanmgrUser();
                su.setName(newName);
                su.setPassword(newPW);
                su.setPrivilege(privilege);
                userList.addElement(su);
                userListChanged = true;
                return SUCCESS;
            } else
                return USERKNOWN;
        } else
            return BADADMN;
    }

    /***********************************************************************/
    /* Change password for user.                                           */
    /*  public int chgPW(String userName, String oldPW, String newPW) {    */
    /*   userName - name of user to change password                        */
    /*   oldPW    - old (current) password                                 */
    /*   newPW    - new password                                           */
    /*   returns - NOPASSWORD - if no new password given                   */
    /*             BADPASSWORD if old password does not match the current  */
    /*                         password                                    */
    /*             UNKNOWN - if user is unknown    to system               */
    /*             SUCCESS - if password change was successful             */
    /***********************************************************************/
    public int chgPW(String userName, String oldPW, String newPW) {
        String tmp;
        int i;
        int listSize;
        SanmgrUser smu;

        tmp = newPW.trim();
        if (tmp.length() == 0)
            return NOPASSWORD;
        listSize = userList.size();
        for (i = 0; i < listSize; i++) {
            smu = (SanmgrUser) userList.elementAt(i);
            if (userName.compareTo(smu.getName()) == 0) {
                if (oldPW.compareTo(smu.getPassword()) == 0) {
                    smu.setPassword(newPW);
                    userListChanged = true;
                    return SUCCESS;
                } else {
                    return BADPASSWORD;
                }
            }
        }
        return UNKNOWN;
    }

    /***********************************************************************/
    /* Delete user from user database.                                     */
    /*   public int deleteUser(String admName, String admPW,               */
    /*                                                    String userName) */
    /*   admName   - name of administrator deleting the user               */
    /*   admPW     - password of administrator deleting the user           */
    /*   userName  - name of user to delete                                */
    /*   returns - 0 returned on no error, else the following:             */
    /*             BADADMN - administrative name password fails            */
    /*             NONAME - no user name supplied for user to be deleted   */
    /*             UNKNOWN - the user to be deleted is unknown to the      */
    /*                       system                                        */
    /***********************************************************************/
    public int deleteUser(String admName, String admPW, String userName) {
        String tmp;
        int i;
        int listSize;
        SanmgrUser smu;

        tmp = userName.trim();
        if (tmp.length() == 0)
            return NONAME;

        if (verifyUser(admName, admPW) == GOODADMN) {
            listSize = userList.size();
            for (i = 0; i < listSize; i++) {
                smu = (SanmgrUser) userList.elementAt(i);
                if (userName.compareTo(smu.getName()) == 0) {
                    userList.removeElementAt(i);
                    userListChanged = true;
                    return SUCCESS;
                }
            }
            return UNKNOWN;
        } else
            return BADADMN;
    }

    /***********************************************************************/
    /* Save user list to file
    /*    public void saveUserList()
    /*                                                                     */
    /***********************************************************************/
    public void saveUserList() {
        if (userListChanged) {
            try (FileOutputStream outstream = new FileOutputStream(fullPath);
                    ObjectOutputStream objOut = new ObjectOutputStream(outstream)) {

                objOut.writeObject(userList);
                objOut.close();
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    /***********************************************************************/
    /* Names of all users.                                                 */
    /*    public Vector getUserNames()                                     */
    /***********************************************************************/
    public Vector getUserNames() {
        Vector names = new Vector();
        for (int i = 0; i < userList.size(); i++)
            names.addElement(((SanmgrUser) userList.elementAt(i)).getName());
        return names;
    }

    /***********************************************************************/
    /* Verify user name and password.
    /* public int verifyUser(String userName, String password)
    /*   userName - name of user to verify                                 */
    /*   password - password of user to verify                             */
    /*   returns - BADPASSWORD - if password fails to match                */
    /*             GOODUSER    - if password matches privilege level USER  */
    /*             GOODADMN    - if password matches privilege level ADMN  */
    /*             UNKNOWN     - if user name is not in user database      */
    /***********************************************************************/
    public int verifyUser(String userName, String password) {
        int listSize;
        int i;
        int privilege;

        listSize = userList.size();
        for (i = 0; i < listSize; i++) {
            SanmgrUser smu = (SanmgrUser) userList.elementAt(i);
            if (userName.compareTo(smu.getName()) == 0) {
                if (password.compareTo(smu.getPassword()) == 0) {
                    privilege = smu.getPrivilege();
                    if (privilege == USER)
                        return GOODUSER;
                    else if (privilege == ADMN)
                        return GOODADMN;
                    else
                        return UNKNOWN;
                } else {
                    return BADPASSWORD;
                }
            }
        }
        return UNKNOWN;
    }

    /***********************************************************************/
    /* SAN Manager user.                                                   */
    /*                                                                     */
    /***********************************************************************/
    class SanmgrUser implements Serializable {
        private final int NONE = 0;
        private final int USER = 1;
        private final int ADMN = 2;

        private String userName = new String();
        private String password = new String();
        private int privilegeLevel = NONE;

        public String getName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public int getPrivilege() {
            return privilegeLevel;
        }

        public void setName(String name) {
            userName = name;
        }

        public void setPassword(String pwd) {
            password = pwd;
        }

        public void setPrivilege(int priv) {
            privilegeLevel = priv;
        }
    }
}
