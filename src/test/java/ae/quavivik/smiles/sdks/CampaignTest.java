package ae.quavivik.smiles.sdks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 65: a campaign pushed through FCM reaches the engagement SDK, which shows it as a notification. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {

    @Test
    public void pushedCampaignShowsAsNotification() throws Exception {
        assertEquals(List.of("Weekend offer"), titlesOfPushed("Weekend offer"));
    }

    /** A token's fallback is put in as text: a "$" in it once broke the token's pattern, and the scan never ended. */
    @Test
    public void tokenFallbackWithADollarSignIsShown() throws Exception {
        assertEquals(List.of("Weekend $5 off"), titlesOfPushed("Weekend <<deal:$5 off>>"));
    }

    /** After a member's login, FCM hands the SDK a campaign with this title; the titles of the notifications shown. */
    private static List<String> titlesOfPushed(String title) throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            server.addUser("971501234567", null);
            new StartRunner().run(StartRunner.afterLogin("501234567"), server, new File("target/start"));
            Context app = RuntimeEnvironment.getApplication();
            // FCM hands a data message to the service that takes the app's MESSAGING_EVENT.
            ResolveInfo ri = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
            FirebaseMessagingService fcm = (FirebaseMessagingService) Robolectric.buildService(Class.forName(ri.serviceInfo.name).asSubclass(Service.class)).create().get();
            JsonObject message = new JsonObject();
            message.addProperty("ai_tag", "ai_pn");
            message.addProperty("camp_id", "c2");
            message.addProperty("mid", "m2");
            message.addProperty("nh", title);
            message.addProperty("nd", "Double points on groceries");
            fcm.onMessageReceived(new RemoteMessage.Builder("app").addData("message", message.toString()).build());
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < 50 && titles.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    titles.add(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
                }
            }
            return titles;
        }
    }
}
