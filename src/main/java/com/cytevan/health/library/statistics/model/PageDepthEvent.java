/*
 * Page-depth exposure event: the common event fields plus an exposure code and the millisecond
 * time it was recorded.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.annotations.SerializedName;

public class PageDepthEvent extends BaseEvent{

    @SerializedName(value = "exposureCode")
    private String exposureCode;//曝光code

    @SerializedName(value = "eventTime")
    private long eventTime;//事件毫秒级时间戳，GMT时间

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setExposureCode(String exposureCode) {
        this.exposureCode = exposureCode;
    }
}
