/*
 * Checks the forum H5 bridge: pageCalls invokes a named app handler on ForumWebViewActivity with a
 * JSON parameter, as the web page would, and the app responds by starting native screens, popup
 * menus or dialogs. lastScript returns the latest script the app ran in the page, and tests look
 * for cb_-prefixed callback names and payload text in it. Tests sign in where needed and reach the
 * forum through the Mine tab (openForum), a routed link or the home ask button. They then check
 * the outcome in three places: the toast or popup shown, the records the test server holds (read
 * through serverList or call), and the script sent back to the page.
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.forum.ForumWebViewActivity;
import com.cytevan.health.library.forum.newpost.NewPostActivity;
import com.cytevan.health.library.forum.reply.ReplyActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J29 the community forum: the H5 pages call the app to answer, collect, report, delete and ask. */
public class ForumTest extends PageAndServerTestCase {

    /**
     * Set by each test that signs in. Its token authorises the direct server calls, and its
     * nickname is compared with the stored answer's author.
     */
    private UserModel me;

    /** Mine tab, "我的互动": the forum page as loaded in the app. */
    private ForumWebViewActivity openForum() throws Exception {
        // Reaches the forum page through the Mine tab's 我的互动 row. It waits for pageLoaded before
        // returning, so bridge calls made afterwards find a loaded page.
        HomeActivity home = openMineTab();
        tap(home, "我的互动");
        ForumWebViewActivity page = (ForumWebViewActivity) follow(nextStarted(home));
        pageLoaded(page);
        return page;
    }

    /**
     * Builds the forumHandle parameters. isSelf 1 marks the user's own question, whose menu offers
     * 删除. isCollect 0 makes the menu offer 收藏. The share block's url is the link that a WeChat
     * share hands over.
     */
    private static JsonObject postParams(int questionId, int isSelf, int isCollect) {
        return json("questionId", questionId, "isSelf", isSelf, "isCollect", isCollect,
                "share", json("title", "问答", "content", "问答", "url", "https://www.app-portal.example/article/#/bbs/index"));
    }

    /** J29: from the forum the user answers a question; the server holds it and the page gets it. */
    @Test
    public void answerQuestionFromForumPage() throws Exception {
        me = signIn(PHONE);
        ForumWebViewActivity page = openForum();
        assertEquals("https://www.app-portal.example/article/#/bbs/index", loadedUrl(page));

        // The page asks the app to open the reply screen for question 2 and passes the title to
        // show there.
        pageCalls(page, "openReplyPage", json("questionId", 2, "title", "晚上喝茶会失眠吗？"));
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // The reply screen is started for a result with request code 8001, which is how its answer
        // returns to the page.
        assertEquals(8001, started.requestCode);
        ReplyActivity reply = (ReplyActivity) follow(started.intent);
        assertTrue(texts(reply).contains("晚上喝茶会失眠吗？"));
        ((EditText) reply.findViewById(R.id.new_post_content_edit)).setText("睡前两小时别喝浓茶");
        tap(reply, "发布");
        // After publishing, the reply screen finishes on its own once the server accepts the
        // answer.
        waitFor(reply::isFinishing);

        // The new answer is expected at index 0, ahead of the two answers the server starts with.
        List<JsonObject> answers = serverList(null, "forumAnswers");
        assertEquals("睡前两小时别喝浓茶", answers.get(0).get("content").getAsString());
        assertEquals(2, answers.get(0).get("questionId").getAsInt());
        assertEquals(me.getNickname(), answers.get(0).get("nickname").getAsString());
        // Delivering the reply screen's result back to the forum page makes the app call
        // cb_openReplyPage with the answer text.
        back(reply, started.intent, page);
        assertTrue(lastScript(page), lastScript(page).contains("cb_openReplyPage") && lastScript(page).contains("睡前两小时别喝浓茶"));
    }

    /** J29: a picture added to an answer is uploaded first and the answer points at it. */
    @Test
    public void answerWithPicture() throws Exception {
        me = signIn(PHONE);
        ForumWebViewActivity page = openForum();
        pageCalls(page, "openReplyPage", json("questionId", 3, "title", "菊花茶可以天天喝吗？"));
        ReplyActivity reply = (ReplyActivity) follow(shadowOf(page).getNextStartedActivityForResult().intent);
        RecyclerView grid = reply.findViewById(R.id.new_post_image_recycler);
        // The first grid cell opens the image picker for a result.
        grid.getChildAt(0).findViewById(R.id.image_view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(reply).getNextStartedActivityForResult();
        // A three-byte file in the cache directory is enough for the picker result and the upload.
        File photo = new File(context().getCacheDir(), "chrysanthemum.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{7, 7, 7});
        }
        ImageItem item = new ImageItem();
        item.path = photo.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Returns the picked items under extra_result_items with ImagePicker.RESULT_CODE_ITEMS,
        // the form in which the reply screen reads a pick.
        shadowOf(reply).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra("extra_result_items", items));
        settle();
        // With one picture added, eight more slots remain.
        assertTrue(texts(reply).contains("还可以添加8张图片"));

        ((EditText) reply.findViewById(R.id.new_post_content_edit)).setText("体寒的人别天天喝");
        tap(reply, "发布");
        waitFor(reply::isFinishing);

        JsonObject answer = serverList(null, "forumAnswers").get(0);
        assertEquals("体寒的人别天天喝", answer.get("content").getAsString());
        String picture = answer.getAsJsonArray("pictures").get(0).getAsString();
        // The stored picture must contain the /img/upload/3- segment, which shows the answer
        // points at the uploaded file and not the local path.
        assertTrue(picture, picture.contains("/img/upload/3-"));
    }

    /** J29: a forum link (from a message, banner or page) opens the forum page on it. */
    @Test
    public void forumLinkOpensForumPage() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        String link = "https://www.app-portal.example/article/#/bbs/ansDetail?answerId=2";

        // An https forum link is routed to the forum screen rather than to a generic browser.
        UrlRouter.open(home, link);

        Intent started = nextStarted(home);
        assertEquals(ForumWebViewActivity.class.getName(), started.getComponent().getClassName());
        ForumWebViewActivity page = (ForumWebViewActivity) follow(started);
        // The forum screen loads the link unchanged.
        assertEquals(link, loadedUrl(page));
        pageLoaded(page);
        // Simulates the page reporting its title. The header must read 回答详情, not the received
        // title.
        shadowOf(page.getWebView()).getWebChromeClient().onReceivedTitle(page.getWebView(), "问答社区");
        assertTrue(texts(page).contains("回答详情"));
    }

    /** J29: an empty answer is not sent and the reply screen stays. */
    @Test
    public void emptyAnswerIsNotSent() throws Exception {
        me = signIn(PHONE);
        ForumWebViewActivity page = openForum();
        pageCalls(page, "openReplyPage", json("questionId", 2, "title", "晚上喝茶会失眠吗？"));
        ReplyActivity reply = (ReplyActivity) follow(shadowOf(page).getNextStartedActivityForResult().intent);

        // Publishing with no content is refused before anything is sent.
        tap(reply, "发布");

        assertEquals("回答内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
        // The server still holds only its two starting answers.
        assertEquals(2, serverList(null, "forumAnswers").size());
    }

    /** J29: another's question can be collected from its menu; the page is told. */
    @Test
    public void collectQuestionFromMenu() throws Exception {
        me = signIn(PHONE);
        ForumWebViewActivity page = openForum();

        // Another user's question that is not yet collected: the menu offers 收藏 and 举报 but no 删除.
        pageCalls(page, "forumHandle", postParams(1, 0, 0));
        List<String> menu = textsIn(latestPopup().getContentView());
        assertTrue(menu.toString(), menu.contains("收藏") && menu.contains("举报") && !menu.contains("删除"));
        tap(latestPopup().getContentView(), "收藏");

        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // After collecting, the same menu item reads 已收藏.
        assertTrue(textsIn(latestPopup().getContentView()).contains("已收藏"));
        JsonObject held = call("GET", "dtea-business-service/target/user/collects?page=1&num=10", me.getToken(), null);
        assertEquals("forum-question", held.getAsJsonArray("data").get(0).getAsJsonObject().get("targetType").getAsString());
        // The page is told through cb_forumHandle, with collect in the payload.
        assertTrue(lastScript(page), lastScript(page).contains("cb_forumHandle") && lastScript(page).contains("collect"));
    }

    /** J29: a question's menu → 微信好友 hands WeChat the share's page link. */
    @Test
    public void questionSharedToWechatAsItsLink() throws Exception {
        me = signIn(PHONE);
        installWechat();
        ForumWebViewActivity page = openForum();

        pageCalls(page, "forumHandle", postParams(1, 0, 0));
        // The share's url from postParams is what WeChat receives.
        tap(latestPopup().getContentView(), "微信好友");

        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.fromBundle(nextStarted(page).getExtras());
        assertEquals("https://www.app-portal.example/article/#/bbs/index", ((WXWebpageObject) request.message.mediaObject).webpageUrl);
    }

    /** J29: reporting an answer asks for a reason; the server holds the complaint with it. */
    @Test
    public void reportAnswerWithReason() throws Exception {
        me = signIn(PHONE);
        ForumWebViewActivity page = openForum();
        JsonObject params = postParams(1, 0, 0);
        // An answerId makes the menu act on that answer. So 收藏 is not offered, and the complaint
        // targets forum-answer 1.
        params.addProperty("answerId", 1);

        pageCalls(page, "forumHandle", params);
        assertFalse(textsIn(latestPopup().getContentView()).contains("收藏"));
        tap(latestPopup().getContentView(), "举报");
        // Choosing a reason sends the complaint immediately.
        tap(latestPopup().getContentView(), "广告信息");

        List<JsonObject> complaints = serverList(null, "complaints");
        assertEquals(1, complaints.size());
        assertEquals("forum-answer", complaints.get(0).get("targetType").getAsString());
        assertEquals(1, complaints.get(0).get("targetId").getAsInt());
        assertEquals("广告信息", complaints.get(0).get("content").getAsString());
        // The page's callback names the action and reason joined by a hyphen.
        assertTrue(lastScript(page), lastScript(page).contains("举报-广告信息"));
    }

    /** J29: a report cancelled before the server answers is still held, and the page goes on. */
    @Test
    public void reportCancelledBeforeServerAnswers() throws Exception {
        me = signIn(PHONE);
        ForumWebViewActivity page = openForum();
        JsonObject params = postParams(1, 0, 0);
        params.addProperty("answerId", 1);
        pageCalls(page, "forumHandle", params);
        tap(latestPopup().getContentView(), "举报");

        // The reason label is not clickable itself, so the search climbs to its nearest clickable
        // ancestor.
        android.view.View reason = find(latestPopup().getContentView(), "广告信息");
        while (!reason.isClickable()) {
            reason = (android.view.View) reason.getParent();
        }
        allowNextTap();
        reason.performClick();                       // the answer has not arrived yet
        // The sheet is cancelled while the complaint request is still pending.
        tap(latestPopup().getContentView(), "取消");

        // The complaint still reaches the server, and the thanks toast is shown anyway.
        assertEquals(1, serverList(null, "complaints").size());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    /** J29: a delete the server refuses (the question was already deleted elsewhere) is not shown as done. */
    @Test
    public void refusedDeleteIsNotReportedToPage() throws Exception {
        me = signIn(PHONE);
        // Creating and then deleting the question on the server makes the app's later delete fail.
        int mine = call("POST", "dtea-business-service/forum/question", me.getToken(), "{\"title\":\"红茶加奶好吗\"}")
                .getAsJsonObject("data").get("questionId").getAsInt();
        call("DELETE", "dtea-business-service/forum/question/" + mine, me.getToken(), null);
        ForumWebViewActivity page = openForum();

        pageCalls(page, "forumHandle", postParams(mine, 1, 0));
        tap(latestPopup().getContentView(), "删除");
        // Confirms with the dialog's own 删除 button.
        tap(dialog(), "删除");

        // A refused delete sends no cb_forumHandle callback to the page.
        assertFalse(lastScript(page), lastScript(page).contains("cb_forumHandle"));
    }

    /** J29: the user deletes an own question after confirming; the server no longer has it. */
    @Test
    public void deleteOwnQuestionAfterConfirming() throws Exception {
        me = signIn(PHONE);
        int mine = call("POST", "dtea-business-service/forum/question", me.getToken(), "{\"title\":\"红茶加奶好吗\"}")
                .getAsJsonObject("data").get("questionId").getAsInt();
        ForumWebViewActivity page = openForum();

        pageCalls(page, "forumHandle", postParams(mine, 1, 0));
        tap(latestPopup().getContentView(), "删除");
        Dialog confirm = dialog();
        assertTrue(textsIn(confirm.getWindow().getDecorView()).contains("确定删除这个问题吗？"));
        // Deletion happens only after this confirmation.
        tap(confirm, "删除");

        // Collecting the question now fails with code -1, which shows the server no longer has it.
        assertEquals(-1, call("POST", "dtea-business-service/target/forum-question/" + mine + "/collect", me.getToken(), "{}")
                .get("code").getAsInt());
        assertTrue(lastScript(page), lastScript(page).contains("delete"));
    }

    /** J29: the home ask button opens the new question screen; a short title is refused. */
    @Test
    public void askQuestionFromHome() throws Exception {
        me = signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        tap(home, "提问");
        NewPostActivity ask = (NewPostActivity) follow(nextStarted(home));
        ((EditText) ask.findViewById(R.id.title_edit)).setText("茶");
        tap(ask, "发布");
        assertEquals("发布标题不能少于3个字", ShadowToast.getTextOfLatestToast());
        // Nothing is created, so the server still holds its three starting questions.
        assertEquals(3, serverList(null, "forumQuestions").size());
    }

    /** J29: a new question is created on the server and its page opens, titled as a question. */
    @Test
    public void newQuestionOpensItsPage() throws Exception {
        me = signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        tap(home, "提问");
        NewPostActivity ask = (NewPostActivity) follow(nextStarted(home));
        ((EditText) ask.findViewById(R.id.title_edit)).setText("普洱茶能减肥吗");
        ((EditText) ask.findViewById(R.id.content_edit)).setText("听说熟普刮油");

        tap(ask, "发布");
        // The ask screen finishes once the server has created the question.
        waitFor(ask::isFinishing);

        // The new question is expected first in the server's list.
        JsonObject created = serverList(null, "forumQuestions").get(0);
        assertEquals("普洱茶能减肥吗", created.get("title").getAsString());
        assertEquals("听说熟普刮油", created.get("content").getAsString());
        Intent detail = nextStarted(ask);
        assertEquals(ForumWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail link carries the appNative flag and the new question's id.
        assertTrue(detail.getStringExtra("extra_load_url").endsWith("bbs/qsDetail?appNative=true&id="
                + created.get("questionId").getAsInt()));
        ForumWebViewActivity question = (ForumWebViewActivity) follow(detail);
        pageLoaded(question);
        // As with answer links, the header comes from the link's kind and not from the received
        // title, so it reads 问题详情.
        shadowOf(question.getWebView()).getWebChromeClient().onReceivedTitle(question.getWebView(), "问答社区");
        assertTrue(texts(question).contains("问题详情"));
    }
}
