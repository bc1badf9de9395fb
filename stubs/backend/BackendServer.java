// Stand-in for the app's backend: every API host in the app is an ".example" placeholder, so jobs
// run against this small HTTP server on 127.0.0.1 (the app's BackendHostInterceptor sends every
// ".example" request here, keeping path and query, when -Dbackend.url is set to baseUrl()).
// Requests are routed by path alone (see Routes); unknown paths answer 404 with a JSON body and
// are logged and kept in unknownRequests().
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** One request as the routes see it. */
    public static final class Call {
        public final String method;
        /** Decoded path with a leading "/api" removed and no trailing "/", e.g. "/accounts/me/tokens". */
        public final String path;
        /** The path lower-cased, for matching (the real service matches paths case-insensitively). */
        public final String key;
        public final String rawPath;
        /** The placeholder host the app meant (X-Forwarded-Host from BackendHostInterceptor), or "". */
        public final String host;
        public final String remoteIp;
        private final Map<String, String> query;
        private final Map<String, String> headers;
        public final String bodyText;
        /** The body as sent (a multipart upload's file bytes are not text). */
        public final byte[] bodyBytes;
        private JsonObject body;

        Call(HttpExchange ex, byte[] bodyBytes) {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            rawPath = ex.getRequestURI().getRawPath();
            String p = decode(rawPath);
            if (p.toLowerCase(Locale.ROOT).startsWith("/api/")) p = p.substring(4);
            while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = p;
            key = p.toLowerCase(Locale.ROOT);
            query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String part : rq.split("&")) {
                    if (part.isEmpty()) continue;
                    int eq = part.indexOf('=');
                    String k = decode(eq < 0 ? part : part.substring(0, eq));
                    String v = eq < 0 ? "" : decode(part.substring(eq + 1));
                    query.put(k, v);
                }
            }
            headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey(), h.getValue().get(0));
            }
            String fwd = headers.get("X-Forwarded-Host");
            host = fwd == null ? "" : fwd;
            remoteIp = ex.getRemoteAddress().getAddress().getHostAddress();
            bodyText = new String(bodyBytes, StandardCharsets.UTF_8);
            this.bodyBytes = bodyBytes;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        public String query(String name) {
            return query.get(name);
        }

        public int queryInt(String name, int def) {
            return toInt(query.get(name), def);
        }

        public String header(String name) {
            return headers.get(name);
        }

        /** The token of "Authorization: Bearer X" (or a bare value), or null. */
        public String token() {
            String a = headers.get("Authorization");
            if (a == null || a.trim().isEmpty()) return null;
            a = a.trim();
            return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : a;
        }

        /** The JSON body as an object (empty when there is none or it is not an object). */
        public JsonObject body() {
            if (body == null) {
                body = new JsonObject();
                try {
                    JsonElement e = JsonParser.parseString(bodyText);
                    if (e != null && e.isJsonObject()) body = e.getAsJsonObject();
                } catch (Exception ignored) {
                    // not JSON: treated as empty
                }
            }
            return body;
        }

        /** A body field by any of the names given, compared case-insensitively (the app's models differ). */
        public String field(String... names) {
            for (String n : names) {
                for (Map.Entry<String, JsonElement> e : body().entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n) && e.getValue() != null && !e.getValue().isJsonNull()) {
                        JsonElement v = e.getValue();
                        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
                    }
                }
            }
            return null;
        }

        public int fieldInt(int def, String... names) {
            return toInt(field(names), def);
        }

        public boolean fieldBool(String... names) {
            String v = field(names);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        static int toInt(String s, int def) {
            if (s == null || s.trim().isEmpty()) return def;
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** What a route answers. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;
        /** A binary body (a stored picture), sent in place of body when set. */
        public byte[] bytes;

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply bytes(String contentType, byte[] data) {
            Reply r = new Reply(200, contentType, "");
            r.bytes = data;
            return r;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString());
        }

        public static Reply text(String body) {
            return new Reply(200, "text/plain; charset=utf-8", body);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Experts experts;
    private final Routes routes;
    private final List<String> unknown = Collections.synchronizedList(new ArrayList<>());
    /** Set -Dbackend.quiet=true to log only unknown paths and errors. */
    private final boolean quiet = Boolean.getBoolean("backend.quiet");

    private BackendServer(int port) throws IOException {
        experts = Experts.load();
        routes = new Routes(store, experts);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts on the given port of 127.0.0.1 (0 picks a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    /** E.g. "http://127.0.0.1:41234" (no path): the value for -Dbackend.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    public Experts experts() {
        return experts;
    }

    /** "METHOD path" of every request no route knew, in arrival order. */
    public List<String> unknownRequests() {
        synchronized (unknown) {
            return new ArrayList<>(unknown);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Call call = null;
        try {
            call = new Call(ex, readAll(ex.getRequestBody()));
            reply = routes.route(call);
            if (reply == null) {
                String what = call.method + " " + call.rawPath + (call.host.isEmpty() ? "" : " (host " + call.host + ")");
                unknown.add(what);
                System.err.println("[backend] 404 unknown path: " + what);
                JsonObject err = new JsonObject();
                err.addProperty("statusCode", 404);
                err.addProperty("success", false);
                err.addProperty("errorMessage", "No stand-in endpoint for " + call.method + " " + call.rawPath);
                reply = Reply.json(404, err);
            } else if (!quiet) {
                System.out.println("[backend] " + call.method + " " + call.rawPath + " -> " + reply.status);
            }
        } catch (Exception e) {
            System.err.println("[backend] 500 on " + (call == null ? ex.getRequestURI() : call.method + " " + call.rawPath) + ": " + e);
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("statusCode", 500);
            err.addProperty("success", false);
            err.addProperty("errorMessage", String.valueOf(e));
            reply = Reply.json(500, err);
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** Starts by hand: java -cp CLASSES:GSON_JAR backend.BackendServer [port]; stops on Ctrl-C. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        BackendServer server = start(port);
        System.out.println("[backend] stand-in listening on " + server.baseUrl()
                + " (run the app with -Dbackend.url=" + server.baseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
