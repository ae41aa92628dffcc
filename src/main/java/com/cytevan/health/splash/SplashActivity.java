/*
 * Shows the splash layout, then after one second chooses the next screen from stored preferences
 * and the cached user model, and finishes itself. onCreate sets the preference and handler before
 * navigateNext posts its task, because the delayed lambda reads both. If the guide flag is unset
 * the guide opens. With no token or no user, login opens. Otherwise the phone-bind screen, the
 * login tag screen or home opens.
 */
package com.cytevan.health.splash;

import android.os.Bundle;

import com.badoo.mobile.util.WeakHandler;
import com.cytevan.health.BaseApplication;
import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.guide.GuideActivity;
import com.cytevan.health.library.fitness.db.FitnessDbHelper;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.UserModel;

/**
 * 启动界面
 */
@PageTitle(title = "launch")
public class SplashActivity extends BaseActivity {

    private IPreference preference;
    /**
     * Runs the one-second delayed navigation task; it is created in onCreate before the task is
     * posted.
     */
    private WeakHandler delayedRunner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.log("SplashActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        preference = BaseApplication.getInstance().getPreference();
        delayedRunner = new WeakHandler();
        setContentView(R.layout.splash_activity);
        // Must stay after the preference and handler are assigned, since the posted task
        // dereferences both.
        navigateNext();
    }

    private  void navigateNext(){
        delayedRunner.postDelayed(
                () -> {
                    // Until "key_hide_guide" is stored as true, every launch goes to the guide
                    // screen instead.
                    if (preference.getBoolean("key_hide_guide")) {
                        String token = preference.getString("key_token");
                        UserModel userModel = BaseApplication.getInstance().getUserModel();
                        // A non-empty token and a cached user are both required; if either is
                        // missing the user is sent to login.
                        if (!StringUtils.isEmpty(token) && userModel != null) {
                            FitnessDbHelper.loadLatestPlan(SplashActivity.this);
                            // Checks run in a fixed order: a missing phone number wins over the
                            // new-user flag, and home is reached only when neither applies.
                            if (StringUtils.isEmpty(userModel.getPhoneNumber())) {
                                UserManager.getInstance().startPhoneBind(SplashActivity.this, true);
                            } else if (userModel.isNewUser()) {
                                Navigator.getInstance().openLoginTag(SplashActivity.this);
                            } else {
                                // The "information_content" parcelable from the launching intent
                                // is forwarded to home in a new bundle, even when that extra is
                                // absent and so null.
                                if (getIntent() != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("information_content", getIntent().getParcelableExtra("information_content"));
                                    Navigator.getInstance().openHomeWithBundle(SplashActivity.this, bundle);
                                } else {
                                    Navigator.getInstance().openHome(SplashActivity.this);
                                }
                            }
                        } else {
                            Navigator.getInstance().openLogin(SplashActivity.this);
                        }
                    } else {
                        startActivity(GuideActivity.class);
                    }
                    // Reached on every branch, so the splash never stays under the screen it just
                    // opened.
                    finish();
                }, 1000);


    }
}
