/*
 * Read-only holder for a plan report that Gson builds from JSON. Each field is filled from the key
 * named in its @SerializedName annotation. The class has only getters, so its values come only
 * from deserialization. Any key missing from the response leaves an int field at 0 and a String
 * field at null.
 */
package com.cytevan.health.library.fitness.data;

import com.google.gson.annotations.SerializedName;

/**
 * 计划报告
 */
public class FitnessReportModel {

    /**最长连续打卡天数*/
    @SerializedName("continueDays")
    private int continueDays;

    /**连续打卡超过的用户比例*/
    @SerializedName("continueDayType")
    private int continueDayType;

    /**总打卡次数*/
    @SerializedName("totalSign")
    private int totalSign;

    /**参与人数*/
    @SerializedName("joinNumber")
    private String joinNumber;

    /**按量饮用次数*/
    @SerializedName("measureCount")
    private int measureCount;

    /**按量饮用比例*/
    @SerializedName("measurePercent")
    private int measurePercent;

    /**按量饮用超过的用户比例*/
    @SerializedName("measureType")
    private int measureType;

    /**改善的症状数*/
    @SerializedName("improveTagsCount")
    private int improveTagsCount;

    /**改善的症状个数*/
    @SerializedName("improveTagsNumber")
    private int improveTagsNumber;

    /**改善比例*/
    @SerializedName("improvePercent")
    private int improvePercent;

    /**改善超过的用户比例*/
    @SerializedName("improveTagsType")
    private int improveTagsType;

    /**改善的症状*/
    @SerializedName("tags")
    private String tags;

    public int getContinueDays() {
        return continueDays;
    }

    public int getContinueDayType() {
        return continueDayType;
    }

    public int getTotalSign() {
        return totalSign;
    }

    /**
     * Unlike the other counts, this comes back as text, and it is null when the response has no
     * joinNumber.
     */
    public String getJoinNumber() {
        return joinNumber;
    }

    public int getMeasureCount() {
        return measureCount;
    }

    public int getMeasurePercent() {
        return measurePercent;
    }

    public int getMeasureType() {
        return measureType;
    }

    public int getImproveTagsCount() {
        return improveTagsCount;
    }

    public int getImproveTagsNumber() {
        return improveTagsNumber;
    }

    public int getImprovePercent() {
        return improvePercent;
    }

    public int getImproveTagsType() {
        return improveTagsType;
    }

    /**
     * The symptoms arrive as a single string rather than a list, and the value is null when the
     * response has no tags key.
     */
    public String getTags() {
        return tags;
    }
}
