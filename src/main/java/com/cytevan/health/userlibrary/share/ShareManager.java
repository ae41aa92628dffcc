/*
 * Routes a share to one platform. selectPlatform builds a fresh ShareBuilder subclass for a
 * platform name, the setters copy content into it, and share hands it a callback. A single
 * process-wide instance keeps the current builder between calls, so selectPlatform must come
 * first. Setters called before any builder exists throw, while share does nothing.
 */
package com.cytevan.health.userlibrary.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.cytevan.health.userlibrary.qq.QqShareManager;
import com.cytevan.health.userlibrary.qq.QZoneShareManager;
import com.cytevan.health.userlibrary.sina.SinaShareBuilder;
import com.cytevan.health.userlibrary.wechat.WechatCircleAction;
import com.cytevan.health.userlibrary.wechat.WechatSessionAction;

/**
 * Description : Share 管理中心
 */
public class ShareManager {

    private ShareBuilder builder;
    private static ShareManager instance;

    private ShareManager() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Recognised names are "wechat", "wechat_circle", "weibo", "qq" and "qzone"; only the Weibo
     * builder receives extras. Any other name leaves builder as it was. The previous platform and
     * its content are then reused, or, on first use, nothing is set.
     */
    public ShareManager selectPlatform(Context context, String platform, Bundle extras) {
        switch (platform) {
            case "wechat":
                builder = new WechatSessionAction(context);
                break;
            case "wechat_circle":
                builder = new WechatCircleAction(context);
                break;
            case "weibo":
                builder = new SinaShareBuilder(context, extras);
                break;
            case "qq":
                builder = new QqShareManager(context);
                break;
            case "qzone":
                builder = new QZoneShareManager(context);
                break;
            default:
                break;
        }
        return this;
    }

    public ShareManager setShareType(int type) {
        checkPlatform();
        builder.setShareType(type);
        return this;
    }

    public ShareManager setUrl(String url) {
        checkPlatform();
        builder.setUrl(url);
        return this;
    }

    public ShareManager setTitle(String title) {
        checkPlatform();
        builder.setTitle(title);
        return this;
    }

    public ShareManager setContent(String content) {
        checkPlatform();
        builder.setContent(content);
        return this;
    }

    public ShareManager setImageUrl(String url) {
        checkPlatform();
        builder.setImageUrl(url);
        return this;
    }

    public ShareManager setSummary(String summary) {
        checkPlatform();
        builder.setSummary(summary);
        return this;
    }

    public ShareManager setBitmap(Bitmap bitmap) {
        checkPlatform();
        builder.setBitmap(bitmap);
        return this;
    }

    /**
     * Without a selected builder the call is silently dropped and the callback never fires.
     */
    public void share(ShareCallback shareCallback) {
        if (builder != null) {
            builder.share(shareCallback);
        }
    }

    private void checkPlatform() {
        if (builder == null) {
            throw new IllegalArgumentException("Please call platform() at first.");
        }
    }
}
