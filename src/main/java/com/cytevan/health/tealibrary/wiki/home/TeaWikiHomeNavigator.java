/*
 * Callbacks from the tea wiki home view models to their host: category and item taps, loaded
 * records, and moves of the selected category position.
 */
package com.cytevan.health.tealibrary.wiki.home;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.ContentTypeModel;
import com.cytevan.health.tealibrary.data.TeaCategoryModel;
import com.cytevan.health.tealibrary.data.TeaEntity;

import java.util.List;

public interface TeaWikiHomeNavigator extends Navigator {

    /**
     * 选择类别事件
     *
     * @param category 类别
     */
    void onCategorySelected(TeaCategoryModel category);

    /**
     * 记录加载完成事件
     *
     * @param records 数据记录
     */
    void onRecordsLoaded(List<ContentTypeModel> records);

    /**
     * 记录点击事件
     *
     * @param record 要打开的记录
     */
    void onItemSelected(TeaEntity record);

    /**
     * Called by TeaWikiHomeViewModel after the selected flags have moved, with the previous and
     * the new index into its category list.
     */
    void onCategorySelectionChanged(int oldIndex, int newIndex);

}
