/*
 * Holds one course as parsed from JSON, with getters that turn raw server values into display
 * values: counts become formatted strings, the picture path goes through StringUtils.getPicUrl,
 * and the integer running flag becomes a boolean. Equality and hashing use only the course id, so
 * lists and sets treat models with the same id as one course.
 */
package com.cytevan.health.library.fitness.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 课程model
 *
 */
public class FitnessCourseModel {
    /**课程id */
    @SerializedName("id")
    private int courseId;

    /**课程名称*/
    @SerializedName("name")
    private String name;

    /**参加人数*/
    @SerializedName("joinNumber")
    private long joinNumber;

    /**改善人数*/
    @SerializedName("improveNumber")
    private long improveNumber;

    /**温馨提示*/
    @SerializedName("tips")
    private String tips;

    /**图片路径*/
    @SerializedName("picAddress")
    private String picAddress;

    /**跳转页面id*/
    @SerializedName("pageId")
    private long pageId;

    /**是否正在进行*/
    @SerializedName("isRunning")
    private int running;

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns text, not the number; the raw long count is handed to StringUtils.formatCount.
     */
    public String getJoinNumber() {
        return StringUtils.formatCount(joinNumber);
    }

    public String getImproveNumber() {
        return StringUtils.formatCount(improveNumber);
    }

    public String getTips() {
        return tips;
    }

    public long getPageId() {
        return pageId;
    }

    public String getPicAddress() {
        return StringUtils.getPicUrl(picAddress);
    }

    /**课程是否进行中*/
    public boolean isRunning() {
        // Only the value 1 means running; 0, -1 or any other value gives false.
        return 1 == running;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        FitnessCourseModel courseModel = (FitnessCourseModel) o;
        // Only courseId is compared, so two models with the same id but different names or counts
        // are equal.
        if(this.courseId != courseModel.courseId){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only courseId to stay consistent with equals; for id 5, Objects.hash gives 31 * 1
        // + 5 = 36.
        return Objects.hash(this.courseId);
    }

}
