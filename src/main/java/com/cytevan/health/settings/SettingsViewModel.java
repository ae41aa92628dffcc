/*
 * Backs the settings screen: start fills two observable strings, the cache size of the app's
 * external files directory and the app version name, and each click method only forwards to the
 * attached SettingsNavigator, which is held through a weak reference. onCacheCleared reads the
 * size again after a clear, and onLogout hands the logout to the user repository with the view
 * model's context. A navigator must be attached through setNavigator or attachNavigator before
 * clicks do anything; until then, and after onDestroy, every click is silently dropped.
 */
package com.cytevan.health.settings;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.CacheManager;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;

/**
 * 设置页面ViewModel：显示缓存大小和版本号，点击交给导航接口处理
 */
public class SettingsViewModel extends BaseViewModel {

    public final ObservableField<String> catchValue = new ObservableField<>();
    public final ObservableField<String> versionValue = new ObservableField<>();

    private UserRepository userRepository;
    private WeakReference<SettingsNavigator> navigatorRef;

    public SettingsViewModel(Context context, UserRepository userRepository) {
        super(context);
        this.userRepository = userRepository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // The cast throws ClassCastException if the Navigator passed in is not a
        // SettingsNavigator.
        attachNavigator((SettingsNavigator) navigator);
    }

    public void attachNavigator(SettingsNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void start(Object o) {
        catchValue.set(CacheManager.getCacheSize(context, BaseApp.externalFilesDir));
        versionValue.set(DeviceUtils.getAppVersionName(context));
    }

    public void feedback() {
        // Each click checks both the reference and its referent, because the reference is null
        // before attach and after onDestroy and the referent may already be collected; in those
        // cases the click does nothing.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showPopupMenu();
        }
    }

    public void aboutUs() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showComingSoon();
        }
    }

    public void version() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showComingSoon();
        }
    }

    public void clearCache() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().confirmClearCache();
        }
    }

    public void logout() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().confirmLogout();
        }
    }

    public void onCacheCleared() {
        // Recomputes the size from the directory with the same call as start, so the shown value
        // follows whatever is left after clearing rather than an assumed zero.
        catchValue.set(CacheManager.getCacheSize(context, BaseApp.externalFilesDir));
    }

    public void onLogout() {
        userRepository.logout(context);
    }

    @Override
    public void onDestroy() {
        // With the reference gone, every later click method becomes a no-op.
        navigatorRef = null;
    }
}
