package ae.quavivik.smiles.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.core.models.occasiontheme.OccasionThemeDetailResponse;
import ae.quavivik.smiles.core.models.occasiontheme.ThemeDetail;
import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** The offers jobs, from the launch and login, over the backend's catalogue (OffersRoutes). */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    /** What each `show` step printed, from a login of an enrolled member on. */
    private static List<String> screens(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        StartRunner host = new StartRunner();
        host.run(StartRunner.afterLogin("501234567", steps), server, new File("target/start"));
        return host.screens;
    }

    /** What the screen on top showed after the steps. */
    private static String seen(BackendServer server, String... steps) throws Exception {
        List<String> all = new ArrayList<>(Arrays.asList(steps));
        all.add("show");
        List<String> shown = screens(server, all.toArray(new String[0]));
        return shown.get(shown.size() - 1);
    }

    /** Job 17: a search link finds the offers of the partner named; a search with no match shows the categories to explore. */
    @Test
    public void searchFindsTheOffersOfAPartner() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            List<String> shown = screens(server, "open smiles://search/olive", "idle", "show", "type #edit_text_search zzqx", "idle", "show");
            assertTrue(shown.get(0), shown.get(0).contains("AED 50 dining voucher"));
            assertFalse(shown.get(0), shown.get(0).contains("20% off all books"));
            assertTrue(shown.get(1), shown.get(1).contains("#tvCategoryName \"Dining\"") && shown.get(1).contains("#tvCategoryName \"Shopping\""));
            assertFalse(shown.get(1), shown.get(1).contains("AED 50 dining voucher"));
        }
    }

    /** Job 20: an offer link shows the offer's details and price. */
    @Test
    public void offerLinkShowsTheOffer() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://offer/101", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.kt.presentation.offerdetails.OfferDetailsActivity"));
            assertTrue(seen, seen.contains("A voucher for any meal at Olive Grill"));
            assertTrue(seen, seen.contains("1000"));
        }
    }

    /** Job 21: a voucher bought with points: the split shows its price, the points are spent and it is in my coupons. */
    @Test
    public void buyingAVoucherWithPointsSpendsThemAndListsIt() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            List<String> shown = screens(server, "open smiles://offer/101", "idle", "tap Get now", "idle", "tap Continue", "idle", "show",
                    "tap Continue", "idle", "tap #okButton", "idle", "show", "open smiles://offer/101", "idle", "tap Get now", "idle", "tap Continue", "idle", "show");
            assertTrue(shown.get(0), shown.get(0).contains("50.00 Aed Or 1000 Pts") && shown.get(0).contains("Available points: 1,500"));
            assertTrue(shown.get(1), shown.get(1).contains("Payment successful"));
            assertTrue(shown.get(2), shown.get(2).contains("Available points: 500"));
        }
    }

    /** Job 22: the bought voucher opens with its code, and the partner's code redeems it. */
    @Test
    public void boughtVoucherIsRedeemedWithThePartnersCode() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            List<String> shown = screens(server, "open smiles://offer/101", "idle", "tap Get now", "idle", "tap Continue", "idle",
                    "tap Continue", "idle", "tap #okButton", "idle", "tap See voucher", "idle", "show",
                    "tap Use voucher", "idle", "type #promoCode 4321", "tap Apply", "idle", "show");
            assertTrue(shown.get(0), shown.get(0).contains("SMV1001"));
            assertTrue(shown.get(1), shown.get(1).contains("Redeemed successfully"));
        }
    }

    /** Job 18: a category link lists the category's offers. */
    @Test
    public void categoryLinkListsItsOffers() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://category/1", "idle");
            assertTrue(seen, seen.contains("Dining offers") && seen.contains("AED 50 dining voucher"));
            assertFalse(seen, seen.contains("20% off all books"));
            // A sub-category the screen was not given is left out of the request, not sent as "null".
            List<String> asked = server.calls().stream().filter(c -> c.contains("get-offers-category-list")).collect(Collectors.toList());
            assertTrue(asked.toString(), !asked.isEmpty() && asked.stream().noneMatch(c -> c.contains("\"null\"")));
        }
    }

    /** Job 18: an occasion theme's details come back whole from a parcel, as an intent carries them. */
    @Test
    public void occasionThemeDetailsSurviveAParcel() {
        OccasionThemeDetailResponse sent = new OccasionThemeDetailResponse(Collections.singletonList(
                new ThemeDetail("7", "Eid", "Eid offers", "20%", "off", "2026-12-31", null, null, "#FFFFFF")));
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(sent.getThems(), OccasionThemeDetailResponse.CREATOR.createFromParcel(parcel).getThems());
        parcel.recycle();
    }

    /** Job 19: a partner link shows the partner and its offers. */
    @Test
    public void partnerLinkShowsThePartnersOffers() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://partnerdetails/11", "idle");
            assertTrue(seen, seen.contains("activity ae.quavivik.smiles.partnerdetails.PartnerDetailsActivity"));
            assertTrue(seen, seen.contains("Olive Grill") && seen.contains("AED 50 dining voucher"));
        }
    }

    /** Job 19: the partner list shows the partners with their offers; a partner opens its offers. */
    @Test
    public void partnerListOpensAPartnersOffers() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            List<String> shown = screens(server, "open smiles://partnerlist", "idle", "show", "tap City Books", "idle", "show");
            assertTrue(shown.get(0), shown.get(0).contains("\"Olive Grill\"") && shown.get(0).contains("\"2 offers\"") && shown.get(0).contains("\"City Books\""));
            assertTrue(shown.get(1), shown.get(1).contains("PartnerOffersActivity") && shown.get(1).contains("20% off all books"));
            assertFalse(shown.get(1), shown.get(1).contains("AED 50 dining voucher"));
        }
    }

    /** Job 24: a favourite offer is in the wish list. */
    @Test
    public void favouriteOfferIsInTheWishList() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String seen = seen(server, "open smiles://offer/101", "idle", "tap #favouriteCheckedText", "open smiles://wishlist", "idle");
            assertTrue(seen, seen.contains("AED 50 dining voucher"));
            assertFalse(seen, seen.contains("20% off all books"));
        }
    }

    /** Job 23: a bought voucher is sent as a gift on a day picked in the calendar, with a message; the gift's link opens it with the message and the sender. */
    @Test
    public void boughtVoucherIsSentAsAGift() throws Exception {
        // A phone shows the window of the screen on top (Robolectric leaves windows hidden: a Lottie animation would wait).
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        Calendar today = Calendar.getInstance();
        try (BackendServer server = new BackendServer(0).start()) {
            List<String> shown = screens(server, "open smiles://offer/101", "idle", "tap Get now", "idle", "tap Continue", "idle", "tap Continue",
                    "idle", "tap #okButton", "idle", "tap See voucher", "idle", "tap Send as gift", "idle", "type #name Sara",
                    "type #mobile_number 502223333", "tap #next_button", "idle", "tap Choose date", "tap " + today.get(Calendar.DATE), "tap Add a message", "idle",
                    "type #et_gift_message Happy birthday Sara", "tap #preview_gift_button", "idle", "show", "tap #button_send_gift", "idle", "idle", "show",
                    "open smiles://gift/1", "idle", "idle", "show");
            assertTrue(shown.get(0), shown.get(0).contains("GiftPreviewActivity") && shown.get(0).contains("Happy birthday Sara")
                    && shown.get(0).contains("#button_send_gift [ ] \"Send gift\"")
                    && shown.get(0).contains("\"" + new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(today.getTime()) + "\""));
            assertTrue(shown.get(1), shown.get(1).contains("GiftSentActivity") && shown.get(1).contains("Sara will get AED 50 dining voucher"));
            assertTrue(shown.get(2), shown.get(2).contains("GiftReceivedActivity") && shown.get(2).contains("Happy birthday Sara")
                    && shown.get(2).contains("Olive Grill") && shown.get(2).contains("971501234567"));
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    /** Job 25: in the member's birthday week home offers the birthday gifts, which list the birthday offers. */
    @Test
    public void birthdayPopupOpensTheBirthdayOffers() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971507654321", null); // the demo member whose birthday is today
            StartRunner host = new StartRunner();
            host.run(StartRunner.afterLogin("507654321", "idle", "tap View my gifts", "idle", "show"), server, new File("target/start"));
            String seen = host.screens.get(0);
            assertTrue(seen, seen.contains("BirthDayGiftsActivity") && seen.contains("Free birthday dessert"));
        }
    }
}
