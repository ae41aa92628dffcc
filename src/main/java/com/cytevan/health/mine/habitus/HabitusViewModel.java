/*
 * Loads the user's BMI data from the repository, exposes it to data binding through observable
 * fields and drives the screen through a weakly held HabitusView. start checks the network,
 * fetches the record and, on success, stores it, picks the BMI image and turns the records into
 * chart labels and points. Height and weight changes update and save the user model, push it to
 * the repository and update the bound BmiInfo.
 */
package com.cytevan.health.mine.habitus;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.userlibrary.data.BmiInfo;
import com.cytevan.health.userlibrary.data.BmiRecord;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.github.mikephil.charting.data.Entry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HabitusViewModel extends BaseViewModel {

    public final ObservableField<BmiInfo> bmiData = new ObservableField<>();
    /**
     * Load state shown when hasData is false; start sets 1, 2 or 3.
     */
    public final ObservableField<Integer> status = new ObservableField<>();
    public final ObservableBoolean hasData = new ObservableBoolean();

    /**
     * Null until attachView, and again after onDestroy.
     */
    private WeakReference<HabitusView> viewRef;
    private UserRepository repository;

    public HabitusViewModel(@NonNull Context context, UserRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachView((HabitusView) navigator);
    }

    @Override
    public void start(Object o) {
        // Check network availability first
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            hasData.set(false);
            // 2: network unavailable
            status.set(2);
            return;
        }
        repository.fetchBmiRecord(context, new ApiCallbacks.DocumentCallback() {
            @Override
            public void onSuccess(BmiInfo bmiInfo) {
                if (bmiInfo != null) {
                    bmiData.set(bmiInfo);
                    // A BMI of zero is treated as not recorded, so no image is set.
                    if (bmiInfo.bmi != 0) {
                        updateBmiImage(bmiInfo.bmi);
                    }
                    hasData.set(true);
                    // Skips the chart when no view is attached or the model was destroyed before
                    // the response came.
                    if (viewRef != null) {
                        LogUtil.log("HabitusViewModel", "onGetBmiHistorySuccess: ");
                        showHistoryChart();
                    }
                } else {
                    hasData.set(false);
                    // 1: no data
                    status.set(1);
                }
            }

            @Override
            public void onError(int code, String msg) {
                hasData.set(false);
                // 3: load error
                status.set(3);
            }
        });
    }

    public void attachView(HabitusView view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onDestroy() {
        if (viewRef != null) {
            viewRef = null;
        }
    }

    private void showHistoryChart() {
        if (bmiData.get() == null)
            return;
        List<BmiRecord> records = bmiData.get().bmiRecords;
        ArrayList<String> dates = new ArrayList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        // Each record becomes a point at x = its index with the BMI rounded, e.g. 22.6 becomes 23,
        // labelled by its formatted creation time.
        if (records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                entries.add(new Entry(i, Math.round(records.get(i).bmi)));
                dates.add(DateUtils.formatToMonthDay(records.get(i).createTime));
            }
        } else {
            // With no records, one zero point labelled with today's date is shown.
            entries.add(new Entry(0f, 0f));
            String month = DateUtils.getCurrentMonth() + "-" + DateUtils.getCurrentDay();
            dates.add(month);
        }
        viewRef.get().updateChart(dates, entries);
    }

    public void showHeightPopupRequest() {
        viewRef.get().showHeightPopup();
    }

    public void showWeightPopupRequest() {
        viewRef.get().showWeightPopup();
    }

    public void showBmiPopupRequest() {
        viewRef.get().showBmiPopup();
    }

    public void updateBmi(double bmi) {
        updateBmiImage(bmi);
        BmiInfo info = bmiData.get();
        if (info != null) {
            info.bmi = (float) bmi;
        }
        bmiData.set(info);
        // ObservableField.set does not notify when given the same object, so notifyChange makes
        // the binding see the changed field.
        bmiData.notifyChange();
    }

    public void updateBmiImage(double bmi) {
        Drawable drawable = null;
        // Below 18.5 picks bmi_thin, 18.5 to 23.9 leaves no image, above 23.9 to 27.9 picks
        // bmi_height, above 27.9 bmi_more_height; e.g. 25.0 picks bmi_height, while 20.0 leaves
        // null, which hides the image.
        if (bmi < 18.5) {
            //偏瘦
            drawable = context.getResources().getDrawable(R.drawable.bmi_thin);
        } else if (bmi >= 18.5 && bmi <= 23.9) {
            //正常
        } else if (bmi > 23.9 && bmi <= 27.9) {
            //偏胖
            drawable = context.getResources().getDrawable(R.drawable.bmi_height);
        } else if (bmi > 27.9) {
            //肥胖
            drawable = context.getResources().getDrawable(R.drawable.bmi_more_height);
        }
        if (viewRef != null) {
            viewRef.get().setBmiImage(drawable);
        }
    }

    public void updateHeight(double newHeight) {
        UserModel user = BaseApplication.getInstance().getUserModel();
        // Cut to an int, so 170.6 is stored as 170 in both the user model and BmiInfo.
        user.setStature((int) newHeight);
        BaseApplication.getInstance().saveUser(user);
        saveUser(user);
        BmiInfo info = bmiData.get();
        if (info == null) {
            info = new BmiInfo();
        }
        info.stature = (int) newHeight;
        bmiData.set(info);
        bmiData.notifyChange();
    }

    /**
     * Same steps as updateHeight for weight, also cut to an int.
     */
    public void updateWeight(double newWeight) {
        UserModel user = BaseApplication.getInstance().getUserModel();
        user.setWeight((int) newWeight);
        BaseApplication.getInstance().saveUser(user);
        saveUser(user);
        BmiInfo info = bmiData.get();
        if (info == null) {
            info = new BmiInfo();
        }
        info.weight = (int) newWeight;
        bmiData.set(info);
        bmiData.notifyChange();
    }

    /**
     * The local save comes before the repository update, so the app keeps the new values whatever
     * the server answers.
     */
    private void saveUser(UserModel user) {
        BaseApplication.getInstance().saveUser(user);
        repository.updateUser(context, user, new ApiCallbacks.OnAckCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
