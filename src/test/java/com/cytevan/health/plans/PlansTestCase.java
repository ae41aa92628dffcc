package com.cytevan.health.plans;

import com.cytevan.health.testing.AppTestCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Shared steps of the plan tests: plans started and read back on the server. */
public abstract class PlansTestCase extends AppTestCase {

    /** Picks a course's tags and starts the plan made for them, on the server; returns its id. */
    protected int startPlan(int courseId, int tagId) throws Exception {
        JsonObject match = call("POST", "dtea-business-service/tea-plan/symptoms/" + courseId + "/tags", token(), "[" + tagId + "]");
        int planId = match.getAsJsonObject("data").get("fitnessId").getAsInt();
        call("POST", "dtea-business-service/tea-plan/user/record/" + planId, token(), "{}");
        return planId;
    }

    /** The user's plans on the server: 1 running, 2 ended. */
    protected JsonArray plans(int handle) throws Exception {
        return call("GET", "dtea-business-service/tea-plan/user/records/" + handle, token(), null).getAsJsonArray("data");
    }
}
