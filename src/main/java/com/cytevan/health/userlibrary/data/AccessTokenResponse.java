/*
 * Gson maps a token response with snake_case keys (access_token, expires_in, refresh_token,
 * openid, scope, unionid) onto these fields. Only the access token and open id have getters, while
 * toString prints every field.
 */
package com.cytevan.health.userlibrary.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 获取 access token 时的响应。
 */

public class AccessTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * When the expires_in key is missing, the int stays at 0, and toString then prints 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("openid")
    private String openId;

    @SerializedName("scope")
    private String scope;

    @SerializedName("unionid")
    private String unionId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        return "accessToken=" + accessToken
                + ", expiresIn=" + expiresIn
                + ", refreshToken=" + refreshToken
                + ", openid=" + openId
                + ", scope=" + scope
                + ", unionid=" + unionId;
    }
}
