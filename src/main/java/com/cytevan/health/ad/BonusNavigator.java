/*
 * Callbacks the bonus view implements to show the given bonus information or to dismiss it.
 */
package com.cytevan.health.ad;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.data.source.BonusModel;

public interface BonusNavigator extends Navigator {

    /**
     * 展示奖励信息
     */
    void onBonusLoaded(BonusModel bonusInfo);

    /**
     * 不展示奖励信息
     */
    void dismissBonus();

}
