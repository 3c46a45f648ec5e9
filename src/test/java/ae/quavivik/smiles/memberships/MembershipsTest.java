package ae.quavivik.smiles.memberships;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Jobs 38-42: memberships and their payment, from the launch (MembershipRoutes). */
@RunWith(RobolectricTestRunner.class)
public class MembershipsTest {

    /** What the steps' last `show` printed. */
    private static String seen(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        java.util.List<String> all = StartRunner.afterLogin("501234567", steps);
        all.add("show");
        StartRunner host = new StartRunner();
        host.run(all, server, new File("target/start"));
        return host.screens.get(host.screens.size() - 1);
    }

    /** Job 38 (card gift): a gift code link shows the free membership; redeeming it subscribes the member. */
    @Test
    public void giftCodeLinkSubscribesToTheLifestyleMembership() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://cardgift/GIFT2027", "idle", "tap Redeem gift", "idle", "tap #checked_text", "tap Redeem gift", "idle");
            assertTrue(seen, seen.contains("Subscribed to smiles life style offer Smiles Lifestyle"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("payment/lifestyle-subscription") && c.contains("GIFT2027")));
        }
    }

    /** Job 38 (own link): the membership link lists the backend's packages; choosing one shows its benefits. */
    @Test
    public void subscriptionLinkShowsThePackagesAndABenefitsPage() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://smilessubscription", "idle", "tap Subscribe", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.subscriptions.ui.NewSmileSubscriptionActivity"));
            assertTrue(seen, seen.contains("At restaurants, spas and attractions"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("lifestyle/segment-benefits") && c.contains("lifestyle")));
        }
    }

    /** Job 42: the package paid in full with points at the shared checkout (terms ticked) subscribes the member. */
    @Test
    public void packagePaidWithPointsAtTheCheckoutSubscribes() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://smilessubscription", "idle", "tap Subscribe", "idle", "tap Txt subscribe now", "idle",
                    "tap @17", "idle", "tap Continue", "idle", "tap Smiles points", "idle", "tap Continue", "idle", "tap Continue s", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryActivity"));
            assertTrue(seen, seen.contains("Payment successful") && seen.contains("1000 Pts") && seen.contains("Points left 500"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("payment/v1/create-payment") && c.contains("LS1")));
        }
    }

    /** Job 39: a member (subscribed by a gift code) sees the membership active and opens its management. */
    @Test
    public void subscribedMemberOpensTheManagement() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://cardgift/GIFT2027", "idle", "tap Redeem gift", "idle", "tap #checked_text", "tap Redeem gift", "idle",
                    "open smiles://smilessubscription", "idle", "tap Manage subscription", "idle");
            assertTrue(seen, seen.contains("\"Active\""));
            assertTrue(seen, seen.contains("button \"Unsubscribe\""));
        }
    }

    /** Job 39 (cancel): the member unsubscribes giving a reason; the backend ends it and the package is offered again. */
    @Test
    public void subscribedMemberCancelsTheMembership() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://cardgift/GIFT2027", "idle", "tap Redeem gift", "idle", "tap #checked_text", "tap Redeem gift", "idle",
                    "open smiles://smilessubscription", "idle", "tap Manage subscription", "idle", "tap Unsubscribe", "idle",
                    "tap Unsubscribe", "idle", "tap Too expensive", "idle", "tap Done", "idle", "back", "idle");
            assertTrue(seen, seen.contains("button \"Subscribe\"") && !seen.contains("\"Active\""));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("payment/lifestyle-subscription") && c.contains("Too expensive")));
        }
    }

    /** Job 41: the club link; joining asks for the details and a player from the backend's list; the membership paid with points. */
    @Test
    public void manCityLinkShowsTheMembershipAndJoins() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://mancity", "idle", "idle", "tap Join now", "idle", "type @3 501234567",
                    "type @4 member@example.com", "tap Fav man city palyer", "idle", "tap @20", "idle", "scroll Proceed payment",
                    "tap Proceed payment", "idle", "tap Smiles points", "idle", "tap Continue", "idle", "tap Continue s", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.payment.ui.paymentsummary.PaymentSummaryActivity"));
            assertTrue(seen, seen.contains("Payment successful") && seen.contains("1200 Pts") && seen.contains("Points left 300"));
            assertTrue(server.calls().stream().anyMatch(c -> c.contains("payment/v1/create-payment") && c.contains("MC1") && c.contains("\"playerId\":\"2\"")));
        }
    }
}
