/*
 * Opens a tea's H5 detail screen, either through the 问茶 tab's recommendation or by launching it
 * with a load URL, and checks its collect and share buttons. The page side is answered with
 * pageAnswers, and collections are read back from the server. Sharing is followed into the intent
 * sent to WeChat and a simulated WeChat reply, after which the daily share points must reach the
 * account.
 */
package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

/** J11: a tea's detail page (H5), reached from the 问茶 tab's recommendation: collect and share it. */
public class TeaDetailJobTest extends TeaTestCase {

    @Test
    public void teaDetailCollectsAndUncollects() throws Exception {
        HomeActivity home = teaTab();
        tap(home, "先看看大众推荐");
        Activity tea = openRecommendedTea(home, "当季推荐六大茶类");
        pageLoaded(tea);
        // The page reports the tea as not collected, so the first click collects it.
        pageAnswers(tea, "getCollectionInfo", "{\"id\":1,\"isCollected\":\"0\",\"type\":1}");

        tea.findViewById(com.cytevan.health.R.id.collection_iv).performClick();
        JsonObject collected = collects(1).get(0).getAsJsonObject();
        // The recorded collection has type tea-six and target 1.
        assertEquals("tea-six", collected.get("targetType").getAsString());
        assertEquals(1, collected.get("targetId").getAsInt());
        // The second click must undo the collection; collects(0) is then called for the emptied
        // list.
        tea.findViewById(com.cytevan.health.R.id.collection_iv).performClick();
        collects(0);
    }

    @Test
    public void teaPageSharedToWechatEarnsTheDailySharePoints() throws Exception {
        // A WeChat install is set up first so that sharing can hand off to it.
        installWechat();
        HomeActivity home = teaTab();
        tap(home, "先看看大众推荐");
        Activity tea = openRecommendedTea(home, "当季推荐六大茶类");
        pageLoaded(tea);
        tea.findViewById(com.cytevan.health.R.id.share_iv).performClick();
        String link = "https://www.app-portal.example/article/#/share/tea/1";
        pageAnswers(tea, "getShareInfo", "{\"title\":\"西湖龙井\",\"summary\":\"色绿香郁，味甘形美\",\"url\":\"" + link + "\"}");
        PopupWindow sheet = latestPopup();
        ((RecyclerView) sheet.getContentView().findViewById(com.cytevan.health.R.id.share_recycler)).getChildAt(0).performClick();
        pass();

        Intent toWechat = nextStarted(tea);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Rebuilds the WeChat request from the intent extras to check the link and title taken
        // from getShareInfo.
        request.fromBundle(toWechat.getExtras());
        assertEquals(link, ((WXWebpageObject) request.message.mediaObject).webpageUrl);
        assertEquals("西湖龙井", request.message.title);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // The reply reuses the request's transaction so that it matches the share that was sent.
        shared.transaction = request.transaction;
        wechatAnswers(shared);
        // Polls the server until the user's point count reaches 5, since granting follows WeChat's
        // reply rather than the tap.
        waitFor(() -> call("GET", "dtea-business-service/home/user/point", token(), null)
                .getAsJsonObject("data").get("pointNum").getAsInt() == 5);
    }

    @Test
    public void teaPageWithNothingToShareStaysOpen() throws Exception {
        Activity tea = launch(TeaDetailWebViewActivity.class, new Intent(context(), TeaDetailWebViewActivity.class)
                .putExtra("extra_load_url", "https://www.health-app.example/article/#/recommend/detail?id=1"));
        pageLoaded(tea);
        tea.findViewById(com.cytevan.health.R.id.share_iv).performClick();
        // The share tap asks the page for its share info, and a null answer must leave the screen
        // open.
        pageAnswers(tea, "getShareInfo", "null"); // the page's script returned nothing
        assertFalse(tea.isFinishing());
    }

    @Test
    public void collectingWhenSignedOutAsksToSignIn() throws Exception {
        Activity tea = launch(TeaDetailWebViewActivity.class, new Intent(context(), TeaDetailWebViewActivity.class)
                .putExtra("extra_load_url", "https://www.health-app.example/article/#/recommend/scented?id=7"));
        pageLoaded(tea);
        // This test launches the screen directly and never signs in, so the collect click must
        // start the login screen.
        tea.findViewById(com.cytevan.health.R.id.collection_iv).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tea).getComponent().getClassName());
    }
}
