// Part of the backend stand-in (see BackendServer): the endpoints of the rewards jobs, answered from the server's state.
// Each member gets a little demo history on first use: points transactions (with what each saved),
// from which the points balance and the lifetime savings are worked out.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RewardsRoutes {
    private RewardsRoutes() {}

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** One points transaction: key 1 earned, 2 redeemed; saved is what the member saved (AED). */
    static final class Tx {
        final String ref, details, date, category; final int key; final long points; final double saved;
        Tx(String ref, String details, LocalDate date, int key, long points, double saved, String category) {
            this.ref = ref; this.details = details; this.date = date.format(DAY); this.key = key;
            this.points = points; this.saved = saved; this.category = category;
        }
    }

    static final class Member {
        final List<Tx> txs = new ArrayList<>();
        String referralCode;
        int raffleTickets;
        final List<String> linked = new ArrayList<>(); // partner programme codes the member linked
        final List<Integer> spins = new ArrayList<>(); // the wheel slices (orders) the member's spins stopped on
        boolean chestOpened; // the treasure chest, offered once the spins are used
        boolean scratched; // the daily scratch card, offered (home's pop-up) once the chest is opened
        long points() { long p = 0; for (Tx t : txs) p += t.key == 2 ? -t.points : t.points; return p; }
        double saved(int year) { double s = 0; for (Tx t : txs) if (year == 0 || t.date.endsWith("" + year)) s += t.saved; return s; }
    }

    static void install(BackendServer s) {
        Map<String, Member> members = new HashMap<>();
        java.util.function.Function<String, Member> byMsisdn = msisdn -> {
            synchronized (members) {
                return members.computeIfAbsent(msisdn, k -> {
                    Member m = new Member();
                    m.referralCode = "SML" + k.substring(k.length() - 4);
                    m.linked.add("SKYMILES");
                    LocalDate now = LocalDate.now();
                    m.txs.add(new Tx("TX1001", "Dinner at Olive Grove", now.minusDays(3), 1, 1200, 45, "Dining"));
                    m.txs.add(new Tx("TX1002", "Cinema tickets", now.minusDays(10), 2, 500, 30, "Entertainment"));
                    m.txs.add(new Tx("TX1003", "Monthly bill payment", now.minusDays(40), 1, 800, 0, "Bills"));
                    return m;
                });
            }
        };
        java.util.function.Function<JsonObject, Member> member = r -> {
            BackendServer.User u = s.byToken(r);
            return u == null ? null : byMsisdn.apply(u.msisdn);
        };
        // A purchase elsewhere (offers) spends from the balance: a redemption in the history.
        s.points = new BackendServer.Points() {
            public long of(String msisdn) { return byMsisdn.apply(msisdn).points(); }
            public void spend(String msisdn, long points, String what) {
                Member m = byMsisdn.apply(msisdn);
                synchronized (members) { m.txs.add(0, new Tx("TX" + (2000 + m.txs.size()), what, LocalDate.now(), 2, points, 0, "Offers")); }
            }
        };

        s.route("transaction/v1/get-transaction-filters", r -> {
            if (member.apply(r) == null) return BackendServer.logout();
            JsonObject o = BackendServer.ok();
            o.add("transactionCategories", pairs("Earned", "earnedPoints", "Redeemed", "redemptionPoints"));
            o.add("recentActivity", pairs("3 months", "3", "6 months", "6"));
            o.add("transactionType", new JsonArray());
            o.add("linkedAccounts", new JsonArray());
            return o;
        });
        s.route("transaction/v1/get-transactions-history", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            boolean redeemed = "redemptionPoints".equals(BackendServer.str(r, "transactionType"));
            LocalDate from = day(BackendServer.str(r, "startDate")), to = day(BackendServer.str(r, "endDate"));
            JsonArray list = new JsonArray();
            for (Tx t : m.txs) {
                LocalDate d = LocalDate.parse(t.date, DAY);
                if ((t.key == 2) != redeemed || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
                JsonObject j = new JsonObject();
                j.addProperty("referenceNo", t.ref);
                j.addProperty("confirmationNumber", t.ref);
                j.addProperty("accountNo", t.ref);
                j.addProperty("transactionDate", t.date);
                j.addProperty("transactionDetails", t.details);
                j.addProperty("points", t.points);
                j.add("transactionType", pair("key", t.key, t.key == 2 ? "Redeemed" : "Earned"));
                list.add(j);
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("rewardsTier", 3);
            detail.addProperty("nextRewardsTier", 2);
            detail.addProperty("rewardsPointsAvailable", m.points());
            detail.addProperty("nextTierRemainingPoints", Math.max(0, 5000 - m.points()));
            detail.addProperty("nextTierPointsthreshold", 5000);
            detail.addProperty("lifetimeSavings", m.saved(0));
            return BackendServer.put(BackendServer.put(BackendServer.ok(), "transactions", list), "userRewardDetail", detail);
        });
        s.route("transaction/v1/lifetime-savings-category", r -> {
            if (member.apply(r) == null) return BackendServer.logout();
            JsonArray list = new JsonArray();
            JsonObject all = BackendServer.obj("duration", "all");
            all.addProperty("title", "Lifetime");
            all.addProperty("categoryInfo", false);
            list.add(all);
            return BackendServer.put(BackendServer.ok(), "categories", list);
        });
        s.route("transaction/v1/lifetime-savings", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            double total = m.saved(0);
            JsonObject life = new JsonObject();
            life.addProperty("totalSavings", (int) total);
            life.addProperty("title", "Total savings");
            life.addProperty("savingsDescription", "AED " + (int) total);
            life.addProperty("totalYearWiseSaving", "" + (int) total);
            JsonArray years = new JsonArray();
            int year = LocalDate.now().getYear();
            for (int y = year; y > year - 2; y--) {
                JsonObject j = new JsonObject();
                j.addProperty("year", "" + y);
                j.addProperty("title", "" + y);
                j.addProperty("totalSavings", (int) m.saved(y));
                j.addProperty("savingsDescription", "AED " + (int) m.saved(y) + " saved");
                j.addProperty("categoryColor", "#3DB39E");
                years.add(j);
            }
            JsonObject overall = new JsonObject();
            overall.add("lifeTimeSavings", life);
            overall.add("yearWiseSavings", years);
            JsonObject details = BackendServer.put(new JsonObject(), "overallSavings", overall);
            return BackendServer.put(BackendServer.ok(), "lifetimeSavingsDetails", details);
        });
        s.route("home/get-reward-points", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            JsonObject o = rewardPoints(m, s.byToken(r).msisdn), profile = AccountRoutes.profile(s, s.byToken(r));
            profile.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            if (!profile.has("dateOfBirth")) { // home asks a member with no date of birth for it
                JsonObject popup = BackendServer.obj("title", "When is your birthday?");
                popup.addProperty("description", "Add your date of birth to get a gift on your birthday");
                popup.addProperty("imageUrl", "android.resource://ae.quavivik.smiles/drawable/ic_birthday_gift"); // the app's own picture (no image host here)
                popup.addProperty("leftButtonText", "Later");
                popup.addProperty("rightButtonText", "Add birthday");
                o.addProperty("showBirthdayPopup", true);
                o.add("birthdayPopup", popup);
            }
            return o;
        });
        s.route("point-exchange/stamp-login-logout", r -> member.apply(r) == null ? BackendServer.logout() : BackendServer.obj("responseCode", "200"));
        s.route("point-exchange/get-all-membership-data", r -> {
            Member m = member.apply(r);
            return m == null ? BackendServer.logout() : membershipData(m);
        });
        s.route("gamification/get-raffle-details", r -> {
            Member m = member.apply(r);
            return m == null ? BackendServer.logout() : raffle(m);
        });
        s.route("gamification/get-badge-list", r -> {
            Member m = member.apply(r);
            return m == null ? BackendServer.logout() : badges(m);
        });
        s.route("gamification/get-puzzle-list", r -> {
            if (member.apply(r) == null) return BackendServer.logout();
            JsonObject p = BackendServer.obj("puzzleId", "P1");
            p.addProperty("title", "Desert puzzle");
            p.addProperty("subtitle", "Collect 4 pieces to win 1,000 points");
            p.addProperty("daysLeft", 12);
            p.addProperty("daysLeftDescription", "12 days left");
            JsonArray list = new JsonArray();
            list.add(p);
            return BackendServer.put(BackendServer.ok(), "puzzles", list);
        });
        s.route("gamification/register-event", r -> BackendServer.ok());
        // Home's game (its banner or pop-up): the wheel while the member has spins, each stopping on
        // a slice the member did not exclude; then the treasure chest, once. Points won go into the
        // history.
        s.route("gamification/spin-the-wheel/v1/opt-in", r -> member.apply(r) == null ? BackendServer.logout()
                : BackendServer.put(BackendServer.ok(), "status", new com.google.gson.JsonPrimitive(1)));
        s.route("gamification/spin-the-wheel/v1/lottery-series", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            JsonObject o = BackendServer.ok();
            if (m.spins.size() >= SPINS && !m.chestOpened) {
                o.addProperty("gameType", "TREASURE_CHEST");
                return BackendServer.put(o, "beginTreasureChest", chest(false));
            }
            if (m.chestOpened && !m.scratched) {
                o.addProperty("gameType", "SCRATCH_CARD");
                JsonObject card = new JsonObject();
                card.addProperty("displayPopup", true);
                JsonArray cards = new JsonArray();
                JsonObject c = BackendServer.obj("scratchCardId", "DSC1");
                c.addProperty("name", "Daily scratch card");
                c.addProperty("active", true);
                cards.add(c);
                card.add("scratchCardList", cards);
                return BackendServer.put(o, "dailyScratchCard", card);
            }
            o.addProperty("gameType", "SPIN_THE_WHEEL");
            return BackendServer.put(o, "beginSpinTheWheel", wheel(m, false));
        });
        s.route("gamification/treasure-chest/play-treasure-chest", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            if (m.chestOpened) return BackendServer.fail("The chest is already open");
            synchronized (members) {
                m.chestOpened = true;
                m.txs.add(0, new Tx("TX" + (3000 + m.txs.size()), "Treasure chest", LocalDate.now(), 1, CHEST_POINTS, 0, "Games"));
            }
            JsonObject o = chest(true);
            BackendServer.ok().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        s.route("gamification/play-daily-scratch-card", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            if (m.scratched || !"DSC1".equals(BackendServer.str(r, "scratchCardId"))) return BackendServer.fail("No scratch card to play");
            synchronized (members) {
                m.scratched = true;
                m.txs.add(0, new Tx("TX" + (3000 + m.txs.size()), "Daily scratch card", LocalDate.now(), 1, SCRATCH_POINTS, 0, "Games"));
            }
            JsonObject card = BackendServer.obj("title", "Daily scratch card");
            card.addProperty("resultType", 1); // points won
            card.addProperty("result", "You won " + SCRATCH_POINTS + " points");
            return BackendServer.put(BackendServer.ok(), "scratchCard", card);
        });
        s.route("gamification/spin-the-wheel/v1/play-spin-the-wheel", r -> {
            Member m = member.apply(r);
            if (m == null) return BackendServer.logout();
            if (m.spins.size() >= SPINS) return BackendServer.fail("No spins left");
            List<String> excluded = new ArrayList<>();
            if (r.has("excludedSelectionIds") && r.get("excludedSelectionIds").isJsonArray()) r.getAsJsonArray("excludedSelectionIds").forEach(e -> excluded.add(e.getAsString()));
            int order = 0;
            for (int i = 0; i < SLICES.length && order == 0; i++) {
                int o = (m.spins.size() * 2 + i) % SLICES.length + 1; // a different slice each spin
                if (!excluded.contains("S" + o)) order = o;
            }
            synchronized (members) {
                m.spins.add(order);
                long points = Long.parseLong(SLICES[order - 1][1]);
                if (points > 0) m.txs.add(0, new Tx("TX" + (3000 + m.txs.size()), "Spin the wheel: " + SLICES[order - 1][0], LocalDate.now(), 1, points, 0, "Games"));
            }
            JsonObject o = wheel(m, true);
            BackendServer.ok().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
    }

    static final int CHEST_POINTS = 250, SCRATCH_POINTS = 100;

    /** The treasure chest: three boxes and one chance; opened, it gives CHEST_POINTS. */
    private static JsonObject chest(boolean opened) {
        JsonObject o = new JsonObject();
        o.addProperty("displayPopup", true);
        o.addProperty("displayBanner", false);
        o.addProperty("totalRetries", 1);
        o.addProperty("totalOptions", 3);
        o.addProperty("rewardType", opened ? 1 : 0);
        o.addProperty("rewardItem", opened ? 1 : 0);
        o.add("userDetails", BackendServer.put(BackendServer.obj("lotterySeriesId", "TC1"), "userRetries", new com.google.gson.JsonPrimitive(opened ? 1 : 0)));
        JsonObject popup = BackendServer.obj("popupTitle", "Daily treasure chest");
        popup.addProperty("popupDesc", "Pick a chest to open");
        popup.addProperty("chancesContent", "1 chance left");
        popup.addProperty("popupButton", "Not now");
        JsonArray boxes = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("selection", i);
            b.addProperty("isopened", false);
            boxes.add(b);
        }
        popup.add("treasureBoxDetails", boxes);
        o.add("popupDetails", popup);
        if (opened) {
            JsonObject r = BackendServer.obj("rewardTitle", "You found " + CHEST_POINTS + " points");
            r.addProperty("rewardSubTitle", "Added to your Smiles points");
            r.addProperty("rewardClaimButton", "Done");
            o.add("rewardIntroduce", r);
        }
        return o;
    }

    /** The wheel's slices: what each wins and the points it adds (0 for an offer). */
    static final String[][] SLICES = {{"500 points", "500"}, {"Free coffee", "0"}, {"1,000 points", "1000"}, {"10% off dining", "0"}};
    static final int SPINS = 1;

    /** The member's wheel: at the start (lottery series) or after a spin (its result on top). */
    private static JsonObject wheel(Member m, boolean played) {
        JsonObject o = new JsonObject();
        o.addProperty("displayBanner", m.spins.size() < SPINS);
        o.addProperty("displayPopup", false);
        o.addProperty("totalRetries", SPINS);
        o.addProperty("totalOptions", SLICES.length);
        o.addProperty("gameType", "SPIN_THE_WHEEL");
        o.add("userDetails", BackendServer.put(BackendServer.obj("lotterySeriesId", "LS1"), "userRetries", new com.google.gson.JsonPrimitive(m.spins.size())));
        String left = (SPINS - m.spins.size()) + " of " + SPINS + " spins left";
        JsonObject banner = BackendServer.obj("bannerTitle", "Spin the wheel");
        banner.addProperty("bannerDesc", "Win points and treats every day");
        banner.addProperty("expiryDate", LocalDate.now().plusDays(1) + " 00:00:00"); // yyyy-MM-dd HH:mm:ss
        banner.addProperty("chancesContent", left);
        o.add("bannerDetails", banner);
        JsonObject popup = BackendServer.obj("popupTitle", "Spin the wheel");
        popup.addProperty("popupDesc", "Tap Play and see what you win");
        popup.addProperty("popupButton", "Later");
        popup.addProperty("popupPlayButton", "Play");
        popup.addProperty("gameStartDesc", "Good luck!");
        popup.addProperty("isColorSelection", false);
        JsonArray slices = new JsonArray();
        for (int i = 0; i < SLICES.length; i++) {
            JsonObject sl = BackendServer.obj("selectionId", "S" + (i + 1));
            sl.addProperty("order", i + 1);
            JsonObject res = BackendServer.obj("1", SLICES[i][0]);
            res.addProperty("350", "My prizes");
            sl.add("resources", res);
            slices.add(sl);
        }
        popup.add("wheelRewardsDetails", slices);
        o.add("popupDetails", popup);
        JsonObject theme = BackendServer.obj("spinSliceVariationColor1", "#FFC107");
        theme.addProperty("spinSliceVariationColor2", "#3DB39E");
        theme.addProperty("bannerTurnsBackgroundColor", "#FFFFFF");
        theme.addProperty("bannerTurnsTextColor", "#000000");
        theme.addProperty("spinSeconds", 3);
        o.add("themeResources", theme);
        JsonArray won = new JsonArray();
        for (int order : m.spins) {
            JsonObject w = BackendServer.obj("rewardTitle", SLICES[order - 1][0]);
            w.addProperty("rewardDesc", "Won on the wheel");
            w.addProperty("rewardButton", "Later");
            w.addProperty("rewardClaimButton", "Claim");
            w.addProperty("rewardItem", 1);
            won.add(w);
        }
        o.add("rewardItemsDetails", won);
        if (played) {
            int order = m.spins.get(m.spins.size() - 1);
            JsonObject intro = BackendServer.obj("rewardTitle", "Congratulations!");
            intro.addProperty("rewardSubTitle", "You won " + SLICES[order - 1][0]);
            intro.addProperty("rewardName", SLICES[order - 1][0]);
            intro.addProperty("rewardOrder", order);
            intro.addProperty("displayBottomSheet", false);
            intro.addProperty("chancesContent", left);
            o.add("rewardIntroduce", intro);
        }
        return o;
    }

    /** Home's points call carries the member's balance and referral code (the invite screen reads them from it). */
    private static JsonObject rewardPoints(Member m, String msisdn) {
        JsonObject o = BackendServer.ok();
        o.addProperty("msisdn", msisdn);
        o.addProperty("totalRewardsPoints", m.points());
        o.addProperty("totalPoints", m.points());
        o.addProperty("rewardsTier", 3);
        o.addProperty("lifetimeSavings", m.saved(0));
        o.addProperty("referralCode", m.referralCode);
        o.addProperty("referralCodeMsg", "Join me on Smiles with my code " + m.referralCode);
        return o;
    }

    /** The partner loyalty programmes one can link: code, label, unit, the member's points there. */
    static final String[][] PROGRAMMES = {{"SKYMILES", "Sky Miles", "Miles", "12000"}, {"STAYPLUS", "Stay Plus", "Points", "3400"}};

    private static JsonObject membershipData(Member m) {
        JsonArray linked = new JsonArray(), other = new JsonArray();
        for (String[] p : PROGRAMMES) {
            JsonObject j = BackendServer.obj("targetLoyaltyProgramCode", p[0]);
            j.addProperty("targetLoyaltyProgramCodeLabel", p[1]);
            j.addProperty("targetLoyaltyProgramValue", p[1]);
            j.addProperty("unit", p[2]);
            if (m.linked.contains(p[0])) {
                j.addProperty("targetMemberShipNo", p[0].substring(0, 3) + "-" + m.referralCode);
                j.addProperty("points", Long.parseLong(p[3]));
                j.addProperty("isRemoveValid", true);
                linked.add(j);
            } else other.add(j);
        }
        JsonObject o = BackendServer.obj("responseCode", "200");
        o.add("linkedPartners", linked);
        o.add("otherPartners", other);
        JsonObject benefit = BackendServer.obj("type", "Why link");
        benefit.addProperty("title", "Exchange points");
        benefit.addProperty("desc", "Turn partner miles into Smiles points and back");
        JsonArray benefits = new JsonArray();
        benefits.add(benefit);
        o.add("membershipBenefitDetails", benefits);
        return o;
    }

    private static JsonObject raffle(Member m) {
        JsonObject r = BackendServer.obj("raffleId", "R1");
        r.addProperty("title", "Win a family trip");
        r.addProperty("subtitle", "Draw on the last day of the month");
        r.addProperty("whatYouWin", "Flights and 5 nights for four");
        r.addProperty("daysLeft", LocalDate.now().lengthOfMonth() - LocalDate.now().getDayOfMonth());
        r.addProperty("startPrice", 100);
        r.addProperty("pointsAvailable", m.points());
        r.addProperty("ticketsPurchased", m.raffleTickets);
        r.addProperty("active", true);
        return BackendServer.put(BackendServer.ok(), "raffle", r);
    }

    private static JsonObject badges(Member m) {
        JsonArray list = new JsonArray();
        String[][] b = {{"B1", "Foodie", "Order food 5 times", "5"}, {"B2", "Big spender", "Earn 5,000 points", "5000"}};
        for (String[] x : b) {
            JsonObject j = BackendServer.obj("badgeId", x[0]);
            j.addProperty("title", x[1]);
            j.addProperty("objective", x[2]);
            j.addProperty("description", x[2]);
            int total = Integer.parseInt(x[3]);
            int progress = x[0].equals("B2") ? (int) Math.min(total, m.points()) : 1;
            j.addProperty("total", total);
            j.addProperty("currentProgress", progress);
            j.addProperty("status", progress >= total ? 1 : 0);
            list.add(j);
        }
        return BackendServer.put(BackendServer.ok(), "badges", list);

    }

    private static LocalDate day(String s) {
        try { return s == null ? null : LocalDate.parse(s, DAY); } catch (RuntimeException e) { return null; }
    }

    private static JsonObject pair(String keyName, int key, String value) {
        JsonObject j = new JsonObject();
        j.addProperty(keyName, key);
        j.addProperty("value", value);
        return j;
    }

    /** name/value pairs: name1, value1, name2, value2... */
    private static JsonArray pairs(String... nv) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < nv.length; i += 2) {
            JsonObject j = BackendServer.obj("name", nv[i]);
            j.addProperty("value", nv[i + 1]);
            a.add(j);
        }
        return a;
    }
}
