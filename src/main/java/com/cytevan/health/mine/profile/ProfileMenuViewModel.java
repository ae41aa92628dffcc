/*
 * View model for a profile menu that holds a weak ProfileNavigator reference and drops it in
 * onDestroy; start and onItemSelected do nothing.
 */
package com.cytevan.health.mine.profile;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;

public class ProfileMenuViewModel extends BaseViewModel {

    private WeakReference<ProfileNavigator> navigator;

    protected ProfileMenuViewModel() {
        super(null);
    }

    @Override
    public void start(Object var) {
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // A navigator that is not a ProfileNavigator makes the cast throw ClassCastException.
        attachNavigator((ProfileNavigator) navigator);
    }

    public void attachNavigator(ProfileNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            navigator = null;
        }
    }

    public void onItemSelected(PerfectInfoItem item) {
    }
}
