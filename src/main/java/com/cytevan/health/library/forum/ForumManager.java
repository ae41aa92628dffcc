/*
 * Builds the forum's Retrofit client and starts the forum's two native screens. Each Retrofit call
 * gets a new OkHttp client that sends every request through the app's RequestInterceptor. The
 * singleton itself holds no state. openPostDetail loads a question page into ForumWebViewActivity.
 * openReply opens the reply screen with request code 8001, and
 * ForumWebViewActivity.onActivityResult waits for that same code.
 */
package com.cytevan.health.library.forum;

import android.content.Context;
import android.os.Bundle;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.library.forum.reply.ReplyActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 社区专用的模块管理类
 *
 */

public class ForumManager {

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static ForumManager instance;

    private ForumManager() {
    }

    public static ForumManager getInstance() {
        if (instance == null) {
            instance = new ForumManager();
        }
        return instance;
    }

    public Retrofit createRetrofit(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // OkHttp runs application interceptors in the order they are added, so RequestInterceptor
        // sees each request before the logger does; at level NONE the logger writes nothing.
        OkHttpClient client = buildClientBuilder(context).addInterceptor(loggingInterceptor).build();
        // Relative endpoint paths resolve against this base URL, so it must keep its trailing
        // slash, and Gson turns response bodies into objects.
        return new retrofit2.Retrofit.Builder()
                .baseUrl("https://www.sample.example/article/api/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client)
                .build();
    }

    private OkHttpClient.Builder buildClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60L, TimeUnit.SECONDS);
    }

    public void openPostDetail(BaseActivity activity, int questionId, boolean finishSelf) {
        Bundle args = new Bundle();
        // The question id is put into the page route's query string, and appNative=true goes with
        // it on every load.
        String qsDetailUrl = "https://www.sample.example/article/#/bbs/qsDetail?appNative=true&id=" + questionId;
        args.putString(ForumWebViewActivity.extraLoadUrl, qsDetailUrl);
        // finishSelf is passed on to BaseActivity, which decides whether the calling screen
        // closes.
        activity.startActivity(ForumWebViewActivity.class, args, finishSelf);
    }

    public void openReply(BaseActivity activity, int questionId, String title) {
        Bundle args = new Bundle();
        args.putInt("extra_question_id", questionId);
        args.putString("extra_title", title);
        // Results come back to the caller's onActivityResult under request code 8001; the extra
        // keys must match what ReplyActivity reads.
        activity.startActivityForResult(8001, ReplyActivity.class, args);
    }
}
