package com.cytevan.health.illness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.cytevan.health.R;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.userlibrary.data.UserModel;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The question flow of the self-check: its branches, its exits and the report it leads to. */
public class IllnessQuestionTest extends IllnessTestCase {

    /** Going back lets the user change an answer; only the new answer is sent. */
    @Test
    public void goingBackReplacesTheEarlierAnswer() throws Exception {
        Activity question = openQuestions(101, "感冒");
        tap(question, "发热明显");
        assertTrue(texts(question).containsAll(Arrays.asList("鼻涕是什么样的？", "上一题")));
        tap(question, "上一题");
        assertTrue(texts(question).contains("您现在更怕冷还是更怕热？"));
        assertFalse(texts(question).contains("上一题"));
        tap(question, "明显怕冷");
        tap(question, "清稀白涕");
        tap(question, "A");
        tap(question, "提交");
        Activity report = follow(nextStarted(question));
        assertTrue(texts(report).containsAll(Arrays.asList("风寒感冒（100%）", "风热感冒（0%）")));
    }

    /** A list question whose options end the questions waits for "查看结果" after the pick. */
    @Test
    public void lastListQuestionWaitsForViewResult() throws Exception {
        Activity question = openQuestions(102, "失眠");
        tap(question, "躺下很久睡不着");
        assertFalse(texts(question).contains("查看结果"));
        tap(question, "心烦易怒、口苦");
        assertTrue(texts(question).containsAll(Arrays.asList("白天还有哪种情况？", "查看结果")));
        tap(question, "查看结果");
        Activity report = follow(nextStarted(question));
        assertTrue(texts(report).containsAll(Arrays.asList("肝火扰心", "可能性 100%", "心脾两虚（0%）")));
    }

    /**
     * A tongue picture opens large; picking one there answers the question. The report scores each
     * symptom type by the weight chosen against the best each answered question could give, floored.
     */
    @Test
    public void picturePickScoresAgainstTheBestPossible() throws Exception {
        Activity question = openQuestions(101, "感冒");
        tap(question, "明显怕冷");
        tap(question, "清稀白涕");
        question.findViewById(R.id.icon_image).performClick();
        settle();
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        // each picture's bar carries its letter: C is 舌苔白腻
        tap(popup.getContentView(), "C");
        assertFalse(popup.isShowing());
        assertTrue(question.findViewById(R.id.option_three_layout).isClickable());
        tap(question, "提交");
        Activity report = follow(nextStarted(question));
        // 风寒 3+2 of 3+2+2, 暑湿 2 of 3+1+2, 风热 nothing
        assertTrue(texts(report).containsAll(Arrays.asList("可能性 71%", "风寒感冒（71%）", "暑湿感冒（33%）", "风热感冒（0%）")));
    }

    /** An answer that needs a doctor ends the check with advice and no report. */
    @Test
    public void severeAnswerAdvisesADoctorAndSavesNothing() throws Exception {
        UserModel user = signIn(PHONE);
        Activity question = openQuestions(101, "感冒");
        tap(question, "高烧39℃以上");
        assertTrue(textsIn(dialogView()).contains("您的症状较重，建议尽快到医院就诊。"));
        tap(dialogView(), "我知道了");
        assertTrue(question.isFinishing());
        assertEquals(0, call("GET", "dtea-business-service/illness/record", user.getToken(), null)
                .getAsJsonArray("data").size());
    }

    /** Back asks first: "继续答题" stays, "退出" leaves. */
    @Test
    public void backAsksBeforeLeaving() {
        Activity question = openQuestions(101, "感冒");
        question.onBackPressed();
        assertTrue(textsIn(dialogView()).contains("问题还没答完，确定退出自查吗？"));
        tap(dialogView(), "继续答题");
        assertFalse(question.isFinishing());
        question.onBackPressed();
        tap(dialogView(), "退出");
        assertTrue(question.isFinishing());
    }

    /** Global search opens an illness's questions by its id alone, through the route table. */
    @Test
    public void routeOpensQuestionsByIllnessId() throws Exception {
        RouteNavigator.navigate(context(), "illnessModule/IllnessQuestionActivity",
                new Intent().putExtra("illness_question_id", 103));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IllnessQuestionActivity.class.getName(), started.getComponent().getClassName());
        Activity question = follow(started);
        assertTrue(texts(question).containsAll(Arrays.asList("溃疡的情况是？", "红肿，疼得厉害")));
    }
}
