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
        moveOn();
        switch (path) {
            case "oauth/token": {   // the app's own token (client credentials)
                JsonObject o = new JsonObject();
                o.addProperty("access_token", "app-" + java.util.UUID.randomUUID());
                o.addProperty("token_type", "Bearer");
                o.addProperty("expires_in", 7200);
                o.addProperty("created_at", System.currentTimeMillis() / 1000);
                return o;
            }
            case "v1/configurations": {   // the order statuses by "status.service.delivery type" (delivery orders)
                JsonObject statuses = new JsonObject();
                String[] names = STATUSES;   // job 57: placed orders move on through them (moveOn)
                for (int i = 0; i < names.length; i++) {
                    JsonObject st = new JsonObject();
                    st.addProperty("status_name", names[i]);
                    st.addProperty("step_number", i + 1);
                    statuses.add(i + ".1.0", st);
                }
                statuses.add("4.1.0", one("status_name", new com.google.gson.JsonPrimitive("Cancelled")));   // job 57: a cancelled order
                JsonObject c = one("order_statuses", statuses);
                c.addProperty("total_steps", names.length);
                c.addProperty("peltedor_instance", StoryRoutes.INSTANCE);   // job 63: the stories' instance
                return success("data", c);
            }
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
                if (method.equals("PUT")) {   // the details the shopper filled in (building, apartment, name)
                    JsonObject d = gson.fromJson(body, JsonObject.class);
                    for (JsonElement a : list) if (a.getAsJsonObject().get("id").getAsString().equals(BackendServer.str(d, "id"))) d.entrySet().forEach(e -> a.getAsJsonObject().add(e.getKey(), e.getValue()));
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
            case "v1/order_feedbacks/tracking.json": case "v1/order_feedbacks.json": return feedbackAnswer(path, body, token);   // job 57 (rating)
            case "v2/orders/show/open_orders": return success("data", new JsonArray());         // no order on its way
            case "v2/baskets/is_cart_available": return success("data", new JsonObject());      // no saved cart
            case "v1/vehicle_details/all": case "v1/vehicle_details/vehicle_attributes": case "v1/vehicle_details/create":
            case "v1/vehicle_details/update": case "v1/vehicle_details/delete": return carAnswer(path, q, token);   // job 60
            // Job 57 (edit): an order opened for edit, the basket cleared and refilled with its lines, the edited basket put over it
            case "v2/orders/edit": return orders.stream().anyMatch(o -> o.get("id").getAsString().equals(q.get("order_id"))) ? success("data", new com.google.gson.JsonPrimitive(true)) : null;
            case "v1/shopper_cart_products": carts.remove(token); return success("data", new com.google.gson.JsonPrimitive(""));
            case "v2/shopper_cart_products/bulk_create_update": {
                JsonArray lines = gson.fromJson(body, JsonObject.class).getAsJsonArray("products");
                Map<Integer, Integer> cart = carts.computeIfAbsent(token, k -> new java.util.LinkedHashMap<>());
                for (JsonElement l : lines) { int id = l.getAsJsonObject().get("product_id").getAsInt(), n = l.getAsJsonObject().get("quantity").getAsInt(); if (n > 0) cart.put(id, n); else cart.remove(id); }
                return success("products", lines);
            }
            case "v2/baskets/order_basket": case "v3/baskets/order_basket": return homeAnswer(method, "v3/baskets/payment_details", q, body, token);   // the edited basket's checkout
            case "v5/orders/generate": if (method.equals("PUT")) return editOrder(path, q, body, token);   // a POST places one (default)
            default: { JsonElement h = homeAnswer(method, path, q, body, token); return h != null ? h : cartAnswer(method, path, q, body, token); }
        }
    }

    /** Jobs 58-61 (wallet, Smiles points, recipes, click and collect): the shopper's wallet, its vouchers and history. */
    private double walletBalance;
    private final List<JsonObject> walletHistory = new ArrayList<>();
    private final JsonArray vouchers = new JsonArray();
    /** The Smiles backend (job 61: it sends the PIN and keeps the points) and the shoppers who linked their Smiles account. */
    private BackendServer smiles;
    private final java.util.Set<String> smilesLinked = new java.util.HashSet<>();

    /** Seeds the wallet: a top-up already made and a voucher to redeem. */
    static void installWallet(GroceryRoutes g, BackendServer s) {
        g.smiles = s;
        g.walletMove(50, "Top up", "Card", "Visa 1111", true);
        JsonObject v = new JsonObject();
        v.addProperty("id", 1);
        v.addProperty("code", "SAVE20");
        v.addProperty("title", "20 AED off");
        v.addProperty("name", "Welcome voucher");
        v.addProperty("detail", "");
        v.addProperty("value_cents", 2000);
        g.vouchers.add(v);
    }

    private void walletMove(double amount, String type, String ownerType, String owner, boolean credit) {
        walletBalance += credit ? amount : -amount;
        JsonObject t = new JsonObject();
        t.addProperty("balance", walletBalance);
        t.addProperty("amount", amount);
        t.addProperty("transaction_type", type);
        t.addProperty("created_at", "2026-12-01T10:00:00.000+04:00");
        t.addProperty("owner_detail", owner);
        t.addProperty("owner_type", ownerType);
        t.addProperty("headerDate", "");
        t.addProperty("is_credit", credit);
        walletHistory.add(0, t);   // newest first
    }

    /** Answers of jobs 58-61, or null (not served). */
    private JsonElement homeAnswer(String method, String path, Map<String, String> q, String body, String token) {
        switch (path) {
            case "v1/el_wallets/balance": return success("data", one("balance", new com.google.gson.JsonPrimitive(walletBalance)));
            case "v1/el_wallets/transaction_history": {
                int from = Integer.parseInt(q.getOrDefault("offset", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "10"));
                JsonArray page = new JsonArray();
                walletHistory.stream().skip(from).limit(limit).forEach(page::add);
                return success("data", page);
            }
            case "v1/loyalty_integration/list_vouchers": {
                JsonObject data = new JsonObject();
                data.addProperty("active_vouchers", vouchers.size());
                data.add("vouchers", vouchers);
                return success("data", data);
            }
            case "v1/loyalty_integration/voucher_realization": {   // redeems a held voucher into the wallet
                for (JsonElement e : vouchers) {
                    JsonObject v = e.getAsJsonObject();
                    if (!v.get("code").getAsString().equals(q.get("voucher_code"))) continue;
                    vouchers.remove(e);
                    walletMove(v.get("value_cents").getAsDouble() / 100, "Voucher", "Voucher", v.get("code").getAsString(), true);
                    JsonObject d = v.deepCopy();
                    d.addProperty("wallet_balance", String.valueOf(walletBalance));
                    return success("data", d);
                }
                return null;   // no such voucher
            }
            case "v1/smiles/account_pin": {   // Smiles sends its PIN by SMS to the shopper's number
                smilesPin(phone(token));
                return success("data", one("message", new com.google.gson.JsonPrimitive("PIN sent")));
            }
            case "v1/smiles/login": {
                String pin = BackendServer.str(gson.fromJson(body, JsonObject.class), "pin");
                if (pin == null || !pin.equals(smiles.lastOtp(phone(token)))) return smilesError("4071", "Invalid PIN");
                smilesLinked.add(phone(token));
                return success("data", one("message", new com.google.gson.JsonPrimitive("Linked")));
            }
            case "v1/smiles/member_info":
            case "v1/smiles/member_info_cache": {   // the linked member's points, kept by the Smiles backend
                if (!smilesLinked.contains(phone(token))) return smilesError("4093", "Link your Smiles account");
                JsonObject m = new JsonObject();
                m.addProperty("available_points", smiles.points.of(phone(token)));
                m.addProperty("is_blocked", false);
                return success("data", m);
            }
            case "v2/baskets/payment_details": case "v3/baskets/payment_details": case "v5/orders/generate": return smilesPay(method, path, q, body, token);   // job 61
            default: return recipeAnswer(path, q);
        }
    }

    /** Job 61 (paying with Smiles points at checkout): the shoppers (tokens) who turned points on for their cart; a point pays FoodRoutes.POINT_AED. */
    private final java.util.Set<String> smilesPaying = new java.util.HashSet<>();

    /** Job 56's checkout totals and order, with a linked member's points as a way to pay beside the main one; the order spends them on the Smiles side. */
    private JsonElement smilesPay(String method, String path, Map<String, String> q, String body, String token) {
        String phone = phone(token);
        boolean order = path.equals("v5/orders/generate");
        JsonObject req = order ? null : gson.fromJson(body, JsonObject.class), sp = req == null ? null : req.getAsJsonObject("secondary_payments");
        if (sp != null && sp.has("smiles")) { if (sp.get("smiles").getAsBoolean()) smilesPaying.add(token); else smilesPaying.remove(token); }   // sent on the shopper's toggle only
        JsonElement r = cartAnswer(method, path, q, body, token);
        if (r == null || !smilesLinked.contains(phone)) return r;
        JsonObject d = r.getAsJsonObject().getAsJsonObject("data");
        long points = smiles.points.of(phone);
        double total = d.get("total").getAsDouble(), redeem = smilesPaying.contains(token) ? Math.min(total, points * FoodRoutes.POINT_AED) : 0;
        if (order) {
            if (redeem > 0) smiles.points.spend(phone, (long) Math.ceil(redeem / FoodRoutes.POINT_AED - 1e-6), "Grocery order " + d.get("id").getAsString());
            smilesPaying.remove(token);
        } else {
            JsonObject way = type(4, "Smiles points");
            way.addProperty("account_type", "secondary");
            d.getAsJsonArray("retailer_payment_methods").add(way);
            d.addProperty("smiles_points", String.valueOf(points));
            d.addProperty("smiles_balance", String.format("%.2f", points * FoodRoutes.POINT_AED));
        }
        d.addProperty("smiles_redeem", String.format("%.2f", redeem));
        d.addProperty("final_amount", String.format("%.2f", total - redeem));
        return r;
    }

    /** Job 57 (edit): the edited basket, placed as an order would be, put over the order being edited (its id, status and address stay). */
    private JsonElement editOrder(String path, Map<String, String> q, String body, String token) {
        for (JsonObject o : orders) if (o.get("id").getAsString().equals(BackendServer.str(gson.fromJson(body, JsonObject.class), "order_id"))) {
            JsonObject n = cartAnswer("POST", path, q, body, token).getAsJsonObject().getAsJsonObject("data");
            placed.remove(orders.remove(0).get("id").getAsString());   // the order cartAnswer just made of the basket
            for (String k : new String[] {"total", "final_amount", "products_total", "payment_type_id", "request", "order_positions"}) o.add(k, n.get(k));
            return success("data", o);
        }
        return null;
    }

    /** Job 57 (rating): the order statuses that v1/configurations serves (their ids 0 to 3), a cancelled order's status, and when and by whom each order was placed. */
    private static final String[] STATUSES = {"Pending", "Accepted", "En route", "Delivered"};
    private static final int DELIVERED = STATUSES.length - 1, CANCELLED = 4;
    private record Placed(long at, String token) {}
    private final Map<String, Placed> placed = new java.util.HashMap<>();
    /** The feedback sent on each order (the form FeedbackActivity sends), by order id. */
    private final Map<String, Map<String, String>> feedback = new java.util.LinkedHashMap<>();

    /**
     * Moves each placed order on as its store does: a status a step of backend.groceryStepSeconds
     * on the app's clock (Robolectric's, which the runner's idle moves on), until it is delivered;
     * a cancelled order stays cancelled.
     */
    private void moveOn() {
        long now = android.os.SystemClock.uptimeMillis();
        for (JsonObject o : orders) {
            Placed p = placed.get(o.get("id").getAsString());
            if (p != null && o.get("status_id").getAsInt() != CANCELLED)
                o.addProperty("status_id", (int) Math.min(DELIVERED, (now - p.at) / Math.max(1, 1000L * smiles.groceryStepSeconds)));
        }
    }

    /** Job 57 (rating): the shopper's delivered orders without feedback, as OrderTracking reads them; or the feedback sent on one, kept. */
    private JsonElement feedbackAnswer(String path, String body, String token) {
        if (path.equals("v1/order_feedbacks.json")) {
            Map<String, String> f = form(body);
            if (!placed.containsKey(f.get("order_id"))) return null;   // no such order
            feedback.put(f.get("order_id"), f);
            return success(null, null);
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            String id = o.get("id").getAsString();
            if (o.get("status_id").getAsInt() != DELIVERED || feedback.containsKey(id) || !placed.get(id).token.equals(token)) continue;
            JsonObject t = new JsonObject();
            t.add("id", o.get("id"));
            t.add("retailerId", o.get("retailer_id"));
            t.add("retailer_company_name", o.get("retailer_company_name"));
            t.addProperty("photo_url", "");
            t.addProperty("processed_at", java.time.OffsetDateTime.parse(o.get("created_at").getAsString()).toInstant().plusSeconds(DELIVERED * (long) smiles.groceryStepSeconds).toString());   // delivered
            t.add("retailer_service_id", o.get("retailer_service_id"));
            list.add(t);
        }
        return success("data", list);
    }

    /** The feedback sent on the order with this id (job 57), or null. */
    public synchronized Map<String, String> feedback(String orderId) { return feedback.get(orderId); }

    /** Jobs 56-57 (cart, checkout, orders): each store's catalogue, each shopper's cart (product id -> quantity) and placed orders. */
    private final JsonArray categories = new JsonArray();
    private final Map<Integer, JsonObject> products = new java.util.LinkedHashMap<>();
    private final Map<String, Map<Integer, Integer>> carts = new java.util.HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /** Each shopper's stored cards (none until one is added). */
    private final Map<String, JsonArray> cards = new java.util.HashMap<>();

    /** Seeds a category with two products, sold by every store. */
    static void installCart(GroceryRoutes g) {
        JsonObject c = new JsonObject();
        c.addProperty("id", 31);
        c.addProperty("name", "Fruits");
        c.addProperty("slug", "fruits");
        g.categories.add(c);
        g.product(701, "Bananas", 6.5f);
        g.product(702, "Apples", 9.25f);
    }

    private void product(int id, String name, float price) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", name);
        p.addProperty("price", price);
        p.addProperty("price_currency", "AED");
        p.addProperty("size_unit", "1 kg");
        p.addProperty("available_quantity", 50);
        p.addProperty("is_available", true);
        p.addProperty("is_published", true);
        products.put(id, p);
    }

    /** A product as the store with this id sells it (the app files basket rows under the product's retailer_id). */
    private static JsonObject sold(JsonObject product, String retailerId) {
        JsonObject p = product.deepCopy();
        p.addProperty("retailer_id", retailerId == null ? 0 : Integer.parseInt(retailerId));
        return p;
    }

    /** The shopper's cart as the basket answers list it. */
    private JsonArray basket(String token, String retailerId) {
        JsonArray items = new JsonArray();
        carts.getOrDefault(token, Map.of()).forEach((id, n) -> {
            JsonObject i = new JsonObject();
            i.addProperty("quantity", n);
            i.addProperty("updated_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss z").format(new java.util.Date()));
            i.add("product", sold(products.get(id), retailerId));
            items.add(i);
        });
        return items;
    }

    /** Answers of jobs 56-57, or null (not served). */
    private JsonElement cartAnswer(String method, String path, Map<String, String> q, String body, String token) {
        switch (path) {
            case "v1/categories/list": return success("data", categories);
            case "v2/campaigns": return success("data", new JsonArray());   // no banners
            case "v2/products/list": {
                JsonArray list = new JsonArray();
                products.values().forEach(p -> list.add(sold(p, q.get("retailer_id"))));
                return success("data", list);
            }
            case "v2/products/previously_purchased": return success("data", new JsonArray());
            case "v2/baskets/accounts_balance": return success("data", one("is_success", new com.google.gson.JsonPrimitive(true)));
            case "v2/baskets/payment_details":
            case "v3/baskets/payment_details": {   // the cart's totals and the ways to pay (1 cash, 3 card online)
                double total = 0;
                int n = 0;
                for (Map.Entry<Integer, Integer> e : carts.getOrDefault(token, Map.of()).entrySet()) {
                    total += products.get(e.getKey()).get("price").getAsDouble() * e.getValue();
                    n += e.getValue();
                }
                JsonObject d = new JsonObject();
                for (String k : new String[] {"products_total", "total", "final_amount"}) d.addProperty(k, String.format("%.2f", total));
                d.addProperty("quantity", String.valueOf(n));
                d.addProperty("vat", "0");
                d.addProperty("service_fee", "0");
                d.addProperty("total_discount", "0");
                d.addProperty("primary_payment_type_id", "1");
                JsonArray ways = new JsonArray();
                ways.add(type(1, "Cash on delivery"));
                ways.add(type(3, "Credit card"));
                ways.forEach(w -> w.getAsJsonObject().addProperty("account_type", "primary"));   // the main ways (others: Smiles points, wallet, Tabby)
                d.add("retailer_payment_methods", ways);
                return success("data", d);
            }
            case "v1/payments/payment_methods": {   // Adyen's list as the module's backend proxies it: card payments and the shopper's stored cards
                JsonObject scheme = type(0, "Credit Card"), response = new JsonObject();
                scheme.addProperty("type", "scheme");
                response.add("paymentMethods", new JsonArray());
                response.getAsJsonArray("paymentMethods").add(scheme);
                response.add("storedPaymentMethods", cards.computeIfAbsent(token, k -> new JsonArray()));
                return success("data", one("response", response));
            }
            case "v3/orders/history": {
                JsonArray list = new JsonArray();
                orders.forEach(list::add);
                return success("data", list);
            }
            // Job 57 (orders): the reasons to cancel, and the cancel of the shopper's order (status 4)
            case "v1/orders/cancel/reasons": {
                JsonArray reasons = new JsonArray();
                reasons.add(one("key", new com.google.gson.JsonPrimitive(1)));
                reasons.get(0).getAsJsonObject().addProperty("value", "Ordered by mistake");
                return success("data", reasons);
            }
            case "v2/orders/cancel":
                for (JsonObject o : orders) if (o.get("id").getAsString().equals(q.get("order_id"))) {
                    o.addProperty("status_id", CANCELLED);
                    return success("data", new com.google.gson.JsonPrimitive(true));
                }
                return null;
            case "v5/orders/show":
                for (JsonObject o : orders) if (o.get("id").getAsString().equals(q.get("order_id"))) return success("data", o);
                return null;
            case "v5/orders/generate": {   // places the cart as an order
                JsonObject req = gson.fromJson(body, JsonObject.class), o = new JsonObject();
                o.addProperty("id", 7001 + orders.size());
                o.addProperty("order_id", 7001 + orders.size());
                o.addProperty("status_id", 0);
                o.addProperty("payment_type_id", req.get("payment_type_id") == null ? 1 : req.get("payment_type_id").getAsInt());
                o.addProperty("created_at", "2026-12-15T10:00:00.000+04:00");
                o.addProperty("retailer_service_id", 1);   // delivery
                for (JsonElement a : addresses.getOrDefault(token, new JsonArray())) if (a.getAsJsonObject().get("id").getAsString().equals(req.get("shopper_address_id").getAsString()))   // where it goes
                    for (String k : new String[] {"location_address", "building_name", "apartment_number", "nick_name", "street", "floor", "id"}) o.add("shopper_address_" + k, a.getAsJsonObject().get(k));
                o.addProperty("delivery_type_id", 0);
                double total = 0;
                for (JsonElement p : req.getAsJsonArray("products")) total += products.get(p.getAsJsonObject().get("product_id").getAsInt()).get("price").getAsDouble() * p.getAsJsonObject().get("amount").getAsInt();
                for (String k : new String[] {"total", "final_amount", "products_total"}) o.addProperty(k, total);
                for (JsonElement r : retailers) if (r.getAsJsonObject().get("id").equals(req.get("retailer_id"))) {
                    o.addProperty("retailer_id", r.getAsJsonObject().get("id").getAsInt());
                    o.add("retailer_company_name", r.getAsJsonObject().get("company_name"));
                }
                o.add("request", req);
                o.addProperty("balance_message", "");   // job 57: no balance left to pay (the details read it)
                o.add("order_positions", new JsonArray());   // job 57: the order's lines, as its list and details show them
                for (JsonElement p : req.getAsJsonArray("products")) {
                    JsonObject item = products.get(p.getAsJsonObject().get("product_id").getAsInt()), l = new JsonObject();
                    long cents = Math.round(item.get("price").getAsDouble() * 100);
                    l.add("product_id", item.get("id"));
                    l.add("product_name", item.get("name"));
                    l.add("product_size_unit", item.get("size_unit"));
                    l.add("amount", p.getAsJsonObject().get("amount"));
                    l.add("price", item.get("price"));
                    l.addProperty("shop_price_dollars", cents / 100);
                    l.addProperty("shop_price_cents", cents % 100);
                    l.add("shop_price_currency", item.get("price_currency"));
                    l.addProperty("was_in_shop", true);
                    o.getAsJsonArray("order_positions").add(l);
                }
                orders.add(0, o);
                placed.put(o.get("id").getAsString(), new Placed(android.os.SystemClock.uptimeMillis(), token));
                carts.remove(token);
                return success("data", o);
            }
            case "v2/shopper_cart_products/create_update": {   // the absolute quantity of one product in the cart
                int id = Integer.parseInt(q.get("product_id")), n = Integer.parseInt(q.get("quantity"));
                Map<Integer, Integer> cart = carts.computeIfAbsent(token, k -> new java.util.LinkedHashMap<>());
                if (n > 0) cart.put(id, n); else cart.remove(id);
                return success("data", one("available_quantity", products.get(id).get("available_quantity")));
            }
            case "v2/shopper_cart_products/index": return success("data", basket(token, q.get("retailer_id")));
            case "v4/delivery_slots/all": {
                JsonObject slot = new JsonObject();
                slot.addProperty("id", "1");
                slot.addProperty("usid", 1);
                slot.addProperty("start_time", "2026-12-16T10:00:00.000+04:00");
                slot.addProperty("end_time", "2026-12-16T12:00:00.000+04:00");
                slot.addProperty("estimated_delivery_at", "2026-12-16T12:00:00.000+04:00");
                JsonObject data = new JsonObject();
                for (JsonElement r : retailers) if (r.getAsJsonObject().get("id").getAsString().equals(q.get("retailer_id"))) data.add("retailer", r);
                data.add("delivery_slots", new JsonArray());
                data.getAsJsonArray("delivery_slots").add(slot);
                return success("data", data);
            }
            default: return null;
        }
    }

    /** Job 59 (recipes): the chefs, their recipes (ingredients are the catalogue's products) and each shopper's saved recipes. */
    private final Map<Integer, JsonObject> chefs = new java.util.LinkedHashMap<>();
    private final Map<Integer, JsonObject> recipes = new java.util.LinkedHashMap<>();
    private final Map<String, java.util.Set<Integer>> savedRecipes = new java.util.HashMap<>();

    /** Seeds a chef with one recipe made of the cart's products (call after installCart). */
    static void installRecipes(GroceryRoutes g) {
        JsonObject c = type(41, "Chef Amira");
        for (String k : new String[] {"image_url", "slug", "description", "peltedor_slug"}) c.addProperty(k, "");
        c.addProperty("peltedor_slug", "chef-amira");   // job 63: StoryRoutes has a story group for it
        g.chefs.put(41, c);
        JsonObject r = type(51, "Fruit Salad");
        for (String k : new String[] {"image_url", "slug", "peltedor_slug", "deep_link"}) r.addProperty(k, "");
        r.addProperty("peltedor_slug", "fruit-salad");
        r.addProperty("description", "Bananas and apples with honey");
        r.addProperty("priority", 1);
        r.add("chef", c);
        JsonArray ingredients = new JsonArray();
        for (JsonObject p : g.products.values()) {
            JsonObject i = p.deepCopy();
            i.add("product_id", p.get("id"));
            i.addProperty("qty", "1");
            i.addProperty("qty_unit", "kg");
            i.addProperty("image_url", "");
            i.add("brand", type(1, "Farm"));
            i.add("categories", new JsonArray());
            i.add("subcategories", new JsonArray());
            ingredients.add(i);
        }
        r.add("ingredients", ingredients);
        JsonArray steps = new JsonArray();
        for (String step : new String[] {"Slice the bananas and apples", "Toss them with honey"}) {
            JsonObject st = new JsonObject();
            st.addProperty("step_number", steps.size() + 1);
            st.addProperty("step_detail", step);
            steps.add(st);
        }
        r.add("cooking_steps", steps);
        g.recipes.put(51, r);
    }

    /** A recipe as the shopper with this id sees it (is_saved). */
    private JsonObject recipe(JsonObject r, String shopper) {
        JsonObject o = r.deepCopy();
        o.addProperty("is_saved", savedRecipes.getOrDefault(shopper, java.util.Set.of()).contains(o.get("id").getAsInt()));
        return o;
    }

    /** Answers of job 59, or null (not served). */
    private JsonElement recipeAnswer(String path, Map<String, String> q) {
        String shopper = q.getOrDefault("shopper_id", "");
        JsonArray list = new JsonArray();
        switch (path) {
            case "v2/recipe_categories": return success("data", list);
            case "v2/chefs":
                chefs.values().stream().filter(c -> !q.containsKey("id") || c.get("id").getAsString().equals(q.get("id"))).forEach(list::add);
                return success("data", list);
            case "v2/recipes":
                recipes.values().stream().filter(r -> !q.containsKey("chef_id") || r.getAsJsonObject("chef").get("id").getAsString().equals(q.get("chef_id")))
                        .forEach(r -> list.add(recipe(r, shopper)));
                return success("data", list);
            case "v2/recipes/recipe_detail": {
                JsonObject r = recipes.get(Integer.parseInt(q.get("id")));
                return r == null ? null : success("data", recipe(r, shopper));
            }
            case "v1/shopper_recipes/save": {   // saves or unsaves a recipe for the shopper
                java.util.Set<Integer> saved = savedRecipes.computeIfAbsent(shopper, k -> new java.util.LinkedHashSet<>());
                int id = Integer.parseInt(q.get("recipe_id"));
                if (Boolean.parseBoolean(q.get("is_saved"))) saved.add(id); else saved.remove(id);
                return success(null, null);
            }
            case "v1/shopper_recipes/show":
                savedRecipes.getOrDefault(shopper, java.util.Set.of()).forEach(id -> list.add(recipe(recipes.get(id), shopper)));
                return success("data", list);
            default: return null;
        }
    }

    /** The names of the recipes the shopper with this number saved (job 59). */
    public synchronized List<String> savedRecipes(String phone) {
        List<String> names = new ArrayList<>();
        JsonObject shopper = shoppers.get(phone);
        if (shopper != null) savedRecipes.getOrDefault(shopper.get("id").getAsString(), java.util.Set.of()).forEach(id -> names.add(recipes.get(id).get("name").getAsString()));
        return names;
    }

    /** Job 60 (click and collect): each shopper's saved collector cars by token; the models and colours a car can have. */
    private final Map<String, Map<Integer, JsonObject>> cars = new java.util.HashMap<>();
    private int lastCarId = 300;

    /** Answers of job 60's car calls. */
    private JsonElement carAnswer(String path, Map<String, String> q, String token) {
        Map<Integer, JsonObject> mine = cars.computeIfAbsent(token, k -> new java.util.LinkedHashMap<>());
        JsonArray models = new JsonArray(), colors = new JsonArray();
        models.add(type(1, "Sedan"));
        models.add(type(2, "SUV"));
        colors.add(type(1, "White"));
        colors.add(type(2, "Black"));
        colors.get(0).getAsJsonObject().addProperty("color_code", "#FFFFFF");
        colors.get(1).getAsJsonObject().addProperty("color_code", "#000000");
        switch (path) {
            case "v1/vehicle_details/vehicle_attributes": {
                JsonObject d = one("vehicle_models", models);
                d.add("colors", colors);
                return success("data", d);
            }
            case "v1/vehicle_details/all": {
                JsonArray list = new JsonArray();
                mine.values().stream().filter(c -> !c.get("is_deleted").getAsBoolean()).forEach(list::add);
                return success("data", list);
            }
            case "v1/vehicle_details/delete":
                mine.remove(Integer.parseInt(q.get("id")));
                return success(null, null);
            default: {   // create or update: the car as the form gives it
                int id = q.containsKey("id") ? Integer.parseInt(q.get("id")) : ++lastCarId;
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("plate_number", q.get("plate_number"));
                c.addProperty("company", q.get("company"));
                c.addProperty("is_deleted", Boolean.parseBoolean(q.get("is_deleted")));
                c.add("vehicle_model", models.get(Integer.parseInt(q.get("vehicle_model_id")) - 1));
                c.add("color", colors.get(Integer.parseInt(q.get("color_id")) - 1));
                mine.put(id, c);
                return success("data", one("id", c.get("id")));
            }
        }
    }

    /** The plates of the cars the shopper with this number saved (job 60). */
    public synchronized List<String> savedCars(String phone) {
        List<String> plates = new ArrayList<>();
        JsonObject shopper = shoppers.get(phone);
        if (shopper != null) cars.getOrDefault(shopper.get("authentication_token").getAsString(), Map.of()).values().forEach(c -> plates.add(c.get("plate_number").getAsString()));
        return plates;
    }

    /** Sends a 4-digit Smiles PIN by SMS: kept on the member's record, where lastOtp (and a test's {otp}) reads it. */
    private void smilesPin(String phone) {
        BackendServer.User u = smiles.user(phone);
        u.otp = String.format("%04d", (int) (Math.random() * 10_000));
        System.out.println("[backend] SMS to +" + phone + ": your Smiles PIN is " + u.otp);
    }

    /** An error answer as the module reads it (HTTP 422, messages with error_code). */
    private static JsonObject smilesError(String code, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("error_code", code);
        m.addProperty("error_message", message);
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.add("messages", m);
        return o;
    }

    /** The phone number of the shopper with this session token. */
    private String phone(String token) {
        for (JsonObject o : shoppers.values()) if (o.get("authentication_token").getAsString().equals(token)) return o.get("phone_number").getAsString();
        return "";
    }

    /** Whether the shopper with this number linked their Smiles account (job 61). */
    public synchronized boolean smilesLinked(String phone) { return smilesLinked.contains(phone); }

    /** The Smiles points of the member with this number (job 61: a grocery order paid with points spends them). */
    public synchronized long smilesPoints(String phone) { return smiles.points.of(phone); }

    /** The placed orders, newest first (job 56). */
    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }

    /** The wallet's balance (job 58). */
    public synchronized double walletBalance() { return walletBalance; }

    static void install(BackendServer s, HttpServer http) {
        GroceryRoutes g = new GroceryRoutes(http);
        synchronized (ALL) { ALL.put(s, g); }
        installWallet(g, s);
        installCart(g);
        installRecipes(g);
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
        int status = reply == null ? 404 : reply.isJsonObject() && reply.getAsJsonObject().has("messages") ? 422 : 200;   // an error (smilesError)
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
