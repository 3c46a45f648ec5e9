/*
 * Places GroceryOrdersTest's cash order, edits it from its details and places it again, then
 * checks the backend's one stored order and two screens; each "show" step appends a screen, so
 * s.get(0) is the edit basket and s.get(1) the reopened details.
 */
package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/** Grocery order edit (job 57; see GroceryTest): GroceryOrdersTest's order, edited from its details. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryEditOrderTest {

    /**
     * Reuses GroceryTest's INTERNET grant so the app can reach the backend.
     */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 57: Edit order fills the basket with the order's lines; one more, placed, updates that order. */
    @Test
    public void placedOrderIsEdited() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.groceryStepSeconds = 600;   // the order stays pending while it is edited
            List<String> s = GroceryTest.grocery(server, GroceryOrdersTest.toOrders("tap #llViewMore", "idle 2000",
                    "tap Eg edit order", "tap Eg btn continue", "idle 2000", "show",
                    "tap #iv_add", "tap #tvPriceCartButton", "idle 2000", "tap #tvPriceOnCheckoutButton", "idle 2000",
                    "tap #tvOrderDetails", "idle 2000", "show")).screens;
            var orders = GroceryRoutes.of(server).orders();
            assertTrue(s.get(0), s.get(0).contains("#tvHeaderTitle \"Eg edit order") && s.get(0).contains("#tv_quantity \"5\""));
            // Placing an edit updates the order in place rather than adding a second one.
            assertEquals(1, orders.size());
            // Five units come from toOrders (one Add, four #iv_add), and the one #iv_add here
            // makes 6; five cost 32.50, so each is 6.50 and the total checked next is 6 × 6.50 =
            // 39.00.
            assertEquals(6, orders.get(0).getAsJsonArray("order_positions").get(0).getAsJsonObject().get("amount").getAsInt());
            assertTrue(s.get(1), s.get(1).contains("#text_Order_no \"" + orders.get(0).get("id").getAsString()) && s.get(1).contains("#tv_quantity \"6\"") && s.get(1).contains("#tvGrandTotal \"Eg currency aed with right space39.00"));
        }
    }
}
