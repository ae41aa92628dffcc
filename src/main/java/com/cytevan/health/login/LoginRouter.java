/*
 * Starts LoginActivity from the given activity with an explicit intent that has no extras.
 */
package com.cytevan.health.login;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the login screen.
 */
public class LoginRouter {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
