/*
 * Bottom popup for a post or answer detail that offers sharing, collect toggling, and delete or
 * report. The constructor reads an id and flags from the Bundle, then builds a PostDetailViewModel
 * from them and a three-column grid. start() fills the view model's list, which the binding passes
 * to the adapter. Grid taps go to the view model, which calls back here as PostDetailNavigator;
 * this class then runs ShareManager or forwards to the PostDetailPopupCallback. Share fields and
 * the callback must be set through the setters before the user taps.
 */
package com.cytevan.health.library.forum.popup.postdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.widget.CustomGridLayoutManager;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.forum.data.source.ForumRepository;
import com.cytevan.health.library.forum.databinding.PostDetailPopupBinding;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.ShareManager;

public class PostDetailPopup extends PopupWindow implements View.OnClickListener, PostDetailNavigator {

    public static final String TAG = "PostDetailPopup";

    private Activity activity;
    private Context context;
    private Bundle bundle;
    private RecyclerView recyclerView;
    private PostDetailAdapter adapter;
    private PostDetailPopupCallback callback;

    private PostDetailViewModel viewModel;
    private int shareType;
    private String shareTitle;
    private String shareContent;
    private String shareSummary;
    private String shareImageUrl;
    private String shareUrl;
    private Bitmap shareImage;

    private int questionId;
    private boolean isCollected;
    private boolean isSelf;
    private boolean isAnswer;

    /**
     * A null Bundle leaves questionId at 0 and every flag false, so the popup builds as an
     * uncollected question the user does not own. The same Bundle is later passed to ShareManager.
     */
    public PostDetailPopup(Activity activity, Bundle actionData) {
        super(activity);
        this.activity = activity;
        this.context = activity;
        this.bundle = actionData;
        if (bundle != null) {
            questionId = bundle.getInt("extra_question");
            isCollected = bundle.getBoolean("extra_is_collect");
            isSelf = bundle.getBoolean("extra_is_self");
            isAnswer = bundle.getBoolean("extra_is_answer");
        }

        initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.PopupBottomAnimation);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popupView = inflater.inflate(R.layout.post_detail_popup, null);
        PostDetailPopupBinding binding = PostDetailPopupBinding.bind(popupView);
        // The popup is bound as the layout's viewModel variable and the PostDetailViewModel as
        // shareModel. The view model receives this popup as its navigator before any tap can
        // arrive.
        binding.setViewModel(this);
        // The flags were read in the constructor before initView, so the view model gets the
        // Bundle's values here.
        viewModel = new PostDetailViewModel(context, ForumRepository.getInstance(), isAnswer, isCollected, isSelf, questionId);
        binding.setShareModel(viewModel);
        viewModel.attachNavigator(this);

        recyclerView = binding.shareList;
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, 3);
        adapter = new PostDetailAdapter(isSelf);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before start() fills the list, so the binding adapter, which
        // skips a RecyclerView that has no adapter, has a target.
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseCommonRecyclerAdapter.CommonItemClickListener<PostDetailShareEnum>() {
            @Override
            public void onItemClick(View view, int position, PostDetailShareEnum entity) {
                // Only the code is passed on; the view model decides whether to share, toggle
                // collect, delete or report.
                viewModel.onShareItemClick(entity.getCode());
            }
        });

        viewModel.start(null);

        binding.cancelText.setOnClickListener(this);

        setContentView(popupView);
        setOutsideTouchable(false);
        setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());

        // Dimming happens here, at construction, and is undone by the dismiss listener registered
        // below.
        dimBackground(activity.getWindow());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground(activity.getWindow());
            }
        });
    }

    @Override
    public void onShare(final String platform) {
        // The share is built from the current share fields and the constructor's Bundle. Each
        // outcome reaches the callback only if one has been set.
        LogUtil.log(TAG, "sharePlatform: " + platform);

        ShareManager.getInstance()
                .selectPlatform(context, platform, bundle)
                .setTitle(shareTitle)
                .setShareType(shareType)
                .setContent(shareContent)
                .setUrl(shareUrl)
                .setBitmap(shareImage)
                .setImageUrl(shareImageUrl)
                .setSummary(shareUrl)
                .share(new ShareCallback() {
                    @Override
                    public void onSuccess(String message) {
                        LogUtil.log(TAG, "onSuccess: share successful!");
                        if (null != callback) {
                            LogUtil.log(TAG, "onSuccess: callback=" + platform);
                            callback.onShareSucceeded(platform);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.log(TAG, "onCancel: share cancelled!");
                        if (null != callback) {
                            callback.onShareCancelled();
                        }
                    }

                    @Override
                    public void onFailed() {
                        LogUtil.log(TAG, "onFailed: share failed!");
                        if (null != callback) {
                            callback.onShareFailed();
                        }
                    }
                });

        // Closes right after starting the share. The outcome arrives later through the
        // ShareCallback, which still reads this popup's callback field.
        dismiss();
    }

    @Override
    public void onReport() {
        // Unlike onDelete, this does not dismiss. callback must be non-null here, as it must be in
        // onDelete, onCollected and onUncollected.
        callback.onReport();
    }

    @Override
    public void onDelete() {
        callback.onDelete();
        dismiss();
    }

    /**
     * Not chainable, unlike the share setters. Set it before the user can tap, since several
     * methods use it without a null check.
     */
    public void setCallback(PostDetailPopupCallback callback) {
        this.callback = callback;
    }

    /**
     * The share setters return this for chaining, e.g. popup.setShareTitle(t).setShareUrl(u). The
     * values are only read when onShare runs.
     */
    public PostDetailPopup setShareType(int type) {
        this.shareType = type;
        return this;
    }

    public PostDetailPopup setShareTitle(String title) {
        this.shareTitle = title;
        return this;
    }

    public PostDetailPopup setShareSummary(String summary) {
        this.shareSummary = summary;
        return this;
    }

    public PostDetailPopup setShareContent(String content) {
        this.shareContent = content;
        return this;
    }

    public PostDetailPopup setShareImageUrl(String imageUrl) {
        this.shareImageUrl = imageUrl;
        return this;
    }

    public PostDetailPopup setShareUrl(String  shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    /**
     * 背景调暗
     */
    private void dimBackground(final Window window) {
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowLayoutParams);
    }

    private void restoreBackground(final Window window) {
        // Drops the activity reference so the dismissed popup no longer keeps the activity.
        if (activity != null) {
            activity = null;
        }
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.alpha = 1.0f;
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowLayoutParams);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel text is registered with this listener.
        if (view.getId() == R.id.cancel_text) {
            dismiss();
        }
    }

    @Override
    public void onCollected() {
        // Tells the host the new state once the server has accepted it. The view model has already
        // swapped its own list entry by then.
        callback.setCollected(true);
    }

    @Override
    public void onUncollected() {
        callback.setCollected(false);
    }

}
