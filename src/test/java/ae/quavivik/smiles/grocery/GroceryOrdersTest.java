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

/** Grocery orders (job 57; see GroceryTest): after GroceryCartTest's order, the app opened again, Groceries, profile, orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryOrdersTest {

    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** From grocery home, GroceryCartTest's cash order placed, the app opened again, Groceries, profile, orders; then the given steps. */
    static String[] toOrders(String... then) {
        List<String> steps = new java.util.ArrayList<>(List.of("tap Fresh Mart", "idle 3000", "tap Add", "idle", "tap View basket", "idle 2000",
                "type #etBuilding Palm Tower", "type #etOfficeApartmentVillaNo 1204", "type #etName Sara", "type #etNickName Home",
                "tap #btnProceedCheckout", "idle 2000", "tap #iv_add", "tap #iv_add", "tap #iv_add", "tap #iv_add", "idle",
                "tap #tvPriceCartButton", "idle 2000", "tap #tvPriceOnCheckoutButton", "idle 2000",
                "launch", "idle", "tap Groceries", "idle 2000", "tap #ivProfile", "idle", "tap #llOrders", "idle 2000"));
        steps.addAll(List.of(then));
        return steps.toArray(new String[0]);
    }

    /** Job 57: the placed order is listed; its details cancel it. */
    @Test
    public void placedOrderIsListedAndCancelled() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.groceryStepSeconds = 600;   // the order stays pending while it is opened and cancelled
            List<String> s = GroceryTest.grocery(server, toOrders("show", "tap #llViewMore", "idle 2000", "show",
                    "tap #tvCancelOrder", "idle 2000", "tap Ordered by mistake", "tap #btnCancelOrder", "idle 2000", "show")).screens;
            String id = "\"" + GroceryRoutes.of(server).orders().get(0).get("id").getAsString() + "\"", pending = "#tv_order_status \"Pending";
            assertTrue(s.get(0), s.get(0).contains("#tvOrderNo " + id) && s.get(0).contains(pending));
            assertTrue(s.get(1), s.get(1).contains("#text_Order_no " + id) && s.get(1).contains(pending) && s.get(1).contains("#tvCancelOrder"));
            assertEquals(4, GroceryRoutes.of(server).orders().get(0).get("status_id").getAsInt());
            assertTrue(s.get(2), s.get(2).contains("#tv_order_status \"Cancelled") && !s.get(2).contains("#tvCancelOrder"));
        }
    }
}
