/*
 * Stand-in plumbing for the local web API replacement (see PlatformServer): a route table over
 * com.sun.net.httpserver, with path captures, query values, JSON bodies and JSON replies.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes and answers HTTP exchanges for a local JSON API on the JDK's built-in server. A Call
 * wraps one request, splitting its query into ordered multi-value lists and reading its body as
 * JSON or form pairs. Route.matches compares a method and decoded path segments against a pattern,
 * filling braced captures and letting a trailing ** take any rest. send turns a handler's result
 * into a reply: null becomes an empty 204, and any other non-Reply value becomes a 200 reply.
 */
final class Http {
    private Http() {}

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer with a status other than 200, or a body that is not JSON. */
    record Reply(int status, Object body, String type) {
        static Reply of(int status, Object body) { return new Reply(status, body, "application/json"); }
        static Reply text(int status, String body, String type) { return new Reply(status, body, type); }
    }

    /** One request: its method, captured path values, query, body and the signed-in user. */
    static final class Call {
        final String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Headers headers;
        final String rawBody;
        final String base;
        final String rawPath;
        String user;

        Call(String method, String rawPath, String rawQuery, Headers headers, String rawBody, String base) {
            this.method = method;
            this.rawPath = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            this.headers = headers;
            this.rawBody = rawBody;
            this.base = base;
            parseForm(rawQuery, query);
        }

        String p(String key) { return path.get(key); }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String key) { return query.getOrDefault(key, List.of()); }

        int qi(String key, int fallback) {
            try { return q(key) == null ? fallback : Integer.parseInt(q(key)); } catch (NumberFormatException e) { return fallback; }
        }

        JsonElement json() {
            if (rawBody == null || rawBody.isBlank()) return JsonNull.INSTANCE;
            try { return JsonParser.parseString(rawBody); } catch (RuntimeException e) { return JsonNull.INSTANCE; }
        }

        JsonObject body() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Map<String, List<String>> form() {
            Map<String, List<String>> out = new LinkedHashMap<>();
            parseForm(rawBody, out);
            return out;
        }
    }

    record Route(String method, String[] parts, Handler handler, boolean open) {
        boolean matches(String m, String[] segs, Map<String, String> captured) {
            if (!method.equals(m)) return false;
            boolean rest = parts.length > 0 && parts[parts.length - 1].equals("**");
            if (rest ? segs.length < parts.length - 1 : segs.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.equals("**")) break;
                if (p.startsWith("{")) captured.put(p.substring(1, p.length() - 1), segs[i]);
                else if (!p.equals("*") && !p.equals(segs[i])) return false;
            }
            return true;
        }
    }

    static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
        return out.toArray(new String[0]);
    }

    static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static void send(HttpExchange ex, Gson gson, Object result) throws IOException {
        Reply reply = result instanceof Reply r ? r : Reply.of(result == null ? 204 : 200, result);
        byte[] bytes;
        if (reply.body() == null) bytes = new byte[0];
        else if (reply.body() instanceof byte[] b) bytes = b;
        else if (reply.body() instanceof String s && !reply.type().equals("application/json")) bytes = s.getBytes(StandardCharsets.UTF_8);
        else bytes = gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
        int status = reply.status() == 204 && bytes.length > 0 ? 200 : reply.status();
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        if (status != 204) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        ex.close();
    }
}
