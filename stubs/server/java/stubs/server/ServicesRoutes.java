// Part of the backend stand-in (see BackendServer): the endpoints of the services jobs, answered from the server's state.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.BackendServer.fail;
import static stubs.server.BackendServer.obj;
import static stubs.server.BackendServer.ok;
import static stubs.server.BackendServer.put;
import static stubs.server.BackendServer.str;

final class ServicesRoutes {
    private ServicesRoutes() {}

    static void install(BackendServer s) {
        // Partner web pages by url type (2 the eShop, 3 the travel partner, 6 home services).
        Map<Integer, String> partnerUrls = new LinkedHashMap<>();
        partnerUrls.put(2, "https://eshop.partner.example/store");
        partnerUrls.put(3, "https://travel.partner.example/flights");
        partnerUrls.put(6, "https://homeservices.partner.example/book");
        // The travel section's links, the FAQs (id -> title, answer), merchant categories and the partner applications received.
        Map<String, String> travelLinks = new LinkedHashMap<>();
        travelLinks.put("Flights and hotels", "smiles://cleartrip");
        travelLinks.put("Home services", "smiles://servicemarket");
        Map<Integer, String[]> faqs = new LinkedHashMap<>();
        faqs.put(1, new String[] {"How do I earn points?", "Pay with your account and earn points on every bill."});
        faqs.put(2, new String[] {"How do I redeem points?", "Choose an offer and pay with points."});
        String[] categories = {"Dining", "Fashion", "Health"};
        List<JsonObject> partnerApplications = new ArrayList<>();

        s.route("home/get-travel-partner-url", r -> {
            String url = partnerUrls.get(r.has("urlType") ? r.get("urlType").getAsInt() : 0);
            if (url == null) return fail("No partner page");
            String city = str(r, "city");
            return put(ok(), "url", new JsonPrimitive(city == null ? url : url + "?city=" + city));
        });
        s.route("home/get-travel-section", r -> {
            JsonArray data = new JsonArray();
            travelLinks.forEach((name, link) -> data.add(with(obj("name", name), "value", link)));
            JsonObject section = put(obj("title", "Travel partners"), "sectionData", data);
            section.addProperty("sectionId", 1);
            return put(with(ok(), "mainTitle", "Travel with Smiles"), "sections", list(section));
        });
        s.route("faq/get-Faqs", r -> {
            JsonArray list = new JsonArray();
            faqs.forEach((id, f) -> {
                JsonObject o = obj("faq_title", f[0]);
                o.addProperty("id", id);
                list.add(o);
            });
            return put(ok(), "faqs", list);
        });
        s.route("faq/get-Faqs-details", r -> {
            int id = r.has("faqId") ? r.get("faqId").getAsInt() : 0;
            String[] f = faqs.get(id);
            if (f == null) return fail("No such question");
            JsonObject d = with(obj("faq_title", f[0]), "faq_content", f[1]);
            d.addProperty("id", id);
            return put(ok(), "faqsDetails", list(d));
        });
        s.route("home/get-partner-offer-categories", r -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < categories.length; i++) {
                JsonObject c = obj("categoryName", categories[i]);
                c.addProperty("categoryId", i + 1);
                list.add(c);
            }
            return put(ok(), "offerCategories", list);
        });
        s.route("profile/save-partner-detail", r -> {
            if (str(r, "companyName") == null || str(r, "email") == null) return fail("Fill in every field");
            synchronized (partnerApplications) {
                partnerApplications.add(r);
                return with(with(ok(), "successTitle", "Thank you"), "successDesc",
                        "Application " + partnerApplications.size() + " from " + str(r, "companyName") + " received");
            }
        });
        s.route("home/get-insurance-section", r -> {
            JsonObject detail = put(obj("title", "What is covered"), "insuranceDetailDesc", list(obj("description", "Medical care abroad")));
            JsonObject item = with(with(obj("title", "Travel insurance"), "description", "Cover for your trips"), "buttonTxt", "Get a quote");
            JsonArray steps = new JsonArray();
            steps.add("Choose a plan");
            steps.add("Pay with points");
            put(item, "procedureList", steps);
            return put(ok(), "insuranceSection", list(put(item, "insuranceDetail", list(detail))));
        });
        s.route("partner/v1/eservice-content", r -> {
            JsonObject faq = with(obj("faq_title", "Who are the doctors?"), "faq_content", "Licensed doctors of our partner clinics.");
            faq.addProperty("id", 1);
            JsonObject res = with(with(obj("title", "e-Health"), "subTitle", "Doctors online"), "benefitTitle", "Your benefits");
            put(res, "benefits", list(with(obj("title", "Free consultation"), "Description", "One video call a month")));
            with(with(with(res, "storeTitle", "Health store"), "storeDescription", "Medicine delivered"), "storeRedirectionUrl", "https://health.partner.example/store");
            return put(ok(), "results", put(with(res, "faqsTitle", "FAQs"), "faqsDetails", list(faq)));
        });
        s.route("chatbot/get-live-chat-details", r -> with(ok(), "chatbotUrl", "https://chat.support.example/bot?type=" + str(r, "chatbotType")));
        s.route("home/about-smiles", r -> {
            JsonObject benefits = with(with(obj("title", "Benefits"), "description", "Earn and burn points"), "tierTitle", "Tiers");
            JsonObject tips = put(with(obj("title", "Tips"), "description", "Get more from Smiles"), "tipSubSections",
                    list(put(obj("title", "Earning"), "tips", list(with(obj("title", "Pay bills"), "description", "Earn on every bill")))));
            JsonObject shortcuts = put(obj("title", "Shortcuts"), "shortcutSubSections",
                    list(with(with(obj("title", "Help"), "actiontitle", "Open"), "actionUrl", "smiles://contactus")));
            JsonObject o = put(put(with(ok(), "mainTitle", "About Smiles"), "benefits", benefits), "tipsTab", tips);
            return put(o, "shortuctTab", shortcuts);
        });
        // The tutorial videos by section key (the points history's); a section without one gets none.
        Map<String, String> tutorials = new LinkedHashMap<>();
        tutorials.put("transactionsListing", "https://www.youtube.com/watch?v=PtsHistory1");
        s.route("home/v1/get-video-tutorial", r -> {
            String key = str(r, "sectionKey"), url = tutorials.get(key);
            if (url == null) return ok();
            JsonObject video = with(with(with(obj("sectionKey", key), "videoUrl", url), "watchKey", key + "-1"), "thumbnailImageUrl", "");
            return put(ok(), "videoTutorial", video);
        });
        s.route("lifestyle/v1/lifestyle-terms-and-condition", r -> put(ok(), "lifestyleOffers",
                with(with(obj("offerId", str(r, "offerId")), "offerTitle", "Buy one get one"), "termsAndConditions", "Valid once a day per member.")));
    }

    private static JsonObject with(JsonObject o, String name, String value) {
        o.addProperty(name, value);
        return o;
    }

    private static JsonArray list(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
