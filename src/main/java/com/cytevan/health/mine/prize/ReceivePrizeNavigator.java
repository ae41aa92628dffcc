/*
 * Click callbacks that the prize-claim view model can route to its hosting screen.
 */
package com.cytevan.health.mine.prize;

import com.cytevan.health.base.contract.Navigator;

public interface ReceivePrizeNavigator extends Navigator {
    void getPhoneCodeClick();
    void receivePrizeClick();
}
