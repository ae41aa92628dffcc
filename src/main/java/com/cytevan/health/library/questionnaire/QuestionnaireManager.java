/*
 * Singleton that builds the questionnaire Retrofit once, hands out one shared Glide
 * RequestOptions, stores the user as JSON in preferences, posts physique change events and starts
 * the questionnaire screens. Screen methods pass their parameters in a Bundle. QuestionActivity
 * gets the paper under "type" (1 new test, 2 retest). The result screen gets either a parcel or an
 * exam id, and the H5 screen gets its page address.
 */
package com.cytevan.health.library.questionnaire;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.event.UpdatePhysicalEvent;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.history.PhysiqueHistoryActivity;
import com.cytevan.health.library.questionnaire.home.QuestionnaireHomeActivity;
import com.cytevan.health.library.questionnaire.question.QuestionActivity;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultActivity;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultWebActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 体质测试组件入口：网络请求、用户信息缓存和各页面的跳转
 */
public class QuestionnaireManager {

    // 体质测试（新测）
    public static final int PAPER_NEW_TEST = 1;
    // 体质复测（简化版）
    public static final int PAPER_RECALL_TEST = 2;

    private static QuestionnaireManager instance;

    private Retrofit retrofit;

    private RequestOptions imageRequestOptions;

    private QuestionnaireManager() {
    }

    public static QuestionnaireManager getInstance() {
        if (instance == null) {
            instance = new QuestionnaireManager();
        }
        return instance;
    }

    /**
     * 体质测试接口的 Retrofit，第一次请求时创建，之后复用
     */
    public Retrofit getRetrofit(Context context) {
        // Built on the first call and reused, so later calls ignore their context; the application
        // context keeps the cached client from holding the caller's activity.
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level NONE makes the logging interceptor log nothing.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Interceptors run in the order they are added, so RequestInterceptor sees each
            // request before the logging interceptor.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(context.getApplicationContext()))
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://www.physique-service.example/article/api/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }

    /**
     * 图片加载选项，占位图与错误图相同
     */
    @SuppressLint("CheckResult")
    public RequestOptions getImageRequestOptions(int resId) {
        // One RequestOptions object is shared, and each call overwrites its placeholder and error,
        // so all callers hold the options of the latest resId.
        if (imageRequestOptions == null) {
            imageRequestOptions = new RequestOptions();
        }
        imageRequestOptions.placeholder(resId);
        imageRequestOptions.error(resId);
        return imageRequestOptions;
    }

    /**
     * 本地缓存的用户信息，没有时返回 null
     */
    public UserModel loadUserModel(Context context) {
        // Same key that saveUserModel writes; a missing or empty value gives null.
        String userJson = IPreference.PreferenceFactory.create(context).getString("key_user_info");
        if (userJson == null || userJson.isEmpty()) {
            return null;
        }
        // Malformed stored JSON makes Gson throw instead of returning null.
        return new Gson().fromJson(userJson, UserModel.class);
    }

    public void saveUserModel(Context context, UserModel userModel) {
        IPreference.PreferenceFactory.create(context).put("key_user_info", new Gson().toJson(userModel));
    }

    /**
     * 通知我的、个人资料等页面刷新体质
     */
    public void notifyPhysiqueChanged(Context context) {
        // Posted on the default EventBus, where screens subscribed to UpdatePhysicalEvent refresh.
        EventBus.getDefault().post(new UpdatePhysicalEvent());
    }

    /*********界面跳转********/

    /**
     * 体质测试首页
     */
    public void openPhysiqueTest(BaseActivity activity) {
        activity.startActivity(QuestionnaireHomeActivity.class);
    }

    /**
     * Same as openPhysiqueTest, as is startQuestionnaire below.
     */
    public void startPhysiqueTest(BaseActivity activity) {
        openPhysiqueTest(activity);
    }

    public void startQuestionnaire(BaseActivity activity) {
        openPhysiqueTest(activity);
    }

    /**
     * 简化版体质测试
     */
    public void openQuestionnaire(BaseActivity activity) {
        // Starts the retest paper, PAPER_RECALL_TEST.
        openQuestionTest(activity, PAPER_RECALL_TEST);
    }

    /**
     * type 为 0 时打开我的体质记录，否则打开该类型的测试题
     *
     * @param target 来源页面
     */
    public void openQuestionnaire(BaseActivity activity, String target, int type) {
        // type 0 opens the history list; any other value is passed under "type" to
        // QuestionActivity, with target handed on to BaseActivity.
        if (type == 0) {
            activity.startActivity(target, PhysiqueHistoryActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            activity.startActivity(target, QuestionActivity.class, bundle);
        }
    }

    /**
     * 答题页面
     *
     * @param type 问卷 id：1 新测，2 复测
     */
    public void openQuestionTest(BaseActivity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activity.startActivity(QuestionActivity.class, bundle);
    }

    /**
     * 重新测试
     */
    public void start(BaseActivity activity, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", PAPER_NEW_TEST);
        // Always the new test paper; isFinish is passed on to BaseActivity.startActivity.
        activity.startActivity(QuestionActivity.class, bundle, isFinish);
    }

    /**
     * 重新作答
     */
    public void retake(BaseActivity activity, boolean isFinish) {
        Bundle bundle = new Bundle();
        // Same as start, but with the retest paper.
        bundle.putInt("type", PAPER_RECALL_TEST);
        activity.startActivity(QuestionActivity.class, bundle, isFinish);
    }

    /**
     * 答题完成后的测试结果，可保存到档案
     */
    public void openTestResult(BaseActivity activity, PhysiqueDetailModel physiqueModel) {
        Bundle bundle = new Bundle();
        // The result screen gets the whole detail model under extra_questionnaire_detail;
        // openPhysiqueResult passes an exam id instead.
        bundle.putParcelable("extra_questionnaire_detail", physiqueModel);
        activity.startActivity(QuestionnaireResultActivity.class, bundle);
    }

    /**
     * 一次测试记录的结果
     */
    public void openPhysiqueResult(BaseActivity activity, int examId, int paperId) {
        Bundle bundle = new Bundle();
        // Only examId goes into the bundle, under extra_questionnaire_id.
        bundle.putInt("extra_questionnaire_id", examId);
        activity.startActivity(QuestionnaireResultActivity.class, bundle);
    }

    /**
     * 体质介绍（H5），页面里可以把该体质保存为我的体质
     */
    public void openPhysiqueDetail(BaseActivity activity, int physiqueId) {
        Bundle bundle = new Bundle();
        // physiqueId is appended as the id query value of the page address, passed under
        // WebViewActivity.extraLoadUrl.
        bundle.putString(WebViewActivity.extraLoadUrl,
                "https://www.health-share.example/article/#/physicalAnswer?id=" + physiqueId);
        activity.startActivity(QuestionnaireResultWebActivity.class, bundle);
    }
}
