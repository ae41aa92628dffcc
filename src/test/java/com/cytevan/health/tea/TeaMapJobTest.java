/*
 * Drives the tea map and the offline tea activity pages end to end through the app's screens. Each
 * test reaches a screen by tapping as a user would, lets server answers arrive with pass(), then
 * checks the texts shown and the intents started. The map tests give a location fix through the
 * system property health.location, written as latitude, longitude and city, and the @After method
 * clears it. The venue tests register map app packages with the shadow package manager and send a
 * bridge message as the H5 page would. They then read the app's answer script and the started map
 * intent.
 */
package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.tealibrary.home.bonus.OfflineActivityDetailActivity;
import com.cytevan.health.tealibrary.news.NewsActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J16 tea map from the 问茶 tool bar; J32 an offline tea activity and navigation to its venue. */
public class TeaMapJobTest extends TeaTestCase {

    /**
     * Bridge message data with the action chooseMapDrawerMenu and the venue's latitude, longitude
     * and address; the Gaode test expects these same values back in the map intent's query.
     */
    private static final String VENUE = "{\"action\":\"chooseMapDrawerMenu\",\"params\":"
            + "{\"latitude\":30.2319,\"longitude\":120.1298,\"address\":\"龙井路1号茶室\"}}";

    @After
    public void noLocation() {
        // Runs after each test so a fix set by one test never reaches the next; the tests that set
        // no location rely on the property being absent.
        System.clearProperty("health.location");
    }

    private Activity openMap() throws Exception {
        // Permission is granted first; without it the 茶地图 tap starts the permission screen instead
        // of the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DeviceUtils.getLocationStoragePermissions());
        HomeActivity home = teaTab();
        tap(home, "茶地图");
        Activity map = follow(resolve(nextStarted(home)));
        pass();
        return map;
    }

    @Test
    public void mapShowsTheNearestTeaHouseAndTeaPlacesAround() throws Exception {
        System.setProperty("health.location", "30.2500,120.1600,杭州市");
        Activity map = openMap();
        assertShows(map, "清风茶舍·西湖店", "临湖而坐，可品二十余种茶。");
        // The bottom card's detail row opens the tea house's page in the generic web screen, with
        // its address in extra_load_url.
        map.findViewById(R.id.tea_detail_linear).performClick();
        Intent house = nextStarted(map);
        assertEquals(WebViewActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("https://www.app-portal.example/article/#/shop/1", house.getStringExtra("extra_load_url"));

        // the tea place near by (龙井村茶园, where 西湖龙井 grows): its tea's card, then its detail
        ((ViewGroup) map.findViewById(R.id.map)).getChildAt(0).performClick();
        // Lets the card switch to the tapped marker's tea before its texts are checked.
        pass();
        assertShows(map, "西湖龙井", "绿茶");
        map.findViewById(R.id.tea_detail_linear).performClick();
        Intent tea = nextStarted(map);
        assertEquals(TeaDetailWebViewActivity.class.getName(), tea.getComponent().getClassName());
        // The tea's detail page is addressed by the tea's id at the end of the url.
        assertTrue(tea.getStringExtra("extra_load_url").endsWith("?id=1"));
    }

    /** The marker icons the map shows (tea places and the tea house). */
    private static int markers(Activity map) {
        ViewGroup view = map.findViewById(R.id.map);
        int count = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            // Only ImageView children of the map view are counted as markers; other children add
            // nothing.
            count += view.getChildAt(i) instanceof android.widget.ImageView ? 1 : 0;
        }
        return count;
    }

    @Test
    public void zoomingOutSearchesFartherTeaPlaces() throws Exception {
        System.setProperty("health.location", "30.2500,120.1600,杭州市");
        Activity map = openMap();
        waitFor(() -> markers(map) == 2); // 龙井村茶园 and the tea house
        // Three taps on the zoom-out button widen the searched area, and each pass() lets that
        // search's answer arrive before the next tap.
        for (int i = 0; i < 3; i++) {
            map.findViewById(R.id.narrow_image).performClick();
            pass();
        }
        waitFor(() -> markers(map) == 5); // the tea places in Fujian too
    }

    @Test
    public void withoutALocationFixNothingIsShown() throws Exception {
        // No health.location is set here, so the map gets no fix: the bottom card stays hidden and
        // the tea house's name never appears.
        Activity map = openMap();
        assertFalse(map.findViewById(R.id.linear_bottom).isShown());
        assertFalse(texts(map).contains("清风茶舍·西湖店"));
    }

    @Test
    public void afterAFailedFixTheMapStillZoomsAndLocatesAgain() throws Exception {
        Activity map = openMap();
        // Zooming must still work after the failed fix; the location is set only afterwards, so
        // only the recovery tap can find the tea house.
        map.findViewById(R.id.enlarge_image).performClick();
        System.setProperty("health.location", "30.2500,120.1600,杭州市");
        map.findViewById(R.id.recovery_image).performClick();
        pass();
        assertShows(map, "清风茶舍·西湖店");
    }

    /**
     * Reaches the activity page through the home search; searchAndOpen also checks its url and
     * marks the page loaded, so its bridge takes pageCalls.
     */
    private Activity openActivityPage() throws Exception {
        return searchAndOpen("品鉴", "西湖春茶品鉴会", OfflineActivityDetailActivity.class,
                "https://www.service.example/active/#/teaActivity/1");
    }

    /** The 资讯 screen's 茶活动 tab shows a price under a yuan in yuan (the lecture's 30 fen). */
    @Test
    public void activitiesListShowsAPriceUnderAYuan() throws Exception {
        // The news screen is launched directly after sign-in, not through the home tabs.
        signIn(PHONE);
        Activity news = launch(NewsActivity.class, new Intent(context(), NewsActivity.class));
        tap(news, "茶活动");
        pass();
        assertShows(news, "¥0.3");
    }

    /** Each activity in the list shows its place and start date (the lecture starts 2020-01-01). */
    @Test
    public void activitiesListShowsTheStartDate() throws Exception {
        signIn(PHONE);
        Activity news = launch(NewsActivity.class, new Intent(context(), NewsActivity.class));
        tap(news, "茶活动");
        pass();
        assertShows(news, "浙江省杭州市/2020.01.01");
    }

    /**
     * Registers a bare package with the shadow package manager, which is enough for that map app
     * to count as installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void activityVenueOpensInBaiduMapAtConvertedCoordinates() throws Exception {
        Activity page = openActivityPage();
        // With no map app installed the app shows a toast and answers callback cb_1 with
        // responseData "0".
        pageCalls(page, "cb_1", VENUE);
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());
        assertTrue(lastScript(page).contains("\"responseData\":\"0\""));

        // Once this package is installed, the same call shows a sheet of installed map apps
        // instead of the toast.
        install("com.baidu.BaiduMap");
        pageCalls(page, "cb_1", VENUE);
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        ((ViewGroup) sheet.findViewById(R.id.content_layout)).getChildAt(0).performClick(); // 百度地图
        pass();
        // The map intent can start after a delay, so the test waits for it before taking it off
        // the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent baidu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // Baidu's own coordinates (BD-09) of the GCJ-02 point: about 0.006 north and east
        String[] latLng = Uri.parse(baidu.getDataString()).getQueryParameter("location").split(",");
        // The 0.0015 tolerance checks the shift without the exact formula: for example 30.2319 +
        // 0.0060 = 30.2379 must match within ±0.0015.
        assertEquals(30.2319 + 0.0060, Double.parseDouble(latLng[0]), 0.0015);
        assertEquals(120.1298 + 0.0065, Double.parseDouble(latLng[1]), 0.0015);
        // The callback is answered "1" once a map app was opened.
        assertTrue(lastScript(page).contains("\"responseData\":\"1\""));
    }

    @Test
    public void activityVenueOpensInGaodeMapAsGiven() throws Exception {
        // Installed before the page opens; as the only map app, it is the first option in the
        // sheet.
        install("com.autonavi.minimap");
        Activity page = openActivityPage();
        pageCalls(page, "cb_1", VENUE);
        Dialog sheet = dialog();
        ViewGroup options = sheet.findViewById(R.id.content_layout);
        assertEquals("高德地图", ((android.widget.TextView) options.getChildAt(0)).getText().toString());
        options.getChildAt(0).performClick();
        Intent gaode = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", gaode.getPackage());
        Uri uri = gaode.getData();
        // The query carries the coordinates as the same strings that were given, unconverted.
        assertEquals("30.2319", uri.getQueryParameter("lat"));
        assertEquals("120.1298", uri.getQueryParameter("lon"));
        assertEquals("龙井路1号茶室", uri.getQueryParameter("poiname"));
    }
}
