/*
 * Stand-in for every backend the app calls (the loyalty platform, TLA, loans, card, e-commerce and
 * capture servers, and the static files): one small HTTP server on 127.0.0.1. Its answers are
 * computed from the requests and from its own state, which starts from stubs/server/seed.json.
 * Run: StubServer.main([port]) or StubServer.start(port) from a test.
 */
package com.prirevio.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    public static final int DEFAULT_PORT = 8089;
    static final Gson GSON = new Gson();

    /** One request: its method, path (without the leading slash), query, headers and body (as sent and as JSON). */
    public static class Req {
        public final String method, path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonElement body;
        public String text = "";

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String q(String name) {
            return query.get(name);
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    /** A reply with its HTTP status, content type and body. */
    public static class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply text(int status, String type, String body) {
            return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Every request served, as "METHOD path", in order. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final JsonObject state;
    public final String baseUrl;

    private StubServer(int port, JsonObject seed) throws IOException {
        this.state = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        StubServer server = new StubServer(port, seed);
        Routes.register(server);
        server.http.start();
        return server;
    }

    static java.nio.file.Path seedPath() {
        java.nio.file.Path p = Paths.get("stubs/server/seed.json");
        return Files.exists(p) ? p : Paths.get(System.getProperty("stub.seed", "seed.json"));
    }

    public void stop() {
        http.stop(0);
    }

    /** The route registered under key, so one backend's route can also answer under another path. */
    Route route(String key) {
        return routes.get(key);
    }

    /** The user of this DNI as log-in and the user call give it (what the app stores as its session). */
    public String userJson(String dni) {
        return Routes.publicUser(Routes.user(state, dni)).toString();
    }

    /** Registers a route: "GET path", "POST path" or just "path" for any method. */
    public void on(String key, Route route) {
        routes.put(key, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Req req = new Req(ex.getRequestMethod(), path);
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                    req.query.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                req.text = text;
                if (!text.isBlank()) {
                    try {
                        req.body = JsonParser.parseString(text);
                    } catch (RuntimeException notJson) {
                        req.body = null;
                    }
                }
            }
            log.add(req.method + " " + path);
            Route route = routes.get(req.method + " " + path);
            if (route == null) route = routes.get(path);
            if (route == null) {
                reply = Reply.text(404, "text/plain", "no route " + path);
            } else {
                Object out;
                synchronized (this) {
                    out = route.handle(req);
                }
                reply = out instanceof Reply ? (Reply) out
                        : Reply.text(200, "application/json; charset=utf-8", GSON.toJson(out));
            }
        } catch (Exception e) {
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server listening on " + server.baseUrl);
    }
}
