// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend server: video courses (VideoService), the forum (ForumApi: ask,
 * answer, report, delete), the usage statistics (StatisticsRepository) and the pictures the
 * other answers point at (/img/..., plain one-colour images, or the pictures users uploaded).
 */
final class ContentHandlers {

    private final Data data;
    private final Store store;
    private final Cards cards;

    ContentHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
        this.cards = new Cards(data, store);
        if (store.forumQuestions.isEmpty()) {
            for (JsonObject q : data.list("media", "forum")) {
                for (JsonElement a : q.getAsJsonArray("answers")) {
                    JsonObject answer = a.getAsJsonObject();
                    answer.addProperty("questionId", Data.num(q, "questionId"));
                    store.forumAnswers.add(0, answer);
                }
                q.remove("answers");
                store.forumQuestions.add(0, q);
            }
        }
    }

    void register(Router r) {
        // ---- video courses ----
        r.get("dtea-business-service/media/courses", req -> Data.cursor(courses(req.optUser(), false), "recordId", req));
        r.get("dtea-business-service/media/courses/top", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : courses(req.optUser(), false)) {
                if (c.has("top") && c.get("top").getAsBoolean()) {
                    out.add(c);
                }
            }
            return out;
        });
        r.get("dtea-business-service/media/course/user/collect", req -> Data.cursor(courses(req.user(), true), "recordId", req));
        r.get("dtea-business-service/media/video/{courseId}", this::course);
        r.get("dtea-business-service/media/video/{courseId}/play", req -> {
            int id = req.pathInt("courseId");
            data.need("media", "courses", "courseId", id, "课程");
            store.plays.merge("media-course:" + id, 1, Integer::sum);
            return null;
        });

        // ---- forum ----
        r.post("dtea-business-service/forum/question", this::ask);
        r.post("dtea-business-service/forum/question/{questionId}/answer", this::reply);
        r.delete("dtea-business-service/forum/question/{questionId}", req -> {
            Store.User user = req.user();
            JsonObject q = cards.forumQuestion(req.pathInt("questionId"));
            if (q == null) {
                throw new Router.ApiError(-1, "问题不存在");
            }
            if (Data.num(q, "userId") != user.id) {
                throw new Router.ApiError(-1, "只能删除自己的提问");
            }
            q.addProperty("deleted", Data.now());
            return null;
        });
        r.delete("dtea-business-service/forum/answer/{answerId}", req -> {
            Store.User user = req.user();
            JsonObject answer = answer(req.pathInt("answerId"));
            if (Data.num(answer, "userId") != user.id) {
                throw new Router.ApiError(-1, "只能删除自己的回答");
            }
            answer.addProperty("deleted", Data.now());
            return null;
        });
        r.post("dtea-business-service/target/{type}/{id}/complain", req -> {
            Store.User user = req.user();
            String type = req.params.get("type");
            int id = req.pathInt("id");
            if ("forum-answer".equals(type)) {
                answer(id);
            } else {
                cards.need(type, id, user);
            }
            String content = Data.str(req.obj(), "content").trim();
            if (content.isEmpty()) {
                throw new Router.ApiError(-1, "请选择举报原因");
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("targetType", type);
            complaint.addProperty("targetId", id);
            complaint.addProperty("content", content);
            complaint.addProperty("userId", user.id);
            complaint.addProperty("gmtCreate", Data.now());
            store.complaints.add(complaint);
            return null;
        });

        // ---- statistics ----
        for (String kind : new String[]{"start", "page", "click", "exposure"}) {
            r.post("dtea-business-service/statistics/" + kind, req -> statistics(req, kind));
        }

        // ---- pictures ----
        r.get("img/{a}", this::image);
        r.get("img/{a}/{b}", this::image);
        r.get("img/{a}/{b}/{c}", this::image);
    }

    // ---------------------------------------------------------------- courses

    private List<JsonObject> courses(Store.User user, boolean collectedOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.list("media", "courses")) {
            String key = "media-course:" + Data.num(c, "courseId");
            boolean collected = user != null && user.collects.containsKey(key);
            if (collectedOnly && !collected) {
                continue;
            }
            c.addProperty("videoView", Data.num(c, "videoView") + store.plays.getOrDefault(key, 0));
            c.addProperty("collectNum", Data.num(c, "collectNum") + store.collectCounts.getOrDefault(key, 0));
            c.addProperty("isCollect", collected ? 1 : 0);
            out.add(c);
        }
        out.sort((a, b) -> Data.num(b, "recordId") - Data.num(a, "recordId"));
        return out;
    }

    private Object course(Req req) {
        int id = req.pathInt("courseId");
        List<JsonObject> all = courses(req.optUser(), false);
        JsonObject found = null;
        JsonArray others = new JsonArray();
        for (JsonObject c : all) {
            if (Data.num(c, "courseId") == id) {
                found = c;
            } else if (others.size() < 3) {
                JsonObject brief = c.deepCopy();
                brief.remove("videos");
                others.add(brief);
            }
        }
        if (found == null) {
            throw new Router.ApiError(-1, "课程不存在");
        }
        int total = 0;
        for (JsonElement v : found.getAsJsonArray("videos")) {
            v.getAsJsonObject().addProperty("courseId", id);
            total += Data.num(v.getAsJsonObject(), "playduration");
        }
        found.addProperty("totalTime", total);
        found.add("recommendCourses", others);
        return found;
    }

    // ---------------------------------------------------------------- forum

    private JsonObject answer(int answerId) {
        for (JsonObject a : store.forumAnswers) {
            if (Data.num(a, "answerId") == answerId && !a.has("deleted")) {
                return a;
            }
        }
        throw new Router.ApiError(-1, "回答不存在");
    }

    private static JsonArray pictures(JsonElement json) {
        JsonArray out = new JsonArray();
        if (json != null && json.isJsonArray()) {
            for (JsonElement p : json.getAsJsonArray()) {
                out.add(p.getAsString());
            }
        }
        return out;
    }

    private Object ask(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String title = Data.str(body, "title").trim();
        if (title.isEmpty()) {
            throw new Router.ApiError(-1, "请输入问题标题");
        }
        JsonObject q = new JsonObject();
        int id = store.nextId();
        q.addProperty("questionId", id);
        q.addProperty("title", title);
        q.addProperty("content", Data.str(body, "content"));
        q.add("pictures", pictures(body.get("pictures")));
        q.addProperty("userId", user.id);
        q.addProperty("nickname", Data.str(user.profile, "nickname"));
        q.addProperty("headPic", Data.str(user.profile, "headPic"));
        q.addProperty("origin", 1);
        q.addProperty("browseNumber", 0);
        q.addProperty("gmtCreate", Data.now());
        store.forumQuestions.add(0, q);
        JsonObject o = new JsonObject();
        o.addProperty("questionId", id);
        return o;
    }

    /** The reply text and pictures, at the top of the body or inside its body object. */
    private static JsonObject replyBody(JsonObject body) {
        if (body.has("content")) {
            return body;
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("content")) {
                return e.getValue().getAsJsonObject();
            }
        }
        return body;
    }

    private Object reply(Req req) {
        Store.User user = req.user();
        int questionId = req.pathInt("questionId");
        JsonObject q = cards.forumQuestion(questionId);
        if (q == null) {
            throw new Router.ApiError(-1, "问题不存在");
        }
        JsonObject body = replyBody(req.obj());
        String content = Data.str(body, "content").trim();
        if (content.isEmpty()) {
            throw new Router.ApiError(-1, "请输入回答内容");
        }
        JsonObject a = new JsonObject();
        a.addProperty("answerId", store.nextId());
        a.addProperty("questionId", questionId);
        a.addProperty("content", content);
        a.add("pictures", pictures(body.get("pictures")));
        a.addProperty("userId", user.id);
        a.addProperty("nickname", Data.str(user.profile, "nickname"));
        a.addProperty("headPic", Data.str(user.profile, "headPic"));
        a.addProperty("gmtCreate", Data.now());
        store.forumAnswers.add(0, a);
        Store.User asker = store.byId.get(Data.num(q, "userId"));
        if (asker != null && asker != user) {
            asker.unreadAnswers++;
            MainHandlers.message(store, asker, "你的提问有了新回答",
                    Data.str(user.profile, "nickname") + " 回答了「" + Data.str(q, "title") + "」");
        }
        return a;
    }

    // ---------------------------------------------------------------- statistics, pictures

    private Object statistics(Req req, String kind) {
        JsonObject body = req.obj();
        if (!body.has("paramData") || Data.str(body, "appKey").isEmpty()) {
            throw new Router.ApiError(-1, "统计数据不完整");
        }
        JsonObject event = new JsonObject();
        event.addProperty("kind", kind);
        event.addProperty("device", req.device);
        event.addProperty("gmtCreate", Data.now());
        event.add("paramData", body.get("paramData"));
        store.statistics.add(event);
        return null;
    }

    private Object image(Req req) throws IOException {
        byte[] uploaded = store.uploads.get("/" + req.path);
        if (uploaded != null) {
            return new Router.Raw("image/jpeg", uploaded);
        }
        int hash = req.path.hashCode();
        return new Router.Raw("image/png", png(24, 24, 0x80 + (hash & 0x7f), 0x80 + (hash >> 8 & 0x7f), 0x80 + (hash >> 16 & 0x7f)));
    }

    /** A plain one-colour PNG. */
    static byte[] png(int width, int height, int red, int green, int blue) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(red);
                    z.write(green);
                    z.write(blue);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(d, "IHDR", header.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(body.length);
        d.write(name);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
