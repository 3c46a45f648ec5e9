package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/** Grocery account (job 54), in a class of its own: the grocery module's HTTP client keeps the first backend's address. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryAccountTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 54: entering grocery signs the member up with their Smiles number and makes their delivery address at their location. */
    @Test
    public void enteringGrocerySignsUpTheMember() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap #ivProfile", "idle", "show");
            java.util.List<String> calls = GroceryRoutes.of(server).calls();
            assertTrue(calls.contains("POST v5/shoppers/register?phone_number=971501234567 <- "));
            assertTrue(calls.stream().anyMatch(c -> c.startsWith("POST v2/shopper_addresses.json") && c.contains("latitude=25.0805")));
            assertTrue(host.screens.get(0), host.screens.get(0).contains("text #tvPhoneNumber \"971501234567\""));
        }
    }
}
