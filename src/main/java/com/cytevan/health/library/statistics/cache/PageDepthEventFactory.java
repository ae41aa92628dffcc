/*
 * Builds a timestamped page-depth event from a page name, an exposure code and optional target
 * details given as a JSON object string.
 */
package com.cytevan.health.library.statistics.cache;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.statistics.model.PageDepthEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class PageDepthEventFactory {
    public static PageDepthEvent create(String pageName, String exposureCode, String targetInfo) {
        // Callers treat null as nothing to record.
        if (StringUtils.isBlank(exposureCode)) {
            return null;
        }
        PageDepthEvent event = new PageDepthEvent();
        event.setEventTime(System.currentTimeMillis());
        event.setPageName(pageName);
        event.setEvent("page");
        event.setExposureCode(exposureCode);

        // Only targetId and targetType are read. optString returns an empty string for a missing
        // key, and the blank checks skip it; for example {"targetId":"a1"} sets only the target
        // id.
        if (!StringUtils.isBlank(targetInfo)) {
            try {
                JSONObject object = new JSONObject(targetInfo);
                String targetId = object.optString("targetId");
                if (!StringUtils.isBlank(targetId)) {
                    event.setTargetId(targetId);
                }
                String targetType = object.optString("targetType");
                if (!StringUtils.isBlank(targetType)) {
                    event.setTargetType(targetType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return event;
    }
}
