/*
 * Lazily created shared helper for the video course component. createRetrofit builds a Retrofit
 * for the course API with its own OkHttp client, and the two open methods start
 * CourseDetailActivity with the course id in a Bundle, one waiting for a result and one not.
 */
package com.cytevan.health.library.video;

import android.content.Context;
import android.os.Bundle;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频课程模块：创建视频接口的Retrofit，打开课程详情页
 */
public class VideoModule {

    private static VideoModule instance;

    private VideoModule() {
    }

    public static VideoModule getInstance() {
        if (instance == null) {
            instance = new VideoModule();
        }
        return instance;
    }

    public Retrofit createRetrofit(Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // RequestInterceptor is added first, so it changes each request before the logging
        // interceptor sees it. Only the connect timeout is raised to 60 seconds; read and write
        // keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        // The base URL ends with a slash, which Retrofit requires for a base URL that has a path.
        return new Retrofit.Builder()
                .baseUrl("https://www.healthcourse.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * 打开课程详情，返回时结果码为3000，浏览过的课程在"extra_course_list"中
     */
    public void openCourseDetailForResult(BaseActivity activity, String target, int courseId) {
        Bundle bundle = new Bundle();
        // course_id is the key used by both openers here and by CourseNavigator.
        bundle.putInt("course_id", courseId);
        activity.startActivityForResult(target, 3000, CourseDetailActivity.class, bundle);
    }

    /**
     * 从搜索结果打开课程详情
     */
    public void openMediaDetail(BaseActivity activity, int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courseId);
        // Started without a request code, so no result comes back to the caller.
        activity.startActivity(CourseDetailActivity.class, bundle);
    }
}
