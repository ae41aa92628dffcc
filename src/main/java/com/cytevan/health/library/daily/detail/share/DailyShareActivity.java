/*
 * Shows an image that arrives as a file path in the intent extras and lets the user share it to
 * WeChat chat, the WeChat timeline or QQ, or save it to storage. onCreate must load the source
 * bitmap before initViews, prepareShareView and showSourceBitmap run, because the last two read
 * it. prepareShareView builds an offscreen view holding the image plus a QR code. The share
 * buttons and saveBitmap snapshot that view into shareBitmap, a cache that the avatar callback
 * clears when the QR code changes. QQ share results come back through onActivityResult and are
 * handed to the Tencent SDK.
 */
package com.cytevan.health.library.daily.detail.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.adapter.ShareListAdapter;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PermissionUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.widget.HorizontalDividerItemDecoration;
import com.cytevan.health.library.daily.DailyLibrary;
import com.cytevan.health.library.daily.R;
import com.cytevan.health.library.daily.databinding.DailyShareOutViewBinding;
import com.cytevan.health.library.zxing.QrCodeManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.ShareManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DailyShareActivity extends BaseLinearActivity {

    private View shareView;

    private Bundle savedState;

    private Bitmap sourceBitmap;

    private Bitmap shareBitmap;

    private ImageView personalTagImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so selectPlatform can be given the creation bundle later, when a share is started
        // from a click.
        savedState = savedInstanceState;
        setContentView(R.layout.daily_share_activity);
        hideToolBar();
        getRefreshLayout().setEnableOverScrollBounce(false);
        updateRootBackgroundResource(R.mipmap.ic_share_bg);
        // Order matters: sourceBitmap must be set before prepareShareView and showSourceBitmap
        // read it, and initViews must assign personalTagImage before showSourceBitmap uses it.
        loadSourceBitmap();
        initViews();
        prepareShareView();
        showSourceBitmap();
    }

    /**
     * Reads the path stored under "extra_view_bitmap" and loads it with BitmapSaver. With no
     * intent, no extras or an IOException, sourceBitmap stays null, so no share view is built and
     * the on-screen image is left empty.
     */
    private void loadSourceBitmap() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String extraPath = bundle.getString("extra_view_bitmap");
                BitmapSaver bitmapLoader = new BitmapSaver(this);
                try {
                    sourceBitmap = bitmapLoader.loadBitmap(extraPath);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    protected void initViews() {
        personalTagImage = findViewById(R.id.share_personal_tag_iv);

        ImageView closeBtn = findViewById(R.id.popup_close);
        closeBtn.setOnClickListener(this);

        RecyclerView shareList = findViewById(R.id.share_tea_bottom_layout);
        shareList.setHasFixedSize(true);
        // Spacing between the share icons, 38dp converted to pixels for the current screen
        // density.
        int spacing = ViewAnimator.dp2px(this, 38.0F);
        shareList.addItemDecoration(new HorizontalDividerItemDecoration(spacing));
        shareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ShareListAdapter shareListAdapter = new ShareListAdapter(this);
        // Positions follow the icon order in buildShareIcons: 0 WeChat chat, 1 WeChat timeline, 2
        // QQ, 3 save. Any other position falls through and does nothing.
        shareListAdapter.setOnItemClickListener((v, position, item) -> {
            // Taps that ViewAnimator.isFastClick flags are dropped, so a quick double tap does not
            // start the action twice.
            if (ViewAnimator.isFastClick()) {
                return;
            }
            if (position == 0) {
                if (!DeviceUtils.isWeChatInstalled(this)) {
                    Toast.makeText(this, R.string.text_uninstall_wechat, Toast.LENGTH_SHORT).show();
                    return;
                }
                EventTracker.getInstance().onEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:微信");
                // The composite is drawn from shareView on first use and cached. Later shares and
                // saves reuse the same pixels until the avatar's QR code arrives and drops them.
                if (shareBitmap == null) {
                    shareBitmap = BitmapUtils.captureView(shareView);
                }
                shareImage(shareBitmap, "wechat");
            } else if (1 == position) {
                EventTracker.getInstance().onEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:朋友圈");
                if (shareBitmap == null) {
                    shareBitmap = BitmapUtils.captureView(shareView);
                }
                shareImage(shareBitmap, "wechat_circle");
            } else if (2 == position) {
                if (!DeviceUtils.isQqInstalled(this)) {
                    Toast.makeText(this, R.string.text_uninstall_qq, Toast.LENGTH_SHORT).show();
                    return;
                }
                EventTracker.getInstance().onEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:QQ");
                if (shareBitmap == null) {
                    shareBitmap = BitmapUtils.captureView(shareView);
                }
                shareImage(shareBitmap, "qq");
            } else if (3 == position) {
                saveBitmap();
            }
        });
        shareListAdapter.setData(buildShareIcons());
        shareList.setAdapter(shareListAdapter);
    }

    /**
     * The order of this list fixes the position numbers that the click handler in initViews
     * switches on.
     */
    private List<Integer> buildShareIcons() {
        List<Integer> shareIcons = new ArrayList<>();
        shareIcons.add(R.mipmap.ic_wechat_white_with_round);
        shareIcons.add(R.mipmap.ic_wechat_timeline_white);
        shareIcons.add(R.mipmap.ic_qq_white);
        shareIcons.add(R.mipmap.ic_save_white);
        return shareIcons;
    }

    public void showSourceBitmap() {
        personalTagImage.setImageBitmap(sourceBitmap);
    }

    @SuppressLint("InflateParams")
    private void prepareShareView() {
        // Without a source bitmap, shareView is never inflated and stays null.
        if (sourceBitmap != null) {
            // Inflated with no parent and never attached to the window; it exists only so
            // BitmapUtils.captureView can render it into shareBitmap.
            shareView = LayoutInflater.from(this).inflate(R.layout.daily_share_out_view, null);
            DailyShareOutViewBinding binding = DataBindingUtil.bind(shareView);
            if (binding != null) {
                binding.contentImage.setImageBitmap(sourceBitmap);
                final ImageView qrCodeImage = binding.qrCodeImage;
                DailyLibrary userProvider = DailyLibrary.getInstance();
                UserModel userModel = userProvider.getUser(this);
                // With no user, the QR code image keeps whatever the layout gives it, and no code
                // is generated.
                if (userModel != null) {
                    String avatarUrl = userModel.getAvatar();
                    if (StringUtils.isEmpty(avatarUrl)) {
                        // No avatar URL: the QR code is drawn right away with no centre logo.
                        qrCodeImage.setImageBitmap(createQrCode(null));
                    } else {
                        // The loaded avatar becomes the logo in the middle of the QR code
                        Glide.with(this).asBitmap().load(avatarUrl).apply(userProvider.getImageOptions(R.mipmap.ic_head_default))
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        showBitmap(resource, transition);
                                    }

                                    public void showBitmap(final Bitmap resource, Transition<? super Bitmap> transition) {
                                        qrCodeImage.setImageBitmap(createQrCode(resource));
                                        // Clearing the cache makes the next share or save capture
                                        // shareView again, so the new QR code is included. A
                                        // snapshot taken before this point shows the earlier QR
                                        // state.
                                        shareBitmap = null;
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Returns when DeviceUtils.checkNetworkAndToast finds no network. shareId picks the target:
     * "wechat", "wechat_circle" or "qq".
     */
    private void shareImage(Bitmap bitmap, String shareId) {
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // The callback only writes log lines; the user sees no result message here. For QQ, the
        // toasts come from createShareListener through onActivityResult.
        ShareManager.getInstance().selectPlatform(this, shareId, savedState).setShareType(1).setBitmap(bitmap)
                .share(new ShareCallback() {

                    @Override
                    public void onSuccess(String message) {
                        LogUtil.log("PersonalTagShare", "onSuccess: share success!");
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.log("PersonalTagShare", "onCancel: share cancelled!");
                    }

                    @Override
                    public void onFailed() {
                        LogUtil.log("PersonalTagShare", "onFailed: share failed!");
                    }

                });
    }

    private void saveBitmap() {
        // The snapshot is taken and saved only after storage permission is granted; on denial the
        // save is silently dropped.
        PermissionUtil.requestPermissions(this, DeviceUtils.getStoragePermissions(), new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted(List<String> list) {
                Toast.makeText(DailyShareActivity.this, "开始保存", Toast.LENGTH_SHORT).show();
                if (shareBitmap == null) {
                    shareBitmap = BitmapUtils.captureView(shareView);
                }
                BitmapUtils.saveImage(DailyShareActivity.this, shareBitmap);
            }

            @Override
            public void onDenied(List<String> list) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_close) {
            finish();
        }
    }

    /**
     * Encodes a fixed link as an 80dp by 80dp QR code. logo is drawn in the centre when given;
     * null produces a code without one.
     */
    private Bitmap createQrCode(Bitmap logo) {
        return QrCodeManager.getInstance()
                .createQrCode("https://www.tea-card.example/article/#/info", logo, ViewAnimator.dp2px(this, 80.0F),
                        ViewAnimator.dp2px(this, 80.0F));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10104: Qzone share request, 10103: QQ share request
        if (requestCode == 10104) {
            // The same listener is built for both request codes, so Qzone and QQ results show
            // identical toasts.
            Tencent.onActivityResultData(requestCode, resultCode, data, createShareListener("qzone"));
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, createShareListener("qq"));
        }
    }

    /**
     * Each outcome of the SDK call (complete, error or cancel) shows one short toast. The platform
     * argument does not change the message.
     */
    private IUiListener createShareListener(final String platform) {
        return new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtils.showToast(DailyShareActivity.this, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToast(DailyShareActivity.this, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(DailyShareActivity.this, "分享取消");
            }
        };
    }

}
