package com.cytevan.health.tealibrary.symptomtea;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;

/**
 * 症状下茶疗页面和列表 Item 交互的 Navigator。
 */
public interface SymptomTeaNavigator extends Navigator {

    /**
     * 某个 Item 被点击，对应的 {@link SymptomTeaModel} 数据。
     * @param teaModel 被点击的 Item 对应的数据。
     */
    void onSymptomSelected(SymptomTeaModel teaModel);

}
