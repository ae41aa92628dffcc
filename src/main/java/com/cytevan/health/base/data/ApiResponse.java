package com.cytevan.health.base.data;

import com.google.gson.annotations.SerializedName;

/**
 * Server envelope: the code and message of the statistics envelope, plus msg and the data.
 */
public class ApiResponse<T> extends com.cytevan.health.library.statistics.model.ApiResponse<T> {

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;
}
