/*
 * Pairs a recommend-reason model with a view in two public fields.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import android.view.View;

import com.cytevan.health.tealibrary.data.TeaDetailRecommendReasonModel;

public class RecommendItemData {
    public TeaDetailRecommendReasonModel data;
    public View expandView;
}
