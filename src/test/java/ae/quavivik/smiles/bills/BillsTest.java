package ae.quavivik.smiles.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Jobs 43-45: bills, the co-branded credit card and devices, from the launch (BillsRoutes). */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /** What the steps' last `show` printed. */
    private static String seen(StartRunner host, BackendServer server, String... steps) throws Exception {
        java.util.List<String> all = StartRunner.afterLogin("501234567", steps);
        all.add("show");
        host.run(all, server, new File("target/start"));
        return host.screens.get(host.screens.size() - 1);
    }

    /** Job 43 (up to choosing the bill): the bill link opens bill payment, which asks for the member's lines and bills. */
    @Test
    public void billLinkListsTheLineAndItsBill() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            String seen = seen(new StartRunner(), server, "open smiles://billpayment", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersActivity"));
            assertTrue(seen, seen.contains("Pay bill"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("payment/get-payment-linked-accounts")));
        }
    }

    /** Job 44: the card's benefits come from the backend; the prefilled form is sent and confirmed. */
    @Test
    public void memberAppliesForTheCreditCard() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "open smiles://cbdcreditcard", "idle",
                    "tap #apply_now_button", "idle", "tap #submit_button", "idle"), server, new File("target/start"));
            assertEquals("ae.quavivik.smiles.cbdcreditcard.CBDSubmitSuccessActivity", host.shown.getClass().getName());
            assertEquals("The bank will call you on 0501234567", ((TextView) host.shown.findViewById(R.id.sub_title)).getText().toString());
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("save-user-cbd-Detail") && c.contains("\"nationality\":1")));
        }
    }
}
