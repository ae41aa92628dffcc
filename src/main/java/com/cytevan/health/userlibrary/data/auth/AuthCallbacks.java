package com.cytevan.health.userlibrary.data.auth;

import com.cytevan.health.userlibrary.data.AccessTokenResponse;
import com.cytevan.health.userlibrary.data.UserModel;

public interface AuthCallbacks {

    interface LoginCallback {
        void onSuccess(UserModel userModel);

        void onFailure();
    }

    interface WechatTokenCallback {
        void onSuccess(AccessTokenResponse response);

        void onFailure();
    }

    /**
     * QqOpenIdCallback and WeiboUserCallback have no failure method, so their callers are never
     * told when a lookup fails.
     */
    interface QqOpenIdCallback {
        void onSuccess(String openId);
    }

    interface WeiboUserCallback {
        void onSuccess(UserModel userModel);
    }

}
