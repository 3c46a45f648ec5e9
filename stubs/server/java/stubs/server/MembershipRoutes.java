// Part of the backend stand-in (see BackendServer): the endpoints of the membership jobs, answered from the server's state.
// JSON names follow core/models/smilessubscription (validategiftcode, LifestyleOffer, ThemeResources, subscribe).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class MembershipRoutes {
    private MembershipRoutes() {}

    /** A lifestyle package. */
    static final class Pack {
        final String id, title;
        final double price;
        final int months;
        Pack(String id, String title, double price, int months) { this.id = id; this.title = title; this.price = price; this.months = months; }
    }

    static void install(BackendServer s) {
        Map<String, Pack> packs = new HashMap<>();
        packs.put("LS1", new Pack("LS1", "Smiles Lifestyle", 25, 1));
        Map<String, String> giftCodes = new HashMap<>(); // gift code -> the package it gives free
        giftCodes.put("GIFT2027", "LS1");
        Set<String> usedCodes = new HashSet<>();
        Map<String, String> subscriptions = new HashMap<>(); // msisdn -> subscribed package
        Pack fanPack = new Pack("MC1", "Man City Fan Membership", 199, 12);

        s.route("mancity/subscription", r -> {
            synchronized (s) {
                if (s.byToken(r) == null) return BackendServer.logout();
                JsonObject offer = offer(fanPack);
                offer.addProperty("pointsValue", 9950);
                JsonArray get = new JsonArray();
                for (String t : new String[] {"Match tickets with points", "Exclusive club news"}) get.add(BackendServer.obj("text", t));
                offer.add("whatYouGet", get);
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
        s.route("payment/lifestyle-subscription", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                Pack p = packs.get(BackendServer.str(r, "packageId"));
                if (p == null) return BackendServer.fail("This package is no longer available");
                String code = BackendServer.str(r, "promoCode");
                boolean gift = code != null && p.id.equals(giftCodes.get(code.toUpperCase())) && !usedCodes.contains(code.toUpperCase());
                if (!gift && r.get("paymentMethod") == null) return BackendServer.fail("Please choose a payment method");
                if (subscriptions.containsKey(u.msisdn)) return BackendServer.fail("You are already subscribed");
                if (gift) usedCodes.add(code.toUpperCase());
                subscriptions.put(u.msisdn, p.id);
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 1);
                o.addProperty("successPopupTitle", "Welcome to " + p.title);
                return o;
            }
        });
    }

    private static JsonObject offer(Pack p) {
        JsonObject o = BackendServer.obj("offerId", p.id);
        o.addProperty("offerTitle", p.title);
        o.addProperty("price", p.price);
        o.addProperty("discountedPrice", p.price);
        o.addProperty("duration", p.months);
        o.addProperty("fullDuration", p.months + (p.months == 1 ? " month" : " months"));
        o.addProperty("autoRenewable", false);
        o.addProperty("subscriptionSegment", "lifestyle");
        o.addProperty("whatYouGetTitle", "What you get");
        JsonArray get = new JsonArray();
        get.add("Buy one, get one free at 1,000 places");
        o.add("whatYouGetTextList", get);
        return o;
    }
}
