/*
 * A web page screen that, for tea and article detail URLs, swaps in a toolbar with collection and
 * share icons and fades the icon backgrounds as the page scrolls. fetchShareParams records the
 * loaded URL, picks the toolbar layout and looks up the icon views, which the scroll and redraw
 * code later uses. Collection state comes from the page's getCollectionInfo script and share data
 * from getShareInfo, and both are parsed with Gson. Changing the collection state redraws the
 * icons at the last scroll offset.
 */
package com.cytevan.health.tealibrary;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.SharePopup;
import com.cytevan.health.webviewlibrary.R;
import com.cytevan.health.webviewlibrary.jsbridge.ResponseCallback;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.cytevan.health.webviewlibrary.jsbridge.model.ShareRequest;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 显示细节的WebView页面
 */
public class DetailWebViewActivity extends WebViewActivity {

    /**
     * Latest vertical scroll offset from the listener; loadCollectionInfo reuses it to redraw
     * icons without waiting for another scroll.
     */
    protected int scrollY ;
    protected ImageView collectionIv;
    protected ImageView shareIv;

    /**
     * Parsed from the page's getCollectionInfo result; while null, the icons show the
     * not-collected image.
     */
    protected WebViewActivity.ContentItem collectionStatus ;
    /**
     * Set by fetchShareParams on each non-empty URL; the scroll listener ignores scrolling unless
     * this is a tea detail URL.
     */
    protected String currentUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolBarTitle.setVisibility(View.GONE);
        mRightIv.setVisibility(View.GONE);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the icons
        // keep the look they had when set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            webView.setOnScrollChangeListener((view, scrollX, newScrollY, oldScrollX, oldScrollY) -> {
                if(!StringUtils.isEmpty(currentUrl) && UrlRouter.isTeaDetailUrl(currentUrl)) {
                    scrollY = newScrollY;
                    updateToolbarAlpha(scrollY);
                }
            });
        }
    }

    /**
     * Maps the offset linearly over the toolbar height: fully opaque at the top and transparent at
     * or past the toolbar height. Example: toolbar 200 px, scrollY 50 gives progress 0.25 and
     * alpha (int)(0.75*255) = 191. A negative offset matches no branch and leaves the icons
     * unchanged.
     */
    public void updateToolbarAlpha(int scrollY) {
        int limit = mToolbar.getHeight();
        if (scrollY == 0) {
            updateIconStyle(255);
        } else if (scrollY > 0 && scrollY < limit) {
            float progress = (float)scrollY / limit;
            int alpha = (int)((1 - progress) * 255);
            updateIconStyle(alpha);
        } else if (scrollY >= limit) {
            updateIconStyle(0);
        }
    }

    private void updateIconStyle(int alpha) {
        collectionIv.getBackground().setAlpha(alpha);
        shareIv.getBackground().setAlpha(alpha);
        mBackBtn.getBackground().setAlpha(alpha);
        // Any alpha below 255, meaning the page is scrolled, gets black-tinted icons over fading
        // backgrounds. Exactly 255, at the top, uses the white images.
        if (alpha >= 0 && alpha < 255) {
            shareIv.setImageBitmap(BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_share_black, R.color.color_000000));
            mBackBtn.setImageBitmap(BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_back, R.color.color_000000));
            // With no collection status yet, the black unliked image is shown.
            if (null != collectionStatus) {
                if (collectionStatus.isCollected()) {
                    collectionIv.setImageBitmap(BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_like_white, R.color.color_000000));
                } else {
                    collectionIv.setImageBitmap(BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_unlike, R.color.color_000000));
                }
            } else {
                collectionIv.setImageBitmap(BitmapUtils.tintBitmapByColorRes(this, R.mipmap.ic_unlike, R.color.color_000000));
            }
        } else {
            if(null != collectionStatus && collectionStatus.isCollected()){
                collectionIv.setImageResource(R.mipmap.ic_like_white);
            }else{
                collectionIv.setImageResource(R.mipmap.ic_unlike_white);
            }
            shareIv.setImageResource(R.mipmap.ic_share_white);
            mBackBtn.setImageResource(R.mipmap.ic_back_white);
        }
    }

    public void finishPage() {

    }

    @Override
    public void onClick(View view) {
        // left_iv goes back. right_iv, or right_tv from this package's R class, goes to
        // onRightButtonClick. The two icon ids are bound in fetchShareParams.
        int id = view.getId();
        if (id == R.id.left_iv) {
            handleBackPressed();
        } else if (id == R.id.right_iv || id == com.cytevan.health.tealibrary.R.id.right_tv) {
            onRightButtonClick();
        } else if (id == R.id.collection_iv) {
            toggleCollection();
        } else if (id == R.id.share_iv) {
            // Share data is read from the page by script, and the callback passes the result
            // string to handleShareInfo.
            getWebView().evaluateJavascript("javascript:getShareInfo()",s -> {
                LogUtil.log("DetailWebViewActivity", "onClick: " + s);
                handleShareInfo(s);
            });
        }
    }

    public void handleShareInfo(String shareInfo) {
        // An empty result is ignored. A JSON null makes Gson return null, which is also skipped,
        // so no popup opens.
        if (!StringUtils.isEmpty(shareInfo)) {
            ShareRequest shareRequest = new Gson().fromJson(shareInfo,ShareRequest.class);
            if (shareRequest != null) {
                showShareDialog(shareRequest);
            }
        }
    }

    private void showShareDialog(ShareRequest shareRequest){
        SharePopup sharePopup = new SharePopup(this, savedState);
        // Share type 4. The page URL is used both as the content and as the link.
        sharePopup.setShareType(4)
                .setTitle(shareRequest.getTitle())
                .setSummary(shareRequest.getSummary())
                .setContent(shareRequest.getUrl())
                .setUrl(shareRequest.getUrl())
                .setImageUrl(shareRequest.getImageUrl());
        sharePopup.showAtLocation(mRootContainer,Gravity.BOTTOM,0,0);
        // Only a successful share is reported, through UserRepository.shareHome. Its result, a
        // cancel and a failure are all ignored.
        sharePopup.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(String msg) {
                UserRepository.getInstance().shareHome(DetailWebViewActivity.this, new ApiCallbacks.OnCompleteCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed() {

            }
        });
    }

    public void toggleCollectionStatus() {

    }

    private void toggleCollection() {
        // The network is checked first, with a toast when it is offline, so nothing else runs
        // without a connection.
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        if (LoginGuard.isLoggedIn(this)) {
            // When logged in but with no status fetched yet, the tap does nothing.
            if (collectionStatus != null) {
                toggleCollectionStatus();
            }
        } else {
            LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
                @Override
                public void onLoggedIn() {
                    // After login the status is fetched again rather than toggled, so the user has
                    // to tap once more to change it.
                    loadCollectionInfo();
                }

                @Override
                public void onLoginCompleted() {
                }
            });
        }
    }

    public void loadCollectionInfo() {
        // Waits 100 ms on the inherited delayedTaskRunner before asking the page for its state. It
        // then stores the parsed status and redraws the icons at the current scrollY.
        delayedTaskRunner.postDelayed(() -> getWebView().evaluateJavascript("javascript:getCollectionInfo()", s -> {
            LogUtil.log("DetailWebViewActivity", "onClick: " + s);
            collectionStatus = new Gson().fromJson(s, WebViewActivity.ContentItem.class);
            updateToolbarAlpha(scrollY);
        }),100);
    }

    @Override
    public void handleBackPressed() {
        LogUtil.log("DetailWebViewActivity", "onHandleBackBtn: ");
        // Steps back through the WebView history first; finishPage is called only from the first
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finishPage();
        }
    }

    @Override
    public void fetchShareParams(String url) {
        // An empty URL returns before super.fetchShareParams, so neither this toolbar set-up nor
        // the parent's handling runs.
        if(StringUtils.isEmpty(url)){
            return ;
        }
        LogUtil.log("DetailWebViewActivity", "onPageLoaded: url=" + url);
        currentUrl = url;
        // Article and tea detail pages get the two-icon toolbar with the title hidden; other pages
        // get the title toolbar with the title shown. Click listeners are attached only to icons
        // found in the inflated layout.
        if (isTeaUrl(url)) {
            addCustomView(R.layout.tool_bar_with_back_title_two_submit_layout);
            collectionIv = findViewById(R.id.collection_iv);
            shareIv = findViewById(R.id.share_iv);
            if (collectionIv != null) {
                collectionIv.setOnClickListener(this);
            }
            if (shareIv != null) {
                shareIv.setOnClickListener(this);
            }
            mToolBarTitle.setVisibility(View.GONE);
            // Collection status is fetched again each time a tea or article URL loads, so the
            // icons follow the current page.
            loadCollectionInfo();
        } else {
            addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
            mToolBarTitle.setVisibility(View.VISIBLE);
        }

        // The parent handling runs last, after the toolbar for this URL is in place.
        super.fetchShareParams(url);
    }

    @Override
    public void handleShare(JSONObject data, ResponseCallback callback) {
        super.handleShare(data, callback);
        // The analytics event is logged after the parent has handled the share request.
        EventTracker.getInstance().onEvent(this,"c_app_sc_teadetail_share_click","茶详情分享");
    }

    private boolean isTeaUrl(String url){
        return UrlRouter.isArticleDetailUrl(url) || UrlRouter.isTeaDetailUrl(url);
    }
}
