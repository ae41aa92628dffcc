/*
 * Logs in to QQ and shares to it through the Tencent SDK. login starts the SDK login, and
 * saveAuthToken stores the token and open id from a non-empty response. fetchUserInfo then
 * requests the profile, and onUserInfoReceived builds a UserModel, fetches an open id from
 * AuthRepository and only then passes the user to loginCallback. The host Activity must forward
 * onActivityResult, which hands login results to the listener in tencentListener and share results
 * to a fresh share listener. Share methods save bitmaps to local files on an Rx chain and call
 * shareToQQ with a parameter Bundle. The Context must be an Activity, as login, sharing and toasts
 * cast it.
 */
package com.cytevan.health.userlibrary.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.UserModelCallback;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.AuthCallbacks;
import com.cytevan.health.userlibrary.data.auth.AuthRepository;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class QqShareComponent extends SharePlatform {

    private Context context;
    private Toast toast;
    private Tencent tencent;
    /**
     * Holds the current auth listener. login sets it, fetchUserInfo replaces it with the user-info
     * listener, and onActivityResult hands whichever is current to the SDK for login request
     * codes.
     */
    private IUiListener tencentListener;

    public QqShareComponent(Context context) {
        this.context = context;
        LogUtil.log("QQComponent", "QQComponent: BuildConfig.QQ_APP_ID=YOUR_QQ_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    @Override
    public void login(UserModelCallback callback) {
        JsonCallback authCallback;
        // On a successful login response, the token and open id are stored first so that
        // fetchUserInfo's session check can pass.
        authCallback = object -> {
            saveAuthToken(object);
            fetchUserInfo();
        };
        tencentListener = createAuthListener(authCallback);
        // 会话有效时先注销再重新登录
        if (tencent.isSessionValid()) {
            tencent.logout(context);
            tencent.login((Activity) context, "all", tencentListener);
        } else {
            tencent.login((Activity) context, "all", tencentListener);
        }
        // Set after login starts. It is read only inside the open id fetch callback, so with a
        // null callback the loaded user is dropped.
        this.loginCallback = callback;
    }

    private IUiListener createAuthListener(JsonCallback callback) {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // A null or empty response shows the failure toast and stops; the callback runs
                // only for a non-empty JSONObject. This listener serves both the login request and
                // the user-info request.
                if (response == null) {
                    showToastResource(context, R.string.authorize_failed_full);
                    return;
                }
                JSONObject jsonResponse = (JSONObject) response;
                if (jsonResponse.length() == 0) {
                    showToastResource(context, R.string.authorize_failed_full);
                    return;
                }
                if (callback != null)
                    callback.onResult(jsonResponse);
            }

            @Override
            public void onError(UiError uiError) {
                // Error and cancel show the same failure toast and never reach loginCallback, so a
                // login caller gets no notice of either.
                showToastResource(context, R.string.authorize_failed_full);
                Log.e("QQComponent",uiError.errorDetail+"");
            }

            @Override
            public void onCancel() {
                showToastResource(context, R.string.authorize_failed_full);

            }
        };
    }

    private void saveAuthToken(JSONObject object) {
        // All three keys must be present and non-empty. A missing key throws JSONException, which
        // is caught and logged, and the Tencent token and open id are left untouched.
        // fetchUserInfo still runs afterwards and then stops at its session check.
        try {
            String token = object.getString("access_token");
            String expires = object.getString("expires_in");
            String openId = object.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }
        } catch (Exception e) {
            LogUtil.log("QQComponent", "initOpenidAndToken: " + e.getMessage());
        }
    }

    private void fetchUserInfo() {
        // Skipped when tencent is null or tencent.isSessionValid() returns false, which leaves the login
        // callback uncalled.
        if (tencent != null && tencent.isSessionValid()) {
            // The profile request uses the token saved by saveAuthToken. Its response goes through
            // the same empty-response checks as login before it reaches onUserInfoReceived.
            UserInfo info = new UserInfo(context, tencent.getQQToken());
            tencentListener = createAuthListener(o -> onUserInfoReceived(o));
            info.getUserInfo(tencentListener);
        }
    }

    private void onUserInfoReceived(Object o) {
        LogUtil.log("QQComponent", "doGetUserInfoComplete: response=" + o.toString());
        // nickname and figureurl_qq_2 are required. A JSONException drops the user without calling
        // loginCallback.
        JSONObject response = (JSONObject) o;
        try {
            UserModel user = new UserModel();
            // The SDK open id is stored as the union id; the open id field is filled later from
            // AuthRepository.
            user.setUnionId(tencent.getOpenId());
            user.setNickname(response.getString("nickname"));
            user.setAvatar(response.getString("figureurl_qq_2"));

            //获取OpenId
            AuthRepository.getInstance().fetchQqOpenId(context,tencent.getAccessToken(), "1", new AuthCallbacks.QqOpenIdCallback() {
                @Override
                public void onSuccess(String openId) {
                    // Set here, after the fetch returns, so loginCallback gets the user with the open
                    // id filled in.
                    user.setOpenId(openId);
                    //调用UserModel的接口传递信息
                    if(loginCallback!=null){
                        loginCallback.onUserLoaded(user);
                    }
                }

                @Override
                public void onFailure() {
                    // Only a toast is shown; loginCallback is not called when the open id fetch
                    // fails.
                    showToastResource(context, R.string.authorize_failed_full);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101 and 10100 go to the current auth listener. Results for codes other than these
        // three are ignored.
        if (requestCode == 11101 || requestCode == 10100) {
            Tencent.onActivityResultData(requestCode, resultCode, data,tencentListener);
        }else if (requestCode == 10103) {
            // A fresh share listener is built here. It reports to whatever shareCallback is set when
            // the result comes back.
            Tencent.onActivityResultData(requestCode, resultCode, data, createShareListener());
        }
    }

    @Override
    public void shareImageUrl(String imageUrl) {
        // Remote image URLs are not shared here. Only a toast is shown, whose text says pure-image
        // sharing supports local images, and shareCallback is never called.
        Toast.makeText(context, "纯图片发送，目前支持本地图片分享", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        // A null bitmap shares nothing and calls no callback. Otherwise the bitmap is saved to a
        // file and its path is shared; a failed save yields null and skips the share.
        if (bitmap != null) {
            Observable.just(bitmap).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).map(new Func1<Bitmap, String>() {
                @Override
                public String call(Bitmap bitmap) {
                    try {
                        return new BitmapSaver(context).save(bitmap, System.currentTimeMillis() + "").getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }).subscribe(new Action1<String>() {
                @Override
                public void call(String imageLocalUrl) {
                    if (imageLocalUrl != null) {
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", imageLocalUrl);
                        tencent.shareToQQ((Activity) context, params, createShareListener());
                    }
                }
            });
        }
    }


    /**
     * An empty or null imageUrl falls back to the launcher icon through the Bitmap overload.
     * Otherwise the remote URL goes under imageUrl as a plain string.
     */
    @Override
    public void shareWebPage(String title, String description, String url, String imageUrl) {
        //QQ默认分享应用的LOGO图片
        if (TextUtils.isEmpty(imageUrl)) {
            shareWebPage(title, description, url, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            //标题
            params.putString("title", title);
            //内容描述
            params.putString("summary", description);
            params.putString("targetUrl", url);
            params.putString("imageUrl", imageUrl);
            tencent.shareToQQ((Activity) context, params, createShareListener());
        }

    }


    @Override
    public void shareWebPage(String title, String description, String url, Bitmap bitmap) {
        // With a bitmap, the page is shared after the image is saved, using its local path, and a
        // failed save shares nothing. Without a bitmap, the page is shared at once with no image.
        if (bitmap != null) {
            Observable.just(bitmap).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).map(new Func1<Bitmap, String>() {
                @Override
                public String call(Bitmap bitmap) {
                    try {
                        return new BitmapSaver(context).save(bitmap, System.currentTimeMillis() + "").getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }).subscribe(new Action1<String>() {
                @Override
                public void call(String imageLocalUrl) {
                    if (imageLocalUrl != null) {
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", title);
                        params.putString("summary", description);
                        params.putString("targetUrl", url);
                        params.putString("imageLocalUrl", imageLocalUrl);
                        tencent.shareToQQ((Activity) context, params, createShareListener());
                    }
                }
            });
        } else {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", description);
            params.putString("targetUrl", url);
            tencent.shareToQQ((Activity) context, params, createShareListener());
        }
    }

    /**
     * A new listener is made per share and reads shareCallback when the SDK answers. Only onError
     * switches to the UI thread, and success always reports an empty string.
     */
    private IUiListener createShareListener() {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if(shareCallback!=null){
                    shareCallback.onSuccess("");
                }
                Toast.makeText(context, "分享成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(UiError uiError) {

                ((Activity)context).runOnUiThread(() -> {
                    if(shareCallback!=null){
                        shareCallback.onFailed();
                    }
                    Toast.makeText(context, "分享失败",Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancel() {
                if(shareCallback!=null){
                    shareCallback.onCancel();
                }
                Toast.makeText(context, "分享取消",Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Posts to the UI thread so it can be called from SDK callback threads. toast is cancelled
     * first if set, but the message itself is shown through ToastUtils.
     */
    private void showToastMessage(Context context, String msg) {
        ((Activity) context).runOnUiThread(() -> {
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            ToastUtils.showToast(context, msg);
        });
    }

    /**
     * context must be an Activity, since showToastMessage casts it.
     */
    private void showToastResource(Context context, int stringId) {
        showToastMessage(context, context.getString(stringId));
    }

}
