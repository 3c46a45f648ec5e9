// Part of the backend stand-in (see BackendServer): the endpoints of the food jobs, answered from the server's state.
// Restaurants and their menus come from a small catalogue made here; the member's food-platform id,
// the orders placed, their status and history are state. JSON names follow core/models/mamba/...
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
        Map<String, Map<String, Integer>> carts = new java.util.concurrent.ConcurrentHashMap<>();   // msisdn -> item id -> quantity
        Map<String, String> cartRestaurant = new java.util.concurrent.ConcurrentHashMap<>();        // msisdn -> restaurant of the cart
        orders.add(order("5001", "971501234567", restaurants.get("101"), 7, "2026-12-01 19:30", 2, 14.0));
        Map<String, java.util.Set<String>> favourites = new java.util.concurrent.ConcurrentHashMap<>();   // msisdn -> favourite restaurants
        Map<String, JsonObject> promoCodes = new LinkedHashMap<>();   // restaurant id -> its promo code
        promoCodes.put("102", promoCode("YARD20", "20% off your order", "On orders above AED 40"));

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
        // The member's delivery address: the saved address (home's address book) at the location set last.
        Function<JsonObject, JsonObject> savedAddresses = s.routeOf("addressBook/v1/get-all-addresses");
        Map<String, JsonObject> deliverTo = new java.util.concurrent.ConcurrentHashMap<>();   // msisdn -> address
        s.route("location/v1/update-location", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject info = r.has("userInfo") ? r.getAsJsonObject("userInfo").deepCopy() : new JsonObject();
            deliverTo.remove(u.msisdn);
            JsonObject book = savedAddresses == null ? new JsonObject() : savedAddresses.apply(r);
            String lat = BackendServer.str(info, "latitude"), lng = BackendServer.str(info, "longitude");
            if (book.has("addresses") && lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()) {
                for (JsonElement e : book.getAsJsonArray("addresses")) {
                    JsonObject a = e.getAsJsonObject();
                    if (Math.abs(a.get("latitude").getAsDouble() - Double.parseDouble(lat)) < 1e-4
                            && Math.abs(a.get("longitude").getAsDouble() - Double.parseDouble(lng)) < 1e-4 && a.has("locationId")) {
                        deliverTo.put(u.msisdn, a.deepCopy());
                        info.addProperty("locationId", BackendServer.str(a, "locationId"));
                    }
                }
            }
            return BackendServer.put(BackendServer.ok(), "userInfo", info);
        });
        s.route("location/v1/get-cities", r -> {
            JsonArray cities = new JsonArray();
            JsonObject dubai = BackendServer.obj("cityName", "Dubai");
            dubai.addProperty("cityId", 1);
            dubai.addProperty("cityLatitude", 25.2048);
            dubai.addProperty("cityLongitude", 55.2708);
            cities.add(dubai);
            return BackendServer.put(BackendServer.ok(), "cities", cities);
        });
        // A restaurant without its menu, marked if it is one of the member's favourites.
        java.util.function.BiFunction<BackendServer.User, JsonObject, JsonObject> summary = (u, x) -> {
            JsonObject o = x.deepCopy();
            o.remove("restaurantMenu");
            o.addProperty("isFavoriteRestaurant", u != null && favourites.getOrDefault(u.msisdn, java.util.Set.of()).contains(BackendServer.str(x, "restaurantId")));
            return o;
        };
        s.route("menu-list/v1/restaurants", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject x : restaurants.values()) list.add(summary.apply(s.byToken(r), x));
            JsonObject o = BackendServer.put(BackendServer.ok(), "restaurants", list);
            o.addProperty("totalRestaurantCount", list.size());
            o.addProperty("isLastPageReached", true);
            return o;
        });
        // A restaurant's information page: the restaurant without its menu, no other branches.
        s.route("menu/v1/get-restaurant-info", r -> {
            JsonObject x = restaurants.get(BackendServer.str(r, "restaurantId"));
            return x == null ? BackendServer.fail("Restaurant not found") : BackendServer.put(BackendServer.ok(), "restaurantInfo", summary.apply(s.byToken(r), x));
        });
        // A restaurant is made a favourite (operation 1) or no longer one (2) through the wish list's call; offers as before.
        Function<JsonObject, JsonObject> offerWishList = s.routeOf("home/update-wishlist");
        s.route("home/update-wishlist", r -> {
            String id = BackendServer.str(r, "restaurantId");
            if (id == null) return offerWishList.apply(r);
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            if (!restaurants.containsKey(id)) return BackendServer.fail("Restaurant not found");
            java.util.Set<String> mine = favourites.computeIfAbsent(u.msisdn, k -> java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>()));
            if ("2".equals(BackendServer.str(r, "operation"))) mine.remove(id); else mine.add(id);
            return BackendServer.put(BackendServer.ok(), "updateWishlistStatus", new com.google.gson.JsonPrimitive(true));
        });
        s.route("user/v1/get-favorite-restaurant", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonArray list = new JsonArray();
            for (String id : favourites.getOrDefault(u.msisdn, java.util.Set.of()).toArray(new String[0])) list.add(summary.apply(u, restaurants.get(id)));
            return BackendServer.put(BackendServer.ok(), "restaurants", list);
        });
        // A restaurant's promotions: its promo code, unless only cash vouchers are asked for.
        s.route("order/v1/get-offers-and-promotions", r -> {
            JsonObject code = promoCodes.get(BackendServer.str(r, "restaurantId"));
            String type = BackendServer.str(r, "offerType");
            JsonArray offers = new JsonArray();
            if (code != null && (type == null || type.isEmpty() || type.equalsIgnoreCase("PROMO"))) {
                JsonArray codes = new JsonArray();
                codes.add(code.deepCopy());
                JsonObject group = BackendServer.obj("offerType", "PROMO");
                group.addProperty("title", "Promotions");
                group.add("offer", codes);
                offers.add(group);
            }
            JsonObject o = BackendServer.put(BackendServer.ok(), "offers", offers);
            o.addProperty("totalOffers", offers.size());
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
            d.addProperty("orderId", found.get("orderId").getAsString());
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
        Map<String, JsonObject> ratings = new java.util.concurrent.ConcurrentHashMap<>();   // order id -> the member's rating
        // Without an order id: the food home's banner, the member's orders still running or delivered and not yet rated.
        s.route("order/v1/order-tracking-status", r -> {
            if (BackendServer.str(r, "orderId") != null) return details.apply(r);
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonArray list = new JsonArray();
            synchronized (orders) {
                for (JsonObject o : orders) {
                    if (!u.msisdn.equals(BackendServer.str(o, "msisdn")) || ratings.containsKey(o.get("orderId").getAsString())) continue;
                    JsonObject d = BackendServer.obj("orderId", o.get("orderId").getAsString());
                    d.addProperty("orderStatus", o.get("orderStatus").getAsInt());
                    d.addProperty("orderType", BackendServer.str(o, "orderType"));
                    d.addProperty("restaurantName", BackendServer.str(o, "restaurentName"));
                    d.addProperty("title", BackendServer.str(o, "restaurentName"));
                    d.addProperty("isRatingStatus", false);
                    JsonObject entry = new JsonObject();
                    entry.add("orderDetails", d);
                    entry.add("orderItems", o.getAsJsonArray("items").deepCopy());
                    list.add(entry);
                }
            }
            return BackendServer.put(BackendServer.ok(), "orderTrackingDetails", list);
        });
        // What to rate of an order: the overall experience on a five-point scale; rated orders say so.
        s.route("order-review/v1/order-rating", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            String id = BackendServer.str(r, "orderId");
            JsonObject order = details.apply(r);
            if (!order.has("orderDetails")) return order;
            JsonObject o = BackendServer.ok();
            o.addProperty("title", "How was your order?");
            o.addProperty("ratingStatus", ratings.containsKey(id));
            JsonArray scale = new JsonArray();
            String[] words = {"Bad", "Poor", "Okay", "Good", "Great"};
            for (int i = 0; i < words.length; i++) {
                JsonObject step = BackendServer.obj("ratingFeedback", words[i]);
                step.addProperty("id", i + 1);
                step.addProperty("ratingColor", "#F5A623");
                scale.add(step);
            }
            // The first entry is the sheet's header; the food is rated.
            JsonArray what = new JsonArray();
            for (String type : new String[] {"overall", "food"}) {
                JsonObject entry = BackendServer.obj("ratingType", type);
                entry.addProperty("title", Character.toUpperCase(type.charAt(0)) + type.substring(1));
                entry.add("rating", scale);
                what.add(entry);
            }
            o.add("orderRating", what);
            o.add("orderDetails", order.get("orderDetails"));
            // Each item once more, unrated (0) until the member rates it.
            JsonObject rated = ratings.get(id);
            for (JsonElement item : order.getAsJsonArray("orderItemDetails")) {
                JsonElement mine = rated == null ? null : rated.getAsJsonObject("items").get(BackendServer.str(item.getAsJsonObject(), "itemId"));
                item.getAsJsonObject().addProperty("userItemRating", mine == null ? 0 : mine.getAsDouble());
                item.getAsJsonObject().add("rating", scale);
            }
            o.add("orderItemDetails", order.get("orderItemDetails"));
            return o;
        });
        s.route("order-review/v1/submit-reviews", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject order = details.apply(r);
            if (!order.has("orderDetails")) return order;
            // The order's rating first, then (itemRatings) its items' stars, kept under "items".
            JsonObject rating = ratings.computeIfAbsent(BackendServer.str(r, "orderId"), k -> new JsonObject());
            if (!rating.has("items")) rating.add("items", new JsonObject());
            if (r.has("orderRatings")) rating.add("orderRatings", r.get("orderRatings"));
            if (r.has("userFeedback")) rating.add("userFeedback", r.get("userFeedback"));
            if (r.has("itemRatings")) for (JsonElement i : r.getAsJsonArray("itemRatings"))
                rating.getAsJsonObject("items").addProperty(BackendServer.str(i.getAsJsonObject(), "itemId"), i.getAsJsonObject().get("userRating").getAsDouble());
            JsonObject o = BackendServer.ok();
            o.addProperty("orderId", BackendServer.str(r, "orderId"));
            JsonObject result = BackendServer.obj("title", r.has("itemRatings") ? "Thanks for rating the items" : "Thank you for your rating");
            result.addProperty("description", r.has("itemRatings") ? "Your stars help the restaurant" : "Rate the items you had");
            o.add("result", result);
            return o;
        });
        // The member's cart (one restaurant at a time): the restaurant shows it on its items and footer.
        Function<BackendServer.User, JsonObject> cartOf = u -> {
            Map<String, Integer> cart = carts.get(u.msisdn);
            JsonObject x = cart == null ? null : restaurants.get(cartRestaurant.get(u.msisdn));
            if (x == null || cart.isEmpty()) return null;
            int count = 0;
            double total = 0;
            JsonArray lines = new JsonArray();
            for (JsonElement c : x.getAsJsonArray("restaurantMenu")) {
                for (JsonElement i : c.getAsJsonObject().getAsJsonArray("menu")) {
                    JsonObject item = i.getAsJsonObject();
                    Integer q = cart.get(BackendServer.str(item, "itemId"));
                    if (q == null) continue;
                    count += q;
                    total += q * item.get("discountPrice").getAsDouble();
                    JsonObject line = BackendServer.obj("itemId", BackendServer.str(item, "itemId"));
                    line.addProperty("cartId", "C-" + u.msisdn);
                    line.addProperty("restaurantId", BackendServer.str(x, "restaurantId"));
                    line.addProperty("choiceName", BackendServer.str(item, "itemName"));
                    line.addProperty("quantity", q);
                    line.addProperty("discountPrice", item.get("discountPrice").getAsDouble());
                    line.addProperty("totalActualPrice", q * item.get("discountPrice").getAsDouble());
                    line.addProperty("maxLimit", item.get("maxLimit").getAsInt());
                    line.addProperty("isAvailable", true);
                    lines.add(line);
                }
            }
            JsonObject shop = x.deepCopy();
            shop.remove("restaurantMenu");
            shop.addProperty("subTotal", total);
            shop.addProperty("minOrderCheck", total);
            shop.addProperty("grandTotal", total + shop.get("deliveryCharges").getAsDouble());
            shop.addProperty("isIndividualDeliver", deliverTo.containsKey(u.msisdn));
            JsonObject d = BackendServer.obj("cartId", "C-" + u.msisdn);
            if (deliverTo.containsKey(u.msisdn)) d.add("loyaltyAddress", deliverTo.get(u.msisdn));
            d.addProperty("totalItems", count);
            d.addProperty("totalAmount", total);
            d.add("restaurant", shop);
            d.add("choiceCartDetails", lines);
            JsonArray instructions = new JsonArray();   // what the member may ask of the driver
            for (String i : new String[] {"Leave at the door", "Don't ring the bell"}) {
                JsonObject instruction = BackendServer.obj("title", i);
                instruction.addProperty("value", i);
                instructions.add(instruction);
            }
            d.add("instructionList", instructions);
            return d;
        };
        s.route("menu/v1/get-restaurant-details", r -> {
            JsonObject x = restaurants.get(BackendServer.str(r, "restaurantId"));
            if (x == null) return BackendServer.fail("Restaurant not found");
            x = x.deepCopy();
            BackendServer.User u = s.byToken(r);
            if (u != null && BackendServer.str(x, "restaurantId").equals(cartRestaurant.get(u.msisdn))) {
                Map<String, Integer> cart = carts.get(u.msisdn);
                for (JsonElement c : x.getAsJsonArray("restaurantMenu")) {
                    for (JsonElement i : c.getAsJsonObject().getAsJsonArray("menu")) {
                        i.getAsJsonObject().addProperty("cartQuantity", cart.getOrDefault(BackendServer.str(i.getAsJsonObject(), "itemId"), 0));
                    }
                }
                x.add("cartDetails", cartOf.apply(u));
            }
            return BackendServer.put(BackendServer.ok(), "restaurants", x);
        });
        s.route("cart/v1/get-abandoned-cart", r -> BackendServer.put(BackendServer.ok(), "abandonedList", new JsonArray()));
        s.route("cart/v1/validate-bogo-offer", r -> BackendServer.put(BackendServer.ok(), "isValidBogoOffer", new com.google.gson.JsonPrimitive(true)));
        // Adding an item of another restaurant starts a new cart.
        Function<Integer, Function<JsonObject, JsonObject>> change = sign -> r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            String restaurant = BackendServer.str(r, "restaurantId");
            if (!restaurants.containsKey(restaurant)) return BackendServer.fail("Restaurant not found");
            if (!restaurant.equals(cartRestaurant.put(u.msisdn, restaurant))) carts.put(u.msisdn, new LinkedHashMap<>());
            Map<String, Integer> cart = carts.get(u.msisdn);
            int q = cart.getOrDefault(BackendServer.str(r, "itemId"), 0) + sign * r.get("quantity").getAsInt();
            if (q > 0) cart.put(BackendServer.str(r, "itemId"), q); else cart.remove(BackendServer.str(r, "itemId"));
            return BackendServer.put(BackendServer.ok(), "cartDetails", cartOf.apply(u));
        };
        s.route("cart/v1/cart-details", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject d = cartOf.apply(u);
            return d == null ? BackendServer.fail("Your cart is empty") : BackendServer.put(BackendServer.ok(), "cartDetails", d);
        });
        s.route("cart/v1/clear-cart-item", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            carts.remove(u.msisdn);
            cartRestaurant.remove(u.msisdn);
            return BackendServer.ok();
        });
        // Ordering again fills the cart with a past order's items and opens its restaurant with the cart.
        s.route("order/v1/re-order-food", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject found = null;
            synchronized (orders) {
                for (JsonObject o : orders) {
                    if (u.msisdn.equals(BackendServer.str(o, "msisdn")) && o.get("orderId").getAsString().equals(BackendServer.str(r, "orderId"))) found = o;
                }
            }
            if (found == null) return BackendServer.fail("Order not found");
            Map<String, Integer> cart = new LinkedHashMap<>();
            for (JsonElement line : found.getAsJsonArray("items")) {
                cart.merge(BackendServer.str(line.getAsJsonObject(), "itemId"), line.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
            }
            carts.put(u.msisdn, cart);
            cartRestaurant.put(u.msisdn, BackendServer.str(found, "restaurantId"));
            JsonObject o = BackendServer.ok();
            o.addProperty("reOrderStatusCode", "100");
            o.addProperty("reOrderStatus", true);
            o.addProperty("restaurentId", BackendServer.str(found, "restaurantId"));
            o.addProperty("orderType", BackendServer.str(found, "orderType"));
            return o;
        });
        s.route("cart/v1/add-and-continue-to-cart", change.apply(1));
        s.route("cart/v1/reduce-and-update-from-cart", change.apply(-1));
        // Paying for the cart (payment item 10): points at POINT_AED a point, card, or cash on delivery
        // unless hidden; other purchases as before.
        Function<JsonObject, JsonObject> otherPaymentInfo = s.routeOf("payment/get-payment-info-v3");
        s.route("payment/get-payment-info-v3", r -> {
            if (BackendServer.str(r, "restaurantId") == null) return otherPaymentInfo.apply(r);
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject range = new JsonObject();
            range.addProperty("rangeAedStart", 0);
            range.addProperty("rangeAedEnd", 100000);
            range.addProperty("rangePointsStart", 0);
            range.addProperty("rangePointsEnd", 100000 / POINT_AED);
            range.addProperty("factor", POINT_AED);
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            JsonArray methods = new JsonArray();
            methods.add(paymentMethod("points", "Smiles points", 1, "fullPoints", "Pay with points"));
            methods.add(paymentMethod("online", "Card", 2, "fullCreditCard", "Credit or debit card"));
            String hidden = String.valueOf(r.get("hidePaymentMethods"));
            if (!hidden.contains("cashOnDelivery")) methods.add(paymentMethod("cash", "Cash", 7, "cashOnDelivery", "Cash on delivery"));
            JsonObject o = BackendServer.put(BackendServer.ok(), "paymentMethods", methods);
            o.add("paymentRanges", ranges);
            o.addProperty("userAvailablePoints", s.points.of(u.msisdn));
            JsonArray notes = new JsonArray();
            for (String c : new String[] {"50", "100", "200"}) notes.add(c);
            o.add("codChangeList", notes);
            return o;
        });
        s.route("cart/v1/validate-order", r -> {
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            return BackendServer.put(BackendServer.ok(), "isCartValid", new com.google.gson.JsonPrimitive(cartOf.apply(u) != null));
        });
        // Paying for the cart places its order (points are spent, cash is paid on delivery) and empties the cart.
        Function<JsonObject, JsonObject> otherPayments = s.routeOf("payment/v1/create-payment");
        s.route("payment/v1/create-payment", r -> {
            JsonObject what = r.has("selectedPaymentItem") ? r.getAsJsonObject("selectedPaymentItem") : new JsonObject();
            if (!"foodPlatform".equals(BackendServer.str(what, "selectedItem"))) return otherPayments.apply(r);
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject cart = cartOf.apply(u);
            if (cart == null) return BackendServer.fail("Your cart is empty");
            JsonObject shop = cart.getAsJsonObject("restaurant");
            double total = shop.get("grandTotal").getAsDouble();
            JsonObject option = r.has("selectedPaymentOption") ? r.getAsJsonObject("selectedPaymentOption") : new JsonObject();
            String type = String.valueOf(BackendServer.str(option, "paymentType"));
            if (type.equals("fullPoints")) {
                long points = (long) Math.ceil(total / POINT_AED - 1e-6);
                if (points > s.points.of(u.msisdn)) return BackendServer.fail("You don't have enough points");
                s.points.spend(u.msisdn, points, BackendServer.str(shop, "restaurantName"));
            } else if (!type.equals("cashOnDelivery")) {
                return BackendServer.fail("This payment method is not available");
            }
            JsonObject o;
            synchronized (orders) {
                o = BackendServer.obj("orderId", String.valueOf(5001 + orders.size()));
                o.addProperty("msisdn", u.msisdn);
                o.addProperty("restaurantId", BackendServer.str(shop, "restaurantId"));
                o.addProperty("restaurentName", BackendServer.str(shop, "restaurantName"));
                o.addProperty("date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                o.addProperty("orderStatus", 1);
                o.addProperty("isCurrentOrder", true);
                o.addProperty("orderType", String.valueOf(BackendServer.str(what, "orderType")).toUpperCase());
                o.addProperty("paymentType", type);
                JsonArray items = new JsonArray();
                for (JsonElement e : cart.getAsJsonArray("choiceCartDetails")) {
                    JsonObject line = BackendServer.obj("itemName", BackendServer.str(e.getAsJsonObject(), "choiceName"));
                    line.addProperty("itemId", BackendServer.str(e.getAsJsonObject(), "itemId"));
                    line.addProperty("quantity", e.getAsJsonObject().get("quantity").getAsInt());
                    items.add(line);
                }
                o.add("items", items);
                o.addProperty("totalPrice", total);
                orders.add(o);
            }
            carts.remove(u.msisdn);
            cartRestaurant.remove(u.msisdn);
            JsonObject j = BackendServer.ok();
            j.addProperty("paymentStatus", 1);
            j.addProperty("orderId", BackendServer.str(o, "orderId"));
            j.addProperty("orderNumber", BackendServer.str(o, "orderId"));
            return j;
        });
    }

    /** AED a point is worth when paying for food. */
    static final double POINT_AED = 0.04;

    private static JsonObject paymentMethod(String type, String text, int id, String description, String title) {
        JsonObject sub = BackendServer.obj("description", description);
        sub.addProperty("paymentMethodId", id);
        sub.addProperty("title", title);
        JsonArray subs = new JsonArray();
        subs.add(sub);
        JsonObject o = BackendServer.obj("paymentType", type);
        o.addProperty("paymentTypeText", text);
        o.add("paymentMethod", subs);
        return o;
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

    /** An order of quantity times one item; status 7 is delivered (no longer current). */
    private static JsonObject order(String id, String msisdn, JsonObject restaurant, int status, String date, int quantity, double price) {
        JsonObject o = BackendServer.obj("orderId", id);
        o.addProperty("msisdn", msisdn);
        o.addProperty("restaurantId", BackendServer.str(restaurant, "restaurantId"));
        o.addProperty("restaurentName", BackendServer.str(restaurant, "restaurantName"));
        o.addProperty("date", date);
        o.addProperty("orderStatus", status);
        o.addProperty("isCurrentOrder", status < 7);
        o.addProperty("orderType", "DELIVERY");
        o.addProperty("reOrder", true);
        JsonObject first = restaurant.getAsJsonArray("restaurantMenu").get(0).getAsJsonObject().getAsJsonArray("menu").get(0).getAsJsonObject();
        JsonObject line = BackendServer.obj("itemName", BackendServer.str(first, "itemName"));
        line.addProperty("itemId", BackendServer.str(first, "itemId"));
        line.addProperty("quantity", quantity);
        JsonArray items = new JsonArray();
        items.add(line);
        o.add("items", items);
        o.addProperty("totalPrice", quantity * price);
        return o;
    }

    private static JsonObject promoCode(String code, String name, String description) {
        JsonObject o = BackendServer.obj("offerCode", code);
        o.addProperty("offerName", name);
        o.addProperty("offerDescription", description);
        o.addProperty("offerType", "PROMO");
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
