/*
 * Lazily creates one session holder, bound to the application context of the first caller, and
 * clears the user's stored data through BaseApp.
 */
package com.cytevan.health.base.session;

import android.content.Context;

import com.cytevan.health.base.BaseApp;

/**
 * The logged-in session: the stored user info and token.
 */
public class SessionManager {

    private static SessionManager instance;

    private final Context context;

    private SessionManager(Context context) {
        // The application context is kept so that the long-lived instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager(context);
        }
        return instance;
    }

    public void clear() {
        BaseApp.getInstance().clearUserData(context);
    }
}
