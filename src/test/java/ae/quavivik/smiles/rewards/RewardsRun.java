package ae.quavivik.smiles.rewards;

import java.io.File;
import java.util.List;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/**
 * The rewards tests' start (one test class a job: the app's static state lasts a process): logs a
 * member in, runs the steps over the member's state in the backend (RewardsRoutes) and gives what a
 * last `show` prints of the screen on top (its activity, texts, buttons).
 */
final class RewardsRun {
    private RewardsRun() {}

    static String seen(String... steps) throws Exception {
        List<String> shown = screens(steps);
        return shown.get(shown.size() - 1);
    }

    /** What each `show` step printed, and a last `show`. */
    static List<String> screens(String... steps) throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            List<String> all = StartRunner.afterLogin("501234567", steps);
            all.add("show");
            StartRunner host = new StartRunner();
            host.run(all, server, new File("target/start"));
            return host.screens;
        }
    }
}
