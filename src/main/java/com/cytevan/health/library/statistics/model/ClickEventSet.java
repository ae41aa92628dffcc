/*
 * Batch of click events ready for upload, signed when it is built.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClickEventSet extends BaseEventSet {


    /**
     * Sent as a JSON array under paramData, while the signature covers the same list turned into a
     * JSON string by buildParamData.
     */
    @SerializedName(value = "paramData")
    private List<ClickEvent> events;

    public ClickEventSet(List<ClickEvent> events) {
        this.events = events;
        // The timestamp must be set before buildSign, which reads it.
        this.timestamp = System.currentTimeMillis();
        this.sign = buildSign();
    }



    /**
     * Returns the same list the batch was built with; StatisticsAgent puts it back into its
     * pending list when an upload fails.
     */
    public List<ClickEvent> getEvents() {
        return events;
    }

    @Override
    public String buildParamData() {
        return new Gson().toJson(this.events);
    }

    @Override
    public String toString() {
        return "ClickEventSetModel{" +
                "events=" + events +
                ", appKey='" + appKey + '\'' +
                ", timestamp=" + timestamp +
                ", signType='" + signMethod + '\'' +
                ", signKey='" + sign + '\'' +
                '}';
    }

}
