/*
 * Opens a link inside the app. A plain URL goes to an in-app screen chosen by substrings of the
 * URL. A JSON string that carries schemeUrl and originUrl lets shopping-app links open in the
 * installed app or fall back to a web page. open is the entry point: it dispatches by scheme to
 * openLchhUri, to one of three app openers, or to routeUrl. routeUrl picks a RouteNavigator target
 * from path fragments, with the generic web view as the default. Every in-app route passes the URL
 * under the extra_load_url extra.
 */
package com.cytevan.health.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cytevan.health.base.event.ActivityIntroOpenEvent;
import com.cytevan.health.base.route.RouteNavigator;
import com.cytevan.health.base.session.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deep link route class.
 */
public class UrlRouter {

    public static void open(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // In the JSON form, originUrl is the web fallback and schemeUrl is the app link; missing
        // keys become "" through optString.
        if (StringUtils.isJsonObject(url)) {
            try {
                JSONObject jsonObject = new JSONObject(url);
                String appStoreUrl = jsonObject.optString("originUrl");
                String schemeUrl = jsonObject.optString("schemeUrl");
                Uri uri = Uri.parse(schemeUrl);
                // Scheme checks ignore case. A schemeUrl with no scheme has a null getScheme(),
                // matches nothing, and ends in the else branch.
                if ("taobao".equalsIgnoreCase(uri.getScheme())) {
                    openTaobao(context, uri, appStoreUrl);
                } else if ("openApp.jdMobile".equalsIgnoreCase(uri.getScheme())) {
                    openJd(context, uri, appStoreUrl);
                } else if ("tmall".equalsIgnoreCase(uri.getScheme())) {
                    openTmall(context, uri, appStoreUrl);
                } else if ("lchh".equalsIgnoreCase(uri.getScheme())) {
                    openLchhUri(context, uri);
                }  else {
                    // An unrecognised scheme routes originUrl, not schemeUrl, so an empty
                    // originUrl means nothing opens.
                    routeUrl(context, appStoreUrl);
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and nothing is opened.
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(url);
            if ("lchh".equalsIgnoreCase(uri.getScheme())) {
                openLchhUri(context, uri);
            } else {
                routeUrl(context, url);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and starting an
     * activity from any other context requires a new task.
     */
    private static void openLchhUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * These checks match substrings anywhere in the URL, so host and scheme do not affect the
     * result.
     */
    public static boolean isArticleDetailUrl(String url) {
        return url.contains("article/#/recommend/articleDetail?id=")
                || url.contains("article/#/share/4/")
                || url.contains("article/#/project/");
    }

    public static boolean isTeaDetailUrl(String url) {
        return url.contains("article/#/recommend/detail?id=")
                || url.contains("article/#/recommend/scented?id=")
                || url.contains("article/#/recommend/juice?id=")
                || url.contains("article/#/recommend/dessert?id=");
    }

    public static boolean isQsDetailUrl(String url) {
        return url.contains("article/#/bbs/qsDetail?appNative=true&id=")
                || url.contains("article/#/bbs/qsDetail?id=");
    }

    public static boolean isAnswerDetailUrl(String url) {
        return url.contains("article/#/bbs/ansDetail?answerId=");
    }

    /**
     * The branches are tested in order and the first match wins, so tea detail URLs are checked
     * before article URLs and anything unmatched loads in the generic web view.
     */
    private static void routeUrl(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("extra_load_url", url);
        intent.putExtras(bundle);
        if (isTeaDetailUrl(url)) {
            RouteNavigator.navigate(context, "teaModule/TeaDetailWebViewActivity",
                    intent);
        } else if (isArticleDetailUrl(url)) {
            // Project article URLs also record a tracking event before opening the article screen.
            if (url.contains("article/#/project/")) {
                EventTracker.getInstance().track(context, "c_app_sc_enterchosen_click",
                        "听蓝精选查看");
            }
            RouteNavigator.navigate(context, "teaModule/ArticleDetailActivity",
                    intent);
        } else if (url.contains("article/#/blueGrandpaQuestionDetails?nativeapp=true&id=")
                || url.contains("article/#/bluegrandpa")) {
            RouteNavigator.navigate(context, "teaModule/TeaDoctorQAWebViewActivity",
                    intent);
        } else if (url.contains("active/#/teaActivity/")) {
            RouteNavigator.navigate(context, "teaModule/OfflineActivityDetailActivity",
                    intent);
        } else if (url.contains("commonpages/#/activityIntroPage")) {
            // The intro event is posted on the default EventBus before the screen opens, so
            // subscribers hear of it first; tracking follows the navigation.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ActivityIntroOpenEvent());
            RouteNavigator.navigate(context, "main/PersonalTagWebViewActivity",
                    intent);
            EventTracker.getInstance().track(context, "c_app_sc_Lotterybanner_click_banner",
                    "日签入口：顶部banner");
        } else if (url.contains("article/#/bbs/index")
                || url.contains("article/#/bbs/qsDetail?appNative=true&id=")
                || url.contains("article/#/bbs/ansDetail?answerId=")){
            RouteNavigator.navigate(context, "forumModule/ForumWebViewActivity",
                    intent);
        }
        else {
            RouteNavigator.navigate(context, "WebViewModule/WebViewActivity",
                    intent);
        }
    }

    /**
     * If the app is installed, the scheme link is opened in it with a new task. Otherwise a
     * non-empty originUrl is loaded in the in-app web view, and an empty one does nothing.
     */
    private static void openTaobao(Context context, Uri uri, String appStoreUrl) {
        if (DeviceUtils.isTaobaoInstalled(context)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (!StringUtils.isEmpty(appStoreUrl)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("extra_load_url", appStoreUrl);
                intent.putExtras(bundle);
                RouteNavigator.navigate(context, "WebViewModule/WebViewActivity",
                        intent);
            }
        }
    }

    /**
     * Same flow as the opener above, with its own install check.
     */
    private static void openJd(Context context, Uri uri, String appStoreUrl) {
        if (DeviceUtils.isJdInstalled(context)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (!StringUtils.isEmpty(appStoreUrl)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("extra_load_url", appStoreUrl);
                intent.putExtras(bundle);
                RouteNavigator.navigate(context, "WebViewModule/WebViewActivity",
                        intent);
            }
        }
    }

    /**
     * Same flow as the opener above, with its own install check.
     */
    private static void openTmall(Context context, Uri uri, String appStoreUrl) {
        if (DeviceUtils.isTmallInstalled(context)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            if (!StringUtils.isEmpty(appStoreUrl)) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("extra_load_url", appStoreUrl);
                intent.putExtras(bundle);
                RouteNavigator.navigate(context, "WebViewModule/WebViewActivity",
                        intent);
            }
        }
    }
}
