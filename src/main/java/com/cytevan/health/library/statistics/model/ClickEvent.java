/*
 * Click event: adds the click time, a name and the clicked view type to the common event fields.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.annotations.SerializedName;

public class ClickEvent extends BaseEvent {
    @SerializedName(value = "eventTime")
    private long eventTime;//点击事件毫秒级时间戳，GMT时间

    @SerializedName(value = "name")
    private String name;//名称

    @SerializedName(value = "viewType")
    private String viewType;//点击View类型

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
