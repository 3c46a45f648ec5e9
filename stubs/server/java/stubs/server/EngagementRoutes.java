// Stand-in for the engagement SDK's own server (velverix; ServerUrls.primaryUrl), under /sdk/ on the
// backend stand-in's loopback server. It answers from state: devices register (/i/V1/initialize),
// and the sync (/o/appusers/getAppAndUserData) hands each device the inbox messages a test added
// (InboxData, the names InboxWorker reads: mid, campid, title, body), the active campaigns a test
// added (activeCampaigns, as Campaign parses them: _id, t, d, st, data, aud.where) and, once a test switches
// session recording on, the user profile's video item (userProfile, as ProfileSyncHandler reads it). Everything else the SDK posts
// (events, bulk responses) is taken and answered with an empty object.
// The app is pointed at it by the system property fenranex.base.url (set by the start runner).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EngagementRoutes {

    /** The path under which the SDK's server lives. */
    public static final String PREFIX = "/sdk";

    private static final Map<BackendServer, EngagementRoutes> ALL = new WeakHashMap<>();

    private final HttpServer http;
    private final JsonArray inbox = new JsonArray();
    private final JsonArray profile = new JsonArray();
    private final JsonArray campaigns = new JsonArray();
    private final Set<String> devices = new LinkedHashSet<>();
    private final List<String> log = new ArrayList<>();

    private EngagementRoutes(HttpServer http) { this.http = http; }

    /** Serves /sdk/ on the backend's HTTP server. */
    static void install(BackendServer s, HttpServer http) {
        EngagementRoutes r = new EngagementRoutes(http);
        synchronized (ALL) { ALL.put(s, r); }
        http.createContext(PREFIX + "/", r::handle);
    }

    /** The SDK server stand-in of a backend. */
    public static EngagementRoutes of(BackendServer s) {
        synchronized (ALL) { return ALL.get(s); }
    }

    /** The SDK's base URL (ServerUrls.primaryUrl: no trailing slash). */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    /** Adds a message to every registered device's inbox (the campaign the marketer sends). */
    public synchronized void addInboxMessage(String campaignId, String title, String body) {
        JsonObject m = new JsonObject();
        m.addProperty("mid", campaignId + "-" + (inbox.size() + 1));
        m.addProperty("campid", campaignId);
        m.addProperty("title", title);
        m.addProperty("body", body);
        inbox.add(m);
    }

    /**
     * Adds an active push campaign for every device whose audience is a place: a "where" condition
     * Geo/gf with a circle (lat, lng, radius in metres); its data is the notification (nh, nd).
     */
    public synchronized void addGeofenceCampaign(String campaignId, double lat, double lng, int radius, String title, String body) {
        JsonObject data = new JsonObject();
        data.addProperty("mid", campaignId + "-gf");
        data.addProperty("nh", title);
        data.addProperty("nd", body);
        JsonObject centre = new JsonObject();
        centre.addProperty("lat", String.valueOf(lat));
        centre.addProperty("lng", String.valueOf(lng));
        JsonObject circle = new JsonObject();
        circle.addProperty("type", "circle");
        circle.addProperty("radius", String.valueOf(radius));
        circle.add("coordinates", centre);
        JsonArray details = new JsonArray();
        details.add(circle);
        JsonObject where = new JsonObject();
        where.addProperty("category", "Geo");
        where.addProperty("operand", "gf");
        where.addProperty("operator", "in");
        where.addProperty("value", title);
        where.add("details", details);
        JsonArray wheres = new JsonArray();
        wheres.add(where);
        JsonObject aud = new JsonObject();
        aud.add("where", wheres);
        JsonObject c = new JsonObject();
        c.addProperty("_id", campaignId);
        c.addProperty("t", "PUSH");
        c.addProperty("d", false);
        c.addProperty("st", System.currentTimeMillis());
        c.addProperty("data", data.toString());
        c.add("aud", aud);
        campaigns.add(c);
    }

    /** Switches session recording on for every device (the user profile's video item: capture quality, touches drawn). */
    public synchronized void recordSessions(String quality) {
        JsonObject video = new JsonObject();
        video.addProperty("t", "video");
        video.addProperty("s", true);
        video.addProperty("q", quality);
        JsonObject item = new JsonObject();
        item.add("video", video);
        item.addProperty("h", true);
        profile.add(item);
    }

    /** Calls served so far, one "path <- request" line each. */
    public synchronized List<String> calls() { return new ArrayList<>(log); }

    private synchronized JsonObject answer(String endpoint, JsonObject request) {
        JsonObject o = new JsonObject();
        String device = request.has("device_id") ? request.get("device_id").getAsString() : "";
        switch (endpoint) {
            case "/i/V1/initialize":
                if (device.isEmpty()) return o;
                devices.add(device);
                o.addProperty("user_id", "u-" + devices.size());
                return o;
            case "/o/appusers/getAppAndUserData":
                if (!devices.contains(device)) return o;
                o.add("InboxData", inbox.deepCopy());
                if (profile.size() > 0) o.add("userProfile", profile.deepCopy());
                if (campaigns.size() > 0) o.add("activeCampaigns", campaigns.deepCopy());
                return o;
            default:
                return o;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String endpoint = ex.getRequestURI().getPath().substring(PREFIX.length());
        int status = 200;
        JsonObject reply;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) { log.add(endpoint + " <- " + body); }
            reply = answer(endpoint, body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : form(body));
        } catch (RuntimeException e) {
            status = 400;
            reply = new JsonObject();
        }
        byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** A form body (the registration posts one) as an object of its fields. */
    private static JsonObject form(String body) {
        JsonObject o = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) o.addProperty(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return o;
    }
}
