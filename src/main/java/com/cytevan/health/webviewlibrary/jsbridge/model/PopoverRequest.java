/*
 * Gson-mapped arguments of the page's popoverUp call.
 */
package com.cytevan.health.webviewlibrary.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * H5页面 popoverUp 调用的参数：type为1时居中弹窗，否则底部弹窗
 */
public class PopoverRequest {

    /**
     * An absent type stays 0, which is not 1, so the popup opens at the bottom.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
