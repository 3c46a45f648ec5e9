package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/**
 * Job 31: from home's game banner the member spins the wheel and is shown the prize it stopped on;
 * with the spin used, home offers the treasure chest.
 */
@RunWith(RobolectricTestRunner.class)
public class SpinWheelTest {

    @Test
    public void spinWinsPrizeThenChestIsOffered() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null).games = true;
            StartRunner host = new StartRunner();
            // Each idle ends once no task is due, though the wheel's animator still runs: a few of them.
            host.run(StartRunner.afterLogin("501234567", "tap Spin the wheel", "idle", "tap Play", "idle", "idle", "idle", "idle",
                    "show", "tap Later", "idle", "show"), server, new File("target/start"));
            String prize = host.screens.get(0), chest = host.screens.get(1);
            assertTrue(prize, prize.contains("SpinWheelActivity") && prize.contains("You won 500 points") && prize.contains("Won on the wheel"));
            assertTrue(chest, chest.contains("TreasureChestActivity") && chest.contains("Pick a chest to open"));
        }
    }

    /** Logs in, spins, leaves the prize for home's chest, then takes the steps given. */
    private static StartRunner play(BackendServer server, String... then) throws Exception {
        server.addUser("971501234567", null).games = true;
        List<String> steps = StartRunner.afterLogin("501234567", "tap Spin the wheel", "idle", "tap Play", "idle", "idle", "idle", "idle", "tap Later", "idle");
        steps.addAll(Arrays.asList(then));
        StartRunner host = new StartRunner();
        host.run(steps, server, new File("target/start"));
        return host;
    }

    @Test
    public void chestOpensToItsPrize() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            String prize = play(server, "tap Treasure chest", "idle", "show").screens.get(0);
            assertTrue(prize, prize.contains("TreasureRewardActivity") && prize.contains("You found 250 points"));
        }
    }

    /** With the chest opened, home offers the daily scratch card; scratched, it shows the prize, which the history then lists. */
    @Test
    public void dailyScratchCardRevealsItsPrize() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = play(server, "tap Treasure chest", "idle", "back", "idle", "tap Not now", "idle", "tap #scratch_image_view", "idle 4000", "show",
                    "tap OK", "idle", "open smiles://transaction", "idle", "show");
            String card = host.screens.get(0), history = host.screens.get(1);
            assertTrue(card, card.contains("You won 100 points"));
            assertTrue(history, history.contains("Daily scratch card") && history.contains("Treasure chest"));
        }
    }
}
