package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/**
 * Grocery cart and checkout (job 56); a class of its own (see GroceryTest). After
 * GroceryTest.grocery's steps (as in grocery-order.steps), tap Fresh Mart, tap Add, tap View basket,
 * fill the address form (building, apartment, name, nickname), tap #btnProceedCheckout, tap #iv_add
 * up to the store's minimum order, tap the checkout bar (#tvPriceCartButton): the checkout screen;
 * tap its place-order bar (#tvPriceOnCheckoutButton): the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryCartTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 56: a product added on a store page goes to the basket; the basket reaches checkout with its slot and totals, and is placed as a cash order. */
    @Test
    public void basketIsPlacedAsACashOrder() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap Fresh Mart", "idle 3000", "tap Add", "idle", "show", "tap View basket", "idle 2000",
                    "type #etBuilding Palm Tower", "type #etOfficeApartmentVillaNo 1204", "type #etName Sara", "type #etNickName Home",
                    "tap #btnProceedCheckout", "idle 2000", "tap #iv_add", "tap #iv_add", "tap #iv_add", "tap #iv_add", "idle",
                    "tap #tvPriceCartButton", "idle 2000", "show", "tap #tvPriceOnCheckoutButton", "idle 2000", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("text #tvItemsCartButton \"1\""));
            String checkout = host.screens.get(1);
            assertTrue(checkout, checkout.contains("text #tvDeliveryTime") && checkout.contains("text #tvGrandTotal \"Eg currency aed with right space32.50\""));
            assertTrue(GroceryRoutes.of(server).calls().contains("POST v2/shopper_cart_products/create_update?quantity=5&product_id=701&retailer_id=16 <- "));
            assertTrue(checkout, checkout.contains("text #tvSelectedPaymentMethod \"Eg pay via cash\""));
            com.google.gson.JsonObject order = GroceryRoutes.of(server).orders().get(0);
            assertEquals(1, order.get("payment_type_id").getAsInt());
            assertEquals(32.5, order.get("total").getAsDouble(), 0.001);
            assertTrue(host.screens.get(2), host.screens.get(2).contains("text #tvOrderNo \"" + order.get("id").getAsString() + "\"") && host.screens.get(2).contains("text #tv_order_status \"Pending\""));
        }
    }
}
