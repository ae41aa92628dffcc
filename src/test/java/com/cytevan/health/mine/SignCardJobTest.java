/*
 * Exercises the daily sign card from its two entry points and checks the screens against the
 * server's own records. The first test opens the card from the Mine tab; there it draws, reads,
 * opens the card's tea, shares and closes. It compares the card's texts with the latest draw
 * history, and the points with the server's point total. The second test opens the card from the
 * points web page through a bridge call. Before that, ServerHistory backdates two sign-in days, so
 * today's draw completes a three-day run and the page offers the prize that was won.
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.ad.PersonalTagShareActivity;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J24: draw the daily sign card on the Mine tab, read it (points), open its tea, share it. */
public class SignCardJobTest extends MineTestCase {

    @Test
    public void drawReadAndShareTheDailyCard() throws Exception {
        String token = signIn(PHONE).getToken();
        HomeActivity home = openMineTab();
        // Opens the card dialog from the sign picture on the Mine tab.
        tapPicture(home.getWindow().getDecorView(), "签到");
        Dialog cardDialog = dialog();
        View card = cardDialog.getWindow().getDecorView();
        // Stopping the draw settles the card and reveals the read button.
        tap(card, "停");
        assertShows(card, "解签");
        // The first entry of the server's draw history is the card just drawn.
        JsonObject drawn = call("GET", "dtea-business-service/day/history", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(textsIn(card).toString(), textsIn(card).contains(drawn.get("cardName").getAsString()));

        tap(card, "再抽一次（剩余 0 次）"); // the one free draw of the day is used
        assertShows(card, "今天的抽签机会用完了，分享日签可再抽一次");

        tap(card, "解签");
        assertShows(card, drawn.get("introduction").getAsString()); // the card turns over
        // Reading the card earns the points the server now reports: 10.
        assertEquals(10, call("GET", "dtea-business-service/home/user/point", token, null)
                .getAsJsonObject("data").get("pointNum").getAsInt());
        // The card's tea is looked up on the server by the card id and the draw's record id, so
        // the test knows which text to tap.
        String tea = call("GET", "dtea-business-service/day/sign/" + drawn.get("id").getAsInt() + "/"
                + drawn.get("recordId").getAsInt(), token, null).getAsJsonObject("data").get("name").getAsString();
        tap(card, tea);
        assertEquals(TeaDetailWebViewActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        tapPicture(card, "分享日签");
        Activity share = follow(nextStarted(home));
        assertEquals(PersonalTagShareActivity.class, share.getClass());
        assertNotNull(((ImageView) share.findViewById(R.id.share_personal_tag_iv)).getDrawable());

        tapPicture(card, "关闭");
        assertFalse(cardDialog.isShowing());
        // The Mine tab refreshes its points in the background after the dialog closes.
        waitFor(() -> texts(home).contains("10")); // the points on the Mine tab
    }

    /** J24 from the points page (H5): its sign draw opens the card; a prize won shows and leads to its address page. */
    @Test
    public void pointsPageDrawsTheCardAndOffersThePrizeWon() throws Exception {
        String token = signIn(PHONE).getToken();
        // Together with today's draw, sign-ins yesterday and the day before make three days in a
        // row.
        ServerHistory.signedOnDaysBefore(token, 2);
        HomeActivity home = openMineTab();
        tap(home, "积分");
        WebViewActivity page = (WebViewActivity) follow(nextStarted(home));
        assertEquals("https://www.healthportal.example/active/#/integral", loadedUrl(page));

        allowNextTap();
        // Sends the signDraw action the way the page itself would call the bridge, with callback
        // id cb_1.
        pageCalls(page, "cb_1", "{\"action\":\"signDraw\"}");
        Dialog cardDialog = dialog();
        drawAndRead(cardDialog.getWindow().getDecorView(), token);
        // Waits until a second dialog, separate from the card, is showing; that dialog is the
        // bonus one.
        waitFor(() -> ShadowDialog.getLatestDialog() != cardDialog && ShadowDialog.getLatestDialog().isShowing());

        View bonus = dialogView();
        assertShows(bonus, "连续签到3天，获得「龙井新茶小罐装」");
        // The prize id comes from the user's prize records, so the address link can be checked
        // exactly.
        int prizeId = call("GET", "dtea-business-service/prize/user/records?type=0", token, null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        tap(bonus, "立即领取");
        assertEquals("https://www.app-host.example/active/#/address?prizeId=" + prizeId,
                nextStarted(page).getStringExtra("extra_load_url"));
    }
}
