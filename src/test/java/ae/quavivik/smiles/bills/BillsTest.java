package ae.quavivik.smiles.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** Job 44, the newer flow (the resource cbd_new_flow_flag on): the card's screen shows the benefits and the member's details
     *  from the backend; with the terms accepted and then a nationality chosen (its flag fetched), the application is sent,
     *  promotion type with it. */
    @Test
    public void memberAppliesForTheCardInTheNewFlow() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            server.cbdNewFlow = true;
            StartRunner host = new StartRunner();
            String form = seen(host, server, "open smiles://cbdcreditcard", "idle", "show", "tap #checkedText", "idle",
                    "tap #et_nationality", "idle", "tap United Arab Emirates", "idle", "tap #btn_apply", "idle");
            String card = host.screens.get(host.screens.size() - 2);
            assertTrue(card, card.contains("activity ae.quavivik.smiles.kt.presentation.cbdcreditcard.CBDCardActivity")
                    && card.contains("\"No annual fee in the first year\"") && card.contains("#et_phone_num = \"0501234567\""));
            assertTrue(form, form.contains("activity ae.quavivik.smiles.cbdcreditcard.CBDSubmitSuccessActivity"));
            assertEquals("The bank will call you on 0501234567", ((TextView) host.shown.findViewById(R.id.sub_title)).getText().toString());
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("save-user-cbd-Detail") && c.contains("\"nationality\":1")
                    && c.contains("\"cbdPromotionType\":\"SMILES_CASHBACK\"")));
            assertTrue(server.calls().contains("/flags/1.png"));
        }
    }

    /** Job 44, the newer flow: with the nationality still empty, accepting the terms leaves the apply button off. */
    @Test
    public void cardApplicationWaitsForTheNationality() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            server.cbdNewFlow = true;
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("501234567", "open smiles://cbdcreditcard", "idle", "tap #checkedText", "idle"),
                    server, new File("target/start"));
            assertTrue(((android.widget.Checkable) host.shown.findViewById(R.id.checkedText)).isChecked());
            assertFalse(host.shown.findViewById(R.id.btn_apply).isEnabled());
            assertFalse(server.calls().stream().anyMatch(c -> c.contains("save-user-cbd-Detail")));
        }
    }

    /** Job 45: the devices link lists the shop's phones; the member opens one, adds a delivery address (kept by the stand-in)
     *  and pays the phone in full with points, through to the success screen. */
    @Test
    public void memberBuysAPhoneWithPoints() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            StartRunner host = new StartRunner();
            String done = seen(host, server, "allow", "open smiles://devices", "idle", "tap Tally 1 feature phone", "idle", "tap Buy now text",
                    "idle", "tap #btn_proceed", "idle", "tap Add new address", "idle", "type #et_email mona@example.com", "type #et_address Villa 12, Al Wasl Road",
                    "type #et_location_nickname Home", "tap #btn_di_ok", "idle", "tap @14", "idle", "tap Continue", "idle", "tap #rb_points",
                    "tap #buy_package", "idle", "tap #payButton", "idle", "tap Continue s", "idle");
            assertTrue(done, done.contains("activity ae.quavivik.smiles.devices.sucess.SuccessPurchaseActivity") && done.contains("\"Tally 1 feature phone\"")
                    && done.contains("\"Order number DEV") && done.contains("\"210 Pts\"") && done.contains("Current balance for points 1290"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("pay-for-device-v3") && c.contains("\"productId\":\"TALLY-1\"")
                    && c.contains("\"paymentOption\":\"2\"") && c.contains("\"addressId\":\"ADDR1\"")));
        }
    }
}
