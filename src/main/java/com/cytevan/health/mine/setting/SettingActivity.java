/*
 * Settings screen that shows the cache size, clears the cache after a confirmation dialog, and
 * opens the account-security, about and feedback screens from public click handlers that take a
 * View. onCreate measures the cache once into cacheTextView. A clear does not measure again; it
 * sets the label back to the default text. Account security is reached only through LoginGuard's
 * onLoggedIn path.
 */
package com.cytevan.health.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.CacheManager;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.settings.AboutUsActivity;
import com.cytevan.health.settings.feedback.FeedbackActivity;
import com.cytevan.health.userlibrary.UserManager;

/**
 * Description:设置界面
 */
@PageTitle(title = "settings")
public class SettingActivity extends BaseLinearActivity {

    /**
     * Cache-size label, filled in onCreate and reset to the default text after a clear.
     */
    private TextView cacheTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        addDefaultCustomView();
        //初始化控件
        cacheTextView = findViewById(R.id.catche_text_view);
        // Must follow findViewById, because updateCacheSize writes straight into cacheTextView.
        updateCacheSize();
    }

    //获取缓存大小
    private void updateCacheSize() {
        try {
            // CacheManager measures BaseApp.externalFilesDir, and an empty result falls back to
            // default_cache_text. Any exception is caught here, which leaves the label as the
            // layout set it.
            String cacheSize = CacheManager.getCacheSize(this, BaseApp.externalFilesDir);
            if (StringUtils.isEmpty(cacheSize)) {
                cacheSize = getResources().getString(R.string.default_cache_text);
            }
            cacheTextView.setText(cacheSize);
        } catch (Exception e) {

        }

    }

    //账号与安全
    public void onAccountSecurityClick(View view) {
        // Only onLoggedIn opens account security; the onLoginCompleted callback takes no action.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                //跳转到账号安全
                UserManager.getInstance().startAccountSecurity(SettingActivity.this);
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    //关于我们
    public void onAboutUsClick(View view) {
        //跳转到关于我们页
        startActivity(AboutUsActivity.class);
    }

    //意见反馈
    public void onFeedBackClick(View view) {
        //跳转到意见反馈
        startActivity(FeedbackActivity.class);
    }

    //清除缓存
    public void onClearAppCacheClick(View view) {
        // The left button cancels and the right button confirms, and both dismiss the dialog.
        BaseConfirmDialog dialog = new BaseConfirmDialog(this, getResources().getString(R.string.clear_catch), R.string.cancel, R.string.text_submit);
        dialog.setLeftButtonClickListener(unused -> dialog.dismiss());
        dialog.setRightButtonClickListener(unused -> {
            //清除缓存数据
            CacheManager.clearCache(this, BaseApp.externalFilesDir);
            // The label is set to the default text directly; updateCacheSize is not called again.
            cacheTextView.setText(getResources().getString(R.string.default_cache_text));
            dialog.dismiss();
        });
        dialog.show();
    }
}
