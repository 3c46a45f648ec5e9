package ae.quavivik.smiles.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 35: a tracking link shows the order's status. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {

    @Test
    public void trackingLinkShowsTheOrder() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = FoodRun.run(server, "open smiles://ordertracking/5001", "idle", "show");
            assertEquals("ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity", host.shown.getClass().getName());
            assertTrue(FoodRun.called(server, "order/v1/order-details", "5001"));
        }
    }
}
