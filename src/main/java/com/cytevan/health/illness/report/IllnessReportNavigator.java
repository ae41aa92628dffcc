package com.cytevan.health.illness.report;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.illness.data.IllnessReportModel;

/**
 * <p>
 * Function: 症状报告界面对外交互接口
 */
public interface IllnessReportNavigator extends Navigator {

    /**
     * 查看疾病详情
     *
     * @param reportModel IllnessReportModel
     */
    void showReportDetail(IllnessReportModel reportModel);

    /**
     * 展示免责声明
     */
    void showDisclaimer();
}
