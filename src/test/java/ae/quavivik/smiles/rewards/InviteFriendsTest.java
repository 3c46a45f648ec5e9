/*
 * Opens the invite deep link through the shared RewardsRun helper and checks the printed screen
 * for the member's referral code.
 */
package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the invite screen shows the member's referral code. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {

    @Test
    public void showsReferralCode() throws Exception {
        String seen = RewardsRun.seen("open smiles://invite", "idle");
        assertTrue(seen, seen.contains("SML4567"));
    }
}
