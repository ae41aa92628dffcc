// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the app's backend server: the tea plan service (FitnessApi). Plan courses and
 * their symptom tags; the tags a user picks choose the plan whose tags they match best and make a
 * user plan (status 0; its userPlanId is the answer's fitnessId), which is started (ending the
 * running one), checked in once a day, its reminder set, feedback on improved symptoms given,
 * quit, deleted once ended, and summed up in a report. Plan statuses: 0 matched, 1 running,
 * 2 done, 3 quit.
 */
final class FitnessHandlers {

    private final Data data;
    private final Store store;

    FitnessHandlers(Data data, Store store) {
        this.data = data;
        this.store = store;
    }

    void register(Router r) {
        r.get("dtea-business-service/tea-plan/symptoms", this::courses);
        r.get("dtea-business-service/tea-plan/symptoms/{symptomId}/tags", req ->
                course(req.pathInt("symptomId")).getAsJsonArray("tags"));
        r.post("dtea-business-service/tea-plan/symptoms/{symptomId}/tags", this::matchPlan);
        r.get("dtea-business-service/tea-plan/user/records/{handle}", this::records);
        r.get("dtea-business-service/tea-plan/user/record/{userPlanId}", req -> detail(record(req), req.user(), req.base));
        r.post("dtea-business-service/tea-plan/user/record/{userPlanId}", this::start);
        r.delete("dtea-business-service/tea-plan/user/record/{userPlanId}", req -> {
            JsonObject record = record(req);
            if (Data.num(record, "status") == 1) {
                record.addProperty("status", 3);
            } else {
                req.user().plans.remove(record);
            }
            return null;
        });
        r.post("dtea-business-service/tea-plan/user/record/{userPlanId}/sign", this::sign);
        r.post("dtea-business-service/tea-plan/user/clock", this::clock);
        r.get("dtea-business-service/tea-plan/user/record/{userPlanId}/report", this::report);
        r.get("dtea-business-service/tea-plan/user/record/{userPlanId}/result", req -> {
            JsonObject record = record(req);
            JsonObject result = record.getAsJsonObject("result").deepCopy();
            result.addProperty("status", Data.num(record, "status"));
            // The app drops the id of this answer (fitnessId -1), so it offers no start button.
            result.addProperty("buttonType", 2);
            return result;
        });
        r.get("dtea-business-service/tea-plan/user/record/{userPlanId}/tags", req -> {
            JsonObject record = record(req);
            JsonArray tags = course(Data.num(record, "courseId")).getAsJsonArray("tags").deepCopy();
            for (JsonElement tag : tags) {
                tag.getAsJsonObject().addProperty("recordId", Data.num(tag.getAsJsonObject(), "tagId"));
            }
            return tags;
        });
        r.post("dtea-business-service/tea-plan/user/record/{userPlanId}/feedback/tags", this::feedback);
    }

    private JsonObject course(int id) {
        return data.need("plans", "courses", "id", id, "调理症状");
    }

    private JsonObject running(Store.User user) {
        for (JsonObject record : user.plans) {
            if (Data.num(record, "status") == 1) {
                return record;
            }
        }
        return null;
    }

    private JsonObject record(Req req) {
        Store.User user = req.user();
        int id = req.pathInt("userPlanId");
        for (JsonObject record : user.plans) {
            if (Data.num(record, "userPlanId") == id) {
                return record;
            }
        }
        throw new Router.ApiError(-1, "计划不存在");
    }

    private Object courses(Req req) {
        Store.User user = req.optUser();
        JsonObject running = user == null ? null : running(user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.list("plans", "courses")) {
            JsonObject o = new JsonObject();
            int id = Data.num(c, "id");
            o.addProperty("id", id);
            o.addProperty("name", Data.str(c, "name"));
            o.addProperty("joinNumber", Data.num(c, "joinNumber") + store.planJoins.getOrDefault(id, 0));
            o.addProperty("improveNumber", Data.num(c, "improveNumber"));
            o.addProperty("tips", Data.str(c, "tips"));
            o.addProperty("picAddress", Data.str(c, "picAddress"));
            o.addProperty("pageId", id);
            o.addProperty("isRunning", running != null && Data.num(running, "courseId") == id ? 1 : 0);
            out.add(o);
        }
        out.sort((a, b) -> Data.num(b, "pageId") - Data.num(a, "pageId"));
        return Data.cursor(out, "pageId", req);
    }

    /**
     * The plan of the course whose tags share most with the chosen ones (FitnessSymptomModel),
     * kept as a user plan not started yet: its userPlanId is the fitnessId that start takes.
     */
    private Object matchPlan(Req req) {
        Store.User user = req.user();
        JsonObject course = course(req.pathInt("symptomId"));
        List<Integer> chosen = Data.ints(req.json());
        if (chosen.isEmpty()) {
            throw new Router.ApiError(-1, "请选择症状");
        }
        JsonArray names = new JsonArray();
        for (JsonElement tag : course.getAsJsonArray("tags")) {
            if (chosen.contains(Data.num(tag.getAsJsonObject(), "tagId"))) {
                names.add(Data.str(tag.getAsJsonObject(), "tagName"));
            }
        }
        if (names.size() != chosen.size()) {
            throw new Router.ApiError(-1, "症状标签不属于该调理");
        }
        JsonObject best = null;
        int bestHits = -1;
        for (JsonElement p : course.getAsJsonArray("plans")) {
            int hits = 0;
            for (int tagId : Data.ints(p.getAsJsonObject().get("tagIds"))) {
                if (chosen.contains(tagId)) {
                    hits++;
                }
            }
            if (hits > bestHits) {
                best = p.getAsJsonObject();
                bestHits = hits;
            }
        }
        JsonObject running = running(user);
        JsonObject record = new JsonObject();
        record.addProperty("userPlanId", store.nextId());
        record.addProperty("planId", Data.num(best, "planId"));
        record.addProperty("courseId", Data.num(course, "id"));
        record.addProperty("status", 0);
        record.addProperty("gmtCreate", Data.now());
        record.addProperty("clock", "09:00");
        record.addProperty("isOpenClock", -1);
        record.add("signs", new JsonArray());
        record.add("feedback", new JsonArray());
        JsonObject o = symptom(best, names);
        o.addProperty("fitnessId", Data.num(record, "userPlanId"));
        record.add("result", o.deepCopy());
        user.plans.add(0, record);
        o.addProperty("status", running == null ? 0 : 1);
        o.addProperty("buttonType", running == null ? 0 : 1);
        return o;
    }

    private static JsonObject symptom(JsonObject plan, JsonArray names) {
        JsonObject o = new JsonObject();
        o.addProperty("tag", Data.str(plan, "tag"));
        o.addProperty("description", Data.str(plan, "description"));
        o.add("symptoms", names);
        o.addProperty("advice", Data.str(plan, "advice"));
        o.addProperty("caution", Data.str(plan, "caution"));
        o.addProperty("remark", Data.str(plan, "remark"));
        return o;
    }

    /** Starts the user plan that matchPlan made; a running plan is quit. */
    private Object start(Req req) {
        Store.User user = req.user();
        JsonObject record = record(req);
        int status = Data.num(record, "status");
        if (status == 0) {
            JsonObject running = running(user);
            if (running != null) {
                running.addProperty("status", 3);
            }
            record.addProperty("status", 1);
            record.addProperty("gmtCreate", Data.now());
            user.plans.remove(record);
            user.plans.add(0, record);
            store.planJoins.merge(Data.num(record, "courseId"), 1, Integer::sum);
        } else if (status != 1) {
            throw new Router.ApiError(-1, "计划已结束");
        }
        return detail(record, user, req.base);
    }

    private JsonObject plan(JsonObject record) {
        for (JsonElement p : course(Data.num(record, "courseId")).getAsJsonArray("plans")) {
            if (Data.num(p.getAsJsonObject(), "planId") == Data.num(record, "planId")) {
                return p.getAsJsonObject();
            }
        }
        throw new Router.ApiError(-1, "计划不存在");
    }

    private static List<String> signs(JsonObject record) {
        List<String> out = new ArrayList<>();
        for (JsonElement day : record.getAsJsonArray("signs")) {
            out.add(day.getAsString());
        }
        return out;
    }

    /** Days since the plan started, counting the first day as 1. */
    private static int dayOfPlan(JsonObject record) {
        try {
            Date start = new SimpleDateFormat("yyyy-MM-dd").parse(Data.str(record, "gmtCreate").substring(0, 10));
            Date today = new SimpleDateFormat("yyyy-MM-dd").parse(Data.today());
            return (int) ((today.getTime() - start.getTime()) / (24L * 3600 * 1000)) + 1;
        } catch (ParseException e) {
            return 1;
        }
    }

    /** The user plan as FitnessDetailModel reads it (the plan's texts travel as JSON text). */
    private JsonObject detail(JsonObject record, Store.User user, String base) {
        JsonObject plan = plan(record);
        JsonObject course = course(Data.num(record, "courseId"));
        List<String> signs = signs(record);
        int planDays = Data.num(plan, "planDays");
        int day = dayOfPlan(record);
        JsonObject o = new JsonObject();
        o.addProperty("userPlanId", Data.num(record, "userPlanId"));
        o.addProperty("isSign", signs.contains(Data.today()) ? 1 : 0);
        boolean fedBackToday = false;
        for (JsonElement f : record.getAsJsonArray("feedback")) {
            fedBackToday |= Data.str(f.getAsJsonObject(), "date").equals(Data.today());
        }
        o.addProperty("isNeedFeedback", signs.size() >= 3 && !fedBackToday ? 1 : 0);
        o.addProperty("status", Data.num(record, "status"));
        o.addProperty("planDays", planDays);
        o.addProperty("title", Data.str(plan, "title"));
        o.addProperty("picAddress", Data.str(plan, "picAddress"));
        for (String key : new String[]{"exhort", "living", "diet", "fitness", "acupoint"}) {
            o.addProperty(key, Router.GSON.toJson(Router.absolute(plan.get(key), base)));
        }
        o.addProperty("days", Math.min(day, planDays));
        o.addProperty("joinNumber", Data.num(course, "joinNumber") + store.planJoins.getOrDefault(Data.num(course, "id"), 0));
        o.addProperty("improveNumber", Data.num(course, "improveNumber"));
        o.addProperty("clock", Data.str(record, "clock"));
        o.addProperty("isOpenClock", Data.num(record, "isOpenClock"));
        o.addProperty("totalSign", signs.size());
        o.addProperty("todaySignNum", todaySigns());
        o.add("planDrinkTea", plan.get("planDrinkTea"));
        o.add("planHerbTea", plan.get("planHerbTea"));
        o.add("planSixTea", plan.get("planSixTea"));
        JsonArray planSigns = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long start = System.currentTimeMillis() - (day - 1) * 24L * 3600 * 1000;
        for (int d = 1; d <= planDays; d++) {
            String date = format.format(new Date(start + (d - 1) * 24L * 3600 * 1000));
            JsonObject s = new JsonObject();
            s.addProperty("days", d);
            s.addProperty("isToday", d == day ? 1 : 0);
            s.addProperty("isSign", signs.contains(date) ? 1 : 0);
            s.addProperty("type", d < day ? 1 : d == day ? 2 : 3);
            planSigns.add(s);
        }
        o.add("planSigns", planSigns);
        return o;
    }

    private int todaySigns() {
        int n = 0;
        for (Store.User u : store.byId.values()) {
            for (JsonObject record : u.plans) {
                if (signs(record).contains(Data.today())) {
                    n++;
                }
            }
        }
        return n;
    }

    /** One check-in a day; the last day of the plan completes it. */
    private Object sign(Req req) {
        Store.User user = req.user();
        JsonObject record = record(req);
        if (Data.num(record, "status") != 1) {
            throw new Router.ApiError(-1, "计划已结束");
        }
        List<String> signs = signs(record);
        if (signs.contains(Data.today())) {
            throw new Router.ApiError(-1, "今天已经打过卡了");
        }
        record.getAsJsonArray("signs").add(Data.today());
        user.points += 5;
        JsonObject plan = plan(record);
        if (signs.size() + 1 >= Data.num(plan, "planDays")) {
            record.addProperty("status", 2);
        }
        JsonObject course = course(Data.num(record, "courseId"));
        JsonObject o = new JsonObject();
        o.addProperty("picAddress", Data.str(plan, "signPicture"));
        o.addProperty("joinNumber", Data.num(course, "joinNumber") + store.planJoins.getOrDefault(Data.num(course, "id"), 0));
        o.addProperty("totalSign", signs.size() + 1);
        o.addProperty("tips", Data.str(plan, "signTips"));
        return o;
    }

    /** Sets the reminder of a plan: handle 1 on at the given time, 0 off. */
    private Object clock(Req req) {
        Store.User user = req.user();
        JsonObject body = req.obj();
        String clock = Data.str(body, "clock");
        if (!clock.isEmpty() && !clock.matches("\\d{1,2}:\\d{2}")) {
            throw new Router.ApiError(-1, "提醒时间格式错误");
        }
        for (JsonObject record : user.plans) {
            if (Data.num(record, "userPlanId") == Data.num(body, "userPlanId")) {
                if (!clock.isEmpty()) {
                    record.addProperty("clock", clock);
                }
                record.addProperty("isOpenClock", Data.num(body, "handle") == 1 ? 1 : -1);
                return null;
            }
        }
        throw new Router.ApiError(-1, "计划不存在");
    }

    private Object records(Req req) {
        Store.User user = req.user();
        int handle = req.pathInt("handle");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : user.plans) {
            int status = Data.num(record, "status");
            if (handle == 1 ? status == 1 : status > 1) {
                JsonObject plan = plan(record);
                JsonObject o = new JsonObject();
                o.addProperty("userPlanId", Data.num(record, "userPlanId"));
                o.addProperty("title", Data.str(plan, "title"));
                o.addProperty("isOpenClock", Data.num(record, "isOpenClock"));
                o.addProperty("clock", Data.str(record, "clock"));
                o.addProperty("totalSign", signs(record).size());
                o.addProperty("days", Math.min(dayOfPlan(record), Data.num(plan, "planDays")));
                o.addProperty("status", status);
                o.addProperty("type", status);
                o.addProperty("gmtCreate", Data.str(record, "gmtCreate"));
                o.addProperty("pageId", Data.num(record, "userPlanId"));
                out.add(o);
            }
        }
        return Data.cursor(out, "pageId", req);
    }

    /** Today's feedback: which symptoms got better (FitnessProgressModel). */
    private Object feedback(Req req) {
        Store.User user = req.user();
        JsonObject record = record(req);
        JsonArray allTags = course(Data.num(record, "courseId")).getAsJsonArray("tags");
        List<Integer> improved = Data.ints(req.json());
        for (int id : improved) {
            boolean known = false;
            for (JsonElement tag : allTags) {
                known |= Data.num(tag.getAsJsonObject(), "tagId") == id;
            }
            if (!known) {
                throw new Router.ApiError(-1, "症状标签不存在: " + id);
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("date", Data.today());
        f.add("tagIds", req.json());
        record.getAsJsonArray("feedback").add(f);
        user.points += 5;
        int percent = allTags.size() == 0 ? 0 : improved.size() * 100 / allTags.size();
        JsonObject o = new JsonObject();
        o.addProperty("isFinish", Data.num(record, "status") == 2 ? 1 : 0);
        o.addProperty("isAdvance", percent >= 50 ? 1 : 0);
        o.addProperty("pointNum", 5);
        o.addProperty("beatNumberPercent", Math.min(99, 40 + percent / 2 + signs(record).size()));
        return o;
    }

    /** The summary of a plan (FitnessReportModel): check-ins, longest run, improved symptoms. */
    private Object report(Req req) {
        JsonObject record = record(req);
        JsonObject plan = plan(record);
        JsonObject course = course(Data.num(record, "courseId"));
        List<String> signs = signs(record);
        int longest = 0;
        int run = 0;
        String previous = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        for (String day : signs) {
            try {
                boolean next = previous != null
                        && format.parse(day).getTime() - format.parse(previous).getTime() == 24L * 3600 * 1000;
                run = next ? run + 1 : 1;
            } catch (ParseException e) {
                run = 1;
            }
            longest = Math.max(longest, run);
            previous = day;
        }
        List<Integer> improved = new ArrayList<>();
        for (JsonElement f : record.getAsJsonArray("feedback")) {
            for (int id : Data.ints(f.getAsJsonObject().get("tagIds"))) {
                if (!improved.contains(id)) {
                    improved.add(id);
                }
            }
        }
        List<String> names = new ArrayList<>();
        JsonArray allTags = course.getAsJsonArray("tags");
        for (JsonElement tag : allTags) {
            if (improved.contains(Data.num(tag.getAsJsonObject(), "tagId"))) {
                names.add(Data.str(tag.getAsJsonObject(), "tagName"));
            }
        }
        int planDays = Math.max(1, Data.num(plan, "planDays"));
        int measurePercent = signs.size() * 100 / planDays;
        int improvePercent = allTags.size() == 0 ? 0 : improved.size() * 100 / allTags.size();
        JsonObject o = new JsonObject();
        o.addProperty("continueDays", longest);
        o.addProperty("continueDayType", Math.min(99, longest * 100 / planDays));
        o.addProperty("totalSign", signs.size());
        o.addProperty("joinNumber", String.valueOf(Data.num(course, "joinNumber") + store.planJoins.getOrDefault(Data.num(course, "id"), 0)));
        o.addProperty("measureCount", signs.size());
        o.addProperty("measurePercent", measurePercent);
        o.addProperty("measureType", Math.min(99, measurePercent));
        o.addProperty("improveTagsCount", improved.size());
        o.addProperty("improveTagsNumber", improved.size());
        o.addProperty("improvePercent", improvePercent);
        o.addProperty("improveTagsType", Math.min(99, improvePercent));
        o.addProperty("tags", String.join("、", names));
        return o;
    }
}
