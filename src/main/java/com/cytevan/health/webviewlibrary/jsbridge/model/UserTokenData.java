/*
 * Wraps the login token so Gson sends it to the page under a single "token" key.
 */
package com.cytevan.health.webviewlibrary.jsbridge.model;

import com.google.gson.annotations.SerializedName;

/**
 * callOutLoginView 回传给页面的登录token
 */
public class UserTokenData {

    @SerializedName("token")
    private String token;

    public UserTokenData(String token) {
        this.token = token;
    }
}
