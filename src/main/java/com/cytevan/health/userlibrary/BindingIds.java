/*
 * Fixed data-binding variable ids; the binding classes test these numbers literally.
 */
package com.cytevan.health.userlibrary;

/**
 * desc : 数据绑定用到的 id
 */
public class BindingIds {
    public static final int baseId = 8;
    public static final int viewModelId = 30;
    public static final int itemId = 14;

}
