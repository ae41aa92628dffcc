/*
 * Reads titles from the PageTitle annotation, either on a class looked up by its fully qualified
 * name or on an activity's own class. getPageTitle with a class name tries the named class first
 * and falls back to the activity's class when the name is empty or unknown or the class has no
 * annotation. getPageTitleByName returns an empty string in those cases instead. When no title is
 * found, the result is an empty string, never null.
 */
package com.cytevan.health.base.util;

import com.cytevan.health.base.activity.BaseActivity;

/**
 * Page title utils class.
 */
public class PageTitleUtils {

    public static String getPageTitle(BaseActivity activity, String className) {
        if (!StringUtils.isEmpty(className)) {
            try {
                // Class.forName needs the fully qualified name, and a failed lookup is handled as
                // a missing title.
                Class<?> c = Class.forName(className);
                if (c != null && c.isAnnotationPresent(PageTitle.class)) {
                    PageTitle pageTitle = c.getAnnotation(PageTitle.class);
                    return pageTitle.title();
                } else {
                    return getPageTitle(activity);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return getPageTitle(activity);
            }
        } else {
            return getPageTitle(activity);
        }
    }

    public static String getPageTitleByName(String className) {
        if (!StringUtils.isEmpty(className)) {
            try {
                Class<?> c = Class.forName(className);
                if (c.isAnnotationPresent(PageTitle.class)) {
                    PageTitle pageTitle = c.getAnnotation(PageTitle.class);
                    return pageTitle.title();
                } else {
                    return "";
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return "";
            }
        }  else {
            return "";
        }
    }

    public static String getPageTitle(BaseActivity activity) {
        if (activity != null) {
            Class<?> c = activity.getClass();
            if (c != null && c.isAnnotationPresent(PageTitle.class)) {
                PageTitle pageTitle = c.getAnnotation(PageTitle.class);
                return pageTitle.title();
            } else {
                return "";
            }
        }
        return "";
    }
}
