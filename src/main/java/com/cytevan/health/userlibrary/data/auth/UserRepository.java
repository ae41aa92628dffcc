/*
 * Gives the app's screens one asynchronous entry point for the user service. Each public method
 * builds a UserApi proxy from the Retrofit that UserManager creates for the given Context,
 * enqueues one request and turns the reply into a call on the caller's listener. The repository
 * keeps no state besides the singleton reference, so calls are independent and may be made in any
 * order. Replies are handled in three ways: some methods forward the body's data whenever a body
 * is present, some report success without reading the body, and the rest treat code 1 as success
 * and pass any other code and msg to onError. Failures that BaseCallback sends to onFailure reach
 * the listener in most methods, but logout only logs them and the two list fetches with empty
 * handlers drop them.
 */
package com.cytevan.health.userlibrary.data.auth;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.data.InformationModel;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.BmiInfo;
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
import com.cytevan.health.userlibrary.data.BindStatus;
import com.cytevan.health.userlibrary.data.CountDisplay;
import com.cytevan.health.userlibrary.data.auth.api.UserApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 用户数据仓库
 */

public class UserRepository implements ApiCallbacks {

    /**
     * Sole instance. It is set on the first getInstance call and is never replaced or cleared
     * after that.
     */
    private static UserRepository instance;

    /**
     * Private, so instances come only from getInstance. The class has no fields to set up.
     */
    private UserRepository() {
        // No-op
    }

    /**
     * 获取UserRepositoryInstance
     * @return UserRepositoryInstance
     */
    public static UserRepository getInstance() {
        // Lazy creation: the first call builds the repository, and every later call returns that
        // same object.
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * 登出服务器
     * @param context context
     */
    public void logout(Context context) {
        // Retrofit.create returns a new dynamic proxy on each call, so no API object is kept
        // between requests. The same two-step lookup opens every method below.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // Fire-and-forget: logout takes no listener and returns before the request finishes. Both
        // outcomes end only in a log line, so a caller cannot learn whether the server call
        // succeeded.
        userApi.logout().enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                LogUtil.log("UserRepository", "onResponse: success to logout");
            }

            // errorCode and errorMessage are not logged, only the fixed text below.
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtil.log("UserRepository", "onFailure: failed to logout");
            }
        });
    }

    /**
     * Loads the current user's profile, with isShowTips passed straight to BaseCallback. A reply
     * with a body always reaches onSuccess with its data, whatever its code; a reply without a
     * body calls no listener method.
     */
    public void fetchUser(Context context, boolean isShowTips, final UserCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getUserInfo().enqueue(new BaseCallback<ApiResponse<UserModel>>(context, isShowTips) {
            @Override
            public void onResponse(Response<ApiResponse<UserModel>> response) {
                ApiResponse<UserModel> apiResponse = response.body();
                // When body() is null, neither onSuccess nor onError runs. A caller waiting for
                // one of them must not rely on a call arriving in that case.
                if (apiResponse != null) {
                    // data is handed over without a null check, so the listener may receive null.
                    callback.onSuccess(apiResponse.data);
                }
            }

            // Failures reported by BaseCallback are forwarded unchanged, so the listener sees the
            // same code and message BaseCallback produced.
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 修改用户信息
     * @param context context
     * @param form 修改的表单
     * @param callback callback
     */
    public void updateUser(Context context, UserModel form, final OnAckCallback callback) {
        // Sends the complete UserModel as the form. Compare updateUserFields, which sends a map of
        // string fields instead.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // The true flag is forwarded to BaseCallback. Any reply that reaches onResponse counts as
        // success: the body, its code and the returned UserModel are not read, so the listener is
        // never told the reply's code.
        userApi.saveUserInfo(form).enqueue(new BaseCallback<ApiResponse<UserModel>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<UserModel>> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 修改用户信息
     * @param context context
     * @param form 修改的表单
     * @param callback callback
     */
    public void updateUserFields(Context context, Map<String, String> form, final OnAckCallback callback) {
        // Same flow as updateUser, but the form is a map of field names to string values sent
        // through updateUserInfo. A caller can therefore send a few fields without building a
        // whole UserModel.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // As in updateUser, onSuccess fires for any reply that reaches onResponse, and the
        // returned body is not read.
        userApi.updateUserInfo(form).enqueue(new BaseCallback<ApiResponse<UserModel>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<UserModel>> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 上传图片
     * @param context context
     * @param type 上传类型
     * @param path 图片路径
     * @param callback callback
     */
    public void uploadPicture(Context context, int type, String path, final AvatarUploadCallback callback) {
        // A path that StringUtils.isEmpty accepts returns before any request is made and calls
        // neither listener method. The caller gets no upload result in that case.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // OkHttp reads the file's bytes only when the request body is written during the enqueued
        // call, not when the body is built here.
        File pictureFile = new File(path);
        // Builds a multipart/form-data body with one part named "file". Its filename is the last
        // path segment, so "dir/photo.jpg" is sent as "photo.jpg". The part is labelled image/jpg
        // whatever the file's real format.
        MultipartBody multiPart = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", pictureFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), pictureFile))
                .build();
        // type is forwarded unchanged with the multipart body. The true flag goes to BaseCallback,
        // and the listener's avatar-named methods are used for every type value.
        userApi.uploadPicture(type, multiPart).enqueue(new BaseCallback<ApiResponse<UrlResponse>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<UrlResponse>> response) {
                ApiResponse<UrlResponse> apiResponse = response.body();
                // The UrlResponse in data is passed on as is, without checking code. With no body,
                // neither listener method runs.
                if (apiResponse != null) {
                    callback.onUploadAvatarSuccess(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onUploadAvatarFailed(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取用户定制列表
     * @param context context
     * @param factorId 定制id
     * @param callback callback
     */
    public void fetchPreferences(Context context, int factorId, final TagListCallback callback) {
        // Fetches the preference items for one factorId. The list in data is forwarded whenever a
        // body exists, with no check of code, and it may be null or empty.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getFactorPreference(factorId).enqueue(new BaseCallback<ApiResponse<List<PreferenceItem>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<PreferenceItem>>> response) {
                ApiResponse<List<PreferenceItem>> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 提交定制参数
     * @param context context
     * @param form 提交表单
     * @param callback callback
     */
    public void submitForm(Context context, PreferenceIdsRequest form, final OnAckDoneCallback callback) {
        // Submits the chosen preference ids. As in updateUser, any reply that reaches onResponse
        // is treated as success without reading the body.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.saveUserPreference(form).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Loads the BMI record with the false flag passed to BaseCallback; the update and login calls
     * pass true. The BmiInfo is forwarded whenever a body exists, without checking code.
     */
    public void fetchBmiRecord(Context context, final DocumentCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getBmiRecord().enqueue(new BaseCallback<ApiResponse<BmiInfo>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<BmiInfo>> response) {
                ApiResponse<BmiInfo> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * factorId is forwarded to getAttentionDisease. The DiseaseClassResponse in data reaches
     * onSuccess whenever a body is present, whatever its code.
     */
    public void fetchAttentionDiseases(Context context, int factorId, final IntegralCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getAttentionDisease(factorId).enqueue(new BaseCallback<ApiResponse<DiseaseClassResponse>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<DiseaseClassResponse>> response) {
                ApiResponse<DiseaseClassResponse> body = response.body();
                if (body != null) {
                    callback.onSuccess(body.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Wraps kind and factorIds into one DiseaseSelectRequest body. Success is reported for any
     * reply that reaches onResponse, and the reply body is not read.
     */
    public void saveDiseases(Context context, int kind, ArrayList<Integer> factorIds, final OnEmptyCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.saveDisease(new DiseaseSelectRequest(kind, factorIds)).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Posts feedback text with up to three picture URLs, with the false flag passed to
     * BaseCallback. Any reply that reaches onResponse is reported as success.
     */
    public void submitFeedback(Context context, String content, ArrayList<String> pictureUrls, final OnStatusDoneCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        PostContent form = new PostContent();
        form.content = content;
        // Copies URLs by position into the three fixed picture fields. A list of two fills
        // picAddr1 and picAddr2 and leaves picAddr3 unset; a list of four fills all three, and the
        // default branch skips the fourth. An empty list skips the loop and sends only the
        // content.
        for (int i = 0; i < pictureUrls.size(); i++) {
            switch (i) {
                case 0:
                    form.picAddr1 = pictureUrls.get(i);
                    break;
                case 1:
                    form.picAddr2 = pictureUrls.get(i);
                    break;
                case 2:
                    form.picAddr3 = pictureUrls.get(i);
                    break;
                default:
                    break;
            }
        }
        userApi.submitFeedback(form).enqueue(new BaseCallback<ApiResponse>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Fetches a list of strings without checking the code field. Any body, whatever its code,
     * reaches onSuccess with its data.
     */
    public void fetchDiseaseInput(Context context, int type, final StringListCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // type selects the input list. A null body gives no callback.
        userApi.getDiseaseInput(type).enqueue(new BaseCallback<ApiResponse<List<String>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<String>>> response) {
                ApiResponse<List<String>> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            // onFailure does nothing here, so a failed request produces no listener call at all.
            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Sends the entered names as an InputNamesRequest. The server's list of strings goes to
     * onSuccess whenever a body exists; unlike fetchDiseaseInput, failures are forwarded to
     * onError.
     */
    public void submitDiseaseInput(Context context, InputNamesRequest form, final StringListWithErrorCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.submitDiseaseInput(form).enqueue(new BaseCallback<ApiResponse<List<String>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<String>>> response) {
                ApiResponse<List<String>> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Loads the HealthProfile through getUserDocument. data goes to onSuccess whenever a body
     * exists, whatever its code.
     */
    public void fetchHealthProfile(Context context, final ProgressCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getUserDocument().enqueue(new BaseCallback<ApiResponse<HealthProfile>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<HealthProfile>> response) {
                ApiResponse<HealthProfile> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * form.toMap() turns the cursor query into the map handed to getSysMessages. The fields sent
     * are exactly the entries CursorQuery puts in that map.
     */
    public void fetchInformationList(Context context, CursorQuery form, final InformationListCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // The false flag goes to BaseCallback. The list in data is forwarded whenever a body is
        // present, without checking code.
        userApi.getSysMessages(form.toMap()).enqueue(new BaseCallback<ApiResponse<List<InformationModel>>>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse<List<InformationModel>>> response) {
                ApiResponse<List<InformationModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            // Empty handler: a failed request calls no listener method, as in fetchDiseaseInput.
            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 使用手机号登录
     * @param context context
     * @param params 手机号参数
     * @param callback callback
     */
    public void loginByPhoneCode(Context context, SmsCodeRequest params, final UserCallback callback) {
        // Logs in with the phone and code in params, with the true flag forwarded to BaseCallback.
        // Unlike fetchUser, the reply's code decides which listener method runs.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.loginByPhoneAuthCode(params).enqueue(new BaseCallback<ApiResponse<UserModel>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<UserModel>> response) {
                ApiResponse<UserModel> apiResponse = response.body();
                if (apiResponse != null) {
                    // Code 1 sends the UserModel to onSuccess. Every other code, including the
                    // separately listed 11007 and 11014, ends in onError with the server's code
                    // and msg; a reply of code 11014 reaches the listener as onError(11014, msg).
                    // A null body produces no call.
                    switch (apiResponse.code) {
                        case 1:
                            callback.onSuccess(apiResponse.data);
                            break;
                        case 11007:
                        case 11014:
                            callback.onError(apiResponse.code, apiResponse.msg);
                            break;
                        default:
                            callback.onError(apiResponse.code, apiResponse.msg);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 第三方登录
     * @param context context
     * @param shareUser 分享参数
     * @param callback callback
     */
    public void loginThirdParty(Context context, ShareUser shareUser, final UserCallback callback) {
        // Sends the ShareUser as is. Unlike loginByPhoneCode, the code is not checked, so any
        // reply with a body reaches onSuccess with its data, which may be null.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.loginThirdParty(shareUser).enqueue(new BaseCallback<ApiResponse<UserModel>>(context, true) {
            @Override
            public void onResponse(Response<ApiResponse<UserModel>> response) {
                ApiResponse<UserModel> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onSuccess(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 检测手机号是否存在
     * @param context context
     * @param tel 手机号
     * @param callback callback
     */
    public void verifyAccount(Context context, String tel, final BooleanCallback callback) {
        // Wraps the phone number alone in a SmsCodeRequest and turns the reply's code into a
        // boolean result.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.checkPhoneExist(new SmsCodeRequest(tel)).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    // Code 11015 reports true and code 1 reports false; code 11014 goes to onError
                    // with the server's msg. Any other code falls into the empty default, so the
                    // listener gets no call. It also gets none when the body is null.
                    switch (apiResponse.code) {
                        case 11015:
                            callback.onSuccess(true);
                            break;
                        case 1:
                            callback.onSuccess(false);
                            break;
                        case 11014:
                            callback.onError(apiResponse.code, apiResponse.msg);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 发送手机验证码
     * @param context context
     * @param params 参数
     * @param callback callback
     */
    public void sendPhoneCode(Context context, SmsCodeRequest params, final OnLogoutDoneCallback callback) {
        // Requests an SMS code. Success is reported for any reply that reaches onResponse, without
        // reading the body or its code.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.sendPhoneAuthCode(params).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 手机号绑定
     * @param context context
     * @param form 手机号参数
     * @param callback callback
     */
    public void bindAccount(Context context, SmsCodeRequest form, final OnBindDoneCallback callback) {
        // Binds a phone number using the SmsCodeRequest form. Only code 1 is success; other codes
        // go to onError with the server's code and msg, and a null body produces no listener call.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.bindPhone(form).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess();
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 绑定第三方账号
     * @param context context
     * @param form form
     * @param callback callback
     */
    public void bindThirdParty(Context context, ShareUser form, final OnFinishCallback callback) {
        // Binds the ShareUser account. Code 1 reports onSuccess, and every other code reports
        // onError with the reply's code and msg.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.bindThirdParty(form).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse.code == 1) {
                    callback.onSuccess();
                } else {
                    callback.onError(apiResponse.code, apiResponse.msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 验证第三方账号
     * @param context context
     * @param uid uid
     * @param type type
     * @param callback callback
     */
    public void checkThirdPartyExist(Context context, String uid, int type, final OnAttentionDiseaseCallback callback) {
        // uid and type are wrapped in a SocialLoginRequest. As in bindThirdParty, code 1 means
        // onSuccess, and any other code is passed to onError with its msg.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.checkThirdPartyExist(new SocialLoginRequest(uid, type)).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse.code == 1) {
                    callback.onSuccess();
                } else {
                    callback.onError(apiResponse.code, apiResponse.msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取用户进度
     * @param context context
     * @param callback callback
     */
    public void fetchUserProgress(Context context, final OrderCallback callback) {
        // Fetches the QuestionnaireStatus. A missing body becomes onError(-1, ""), so each reply
        // that reaches onResponse gives the listener exactly one call.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getUserProgress().enqueue(new BaseCallback<ApiResponse<QuestionnaireStatus>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<QuestionnaireStatus>> response) {
                ApiResponse<QuestionnaireStatus> apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    // -1 with an empty message stands for the missing body. onError can therefore
                    // receive -1 from here as well as the codes BaseCallback reports.
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取绑定账号信息
     * @param context context
     * @param authTypeCallback callback
     */
    public void fetchBindStatus(Context context, final AuthTypeCallback authTypeCallback) {
        // Reads the account binding state. Code 1 passes the BindStatus on; other codes go to
        // onError with the server's code and msg.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getBindStatus().enqueue(new BaseCallback<ApiResponse<BindStatus>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<BindStatus>> response) {
                ApiResponse<BindStatus> apiResponse = response.body();
                if (apiResponse.code == 1) {
                    authTypeCallback.onSuccess(apiResponse.data);
                } else {
                    authTypeCallback.onError(apiResponse.code, apiResponse.msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                authTypeCallback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 删除第三方账号
     * @param context context
     * @param type type
     * @param callback callback
     */
    public void unbindThirdParty(Context context, int type, final OnActionDoneCallback callback) {
        // type is sent to unbindThirdParty unchanged. Code 1 reports success, and any other code
        // is reported with its code and msg.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.unbindThirdParty(type).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse.code == 1) {
                    callback.onSuccess();
                } else {
                    callback.onError(apiResponse.code, apiResponse.msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取banner列表
     * @param context context
     * @param type type
     * @param callback callback
     */
    public void fetchActivities(Context context, int type, final OnlineActivityListCallback callback) {
        // Fetches the list for the given type through getBanners. Code 1 forwards the list and
        // other codes go to onError. A null body produces no listener call, unlike the later
        // methods that report -1.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getBanners(type).enqueue(new BaseCallback<ApiResponse<List<OnlineActivityModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<OnlineActivityModel>>> response) {
                ApiResponse<List<OnlineActivityModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取邀请码
     * @param context context
     * @param callback callback
     */
    public void fetchMyInviteCode(Context context, final UserCallback callback) {
        // Fetches the invite code, which arrives inside a UserModel. Code 1 forwards it, other
        // codes go to onError, and a null body produces no call.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getMyInviteCode().enqueue(new BaseCallback<ApiResponse<UserModel>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<UserModel>> response) {
                ApiResponse<UserModel> apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 绑定邀请码
     * @param context context
     * @param inviteCode 邀请码
     * @param callback callback
     */
    public void bindInviteCode(Context context, String inviteCode, final CourseCallback callback) {
        // inviteCode is the only argument sent with the request.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.bindInviteCode(inviteCode).enqueue(new BaseCallback<ApiResponse<NamedItem>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<NamedItem>> response) {
                ApiResponse<NamedItem> apiResponse = response.body();
                // Both server outcomes go to onSuccess with a NamedItem. Code 1 gives id 0 with
                // the name left unset; any other code gives id set to the code and name set to
                // msg, so code 5 with msg "used" gives id 5 and name "used". onError is used only
                // by onFailure, and a null body produces no call.
                NamedItem item = new NamedItem();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        item.setId(0);
                        callback.onSuccess(item);
                    } else {
                        item.setId(apiResponse.code);
                        item.setName(apiResponse.msg);
                        callback.onSuccess(item);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 标记首页已读
     * @param context context
     * @param callback callback
     */
    public void markHomeRead(Context context, final OnCompleteCallback callback) {
        // Marks the home page as read. Code 1 reports success, other codes report the server's
        // code and msg, and a missing body reports -1, so each reply reaching onResponse gives
        // exactly one callback.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.markHomeRead().enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess();
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 分享首页
     * @param context context
     * @param callback callback
     */
    public void shareHome(Context context, final OnCompleteCallback callback) {
        // Same reply handling as markHomeRead: code 1 is success, and any other code goes to
        // onError with the server's msg.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.shareHome().enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess();
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    // A missing body becomes error code -1 with no message, matching
                    // markHomeRead.
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 收藏
     * @param context context
     * @param targetType targetType
     * @param targetId targetId
     * @param callback callback
     */
    public void collectTarget(Context context, String targetType, int targetId, final OnSimpleResultCallback callback) {
        // targetType and targetId are forwarded as given. Code 1 is success, other codes go to
        // onError with their msg, and a missing body reports -1.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        // false is passed to BaseCallback here, as in cancelCollectTarget, unlike most calls in this class.
        userApi.collectTarget(targetType, targetId).enqueue(new BaseCallback<ApiResponse>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSuccess();
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 取消收藏
     * @param context context
     * @param targetType targetType
     * @param targetId targetId
     * @param callback callback
     */
    public void cancelCollectTarget(Context context, String targetType, int targetId, final OnDoneCallback callback) {
        // Mirrors collectTarget for the cancel endpoint, with the same targetType and targetId
        // pair and the same code-1 handling.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.cancelCollectTarget(targetType, targetId).enqueue(new BaseCallback<ApiResponse>(context, false) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                ApiResponse apiResponse = response.body();
                if (apiResponse != null) {
                    if (apiResponse.code == 1) {
                        callback.onSuccess();
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    // A missing body is reported as -1 with no message text, the same as in
                    // collectTarget.
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取用户动态
     * @param context context
     * @param callback callback
     */
    public void fetchUserDynamic(Context context, final DynamicCallback callback) {
        // Fetches the UnreadCount. Code 1 forwards it, other codes are passed to onError, and a
        // missing body becomes onError(-1, "").
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getUserDynamic().enqueue(new BaseCallback<ApiResponse<UnreadCount>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<UnreadCount>> response) {
                ApiResponse<UnreadCount> apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * Fetches a CountDisplay through getPrizeNumber, with the same code-1 and -1 handling as
     * fetchUserDynamic.
     */
    public void fetchPrizeCount(Context context, final PrizeCallback callback) {
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getPrizeNumber().enqueue(new BaseCallback<ApiResponse<CountDisplay>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<CountDisplay>> response) {
                ApiResponse<CountDisplay> apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取用户积分
     * @param context context
     * @param callback callback
     */
    public void fetchUserPoint(Context context, final PointCallback callback) {
        // Fetches the user's PointCount using the same pattern: code 1 forwards data, other codes
        // go to onError, and a missing body becomes -1 with an empty message.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getUserPoint().enqueue(new BaseCallback<ApiResponse<PointCount>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<PointCount>> response) {
                ApiResponse<PointCount> apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取签到天数
     * @param context context
     * @param callback callback
     */
    public void fetchSignDays(Context context, final VersionCallback callback) {
        // Fetches the SignStatus from getContinuousSignDays with the same code-1 and -1 handling,
        // so exactly one listener call follows each reply that reaches onResponse.
        UserApi userApi = UserManager.getInstance().createRetrofit(context).create(UserApi.class);
        userApi.getContinuousSignDays().enqueue(new BaseCallback<ApiResponse<SignStatus>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<SignStatus>> response) {
                ApiResponse<SignStatus> apiResponse = response.body();
                if (apiResponse != null) {
                    if (1 == apiResponse.code) {
                        callback.onSuccess(apiResponse.data);
                    } else {
                        callback.onError(apiResponse.code, apiResponse.msg);
                    }
                } else {
                    callback.onError(-1, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
