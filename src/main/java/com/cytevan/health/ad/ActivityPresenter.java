/*
 * Fetches the latest activity from the repository when start runs, publishes its image URL for
 * binding, and reports the outcome to a weakly held ActivityNavigator. The fetched model is
 * cached. setActivityVisible writes the stored visibility flag only after such a model exists, and
 * showActivityDialog hands the cached model back to the view. The fetch callback and
 * setActivityVisible share the stored version number and visibility flag. A repeat of the same
 * version is suppressed only after the flag has been written true.
 */
package com.cytevan.health.ad;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.tealibrary.data.VersionInfoModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;

/**
 * Loads the latest activity summary. It decides between announcing a new version and reporting
 * no new activity, using the stored version number and visibility flag.
 */
public class ActivityPresenter extends BaseViewModel {

    /**
     * Image URL of the last non-null activity. It is left unchanged when the fetch fails or
     * returns null.
     */
    public final ObservableField<String> image = new ObservableField<>();

    private Context appContext;
    private TeaRepository activityRepository;
    /**
     * Set only by a successful non-null fetch. Until then it is null, and setActivityVisible does
     * nothing.
     */
    private VersionInfoModel activityInfo;
    /**
     * Held weakly so the presenter does not keep the view alive. The fetch callbacks check both
     * the reference and its target before calling it.
     */
    private WeakReference<ActivityNavigator> navigatorRef;

    public ActivityPresenter(Context appContext, TeaRepository activityRepository) {
        super(appContext);
        this.appContext = appContext;
        this.activityRepository = activityRepository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException if the navigator does not implement ActivityNavigator.
        setNavigatorRef((ActivityNavigator) navigator);
    }

    @Override
    public void start(Object data) {
        loadActivityInfo();
    }

    private void loadActivityInfo() {
        // When this check fails, nothing is fetched and the navigator gets no callback at all.
        if(!DeviceUtils.checkNetworkAndToast(appContext)) {
            return;
        }

        activityRepository.fetchAdvertisements(appContext, new TeaCallbacks.SummaryCallback() {
            @Override
            public void onSuccess(VersionInfoModel model) {
                if(null != model) {
                    activityInfo = model;
                    image.set(model.getImageUrl());
                    if (null != navigatorRef && null != navigatorRef.get()) {
                        // 比较活动版本号与本地记录的版本号及显示状态
                        IPreference sp = IPreference.PreferenceFactory.create(appContext);
                        int lastActivityVersion = sp.getInt("key_activity_version_number");
                        boolean isVisible = sp.getBoolean("key_activity_is_visible");
                        // No new activity only if the stored version is at least the fetched one
                        // and it was marked visible. Stored 3, fetched 3, visible gives no new
                        // activity. Stored 3, fetched 4 announces a new version.
                        if (lastActivityVersion >= model.getVersionNumber() && isVisible) {
                            navigatorRef.get().onNoNewActivity();
                            return;
                        }
                        // 更新版本号
                        sp.put("key_activity_version_number", model.getVersionNumber());
                        navigatorRef.get().onNewActivityVersion(model);
                    }
                } else {
                    // A null model gets the same callback as an activity that has already been
                    // seen.
                    if (null != navigatorRef && null != navigatorRef.get()) {
                        navigatorRef.get().onNoNewActivity();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Errors also end in onNoNewActivity, so the view cannot tell a failure apart from
                // having nothing new.
                if (null != navigatorRef && null != navigatorRef.get()) {
                    navigatorRef.get().onNoNewActivity();
                }
            }
        });
    }

    /**
     * 修改活动的显示状态
     */
    public void setActivityVisible(boolean visible) {
        // 不存在活动时
        if(activityInfo == null) {
            return;
        }
        IPreference sp = IPreference.PreferenceFactory.create(appContext);
        sp.put("key_activity_is_visible", visible);
    }

    public void setNavigatorRef(ActivityNavigator navigatorRef) {
        this.navigatorRef = new WeakReference<>(navigatorRef);
    }

    public void showActivityDialog() {
        if(null != navigatorRef) {
            // Passes the cached model, which is still null if no fetch has succeeded.
            navigatorRef.get().onActivityReady(activityInfo);
        }
    }

    @Override
    public void onDestroy() {
        if(null != navigatorRef) {
            // With the reference gone, fetch callbacks that arrive later skip the navigator.
            navigatorRef = null;
        }
    }

}
