// Part of the backend stand-in (see BackendServer): the endpoints of the home jobs, answered from the server's state.
// The home page's sections and item categories are a small catalogue made here; each member's
// saved addresses and delivery location are state. JSON names follow
// core/models/sections, itemcategories, mamba/stories, addressbook (home's points are RewardsRoutes').
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {}

    static void install(BackendServer s) {
        Map<String, JsonObject> locations = new HashMap<>();    // msisdn -> delivery location (userInfo)
        Map<String, JsonArray> addressBook = new HashMap<>();   // msisdn -> saved addresses
        long[] addressIds = {100};
        JsonArray categories = new JsonArray();
        categories.add(category(17, "Food", "smiles://orderfood"));
        categories.add(category(2, "Offers", "smiles://dealsforyou"));
        categories.add(category(8, "Bill payment", "smiles://billpayment"));
        JsonObject all = category(9, "All", null);   // the explore-all tab lists the groups
        all.add("groupItemCategoriesDetails", new JsonArray());
        all.getAsJsonArray("groupItemCategoriesDetails").add(group("Eat and shop", categories.get(0), categories.get(1)));
        all.getAsJsonArray("groupItemCategoriesDetails").add(group("Pay", categories.get(2)));
        categories.add(all);
        JsonArray stories = new JsonArray();   // the promo stories row: each story and its pages
        stories.add(story("1", "Weekend brunch", "50% off at Marina cafes", "OFFER-11"));
        stories.add(story("2", "Movie nights", "2 tickets for 1", "OFFER-12"));

        s.route("home/v1/section-details", r -> {
            if (r.has("categoryId") && !r.get("categoryId").isJsonNull() && r.get("categoryId").getAsInt() != 0) {
                return BackendServer.fail("No sections");
            }
            JsonArray sections = new JsonArray();
            sections.add(section(1, "ITEM_CATEGORIES", "What are you looking for?"));
            BackendServer.User member = s.byToken(r);
            if (member != null && member.games) sections.add(section(2, "GAMIFICATION_BANNER", "Play and win"));
            sections.add(section(3, "STORIES", "Discover"));
            return BackendServer.put(BackendServer.ok(), "sectionDetails", sections);
        });
        s.route("home/v2/stories", r -> BackendServer.put(BackendServer.ok(), "stories", stories));
        s.route("home/v2/item-categories", r -> BackendServer.put(BackendServer.ok(), "itemCategoriesDetails", categories));
        s.route("addressBook/v1/get-user-location", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject info = r.has("userInfo") && r.get("userInfo").isJsonObject() ? r.getAsJsonObject("userInfo") : null;
                if (info != null && BackendServer.str(info, "latitude") != null && BackendServer.str(info, "longitude") != null) {
                    JsonObject at = new JsonObject();
                    for (String k : new String[] {"latitude", "longitude", "location", "nickName"}) {
                        if (BackendServer.str(info, k) != null) at.addProperty(k, BackendServer.str(info, k));
                    }
                    locations.put(u.msisdn, at);
                }
                JsonObject at = locations.get(u.msisdn);
                return at == null ? BackendServer.ok() : BackendServer.put(BackendServer.ok(), "userInfo", at);
            }
        });
        s.route("addressBook/v1/get-all-addresses", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonObject o = BackendServer.put(BackendServer.ok(), "addresses", addresses(addressBook, u.msisdn));
                o.addProperty("addressBookLimitReached", addressBook.get(u.msisdn).size() >= 10);
                return o;
            }
        });
        s.route("addressBook/v1/save-update-address", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonArray list = addresses(addressBook, u.msisdn);
                JsonObject a = r.getAsJsonObject("address").deepCopy();
                String id = BackendServer.str(a, "addressId");
                for (int i = list.size() - 1; id != null && i >= 0; i--) {
                    if (id.equals(BackendServer.str(list.get(i).getAsJsonObject(), "addressId"))) list.remove(i);
                }
                if (id == null || id.isEmpty()) a.addProperty("addressId", String.valueOf(++addressIds[0]));
                if (a.has("selection") && a.get("selection").getAsInt() == 1) {
                    // the member's default address is where they are delivered to from now on
                    for (int i = 0; i < list.size(); i++) list.get(i).getAsJsonObject().addProperty("selection", 0);
                    JsonObject at = BackendServer.obj("location", BackendServer.str(a, "locationName"));
                    at.addProperty("nickName", BackendServer.str(a, "nickname"));
                    at.addProperty("latitude", BackendServer.str(a, "latitude"));
                    at.addProperty("longitude", BackendServer.str(a, "longitude"));
                    locations.put(u.msisdn, at);
                }
                list.add(a);
                return BackendServer.put(BackendServer.ok(), "addressDetail", BackendServer.put(new JsonObject(), "nicknames", nicknames()));
            }
        });
        s.route("addressBook/v1/remove-address", r -> {
            synchronized (s) {
                BackendServer.User u = s.byToken(r);
                if (u == null) return BackendServer.logout();
                JsonArray list = addresses(addressBook, u.msisdn);
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (String.valueOf(BackendServer.str(r, "addressId")).equals(BackendServer.str(list.get(i).getAsJsonObject(), "addressId"))) list.remove(i);
                }
                return BackendServer.ok();
            }
        });
        s.route("resources/get-resource", r -> BackendServer.put(BackendServer.ok(), "resources", new JsonArray()));
        s.route("config/info-items", r -> BackendServer.ok());
        s.route("home/redirection-consent-config", r -> BackendServer.put(BackendServer.ok(), "consentConfig", new JsonArray()));
        s.route("personalization/register-event", r -> BackendServer.put(BackendServer.ok(), "status", new com.google.gson.JsonPrimitive(1)));
    }

    private static JsonObject section(int id, String identifier, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("sectionId", id);
        o.addProperty("sectionIdentifier", identifier);
        o.addProperty("title", title);
        return o;
    }

    /** The member's saved addresses; a new member starts with one demo address. */
    private static JsonArray addresses(Map<String, JsonArray> book, String msisdn) {
        return book.computeIfAbsent(msisdn, m -> {
            JsonObject a = BackendServer.obj("addressId", "100");
            a.addProperty("nickname", "Home");
            a.addProperty("locationName", "Marina Walk, Dubai Marina, Dubai");
            a.addProperty("building", "Marina Heights");
            a.addProperty("flatNo", "1204");
            a.addProperty("latitude", 25.0805);
            a.addProperty("longitude", 55.1403);
            a.addProperty("locationId", "L100");
            JsonArray list = new JsonArray();
            list.add(a);
            return list;
        });
    }

    private static JsonArray nicknames() {
        JsonArray list = new JsonArray();
        for (String n : new String[] {"Home", "Work", "Other"}) list.add(BackendServer.obj("nickname", n));
        return list;
    }

    private static JsonObject group(String name, com.google.gson.JsonElement... items) {
        JsonArray list = new JsonArray();
        for (com.google.gson.JsonElement i : items) list.add(i);
        return BackendServer.put(BackendServer.obj("groupName", name), "itemCategoriesDetails", list);
    }

    private static JsonObject story(String id, String title, String description, String offerId) {
        JsonObject o = BackendServer.obj("id", id);
        o.addProperty("title", title);
        o.addProperty("description", description);
        JsonObject page = BackendServer.obj("uniqueIdentifier", "S" + id);
        page.addProperty("isVideo", false);
        page.addProperty("offerType", "V");
        page.addProperty("offerId", offerId);
        JsonArray pages = new JsonArray();
        pages.add(page);
        return BackendServer.put(o, "storyDetails", pages);
    }

    private static JsonObject category(int id, String title, String link) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryId", id);
        o.addProperty("title", title);
        o.addProperty("redirectionUrl", link);
        return o;
    }
}
