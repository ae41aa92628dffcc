package com.cytevan.health.library.statistics.event;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.statistics.model.ClickEvent;

/**
 * Builds the click event of a button or any other view.
 */
public class ClickEventBuilder {

    /**
     * Blank target fields are left out.
     */
    public static ClickEvent buildClickEvent(String pageCode, String targetId, String targetType) {
        ClickEvent event = new ClickEvent();
        event.setEvent("click");
        event.setEventTime(System.currentTimeMillis());
        event.setViewType("button");
        event.setPageName(pageCode);
        if (!StringUtils.isBlank(targetId)) {
            event.setTargetId(targetId);
        }
        if (!StringUtils.isBlank(targetType)) {
            event.setTargetType(targetType);
        }
        return event;
    }
}
