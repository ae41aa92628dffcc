/*
 * Shares an H5 page through the share sheet the page opens with a bridge call. Picking QQ without
 * the app only shows a toast and keeps the sheet open; picking WeChat starts WeChat with the
 * page's title, text and link. A success answer from WeChat shows a toast, answers the page's
 * callback and credits the signed-in user with the share points on the server.
 */
package com.cytevan.health.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

/** J38: share a page to WeChat through the share sheet. */
public class ShareTest extends AccountTestCase {

    @Test
    public void pageSharedToWechatEarnsTheSharePoints() throws Exception {
        String token = signIn(PHONE).getToken();
        installWechat();
        WebViewActivity page = openPage(server() + "/article/#/active/index");
        String link = server() + "/article/#/active/share/7";
        // The bridge message's params are themselves a JSON string, hence the double escaping of
        // its quotes.
        pageCalls(page, "cb1", "{\"action\":\"share\",\"params\":\"{\\\"title\\\":\\\"春茶节\\\",\\\"content\\\":\\\"一起来喝春茶\\\",\\\"url\\\":\\\"" + link + "\\\"}\"}");

        PopupWindow sheet = latestPopup();
        assertTrue(sheet.isShowing());
        RecyclerView platforms = find(sheet.getContentView(), RecyclerView.class);
        // The third platform is QQ, which is not installed, so only a toast appears and the sheet
        // stays.
        platforms.getChildAt(2).performClick();
        settle();
        assertEquals("您还没有安装QQ", toast());
        assertTrue(sheet.isShowing());

        platforms.getChildAt(0).performClick();
        settle();
        Intent toWechat = nextStarted(page);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Reads the share request back out of the extras WeChat would receive.
        request.fromBundle(toWechat.getExtras());
        assertEquals(link, ((WXWebpageObject) request.message.mediaObject).webpageUrl);
        assertEquals("春茶节", request.message.title);
        assertEquals("一起来喝春茶", request.message.description);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // The answer carries the request's transaction, as an answer from WeChat would.
        resp.transaction = request.transaction;
        wechatAnswers(resp);
        assertEquals("分享成功", toast());
        waitFor(() -> lastScript(page).contains("cb1"));
        // The server counts 5 points for the share.
        assertEquals(5, call("GET", "dtea-business-service/home/user/point", token, null)
                .getAsJsonObject("data").get("pointNum").getAsInt());
    }
}
