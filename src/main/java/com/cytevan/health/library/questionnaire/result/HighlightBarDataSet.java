/*
 * A bar data set that colors one bar differently from the rest. getColor returns colors[0] for the
 * bar whose Y value equals selectedValue and whose label equals the first name of selectedLabel,
 * and colors[1] for every other bar. entries and labels are read at the same index, so every entry
 * index must also be a key in labels.
 */
package com.cytevan.health.library.questionnaire.result;

import android.util.ArrayMap;

import com.cytevan.health.base.util.StringUtils;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 结果柱状图的数据展示，突出显示当前体质对应的数据
 */

public class HighlightBarDataSet extends BarDataSet {

    // 不同样式的颜色值
    private int[] colors;

    // 体质条目对应的标签
    private ArrayMap<Integer, String> labels;

    private float selectedValue;

    // 当前选择的体质名称
    private String selectedLabel = "";

    // 所有的实体对象
    private List<BarEntry> entries;

    public HighlightBarDataSet(List<BarEntry> yVals, String label, float selectedValue, int[] colors, ArrayMap<Integer, String> labels, String selectedLabel) {
        super(yVals, label);
        this.colors = colors;
        this.labels = labels;
        this.entries = yVals;
        this.selectedValue = selectedValue;
        // 如果包含多个体质，拆分后取第一个
        if (!StringUtils.isBlank(selectedLabel)) {
            // For "A&B" only "A" is stored; a blank argument keeps the empty default.
            if (selectedLabel.contains("&")) {
                this.selectedLabel = selectedLabel.split("&")[0];
            } else {
                this.selectedLabel = selectedLabel;
            }
        }
    }

    @Override
    public int getColor(int index) {
        // A bar is highlighted only when both its score and its name match, so another bar with
        // the same score keeps the second color.
        if (selectedValue == entries.get(index).getY() && selectedLabel.equals(labels.get(index))) {
            return colors[0];
        } else {
            return colors[1];
        }
    }
}
