/*
 * Shares images and web pages through the Tencent SDK: image shares call shareToQQ and page shares
 * call shareToQzone, each with a parameter Bundle. Bitmaps are first saved to a local file on an
 * Rx chain, and the file path goes into the Bundle. A page share without an image URL uses the
 * launcher icon instead. Each share attaches a fresh listener from createShareListener, which
 * reports to the inherited shareCallback and shows a toast. The host Activity must forward
 * onActivityResult so the SDK can deliver share results for request code 10104.
 */
package com.cytevan.health.userlibrary.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.SharePlatform;
import com.cytevan.health.userlibrary.UserModelCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * QZone分享
 */
public class QZoneShareComponent extends SharePlatform {

    /**
     * Cast to Activity at every SDK share call and at runOnUiThread, so an instance must be built
     * with an Activity.
     */
    private Context context;

    // QQ
    private Tencent tencent;

    public QZoneShareComponent(Context context) {
        this.context = context;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 10104 is passed on; results for any other code are ignored here.
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, createShareListener());
        }

    }

    @Override
    public void shareImageUrl(String imageUrl) {

        Bundle params = new Bundle();
        // 分享类型
        params.putInt("req_type", 5);
        ArrayList<String> imageUrlList = new ArrayList<>();
        imageUrlList.add(imageUrl);
        // The single URL goes in as a one-element list, whereas shareImage puts its saved path
        // under the same key as a plain string.
        params.putStringArrayList("imageLocalUrl", imageUrlList);
        params.putInt("cflag", 1);
        tencent.shareToQQ((Activity) context, params, createShareListener());

    }

    @Override
    public void shareImage(Bitmap bitmap) {

        // The bitmap is written to a file and its path is shared. If saving throws IOException,
        // the path is null, the subscriber skips the share, and no shareCallback method is called.
        Observable.just(bitmap).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).map(new Func1<Bitmap, String>() {
            @Override
            public String call(Bitmap bitmap) {
                try {
                    return new BitmapSaver(context).save(bitmap, System.currentTimeMillis() + "").getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String imageLocalUrl) {
                if (imageLocalUrl != null) {
                    Bundle params = new Bundle();
                    // 分享类型
                    params.putInt("req_type", 5);
                    params.putString("imageLocalUrl", imageLocalUrl);
                    params.putInt("cflag", 1);
                    tencent.shareToQQ((Activity) context, params, createShareListener());
                }
            }
        });
    }

    @Override
    public void shareWebPage(String title, String description, String url, String imageUrl) {

        Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", description);// 描述
        params.putString("targetUrl", url);// 本页面的url。
        // A non-empty imageUrl goes through tencent.shareToQzone. Otherwise the launcher icon is saved
        // through the Bitmap overload and shared instead.
        if (!TextUtils.isEmpty(imageUrl)) {
            ArrayList<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(imageUrl);
            params.putStringArrayList("imageUrl", imageUrlList);
            tencent.shareToQzone((Activity) context, params, createShareListener());
        } else {
            //这里填App的logo。
            shareWebPage(title, description, url, BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }

    }

    @Override
    public void shareWebPage(String title, String description, String url, Bitmap bitmap) {

        // Same save step as shareImage. The saved path is passed twice: as the only entry of the
        // imageUrl list and as imageLocalUrl. A failed save shares nothing and calls no callback.
        Observable.just(bitmap).observeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).map(new Func1<Bitmap, String>() {
            @Override
            public String call(Bitmap bitmap) {
                try {
                    return new BitmapSaver(context).save(bitmap, System.currentTimeMillis() + "").getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String imageLocalUrl) {
                if (imageLocalUrl != null) {
                    Bundle params = new Bundle();
                    // 分享类型
                    params.putInt("req_type", 1);
                    params.putString("title", title);// 标题
                    params.putString("summary", description);// 描述
                    params.putString("targetUrl", url);// 本页面的url。
                    ArrayList<String> imageUrls = new ArrayList<>();
                    imageUrls.add(imageLocalUrl);
                    params.putStringArrayList("imageUrl", imageUrls);
                    params.putString("imageLocalUrl", imageLocalUrl);
                    tencent.shareToQzone((Activity) context, params, createShareListener());
                }
            }
        });

    }

    /**
     * Login is not handled by this component, and the callback is never called.
     */
    @Override
    public void login(UserModelCallback callback) {}


    /**
     * A new listener is made for each share. It reads shareCallback only when the SDK answers, so
     * it reports to whichever callback is set at that time. onSuccess always receives an empty
     * string. Only onError is moved onto the UI thread; onComplete and onCancel run on the thread
     * the SDK calls them on.
     */
    private IUiListener createShareListener() {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (shareCallback != null) {
                    shareCallback.onSuccess("");
                }
                ToastUtils.showToast(context, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ((Activity) context).runOnUiThread(() -> {
                    if (shareCallback != null) {
                        shareCallback.onFailed();
                    }
                    ToastUtils.showToast(context, "分享失败");
                });
            }

            @Override
            public void onCancel() {
                if (shareCallback != null) {
                    shareCallback.onCancel();
                }
                ToastUtils.showToast(context, "分享取消");

            }
        };
    }

}
