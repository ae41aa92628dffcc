package com.cytevan.health.library.fitness.history.fitnessed;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;

import java.util.List;

/**
 * @description: 已经完成的运动导航器
 **/
public interface MyCompletedFitnessNavigator extends Navigator {


    /**
     * 弹出删除列表提示
     *
     * @param fitness fitness
     */
    void showDeleteDialog(FitnessPlanModel fitness);

    /**
     * 数据加载完毕回调
     *
     * @param forward 是否是刷新的数据
     * @param plans   plans
     */
    void onFitnessLoaded(boolean forward, List<FitnessPlanModel> plans);

    /**
     * 打开查看详情的页面
     *
     * @param plan 当前项
     */
    void openDetail(FitnessPlanModel plan);
}
