package com.cytevan.health.userlibrary.share;

/**
 * 分享平台枚举. The tag name is the platform key SharePopup hands to ShareManager and reports back
 * through ShareCallback.onSuccess.
 */
public enum ShareEnum {

    WECHAT(1, "wechat"),
    WECHAT_CIRCLE(2, "wechat_circle"),
    QQ(3, "qq"),
    QQ_ZONE(4, "qzone"),
    SINA(5, "weibo");

    private final int code;
    private final String tagName;

    ShareEnum(int code, String tagName) {
        this.code = code;
        this.tagName = tagName;
    }

    public int getCode() {
        return code;
    }

    public String getTagName() {
        return tagName;
    }
}
