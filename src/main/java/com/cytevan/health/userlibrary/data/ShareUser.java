/*
 * Holds user data from a social sharing login under the Gson keys type, uid, nickname, headPic and
 * sex; only type can be read back.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 分享登录用户数据。
 */

public class ShareUser {

    public ShareUser(String uid, int type, String nickname, String headPic, String sex) {
        this.type = type;
        this.uid = uid;
        this.nickname = nickname;
        this.headPic = headPic;
        // Sex becomes "1" for "m" or "1" and "0" for anything else, including null; for example,
        // "f" becomes "0".
        if ("m".equals(sex) || "1".equals(sex)) {
            this.sex = "1";
        } else {
            this.sex = "0";
        }
    }

    /**
     * 类型。
     */
    @SerializedName("type")
    private int type;

    @SerializedName("uid")
    private String uid;

    /**
     * 昵称。
     */
    @SerializedName("nickname")
    private String nickname;

    /**
     * 头像。
     */
    @SerializedName("headPic")
    private String headPic;

    /**
     * 性别。
     */
    @SerializedName("sex")
    private String sex;

    public int getType() {
        return type;
    }
}
