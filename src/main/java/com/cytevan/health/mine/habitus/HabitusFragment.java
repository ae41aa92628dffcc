/*
 * Shows a user's BMI history as a line chart and lets the user pick height and weight in popups.
 * The view model is handed in before the view exists; onActivityCreated binds the chart and starts
 * loading, and the view model later calls updateChartView with date labels and points whose x
 * value is the list index. When a popup returns a height or weight, the value is stored through
 * the view model, and once both are nonzero today's BMI is written into the chart lists. The
 * height and weight fields are shared by the popups and the chart update and are reloaded from the
 * user model before each popup.
 */
package com.cytevan.health.mine.habitus;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.BmiUtils;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.databinding.HabitusFragmentBinding;
import com.cytevan.health.mine.habitus.choose.BMIPopup;
import com.cytevan.health.mine.habitus.choose.ChooseHabitusPopup;
import com.cytevan.health.userlibrary.data.UserModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class HabitusFragment extends BaseFragment {

    private LineChart chart;
    private HabitusViewModel viewModel;
    private HabitusFragmentBinding binding;
    private ImageView bmiImage;
    /**
     * Labels for the x axis, indexed by each entry's x value; refreshRecords edits these same
     * lists in place.
     */
    private ArrayList<String> dates;
    private ArrayList<Entry> entries;
    /**
     * Height and weight last loaded or picked; zero means not set.
     */
    private float height;
    private float weight;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        setHabitusViewModel((HabitusViewModel) viewModel);
    }

    public static HabitusFragment newInstance() {
        return new HabitusFragment();
    }

    public void setHabitusViewModel(HabitusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.habitus_fragment, container, false);
        binding = HabitusFragmentBinding.bind(view);
        // Uses the view model the activity set earlier, so setHabitusViewModel has to run before
        // the view is created.
        binding.setViewModel(viewModel);
        binding.setView(this);
        return view;
    }

    private void bindChart() {
        chart = binding.habitusHistoryChart;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bmiImage = binding.bmiImage;
        bindChart();
        // Retry reruns the same load as the first call below.
        binding.habitusLoadException.retryButton.setOnClickListener(view -> viewModel.start(null));
        viewModel.start(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateChartView(ArrayList<String> dates, ArrayList<Entry> entries) {
        this.dates = dates;
        this.entries = entries;
        LogUtil.log("HabitusFragment", "onUpdateChartView: ");
        chart.setDescription(null);
        // no description text
        chart.getLegend().setEnabled(false);
        // Set again to 5 at the end, after updateChartData has put data in the chart.
        chart.setVisibleXRangeMaximum(2f);
        chart.setVisibleYRangeMaximum(10, YAxis.AxisDependency.LEFT);
        chart.setAlpha(1f);
        // background color
        chart.setBackgroundColor(Color.WHITE);
        chart.setBorderColor(Color.rgb(0, 0, 0));
        chart.setGridBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable dragging (scrolling)
        chart.setDragEnabled(true);
        // disable x scaling
        chart.setScaleXEnabled(false);
        // disable y scaling
        chart.setScaleYEnabled(false);
        // if false, x and y can be individually scaled
        chart.setPinchZoom(true);

        IAxisValueFormatter xAxisValueFormatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis position to its label: with three dates, value 2.0 gives
                // dates.get(2), while -1 or 3 give an empty label.
                if (!(value < 0) && !(value >= HabitusFragment.this.dates.size())) {
                    return HabitusFragment.this.dates.get((int) value);
                } else {
                    return "";
                }
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(getResources().getColor(R.color.color_999999));
        // Granularity 1 keeps labels on whole positions, matching the integer indices the
        // formatter looks up.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(12f);
        leftAxis.setTextColor(getResources().getColor(R.color.color_999999));
        // The left axis is fixed to 0 through 35 whatever the data holds.
        leftAxis.setAxisMaximum(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        updateChartData();
        chart.animateXY(800, 800);
        // Resets any zoom before limiting the view to five points at a time.
        chart.setScaleMinima(1, 1);
        chart.setVisibleXRangeMaximum(5f);
    }

    /**
     * Rebuilds the single left-axis data set from the current entries and gives it to the chart;
     * refreshRecords follows it with notifyDataSetChanged and invalidate to redraw.
     */
    public void updateChartData() {
        LineDataSet set1;

        // create a dataset and give it a type
        set1 = new LineDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setDrawFilled(false);
        set1.setLineWidth(2f);
        set1.setColor(getResources().getColor(R.color.colorPrimary));
        set1.setCircleHoleRadius(1f);
        set1.setDrawCircleHole(true);
        set1.setCircleRadius(5f);
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1.setCircleColorHole(getResources().getColor(R.color.colorPrimary));
        set1.setDrawValues(false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the dataset

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        chart.setData(data);
        chart.setVisibleXRangeMaximum(5f);
    }

    private void refreshRecords() {
        // Puts today's BMI first: when either list is empty or the first label is not today,
        // today's label is inserted at index 0 and a point added; when the first label is already
        // today, that point is replaced.
        if (dates.size() < 1 || entries.size() < 1) {
            String date = DateUtils.getCurrentMonth() + "-" + DateUtils.getCurrentDay();
            dates.add(0, date);
            updateEntries(true);
        } else {
            String dt = DateUtils.getCurrentMonth() + "-" + DateUtils.getCurrentDay();
            if (dt.equals(dates.get(0))) {
                updateEntries(false);
            } else {
                dates.add(0, dt);
                updateEntries(true);
            }
        }
        updateChartData();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * With isAdd, today's BMI goes to x = 0 and each old point moves one place right, e.g. points
     * at x 0 and 1 become x 1 and 2; otherwise the point at index 0 is replaced by the new BMI,
     * keeping x = 0.
     */
    private void updateEntries(boolean isAdd) {
        if (isAdd) {
            ArrayList<Entry> ens = new ArrayList<>();
            ens.add(0, new BarEntry(0, (float) BmiUtils.calculateBmi(height, weight)));
            for (int i = 0; i < entries.size(); i++) {
                ens.add(i + 1, new BarEntry(i + 1, entries.get(i).getY()));
            }
            // Cleared and refilled rather than reassigned, so the field still refers to the same
            // list.
            entries.clear();
            entries.addAll(ens);
        } else {
            entries.remove(0);
            ArrayList<Entry> ens = new ArrayList<>();
            ens.add(0, new BarEntry(0, (float) BmiUtils.calculateBmi(height, weight)));
            entries.addAll(0, ens);
        }
    }

    public void showHeightPopup() {
        loadUserData();
        // A stored height of zero counts as unset, so a default is chosen by sex: 170 for male
        // users, else 160.
        if (height == 0f) {
            UserModel user = BaseApplication.getInstance().getUserModel();
            if (user.isMale()) {
                height = 170f;
            } else {
                height = 160f;
            }
        }
        showChoosePopup(1, this.height);
    }

    public void showWeightPopup() {
        loadUserData();
        // Same defaulting for weight: 60 for male users, else 45.
        if (weight == 0f) {
            UserModel user = BaseApplication.getInstance().getUserModel();
            if (user.isMale()) {
                weight = 60f;
            } else {
                weight = 45f;
            }
        }
        showChoosePopup(2, this.weight);
    }

    public void showBmiPopup() {
        loadUserData();
        BMIPopup popup = new BMIPopup(getContext(), weight, height);
        popup.show();
    }

    public void setBmiImage(Drawable drawable) {
        // A null drawable, which updateBmiImage passes for the normal range, hides the image.
        if (drawable != null) {
            bmiImage.setVisibility(View.VISIBLE);
            bmiImage.setImageDrawable(drawable);
        } else {
            bmiImage.setVisibility(View.GONE);
            bmiImage.setImageDrawable(null);
        }
    }

    private void loadUserData() {
        // Overwrites both fields, so each popup starts from the values stored in the user model.
        height = BaseApplication.getInstance().getUserModel().getStature();
        weight = BaseApplication.getInstance().getUserModel().getWeight();
    }

    // flag 1 chooses the height, flag 2 the weight
    private void showChoosePopup(int flag, float value) {
        ChooseHabitusPopup popup = new ChooseHabitusPopup(getContext(), flag, value);
        popup.setResultListener((resultFlag, result) -> {
            // resultFlag tells which value was chosen; the matching field is set and persisted
            // through the view model.
            if (resultFlag == 1) {
                height = result;
                viewModel.updateHeight(height);
            } else if (resultFlag == 2) {
                weight = result;
                viewModel.updateWeight(weight);
            }
            // Only when both values are known is today's BMI recalculated, written into the chart
            // and sent to the view model, and a true flag stored under key_user_physique_updated.
            if (height != 0f && weight != 0f) {
                refreshRecords();
                viewModel.updateBmi(BmiUtils.calculateBmi(height, weight));
                IPreference iPreference = IPreference.PreferenceFactory.create(getContext());
                iPreference.put("key_user_physique_updated", true);
            }
            popup.dismiss();
        });
        popup.show();
    }
}
