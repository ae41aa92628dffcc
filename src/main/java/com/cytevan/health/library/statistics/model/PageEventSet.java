/*
 * Batch of page and exit events ready for upload, signed when it is built.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageEventSet extends BaseEventSet {

    /**
     * Serialized as a JSON array under paramData; the signature covers the same list as a JSON
     * string.
     */
    @SerializedName(value = "paramData")
    private List<PageEvent> events;

    public PageEventSet(List<PageEvent> events) {
        this.events = events;
        // Set before buildSign, which includes the timestamp in the signature.
        this.timestamp = System.currentTimeMillis();
        this.sign = buildSign();
    }

    /**
     * Returns the batch's own list, which StatisticsAgent puts back at the front of its pending
     * events after a failed upload.
     */
    public List<PageEvent> getEvents() {
        return events;
    }

    @Override
    public String buildParamData() {
        return new Gson().toJson(this.events);
    }

    @Override
    public String toString() {
        return "PageEventSetModel{" +
                "events=" + events +
                ", appKey='" + appKey + '\'' +
                ", timestamp=" + timestamp +
                ", signType='" + signMethod + '\'' +
                ", signKey='" + sign + '\'' +
                '}';
    }

}
