// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: the content, read from the JSON files in
 * stubs/server/data (a --data directory, or the classpath folder stubserver-data/), plus the
 * small JSON helpers every handler uses (copying, lookups, paging).
 */
final class Data {

    static final String[] FILES = {"teas", "articles", "illness", "questionnaire", "plans", "media", "home", "activity", "daily"};

    private final Map<String, JsonObject> files = new HashMap<>();

    Data(Path dir) {
        for (String name : FILES) {
            files.put(name, read(dir, name + ".json").getAsJsonObject());
        }
    }

    private static JsonElement read(Path dir, String file) {
        try {
            byte[] bytes;
            if (dir != null) {
                bytes = Files.readAllBytes(dir.resolve(file));
            } else {
                try (InputStream in = Data.class.getClassLoader().getResourceAsStream("stubserver-data/" + file)) {
                    if (in == null) {
                        throw new IOException("stubserver-data/" + file + " is not on the classpath");
                    }
                    bytes = in.readAllBytes();
                }
            }
            return new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A fresh copy of one list of a data file, e.g. list("teas", "teas"). */
    List<JsonObject> list(String file, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement item : files.get(file).getAsJsonArray(key)) {
            out.add(item.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** A fresh copy of one object of a data file. */
    JsonObject obj(String file, String key) {
        return files.get(file).getAsJsonObject(key).deepCopy();
    }

    /** The item of a list whose field idKey equals id, copied, or null. */
    JsonObject find(String file, String key, String idKey, int id) {
        for (JsonElement item : files.get(file).getAsJsonArray(key)) {
            JsonObject o = item.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsInt() == id) {
                return o.deepCopy();
            }
        }
        return null;
    }

    /** Like find, but an unknown id answers code -1 with the given text. */
    JsonObject need(String file, String key, String idKey, int id, String what) {
        JsonObject found = find(file, key, idKey, id);
        if (found == null) {
            throw new Router.ApiError(-1, what + "不存在");
        }
        return found;
    }

    // ---- helpers shared by the handlers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            out.add(item);
        }
        return out;
    }

    static List<Integer> ints(JsonElement json) {
        List<Integer> out = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement item : json.getAsJsonArray()) {
                out.add(item.getAsInt());
            }
        }
        return out;
    }

    /** True when any of the given fields of o contains the keyword. */
    static boolean matches(JsonObject o, String keyword, String... keys) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        String k = keyword.trim();
        for (String key : keys) {
            if (str(o, key).contains(k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cursor paging as the app's CursorQuery sends it (direction, pageId, num): items are listed
     * newest first; without pageId the first num; direction -1 the next num after pageId;
     * direction 1 the num items just before pageId (newer ones).
     */
    static JsonArray cursor(List<JsonObject> items, String keyField, Req req) {
        int num = Math.max(1, req.qInt("num", 10));
        String pageId = req.q("pageId");
        List<JsonObject> picked = new ArrayList<>();
        if (pageId == null || pageId.isEmpty() || "-1".equals(pageId)) {
            picked.addAll(items.subList(0, Math.min(num, items.size())));
        } else if (req.qInt("direction", -1) == 1) {
            List<JsonObject> newer = new ArrayList<>();
            for (JsonObject item : items) {
                if (compare(item.get(keyField).getAsString(), pageId) > 0) {
                    newer.add(item);
                }
            }
            picked.addAll(newer.subList(Math.max(0, newer.size() - num), newer.size()));
        } else {
            for (JsonObject item : items) {
                if (picked.size() < num && compare(item.get(keyField).getAsString(), pageId) < 0) {
                    picked.add(item);
                }
            }
        }
        return array(picked);
    }

    private static int compare(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Page paging as the app's PageQuery sends it (page from 1, num). */
    static JsonArray page(List<JsonObject> items, Req req) {
        int num = Math.max(1, req.qInt("num", 10));
        int page = Math.max(1, req.qInt("page", 1));
        int from = Math.min(items.size(), (page - 1) * num);
        return array(items.subList(from, Math.min(items.size(), from + num)));
    }
}
