// Part of the backend stand-in (see BackendServer): the endpoints of the account jobs, answered from the server's state.
// JSON names follow core/models/login/enroll, login/validateemail, welcome/getmegapromos, settings/... .
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {}

    /** Each server's members' profiles (msisdn -> the enrol fields: firstName, lastName, birthDate, nationality...), read by home/get-reward-points. */
    private static final Map<BackendServer, Map<String, JsonObject>> PROFILES = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    static void install(BackendServer s) {
        Map<String, JsonObject> profiles = new HashMap<>(); // msisdn -> what the member enrolled with, as edited since
        PROFILES.put(s, profiles);
        Map<String, Boolean> notifications = new HashMap<>();
        Map<String, String> tokensSent = new HashMap<>();  // msisdn -> the token of the last verification email
        Map<String, Boolean> verified = new HashMap<>();
        Map<String, String> claimed = new HashMap<>();    // msisdn -> the sign-up promo offer it took
        Map<String, String> newNumbers = new HashMap<>(); // msisdn -> the number it asked to move to

        s.route("profile/validate-email-address", r -> {
            JsonObject o = BackendServer.ok();
            o.addProperty("isValidEmail", String.valueOf(BackendServer.str(r, "email")).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
            return o;
        });
        s.route("login/enroll", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                if (u.enrolled) return BackendServer.fail("You are already a member");
                String first = BackendServer.str(r, "firstName"), email = BackendServer.str(r, "email");
                if (first == null || first.isBlank()) return BackendServer.fail("Please enter your first name");
                if (email == null || !email.contains("@")) return BackendServer.fail("Please enter a valid email");
                u.enrolled = true;
                u.email = email;
                profiles.put(u.msisdn, r.deepCopy());
                JsonObject o = BackendServer.ok();
                o.addProperty("referralCode", "SM" + u.msisdn.substring(u.msisdn.length() - 4));
                o.addProperty("title", "Welcome to Smiles, " + first);
                o.addProperty("promoFlag", operator(u.msisdn) && !claimed.containsKey(u.msisdn)); // the sign-up promo is for operator numbers
                return o;
            }
        });
        s.route("profile/change-email-address", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                String email = BackendServer.str(r, "newEmailAddress");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return BackendServer.fail("Please enter a valid email");
                if (email.equalsIgnoreCase(u.email)) return BackendServer.fail("This is already your email address");
                u.email = email;
                verified.remove(u.msisdn);
                tokensSent.merge(u.msisdn, "v1", (old, x) -> "v" + (Integer.parseInt(old.substring(1)) + 1)); // the n-th email sent to this member
                System.out.println("[backend] email to " + email + ": smiles://userverify/" + u.msisdn + "/" + tokensSent.get(u.msisdn));
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 1);
                return o;
            }
        });
        s.route("profile/v1/email-verification-link", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                String token = BackendServer.str(r, "emailVerificationToken");
                if (token == null || !token.equals(tokensSent.get(u.msisdn))) return BackendServer.fail("This verification link has expired");
                verified.put(u.msisdn, true);
                JsonObject o = BackendServer.ok();
                o.addProperty("isEmailVerified", true);
                o.addProperty("emailVerificationStatus", "VERIFIED");
                o.addProperty("title", "Email verified");
                o.addProperty("emailVerificationMessage", u.email + " is now verified");
                return o;
            }
        });
        // resources/get-resource is HomeRoutes' (installed before this file): manage cards is switched on.
        java.util.function.Function<JsonObject, JsonObject> home = s.routeOf("resources/get-resource");
        s.route("resources/get-resource", q -> {
            JsonObject o = home != null ? home.apply(q) : BackendServer.put(BackendServer.ok(), "resources", new JsonArray());
            JsonObject flag = BackendServer.obj("key", "is_manage_card_enabled");
            flag.addProperty("value", "true");
            if (o.has("resources") && o.get("resources").isJsonArray()) o.getAsJsonArray("resources").add(flag);
            return o;
        });
        s.route("login/get-eligibility-matrix", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.ok();
                o.addProperty("etisalatUser", operator(u.msisdn));
                o.addProperty("hasLinkedAccounts", operator(u.msisdn));
                o.addProperty("emailVerified", verified.getOrDefault(u.msisdn, false));
                o.addProperty("loyaltyId", "1" + u.msisdn.substring(3));
                if (u.email != null) o.addProperty("emailAddress", u.email);
                o.add("nonEligibleFeatures", new JsonArray());
                return o;
            }
        });
        s.route("home/get-linked-accounts", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonArray list = new JsonArray();
                list.add(account(u.msisdn, "Y", "MOBILE", name(profiles.get(u.msisdn))));
                // demo data: an operator member has the home line of the same account linked
                if (operator(u.msisdn)) list.add(account("04" + u.msisdn.substring(6), "N", "FIXED", name(profiles.get(u.msisdn))));
                return BackendServer.put(BackendServer.ok(), "accounts", list);
            }
        });
        s.route("profile/get-virtual-card", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.ok();
                o.addProperty("name", name(profiles.get(u.msisdn)));
                o.addProperty("membershipNumber", "1" + u.msisdn.substring(3));
                o.addProperty("profilePin", String.format("%04d", Math.abs(u.msisdn.hashCode()) % 10000));
                o.addProperty("pinExpiryLimit", 300);
                return o;
            }
        });
        s.route("profile/change-mobile-number", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                String number = String.valueOf(BackendServer.str(r, "newMobileNumber")).replaceAll("[^0-9]", "");
                if (number.length() < 8 || number.equals(u.msisdn)) return BackendServer.fail("Please enter a valid mobile number");
                String otp = BackendServer.str(r, "otp");
                JsonObject o = BackendServer.ok();
                if (otp == null) { // the code goes by SMS to the new number; it is kept on the member's record
                    u.otp = String.format("%04d", (int) (Math.random() * 10_000)); // this screen takes 4 digits
                    newNumbers.put(u.msisdn, number);
                    System.out.println("[backend] SMS to +" + number + ": your verification code is " + u.otp);
                    o.addProperty("timeout", 60);
                    return o;
                }
                if (!number.equals(newNumbers.get(u.msisdn)) || !otp.trim().equals(u.otp)) return BackendServer.fail("Invalid verification code");
                u.otp = null;
                o.addProperty("status", 1);
                return o;
            }
        });
        // The sign-up ("mega") promo: one voucher a new member may take for free.
        s.route("profile/get-mega-promos", r -> {
            JsonArray offers = new JsonArray();
            JsonObject offer = new JsonObject();
            offer.addProperty("offerId", "MP-100");
            offer.addProperty("offerTitle", "Free coffee on us");
            offer.addProperty("partnerName", "Bean Corner");
            offer.addProperty("pointsValue", 0);
            offer.addProperty("offerType", "Voucher");
            offers.add(offer);
            return BackendServer.put(BackendServer.ok(), "offers", offers);
        });
        s.route("profile/buy-mega-promo", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.ok();
                boolean ok = "MP-100".equals(BackendServer.str(r, "offerId")) && claimed.putIfAbsent(u.msisdn, "MP-100") == null;
                o.addProperty("paymentStatus", ok ? 1 : -1);
                if (ok) o.addProperty("transactionNo", "T" + u.msisdn.substring(3));
                return o;
            }
        });
        // Manage cards: the member's saved cards (demo: one card each), which the member may remove.
        Map<String, JsonArray> cards = new HashMap<>();
        s.route("payment/get-credit-cards", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.put(BackendServer.ok(), "creditCardsList", cards(cards, u.msisdn));
                o.addProperty("isRemoveCardAllowed", true);
                o.addProperty("deleteCardConfirmTitle", "Remove card");
                o.addProperty("deleteCardConfirmDescription", "Remove this card from your account?");
                return o;
            }
        });
        s.route("payment/delete-credit-card", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonArray list = cards(cards, u.msisdn);
                long id = r.has("creditCardId") ? r.get("creditCardId").getAsLong() : 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAsJsonObject().get("id").getAsLong() == id) {
                        list.remove(i);
                        JsonObject o = BackendServer.ok();
                        o.addProperty("status", 1);
                        return o;
                    }
                }
                return BackendServer.fail("This card is not saved on your account");
            }
        });
        // Delete account: the reasons asked, then the cancellation of the member's own number.
        s.route("profile/v1/account-cancellation-detail", r -> {
            JsonObject q = BackendServer.obj("questionId", "Q1");
            q.addProperty("question", "Why are you leaving?");
            q.addProperty("description", "Tell us why you want to delete your account");
            JsonArray reasons = new JsonArray();
            for (String reason : new String[] {"Not using the app", "Too many notifications", "Other"}) {
                JsonObject o = BackendServer.obj("name", reason);
                o.addProperty("value", reason);
                o.addProperty("isChecked", false);
                reasons.add(o);
            }
            q.add("additionalInfo", reasons);
            JsonArray questions = new JsonArray();
            questions.add(q);
            JsonObject o = BackendServer.put(BackendServer.ok(), "questions", questions);
            o.add("feedback", questions.deepCopy());
            o.addProperty("title", "Delete account");
            return o;
        });
        s.route("profile/v1/account-cancellation", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                if (!u.msisdn.equals(String.valueOf(BackendServer.str(r, "accountNumber")).replaceAll("[^0-9]", ""))) return BackendServer.fail("Please enter your own mobile number");
                u.enrolled = false;
                JsonObject o = BackendServer.ok();
                o.addProperty("title", "Your account is deleted");
                o.addProperty("description", "We are sorry to see you go");
                return o;
            }
        });
        // Edit profile (a multipart form): name, date of birth (dd-MM-yyyy), nationality, language.
        s.route("profile/update-user-profile", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                String name = BackendServer.str(r, "name");
                if (name == null || name.isBlank()) return BackendServer.fail("Please enter your name");
                JsonObject p = profiles.computeIfAbsent(u.msisdn, m -> new JsonObject());
                p.addProperty("firstName", name.trim());
                p.remove("lastName");
                String birth = BackendServer.str(r, "dateOfBirth");
                if (birth != null && !birth.isBlank()) p.addProperty("birthDate", birth);
                if (r.has("nationalityId")) p.addProperty("nationality", r.get("nationalityId").getAsInt());
                if (r.has("communicationLanguageId")) p.addProperty("communicationLanguageId", r.get("communicationLanguageId").getAsInt());
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 204);
                return o;
            }
        });
        // The app's language, kept per member (profile/update-language, sent by home after settings switch it).
        Map<String, String> languages = new HashMap<>();
        s.route("profile/update-language", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                String language = BackendServer.str(r, "language");
                if (!"en".equals(language) && !"ar".equals(language)) return BackendServer.fail("This language is not available");
                languages.put(u.msisdn, language);
                System.out.println("[backend] language of " + u.msisdn + ": " + language);
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 204);
                return o;
            }
        });
        // Interests: demo categories with their interests; each member's chosen interest ids.
        Map<String, java.util.Set<String>> chosen = new HashMap<>();
        String[][] demo = {{"Food", "طعام", "11:Coffee:قهوة", "12:Burgers:برجر"},
                {"Travel", "سفر", "21:Beaches:شواطئ", "22:Mountains:جبال"}};
        s.route("profile/get-interests", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                java.util.Set<String> mine = chosen.getOrDefault(u.msisdn, java.util.Set.of());
                JsonArray categories = new JsonArray();
                for (int c = 0; c < demo.length; c++) {
                    JsonObject category = BackendServer.obj("categoryNameEn", demo[c][0]);
                    category.addProperty("categoryNameAr", demo[c][1]);
                    category.addProperty("categoryId", c + 1);
                    JsonArray interests = new JsonArray();
                    for (int i = 2; i < demo[c].length; i++) {
                        String[] f = demo[c][i].split(":");
                        JsonObject interest = BackendServer.obj("id", f[0]);
                        interest.addProperty("interestId", Integer.parseInt(f[0]));
                        interest.addProperty("interestNameEn", f[1]);
                        interest.addProperty("interestNameAr", f[2]);
                        interest.addProperty("interestSelected", mine.contains(f[0]));
                        interests.add(interest);
                    }
                    categories.add(BackendServer.put(category, "interests", interests));
                }
                return BackendServer.put(BackendServer.ok(), "categoryInterests", categories);
            }
        });
        s.route("profile/update-interests", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                java.util.Set<String> mine = new java.util.TreeSet<>();
                if (r.has("selectedInterests") && r.get("selectedInterests").isJsonArray()) {
                    for (com.google.gson.JsonElement e : r.getAsJsonArray("selectedInterests")) {
                        String id = BackendServer.str(e.getAsJsonObject(), "interestId");
                        if (id == null || java.util.Arrays.stream(demo).flatMap(java.util.Arrays::stream).noneMatch(f -> f.startsWith(id + ":"))) return BackendServer.fail("Please choose from the interests listed");
                        mine.add(id);
                    }
                }
                chosen.put(u.msisdn, mine);
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 1);
                return o;
            }
        });
        s.route("profile/update-notification-flag", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                notifications.put(u.msisdn, r.has("sendNotificationFlag") && r.get("sendNotificationFlag").getAsBoolean());
                JsonObject o = BackendServer.ok();
                o.addProperty("status", 204);
                return o;
            }
        });
    }

    /** The member's profile as home/get-reward-points gives it (name, dateOfBirth dd/MM/yyyy, nationalityId...); no dateOfBirth when none is known. */
    static JsonObject profile(BackendServer s, BackendServer.User u) {
        synchronized (s) {
            JsonObject p = PROFILES.getOrDefault(s, Map.of()).get(u.msisdn), o = new JsonObject();
            o.addProperty("name", name(p));
            o.addProperty("phoneNumber", u.msisdn);
            if (u.email != null) o.addProperty("emailAddress", u.email);
            JsonArray languages = new JsonArray();
            for (String l : new String[] {"English", "Arabic"}) {
                JsonObject j = BackendServer.obj("communicationLanguageName", l);
                j.addProperty("communicationLanguageId", languages.size() + 1);
                languages.add(j);
            }
            o.add("communicationLanguageList", languages);
            if (p == null) return o;
            String birth = BackendServer.str(p, "birthDate");
            if (birth != null && !birth.isBlank()) o.addProperty("dateOfBirth", birth.replace('-', '/'));
            if (p.has("nationality")) o.add("nationalityId", p.get("nationality"));
            if (p.has("communicationLanguageId")) o.add("communicationLanguageId", p.get("communicationLanguageId"));
            if (p.has("gender")) o.add("gender", p.get("gender"));
            return o;
        }
    }

    /** A UAE number on the operator (prefixes 50, 54, 56); others (52, 55, 58, abroad) are not. */
    static boolean operator(String msisdn) {
        return msisdn.matches("971(50|54|56)\\d{7}");
    }

    private static JsonArray cards(Map<String, JsonArray> cards, String msisdn) {
        return cards.computeIfAbsent(msisdn, m -> {
            JsonObject c = BackendServer.obj("id", "7001");
            c.addProperty("title", "Visa");
            c.addProperty("maskedCardNumber", "4111 **** **** 1111");
            JsonArray list = new JsonArray();
            list.add(c);
            return list;
        });
    }

    private static String name(JsonObject enrolled) {
        if (enrolled == null) return "Smiles Member";
        String last = BackendServer.str(enrolled, "lastName");
        return BackendServer.str(enrolled, "firstName") + (last == null || last.isBlank() ? "" : " " + last);
    }

    private static JsonObject account(String number, String authority, String type, String name) {
        JsonObject a = new JsonObject();
        a.addProperty("accountNumber", number);
        a.addProperty("accountAuthority", authority);
        a.addProperty("numberType", type);
        a.addProperty("memberName", name);
        a.addProperty("rewardPointBalance", 0);
        a.addProperty("numberStatus", true);
        return a;
    }
}
