package com.cytevan.health.base.util;

/**
 * Another name of UrlRouter, kept for its callers.
 */
public class PageRouter extends UrlRouter {
}
