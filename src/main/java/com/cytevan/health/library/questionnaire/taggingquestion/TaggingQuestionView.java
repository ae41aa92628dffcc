package com.cytevan.health.library.questionnaire.taggingquestion;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;

/**
 * 简化版体质测试页面回调，由 TaggingQuestionActivity 实现
 */
public interface TaggingQuestionView extends Navigator {

    /**
     * 测试完成，得到体质结果
     */
    void onPhysiqueDetailLoaded(PhysiqueDetailModel detailModel);

    /**
     * 结果请求结束
     */
    void onLoadingFinished();
}
