/*
 * Share content from the page: inherits WebViewActivity.ShareContent, adds a Gson-mapped summary,
 * and getImageUrl returns the inherited getImgUrl value.
 */
package com.cytevan.health.webviewlibrary.jsbridge.model;

import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.annotations.SerializedName;

/**
 * 页面要分享的内容
 */
public class ShareRequest extends WebViewActivity.ShareContent {

    @SerializedName("summary")
    private String summary;

    public String getSummary() {
        return summary;
    }

    public String getImageUrl() {
        return getImgUrl();
    }
}
