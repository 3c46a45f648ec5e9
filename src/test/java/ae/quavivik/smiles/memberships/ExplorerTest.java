/*
 * Runs the app under Robolectric against a local stub backend, logs a registered member in, opens
 * the explorer deep link, then checks the top activity, the last printed screen and the offers
 * request sent.
 */
package ae.quavivik.smiles.memberships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 40: the Smiles Explorer pass, from the launch (ExplorerRoutes). */
@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {

    /** A member without the pass opens the explorer link and sees the free passes on offer. */
    @Test
    public void explorerLinkShowsTheFreePasses() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            // The user is added before run so that the login steps afterLogin puts first can find
            // it.
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "open smiles://explorer", "idle", "idle", "show"),
                    server, new File("target/start"));
            assertEquals("ae.quavivik.smiles.smilesexplorer.ui.SmilesExplorerActivity", host.shown.getClass().getName());
            // The last entry is what the final show step printed.
            String seen = host.screens.get(host.screens.size() - 1);
            assertTrue(seen, seen.contains("Pick your free pass") && seen.contains("Aquarium day pass"));
            // The app must have asked the backend for explorer offers with TICKETS in the request.
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("explorer/offers") && c.contains("TICKETS")));
        }
    }
}
