/*
 * Lazily created singleton for user-account helpers. It keeps the user as JSON in preferences
 * under key_user_info, with the token copied to key_token. It also stores the login mode, builds a
 * Retrofit client for the article API and opens account screens. Nothing is cached in memory:
 * every read goes to IPreference again.
 */
package com.cytevan.health.userlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.RequestInterceptor;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.phonebind.PhoneBindActivity;
import com.cytevan.health.userlibrary.phonecode.PhoneCodeActivity;
import com.cytevan.health.userlibrary.security.AccountSecurityActivity;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserManager {

    private static UserManager instance;

    private UserManager() {
    }

    /**
     * Creation takes no lock, so the first call should happen on one thread.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Gson returns null for null or empty input. In that case an empty UserModel is returned, so
     * callers never get null.
     */
    public UserModel getUser(Context context) {
        IPreference preferences = IPreference.provider.create(context);
        String json = preferences.getString("key_user_info");
        UserModel userModel = new Gson().fromJson(json, UserModel.class);
        return userModel == null ? new UserModel() : userModel;
    }

    /**
     * A null user is ignored. The token is written only when it differs from the stored one, and
     * getToken() must not return null because equals is called on it.
     */
    public void saveUser(Context context, UserModel user) {
        if (user != null) {
            IPreference.provider.create(context).put("key_user_info", new Gson().toJson(user));
            String token = IPreference.provider.create(context).getString("key_token");
            if (!user.getToken().equals(token)) {
                IPreference.provider.create(context).put("key_token", user.getToken());
            }
        }
    }

    public void saveLoginMode(Context context, int loginMode) {
        IPreference preferences = IPreference.provider.create(context);
        preferences.put("key_login_mode", loginMode);
    }

    public int getLoginMode(Context context) {
        IPreference preferences = IPreference.provider.create(context);
        return preferences.getInt("key_login_mode");
    }

    private OkHttpClient.Builder buildHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Adds a RequestInterceptor bound to this context and sets a 60 second connect timeout.
        builder.addInterceptor(new com.cytevan.health.base.RequestInterceptor(context));
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        return builder;
    }

    public Retrofit createRetrofit(Context context) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE logs nothing. It is added after the RequestInterceptor, so it runs after it
        // in OkHttp's interceptor chain.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = buildHttpClient(context).addInterceptor(loggingInterceptor).build();

        // Each call builds a new client and Retrofit instance. The base URL ends in "/", which
        // Retrofit requires for a base URL with a path.
        return new Retrofit.Builder()
                .baseUrl("https://api.example/article/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Removes the user and token but keeps the stored login mode.
     */
    public void clearUser(Context context) {
        IPreference preferences = IPreference.provider.create(context);
        preferences.remove("key_user_info");
        preferences.remove("key_token");
    }

    public void logout(BaseActivity activity) {
        // Tracked activities are finished before the login route is opened by name through
        // RouteNavigator.
        ActivityStack.getInstance().finishAllActivities();
        RouteNavigator.navigate(activity, "main/LoginActivity", new Intent());
    }

    public void startPhoneBind(BaseActivity activity, boolean isBindPhone) {
        Bundle bundle = new Bundle();
        // The boolean travels as an extra under extra_is_bind_phone for PhoneBindActivity.
        bundle.putBoolean("extra_is_bind_phone", isBindPhone);
        activity.startActivityForResult(1111, PhoneBindActivity.class, bundle);
    }

    public void startPhoneCode(BaseActivity activity, String phone, int verifyCodeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_verify_code_type", verifyCodeType);
        bundle.putString("extra_phone_number", phone);
        activity.startActivityForResult(5000, PhoneCodeActivity.class, bundle);
    }

    public void startAccountSecurity(BaseActivity activity) {
        activity.startActivity(AccountSecurityActivity.class);
    }

}
