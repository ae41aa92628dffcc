/*
 * Callbacks the wiki view models raise toward the host: taps on items, search results and
 * categories, and selection moves reported as the previous and new category indices.
 */
package com.cytevan.health.illness.wiki.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.illness.data.IllnessCategoryModel;
import com.cytevan.health.illness.data.IllnessModel;

/**
 * Interface for illness event handling.
 *
 */

public interface IllnessWikiNavigator extends Navigator {

    void onItemClicked(IllnessModel item);

    void onSearchItemClicked(IllnessModel item);

    void onCategoryClicked(IllnessCategoryModel category);

    void onCategorySelectionChanged(int previousIndex, int currentIndex);
}
