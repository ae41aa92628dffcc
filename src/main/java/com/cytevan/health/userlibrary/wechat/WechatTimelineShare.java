/*
 * Sends content to the WeChat timeline scene through a single static instance, delegating each
 * share to WechatShareBase with the timeline scene. It does not start login, and its result is
 * routed by WechatPlatform.platformName in WechatCallbackActivity.
 */
package com.cytevan.health.userlibrary.wechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cytevan.health.userlibrary.UserModelCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatTimelineShare extends WechatShareBase {

    @SuppressLint("StaticFieldLeak")
    private static WechatTimelineShare instance;

    private WechatTimelineShare(Context context) {
        WechatShareBase.context = context;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    public static WechatTimelineShare getInstance(Context context) {
        // Unlike WechatSessionShare, later contexts are ignored here; the shared static context
        // changes only on first creation or through WechatSessionShare.
        if (instance == null) {
            instance = new WechatTimelineShare(context);
        }
        return instance;
    }

    @Override
    public void shareImageUrl(String url) {
        shareImageUrl(url, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public void shareWebPage(String title, String content, String url, String imageUrl) {
        shareWebpageWithImageUrl(title, content, url,
                imageUrl, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public void shareWebPage(String title, String content, String url, Bitmap bitmap) {
        shareWebpage(title, content, url, bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Does nothing; login goes through WechatSessionShare.
     */
    @Override
    @Deprecated
    public void login(UserModelCallback callback) {
    }
}
