package com.cytevan.health.library.forum.popup.postdetail;

/**
 * Entries of the post detail popup: the share targets and the collect, delete and report actions.
 * The code tells a clicked entry apart; the tag name is the label shown under its icon.
 */
public enum PostDetailShareEnum {

    WECHAT(1, "微信好友"),
    WECHAT_CIRCLE(2, "朋友圈"),
    QQ(3, "QQ好友"),
    QQ_ZONE(4, "QQ空间"),
    SINA(5, "新浪微博"),
    COLLECT(6, "收藏"),
    ALREADY_COLLECT(7, "已收藏"),
    DELETE(8, "删除"),
    REPORT(9, "举报");

    private final int code;
    private final String tagName;

    PostDetailShareEnum(int code, String tagName) {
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
