/*
 * Navigator through which search results reach the screen; the activity implements it and forwards
 * each list to its fragment.
 */
package com.cytevan.health.tealibrary.fullwiki;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.repository.HomeSearchItem;

import java.util.List;

/**
 * 全站搜索 view 接口
 */
public interface FullSearchWikiView extends Navigator {
    void onSearchResults(List<HomeSearchItem> searchItems);
}
