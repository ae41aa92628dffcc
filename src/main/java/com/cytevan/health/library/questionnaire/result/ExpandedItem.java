/*
 * Pairs a row view with the description model it shows, both held as public mutable fields.
 */
package com.cytevan.health.library.questionnaire.result;

import android.view.View;

import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;

/**
 * 展开项对应的视图
 */

public class ExpandedItem {
    public View view;
    public PhysiqueDescribeModel item;
}
