package ae.quavivik.smiles.start;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.BackendServer;

/**
 * On a phone of 360 by 740 dp, the screens within a few touches of the start (home's tabs,
 * the profile's settings, points history and games), walked by touch from the first screen. Each check step fails on a listed control that is 0 px, off the
 * screen where no scroll brings it in, covered where a finger would touch it, or a button with no
 * word or image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneTest {

    @Test
    public void screensNearTheStartAreInAFingersReach() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            new StartRunner().run(StartRunner.afterLogin("501234567", "check", "tap Later", "idle", "check",
                    "tap #nav_favourites", "idle", "check", "tap Restaurants", "idle", "check",
                    "tap #nav_coupons_vouchers", "idle", "check", "tap #nav_smiles_explore_all", "idle", "check",
                    "tap #nav_profile", "idle", "check", "tap Settings", "idle", "check", "back", "idle",
                    "tap Transactions", "idle", "check", "back", "idle", "tap Play and win", "idle", "check"), server, new File("target/start"));
        }
    }
}
