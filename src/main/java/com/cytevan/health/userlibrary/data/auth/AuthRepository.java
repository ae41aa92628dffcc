/*
 * Sends third-party sign-in requests to external provider endpoints and hands each outcome to an
 * AuthCallbacks listener. A single lazily created instance is shared, and every fetch method
 * follows the same path: build an AuthApi from UserManager's Retrofit, assemble query parameters,
 * enqueue the call, then turn the reply into onSuccess or onFailure. Callers learn nothing beyond
 * failure, since no status or error text is passed on. fetchWechatUser takes the access token and
 * open id as arguments and is not chained to fetchWechatToken here, so the caller supplies them.
 */
package com.cytevan.health.userlibrary.data.auth;

import android.content.Context;

import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.AccessTokenResponse;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.api.AuthApi;
import com.cytevan.health.userlibrary.sina.user.SinaUserInfo;
import com.tencent.open.utils.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AuthCallbacks, which declares no methods, only so its nested listener types resolve
 * by simple name.
 */
public class AuthRepository implements AuthCallbacks {

    private static AuthRepository instance;

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static AuthRepository getInstance() {
        if (instance == null) {
            instance = new AuthRepository();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AuthRepository() {

    }

    public void fetchWechatToken(Context context, String code, final WechatTokenCallback callback) {
        // A new AuthApi is built on every call; its absolute URLs bypass whatever base URL
        // createRetrofit configures.
        AuthApi authApi = UserManager.getInstance().createRetrofit(context).create(AuthApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        // code is passed through unchanged; a null value in a @QueryMap makes Retrofit fail the
        // request, and that failure arrives in onFailure below.
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        authApi.getWechatAccessToken(params).enqueue(new Callback<AccessTokenResponse>() {
            @Override
            public void onResponse(Call<AccessTokenResponse> call, Response<AccessTokenResponse> response) {
                // Retrofit gives a null body for non-2xx statuses, so an HTTP error status also
                // ends in onFailure.
                AccessTokenResponse accessTokenResponse = response.body();
                if (accessTokenResponse != null) {
                    callback.onSuccess(accessTokenResponse);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<AccessTokenResponse> call, Throwable t) {
                callback.onFailure();
            }
        });
    }

    public void fetchWechatUser(Context context, String accessToken, String openId, final LoginCallback callback) {
        AuthApi authApi = UserManager.getInstance().createRetrofit(context).create(AuthApi.class);
        // Parameters go through @Query, so a null accessToken or openId is left out of the URL
        // rather than failing locally.
        authApi.getUserInfo(accessToken, openId).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                UserModel userModel = response.body();
                if (userModel != null) {
                    callback.onSuccess(userModel);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                callback.onFailure();
            }
        });
    }

    public void fetchQqOpenId(Context context, String accessToken, String unionId, final QqOpenIdCallback callback) {
        AuthApi authApi = UserManager.getInstance().createRetrofit(context).create(AuthApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("unionid", unionId);
        authApi.getQqOpenId(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // onSuccess runs only when parsing succeeds. A null body, an IOException or a
                // JSONException ends in onFailure.
                try {
                    if (response.body() != null) {
                        // string() consumes the body, so it is read only once; the value delivered
                        // as the openId argument is the unionid entry of the parsed JSON.
                        String value = Util.parseJson(response.body().string()).getString("unionid");
                        callback.onSuccess(value);
                    } else {
                        callback.onFailure();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Logs the throwable's message first; a null body or a parse error reaches
                // onFailure without this log line.
                LogUtil.log("AuthRepository", "onFailure: " + t.getMessage());
                callback.onFailure();
            }
        });
    }

    public void fetchWeiboUser(Context context, String accessToken, String uid, final WeiboUserCallback callback) {
        AuthApi authApi = UserManager.getInstance().createRetrofit(context).create(AuthApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("uid", uid);
        authApi.getWeiboUser(params).enqueue(new Callback<SinaUserInfo>() {
            @Override
            public void onResponse(Call<SinaUserInfo> call, Response<SinaUserInfo> response) {
                SinaUserInfo sinaUserInfo = response.body();
                // Only a non-null body is converted to a UserModel. A null body or a network
                // failure is logged and ends in onFailure.
                if (sinaUserInfo != null) {
                    callback.onSuccess(sinaUserInfo.toUserModel());
                } else {
                    LogUtil.log("AuthRepository", "onFailure: 获取微博用户信息失败");
                    callback.onFailure();
                }
            }

            @Override
            public void onFailure(Call<SinaUserInfo> call, Throwable t) {
                // Uses the same log text as the null-body branch, so the log does not tell the two
                // cases apart.
                LogUtil.log("AuthRepository", "onFailure: 获取微博用户信息失败");
                callback.onFailure();
            }
        });
    }

}
