/*
 * Exercises the 问茶 tab of the home screen from the user's side. It covers the choice between the
 * physique test and the popular recommendation, the recommendation tabs and the teas they open,
 * and symptom tags. It also covers the tool bar's map and plan entries. Most tests sign in through
 * teaTab(), tap visible texts and check the intent each tap started, following it when the next
 * screen matters. Persistence is checked by finishing the home screen and opening a new one, which
 * must show the same state; the parcel test uses no screen at all.
 */
package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.fitness.startup.FitnessListActivity;
import com.cytevan.health.library.questionnaire.question.QuestionActivity;
import com.cytevan.health.mine.myarchive.MyArchivesActivity;
import com.cytevan.health.tealibrary.data.CommonTeaModel;
import com.cytevan.health.tealibrary.data.HerbTeaModel;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.tealibrary.home.map.TeaLocationActivity;
import com.cytevan.health.tealibrary.symptomtea.SymptomTeaActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The 问茶 tab: J10 tea recommendation, J12 symptom teas, J13 tool bar. */
public class TeaTabJobTest extends TeaTestCase {

    @Test
    public void popularRecommendationShowsTeasThatOpen() throws Exception {
        HomeActivity home = teaTab();
        assertShows(home, "开始寻茶");
        // Before any choice the tab offers 开始寻茶 and shows no recommendation.
        assertFalse(texts(home).contains("当季推荐六大茶类"));

        tap(home, "先看看大众推荐");
        assertShows(home, "当季推荐花草茶");
        assertGone(home, "开始寻茶");
        home.finish();

        // A second home screen after finishing the first checks that the choice outlives the
        // screen it was made on.
        HomeActivity again = openTeaTab(); // the app restarted: the choice holds
        pass();
        assertShows(again, "当季推荐花草茶");
        Activity tea = openRecommendedTea(again, "当季推荐六大茶类");
        // The loaded url is the assertion message, shown when the suffix does not match.
        assertTrue(loadedUrl(tea), loadedUrl(tea).endsWith("#/recommend/detail?id=1"));
    }

    @Test
    public void eachRecommendationTabOpensItsKindOfPage() throws Exception {
        HomeActivity home = teaTab();
        tap(home, "先看看大众推荐");
        tap(home, "当季推荐花草茶");
        tap(home, "菊花枸杞茶");
        // Each tab's tea opens a page under its own route: scented for 花草茶 and juice for 应季饮品,
        // while the six-teas tab uses detail.
        assertTrue(nextStarted(home).getStringExtra("extra_load_url").endsWith("#/recommend/scented?id=7"));
        tap(home, "当季推荐应季饮品");
        tap(home, "雪梨银耳饮");
        assertTrue(nextStarted(home).getStringExtra("extra_load_url").endsWith("#/recommend/juice?id=10"));
    }

    @Test
    public void signedOutChoiceOfPopularTeasIsRemembered() throws Exception {
        // Unlike teaTab(), this opens the tab without signing in, so the remembered choice cannot
        // come from a user's account.
        HomeActivity home = openTeaTab();
        pass();
        tap(home, "先看看大众推荐");
        assertShows(home, "当季推荐花草茶");
        home.finish();

        HomeActivity again = openTeaTab();
        pass();
        assertShows(again, "当季推荐花草茶");
        assertGone(again, "开始寻茶");
    }

    /** A tea parcelled for another screen keeps its id, name and kind. */
    @Test
    public void teasKeepTheirIdNameAndKindThroughAParcel() {
        CommonTeaModel tea = new CommonTeaModel();
        tea.teaId = 1;
        tea.name = "西湖龙井";
        Parcel parcel = Parcel.obtain();
        tea.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first value written; otherwise
        // reading would start after the written data.
        parcel.setDataPosition(0);
        assertEquals("西湖龙井", CommonTeaModel.CREATOR.createFromParcel(parcel).name);

        HerbTeaModel herb = new HerbTeaModel();
        herb.teaId = 7;
        herb.isCommonTea = false;
        parcel = Parcel.obtain();
        herb.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The herb tea is read back through its own CREATOR, so its own flag isCommonTea is
        // checked along with the id.
        HerbTeaModel read = HerbTeaModel.CREATOR.createFromParcel(parcel);
        assertEquals(7, read.teaId);
        assertFalse(read.isCommonTea);
    }

    @Test
    public void startFindingTeaOpensTheShortPhysiqueTest() throws Exception {
        HomeActivity home = teaTab();
        tap(home, "开始寻茶");
        Intent test = nextStarted(home);
        assertEquals(QuestionActivity.class.getName(), test.getComponent().getClassName());
        // The short test is marked by the int extra type 2; the default -1 makes a missing extra
        // fail.
        assertEquals(2, test.getIntExtra("type", -1));
    }

    @Test
    public void savedPhysiqueGivesPersonalRecommendation() throws Exception {
        signIn(PHONE);
        // the user's test says 湿热质 (question 9 belongs to it; option 95 is its strongest answer)
        JsonObject exam = call("POST", "dtea-business-service/test/answers", token(),
                "{\"paperId\":1,\"answers\":[{\"questionId\":9,\"optionId\":95}]}").getAsJsonObject("data");
        // Links the answered exam to the user on the server, using the examId that the answer call
        // returned.
        call("GET", "dtea-business-service/physique/user/relation/" + exam.get("examId").getAsInt(), token(), null);
        // The stored archives flag is set directly, so the tab shows the personal recommendation
        // rather than the test entry.
        preference().put("key_has_personal_archives", true);

        HomeActivity home = teaTab();
        assertGone(home, "开始寻茶");
        tap(home, "调整方案"); // the archive the recommendation follows
        assertEquals(MyArchivesActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The six-teas tab is named after the physique that the answers gave.
        Activity tea = openRecommendedTea(home, "适合湿热质的六大茶类");
        assertTrue(loadedUrl(tea).endsWith("?id=1"));
    }

    @Test
    public void symptomTagShowsTeasForIt() throws Exception {
        HomeActivity home = teaTab();
        tap(home, "失眠");
        Intent symptom = nextStarted(home);
        assertEquals(SymptomTeaActivity.class.getName(), symptom.getComponent().getClassName());
        Activity teas = follow(symptom);
        assertShows(teas, "菊花枸杞茶", "黄芪红枣茶");
        // 正山小种 is also listed for this symptom and opens the detail route with its id 3.
        tap(teas, "正山小种");
        Intent detail = nextStarted(teas);
        assertEquals(TeaDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("extra_load_url").endsWith("#/recommend/detail?id=3"));
    }

    /** The symptom's teas page rebuilt (a rotation) lists each tea once. */
    @Test
    public void rebuiltSymptomTeasPageListsEachTeaOnce() throws Exception {
        HomeActivity home = teaTab();
        tap(home, "失眠");
        Activity teas = follow(nextStarted(home));
        assertShows(teas, "菊花枸杞茶");
        ActivityController<? extends Activity> screen = screen(teas);
        // recreate() rebuilds the screen as a rotation would, and settle() lets its data load
        // again.
        screen.recreate();
        settle();
        List<String> shown = texts(screen.get());
        // Equal first and last index means at most one entry; the contains check below rules out
        // both being -1.
        assertEquals(shown.toString(), shown.indexOf("菊花枸杞茶"), shown.lastIndexOf("菊花枸杞茶"));
        assertTrue(shown.toString(), shown.contains("菊花枸杞茶"));
    }

    @Test
    public void teaMapToolOpensTheMapOnceLocationIsAllowed() throws Exception {
        HomeActivity home = teaTab();
        tap(home, "茶地图");
        // no location permission yet: the permission request comes first, not the map
        Intent asked = nextStarted(home);
        // The permission library's screen starts instead of the map.
        assertEquals("com.yanzhenjie.permission.PermissionActivity", asked.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DeviceUtils.getLocationStoragePermissions());
        tap(home, "茶地图");
        Intent map = nextStarted(home);
        assertEquals("lchh://lchhhost/tea_map", map.getDataString());
        assertEquals(TeaLocationActivity.class.getName(), resolve(map).getComponent().getClassName());

        tap(home, "饮茶计划");
        // The plan entry is also an implicit intent, resolved here to the fitness list.
        assertEquals(FitnessListActivity.class.getName(), resolve(nextStarted(home)).getComponent().getClassName());
    }
}
