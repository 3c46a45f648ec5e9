package ae.quavivik.smiles.sdks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.EngagementRoutes;
import velverix.activitysdk.Api;

/** Job 67: recording switched on by the SDK's server records each screen, its text fields masked. */
@RunWith(RobolectricTestRunner.class)
public class SessionRecordTest {

    @Test
    public void screenIsRecordedWithItsFieldMasked() throws Exception {
        recordAndCheckTheMask("mid", 4);
    }

    /** The SDK keeps static state, so each quality runs in a class (a JVM) of its own. */
    static void recordAndCheckTheMask(String quality, int shrink) throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            EngagementRoutes.of(server).recordSessions(quality);
            Application app = RuntimeEnvironment.getApplication();
            Api.initSdk("smiles", "app-key", "api-key", app);
            int[] field = new int[4];
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // The window manager gives a resumed activity's window focus (the runner does not).
                public void onActivityResumed(Activity a) { View d = a.getWindow().getDecorView(); d.post(() -> d.dispatchWindowFocusChanged(true)); }
                public void onActivityPaused(Activity a) {
                    View f = a.findViewById(R.id.et_email);
                    if (f != null) { f.getLocationOnScreen(field); field[2] = f.getWidth(); field[3] = f.getHeight(); }
                }
                public void onActivityCreated(Activity a, Bundle b) {}
                public void onActivityStarted(Activity a) {}
                public void onActivityStopped(Activity a) {}
                public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                public void onActivityDestroyed(Activity a) {}
            });
            new StartRunner().run(StartRunner.afterLogin("501234567", "open smiles://changeemail", "idle"), server, new File("target/start"));
            // The last screen recorded (the change-email screen), shrunk as the quality asks ("mid": 4 times).
            File[] shots = Files.walk(new File(app.getFilesDir(), "screensCaptured").toPath()).filter(p -> p.toString().endsWith("ScreenResumed.jpg")).sorted().map(p -> p.toFile()).toArray(File[]::new);
            BufferedImage shot = ImageIO.read(shots[shots.length - 1]);
            assertEquals(0, shot.getRGB((field[0] + field[2] / 2) / shrink, (field[1] + field[3] / 2) / shrink) & 0xc0c0c0);
            assertEquals(0xc0c0c0, shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2) & 0xc0c0c0);
        }
    }
}
