/*
 * Shows the share screen for a daily sign tag. onCreate reads the tag model and a saved card image
 * path from the intent, loads the bitmap and shows it with a time-based greeting. It also builds
 * an off-screen layout that frames the card with a logo, a background chosen by tag type and user
 * gender, and a QR code. A horizontal row of six icons maps positions 0 to 5 to wechat,
 * wechat_circle, qq, qzone, weibo and saving to storage, and the off-screen layout is captured
 * into shareBitmap on first use and reused after that. A reported success, through ShareCallback
 * or the Tencent result listener, records the platform index with the repository, and closing
 * posts OnCloseSharePopupEvent and finishes.
 */
package com.cytevan.health.ad;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.adapter.ShareListAdapter;
import com.cytevan.health.base.util.BitmapSaver;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.PermissionUtils;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.event.OnCloseSharePopupEvent;
import com.cytevan.health.library.zxing.QrCodeManager;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.ShareManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 茗片分享
 */
public class PersonalTagShareActivity extends BaseLinearActivity {

    private ImageView shareImageView;
    private TextView tipsTextView;

    private PersonalTagModel tagModel;
    private Bitmap viewBitmap;
    private Bitmap shareBitmap;

    private View publicLayout;

    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for ShareManager.selectPlatform, which receives it on every share.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.personal_tag_share_popup);
        hideToolBar();

        getRefreshLayout().setEnableOverScrollBounce(false);
        updateRootBackgroundResource(R.mipmap.ic_share_bg);

        // readIntent must run first, because the card frame and the bound content both read the
        // model and bitmap it loads.
        readIntent();
        initViews();
        buildShareCard();
        bindContent();
    }

    /**
     * A missing intent or missing extras leave both the model and the bitmap null.
     */
    private void readIntent() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // These keys must match the ones the starting screen put in the extras.
                tagModel = bundle.getParcelable("extra_personal_tag_model");
                String imagePath = bundle.getString("extra_view_bitmap");
                BitmapSaver bitmapSaver = new BitmapSaver(this);
                try {
                    // On IOException the bitmap stays null, so buildShareCard skips the frame and
                    // publicLayout stays null.
                    viewBitmap = bitmapSaver.loadBitmap(imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void initViews() {
        shareImageView = this.findViewById(R.id.share_personal_tag_iv);
        tipsTextView = this.findViewById(R.id.share_tea_tips);

        ImageView closeImageView = this.findViewById(R.id.popup_close);
        // The activity itself is the listener; onClick reacts only to this id.
        closeImageView.setOnClickListener(this);

        RecyclerView bottomRecyclerView = this.findViewById(R.id.share_tea_bottom_layout);
        bottomRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bottomRecyclerView.setLayoutManager(linearLayoutManager);
        final ShareListAdapter shareListAdapter = new ShareListAdapter(this);
        shareListAdapter.setOnItemClickListener((view, position, data) -> {
            // Rapid repeat taps are dropped before any share starts.
            if (UiUtils.isFastClick()) {
                return;
            }
            // Positions follow the order of buildShareIcons, so reordering that list means
            // reordering these branches too.
            if (position == 0) {
                //微信
                if (DeviceUtils.isWeChatInstalled(this)) {
                    EventTracker.getInstance().trackEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:微信");
                    // Captured lazily the first time any target needs it; every later share and
                    // the save reuse the same bitmap.
                    if (shareBitmap == null) {
                        shareBitmap = BitmapUtils.captureView(publicLayout);
                    }
                    shareTo(shareBitmap, "wechat");
                } else {
                    Toast.makeText(this, R.string.text_uninstall_wechat, Toast.LENGTH_SHORT).show();
                }
            } else if (1 == position) {
                //朋友圈
                EventTracker.getInstance().trackEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:朋友圈");
                if (shareBitmap == null) {
                    shareBitmap = BitmapUtils.captureView(publicLayout);
                }
                shareTo(shareBitmap, "wechat_circle");
            } else if (2 == position) {
                //QQ
                if (DeviceUtils.isQqInstalled(this)) {
                    EventTracker.getInstance().trackEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:QQ");
                    if (shareBitmap == null) {
                        shareBitmap = BitmapUtils.captureView(publicLayout);
                    }
                    shareTo(shareBitmap, "qq");
                } else {
                    Toast.makeText(this, R.string.text_uninstall_qq, Toast.LENGTH_SHORT).show();
                }
            } else if (3 == position) {
                //QQ空间
                if (DeviceUtils.isQqInstalled(this)) {
                    EventTracker.getInstance().trackEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:QQ空间");
                    if (shareBitmap == null) {
                        shareBitmap = BitmapUtils.captureView(publicLayout);
                    }
                    shareTo(shareBitmap, "qzone");
                } else {
                    Toast.makeText(this, R.string.text_uninstall_qq, Toast.LENGTH_SHORT).show();
                }
            } else if (4 == position) {
                //微博
                EventTracker.getInstance().trackEvent(this, "c_app_sc_teacard_sharevalue_click", "茶名片分享:微博");
                if (DeviceUtils.isWeiboInstalled(this)) {
                    if (shareBitmap == null) {
                        shareBitmap = BitmapUtils.captureView(publicLayout);
                    }
                    shareTo(shareBitmap, "weibo");
                } else {
                    Toast.makeText(this, R.string.text_uninstall_weibo, Toast.LENGTH_SHORT).show();
                }
            } else if (5 == position) {
                //保存本地
                saveImage();
            }
        });
        shareListAdapter.setData(buildShareIcons());
        bottomRecyclerView.setAdapter(shareListAdapter);
    }

    /**
     * The icon order defines the click positions: 0 wechat, 1 timeline, 2 qq, 3 qzone, 4 weibo, 5
     * save.
     */
    private List<Integer> buildShareIcons() {
        List<Integer> resIds = new ArrayList<>();
        resIds.add(R.mipmap.ic_wechat_white);
        resIds.add(R.mipmap.ic_wechat_timeline_white);
        resIds.add(R.mipmap.ic_qq_white);
        resIds.add(R.mipmap.ic_qzone_white);
        resIds.add(R.mipmap.ic_sina_white);
        resIds.add(R.mipmap.ic_save_white);

        return resIds;
    }

    public void bindContent() {
        // viewBitmap may be null if loading failed, which leaves the view empty.
        shareImageView.setImageBitmap(viewBitmap);

        // The greeting from DateUtils fills the format argument of the tips string.
        tipsTextView.setText(getString(R.string.text_tea_share_by_time, DateUtils.getTeaTimeGreeting(this)));
    }

    /**
     * 构建分享卡片公共部分
     */
    @SuppressLint("InflateParams")
    private void buildShareCard() {
        // Skipped when the bitmap failed to load; tagModel must be non-null whenever the bitmap is
        // present.
        if (viewBitmap != null) {
            //分享公共布局
            publicLayout = LayoutInflater.from(this).inflate(R.layout.personal_tag_share_public_layout, null);
            //分享页面底部app名称
            TextView appName = publicLayout.findViewById(R.id.personal_tag_app_name_tv);
            //分享页面底部二维码提示
            TextView sanText = publicLayout.findViewById(R.id.personal_tag_scan_tv);
            ImageView appLogo = publicLayout.findViewById(R.id.personal_tag_share_logo_iv);
            LinearLayout publicBackground = publicLayout.findViewById(R.id.personal_tag_public_bg);
            // Tag type 2 gets a white logo, white text and a gender background, or the common one
            // if there is no user model; every other type gets the tinted logo, dark text and the
            // common background.
            if (2 == tagModel.getTagType()) {
                appLogo.setImageResource(R.mipmap.ic_logo_white);
                appName.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
                sanText.setTextColor(ContextCompat.getColor(this,  R.color.color_ffffff));
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (userModel != null) {
                    publicBackground.setBackgroundResource(
                            userModel.isMale() ?
                                    R.mipmap.ic_personal_tag_share_bg_male :
                                    R.mipmap.ic_personal_tag_share_bg_female);
                } else {
                    publicBackground.setBackgroundResource(R.mipmap.ic_personal_tag_share_bg_common);
                }
            } else {
                Bitmap originBitmap = BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_logo_white, R.color.colorPrimary);
                appLogo.setImageBitmap(originBitmap);
                appName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                sanText.setTextColor(ContextCompat.getColor(this,  R.color.color_333333));
                publicBackground.setBackgroundResource(R.mipmap.ic_personal_tag_share_bg_common);
            }
            // This local is the image view inside publicLayout, not the on-screen field of the
            // same name.
            ImageView shareImageView;
            shareImageView = publicLayout.findViewById(R.id.share_personal_tag_iv);
            shareImageView.setImageBitmap(viewBitmap);

            ImageView qrCodeImageView = publicLayout.findViewById(R.id.qr_code_iv);
            qrCodeImageView.setImageBitmap(createQrCode());
        }
    }

    private void shareTo(Bitmap shareBitmap, String shareType) {
        // 当前网络状况
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        // 选中分享平台
        ShareManager
                .getInstance()
                .selectPlatform(this, shareType, savedInstanceState)
                .setShareType(1)
                .setBitmap(shareBitmap)
                .share(new ShareCallback() {

                    @Override
                    public void onSuccess(String platform) {
                        LogUtil.log("PersonalTagShare", "onSuccess: share success!");
                        // Only success records the share; cancel and failure are just logged.
                        saveShareStatus(platform);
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

    private void saveShareStatus(String shareType) {
        // The platform string becomes an index through getPlatformIndex. tagModel must be non-null
        // here, and neither repository callback does anything with the result.
        MainRepository
                .getInstance()
                .saveSharePersonalTagStatus(this, getPlatformIndex(shareType), tagModel.getTagId(), new MainDataSource.SaveShareTagCallback() {
            @Override
            public void onSaveShareFailed(int errorCode, String errorMessage) {
            }

            @Override
            public void onSaveShareSuccess() {
            }
        });
    }

    private void saveImage() {
        // 应用需要申请获得权限
        PermissionUtils.requestPermissions(this, DeviceUtils.getStoragePermissions(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Runs only after storage permission is granted; the capture is shared with the
                // share buttons.
                Toast.makeText(PersonalTagShareActivity.this, "开始保存", Toast.LENGTH_SHORT).show();
                // 获得存储权限,开始保存图片
                if (shareBitmap == null) {
                    shareBitmap = BitmapUtils.captureView(publicLayout);
                }
                BitmapUtils.saveImage(PersonalTagShareActivity.this, shareBitmap);
            }

            @Override
            public void onDenied(List<String> permissionsDenied) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.popup_close) {
            // The event carries the current tag before the screen finishes.
            EventBus.getDefault().post(new OnCloseSharePopupEvent(tagModel));
            finish();
        }
    }

    private Bitmap createQrCode() {
        // The QR content is fixed, and the same 50dp size, converted to pixels, is passed as both
        // width and height.
        return QrCodeManager
                .getInstance()
                .createQrCode("https://www.app-host.example/article/#/info", null, UiUtils.dpToPx(this, 50.0F), UiUtils.dpToPx(this, 50.0F));
    }

    private int getPlatformIndex(String shareType) {
        // Unknown types fall back to 1, the same as wechat; for example, weibo gives 5 and any
        // unmatched string gives 1.
        int platformIndex = 1;
        if ("wechat".equals(shareType)) {
            platformIndex = 1;
        } else if ("wechat_circle".equals(shareType)) {
            platformIndex = 2;
        } else if ("qq".equals(shareType)) {
            platformIndex = 3;
        } else if ("qzone".equals(shareType)) {
            platformIndex = 4;
        } else if ("weibo".equals(shareType)) {
            platformIndex = 5;
        }
        return platformIndex;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for these two request codes go to the Tencent SDK with a listener tagged qzone
        // or qq; other codes are left to the superclass.
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, createQqListener("qzone"));
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, createQqListener("qq"));
        }
    }

    private IUiListener createQqListener(final String shareType) {
        // On completion the share status is saved with the given type before the success toast;
        // error and cancel only show a toast.
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                saveShareStatus(shareType);
                ToastUtils.showCompleteToast(PersonalTagShareActivity.this, "分享成功");
            }

            @Override
            public void onError(UiError details) {
                ToastUtils.showCompleteToast(PersonalTagShareActivity.this, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtils.showCompleteToast(PersonalTagShareActivity.this, "分享取消");
            }
        };
    }
}
