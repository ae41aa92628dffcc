/*
 * Request body extending BaseQuery used both to ask for an SMS code and to log in with one. Every
 * constructor that takes a phone stores only the phone's encrypted form.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.cytevan.health.base.util.AesUtils;
import com.cytevan.health.base.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 验证码请求，包括获取验证码和登录请求。
 */

public class SmsCodeRequest extends BaseQuery {

    /**
     * 加密后的手机号码字符串。
     */
    @SerializedName("phoneNumberAes")
    private String phoneNumberAes;

    /**
     * 类型。
     */
    @SerializedName("type")
    private int type;

    /**
     * 验证码
     */
    @SerializedName("authCode")
    private String authCode;

    public SmsCodeRequest() {
    }

    /**
     * Normalizes the phone with StringUtils.normalizePhone before encrypting; type stays 0 and
     * authCode stays null.
     */
    public SmsCodeRequest(String phone) {
        // 电话进行 aes 加密
        this.phoneNumberAes = AesUtils.encryptAes(StringUtils.normalizePhone(phone));
    }

    /**
     * Leaves authCode null; the two-string constructor below instead leaves type at 0.
     */
    public SmsCodeRequest(String phone, int type) {
        // 电话进行 aes 加密
        this.phoneNumberAes = AesUtils.encryptAes(StringUtils.normalizePhone(phone));
        this.type = type;
    }

    public SmsCodeRequest(String phone, String authCode) {
        // 电话进行 aes 加密
        this.phoneNumberAes = AesUtils.encryptAes(StringUtils.normalizePhone(phone));
        this.authCode = authCode;
    }
}
