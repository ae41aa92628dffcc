// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend server: the tea service (TeaApi) and the Baidu coordinate
 * conversion service. Tea library, categories, searches, recommendations for the user's
 * physique, symptom teas, interest tags, articles and selections, tea map points and tea houses,
 * the tea Q&A, offline activities, the pop-up banner and the user's prize records.
 */
final class TeaHandlers {

    private final Data data;
    private final Store store;
    private final Cards cards;

    TeaHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
        this.cards = new Cards(data, store);
    }

    void register(Router r) {
        r.get("dtea-business-service/target/recommend/contents", this::recommendContents);
        r.get("dtea-business-service/tea/recommend", this::recommendTeas);
        r.get("dtea-business-service/tea/categories", req -> data.list("teas", "categories"));
        r.get("dtea-business-service/tea/category/{categoryId}", req -> {
            int category = req.pathInt("categoryId");
            data.need("teas", "categories", "id", category, "分类");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject tea : data.list("teas", "teas")) {
                if (Data.num(tea, "categoryId") == category) {
                    out.add(tea);
                }
            }
            return out;
        });
        r.get("dtea-business-service/tea/search", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject tea : data.list("teas", "teas")) {
                if (Data.matches(tea, req.q("keyword"), "name", "slogan", "categoryName", "efficacy")) {
                    out.add(tea);
                }
            }
            return out;
        });
        r.get("dtea-business-service/tea/search/hot", req -> hotTeas());
        r.get("dtea-business-service/home/search/hot", req -> hotTeas());
        r.get("dtea-business-service/home/search", this::searchAll);
        r.get("dtea-business-service/home/tags", req -> {
            Store.User user = req.optUser();
            List<JsonObject> tags = data.list("home", "homeTags");
            for (JsonObject tag : tags) {
                tag.addProperty("selected", user != null && user.homeTags.contains(Data.num(tag, "id")));
            }
            return tags;
        });
        r.post("dtea-business-service/home/tags", req -> {
            Store.User user = req.user();
            List<Integer> ids = Data.ints(req.json());
            for (int id : ids) {
                data.need("home", "homeTags", "id", id, "标签");
            }
            user.homeTags.clear();
            user.homeTags.addAll(ids);
            user.isNew = false;
            return null;
        });
        r.get("dtea-business-service/home/nurse/keywords/{keywordId}/teas", req -> {
            JsonObject keyword = data.need("home", "nurseKeywords", "tagId", req.pathInt("keywordId"), "症状");
            List<JsonObject> out = new ArrayList<>();
            for (int teaId : Data.ints(keyword.get("teaIds"))) {
                out.add(data.need("teas", "teas", "id", teaId, "茶"));
            }
            return out;
        });
        r.get("dtea-business-service/home/popup", req -> data.obj("activity", "popup"));
        r.get("dtea-business-service/article/list", this::articleList);
        r.get("dtea-business-service/article/user/collects", this::collectedArticles);
        r.get("dtea-business-service/choiceness/list", req -> {
            List<JsonObject> items = data.list("articles", "selections");
            items.sort((a, b) -> Data.num(b, "id") - Data.num(a, "id"));
            return Data.cursor(items, "id", req);
        });
        r.get("dtea-business-service/choiceness/{id}", req -> {
            JsonObject selection = data.need("articles", "selections", "id", req.pathInt("id"), "精选");
            JsonArray articles = new JsonArray();
            for (int id : Data.ints(selection.get("articleIds"))) {
                articles.add(article(data.need("articles", "articles", "id", id, "文章"), req.optUser()));
            }
            selection.add("faceBookDto", articles);
            return selection;
        });
        r.post("dtea-business-service/map/tea/points", req -> nearby(req, "teaPoints"));
        r.post("dtea-business-service/map/teahouses", req -> nearby(req, "teahouses"));
        r.get("dtea-business-service/map/tea/{teaId}/card", req -> {
            JsonObject tea = data.need("teas", "teas", "id", req.pathInt("teaId"), "茶");
            JsonObject card = new JsonObject();
            for (String key : new String[]{"id", "name", "picAddr", "slogan", "categoryName", "tags"}) {
                card.add(key, tea.get(key));
            }
            card.addProperty("remark", Data.str(tea, "efficacy"));
            return card;
        });
        r.post("dtea-business-service/tea/qa/ask", this::ask);
        r.post("dtea-business-service/tea/qa/feedback", req -> {
            JsonObject body = req.obj();
            String answerId = Data.str(body, "answer_id");
            int score = Data.num(body, "score");
            if (!store.qaAnswers.contains(answerId) || score < 1 || score > 5) {
                throw new Router.ApiError(-1, "评价参数错误");
            }
            body.addProperty("gmtCreate", Data.now());
            store.qaFeedback.add(body);
            return null;
        });
        r.get("dtea-business-service/activity/rooms", req -> {
            List<JsonObject> out = data.list("activity", "activities");
            for (JsonObject a : out) {
                a.addProperty("status", activityStatus(a));
            }
            return out;
        });
        r.get("dtea-business-service/prize/user/records", req -> {
            Store.User user = req.user();
            int type = req.qInt("type", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject prize : user.prizes) {
                if (Data.num(prize, "type") == type) {
                    JsonObject record = prize.deepCopy();
                    record.addProperty("picAddress", MainHandlers.pictures(req, prize));
                    out.add(record);
                }
            }
            return Data.cursor(out, "id", req);
        });
        r.get("geoconv/v1", this::geoconv);
    }

    /** 1 signing up, 2 sign-up closed, 3 full, 4 ended, 5 under way. */
    static int activityStatus(JsonObject a) {
        String now = Data.now();
        if (now.compareTo(Data.str(a, "endTime")) > 0) {
            return 4;
        }
        if (now.compareTo(Data.str(a, "startTime")) >= 0) {
            return 5;
        }
        if (a.has("full") && a.get("full").getAsBoolean()) {
            return 3;
        }
        return now.compareTo(Data.str(a, "deadline")) > 0 ? 2 : 1;
    }

    private List<JsonObject> hotTeas() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tea : data.list("teas", "teas")) {
            if (tea.has("hot") && tea.get("hot").getAsBoolean()) {
                out.add(tea);
            }
        }
        return out;
    }

    /** Every kind of content whose text holds the keyword, grouped by kind. */
    private Object searchAll(Req req) {
        String keyword = req.q("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new Router.ApiError(-1, "请输入搜索内容");
        }
        List<JsonObject> out = new ArrayList<>();
        for (String[] item : cards.all()) {
            if (item[2].contains(keyword.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("groupId", item[0]);
                o.addProperty("type", item[0]);
                o.addProperty("id", Integer.parseInt(item[1]));
                o.addProperty("text", item[3]);
                out.add(o);
            }
        }
        return out;
    }

    /** Teas of each kind (herbal, six teas, seasonal drinks) suited to the user's physique first. */
    private Object recommendTeas(Req req) {
        Store.User user = req.optUser();
        int physique = user == null ? 0 : user.physiqueId;
        String physiqueName = QuestionnaireHandlers.physiqueName(data, physique);
        JsonObject o = new JsonObject();
        o.addProperty("time", Data.now());
        String[][] kinds = {{"herbTea", "2", "花草茶"}, {"sixTea", "1", "六大茶类"}, {"drinkTea", "3", "应季饮品"}};
        for (String[] kind : kinds) {
            List<JsonObject> fit = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject tea : data.list("teas", "teas")) {
                if (Data.num(tea, "type") == Integer.parseInt(kind[1])) {
                    (Data.ints(tea.get("physiques")).contains(physique) ? fit : rest).add(tea);
                }
            }
            fit.addAll(rest);
            JsonObject group = new JsonObject();
            group.addProperty("title", physique > 0 ? "适合" + physiqueName + "的" + kind[2] : "当季推荐" + kind[2]);
            group.add("teas", Data.array(fit.subList(0, Math.min(3, fit.size()))));
            o.add(kind[0], group);
        }
        return o;
    }

    private Object recommendContents(Req req) {
        Store.User user = req.optUser();
        List<JsonObject> out = new ArrayList<>();
        List<String[]> all = cards.all();
        for (int i = 0; i < all.size(); i++) {
            JsonObject c = cards.card(all.get(i)[0], Integer.parseInt(all.get(i)[1]), user);
            if (c == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("pageId", all.size() - i);
            o.add("targetId", c.get("targetId"));
            o.add("title", c.get("title"));
            o.add("targetType", c.get("targetType"));
            o.add("picAddress", c.get("picAddress"));
            o.add("collectNum", c.get("collectNumber"));
            o.add("isCollect", c.get("isCollect"));
            o.add("browseNum", c.get("browseNumber"));
            o.add("commentNum", c.get("commentNumber"));
            o.addProperty("type", "media-course".equals(Data.str(c, "targetType")) ? 1 : 0);
            o.addProperty("isUpdate", 0);
            o.addProperty("isNew", i < 3 ? 1 : 0);
            o.addProperty("price", 0);
            o.add("slogan", c.get("slogan"));
            o.addProperty("fbType", 1);
            out.add(o);
        }
        return Data.cursor(out, "pageId", req);
    }

    /** An article with isColl for the user. */
    private static JsonObject article(JsonObject a, Store.User user) {
        a.addProperty("isColl", user != null && user.collects.containsKey("health-article:" + Data.num(a, "id")) ? 1 : 0);
        return a;
    }

    private Object articleList(Req req) {
        Store.User user = req.optUser();
        String label = req.q("label");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : data.list("articles", "articles")) {
            if (label == null || label.isEmpty() || label.equals(Data.str(a, "label"))) {
                out.add(article(a, user));
            }
        }
        out.sort((a, b) -> Data.num(b, "id") - Data.num(a, "id"));
        return Data.cursor(out, "id", req);
    }

    private Object collectedArticles(Req req) {
        Store.User user = req.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : data.list("articles", "articles")) {
            if (user.collects.containsKey("health-article:" + Data.num(a, "id"))) {
                out.add(article(a, user));
            }
        }
        out.sort((a, b) -> Data.num(b, "id") - Data.num(a, "id"));
        return Data.cursor(out, "id", req);
    }

    /**
     * Places nearest first, within "distance": the search radius in metres that the map computes
     * from its visible region (0: no limit).
     */
    private Object nearby(Req req, String key) {
        JsonObject body = req.obj();
        if (!body.has("lat") || !body.has("lng")) {
            throw new Router.ApiError(-1, "缺少位置");
        }
        double lat = body.get("lat").getAsDouble();
        double lng = body.get("lng").getAsDouble();
        double distance = body.has("distance") ? body.get("distance").getAsDouble() : 0;
        double limit = distance <= 0 ? Double.MAX_VALUE : distance / 1000;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject place : data.list("activity", key)) {
            double km = distanceKm(lat, lng, place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
            if (km <= limit) {
                place.addProperty("distance", Math.round(km * 10) / 10.0);
                out.add(place);
            }
        }
        out.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return out;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The tea Q&A: the stored question sharing most keywords with the asked one answers it. */
    private Object ask(Req req) {
        String question = Data.str(req.obj(), "question").trim();
        if (question.isEmpty()) {
            throw new Router.ApiError(-1, "请输入问题");
        }
        List<JsonObject> qa = data.list("home", "qa");
        JsonObject best = null;
        int bestScore = 0;
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject item : qa) {
            int score = 0;
            for (JsonElement k : item.getAsJsonArray("keywords")) {
                if (question.contains(k.getAsString())) {
                    score++;
                }
            }
            if (score > 0) {
                related.add(item);
            }
            if (score > bestScore) {
                best = item;
                bestScore = score;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("corrected_question", question);
        JsonArray candidates = new JsonArray();
        for (JsonObject item : related.isEmpty() ? qa : related) {
            if (item != best && candidates.size() < 3) {
                JsonObject c = new JsonObject();
                c.addProperty("question", Data.str(item, "question"));
                candidates.add(c);
            }
        }
        if (best != null) {
            answer.addProperty("answer_type", "answer");
            answer.addProperty("matched_question", Data.str(best, "question"));
            answer.addProperty("say", Data.str(best, "say"));
        } else {
            answer.addProperty("answer_type", "candidate");
            answer.addProperty("matched_question", "");
            answer.addProperty("say", "这个问题我还在学习，您可以试试下面的问题。");
        }
        answer.add("candidates", candidates);
        JsonObject item = new JsonObject();
        item.addProperty("answer_id", "qa" + store.nextId());
        store.qaAnswers.add(item.get("answer_id").getAsString());
        item.add("answer", answer);
        return item;
    }

    /** Baidu geoconv: coords "lng,lat;..." from GCJ-02 (from=3) to BD-09 (to=5). */
    private Object geoconv(Req req) {
        // The ak key and the output parameter are never read here. Baidu's geoconv service refuses
        // a request that lacks a valid ak.
        JsonObject o = new JsonObject();
        String from = req.q("from") == null ? "1" : req.q("from");
        String to = req.q("to") == null ? "5" : req.q("to");
        // Only GCJ-02 input (from=3) is converted. Baidu also converts from other systems, such as
        // GPS WGS-84 (from=1), so a request that Baidu would serve gets status 21 from this
        // handler.
        if (!"3".equals(from)) {
            o.addProperty("status", 21);
            o.addProperty("message", "from非法");
            return Router.Raw.json(o);
        }
        // Only BD-09 latitude and longitude output (to=5) is produced. Baidu also offers BD-09
        // Mercator output (to=6), which gets status 22 here.
        if (!"5".equals(to)) {
            o.addProperty("status", 22);
            o.addProperty("message", "to非法");
            return Router.Raw.json(o);
        }
        JsonArray result = new JsonArray();
        try {
            // No limit on the number of pairs is checked, while Baidu caps one request at 100
            // points. A missing coords parameter or a pair without a comma throws, and the catch
            // below turns that into status 24.
            for (String pair : req.q("coords").split(";")) {
                String[] lngLat = pair.split(",");
                double x = Double.parseDouble(lngLat[0].trim());
                double y = Double.parseDouble(lngLat[1].trim());
                double xPi = Math.PI * 3000.0 / 180.0;
                double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
                double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
                JsonObject point = new JsonObject();
                point.addProperty("x", z * Math.cos(theta) + 0.0065);
                point.addProperty("y", z * Math.sin(theta) + 0.006);
                result.add(point);
            }
        } catch (RuntimeException e) {
            o.addProperty("status", 24);
            o.addProperty("message", "coords格式非法");
            return Router.Raw.json(o);
        }
        o.addProperty("status", 0);
        o.add("result", result);
        return Router.Raw.json(o);
    }
}
