package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.RulerView;
import com.cytevan.health.mine.habitus.HabitusActivity;
import com.cytevan.health.mine.interest.prevent.ChoosePreventIllnessActivity;
import com.cytevan.health.mine.interest.taste.TeaTasteActivity;
import com.cytevan.health.stubserver.Main;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J18 archive hub, J19 drink preferences, J20 diseases to prevent, J21 height, weight and BMI. */
public class ArchiveJobsTest extends MineTestCase {

    /** J18: the hub from the 问茶 tab shows what the archive holds, and each row leads to its screen. */
    @Test
    public void archiveHubShowsTheArchiveAndLeadsToEachPart() throws Exception {
        String token = signIn(PHONE).getToken();
        call("POST", "dtea-business-service/factor/user/preference", token, "{\"type\":1,\"preferenceIds\":[101]}");
        call("POST", "dtea-business-service/factor/user/disease", token, "{\"type\":1,\"diseaseIds\":[11]}");
        call("POST", "dtea-user-service/information/common", token, "{\"stature\":170,\"weight\":65}");
        String physique = physiqueTested(token);
        signIn(PHONE); // the app keeps the user as the server holds it at sign-in

        Activity hub = openArchiveFromTeaTab();
        List<String> shown = texts(hub);
        assertTrue(shown.toString(), shown.contains("清淡"));
        assertTrue(shown.toString(), shown.contains("高血压"));
        assertTrue(shown.toString(), shown.contains("标准")); // BMI 22.5
        assertTrue(physique + " " + shown, physique.contains("&") && shown.contains(physique.split("&")[0]));
        assertTrue(preference().getBoolean("key_has_personal_archives"));

        tap(hub, "饮茶偏好");
        assertEquals(TeaTasteActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        tap(hub, "想预防的疾病");
        assertEquals(ChoosePreventIllnessActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        tap(hub, "身高体重");
        assertEquals(HabitusActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    /** The constitution test answered "总是" throughout, as another client sends it; returns the result's name. */
    private String physiqueTested(String token) throws Exception {
        JsonArray answers = new JsonArray();
        for (JsonElement question : call("GET", "dtea-business-service/test/questions?paperId=1", token, null).getAsJsonArray("data")) {
            int id = question.getAsJsonObject().get("id").getAsInt();
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", id);
            answer.addProperty("optionId", id * 10 + 5);
            answers.add(answer);
        }
        call("POST", "dtea-business-service/test/answers", token, "{\"paperId\":1,\"answers\":" + answers + "}");
        return call("GET", "dtea-business-service/test/user/record", token, null).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("name").getAsString();
    }

    /** J19: taste on one tab, fragrance on the other, saved on leaving; the hub then names both. */
    @Test
    public void drinkPreferencesAreSavedAndShownInTheHub() throws Exception {
        String token = signIn(PHONE).getToken();
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "饮茶偏好");
        Activity taste = follow(nextStarted(hub));

        tap(taste, "清淡");
        tap(taste, "香气");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(taste, "花香");
        taste.findViewById(R.id.left_iv).performClick();
        settle();
        assertTrue(taste.isFinishing());
        JsonObject doc = document(token);
        assertEquals("[{\"preferenceName\":\"清淡\"}]", doc.get("taste").toString());
        assertEquals("[{\"preferenceName\":\"花香\"}]", doc.get("fragrance").toString());

        comeBack(hub);
        waitFor(() -> shows(hub, "清淡、花香"));
    }

    /** J19: the screen made again (turned) keeps its pages working: a pick is still saved. */
    @Test
    public void drinkPreferencesWorkAfterTheScreenIsMadeAgain() throws Exception {
        String token = signIn(PHONE).getToken();
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "饮茶偏好");
        Activity taste = screen(follow(nextStarted(hub))).recreate().get();
        settle();

        tap(taste, "清淡");
        taste.findViewById(R.id.left_iv).performClick();
        settle();
        assertEquals("[{\"preferenceName\":\"清淡\"}]", document(token).get("taste").toString());
    }

    /** J19: leaving a screen opened offline, its lists never loaded, keeps the saved preferences. */
    @Test
    public void leavingBeforeTheListsLoadedKeepsThePreferences() throws Exception {
        String token = signIn(PHONE).getToken();
        call("POST", "dtea-business-service/factor/user/preference", token, "{\"type\":1,\"preferenceIds\":[101]}");
        call("POST", "dtea-business-service/factor/user/preference", token, "{\"type\":2,\"preferenceIds\":[201]}");
        Activity taste = launchOffline(TeaTasteActivity.class);

        taste.findViewById(R.id.left_iv).performClick();
        settle();
        assertEquals("[{\"preferenceName\":\"清淡\"}]", document(token).get("taste").toString());
        assertEquals("[{\"preferenceName\":\"花香\"}]", document(token).get("fragrance").toString());
    }

    /** J19: a save that fails as the screen is left (the server gone) is told, once per tab. */
    @Test
    public void failedSaveOfPreferencesIsTold() throws Exception {
        signIn(PHONE);
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "饮茶偏好");
        Activity taste = follow(nextStarted(hub));
        tap(taste, "清淡");
        tap(taste, "香气");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tap(taste, "花香");

        Main.stop();
        taste.findViewById(R.id.left_iv).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("保存失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** J20: a listed disease and one typed in are saved; a repeated one is refused. */
    @Test
    public void diseasesToPreventAreSavedWithOnesTypedIn() throws Exception {
        String token = signIn(PHONE).getToken();
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "想预防的疾病");
        Activity prevent = follow(nextStarted(hub));

        tap(prevent, "高血压");
        EditText input = prevent.findViewById(R.id.edit_add_disease);
        input.setText("鼻炎");
        tap(prevent, "添加");
        input.setText("鼻炎");
        tap(prevent, "添加");
        assertEquals("该疾病已添加", ShadowToast.getTextOfLatestToast());
        tap(prevent, "保存");
        assertTrue(prevent.isFinishing());
        assertEquals("[{\"diseaseName\":\"高血压\"},{\"diseaseName\":\"鼻炎\"}]", document(token).get("preventDisease").toString());

        comeBack(hub);
        waitFor(() -> shows(hub, "高血压、鼻炎"));
    }

    /** J21: height and weight from the ruler are saved, the BMI is shown and recorded (one record a day); 0 is refused. */
    @Test
    public void heightAndWeightGiveTheBmi() throws Exception {
        String token = signIn(PHONE).getToken();
        Activity hub = openArchiveFromTeaTab();
        tap(hub, "身高体重");
        Activity body = follow(nextStarted(hub));

        tap(body, "身高");
        RulerView ruler = dialogView().findViewById(R.id.personal_info_height_choose);
        drag(ruler, -2000 * 10 * dp(8)); // down to 0
        tap(dialogView(), "确定");
        assertEquals("身高不能为 0", ShadowToast.getTextOfLatestToast());
        drag(ruler, 175 * 10 * dp(8)); // 175.0 cm, a mark every 0.1
        tap(dialogView(), "确定");
        tap(body, "体重");
        ruler = dialogView().findViewById(R.id.personal_info_height_choose);
        drag(ruler, 5 * 10 * dp(8)); // 60 -> 65 kg
        tap(dialogView(), "确定");
        tap(body, "体重"); // a second change on the same day
        ruler = dialogView().findViewById(R.id.personal_info_height_choose);
        drag(ruler, 5 * 10 * dp(8)); // 65 -> 70 kg
        tap(dialogView(), "确定");

        List<String> shown = texts(body);
        assertTrue(shown.toString(), shown.contains("175cm"));
        assertTrue(shown.toString(), shown.contains("70kg"));
        assertTrue(shown.toString(), shown.contains("22.9"));
        JsonObject bmi = call("GET", "dtea-user-service/userInfo/bmi/record", token, null).getAsJsonObject("data");
        assertEquals(175, bmi.get("stature").getAsInt());
        assertEquals(70, bmi.get("weight").getAsInt());
        assertEquals(1, bmi.getAsJsonArray("bmiRecords").size());
        assertEquals(1, chartPoints(body)); // today's point

        comeBack(hub);
        waitFor(() -> shows(hub, "标准"));
        assertFalse(shows(hub, "未填写"));
        tap(hub, "身高体重");
        assertEquals(1, chartPoints(follow(nextStarted(hub)))); // the same reopened
    }

    private static int chartPoints(Activity body) {
        return ((LineChart) body.findViewById(R.id.habitus_history_chart)).getData().getEntryCount();
    }

    private float dp(float value) {
        return value * context().getResources().getDisplayMetrics().density;
    }
}
