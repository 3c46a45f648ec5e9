/*
 * Opens the Play & Win deep link through RewardsRun and checks the printed screen.
 */
package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: Play & Win shows the running raffle and the puzzles. */
@RunWith(RobolectricTestRunner.class)
public class PlayWinTest {

    @Test
    public void showsRaffleAndPuzzles() throws Exception {
        String seen = RewardsRun.seen("open smiles://playandwin", "idle");
        // Both the raffle and the puzzle must appear; on failure the screen text is the assertion
        // message.
        assertTrue(seen, seen.contains("Win a family trip") && seen.contains("Desert puzzle"));
    }
}
