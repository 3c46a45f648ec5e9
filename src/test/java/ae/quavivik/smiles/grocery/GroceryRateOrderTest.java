package ae.quavivik.smiles.grocery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.BackendServer;
import stubs.server.GroceryRoutes;

/** Grocery order rating (job 57; see GroceryTest): GroceryOrdersTest's order, delivered by the stand-in as time passes, rated on the next entry. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroceryRateOrderTest {

    @Before
    public void grantInternet() throws Exception {
        new GroceryTest().grantInternet();
    }

    /** Job 57: once delivered, entering grocery opens the feedback screen for the order; the rating sent is kept and the order is not offered again. */
    @Test
    public void deliveredOrderIsRatedOnce() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            List<String> s = GroceryTest.grocery(server, GroceryOrdersTest.toOrders("wait 20000", "launch", "idle", "tap Groceries", "idle 2000", "show",
                    "tap #ratingBarNew", "idle", "tap Delivery speed 1", "idle", "tap Accuracy 2", "idle", "tap Price 3", "idle",
                    "type #etFeedback Fresh and on time", "tap #btnLeaveFeedback", "idle", "tap #btnDone", "idle",
                    "launch", "idle", "tap Groceries", "idle 2000", "show")).screens;
            String id = GroceryRoutes.of(server).orders().get(0).get("id").getAsString();
            assertTrue(s.get(0), s.get(0).contains("activity com.ixtatro.shoppercore.ui.activity.FeedbackActivity") && s.get(0).contains("#tvShopperName \"Fresh Mart\""));
            Map<String, String> f = GroceryRoutes.of(server).feedback(id);   // five stars, the first speed, the second accuracy (sent inverted as delay), the third price (tips)
            assertEquals(Map.of("order_id", id, "accuracy", "5", "speed", "1", "delay", "3", "tips", "3", "comments", "Fresh and on time"), f);
            assertTrue(s.get(1), s.get(1).contains("activity com.ixtatro.shoppercore.ui.activity.Home"));
        }
    }
}
