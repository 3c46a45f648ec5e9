package ae.quavivik.smiles.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.start.StartRunner;
import stubs.server.BackendServer;

/** Food: find a restaurant, order from its menu, track an order, see past orders and order again, rate. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    /** Logs in, makes the saved address "Home" the delivery location as a member does on home, then runs the steps. */
    private static StartRunner run(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        List<String> all = StartRunner.afterLogin("501234567", "tap Set location", "idle", "tap Home", "tap Confirm address", "idle");
        all.addAll(Arrays.asList(steps));
        StartRunner host = new StartRunner();
        host.run(all, server, new File("target/start"));
        return host;
    }

    /**
     * A member not yet on the food platform who opens a restaurant link lands on the food home. (The
     * location is written on the phone; without it the food links, orderfood and pickupfood, first
     * ask for it on LocationAccessActivityV2, where an emirate is chosen: food-favourite.steps.)
     */
    private static StartRunner foodHome(BackendServer server, String... steps) throws Exception {
        server.addUser("971501234567", null);
        SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication()).saveUserLocation("25.2048", "55.2708");
        List<String> all = StartRunner.afterLogin("501234567", "open smiles://restaurant/101/DELIVERY", "idle", "show");
        all.addAll(Arrays.asList(steps));
        StartRunner host = new StartRunner();
        host.run(all, server, new File("target/start"));
        return host;
    }

    /** Job 32: the food home lists the restaurants at the member's location. */
    @Test
    public void foodHomeListsRestaurants() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = foodHome(server);
            assertTrue(called(server, "menu-list/v1/restaurants", "DELIVERY"));
            assertTrue(host.screens.get(0), host.screens.get(0).contains("Lebanese Falafel House"));
        }
    }

    /** Job 37: the delivered order on the food home is rated (five stars), then its item; the summary thanks the member. */
    @Test
    public void deliveredOrderAsksForRating() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = foodHome(server, "tap View", "idle", "show", "tap #ratingBar", "tap Submit", "idle",
                    "tap #ratingBar", "tap Done", "idle", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("Your order has been delivered"));
            assertTrue(called(server, "order-review/v1/order-rating", "5001"));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("How was your order?"));
            assertTrue(called(server, "submit-reviews", "\"ratingType\":\"food\",\"userRating\":5.0"));
            assertTrue(called(server, "submit-reviews", "\"userRating\":\"5.0\""));
            assertTrue(host.screens.get(2), host.screens.get(2).contains("#tvTitle \"Thanks for rating the items\""));
        }
    }

    /** Job 24: the heart on a food home restaurant (an icon with no words) makes it a favourite, which the favourites tab's restaurants list. */
    @Test
    public void favouriteRestaurantIsListed() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = foodHome(server, "tap (no words, at 347", "idle", "back", "idle", "tap #nav_favourites", "idle", "tap Later",
                    "tap Restaurants", "idle", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("(no words, at 347,"));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("#restaurant_name_text_view \"Falafel House\""));
        }
    }

    /** Job 36: ordering a past order again fills the cart with its items. */
    @Test
    public void orderAgainFillsTheCart() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = foodHome(server, "tap Falafel House", "idle", "show");
            assertTrue(called(server, "order/v1/re-order-food", "5001"));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("Falafel Wrap") && host.screens.get(1).contains("#tv_quantity \"2\""));
        }
    }

    private static boolean called(BackendServer server, String endpoint, String with) {
        return server.calls().stream().anyMatch(c -> c.contains(endpoint) && c.contains(with));
    }

    /** Job 33: a restaurant link shows its menu and its offers; an item added goes into the cart, which lists it. */
    @Test
    public void menuItemGoesIntoTheCart() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "open smiles://restaurant/102/DELIVERY", "idle", "show", "tap Add", "idle",
                    "tap #tv_items_count", "idle", "show", "tap #offer_count", "idle", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("\"Classic Burger\"") && host.screens.get(0).contains("#offer_count \"1\""));
            assertTrue(called(server, "cart/v1/add-and-continue-to-cart", "\"itemId\":\"1021\""));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("#tv_title \"Classic Burger\"") && host.screens.get(1).contains("#tv_order_grand_total_amount"));
            assertTrue(host.screens.get(2), host.screens.get(2).contains("#textview_promo_code \"YARD20\"") && host.screens.get(2).contains("20% off your order"));
        }
    }

    /** Job 33: a restaurant page's info icon opens its information (menu/v1/get-restaurant-info); Favourite there makes it a favourite. */
    @Test
    public void restaurantInfoMakesAFavourite() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "open smiles://restaurant/101/DELIVERY", "idle", "tap #iv_info_detail", "idle", "show", "tap Favourite", "idle");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("RestaurantDetailsInfoActivity") && host.screens.get(0).contains("#restaurantNameTv \"Falafel House\""));
            assertTrue(called(server, "home/update-wishlist", "\"restaurantId\":\"101\""));
        }
    }

    /** Job 34: the cart paid with points places the order (the points spent), whose tracking opens. */
    @Test
    public void cartPaidWithPointsPlacesTheOrder() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "open smiles://restaurant/102/DELIVERY", "idle", "tap Add", "idle", "tap #tv_items_count",
                    "idle", "tap Continue", "idle", "show", "tap Pay with points", "idle", "tap Continue", "idle", "show");
            assertTrue(host.screens.get(0), host.screens.get(0).contains("37.00 Aed Or 925 Pts"));
            assertTrue(called(server, "payment/v1/create-payment", "\"pointsValue\":\"925\""));
            assertTrue(called(server, "order/v1/order-details", "5002"));
            assertTrue(host.screens.get(1), host.screens.get(1).contains("Burger Yard"));
        }
    }

    /** Job 35: a tracking link shows the order's status. */
    @Test
    public void trackingLinkShowsTheOrder() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "open smiles://ordertracking/5001", "idle");
            assertEquals("ae.quavivik.smiles.foodorder.ordertrackingv2.OrderTrackingV2Activity", host.shown.getClass().getName());
            assertTrue(called(server, "order/v1/order-details", "5001"));
        }
    }

    /** Job 36: the order history lists the member's past orders. */
    @Test
    public void orderHistoryListsPastOrders() throws Exception {
        try (BackendServer server = new BackendServer(0).start()) {
            StartRunner host = run(server, "open smiles://foodorderhistory", "idle", "show");
            assertEquals("ae.quavivik.smiles.mamba.orderhistory.OrderHistoryActivity", host.shown.getClass().getName());
            assertTrue(host.screens.get(0), host.screens.get(0).contains("Falafel House"));
        }
    }
}
