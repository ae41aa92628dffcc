// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo), not served by Maven Central; the
// real class asks the QQ server for the profile. No QQ service is reachable here: getUserInfo
// answers the listener's onError on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Fetches the QQ profile (nickname, avatar) of the token's user.
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(-1, "QQ服务不可用", "no QQ service for app " + token.getAppId())));
    }
}
