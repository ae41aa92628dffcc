/*
 * Checks the self-check records screen, the report it reopens and the self-check home's load
 * states against the server reached through call(). Most tests sign in, then save answers straight
 * to the server with answer(), so the records list has content before IllnessHistoryActivity
 * opens. held() reads the same records back, so deletes and cancels are checked on the server and
 * not only on screen. The offline tests either switch the shadowed ConnectivityManager or use the
 * shared pull-down check. The sign-in test runs signed out so that the login screen is what opens.
 */
package com.cytevan.health.illness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cytevan.health.R;
import com.cytevan.health.illness.data.SaveIllnessAnswersArg;
import com.cytevan.health.illness.history.IllnessHistoryActivity;
import com.cytevan.health.illness.home.IllnessHomeActivity;
import com.cytevan.health.illness.report.IllnessReportActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonArray;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The records of earlier checks, the login wall in front of them, and the self-check home's load states. */
public class IllnessRecordsTest extends IllnessTestCase {

    /**
     * Server-side list of this user's records: the "data" array of the record endpoint, one entry
     * per saved check, each carrying an illnessSymptomName as the asserts below read it.
     */
    private JsonArray held(UserModel user) throws Exception {
        return call("GET", "dtea-business-service/illness/record", user.getToken(), null).getAsJsonArray("data");
    }

    /** A record reopens its own report; a long press deletes it after asking, on the server too. */
    @Test
    public void recordOpensItsReportAndLongPressDeletes() throws Exception {
        UserModel user = signIn(PHONE);
        // Two saved checks: the 101 answers yield 风热感冒 and the 102 answers yield 肝火扰心. The later
        // save sits in row 0, which is why deleting row 0 below removes 肝火扰心.
        answer(user.getToken(), 101, "10112,10122,10132");
        answer(user.getToken(), 102, "10211,10221");
        Activity records = launch(IllnessHistoryActivity.class, new Intent());
        assertTrue(texts(records).containsAll(Arrays.asList("肝火扰心", "风热感冒")));

        // Tapping a record starts the report; follow() launches that intent so its texts can be
        // read.
        tap(records, "风热感冒");
        Activity report = follow(nextStarted(records));
        assertTrue(texts(report).containsAll(Arrays.asList("风热感冒（100%）", "风寒感冒（0%）")));
        // 暂无自查结果 is what a report with no matching record shows, as unknownRecordShowsNoReport
        // checks.
        assertFalse(texts(report).contains("暂无自查结果"));

        RecyclerView list = records.findViewById(R.id.history_recycler);
        list.getChildAt(0).performLongClick();
        assertTrue(textsIn(dialogView()).contains("确定删除这条记录吗？"));
        // Cancelling must leave the server untouched: both records are still held.
        tap(dialogView(), "取消");
        assertEquals(2, held(user).size());
        list.getChildAt(0).performLongClick();
        // Confirming removes row 0 from the list and from the server, leaving the 风热感冒 record as
        // the only one held.
        tap(dialogView(), "确定");
        assertFalse(texts(records).contains("肝火扰心"));
        assertTrue(texts(records).contains("风热感冒"));
        JsonArray left = held(user);
        assertEquals(1, left.size());
        assertEquals("风热感冒", left.get(0).getAsJsonObject().get("illnessSymptomName").getAsString());
    }

    /** A finger held on a record asks to delete it, and lifting it then opens no report. */
    @Test
    public void longPressOnARecordOpensNoReport() throws Exception {
        UserModel user = signIn(PHONE);
        answer(user.getToken(), 102, "10211,10221");
        Activity records = launch(IllnessHistoryActivity.class, new Intent());
        View row = ((RecyclerView) records.findViewById(R.id.history_recycler)).getChildAt(0);
        // Both events take t as their down time, so the UP belongs to the same gesture as the
        // DOWN.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Running the main looper past the long-press timeout, with 100 ms to spare, lets the
        // pending long press fire while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        assertTrue(textsIn(dialogView()).contains("确定删除这条记录吗？"));
        // The UP after a long press must not count as a click, so no report has been started.
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    /** A record deleted elsewhere opens an empty report. */
    @Test
    public void unknownRecordShowsNoReport() throws Exception {
        signIn(PHONE);
        // Exam id 999 matches no record; this user has saved none at all.
        Activity report = launch(IllnessReportActivity.class, new Intent().putExtra("extra_illness_report_exam_id", 999));
        assertTrue(texts(report).contains("暂无自查结果"));
    }

    /** Records come ten at a time; a short page ends loading more. */
    @Test
    public void recordsLoadTenAtATime() throws Exception {
        UserModel user = signIn(PHONE);
        // Eleven checks, alternating between two answers, so the list needs a second page.
        for (int i = 0; i < 11; i++) {
            answer(user.getToken(), 102, i % 2 == 0 ? "10211" : "10212");
        }
        IllnessHistoryActivity records = launch(IllnessHistoryActivity.class, new Intent());
        RecyclerView list = records.findViewById(R.id.history_recycler);
        // The first page brings ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        records.getRefreshLayout().autoLoadmore();
        // The looper is advanced a second so that the load triggered by autoLoadmore has run
        // before the count is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        // The second page holds the one remaining record: 10 + 1 = 11.
        assertEquals(11, list.getAdapter().getItemCount());
        records.getRefreshLayout().autoLoadmore();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        // Another load adds nothing, and load-more ends up switched off.
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(records.getRefreshLayout().isEnableLoadmore());
    }

    /** The records pulled down without network stop refreshing. */
    @Test
    public void recordsPulledDownWithoutNetworkStopRefreshing() throws Exception {
        UserModel user = signIn(PHONE);
        // A record is saved first, so the list is showing before the pull-down is tried offline.
        answer(user.getToken(), 102, "10211,10221");
        IllnessHistoryActivity records = launch(IllnessHistoryActivity.class, new Intent());
        assertTrue(texts(records).contains("肝火扰心"));
        assertPullDownStopsOffline(records.getRefreshLayout());
    }

    /** The self-check home pulled down without network stops refreshing. */
    @Test
    public void illnessHomePulledDownWithoutNetworkStopsRefreshing() {
        IllnessHomeActivity illnessHome = launch(IllnessHomeActivity.class, new Intent());
        assertTrue(texts(illnessHome).contains("感冒"));
        assertPullDownStopsOffline(illnessHome.getRefreshLayout());
    }

    /** Signed out, the records and a symptom type's advice send the user to sign in first. */
    @Test
    public void recordsAndAdviceNeedSignIn() {
        Activity illnessHome = launch(IllnessHomeActivity.class, new Intent());
        // Signed out, the records entry starts LoginActivity instead of the records.
        tap(illnessHome, "自查记录");
        assertEquals(LoginActivity.class.getName(), nextStarted(illnessHome).getComponent().getClassName());

        SaveIllnessAnswersArg answers = new SaveIllnessAnswersArg();
        answers.setIllnessId(101);
        answers.setAnswers(Arrays.asList(10111, 10121, 10131));
        // The report is built from unsaved answers passed in the intent. The answers 10111, 10121
        // and 10131 give 风寒感冒 at 100%, and tapping that type for its advice also leads to sign-in.
        Activity report = launch(IllnessReportActivity.class, new Intent().putExtra("extra_illness_report_data", answers));
        tap(report, "风寒感冒（100%）");
        assertEquals(LoginActivity.class.getName(), nextStarted(report).getComponent().getClassName());
    }

    /** Without network the self-check home says so, and its reload button loads once the network is back. */
    @Test
    public void noNetworkThenReload() {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be restored after the offline part.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // A null active network is what the home reads as being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity illnessHome = launch(IllnessHomeActivity.class, new Intent());
        assertTrue(texts(illnessHome).containsAll(Arrays.asList("网络不给力，请检查网络后重试", "重新加载")));
        assertFalse(texts(illnessHome).contains("感冒"));

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        // With the network back, 重新加载 loads the home list and the error view goes away.
        tap(illnessHome, "重新加载");
        assertTrue(texts(illnessHome).containsAll(Arrays.asList("感冒", "失眠", "秋燥咳嗽，试试雪梨银耳饮")));
        assertFalse(texts(illnessHome).contains("重新加载"));
    }
}
