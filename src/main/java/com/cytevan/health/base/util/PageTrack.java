package com.cytevan.health.base.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Page name for analytics, given under one of its element names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageTrack {

    String pages() default "";

    String value() default "";

    String name() default "";

    String pageName() default "";
}
