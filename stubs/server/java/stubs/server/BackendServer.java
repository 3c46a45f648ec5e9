// Stand-in for the app's backend (the REST service behind ApiService, base path /app/rest/).
// A loopback HTTP server that keeps its state in memory and answers, from that state, the
// endpoints the start and login jobs call. JSON names follow the app's request/response models
// (core/models/login/..., core/models/base/BaseRequest and BaseResponse). A success carries no
// responseMessage (the app reads any other responseMessage as a failure); "0000252" means logout.
// Under /osm/ it also stands in for the OpenStreetMap Nominatim server (ApiServiceOSM: search and
// reverse, over the places added with addPlace); the app is pointed at it by osm.base.url.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class BackendServer implements AutoCloseable {

    /** The path under which the app's ApiService endpoints live (NetworkInitializeHelper's default URL). */
    public static final String PREFIX = "/app/rest/";

    /** One subscriber the backend knows. */
    public static final class User {
        public final String msisdn;
        public boolean enrolled;
        public String email;
        /** The member is in the instant-win games' campaign: home shows the games' banner. */
        public boolean games;
        String otp;
        int otpSent;
        String captcha;
        User(String msisdn) { this.msisdn = msisdn; }
    }

    /** One place the map stand-in knows. */
    public static final class Place {
        public final long id;
        public final String name, road, city, country, countryCode;
        public final double lat, lon;
        Place(long id, String name, String road, String city, String country, String countryCode, double lat, double lon) {
            this.id = id; this.name = name; this.road = road; this.city = city; this.country = country;
            this.countryCode = countryCode; this.lat = lat; this.lon = lon;
        }
        String displayName() { return String.join(", ", name, road, city, country); }
    }

    private final List<Place> places = new ArrayList<>();

    // Settings (change them before or between runs).
    /** The app's versions below this must update (forceUpdate). */
    public volatile int forcedMinimumVersion = 0;
    /** The app's versions at or above this are allowed without an update prompt. */
    public volatile int latestVersion = 0;
    public volatile String downloadUrl = "https://play.example/store/apps/details?id=ae.quavivik.smiles";
    public volatile String updateMessage = null;
    /** When set, the splash shows the outage screen with this title. */
    public volatile String outageTitle = null;
    public volatile String outageContent = null;
    public volatile String launcherIcon = "AppIcon";
    public volatile int otpTimeoutSeconds = 60;
    public volatile int otpSendLimit = 5;
    /**
     * The app sends the OTP AES/CBC/PKCS5-encrypted, Base64 (its AppAesUtil, keyed by the native
     * Secrets library). With this key and IV set, verify-otp decrypts it; otherwise it takes it as sent.
     */
    public volatile String otpKey = null;
    public volatile String otpIv = null;
    /** The resources' cbd_new_flow_flag: the card links open the newer card screen (CBDCardActivity). */
    public volatile boolean cbdNewFlow = false;
    /** How long the grocery stand-in takes over each of a placed order's steps (GroceryRoutes), in seconds of the app's clock. */
    public volatile int groceryStepSeconds = 5;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // authToken -> msisdn
    private final Map<String, String> touchIds = new HashMap<>(); // a device's touch ID token -> msisdn
    private final List<String[]> countries = new ArrayList<>();   // id, name, nameAR, iddCode
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /** Members' points balances, kept by the rewards part (RewardsRoutes sets it): a member's balance, and a spend on a purchase. */
    interface Points { long of(String msisdn); void spend(String msisdn, long points, String what); }
    Points points;
    private final HttpServer http;

    public BackendServer(int port) throws IOException {
        countries.add(new String[] {"1", "United Arab Emirates", "الإمارات العربية المتحدة", "971"});
        countries.add(new String[] {"2", "Saudi Arabia", "المملكة العربية السعودية", "966"});
        countries.add(new String[] {"3", "India", "الهند", "91"});
        routes.put("home/verify-app-version", this::verifyAppVersion);
        routes.put("home/current-icon", r -> put(ok(), "currentIcon", obj("title", launcherIcon)));
        routes.put("home/get-country-list-v2", this::countryList);
        routes.put("login/v2/get-captcha", this::captcha);
        routes.put("login/send-otp-v1", this::sendOtp);
        routes.put("login/verify-otp", this::verifyOtp);
        routes.put("login/get-profile-status", this::profileStatus);
        routes.put("login/get-email-verification-status", this::emailVerificationStatus);
        routes.put("notification/set-device-auth-token", this::setDeviceAuthToken);
        routes.put("profile/enable-touch-id", this::enableTouchId);
        routes.put("login/touch-id", this::loginTouchId);
        routes.put("profile/logout", this::logOut);
        routes.put("login/login-guest-user", r -> put(ok(), "guestSessionDetails", obj("authToken", UUID.randomUUID().toString().replace("-", ""))));
        // Each part's endpoints live in a file of their own beside this one.
        HomeRoutes.install(this);
        AccountRoutes.install(this);
        OffersRoutes.install(this);
        RewardsRoutes.install(this);
        FoodRoutes.install(this);
        MembershipRoutes.install(this);
        BillsRoutes.install(this);
        ServicesRoutes.install(this);
        ExplorerRoutes.install(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        EngagementRoutes.install(this, http);
        GroceryRoutes.install(this, http);
        StoryRoutes.install(this, http);
    }

    public BackendServer start() { http.start(); return this; }

    /** The handler that serves an endpoint now, or null (a part that shares an endpoint hands on to it). */
    public synchronized Function<JsonObject, JsonObject> routeOf(String endpoint) {
        return routes.get(endpoint);
    }

    /** Serves an endpoint (a path under PREFIX) with a handler of the request's JSON. */
    public synchronized BackendServer route(String endpoint, Function<JsonObject, JsonObject> handler) {
        routes.put(endpoint, handler);
        return this;
    }

    @Override public void close() { http.stop(0); }

    /** The base URL the app is pointed at (pref KEY_BASE_URL), e.g. http://127.0.0.1:41234/app/rest/. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX; }

    /**
     * Takes the settings given as properties (e.g. -Dbackend.forcedMinimumVersion=200):
     * backend.latestVersion, backend.forcedMinimumVersion, backend.outageTitle,
     * backend.outageContent, backend.launcherIcon, backend.otpKey, backend.otpIv, backend.cbdNewFlow, backend.users (enrolled numbers, comma-separated, each with /email if the member has one), backend.games (enrolled
     * numbers in the instant-win games' campaign), backend.groceryStepSeconds.
     */
    public BackendServer configure(java.util.Properties p) {
        latestVersion = Integer.parseInt(p.getProperty("backend.latestVersion", String.valueOf(latestVersion)));
        forcedMinimumVersion = Integer.parseInt(p.getProperty("backend.forcedMinimumVersion", String.valueOf(forcedMinimumVersion)));
        outageTitle = p.getProperty("backend.outageTitle", outageTitle);
        outageContent = p.getProperty("backend.outageContent", outageContent);
        launcherIcon = p.getProperty("backend.launcherIcon", launcherIcon);
        otpKey = p.getProperty("backend.otpKey", otpKey);
        otpIv = p.getProperty("backend.otpIv", otpIv);
        cbdNewFlow = Boolean.parseBoolean(p.getProperty("backend.cbdNewFlow", String.valueOf(cbdNewFlow)));
        groceryStepSeconds = Integer.parseInt(p.getProperty("backend.groceryStepSeconds", String.valueOf(groceryStepSeconds)));
        for (String user : p.getProperty("backend.users", "").split(",")) {
            String[] numberAndEmail = user.trim().split("/", 2); // number[/email]
            if (!user.isBlank()) addUser(numberAndEmail[0], numberAndEmail.length > 1 ? numberAndEmail[1] : null);
        }
        for (String msisdn : p.getProperty("backend.games", "").split(",")) {
            if (!msisdn.isBlank()) addUser(msisdn.trim(), null).games = true;
        }
        return this;
    }

    /** The map stand-in's base URL, for the app's system property osm.base.url. */
    public String osmBaseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/osm/"; }

    /** Adds a place that the map stand-in finds by name and by its coordinates. */
    public synchronized Place addPlace(String name, String road, String city, String country, String countryCode, double lat, double lon) {
        Place p = new Place(places.size() + 1, name, road, city, country, countryCode, lat, lon);
        places.add(p);
        return p;
    }

    /** Adds a subscriber who has already enrolled, so login leads home. */
    public synchronized User addUser(String msisdn, String email) {
        User u = user(msisdn);
        u.enrolled = true;
        u.email = email;
        return u;
    }

    /** The last one-time password sent to this number by SMS (what the phone would receive), or null. */
    public synchronized String lastOtp(String msisdn) {
        User u = users.get(digits(msisdn));
        return u == null ? null : u.otp;
    }

    /** The last one-time password sent to any number, or null. */
    public synchronized String lastOtp() {
        String otp = null;
        for (User u : users.values()) if (u.otp != null) otp = u.otp;
        return otp;
    }

    /** Calls served so far, one "path <- request" line each. */
    public synchronized List<String> calls() { return new ArrayList<>(log); }

    // ---- endpoints -------------------------------------------------------------------------

    private JsonObject verifyAppVersion(JsonObject r) {
        int version = r.has("appVersion") ? r.get("appVersion").getAsInt() : 0;
        JsonObject o = ok();
        if (outageTitle != null) {
            JsonObject outage = obj("outageTitle", outageTitle);
            outage.addProperty("outageContent", outageContent);
            o.add("outageDetails", outage);
            return o;
        }
        boolean forced = version < forcedMinimumVersion;
        o.addProperty("isAllowed", !forced && version >= latestVersion);
        o.addProperty("forceUpdate", forced);
        if (version < latestVersion) {
            o.addProperty("downloadUrl", downloadUrl);
            if (updateMessage != null) o.addProperty("message", updateMessage);
        }
        return o;
    }

    private JsonObject countryList(JsonObject r) {
        JsonArray list = new JsonArray();
        for (String[] c : countries) {
            JsonObject j = new JsonObject();
            j.addProperty("countryId", Integer.parseInt(c[0]));
            j.addProperty("countryName", c[1]);
            j.addProperty("countryNameAR", c[2]);
            j.addProperty("iddCode", c[3]);
            j.addProperty("flagIconUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/flags/" + c[0] + ".png");
            list.add(j);
        }
        JsonObject o = ok();
        o.add("countryList", list);
        o.addProperty("lastModifiedDate", "2026-01-01");
        return o;
    }

    private synchronized JsonObject captcha(JsonObject r) {
        String msisdn = digits(str(r, "msisdn"));
        if (msisdn.length() < 8) return fail("Please enter a valid mobile number");
        User u = user(msisdn);
        u.captcha = UUID.randomUUID().toString();
        JsonObject details = obj("captcha", u.captcha);
        details.addProperty("captchaExpiry", System.currentTimeMillis() + 300_000L);
        return put(ok(), "captchaDetails", details);
    }

    private synchronized JsonObject sendOtp(JsonObject r) {
        String msisdn = digits(str(r, "msisdn"));
        if (msisdn.length() < 8) return fail("Please enter a valid mobile number");
        User u = user(msisdn);
        String captcha = str(r, "captcha");
        if (captcha != null && !captcha.isEmpty() && !captcha.equals(u.captcha)) return fail("Session expired, please try again");
        if (u.otpSent >= otpSendLimit) {
            JsonObject o = fail("You have reached the maximum number of attempts. Please try again later.");
            o.addProperty("responseCode", "2023");
            o.addProperty("errorTitle", "Limit exceeded");
            o.addProperty("limitExceededTitle", "Limit exceeded");
            o.addProperty("limitExceededMsg", "You have reached the maximum number of attempts. Please try again later.");
            return o;
        }
        u.otpSent++;
        u.otp = String.format("%06d", random.nextInt(1_000_000));
        System.out.println("[backend] SMS to +" + msisdn + ": your verification code is " + u.otp);
        JsonObject o = ok();
        o.addProperty("timeout", otpTimeoutSeconds);
        o.addProperty("otpHeaderText", "Enter the code sent to +" + msisdn);
        return o;
    }

    private synchronized JsonObject verifyOtp(JsonObject r) {
        String msisdn = digits(str(r, "msisdn"));
        User u = users.get(msisdn);
        String otp = plainOtp(str(r, "otp"));
        if (u == null || u.otp == null || otp == null || !otp.trim().equals(u.otp)) return fail("Invalid verification code");
        u.otp = null;
        u.otpSent = 0;
        return session(msisdn);
    }

    /** A new session's token for the member, as the login endpoints answer it. */
    private JsonObject session(String msisdn) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, msisdn);
        JsonObject o = ok();
        o.addProperty("msisdn", msisdn);
        o.addProperty("authToken", token);
        return o;
    }

    /** Touch ID on or off for the member on this device (its token). */
    private synchronized JsonObject enableTouchId(JsonObject r) {
        User u = byToken(r);
        if (u == null) return logout();
        String device = str(r, "touchIdToken");
        if (device == null) return fail("No touch ID token");
        if (r.has("enabled") && !r.get("enabled").getAsBoolean()) touchIds.remove(device);
        else touchIds.put(device, u.msisdn);
        return put(ok(), "status", new com.google.gson.JsonPrimitive(204)); // the app takes 204 as switched on
    }

    /** The session's token ends. */
    private synchronized JsonObject logOut(JsonObject r) {
        tokens.remove(str(r, "authToken"));
        return ok();
    }

    /** A fingerprint login: the member who turned touch ID on on this device. */
    private synchronized JsonObject loginTouchId(JsonObject r) {
        String msisdn = touchIds.get(str(r, "touchIdToken"));
        if (msisdn == null) return fail("Touch ID is not on for this device");
        return session(msisdn);
    }

    private synchronized JsonObject profileStatus(JsonObject r) {
        User u = byToken(r);
        if (u == null) return logout();
        // 1 home (enrolled), 2 enrol (new subscriber)
        JsonObject o = ok();
        o.addProperty("profileStatus", u.enrolled ? 1 : 2);
        return o;
    }

    private synchronized JsonObject emailVerificationStatus(JsonObject r) {
        User u = users.get(digits(str(r, "msisdn")));
        JsonObject o = ok();
        o.addProperty("isExistingCustomer", u != null && u.enrolled);
        if (u != null && u.email != null) {
            o.addProperty("email", u.email);
            o.addProperty("hintMessage", "We will send a code to " + u.email.replaceAll("(?<=.).(?=[^@]*@)", "*"));
        }
        return o;
    }

    private synchronized JsonObject setDeviceAuthToken(JsonObject r) {
        if (byToken(r) == null) return logout();
        JsonObject o = ok();
        o.addProperty("status", 1);
        return o;
    }

    /** Nominatim's search (every word of q in the place's name, within countrycodes, up to limit) and reverse (the nearest place). */
    private synchronized JsonElement osm(String endpoint, Map<String, String> q) {
        if (endpoint.equals("search")) {
            JsonArray found = new JsonArray();
            String[] words = q.getOrDefault("q", "").toLowerCase().trim().split("\\s+");
            String codes = q.getOrDefault("countrycodes", "").toLowerCase();
            int limit = Integer.parseInt(q.getOrDefault("limit", "10"));
            for (Place p : places) {
                String name = p.displayName().toLowerCase();
                boolean all = true;
                for (String w : words) all &= name.contains(w);
                if (all && (codes.isEmpty() || codes.contains(p.countryCode.toLowerCase())) && found.size() < limit) found.add(place(p));
            }
            return found;
        }
        if (endpoint.equals("reverse")) {
            double lat = Double.parseDouble(q.get("lat")), lon = Double.parseDouble(q.get("lon"));
            Place best = null;
            for (Place p : places) {
                if (best == null || Math.hypot(p.lat - lat, p.lon - lon) < Math.hypot(best.lat - lat, best.lon - lon)) best = p;
            }
            if (best != null) return place(best);
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "Unable to geocode");
            return put(new JsonObject(), "error", error);
        }
        return fail("Not served by the map stand-in: " + endpoint);
    }

    private static JsonObject place(Place p) {
        JsonObject o = new JsonObject();
        o.addProperty("place_id", p.id);
        o.addProperty("lat", String.valueOf(p.lat));
        o.addProperty("lon", String.valueOf(p.lon));
        o.addProperty("display_name", p.displayName());
        JsonObject a = new JsonObject();
        a.addProperty("road", p.road);
        a.addProperty("city", p.city);
        a.addProperty("country", p.country);
        a.addProperty("country_code", p.countryCode.toLowerCase());
        return put(o, "address", a);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            q.merge(k, v, (a, b) -> a + "," + b);
        }
        return q;
    }

    // ---- plumbing --------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/flags/")) { // a country's flag: a solid placeholder image of stubs/server/res
            synchronized (this) { log.add(path); }
            try (InputStream flag = BackendServer.class.getResourceAsStream(path); OutputStream os = ex.getResponseBody()) {
                byte[] png = flag == null ? new byte[0] : flag.readAllBytes();
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(flag == null ? 404 : 200, png.length == 0 ? -1 : png.length);
                os.write(png);
            }
            return;
        }
        int status = 200;
        JsonElement reply;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (path.equals("/stub/otp")) {
                String q = ex.getRequestURI().getRawQuery();
                String msisdn = q != null && q.startsWith("msisdn=") ? URLDecoder.decode(q.substring(7), StandardCharsets.UTF_8) : null;
                reply = obj("otp", msisdn == null ? lastOtp() : lastOtp(msisdn));
            } else if (path.startsWith("/osm/")) {
                synchronized (this) { log.add(path + " <- " + ex.getRequestURI().getRawQuery()); }
                reply = osm(path.substring(5), query(ex.getRequestURI().getRawQuery()));
            } else {
                Function<JsonObject, JsonObject> route = path.startsWith(PREFIX) ? routes.get(path.substring(PREFIX.length())) : null;
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject request = type != null && type.startsWith("multipart/form-data") ? form(type, body)
                        : body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                synchronized (this) { log.add(path + " <- " + body); }
                if (route == null) {
                    status = 404;
                    reply = fail("Not served by the backend stand-in: " + path);
                    System.out.println("[backend] not served: " + ex.getRequestMethod() + " " + path);
                } else {
                    reply = route.apply(request);
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = fail("Bad request: " + e);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** A multipart form's text parts (e.g. profile/update-user-profile) as a JSON object of strings; file parts are left out. */
    private static JsonObject form(String type, String body) {
        JsonObject o = new JsonObject();
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename)?").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (start >= 0 && m.find() && m.group(2) == null) o.addProperty(m.group(1), part.substring(start + 4, part.length() - 2));
        }
        return o;
    }

    private String plainOtp(String sent) {
        if (sent == null || otpKey == null || otpIv == null || sent.matches("\\d+")) return sent;
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(otpKey.getBytes(StandardCharsets.UTF_8), "AES"),
                    new javax.crypto.spec.IvParameterSpec(otpIv.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(java.util.Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return sent;
        }
    }

    User user(String msisdn) { return users.computeIfAbsent(digits(msisdn), User::new); }

    User byToken(JsonObject r) {
        String msisdn = tokens.get(str(r, "authToken"));
        return msisdn == null ? null : users.get(msisdn);
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    static String str(JsonObject r, String name) {
        JsonElement e = r.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject put(JsonObject o, String name, JsonElement value) {
        o.add(name, value);
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "0000");
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", "1000");
        o.addProperty("responseMessage", message);
        o.addProperty("errorTitle", "Error");
        return o;
    }

    static JsonObject logout() {
        JsonObject o = fail("Your session has expired");
        o.addProperty("errorCode", "0000252");
        o.addProperty("responseCode", "0000252");
        return o;
    }

    static JsonObject obj(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }
}
