// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend server: one content item of any kind (tea, article, course,
 * forum question, activity, selection, illness, plan) named by the app's target type and id, as
 * the feed and collection cards read it (HotNewsModel), and the list of all items for searching.
 */
final class Cards {

    static final String[] TEA_TYPES = {"tea-six", "tea-herb", "tea-drink", "tea-cake"};

    private final Data data;
    private final Store store;

    Cards(Data data, Store store) {
        this.data = data;
        this.store = store;
    }

    static String teaType(int type) {
        return type >= 1 && type <= 4 ? TEA_TYPES[type - 1] : TEA_TYPES[0];
    }

    /** The item named by targetType and id, or null when there is none. */
    JsonObject card(String targetType, int id, Store.User user) {
        JsonObject c = new JsonObject();
        JsonObject src;
        switch (targetType) {
            case "tea-six":
            case "tea-herb":
            case "tea-drink":
            case "tea-cake":
                src = data.find("teas", "teas", "id", id);
                if (src == null || !teaType(Data.num(src, "type")).equals(targetType)) {
                    return null;
                }
                fill(c, src.get("name").getAsString(), Data.str(src, "categoryName"), Data.str(src, "picAddr"),
                        Data.str(src, "slogan"), Data.num(src, "collectNum"), Data.num(src, "browseNum"), 0, "");
                break;
            case "health-article":
                src = data.find("articles", "articles", "id", id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "fbTitle"), Data.str(src, "label"), Data.str(src, "fbImgTitle"),
                        Data.str(src, "fbContext"), Data.num(src, "fbLikeCount"), Data.num(src, "fbTraffic"),
                        Data.num(src, "fbCommentNum"), Data.str(src, "fbPublishTime"));
                break;
            case "media-course":
                src = data.find("media", "courses", "courseId", id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "title"), "课程", Data.str(src, "picAddress"), Data.str(src, "slogan"),
                        Data.num(src, "collectNum"), Data.num(src, "videoView") + count(store.plays, "media-course:" + id),
                        0, Data.str(src, "gmtCreate"));
                break;
            case "forum-question":
                src = forumQuestion(id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "title"), "问答", firstPicture(src), Data.str(src, "content"), 0,
                        Data.num(src, "browseNumber"), 0, Data.str(src, "gmtCreate"));
                c.addProperty("userId", Data.num(src, "userId"));
                List<JsonObject> answers = answersOf(id);
                c.addProperty("answerNumber", answers.size());
                c.addProperty("commentNumber", answers.size());
                c.addProperty("answerNickname", answers.isEmpty() ? "" : Data.str(answers.get(0), "nickname"));
                break;
            case "tea-activity":
                src = data.find("activity", "activities", "id", id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "title"), "茶活动", Data.str(src, "bannerImage"), Data.str(src, "describes"), 0,
                        Data.num(src, "traffic"), 0, Data.str(src, "startTime"));
                break;
            case "choiceness":
                src = data.find("articles", "selections", "id", id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "title"), "精选", Data.str(src, "picture"), Data.str(src, "describes"), 0, 0, 0,
                        Data.str(src, "gmtCreate"));
                break;
            case "illness-illness":
                src = data.find("illness", "illnesses", "illnessId", id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "illnessName"), "小病自查", Data.str(src, "picAddress"), Data.str(src, "intro"), 0, 0, 0, "");
                break;
            case "tea-plan":
                src = data.find("plans", "courses", "id", id);
                if (src == null) {
                    return null;
                }
                fill(c, Data.str(src, "name"), "饮茶计划", Data.str(src, "picAddress"), Data.str(src, "tips"), 0,
                        Data.num(src, "joinNumber"), 0, "");
                break;
            default:
                return null;
        }
        String key = targetType + ":" + id;
        c.addProperty("targetId", id);
        c.addProperty("targetType", targetType);
        c.addProperty("collectNumber", Data.num(c, "collectNumber") + count(store.collectCounts, key));
        c.addProperty("isCollect", user != null && user.collects.containsKey(key) ? 1 : 0);
        c.addProperty("isPraise", 0);
        return c;
    }

    /** Like card, but an unknown item answers code -1. */
    JsonObject need(String targetType, int id, Store.User user) {
        JsonObject c = card(targetType, id, user);
        if (c == null) {
            throw new Router.ApiError(-1, "内容不存在");
        }
        return c;
    }

    private static void fill(JsonObject c, String title, String parent, String pic, String slogan, int collects,
                             int browse, int comments, String time) {
        c.addProperty("userId", 0);
        c.addProperty("title", title);
        c.addProperty("parentTitle", parent);
        c.addProperty("picAddress", pic);
        c.addProperty("slogan", slogan);
        c.addProperty("collectNumber", collects);
        c.addProperty("browseNumber", browse);
        c.addProperty("commentNumber", comments);
        c.addProperty("answerNickname", "");
        c.addProperty("answerNumber", 0);
        c.addProperty("gmtCreate", time);
    }

    private static int count(java.util.Map<String, Integer> counter, String key) {
        Integer n = counter.get(key);
        return n == null ? 0 : n;
    }

    private static String firstPicture(JsonObject question) {
        if (question.has("pictures") && question.getAsJsonArray("pictures").size() > 0) {
            return question.getAsJsonArray("pictures").get(0).getAsString();
        }
        return "";
    }

    JsonObject forumQuestion(int id) {
        for (JsonObject q : store.forumQuestions) {
            if (Data.num(q, "questionId") == id && !q.has("deleted")) {
                return q;
            }
        }
        return null;
    }

    /** Answers to a forum question, newest first. */
    List<JsonObject> answersOf(int questionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.forumAnswers) {
            if (Data.num(a, "questionId") == questionId && !a.has("deleted")) {
                out.add(a);
            }
        }
        return out;
    }

    /** Every item of every kind as (targetType, id, text), for the global search and the feed. */
    List<String[]> all() {
        List<String[]> out = new ArrayList<>();
        for (JsonObject t : data.list("teas", "teas")) {
            out.add(new String[]{teaType(Data.num(t, "type")), Data.str(t, "id"), Data.str(t, "name") + " " + Data.str(t, "slogan") + " " + Data.str(t, "categoryName"), Data.str(t, "name")});
        }
        for (JsonObject a : data.list("articles", "articles")) {
            out.add(new String[]{"health-article", Data.str(a, "id"), Data.str(a, "fbTitle") + " " + Data.str(a, "fbContext"), Data.str(a, "fbTitle")});
        }
        for (JsonObject i : data.list("illness", "illnesses")) {
            out.add(new String[]{"illness-illness", Data.str(i, "illnessId"), Data.str(i, "illnessName") + " " + Data.str(i, "intro"), Data.str(i, "illnessName")});
        }
        for (JsonObject m : data.list("media", "courses")) {
            out.add(new String[]{"media-course", Data.str(m, "courseId"), Data.str(m, "title") + " " + Data.str(m, "slogan"), Data.str(m, "title")});
        }
        for (JsonObject a : data.list("activity", "activities")) {
            out.add(new String[]{"tea-activity", Data.str(a, "id"), Data.str(a, "title") + " " + Data.str(a, "describes"), Data.str(a, "title")});
        }
        for (JsonObject q : store.forumQuestions) {
            if (!q.has("deleted")) {
                out.add(new String[]{"forum-question", Data.str(q, "questionId"), Data.str(q, "title") + " " + Data.str(q, "content"), Data.str(q, "title")});
            }
        }
        return out;
    }
}
