// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend server: the illness self-check service (IllnessService).
 * Departments, illnesses (hot, by department, by name), their questions; the answers give a
 * report that ranks the illness's symptom types, kept in the user's history.
 *
 * Rule of the report: each option gives weights to symptom types; the score of a type is the
 * weight of the chosen options divided by the largest weight each answered question could give
 * it, as a percentage.
 */
final class IllnessHandlers {

    private final Data data;
    private final Store store;

    IllnessHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
    }

    void register(Router r) {
        r.get("dtea-business-service/illness/department", req -> data.list("illness", "departments"));
        r.get("dtea-business-service/illness/hot", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject illness : data.list("illness", "illnesses")) {
                if (illness.has("hot") && illness.get("hot").getAsBoolean()) {
                    out.add(brief(illness));
                }
            }
            return out;
        });
        r.get("dtea-business-service/illness/search", req -> {
            String key = req.q("keyName");
            if (key == null || key.trim().isEmpty()) {
                throw new Router.ApiError(-1, "请输入病名");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject illness : data.list("illness", "illnesses")) {
                if (Data.matches(illness, key, "illnessName", "intro")) {
                    out.add(brief(illness));
                }
            }
            return out;
        });
        r.get("dtea-business-service/illness/record", req -> Data.cursor(req.user().illnessExams, "examId", req));
        r.get("dtea-business-service/illness/question/{illnessId}", req -> {
            JsonObject illness = data.need("illness", "illnesses", "illnessId", req.pathInt("illnessId"), "疾病");
            JsonArray questions = illness.getAsJsonArray("questions");
            for (JsonElement q : questions) {
                q.getAsJsonObject().addProperty("illnessId", Data.num(illness, "illnessId"));
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("dimIllnessOptions")) {
                    o.getAsJsonObject().remove("weights");
                    o.getAsJsonObject().addProperty("illnessQuestionId", Data.num(q.getAsJsonObject(), "id"));
                }
            }
            return questions;
        });
        r.post("dtea-business-service/illness/answers", this::answers);
        r.get("dtea-business-service/illness/record/others/{examId}", req -> exam(req).getAsJsonArray("reports"));
        r.delete("dtea-business-service/illness/record/{examId}", req -> {
            req.user().illnessExams.remove(exam(req));
            return null;
        });
        r.get("dtea-business-service/illness/symptom/detail/{symptomId}", this::symptomDetail);
        r.get("dtea-business-service/illness/{departmentId}", req -> {
            int department = req.pathInt("departmentId");
            data.need("illness", "departments", "categoryId", department, "科室");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject illness : data.list("illness", "illnesses")) {
                if (Data.num(illness, "departmentId") == department) {
                    out.add(brief(illness));
                }
            }
            return out;
        });
    }

    private static JsonObject brief(JsonObject illness) {
        JsonObject o = new JsonObject();
        o.addProperty("illnessId", Data.num(illness, "illnessId"));
        o.addProperty("illnessName", Data.str(illness, "illnessName"));
        return o;
    }

    private JsonObject exam(Req req) {
        int examId = req.pathInt("examId");
        for (JsonObject exam : req.user().illnessExams) {
            if (Data.num(exam, "examId") == examId) {
                return exam;
            }
        }
        throw new Router.ApiError(-1, "自查记录不存在");
    }

    private Object answers(Req req) {
        Store.User user = req.optUser();
        JsonObject body = req.obj();
        JsonObject illness = data.need("illness", "illnesses", "illnessId", Data.num(body, "illnessId"), "疾病");
        List<Integer> chosen = Data.ints(body.get("answers"));
        if (chosen.isEmpty()) {
            throw new Router.ApiError(-1, "请先回答问题");
        }
        JsonArray symptoms = illness.getAsJsonArray("symptoms");
        double[] got = new double[symptoms.size()];
        double[] max = new double[symptoms.size()];
        int known = 0;
        for (JsonElement q : illness.getAsJsonArray("questions")) {
            JsonObject picked = null;
            for (JsonElement o : q.getAsJsonObject().getAsJsonArray("dimIllnessOptions")) {
                if (chosen.contains(Data.num(o.getAsJsonObject(), "id"))) {
                    picked = o.getAsJsonObject();
                }
            }
            if (picked == null) {
                continue;
            }
            known++;
            for (int s = 0; s < symptoms.size(); s++) {
                String key = Data.str(symptoms.get(s).getAsJsonObject(), "id");
                double best = 0;
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("dimIllnessOptions")) {
                    JsonObject weights = o.getAsJsonObject().getAsJsonObject("weights");
                    best = Math.max(best, weights != null && weights.has(key) ? weights.get(key).getAsDouble() : 0);
                }
                JsonObject weights = picked.getAsJsonObject("weights");
                got[s] += weights != null && weights.has(key) ? weights.get(key).getAsDouble() : 0;
                max[s] += best;
            }
        }
        if (known == 0) {
            throw new Router.ApiError(-1, "答案与题目不符");
        }
        List<JsonObject> reports = new ArrayList<>();
        for (int s = 0; s < symptoms.size(); s++) {
            JsonObject symptom = symptoms.get(s).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", Data.num(symptom, "id"));
            o.addProperty("name", Data.str(symptom, "name"));
            o.addProperty("inducement", Data.str(symptom, "inducement"));
            o.addProperty("score", max[s] == 0 ? 0 : Math.round(got[s] * 1000 / max[s]) / 10.0);
            reports.add(o);
        }
        reports.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        if (user != null) {
            JsonObject top = reports.get(0);
            JsonObject exam = new JsonObject();
            exam.addProperty("examId", store.nextId());
            exam.addProperty("illnessId", Data.num(illness, "illnessId"));
            exam.addProperty("illnessSymptomId", Data.num(top, "id"));
            exam.addProperty("illnessSymptomName", Data.str(top, "name"));
            exam.addProperty("illnessSymptomInducement", Data.str(top, "inducement"));
            exam.addProperty("score", String.valueOf(top.get("score").getAsDouble()));
            exam.addProperty("gmtCreate", Data.now());
            exam.add("reports", Data.array(reports));
            user.illnessExams.add(0, exam);
        }
        return reports;
    }

    private Object symptomDetail(Req req) {
        int symptomId = req.pathInt("symptomId");
        for (JsonObject illness : data.list("illness", "illnesses")) {
            for (JsonElement s : illness.getAsJsonArray("symptoms")) {
                JsonObject symptom = s.getAsJsonObject();
                if (Data.num(symptom, "id") == symptomId) {
                    JsonObject o = new JsonObject();
                    o.add("live", symptom.get("live"));
                    o.add("common", symptom.get("common"));
                    o.add("nurse", symptom.get("nurse"));
                    JsonObject tea = data.need("teas", "teas", "id", Data.num(symptom, "teaId"), "茶");
                    JsonArray tags = new JsonArray();
                    for (JsonElement t : tea.getAsJsonArray("tags")) {
                        JsonObject tag = t.getAsJsonObject().deepCopy();
                        tag.addProperty("ratio", Data.num(tag, "ratio") == 0 ? 80 : Data.num(tag, "ratio"));
                        tags.add(tag);
                    }
                    tea.add("tags", tags);
                    o.add("tea", tea);
                    return o;
                }
            }
        }
        throw new Router.ApiError(-1, "症状不存在");
    }
}
