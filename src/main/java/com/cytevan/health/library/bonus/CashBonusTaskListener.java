/*
 * Holds the callbacks the task list and its view model use to reach the cash bonus page: row and
 * button taps, refreshing the bonus, and the WeChat steps before a withdrawal.
 */
package com.cytevan.health.library.bonus;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;
import com.cytevan.health.userlibrary.data.UserModel;

/**
 * Callbacks of the cash bonus task page; CashBonusTaskActivity implements them.
 */
public interface CashBonusTaskListener extends Navigator {

    void onTaskClick(CashBonusTaskModel model);

    void onRecordsClick();

    void onWithdrawClick();

    void refreshCashBonus();

    void bindWechat();

    void showCombineAccountDialog(UserModel model);
}
