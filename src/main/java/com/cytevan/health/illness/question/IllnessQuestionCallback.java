package com.cytevan.health.illness.question;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.illness.data.IllnessOptionModel;

/**
 * 问诊接口回调
 */

public interface IllnessQuestionCallback extends Navigator{

    /**
     * 选中问诊选项
     */
    void selectOption(IllnessOptionModel option);

    /**
     * 显示图片大图预览
     */
    void showPicsPopup(IllnessOptionModel itemSelected);

    /**
     * 设置 Layout
     */
    void setTongueMode(Boolean tongueMode);

    /**
     * 显示建议
     */
    void showAdvice(int adviceCode);

    /**
     * 开始查询报告
     */
    void startReport();

    /**
     * 选择图片
     */
    void selectPic(int position);

}
