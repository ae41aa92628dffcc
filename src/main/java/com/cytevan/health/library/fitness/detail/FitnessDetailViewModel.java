/*
 * Drives the fitness plan detail screen. loadDetail fetches a plan through the repository, and
 * bindDetail copies its fields into observable fields for data binding. The open and share methods
 * forward the current detail to the weakly held navigator. These actions share detailModel, so
 * several of them throw NullPointerException when no detail has been loaded. Sign-in and reminder
 * changes update the cached model in place and send it through the repository; a reminder change
 * also saves the model locally first.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.data.FitnessRecordRequest;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessSignRequest;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;
import com.cytevan.health.library.fitness.db.FitnessDbHelper;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class FitnessDetailViewModel extends BaseViewModel {

    private FitnessDataRepository fitnessRepository;

    /**
     * Weak, so the view model does not keep the navigator alive. get() returns null once the
     * navigator is collected, which is why each call checks both the reference and its target.
     */
    private WeakReference<FitnessDetailNavigator> navigatorRef;
    /**
     * The detail bound last, or null after a failed or empty load; isDetailEmpty is derived from
     * it.
     */
    public final ObservableField<com.cytevan.health.library.fitness.data.FitnessDetailModel> detailModel = new ObservableField<>();
    public final ObservableField<String> timeText = new ObservableField<>();
    /**
     * Mirrors the plan's reminder flag. updateReminder sets it before checking for a model, so it
     * changes even when no detail is loaded.
     */
    public final ObservableField<Boolean> reminderOn = new ObservableField<>();
    public final ObservableField<Boolean> signInSuccess = new ObservableField<>();
    public final ObservableField<Integer> signCount = new ObservableField<>();
    /**
     * Read from the device on each bindDetail, not taken from the plan.
     */
    public final ObservableField<Boolean> notificationEnabled = new ObservableField<>();
    /**
     * Is 0 unless the last load failed. It is set to 2 when there is no network and to 3 when the
     * request reports an error.
     */
    public final ObservableField<Integer> viewState = new ObservableField<>(0);

    public FitnessDetailViewModel(Context context, FitnessDataRepository fitnessRepository) {
        super(context);
        this.fitnessRepository = fitnessRepository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((FitnessDetailNavigator) navigator);
    }

    public void attachNavigator(FitnessDetailNavigator navigator) {
        navigatorRef =  new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (null != navigatorRef) {
            navigatorRef = null;
        }
    }

    @Override
    public void start(Object planId) {
        // The argument must be an Integer plan id; any other type throws ClassCastException.
        loadDetail((Integer) planId);
    }

    public void loadDetail(Integer htPlanId) {
        // Without a network nothing is requested. The detail is cleared and the state is set to
        // the no-network value before the layout is told to re-read detailEmpty.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            detailModel.set(null);
            viewState.set(2);
            notifyPropertyChanged(BR.detailEmpty);
            return;
        }
        fitnessRepository.loadFitnessDetail(context, htPlanId, new FitnessDataSource.DetailCallback() {

            @Override
            public void onDetailLoaded(FitnessDetailModel detail) {
                // A successful call resets the state even when the detail is null, so an empty
                // result shows as empty rather than as failed.
                viewState.set(0);
                if (detail != null) {
                    bindDetail(detail);
                } else {
                    detailModel.set(null);
                }
                // Sent on every outcome, after detailModel has changed, so the layout re-evaluates
                // isDetailEmpty.
                notifyPropertyChanged(BR.detailEmpty);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                viewState.set(3);
                detailModel.set(null);
                notifyPropertyChanged(BR.detailEmpty);
            }
        });
    }

    /**
     * Copies the plan's fields into the observable fields, stores the model, tells the navigator
     * to redraw and may ask for feedback. It does not notify detailEmpty itself; loadDetail does
     * that after this returns.
     */
    public void bindDetail(com.cytevan.health.library.fitness.data.FitnessDetailModel detail) {

        boolean isEnabled = DeviceUtils.isNotificationEnabled(context);
        notificationEnabled.set(isEnabled);

        reminderOn.set(detail.isOpenClock());
        timeText.set(detail.getClock());

        signInSuccess.set(detail.isSign());
        signCount.set(detail.getTotalSign());

        // Stored after the other fields and before refreshView, so the navigator sees the new
        // model when it redraws, and showFeedback receives it below.
        detailModel.set(detail);

        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().refreshView();
        }

        // Feedback is asked for at most once a day, based on the last stored record
        if (detail.isNeedFeedback() && detail.getStatus() == 1) {
            // Reached only when feedback is needed and the status is 1. With no stored record,
            // feedback is shown at once; with a stored record, it is shown only if the record's
            // date is not today.
            IPreference preference = IPreference.provider.create(context);
            String lastSignJson = preference.getString("key_fitness_feedback_record");
            if (!StringUtils.isEmpty(lastSignJson)) {
                Gson gson = new Gson();
                // Malformed JSON makes Gson throw JsonSyntaxException here.
                FitnessRecordRequest recordRequest = gson.fromJson(lastSignJson, FitnessRecordRequest.class);
                if (recordRequest != null && !DateUtils.isToday(recordRequest.getRecordDate())) {
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showFeedback(detailModel.get());
                    }
                }
            } else {
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().showFeedback(detailModel.get());
                }
            }
        }
    }

    @Bindable
    public boolean isDetailEmpty() {
        // Bound as detailEmpty; data binding reads it again only on
        // notifyPropertyChanged(BR.detailEmpty).
        return detailModel.get() == null;
    }

    public void openDiet() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // Unlike the other open methods, this passes the detail as it is, so a null model
            // reaches showDiet.
            navigatorRef.get().showDiet(detailModel.get());
        }
    }

    public void openMassage() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // Throws NullPointerException when no detail is loaded. With no navigator attached,
            // the detail is not read at all.
            navigatorRef.get().showMassageList(Objects.requireNonNull(detailModel.get()).getAcupointList());
        }
    }

    public void openGymList() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showGymList(Objects.requireNonNull(detailModel.get()).getFitnessList());
        }
    }

    public void openSymptom() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showSymptom(Objects.requireNonNull(detailModel.get()).getUserPlanId());
        }
    }

    public void signIn() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // onSignStart is sent before the request, so the view can react while the request
            // runs.
            navigatorRef.get().onSignStart(detailModel.get());
        }
        // Needs a loaded detail. Without one, requireNonNull throws after onSignStart has already
        // been sent.
        fitnessRepository.loadSignResult(context,
                Objects.requireNonNull(detailModel.get()).getUserPlanId(), new FitnessDataSource.SignResultCallback() {

                    @Override
                    public void onSignResultLoaded(FitnessSignResultModel result) {
                        signInSuccess.set(true);
                        // The cached model takes the server's total as well as signCount, so a
                        // later read of the model shows the same count as the view.
                        Objects.requireNonNull(detailModel.get()).setTotalSign(result.getTotalSign());
                        signCount.set(result.getTotalSign());
                        if (navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().showSignResult(result);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // On error only a short toast is shown; signInSuccess and signCount keep
                        // their earlier values.
                        Toast.makeText(context, "打卡失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Passes the plan's user plan id to the navigator's shareReport.
     */
    public void shareReport() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().shareReport(Objects.requireNonNull(detailModel.get()).getUserPlanId());
        }
    }

    public void openTimePicker() {
        String time = Objects.requireNonNull(detailModel.get()).getClock();
        int hour = 9;
        int minute = 0;
        // Parses the clock as hour:minute, so "07:30" gives 7 and 30. An empty clock, or one
        // without a colon, keeps 9 and 0. Parts after a second colon are ignored, and a
        // non-numeric part throws NumberFormatException.
        if (!StringUtils.isEmpty(time) && time.contains(":")) {
            String[] times = time.split(":");
            hour = Integer.parseInt(times[0]);
            minute = Integer.parseInt(times[1]);
        }
        if (navigatorRef != null && navigatorRef.get() != null) {
            if (detailModel.get() != null) {
                navigatorRef.get().showTimePicker(hour, minute, detailModel.get().isOpenClock());
            }
        }
    }

    public void openReport() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showReport(Objects.requireNonNull(detailModel.get()).getUserPlanId());
        }
    }

    public void openHerbTea() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showHerbTea(Objects.requireNonNull(detailModel.get()).getPlanHerbTea().getHerbTeaId());
        }
    }

    public void openNotificationSettings() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showNotificationSettings();
        }
    }

    /**
     * Pads values below 10 to two digits, so 7 and 5 become "07:05" while 14 and 30 stay "14:30".
     * It then stores the time and turns the reminder on, which submits it.
     */
    public void setTime(int hour, int minute) {
        String timeHour = hour >= 10 ? String.valueOf(hour) : "0" + hour;
        String timeMinute = minute >= 10 ? String.valueOf(minute) : "0" + minute;
        String time = timeHour + ":" + timeMinute;
        timeText.set(time);
        // Needs a loaded detail. updateReminder below reads the clock from this model, so the new
        // time must be stored first.
        Objects.requireNonNull(detailModel.get()).setClock(time);
        updateReminder(true);
    }

    /**
     * Sets the flag field first. Only when a detail is loaded does it write the flag into the
     * model and submit the plan id, clock and flag as one request.
     */
    public void updateReminder(boolean isOpen) {
        reminderOn.set(isOpen);
        FitnessDetailModel model = detailModel.get();
        if (model == null) {
            return;
        }
        model.setOpenClock(isOpen);
        FitnessSignRequest request = new FitnessSignRequest(model.getUserPlanId(),
                model.getClock(), model.isOpenClock());
        submitSign(request);
    }

    private void submitSign(FitnessSignRequest request) {
        // Saves the whole current detail locally before the remote call, so the local copy holds
        // the new clock and flag whatever the call returns.
        FitnessDbHelper.saveFitnessDetail(context, Objects.requireNonNull(detailModel.get()));
        fitnessRepository.signIn(context, request, new FitnessDataSource.SignInCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }
}
