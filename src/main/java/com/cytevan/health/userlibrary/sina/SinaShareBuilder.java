/*
 * Sends a share through the Weibo handler, choosing the kind of content from shareType.
 */
package com.cytevan.health.userlibrary.sina;

import android.content.Context;
import android.os.Bundle;

import com.cytevan.health.userlibrary.share.ShareBuilder;
import com.cytevan.health.userlibrary.share.ShareCallback;

/**
 * Description :新浪微博SDK 分享管理类
 */
public class SinaShareBuilder extends ShareBuilder {

    public SinaShareBuilder(Context context, Bundle extras) {
        // The handler is the process-wide WeiboShareHandler; if one already exists, it is reused
        // with this context stored in it.
        handler = WeiboShareHandler.getInstance(context, extras);
    }

    @Override
    public void share(ShareCallback shareCallback) {
        handler.setShareCallback(shareCallback);
        // 1 shares bitmap and 2 downloads imageUrl first. 3 and 4 build web-page text, with
        // summary passed as the url argument. Any other value sends nothing, and the callback
        // never fires.
        switch (shareType) {
            case 1:
                handler.shareImage(bitmap);
                break;
            case 2:
                handler.shareImageUrl(imageUrl);
                break;
            case 3:
                handler.shareWebPage(title, content, summary, bitmap);
                break;
            case 4:
                handler.shareWebPage(title, content, summary, imageUrl);
                break;
            default:
                break;
        }
    }
}
