/*
 * Keeps login state in step across the app. Saving a user writes the profile and token to
 * preferences, binds push and announces a LoginEvent. Logging out unbinds push, resets per-user
 * flags, clears the user, posts a LogoutEvent and cancels fitness alarms. One eagerly created
 * instance serves every caller and holds no state of its own.
 */
package com.cytevan.health.userlibrary.login;

import android.content.Context;

import com.cytevan.health.base.alarm.FitnessAlarmUtils;
import com.cytevan.health.base.event.LoginEvent;
import com.cytevan.health.base.event.LogoutEvent;
import com.cytevan.health.base.session.PushProxy;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * LoginLogic
 */

public final class LoginLogic {
    private static final LoginLogic instance = new LoginLogic();

    private LoginLogic() {
    }

    public static LoginLogic getInstance() {
        return instance;
    }

    public void saveUserInfo(Context context, UserModel userModel) {
        LogUtil.log("LoginLogic", "onLoginSuccess: set user info");
        IPreference preference = IPreference.provider.create(context);
        preference.put("key_login_status_changed", true);
        // The whole model is stored as Gson JSON, and the token is also stored under its own key.
        preference.put("key_user_info", new Gson().toJson(userModel));
        preference.put("key_token", userModel.getToken());
        // An id of -1 skips push binding; any other id is bound to push.
        if (-1 != userModel.getId()) {
            PushProxy.getInstance(context).bindUser(userModel.getId());
        }

        // Posted after all preference writes, so LoginEvent subscribers can read the saved user
        // and token.
        EventBus.getDefault().post(new LoginEvent());
    }

    public void logout(Context context) {
        PushProxy.getInstance(context).unbindUser();
        // Each put gets a fresh preference handle from the provider; the personal-archives flag is
        // reset to false and the feedback record to an empty string.
        IPreference.provider.create(context).put("key_login_status_changed", true);
        IPreference.provider.create(context).put("key_has_personal_archives", false);
        IPreference.provider.create(context).put("key_fitness_feedback_record", "");
        UserManager.getInstance().clearUser(context);
        EventBus.getDefault().post(new LogoutEvent());

        FitnessAlarmUtils.cancelAlarms(context);
        FitnessAlarmUtils.cancelAlarm(context);
    }
}
