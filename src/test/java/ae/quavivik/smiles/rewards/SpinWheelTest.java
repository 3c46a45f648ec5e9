package ae.quavivik.smiles.rewards;

import static org.junit.Assert.assertTrue;

import java.io.File;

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
}
