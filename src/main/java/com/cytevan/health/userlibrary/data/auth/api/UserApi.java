/*
 * Declares the Retrofit endpoints of the app's own backend, covering phone and third-party login,
 * profile and preference data, disease selection, picture upload, account bindings, favorites,
 * invitation codes, points, sign-in streaks and home-page actions. Paths carry no leading slash,
 * so they resolve under the base URL of whatever Retrofit instance creates the interface. Each
 * method returns an ApiResponse, typed with its payload where one is read and left raw where only
 * the outcome matters; several payload types match ApiCallbacks listeners, for example
 * HealthProfile with ProgressCallback and SignStatus with VersionCallback.
 */
package com.cytevan.health.userlibrary.data.auth.api;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.userlibrary.data.BindStatus;
import com.cytevan.health.userlibrary.data.BmiInfo;
import com.cytevan.health.userlibrary.data.CountDisplay;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;
import com.cytevan.health.userlibrary.data.DiseaseSelectRequest;
import com.cytevan.health.userlibrary.data.HealthProfile;
import com.cytevan.health.userlibrary.data.InputNamesRequest;
import com.cytevan.health.userlibrary.data.NamedItem;
import com.cytevan.health.userlibrary.data.OnlineActivityModel;
import com.cytevan.health.userlibrary.data.PointCount;
import com.cytevan.health.userlibrary.data.PostContent;
import com.cytevan.health.userlibrary.data.PreferenceIdsRequest;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.cytevan.health.userlibrary.data.QuestionnaireStatus;
import com.cytevan.health.userlibrary.data.ShareUser;
import com.cytevan.health.userlibrary.data.SignStatus;
import com.cytevan.health.userlibrary.data.SmsCodeRequest;
import com.cytevan.health.userlibrary.data.SocialLoginRequest;
import com.cytevan.health.userlibrary.data.UnreadCount;
import com.cytevan.health.userlibrary.data.UrlResponse;
import com.cytevan.health.userlibrary.data.UserModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {

    // 获取短信验证码
    @POST("dtea-user-service/information/phone/authCode")
    Call<ApiResponse> sendPhoneAuthCode(@Body SmsCodeRequest smsCodeRequest);

    // 验证短信验证码
    @POST("dtea-user-service/login/phone/authCode")
    Call<ApiResponse<UserModel>> loginByPhoneAuthCode(@Body SmsCodeRequest smsCodeRequest);

    // 第三方登录
    @POST("dtea-user-service/login/thirdParty")
    Call<ApiResponse<UserModel>> loginThirdParty(@Body ShareUser shareUser);

    // 保存用户信息
    @POST("dtea-user-service/information/common")
    Call<ApiResponse<UserModel>> saveUserInfo(@Body UserModel userModel);

    // 设置用户的标签
    @POST("dtea-business-service/factor/user/preference")
    Call<ApiResponse> saveUserPreference(@Body PreferenceIdsRequest preferenceIdsRequest);

    // 获取标签列表
    @GET("dtea-business-service/factor/preference/{type}")
    Call<ApiResponse<List<PreferenceItem>>> getFactorPreference(@Path("type") int code);

    // 获取用户信息
    @GET("dtea-user-service/information/common")
    Call<ApiResponse<UserModel>> getUserInfo();

    // 查询系统消息
    @GET("dtea-business-service/eachTeaMsgCenter/getSysMessage")
    Call<ApiResponse<List<InformationModel>>> getSysMessages(@QueryMap Map<String, String> params);

    // 修改用户信息
    @POST("dtea-user-service/information/common")
    Call<ApiResponse<UserModel>> updateUserInfo(@Body Map<String, String> params);

    // 登出
    @GET("dtea-user-service/login/logout")
    Call<ApiResponse> logout();

    // bmi记录
    @GET("dtea-user-service/userInfo/bmi/record")
    Call<ApiResponse<BmiInfo>> getBmiRecord();

    // 用户进度
    @GET("dtea-business-service/factor/user/progress")
    Call<ApiResponse<QuestionnaireStatus>> getUserProgress();

    // banner
    @GET("dtea-business-service/eachTeaBanner/getBanner")
    Call<ApiResponse<List<OnlineActivityModel>>> getBanners(@Query("locationId") int bannerCode);

    // 用户档案
    @GET("dtea-business-service/factor/user/document")
    Call<ApiResponse<HealthProfile>> getUserDocument();

    // 查询某项关注的疾病
    @GET("dtea-business-service/factor/disease/all/attention/{type}")
    Call<ApiResponse<DiseaseClassResponse>> getAttentionDisease(@Path("type") int code);

    // 用户选择疾病
    @POST("dtea-business-service/factor/user/disease")
    Call<ApiResponse> saveDisease(@Body DiseaseSelectRequest diseaseSelectRequest);

    // 图片上传
    @POST("dtea-user-service/userInfo/picture/upload/{type}")
    Call<ApiResponse<UrlResponse>> uploadPicture(@Path("type") int type, @Body RequestBody body);

    // 获取第三方是否绑定
    @GET("dtea-user-service/information/bind/status")
    Call<ApiResponse<BindStatus>> getBindStatus();

    // 绑定手机
    @POST("dtea-user-service/information/phone/bind")
    Call<ApiResponse> bindPhone(@Body SmsCodeRequest smsCodeRequest);

    // 解绑第三方
    @GET("dtea-user-service/information/thirdParty/unbind/{type}")
    Call<ApiResponse> unbindThirdParty(@Path("type") int type);

    // 验证手机号是否被注册
    @POST("dtea-user-service/information/phone/exist")
    Call<ApiResponse> checkPhoneExist(@Body SmsCodeRequest smsCodeRequest);

    // 获取输入的疾病名称
    @GET("dtea-business-service/factor/user/disease/input/{type}")
    Call<ApiResponse<List<String>>> getDiseaseInput(@Path("type") int type);

    // 提交输入的疾病名称
    @POST("dtea-business-service/factor/user/disease/input")
    Call<ApiResponse<List<String>>> submitDiseaseInput(@Body InputNamesRequest inputNamesRequest);

    // 意见反馈
    @POST("dtea-user-service/userInfo/suggest/feedback")
    Call<ApiResponse> submitFeedback(@Body PostContent postContent);

    // 验证第三方授权信息
    @POST("dtea-user-service/information/thirdParty/exist")
    Call<ApiResponse> checkThirdPartyExist(@Body SocialLoginRequest socialLoginRequest);

    // 绑定第三方授权
    @POST("dtea-user-service/information/thirdParty/bind")
    Call<ApiResponse> bindThirdParty(@Body ShareUser shareUser);

    // 收藏
    @POST("dtea-business-service/target/{type}/{id}/collect")
    Call<ApiResponse> collectTarget(@Path("type") String targetType, @Path("id") int id);

    // 取消收藏
    @DELETE("dtea-business-service/target/{type}/{id}/collect")
    Call<ApiResponse> cancelCollectTarget(@Path("type") String targetType, @Path("id") int id);

    // 我的邀请码
    @GET("dtea-user-service/information/user/my-code")
    Call<ApiResponse<UserModel>> getMyInviteCode();

    // 绑定邀请码
    @POST("dtea-user-service/information/user/invite-code/{inviteCode}")
    Call<ApiResponse<NamedItem>> bindInviteCode(@Path("inviteCode") String inviteCode);

    // 查询用户动态
    @GET("dtea-business-service/target/user/dynamic")
    Call<ApiResponse<UnreadCount>> getUserDynamic();

    // 查询用户可领奖品数量
    @GET("dtea-activity/eachTeaIntegralActivity/getUserSendPrizeNumber")
    Call<ApiResponse<CountDisplay>> getPrizeNumber();

    // 用户积分详情
    @GET("dtea-business-service/home/user/point")
    Call<ApiResponse<PointCount>> getUserPoint();

    // 连续签到
    @GET("dtea-business-service/day/sign/continuous")
    Call<ApiResponse<SignStatus>> getContinuousSignDays();

    // 首页已读
    @GET("dtea-business-service/home/read")
    Call<ApiResponse> markHomeRead();

    // 首页分享
    @GET("dtea-business-service/home/share")
    Call<ApiResponse> shareHome();

}
