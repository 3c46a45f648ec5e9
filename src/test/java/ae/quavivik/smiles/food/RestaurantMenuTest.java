package ae.quavivik.smiles.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 33: a restaurant link opens the restaurant with its menu. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantMenuTest {

    @Test
    public void restaurantLinkOpensItsMenu() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = FoodRun.run(server, "open smiles://restaurant/102/DELIVERY", "idle", "show");
            assertEquals("ae.quavivik.smiles.mamba.restaurantdetails.RestaurantDetailsActivity", host.shown.getClass().getName());
            assertTrue(FoodRun.called(server, "menu/v1/get-restaurant-details", "\"restaurantId\":\"102\""));
        }
    }
}
