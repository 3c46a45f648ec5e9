/*
 * Logs a member in and taps "Discover offer" on home. It then checks that the story viewer is the
 * activity on top and that its printed screen holds that story's title and text.
 */
package ae.quavivik.smiles.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 53: a promo story tapped in home's stories row opens the story viewer on that story. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @Test
    public void storyTappedOnHomeOpensInTheViewer() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "tap Discover offer", "idle", "show"), server, new File("target/start"));
            assertEquals("ae.quavivik.smiles.ui.stories.storyview.StoryActivity", host.shown.getClass().getName());
            // This is the output of the single show step, which runs after the idle that follows
            // the tap.
            String screen = host.screens.get(0);
            assertTrue(screen, screen.contains("Weekend brunch") && screen.contains("50% off at Marina cafes"));
        }
    }
}
