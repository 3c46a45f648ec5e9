package ae.quavivik.smiles.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Jobs 46-52: the services screens, each opened by its smiles:// link after the login. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private final StartRunner host = new StartRunner();
    private String seen;
    /**
     * This is kept past the try so that tests can read server.calls() after run returns, when the
     * server has already been closed.
     */
    private BackendServer server;

    /** Logs in, runs the steps and keeps what the show steps printed. */
    private void run(String... then) throws Exception {
        try (BackendServer s = new BackendServer(0).start()) {
            server = s;
            s.addUser("971501234567", null);
            // afterLogin puts the login steps for 501234567 ahead of the given steps; that number
            // is the stored 971501234567 without its leading 971.
            host.run(StartRunner.afterLogin("501234567", then), s, new File("target/start"));
        } finally {
            // This runs even when a step throws. seen holds every printed screen one after
            // another, so a text may match in any of them.
            seen = String.join("\n", host.screens);
        }
    }

    private void shows(String activity, String text) {
        // host.shown is the activity on top after the last step. Its class name must be the app
        // package plus the short name given; for example, insurance.InsuranceActivity must be
        // ae.quavivik.smiles.insurance.InsuranceActivity.
        assertEquals("ae.quavivik.smiles." + activity, host.shown.getClass().getName());
        // Matching with the quotes included means the text must be a whole printed string:
        // "Earning" does not match inside "Earning points".
        assertTrue(text, seen.contains("\"" + text + "\""));
    }

    private String loaded(String field) throws Exception {
        // getDeclaredField looks only at the activity's own class, not its superclasses, and
        // setAccessible lets a private field be read. The field must hold a WebView, or the cast
        // below fails.
        java.lang.reflect.Field f = host.shown.getClass().getDeclaredField(field);
        f.setAccessible(true);
        // This reads the URL that Robolectric's WebView shadow recorded from the last load call.
        return shadowOf((WebView) f.get(host.shown)).getLastLoadedUrl();
    }

    @Test
    public void travelSectionOpensThePartnerPage() throws Exception {
        run("open smiles://travelsection", "idle", "tap Flights and hotels", "idle");
        assertEquals("ae.quavivik.smiles.travel.TravelPartnerWebActivity", host.shown.getClass().getName());
        assertEquals("https://travel.partner.example/flights", loaded("linkedAccountWebView"));
    }

    @Test
    public void insuranceShowsItsProducts() throws Exception {
        run("open smiles://insurance", "idle", "show");
        shows("insurance.InsuranceActivity", "Cover for your trips");
    }

    @Test
    public void eHealthShowsBenefitsAndFaqs() throws Exception {
        run("open smiles://eservice/ehealth", "idle", "show");
        shows("ehealth.ui.EhealthActivity", "Free consultation");
        assertTrue(seen.contains("\"Who are the doctors?\""));
    }

    @Test
    public void eShopOpensTheShopPage() throws Exception {
        run("open smiles://eshop", "idle");
        assertEquals("ae.quavivik.smiles.smilesshop.SmilesShopActivity", host.shown.getClass().getName());
        assertEquals("https://eshop.partner.example/store", loaded("linkedAccountWebView"));
    }

    /** Job 50: a merchant applies, with an email whose top-level domain has four letters. */
    @Test
    public void merchantAppliesToBecomeAPartner() throws Exception {
        run("open smiles://becomepartner", "idle", "type #et_company_name Falcon Cafe", "type #et_person_name Sara Ali",
                "type #et_email sara@falcon.cafe", "type #et_contact_number 0501234567", "tap #et_category", "idle",
                "tap Fashion", "tap Done", "tap #submit_button", "idle", "show");
        shows("becomepartner.BecomePartnerSuccessActivity", "Application 1 from Falcon Cafe received");
        // The request must carry the chosen category, which shows that the picker's choice reached
        // the backend and not only the screen.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("save-partner-detail") && c.contains("Fashion")));
    }

    @Test
    public void helpLeadsToTheFaqAnswer() throws Exception {
        run("open smiles://contactus", "idle", "tap Faq", "idle", "tap How do I redeem points?", "idle", "show");
        shows("helpandsupport.FAQDetailsActivity", "Choose an offer and pay with points.");
    }

    @Test
    public void liveChatOpensTheChatPage() throws Exception {
        run("open smiles://livechat", "idle");
        assertEquals("ae.quavivik.smiles.livechat.LiveChatWebViewActivity", host.shown.getClass().getName());
        // Only the start of the URL is fixed here; whatever follows the bot path is not checked.
        assertTrue(loaded("chatWebView").startsWith("https://chat.support.example/bot"));
    }

    @Test
    public void aboutSmilesShowsTipsAndShortcuts() throws Exception {
        run("open smiles://aboutsmiles", "idle", "show");
        shows("kt.presentation.about.AboutSmilesActivity", "Earning");
        assertTrue(seen.contains("\"Shortcuts\""));
    }

    @Test
    public void offerTermsShowTheTextOfThatOffer() throws Exception {
        run("open smiles://bogoterms/42", "idle", "show");
        shows("kt.presentation.termsandconditions.TermsConditionsActivity", "Valid once a day per member.");
        // The offer id from the link, 42, must appear quoted in the request, that is, as a string.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("lifestyle-terms-and-condition") && c.contains("\"42\"")));
    }
}
