package ae.quavivik.smiles.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Home: the home hub and its tabs, links, and the delivery location. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static StartRunner run(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        StartRunner host = new StartRunner();
        host.run(StartRunner.afterLogin("501234567", steps), server, new File("target/start"));
        return host;
    }

    private static boolean called(BackendServer server, String endpoint) {
        return server.calls().stream().anyMatch(c -> c.contains(endpoint));
    }

    /** Job 7: home loads its sections, and each bottom tab opens its own page. */
    @Test
    public void homeLoadsItsSectionsAndTheTabsSwitchPages() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "tap #nav_favourites", "tap #nav_coupons_vouchers", "tap #nav_profile",
                    "tap #nav_smiles_explore_all", "tap #nav_home", "idle");
            assertEquals("ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
            for (String e : new String[] {"home/v1/section-details", "home/v2/item-categories", "home/get-wishlist", "payment/get-vouchers-list"}) {
                assertTrue(e, called(server, e));
            }
        }
    }

    /** Job 7: the explore-all tab lists the category groups that the backend serves. */
    @Test
    public void exploreAllTabListsTheCategoryGroups() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "tap #nav_smiles_explore_all", "idle", "show");
            String screen = host.screens.get(0);
            assertTrue(screen, screen.contains("\"Eat and shop\"") && screen.contains("\"Pay\"") && screen.contains("Bill payment"));
        }
    }

    /** Job 8: a link that no processor takes leaves the member on home. */
    @Test
    public void linkOfUnknownNameStaysHome() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "open smiles://nosuchfeature", "idle", "tap #nav_favourites");
            assertEquals("ae.quavivik.smiles.newhome.NewHomeActivity", host.shown.getClass().getName());
        }
    }

    /** Job 16: choosing a saved address makes it the delivery location that home shows. */
    @Test
    public void chosenSavedAddressBecomesHomesLocation() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "idle", "tap Set location", "idle", "tap Home", "tap Confirm address", "idle",
                    "tap Marina Walk", "idle");
            // the header shows the address; tapping it opens the location screen again
            assertEquals("ae.quavivik.smiles.addressbook.ui.UpdateUserLocationActivityV2", host.shown.getClass().getName());
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("save-update-address") && c.contains("\"selection\":1")));
        }
    }

    /** The profile tab's rows stand apart with their words; Settings, tapped by its word, opens the settings. */
    @Test
    public void profileTabsSettingsRowOpensTheSettings() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "tap Profile", "idle", "tap Settings", "idle");
            assertEquals("ae.quavivik.smiles.settings.SettingsActivity", host.shown.getClass().getName());
        }
    }
}
