package com.cytevan.health.illness.detail.contract;

import com.cytevan.health.illness.data.IllnessDetailModel;

import java.util.List;

/**
 * <p>
 * 描述:小病自诊结果界面接口
 * <p>
 */
public interface IllnessDetailView {

    /**
     * 显示通用建议
     */
    void showCommonModels(List<IllnessDetailModel.CommonCurLiveModel> commonCurLiveModels);

    /**
     * 显示护理指导
     */
    void showNurseModels(List<IllnessDetailModel.CommonCurLiveModel> commonCurLiveModels, IllnessDetailModel.TeaModel teaModel);

    /**
     * 显示生活方式
     */
    void showLiveModels(List<IllnessDetailModel.CommonCurLiveModel> commonCurLiveModels);

}
