package com.cytevan.health.tea;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

public class ExploreTeaTest extends AppTestCase {

    @Test
    public void exploreSearch() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        System.out.println("HOME " + texts(home));
        home.findViewById(R.id.main_toolbar_content).performClick();
        Intent next = nextStarted(home);
        System.out.println("NEXT " + next);
        Activity search = follow(next);
        System.out.println("SEARCH " + texts(search));
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("龙井");
        settle();
        System.out.println("SEARCH2 " + texts(search));
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        android.support.v7.widget.RecyclerView list = search.findViewById(R.id.wiki_search_name_recycler);
        System.out.println("ITEMS " + list.getChildCount());
        dump(list, "");
        list.getChildAt(0).performClick();
        Intent t = shadowOf(search).getNextStartedActivity();
        System.out.println("CLICK0 " + t + " " + (t == null ? null : t.getExtras()));
        list.getChildAt(1).performClick();
        t = shadowOf(search).getNextStartedActivityForResult() == null ? null : null;
        System.out.println("CLICK1 " + shadowOf(search).getNextStartedActivity());
        search.findViewById(R.id.image_right).performClick();
        settle();
        System.out.println("SEARCH3 " + texts(search));
    }

    @Test
    public void exploreDoctor() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        home.findViewById(R.id.home_bottom_tab_doctor_layout).performClick();
        settle();
        settle();
        System.out.println("DOCTOR " + texts(home));
        home.findViewById(R.id.start_view).performClick();
        settle();
        settle();
        System.out.println("DOCTOR2 " + texts(home));
        dump(home.getWindow().getDecorView(), "");
    }

    @Test
    public void exploreSymptomAndTools() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        home.findViewById(R.id.home_bottom_tab_doctor_layout).performClick();
        settle();
        android.view.ViewGroup tags = home.findViewById(R.id.home_doctor_symptom_items);
        tags.getChildAt(0).performClick();
        Intent next = nextStarted(home);
        System.out.println("NEXT " + next + " " + next.getExtras());
        Activity sym = follow(next);
        settle();
        System.out.println("SYMPTOM " + texts(sym));
        dump(sym.getWindow().getDecorView(), "");
        android.support.v7.widget.RecyclerView tools = home.findViewById(R.id.home_doctor_tool_recycler);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cytevan.health.base.util.DeviceUtils.getLocationStoragePermissions());
        tools.getChildAt(0).performClick();
        settle();
        Intent map = nextStarted(home);
        System.out.println("MAP " + map + " " + map.getData());
        android.content.pm.ResolveInfo ri = context().getPackageManager().resolveActivity(map, 0);
        System.out.println("RESOLVED " + ri);
        map.setClassName(context(), ri.activityInfo.name);
        System.setProperty("health.location", "30.2500,120.1600,杭州市");
        Activity m = follow(map);
        settle();
        System.out.println("MAPTEXT " + texts(m));
        dump(m.getWindow().getDecorView(), "");
        m.findViewById(R.id.tea_detail_linear).performClick();
        Intent card = nextStarted(m);
        System.out.println("CARD " + card + " " + card.getExtras());
    }

    @Test
    public void exploreWeb() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        home.findViewById(R.id.main_toolbar_content).performClick();
        Activity search = follow(nextStarted(home));
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("龙井");
        settle();
        android.support.v7.widget.RecyclerView list = search.findViewById(R.id.wiki_search_name_recycler);
        list.getChildAt(0).performClick();
        Activity tea = follow(nextStarted(search));
        System.out.println("TEA url " + H5.loadedUrl(tea) + " texts " + texts(tea));
        H5.loaded(tea);
        H5.answer(tea, "getCollectionInfo", "{\"id\":1,\"isCollected\":\"0\",\"type\":1}");
        System.out.println("TEA2 texts " + texts(tea));
        dump(tea.getWindow().getDecorView(), "");
        tea.findViewById(R.id.collection_iv).performClick();
        settle();
        System.out.println("COLLECTS " + call("GET", "dtea-business-service/target/user/collects", 
            com.cytevan.health.base.util.IPreference.provider.create(context()).getString("key_token"), null));
        list.getChildAt(1).performClick();
        Intent off = shadowOf(search).getNextStartedActivityForResult().intent;
        Activity offline = follow(off);
        System.out.println("OFF url " + H5.loadedUrl(offline) + " texts " + texts(offline));
        H5.loaded(offline);
        H5.call(offline, "{\"action\":\"chooseMapDrawerMenu\",\"params\":{\"latitude\":30.2319,\"longitude\":120.1298,\"address\":\"龙井路1号茶室\"}}");
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
        pi.packageName = "com.baidu.BaiduMap";
        shadowOf(context().getPackageManager()).installPackage(pi);
        H5.call(offline, "{\"action\":\"chooseMapDrawerMenu\",\"params\":{\"latitude\":30.2319,\"longitude\":120.1298,\"address\":\"龙井路1号茶室\"}}");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        dump(d.getWindow().getDecorView(), "");
        ((android.view.ViewGroup) d.findViewById(R.id.content_layout)).getChildAt(0).performClick();
        settle();
        System.out.println("BAIDU " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        System.out.println("JS " + shadowOf(H5.webView(offline)).getLastEvaluatedJavascript());
    }

    @Test
    public void exploreMore() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        settle();
        System.out.println("HOMEFEED " + texts(home));
        android.support.v7.widget.RecyclerView feed = findRecycler(home.getWindow().getDecorView());
        for (int i = 0; i < feed.getChildCount(); i++) dump(feed.getChildAt(i), "#" + i + " ");
        Activity wiki = launch(com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity.class, new Intent());
        settle();
        System.out.println("WIKI " + texts(wiki));
        dump(wiki.getWindow().getDecorView(), "");
        wiki.findViewById(R.id.wiki_search_view).performClick();
        settle();
        System.out.println("WIKI2 " + texts(wiki));
        EditText e = wiki.findViewById(R.id.search_edit);
        e.setText("银针");
        settle();
        System.out.println("WIKI3 " + texts(wiki));
        dump(wiki.getWindow().getDecorView(), "");
    }

    @Test
    public void exploreArticle() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent(context(), HomeActivity.class));
        home.findViewById(R.id.main_toolbar_content).performClick();
        Activity search = follow(nextStarted(home));
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText("养肝");
        settle();
        System.out.println("SEARCH " + texts(search));
        android.support.v7.widget.RecyclerView list = search.findViewById(R.id.wiki_search_name_recycler);
        list.getChildAt(0).performClick();
        Intent ai = nextStarted(search);
        System.out.println("ART intent " + ai + ai.getExtras());
        Activity art = follow(ai);
        System.out.println("ART url " + H5.loadedUrl(art));
        H5.loaded(art);
        H5.answer(art, "getCollectionInfo", "{\"id\":1,\"isCollected\":\"0\",\"type\":11}");
        H5.answer(art, "getShareParams", "{\"shareType\":0}");
        H5.call(art, "{\"action\":\"callOutChoicenessListVC\"}");
        Intent si = nextStarted(art);
        System.out.println("SEL intent " + si);
        Activity sel = follow(si);
        settle();
        System.out.println("SEL " + texts(sel));
        dump(sel.getWindow().getDecorView(), "");
        android.support.v7.widget.RecyclerView sl = sel.findViewById(R.id.selections_recycler);
        sl.getChildAt(0).performClick();
        Intent sd = nextStarted(sel);
        System.out.println("SD intent " + sd + sd.getExtras());
        Activity sdet = follow(sd);
        settle();
        System.out.println("SD " + texts(sdet));
        dump(sdet.getWindow().getDecorView(), "");
        H5.call(art, "{\"action\":\"open\",\"params\":{\"url\":\"https://www.tea-health.example/article/#/blueGrandpaQuestionDetails?nativeapp=true&id=3\"}}");
        Intent qa = nextStarted(art);
        System.out.println("QA intent " + qa + qa.getExtras());
        Activity q = follow(qa);
        System.out.println("QA url " + H5.loadedUrl(q) + texts(q));
    }

    @Test
    public void exploreSignedOut() throws Exception {
        Activity tea = launch(com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity.class, new Intent(context(), com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity.class)
                .putExtra("extra_load_url", "https://www.health-app.example/article/#/recommend/scented?id=7"));
        H5.loaded(tea);
        dump(tea.getWindow().getDecorView(), "");
        android.view.View c = tea.findViewById(com.cytevan.health.R.id.collection_iv);
        System.out.println("CIV " + c + " " + c.hasOnClickListeners());
        c.performClick();
        settle();
        System.out.println("NEXT " + shadowOf(tea).getNextStartedActivity() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exploreWikiMap() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cytevan.health.base.util.DeviceUtils.getLocationStoragePermissions());
        Activity wiki = launch(com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity.class, new Intent(context(), com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity.class));
        android.view.View r = wiki.findViewById(R.id.image_right);
        System.out.println("RIGHT " + r + " " + r.hasOnClickListeners() + " " + r.isShown());
        java.lang.reflect.Field f = wiki.getClass().getDeclaredField("currentFragment"); f.setAccessible(true);
        System.out.println("CUR " + f.get(wiki));
        com.cytevan.health.base.util.PermissionUtils.requestPermissions(wiki, com.cytevan.health.base.util.DeviceUtils.getLocationStoragePermissions(), new com.cytevan.health.base.util.PermissionUtils.PermissionCallback() {
            public void onGranted2(java.util.List<String> l) { System.out.println("GRANTED " + l); }
            public void onDenied2(java.util.List<String> l) { System.out.println("DENIED " + l); }
        });
        r.performClick();
        for (int i = 0; i < 5; i++) { settle(); org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS); }
        System.out.println("NEXTA " + shadowOf(wiki).getNextStartedActivity());
        System.out.println("NEXTB " + shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void exploreZoom() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cytevan.health.base.util.DeviceUtils.getLocationStoragePermissions());
        System.setProperty("health.location", "30.2500,120.1600,杭州市");
        Activity m = launch(com.cytevan.health.tealibrary.home.map.TeaLocationActivity.class, new Intent());
        for (int k = 0; k < 3; k++) { settle(); org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); }
        android.view.ViewGroup map = m.findViewById(R.id.map);
        System.out.println("MARKERS0 " + map.getChildCount());
        for (int i = 0; i < 4; i++) {
            m.findViewById(R.id.narrow_image).performClick();
            for (int k = 0; k < 3; k++) { settle(); org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); }
            System.out.println("MARKERS" + (i + 1) + " " + map.getChildCount() + " " + texts(m));
        }
        System.clearProperty("health.location");
    }

    static android.support.v7.widget.RecyclerView findRecycler(android.view.View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && v.getVisibility() == 0) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static void dump(android.view.View v, String ind) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + t + " click=" + v.hasOnClickListeners() + " h=" + v.getHeight());
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), ind + "  ");
        }
    }
}
