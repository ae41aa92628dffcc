package com.cytevan.health.base.util;

import android.content.Context;
import android.content.Intent;

import com.cytevan.health.base.route.RouteNavigator;

/**
 * The login wall: an action runs at once for a logged-in user, otherwise the login page opens.
 */
public class LoginGuard {

    /**
     * Set while the login page opened by requireLogin is showing; the login page runs it when the
     * user backs out.
     */
    public static PendingAction pendingAction;

    /**
     * Logged in means a token is stored under "key_token".
     */
    public static boolean isLoggedIn(Context context) {
        return !StringUtils.isEmpty(IPreference.PreferenceFactory.create(context).getString("key_token"));
    }

    public static void requireLogin(Context context, final LoginCallback callback) {
        if (isLoggedIn(context)) {
            pendingAction = null;
            callback.onLoggedIn();
            return;
        }
        pendingAction = () -> {
            pendingAction = null;
            callback.onLoginCompleted();
        };
        RouteNavigator.navigate(context, "main/LoginActivity", new Intent());
    }

    public interface PendingAction {

        void execute();
    }

    /**
     * onLoggedIn runs the action for a logged-in user; onLoginCompleted runs when the user leaves
     * the login page without logging in. onLoginSuccess and onLoginFailed are the older names of
     * the two.
     */
    public abstract static class LoginCallback {

        public void onLoggedIn() {
            onLoginSuccess();
        }

        public void onLoginCompleted() {
            onLoginFailed();
        }

        public void onLoginSuccess() {
        }

        public void onLoginFailed() {
        }
    }

    public abstract static class SimpleLoginCallbacks extends LoginCallback {

        @Override
        public void onLoginFailed() {
            onLoginCancelled();
        }

        public void onLoginCancelled() {
        }
    }
}
