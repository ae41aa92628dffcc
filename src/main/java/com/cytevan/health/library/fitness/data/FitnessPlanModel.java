/*
 * Holds one subscribed plan item from the server list, exposing its fields with small conversions:
 * a default reminder time, a formatted create date and a boolean reminder flag stored as 1 or -1.
 * The clock and the reminder flag can be changed in place through their setters, while equality
 * and hashing rest only on userPlanId.
 */
package com.cytevan.health.library.fitness.data;

import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 健身计划列表中item详情数据
 *
 */

public class FitnessPlanModel {
     /**用户订阅的计划ID*/
    @SerializedName("userPlanId")
    private int userPlanId;

    /**用户订阅的计划标题*/
    @SerializedName("title")
    private String title;

    /**是否开启提醒*/
    @SerializedName("isOpenClock")
    private int openClock;

    /**提醒时间*/
    @SerializedName("clock")
    private String clock;

    /**总共签到了几天*/
    @SerializedName("totalSign")
    private int totalSign;

    /**总共几天*/
    @SerializedName("days")
    private int days;

    /**状态*/
    @SerializedName("status")
    private int status;

    /**创建时间*/
    @SerializedName("gmtCreate")
    private String gmtCreate;

    /**跳转页面id*/
    @SerializedName("pageId")
    private long pageId;

    public int getUserPlanId() {
        return userPlanId;
    }

    public String getTitle() {
        return title;
    }

    public String getClockOrDefault() {
        // Falls back to "09:00" whenever StringUtils.isEmpty reports the stored clock empty, so
        // callers always get a time string to show.
        return StringUtils.isEmpty(clock) ? "09:00" : clock;
    }

    /**设置新的提示时间*/
    public void setClock(String clock) {
        this.clock = clock;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public int getDays() {
        return days;
    }

    public int getStatus() {
        return status;
    }

    public String getGmtCreateText() {
        // Passes the raw gmtCreate string to DateUtils.formatDate with the pattern yyyy-MM-dd.
        return DateUtils.formatDate(gmtCreate,"yyyy-MM-dd");
    }

    public long getPageId() {
        return pageId;
    }

    public boolean isOpenClock() {
        // True only for 1; a server value of 0 and the -1 written by setOpenClock(false) both read
        // as false.
        return 1 == openClock;
    }

    /**修改是否开启提醒*/
    public void setOpenClock(boolean openClock) {
        // Encodes true as 1 and false as -1, so setOpenClock(true) followed by isOpenClock()
        // returns true.
        this.openClock = openClock ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        FitnessPlanModel planModel = (FitnessPlanModel) o;
        if(this.userPlanId != planModel.userPlanId){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps objects that are equal (same userPlanId) on the same
        // hash.
        return userPlanId;
    }
}
