// Stand-in for the old Sina Weibo SDK share API (com.sina.weibo.sdk.api.share), not served by
// Maven Central: the share API of one app key.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Sends share requests to Weibo and reads the results Weibo sends back.
 */
public interface IWeiboShareAPI {

    void registerApp();

    void sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                     String accessToken, WeiboAuthListener listener);

    /**
     * Hands the result carried by intent to response; false when the intent carries none.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
