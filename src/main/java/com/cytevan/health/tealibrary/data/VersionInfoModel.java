/*
 * Version data holding an image, an int version number and a webLinkage string; only the image
 * passes through StringUtils.toImageUrl when read.
 */
package com.cytevan.health.tealibrary.data;

import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 版本数据
 */

public class VersionInfoModel {

    /**
     * 图片地址
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * 版本号
     */
    @SerializedName("versionNumber")
    private int versionNumber;

    /**
     * Returned raw, unlike imageUrl, which getImageUrl converts on each call.
     */
    @SerializedName("webLinkage")
    private String webLinkage;

    public String getImageUrl() {
        return StringUtils.toImageUrl(imageUrl);
    }

    /**
     * Stays 0 when the response has no versionNumber key, because Gson leaves the int at its
     * default.
     */
    public int getVersionNumber() {
        return versionNumber;
    }

    public String getWebLinkage() {
        return webLinkage;
    }
}
