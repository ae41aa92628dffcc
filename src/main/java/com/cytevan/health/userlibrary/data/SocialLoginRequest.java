/*
 * Login request body extending BaseQuery that carries a social platform uid and an int type code,
 * both set once in the constructor.
 */
package com.cytevan.health.userlibrary.data;

import com.cytevan.health.base.data.BaseQuery;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 社交平台登录请求。
 */

public class SocialLoginRequest extends BaseQuery {

    /**
     * uid。
     */
    @SerializedName("uid")
    private String uid;

    /**
     * 类型。
     */
    @SerializedName("type")
    private int type;

    public SocialLoginRequest(String uid, int type) {
        this.uid = uid;
        this.type = type;
    }
}
