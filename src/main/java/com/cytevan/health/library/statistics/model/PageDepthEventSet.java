/*
 * Batch of page-depth events ready for upload, signed when it is built; getEvents gives back the
 * list for restoring after a failed send.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageDepthEventSet extends BaseEventSet {

    /**
     * Serialized as a JSON array under paramData; the signature covers the same list as a JSON
     * string.
     */
    @SerializedName(value = "paramData")
    private List<PageDepthEvent> events;

    public PageDepthEventSet(List<PageDepthEvent> events) {
        this.events = events;
        // Set before buildSign, which includes the timestamp in the signature.
        this.timestamp = System.currentTimeMillis();
        this.sign = buildSign();
    }

    public List<PageDepthEvent> getEvents() {
        return events;
    }

    @Override
    public String buildParamData() {
        return new Gson().toJson(this.events);
    }

    @Override
    public String toString() {
        return "PageDepthEventSetModel{" +
                "events=" + events +
                ", appKey='" + appKey + '\'' +
                ", timestamp=" + timestamp +
                ", signType='" + signMethod + '\'' +
                ", signKey='" + sign + '\'' +
                '}';
    }


}
