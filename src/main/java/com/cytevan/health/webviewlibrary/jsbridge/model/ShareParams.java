/*
 * Gson-mapped values the page supplies for the right-hand title button and, through barColor and
 * textColor, for the title bar; each field reads the key of its own name.
 */
package com.cytevan.health.webviewlibrary.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * 页面 getShareParams() 返回的右上角按钮参数（shareType 1 图片按钮，2 文字按钮），
 * 以及 changeNavigationBarColor 调用的标题栏颜色
 */
public class ShareParams {

    /**
     * An absent shareType stays 0, matching neither the image button (1) nor the text button (2).
     */
    @SerializedName("shareType")
    private int shareType;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("rightText")
    private String rightText;

    @SerializedName("jsFunction")
    private String jsFunction;

    @SerializedName("barColor")
    private String barColor;

    @SerializedName("textColor")
    private String textColor;

    public int getShareType() {
        return shareType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRightText() {
        return rightText;
    }

    public String getJsFunction() {
        return jsFunction;
    }

    public String getBarColor() {
        return barColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
