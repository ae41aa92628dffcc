/*
 * Runs one whole self-check as a signed-in user: the Mine tab's empty record entry, the self-check
 * home, the department list, the cold's questions, the report, the record saved on the server, the
 * advice page and the records list again.
 */
package com.cytevan.health.illness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonArray;

import java.util.Arrays;

import org.junit.Test;

/** J17: the minor-illness self-check, from the Mine tab's record entry to the advice and the records. */
public class SelfCheckJobTest extends IllnessTestCase {

    @Test
    public void selfCheckGivesReportAdviceAndRecord() throws Exception {
        UserModel user = signIn(PHONE);
        HomeActivity home = openMineTab();
        tap(home, "小病自查记录");
        Activity records = follow(nextStarted(home));
        // A fresh user has no records, so the list shows 暂无数据.
        assertTrue(texts(records).contains("暂无数据"));

        tap(records, "重新自查");
        Activity illnessHome = follow(nextStarted(records));
        assertTrue(texts(illnessHome).containsAll(Arrays.asList("常见小病", "感冒", "失眠")));
        tap(illnessHome, "按科室查找");
        Activity departments = follow(nextStarted(illnessHome));
        assertTrue(texts(departments).containsAll(Arrays.asList("内科", "五官科", "感冒", "失眠")));
        tap(departments, "感冒");
        Activity question = follow(nextStarted(departments));
        assertTrue(texts(question).contains("您现在更怕冷还是更怕热？"));
        tap(question, "明显怕冷");
        tap(question, "清稀白涕");
        assertTrue(texts(question).contains("请对照图片选择您的舌苔"));
        // The tongue question can't be submitted before a picture is picked.
        View submit = question.findViewById(R.id.option_three_layout);
        // option_three_layout serves as the submit control; it stays unclickable until a picture
        // has been picked.
        assertFalse(submit.isClickable());
        tap(question, "A");
        assertTrue(submit.isClickable());
        tap(question, "提交");

        Activity report = follow(nextStarted(question));
        // Opening the report finishes the question screen.
        assertTrue(question.isFinishing());
        assertTrue(texts(report).containsAll(Arrays.asList("风寒感冒", "可能性 100%", "常见诱因：受凉吹风，寒邪侵袭",
                "风寒感冒（100%）", "风热感冒（0%）", "暑湿感冒（0%）")));
        // Submitting saved exactly one record on the server, named after the top symptom type.
        JsonArray held = call("GET", "dtea-business-service/illness/record", user.getToken(), null).getAsJsonArray("data");
        assertEquals(1, held.size());
        assertEquals("风寒感冒", held.get(0).getAsJsonObject().get("illnessSymptomName").getAsString());

        // Signed in, tapping a symptom type opens its advice instead of the sign-in screen.
        tap(report, "风寒感冒（100%）");
        Activity advice = follow(nextStarted(report));
        assertTrue(texts(advice).containsAll(Arrays.asList("风寒感冒", "常识", "调理", "生活", "怕冷明显，流清涕，头身疼痛。")));

        // The self-check home's record entry now lists this check.
        tap(illnessHome, "自查记录");
        // The self-check home opened earlier is tapped again, and its records now show this check
        // with its cause.
        Activity newRecords = follow(nextStarted(illnessHome));
        assertTrue(texts(newRecords).containsAll(Arrays.asList("风寒感冒", "受凉吹风，寒邪侵袭")));
    }
}
