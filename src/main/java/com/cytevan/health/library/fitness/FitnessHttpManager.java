/*
 * Holds one Retrofit for the fitness module. getInstance creates the holder on first call, and
 * getRetrofit has FitnessManager build the Retrofit from the application context on first use,
 * then reuses it.
 */
package com.cytevan.health.library.fitness;

import android.content.Context;

import retrofit2.Retrofit;

/**
 * 健身模块网络请求对象的持有者：第一次请求时由 FitnessManager 创建 Retrofit，之后复用。
 */
public class FitnessHttpManager {

    private static FitnessHttpManager instance;

    private Retrofit retrofit;

    private FitnessHttpManager() {
    }

    public static FitnessHttpManager getInstance() {
        if (instance == null) {
            instance = new FitnessHttpManager();
        }
        return instance;
    }

    public Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            retrofit = FitnessManager.getInstance().createRetrofit(context.getApplicationContext());
        }
        return retrofit;
    }
}
