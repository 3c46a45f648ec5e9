package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 27: the points history shows its tutorial video (job 52); a redeemed transaction opens its details (the steps fail if it
 * is not listed), then the lifetime savings.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsHistoryTest {

    @Test
    public void redemptionDetailsAndLifetimeSavings() throws Exception {
        List<String> shown = RewardsRun.screens("open smiles://transaction", "idle", "show", "tap Redeemed", "idle", "tap Cinema tickets", "idle",
                "back", "tap #amount", "idle");
        assertTrue(shown.get(0), shown.get(0).contains("button #expand"));
        assertTrue(shown.get(1), shown.get(1).contains("LifeSavingActivity") && shown.get(1).contains("AED 75"));
    }
}
