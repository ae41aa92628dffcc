/*
 * Creates the page-visit and exit records used by EventCache, filling in the event type and page
 * name, plus the start time and previous page for visits.
 */
package com.cytevan.health.library.statistics.cache;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.statistics.model.PageEvent;

public class PageEventFactory {

    private static PageEventFactory instance;

    private PageEventFactory() {

    }

    public static PageEventFactory getInstance() {
        if (instance == null) {
            instance = new PageEventFactory();
        }
        return instance;
    }


    public PageEvent create(String prePageName, String nextPageName) {
        // A blank page name gives null, which callers skip.
        if (StringUtils.isBlank(nextPageName)) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        PageEvent pageEventModel = new PageEvent();
        pageEventModel.setStartTime(startTime);
        pageEventModel.setPageName(nextPageName);
        pageEventModel.setEvent("page");
        // A missing previous page is stored as an empty string rather than null, so the field is
        // still written out.
        if (!StringUtils.isBlank(prePageName)) {
            pageEventModel.setPrePageName(prePageName);
        } else {
            pageEventModel.setPrePageName("");
        }
        return pageEventModel;
    }


    /**
     * Exit records set no start or end time, so both stay 0 and the duration stays 0.
     */
    public PageEvent createExit(String logoutPageName) {
        PageEvent pageEventModel = new PageEvent();
        pageEventModel.setEvent("exit");
        pageEventModel.setPageName(logoutPageName);
        return pageEventModel;
    }
}
