/*
 * Gson fills this bind-status response, which extends ApiResponse, with one int status code and
 * one text field for each of four account kinds: phone, WeChat, Weibo and QQ. The is...Bound
 * methods treat only the value 1 as bound, and the text getters replace empty values with "".
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 绑定状态。
 */

public class BindStatus extends ApiResponse {

    @SerializedName("phoneStatus")
    private int phoneStatus;

    @SerializedName("wechatStatus")
    private int wechatStatus;

    @SerializedName("weboStatus")
    private int weboStatus;

    @SerializedName("qqStatus")
    private int qqStatus;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("qqNickname")
    private String qqNickname;

    @SerializedName("wechatNickname")
    private String wechatNickname;

    @SerializedName("weboNickname")
    private String weboNickname;

    /**
     * Any code other than 1 counts as unbound, including the 0 left when the key is missing from
     * the JSON.
     */
    public boolean isPhoneBound() {
        return 1 == phoneStatus;
    }

    public boolean isWechatBound() {
        return 1 == wechatStatus;
    }

    public boolean isWeiboBound() {
        return 1 == weboStatus;
    }

    public boolean isQqBound() {
        return 1 == qqStatus;
    }

    /**
     * Returns "" whenever StringUtils.isEmpty reports the stored number empty, so callers can show
     * the result without a null check; the three nickname getters below do the same.
     */
    public String getPhoneNumber() {
        return StringUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
    }

    public String getQqNickname() {
        return StringUtils.isEmpty(qqNickname) ? "" : qqNickname;
    }

    public String getWechatNickname() {
        return StringUtils.isEmpty(wechatNickname) ? "" : wechatNickname;
    }

    public String getWeiboNickname() {
        return StringUtils.isEmpty(weboNickname) ? "" : weboNickname;
    }
}
