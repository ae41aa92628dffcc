/*
 * Hosts a BridgeWebView inside an activity and carries out the JSON action messages that pages
 * send through the "androidFunction" bridge handler. onCreate reads the URL from the intent and
 * builds the web view with its settings, clients and a user agent that carries request headers as
 * JSON. Each page call goes through dispatchAction, which sends the action name to a handler for
 * sharing, toolbar styling, login, payment, popovers or navigation. The callback from the latest
 * bridge call is kept in responseCallback, and later asynchronous results reuse it: payment
 * results through messageHandler, QQ activity results and right-button shares. When a page
 * finishes loading, the bridge script is injected, queued startup messages are flushed and the
 * page is asked for share parameters that decide the toolbar's right button; EventBus events,
 * registered in onStart, are passed on to page JavaScript functions.
 */
package com.cytevan.health.webviewlibrary.jsbridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;
import com.badoo.mobile.util.WeakHandler;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.RequestHeaders;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BottomInfoDialog;
import com.cytevan.health.base.event.BoolHolder;
import com.cytevan.health.base.event.NotifyWebViewEvent;
import com.cytevan.health.base.popup.CommonPopup;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.NetworkUtils2;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ToastUtils;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.SharePopup;
import com.cytevan.health.webviewlibrary.R;
import com.cytevan.health.webviewlibrary.jsbridge.model.AlipayParams;
import com.cytevan.health.webviewlibrary.jsbridge.model.PayResultPayload;
import com.cytevan.health.webviewlibrary.jsbridge.model.PopoverRequest;
import com.cytevan.health.webviewlibrary.jsbridge.model.ShareParams;
import com.cytevan.health.webviewlibrary.jsbridge.model.ShareRequest;
import com.cytevan.health.webviewlibrary.jsbridge.model.UserTokenData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the toolbar's left and right views. Most action handlers are public or
 * protected, so a subclass can override what dispatchAction ends up doing for an action.
 */
public class WebViewActivity extends BaseLinearActivity implements View.OnClickListener {

    /**
     * Intent extra key under which a caller passes the URL to open; readIntentExtras reads it
     * before the web view is built.
     */
    public static String extraLoadUrl = "extra_load_url";

    protected static String loginViewAction = "callOutLoginView";

    /**
     * Action names that dispatchAction compares against the page's "action" field. This one,
     * goBackAction and "share" are matched ignoring case; the other names must match exactly.
     */
    public static String changeNavBarColorAction = "changeNavigationBarColor";

    public static String goBackAction = "goBack";

    protected static String bindPhoneViewAction = "callOutBindPhoneView";

    protected static String setUserInfoViewAction = "callOutSetUserInfoView";

    protected static String signDrawAction = "signDraw";

    /**
     * Created on the application context in initWebView and set to null in onDestroy, so
     * getWebView returns null once the activity is destroyed.
     */
    protected BridgeWebView webView;

    protected FrameLayout webContainer;

    protected String loadUrl;

    /**
     * Kept from onCreate so that each SharePopup is built with the same saved instance state.
     */
    protected Bundle savedState;

    /**
     * Filled by fetchShareParams from the page's getShareParams() result. It stays null until a
     * page supplies it, and openSelections and onRightButtonClick do nothing while it is null.
     */
    protected ShareParams shareParams;

    ProgressBar progressBar;

    /**
     * Replaced on every androidFunction call, so asynchronous results such as payment, QQ sharing
     * and the right-button share answer whichever page call came last. It is null before the first
     * call.
     */
    protected ResponseCallback responseCallback;

    /**
     * Runs the delayed share-parameter request; onDestroy removes its pending callbacks.
     */
    protected WeakHandler delayedTaskRunner;

    /**
     * Read from the "show_share_btn" extra and false when the extra is absent; it sets the first
     * visibility of the right image button.
     */
    private boolean showShareButton;

    /**
     * Set by the "collectHandle" action; it stays null until a call arrives with non-empty params.
     */
    public CollectTarget collectTarget;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, and EventBus throws if the
        // same subscriber registers twice, so registration happens only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //处理支付结果回调
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        // Handles messages on the thread that created the activity, which is the main thread, and
        // receives the results that PayThread posts from its background thread.
        @Override
        public void handleMessage(Message msg) {
            // 1 is the what code PayThread sets; any other message is ignored.
            if (msg.what == 1) {
                // msg.obj is the result map from payV2. It is wrapped in PayResultPayload and sent
                // as JSON to the page through the latest bridge callback.
                PayResultPayload payloadData = new PayResultPayload((Map<String, String>) msg.obj);
                LogUtil.log("WebViewActivity", "handleMessage: " + new Gson().toJson(payloadData));
                responseCallback.onCallBack(new Gson().toJson(payloadData));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.log("WebViewActivity", "onCreate: ");
        super.onCreate(savedInstanceState);
        // Must exist before initWebView, because each finished page load posts a delayed task on
        // it.
        delayedTaskRunner = new WeakHandler();
        savedState = savedInstanceState;
        setContentView(R.layout.web_view_activity);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolbarBottomDivider.setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.web_view_progress);
        // Must run before initWebView, which uses loadUrl and showShareButton.
        readIntentExtras();
        initWebView();
    }

    private void readIntentExtras() {
        // Without an intent or extras, loadUrl stays null and initWebView loads no page.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                loadUrl = bundle.getString(extraLoadUrl);
                showShareButton = bundle.getBoolean("show_share_btn", false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.log("WebViewActivity", "onStart: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.log("WebViewActivity", "onStop: ");
    }

    private void initWebView() {
        //是否显示分享按钮
        mRightIv.setVisibility(showShareButton ? View.VISIBLE : View.GONE);

        // Built on the application context and added to the container in code, not from the
        // layout; onDestroy removes it and destroys it.
        webView = new BridgeWebView(getApplicationContext());
        webContainer = findViewById(R.id.web_container);
        webContainer.addView(webView);
        // Settings, user agent and clients are all in place before the first loadUrl, so the first
        // request already carries the header JSON.
        configureWebSettings(this, webView);
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(createChromeClient());
        // The single entry point for page calls. data is a JSON object whose "action" field picks
        // the handler. Most handlers read "params" as a JSON string, but openExternalUrl reads it
        // as a nested object.
        webView.registerHandler("androidFunction", (data, callback) -> {
                    // Stored before the blank check, so even an empty call replaces the callback
                    // that later asynchronous results will use.
                    responseCallback = callback;
                    // null, whitespace-only or literal "null" data is ignored, and the page gets
                    // no answer.
                    if (isBlankString(data)) return;
                    try {
                        LogUtil.log("WebViewActivity", "handler: data=" + data);
                        JSONObject jsonObject = new JSONObject(data);
                        String action = jsonObject.optString("action");
                        dispatchAction(action, jsonObject, callback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
        );
        if (!isBlankString(loadUrl)) {
            webView.loadUrl(loadUrl);
        }
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /**
     * Unknown or empty actions fall through every branch and do nothing. Only "share", the login
     * action and "chooseMapDrawerMenu" receive the callback directly; the other handlers answer
     * through responseCallback or not at all.
     */
    public void dispatchAction(String action, JSONObject data, ResponseCallback callback) {
        if ("share".equalsIgnoreCase(action)) {
            handleShare(data, callback);
        } else if (goBackAction.equalsIgnoreCase(action)) {
            closePage();
        } else if (changeNavBarColorAction.equalsIgnoreCase(action)) {
            applyToolbarStyle(data);
        } else if (loginViewAction.equals(action)) {
            checkLogin(callback);
        } else if (setUserInfoViewAction.equals(action)) {
            openPerfectInfo();
        } else if (bindPhoneViewAction.equals(action)) {
            showBindPhone();
        } else if ("alipay".equals(action)) {
            startAlipayPay(data);
        } else if ("chooseMapDrawerMenu".equals(action)) {
            chooseMapDrawerMenu(data, callback);
        } else if (signDrawAction.equals(action)) {
            startSignDraw();
        } else if ("callOutChoicenessListVC".equals(action)) {
            openSelections();
        } else if ("popoverUp".equals(action)) {
            showPopover(data);
        } else if ("pushMyPrize".equals(action)) {
            openPrizePage(data);
        } else if ("open".equals(action)) {
            openExternalUrl(data);
        } else if ("comment".equals(action)) {
            comment(data);
        } else if ("openWebView".equals(action)) {
            openWebView(data);
        } else if ("openReplyPage".equals(action)) {
            openReplyPage(data);
        } else if ("forumHandle".equals(action)) {
            forumHandle(data);
        } else if ("collectHandle".equals(action)) {
            saveCollectTarget(data);
        } else if ("savePhysiqueSuccess".equals(action)) {
            savePhysique(data);
        }
    }

    private WebChromeClient createChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Progress 100 hides the bar. Any lower value shows it again if it was hidden, so
                // a later navigation brings the bar back.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("WebViewActivity", "onReceivedTitle: " + title);
                updateTitle(title);
            }
        };
    }

    public void updateTitle(String title) {
        mToolBarTitle.setText(title);
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // The URL is decoded before the prefix checks so that percent-encoded bridge
                    // URLs match. If decoding fails, the original URL is checked unchanged.
                    url = URLDecoder.decode(url, "UTF-8");
                    LogUtil.log("WebViewActivity", "shouldOverrideUrlLoading: url=" + url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if (url.startsWith("mailto:") || url.startsWith("") || url
                        .startsWith("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("yy://return/")) {//返回值
                    // Returning true keeps the WebView from trying to load the bridge scheme as a
                    // page; the bridge reads the payload from the URL itself.
                    webView.handleReturnUrl(url);
                    return true;
                } else if (url.startsWith("")) {
                    webView.dispatchBridgeCall();
                    return true;
                }
                // Any URL not matched above goes to the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 注入JSBridge
                BridgeInjector.inject(view, "WebViewJavascriptBridge.js");
                // Messages queued before the bridge script existed are sent once the script is
                // injected. The queue is then cleared so that a later page load does not send them
                // again.
                if (null != webView && null != webView.getStartupMessage()) {
                    for (BridgeMessage m : webView.getStartupMessage()) {
                        if (null != webView) {
                            webView.sendMessage(m);
                        }
                    }
                    if (null != webView) {
                        webView.setStartupMessage(null);
                    }
                }
                // Runs after every finished load, so each page can set its own right-hand toolbar
                // button.
                fetchShareParams(url);
                // Sets the title from the loaded page as well as from onReceivedTitle, so the
                // toolbar matches the page once loading ends.
                mToolBarTitle.setText(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
    }

    //获取分享按钮隐式参数及点击事件的js调用
    public void fetchShareParams(String url) {
        // Waits 500 ms after the load before asking the page. If the web view is already gone by
        // then, the null check skips the request.
        delayedTaskRunner.postDelayed(() -> {
            if (getWebView() != null) {
                // The callback gets the JSON-encoded return value. A page without getShareParams
                // yields "null", which is not empty; Gson turns it into null, so the else branch
                // hides both right views.
                getWebView().evaluateJavascript("javascript:getShareParams()", s -> {
                    if (StringUtils.isEmpty(s)) return;
                    shareParams = new Gson().fromJson(s, ShareParams.class);
                    if (shareParams != null) {
                        // Share type 1 shows an image button loaded from imageUrl, 2 shows a text
                        // button, and any other value hides both.
                        switch (shareParams.getShareType()) {
                            case 1:
                                mRightTv.setVisibility(View.GONE);
                                //Glide加载图片作为右边按钮的图片
                                final SimpleTarget target = new SimpleTarget() {
                                    @Override
                                    public void onResourceReady(final Object resource, final Transition transition) {
                                        final Bitmap bitmap = (Bitmap) resource;
                                        setBitmap(bitmap, transition);
                                    }

                                    public void setBitmap(final Bitmap bitmap, final Transition<? super Bitmap> transition) {
                                        // The image view is shown only after a bitmap loads. On
                                        // failure its visibility is left as it was.
                                        if (bitmap != null) {
                                            mRightIv.setVisibility(View.VISIBLE);
                                            mRightIv.setImageBitmap(bitmap);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(final Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                    }
                                };
                                Glide.with(WebViewActivity.this).asBitmap().load(shareParams.getImageUrl()).into(target);
                                break;

                            case 2:
                                showRightText(shareParams.getRightText());
                                break;

                            default:
                                mRightIv.setVisibility(View.GONE);
                                mRightTv.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        mRightIv.setVisibility(View.GONE);
                        mRightTv.setVisibility(View.GONE);
                    }

                });
            }
        }, 500);
    }

    public void showRightText(String text) {
        mRightIv.setVisibility(View.GONE);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(text);
    }

    /**
     * Share type 4 is passed to SharePopup, and the content is used both as content and as
     * summary. The page's callback gets the platform code on success and an empty string on cancel
     * or failure; a success is also reported to the server.
     */
    public void showSharePopup(ShareRequest shareParam, ResponseCallback callback) {
        SharePopup sharePopup = new SharePopup(this, savedState);
        sharePopup.setShareType(4)
                .setTitle(shareParam.getTitle())
                .setUrl(shareParam.getUrl())
                .setContent(shareParam.getContent())
                .setSummary(shareParam.getContent())
                .setImageUrl(shareParam.getImgUrl());

        sharePopup.showAtLocation(mRootContainer, Gravity.BOTTOM, 0, 0);
        sharePopup.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(String platform) {
                if (callback != null) {
                    // The platform name becomes its numeric code, for example "qq" gives "3" and
                    // "weibo" gives "5".
                    callback.onCallBack(String.valueOf(getPlatformCode(platform)));
                }
                reportHomeShare();
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCallBack("");
                }
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onCallBack("");
                }
            }
        });
    }

    /**
     * Both the success and the error result of the share report are ignored.
     */
    public void reportHomeShare() {
        UserRepository.getInstance().shareHome(this, new ApiCallbacks.OnCompleteCallback() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The left icon acts as back, and either right view (image or text) starts the
        // page-defined share.
        if (viewId == R.id.left_iv) {
            handleBackPressed();
        } else if (viewId == R.id.right_iv || viewId == R.id.right_tv) {
            onRightButtonClick();
        }
    }

    /**
     * Asks the page's preBack() first. A "true" result closes the activity, and any other
     * non-empty, non-"null" result does nothing, which leaves the page in control. An empty or
     * "null" result, such as when the function is missing, goes back in WebView history or closes
     * the activity when there is none.
     */
    public void handleBackPressed() {
        getWebView().evaluateJavascript("javascript:preBack()", value -> {
            if (!StringUtils.isEmpty(value) && !"null".equals(value)) {
                if (value.equalsIgnoreCase("true")) {
                    finish();
                }
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; whether the page closes is decided later, in the
        // JavaScript callback.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            handleBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        LogUtil.log("WebViewActivity", "onDestroy: ");
        // Drops the pending share-parameter request so it cannot run against a destroyed view.
        if (delayedTaskRunner != null) {
            delayedTaskRunner.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        if (webView != null) {
            // The web view is detached from its parent before destroy, and the field is nulled so
            // the null checks in the client callbacks see it gone.
            webContainer.removeAllViews();
            webView.destroy();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /***
     * SetWebSettings
     *
     * @param mContext
     * @param webView
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    private void configureWebSettings(Context mContext, WebView webView) {
        // WebView remote debugging is enabled only when the application is built debuggable, which
        // is tested through FLAG_DEBUGGABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // On Lollipop and later, compatibility mode lets the WebView load some insecure resources
        // on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (webView.getSettings()).setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        (webView.getSettings()).setJavaScriptEnabled(true);
        // 是否允许JS执行window.open
        (webView.getSettings()).setJavaScriptCanOpenWindowsAutomatically(true);
        (webView.getSettings()).setUseWideViewPort(true);
        (webView.getSettings()).setLoadWithOverviewMode(true);
        (webView.getSettings()).setSupportZoom(true);
        (webView.getSettings()).setBuiltInZoomControls(false);
        (webView.getSettings()).setAllowFileAccessFromFileURLs(false);
        (webView.getSettings()).setAllowUniversalAccessFromFileURLs(false);
        // The user agent is built once, here; a token saved later reaches the web view only when
        // setUserAgent is called again.
        setUserAgent(webView);

        (webView.getSettings()).setDatabaseEnabled(true);
        (webView.getSettings()).setDomStorageEnabled(true);
        (webView.getSettings()).setAppCacheEnabled(true);

        (webView.getSettings()).setDefaultFontSize(12);
    }

    /**
     * 设置UserAgent,请求需要的数据，服务器端通过一个字符串可能无法确定正确返回值，添加appPlatform，appVersion等到UserAgent
     */
    public void setUserAgent(WebView webView) {
        String sourceAgent = webView.getSettings().getUserAgentString();
        // "|||" separates the system agent from the appended header JSON. Cutting at the first
        // separator lets the method run again without stacking suffixes: "base|||{old}" becomes
        // "base|||{new}".
        if (sourceAgent.contains("|||")) {
            // UserAgent字符串已添加过数据
            sourceAgent = sourceAgent.substring(0, sourceAgent.indexOf("|||"));
        }

        String token = IPreference.PreferenceFactory.create(WebViewActivity.this).getString("key_token");
        // A missing token becomes an empty string, so the header JSON always has a token value.
        if (StringUtils.isEmpty(token)) token = "";
        String deviceId = IPreference.PreferenceFactory.create(WebViewActivity.this).getString("key_device_id");
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String osVersion = "Android" + Build.VERSION.RELEASE;
        String ipAddress = NetworkUtils2.getIpAddress(this);
        // Brand, model, "Android" plus the release, the literal label "ipAddress" and the IP are
        // joined with underscores into a single device string.
        String devInfo = deviceBrand + "_" + deviceModel + "_" + osVersion + "_" + "ipAddress" + "_" + ipAddress;

        // The version code is parsed from a fixed string in the code, not read from the package.
        int versionCode = DeviceUtils.parseVersionCode("2.2.1");
        RequestHeaders headers = new RequestHeaders(token, deviceId, "android", devInfo, String.valueOf(versionCode));
        // The server side can split the agent at "|||" and parse the part after it as
        // RequestHeaders JSON.
        String target = sourceAgent + "|||" + new Gson().toJson(headers);
        webView.getSettings().setUserAgentString(target);
    }

    /**
     * Treats null, an empty or whitespace-only string, and the exact text "null" as blank; "NULL"
     * is not blank because the check is case-sensitive.
     */
    private boolean isBlankString(String s) {
        return s == null || "".equals(s.trim()) || "null".equals(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each of the two request codes sends its result to the Tencent SDK with a listener tagged
        // "qzone" or "qq"; other request codes are not handled here.
        if (requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, createShareListener("qzone"));
        } else if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, intent, createShareListener("qq"));
        }
    }

    /**
     * Answers the latest bridge callback with the platform's code on completion and "-1" on error
     * or cancel. Only onError moves to the UI thread before answering.
     */
    private IUiListener createShareListener(String platform) {
        return new IUiListener() {
            @Override
            public void onComplete(Object o) {
                if (responseCallback != null) {
                    responseCallback.onCallBack(String.valueOf(getPlatformCode(platform)));
                }
                ToastUtils.showToast(WebViewActivity.this, "");
            }

            @Override
            public void onError(UiError uiError) {
                runOnUiThread(() -> {
                    if (responseCallback != null) {
                        responseCallback.onCallBack("-1");
                    }
                    ToastUtils.showToast(WebViewActivity.this, "");
                });
            }

            @Override
            public void onCancel() {
                if (responseCallback != null) {
                    responseCallback.onCallBack("-1");
                }
                ToastUtils.showToast(WebViewActivity.this, "");
            }
        };
    }

    private int getPlatformCode(String platform) {
        // Unknown or null names keep the default of 1, the same code as "wechat".
        int code = 1;
        if ("wechat".equals(platform)) {
            code = 1;
        } else if ("wechat_circle".equals(platform)) {
            code = 2;
        } else if ("qq".equals(platform)) {
            code = 3;
        } else if ("qzone".equals(platform)) {
            code = 4;
        } else if ("weibo".equals(platform)) {
            code = 5;
        }
        return code;
    }

    /**
     * If the user is already logged in, the callback gets the stored token as UserTokenData JSON.
     * When a login finishes later, the page is told through its nativeCallBack() function instead.
     */
    public void checkLogin(ResponseCallback callback) {
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                String token = IPreference.PreferenceFactory.create(WebViewActivity.this).getString("key_token");
                if (StringUtils.isEmpty(token)) {
                    token = "";
                }
                UserTokenData userTokenData = new UserTokenData(token);
                // callback must be non-null here; dispatchAction passes the bridge callback it
                // received.
                callback.onCallBack(new Gson().toJson(userTokenData));
            }

            @Override
            public void onLoginCompleted() {
                getWebView().evaluateJavascript("javascript:nativeCallBack()", value -> {
                });
            }
        });
    }

    public void handleShare(JSONObject data, ResponseCallback callback) {
        // A missing or empty "params" string skips the popup, and the page gets no answer.
        String param = data.optString("params");
        if (!StringUtils.isEmpty(param)) {
            showSharePopup(new Gson().fromJson(param, ShareRequest.class), callback);
        }
    }

    public void closePage() {
        finish();
    }

    public void showBindPhone() {
        UserManager.getInstance().startPhoneBind(this, true);
    }

    public void openPerfectInfo() {
        RouteNavigator.navigate(this, "main/PerfectPersonalActivity", new Intent());
    }

    /**
     * Reuses ShareParams to read barColor and textColor from the "params" string. A bar color
     * hides the toolbar divider, while a missing one or missing params shows it. A text color
     * tints both the title and the back icon; the strings must be in a form Color.parseColor
     * accepts, such as "#FFFFFF", or it throws IllegalArgumentException.
     */
    public void applyToolbarStyle(JSONObject data) {
        String style = data.optString("params");
        if (!StringUtils.isEmpty(style)) {
            ShareParams params = new Gson().fromJson(style, ShareParams.class);
            if (params != null) {
                if (!StringUtils.isEmpty(params.getBarColor())) {
                    updateToolbarBackgroundColor(params.getBarColor().trim());
                    mToolbarBottomDivider.setVisibility(View.GONE);
                } else {
                    mToolbarBottomDivider.setVisibility(View.VISIBLE);
                }

                if (!StringUtils.isEmpty(params.getTextColor())) {
                    mToolBarTitle.setTextColor(Color.parseColor(params.getTextColor().trim()));
                    mBackBtn.setImageBitmap(BitmapUtils.tintBitmapByColorString(this, R.mipmap.ic_back_white, params.getTextColor().trim()));
                }
            }
        } else {
            mToolbarBottomDivider.setVisibility(View.VISIBLE);
        }
    }

    public void openSelections() {
        // Opens the selections page only after the page has supplied share parameters.
        if (shareParams == null) return;
        RouteNavigator.navigate(this, "teaModule/SelectionsActivity", new Intent());
    }

    public void onRightButtonClick() {
        if (shareParams == null) return;
        // Runs the JavaScript function the page named in its share parameters. A non-empty result
        // is parsed as a ShareRequest, and the share result answers the latest bridge callback,
        // which may be null; showSharePopup checks for that.
        getWebView().evaluateJavascript("javascript:" + shareParams.getJsFunction(), s -> {
            LogUtil.log("WebViewActivity", "onClick: s=" + s);
            if (!StringUtils.isEmpty(s)) {
                ShareRequest shareRequest = new Gson().fromJson(s, ShareRequest.class);
                if (shareRequest != null) {
                    showSharePopup(shareRequest, responseCallback);
                }
            }
        });

    }

    public void openPrizePage(JSONObject data) {
        // Opens the prize page only for a logged-in user; finishing a login here does not open it.
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                RouteNavigator.navigate(WebViewActivity.this, "main/PersonalPrizeActivity", new Intent());
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    public void openReplyPage(JSONObject data) {

    }

    public void forumHandle(JSONObject data) {

    }

    public void comment(JSONObject data) {

    }

    public void openWebView(JSONObject data) {

    }

    public void startSignDraw() {

    }

    public void chooseMapDrawerMenu(JSONObject data, ResponseCallback callback) {

    }

    public void startAlipayPay(JSONObject data) {
        // "params" must be a JSON string holding the order info; if it is empty, nothing starts
        // and the page gets no answer.
        String params = data.optString("params");
        if (StringUtils.isEmpty(params)) return;
        AlipayParams alipayParams = new Gson().fromJson(params, AlipayParams.class);
        if (alipayParams != null) {
            // payV2 blocks until the payment flow ends, so it runs on its own thread, and the
            // result comes back to the main thread through messageHandler.
            new PayThread(alipayParams.getOrderInfo()).start();
        }
    }

    public void showPopover(JSONObject data) {
        String params = data.optString("params");
        if (!StringUtils.isEmpty(params)) {
            PopoverRequest popoverRequest = new Gson().fromJson(params, PopoverRequest.class);
            if (popoverRequest != null) {
                // Type 1 shows a popup centered over the web container; any other type shows a
                // bottom dialog with the same title and content.
                if (1 == popoverRequest.getType()) {
                    CommonPopup popup = new CommonPopup(this);
                    popup.setTitleAndContent(popoverRequest.getTitle(), popoverRequest.getContent());
                    popup.showAtLocation(webContainer, Gravity.CENTER, 0, 0);
                } else {
                    new BottomInfoDialog(this, popoverRequest.getTitle(), popoverRequest.getContent()).show();
                }
            }
        }
    }

    public void saveCollectTarget(JSONObject data) {
        String params = data.optString("params");
        if (!StringUtils.isEmpty(params)){
            // Each call replaces the stored target, and empty params leave the previous one in
            // place.
            collectTarget = new Gson().fromJson(params, CollectTarget.class);
        }
    }

    public void savePhysique(JSONObject data) {

    }

    public void openExternalUrl(JSONObject data) {
        try {
            // Unlike the other handlers, this one needs "params" as a nested JSON object with a
            // "url" field. A string value or a missing url throws JSONException, which is only
            // printed.
            JSONObject params = data.getJSONObject("params");
            if (params != null) {
                UrlRouter.open(this, params.getString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private class PayThread extends Thread {
        private String orderInfo;

        public PayThread(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            // The second argument of payV2 is a flag passed to the SDK; the returned map is sent
            // on unchanged.
            Map<String, String> result = new PayTask(WebViewActivity.this).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            // messageHandler belongs to the main thread, so handleMessage and the bridge callback
            // run on the UI thread.
            messageHandler.sendMessage(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyWebViewEvent(NotifyWebViewEvent event) {
        getWebView().evaluateJavascript("javascript:nativeCallBack()", value -> {
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyAppForeOrBackgroundEvent(BoolHolder holder) {
        LogUtil.log("WebViewActivity", "onNotifyAppForeOrBackgroundEvent: ");
        // A true flag calls the page's didEnterBackground(), and false calls didEnterForeground().
        if (holder.flag) {
            getWebView().evaluateJavascript("javascript:didEnterBackground()", value -> {
            });
        } else {
            getWebView().evaluateJavascript("javascript:didEnterForeground()", value -> {
            });
        }
    }

    /**
     * Gson model for a URL together with an integer navigationType.
     */
    public static class OpenUrlParams {
        @SerializedName("url")
        private String url;

        @SerializedName("navigationType")
        private int navigationType;

        public String getUrl() {
            return url;
        }

        public int getNavigationType() {
            return navigationType;
        }
    }

    /**
     * Gson model for the "collectHandle" params. handle is stored as an int: only 1 counts as
     * handled, setHandled(false) writes -1, and an absent field reads as 0, which is also not
     * handled.
     */
    public static class CollectTarget{
        @SerializedName("targetType")
        private String targetType;

        @SerializedName("targetId")
        private int targetId;

        @SerializedName("handle")
        private int handle;

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public boolean isHandled() {
            return 1 == handle;
        }

        public void setHandled(boolean handle) {
            this.handle = handle ? 1 : -1;
        }
    }

    /**
     * Gson model for share content; getImgUrl returns an empty string in place of null.
     */
    public static class ShareContent {
        @SerializedName("title")
        protected String title;
        @SerializedName("content")
        protected String content;
        @SerializedName("imgUrl")
        protected String imgUrl;
        @SerializedName("url")
        protected String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return StringUtils.nullToEmpty(imgUrl);
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Gson model where isCollected arrives as a string: only "1" counts as collected, and
     * setCollected writes "1" or "0". getType maps codes 1 to 4 and 11 to ContentTypeEnum values
     * and returns null for any other code, for example 11 gives ARTICLE and 5 gives null.
     */
    public static class ContentItem{
        @SerializedName("id")
        private int id;

        @SerializedName("isCollected")
        private String collectedFlag;

        @SerializedName("type")
        private int type;

        public int getId() {
            return id;
        }

        public boolean isCollected() {
            return "1".equals(collectedFlag);
        }

        public void setCollected(boolean collected) {
            collectedFlag = collected ? "1" : "0";
        }

        public ContentTypeEnum getType() {
            switch (type) {
                case 1:
                    return ContentTypeEnum.COMMON_TEA;

                case 2:
                    return ContentTypeEnum.HERB_TEA;

                case 3:
                    return ContentTypeEnum.TEA_FRUIT;

                case 4:
                    return ContentTypeEnum.DIMSUM;

                case 11:
                    return ContentTypeEnum.ARTICLE;

                default:
                    break;
            }
            return null;
        }
    }
}
