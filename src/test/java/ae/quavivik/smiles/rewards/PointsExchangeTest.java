package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: points exchange lists the partner programmes the member linked, with their points. */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeTest {

    @Test
    public void linkedProgrammesWithPoints() throws Exception {
        String seen = RewardsRun.seen("open smiles://pointsexchange", "idle");
        assertTrue(seen, seen.contains("Sky Miles") && seen.contains("12,000"));
    }
}
