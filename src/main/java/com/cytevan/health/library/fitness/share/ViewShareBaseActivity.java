/*
 * Presents a previously rendered view image for sharing. The launching intent supplies a file path
 * and a tip string. The image loaded from that path is shown on screen and also placed, with a QR
 * code, into a separate off-screen share layout. Each icon in a horizontal list maps, by position,
 * to a share target key passed to ShareManager or to saving to storage. The off-screen layout is
 * captured into shareBitmap on first use and reused after that. Successful shares are reported to
 * the user repository, and share results returned to onActivityResult are passed to the Tencent
 * SDK.
 */
package com.cytevan.health.library.fitness.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.adapter.ShareListAdapter;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PermissionUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.zxing.QrCodeManager;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.ShareManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建一个关于 View 设计的图片分享
 */
public class ViewShareBaseActivity extends BaseLinearActivity {

    private ImageView contentImage;
    private TextView tipsText;
    private Bitmap contentBitmap;
    /**
     * Lazy capture of shareView: null until the first share or save, then reused for every later
     * one.
     */
    private Bitmap shareBitmap;
    private String shareTips = "";
    private View shareView;
    /**
     * Kept from onCreate and handed to ShareManager.selectPlatform on every share.
     */
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.view_share_base_activity);
        hideToolBar();
        getRefreshLayout().setEnableOverScrollBounce(false);
        updateRootBackgroundResource(R.mipmap.ic_share_bg);
        if (getIntent() != null) {
            shareTips = getIntent().getStringExtra("extra_share_tips");
            String path = getIntent().getStringExtra("extra_view_bitmap");
            BitmapSaver bitmapSaver = new BitmapSaver(this);
            try {
                // On IOException contentBitmap stays null. buildShareView then leaves shareView
                // null, and the click guard ignores every list item.
                contentBitmap = bitmapSaver.loadBitmap(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Order matters: setupViews finds the contentImage and tipsText views that showContent
        // writes to.
        setupViews();
        buildShareView();
        showContent();
    }

    protected void setupViews() {
        contentImage = findViewById(R.id.share_content_iv);
        tipsText = findViewById(R.id.share_tips);
        findViewById(R.id.share_close_iv).setOnClickListener(this);
        RecyclerView bottom = findViewById(R.id.share_bottom_layout);
        bottom.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false);
        bottom.setLayoutManager(layoutManager);
        ShareListAdapter adapter = new ShareListAdapter(this);
        // position is the index into buildShareIcons, so that list's order fixes the target of
        // each icon: 0 "wechat", 1 "wechat_circle", 2 "qq", 3 "qzone", 4 "weibo", 5 saving. Each
        // share branch first checks that the needed app is installed and shows a toast instead of
        // sharing if it is not.
        adapter.setOnItemClickListener((itemView, position, data) -> {
            // Drops rapid repeat taps, and all taps when there is no share layout to capture.
            if (UiUtils.isFastClick() || shareView == null) {
                return;
            }
            if (position == 0) {
                if (DeviceUtils.isWeChatInstalled(ViewShareBaseActivity.this)) {
                    if (shareBitmap == null) {
                        // The share layout has no parent, so it is measured and laid out at the
                        // screen size before its drawing cache is captured; every branch repeats
                        // this step.
                        BitmapUtils.measureAndLayout(shareView, DeviceUtils.getScreenWidth(ViewShareBaseActivity.this),
                                DeviceUtils.getScreenHeight(ViewShareBaseActivity.this));
                        shareBitmap = BitmapUtils.captureViewCache(shareView);
                    }
                    shareImage(shareBitmap, "wechat");
                } else {
                    Toast.makeText(ViewShareBaseActivity.this, R.string.text_uninstall_wechat,
                            Toast.LENGTH_SHORT).show();
                }
            } else if (1 == position && !DeviceUtils.isWeChatInstalled(ViewShareBaseActivity.this)) {
                Toast.makeText(ViewShareBaseActivity.this, R.string.text_uninstall_wechat,
                        Toast.LENGTH_SHORT).show();
            } else if (1 == position) {
                if (shareBitmap == null) {
                    BitmapUtils.measureAndLayout(shareView, DeviceUtils.getScreenWidth(ViewShareBaseActivity.this),
                            DeviceUtils.getScreenHeight(ViewShareBaseActivity.this));
                    shareBitmap = BitmapUtils.captureViewCache(shareView);
                }
                shareImage(shareBitmap, "wechat_circle");
            } else if (2 == position) {
                if (DeviceUtils.isQqInstalled(ViewShareBaseActivity.this)) {
                    if (shareBitmap == null) {
                        BitmapUtils.measureAndLayout(shareView, DeviceUtils.getScreenWidth(ViewShareBaseActivity.this),
                                DeviceUtils.getScreenHeight(ViewShareBaseActivity.this));
                        shareBitmap = BitmapUtils.captureViewCache(shareView);
                    }
                    shareImage(shareBitmap, "qq");
                } else {
                    Toast.makeText(ViewShareBaseActivity.this, R.string.text_uninstall_qq, Toast
                            .LENGTH_SHORT).show();
                }
            } else if (3 == position) {
                if (DeviceUtils.isQqInstalled(ViewShareBaseActivity.this)) {
                    if (shareBitmap == null) {
                        BitmapUtils.measureAndLayout(shareView, DeviceUtils.getScreenWidth(ViewShareBaseActivity.this),
                                DeviceUtils.getScreenHeight(ViewShareBaseActivity.this));
                        shareBitmap = BitmapUtils.captureViewCache(shareView);
                    }
                    shareImage(shareBitmap, "qzone");
                } else {
                    Toast.makeText(ViewShareBaseActivity.this, R.string.text_uninstall_qq,
                            Toast.LENGTH_SHORT).show();
                }
            } else if (4 == position) {
                if (DeviceUtils.isWeiboInstalled(ViewShareBaseActivity.this)) {
                    if (shareBitmap == null) {
                        BitmapUtils.measureAndLayout(shareView, DeviceUtils.getScreenWidth(ViewShareBaseActivity.this),
                                DeviceUtils.getScreenHeight(ViewShareBaseActivity.this));
                        shareBitmap = BitmapUtils.captureViewCache(shareView);
                    }
                    shareImage(shareBitmap, "weibo");
                } else {
                    Toast.makeText(this, R.string.text_uninstall_weibo, Toast.LENGTH_SHORT).show();
                }
            } else if (5 == position) {
                saveImage();
            }
        });
        // The click handler relies on the indices of this icon list.
        adapter.setData(buildShareIcons());
        bottom.setAdapter(adapter);
    }

    /**
     * 生成下方 RecyclerView 所需的数据
     *
     * @return 布局所需分享图标的 Drawable 资源 id
     */
    private List<Integer> buildShareIcons() {
        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.ic_wechat_white);
        data.add(R.mipmap.ic_wechat_timeline_white);
        data.add(R.mipmap.ic_qq_white);
        data.add(R.mipmap.ic_qzone_white);
        data.add(R.mipmap.ic_sina_white);
        data.add(R.mipmap.ic_save_white);
        return data;
    }

    /**
     * 显示从其他界面获取的图片资源
     */
    public void showContent() {
        contentImage.setImageBitmap(contentBitmap);
        // When shareTips is empty, the tips view keeps its layout text.
        if (!StringUtils.isEmpty(shareTips)) {
            tipsText.setText(shareTips);
        }
    }

    /**
     * 生成真正用作分享的布局
     */
    @SuppressLint("InflateParams")
    private void buildShareView() {
        // Without a content image no share layout is built, and shareView stays null.
        if (contentBitmap == null) {
            return;
        }
        // Inflated with no parent, so this layout never appears on screen; it exists only to be
        // captured.
        shareView = getLayoutInflater().inflate(R.layout.view_share_public_layout, null);
        SelectableRoundedImageView contentImage = shareView.findViewById(R.id.share_view_iv);
        contentImage.setImageBitmap(contentBitmap);
        ImageView qrCode = shareView.findViewById(R.id.qr_code_iv);
        qrCode.setImageBitmap(createQrCode());
    }

    private void shareImage(Bitmap bitmap, String shareTarget) {
        // No share is attempted when this network check fails.
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // Only onSuccess calls reportShare; cancel and failure are only logged.
        ShareManager.getInstance().selectPlatform(this, shareTarget, savedState)
                .setShareType(1)
                .setBitmap(bitmap)
                .share(new ShareCallback() {
                    @Override
                    public void onSuccess(String platform) {
                        LogUtil.log("ViewShareBaseActivity", "onSuccess: share success!");
                        reportShare();
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.log("ViewShareBaseActivity", "onCancel: share cancelled!");
                    }

                    @Override
                    public void onFailed() {
                        LogUtil.log("ViewShareBaseActivity", "onFailed: share failed!");
                    }
                });
    }

    private void saveImage() {
        // Storage permission is requested before anything is written; a denial does nothing and
        // gives no feedback.
        PermissionUtils.requestPermissions(this, DeviceUtils.getStoragePermissions(),
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        Toast.makeText(ViewShareBaseActivity.this, "开始保存", Toast.LENGTH_SHORT).show();
                        // Same lazy capture as in the share branches, so a save after a share
                        // writes the same bitmap.
                        if (shareBitmap == null) {
                            BitmapUtils.measureAndLayout(shareView, DeviceUtils.getScreenWidth(ViewShareBaseActivity.this),
                                    DeviceUtils.getScreenHeight(ViewShareBaseActivity.this));
                            shareBitmap = BitmapUtils.captureViewCache(shareView);
                        }
                        BitmapUtils.saveImage(ViewShareBaseActivity.this, shareBitmap);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_close_iv) {
            finish();
        }
    }

    /**
     * 创建二维码，根据链接 Url 来生成
     *
     * @return 生成的二维码的 Bitmap
     */
    private Bitmap createQrCode() {
        // A 70 dp square converted to pixels for the current screen density.
        int size = UiUtils.dpToPx(this, 70);
        return QrCodeManager.getInstance().createQrCode("https://www.app-site.example/article/#/info", null,
                size, size);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10104: QZone share result, 10103: QQ share result
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, createQqListener("qzone"));
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, createQqListener("qq"));
        }
    }

    /**
     * On completion the share is reported and a toast is shown; error and cancel only show a
     * toast.
     */
    private IUiListener createQqListener(String source) {
        return new IUiListener() {
            @Override
            public void onComplete(Object o) {
                reportShare();
                ToastUtils.showToast(ViewShareBaseActivity.this, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToast(ViewShareBaseActivity.this, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(ViewShareBaseActivity.this, "分享取消");
            }
        };
    }

    /**
     * Notifies the user repository of a completed share. Both callbacks are empty, so success and
     * failure are ignored and nothing is retried.
     */
    private void reportShare() {
        UserRepository.getInstance().shareHome(this, new ApiCallbacks.OnCompleteCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int statusCode, String errorMessage) {

            }
        });
    }
}
