import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Users: Logon_Handler's refusals (the users job itself runs through Sanmgr in SanmgrSettingsDialogsTest). */
public class LogonHandlerTest {

    @Test
    public void wrongAdministratorOrOldPasswordIsRefused() {
        Logon_Handler lh = new Logon_Handler();
        assertEquals(Logon_Handler.BADADMN, lh.addUser("Sanadmin", "wrong", "u1", "p1", Logon_Handler.USER));
        assertEquals(Logon_Handler.BADADMN, lh.deleteUser("Sanadmin", "wrong", "Sanadmin"));
        assertEquals(Logon_Handler.BADPASSWORD, lh.chgPW("Sanadmin", "wrong", "p2"));
    }
}
