/*
 * Puts a geofence campaign in the server's engagement routes, starts the SDK, grants fine location
 * and sets the simulated GPS fix, all before the login run starts. Doing these first means the fix
 * is already there when the run's screens resume. The test then polls the shadow notification
 * manager until some notification appears or the rounds run out. The titles it finds, with repeats
 * dropped, must be exactly the campaign's title.
 */
package ae.quavivik.smiles.sdks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;
import stubs.server.EngagementRoutes;
import velverix.activitysdk.Api;

/** Job 66: a campaign whose audience is a place fires when the phone is inside its geofence. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    @Test
    public void enteringTheGeofenceShowsTheCampaign() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            EngagementRoutes.of(server).addGeofenceCampaign("g1", 25.1972, 55.2744, 300, "Near the mall", "Double points today");
            Application app = RuntimeEnvironment.getApplication();
            Api.initSdk("smiles", "app-key", "api-key", app);
            // Fine location is a runtime permission, which HostPermissions leaves ungranted, so
            // the test grants it as the user would.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            // The fix lies 0.0008 degrees of latitude and 0.0006 of longitude from the campaign's
            // point, about 90 m north and 60 m east, some 110 m in all.
            here.setLatitude(25.1980);
            here.setLongitude(55.2750);
            here.setTime(System.currentTimeMillis());
            // The simulated fix becomes the last known GPS location, which HostLocationServices
            // hands back as the fused provider's last location.
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
            new StartRunner().run(StartRunner.afterLogin("501234567", "idle"), server, new File("target/start"));
            List<String> titles = new ArrayList<>();
            // There are up to 100 rounds of 100 ms, about ten seconds, and the loop stops after
            // the first round that finds any notification. Each round idles the main looper so
            // that work posted by the SDK can run.
            for (int i = 0; i < 100 && titles.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
                }
            }
            // Each screen resume checks the fix, so a slow run may see the entry more than once.
            assertEquals(List.of("Near the mall"), titles.stream().distinct().collect(java.util.stream.Collectors.toList()));
        }
    }
}
