/*
 * Page visit record holding the start and end times, their difference and the previous page name.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.annotations.SerializedName;

/**
 * 页面事件
 */
public class PageEvent extends BaseEvent {

    @SerializedName(value = "startTime")
    private long startTime;//毫秒级的时间戳，GMT时间

    @SerializedName(value = "endTime")
    private long endTime;

    @SerializedName(value = "duration")
    private long duration;

    @SerializedName(value = "prePageName")
    private String prePageName;


    /**
     * The duration uses the start time already set, so the start must be set first; for example a
     * start of 2000 and an end of 2500 give 500. Changing the start later does not update the
     * duration.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.duration=endTime-startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public void setPrePageName(String prePageName) {
        this.prePageName = prePageName;
    }
}
