// Part of the backend stand-in (see BackendServer): the endpoints of the membership jobs, answered from the server's state.
// JSON names follow core/models/smilessubscription (validategiftcode, LifestyleOffer, ThemeResources, subscribe).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class MembershipRoutes {
    private MembershipRoutes() {}

    static final int POINTS_PER_AED = 100;

    /** A lifestyle package. */
    static final class Pack {
        final String id, title;
        final double price;
        final int months;
        Pack(String id, String title, double price, int months) { this.id = id; this.title = title; this.price = price; this.months = months; }
    }

    static void install(BackendServer s) {
        Map<String, Pack> packs = new HashMap<>();
        packs.put("LS1", new Pack("LS1", "Smiles Lifestyle", 10, 1));
        Map<String, String> giftCodes = new HashMap<>(); // gift code -> the package it gives free
        giftCodes.put("GIFT2027", "LS1");
        Set<String> usedCodes = new HashSet<>();
        Map<String, String> subscriptions = new HashMap<>(); // msisdn -> subscribed package
        Pack fanPack = new Pack("MC1", "Man City Fan Membership", 12, 12);
        Map<String, String> fans = new HashMap<>(); // msisdn -> the fan membership paid for
        Function<String, Pack> pack = id -> fanPack.id.equals(id) ? fanPack : packs.get(id);

        s.route("mancity/subscription", r -> {
            synchronized (s) {
                if (s.byToken(r) == null) return BackendServer.logout();
                JsonObject offer = offer(fanPack);
                offer.addProperty("pointsValue", fanPack.price * POINTS_PER_AED);
                JsonArray get = new JsonArray();
                for (String t : new String[] {"Match tickets with points", "Exclusive club news"}) get.add(BackendServer.obj("text", t));
                offer.add("whatYouGet", get);
                offer.add("paymentMethods", methods());
                JsonArray offers = new JsonArray();
                offers.add(offer);
                JsonObject o = BackendServer.put(BackendServer.ok(), "lifestyleOffers", offers);
                JsonObject theme = BackendServer.obj("offerDescription", "Become an annual member of the club");
                theme.addProperty("mancitySubButtonText", "Join now");
                o.add("themeResources", theme);
                o.addProperty("isCustomerElgibile", true);
                return o;
            }
        });
        s.route("mancity/players", r -> {
            JsonArray players = new JsonArray();
            String[] names = {"Goalkeeper One", "Striker Nine"};
            for (int i = 0; i < names.length; i++) {
                JsonObject p = BackendServer.obj("playerId", String.valueOf(i + 1));
                p.addProperty("playerName", names[i]);
                players.add(p);
            }
            return BackendServer.put(BackendServer.ok(), "players", players);
        });

        s.route("lifestyle/v1/validate-gift-code", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                String code = String.valueOf(BackendServer.str(r, "giftCode")).toUpperCase();
                Pack p = packs.get(giftCodes.get(code));
                if (p == null || usedCodes.contains(code)) return BackendServer.fail("This gift code is not valid");
                JsonObject offer = offer(p);
                offer.addProperty("discountedPrice", 0);
                JsonObject o = BackendServer.ok();
                o.addProperty("isValid", true);
                JsonArray offers = new JsonArray();
                offers.add(offer);
                o.add("lifestyleOffers", offers);
                JsonObject promo = BackendServer.obj("promoCode", code);
                promo.addProperty("promoCodeType", 1);
                promo.addProperty("offerId", p.id);
                o.add("promoCode", promo);
                JsonObject theme = BackendServer.obj("giftCardTitle", "You have a gift");
                theme.addProperty("giftCardDescription", "Free for %s");
                theme.addProperty("cancelSubscriptionButtonText", "Redeem gift");
                theme.addProperty("orderSummaryText", "Order summary");
                o.add("themeResources", theme);
                return o;
            }
        });
        s.route("lifestyle/v2/lifestyle-offers", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonArray offers = new JsonArray();
                for (Pack p : packs.values()) {
                    JsonObject o = offer(p);
                    o.add("paymentMethods", methods());
                    if (p.id.equals(subscriptions.get(u.msisdn))) {
                        o.addProperty("isSubscription", true);
                        o.addProperty("subscriptionId", "SUB-" + u.msisdn);
                        o.addProperty("subscriptionStatus", "active");
                        o.addProperty("autoRenewable", true); // renews each month until cancelled
                    }
                    offers.add(o);
                }
                JsonObject o = BackendServer.put(BackendServer.ok(), "lifestyleOffers", offers);
                JsonObject theme = BackendServer.obj("lifestyleShortTitle", "Lifestyle");
                theme.addProperty("lifestyleTitle", "Buy one, get one free all year");
                theme.addProperty("lifestyleSubTitle", "Choose your membership");
                theme.addProperty("subscribeButtonText", "Subscribe");
                theme.addProperty("subscriptionActiveText", "Active");
                theme.addProperty("cancellationLandingTitle", "Why are you leaving?");
                JsonArray reasons = new JsonArray();
                for (String t : new String[] {"Too expensive", "I don't use it enough"}) reasons.add(t);
                theme.add("cancellationLandingReason", reasons);
                o.add("themeResources", theme);
                o.addProperty("isCustomerElgibile", true);
                return o;
            }
        });
        s.route("lifestyle/segment-benefits", r -> {
            JsonObject b = BackendServer.obj("title", "Buy one, get one free");
            b.addProperty("subTitle", "At restaurants, spas and attractions");
            JsonArray list = new JsonArray();
            list.add(b);
            JsonObject o = BackendServer.put(BackendServer.ok(), "benefitsList", list);
            o.addProperty("benefitsTitle", "Your lifestyle benefits");
            o.addProperty("subscriptionSegment", BackendServer.str(r, "subscriptionSegment"));
            return o;
        });
        // The shared checkout's endpoints (OffersRoutes): a package is paid for here, the rest is handed on.
        Function<JsonObject, JsonObject> paymentInfo = s.routeOf("payment/get-payment-info-v3");
        s.route("payment/get-payment-info-v3", r -> {
            Pack p = pack.apply(BackendServer.str(r, "offerId"));
            if (p == null) return paymentInfo.apply(r);
            BackendServer.User u = s.byToken(r);
            if (u == null) return BackendServer.logout();
            JsonObject range = new JsonObject();
            range.addProperty("rangeAedStart", 0);
            range.addProperty("rangeAedEnd", p.price);
            range.addProperty("rangePointsStart", 0);
            range.addProperty("rangePointsEnd", p.price * POINTS_PER_AED);
            range.addProperty("factor", 1.0 / POINTS_PER_AED);
            JsonArray ranges = new JsonArray();
            ranges.add(range);
            JsonObject j = BackendServer.put(BackendServer.ok(), "paymentRanges", ranges);
            j.addProperty("userAvailablePoints", s.points.of(u.msisdn));
            return j;
        });
        Function<JsonObject, JsonObject> createPayment = s.routeOf("payment/v1/create-payment");
        s.route("payment/v1/create-payment", r -> {
            Pack p = pack.apply(BackendServer.str(r, "offerId"));
            if (p == null) return createPayment.apply(r);
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                Map<String, String> held = p == fanPack ? fans : subscriptions;
                if (held.containsKey(u.msisdn)) return BackendServer.fail("You are already subscribed");
                JsonObject option = r.getAsJsonObject("selectedPaymentOption");
                String pts = option == null ? null : BackendServer.str(option, "pointsValue");
                if (pts == null || pts.isEmpty()) return BackendServer.fail("Please choose a payment method");
                long spent = (long) Math.ceil(Double.parseDouble(pts));
                if (spent < p.price * POINTS_PER_AED) return BackendServer.fail("The points don't cover the price");
                if (spent > s.points.of(u.msisdn)) return BackendServer.fail("You don't have enough points");
                s.points.spend(u.msisdn, spent, p.title);
                held.put(u.msisdn, p.id);
                JsonObject j = BackendServer.ok();
                j.addProperty("paymentStatus", 1);
                j.addProperty("transactionNo", p.id.substring(0, 2) + (1000 + held.size()));
                return j;
            }
        });
        s.route("payment/lifestyle-subscription", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                Pack p = packs.get(BackendServer.str(r, "packageId"));
                if (p == null) return BackendServer.fail("This package is no longer available");
                if ("2".equals(BackendServer.str(r, "action"))) { // cancel, with a reason
                    if (!p.id.equals(subscriptions.get(u.msisdn))) return BackendServer.fail("You are not subscribed");
                    if (BackendServer.str(r, "cancellationReason") == null) return BackendServer.fail("Please choose a reason");
                    subscriptions.remove(u.msisdn);
                    JsonObject o = BackendServer.ok();
                    o.addProperty("status", 204);
                    o.addProperty("successPopupTitle", "Your membership is cancelled");
                    return o;
                }
                String code = BackendServer.str(r, "promoCode");
                boolean gift = code != null && p.id.equals(giftCodes.get(code.toUpperCase())) && !usedCodes.contains(code.toUpperCase());
                if (!gift && r.get("paymentMethod") == null) return BackendServer.fail("Please choose a payment method");
                if (subscriptions.containsKey(u.msisdn)) return BackendServer.fail("You are already subscribed");
                if (gift) usedCodes.add(code.toUpperCase());
                subscriptions.put(u.msisdn, p.id);
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 204);
                o.addProperty("successPopupTitle", "Welcome to " + p.title);
                return o;
            }
        });
    }

    /** The ways to pay for a package. */
    private static JsonArray methods() {
        JsonArray options = new JsonArray();
        String[][] ways = {{"1", "Smiles points", "points"}, {"2", "Credit or debit card", "card"}, {"5", "Points and card", "partial"}};
        for (String[] w : ways) {
            JsonObject opt = BackendServer.obj("title", w[1]);
            opt.addProperty("paymentMethodId", Integer.parseInt(w[0]));
            opt.addProperty("description", w[2]);
            options.add(opt);
        }
        return options;
    }

    private static JsonObject offer(Pack p) {
        JsonObject o = BackendServer.obj("offerId", p.id);
        o.addProperty("offerTitle", p.title);
        o.addProperty("price", p.price);
        o.addProperty("discountedPrice", p.price);
        o.addProperty("duration", p.months);
        o.addProperty("fullDuration", p.months + (p.months == 1 ? " month" : " months"));
        o.addProperty("monthlyPriceCost", String.format(java.util.Locale.ROOT, "%.2f", p.price / p.months));
        o.addProperty("monthlyPrice", String.format(java.util.Locale.ROOT, "AED %.2f/month", p.price / p.months));
        o.addProperty("autoRenewable", false);
        o.addProperty("subscriptionSegment", "lifestyle");
        o.addProperty("whatYouGetTitle", "What you get");
        JsonArray get = new JsonArray();
        get.add("Buy one, get one free at 1,000 places");
        o.add("whatYouGetTextList", get);
        return o;
    }
}
