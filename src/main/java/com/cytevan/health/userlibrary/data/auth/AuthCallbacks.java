/*
 * Declares the listeners for the third-party sign-in requests; each pairs a payload-carrying
 * onSuccess with an argument-free onFailure, so a failure carries no code or message.
 */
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

    interface QqOpenIdCallback {
        void onSuccess(String openId);

        void onFailure();
    }

    interface WeiboUserCallback {
        void onSuccess(UserModel userModel);

        void onFailure();
    }

}
