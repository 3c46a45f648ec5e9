// Part of the backend stand-in (see BackendServer): the endpoints of the bills jobs, answered from the server's state.
// JSON names follow core/models/cbd/getusercbddetails and savecbddetail, and core/models/devices.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class BillsRoutes {
    private BillsRoutes() {}

    /** A device of the shop with one SKU (one colour), its price with VAT and in points. */
    private static JsonObject phone(String category, String productId, String brand, String name, double price, String colour, String hex) {
        JsonObject d = BackendServer.ok();
        d.addProperty("productId", productId);
        d.addProperty("brand", brand);
        d.addProperty("name", name);
        d.addProperty("categoryId", category);
        d.addProperty("startingPrice", price);
        d.addProperty("startingPoints", (long) (price * 105));
        d.addProperty("vatPercentage", 5);
        JsonObject c = BackendServer.obj("id", productId + "-1");
        c.addProperty("title", colour);
        c.addProperty("colorHex", hex);
        JsonArray colours = new JsonArray();
        colours.add(c);
        d.add("deviceColors", colours);
        JsonObject sku = BackendServer.obj("sicCode", productId + "-SIC1");
        sku.addProperty("skuId", productId + "-1");
        sku.addProperty("priceWithVat", price * 1.05);
        sku.addProperty("priceWithouthVat", price);
        sku.addProperty("pointsWithVat", (long) (price * 105));
        sku.addProperty("vatPercentage", 5);
        JsonObject prop = BackendServer.obj("key", "Colour");
        prop.addProperty("value", colour);
        prop.addProperty("displayText", colour);
        prop.addProperty("colorCode", hex);
        JsonArray props = new JsonArray();
        props.add(prop);
        sku.add("skuCoreProperties", props);
        JsonArray skus = new JsonArray();
        skus.add(sku);
        d.add("skuDetails", skus);
        JsonArray features = new JsonArray();
        features.add(name + " with " + colour + " finish");
        d.add("deviceFeatures", features);
        return d;
    }

    static void install(BackendServer s) {
        Map<String, JsonObject> cbdApplications = new HashMap<>(); // msisdn -> the card application sent
        Map<String, Double> billsDue = new HashMap<>(); // msisdn -> what its postpaid line owes (AED)

        s.route("payment/get-payment-linked-accounts", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject line = BackendServer.obj("accountNumber", u.msisdn);
                line.addProperty("accountName", "Mobile " + u.msisdn);
                line.addProperty("accountType", "postpaid");
                line.addProperty("billAmount", billsDue.computeIfAbsent(u.msisdn, k -> 245.5));
                line.addProperty("billDueDate", "28-02-2027");
                line.addProperty("billPaymentAmountMin", 10);
                JsonObject o = BackendServer.put(BackendServer.ok(), "primaryAccount", line);
                JsonArray recharge = new JsonArray();
                for (int v : new int[] {25, 50, 100}) recharge.add(v);
                o.add("prepaidRechargeDomination", recharge);
                o.add("linkedAccounts", new JsonArray());
                return o;
            }
        });

        // Paying a bill (payment item type 7): points at a flat rate, the balance kept by the rewards part;
        // the offers part answers the other payment items.
        java.util.function.Function<JsonObject, JsonObject> info = s.routeOf("payment/get-payment-info-v3");
        s.route("payment/get-payment-info-v3", r -> {
            String type = BackendServer.str(r, "paymentItemType");
            if (!"7".equals(type) && !"8".equals(type)) return info.apply(r); // 8: a device
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject range = BackendServer.obj("rangeAedStart", "0");
            range.addProperty("rangeAedEnd", 100000);
            range.addProperty("rangePointsStart", 0);
            range.addProperty("rangePointsEnd", 500000);
            range.addProperty("factor", "8".equals(type) ? 0.01 : 0.2); // AED per point (devices: 100 a dirham, as cash-to-point-v2)
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            JsonObject o = BackendServer.put(BackendServer.ok(), "paymentRanges", ranges);
            o.add("overlapSlabs", new JsonArray());
            o.addProperty("userAvailablePoints", s.points.of(u.msisdn));
            JsonArray methods = new JsonArray();
            for (String[] m : new String[][] {{"1", "Smiles points"}, {"2", "Credit card"}}) {
                JsonObject method = BackendServer.obj("paymentMethodId", m[0]);
                method.addProperty("title", m[1]);
                methods.add(method);
            }
            JsonObject group = BackendServer.obj("paymentType", "online");
            group.addProperty("paymentTypeText", "Pay with");
            group.add("paymentMethod", methods);
            JsonArray groups = new JsonArray();
            groups.add(group);
            o.add("paymentMethods", groups);
            return o;
        });
        java.util.function.Function<JsonObject, JsonObject> pay = s.routeOf("payment/v1/create-payment");
        s.route("payment/v1/create-payment", r -> {
            JsonObject item = r.getAsJsonObject("selectedPaymentItem");
            if (item == null || !"billsAndRecharges".equals(BackendServer.str(item, "selectedItem"))) return pay.apply(r);
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject option = r.getAsJsonObject("selectedPaymentOption");
                String pts = option == null ? null : BackendServer.str(option, "pointsValue");
                String aed = option == null ? null : BackendServer.str(option, "dirhamValue");
                if (aed != null && Double.parseDouble(aed.replace(",", "")) > 0) return BackendServer.fail("Paying by card is not available");
                long spent = pts == null || pts.isEmpty() ? 0 : Long.parseLong(pts);
                if (spent <= 0) return BackendServer.fail("Choose how to pay");
                if (spent > s.points.of(u.msisdn)) return BackendServer.fail("You don't have enough points");
                JsonObject bills = item.getAsJsonObject("billsAndRecharges");
                JsonArray list = bills == null ? null : bills.getAsJsonArray("billsList");
                if (list == null || list.isEmpty()) return BackendServer.fail("Choose a bill to pay");
                for (com.google.gson.JsonElement e : list) {
                    String line = BackendServer.str(e.getAsJsonObject(), "msisdn");
                    double amount = Double.parseDouble(BackendServer.str(e.getAsJsonObject(), "billAmount").replace(",", ""));
                    billsDue.computeIfPresent(line, (k, due) -> Math.max(0, due - amount));
                }
                s.points.spend(u.msisdn, spent, "Bill payment");
                JsonObject o = BackendServer.ok();
                o.addProperty("paymentStatus", 1);
                o.addProperty("transactionNo", "BILL" + (1000 + s.calls().size()));
                return o;
            }
        });

        // The device shop (job 45): categories, their devices, and units in stock per SIC code.
        Map<String, JsonObject> devices = new LinkedHashMap<>(); // productId -> device with its SKUs
        for (JsonObject d : new JsonObject[] {
                phone("smartphones", "NOVA-X", "Nova", "Nova X 128GB", 2999, "Black", "#000000"),
                phone("smartphones", "ORBIT-5", "Orbit", "Orbit 5 256GB", 3899, "Silver", "#C0C0C0"),
                phone("smartphones", "TALLY-1", "Tally", "Tally 1 feature phone", 2, "Blue", "#1E40AF"), // within the points left after a bill
                phone("tablets", "SLATE-11", "Slate", "Slate 11 Wi-Fi", 1899, "Grey", "#808080")})
            devices.put(BackendServer.str(d, "productId"), d);
        Map<String, Integer> stock = new HashMap<>();
        for (String id : devices.keySet()) stock.put(id + "-SIC1", 5);
        s.route("device/get-device-categories-v2", r -> {
            JsonArray categories = new JsonArray();
            for (String[] c : new String[][] {{"Smartphones", "smartphones"}, {"Tablets", "tablets"}}) {
                JsonObject o = BackendServer.obj("title", c[0]);
                o.addProperty("type", c[1]);
                categories.add(o);
            }
            return BackendServer.put(BackendServer.ok(), "deviceCategory", categories);
        });
        s.route("device/get-devices-v2", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : devices.values()) {
                if (!BackendServer.str(d, "categoryId").equals(BackendServer.str(r, "deviceCategory"))) continue;
                JsonObject item = d.deepCopy();
                item.remove("skuDetails");
                list.add(item);
            }
            JsonObject o = BackendServer.put(BackendServer.ok(), "devices", list);
            o.addProperty("deviceCategory", BackendServer.str(r, "deviceCategory"));
            return o;
        });
        s.route("device/get-device-and-sku-details", r -> {
            JsonObject d = devices.get(BackendServer.str(r, "productId"));
            return d == null ? BackendServer.fail("This device is no longer sold") : d.deepCopy();
        });
        s.route("device/log-device-payment", r -> BackendServer.ok()); // the details screen logs a tap on "buy"
        s.route("device/idb/get-multiple-device-availability-details", r -> {
            JsonArray details = new JsonArray();
            synchronized (stock) {
                for (com.google.gson.JsonElement sic : r.getAsJsonArray("sicCodes")) {
                    JsonObject units = BackendServer.obj("stockType", "1");
                    units.addProperty("quantityNonContract", stock.getOrDefault(sic.getAsString(), 0));
                    JsonArray availabilities = new JsonArray();
                    availabilities.add(units);
                    JsonObject detail = BackendServer.obj("sicCode", sic.getAsString());
                    detail.add("availabilities", availabilities);
                    details.add(detail);
                }
            }
            return BackendServer.put(BackendServer.ok(), "availabilityDetails", details);
        });

        // Delivery addresses per member (manage-delivery-details: action 3 removes, else adds or edits), then the
        // device orders: points at 100 a dirham (cash-to-point-v2), paid in full with points or left unpaid by card.
        Map<String, java.util.List<JsonObject>> addresses = new HashMap<>();
        Map<String, java.util.List<JsonObject>> orders = new HashMap<>(); // msisdn -> its device orders
        s.route("device/get-delivery-details-and-methods", r -> {
            synchronized (addresses) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonArray list = new JsonArray();
                addresses.getOrDefault(u.msisdn, new java.util.ArrayList<>()).forEach(list::add);
                JsonObject o = BackendServer.put(BackendServer.ok(), "deliveryDetails", list);
                JsonObject method = BackendServer.obj("description", "Standard delivery, 2-3 days");
                method.addProperty("charges", 0);
                JsonArray methods = new JsonArray();
                methods.add(method);
                o.add("deliveryMethod", methods);
                return o;
            }
        });
        s.route("home/get-locations", r -> { // the cities a device can be delivered to
            JsonArray cities = new JsonArray();
            for (String[] c : new String[][] {{"1", "Dubai", "25.2048", "55.2708"}, {"2", "Abu Dhabi", "24.4539", "54.3773"}}) {
                JsonObject city = BackendServer.obj("cityId", c[0]);
                city.addProperty("cityName", c[1]);
                city.addProperty("cityLatitude", Double.parseDouble(c[2]));
                city.addProperty("cityLongitude", Double.parseDouble(c[3]));
                cities.add(city);
            }
            return BackendServer.put(BackendServer.ok(), "citiesList", cities);
        });
        s.route("device/manage-delivery-details", r -> {
            synchronized (addresses) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                java.util.List<JsonObject> mine = addresses.computeIfAbsent(u.msisdn, k -> new java.util.ArrayList<>());
                String id = BackendServer.str(r, "addressId");
                mine.removeIf(a -> BackendServer.str(a, "id").equals(id));
                if ("3".equals(BackendServer.str(r, "action"))) return BackendServer.ok();
                if (!r.has("address")) return BackendServer.fail("Enter the delivery address");
                JsonObject a = r.getAsJsonObject("address").deepCopy();
                a.addProperty("id", id != null ? id : "ADDR" + (mine.size() + 1));
                mine.add(a);
                return BackendServer.ok();
            }
        });
        s.route("payment/cash-to-point-v2", r -> BackendServer.put(BackendServer.ok(), "value",
                new com.google.gson.JsonPrimitive(Math.round(r.get("value").getAsDouble() * 100))));
        s.route("payment/pay-for-device-v3", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject d = devices.get(BackendServer.str(r, "productId"));
                if (d == null) return BackendServer.fail("This device is no longer sold");
                int quantity = Integer.parseInt(BackendServer.str(r, "quantity"));
                synchronized (stock) {
                    String sic = BackendServer.str(r, "sicCode");
                    if (stock.getOrDefault(sic, 0) < quantity) return BackendServer.fail("Out of stock");
                    long due = Math.round(d.getAsJsonArray("skuDetails").get(0).getAsJsonObject().get("priceWithVat").getAsDouble() * 100) * quantity;
                    boolean points = "2".equals(BackendServer.str(r, "paymentOption"));
                    if (points && due > s.points.of(u.msisdn)) return BackendServer.fail("You don't have enough points");
                    JsonObject order = BackendServer.obj("orderNumber", "DEV" + (1000 + s.calls().size()));
                    for (String k : new String[] {"productId", "skuId", "quantity", "addressId", "paymentOption"}) order.add(k, r.get(k));
                    order.addProperty("paid", points);
                    orders.computeIfAbsent(u.msisdn, k -> new java.util.ArrayList<>()).add(order);
                    if (!points) return BackendServer.put(BackendServer.obj("responseMessage", "Your card payment was not completed"), "orderNumber", order.get("orderNumber"));
                    stock.put(sic, stock.get(sic) - quantity);
                    s.points.spend(u.msisdn, due, "Device order " + BackendServer.str(order, "orderNumber"));
                    JsonObject o = BackendServer.obj("responseMessage", "SUCCESS"); // the app reads this as success
                    o.add("orderNumber", order.get("orderNumber"));
                    o.addProperty("successMessage", "Your " + BackendServer.str(d, "name") + " is on its way");
                    return o;
                }
            }
        });

        // The card links open the newer card screen (CBDCardActivity) with the resource cbd_new_flow_flag on (-Dbackend.cbdNewFlow).
        java.util.function.Function<JsonObject, JsonObject> resources = s.routeOf("resources/get-resource");
        s.route("resources/get-resource", r -> {
            JsonObject j = resources.apply(r);
            JsonObject flag = BackendServer.obj("key", "cbd_new_flow_flag");
            flag.addProperty("value", String.valueOf(s.cbdNewFlow));
            if (!j.has("resources")) j.add("resources", new JsonArray());
            j.getAsJsonArray("resources").add(flag);
            return j;
        });
        s.route("profile/get-user-cbd-Detail", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.ok();
                JsonObject card = BackendServer.obj("title", "Smiles Credit Card");
                card.addProperty("desc", "Earn Smiles points on every purchase");
                card.addProperty("termsAndConditionTitle", "I agree to the <u>terms and conditions</u>");
                card.addProperty("termsAndCondition", "The bank decides on each application.");
                card.addProperty("cbdPromotionType", "SMILES_CASHBACK");
                o.add("cbdCard", card);
                o.addProperty("type", "Card benefits");
                JsonArray benefits = new JsonArray();
                benefits.add(BackendServer.put(BackendServer.obj("title", "5% back in points on groceries"), "desc", new com.google.gson.JsonPrimitive("At every partner supermarket")));
                benefits.add(BackendServer.put(BackendServer.obj("title", "No annual fee in the first year"), "desc", new com.google.gson.JsonPrimitive("Then AED 300 a year")));
                o.add("cbdCardDetailsList", benefits);
                JsonObject sent = cbdApplications.get(u.msisdn);
                o.addProperty("name", sent == null ? "Member " + u.msisdn.substring(u.msisdn.length() - 4) : BackendServer.str(sent, "name"));
                o.addProperty("email", u.email == null ? "member@example.com" : u.email);
                o.addProperty("contactNumber", "0" + u.msisdn.substring(3));
                o.addProperty("nationality", 1);
                return o;
            }
        });
        s.route("profile/save-user-cbd-Detail", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                if (cbdApplications.containsKey(u.msisdn)) return BackendServer.fail("You have already applied for the card");
                cbdApplications.put(u.msisdn, r.deepCopy());
                JsonObject o = BackendServer.ok();
                o.addProperty("successTitle", "Thank you, " + BackendServer.str(r, "name"));
                o.addProperty("successDesc", "The bank will call you on " + BackendServer.str(r, "contactNumber"));
                return o;
            }
        });
    }
}
