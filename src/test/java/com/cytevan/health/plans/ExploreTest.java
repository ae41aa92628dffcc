package com.cytevan.health.plans;

import android.app.Activity;
import android.content.Intent;

import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ExploreTest extends PlansTestCase {

    @Test
    public void explore() throws Exception {
        JsonObject answer = call("POST", "dtea-business-service/test/answers", null,
                "{\"paperId\":2,\"answers\":[{\"questionId\":5,\"optionId\":55}]}");
        System.out.println("ANS " + answer);
        PhysiqueDetailModel d = new Gson().fromJson(answer.get("data"), PhysiqueDetailModel.class);
        Intent intent = new Intent(context(), QuestionnaireResultActivity.class);
        intent.putExtra("extra_questionnaire_detail", d);
        Activity r = launch(QuestionnaireResultActivity.class, intent);
        System.out.println("R " + texts(r) + " tok=[" + token() + "]");
        tapText(r, "保存结果");
        System.out.println("AFTER " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + com.cytevan.health.base.util.LoginGuard.pendingAction
            + " " + org.robolectric.Shadows.shadowOf(r).peekNextStartedActivity() + " " + org.robolectric.Shadows.shadowOf(context()).peekNextStartedActivity());
    }
}
