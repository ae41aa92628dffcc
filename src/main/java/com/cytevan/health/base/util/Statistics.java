/*
 * Static facade that turns page, dialog and click events into calls on the shared StatisticsAgent.
 * PageTitleUtils derives each page's title from a class name, except for activities, which get
 * theirs from getPageTitle(activity). Enter-style calls send a parent title and a target title.
 * Resume, pause and stop send only the page's own title.
 */
package com.cytevan.health.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.library.statistics.StatisticsAgent;
import com.google.gson.annotations.SerializedName;

public class Statistics {

    /**
     * Records cls as entered from the page of the context's class; nothing is started here.
     */
    public static void trackPageEnter(android.content.Context parent, Class<?> cls) {
        StatisticsAgent.getInstance().startPage(PageTitleUtils.getPageTitleByName(parent.getClass().getName()), PageTitleUtils.getPageTitleByName(cls.getName()));
    }

    /**
     * Unlike trackPageEnter, the target title comes from the activity together with action, while
     * the parent still comes from a class name.
     */
    public static void trackActivityEnter(BaseActivity activity, String action, Class<?> parent) {
        StatisticsAgent.getInstance().startPage(PageTitleUtils.getPageTitleByName(parent.getName()), PageTitleUtils.getPageTitle(activity, action));
    }

    public static void onActivityResume(BaseActivity activity) {
        StatisticsAgent.getInstance().resumePage(PageTitleUtils.getPageTitle(activity));
    }

    public static void onFragmentResume(BaseFragment fragment) {
        StatisticsAgent.getInstance().resumePage(PageTitleUtils.getPageTitleByName(fragment.getClass().getName()));
    }

    public static void onActivityPause(BaseActivity activity) {
        StatisticsAgent.getInstance().pausePage(PageTitleUtils.getPageTitle(activity));
    }

    public static void onFragmentPause(BaseFragment fragment) {
        StatisticsAgent.getInstance().pausePage(PageTitleUtils.getPageTitleByName(fragment.getClass().getName()));
    }

    /**
     * Stop maps to destroyPage, after pause mapped to pausePage, so the agent receives resume,
     * pause and destroy in lifecycle order.
     */
    public static void onActivityStop(BaseActivity activity) {
        StatisticsAgent.getInstance().destroyPage(PageTitleUtils.getPageTitle(activity));
    }

    public static void onFragmentStop(BaseFragment fragment) {
        StatisticsAgent.getInstance().destroyPage(PageTitleUtils.getPageTitleByName(fragment.getClass().getName()));
    }

    public static void onDialogShow(Dialog dialog) {
        String title = PageTitleUtils.getPageTitleByName(dialog.getClass().getName());
        // The dialog is recorded as entered from the page named after its context's class.
        StatisticsAgent.getInstance().startPage(PageTitleUtils.getPageTitleByName(dialog.getContext().getClass().getName()), title);
    }

    public static void onDialogDismiss(Dialog dialog) {
        // Dismiss pauses and ends the dialog page in a single call, where activities and fragments
        // use separate pause and stop calls.
        StatisticsAgent.getInstance().pauseAndDestroyPage(PageTitleUtils.getPageTitleByName(dialog.getClass().getName()));
    }

    public static void trackClick(android.content.Context context, String action) {
        // A click recorded with no view; the page comes from the context's class.
        trackViewClick(context, null, action);
    }

    public static void trackViewClick(android.content.Context context, View view, String action) {
        StatisticsAgent.getInstance().trackViewClick(view, action, PageTitleUtils.getPageTitleByName(context.getClass().getName()));
    }

    public static void trackViewEvent(android.content.Context context, View view, String action, String label) {
        StatisticsAgent.getInstance().trackViewClick(view, action, PageTitleUtils.getPageTitleByName(context.getClass().getName()), label);
    }

    public static void onActivityStart(Activity activity) {
        StatisticsAgent.getInstance().reportExit(PageTitleUtils.getPageTitleByName(activity.getClass().getName()));
    }

    public static void trackActivityEvent(Activity activity) {
        StatisticsAgent.getInstance().reportAppStart(activity);
    }

    public static void trackEvent(android.content.Context context, String event, String label) {
        StatisticsAgent.getInstance().trackBrowserDepth(PageTitleUtils.getPageTitleByName(context.getClass().getName()), event, label);
    }

    public static void trackEvent(android.content.Context context, View view, String event, String label) {
        // The view is ignored; this overload records exactly what the three-argument version does.
        trackEvent(context, event, label);
    }


    /**
     * Pair serialized by Gson under the names targetId and targetType. It has no getters, so its
     * values are read only through serialization.
     */
    public static class StatEntry {

        @SerializedName("targetId")
        private String key;

        @SerializedName("targetType")
        private String value;

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
