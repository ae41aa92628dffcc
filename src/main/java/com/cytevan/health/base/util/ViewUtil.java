package com.cytevan.health.base.util;

/**
 * Another name of ViewAnimator, kept for its callers.
 */
public class ViewUtil extends ViewAnimator {
}
