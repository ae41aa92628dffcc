package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.userlibrary.wechat.WechatCallbackActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J11: a tea's detail page (H5), reached from the 问茶 tab's recommendation: collect and share it. */
public class TeaDetailJobTest extends TeaTestCase {

    @Test
    public void teaDetailCollectsAndUncollects() throws Exception {
        HomeActivity home = teaTab();
        click(home, "先看看大众推荐");
        Activity tea = openRecommendedTea(home, "当季推荐六大茶类");
        H5.loaded(tea);
        H5.answer(tea, "getCollectionInfo", "{\"id\":1,\"isCollected\":\"0\",\"type\":1}");

        tea.findViewById(com.cytevan.health.R.id.collection_iv).performClick();
        JsonObject collected = collects(1).get(0).getAsJsonObject();
        assertEquals("tea-six", collected.get("targetType").getAsString());
        assertEquals(1, collected.get("targetId").getAsInt());
        tea.findViewById(com.cytevan.health.R.id.collection_iv).performClick();
        collects(0);
    }

    @Test
    public void teaPageSharedToWechatEarnsTheDailySharePoints() throws Exception {
        installWechat();
        HomeActivity home = teaTab();
        click(home, "先看看大众推荐");
        Activity tea = openRecommendedTea(home, "当季推荐六大茶类");
        H5.loaded(tea);
        tea.findViewById(com.cytevan.health.R.id.share_iv).performClick();
        String link = "https://www.app-portal.example/article/#/share/tea/1";
        H5.answer(tea, "getShareInfo", "{\"title\":\"西湖龙井\",\"summary\":\"色绿香郁，味甘形美\",\"url\":\"" + link + "\"}");
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RecyclerView) sheet.getContentView().findViewById(com.cytevan.health.R.id.share_recycler)).getChildAt(0).performClick();
        pass();

        Intent toWechat = nextStarted(tea);
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.fromBundle(toWechat.getExtras());
        assertEquals(link, ((WXWebpageObject) request.message.mediaObject).webpageUrl);
        assertEquals("西湖龙井", request.message.title);
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.transaction = request.transaction;
        wechatAnswers(shared);
        waitFor(() -> call("GET", "dtea-business-service/home/user/point", token(), null)
                .getAsJsonObject("data").get("pointNum").getAsInt() == 5);
    }

    /** Installs the WeChat app: its package and the signing certificate the OpenSDK checks. */
    private void installWechat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(context().getPackageManager()).installPackage(wechat);
    }

    /** WeChat answers: it starts the app's WeChat callback screen with the response. */
    private void wechatAnswers(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 638058496;
        launch(WechatCallbackActivity.class, new Intent(context(), WechatCallbackActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm")));
    }

    @Test
    public void collectingWhenSignedOutAsksToSignIn() throws Exception {
        Activity tea = launch(TeaDetailWebViewActivity.class, new Intent(context(), TeaDetailWebViewActivity.class)
                .putExtra("extra_load_url", "https://www.health-app.example/article/#/recommend/scented?id=7"));
        H5.loaded(tea);
        tea.findViewById(com.cytevan.health.R.id.collection_iv).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(tea).getComponent().getClassName());
    }
}
