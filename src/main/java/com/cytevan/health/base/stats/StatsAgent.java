package com.cytevan.health.base.stats;

import com.cytevan.health.base.session.EventTracker;

/**
 * Another name of EventTracker, kept for its callers.
 */
public class StatsAgent extends EventTracker {
}
