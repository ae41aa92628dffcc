/*
 * Gson model of an activity introduction, holding an id, a title and the rules text; values arrive
 * only through deserialization and are read through getters.
 */
package com.cytevan.health.data;

import com.google.gson.annotations.SerializedName;

/**
 * 活动介绍（日签规则等）
 */
public class ActivityIntroduceModel {

    @SerializedName("activityId")
    private int activityId;
    @SerializedName("title")
    private String title;
    @SerializedName("rules")
    private String rules;

    public int getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getRules() {
        return rules;
    }
}
