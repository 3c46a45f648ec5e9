package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.EngagementRoutes;
import velverix.activitysdk.Api;

/** Job 26: the notification inbox lists what the engagement SDK's server holds for the device. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Test
    public void messageTheServerHoldsShowsInTheInbox() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            EngagementRoutes sdk = EngagementRoutes.of(server);
            sdk.addInboxMessage("c1", "Double points this weekend", "On every purchase");
            // The SDK account's ids (manifest meta-data in a real build, not in the tree); the stand-in takes any.
            Api.initSdk("smiles", "app-key", "api-key", RuntimeEnvironment.getApplication());
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "open smiles://notificationcenter", "idle", "show"), server, new File("target/start"));
            assertTrue(host.screens.get(0), host.screens.get(0).contains("Double points this weekend"));
        }
    }
}
