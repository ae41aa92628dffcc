/*
 * Keeps one static, process-wide list of RecommendItemData shared by every caller; items stay
 * until clearExpandItems is called.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import java.util.ArrayList;
import java.util.List;

public class RecommendEncapsulationItems {

    public static List<RecommendItemData> expandItemList = new ArrayList<>();

    public static void addExpandItem(RecommendItemData expandItem) {
        expandItemList.add(expandItem);
    }

    public static void clearExpandItems() {
        expandItemList.clear();
    }

}
