// Stand-in for the grocery module's backend (com.ixtatro.shoppercore; SDK's shoppercore.baseUrl),
// under /grocery/api/ on the backend stand-in's loopback server, answering from state.
// It also adds the grocery tile (smiles://ixtatro) to home's item categories (HomeRoutes').
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class GroceryRoutes {

    /** The path under which the grocery backend lives (the module's base URL ends in api/). */
    public static final String PREFIX = "/grocery/api/";

    private static final Map<BackendServer, GroceryRoutes> ALL = new WeakHashMap<>();

    private final HttpServer http;
    private final List<String> log = new ArrayList<>();
    private final Gson gson = new Gson();
    /** The shoppers by phone number (id, session token) and each shopper's addresses by token. */
    private final Map<String, JsonObject> shoppers = new java.util.LinkedHashMap<>();
    private final Map<String, JsonArray> addresses = new java.util.HashMap<>();
    /** The stores that deliver to every address (a small demo catalogue). */
    private final JsonArray retailers = new JsonArray();
    private final JsonArray storeTypes = new JsonArray();

    private GroceryRoutes(HttpServer http) {
        this.http = http;
        storeTypes.add(type(1, "Supermarket"));
        storeTypes.add(type(2, "Pharmacy"));
        retailers.add(retailer(16, "Fresh Mart", "Al Wasl Road, Dubai", 1));
        retailers.add(retailer(17, "Green Basket", "Marina Walk, Dubai", 1));
        retailers.add(retailer(18, "Care Pharmacy", "Jumeirah Beach Road, Dubai", 2));
    }

    private static JsonObject type(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject retailer(int id, String name, String address, int storeType) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("company_name", name);
        o.addProperty("company_address", address);
        o.addProperty("is_opened", true);
        o.addProperty("is_in_range", true);
        o.addProperty("delivery_type_id", 1);
        o.addProperty("min_basket_value", 30);
        o.addProperty("retailer_group_id", 1);
        o.addProperty("retailer_group_name", "Supermarkets");
        o.addProperty("priority", String.valueOf(id));
        JsonObject zone = new JsonObject();
        zone.addProperty("id", 100 + id);
        zone.addProperty("delivery_fee", 5);
        zone.addProperty("rider_fee", 0);
        o.add("retailer_delivery_zone", zone);
        o.add("store_type", new JsonArray());
        o.getAsJsonArray("store_type").add(storeType);
        return o;
    }

    private static JsonObject success(String name, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        if (name != null) o.add(name, data);
        return o;
    }

    private static JsonObject one(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new java.util.HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(java.net.URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The answer to one call, or null (not served). */
    private synchronized JsonElement answer(String method, String path, Map<String, String> q, String body, String token) {
        switch (path) {
            case "oauth/token": {   // the app's own token (client credentials)
                JsonObject o = new JsonObject();
                o.addProperty("access_token", "app-" + java.util.UUID.randomUUID());
                o.addProperty("token_type", "Bearer");
                o.addProperty("expires_in", 7200);
                o.addProperty("created_at", System.currentTimeMillis() / 1000);
                return o;
            }
            case "v1/configurations": return success("data", new JsonObject());
            case "v1/ad_slots": return success("data", new JsonObject());
            case "v5/shoppers/register": {   // registers the Smiles member's number, or signs it in again
                String phone = q.getOrDefault("phone_number", "");
                JsonObject shopper = shoppers.computeIfAbsent(phone, p -> {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", 500 + shoppers.size() + 1);
                    s.addProperty("phone_number", p);
                    s.addProperty("authentication_token", "shopper-" + java.util.UUID.randomUUID());
                    return s;
                });
                return success("data", one("shopper", shopper));
            }
            case "v2/shopper_addresses.json": {
                JsonArray list = addresses.computeIfAbsent(token == null ? "" : token, k -> new JsonArray());
                if (method.equals("POST")) {   // the address made from the member's location
                    JsonObject a = new JsonObject();
                    form(body).forEach(a::addProperty);
                    a.addProperty("id", 900 + list.size() + 1);
                    a.addProperty("default_address", list.size() == 0);
                    a.addProperty("is_covered", true);
                    list.add(a);
                    return success("data", one("shopper_address", a));
                }
                return success("data", one("addresses", list));
            }
            case "v3/retailers/delivery":
            case "v4/retailers/delivery": {
                JsonObject data = new JsonObject();
                data.add("retailers", retailers);
                data.add("store_types", storeTypes);
                data.addProperty("is_next", false);
                return success("data", data);
            }
            case "v1/shoppers/update_language": return success(null, null);
            case "v1/order_feedbacks/tracking.json": return success("data", new JsonArray());   // no order to rate
            case "v2/orders/show/open_orders": return success("data", new JsonArray());         // no order on its way
            case "v2/baskets/is_cart_available": return success("data", new JsonObject());      // no saved cart
            default: return null;
        }
    }

    static void install(BackendServer s, HttpServer http) {
        GroceryRoutes g = new GroceryRoutes(http);
        synchronized (ALL) { ALL.put(s, g); }
        http.createContext(PREFIX, g::handle);
        java.util.function.Function<JsonObject, JsonObject> categories = s.routeOf("home/v2/item-categories");
        s.route("home/v2/item-categories", r -> {
            JsonObject o = categories.apply(r).deepCopy();
            JsonObject tile = new JsonObject();
            tile.addProperty("categoryId", 21);
            tile.addProperty("title", "Groceries");
            tile.addProperty("redirectionUrl", "smiles://ixtatro");
            o.getAsJsonArray("itemCategoriesDetails").add(tile);
            return o;
        });
    }

    /** The grocery stand-in of a backend. */
    public static GroceryRoutes of(BackendServer s) {
        synchronized (ALL) { return ALL.get(s); }
    }

    /** The module's base URL (system property shoppercore.baseUrl). */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    /** Calls served so far, one "METHOD path?query <- body" line each. */
    public synchronized List<String> calls() { return new ArrayList<>(log); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        String query = ex.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        synchronized (this) { log.add(ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " <- " + body); }
        System.out.println("[grocery] " + ex.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " <- " + body);
        JsonElement reply = answer(ex.getRequestMethod(), path, form(query), body, ex.getRequestHeaders().getFirst("Authentication-Token"));
        int status = reply == null ? 404 : 200;
        if (reply == null) {
            System.out.println("[grocery] not served: " + ex.getRequestMethod() + " " + path);
            reply = new JsonObject();
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
