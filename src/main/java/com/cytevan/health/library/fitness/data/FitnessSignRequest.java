/*
 * Builds the body of a sign-in request, turning a boolean changedClock flag into the integer
 * handle code.
 */
package com.cytevan.health.library.fitness.data;

import com.google.gson.annotations.SerializedName;

/**
 * 执行课程请求数据
 *
 */
public class FitnessSignRequest {
    /**用户订阅的计划ID*/
    @SerializedName("userPlanId")
    private int userPlanId;

    /**提醒时间*/
    @SerializedName("clock")
    private String clock;

    /**是否保存修改后的时间 否:-1 是：1*/
    @SerializedName("handle")
    private int handle;

    /**
     * There are no getters; the values leave this object only by serializing the SerializedName
     * fields.
     */
    public FitnessSignRequest(int userPlanId, String clock, boolean changedClock) {
        this.userPlanId = userPlanId;
        this.clock = clock;
        // true becomes 1 and false becomes -1, matching the 否:-1 是:1 codes noted on the handle
        // field.
        this.handle = changedClock ? 1 : -1;
    }


}
