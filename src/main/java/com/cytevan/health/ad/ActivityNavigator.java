/*
 * Callbacks through which a view receives activity results: details to show, a newer version to
 * announce, or nothing new.
 */
package com.cytevan.health.ad;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.VersionInfoModel;

public interface ActivityNavigator extends Navigator {

    /**
     * 最新活动信息
     */
    void onActivityReady(VersionInfoModel activityInfo);

    /**
     * 返回结果一个最新的活动
     */
    void onNewActivityVersion(VersionInfoModel activityInfo);

    /**
     * 无新活动可显示
     */
    void onNoNewActivity();

}
