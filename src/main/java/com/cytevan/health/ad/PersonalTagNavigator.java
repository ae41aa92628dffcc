/*
 * Callbacks the daily tag view implements. They cover each tag shown while cycling or finally
 * chosen, closing and sharing, the rules text, a refreshed tag list, tea detail to open, a
 * refreshed tea, and a signal to show the share card.
 */
package com.cytevan.health.ad;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

public interface PersonalTagNavigator extends Navigator {

    /**
     * 循环转盘通知
     */
    void onTagCycled(PersonalTagModel tagModel);

    /**
     * 关闭日签
     */
    void closeDialog();

    /**
     * 分享日签
     */
    void shareTag();

    /**
     * 玩法通知
     */
    void onRulesLoaded(String rules);

    /**
     * 标签列表更新
     */
    void onTagListUpdated();

    /**
     * 标签详情加载成功
     */
    void onTeaDetailLoaded(TeaDetailModel model);

    /**
     * 解签茶品加载完成
     */
    void onTeaRefreshed();

    /**
     * 已选定标签通知
     */
    void onSelectedTag(PersonalTagModel personalTagModel);

    /**
     * 已有标签，准备加载对应茶品
     */
    void showShareCard();

}
