package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 27: a redeemed transaction opens its details (the steps fail if it is not listed), then the lifetime savings. */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {

    @Test
    public void redemptionDetailsAndLifetimeSavings() throws Exception {
        String seen = RewardsRun.seen("open smiles://transaction", "idle", "tap Redeemed", "idle", "tap Cinema tickets", "idle",
                "back", "tap #amount", "idle");
        assertTrue(seen, seen.contains("LifeSavingActivity") && seen.contains("AED 75"));
    }
}
