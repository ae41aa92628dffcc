/*
 * Callbacks through which the taste view models push the full list, the selected subset and
 * single-item changes to the screen that shows them.
 */
package com.cytevan.health.mine.interest.taste;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.userlibrary.data.PreferenceItem;

import java.util.List;

public interface TasteNavigator extends Navigator {

    void showSelectedItems(List<PreferenceItem> selectList);

    void showAllItems(List<PreferenceItem> allList);

    void showItems(List<PreferenceItem> items);

    void showDeselectedItems(List<PreferenceItem> deselectsList);

    void onItemChanged(PreferenceItem item);
}
