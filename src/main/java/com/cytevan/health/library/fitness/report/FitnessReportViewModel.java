/*
 * Holds the report screen's state as observable fields for data binding. The user's name and
 * avatar URL are read from the saved user synchronously, and then the report is requested from the
 * repository. The report field is filled when the callback delivers a model. A failure shows the
 * repository's message as a short toast and leaves the previous report value in place.
 */
package com.cytevan.health.library.fitness.report;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.userlibrary.data.UserModel;

public class FitnessReportViewModel extends BaseViewModel {

    private FitnessDataRepository repository;

    public final ObservableField<FitnessReportModel> reportData = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();

    @Override
    public void start(Object arg) {
        // arg must be a non-null Integer, because it is unboxed when passed on to
        // fetchReport(int).
        Integer fitnessId = (Integer) arg;
        loadUserAndReport(fitnessId);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setNavigator(Navigator navigator) {
    }

    public FitnessReportViewModel(Context context, FitnessDataRepository repository) {
        super(context);
        this.repository = repository;
    }

    public void loadUserAndReport(Integer fitnessId) {
        FitnessManager manager = FitnessManager.getInstance();
        UserModel user = manager.getSavedUser(context);
        // Set before the fetch starts, so the name and avatar fields are filled even if the report
        // load fails.
        userName.set(user.getDisplayNickname());
        avatarUrl.set(user.getAvatarUrl());
        fetchReport(fitnessId);
    }

    private void fetchReport(int planId) {
        repository.loadItem(context, planId, new FitnessDataSource.ItemCallback() {
            @Override
            public void onItemLoaded(FitnessReportModel model) {
                // Setting the field notifies the bound views, which then show the new report.
                reportData.set(model);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
