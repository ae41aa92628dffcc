package com.cytevan.health.library.statistics.event;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.statistics.model.ClickEvent;

/**
 * Builds the click event of a text view.
 */
public class TextEventBuilder {

    /**
     * Blank target fields are left out.
     */
    public static ClickEvent buildTextEvent(String pageCode, String targetId) {
        ClickEvent event = new ClickEvent();
        event.setEvent("click");
        event.setEventTime(System.currentTimeMillis());
        event.setViewType("text");
        event.setPageName(pageCode);
        if (!StringUtils.isBlank(targetId)) {
            event.setTargetId(targetId);
        }
        return event;
    }
}
