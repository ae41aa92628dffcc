package com.cytevan.health.base.statistics;

import com.cytevan.health.base.session.EventTracker;

/**
 * Another name of EventTracker, kept for its callers.
 */
public class StatisticsManager extends EventTracker {
}
