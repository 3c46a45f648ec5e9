package ae.quavivik.smiles.offers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** The offers jobs, from the launch and login, over the backend's catalogue (OffersRoutes). */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /** What the steps' last `show` printed: the texts the user saw on the screen on top. */
    private static String seen(StartRunner host, BackendServer server, String... steps) throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(buf, true));
        try {
            server.addUser("971501234567", null);
            java.util.List<String> all = StartRunner.afterLogin("501234567", steps);
            all.add("show");
            host.run(all, server, new File("target/start"));
        } finally {
            System.setOut(out);
        }
        String s = buf.toString();
        return s.substring(s.lastIndexOf("> show"));
    }

    /** Job 17: a search link finds the offers of the partner named. */
    @Test
    public void searchFindsTheOffersOfAPartner() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(new StartRunner(), server, "open smiles://search/olive", "idle");
            assertTrue(seen, seen.contains("AED 50 dining voucher"));
            assertFalse(seen, seen.contains("20% off all books"));
        }
    }

    /** Job 20: an offer link shows the offer's details and price. */
    @Test
    public void offerLinkShowsTheOffer() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(new StartRunner(), server, "open smiles://offer/101", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity"));
            assertTrue(seen, seen.contains("A voucher for any meal at Olive Grill"));
            assertTrue(seen, seen.contains("1000"));
        }
    }

    /** Job 21 (up to the split of the price): Get now on a voucher shows the member's points from the backend. */
    @Test
    public void getNowShowsThePaymentWithTheMembersPoints() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(new StartRunner(), server, "open smiles://offer/101", "idle", "tap Get now", "idle", "tap Continue", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.kt.presentation.offercheckout.vouchers.VoucherPartialPaymentActivity"));
            assertTrue(seen, seen.contains("Available points: 1,250"));
        }
    }

    /** Job 24: a favourite offer is in the wish list. */
    @Test
    public void favouriteOfferIsInTheWishList() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(new StartRunner(), server, "open smiles://offer/101", "idle", "tap #favouriteCheckedText", "open smiles://wishlist", "idle");
            assertTrue(seen, seen.contains("AED 50 dining voucher"));
            assertFalse(seen, seen.contains("20% off all books"));
        }
    }
}
