/*
 * Lazily created singleton through which the simplified test and the daily pages reach physique
 * screens; the detail methods forward to QuestionnaireManager, and the subscription method opens a
 * deep link.
 */
package com.cytevan.health.library.questionnaire;

import android.content.Intent;
import android.net.Uri;

import com.cytevan.health.base.activity.BaseActivity;

/**
 * 简化版体质测试和健康日刊打开体质页面的入口
 */
public class QuestionNavigator {

    private static QuestionNavigator instance;

    private QuestionNavigator() {
    }

    public static QuestionNavigator getInstance() {
        if (instance == null) {
            instance = new QuestionNavigator();
        }
        return instance;
    }

    /**
     * 测试完成后进入健康日刊
     */
    public void openDailySubscription(BaseActivity activity) {
        // An implicit ACTION_VIEW intent with a deep link starts whichever activity handles that
        // link.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("lchh://lchhhost/daily_detail?is_open_daily=true")));
    }

    /**
     * 测试得出的体质介绍
     *
     * @param name 体质名称
     */
    public void openPhysiqueDetail(BaseActivity activity, String name, int physiqueId) {
        // Opens the H5 physique page for physiqueId through QuestionnaireManager, the same page
        // startPhysique opens.
        QuestionnaireManager.getInstance().openPhysiqueDetail(activity, physiqueId);
    }

    /**
     * 查看日刊中的体质
     */
    public void startPhysique(BaseActivity activity, int physiqueId, int type) {
        QuestionnaireManager.getInstance().openPhysiqueDetail(activity, physiqueId);
    }
}
