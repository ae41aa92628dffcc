/*
 * Single shared helper for the fitness module. It reads the saved user from preferences, builds
 * the Retrofit client for the fitness service, hands out Glide request options, and starts the
 * module's activities with their extras in a Bundle. The two RequestOptions fields are created
 * lazily and then reused, so each getter call changes the settings seen by every holder of that
 * same object. Several untagged navigation variants delegate with a null tag. Sharing first writes
 * the bitmap to storage and passes only its file name to the share screen.
 */
package com.cytevan.health.library.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.library.fitness.data.FitnessDetailDietModel;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessDetailVegetableModel;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.detail.FitnessDetailActivity;
import com.cytevan.health.library.fitness.detail.diet.DietActivity;
import com.cytevan.health.library.fitness.detail.massage.MassageActivity;
import com.cytevan.health.library.fitness.detail.movement.MovementActivity;
import com.cytevan.health.library.fitness.history.MineFitnessActivity;
import com.cytevan.health.library.fitness.report.FitnessReportActivity;
import com.cytevan.health.library.fitness.share.ViewShareBaseActivity;
import com.cytevan.health.library.fitness.startup.FitnessListActivity;
import com.cytevan.health.library.fitness.symptom.FitnessSymptomActivity;
import com.cytevan.health.library.fitness.tags.FitnessTagsActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 健身管理类
 */

public class FitnessManager {

    /**
     * Created lazily by getInstance and never reset, so all callers share the options fields
     * below.
     */
    private static FitnessManager instance;

    private FitnessManager() {
    }

    public static FitnessManager getInstance() {
        if (instance == null) {
            instance = new FitnessManager();
        }
        return instance;
    }

    /**
     * 获取已登陆的账号信息
     *
     * @param context  上下文
     */
    public UserModel getSavedUser(Context context) {
        UserModel userModel = null;
        // The user is stored as JSON under key_user_info; an empty string skips parsing.
        String userJson = IPreference.PreferenceFactory.create(context).getString("key_user_info");
        if (!StringUtils.isEmpty(userJson)) {
            userModel = new Gson().fromJson(userJson, UserModel.class);
        }
        // Never returns null: a missing or empty entry, or JSON that parses to null, yields a new
        // empty UserModel.
        return userModel == null ? new UserModel() : userModel;
    }

    /*************
     * Retrofit
     ****************/

    /**
     * 网络请求创建对象
     *
     * @param context 上下文
     */
    public Retrofit createRetrofit(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but logs nothing; raise the level to see
        // traffic.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // RequestInterceptor is added by the builder before the logging interceptor, so it runs
        // first on each outgoing request.
        OkHttpClient client = createHttpClientBuilder(context)
                .addInterceptor(logging)
                .build();

        // A new client and Retrofit instance are built on every call, and responses are parsed
        // with Gson. Relative paths in service interfaces resolve against this base URL, which
        // must end in a slash for Retrofit.
        return new Retrofit.Builder()
                .baseUrl("https://www.fitness-service.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * OkHttpClient.Builder
     */
    private OkHttpClient.Builder createHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60L, TimeUnit.SECONDS);
    }

    /*********图片加载相关********/

    private RequestOptions imageOptions;
    /**
     * Like imageOptions, this is built once and then changed in place on every getter call.
     */
    private RequestOptions cachedImageOptions;

    /**
     * 普通图片的加载，占位图与错误图相同
     */
    @SuppressLint("CheckResult")
    public RequestOptions getPlaceholderOptions(int resId) {
        // The same instance is returned each time, with placeholder and error set to the latest
        // resId, so a caller still holding it sees later changes. The return values of placeholder
        // and error are ignored, hence the CheckResult suppression.
        if (imageOptions == null) {
            imageOptions = new RequestOptions();
        }
        imageOptions.placeholder(resId);
        imageOptions.error(resId);
        return imageOptions;
    }

    /**
     * 缓存的图片的加载，高优先级
     */
    @SuppressLint("CheckResult")
    public RequestOptions getCachedPlaceholderOptions(int resId) {
        if (cachedImageOptions == null) {
            cachedImageOptions = new RequestOptions();
        }
        cachedImageOptions.placeholder(resId);
        cachedImageOptions.error(resId);
        // Adds AUTOMATIC disk caching and HIGH priority on top of placeholder and error. These two
        // settings are reapplied on each call but never change.
        cachedImageOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        cachedImageOptions.priority(Priority.HIGH);
        return cachedImageOptions;
    }

    /**
     * 根据图片地址选择加载选项
     */
    public RequestOptions getImageOptions(String path) {
        // A blank path selects the cached, high-priority options and any other path gets the plain
        // ones; both use the 670x400 default image.
        if (StringUtils.isBlank(path)) {
            return getInstance().getCachedPlaceholderOptions(R.mipmap.ic_default_670_400);
        } else {
            return getInstance().getPlaceholderOptions(R.mipmap.ic_default_670_400);
        }
    }


    /*************
     * 界面跳转
     ****************/

    public void openFitnessList(BaseActivity activity) {
        openFitnessListWithTag(activity, null);
    }

    /**
     * @param tag      跳转tag
     */
    public void openFitnessListWithTag(BaseActivity activity, String tag) {
        // The tag is passed through unchanged, and FitnessListActivity receives no extras.
        activity.startActivity(tag, FitnessListActivity.class);
    }

    /**
     * @param listId              列表id
     * @param fitnessListTitle    标题
     * @param fitnessListIntroduce 描述
     */
    public void openFitnessTags(BaseActivity activity, int listId, String fitnessListTitle, String fitnessListIntroduce) {
        openFitnessTagsWithTag(activity, null, listId, fitnessListTitle, fitnessListIntroduce);
    }

    /**
     * @param tag                 跳转tag
     * @param listId              列表id
     * @param fitnessListTitle    标题
     * @param fitnessListIntroduce 描述
     */
    public void openFitnessTagsWithTag(BaseActivity activity, String tag, int listId, String fitnessListTitle, String fitnessListIntroduce) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Keys under which the list id, title and description travel to FitnessTagsActivity.
        bundle.putInt("fitness_list_id", listId);
        bundle.putString("fitness_list_title", fitnessListTitle);
        bundle.putString("fitness_description", fitnessListIntroduce);
        intent.putExtras(bundle);
        activity.startActivity(tag, FitnessTagsActivity.class, bundle);
    }

    /**
     * 跳转到详情界面
     *
     * @param tag                跳转标记
     * @param fitnessDetail    详情model
     * @param feedbackDelayMillis 反馈延迟时间
     */
    public void openFitnessDetailWithModel(BaseActivity activity, String tag, FitnessDetailModel fitnessDetail, int feedbackDelayMillis) {
        Bundle bundle = new Bundle();
        // The whole detail model travels as a Parcelable, together with the feedback delay in
        // milliseconds.
        bundle.putParcelable("extra_fitness_detail", fitnessDetail);
        bundle.putInt("extra_feedback_delay_millis", feedbackDelayMillis);
        activity.startActivity(tag, FitnessDetailActivity.class, bundle);
        // Must directly follow startActivity so that these enter and exit animations apply to this
        // launch.
        activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no);
    }

    /**
     * 跳转到详情界面
     *
     * @param tag            跳转标记
     * @param fitnessPlanId 健身id
     */
    public void openFitnessDetailWithTag(BaseActivity activity, String tag, int fitnessPlanId) {
        Bundle bundle = new Bundle();
        // Uses the same extra_fitness_id key as openFitnessSymptomById; here the detail screen
        // receives an id instead of a full model.
        bundle.putInt("extra_fitness_id", fitnessPlanId);
        activity.startActivity(tag, FitnessDetailActivity.class, bundle);
        activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no);
    }

    /**
     * 跳转到详情界面
     *
     * @param fitnessPlanId 健身id
     */
    public void openFitnessDetail(BaseActivity activity, int fitnessPlanId) {
        openFitnessDetailWithTag(activity, null, fitnessPlanId);
    }

    /**
     * 打开症状页面
     *
     * @param symptomModel 症状model
     */
    public void openFitnessSymptom(BaseActivity activity, FitnessSymptomModel symptomModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_fitness_symptom", symptomModel);
        // No tag is involved; the two-argument startActivity is used.
        activity.startActivity(FitnessSymptomActivity.class, bundle);
    }

    /**
     * 跳转到症状页面
     *
     * @param planId   健身id
     */
    public void openFitnessSymptomById(BaseActivity activity, int planId) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_fitness_id", planId);
        activity.startActivity(FitnessSymptomActivity.class, bundle);
    }

    /**
     * 打开我的健身
     */
    public void openMineFitness(BaseActivity activity, String tag) {
        activity.startActivity(tag, MineFitnessActivity.class);
    }


    /**
     * 打开按摩详情页面
     *
     * @param datas    数据集
     */
    public void openMassage(BaseActivity activity, List<FitnessDetailMassageModel> datas) {
        Bundle bundle = new Bundle();
        // The cast requires datas to actually be an ArrayList; any other List implementation
        // throws ClassCastException.
        bundle.putParcelableArrayList("extra_fitness_massage", (ArrayList<? extends Parcelable>) datas);
        activity.startActivity(MassageActivity.class, bundle);
    }

    /**
     * 打开运动详情页面
     *
     * @param datas    数据集
     */
    public void openMovement(BaseActivity activity, List<FitnessDetailGYMModel> datas) {
        Bundle bundle = new Bundle();
        // Same ArrayList precondition as openMassage.
        bundle.putParcelableArrayList("extra_fitness_movement", (ArrayList<? extends Parcelable>) datas);
        activity.startActivity(MovementActivity.class, bundle);
    }

    /**
     * 打开饮食详情页面
     *
     * @param dietDatas 数据集
     * @param vegFruitData 数据集
     */
    public void openDiet(BaseActivity activity, List<FitnessDetailDietModel> dietDatas, FitnessDetailVegetableModel vegFruitData) {
        Bundle bundle = new Bundle();
        // Same ArrayList precondition for dietDatas; the vegetable model travels beside it as a
        // single Parcelable.
        bundle.putParcelableArrayList("extra_fitness_diet", (ArrayList<? extends Parcelable>) dietDatas);
        bundle.putParcelable("extra_fitness_vegetable", vegFruitData);
        activity.startActivity(DietActivity.class, bundle);
    }

    /**
     * 打开健身报告
     *
     * @param planId   计划id
     */
    public void openFitnessReport(BaseActivity activity, int planId) {
        Bundle bundle = new Bundle();
        // The key here is extra_user_plan_id, not the extra_fitness_id used by the detail and
        // symptom screens.
        bundle.putInt("extra_user_plan_id", planId);
        activity.startActivity(FitnessReportActivity.class, bundle);
    }


    /**
     * 分享图片
     */
    public void shareBitmap(BaseActivity activity, String shareTips, Bitmap bitmap) {
        shareBitmapWithTips(activity, null, shareTips, bitmap);
    }


    /**
     * 分享图片，先保存图片再打开分享页面
     */
    public void shareBitmapWithTips(BaseActivity activity, String tag, String shareTips, Bitmap bitmap) {
        BitmapSaver bitmapSaver = new BitmapSaver(activity);
        try {
            // The current time in milliseconds becomes the file name, so two saves within the same
            // millisecond share a name.
            String fileName = String.valueOf(System.currentTimeMillis());
            bitmapSaver.saveImage(bitmap, fileName);
            Bundle bundle = new Bundle();
            // Only the file name is passed, not the Bitmap, so the share screen has to load the
            // image that BitmapSaver wrote.
            bundle.putString("extra_view_bitmap", fileName);
            // Tips are added only when non-empty; otherwise the bundle has no extra_share_tips
            // key.
            if (!StringUtils.isEmpty(shareTips)) {
                bundle.putString("extra_share_tips", shareTips);
            }
            activity.startActivity(tag, ViewShareBaseActivity.class, bundle);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
