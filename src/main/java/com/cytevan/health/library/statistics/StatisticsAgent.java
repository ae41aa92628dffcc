/*
 * Collects page, click and page-depth analytics events into three in-memory lists and sends each
 * list through StatisticsRepository once it is large enough, or at exit. Page lifecycle and click
 * calls go to the shared EventCache, which appends finished events to the lists owned here. The
 * matching size check then runs under the same lock. Each list has its own lock. An upload
 * snapshots and clears its list, and puts the snapshot back at the front if the repository reports
 * an error. init supplies the context sent with every batch upload and hands the Retrofit instance
 * to the repository.
 */
package com.cytevan.health.library.statistics;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.library.statistics.cache.EventCache;
import com.cytevan.health.library.statistics.model.ClickEvent;
import com.cytevan.health.library.statistics.model.ClickEventSet;
import com.cytevan.health.library.statistics.model.EventRequest;
import com.cytevan.health.library.statistics.model.PageDepthEvent;
import com.cytevan.health.library.statistics.model.PageDepthEventSet;
import com.cytevan.health.library.statistics.model.PageEvent;
import com.cytevan.health.library.statistics.model.PageEventSet;
import com.cytevan.health.library.statistics.remote.ReportCallbacks;
import com.cytevan.health.library.statistics.remote.StatisticsRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import retrofit2.Retrofit;

public class StatisticsAgent {

    /**
     * Single shared agent, created lazily by getInstance on first use.
     */
    private static StatisticsAgent instance;
    private static int instanceCount = 0;
    private EventCache eventCache;
    /**
     * Number of pending page or click events that triggers an upload; for example the fifth queued
     * page event sends all five. Depth events use a fixed 10 instead.
     */
    private int uploadThreshold = 5;
    private Context context;
    private List<PageEvent> pageEvents;
    private List<ClickEvent> clickEvents;
    private List<PageDepthEvent> browserDepthEvents;

    /**
     * Each event list is guarded by its own lock object. reportExit is the only method that holds
     * more than one: it takes clickLock and then browserDepthLock while already holding pageLock.
     */
    private final String clickLock = "lock";
    private final String browserDepthLock = "browser_depth_lock";
    private final String pageLock = "page_lock";
    private StatisticsRepository apiClient;

    private Stack<View> viewStack;
    private List<View> views;

    private StatisticsAgent() {
        eventCache = EventCache.getInstance();
        pageEvents=new ArrayList<>();
        clickEvents=new ArrayList<>();
        browserDepthEvents=new ArrayList<>();
        viewStack = new Stack<>();
        views = new ArrayList<>();
    }

    public static StatisticsAgent getInstance() {
        if (instance == null) {
            instance = new StatisticsAgent();
        }
        return instance;
    }

    /**
     * Stores the context passed with every batch upload and hands the Retrofit instance to the
     * repository singleton; apiClient keeps the value that setRetrofit returns.
     */
    public void init(Context context, Retrofit retrofit) {
        this.context=context;
        apiClient=StatisticsRepository.getInstance().setRetrofit(retrofit);
    }


    /**
     * Appends an exit record for the named page, then sends all three lists whatever their size,
     * so events still below the thresholds go out as well.
     */
    public void reportExit(String logoutPageName) {
        synchronized (pageLock) {
            eventCache.addExitEvent(logoutPageName, pageEvents);
            uploadPageEvents();
            synchronized (clickLock) {
                uploadClickEvents();
            }
            synchronized (browserDepthLock) {
                uploadBrowserDepthEvents();
            }
        }
    }

    /**
     * The context given here, not the one stored by init, is the one sent with the startup
     * request.
     */
    public void reportAppStart(Context context) {
        sendStartupEvent(context);
    }


    public void startPage(String prePageName, String nextPageName) {
        synchronized (pageLock) {
            eventCache.onStartActivity(prePageName, nextPageName);
        }
    }

    public void resumePage(String pageName) {
        synchronized (pageLock) {
            eventCache.onResumeActivity(pageName);
        }
    }

    /**
     * Pausing moves the page's open record into pageEvents, and it is the page step that checks
     * the upload threshold.
     */
    public void pausePage(String pageName) {
        synchronized (pageLock) {
            eventCache.onPauseActivity(pageEvents, pageName);
            uploadPagesIfFull();
        }
    }

    public void destroyPage(String pageName) {
        synchronized (pageLock) {
            eventCache.onDestroyActivity(pageName);
        }
    }


    /**
     * Appends the page record as pausePage does and drops its open record, but does not check the
     * threshold, so the batch waits for a later pause or for reportExit.
     */
    public void pauseAndDestroyPage(String pageName) {
        synchronized (pageLock) {
            eventCache.onPauseAndDestroyActivity(pageEvents,pageName);

        }
    }



    /**
     * A blank exposureCode produces no event, so only the size check runs.
     */
    public void trackBrowserDepth(String pageName, String exposureCode, String targetInfo) {
        synchronized (browserDepthLock) {
            eventCache.addBrowserDepth(pageName, exposureCode, targetInfo, browserDepthEvents);
            uploadDepthIfFull();
        }
    }


    //根据View类型收集点击事件
    public void trackViewClick(View view, String pageCode, String targetId, String targetType) {

        if (view != null) {
            // Button extends TextView in Android, so the Button test has to come first or button
            // clicks would be recorded as text clicks.
            if (view instanceof Button) {
                trackButtonClick(pageCode, targetId, targetType);
            } else if (view instanceof TextView) {
                //收集TextView的点击事件
                trackTextClick(pageCode, targetId, targetType);
            } else if (view instanceof ImageView) {
                //收集ImageView的点击事件
                trackImageClick(pageCode, targetId, targetType);
            } else {
                //其他View按Button收集点击事件
                trackButtonClick(pageCode, targetId, targetType);
            }
        } else {
            // A null view is still recorded, as a button click.
            trackButtonClick(pageCode, targetId, targetType);
        }
    }

    /**
     * Same as the four-argument form with a null targetType.
     */
    public void trackViewClick(View view, String pageCode, String targetId) {
        String targetType = null;
        trackViewClick(view, pageCode, targetId, targetType);
    }

    /**
     * Appending and the threshold check happen inside one lock, so the batch that gets sent
     * includes the event that filled it.
     */
    public void trackButtonClick(String pageCode, String targetId, String targetType) {
        synchronized (clickLock) {
            eventCache.addViewClick(pageCode, targetId, targetType, clickEvents);
            uploadClicksIfFull();
        }
    }


    public void trackTextClick(String pageCode, String targetId, String targetType) {
        synchronized (clickLock) {
            eventCache.addTextClick(pageCode, targetId, targetType,clickEvents);
            uploadClicksIfFull();
        }
    }

    public void trackImageClick(String pageCode, String targetId, String targetType) {
        synchronized (clickLock) {
            eventCache.addImageClick(pageCode, targetId, targetType,clickEvents);
            uploadClicksIfFull();
        }
    }


    /**
     * Runs with pageLock held; the upload empties the list, so counting restarts from zero.
     */
    private void uploadPagesIfFull() {
        if (uploadThreshold <= pageEvents.size()) {
            uploadPageEvents();
        }

    }

    private void uploadClicksIfFull() {
        if (uploadThreshold <= clickEvents.size()) {
            uploadClickEvents();
        }
    }

    private void uploadDepthIfFull() {
        // Depth events are sent in batches of 10, not uploadThreshold.
        if (10 <= browserDepthEvents.size()) {
            uploadBrowserDepthEvents();
        }
    }

    //上报启动事件
    private void sendStartupEvent(Context context) {
        // The request stamps and signs itself when constructed; success and error are both
        // ignored, so a failed startup report is not retried.
        final EventRequest eventRequest = new EventRequest();
        StatisticsRepository.getInstance().reportStart(context, eventRequest, new ReportCallbacks.ReportCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String content) {

            }
        });
    }


    //上传页面信息
    private void uploadPageEvents() {
        // The list is copied and then cleared, so events added while the request is pending start
        // a new batch and cannot change the signed set.
        final List<PageEvent> exposuredItems = new ArrayList<>(pageEvents);
        pageEvents.clear();
        final PageEventSet pageEventSetModel = new PageEventSet(exposuredItems);
        LogUtil.log("StatisticsAgent", "uploadPageDataToServer: " + pageEventSetModel.toString());
        StatisticsRepository.getInstance().reportPage(context, pageEventSetModel,new ReportCallbacks.ReportCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String content) {
                // On error the unsent events go back to the front of the list, ahead of newer
                // ones, and go out with the next batch; for example 5 failed events plus 2 new
                // ones give a list of 7 that starts with the failed five.
                pageEvents.addAll(0,pageEventSetModel.getEvents());
            }
        });
    }



    //上传点击信息
    private void uploadClickEvents() {
        final List<ClickEvent> clickItems = new ArrayList<>(clickEvents);
        clickEvents.clear();
        final ClickEventSet clickEventSetModel = new ClickEventSet(clickItems);
        LogUtil.log("StatisticsAgent", "uploadClickDataToServer: " + clickEventSetModel.toString());
        StatisticsRepository.getInstance().reportClick(context, clickEventSetModel,  new ReportCallbacks.ReportCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String content) {
                // Failed click events are restored to the front, as for page events.
                clickEvents.addAll(0,clickEventSetModel.getEvents());
            }
        });
    }

    //上传浏览深度
    private void uploadBrowserDepthEvents() {
        final List<PageDepthEvent> browserItems = new ArrayList<>(browserDepthEvents);
        browserDepthEvents.clear();
        final PageDepthEventSet pageDepthEventSetModel = new PageDepthEventSet(browserItems);
        LogUtil.log("StatisticsAgent", "uploadBrowserDepthDataToServer: " + pageDepthEventSetModel.toString());
        StatisticsRepository.getInstance().reportExposure(context, pageDepthEventSetModel, new ReportCallbacks.ReportCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String content) {
                // Failed depth events are restored to the front, as for page events.
                browserDepthEvents.addAll(0,pageDepthEventSetModel.getEvents());
            }
        });
    }


}
