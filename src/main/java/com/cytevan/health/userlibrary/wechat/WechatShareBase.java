/*
 * Builds WeChat SDK messages for images and web pages and sends them to the scene chosen by the
 * subclass. Thumbnails are scaled to 100 pixels wide and encoded as PNG bytes. Image addresses are
 * turned into bitmaps through Rx chains before the same builders run. The api and the static
 * context are set by the subclass constructors and getInstance.
 */
package com.cytevan.health.userlibrary.wechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.LogoUtils;
import com.cytevan.health.userlibrary.SharePlatform;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class WechatShareBase extends SharePlatform {

    protected IWXAPI api;

    /**
     * Static and shared by both share singletons, so whichever sets it last decides the context
     * used for logo and image loading.
     */
    @SuppressLint("StaticFieldLeak")
    protected static Context context;

    public IWXAPI getApi() {
        return api;
    }

    protected void shareWebpage(String title,
                                String content,
                                String url,
                                Bitmap bitmap,
                                int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // 链接
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 标题
        msg.title = title;
        // 描述
        msg.description = content;

        if (bitmap != null) {
            Bitmap dstBitmap = scaleBitmap(bitmap);
            if (dstBitmap != null) {
                // 压缩图片
                msg.thumbData = compressBitmap(dstBitmap);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A non-empty transaction is what WechatCallbackActivity uses to treat the response as a
        // share and call the share callback.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private Bitmap scaleBitmap(Bitmap bitmap) {
        Bitmap dstBitmap = null;
        if (bitmap != null) {
            // The height keeps the aspect ratio at width 100, e.g. 400x300 gives ratio 0.75 and a
            // 100x75 thumbnail.
            float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
            int targetWidth = 100;
            int targetHeight = (int) (targetWidth * ratio);
            dstBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            // createScaledBitmap can return the same object when no scaling is needed; copying
            // keeps the later recycle from freeing the caller's bitmap.
            if (dstBitmap == bitmap) {
                dstBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
        }

        return dstBitmap;
    }

    private byte[] compressBitmap(Bitmap dstBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG ignores the quality value; dstBitmap is recycled right after, so it must not be
            // used again.
            dstBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            dstBitmap.recycle();

            return byteArrayOutputStream.toByteArray();
        } finally {
            try {
                if (null != byteArrayOutputStream) {
                    byteArrayOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void shareWebpageWithImageUrl(String title,
                                            String content,
                                            String url,
                                            String imageUrl,
                                            int scene) {
        // Without an image address the thumbnail falls back to the logo bitmap.
        if (TextUtils.isEmpty(imageUrl)) {
            Bitmap bitmap = LogoUtils.getLogoBitmap(context);
            shareWebpage(title, content, url, bitmap, scene);
        } else {
            // observeOn comes before map and subscribe, so both the download and shareWebpage run
            // on a computation thread.
            Observable.just(imageUrl)
                    .observeOn(Schedulers.computation())
                    .map(s -> {
                        BitmapSaver bitmapSaver = new BitmapSaver(context);
                        return bitmapSaver.getBitmap(imageUrl);
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> shareWebpage(title, content, url, s, scene));
        }
    }

    protected void shareImage(Bitmap bitmap, int scene) {
        // A null bitmap, for instance when loading an address failed, sends nothing and no share
        // callback fires.
        if (bitmap != null) {
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            Bitmap dstBitmap = scaleBitmap(bitmap);
            if (dstBitmap != null) {
                // 压缩图片
                msg.thumbData = compressBitmap(dstBitmap);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            String transaction = "img" + System.currentTimeMillis();
            req.transaction = transaction;
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }

    protected void shareImageUrl(String url, int scene) {
        Observable.just(url)
                .observeOn(Schedulers.computation())
                .map(s -> {
                    BitmapSaver bitmapSaver = new BitmapSaver(WechatShareBase.context);
                    return bitmapSaver.getBitmap(url);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> shareImage(s, scene));
    }

}
