/*
 * Lazily created singleton that gives the daily module three things. createRetrofit builds a fresh
 * OkHttpClient and Retrofit on every call, with RequestInterceptor, a 60-second connect timeout
 * and Gson parsing. getUser passes the logged-in user straight through from UserManager.
 * getImageOptions builds Glide request options.
 */
package com.cytevan.health.library.daily;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 健康日刊模块管理类: the module's Retrofit, the current user and image options.
 */
public class DailyLibrary {

    private static DailyLibrary instance;

    private DailyLibrary() {
    }

    public static DailyLibrary getInstance() {
        if (instance == null) {
            instance = new DailyLibrary();
        }
        return instance;
    }

    public Retrofit createRetrofit(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60L, TimeUnit.SECONDS)
                .build();
        // Each DailyApi path is resolved against this fixed base URL.
        return new Retrofit.Builder()
                .baseUrl("https://www.health-app.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public UserModel getUser(Activity activity) {
        return UserManager.getInstance().getUser(activity);
    }

    public RequestOptions getImageOptions(int resId) {
        // The same drawable is shown while loading and when the load fails.
        return new RequestOptions().placeholder(resId).error(resId);
    }
}
