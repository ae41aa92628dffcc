/*
 * Application subclass that starts app-wide services and keeps the signed-in user in preferences.
 * onCreate records the instance and creates the preference store. It then starts event tracking,
 * push and statistics, and configures the image picker. The user is stored as Gson JSON under
 * "key_user_info" and the token under "key_token", and isLoggedIn checks only the token. All
 * Retrofit clients are built the same way: RequestInterceptor, then a logging interceptor, a
 * 60-second connect timeout and Gson conversion.
 */
package com.cytevan.health;

import android.content.Context;

import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.session.PushProxy;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.view.CropImageView;
import com.cytevan.health.library.statistics.StatisticsAgent;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApplication extends BaseApp {

    /**
     * Set by onCreate. getInstance creates a new object only when onCreate has not run yet.
     */
    private static BaseApplication instance = null;

    private UserModel user;
    private IPreference preference;
    private Retrofit retrofit;

    public static BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        LogUtil.log("BaseApplication", "onCreate: ");
        // Assigned before super.onCreate so that getInstance already returns this object while the
        // base class starts up.
        instance = this;
        super.onCreate();
        preference = IPreference.PreferenceFactory.create(this);
        EventTracker.getInstance().init(this);
        PushProxy.getInstance(this);
        // This client comes straight from createRetrofit, so it is a separate instance from the
        // one cached by getRetrofit.
        StatisticsAgent.getInstance().init(this, createRetrofit(this));
        initImagePicker();
    }

    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());

        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);

        imagePicker.setSaveRectangle(true);
        // The picker allows up to 9 selected images, with an 800 by 800 focus area and 1000 by
        // 1000 output.
        imagePicker.setSelectLimit(9);

        imagePicker.setStyle(CropImageView.Style.RECTANGLE);

        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);

        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    public boolean isLoggedIn(Context context) {
        // Reads through a new preference object for the given context instead of the cached field,
        // so it does not depend on onCreate having run.
        String token = IPreference.PreferenceFactory.create(context).getString("key_token");
        return !StringUtils.isEmpty(token);
    }

    public UserModel getUserModel() {
        String userJson = getPreference().getString("key_user_info");
        // Parses the stored JSON on every call, so data written by saveUser is seen at once. The
        // user field is overwritten each time.
        user = new Gson().fromJson(userJson, UserModel.class);
        return user;
    }

    public void saveUser(UserModel user) {
        // A null user is ignored. Otherwise the JSON is always rewritten, but the token is written
        // only when it differs from the stored one.
        if (user != null) {
            getPreference().put("key_user_info", new Gson().toJson(user));
            String originalToken = getPreference().getString("key_token");
            if (!user.getToken().equals(originalToken)) {
                getPreference().put("key_token", user.getToken());
            }
        }
    }

    public IPreference getPreference() {
        // Lazy fallback in case getPreference is called before onCreate has created the store.
        if (preference == null) {
            preference = IPreference.PreferenceFactory.create(this);
        }
        return preference;
    }

    private OkHttpClient.Builder buildHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(context)).connectTimeout(60L, TimeUnit.SECONDS);
    }

    public Retrofit createRetrofit(Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor stays in the chain but records nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = buildHttpClientBuilder(context)
                .addInterceptor(logging).build();

        return new Retrofit.Builder()
                .baseUrl("https://www.app-portal.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * One Retrofit for the main service, built on first use with the application context.
     */
    public Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            retrofit = createRetrofit(context.getApplicationContext());
        }
        return retrofit;
    }

}
