// Part of the backend stand-in (see BackendServer): the endpoints of the offers jobs, answered from the server's state.
// A small catalogue of categories, partners and offers is seeded in install; each member has a
// points balance, bought vouchers and a wish list, which a purchase and the wish-list updates change.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class OffersRoutes {
    private OffersRoutes() {}

    /** One offer of the catalogue. */
    static final class Offer {
        final String id, title, type, partnerId, description;
        final int categoryId, points;
        final double aed;
        Offer(String id, String title, String type, String partnerId, int categoryId, int points, double aed, String description) {
            this.id = id; this.title = title; this.type = type; this.partnerId = partnerId; this.categoryId = categoryId;
            this.points = points; this.aed = aed; this.description = description;
        }
    }

    /** What one member has: a points balance, bought vouchers (offer ids) and a wish list. */
    static final class Member {
        int points = 1250;
        final List<String[]> vouchers = new ArrayList<>(); // voucher code, offer id
        final Set<String> wishList = new LinkedHashSet<>();
    }

    static void install(BackendServer s) {
        Map<Integer, String> categories = new LinkedHashMap<>();
        categories.put(1, "Dining");
        categories.put(2, "Shopping");
        Map<String, String[]> partners = new LinkedHashMap<>(); // id -> name, category id
        partners.put("11", new String[] {"Olive Grill", "1"});
        partners.put("12", new String[] {"City Books", "2"});
        Map<String, Offer> offers = new LinkedHashMap<>();
        for (Offer o : new Offer[] {
                new Offer("101", "AED 50 dining voucher", "voucher", "11", 1, 1000, 50, "A voucher for any meal at Olive Grill"),
                new Offer("102", "20% off all books", "discount", "12", 2, 0, 0, "Show the coupon at City Books"),
        }) offers.put(o.id, o);
        Map<String, Member> members = new HashMap<>();

        s.route("home/v1/offer-details", r -> {
            Offer o = offers.get(BackendServer.str(r, "offerId"));
            if (o == null) return BackendServer.fail("This offer is no longer available");
            JsonObject j = offer(o, partners);
            j.addProperty("responseCode", "0000");
            j.addProperty("description", o.description);
            j.addProperty("offerDescription", o.description);
            j.addProperty("termsAndConditions", "Valid for one use.");
            j.addProperty("eligibleFlag", "true");
            JsonObject points = new JsonObject();
            points.addProperty("paymentMethodId", 1);
            points.addProperty("paymentType", "points");
            points.addProperty("title", "Smiles points");
            JsonArray methods = new JsonArray();
            methods.add(points);
            j.add("paymentMethods", methods);
            if (o.points > 0) {
                JsonArray d = new JsonArray();
                JsonObject v = new JsonObject();
                v.addProperty("denominationPoint", o.points);
                v.addProperty("denominationAED", o.aed);
                d.add(v);
                j.add("voucherDenominations", d);
            }
            return j;
        });
        s.route("home/v1/search-offers", r -> {
            String q = String.valueOf(BackendServer.str(r, "keyword")).toLowerCase().trim();
            JsonArray found = new JsonArray();
            for (Offer o : offers.values()) {
                String text = (o.title + " " + partners.get(o.partnerId)[0] + " " + categories.get(o.categoryId)).toLowerCase();
                if (text.contains(q)) found.add(offer(o, partners));
            }
            return list(found);
        });
        s.route("home/v1/get-offer-categories", r -> {
            JsonArray list = new JsonArray();
            categories.forEach((id, name) -> {
                JsonObject c = new JsonObject();
                c.addProperty("categoryId", id);
                c.addProperty("categoryName", name);
                c.addProperty("categoryRedirectionUrl", "smiles://category/" + id);
                list.add(c);
            });
            return BackendServer.put(BackendServer.ok(), "offerCategories", list);
        });
        s.route("payment/get-payment-info-v3", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            Offer o = offers.get(BackendServer.str(r, "offerId"));
            if (o == null) return BackendServer.fail("This offer is no longer available");
            JsonObject range = new JsonObject();
            range.addProperty("rangeAedStart", 0);
            range.addProperty("rangeAedEnd", o.aed);
            range.addProperty("rangePointsStart", 0);
            range.addProperty("rangePointsEnd", o.points);
            range.addProperty("factor", o.aed == 0 ? 0 : o.points / o.aed);
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            JsonObject j = BackendServer.put(BackendServer.ok(), "paymentRanges", ranges);
            j.addProperty("userAvailablePoints", m.points);
            return j;
        });
        s.route("payment/v1/create-payment", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            Offer o = offers.get(BackendServer.str(r, "offerId"));
            if (o == null) return BackendServer.fail("This offer is no longer available");
            JsonObject option = r.getAsJsonObject("selectedPaymentOption");
            String pts = option == null ? null : BackendServer.str(option, "pointsValue");
            int spent = pts == null || pts.isEmpty() ? 0 : (int) Math.ceil(Double.parseDouble(pts));
            if (spent > m.points) return BackendServer.fail("You don't have enough points");
            m.points -= spent;
            String code = "SMV" + (1000 + m.vouchers.size() + 1);
            m.vouchers.add(new String[] {code, o.id});
            JsonObject j = BackendServer.ok();
            j.addProperty("paymentStatus", 1);
            j.addProperty("transactionNo", code);
            return j;
        });
        s.route("payment/get-vouchers-list", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            JsonArray list = new JsonArray();
            for (String[] v : m.vouchers) {
                Offer o = offers.get(v[1]);
                JsonObject j = new JsonObject();
                j.addProperty("voucherId", v[0]);
                j.addProperty("voucherCode", v[0]);
                j.addProperty("voucherName", o.title);
                j.addProperty("voucherDescription", partners.get(o.partnerId)[0]);
                j.addProperty("voucherType", o.type);
                j.addProperty("voucherStatus", "active");
                j.addProperty("offerId", o.id);
                j.addProperty("categoryId", o.categoryId);
                j.addProperty("pointsAmount", o.points);
                j.addProperty("dirhamAmount", o.aed);
                list.add(j);
            }
            return BackendServer.put(BackendServer.ok(), "vouchers", list);
        });
        s.route("home/get-wishlist", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            JsonArray list = new JsonArray();
            for (String id : m.wishList) list.add(offer(offers.get(id), partners));
            return BackendServer.put(BackendServer.ok(), "offers", list);
        });
        s.route("home/update-wishlist", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            String id = BackendServer.str(r, "offerId");
            if (!offers.containsKey(id)) return BackendServer.fail("This offer is no longer available");
            // operation 1 adds, 2 removes
            if ("2".equals(BackendServer.str(r, "operation"))) m.wishList.remove(id); else m.wishList.add(id);
            return BackendServer.ok();
        });
        s.route("home/get-partner-details", r -> {
            String code = BackendServer.str(r, "partnerCode");
            String[] p = partners.get(code);
            if (p == null) return BackendServer.fail("This partner is no longer available");
            JsonObject j = BackendServer.ok();
            j.addProperty("partnerCode", code);
            j.addProperty("partnerName", p[0]);
            j.addProperty("partnerDescription", p[0] + ", a Smiles partner");
            return BackendServer.put(j, "partnerOffers", partnerOffers(offers, partners, code));
        });
        s.route("home/get-partner-offers", r -> BackendServer.put(BackendServer.ok(), "offers",
                partnerOffers(offers, partners, BackendServer.str(r, "partnerCode"))));
        s.route("search/recommended-search", r -> BackendServer.put(BackendServer.ok(), "recommendedSearchDto", new JsonArray()));
    }

    private static Member member(BackendServer s, Map<String, Member> members, JsonObject r) {
        synchronized (s) {
            BackendServer.User u = s.byToken(r);
            return u == null ? null : members.computeIfAbsent(u.msisdn, k -> new Member());
        }
    }

    private static JsonArray partnerOffers(Map<String, Offer> offers, Map<String, String[]> partners, String code) {
        JsonArray list = new JsonArray();
        for (Offer o : offers.values()) if (o.partnerId.equals(code)) list.add(offer(o, partners));
        return list;
    }

    private static JsonObject list(JsonArray offers) {
        JsonObject j = BackendServer.put(BackendServer.ok(), "offers", offers);
        j.addProperty("offersCount", offers.size());
        return j;
    }

    private static JsonObject offer(Offer o, Map<String, String[]> partners) {
        JsonObject j = new JsonObject();
        j.addProperty("offerId", o.id);
        j.addProperty("offerTitle", o.title);
        j.addProperty("offerType", o.type);
        j.addProperty("categoryId", o.categoryId);
        j.addProperty("pointsValue", o.points);
        j.addProperty("dirhamValue", o.aed);
        j.addProperty("partnerName", partners.get(o.partnerId)[0]);
        return j;
    }
}
