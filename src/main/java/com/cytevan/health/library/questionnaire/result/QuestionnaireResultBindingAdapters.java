/*
 * Data-binding adapters for the result page. bindItems passes the bound description list to the
 * RecyclerView's expandable adapter, and does nothing while no adapter is set. bindColumnChart
 * turns a PhysiqueDetailModel's scores into a bar chart. It builds the x labels, the bar entries
 * and an index-to-name map in a single pass, then sets up the axes and styling. It then passes a
 * HighlightBarDataSet to applyBarData, which sets the data and redraws the chart. A null model or
 * an empty score list leaves the chart as it was, apart from the touch settings.
 */
package com.cytevan.health.library.questionnaire.result;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueScoreModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 体质测试结果页面的数据绑定
 */

public class QuestionnaireResultBindingAdapters {

    @BindingAdapter("questionnaire_result_items")
    public static void bindItems(RecyclerView recyclerView, List<PhysiqueDescribeModel> items) {
        // The cast requires the adapter to be a QuestionnaireResultExpandableAdapter; any other
        // adapter type throws ClassCastException.
        QuestionnaireResultExpandableAdapter adapter = (QuestionnaireResultExpandableAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("column_chart_data")
    public static void bindColumnChart(BarChart barChart, PhysiqueDetailModel detailModel) {
        final Context context = barChart.getContext();
        // Touch and drag stay on so the chart can be panned, but scaling is off on both axes, so
        // it cannot be zoomed.
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);
        ArrayList<BarEntry> yVals = new ArrayList<>();
        List<PhysiqueScoreModel> modelList;
        ArrayMap<Integer, String> labels = new ArrayMap<>();
        // X轴的标签
        final ArrayList<String> xVals = new ArrayList<>();
        if (detailModel != null) {
            String detailName = detailModel.getName();
            if (!StringUtils.isBlank(detailName) && detailName.contains("&")) {
                String currentPhysique = detailName.split("&")[0];
            }
            modelList = detailModel.physiqueScores;
            // Returning here leaves any chart data set by an earlier call in place.
            if (modelList == null || modelList.isEmpty()) {
                return;
            }
            // Each kept score adds one label, one entry and one map key, all at the same index.
            // Example: if the result name is not the text_pinghezhi string and the scores are
            // [that name, A, B], the first score is skipped, so A gets x 0 and B gets x 1. If the
            // result name is that string, all three are kept at x 0, 1 and 2.
            for (int i = 0; i < modelList.size(); i++) {
                PhysiqueScoreModel model = modelList.get(i);
                // 平和质特别处理
                if (context.getString(R.string.text_pinghezhi).equals(detailModel.getName())) {
                    // 平和质时展示所有体质
                } else {
                    // 非平和质时不展示平和质
                    if (context.getString(R.string.text_pinghezhi).equals(model.getName())) {
                        // Skipping before any of the adds keeps xVals, yVals and labels aligned.
                        continue;
                    }
                }
                // The axis label is built from the name and the text_zhi string, while labels
                // keeps the raw name, because HighlightBarDataSet compares that raw name with the
                // result name.
                xVals.add(StringUtils.appendSuffix(model.getName(), context.getString(R.string.text_zhi)));
                // The entry X is the index of its label in xVals, and labels uses the same key.
                yVals.add(new BarEntry(xVals.size() - 1, model.getScore()));
                labels.put(xVals.size() - 1, model.getName());
            }

            // 不显示描述
            barChart.setDescription("");

            barChart.setMaxVisibleValueCount(60);
            barChart.setPinchZoom(false);
            barChart.setDrawBarShadow(false);
            // 不设置背景格子
            barChart.setDrawGridBackground(false);

            XAxis xAxis = barChart.getXAxis();
            // X轴位于底部
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(context.getResources().getColor(R.color.color_666666));
            // Axis values are truncated to int and used as indexes into xVals, which matches the x
            // values given to the entries.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return xVals.get((int) value);
                }

                @Override
                public int getDecimalDigits() {
                    return 0;
                }
            });

            // Starting the axis at -0.5 leaves room before the first bar, which is centred on x 0.
            xAxis.setAxisMinimum(-0.5f);
            barChart.getAxisLeft().setDrawGridLines(false);

            // The Y animation runs for 2500 ms each time the binding supplies a model.
            barChart.animateY(2500);
            barChart.getLegend().setEnabled(false);
            barChart.getAxisRight().setEnabled(false);

            YAxis left = barChart.getAxisLeft();
            // Scores start from zero, so bar heights are proportional to the score.
            left.setAxisMinimum(0f);
            left.setTextColor(context.getResources().getColor(R.color.color_666666));

            // The data set gets the result's own score and full name, plus two colors in the order
            // HighlightBarDataSet reads them: colorPrimary for the matching bar and color_acd9df
            // for the others.
            String label = "";
            // 高亮当前体质对应的数值
            HighlightBarDataSet highlightDataSet = new HighlightBarDataSet(yVals, label, detailModel.getScore(), new int[]{
                    context.getResources().getColor(R.color.colorPrimary),
                    context.getResources().getColor(R.color.color_acd9df)
            }, labels, detailModel.getName());
            applyBarData(highlightDataSet, barChart);
        }
    }

    private static void applyBarData(HighlightBarDataSet set, BarChart chart) {
        // 不显示每个描点的数值
        set.setDrawValues(false);
        set.setColors(ColorTemplate.VORDIPLOM_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        // Bar width is in x-axis units, and neighbouring bars are 1 apart, so a width of 0.1 gives
        // thin bars with wide gaps. setFitBars then pads the x range by half a bar width on each
        // side.
        data.setBarWidth(0.1f);
        chart.setData(data);
        chart.setFitBars(true);
        // invalidate triggers a redraw, so the new data shows at once.
        chart.invalidate();
    }
}
