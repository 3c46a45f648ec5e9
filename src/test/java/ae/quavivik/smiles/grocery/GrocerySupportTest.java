/*
 * Logs a member in and opens grocery through StartRunner, then calls the returned Home's onHandle
 * with menu codes instead of tapping: code 11 must start FaqActivity with questions listed, and
 * code 12 the chat loader, whose setup must open the Sendbird connection for the app's user.
 */
package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ixtatro.shoppercore.ui.activity.FaqActivity;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.ConnectionState;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Grocery support (job 62): the help menu of the grocery module's home opens the FAQ and the support chat. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GrocerySupportTest {

    /** As GroceryTest: a phone grants the manifest's INTERNET at install; Robolectric grants nothing. */
    @Before
    public void grantInternet() throws Exception {
        java.lang.reflect.Method grant = ShadowInstrumentation.class.getDeclaredMethod("grantPermissions", String[].class);
        grant.setAccessible(true);
        // The array is cast to Object so that invoke passes it as the one varargs argument instead
        // of spreading its elements as separate arguments.
        grant.invoke(Shadow.extract(InstrumentationRegistry.getInstrumentation()), (Object) new String[] {android.Manifest.permission.INTERNET});
    }

    /** Logs in, opens grocery from home as GroceryTest does, and returns its home. */
    private static Home groceryHome(BackendServer server) throws Exception {
        // Registers the member with the backend before logging in; afterLogin takes the same
        // number without its leading 971.
        server.addUser("971501234567", null);
        List<String> steps = StartRunner.afterLogin("501234567", "tap Set location", "idle", "tap Home", "tap Confirm address", "idle",
                "tap Groceries", "idle 5000");
        StartRunner host = new StartRunner();
        host.run(steps, server, new File("target/start"));
        // host.shown is the activity on screen after the last step; the cast holds only if the
        // steps end on grocery's Home.
        return (Home) host.shown;
    }

    /** Job 62: the menu's FAQ item lists the questions; the help item connects the support chat (the first tap sets chat up). */
    @Test
    public void faqAndChatFromGroceryMenu() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            Home home = groceryHome(server);
            home.onHandle(11);
            Intent faq = shadowOf(home).getNextStartedActivity();
            assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
            FaqActivity faqScreen = Robolectric.buildActivity(FaqActivity.class, faq).setup().get();
            // Idling the main looper runs the FAQ screen's queued work before its list is counted.
            ShadowLooper.idleMainLooper();
            androidx.recyclerview.widget.RecyclerView list = faqScreen.findViewById(com.ixtatro.shoppercore.R.id.recyclerViewFaq);
            assertTrue(list.getAdapter().getItemCount() > 0);

            home.onHandle(12);
            // getNextStartedActivity is read only after the second call, which is the one expected
            // to start the chat loader.
            home.onHandle(12);
            Intent chat = shadowOf(home).getNextStartedActivity();
            assertEquals("com.ixtatro.cs.ui.desk.inbox.ChatLoaderActivity", chat.getComponent().getClassName());
            // Building and setting up the loader, then idling, runs its connect work so the
            // connection state and user id below can be read.
            Robolectric.buildActivity(com.ixtatro.cs.ui.desk.inbox.ChatLoaderActivity.class, chat).setup();
            ShadowLooper.idleMainLooper();
            assertEquals(ConnectionState.OPEN, SendbirdChat.getConnectionState());
            assertEquals("s_" + com.ixtatro.shoppercore.utils.AppPreferences.getUserId(), SendbirdChat.getCurrentUser().getUserId());
        }
    }
}
