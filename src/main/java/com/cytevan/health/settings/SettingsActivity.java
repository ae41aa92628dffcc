/*
 * Hosts the settings screen, which wires one SettingsViewModel to a SettingsFragment and
 * implements SettingsNavigator so the view model can trigger navigation, dialogs and toasts. The
 * view model is kept in a tagged ViewModelHolder fragment and the content fragment in
 * contentFrame; both are looked up first, so a recreated activity reuses them. The logout and
 * clear-cache actions go through confirm dialogs whose right button does the work.
 */
package com.cytevan.health.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.CacheUtils;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.SessionManager;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.widget.BaseConfirmDialog;
import com.cytevan.health.changepassword.ChangePasswordActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.widget.SettingsPopupWindow;

public class SettingsActivity extends BaseLinearActivity implements SettingsNavigator {

    private SettingsViewModel viewModel;

    /**
     * Starts the activity with an explicit intent and no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        addDefaultCustomView();
        // The view model is obtained and given this navigator before it reaches the fragment, so
        // the fragment never sees it without a navigator attached.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        SettingsFragment settingsFragment = obtainSettingsFragment();
        settingsFragment.setViewModel(viewModel);
    }

    /**
     * Reuses the fragment already in contentFrame if there is one; a new fragment is added only
     * when none is found.
     */
    private SettingsFragment obtainSettingsFragment() {
        SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (settingsFragment == null) {
            settingsFragment = SettingsFragment.newInstance();
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), settingsFragment, R.id.contentFrame);
        }
        return settingsFragment;
    }

    /**
     * Looks up the holder by its tag and creates a new view model only if the holder or its model
     * is missing, so an existing instance is returned after recreation.
     */
    private SettingsViewModel obtainViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("settings_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.createContainer(new SettingsViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder, "settings_view_model_tag");
        }
        return (SettingsViewModel) viewModelHolder.getViewModel();

    }

    @Override
    public void openChangePassword() {
        ChangePasswordActivity.start(this);
    }

    @Override
    public void showPopupMenu() {
        SettingsPopupWindow popupWindow = new SettingsPopupWindow(this);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showComingSoon() {
        Toast.makeText(this, R.string.text_coming_soon, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void confirmLogout() {
        // The right button calls onLogout on the view model, clears the session, opens
        // LoginActivity, then dismisses the dialog and finishes, so this screen is gone after
        // logout.
        final BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(this, this.getString(R.string.text_logout_confirm_message), R.string.cancel, R.string.text_logout_confirm_sure);
        baseConfirmDialog.setLeftButtonListener(view -> baseConfirmDialog.dismiss());
        baseConfirmDialog.setRightButtonListener(view -> {
            if (viewModel != null) {
                viewModel.onLogout();
            }
            SessionManager.getInstance(SettingsActivity.this).clear();
            startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
            baseConfirmDialog.dismiss();
            finish();
        });
        baseConfirmDialog.show();
    }

    @Override
    public void confirmClearCache() {
        // Only the right button clears anything; the left button just dismisses the dialog.
        final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(this, getResources().getString(R.string.clear_catch), R.string.cancel, R.string.text_submit);
        confirmDialog.setLeftButtonListener(view -> confirmDialog.dismiss());
        confirmDialog.setRightButtonListener(view -> {
            // Deletes the files under BaseApp.externalFilesDir, then lets the view model refresh
            // what it shows.
            CacheUtils.clearCache(getApplicationContext(), BaseApp.externalFilesDir);
            viewModel.onCacheCleared();
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Lets the view model release what it holds when the activity goes away, including on
        // recreation, even though the holder is reused.
        super.onDestroy();
        viewModel.onDestroy();
    }
}
