// Stand-in for the old Sina Weibo SDK share API (com.sina.weibo.sdk.api.share), not served by
// Maven Central; the real SDK hands a share to the Weibo app on a device. Here Weibo is never
// installed: a share returns at once, as failed ("not installed"), to the app's activity that
// handles ACTION_SDK_REQ_ACTIVITY, which reads it with handleWeiboResponse. If the app has no such
// activity, the request's WeiboAuthListener hears onCancel.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Creates the share API of an app key.
 */
public class WeiboShareSDK {

    /** The action Weibo uses to return a share result to the app. */
    static final String ACTION_SDK_REQ_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    /** BaseResponse.errCode of a failed share. */
    private static final int ERR_FAIL = 2;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi();
    }

    private static class ShareApi implements IWeiboShareAPI {

        @Override
        public void registerApp() {
        }

        @Override
        public void sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                String accessToken, WeiboAuthListener listener) {
            Intent result = new Intent(ACTION_SDK_REQ_ACTIVITY);
            result.setPackage(activity.getPackageName());
            result.putExtra(EXTRA_ERR_CODE, ERR_FAIL);
            result.putExtra(EXTRA_ERR_MSG, "微博客户端未安装");
            result.putExtra(EXTRA_TRANSACTION, request.transaction);
            if (activity.getPackageManager().resolveActivity(result, 0) != null) {
                activity.startActivity(result);
            } else if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onCancel);
            }
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || response == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAIL);
            baseResponse.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            baseResponse.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            response.onResponse(baseResponse);
            return true;
        }
    }
}
