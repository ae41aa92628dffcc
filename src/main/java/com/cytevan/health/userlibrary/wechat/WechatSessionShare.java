/*
 * Sends content to the WeChat chat scene and starts WeChat login. login() stores the result
 * callback and a fresh random state in static fields, which WechatCallbackActivity reads when
 * WeChat answers. Each share method only fixes the scene and delegates to WechatShareBase.
 */
package com.cytevan.health.userlibrary.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.UserModelCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;

/**
 * Sends to the WeChat session scene and also starts WeChat login through login().
 */
public class WechatSessionShare extends WechatShareBase {
    /**
     * The weak reference lets the instance be collected; getInstance then builds a new one.
     */
    private static WeakReference<WechatSessionShare> instanceRef;

    /**
     * 本次授权请求的 state，回调时校验
     */
    static volatile String authState;

    private WechatSessionShare(Context context) {
        WechatShareBase.context = context;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
    }

    public static WechatSessionShare getInstance(Context context) {
        if (instanceRef == null || instanceRef.get() == null) {
            WechatSessionShare instance = new WechatSessionShare(context);
            instanceRef = new WeakReference<>(instance);
        } else {
            // On reuse, the shared static context is replaced by the caller's one, so toasts and
            // image loading use the latest context.
            if (WechatShareBase.context != null && WechatShareBase.context != context) {
                WechatShareBase.context = context;
            }
        }
        return instanceRef.get();
    }

    @Override
    public void login(UserModelCallback callback) {
        // Stored before the install check; WechatCallbackActivity reads it once user info has
        // loaded.
        WechatSessionShare.loginCallback = callback;
        if (null != api && api.isWXAppInstalled()) {
            // 将appId注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // Set before sendReq so the callback can compare it; a newer login overwrites an
            // earlier pending state.
            String state = newAuthState();
            authState = state;
            req.state = state;
            api.sendReq(req);
        } else {
            Toast.makeText(context, R.string.text_uninstall_wechat, Toast.LENGTH_SHORT).show();
        }
    }

    private static String newAuthState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two lowercase hex digits, high nibble first, e.g. 0x3A gives "3a",
            // so the state has 32 characters; the 0xF mask drops the sign bits of negative bytes.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16))
                    .append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    @Override
    public void shareImageUrl(String url) {
        shareImageUrl(url, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareWebPage(String title, String content, String url, String imageUrl) {
        shareWebpageWithImageUrl(title, content, url, imageUrl, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void shareWebPage(String title, String content, String url, Bitmap bitmap) {
        shareWebpage(title, content, url, bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
