/*
 * Callback of the brewing page that receives a list of brewing tips to display.
 */
package com.cytevan.health.tealibrary.detail.brewing;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.tealibrary.data.TeaDetailBrewModel;

import java.util.List;

/**
 * 冲泡页面
 */
public interface BrewingView extends Navigator {

    void showTips(List<TeaDetailBrewModel.TeaBrewTipModel> tipList);
}
