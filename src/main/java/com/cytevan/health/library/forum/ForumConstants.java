package com.cytevan.health.library.forum;

/**
 * 论坛常量类
 */
public class ForumConstants {

    /**
     * Binding variable ids of the forum list items: the item itself and its view model.
     */
    public static final int objVariableId = 14;

    public static final int viewModelVariableId = 30;
}
