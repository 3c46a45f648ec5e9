package ae.quavivik.smiles.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Jobs 2 and 4: log in with a mobile number and the code sent by SMS, from the launch, as a guest, or with a fingerprint. */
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

    /** Job 2: when the code's check fails on the way (the backend unreachable once), the error is shown and the code sent again logs in. */
    @Test
    public void codeTypedAgainAfterAFailedCheckLogsIn() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            java.util.function.Function<com.google.gson.JsonObject, com.google.gson.JsonObject> verify = server.routeOf("login/verify-otp");
            java.util.concurrent.atomic.AtomicInteger tries = new java.util.concurrent.atomic.AtomicInteger();
            server.route("login/verify-otp", r -> {
                if (tries.getAndIncrement() == 0) throw new IllegalStateException("unreachable");
                return verify.apply(r);
            });
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "show", "tap Ok", "tap Otp login", "idle"), server, new File("target/start"));
            assertEquals(host.screens.get(0), "ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
        }
    }

    /** Job 4: touch ID offered after the code login is turned on with a finger; after a logout the finger logs in. */
    @Test
    public void memberWithTouchIdOnLogsInWithAFinger() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            List<String> steps = StartRunner.afterLogin("501234567", "tap Enable touch id", "finger", "idle",
                    "open smiles://settings", "idle", "tap #logout", "tap #okButton", "idle", "tap Touch id login", "finger", "idle");
            steps.add(0, "enrol");
            StartRunner host = new StartRunner();
            host.run(steps, server, new File("target/start"));
            assertEquals("ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("profile/enable-touch-id")));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("login/touch-id")));
        }
    }

    /** Job 2: a guest goes on to home without a number; the backend opens a guest session. */
    @Test
    public void guestContinuesToHome() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = new StartRunner();
            host.run(Arrays.asList("idle", "tap Skip to Login", "idle", "tap Guest", "allow", "idle"), server, new File("target/start"));
            assertEquals("ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("login/login-guest-user")));
        }
    }
}
