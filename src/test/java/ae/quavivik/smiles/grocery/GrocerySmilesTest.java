package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/** Linking a Smiles account in grocery (job 61); a class of its own (see GroceryTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GrocerySmilesTest {

    /** See GroceryTest.grantInternet. */
    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 61: the Smiles banner on grocery's home asks for the PIN sent by SMS, links the account and shows the member's points. */
    @Test
    public void smilesBannerLinksTheAccount() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = GroceryTest.grocery(server, "tap #lottieView", "idle", "type #smilesOtpView {otp}", "tap Eg next", "idle 2000", "show");
            assertTrue(GroceryRoutes.of(server).smilesLinked("971501234567"));
            assertTrue(host.screens.get(0), host.screens.get(0).matches("(?s).*text #tvSmilesPoints \"\\d+ Eg smiles points\".*"));
        }
    }
}
