/*
 * Declares the Retrofit calls to external sign-in provider APIs; every @GET holds an absolute URL,
 * which Retrofit uses in place of the client's base URL.
 */
package com.cytevan.health.userlibrary.data.auth.api;

import com.cytevan.health.userlibrary.data.AccessTokenResponse;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.sina.user.SinaUserInfo;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AuthApi {

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<AccessTokenResponse> getWechatAccessToken(@QueryMap Map<String, String> params);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Call<UserModel> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);

    /**
     * Returns a raw ResponseBody, so the caller parses the text itself.
     */
    @GET("https://graph.qq.com/oauth2.0/me")
    Call<ResponseBody> getQqOpenId(@QueryMap Map<String, String> params);

    @GET("https://api.weibo.com/2/users/show.json")
    Call<SinaUserInfo> getWeiboUser(@QueryMap Map<String, String> params);

}
