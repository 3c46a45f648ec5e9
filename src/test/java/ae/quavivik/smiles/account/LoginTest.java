package ae.quavivik.smiles.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 2: log in with a mobile number and the code sent by SMS, from the launch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void enrolledMemberLogsInWithTheSmsCodeAndLandsHome() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567"), server, new File("target/start"));
            assertEquals("ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("login/verify-otp") && c.contains("971501234567")));
        }
    }
}
