package com.cytevan.health.base.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cytevan.health.base.R;
import com.cytevan.health.base.dialog.BaseBottomDialog;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.event.LoginEvent;
import com.cytevan.health.base.event.NamedId;
import com.cytevan.health.base.util.ActivityStack;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.Statistics;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.login.LoginLogic;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: keeps the activity stack, the page statistics and the EventBus
 * registration, opens other screens and ends the session when the server says it is over.
 */
public class BaseActivity extends AppCompatActivity {

    private BaseBottomDialog.TProgressDialog loadingDialog;
    private BaseConfirmDialog sessionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same window flag as BaseFragment sets, so screens with and without fragments look alike.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | params.flags;
        }
        ActivityStack.getInstance().push(this);
        // Subclasses only declare @Subscribe methods; the registration is made here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Statistics.onActivityResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Statistics.onActivityPause(this);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
        Statistics.onActivityStop(this);
    }

    /**
     * Screens add their first fragment as a back-stack entry: only the entries beyond it are
     * popped, and with that one alone Back leaves the screen instead of emptying it.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Statistics.trackPageEnter(this, cls);
        startActivity(buildIntent(cls, bundle));
    }

    /**
     * With finish true this screen closes once the next one is started.
     */
    public void startActivity(Class<?> cls, Bundle bundle, boolean finish) {
        startActivity(cls, bundle);
        if (finish) {
            finish();
        }
    }

    /**
     * target is the class name of the page the user comes from, used as the referrer of the
     * page statistics.
     */
    public void startActivity(String target, Class<?> cls) {
        startActivity(target, cls, null);
    }

    public void startActivity(String target, Class<?> cls, Bundle bundle) {
        Statistics.trackActivityEnter(this, target, cls);
        startActivity(buildIntent(cls, bundle));
    }

    public void startActivityForResult(int requestCode, Class<?> cls, Bundle bundle) {
        Statistics.trackPageEnter(this, cls);
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    public void startActivityForResult(String target, int requestCode, Class<?> cls, Bundle bundle) {
        Statistics.trackActivityEnter(this, target, cls);
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new BaseBottomDialog.TProgressDialog(this, getString(R.string.text_loading));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Posted by LoginLogic once a user has logged in; screens that show user data override it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent event) {
    }

    /**
     * BaseCallback and PushProxy post a NamedId when the session is over: code 11009 (the account
     * logged in on another device) or -201/-202, with the server's message as title. The screen
     * on top tells the user, then the local session is cleared and the login screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionInvalid(NamedId event) {
        // A guest has no session to end: the user-specific requests of the tabs answer -201 for them.
        if (!LoginGuard.isLoggedIn(this)) {
            return;
        }
        ActivityStack stack = ActivityStack.getInstance();
        if (stack.getActivity(stack.size() - 1) != this) {
            return;
        }
        if (sessionDialog != null && sessionDialog.isShowing()) {
            return;
        }
        String message = TextUtils.isEmpty(event.title) ? getString(R.string.text_session_invalid) : event.title;
        sessionDialog = new BaseConfirmDialog(this, message, R.string.text_login_again);
        sessionDialog.setCancelable(false);
        sessionDialog.setSingleButtonClickListener(view -> {
            LoginLogic.getInstance().logout(this);
            UserManager.getInstance().logout(this);
        });
        sessionDialog.show();
    }
}
