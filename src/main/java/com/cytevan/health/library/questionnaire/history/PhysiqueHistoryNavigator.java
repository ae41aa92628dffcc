package com.cytevan.health.library.questionnaire.history;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

import java.util.List;

/**
 * 体质测试历史页面导航
 */
public interface PhysiqueHistoryNavigator extends Navigator {
    /**
     * 跳转到详情页面
     */
    void openDetail(PhysiqueDetailModel model);

    /**
     * 列表数据加载完成，失败时数据为null
     */
    void onDataLoaded(boolean isRefresh, List<PhysiqueDetailModel> data);
}
