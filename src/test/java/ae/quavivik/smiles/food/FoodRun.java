package ae.quavivik.smiles.food;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/**
 * The food tests' start (one test class a job: the app's static state lasts a process). Logs in a
 * member whose delivery location is stored on the phone, opens a restaurant link once (the food home
 * registers the member on the food platform), then runs the steps.
 */
final class FoodRun {
    private FoodRun() {}

    static StartRunner run(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()).saveUserLocation("25.2048", "55.2708");
        String[] all = new String[steps.length + 2];
        all[0] = "open smiles://restaurant/101/DELIVERY";
        all[1] = "idle";
        System.arraycopy(steps, 0, all, 2, steps.length);
        StartRunner host = new StartRunner();
        host.run(StartRunner.afterLogin("501234567", all), server, new File("target/start"));
        return host;
    }

    static boolean called(BackendServer server, String endpoint, String with) {
        return server.calls().stream().anyMatch(c -> c.contains(endpoint) && c.contains(with));
    }
}
