/*
 * Navigation callbacks for the mine tab. Most take no arguments, while physique results carry exam
 * and paper ids, a physique detail carries its id, and profile tracking receives an
 * abnormal-health flag.
 */
package com.cytevan.health.mine;

import com.cytevan.health.base.contract.Navigator;

/**
 * 我的页面导航接口，由首页"我的"tab实现
 */
public interface MineNavigator extends Navigator {

    void onSettingClick();

    void onNoticesClick();

    void onPersonalInfoClick();

    void trackProfileCompletion(boolean hasAbnormalHealth);

    void onSignInClick();

    void onIntegralClick();

    void onPersonalPrizeClick();

    void onPhysiqueClick();

    void onPhysiqueResultClick(int examId, int paperId);

    void onPhysiqueDetailClick(int physiqueId);

    void onSharePrizeClick();

    void onMyInteractionClick();

    void onTeaHouseClick();

    void onIllnessHistoryClick();

    void onFitnessClick();

    void onCollectionsClick();
}
