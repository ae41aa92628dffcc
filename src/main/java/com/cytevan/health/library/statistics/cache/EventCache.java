/*
 * Keeps one open record per page name from start or resume until pause or destroy. Lifecycle,
 * click and depth calls become event objects appended to lists the caller owns. Page records come
 * from PageEventFactory, clicks from the three event builders and depth events from
 * PageDepthEventFactory. When a factory returns null, nothing is appended. A pause stamps the end
 * time on the open record and appends it. Destroy removes the record and the page's remembered
 * previous page name.
 */
package com.cytevan.health.library.statistics.cache;

import android.util.ArrayMap;

import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.statistics.event.ClickEventBuilder;
import com.cytevan.health.library.statistics.event.ImageEventBuilder;
import com.cytevan.health.library.statistics.event.TextEventBuilder;
import com.cytevan.health.library.statistics.model.ClickEvent;
import com.cytevan.health.library.statistics.model.PageDepthEvent;
import com.cytevan.health.library.statistics.model.PageEvent;

import java.util.ArrayList;
import java.util.List;

public class EventCache {
    /**
     * Single shared cache returned by getInstance.
     */
    public static EventCache instance;
    /**
     * Open page record for each page name, replaced on every start or resume.
     */
    private ArrayMap<String, PageEvent> pageEventMap = new ArrayMap<>();
    /**
     * Previous page name given when each page was started.
     */
    private ArrayMap<String, String> prePageNameMap = new ArrayMap<>();

    private EventCache() {

    }

    public static EventCache getInstance() {
        if (instance == null) {
            instance = new EventCache();
        }
        return instance;
    }


    /**
     * A null list gives back a new list and leaves the caller's reference untouched; a null event
     * adds nothing. StatisticsAgent ignores the returned list, so appends reach its lists only
     * through the passed reference.
     */
    private List<PageEvent> addPageEvent(PageEvent event, List<PageEvent> pageEvents) {
        if (pageEvents == null) {
            pageEvents = new ArrayList<>();
        }
        if (event != null) {
            pageEvents.add(event);
            return pageEvents;
        }
        return pageEvents;
    }


    /**
     * Same null handling as addPageEvent, applied to click events.
     */
    private List<ClickEvent> addClickEvent(ClickEvent clickEvent, List<ClickEvent> clickEvents) {
        if (clickEvents == null) {
            clickEvents = new ArrayList<>();
        }
        if (clickEvent != null) {
            clickEvents.add(clickEvent);
            return clickEvents;
        }
        return clickEvents;
    }

    private List<PageDepthEvent> addDepthEvent(PageDepthEvent depthEvent,List<PageDepthEvent> depthEvents) {

        if (depthEvents == null) {
            depthEvents = new ArrayList<>();
        }
        if (depthEvent != null) {
                depthEvents.add(depthEvent);
                return depthEvents;
        }
        return depthEvents;
    }


    /**
     * Starting a page stores a fresh record and remembers the previous page name, so later resumes
     * of the same page can reuse it.
     */
    public void onStartActivity(String prePageName, String nextPageName) {
        LogUtil.log("DataEvent", "onStartActivityEvent: " + "pageEventCacheList.size=" + pageEventMap.keySet().size());
        PageEvent event = PageEventFactory.getInstance().create(prePageName, nextPageName);
        pageEventMap.put(nextPageName, event);
        prePageNameMap.put(nextPageName, prePageName);
    }

    public void onResumeActivity(String pageName) {

        if (StringUtils.isBlank(pageName)) {
            return;
        }
        LogUtil.log("DataEvent", "onResumeActivityEvent: ");

        // A started page gets a fresh record that keeps its previous page; a page resumed
        // without a start is recorded with no previous page.
        if (pageEventMap.containsKey(pageName)) {
            // The start time is the moment of this resume, so a later pause measures only the time
            // since this resume.
            PageEvent event = PageEventFactory.getInstance().create(prePageNameMap.get(pageName), pageName);
            event.setStartTime(System.currentTimeMillis());
            pageEventMap.put(pageName, event);
        } else {
            PageEvent event = PageEventFactory.getInstance().create(null, pageName);
            pageEventMap.put(pageName, event);
        }
    }


    /**
     * Pages never started or resumed are ignored. The record stays in the map until a later resume
     * replaces it; for example, a resume at 1000 and a pause at 4000 give a duration of 3000.
     */
    public List<PageEvent> onPauseActivity(List<PageEvent> eventList, String pageName) {
        if (!StringUtils.isBlank(pageName) && pageEventMap.containsKey(pageName)) {
            PageEvent event = pageEventMap.get(pageName);
            // setEndTime works out the duration from the record's start time.
            event.setEndTime(System.currentTimeMillis());
            LogUtil.log("DataEvent", "onPauseActivityEvent: " + event.toString());
            LogUtil.log("DataEvent", "onPauseActivityEvent: " + "pageEventCacheList.size=" + pageEventMap.keySet().size());
            LogUtil.log("DataEvent", "onPauseActivityEvent: " + "1111eventlist.size=" + eventList.size());
            addPageEvent(event, eventList);
            LogUtil.log("DataEvent", "onPauseActivityEvent: " + "222eventlist.size=" + eventList.size());
        }
        return eventList;
    }

    /**
     * Forgets the page's open record and previous page name without appending anything, so a page
     * destroyed without a pause produces no page event.
     */
    public void onDestroyActivity(String pageName) {
        LogUtil.log("DataEvent", "onDestroyActivityEvent: ");
        if (StringUtils.isBlank(pageName)) {
            return;
        }
        pageEventMap.remove(pageName);
        prePageNameMap.remove(pageName);
    }

    /**
     * Pause and destroy in one step: the record is stamped and appended, then both map entries are
     * removed, so a later resume of the same name has no previous page.
     */
    public List<PageEvent> onPauseAndDestroyActivity(List<PageEvent> eventList, String pageName) {
        if (!StringUtils.isBlank(pageName) && pageEventMap.containsKey(pageName)) {
            PageEvent model = pageEventMap.get(pageName);
            model.setEndTime(System.currentTimeMillis());
            LogUtil.log("DataEvent", "onPauseAndDestroyActivityEvent:" + model.toString());
            addPageEvent(model, eventList);
            pageEventMap.remove(pageName);
            prePageNameMap.remove(pageName);
        }
        return eventList;
    }

    /**
     * Exit records carry only the event type and page name, and they are appended whether or not
     * the page has an open record.
     */
    public List<PageEvent> addExitEvent(String logoutPageName, List<PageEvent> pageEvents) {
        PageEvent model = PageEventFactory.getInstance().createExit(logoutPageName);
        return addPageEvent(model, pageEvents);
    }

    public List<ClickEvent> addViewClick(String pageCode, String targetId, String targetType, List<ClickEvent> clickEvents) {
        ClickEvent clickEvent=ClickEventBuilder.buildClickEvent(pageCode, targetId, targetType);
        return addClickEvent(clickEvent,clickEvents);
    }

    /**
     * targetType is not used here; the image builder takes only the page code and target id.
     */
    public List<ClickEvent> addImageClick(String pageCode, String targetId, String targetType, List<ClickEvent> clickEvents) {
        ClickEvent clickEvent=ImageEventBuilder.buildImageEvent(pageCode, targetId);
        return addClickEvent(clickEvent,clickEvents);
    }

    /**
     * targetType is not used here either; the text builder takes only the page code and target id.
     */
    public List<ClickEvent> addTextClick(String pageCode, String targetId, String targetType, List<ClickEvent> clickEvents) {
        ClickEvent clickEvent=TextEventBuilder.buildTextEvent(pageCode, targetId);
        return addClickEvent(clickEvent,clickEvents);
    }

    /**
     * A blank exposureCode makes the factory return null, so no depth event is added.
     */
    public List<PageDepthEvent> addBrowserDepth(String pageName,String exposureCode, String targetInfo,List<PageDepthEvent> depthEvents){
        PageDepthEvent pageDepthEvent=PageDepthEventFactory.create(pageName,exposureCode,targetInfo);
        return addDepthEvent(pageDepthEvent,depthEvents);
    }
}
