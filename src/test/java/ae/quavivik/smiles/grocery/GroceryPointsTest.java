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
 * Paying for groceries with Smiles points (jobs 56 and 61); a class of its own (see GroceryTest).
 * After linking the Smiles account by PIN, GroceryCartTest's path to checkout; there the payment
 * picker (#tvSelectedPaymentMethod) lists the ways to pay, and the Smiles switch (#toggleSmiles)
 * pays the order with points.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryPointsTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Cash picked in the picker, Smiles points switched on: the points pay the order and leave the member's balance. */
    @Test
    public void pointsPayTheOrder() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap #lottieView", "idle", "type #smilesOtpView {otp}", "tap Eg next", "idle", "back", "idle",
                    "tap Fresh Mart", "idle", "tap Add", "idle", "tap View basket", "idle", "type #etBuilding A", "type #etOfficeApartmentVillaNo 1",
                    "type #etName S", "type #etNickName H", "tap #btnProceedCheckout", "idle", "tap #iv_add", "tap #iv_add", "tap #iv_add", "tap #iv_add",
                    "tap #tvPriceCartButton", "idle", "show", "tap #tvSelectedPaymentMethod", "idle", "show", "tap #checkboxPaymentPickerTerms",
                    "tap Eg pay via cash", "tap OK", "idle", "tap #toggleSmiles", "idle", "show", "tap #tvPriceOnCheckoutButton", "idle");
            GroceryRoutes grocery = GroceryRoutes.of(server);
            assertTrue(host.screens.get(0), host.screens.get(0).contains("(" + (grocery.smilesPoints("971501234567") + 813) + " pts)"));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("Eg pay online with card"));
            assertTrue(host.screens.get(2), host.screens.get(2).contains("#tvPriceOnCheckoutButton \"Eg currency aed with right space0.0\""));
            com.google.gson.JsonObject order = grocery.orders().get(0);
            assertEquals(1, order.get("payment_type_id").getAsInt());
            assertEquals("32.50", order.get("smiles_redeem").getAsString());
        }
    }
}
