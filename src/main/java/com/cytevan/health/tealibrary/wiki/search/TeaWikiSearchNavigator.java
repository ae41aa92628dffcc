/*
 * Callback through which a search result row reports a tapped record to its host.
 */
package com.cytevan.health.tealibrary.wiki.search;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.ContentTypeModel;

public interface TeaWikiSearchNavigator extends Navigator {

    /**
     * 点击记录
     *
     * @param record 记录对象
     */
    void onRecordClicked(ContentTypeModel record);

}
