/*
 * Shows a bottom popup that lists five share platforms and shares stored content to the one the
 * user taps. The constructor builds the view, fills the list and dims the host window; dismissing
 * the popup restores the window. Callers set content through chainable setters before the tap. A
 * tap checks that the needed app is installed, then passes every stored field through ShareManager
 * to that platform's builder. It relays the result to the registered ShareCallback and closes the
 * popup.
 */
package com.cytevan.health.userlibrary.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.userlibrary.R;

import java.util.ArrayList;
import java.util.List;

public class SharePopup extends PopupWindow implements View.OnClickListener {

    private String url;
    private String title;
    private String content;
    private String summary;
    private String imageUrl;
    /**
     * Starts at 0 and is always forwarded in sharePlatform, replacing ShareBuilder's default of 4;
     * SinaShareBuilder sends nothing for 0.
     */
    private int shareType;

    private Bundle extras;
    private ShareCallback callback;
    private Bitmap bitmap;

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;

    public SharePopup(Activity activity, Bundle extras) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        this.extras = extras;
        initView();
        initPlatforms();
        // The window is dimmed here at construction; the dismiss listener registered next is the
        // only place that undoes it.
        dimBackground(activity.getWindow());
        setOnDismissListener(() -> restoreBackground(activity.getWindow()));
    }

    @SuppressLint("InflateParams")
    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupBottomAnimation);
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.share_popup_layout, null);
        recyclerView = view.findViewById(R.id.share_recycler);
        TextView cancelView = view.findViewById(R.id.cancel_text);
        cancelView.setOnClickListener(this);
        setContentView(view);
        // Being focusable lets the popup receive key events such as back while it is shown.
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * The order of this list is the display order, left to right in a horizontal list. A tap
     * forwards the item's code to onPlatformSelected.
     */
    private void initPlatforms() {
        List<ShareEnum> enums = new ArrayList<>();
        enums.add(ShareEnum.WECHAT);
        enums.add(ShareEnum.WECHAT_CIRCLE);
        enums.add(ShareEnum.QQ);
        enums.add(ShareEnum.QQ_ZONE);
        enums.add(ShareEnum.SINA);

        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        ShareAdapter adapter = new ShareAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setData(enums);
        adapter.setOnItemClickListener(new BaseCommonRecyclerAdapter.CommonItemClickListener<ShareEnum>() {
            @Override
            public void onItemClick(View view, int position, ShareEnum data) {
                onPlatformSelected(data.getCode());
            }
        });
    }

    /**
     * WeChat and WeChat circle share without a check. QQ and QQ zone need QQ installed, and Weibo
     * needs the Weibo app. If the app is missing, a short toast is shown, nothing is shared and
     * the popup stays open.
     */
    private void onPlatformSelected(int code) {
        if (code == ShareEnum.WECHAT.getCode()) {
            sharePlatform("wechat");
        } else if (code == ShareEnum.WECHAT_CIRCLE.getCode()) {
            sharePlatform("wechat_circle");
        } else if (code == ShareEnum.QQ.getCode()) {
            if (!DeviceUtils.isQqInstalled(activity)) {
                Toast.makeText(activity, R.string.text_uninstall_qq, Toast.LENGTH_SHORT).show();
            } else {
                sharePlatform("qq");
            }
        } else if (code == ShareEnum.QQ_ZONE.getCode()) {
            if (!DeviceUtils.isQqInstalled(activity)) {
                Toast.makeText(activity, R.string.text_uninstall_qq, Toast.LENGTH_SHORT).show();
            } else {
                sharePlatform("qzone");
            }
        } else if (code == ShareEnum.SINA.getCode()) {
            if (!DeviceUtils.isWeiboInstalled(activity)) {
                Toast.makeText(activity, R.string.text_uninstall_weibo, Toast.LENGTH_SHORT).show();
            } else {
                sharePlatform("weibo");
            }
        }
    }

    /**
     * The field is read when a result arrives, not when sharing starts, so it may be set any time
     * before the platform replies. If it is null, results are only logged.
     */
    public void setShareCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public SharePopup setShareType(int shareType) {
        this.shareType = shareType;
        return this;
    }

    public SharePopup setUrl(String url) {
        this.url = url;
        return this;
    }

    public SharePopup setTitle(String title) {
        this.title = title;
        return this;
    }

    public SharePopup setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Decodes the drawable resource right away; a resource that cannot be decoded leaves bitmap
     * null.
     */
    public SharePopup setBitmapResource(int resource) {
        bitmap = BitmapFactory.decodeResource(activity.getResources(), resource);
        return this;
    }

    public SharePopup setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SharePopup setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel text is registered with this listener, and tapping it closes the popup
        // without sharing.
        if (id == R.id.cancel_text) {
            dismiss();
        }
    }

    /**
     * Every stored field is copied into the builder, null or not, so values set for an earlier
     * share carry over. The result handler passes the platform name, such as "weibo", to the
     * caller's onSuccess, not the shareType string it receives.
     */
    private void sharePlatform(String platform) {
        LogUtil.log("SharePopup", "sharePlatform: " + platform);
        ShareManager.getInstance()
                .selectPlatform(activity, platform, extras)
                .setTitle(title)
                .setShareType(shareType)
                .setContent(content)
                .setUrl(url)
                .setBitmap(bitmap)
                .setImageUrl(imageUrl)
                .setSummary(summary)
                .share(new ShareCallback() {
                    @Override
                    public void onSuccess(String shareType) {
                        LogUtil.log("SharePopup", "onSuccess: share successful!");
                        if (callback != null) {
                            LogUtil.log("SharePopup", "onSuccess: callback=" + platform);
                            callback.onSuccess(platform);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.log("SharePopup", "onCancel: share cancelled!");
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onFailed() {
                        LogUtil.log("SharePopup", "onFailed: share failed!");
                        if (callback != null) {
                            callback.onFailed();
                        }
                    }
                });
        // Closes the popup as soon as share returns, without waiting for a result; the dismiss
        // listener then restores the window.
        dismiss();
    }

    /**
     * An alpha of 0.4 makes the whole host window 40 percent opaque, and FLAG_DIM_BEHIND asks the
     * system to dim behind it. restoreBackground reverses both.
     */
    private void dimBackground(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Drops the popup's activity reference, then resets alpha to 1.0 and clears the dim flag on
     * the window captured at construction.
     */
    private void restoreBackground(Window window) {
        if (activity != null) {
            activity = null;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }
}
