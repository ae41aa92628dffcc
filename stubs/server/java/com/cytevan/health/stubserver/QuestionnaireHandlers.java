// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server: the constitution questionnaire (QuestionnaireApi).
 * Questions of a paper (1 full test, 2 short test), the result computed from the answers, the
 * user's results (kept, deleted, bound to the archive), the questions to answer again and the
 * count of tests taken.
 *
 * Rule of the result: every question belongs to one of the nine physiques and its options score
 * 1 to 5; a physique's score is (sum - n) / (4n) * 100 over its n answered questions. Balanced
 * (平和质, id 9) when its score is 60 or more and every other is below 40 (answered with code 12001);
 * otherwise the highest other physique, followed by the other ones scoring 40 or more
 * ("气虚质&阳虚质").
 */
final class QuestionnaireHandlers {

    static final int BALANCED = 9;

    private final Data data;
    private final Store store;

    QuestionnaireHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
    }

    static String physiqueName(Data data, int id) {
        JsonObject p = data.find("questionnaire", "physiques", "physiqueId", id);
        return p == null ? "" : Data.str(p, "name");
    }

    void register(Router r) {
        r.get("dtea-business-service/test/questions", req -> {
            int paper = req.qInt("paperId", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : data.list("questionnaire", "questions")) {
                if (Data.ints(q.get("paperIds")).contains(paper)) {
                    out.add(question(q, 0));
                }
            }
            if (out.isEmpty()) {
                throw new Router.ApiError(-1, "问卷不存在");
            }
            return out;
        });
        r.post("dtea-business-service/test/answers", this::submit);
        r.get("dtea-business-service/test/user/record", req -> {
            Store.User user = req.user();
            int examId = req.qInt("examId", 0);
            return Data.page(examId == 0 ? user.exams : Collections.singletonList(exam(user, examId)), req);
        });
        r.delete("dtea-business-service/test/user/record", req -> {
            Store.User user = req.user();
            user.exams.remove(exam(user, req.qInt("examId", 0)));
            return null;
        });
        r.get("dtea-business-service/test/physiques", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : data.list("questionnaire", "physiques")) {
                out.add(physique(p));
            }
            return out;
        });
        r.get("dtea-business-service/physique/questions/ignore", req -> {
            Store.User user = req.user();
            if (user.exams.isEmpty()) {
                throw new Router.ApiError(-1, "还没有测试结果");
            }
            JsonObject latest = user.exams.get(0);
            latest.addProperty("kept", true);
            return latest;
        });
        r.get("dtea-business-service/physique/questions/recall", this::recall);
        r.get("dtea-business-service/physique/user/relation/{examId}", req -> {
            Store.User user = req.user();
            JsonObject exam = exam(user, req.pathInt("examId"));
            int physiqueId = req.qInt("physiqueId", Data.num(exam, "physiqueId"));
            if (data.find("questionnaire", "physiques", "physiqueId", physiqueId) == null) {
                throw new Router.ApiError(-1, "体质不存在");
            }
            user.physiqueId = physiqueId;
            exam.addProperty("saved", true);
            return null;
        });
        r.get("dtea-business-service/physique/user/num", req ->
                Data.num(data.obj("questionnaire", "stats"), "baseCount") + store.examTotal);
    }

    private static JsonObject exam(Store.User user, int examId) {
        for (JsonObject exam : user.exams) {
            if (Data.num(exam, "examId") == examId) {
                return exam;
            }
        }
        throw new Router.ApiError(-1, "测试记录不存在");
    }

    /** A question as QuestionModel reads it; optionId carries an earlier answer when there is one. */
    private static JsonObject question(JsonObject q, int answered) {
        JsonObject o = new JsonObject();
        int id = Data.num(q, "id");
        o.addProperty("id", id);
        o.addProperty("name", Data.str(q, "name"));
        o.addProperty("optionId", answered == 0 ? "" : String.valueOf(answered));
        o.add("tips", q.get("tips"));
        JsonArray options = new JsonArray();
        String[] levels = {"没有", "很少", "有时", "经常", "总是"};
        for (int level = 1; level <= 5; level++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", id * 10 + level);
            option.addProperty("content", levels[level - 1]);
            option.addProperty("score", level);
            option.addProperty("questionId", id);
            options.add(option);
        }
        o.add("options", options);
        return o;
    }

    private static JsonObject physique(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("physiqueId", Data.num(p, "physiqueId"));
        o.addProperty("name", Data.str(p, "name"));
        o.addProperty("slogan", Data.str(p, "slogan"));
        o.addProperty("property", Data.str(p, "property"));
        o.addProperty("picAddress", Data.str(p, "picAddress"));
        o.add("physiqueDescribes", p.get("describes"));
        return o;
    }

    private Object submit(Req req) {
        Store.User user = req.optUser();
        JsonObject body = req.obj();
        int paper = Data.num(body, "paperId");
        Map<Integer, Integer> sums = new HashMap<>();
        Map<Integer, Integer> counts = new HashMap<>();
        JsonArray answers = body.has("answers") ? body.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement a : answers) {
            int questionId = Data.num(a.getAsJsonObject(), "questionId");
            int optionId = Data.num(a.getAsJsonObject(), "optionId");
            JsonObject q = data.find("questionnaire", "questions", "id", questionId);
            int level = optionId - questionId * 10;
            if (q == null || level < 1 || level > 5) {
                throw new Router.ApiError(-1, "答案与题目不符");
            }
            int physique = Data.num(q, "physiqueId");
            sums.merge(physique, level, Integer::sum);
            counts.merge(physique, 1, Integer::sum);
        }
        if (counts.isEmpty()) {
            throw new Router.ApiError(-1, "请先回答问题");
        }
        Map<Integer, Integer> scores = new HashMap<>();
        for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
            int n = c.getValue();
            scores.put(c.getKey(), Math.round((sums.get(c.getKey()) - n) * 100f / (4 * n)));
        }
        List<Integer> biased = new ArrayList<>();
        for (int id : scores.keySet()) {
            if (id != BALANCED) {
                biased.add(id);
            }
        }
        biased.sort((a, b) -> scores.get(b) - scores.get(a));
        int balanced = scores.getOrDefault(BALANCED, 0);
        boolean isBalanced = balanced >= 60 && (biased.isEmpty() || scores.get(biased.get(0)) < 40);
        List<Integer> named = new ArrayList<>();
        if (isBalanced || biased.isEmpty()) {
            named.add(BALANCED);
        } else {
            named.add(biased.get(0));
            for (int i = 1; i < biased.size() && named.size() < 3; i++) {
                if (scores.get(biased.get(i)) >= 40) {
                    named.add(biased.get(i));
                }
            }
        }
        JsonObject main = data.need("questionnaire", "physiques", "physiqueId", named.get(0), "体质");
        List<String> names = new ArrayList<>();
        for (int id : named) {
            names.add(physiqueName(data, id));
        }
        JsonObject result = physique(main);
        result.addProperty("examId", user == null ? 0 : store.nextId());
        result.addProperty("score", scores.getOrDefault(named.get(0), 0));
        result.addProperty("name", String.join("&", names));
        result.addProperty("gmtCreate", Data.now());
        result.addProperty("paperId", paper);
        // the answers name the physique: the app offers to save the result to the archive
        result.addProperty("knewPhysique", true);
        JsonArray scoreList = new JsonArray();
        for (JsonObject p : data.list("questionnaire", "physiques")) {
            int id = Data.num(p, "physiqueId");
            if (scores.containsKey(id)) {
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("name", Data.str(p, "name").replace("质", ""));
                s.addProperty("overview", Data.str(p, "overview"));
                s.addProperty("score", scores.get(id));
                scoreList.add(s);
            }
        }
        result.add("physiqueScores", scoreList);
        store.examTotal++;
        if (user != null) {
            JsonObject kept = result.deepCopy();
            kept.add("answers", answers);
            user.exams.add(0, kept);
        }
        return isBalanced ? new Router.Coded(12001, "体质平和", result) : result;
    }

    /**
     * The questions to answer again: those of the physiques of the latest result that scored
     * between 30 and 59 (neither clear nor absent), or of its two highest ones; each carries the
     * option chosen before.
     */
    private Object recall(Req req) {
        Store.User user = req.user();
        if (user.exams.isEmpty()) {
            throw new Router.ApiError(-1, "还没有测试结果");
        }
        JsonObject latest = user.exams.get(0);
        List<Integer> unclear = new ArrayList<>();
        List<JsonObject> scores = new ArrayList<>();
        for (JsonElement s : latest.getAsJsonArray("physiqueScores")) {
            scores.add(s.getAsJsonObject());
            int score = Data.num(s.getAsJsonObject(), "score");
            if (score >= 30 && score < 60) {
                unclear.add(Data.num(s.getAsJsonObject(), "id"));
            }
        }
        if (unclear.isEmpty()) {
            scores.sort((a, b) -> Data.num(b, "score") - Data.num(a, "score"));
            for (int i = 0; i < Math.min(2, scores.size()); i++) {
                unclear.add(Data.num(scores.get(i), "id"));
            }
        }
        Map<Integer, Integer> before = new HashMap<>();
        for (JsonElement a : latest.getAsJsonArray("answers")) {
            before.put(Data.num(a.getAsJsonObject(), "questionId"), Data.num(a.getAsJsonObject(), "optionId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : data.list("questionnaire", "questions")) {
            if (unclear.contains(Data.num(q, "physiqueId")) && before.containsKey(Data.num(q, "id"))) {
                out.add(question(q, before.get(Data.num(q, "id"))));
            }
        }
        return out;
    }
}
