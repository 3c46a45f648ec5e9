/*
 * Runs the app from a fresh start, taps Next through the onboarding's three pages and then taps
 * Arabic. It then reads the engagement SDK's custom variable "Language" to check that the choice
 * reached the SDK. No user is added to the server, since these steps never log in.
 */
package ae.quavivik.smiles.sdks;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import velverix.activitysdk.ContextSdk;

/** Job 64: what the user does in the app reaches the engagement SDK (started by the app's start). */
@RunWith(RobolectricTestRunner.class)
public class EngagementSdkTest {

    @Test
    public void languageTheUserChoosesReachesTheSdk() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = new StartRunner();
            host.run(Arrays.asList("idle", "tap Next", "tap Next", "tap Next", "idle", "tap Arabic", "idle"), server, new File("target/start"));
            // The value read back is the language code, "ar", not the label that was tapped.
            assertEquals("ar", ContextSdk.getCustomVariable("Language", RuntimeEnvironment.getApplication()));
        }
    }
}
