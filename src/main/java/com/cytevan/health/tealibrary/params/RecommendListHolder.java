/*
 * Holds one public, mutable list of recommended content models.
 */
package com.cytevan.health.tealibrary.params;

import com.cytevan.health.tealibrary.data.RecommendContentModel;

import java.util.List;

public class RecommendListHolder {

    public List<RecommendContentModel> recommendList;
}
