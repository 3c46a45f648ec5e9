// Part of the backend stand-in (see BackendServer): the endpoints of the food jobs, answered from the server's state.
// Restaurants and their menus come from a small catalogue made here; the member's food-platform id,
// the orders placed, their status and history are state. JSON names follow core/models/mamba/...
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class FoodRoutes {
    private FoodRoutes() {}

    /** The food home's page (DeepLinkHelper.openFoodOrderHomeScreen). */
    static final int FOOD_CATEGORY = 17;

    static void install(BackendServer s) {
        Map<String, JsonObject> restaurants = new LinkedHashMap<>();
        restaurants.put("101", restaurant("101", "Falafel House", "Lebanese", 25,
                item("1011", "Falafel Wrap", 14.0), item("1012", "Hummus Plate", 18.0)));
        restaurants.put("102", restaurant("102", "Burger Yard", "American", 35,
                item("1021", "Classic Burger", 32.0), item("1022", "Fries", 9.0)));
        Map<String, String> mambaIds = new LinkedHashMap<>();        // msisdn -> food-platform id
        List<JsonObject> orders = new ArrayList<>();                 // every order placed, newest last
        orders.add(order("5001", "971501234567", restaurants.get("101"), 4, "2026-12-01 19:30", 2, 14.0));

        // The section list is shared by every page: the food page is answered here, the others as before.
        Function<JsonObject, JsonObject> otherPages = s.routeOf("home/v1/section-details");
        s.route("home/v1/section-details", r -> {
            if (!r.has("categoryId") || r.get("categoryId").isJsonNull() || r.get("categoryId").getAsInt() != FOOD_CATEGORY) {
                return otherPages != null ? otherPages.apply(r) : BackendServer.fail("No sections");
            }
            JsonArray sections = new JsonArray();
            sections.add(section(1, "ORDER_HISTORY", "Order again"));
            sections.add(section(2, "RESTAURANT_LISTING", "All restaurants"));
            return BackendServer.put(BackendServer.ok(), "sectionDetails", sections);
        });
        s.route("user/v1/register", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            String id;
            synchronized (mambaIds) { id = mambaIds.computeIfAbsent(u.msisdn, m -> "M" + (1000 + mambaIds.size())); }
            JsonObject info = r.has("userInfo") ? r.getAsJsonObject("userInfo").deepCopy() : new JsonObject();
            info.addProperty("mambaId", id);
            return BackendServer.put(BackendServer.ok(), "userInfo", info);
        });
        s.route("location/v1/update-location", r -> {
            if (s.byToken(r) == null) return BackendServer.logout();
            JsonObject info = r.has("userInfo") ? r.getAsJsonObject("userInfo").deepCopy() : new JsonObject();
            return BackendServer.put(BackendServer.ok(), "userInfo", info);
        });
        s.route("menu-list/v1/restaurants", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : restaurants.values()) {
                JsonObject summary = x.deepCopy();
                summary.remove("restaurantMenu");
                list.add(summary);
            }
            JsonObject o = BackendServer.put(BackendServer.ok(), "restaurants", list);
            o.addProperty("totalRestaurantCount", list.size());
            o.addProperty("isLastPageReached", true);
            return o;
        });
        s.route("order/v1/get-order-history", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonArray current = new JsonArray(), old = new JsonArray();
            synchronized (orders) {
                for (JsonObject o : orders) {
                    if (!u.msisdn.equals(BackendServer.str(o, "msisdn"))) continue;
                    JsonObject shown = o.deepCopy();
                    shown.remove("msisdn");
                    (shown.get("isCurrentOrder").getAsBoolean() ? current : old).add(shown);
                }
            }
            JsonObject o = BackendServer.put(BackendServer.ok(), "activeOrders", current);
            o.add("inActiveOrders", old);
            o.addProperty("isLastPageReached", true);
            return o;
        });
        // One order's details, as the tracking screen reads them (order-details and order-tracking-status).
        Function<JsonObject, JsonObject> details = r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject found = null;
            synchronized (orders) {
                for (JsonObject o : orders) {
                    if (u.msisdn.equals(BackendServer.str(o, "msisdn")) && o.get("orderId").getAsString().equals(BackendServer.str(r, "orderId"))) found = o;
                }
            }
            if (found == null) return BackendServer.fail("Order not found");
            JsonObject d = BackendServer.obj("orderNumber", found.get("orderId").getAsString());
            d.addProperty("restaurantName", BackendServer.str(found, "restaurentName"));
            d.addProperty("orderStatus", found.get("orderStatus").getAsInt());
            d.addProperty("orderType", BackendServer.str(found, "orderType"));
            d.addProperty("orderTime", BackendServer.str(found, "date"));
            d.addProperty("grandTotal", found.get("totalPrice").getAsDouble());
            d.addProperty("totalAmount", found.get("totalPrice").getAsDouble());
            JsonObject o = BackendServer.put(BackendServer.ok(), "orderDetails", d);
            JsonArray items = found.getAsJsonArray("items").deepCopy();
            o.add("orderItemDetails", items);
            o.add("orderItems", items);
            return o;
        };
        s.route("order/v1/order-details", details);
        s.route("order/v1/order-tracking-status", details);
        s.route("menu/v1/get-restaurant-details", r -> {
            JsonObject x = restaurants.get(BackendServer.str(r, "restaurantId"));
            return x == null ? BackendServer.fail("Restaurant not found") : BackendServer.put(BackendServer.ok(), "restaurants", x.deepCopy());
        });
    }

    private static JsonObject section(int id, String identifier, String title) {
        JsonObject o = BackendServer.obj("sectionIdentifier", identifier);
        o.addProperty("sectionId", id);
        o.addProperty("title", title);
        o.addProperty("categoryId", FOOD_CATEGORY);
        return o;
    }

    private static JsonObject restaurant(String id, String name, String cuisine, int minutes, JsonObject... items) {
        JsonObject o = BackendServer.obj("restaurantId", id);
        o.addProperty("restaurantName", name);
        JsonArray cuisines = new JsonArray();
        cuisines.add(cuisine);
        o.add("cuisines", cuisines);
        o.addProperty("restaurantStatus", true);
        o.addProperty("restaurantStatusType", "OPEN");
        o.addProperty("deliveryTime", minutes);
        o.addProperty("deliveryTimeRange", minutes + "-" + (minutes + 10) + " mins");
        o.addProperty("minimumOrder", 10.0);
        o.addProperty("deliveryCharges", 5.0);
        o.addProperty("restaurantRating", 4.5);
        o.addProperty("isDelivery", true);
        o.addProperty("isPickup", true);
        JsonArray menu = new JsonArray();
        JsonObject category = BackendServer.obj("itemCategoryId", id + "0");
        category.addProperty("itemCategory", "Popular");
        JsonArray list = new JsonArray();
        for (JsonObject i : items) list.add(i);
        category.add("menu", list);
        menu.add(category);
        o.add("restaurantMenu", menu);
        return o;
    }

    /** An order of quantity times one item; status 4 is delivered (no longer current). */
    private static JsonObject order(String id, String msisdn, JsonObject restaurant, int status, String date, int quantity, double price) {
        JsonObject o = BackendServer.obj("orderId", id);
        o.addProperty("msisdn", msisdn);
        o.addProperty("restaurantId", BackendServer.str(restaurant, "restaurantId"));
        o.addProperty("restaurentName", BackendServer.str(restaurant, "restaurantName"));
        o.addProperty("date", date);
        o.addProperty("orderStatus", status);
        o.addProperty("isCurrentOrder", status < 4);
        o.addProperty("orderType", "DELIVERY");
        o.addProperty("reOrder", true);
        JsonObject first = restaurant.getAsJsonArray("restaurantMenu").get(0).getAsJsonObject().getAsJsonArray("menu").get(0).getAsJsonObject();
        JsonObject line = BackendServer.obj("itemName", BackendServer.str(first, "itemName"));
        line.addProperty("quantity", quantity);
        JsonArray items = new JsonArray();
        items.add(line);
        o.add("items", items);
        o.addProperty("totalPrice", quantity * price);
        return o;
    }

    private static JsonObject item(String id, String name, double price) {
        JsonObject o = BackendServer.obj("itemId", id);
        o.addProperty("itemName", name);
        o.addProperty("actualPrice", price);
        o.addProperty("discountPrice", price);
        o.addProperty("maxLimit", 10);
        o.addProperty("isItemAvailable", true);
        return o;
    }
}
