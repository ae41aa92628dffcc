package com.cytevan.health.illness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ExploreIllnessTest extends AppTestCase {

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    @Test
    public void explore() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        click(home, "小病自查记录");
        Activity hist = follow(nextStarted(home));
        System.out.println("HIST " + hist + texts(hist));
        hist.findViewById(R.id.right_tv).performClick();
        Activity ih = follow(nextStarted(hist));
        System.out.println("IHOME " + ih + texts(ih));
        ih.findViewById(R.id.wiki_layout).performClick();
        Activity wiki = follow(nextStarted(ih));
        System.out.println("WIKI " + wiki + texts(wiki));
        click(wiki, "感冒");
        Activity q = follow(nextStarted(wiki));
        System.out.println("Q " + q + texts(q));
        click(q, "明显怕冷");
        System.out.println("Q2 " + texts(q));
        click(q, "清稀白涕");
        System.out.println("Q3 " + texts(q) + " toast " + ShadowToast.getTextOfLatestToast());
        click(q, "A");
        System.out.println("Q4 " + texts(q));
        click(q, "提交");
        Activity r = follow(nextStarted(q));
        System.out.println("R " + r + texts(r) + " finishing q " + q.isFinishing());
        System.out.println("SERVER " + call("GET", "dtea-business-service/illness/record", com.cytevan.health.illness.base.IllnessApp.getInstance().getUserInfo(context()).getToken(), null));
        click(r, "风寒感冒（100%）");
        Activity d = follow(nextStarted(r));
        System.out.println("D " + d + texts(d));
        d.findViewById(R.id.illness_detail_tab_cure_layout).performClick();
        settle();
        System.out.println("D2 " + texts(d));
        android.support.v4.view.ViewPager vp = d.findViewById(R.id.illness_detail_view_pager);
        System.out.println("VP item " + vp.getCurrentItem() + " scrollX " + vp.getScrollX() + " w " + vp.getWidth() + " children " + vp.getChildCount());
        for (int k = 0; k < vp.getChildCount(); k++) { View c = vp.getChildAt(k); System.out.println(" child " + k + " left " + c.getLeft() + " w " + c.getWidth() + " " + texts2(c)); }
        d.findViewById(R.id.illness_detail_tab_life_layout).performClick();
        settle();
        System.out.println("D3 " + texts(d));
        Activity hist2 = launch(com.cytevan.health.illness.history.IllnessHistoryActivity.class, new Intent());
        System.out.println("HIST2 " + texts(hist2));
    }

    @Test
    public void explore2() throws Exception {
        signIn(PHONE);
        Activity ih = launch(com.cytevan.health.illness.home.IllnessHomeActivity.class, new Intent());
        click(ih, "失眠");
        Intent i = org.robolectric.Shadows.shadowOf(ih).getNextStartedActivity();
        System.out.println("HOT click -> " + i);
        ih.findViewById(R.id.question_layout).performClick();
        Activity s = follow(nextStarted(ih));
        System.out.println("SEARCH " + texts(s));
        android.widget.EditText e = s.findViewById(R.id.search_edit);
        e.setText("感");
        settle();
        System.out.println("SEARCH2 " + texts(s));
        e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
        e.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        e.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        System.out.println("SEARCH3 " + texts(s));
        click(s, "感冒");
        Activity q = follow(nextStarted(s));
        System.out.println("Q " + texts(q));
        click(q, "高烧39℃以上");
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d == null ? "" : texts2(d.getWindow().getDecorView())));
        Activity s2 = launch(com.cytevan.health.illness.wiki.IllnessWikiHomeActivity.class, new Intent().putExtra("extra_illness_wiki_source", 1));
        System.out.println("SEARCH-again " + texts(s2));
        // history
        com.cytevan.health.userlibrary.data.UserModel u = com.cytevan.health.illness.base.IllnessApp.getInstance().getUserInfo(context());
        System.out.println("ANS " + call("POST", "dtea-business-service/illness/answers", u.getToken(), "{\"illnessId\":102,\"answers\":[10211]}"));
        Activity h = launch(com.cytevan.health.illness.history.IllnessHistoryActivity.class, new Intent());
        System.out.println("HIST " + texts(h));
        android.support.v7.widget.RecyclerView rv = h.findViewById(R.id.history_recycler);
        System.out.println("rows " + rv.getChildCount());
        rv.getChildAt(0).performClick();
        settle();
        Intent ri = org.robolectric.Shadows.shadowOf(h).getNextStartedActivity();
        System.out.println("row click -> " + ri);
        if (ri != null) { Activity r = follow(ri); System.out.println("R " + texts(r)); }
        rv.getChildAt(0).performLongClick();
        settle();
        d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DEL DIALOG " + (d == null ? "" : texts2(d.getWindow().getDecorView())));
    }

    @Test
    public void explore3() throws Exception {
        // not signed in
        Activity ih = launch(com.cytevan.health.illness.home.IllnessHomeActivity.class, new Intent());
        ih.findViewById(R.id.report_layout).performClick();
        settle();
        System.out.println("HISTBTN (no login) -> " + org.robolectric.Shadows.shadowOf(ih).getNextStartedActivity() + " / " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.cytevan.health.illness.data.SaveIllnessAnswersArg arg = new com.cytevan.health.illness.data.SaveIllnessAnswersArg();
        arg.setIllnessId(101);
        arg.setAnswers(java.util.Arrays.asList(10112, 10122, 10132));
        Activity r = launch(com.cytevan.health.illness.report.IllnessReportActivity.class, new Intent().putExtra("extra_illness_report_data", arg));
        System.out.println("R (no login) " + texts(r));
        click(r, "免责声明");
        System.out.println("POPUP " + org.robolectric.shadows.ShadowPopupWindow.class + " " + texts2(r.getWindow().getDecorView()).size());
        click(r, "风热感冒（100%）");
        System.out.println("detail (no login) -> " + org.robolectric.Shadows.shadowOf(r).getNextStartedActivity() + " / " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        signIn(PHONE);
        click(r, "风热感冒（100%）");
        Activity d = follow(nextStarted(r));
        System.out.println("D " + texts(d));
        d.findViewById(R.id.illness_detail_tab_cure_layout).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        System.out.println("D2 " + texts(d));
        android.support.v4.view.ViewPager vp = d.findViewById(R.id.illness_detail_view_pager);
        System.out.println("VP item " + vp.getCurrentItem() + " scrollX " + vp.getScrollX() + " w " + vp.getWidth() + " children " + vp.getChildCount());
        for (int k = 0; k < vp.getChildCount(); k++) { View c = vp.getChildAt(k); System.out.println(" child " + k + " left " + c.getLeft() + " w " + c.getWidth() + " " + texts2(c)); }
        click(d, texts(d).get(texts(d).size() - 3));
        System.out.println("tea click -> " + org.robolectric.Shadows.shadowOf(d).getNextStartedActivity());
        d.findViewById(R.id.illness_detail_tab_life_layout).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("D3 " + texts(d));
        // question back + tongue popup
        com.cytevan.health.illness.data.IllnessModel m = new com.cytevan.health.illness.data.IllnessModel();
        m.setIllnessId(101); m.setIllnessName("感冒");
        Activity q = launch(com.cytevan.health.illness.question.IllnessQuestionActivity.class, new Intent().putExtra("extra_illness_questions", m));
        click(q, "发热明显");
        click(q, "上一题");
        System.out.println("BACK " + texts(q));
        click(q, "身热不扬、困倦");
        click(q, "黄稠鼻涕");
        q.findViewById(R.id.icon_image).performClick();
        settle();
        System.out.println("TONGUE popup " + org.robolectric.shadows.ShadowPopupWindow.class);
        q.onBackPressed();
        settle();
        android.app.Dialog dl = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("BACK DIALOG " + texts2(dl.getWindow().getDecorView()));
        // delete
        com.cytevan.health.userlibrary.data.UserModel u = com.cytevan.health.illness.base.IllnessApp.getInstance().getUserInfo(context());
        call("POST", "dtea-business-service/illness/answers", u.getToken(), "{\"illnessId\":102,\"answers\":[10211]}");
        Activity h = launch(com.cytevan.health.illness.history.IllnessHistoryActivity.class, new Intent());
        System.out.println("HIST " + texts(h));
        android.support.v7.widget.RecyclerView rv = h.findViewById(R.id.history_recycler);
        rv.getChildAt(0).performLongClick();
        settle();
        dl = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click2(dl.getWindow().getDecorView(), "确定");
        System.out.println("HIST after del " + texts(h) + " server " + call("GET", "dtea-business-service/illness/record", u.getToken(), null));
    }

    @Test
    public void explore4() throws Exception {
        signIn(PHONE);
        com.cytevan.health.illness.data.IllnessModel m = new com.cytevan.health.illness.data.IllnessModel();
        m.setIllnessId(101); m.setIllnessName("感冒");
        Activity q = launch(com.cytevan.health.illness.question.IllnessQuestionActivity.class, new Intent().putExtra("extra_illness_questions", m));
        click(q, "明显怕冷");
        click(q, "清稀白涕");
        q.findViewById(R.id.icon_image).performClick();
        settle();
        android.widget.PopupWindow pw = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("TONGUE popup " + pw + " showing " + (pw == null ? "" : pw.isShowing() + " " + texts2(pw.getContentView())));
        if (pw != null) {
            View cv = pw.getContentView();
            java.util.List<View> clickables = new java.util.ArrayList<>();
            collectClickable(cv, clickables);
            for (View c : clickables) System.out.println("  clickable " + c + " id " + (c.getId() > 0 ? c.getResources().getResourceEntryName(c.getId()) : "-"));
        }
        // wiki category switch
        Activity w = launch(com.cytevan.health.illness.wiki.IllnessWikiHomeActivity.class, new Intent().putExtra("extra_illness_wiki_source", 0));
        click(w, "五官科");
        System.out.println("WIKI 五官科 " + texts(w));
        // search hot tag
        Activity s = launch(com.cytevan.health.illness.wiki.IllnessWikiHomeActivity.class, new Intent().putExtra("extra_illness_wiki_source", 1));
        click(s, "失眠");
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        System.out.println("HOT TAG " + texts(s));
        click(s, "取消");
        System.out.println("CANCEL " + texts(s) + " finishing " + s.isFinishing());
        // global route
        Intent gi = new Intent();
        gi.putExtra("illness_question_id", 103);
        com.cytevan.health.base.route.RouteNavigator.navigate(context(), "illnessModule/IllnessQuestionActivity", gi);
        Intent started = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("ROUTE -> " + started);
        if (started != null) { Activity g = follow(started); System.out.println("G " + texts(g)); }
        // detail tea
        Intent di = new Intent().putExtra("extra_illness_detail_id", 1012).putExtra("extra_illness_detail_name", "风热感冒");
        Activity d = launch(com.cytevan.health.illness.detail.IllnessDetailActivity.class, di);
        android.support.v4.view.ViewPager vp = d.findViewById(R.id.illness_detail_view_pager);
        vp.getChildAt(1).findViewById(R.id.tea_linear).performClick();
        settle();
        Intent ti = org.robolectric.Shadows.shadowOf(d).getNextStartedActivity();
        System.out.println("TEA -> " + ti + " " + (ti == null ? "" : ti.getExtras()));
        // article
        Activity ih = launch(com.cytevan.health.illness.home.IllnessHomeActivity.class, new Intent());
        click(ih, "秋燥咳嗽，试试雪梨银耳饮");
        Intent ai = org.robolectric.Shadows.shadowOf(ih).getNextStartedActivityForResult() == null ? null : org.robolectric.Shadows.shadowOf(ih).getNextStartedActivityForResult().intent;
        System.out.println("ARTICLE -> " + ai);
    }

    @Test
    public void explore5() throws Exception {
        com.cytevan.health.userlibrary.data.UserModel u = signIn(PHONE);
        com.cytevan.health.illness.data.IllnessModel m = new com.cytevan.health.illness.data.IllnessModel();
        m.setIllnessId(102); m.setIllnessName("失眠");
        Activity q = launch(com.cytevan.health.illness.question.IllnessQuestionActivity.class, new Intent().putExtra("extra_illness_questions", m));
        click(q, "躺下很久睡不着");
        System.out.println("Q2 " + texts(q));
        click(q, "心烦易怒、口苦");
        System.out.println("Q2 picked " + texts(q));
        // paging
        for (int k = 0; k < 11; k++) call("POST", "dtea-business-service/illness/answers", u.getToken(), "{\"illnessId\":102,\"answers\":[1021" + (1 + k % 2) + "]}");
        com.cytevan.health.illness.history.IllnessHistoryActivity h = launch(com.cytevan.health.illness.history.IllnessHistoryActivity.class, new Intent());
        android.support.v7.widget.RecyclerView rv = h.findViewById(R.id.history_recycler);
        System.out.println("PAGE1 " + rv.getAdapter().getItemCount());
        h.getRefreshLayout().autoLoadmore();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        System.out.println("PAGE2 " + rv.getAdapter().getItemCount());
        // search empty & clear
        Activity s = launch(com.cytevan.health.illness.wiki.IllnessWikiHomeActivity.class, new Intent().putExtra("extra_illness_wiki_source", 1));
        android.widget.EditText e = s.findViewById(R.id.search_edit);
        e.setText("xyz");
        settle();
        System.out.println("EMPTY " + texts(s));
        e.setText("口腔");
        settle();
        e.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
        Activity s2 = launch(com.cytevan.health.illness.wiki.IllnessWikiHomeActivity.class, new Intent().putExtra("extra_illness_wiki_source", 1));
        System.out.println("HISTORY " + texts(s2));
        click(s2, "清空");
        System.out.println("CLEARED " + texts(s2));
        // no network
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Activity ih = launch(com.cytevan.health.illness.home.IllnessHomeActivity.class, new Intent());
        System.out.println("NONET " + texts(ih) + " toast " + ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        click(ih, "重新加载");
        System.out.println("RETRY " + texts(ih));
        com.cytevan.health.stubserver.Main.stop();
        Activity ih2 = launch(com.cytevan.health.illness.home.IllnessHomeActivity.class, new Intent());
        System.out.println("DOWN " + texts(ih2));
    }

    static void collectClickable(View v, java.util.List<View> out) {
        if (v.isClickable()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectClickable(((ViewGroup) v).getChildAt(i), out);
    }

    void click2(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    static java.util.List<String> texts2(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        c2(v, out);
        return out;
    }
    static void c2(View v, java.util.List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) c2(((ViewGroup) v).getChildAt(i), out);
    }
}
