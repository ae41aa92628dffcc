package com.cytevan.health.mine2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.testing.AppTestCase;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Mine2Explore2Test extends AppTestCase {

    private HomeActivity mineTab() throws Exception {
        IPreference.PreferenceFactory.create(context()).put("key_hide_home_mine_guide", true);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.home_bottom_tab_mine_layout).performClick();
        settle();
        return home;
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
    static void clickRow(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static android.widget.EditText findEdit(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText f = findEdit(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }
    static void dump(View v, java.util.List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), out);
    }
    static void clickIn(View root, String text) {
        View v = byText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void feedback() throws Exception {
        UserModel u = signIn(PHONE);
        HomeActivity home = mineTab();
        home.findViewById(R.id.home_personal_setting_view).performClick();
        Activity s = follow(nextStarted(home));
        clickRow(s, "意见反馈");
        Activity f = follow(nextStarted(s));
        ((EditText) f.findViewById(R.id.opinion_edit_text)).setText("闪退了");
        RecyclerView grid = f.findViewById(R.id.opinion_image_recycler);
        System.out.println("GRID " + grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.image_view).performClick();
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        System.out.println("PICK " + pick);
        File png = new File(context().getCacheDir(), "shot.png");
        try (FileOutputStream o = new FileOutputStream(png)) { o.write(new byte[]{1,2,3,4}); }
        ImageItem item = new ImageItem();
        item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(f).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        settle();
        System.out.println("GRID2 " + grid.getChildCount());
        clickRow(f, "提交");
        waitFor(f::isFinishing);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forum() throws Exception {
        UserModel u = signIn(PHONE);
        HomeActivity home = mineTab();
        clickRow(home, "我的互动");
        Intent i = nextStarted(home);
        WebViewActivity w = (WebViewActivity) follow(i);
        System.out.println("URL " + shadowOf(w.getWebView()).getLastLoadedUrl());
        Object js = shadowOf(w.getWebView()).getJavascriptInterface("WebViewJavascriptBridgeNative");
        System.out.println("JS " + js);
        String msg = "[{\"handlerName\":\"androidFunction\",\"callbackId\":\"cb1\",\"data\":\"{\\\"action\\\":\\\"openReplyPage\\\",\\\"params\\\":{\\\"questionId\\\":2,\\\"title\\\":\\\"晚上喝茶会失眠吗？\\\"}}\"}]";
        js.getClass().getMethod("send", String.class).invoke(js, msg);
        settle();
        Intent r = shadowOf(w).getNextStartedActivityForResult().intent;
        System.out.println("REPLY " + r + r.getExtras());
        Activity reply = follow(r);
        System.out.println("TEXTS " + texts(reply));
        android.widget.EditText et = findEdit(reply.getWindow().getDecorView());
        et.setText("睡前少喝浓茶");
        clickRow(reply, "发布");
        waitFor(reply::isFinishing);
        System.out.println("RESULT " + shadowOf(reply).getResultCode() + " " + shadowOf(reply).getResultIntent().getExtras());
        shadowOf(w).receiveResult(r, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        settle();
        System.out.println("CARD " + call("GET", "dtea-business-service/home/search?keyword=%E6%99%9A%E4%B8%8A&page=1&pageSize=10", u.getToken(), null));
        String h = "[{\"handlerName\":\"androidFunction\",\"callbackId\":\"cb2\",\"data\":\"{\\\"action\\\":\\\"forumHandle\\\",\\\"params\\\":\\\"{\\\\\\\"questionId\\\\\\\":2,\\\\\\\"isSelf\\\\\\\":0,\\\\\\\"isCollect\\\\\\\":0,\\\\\\\"share\\\\\\\":{\\\\\\\"title\\\\\\\":\\\\\\\"t\\\\\\\"}}\\\"}\"}]";
        System.out.println("MSG " + h);
        js.getClass().getMethod("send", String.class).invoke(js, h);
        settle();
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("POP " + pop + " " + (pop == null ? "" : pop.isShowing()));
        java.util.List<String> t = new java.util.ArrayList<>();
        dump(pop.getContentView(), t);
        System.out.println("POPTEXTS " + t);
        clickIn(pop.getContentView(), "收藏");
        settle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("COLL " + call("GET", "dtea-business-service/target/user/collects?page=1&pageSize=10", u.getToken(), null));
        clickIn(pop.getContentView(), "举报");
        settle();
        android.widget.PopupWindow rp = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        t.clear(); dump(rp.getContentView(), t);
        System.out.println("REPORT " + t);
    }

    @Test
    public void course() throws Exception {
        UserModel u = signIn(PHONE);
        IPreference.PreferenceFactory.create(context()).put("key_hide_home_mine_guide", true);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        System.out.println("HOME " + texts(home));
        Intent in = new Intent(context(), com.cytevan.health.library.vp.detail.CourseDetailActivity.class).putExtra("course_id", 2);
        Activity c = launch(com.cytevan.health.library.vp.detail.CourseDetailActivity.class, in);
        System.out.println("COURSE " + texts(c));
        System.out.println("DIALOG " + ShadowDialog.getLatestDialog());
        c.findViewById(R.id.video_detail_like).performClick();
        settle();
        System.out.println("COLL " + call("GET", "dtea-business-service/target/user/collects?page=1&pageSize=10", u.getToken(), null));
    }
}
