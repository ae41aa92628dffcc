package com.cytevan.health.library.forum;

/**
 * 论坛常量类
 */
public class ForumConstants {

    /**
     * Length limit for question text; answers allow 30.
     */
    public static final int questionMaxLength = 14;

    public static final int answerMaxLength = 30;
}
