// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: the router. Maps "METHOD path/{param}" to a handler and
 * wraps the handler's result in the app's envelope {"code":1,"msg":..,"data":..}. Paths are taken
 * after the base path (/article/api/) whatever host the app named; the sign-in services and the
 * coordinate service are matched by their own paths.
 */
final class Router implements HttpHandler {

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a code other than 1; the envelope carries code and msg, no data. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply that is sent as it is (third-party services, images). */
    static final class Raw {
        final String type;
        final byte[] body;
        final JsonElement json;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
            this.json = null;
        }

        private Raw(JsonElement json) {
            this.type = "application/json;charset=UTF-8";
            this.body = null;
            this.json = json;
        }

        static Raw json(JsonElement json) {
            return new Raw(json);
        }
    }

    /** An envelope with a code other than 1 that still carries data and counts as an answer. */
    static final class Coded {
        final int code;
        final String msg;
        final Object data;

        Coded(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Route> routes = new ArrayList<>();
    final Data data;
    final Store store;

    Router(Data data, Store store) {
        this.data = data;
        this.store = store;
        new UserHandlers(data, store).register(this);
        new MainHandlers(data, store).register(this);
        new TeaHandlers(data, store).register(this);
        new FitnessHandlers(data, store).register(this);
        new IllnessHandlers(data, store).register(this);
        new QuestionnaireHandlers(data, store).register(this);
        new ContentHandlers(data, store).register(this);
        new DailyHandlers(data).register(this);
    }

    void get(String pattern, Handler handler) {
        routes.add(new Route("GET", pattern, handler));
    }

    void post(String pattern, Handler handler) {
        routes.add(new Route("POST", pattern, handler));
    }

    void delete(String pattern, Handler handler) {
        routes.add(new Route("DELETE", pattern, handler));
    }

    /** The route patterns, each as "METHOD path/{param}". */
    List<String> listing() {
        List<String> out = new ArrayList<>();
        for (Route route : routes) {
            out.add(route.method + " " + String.join("/", route.parts));
        }
        return out;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = relativePath(exchange.getRequestURI().getRawPath());
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Object result = null;
            Route found = null;
            Map<String, String> params = new LinkedHashMap<>();
            for (Route route : routes) {
                if (route.method.equals(method) && match(route, path, params)) {
                    found = route;
                    break;
                }
                params.clear();
            }
            if (found == null) {
                status = 404;
                out = envelope(-1, "接口不存在: " + method + " " + path, null, exchange).getBytes(StandardCharsets.UTF_8);
            } else {
                Req req = new Req(exchange, path, params, body, store);
                try {
                    result = found.handler.handle(req);
                } catch (ApiError e) {
                    result = new Coded(e.code, e.getMessage(), null);
                }
                if (result instanceof Raw) {
                    Raw raw = (Raw) result;
                    type = raw.type;
                    out = raw.json == null ? raw.body
                            : GSON.toJson(absolute(raw.json, base(exchange))).getBytes(StandardCharsets.UTF_8);
                } else if (result instanceof Coded) {
                    Coded coded = (Coded) result;
                    out = envelope(coded.code, coded.msg, coded.data, exchange).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = envelope(1, "成功", result, exchange).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(-1, "服务器异常: " + e, null, exchange).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[stub-server] " + method + " " + path + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String envelope(int code, String msg, Object data, HttpExchange exchange) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.addProperty("message", msg);
        if (data != null) {
            JsonElement json = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
            env.add("data", absolute(json, base(exchange)));
        }
        return GSON.toJson(env);
    }

    private static String base(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    /** Picture and video paths in the data files ("/img/...", "/media/...") become URLs on this server. */
    static JsonElement absolute(JsonElement json, String base) {
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
                && (json.getAsString().startsWith("/img/") || json.getAsString().startsWith("/media/"))) {
            return new JsonPrimitive(base + json.getAsString());
        }
        if (json.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : json.getAsJsonArray()) {
                copy.add(absolute(item, base));
            }
            return copy;
        }
        if (json.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), absolute(entry.getValue(), base));
            }
            return copy;
        }
        return json;
    }

    /** "/article/api/dtea-user-service/x" and "/x/y/dtea-user-service/x" give "dtea-user-service/x". */
    static String relativePath(String rawPath) {
        String path = rawPath;
        int api = path.indexOf("/article/api/");
        if (api >= 0) {
            path = path.substring(api + "/article/api/".length());
        }
        int gateway = path.indexOf("dtea-");
        if (gateway > 0) {
            path = path.substring(gateway);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static boolean match(Route route, String path, Map<String, String> params) {
        String[] parts = path.split("/");
        if (parts.length != route.parts.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            String want = route.parts[i];
            String got = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
            if (want.startsWith("{")) {
                params.put(want.substring(1, want.length() - 1), got);
            } else if (!want.equals(got)) {
                return false;
            }
        }
        return true;
    }

    static JsonElement parse(byte[] body) {
        if (body == null || body.length == 0) {
            return new JsonObject();
        }
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
