// Stand-in for the app's backend server (stubs/server), not part of the app: see Main.
package com.cytevan.health.stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend server: the healthy daily (DailyApi: the day's daily, with what
 * suits and what to avoid for the reader's physique) and the cash bonus tasks (CashBonusApi:
 * today's tasks with the user's done state; completing one records it and tells its bonus).
 */
final class DailyHandlers {

    private final Data data;

    DailyHandlers(Data data) {
        this.data = data;
    }

    void register(Router r) {
        r.get("dtea-business-service/daily/detail", this::daily);
        r.get("dtea-business-service/redpacket/tasks", req -> tasks(req.user()));
        r.post("dtea-business-service/redpacket/task/{taskCode}", this::completeTask);
    }

    /** The dailies in turn, one a day; 宜 and 忌 for the reader's physique (physiqueId 0 until the physique test is done). */
    private Object daily(Req req) {
        List<JsonObject> dailies = data.list("daily", "dailies");
        JsonObject o = dailies.get((int) (LocalDate.now().toEpochDay() % dailies.size()));
        Store.User user = req.optUser();
        JsonObject advice = data.find("daily", "advice", "physiqueId", user == null ? 0 : user.physiqueId);
        if (advice == null) {
            advice = data.find("daily", "advice", "physiqueId", 0);
        }
        for (String key : new String[]{"proper", "envy"}) {
            JsonObject tags = new JsonObject();
            tags.add("tagList", advice.get(key));
            o.add(key, tags);
        }
        return o;
    }

    private List<JsonObject> tasks(Store.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : data.list("daily", "tasks")) {
            JsonObject o = new JsonObject();
            o.add("code", task.get("code"));
            o.addProperty("finished", user.bonusTasks.contains(Data.today() + " " + Data.str(task, "code")));
            out.add(o);
        }
        return out;
    }

    /**
     * Records the task as done today. Its bonus is the task's money (BASIC_BONUS); the last task of
     * the day gives the day's total (DOUBLE_BONUS). A task done already gives no bonus (no data).
     */
    private Object completeTask(Req req) {
        Store.User user = req.user();
        String code = req.params.get("taskCode");
        JsonObject task = null;
        double total = 0;
        for (JsonObject t : data.list("daily", "tasks")) {
            total += t.get("money").getAsDouble();
            if (Data.str(t, "code").equals(code)) {
                task = t;
            }
        }
        if (task == null) {
            throw new Router.ApiError(-1, "任务不存在");
        }
        if (!user.bonusTasks.add(Data.today() + " " + code)) {
            return null;
        }
        boolean allDone = true;
        for (JsonObject t : data.list("daily", "tasks")) {
            allDone &= user.bonusTasks.contains(Data.today() + " " + Data.str(t, "code"));
        }
        JsonObject bonus = new JsonObject();
        bonus.addProperty("money", String.format(Locale.ROOT, "%.2f", allDone ? total : task.get("money").getAsDouble()));
        bonus.addProperty("dialogType", allDone ? "DOUBLE_BONUS" : "BASIC_BONUS");
        return bonus;
    }
}
