/*
 * Performs Weibo login and Weibo sharing behind the SharePlatform interface. One instance is kept
 * through a weak static reference. A static context it stores is cast to Activity for
 * authorization, for sending requests and for toasts, so callers must pass an Activity. Login
 * authorizes through SsoHandler, stores the token and then loads the user profile. Sharing
 * registers the share API on first use, builds an image or text message, and sends it with any
 * stored token. Replies reach onResponse through handleResponse, as WBShareCallBackActivity uses
 * it, or through initShareApi. onResponse relays them to the inherited shareCallback.
 */
package com.cytevan.health.userlibrary.sina;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cytevan.health.base.dialog.BaseBottomDialog;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.UserModelCallback;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.AuthCallbacks;
import com.cytevan.health.userlibrary.data.auth.AuthRepository;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description : 微博分享登录处理
 */
public class WeiboShareHandler extends SharePlatform implements IWeiboHandler.Response {

    /**
     * The reference is weak, so the handler can be garbage-collected between uses; getInstance
     * then builds a fresh one with no share API and no progress dialog.
     */
    private static WeakReference<WeiboShareHandler> instance;
    /**
     * Static, and replaced by getInstance whenever a live instance is requested with a different
     * context, so it follows the most recent caller.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private Bitmap bitmap = null;

    private Toast toast;
    private IWeiboShareAPI shareApi;
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;
    private Bundle extras;
    private UserModelCallback userCallback;
    private BaseBottomDialog.TProgressDialog progressDialog;

    private WeiboShareHandler(Context context, Bundle extras) {
        appContext = context;
        this.extras = extras;
        // AuthInfo is built once per instance and reused by login and by every share request.
        authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
    }

    /**
     * A live instance is returned with the new context stored and the new extras ignored; only a
     * fresh instance takes extras. Example: the popup's activity creates the handler through
     * SinaShareBuilder. Later, WBShareCallBackActivity gets the same object, and appContext now
     * points to that activity.
     */
    public static WeiboShareHandler getInstance(Context context, Bundle extras) {
        if (instance != null && instance.get() != null) {
            if (appContext != null && context != appContext) {
                appContext = context;
            }
            return instance.get();
        }
        WeiboShareHandler handler = new WeiboShareHandler(context, extras);
        instance = new WeakReference<>(handler);
        return handler;
    }

    /**
     * Shows a progress dialog, then starts SSO authorization with appContext cast to Activity; on
     * a valid token the listener calls fetchUserInfo. The host activity must route
     * onActivityResult here for the authorization to finish.
     */
    @Override
    public void login(UserModelCallback callback) {
        userCallback = callback;
        showProgress(appContext, "登录中");
        ssoHandler = new SsoHandler((Activity) appContext, authInfo);
        ssoHandler.authorize(createAuthListener(this::fetchUserInfo));
    }

    private WeiboAuthListener createAuthListener(AuthCallback callback) {
        return new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                // A token counts only if it parses and its session is valid. It is stored before
                // the callback runs, so fetchUserInfo can read it back.
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
                if (token != null && token.isSessionValid()) {
                    AccessTokenKeeper.writeToken(appContext.getApplicationContext(), token);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // The dialog closes as soon as callback.onSuccess returns, not when the user
                    // profile arrives.
                    dismissProgress();
                } else {
                    showToast(appContext, R.string.authorize_failed_full);
                    dismissProgress();
                }
            }

            @Override
            public void onWeiboException(WeiboException exception) {
                showToast(appContext, R.string.authorize_failed_full);
                Log.e(getClass().getName(), "" + exception.getMessage());
                dismissProgress();
            }

            @Override
            public void onCancel() {
                showToast(appContext, R.string.authorize_cancel_full);
                dismissProgress();
            }
        };
    }

    /**
     * Reads back the token that was just stored; with no token nothing happens and userCallback is
     * never called. On success, the model's union id is set to the Weibo uid before the model goes
     * to userCallback. On failure, only a toast appears.
     */
    private void fetchUserInfo() {
        Oauth2AccessToken token = AccessTokenKeeper.readToken(appContext);
        if (token != null) {
            AuthRepository.getInstance().fetchWeiboUser(appContext, token.getToken(), token.getUid(), new AuthCallbacks.WeiboUserCallback() {
                @Override
                public void onSuccess(UserModel userModel) {
                    dismissProgress();
                    if (userCallback != null) {
                        userModel.setUnionId(token.getUid());
                        userCallback.onUserLoaded(userModel);
                    }
                }

                @Override
                public void onFailure() {
                    dismissProgress();
                    showToast(appContext, R.string.authorize_failed_full);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ssoHandler exists only after login, so results that arrive earlier are ignored.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Builds and registers the share API once per instance. When extras were given, the current
     * activity's intent is also checked for a pending Weibo response, which this object's
     * onResponse handles.
     */
    private void initShareApi() {
        if (shareApi == null) {
            shareApi = WeiboShareSDK.createWeiboAPI(appContext, "YOUR_WEIBO_APP_KEY");
            shareApi.registerApp();
            if (extras != null) {
                shareApi.handleWeiboResponse(((Activity) appContext).getIntent(), this);
            }
        }
    }

    @Override
    public void shareImageUrl(String imageUrl) {
        // Downloads the image on an I/O thread through BitmapSaver, then calls shareImage on the
        // main thread.
        Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(url -> new BitmapSaver(appContext).getBitmap(url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::shareImage);
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        initShareApi();
        // With no stored token the access token is an empty string, and the request is still sent.
        Oauth2AccessToken token = AccessTokenKeeper.readToken(appContext.getApplicationContext());
        String accessToken = token != null ? token.getToken() : "";
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = imageObject;
        imageObject.description = "这个是description 字段";
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id, so two requests made in
        // the same millisecond share an id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        shareApi.sendRequest((Activity) appContext, request, authInfo, accessToken, createShareListener());
    }

    @Override
    public void shareWebPage(String title, String description, String url, String imageUrl) {
        // Performs the same download step as shareImageUrl, then calls the Bitmap overload with
        // title, description and url unchanged.
        Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(u -> new BitmapSaver(appContext).getBitmap(u))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> shareWebPage(title, description, url, bitmap));
    }

    @Override
    public void shareWebPage(String title, String description, String url, Bitmap bitmap) {
        initShareApi();
        Oauth2AccessToken token = AccessTokenKeeper.readToken(appContext.getApplicationContext());
        String accessToken = token != null ? token.getToken() : "";

        // The message carries a single text object, whose description field gets the raw
        // description.
        TextObject textObject = new TextObject();
        StringBuilder builder = new StringBuilder();
        // Text rules, for title "t", description "d" and url "u": both present gives "t\nd u". A
        // title equal to the description, ignoring case, gives "t u". If only one is present, that
        // one is followed by " u".
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description)) {
            if (title.equalsIgnoreCase(description)) {
                builder.append(title);
            } else {
                builder.append(title).append("\n").append(description);
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                builder.append(title);
            }
            if (!TextUtils.isEmpty(description)) {
                builder.append(description);
            }
        }
        // A null url is appended as the text "null".
        builder.append(" ").append(url);
        textObject.text = builder.toString();
        textObject.description = description;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        shareApi.sendRequest((Activity) appContext, request, authInfo, accessToken, createShareListener());
    }

    /**
     * Forwards an intent to the share API with the given receiver; before initShareApi has run,
     * the intent is dropped.
     */
    public void handleResponse(Intent intent, IWeiboHandler.Response response) {
        if (shareApi != null) {
            shareApi.handleWeiboResponse(intent, response);
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // A null response notifies nobody. For the three known codes, the caller's callback runs
        // before the toast, and onSuccess receives an empty string.
        if (baseResponse != null) {
            // 0 reports success, 1 cancellation and 2 failure to shareCallback. Any other code is
            // ignored without notifying anyone.
            switch (baseResponse.errCode) {
                case 0:
                    if (shareCallback != null) {
                        shareCallback.onSuccess("");
                    }
                    ToastUtils.showToast(appContext, "分享成功");
                    break;
                case 1:
                    if (shareCallback != null) {
                        shareCallback.onCancel();
                    }
                    ToastUtils.showToast(appContext, "分享取消");
                    break;
                case 2:
                    if (shareCallback != null) {
                        shareCallback.onFailed();
                    }
                    ToastUtils.showToast(appContext, "分享失败" + "Error Message: " + baseResponse.errMsg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passed with each send request. onComplete stores the parsed token so the next request reuses
     * it. onCancel only shows a toast and does not notify shareCallback.
     */
    private WeiboAuthListener createShareListener() {
        return new WeiboAuthListener() {
            @Override
            public void onWeiboException(WeiboException error) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            @Override
            public void onComplete(Bundle result) {
                Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(result);
                AccessTokenKeeper.writeToken(appContext.getApplicationContext(), token);
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(appContext, "分享取消");
            }
        };
    }

    /**
     * Creates the dialog with the first context given and reuses it afterwards, changing only its
     * message. show is skipped while the dialog is already visible.
     */
    private void showProgress(Context context, String message) {
        if (progressDialog == null) {
            progressDialog = new BaseBottomDialog.TProgressDialog(context, message);
        } else {
            progressDialog.updateMessage(message);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Cancels the held toast before showing a new one. The context must be an Activity, since it
     * is cast to post onto that activity's UI thread.
     */
    private void showToastOnUiThread(Context context, String message) {
        ((Activity) context).runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            ToastUtils.showToast(context, message);
        });
    }

    /**
     * Resolves the string resource on the calling thread, then posts the toast through
     * showToastOnUiThread.
     */
    private void showToast(Context context, int resourceId) {
        String message = context.getString(resourceId);
        showToastOnUiThread(context, message);
    }


}
