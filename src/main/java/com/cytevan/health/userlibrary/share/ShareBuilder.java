/*
 * Collects the content of one share through chainable setters into protected fields, which each
 * platform subclass reads when share is called. Subclasses also assign handler, the platform
 * object that performs the send.
 */
package com.cytevan.health.userlibrary.share;

import android.graphics.Bitmap;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.userlibrary.SharePlatform;

/**
 * Description : 分享抽象实现
 */
public abstract class ShareBuilder {

    protected String url;
    protected String title;
    protected String content;
    protected String imageUrl;
    protected String summary;
    /**
     * Used when setShareType is never called; SinaShareBuilder treats 4 as a web page with an
     * image URL.
     */
    protected int shareType = 4;
    protected Bitmap bitmap;
    protected SharePlatform handler;

    public ShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setContent(String content) {
        // Null or empty content is replaced by a fixed default text, so content is never empty
        // once this setter has run.
        this.content = StringUtils.isEmpty(content) ? "科学链接美好生活" : content;
        return this;
    }

    public ShareBuilder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareBuilder setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public ShareBuilder setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public ShareBuilder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public abstract void share(ShareCallback shareCallback);
}
