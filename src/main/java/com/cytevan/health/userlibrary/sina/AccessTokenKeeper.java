/*
 * Keeps the Weibo uid, access token and expiry time in a private SharedPreferences file:
 * writeToken saves the three fields of a token and readToken builds a new token from them.
 */
package com.cytevan.health.userlibrary.sina;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 微博 token 的本地存储.
 */
public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String KEY_UID = "uid";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";

    public static void writeToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(KEY_UID, token.getUid());
        editor.putString(KEY_ACCESS_TOKEN, token.getToken());
        editor.putLong(KEY_EXPIRES_IN, token.getExpiresTime());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a readToken right after sees the new values.
        editor.apply();
    }

    /**
     * Returns a token with empty values when none was saved.
     */
    public static Oauth2AccessToken readToken(Context context) {
        if (context == null) {
            // Callers must handle null here, unlike the token built from defaults when nothing is
            // stored.
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Oauth2AccessToken token = new Oauth2AccessToken();
        token.setUid(preferences.getString(KEY_UID, ""));
        token.setToken(preferences.getString(KEY_ACCESS_TOKEN, ""));
        token.setExpiresTime(preferences.getLong(KEY_EXPIRES_IN, 0));
        return token;
    }
}
