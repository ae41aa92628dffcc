/*
 * Gson maps a reply's code and message onto these two public fields.
 */
package com.cytevan.health.library.statistics.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T>{
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;


}
