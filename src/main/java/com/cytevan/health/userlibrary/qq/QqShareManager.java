package com.cytevan.health.userlibrary.qq;

import android.content.Context;

import com.cytevan.health.userlibrary.share.ShareBuilder;
import com.cytevan.health.userlibrary.share.ShareCallback;

/*
 * QQShare
 */
public class QqShareManager extends ShareBuilder {

    public QqShareManager(Context context) {
        handler = new QqShareComponent(context);
    }

    /**
     * setShareCallback runs before dispatch so the share listener can report back. shareType 1–4 picks
     * bitmap, image URL, page with bitmap, or page with image URL. Any other value shares nothing.
     */
    @Override
    public void share(ShareCallback callback) {

        //设置分享的信息
        handler.setShareCallback(callback);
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
        }

    }

}
