/*
 * Carries a plan id and a record date for a record-detail request and serializes itself to JSON
 * with Gson under the SerializedName keys.
 */
package com.cytevan.health.library.fitness.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 坚持记录详情请求数据
 *
 */
public class FitnessRecordRequest {
    /**用户订阅的计划ID*/
    @SerializedName("userPlanId")
    private int userPlanId;

    /**记录的时间*/
    @SerializedName("recordDate")
    private String recordDate;

    public FitnessRecordRequest(int userPlanId, String recordDate) {
        this.userPlanId = userPlanId;
        this.recordDate = recordDate;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String toJson() {
        // With userPlanId 7 and a date d this yields {"userPlanId":7,"recordDate":d}; Gson leaves
        // out a null recordDate by default.
        return new Gson().toJson(this);
    }

}
