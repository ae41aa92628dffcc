package com.cytevan.health.base.analytics;

import com.cytevan.health.base.session.EventTracker;

/**
 * Another name of EventTracker, kept for its callers.
 */
public class AnalyticsManager extends EventTracker {
}
