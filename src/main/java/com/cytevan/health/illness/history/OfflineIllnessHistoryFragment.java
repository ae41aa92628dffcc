/*
 * Shows a fixed web page of offline visit history in a BridgeWebView with a progress bar.
 * bindViews sets up the web view with a callback that drives the progress bar and handles the
 * page's "open" JavaScript call by routing the given URL through UrlRouter. The fragment is
 * subscribed on the EventBus from onStart until onDestroy. Each OnRefreshOfflineIllnessEvent, such
 * as the one OfflineIllnessWebActivity posts when it closes, reloads the page.
 */
package com.cytevan.health.illness.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.event.OnRefreshOfflineIllnessEvent;
import com.cytevan.health.webviewlibrary.jsbridge.BridgeWebView;
import com.cytevan.health.webviewlibrary.jsbridge.JsCallback;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@PageTrack(pageName = "store_physique_history")
public class OfflineIllnessHistoryFragment extends BaseFragment<BaseViewModel> {

    private BridgeWebView webView;
    private ProgressBar progressBar;

    @Override
    public void setViewModel(BaseViewModel viewModel) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground; the check avoids
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registering in onStart and unregistering only in onDestroy means refresh events still
        // reach the fragment while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root's layout params from XML are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.offline_illness_fragment, null, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        webView = view.findViewById(R.id.web_container);
        progressBar = view.findViewById(R.id.web_view_progress);

        // 设置webView
        WebViewHelper.getInstance().init(getContext(), webView, new WebViewHelper.Callback() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if it was hidden, so a
                // reload shows progress from the start.
                if (100 == newProgress) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedTitle(String title) {

            }

            @Override
            public void onJsCall(String functionName, JSONObject params, JsCallback callback) {
                // Only the "open" call is handled; other function names are ignored and the
                // callback is not invoked.
                if ("open".equals(functionName)) {
                    handleOpenParams(params);
                }
            }
        });

        // 加载地址
        webView.loadUrl("https://www.health-app.example/article/#/asktea/index");
    }

    /**
     * 处理打开页面
     */
    private void handleOpenParams(JSONObject jobject) {
        try {
            // Expects a shape like {"params": {"url": ...}}; a missing params object or url throws
            // JSONException, which is printed, and nothing opens.
            JSONObject params = jobject.getJSONObject("params");
            if (params != null) {
                String url = params.getString("url");
                UrlRouter.open(getContext(), url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPage(OnRefreshOfflineIllnessEvent event) {
        LogUtil.d("OfflineIllnessFragment", "onRefreshPage");
        // An event that arrives before the view exists is dropped, not queued.
        if (webView != null) {
            webView.reload();
        }
    }
}
