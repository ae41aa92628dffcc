package com.cytevan.health.base.util;

/**
 * Another name of FragmentUtils, kept for its callers.
 */
public class FragmentUtil extends FragmentUtils {
}
