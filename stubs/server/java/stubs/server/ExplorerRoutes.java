// Part of the backend stand-in (see BackendServer): the Smiles Explorer endpoints (job 40), answered
// from the server's state. The explorer's category (973) has its own section list (wrapping
// HomeRoutes' section-details for that category only); explorer/offers answers each section's
// offers by its tag from a small catalogue made here. JSON names follow core/models/sections and
// core/models/mamba/explorer.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

final class ExplorerRoutes {
    private ExplorerRoutes() {}

    static final int EXPLORER_CATEGORY = 973;

    static void install(BackendServer s) {
        Map<String, JsonArray> offers = new HashMap<>();   // section tag -> its offers
        offers.put("TICKETS", array(offer("EXP-1", "Aquarium day pass", "0", "120"),
                offer("EXP-2", "Desert safari", "0", "250")));
        offers.put("EXCLUSIVE_DEALS", array(offer("EXP-3", "Rooftop dinner for two", "199", "400")));
        offers.put("BOGO_OFFERS", array(offer("EXP-4", "Cinema: buy one get one", "45", "90")));
        JsonArray sections = new JsonArray();
        sections.add(section(1, "HEADER", "Explore the city", "A free pass every month"));
        sections.add(section(2, "TICKETS", "Pick your free pass", "Theme parks and tours"));
        sections.add(section(3, "EXCLUSIVE_DEALS", "Exclusive deals", null));
        sections.add(section(4, "BOGO_OFFERS", "Buy one get one", null));
        Function<JsonObject, JsonObject> others = s.routeOf("home/v1/section-details");
        s.route("home/v1/section-details", r -> {
            if (!r.has("categoryId") || r.get("categoryId").isJsonNull()
                    || r.get("categoryId").getAsInt() != EXPLORER_CATEGORY) {
                return others.apply(r);
            }
            return BackendServer.put(BackendServer.ok(), "sectionDetails", sections);
        });
        s.route("explorer/offers", r -> {
            JsonArray list = offers.getOrDefault(BackendServer.str(r, "tag"), new JsonArray());
            JsonObject o = BackendServer.put(BackendServer.ok(), "offers", list);
            o.addProperty("offersCount", list.size());
            return o;
        });
    }

    private static JsonObject section(int id, String identifier, String title, String subTitle) {
        JsonObject o = new JsonObject();
        o.addProperty("sectionId", id);
        o.addProperty("sectionIdentifier", identifier);
        o.addProperty("title", title);
        if (subTitle != null) o.addProperty("subTitle", subTitle);
        o.addProperty("categoryId", EXPLORER_CATEGORY);
        return o;
    }

    private static JsonObject offer(String id, String title, String price, String original) {
        JsonObject o = BackendServer.obj("offerId", id);
        o.addProperty("offerTitle", title);
        o.addProperty("dirhamValue", price);
        o.addProperty("originalDirhamValue", original);
        return o;
    }

    private static JsonArray array(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }
}
