/*
 * Starts the app without logging in and checks which activity ends on top. That is onboarding on a
 * first launch, and login once onboarding has been passed and the app is launched again. When the
 * server demands a newer version, it is the update screen. The launch helper runs the given steps
 * and returns the class name of the activity left on top.
 */
package ae.quavivik.smiles.start;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** Job 1: the launch, from the manifest's launcher and AppControl, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static final String ONBOARDING = "ae.quavivik.smiles.login.ui.onboarding.OnBoardingActivity";
    private static final String LOGIN = "ae.quavivik.smiles.login.ui.login.LoginActivity";
    private static final String UPDATE = "ae.quavivik.smiles.kt.presentation.splash.UpdateActivity";

    private String launch(BackendServer server, String... steps) throws Exception {
        StartRunner host = new StartRunner();
        host.run(Arrays.asList(steps), server, new File("target/start"));
        // host.shown is the activity on top after the last step has run.
        return host.shown.getClass().getName();
    }

    @Test
    public void freshInstallShowsOnboarding() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            assertEquals(ONBOARDING, launch(server, "idle"));
            List<String> calls = server.calls();
            // The launch must also have asked the server to verify the app's version.
            assertEquals(true, calls.stream().anyMatch(c -> c.contains("home/verify-app-version")));
        }
    }

    @Test
    public void onboardingLeadsToLoginAndTheNextLaunchSkipsIt() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            // The relaunch ends on login rather than onboarding, so onboarding's having been
            // passed lasts across the "launch" step.
            assertEquals(LOGIN, launch(server, "idle", "tap Next", "tap Next", "tap Next", "idle", "launch", "idle"));
        }
    }

    @Test
    public void forcedUpdateLeadsToUpdateScreen() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            // The forced minimum and the latest version are both set to 100000, and with these the
            // launch must end on the update screen.
            server.forcedMinimumVersion = 100000;
            server.latestVersion = 100000;
            assertEquals(UPDATE, launch(server, "idle"));
        }
    }
}
