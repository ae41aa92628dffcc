/*
 * Keeps the stored reminder settings and the system alarm in step with a fitness plan. Each save
 * path copies plan fields onto a FitnessSettingModel and cancels the current alarm. It schedules a
 * new alarm only when the plan's clock is open, then persists the model through the repository and
 * ignores the callback outcome. loadLatestPlan fetches a plan list and runs the same steps on its
 * first entry, or only cancels the alarm when nothing comes back. deleteLatestPlan cancels the
 * alarm and then calls the repository's loadActionState.
 */
package com.cytevan.health.library.fitness.db;

import android.content.Context;

import com.cytevan.health.base.alarm.AlarmMessage;
import com.cytevan.health.base.alarm.FitnessAlarmUtils;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessSettingModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;

import java.util.List;

/**
 * Fitness Database Helper.
 */
public class FitnessDbHelper {


    public static void saveFitnessDetail(Context context, FitnessDetailModel data) {
        // The DAO writes getStatus to USER_PLAN_ID, getTitle to ALARM_TIME and isEnabled to
        // IS_OPEN_ALARM, so the plan id, clock text and on/off flag land in those columns.
        FitnessSettingModel model = new FitnessSettingModel();
        model.setStatus(data.getUserPlanId());
        model.setTitle(data.getClock());
        model.setEnabled(data.isOpenClock());
        // The alarm is cancelled first so a previous reminder does not stay armed when the clock
        // is now switched off; a new one is set only if it is on.
        FitnessAlarmUtils.cancelAlarm(context);
        if (data.isOpenClock()) {
            AlarmMessage message = new AlarmMessage();
            message.setId(data.getUserPlanId());
            message.setTitle(data.getTitle());
            FitnessAlarmUtils.setAlarm(context, data.getClock(), message);
        }
        // Both callbacks are empty, so the alarm change above stands whether or not the settings
        // are saved.
        FitnessDataRepository.getInstance().saveSettings(context, model, new FitnessDataSource.UpdateCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }

    /**
     * Same flow as saveFitnessDetail but built from a plan, with the clock taken from
     * getClockOrDefault.
     */
    public static void saveFitnessPlan(Context context, FitnessPlanModel data) {
        // Unlike saveFitnessDetail, this path also sets the clock field, and the DAO stores
        // getClock in START_DATE.
        FitnessSettingModel model = new FitnessSettingModel();
        model.setStatus(data.getUserPlanId());
        model.setTitle(data.getClockOrDefault());
        model.setEnabled(data.isOpenClock());
        // The plan's creation text is reformatted with the pattern given here before being stored
        // as the start date.
        model.setClock(DateUtils.formatDate(data.getGmtCreateText(), "yyyy-dd-MM"));
        FitnessAlarmUtils.cancelAlarm(context);
        if (data.isOpenClock()) {
            AlarmMessage message = new AlarmMessage();
            message.setId(data.getUserPlanId());
            message.setTitle(data.getTitle());
            FitnessAlarmUtils.setAlarm(context, data.getClockOrDefault(), message);
        }
        FitnessDataRepository.getInstance().saveSettings(context, model, new FitnessDataSource.UpdateCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }

    public static void loadLatestPlan(Context context) {
        // Only the first plan in the returned list is used; a failed load reaches the empty
        // onError and leaves the alarm and the settings untouched.
        FitnessDataRepository.getInstance().loadPlans(context, 1, new CursorQuery(true, -1L, 1), new FitnessDataSource.PlanListCallback() {
            @Override
            public void onPlansLoaded(List<FitnessPlanModel> modelList) {
                // A null or empty list means there is no plan to remind about, so the alarm is
                // cancelled and the stored settings are left as they are.
                if (null != modelList && !modelList.isEmpty()) {
                    FitnessPlanModel data = modelList.get(0);
                    FitnessSettingModel model = new FitnessSettingModel();
                    model.setStatus(data.getUserPlanId());
                    model.setTitle(data.getClockOrDefault());
                    model.setEnabled(data.isOpenClock());
                    model.setClock(DateUtils.formatDate(data.getGmtCreateText(), "yyyy-dd-MM"));
                    FitnessAlarmUtils.cancelAlarm(context);
                    if (data.isOpenClock()) {
                        AlarmMessage message = new AlarmMessage();
                        message.setId(data.getUserPlanId());
                        message.setTitle(data.getTitle());
                        FitnessAlarmUtils.setAlarm(context, data.getClockOrDefault(), message);
                    }
                    FitnessDataRepository.getInstance().saveSettings(context, model, new FitnessDataSource.UpdateCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int status, String message) {

                        }
                    });

                } else {
                    FitnessAlarmUtils.cancelAlarm(context);
                }
            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }

    public static void deleteLatestPlan(Context context) {
        // The alarm is cancelled immediately, before the repository call and regardless of its
        // result.
        FitnessAlarmUtils.cancelAlarm(context);
        FitnessDataRepository.getInstance().loadActionState(context, new FitnessDataSource.ActionCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }
}
