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

    /** Job 43: the bill link lists the member's line and its bill, which the member pays in full with points. */
    @Test
    public void memberPaysTheBillWithPoints() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            String after = seen(host, server, "open smiles://billpayment", "idle", "tap @6", "idle", "tap Proceed btn text", "idle",
                    "tap #continue_button", "idle", "tap Smiles points", "idle", "tap #continue_text", "idle", "tap #okButton", "idle", "show",
                    "open smiles://billpayment", "idle");
            String summary = host.screens.get(host.screens.size() - 2);
            assertTrue(summary, summary.contains("activity ae.quavivik.smiles.kt.presentation.billpayment.BillPaymentSummaryActivity"));
            assertTrue(summary, summary.contains("Payment successful") && summary.contains("Sub points 1,228"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("create-payment") && c.contains("\"fullPoints\"")));
            assertTrue(after, after.contains("0.0  Aed due") && after.contains("\"272\""));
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

    /** Job 45: the devices link lists the shop's phones; a phone opens its details, "buy" its purchase plan; the member adds a
     *  delivery address (kept by the stand-in), picks it and reaches the payment screen with the total and their points. */
    @Test
    public void memberBrowsesPhonesToTheirPurchase() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            String pay = seen(host, server, "allow", "open smiles://devices", "idle", "tap Nova X 128GB", "idle", "show", "tap Buy now text", "idle", "show",
                    "tap #btn_proceed", "idle", "tap Add new address", "idle", "type #et_email mona@example.com", "type #et_address Villa 12, Al Wasl Road",
                    "type #et_location_nickname Home", "tap #btn_di_ok", "idle", "show", "tap @14", "idle", "tap Continue", "idle");
            String details = host.screens.get(host.screens.size() - 4), purchase = host.screens.get(host.screens.size() - 3);
            String summary = host.screens.get(host.screens.size() - 2);
            assertTrue(details, details.contains("activity ae.quavivik.smiles.devices.smart_phone_detail.SmartPhoneDetailsActivity"));
            assertTrue(details, details.contains("\"Nova X 128GB\"") && details.contains("\"3,148.95\"") && details.contains("314,895"));
            assertTrue(purchase, purchase.contains("activity ae.quavivik.smiles.devices.devicepurchase.DevicePurchaseActivity"));
            assertTrue(purchase, purchase.contains("Amount aed 3,148.95"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("device/get-devices-v2") && c.contains("smartphones")));
            assertTrue(summary, summary.contains("\"Home\"") && summary.contains("\"Villa 12, Al Wasl Road\"") && summary.contains("\"Dubai\""));
            assertTrue(pay, pay.contains("activity ae.quavivik.smiles.devices.device_payment.DevicesPaymentActivity") && pay.contains("Amount aed 3,148.95"));
            assertTrue(pay, pay.contains("Current balance for points 1500"));
        }
    }
}
