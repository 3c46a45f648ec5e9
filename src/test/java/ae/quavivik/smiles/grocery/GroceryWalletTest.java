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
 * Grocery wallet (job 58): balance, history, adding funds; a class of its own (see GroceryTest).
 * Adding funds by card stops at Adyen's card entry (no client key, no Adyen public key to encrypt
 * with), so no card payment is made.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryWalletTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 58: the wallet shows its balance, "view all" lists the history, adding funds with a voucher code shows the redeemed voucher and raises the balance. */
    @Test
    public void walletAddsFundsByVoucher() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap #ivProfile", "idle", "tap #llElWallet", "idle", "show",
                    "tap #tvTransactionViewAll", "idle", "show", "back", "idle", "tap Eg add funds", "idle", "show", "tap Eg voucher",
                    "tap Eg next", "idle", "type #edtVoucherCode SAVE20", "tap #tvRedeem", "idle", "show", "tap #backToElWallet", "idle", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("text \"50.00\""));
            String history = host.screens.get(1);
            assertTrue(history, history.contains("\"Eg transaction history\"") && history.contains("#tvTransactionType \"Top up\""));
            assertTrue(host.screens.get(2), host.screens.get(2).contains("#tvTitle \"Eg pay online with card\""));
            assertEquals(70.0, GroceryRoutes.of(server).walletBalance(), 0.001);
            String status = host.screens.get(3);
            assertTrue(status, status.contains("\"Eg voucher redeemed success\"") && status.contains("\"20.00\"") && status.contains("\"SAVE20\""));
            assertTrue(host.screens.get(4), host.screens.get(4).contains("text \"70.00\""));
        }
    }
}
