package com.cytevan.health.mine2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;
import com.cytevan.health.userlibrary.data.UserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mine2ShotsTest extends Mine2Case {
    static void shot(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        new File("/tmp/shots").mkdirs();
        UserModel me = signIn(PHONE);
        call("POST", "dtea-business-service/target/health-article/1/collect", me.getToken(), "{}");
        call("POST", "dtea-business-service/target/media-course/2/collect", me.getToken(), "{}");
        call("POST", "dtea-business-service/target/forum-question/1/collect", me.getToken(), "{}");
        HomeActivity home = openMineTab();
        shot(home, "mine");
        tap(home, "我的收藏");
        Activity c = follow(nextStarted(home));
        shot(c, "collections");
        home.findViewById(R.id.home_personal_setting_view).performClick();
        Activity s = follow(nextStarted(home));
        shot(s, "settings");
        tap(s, "意见反馈");
        Activity f = follow(nextStarted(s));
        ((EditText) f.findViewById(R.id.opinion_edit_text)).setText("计划页面打不开");
        File png = new File(context().getCacheDir(), "s.png");
        try (FileOutputStream o = new FileOutputStream(png)) { o.write(new byte[]{1}); } catch (Throwable t) { }
        ImageItem item = new ImageItem(); item.path = png.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>(); items.add(item);
        ((android.support.v7.widget.RecyclerView) f.findViewById(R.id.opinion_image_recycler)).getChildAt(0).findViewById(R.id.image_view).performClick();
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", items));
        settle();
        shot(f, "feedback");
        tap(s, "关于我们");
        shot(follow(nextStarted(s)), "about");
        Activity cd = launch(CourseDetailActivity.class, new Intent(context(), CourseDetailActivity.class).putExtra("course_id", 2));
        shot(cd, "course");
        tap(home, "我的互动");
        com.cytevan.health.library.forum.ForumWebViewActivity w = (com.cytevan.health.library.forum.ForumWebViewActivity) follow(nextStarted(home));
        pageCalls(w, "openReplyPage", json("questionId", 2, "title", "晚上喝茶会失眠吗？"));
        Activity r = follow(shadowOf(w).getNextStartedActivityForResult().intent);
        shot(r, "reply");
        pageCalls(w, "forumHandle", json("questionId", 2, "isSelf", 0, "isCollect", 0, "share", json("title", "x")));
        shot(w, "forum-popup");
    }
}
