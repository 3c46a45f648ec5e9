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

/** Grocery wallet (job 58), from the grocery module's profile menu; a class of its own (see GroceryTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryHomeTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 58: the wallet lists the shopper's transactions and vouchers; redeeming a voucher adds its value to the wallet. */
    @Test
    public void walletRedeemsAVoucher() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap #ivProfile", "idle", "tap #llElWallet", "idle", "show", "tap Redeem", "idle");
            String wallet = host.screens.get(0);
            assertTrue(wallet, wallet.contains("text #tvTransactionAmount \"+50.00") && wallet.contains("text #tvVoucherCode \"SAVE20\""));
            assertEquals(70.0, GroceryRoutes.of(server).walletBalance(), 0.001);
        }
    }
}
