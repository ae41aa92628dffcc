/*
 * Holds the illness being bound and forwards requests to open an item to the navigator. The
 * navigator is held weakly, so this view model does not keep it from being garbage-collected, and
 * onDestroy drops the reference so later calls are ignored.
 */
package com.cytevan.health.illness.wiki.home;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.data.IllnessModel;

import java.lang.ref.WeakReference;

/**
 * ViewModel class for the IllnessWikiItem containing this item's data and behavior.
 *
 * @see com.cytevan.health.illness.data.IllnessModel
 * @see IllnessWikiHomeViewModel
 */
public class IllnessWikiItemViewModel extends BaseViewModel {

    public ObservableField<IllnessModel> item = new ObservableField<>();

    private WeakReference<IllnessWikiNavigator> navigatorRef;

    public IllnessWikiItemViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object object) {
        // empty implementation
    }

    public void attachNavigator(IllnessWikiNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    public void setItem(IllnessModel model) {
        item.set(model);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessWikiNavigator) navigator);
    }

    /**
     * Silently does nothing if no navigator was attached, it was cleared in onDestroy, or it has
     * been collected.
     */
    public void openItem(IllnessModel item) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onItemClicked(item);
        }
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }
}
