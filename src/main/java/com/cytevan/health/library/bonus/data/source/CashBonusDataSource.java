package com.cytevan.health.library.bonus.data.source;

import com.cytevan.health.library.bonus.data.CashBonusInfo;
import com.cytevan.health.library.bonus.data.CashBonusTaskModel;

import java.util.List;

/**
 * Callback contracts of the cash bonus requests. A failure carries the server's code and msg, or
 * -1 when the response has no body.
 */
public interface CashBonusDataSource {

    interface TaskListCallback {
        void onSuccess(List<CashBonusTaskModel> tasks);

        void onFailure(int errorCode, String message);
    }

    /**
     * cashBonusInfo is null when there is no bonus to tell.
     */
    interface TaskRewardCallback {
        void onSuccess(CashBonusInfo cashBonusInfo);

        void onFailure(int errorCode, String message);
    }
}
