/*
 * Stand-in for the platform's web API, which can't be had here: a small working
 * replacement on 127.0.0.1 that answers the app's Retrofit services from its own data set
 * (stubs/backend/data) and keeps the account's state (tokens, devices, profile, favorites,
 * recordings, service subscriptions, add-ons) for the run. Sign-in is a plain stand-in that accepts
 * the one account in account.json. Billing (chargebee) is a plain stand-in that answers unpaid:
 * only a test's own call to markAddonPaid lets an add-on purchase go through. The local network
 * tuner, the Tolka box and SSDP discovery are answered by LocalDevices from the same data. Its
 * images (data/media) are served over https, on a second port, with the certificate in KEY_STORE. The
 * how-to videos' hosts (media.example, cdn.example) are reached through its proxy port, which answers their https itself.
 *
 * Start: mvn -B -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=stubs.backend.PlatformServer [-Dexec.args="PORT [SSDP_PORT]"]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PlatformServer {
    /** Where the data set lives, relative to the project folder (Maven's working directory). */
    public static final Path DEFAULT_DATA = Path.of("stubs", "backend", "data");
    /** The https port's key and self-signed certificate (for 127.0.0.1), which a client of the stand-in trusts. */
    public static final Path KEY_STORE = DEFAULT_DATA.resolve("tls.p12");
    public static final String KEY_STORE_PASSWORD = "standin";
    /**
     * Access and refresh tokens here are random hex strings of 48 characters from token(24), with
     * no JWT payload or signature, although the routes are named jwt. An access token's expiry
     * lives only in accessTokens, one hour after it is issued, so a client can't read it from the
     * token.
     */
    static final long ACCESS_TTL_SECONDS = 3600;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket proxy;
    final Path data;
    private final List<Http.Route> routes = new ArrayList<>();
    private final String base;
    private final String secureBase;
    final LocalDevices devices;
    final Catalogue catalogue;

    // The data set, as loaded; the account's part changes during the run.
    final JsonObject account;
    final JsonObject brand;
    final JsonArray menu;
    final JsonObject live;
    final JsonObject vod;
    final JsonObject sports;
    final JsonObject community;
    final JsonObject services;
    final JsonObject texts;
    final JsonObject tuner;

    // State of the run.
    private final Map<String, Long> accessTokens = new HashMap<>();        // token -> expiry (epoch s)
    private final Map<String, String> accessClient = new HashMap<>();      // token -> client id
    private final Map<String, String> refreshTokens = new HashMap<>();     // refresh token -> client id
    private final Map<String, JsonObject> activations = new HashMap<>();   // device code -> pending pairing
    private final Set<String> paidAddons = new HashSet<>();
    private final Set<String> activeAddons = new LinkedHashSet<>();
    final List<JsonObject> cloudRecordings = new ArrayList<>();
    private final List<JsonObject> analyticsEvents = new ArrayList<>();
    private Instant sweepstakesStarted;
    private String vidgoToken;

    private PlatformServer(int port, int ssdpPort, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        secureBase = "https://127.0.0.1:" + https.getAddress().getPort() + "/";
        this.data = data;
        account = read(data, "account.json").getAsJsonObject();
        brand = read(data, "brand.json").getAsJsonObject();
        menu = read(data, "menu.json").getAsJsonArray();
        live = read(data, "live.json").getAsJsonObject();
        vod = read(data, "vod.json").getAsJsonObject();
        sports = read(data, "sports.json").getAsJsonObject();
        community = read(data, "community.json").getAsJsonObject();
        services = read(data, "services.json").getAsJsonObject();
        texts = read(data, "texts.json").getAsJsonObject();
        tuner = read(data, "tuner.json").getAsJsonObject();
        catalogue = new Catalogue(this);
        for (JsonElement e : account.getAsJsonArray("recordings")) addEarlierRecording(e.getAsJsonObject());
        devices = new LocalDevices(this, ssdpPort);
        routes();
        catalogue.routes();
        devices.routes();
        HttpHandler handler = ex -> {
            Object result;
            try {
                byte[] raw;
                try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
                Http.Call call = new Http.Call(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(),
                        new String(raw, StandardCharsets.UTF_8), base);
                result = dispatch(call, Http.segments(ex.getRequestURI().getRawPath()));
            } catch (Exception e) {
                result = Http.Reply.of(500, obj("detail", String.valueOf(e)));
            }
            Http.send(ex, gson, result);
        };
        http.createContext("/", handler);
        https.createContext("/", handler);
        http.start();
        https.start();
        // The proxy answers only CONNECT to media.example:443 or cdn.example:443 and ends their
        // TLS itself with the KEY_STORE certificate. It opens no connection to any outside host,
        // and any other CONNECT gets 502, unlike a forwarding proxy.
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::tunnel, "media-proxy-stand-in");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server on 127.0.0.1 at the port given (0 for a free one) with the default data set. */
    public static PlatformServer start(int port) throws IOException { return start(port, 0, DEFAULT_DATA); }

    /** Also answers SSDP searches at the UDP port given (0 for a free one), as the devices on the network would. */
    public static PlatformServer start(int port, int ssdpPort, Path data) throws IOException { return new PlatformServer(port, ssdpPort, data); }

    /** The base URL, ending in a slash: every service's base URL setting points here. */
    public String url() { return base; }

    public int port() { return http.getAddress().getPort(); }

    /** The https proxy port: a CONNECT to the how-to videos' hosts (media.example:443, cdn.example:443) is answered here. */
    public int proxyPort() { return proxy.getLocalPort(); }

    /** The loopback address and UDP port where SSDP searches for the tuner and the Tolka box are answered. */
    public String ssdpAddress() { return devices.ssdpAddress(); }

    public int ssdpPort() { return devices.ssdpPort(); }

    public void stop() {
        http.stop(0);
        https.stop(0);
        devices.close();
        try { proxy.close(); } catch (IOException ignored) { }
    }

    /** For a test's own use only: lets the next purchase of this add-on go through. */
    public synchronized void markAddonPaid(String code) { paidAddons.add(code); }

    /** A recording of the account's, made before the run (account.json): its channel's last showing of the program named that has ended. */
    private void addEarlierRecording(JsonObject r) {
        JsonObject p = catalogue.programs(str(r, "channel")).stream()
                .filter(q -> str(r, "title").equals(str(q, "title")) && Catalogue.at(q, "end_time").isBefore(Instant.now())).reduce((a, b) -> b).orElseThrow();
        JsonObject ch = find(live.getAsJsonArray("channels"), "slug", str(r, "channel"));
        cloudRecordings.add(obj("slug", str(p, "slug"), "package", str(r, "package"), "channel", str(r, "channel"), "name", str(p, "title"),
                "duration", p.get("duration"), "thumbnail", str(ch, "logo"), "create_time", str(p, "start_time"), "update_time", str(p, "end_time")));
    }

    /** For a test's own use only: of the ads, only those given stay active, as the ad server's console sets them. */
    public synchronized void setActiveAds(String... slugs) {
        for (JsonElement ad : live.getAsJsonArray("ads")) ad.getAsJsonObject().addProperty("active", List.of(slugs).contains(str(ad.getAsJsonObject(), "slug")));
    }

    /** For a test's own use only: every access token handed out so far expires now, as they do after ACCESS_TTL_SECONDS. */
    public synchronized void expireAccessTokens() { accessTokens.replaceAll((token, expiry) -> 0L); }

    /** For a test's own use only: whether the account's e-mail address counts as verified at sign-in. */
    public synchronized void setEmailVerified(boolean verified) { account.addProperty("email_verified", verified); }

    /** Confirms an activation code for the account, as its web page does; false if the code or credentials are wrong. */
    public synchronized boolean confirmActivation(String code, String username, String password) {
        if (!credentialsMatch(username, password)) return false;
        for (JsonObject pending : activations.values()) {
            if (pending.get("activation_code").getAsString().equalsIgnoreCase(code.trim())) {
                pending.addProperty("confirmed", true);
                return true;
            }
        }
        return false;
    }

    /** A game's score moves on, as a live game's does: the sports pages and the scores endpoint answer it from then on. */
    public synchronized void setScore(int gameId, String homeTeamScore, String awayTeamScore) {
        for (JsonElement g : sports.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("game_id").getAsInt() == gameId) {
                JsonObject score = g.getAsJsonObject().getAsJsonObject("score_metadata");
                score.addProperty("home_team_score", homeTeamScore);
                score.addProperty("away_team_score", awayTeamScore);
            }
        }
    }

    /** The analytics events posted so far. */
    public synchronized List<JsonObject> analyticsEvents() { return new ArrayList<>(analyticsEvents); }

    public static void main(String[] args) throws Exception {
        PlatformServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 0, DEFAULT_DATA);
        System.out.println("Platform API stand-in on " + server.url() + " (SSDP on udp " + server.ssdpAddress() + ":" + server.ssdpPort()
                + ", https proxy on 127.0.0.1:" + server.proxyPort() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---- routing ------------------------------------------------------------------------------

    void route(String method, String pattern, Http.Handler handler) {
        routes.add(new Http.Route(method, Http.segments(pattern), handler, false));
    }

    /** A route that ignores the Authorization header: sign-in and pairing, and the devices on the local network. */
    void openRoute(String method, String pattern, Http.Handler handler) {
        routes.add(new Http.Route(method, Http.segments(pattern), handler, true));
    }

    private synchronized Object dispatch(Http.Call call, String[] segs) throws Exception {
        for (Http.Route r : routes) {
            Map<String, String> captured = new HashMap<>();
            if (r.matches(call.method, segs, captured)) {
                call.path.putAll(captured);
                Object auth = r.open() ? null : authenticate(call);
                if (auth != null) return auth;
                return r.handler().handle(call);
            }
        }
        return Http.Reply.of(404, obj("detail", "Not found."));
    }

    /** A token, when sent, must be valid; calls on the account's own state need one. */
    private Object authenticate(Http.Call call) {
        String header = call.headers.getFirst("Authorization");
        if (header != null && !header.isBlank()) {
            String token = header.trim();
            int space = token.lastIndexOf(' ');
            if (space >= 0) token = token.substring(space + 1);
            Long expiry = accessTokens.get(token);
            if (expiry == null || expiry < Instant.now().getEpochSecond()) {
                return Http.Reply.of(401, obj("code", "token_not_valid", "detail", "Given token not valid for any token type"));
            }
            call.user = account.get("username").getAsString();
            call.path.put("_client", accessClient.get(token));
        }
        return null;
    }

    static Object unauthorized() {
        return Http.Reply.of(401, obj("code", "not_authenticated", "detail", "Authentication credentials were not provided."));
    }

    // ---- account, sign-in, devices, profile, billing, services -------------------------------

    private void routes() {
        String auth = "auth/api/v4/*/*/jwt/";
        openRoute("POST", auth, c -> {
            JsonObject b = c.body();
            String username = str(b, "username"), password = str(b, "password");
            if (!credentialsMatch(username, password)) {
                return Http.Reply.of(401, obj("code", "invalid_credentials", "detail", "No active account found with the given credentials"));
            }
            if (!account.get("email_verified").getAsBoolean()) {
                return Http.Reply.of(403, obj("code", "email_not_verified", "detail", "E-mail address is not verified."));
            }
            return session(str(b, "client_id"), str(b, "device_name"));
        });
        openRoute("POST", auth + "refresh/", c -> {
            String refresh = str(c.body(), "refresh");
            if (refresh == null || !refreshTokens.containsKey(refresh)) {
                return Http.Reply.of(401, obj("code", "token_not_valid", "detail", "Token is invalid or expired"));
            }
            String client = refreshTokens.remove(refresh);
            return session(client, null);
        });
        openRoute("POST", auth + "verify/", c -> {
            Long expiry = accessTokens.get(str(c.body(), "token"));
            return expiry != null && expiry >= Instant.now().getEpochSecond() ? new JsonObject()
                    : Http.Reply.of(401, obj("code", "token_not_valid", "detail", "Token is invalid or expired"));
        });

        // Pairing by activation code: the TV asks for a code, the user confirms it on the web page, the TV polls.
        openRoute("POST", "members/api/v3/*/*/device/add/", c -> {
            JsonObject b = c.body();
            String code = randomCode(6), deviceCode = token(16);
            activations.put(deviceCode, obj("activation_code", code, "client_id", str(b, "client_id"), "device_name", str(b, "device_name"),
                    "expires", Instant.now().getEpochSecond() + 600, "confirmed", false));
            return obj("status", "success", "result", obj("activate_url", base + "members/activate/", "activation_code", code,
                    "device_code", deviceCode, "expires_in", 600, "polling_interval", 5));
        });
        openRoute("GET", "members/api/v3/*/*/device/jwt/{device_code}/{client_id}/", c -> {
            JsonObject pending = activations.get(c.p("device_code"));
            if (pending == null || !pending.get("activation_code").getAsString().equalsIgnoreCase(String.valueOf(c.q("activation_code")))
                    || !c.p("client_id").equals(str(pending, "client_id"))) {
                return Http.Reply.of(404, obj("code", "invalid_code", "detail", "Unknown activation code."));
            }
            if (pending.get("expires").getAsLong() < Instant.now().getEpochSecond()) {
                activations.remove(c.p("device_code"));
                return Http.Reply.of(410, obj("code", "expired_code", "detail", "The activation code has expired."));
            }
            if (!pending.get("confirmed").getAsBoolean()) {
                return Http.Reply.of(400, obj("code", "authorization_pending", "detail", "The code has not been confirmed yet."));
            }
            activations.remove(c.p("device_code"));
            return session(str(pending, "client_id"), str(pending, "device_name"));
        });
        openRoute("GET", "members/activate/", c -> Http.Reply.text(200, "<html><body><form method=post>Code <input name=code> E-mail <input name=username> "
                + "Password <input type=password name=password> <button>Activate</button></form></body></html>", "text/html"));
        openRoute("POST", "members/activate/", c -> {
            Map<String, List<String>> f = c.form();
            boolean ok = confirmActivation(first(f, "code"), first(f, "username"), first(f, "password"));
            return Http.Reply.text(ok ? 200 : 400, ok ? "Your TV is now signed in." : "Wrong code or credentials.", "text/plain");
        });
        // The answer reads as if a reset e-mail went out, but none is sent and nothing changes; an
        // address other than the account's gets 400.
        openRoute("POST", "members/api/v0/*/*/password_reset/", c -> {
            String email = str(c.body(), "email");
            if (email == null || !email.equalsIgnoreCase(account.get("username").getAsString())) {
                return Http.Reply.of(400, obj("email", arr("There is no account with this e-mail address.")));
            }
            return obj("status", "ok", "detail", "Password reset e-mail has been sent.");
        });
        // Likewise, no e-mail is sent here; the account's verified flag changes only through
        // setEmailVerified.
        openRoute("GET", "members/api/v0/*/resend-verification-email/", c ->
                String.valueOf(c.q("email")).equalsIgnoreCase(account.get("username").getAsString())
                        ? obj("status", "success", "detail", "Verification e-mail sent.")
                        : Http.Reply.of(400, obj("status", "fail", "detail", "There is no account with this e-mail address.")));

        route("GET", "members/api/v3/*/*/device/list/", c -> c.user == null ? unauthorized() : account.get("devices"));
        route("GET", "members/api/v3/*/*/device/remove/all/", c -> {
            if (c.user == null) return unauthorized();
            account.add("devices", new JsonArray());
            accessTokens.clear();
            accessClient.clear();
            refreshTokens.clear();
            return obj("status", "success");
        });
        route("GET", "members/api/v3/*/*/device/remove/{device_code}/{client_id}/", c -> {
            if (c.user == null) return unauthorized();
            JsonArray list = account.getAsJsonArray("devices");
            for (int i = 0; i < list.size(); i++) {
                JsonObject d = list.get(i).getAsJsonObject();
                if (c.p("device_code").equals(str(d, "device_code")) && c.p("client_id").equals(str(d, "client_id"))) {
                    list.remove(i);
                    revoke(c.p("client_id"));
                    return obj("status", "success");
                }
            }
            return Http.Reply.of(404, obj("detail", "No such device."));
        });

        route("GET", "members/api/v2/*/*/profile/", c -> c.user == null ? unauthorized()
                : obj("user", account.get("user"), "profile", account.get("profile"), "membership", account.get("membership")));
        route("POST", "members/api/v0/*/*/profile/", c -> c.user == null ? unauthorized() : updateProfile(c.body()));
        route("POST", "members/api/v2/*/*/profile/hide_first_time_modal/", c -> {
            if (c.user == null) return unauthorized();
            JsonObject b = c.body();
            account.getAsJsonObject("profile").addProperty("hide_first_time_modal", !b.has("hide_first_time_modal") || b.get("hide_first_time_modal").getAsBoolean());
            return obj("status", "success");
        });

        // Billing: a plain stand-in that answers unpaid.
        route("GET", "chargebee/api/v1/*/*/user/{type}/list/", c -> {
            if (c.user == null) return unauthorized();
            JsonArray list = new JsonArray();
            for (JsonElement e : services.getAsJsonArray("addons")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!c.p("type").equals(str(a, "type"))) continue;
                boolean on = activeAddons.contains(str(a, "code"));
                a.addProperty("subscribed", on);
                a.addProperty("action", on ? "unsubscribe" : "subscribe");
                list.add(a);
            }
            return obj("status", "success", "regular_addons", list, "addon_text", services.get("addon_text"));
        });
        // No charge is attempted: an add-on goes active only if markAddonPaid was called for its
        // code, and the totals are summed from the price strings in services.json. For example,
        // codes priced 5 (marked paid) and 3 give grand_total 8.0 and total_amount_paid 5.0, with
        // the second code reported as payment_required.
        route("POST", "chargebee/api/user/{type}/", c -> {
            if (c.user == null) return unauthorized();
            JsonObject out = new JsonObject();
            double total = 0, paid = 0;
            for (String code : addonCodes(c.body())) {
                JsonObject addon = find(services.getAsJsonArray("addons"), "code", code);
                if (addon == null) {
                    out.add(code, obj("status", "failed", "message", obj("status", "failed", "error", "Unknown add-on.", "code", "not_found")));
                    continue;
                }
                double price = Double.parseDouble(str(addon, "price"));
                total += price;
                if (paidAddons.contains(code)) {
                    activeAddons.add(code);
                    paid += price;
                    out.add(code, obj("status", "success", "message", obj("status", "success")));
                } else {
                    out.add(code, obj("status", "failed", "message", obj("status", "failed", "error", "No payment method on file.", "code", "payment_required")));
                }
            }
            out.addProperty("grand_mrr", total);
            out.addProperty("grand_total", total);
            out.addProperty("total_amount_paid", paid);
            return out;
        });
        route("GET", "chargebee/api/user/cards/", c -> c.user == null ? unauthorized() : obj("card_info", account.getAsJsonArray("cards")));

        String svc = "subscription_service/api/v3/*/*/subscription_services/";
        route("GET", svc, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : services.getAsJsonArray("subscription_services")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("subscribed", c.user != null && subscribed(str(s, "slug")));
                list.add(s);
            }
            return obj("count", list.size(), "next", null, "previous", null, "results", list);
        });
        route("GET", svc + "add/{slug}", c -> setSubscription(c, true));
        route("GET", svc + "remove/{slug}", c -> setSubscription(c, false));

        route("GET", "branding/api/v1/*/*/settings", c -> brand);
        route("GET", "left_menu/api/v3/*/*/left_menu/", c -> menu);
        route("GET", "community/api/v1/*/*/all/", c -> community);
        route("GET", "translations/", c -> {
            JsonObject project = texts.getAsJsonObject(String.valueOf(c.q("project_id")));
            if (project == null) return Http.Reply.of(404, obj("detail", "Unknown project."));
            return obj("SCREEN_PRIVACY_BODY", project.getAsJsonObject("privacy").get("body"),
                    "SCREEN_TERMS_&_CONDITIONS_BODY", project.getAsJsonObject("terms").get("body"));
        });
        route("POST", "apigee/**", c -> {
            JsonElement e = c.json();
            if (!e.isJsonObject()) return Http.Reply.of(400, obj("detail", "Expected an event object."));
            analyticsEvents.add(e.getAsJsonObject());
            return null;
        });

        route("GET", "sweepstakes/api/v3/*/*/trigger", c -> {
            if (c.user == null) return unauthorized();
            long spent = sweepstakesStarted == null ? 0 : ChronoUnit.SECONDS.between(sweepstakesStarted, Instant.now());
            boolean playedToday = sweepstakesStarted != null && sweepstakesStarted.truncatedTo(ChronoUnit.DAYS).equals(Instant.now().truncatedTo(ChronoUnit.DAYS));
            return obj("status", "active", "details", obj("time_spent", String.valueOf(spent), "can_play", !playedToday));
        });
        route("GET", "sweepstakes/api/v3/*/*/started-playing", c -> {
            if (c.user == null) return unauthorized();
            sweepstakesStarted = Instant.now();
            return null;
        });

        // The premium live provider: its sign-in links the account; its JWT is then handed out.
        String premium = "premium/api/v1/*/*/";
        // The premium provider's sign-in is checked against the platform account's own e-mail and
        // password. The token kept afterwards is a random hex string rather than a JWT from that
        // provider, and one token serves every client for the run.
        route("POST", premium + "vidgo/login/", c -> {
            if (c.user == null) return unauthorized();
            JsonObject b = c.body();
            if (!credentialsMatch(str(b, "username"), str(b, "password"))) {
                return Http.Reply.of(401, obj("code", "invalid_credentials", "detail", "Wrong e-mail or password."));
            }
            vidgoToken = token(24);
            return null;
        });
        route("GET", premium + "jwt", c -> c.user == null ? unauthorized() : vidgoToken == null
                ? Http.Reply.of(404, obj("detail", "No premium account is linked.")) : obj("jwt", vidgoToken, "expires_in", ACCESS_TTL_SECONDS));
        route("GET", premium + "jwt/refresh", c -> {
            if (c.user == null) return unauthorized();
            if (vidgoToken == null) return Http.Reply.of(404, obj("detail", "No premium account is linked."));
            vidgoToken = token(24);
            return obj("jwt", vidgoToken, "expires_in", ACCESS_TTL_SECONDS);
        });
        route("GET", premium + "jwt/validate", c -> c.user == null ? unauthorized() : obj("status", vidgoToken != null ? 200 : 401));
        route("GET", "guide/api/v0/watch-example-com-dev-1/ios/movies/hd-home-test/", c -> obj("description", base));
    }

    private JsonObject session(String clientId, String deviceName) {
        String client = clientId == null || clientId.isEmpty() ? "client-" + token(4) : clientId;
        JsonArray list = account.getAsJsonArray("devices");
        if (find(list, "client_id", client) == null) {
            list.add(obj("device_code", "d-" + token(3), "client_id", client, "device_name", deviceName == null ? "TV" : deviceName,
                    "platform", "android_tv", "last_login", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()));
        }
        String access = token(24), refresh = token(24);
        accessTokens.put(access, Instant.now().getEpochSecond() + ACCESS_TTL_SECONDS);
        accessClient.put(access, client);
        refreshTokens.put(refresh, client);
        return obj("auth_token", access, "refresh_token", refresh);
    }

    private void revoke(String client) {
        accessClient.entrySet().removeIf(e -> {
            if (!client.equals(e.getValue())) return false;
            accessTokens.remove(e.getKey());
            return true;
        });
        refreshTokens.values().removeIf(client::equals);
    }

    private boolean credentialsMatch(String username, String password) {
        return username != null && password != null && username.trim().equalsIgnoreCase(account.get("username").getAsString())
                && password.equals(account.get("password").getAsString());
    }

    private Object updateProfile(JsonObject body) {
        JsonObject errors = new JsonObject();
        JsonObject profile = body.has("profile") && body.get("profile").isJsonObject() ? body.getAsJsonObject("profile") : new JsonObject();
        JsonElement zip = profile.get("postal_code");
        if (zip != null && !zip.isJsonNull() && !zip.getAsString().matches("\\d{5}(-\\d{4})?")) {
            errors.add("postal_code", arr("Enter a valid ZIP code."));
        }
        JsonElement dob = profile.get("date_of_birth");
        if (dob != null && !dob.isJsonNull() && !dob.getAsString().isEmpty() && !dob.getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
            errors.add("date_of_birth", arr("Date has wrong format. Use YYYY-MM-DD."));
        }
        JsonObject password = body.has("password") && body.get("password").isJsonObject() ? body.getAsJsonObject("password") : new JsonObject();
        String newPassword = str(password, "new_password");
        if (newPassword != null && !newPassword.isEmpty()) {
            if (!account.get("password").getAsString().equals(str(password, "old_password"))) errors.add("old_password", arr("Wrong password."));
            else if (!newPassword.equals(str(password, "new_password_confirm"))) errors.add("new_password_confirm", arr("The passwords do not match."));
        }
        if (errors.size() > 0) {
            List<String> messages = new ArrayList<>();
            errors.entrySet().forEach(e -> e.getValue().getAsJsonArray().forEach(m -> messages.add(m.getAsString())));
            return obj("status", "fail", "messages", gson.toJsonTree(messages), "errors", errors);
        }
        merge(account.getAsJsonObject("profile"), profile);
        if (body.has("user") && body.get("user").isJsonObject()) {
            JsonObject user = body.getAsJsonObject("user").deepCopy();
            user.remove("id");
            user.remove("date_joined");
            merge(account.getAsJsonObject("user"), user);
        }
        if (newPassword != null && !newPassword.isEmpty()) account.addProperty("password", newPassword);
        return obj("status", "success", "messages", arr("Your profile has been updated."));
    }

    private Object setSubscription(Http.Call c, boolean add) {
        if (c.user == null) return unauthorized();
        if (find(services.getAsJsonArray("subscription_services"), "slug", c.p("slug")) == null) {
            return Http.Reply.of(404, obj("status", "fail", "detail", "Unknown service."));
        }
        JsonArray list = account.getAsJsonArray("subscriptions");
        boolean had = list.contains(gson.toJsonTree(c.p("slug")));
        if (add && !had) list.add(c.p("slug"));
        if (!add) list.remove(gson.toJsonTree(c.p("slug")));
        return obj("status", add != had ? "ok" : add ? "already_subscribed" : "not_subscribed");
    }

    private static List<String> addonCodes(JsonObject body) {
        List<String> codes = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().startsWith("subscribe") || e.getKey().contains("member_free") || !e.getValue().isJsonArray()) continue;
            e.getValue().getAsJsonArray().forEach(v -> codes.add(v.getAsString()));
        }
        return codes;
    }

    // ---- account state read by the catalogue -------------------------------------------------

    boolean subscribed(String service) {
        return account.getAsJsonArray("subscriptions").contains(gson.toJsonTree(service));
    }

    /** A package is open to the caller when it is free, or its add-on was bought in this run. */
    boolean packageOpen(JsonObject pkg, String user) {
        if ("free".equals(str(pkg, "type"))) return true;
        return user != null && pkg.has("addon") && activeAddons.contains(str(pkg, "addon"));
    }

    JsonObject pkg(String slug) { return find(live.getAsJsonArray("packages"), "slug", slug); }

    Set<String> favorites(String kind) {
        JsonArray list = account.getAsJsonObject("favorites").getAsJsonArray(kind);
        Set<String> out = new LinkedHashSet<>();
        if (list != null) list.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    void setFavorite(String kind, String slug, boolean on) {
        JsonObject favs = account.getAsJsonObject("favorites");
        if (!favs.has(kind)) favs.add(kind, new JsonArray());
        JsonArray list = favs.getAsJsonArray(kind);
        // A favourite added again keeps its place.
        if (!on) list.remove(gson.toJsonTree(slug));
        else if (!list.contains(gson.toJsonTree(slug))) list.add(slug);
    }

    // ---- the how-to videos' host ---------------------------------------------------------------

    private void tunnel() {
        // Only request heads are read and passed on to the http port, unlike a CONNECT tunnel,
        // which relays every byte both ways. A body sent after a head is read as the start of the
        // next head.
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> {
                    try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort())) {
                        if (!head(client.getInputStream()).matches("(?s)CONNECT (media|cdn)\\.example:443 .*")) {
                            client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                            return;
                        }
                        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                        // Its TLS ends here and each request goes on to the http port, the spaces of its address as %20: the JVM sends
                        // cdn.example's how-to address with its spaces raw, and the JDK's server would end the path at the first one.
                        Socket secure = https.getHttpsConfigurator().getSSLContext().getSocketFactory().createSocket(client, null, true);
                        new Thread(() -> {
                            try {
                                for (String h; !(h = head(secure.getInputStream())).isEmpty(); ) {
                                    int from = h.indexOf(' ') + 1, to = h.substring(0, h.indexOf("\r\n")).lastIndexOf(' ');
                                    server.getOutputStream().write((h.substring(0, from) + h.substring(from, to).replace(" ", "%20") + h.substring(to)).getBytes(StandardCharsets.ISO_8859_1));
                                }
                                server.shutdownOutput();
                            } catch (IOException ignored) { }
                        }).start();
                        server.getInputStream().transferTo(secure.getOutputStream());
                    } catch (IOException ignored) {
                    }
                }).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A request's head, to its blank line (empty at the stream's end). */
    private static String head(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
        return head.toString();
    }

    // ---- small JSON helpers ------------------------------------------------------------------

    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_STORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_STORE_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            // Its engine's classes are set up now, with the providers of this moment: a provider put first later
            // (Robolectric's Conscrypt) can't set up the JDK's TLS classes.
            context.createSSLEngine();
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Reads a data file; paths in it ("/media/...") become URLs on this server, images (".png") its https ones. */
    private JsonElement read(Path dir, String name) throws IOException {
        return onThisServer(JsonParser.parseString(Files.readString(dir.resolve(name))));
    }

    private JsonElement onThisServer(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> x.setValue(onThisServer(x.getValue())));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, onThisServer(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/[a-z].*"))
            return new com.google.gson.JsonPrimitive((e.getAsString().endsWith(".png") ? secureBase : base) + e.getAsString().substring(1));
        return e;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) continue;
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject find(JsonArray list, String key, String value) {
        if (list == null || value == null) return null;
        for (JsonElement e : list) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> objects(JsonArray list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        if (list != null) for (JsonElement e : list) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray toArray(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue());
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> v = form.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    private String randomCode(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    /** Items of one page, with the count and the next/previous links a listing answers with. */
    static JsonObject page(Http.Call c, List<JsonObject> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size), to = Math.min(items.size(), from + size);
        JsonArray results = toArray(from < to ? items.subList(from, to) : List.of());
        String next = to < items.size() ? link(c, page + 1) : null;
        String prev = page > 1 ? link(c, page - 1) : null;
        return obj("count", items.size(), "next", next, "previous", prev, "results", results);
    }

    private static String link(Http.Call c, int page) {
        StringBuilder sb = new StringBuilder(c.base).append(c.rawPath).append("?page=").append(page);
        c.query.forEach((k, vs) -> {
            if (!k.equals("page")) vs.forEach(v -> sb.append('&').append(URLEncoder.encode(k, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        });
        return sb.toString();
    }

    static List<JsonObject> sortedBy(List<JsonObject> items, String key, boolean descending) {
        Comparator<JsonObject> cmp = Comparator.comparingDouble(o -> o.has(key) ? o.get(key).getAsDouble() : 0);
        return items.stream().sorted(descending ? cmp.reversed() : cmp).collect(Collectors.toList());
    }
}
