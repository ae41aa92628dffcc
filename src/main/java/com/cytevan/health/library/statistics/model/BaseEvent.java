/*
 * Fields shared by every tracked event, written by Gson under the names given in the annotations.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.annotations.SerializedName;

/**
 * 基础事件参数
 *
 */
public class BaseEvent {


    @SerializedName("event")
    protected String event;//事件类型（page=访问 exit=退出）

    @SerializedName(value = "pageName")
    private String pageName;//页面的code值

    @SerializedName(value = "targetId")
    private String targetId;//目标标识


    @SerializedName(value = "targetType")
    private String targetType;//目标类型


    /**
     * Protected and preset, so every event reports android unless a subclass changes it.
     */
    @SerializedName(value = "channelType")
    protected String channelType = "android";//渠道（默认：android）

    /**
     * targetId and targetType stay null unless set, and Gson's default serializer leaves null
     * fields out of the JSON.
     */
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
