package com.cytevan.health.illness.wiki.search;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.wiki.home.IllnessWikiNavigator;

import java.lang.ref.WeakReference;

/**
 * ViewModel class for an item in the search screen lists, handling its clicks.
 *
 * @see com.cytevan.health.illness.data.IllnessModel
 * @see IllnessWikiSearchViewModel
 */
public class IllnessWikiSearchItemViewModel extends BaseViewModel {

    private Context context;
    /**
     * Held weakly so this view model does not keep the navigator alive.
     */
    private WeakReference<IllnessWikiNavigator> navigatorRef;

    public IllnessWikiSearchItemViewModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void start(Object object) {
        // The object must be an IllnessModel or null, or the cast throws.
        handleItem((IllnessModel) object);
    }

    public void attachNavigator(IllnessWikiNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((IllnessWikiNavigator) navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    /**
     * Track the hot search click and pass the item on to the navigator.
     *
     * @param item The clicked item.
     */

    public void onItemClicked(IllnessModel item) {
        if (navigatorRef != null && navigatorRef.get() != null) {
            EventTracker.getInstance().trackEvent(context, "click_guide_hotSearch", "导诊-热门搜索");
            navigatorRef.get().onSearchItemClicked(item);
        }
    }

    public void handleItem(IllnessModel illnessModel) {
    }
}
