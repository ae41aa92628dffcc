package com.cytevan.health.base;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the response bodies that declare their own data field.
 */
public class BaseAck {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;
}
