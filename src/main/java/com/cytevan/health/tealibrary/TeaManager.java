/*
 * A single shared helper for the tea module. It builds the Retrofit client for the article API and
 * shares one Glide RequestOptions. It also reads the stored user and opens tea, article and wiki
 * search screens. Detail screens get their page URL in a Bundle under the target activity's
 * extraLoadUrl key. Article screens also get the article id and its collection flag.
 */
package com.cytevan.health.tealibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.PageTitleUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.fullwiki.FullSearchWikiActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeaManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static TeaManager instance;

    public static TeaManager getInstance() {
        if (instance == null) {
            instance = new TeaManager();
        }
        return instance;
    }

    /**
     * One object shared by all getOptions callers. Each call overwrites its placeholder and error
     * with the newest resId, so an object returned earlier changes as well.
     */
    private RequestOptions requestOptions;

    private TeaManager() {

    }

    /**
     * Parses the JSON stored under "key_user_info". When it is empty, missing or parses to null, a
     * new empty UserModel is returned, so the result is never null.
     */
    public UserModel getCurrentUser(Context context) {
        IPreference preference = IPreference.PreferenceFactory.create(context);
        UserModel userModel = null;
        String userInfo = preference.getString("key_user_info");
        if (!StringUtils.isEmpty(userInfo)) {
            userModel = new Gson().fromJson(userInfo, UserModel.class);
        }
        return userModel == null ? new UserModel() : userModel;
    }


    /**
     * 创建Retrofit组件
     *
     * @param context 上下文
     * @return Retrofit组件实例
     */
    public Retrofit createRetrofit(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE this interceptor logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // The base builder already holds RequestInterceptor and a 60-second connect timeout.
        // Logging is added after it, so it runs after RequestInterceptor in OkHttp's interceptor
        // order.
        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(context);
        OkHttpClient client = httpClientBuilder
                .addInterceptor(logging)
                .build();
        // Relative endpoint paths resolve against the article API base URL, and responses are
        // parsed with Gson.
        return new Retrofit.Builder()
                .baseUrl("https://www.health-app.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }


    /**
     * Returns a fresh builder on each call, so each createRetrofit call builds its own client.
     */
    private OkHttpClient.Builder createHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context))
                .connectTimeout(60, TimeUnit.SECONDS);
    }

    public RequestOptions getDefaultOptions() {
        return getOptions(R.mipmap.ic_default);
    }

    /**
     * Placeholder and error use the same resource. The annotation suppresses the lint warning
     * about ignoring the values these calls return.
     */
    @SuppressLint("CheckResult")
    public RequestOptions getOptions(int resId) {
        if (requestOptions == null) {
            requestOptions = new RequestOptions();
        }
        requestOptions.placeholder(resId);
        requestOptions.error(resId);
        return requestOptions;
    }

    public void openWikiSearch(Context context) {
        FullSearchWikiActivity.start(context);
    }


    public void openTeaDetail(BaseActivity activity, int id, int type) {
        openTeaDetailWithTitle(activity, null, id, type);
    }

    /**
     * type picks the page: 3 juice, 2 scented, 4 dessert, and any other value the general detail
     * page. The id is appended after "id=", so type 2 and id 15 give the scented page ending in
     * "id=15".
     */
    public void openTeaDetailWithTitle(BaseActivity activity, String title, int id, int type) {
        Bundle bundle = new Bundle();
        String teaDetailsUrl;
        if (type == 3) {
            teaDetailsUrl = "https://www.health-app.example/article/#/recommend/juice?id=";
        } else if (type == 2) {
            teaDetailsUrl = "https://www.health-app.example/article/#/recommend/scented?id=";
        } else if (type == 4) {
            teaDetailsUrl = "https://www.health-app.example/article/#/recommend/dessert?id=";
        } else {
            teaDetailsUrl = "https://www.health-app.example/article/#/recommend/detail?id=";
        }
        bundle.putString(TeaDetailWebViewActivity.extraLoadUrl,teaDetailsUrl+id);
        // A null title uses the startActivity overload that takes no title.
        if (title != null) {
            activity.startActivity(title, TeaDetailWebViewActivity.class, bundle);
        } else {
            activity.startActivity(TeaDetailWebViewActivity.class, bundle);
        }
    }



    public void openTeaDetailUrl(BaseActivity activity,String url) {
        Bundle bundle = new Bundle();
        bundle.putString(TeaDetailWebViewActivity.extraLoadUrl, url);
        activity.startActivity(TeaDetailWebViewActivity.class, bundle);
    }

    /**
     * Starts with request code 2000 so the caller's result handler can recognise the return. The
     * extras carry the article id and the current collection status.
     */
    public void openArticleDetailForResult(BaseActivity activity, String pageTitle,int articleId,boolean isCollected){
        Bundle bundle = new Bundle();
        String articleUrl = "https://www.health-app.example/article/#/recommend/articleDetail?id=" + articleId;
        bundle.putString(ArticleDetailActivity.extraLoadUrl, articleUrl);
        bundle.putBoolean("extra_collection_status",isCollected);
        bundle.putInt("extra_article_id",articleId);
        activity.startActivityForResult(pageTitle,2000,ArticleDetailActivity.class,bundle);
    }

    public void openArticleDetail(BaseActivity activity, String pageTitle, ArticleModel articleModel) {
        // The title is resolved through PageTitleUtils first. Unlike openArticleDetailForResult,
        // this starts without waiting for a result, and articleModel must be non-null.
        String pageName = PageTitleUtils.getPageTitle(activity,pageTitle);
        Bundle bundle = new Bundle();
        String articleUrl = "https://www.health-app.example/article/#/recommend/articleDetail?id=" + articleModel.articleId;
        bundle.putString(ArticleDetailActivity.extraLoadUrl, articleUrl);
        bundle.putInt("extra_article_id",articleModel.articleId);
        bundle.putBoolean("extra_collection_status",articleModel.isCollected());
        activity.startActivity(pageName,ArticleDetailActivity.class, bundle);
    }
}
