/*
 * Sends share content held in ShareBuilder fields to the WeChat timeline scene through the
 * WechatTimelineShare singleton. share() records the target platform, stores the callback, then
 * dispatches on shareType when WeChat is installed, or shows a toast otherwise.
 */
package com.cytevan.health.userlibrary.wechat;

import android.content.Context;
import android.widget.Toast;

import com.cytevan.health.userlibrary.R;
import com.cytevan.health.userlibrary.share.ShareBuilder;
import com.cytevan.health.userlibrary.share.ShareCallback;

public class WechatCircleAction extends ShareBuilder {

    private Context context;

    public WechatCircleAction(Context context) {
        handler = WechatTimelineShare.getInstance(context);
        this.context = context;
    }

    @Override
    public void share(ShareCallback shareCallback) {
        // "wechat_circle" makes WechatCallbackActivity report the result to the timeline share's
        // callback.
        WechatPlatform.platformName = "wechat_circle";
        handler.setShareCallback(shareCallback);
        if (((WechatShareBase) handler).getApi() != null &&
                ((WechatShareBase) handler).getApi().isWXAppInstalled()) {
            // 1 sends a bitmap, 2 an image address, 3 a web page with a bitmap thumbnail, 4 one
            // whose thumbnail is loaded from imageUrl; any other value sends nothing and no
            // callback fires.
            switch (shareType) {
                case 1:
                    handler.shareImage(bitmap);
                    break;
                case 2:
                    handler.shareImageUrl(imageUrl);
                    break;
                case 3:
                    handler.shareWebPage(title, content, url, bitmap);
                    break;
                case 4:
                    handler.shareWebPage(title, content, url, imageUrl);
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(context, R.string.text_uninstall_wechat, Toast.LENGTH_SHORT).show();
        }
    }
}
