package ae.quavivik.smiles.food;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** Job 32: the food home registers the member at the stored location and lists the restaurants there. */
@RunWith(RobolectricTestRunner.class)
public class FindRestaurantTest {

    @Test
    public void foodHomeListsRestaurants() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            FoodRun.run(server);
            assertTrue(FoodRun.called(server, "user/v1/register", "25.2048"));
            assertTrue(FoodRun.called(server, "menu-list/v1/restaurants", "DELIVERY"));
        }
    }
}
