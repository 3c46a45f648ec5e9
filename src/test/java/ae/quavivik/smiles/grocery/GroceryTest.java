package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

import androidx.test.platform.app.InstrumentationRegistry;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/**
 * Grocery (jobs 54-61): the grocery module entered from home's Groceries tile (smiles://ixtatro).
 * The module's HTTP client keeps the first backend's address, so each class runs one test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryTest {

    /** A phone grants the manifest's INTERNET at install, before the app starts (the grocery module's analytics checks it then); Robolectric grants nothing. */
    @Before
    public void grantInternet() throws Exception {
        java.lang.reflect.Method grant = ShadowInstrumentation.class.getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        grant.invoke(Shadow.extract(InstrumentationRegistry.getInstrumentation()), (Object) new String[] {android.Manifest.permission.INTERNET});
    }

    /** Logs in, makes the saved address "Home" the delivery location as a member does on home, taps the Groceries tile, then runs the steps. */
    static StartRunner grocery(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        List<String> all = StartRunner.afterLogin("501234567", "tap Set location", "idle", "tap Home", "tap Confirm address", "idle",
                "tap Groceries", "idle");
        all.addAll(Arrays.asList(steps));
        StartRunner host = new StartRunner();
        host.run(all, server, new File("target/start"));
        return host;
    }

    /** As grocery(), then Fresh Mart's page scrolled down to its recipes row, the recipe Fruit Salad opened, then the steps. */
    static StartRunner fruitSalad(BackendServer server, String... steps) throws Exception {
        List<String> all = new java.util.ArrayList<>(List.of("tap Fresh Mart", "idle 3000", "scroll Fruit Salad", "tap Fruit Salad", "idle"));
        all.addAll(Arrays.asList(steps));
        return grocery(server, all.toArray(new String[0]));
    }

    /** Job 55: grocery opens on its home, which lists the stores that deliver to the member's location. */
    @Test
    public void groceryHomeListsStores() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = grocery(server, "show");
            assertTrue(GroceryRoutes.of(server).calls().stream().anyMatch(c -> c.startsWith("GET v4/retailers/delivery?latitude=25.0805")));
            assertTrue(host.screens.get(0), host.screens.get(0).contains("com.ixtatro.shoppercore.ui.activity.Home")
                    && host.screens.get(0).contains("text #tvStoreName \"Fresh Mart\""));
        }
    }
}
