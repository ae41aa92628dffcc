/*
 * Keeps a process-wide instance that remembers the one cash bonus task started last. When refresh
 * runs, it claims that task's reward through CashBonusRepository and shows the resulting dialog.
 * Calls go startTask first, then refresh once the page shows again; a second startTask before
 * refresh replaces the first. createRetrofit builds a Gson Retrofit client that uses the app's
 * request interceptor. placeholderOptions builds Glide options that use one image for both
 * placeholder and error.
 */
package com.cytevan.health.library.bonus;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.library.bonus.data.CashBonusInfo;
import com.cytevan.health.library.bonus.data.source.CashBonusDataSource;
import com.cytevan.health.library.bonus.data.source.CashBonusRepository;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 现金红包模块管理类. Remembers the task the user set out to do from the task page, so its
 * reward is claimed when the page shows again, and shows the bonus dialogs.
 */
public class CashBonusManager {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static CashBonusManager instance;

    /**
     * Null means no task is waiting to be claimed.
     */
    private CashBonusTaskEnum startedTask;

    private CashBonusManager() {
    }

    public static CashBonusManager getInstance() {
        if (instance == null) {
            instance = new CashBonusManager();
        }
        return instance;
    }

    public Retrofit createRetrofit(Context context) {
        // Every request passes through RequestInterceptor, and connecting gives up after 60
        // seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl("https://www.health-app.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public void startTask(Activity activity, CashBonusTaskEnum task) {
        startedTask = task;
    }

    /**
     * Claims the reward of the task started last, if any, and shows its dialog.
     */
    public void refresh(Activity activity) {
        if (startedTask == null) {
            return;
        }
        // The field is cleared before the request is sent, so a second refresh while the claim is
        // in flight finds nothing and does not claim the same task twice.
        CashBonusTaskEnum task = startedTask;
        startedTask = null;
        completeTask(activity, task, new CashBonusDataSource.TaskRewardCallback() {
            @Override
            public void onSuccess(CashBonusInfo cashBonusInfo) {
                // The dialog is skipped if the activity is finishing, because a dialog cannot be
                // shown on a window that is going away. A null result shows nothing as well.
                if (cashBonusInfo != null && !activity.isFinishing()) {
                    showBonusDialog(activity, cashBonusInfo, null);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }
        });
    }

    /**
     * Claims a task's reward directly, without going through startedTask.
     */
    public void completeTask(Activity activity, CashBonusTaskEnum task, CashBonusDataSource.TaskRewardCallback callback) {
        CashBonusRepository.getInstance().completeTask(activity, task, callback);
    }

    /**
     * A bonus without a dialog type shows nothing.
     */
    public void showBonusDialog(Activity activity, CashBonusInfo cashBonusInfo, CashBonusDialog.Callback callback) {
        if (cashBonusInfo.getDialogType() != null) {
            new CashBonusDialog(activity, cashBonusInfo.getDialogType(), cashBonusInfo.getMoney(), callback).show();
        }
    }

    public RequestOptions placeholderOptions(int resId) {
        // The same resource serves as both the loading placeholder and the image shown on error.
        return new RequestOptions().placeholder(resId).error(resId);
    }
}
