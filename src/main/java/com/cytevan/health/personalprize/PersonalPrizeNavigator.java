/*
 * Declares the callbacks the prize and discount view models use to push loaded lists to the
 * hosting screen, forward item taps, and ask for a list to be cleared.
 */
package com.cytevan.health.personalprize;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.PrizeModel;

import java.util.List;

/**
 * @desc Navigator接口
 */
public interface PersonalPrizeNavigator extends Navigator {
    void showPrizes(int type, boolean isRefresh, boolean hasMore, List<PrizeModel> data);
    void onPrizeClick(PrizeModel prizeModel);
    void onAddressClick(PrizeModel prizeModel);
    void refreshDiscounts();
    void refreshPrizes();
}
