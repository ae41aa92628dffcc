package com.cytevan.health.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.history.PhysiqueHistoryActivity;
import com.cytevan.health.library.questionnaire.result.QuestionnaireResultActivity;
import com.cytevan.health.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J09: the constitution questionnaire, its result, saving it and the history of results. */
public class QuestionnaireTest extends PlansTestCase {

    /** Mine tab → physique test home → full test, 18 answers → result → saved to the archive. */
    @Test
    public void takeTestThenSeeAndSaveResult() throws Exception {
        signIn(PHONE);
        HomeActivity home = openMineTab();
        tap(home, "测测体质");
        Activity start = follow(nextStarted(home));
        tap(start, "完整测试");
        Activity test = follow(nextStarted(start));
        assertTrue(texts(test).contains("1/18"));

        test.onBackPressed(); // leaving half way is asked about, and the user stays
        assertTrue(textsIn(dialogView()).contains("测试还没有完成，确定要退出吗？"));
        tap(dialogView(), "继续测试");
        assertFalse(test.isFinishing());

        for (int i = 0; i < 18; i++) {
            tap(test, "有时");
        }
        // The last answer submits through a second repeat-tap guard in the same tap, which drops
        // it when the wall clock ticks between the two checks: the user then taps it again.
        for (int again = 0; again < 3 && shadowOf(test).peekNextStartedActivity() == null; again++) {
            tap(test, "有时");
        }
        Activity result = follow(nextStarted(test));
        assertTrue(test.isFinishing());
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.contains("阳虚质"));
        assertTrue(shown.toString(), shown.contains("兼有体质： 阴虚质 气虚质"));

        tap(result, "保存结果");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, me().get("physiqueId").getAsInt());
        result.onBackPressed(); // saved: leaves without asking
        assertTrue(result.isFinishing());
    }

    /** A result left unsaved asks first; "保存" there saves it and closes the page. */
    @Test
    public void leavingUnsavedResultOffersToSave() throws Exception {
        signIn(PHONE);
        Activity result = openResult(submit(5));
        result.onBackPressed();
        assertFalse(result.isFinishing());
        assertTrue(textsIn(dialogView()).contains("是否把本次测试结果保存到健康档案？"));
        tap(dialogView(), "保存");
        assertTrue(result.isFinishing());
        assertEquals(3, me().get("physiqueId").getAsInt()); // 气虚质, the answered physique
    }

    /** A save the server refuses shows the failure and keeps the result unsaved. */
    @Test
    public void refusedSaveIsReportedAndCanBeRetried() throws Exception {
        signIn(PHONE);
        PhysiqueDetailModel detail = submit(5);
        call("DELETE", "dtea-business-service/test/user/record?examId=" + detail.getExamId(), token(), null);
        Activity result = openResult(detail);
        tap(result, "保存结果");
        assertEquals("保存失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, me().get("physiqueId").getAsInt());
        result.onBackPressed();
        assertTrue(textsIn(dialogView()).contains("是否把本次测试结果保存到健康档案？"));
    }

    /** Saving needs an account: a guest's save opens the sign-in screen. */
    @Test
    public void guestSaveOpensSignIn() throws Exception {
        Activity result = openResult(submit(5));
        tap(result, "保存结果");
        assertEquals(LoginActivity.class.getName(), nextStarted(result).getComponent().getClassName());
    }

    /** The result's share → 微信好友 hands WeChat the result's page link. */
    @Test
    public void resultSharedToWechatAsItsLink() throws Exception {
        installWechat();
        PhysiqueDetailModel detail = submit(5);
        Activity result = openResult(detail);
        tap(result.findViewById(com.cytevan.health.R.id.right_iv));
        tap(latestPopup().getContentView(), "微信好友");

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.fromBundle(nextStarted(result).getExtras());
        assertEquals("https://www.health-share.example/article/#/physicalAnswer?id=" + detail.getPhysiqueId(),
                ((WXWebpageObject) request.message.mediaObject).webpageUrl);
    }

    /** The history lists the results, newest first; a long press deletes one after a confirmation. */
    @Test
    public void historyListsAndDeletesResults() throws Exception {
        signIn(PHONE);
        submit(5);
        submit(15);
        Activity history = launch(PhysiqueHistoryActivity.class, new Intent(context(), PhysiqueHistoryActivity.class));
        List<String> shown = texts(history);
        assertTrue(shown.toString(), shown.indexOf("气郁质") >= 0 && shown.indexOf("气郁质") < shown.indexOf("气虚质"));

        View newest = find(history.getWindow().getDecorView(), "气郁质");
        while (!newest.isLongClickable()) {
            newest = (View) newest.getParent();
        }
        newest.performLongClick();
        assertTrue(textsIn(dialogView()).contains("确定删除这条记录吗？"));
        tap(dialogView(), "确定");
        assertFalse(texts(history).contains("气郁质"));
        JsonObject records = call("GET", "dtea-business-service/test/user/record?pageNum=1&pageSize=10", token(), null);
        assertEquals(1, records.getAsJsonArray("data").size());
        assertEquals("气虚质", records.getAsJsonArray("data").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** A result tapped in the history opens that result, not the newest one. */
    @Test
    public void historyOpensTheTappedResult() throws Exception {
        signIn(PHONE);
        submit(5);
        submit(15);
        Activity history = launch(PhysiqueHistoryActivity.class, new Intent(context(), PhysiqueHistoryActivity.class));
        tap(history, "气虚质");
        List<String> shown = texts(follow(nextStarted(history)));
        assertTrue(shown.toString(), shown.contains("气虚质") && !shown.contains("气郁质"));
    }

    /** Answers the short paper on the server as the signed-in user (or a guest): "总是" for one question, "没有" for the rest. */
    private PhysiqueDetailModel submit(int questionId) throws Exception {
        StringBuilder answers = new StringBuilder();
        for (int q : new int[]{1, 3, 5, 7, 9, 11, 13, 15, 17}) {
            answers.append(answers.length() == 0 ? "" : ",").append("{\"questionId\":").append(q)
                    .append(",\"optionId\":").append(q * 10 + (q == questionId ? 5 : 1)).append('}');
        }
        JsonObject answer = call("POST", "dtea-business-service/test/answers", token(),
                "{\"paperId\":2,\"answers\":[" + answers + "]}");
        return new Gson().fromJson(answer.get("data"), PhysiqueDetailModel.class);
    }

    /** The result page as the test screen opens it for a result just made. */
    private Activity openResult(PhysiqueDetailModel detail) {
        Intent intent = new Intent(context(), QuestionnaireResultActivity.class);
        intent.putExtra("extra_questionnaire_detail", detail);
        return launch(QuestionnaireResultActivity.class, intent);
    }

    private JsonObject me() throws Exception {
        return call("GET", "dtea-user-service/information/common", token(), null).getAsJsonObject("data");
    }
}
