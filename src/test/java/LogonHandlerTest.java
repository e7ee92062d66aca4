import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Users job: the default administrator adds a user, who changes password and is removed. */
public class LogonHandlerTest {

    @Test
    public void addChangeAndDeleteUser() {
        Logon_Handler lh = new Logon_Handler();
        assertEquals(Logon_Handler.GOODADMN, lh.verifyUser("Sanadmin", "Sanadmin"));
        assertEquals(Logon_Handler.BADADMN, lh.addUser("Sanadmin", "wrong", "u1", "p1", Logon_Handler.USER));
        assertEquals(Logon_Handler.SUCCESS, lh.addUser("Sanadmin", "Sanadmin", "u1", "p1", Logon_Handler.USER));
        assertEquals(Logon_Handler.GOODUSER, lh.verifyUser("u1", "p1"));
        assertEquals(Logon_Handler.BADPASSWORD, lh.chgPW("u1", "bad", "p2"));
        assertEquals(Logon_Handler.SUCCESS, lh.chgPW("u1", "p1", "p2"));
        assertEquals(Logon_Handler.BADPASSWORD, lh.verifyUser("u1", "p1"));
        assertEquals(Logon_Handler.SUCCESS, lh.deleteUser("Sanadmin", "Sanadmin", "u1"));
        assertEquals(Logon_Handler.UNKNOWN, lh.verifyUser("u1", "p2"));
    }
}
