// Stand-in for the stories SDK's story service (com.fentavio.peltedor's PeltedorView; system
// property peltedor.baseUrl), under /stories/ on the backend stand-in's loopback server. It keeps
// story groups by instance token, each with the labels it is shown for; the grocery module's
// instance (INSTANCE, its configurations' peltedor_instance) is seeded with a group for the recipe
// Fruit Salad and one for Chef Amira (their peltedor slugs) and two for the stores' deals (label
// "deals", which the grocery home loads). GET /stories/<token>?label=..&label=.. answers the
// token's groups that carry one of the labels (404 for an unknown token); POST
// /stories/<token>/opened?group=<uniqueId> takes a story view's report that it opened a group.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class StoryRoutes {

    /** The path under which the story service lives. */
    public static final String PREFIX = "/stories/";
    /** The grocery module's story instance token. */
    public static final String INSTANCE = "grocery-stories";

    private static final Map<BackendServer, StoryRoutes> ALL = new WeakHashMap<>();

    private final HttpServer http;
    /** The story groups (uniqueId, title, labels) by instance token. */
    private final Map<String, JsonArray> groups = new LinkedHashMap<>();
    private final List<String> opened = new ArrayList<>();

    private StoryRoutes(HttpServer http) { this.http = http; }

    static void install(BackendServer s, HttpServer http) {
        StoryRoutes r = new StoryRoutes(http);
        synchronized (ALL) { ALL.put(s, r); }
        r.addGroup(INSTANCE, "fruit-salad-story", "Fruit Salad step by step", "fruit-salad");
        r.addGroup(INSTANCE, "chef-amira-story", "Cooking with Chef Amira", "chef-amira");
        r.addGroup(INSTANCE, "weekly-deals", "This week's deals", "deals");
        r.addGroup(INSTANCE, "fresh-offers", "Fresh offers", "deals");
        http.createContext(PREFIX, r::handle);
    }

    /** The story service stand-in of a backend. */
    public static StoryRoutes of(BackendServer s) {
        synchronized (ALL) { return ALL.get(s); }
    }

    /** The service's base URL (system property peltedor.baseUrl). */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    /** Adds a story group to an instance, shown for any of the labels. */
    public synchronized void addGroup(String token, String uniqueId, String title, String... labels) {
        JsonObject g = new JsonObject();
        g.addProperty("uniqueId", uniqueId);
        g.addProperty("title", title);
        JsonArray l = new JsonArray();
        for (String label : labels) l.add(label);
        g.add("labels", l);
        groups.computeIfAbsent(token, t -> new JsonArray()).add(g);
    }

    /** Takes a story group off an instance. */
    public synchronized void removeGroup(String token, String uniqueId) {
        JsonArray all = groups.get(token);
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).getAsJsonObject().get("uniqueId").getAsString().equals(uniqueId)) all.remove(i);
    }

    /** The uniqueIds of the groups that story views opened, in order. */
    public synchronized List<String> opened() { return new ArrayList<>(opened); }

    private void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring(PREFIX.length()).split("/");
        List<String> labels = new ArrayList<>();
        String group = null;
        String query = ex.getRequestURI().getRawQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            String v = URLDecoder.decode(p.length > 1 ? p[1] : "", StandardCharsets.UTF_8);
            if (p[0].equals("label")) labels.add(v);
            if (p[0].equals("group")) group = v;
        }
        System.out.println("[stories] " + ex.getRequestMethod() + " " + ex.getRequestURI());
        JsonArray reply = null;
        synchronized (this) {
            JsonArray all = groups.get(path[0]);
            if (all != null && path.length == 1) {
                reply = new JsonArray();
                for (int i = 0; i < all.size(); i++) {
                    JsonObject g = all.get(i).getAsJsonObject();
                    if (g.getAsJsonArray("labels").asList().stream().anyMatch(l -> labels.contains(l.getAsString()))) reply.add(g);
                }
            } else if (all != null && path.length == 2 && path[1].equals("opened") && group != null) {
                opened.add(group);
                reply = new JsonArray();
            }
        }
        byte[] out = new Gson().toJson(reply == null ? new JsonObject() : reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
