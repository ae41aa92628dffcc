/*
 * Central entry for the illness feature: one lazily created instance hands out a Retrofit client
 * for the article API, shared Glide request options with a default image, the stored user profile,
 * and helpers that open each illness screen. Network setup runs through getRetrofit, which adds a
 * logging interceptor to the builder from getAppClient. Screen helpers pack their arguments into a
 * Bundle under fixed string keys before starting the target activity.
 */
package com.cytevan.health.illness.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.cytevan.health.base.R;
import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.detail.IllnessDetailActivity;
import com.cytevan.health.illness.history.IllnessHistoryActivity;
import com.cytevan.health.illness.home.IllnessHomeActivity;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.illness.report.IllnessReportActivity;
import com.cytevan.health.illness.wiki.IllnessWikiHomeActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IllnessApp {

    private static final String TAG = IllnessApp.class.getSimpleName();
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static IllnessApp INSTANCE;
    /**
     * One shared options object: each getRequestOptions call rewrites its placeholder and error
     * image, so an object returned earlier also shows the latest resId.
     */
    private RequestOptions requestOptions;

    private IllnessApp() {
    }

    public static IllnessApp getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IllnessApp();
        }

        return INSTANCE;
    }

    /**
     * Base builder with RequestInterceptor bound to the given context and a 60 second connect
     * timeout; callers add further interceptors before building.
     */
    private OkHttpClient.Builder getAppClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new RequestInterceptor(context));
        builder.connectTimeout(60, TimeUnit.SECONDS);

        return builder;
    }

    public IllnessApp onCreate() {
        return this;
    }

    /**
     * Builds a new OkHttp client and Retrofit instance on every call, so a caller that wants to
     * reuse one must keep the result.
     */
    public Retrofit getRetrofit(Context context) {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE keeps the interceptor in the chain but logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = getAppClient(context).addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();

        return new Retrofit.Builder()
                .baseUrl("https://www.health-app.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public RequestOptions getRequestOptions() {
        return getRequestOptions(R.mipmap.ic_default);
    }

    /**
     * Placeholder and error both use resId, so a failed load shows the same image as one still
     * loading; the annotation silences the lint warning about ignoring the values those calls
     * return.
     */
    @SuppressLint("CheckResult")
    public RequestOptions getRequestOptions(int resId) {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        requestOptions.placeholder(resId);
        requestOptions.error(resId);

        return requestOptions;
    }

    /**
     * Reads the user JSON saved under key_user_info and never returns null: an empty string skips
     * parsing, and if Gson still yields null a blank UserModel is used.
     */
    public UserModel getUserInfo(Context context) {
        IPreference preference = IPreference.PreferenceFactory.create(context);
        String userInfo = preference.getString("key_user_info");

        UserModel model = null;

        if (!userInfo.isEmpty()) {
            Gson gson = new Gson();
            model = gson.fromJson(userInfo, UserModel.class);
        }

        if (model == null) {
            model = new UserModel();
        }

        return model;
    }


    public void startIllnessHomePage(BaseActivity activity) {
        activity.startActivity(IllnessHomeActivity.class);
    }

    /**
     * The model travels as a Parcelable, so it passes through IllnessModel.writeToParcel and its
     * Parcel constructor.
     */
    public void startIllnessQuestionPage(BaseActivity activity, IllnessModel illnessModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_illness_questions", illnessModel);
        activity.startActivity(IllnessQuestionActivity.class, bundle);
    }

    /**
     * One of two ways to open the report: this one passes the collected answers and forwards
     * isFinish to BaseActivity, while the overload below passes only an exam id, so the report
     * screen gets one extra or the other.
     */
    public void startIllnessReportPage(BaseActivity activity, SaveIllnessAnswersArg arg, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_illness_report_data", arg);
        activity.startActivity(IllnessReportActivity.class, bundle, isFinish);
    }

    public void startIllnessReportPage(BaseActivity activity, int examId) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_illness_report_exam_id", examId);
        activity.startActivity(IllnessReportActivity.class, bundle);
    }

    public void startIllnessDetailPage(BaseActivity activity, int illnessId, String illnessName) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_illness_detail_id", illnessId);
        bundle.putString("extra_illness_detail_name", illnessName);
        activity.startActivity(IllnessDetailActivity.class, bundle);
    }

    public void startIllnessHistoryPage(BaseActivity activity) {
        activity.startActivity(IllnessHistoryActivity.class);
    }

    public void startIllnessHistoryPage(BaseActivity activity, String illnessModelList) {
        activity.startActivity(illnessModelList, IllnessHistoryActivity.class);
    }

    public void startIllnessWikiHomePage(BaseActivity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_illness_wiki_source", type);
        activity.startActivity(IllnessWikiHomeActivity.class, bundle);
    }

}
