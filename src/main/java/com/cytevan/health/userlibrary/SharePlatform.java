/*
 * Base type for a third-party platform adapter. Subclasses implement login, forward activity
 * results, and share an image or web page given as a bitmap or URL. The login callback is one
 * static field for all subclasses, and the share callback is held per instance.
 */
package com.cytevan.health.userlibrary;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cytevan.health.userlibrary.share.ShareCallback;

/**
 * desc : 设置第三方平台信息
 */
public abstract class SharePlatform {
    /**
     * This class never assigns it, so a subclass must set it before getLoginCallback returns
     * anything but null.
     */
    protected static UserModelCallback loginCallback;
    protected ShareCallback shareCallback;

    public static UserModelCallback getLoginCallback() {
        return loginCallback;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void login(UserModelCallback callback);

    public abstract void shareImageUrl(String imageUrl);

    public abstract void shareImage(Bitmap bitmap);

    public abstract void shareWebPage(String title, String description, String url, Bitmap thumbBmp);

    public abstract void shareWebPage(String title, String description, String url, String imageUrl);

    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

}
