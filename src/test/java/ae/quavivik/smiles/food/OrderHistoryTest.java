package ae.quavivik.smiles.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Job 36: the order history lists the member's past orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @Test
    public void orderHistoryListsPastOrders() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = FoodRun.run(server, "open smiles://foodorderhistory", "idle", "show");
            assertEquals("ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity", host.shown.getClass().getName());
            assertTrue(FoodRun.called(server, "order/v1/get-order-history", "971501234567"));
        }
    }
}
