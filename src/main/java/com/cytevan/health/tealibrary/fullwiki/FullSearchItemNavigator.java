/*
 * Callback through which a search result row reports a tap to the screen that handles navigation.
 */
package com.cytevan.health.tealibrary.fullwiki;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;

/**
 * 搜索列表项导航接口
 */
public interface FullSearchItemNavigator extends Navigator {
    void onSearchItemClick(HomeSearchItem item);
}
