/*
 * Keeps one static list of expanded items shared by the whole process; addItem appends to it and
 * clearItems empties it, and the result fragment calls clearItems from its onDestroy.
 */
package com.cytevan.health.library.questionnaire.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开项的注册类，用于清除展开的子项
 */

public class ExpandedViewRegistry {

    public static List<ExpandedItem> items = new ArrayList<>();

    // 添加展开项
    public static void addItem(ExpandedItem item) {
        items.add(item);
    }

    // 清除所有展开项
    public static void clearItems() {
        items.clear();
    }

}
