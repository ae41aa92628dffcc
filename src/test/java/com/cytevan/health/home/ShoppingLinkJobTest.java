package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.cytevan.health.home.main.topic.ContentTopicActivity;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

import org.json.JSONObject;
import org.junit.Test;

/** J43 jump out to shopping apps or into the app's own screens from content links. */
public class ShoppingLinkJobTest extends HomeTestCase {

    @Test
    public void shopLinkOpensTheShopAppWhenInstalledElseItsWebPage() throws Exception {
        signIn(PHONE);
        launch(HomeActivity.class, new Intent());
        String link = new JSONObject()
                .put("originUrl", "https://h5.shop.example/item?id=88")
                .put("schemeUrl", "taobao://item.taobao.com/item.htm?id=88").toString();

        Intent page = tap(receive(push(1, link, "好茶特惠")));
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.shop.example/item?id=88", page.getStringExtra(WebViewActivity.extraLoadUrl));

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(context().getPackageManager()).installPackage(taobao);
        Intent shop = tap(receive(push(1, link, "好茶特惠")));
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("taobao://item.taobao.com/item.htm?id=88", shop.getDataString());

        // the app's own links open its screens
        Intent own = tap(receive(push(1, "lchh://lchhhost/topic_detail?id=3", "春季专题")));
        assertEquals("lchh://lchhhost/topic_detail?id=3", own.getDataString());
        assertEquals(ContentTopicActivity.class.getName(), resolve(own).getComponent().getClassName());
    }

    /** The topic link opens the topic page, which finishes its layout (no loop) and shows the topic of the link's id. */
    @Test
    public void topicLinkShowsItsTopic() throws Exception {
        Activity topic = follow(resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("lchh://lchhhost/topic_detail?id=3"))));
        assertShows(topic, "茶的入门课");
    }

    /** A topic link without an id still opens the topic page. */
    @Test
    public void topicLinkWithoutIdOpens() throws Exception {
        Activity topic = follow(resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("lchh://lchhhost/topic_detail"))));
        assertEquals(ContentTopicActivity.class, topic.getClass());
    }
}
