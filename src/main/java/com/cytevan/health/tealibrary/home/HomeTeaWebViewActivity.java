package com.cytevan.health.tealibrary.home;

import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;

/**
 * 茶库相关的web页面
 */

public class HomeTeaWebViewActivity extends WebViewActivity {
}
