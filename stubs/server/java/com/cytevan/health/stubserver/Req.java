// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend server: one request (path parameters, query, body, the user
 * named by the x-access-token header).
 */
final class Req {

    final String path;
    final Map<String, String> params;
    final Map<String, String> query = new LinkedHashMap<>();
    final byte[] body;
    final String contentType;
    final String token;
    final String device;
    final int clientVersion;
    /** http://host:port of this server as the app named it. */
    final String base;
    private final Store store;
    private JsonElement json;

    Req(HttpExchange exchange, String path, Map<String, String> params, byte[] body, Store store) {
        this.path = path;
        this.params = params;
        this.body = body;
        this.store = store;
        this.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        this.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String header = exchange.getRequestHeaders().getFirst("x-access-token");
        this.token = header == null ? "" : header.trim();
        String deviceHeader = exchange.getRequestHeaders().getFirst("client-deviceid");
        this.device = deviceHeader == null ? "" : deviceHeader;
        int version;
        try {
            version = Integer.parseInt(exchange.getRequestHeaders().getFirst("client-version"));
        } catch (NumberFormatException e) {
            version = 0;
        }
        this.clientVersion = version;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(key, value);
            }
        }
    }

    JsonElement json() {
        if (json == null) {
            json = Router.parse(body);
        }
        return json;
    }

    JsonObject obj() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    int pathInt(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw new Router.ApiError(-1, "参数错误: " + name);
        }
    }

    String q(String name) {
        return query.get(name);
    }

    int qInt(String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The signed-in user; -201 without a token, -202 for a token the server does not know. */
    Store.User user() {
        if (token.isEmpty()) {
            throw new Router.ApiError(-201, "请先登录");
        }
        Store.User user = store.byToken.get(token);
        if (user == null) {
            throw new Router.ApiError(-202, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The signed-in user, or null where the endpoint also serves guests. */
    Store.User optUser() {
        return store.byToken.get(token);
    }
}
