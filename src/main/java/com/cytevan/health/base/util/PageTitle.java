/*
 * Runtime-retained class annotation that holds a title string, which PageTitleUtils reads through
 * reflection.
 */
package com.cytevan.health.base.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Page title annotation type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageTitle {

    String title();
}
