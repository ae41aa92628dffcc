/*
 * Callbacks the collections view model uses to hand loaded pages, item opens and removals back to
 * its hosting screen.
 */
package com.cytevan.health.mine.collections;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.data.HotNewsModel;

import java.util.List;

public interface PersonalCollectionsNavigator extends Navigator {
    void onHotNewsLoaded(boolean showSuccess, List<HotNewsModel> models);

    void openContent(HotNewsModel item);

    void removeItem(HotNewsModel model);
}
