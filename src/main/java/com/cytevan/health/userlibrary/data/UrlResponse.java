package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 包含 url 的响应。
 */

public class UrlResponse {

    /**
     * Null when the response has no url key.
     */
    @SerializedName("url")
    public String url;
}
