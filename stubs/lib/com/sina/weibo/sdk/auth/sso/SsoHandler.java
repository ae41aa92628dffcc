// Stand-in for the old Sina Weibo SDK (com.sina.weibo.sdk.auth.sso), not served by Maven Central;
// the real handler authorises through the Weibo app on a device. Here Weibo is never installed:
// authorize answers the listener's onWeiboException on the main thread.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Single sign-on through the Weibo app.
 */
public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onWeiboException(new WeiboException("微博客户端未安装")));
    }

    /**
     * Takes the activity result of the Weibo authorisation screen; none is ever started here.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
