package com.cytevan.health.userlibrary;

import com.cytevan.health.userlibrary.data.UserModel;

/**
 * Callback passed to SharePlatform.login, and the type of SharePlatform.loginCallback.
 */
public interface UserModelCallback {
    void onUserLoaded(UserModel userModel);
}
