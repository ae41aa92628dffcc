package com.cytevan.health.base.stat;

import com.cytevan.health.base.session.EventTracker;

/**
 * Another name of EventTracker, kept for its callers.
 */
public class StatManager extends EventTracker {
}
