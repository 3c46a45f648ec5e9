// Part of the backend stand-in (see BackendServer): the endpoints of the offers jobs, answered from the server's state.
// A small catalogue of categories, partners and offers is seeded in install; each member has a
// bought vouchers and a wish list, which a purchase, a redemption and the wish-list updates change. The
// points balance is the rewards part's (BackendServer.points): a purchase spends from it.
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

    /** What one member has: bought vouchers (as the app's Voucher model) and a wish list. */
    static final class Member {
        String msisdn;
        final List<JsonObject> vouchers = new ArrayList<>();
        final Set<String> wishList = new LinkedHashSet<>();
        java.time.LocalDate birthday; // null: not known
        boolean birthdayOffersSeen;       // the birthday popup shows until the birthday offers are opened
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
                new Offer("103", "Free birthday dessert", "voucher", "11", 1, 0, 0, "A dessert on the house at Olive Grill in your birthday week"),
        }) offers.put(o.id, o);
        Set<String> birthdayOffers = Set.of("103");
        Map<String, java.time.LocalDate> birthdays = new HashMap<>(); // demo: one member whose birthday is today
        birthdays.put("971507654321", java.time.LocalDate.now().minusYears(30));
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
        JsonArray categoryList = new JsonArray();
        categories.forEach((id, name) -> {
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", id);
            c.addProperty("categoryName", name);
            c.addProperty("categoryRedirectionUrl", "smiles://category/" + id);
            categoryList.add(c);
        });
        s.route("home/v1/search-offers", r -> {
            String q = String.valueOf(BackendServer.str(r, "keyword")).toLowerCase().trim();
            JsonArray found = new JsonArray();
            for (Offer o : offers.values()) {
                String text = (o.title + " " + partners.get(o.partnerId)[0] + " " + categories.get(o.categoryId)).toLowerCase();
                if (text.contains(q)) found.add(offer(o, partners));
            }
            JsonObject j = list(found);
            if (found.size() == 0) { // no match: the categories to explore instead
                j.addProperty("sectionTitle", "Explore our categories");
                j.add("itemCategories", categoryList.deepCopy());
            }
            return j;
        });
        s.route("home/v1/get-offer-categories", r -> BackendServer.put(BackendServer.ok(), "offerCategories", categoryList.deepCopy()));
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
            range.addProperty("factor", o.points == 0 ? 0 : o.aed / o.points); // AED per point
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            JsonObject j = BackendServer.put(BackendServer.ok(), "paymentRanges", ranges);
            j.addProperty("userAvailablePoints", s.points.of(m.msisdn));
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
            if (spent > s.points.of(m.msisdn)) return BackendServer.fail("You don't have enough points");
            if (spent > 0) s.points.spend(m.msisdn, spent, o.title);
            String code = "SMV" + (1000 + m.vouchers.size() + 1);
            JsonObject v = BackendServer.obj("voucherId", code);
            v.addProperty("voucherCode", code);
            v.addProperty("transactionId", code);
            v.addProperty("voucherName", o.title);
            v.addProperty("voucherDescription", partners.get(o.partnerId)[0]);
            v.addProperty("voucherType", o.type);
            v.addProperty("voucherStatus", "active");
            v.addProperty("offerId", o.id);
            v.addProperty("categoryId", o.categoryId);
            v.addProperty("pointsAmount", String.valueOf(o.points));
            v.addProperty("dirhamAmount", String.valueOf(o.aed));
            v.addProperty("termsAndConditions", "Valid for one use.");
            v.addProperty("expiryDate", java.time.LocalDate.now().plusDays(90).format(RewardsRoutes.DAY));
            v.addProperty("canShareVoucherAsGift", true);
            v.addProperty("voucherRedeemType", "pin"); // the partner types their code to redeem it
            m.vouchers.add(v);
            JsonObject j = BackendServer.ok();
            j.addProperty("paymentStatus", 1);
            j.addProperty("transactionNo", code);
            return j;
        });
        s.route("payment/get-vouchers-list", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            JsonArray list = new JsonArray();
            // The lists are the statuses (active, redeemed, expired; gift: all or sent); one page holds them all.
            boolean gift = "gift".equalsIgnoreCase(BackendServer.str(r, "listName"));
            String want = String.valueOf(BackendServer.str(r, gift ? "subListName" : "listName"));
            for (JsonObject v : m.vouchers) {
                String status = BackendServer.str(v, "voucherStatus");
                if ((want.equalsIgnoreCase(status) || gift && want.equals("all") && status.equals("sent"))
                        && "1".equals(BackendServer.str(r, "pageNo"))) list.add(v);
            }
            return BackendServer.put(BackendServer.ok(), "vouchers", list);
        });
        s.route("payment/get-voucher-details", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            JsonObject v = voucher(m, r);
            return v == null ? BackendServer.fail("This voucher is no longer available") : BackendServer.put(BackendServer.ok(), "voucher", v);
        });
        s.route("payment/redeem-voucher", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            JsonObject v = voucher(m, r);
            if (v == null || !"active".equals(BackendServer.str(v, "voucherStatus"))) return BackendServer.fail("This voucher can't be redeemed");
            String pin = BackendServer.str(r, "merchantCode");
            if (pin == null || pin.isBlank()) return BackendServer.fail("Ask the partner to type their code");
            v.addProperty("voucherStatus", "redeemed");
            v.addProperty("redeemDate", java.time.LocalDate.now().format(RewardsRoutes.DAY));
            return BackendServer.put(BackendServer.ok(), "voucherStatus", new com.google.gson.JsonPrimitive("redeemed"));
        });
        // A voucher is sent as a gift through the gifting screens only with the app_gifting_enabled resource on.
        java.util.function.Function<JsonObject, JsonObject> resources = s.routeOf("resources/get-resource");
        s.route("resources/get-resource", r -> {
            JsonObject j = resources.apply(r);
            JsonObject flag = BackendServer.obj("key", "app_gifting_enabled");
            flag.addProperty("value", "true");
            if (!j.has("resources")) j.add("resources", new JsonArray());
            j.getAsJsonArray("resources").add(flag);
            return j;
        });
        // Gifts: a member sends a voucher of theirs; the recipient opens it by the gift's id (smiles://gift/<id>).
        Map<String, JsonObject> gifts = new LinkedHashMap<>();
        // The one background, also the gift's when the sender picks none.
        JsonObject background = BackendServer.obj("backgroundName", "Celebrate");
        background.addProperty("backgroundId", 1);
        background.addProperty("greetingMessage", "Happy birthday!");
        background.addProperty("isSolidColour", true);
        JsonArray colours = new JsonArray();
        colours.add("#7B1FA2");
        background.add("backgroundColourCode", colours);
        s.route("gift/get-gift-customization-background", r -> {
            JsonArray details = new JsonArray();
            details.add(background);
            JsonArray list = new JsonArray();
            list.add(BackendServer.put(BackendServer.obj("backgroundName", "Celebrate"), "backgroundDetails", details));
            return BackendServer.put(BackendServer.ok(), "giftCustomizationBackground", list);
        });
        s.route("gift/share-voucher-as-gift", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            JsonObject v = voucher(m, r);
            if (v == null || !"active".equals(BackendServer.str(v, "voucherStatus"))) return BackendServer.fail("This voucher can't be sent as a gift");
            v.addProperty("voucherStatus", "sent");
            v.addProperty("recipientsName", BackendServer.str(r, "recipientName"));
            v.addProperty("recipientsNumber", BackendServer.str(r, "recipientNumber"));
            v.addProperty("recipientsGiftedDate", BackendServer.str(r, "giftDate"));
            JsonObject g = BackendServer.obj("giftMessage", BackendServer.str(r, "giftMessage"));
            g.addProperty("senderNumber", m.msisdn);
            g.addProperty("senderName", "+" + m.msisdn);
            g.add("voucher", v.deepCopy());
            g.add("backgroundDetails", background.deepCopy());
            synchronized (gifts) { gifts.put(String.valueOf(gifts.size() + 1), g); }
            JsonObject j = BackendServer.ok();
            j.addProperty("appGiftingTitle", "Your gift is on its way");
            j.addProperty("appGiftingDesc", BackendServer.str(r, "recipientName") + " will get " + BackendServer.str(v, "voucherName"));
            return j;
        });
        s.route("gift/view-voucher-as-gift", r -> {
            if (member(s, members, r) == null) return BackendServer.logout();
            JsonObject g;
            synchronized (gifts) { g = gifts.get(BackendServer.str(r, "giftId")); }
            if (g == null) return BackendServer.fail("This gift is no longer available");
            JsonObject j = BackendServer.ok();
            g.entrySet().forEach(e -> j.add(e.getKey(), e.getValue()));
            return j;
        });
        // Birthday gifts: in the member's birthday week (3 days either side) home offers the birthday offers.
        s.route("birthday-gift/fetch-birthday-gift", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            if (m.birthday == null) m.birthday = birthdays.get(m.msisdn);
            java.time.LocalDate today = java.time.LocalDate.now();
            boolean week = m.birthday != null && Math.abs(java.time.temporal.ChronoUnit.DAYS.between(today, m.birthday.withYear(today.getYear()))) <= 3;
            JsonObject j = BackendServer.ok();
            j.addProperty("isBirthdayWeek", week);
            j.addProperty("displayBirthdayPopup", week && !m.birthdayOffersSeen);
            j.addProperty("title", "Happy birthday!");
            j.addProperty("subTitle", "A gift from Smiles");
            j.addProperty("description", "Pick a birthday offer from our partners");
            j.addProperty("viewButtonTxt", "View my gifts");
            j.addProperty("cancelButtonTxt", "Not now");
            return j;
        });
        s.route("birthday-gift/get-birthday-offers", r -> {
            Member m = member(s, members, r);
            if (m == null) return BackendServer.logout();
            m.birthdayOffersSeen = true;
            JsonArray list = new JsonArray();
            for (String id : birthdayOffers) list.add(offer(offers.get(id), partners));
            JsonObject j = BackendServer.put(BackendServer.ok(), "offers", list);
            j.addProperty("birthdayListTabTxt", "Birthday gifts");
            j.addProperty("birthdayListTitle", "Pick your birthday gift");
            return j;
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
        // The partners (all of them, or a category's, or those whose name has the keyword); one page holds them all.
        s.route("home/get-partner-list-by-category", r -> {
            String category = BackendServer.str(r, "categoryId"), page = BackendServer.str(r, "pageNo"), keyword = BackendServer.str(r, "keyword");
            String q = keyword == null ? "" : keyword.toLowerCase().trim();
            JsonArray list = new JsonArray();
            partners.forEach((code, p) -> {
                if (page != null && !page.equals("1") || category != null && !category.equals(p[1]) || !p[0].toLowerCase().contains(q)) return;
                int count = partnerOffers(offers, partners, code).size();
                JsonObject j = BackendServer.obj("partnerCode", code);
                j.addProperty("partnerName", p[0]);
                j.addProperty("partnerCategoryId", Integer.parseInt(p[1]));
                j.addProperty("partnerCategoryName", categories.get(Integer.parseInt(p[1])));
                j.addProperty("offerCount", count + (count == 1 ? " offer" : " offers"));
                j.addProperty("hasOffers", count > 0);
                list.add(j);
            });
            return BackendServer.put(BackendServer.ok(), "partners", list);
        });
        s.route("home/get-partner-offers", r -> BackendServer.put(BackendServer.ok(), "offers",
                partnerOffers(offers, partners, BackendServer.str(r, "partnerCode"))));
        // A category's page: its offers; any other page is the home part's.
        java.util.function.Function<JsonObject, JsonObject> sections = s.routeOf("home/v1/section-details");
        s.route("home/v1/section-details", r -> {
            String name = r.has("categoryId") && !r.get("categoryId").isJsonNull() ? categories.get(r.get("categoryId").getAsInt()) : null;
            if (name == null) return sections.apply(r);
            JsonObject section = BackendServer.obj("sectionIdentifier", "OFFER_LISTING");
            section.addProperty("title", name + " offers");
            JsonArray list = new JsonArray();
            list.add(section);
            return BackendServer.put(BackendServer.ok(), "sectionDetails", list);
        });
        s.route("home/get-offers-category-list", r -> {
            String page = BackendServer.str(r, "pageNo");
            JsonArray found = new JsonArray();
            for (Offer o : offers.values()) {
                if (String.valueOf(o.categoryId).equals(BackendServer.str(r, "categoryId")) && (page == null || page.equals("1"))) found.add(offer(o, partners));
            }
            return list(found);
        });
        s.route("home/get-recommended-offers", r -> {
            JsonArray found = new JsonArray();
            for (Offer o : offers.values()) if (!o.id.equals(BackendServer.str(r, "offerId"))) found.add(offer(o, partners));
            return BackendServer.put(BackendServer.ok(), "offers", found);
        });
        s.route("search/recommended-search", r -> BackendServer.put(BackendServer.ok(), "recommendedSearchDto", new JsonArray()));
    }

    private static Member member(BackendServer s, Map<String, Member> members, JsonObject r) {
        synchronized (s) {
            BackendServer.User u = s.byToken(r);
            if (u == null) return null;
            Member m = members.computeIfAbsent(u.msisdn, k -> new Member());
            m.msisdn = u.msisdn;
            return m;
        }
    }

    /** The member's voucher that the request names by id, code or transaction. */
    private static JsonObject voucher(Member m, JsonObject r) {
        for (JsonObject v : m.vouchers) {
            for (String k : new String[] {"voucherId", "voucherCode", "transactionId"}) {
                if (BackendServer.str(r, k) != null && BackendServer.str(r, k).equals(BackendServer.str(v, k))) return v;
            }
        }
        return null;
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
