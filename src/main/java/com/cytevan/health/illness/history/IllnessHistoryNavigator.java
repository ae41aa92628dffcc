/*
 * Callbacks from the history view model to its host. showHistory delivers each loaded batch, with
 * null when the load could not run or failed, and openReport opens one record.
 */
package com.cytevan.health.illness.history;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.illness.data.IllnessHistoryModel;

import java.util.List;

/**
 * <p>
 * 描述:小病自诊历史管理Navigator
 * <p>
 */
public interface IllnessHistoryNavigator extends Navigator {

    void showHistory(boolean forward, List<IllnessHistoryModel> records);

    void openReport(IllnessHistoryModel record);
}
