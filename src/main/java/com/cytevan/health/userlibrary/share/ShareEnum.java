package com.cytevan.health.userlibrary.share;

/**
 * 分享平台枚举. The tag name is the platform key SharePopup hands to ShareManager and reports back
 * through ShareCallback.onSuccess; the label is the name the share sheet shows.
 */
public enum ShareEnum {

    WECHAT(1, "wechat", "微信好友"),
    WECHAT_CIRCLE(2, "wechat_circle", "朋友圈"),
    QQ(3, "qq", "QQ好友"),
    QQ_ZONE(4, "qzone", "QQ空间"),
    SINA(5, "weibo", "新浪微博");

    private final int code;
    private final String tagName;
    private final String label;

    ShareEnum(int code, String tagName, String label) {
        this.code = code;
        this.tagName = tagName;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getTagName() {
        return tagName;
    }

    public String getLabel() {
        return label;
    }
}
