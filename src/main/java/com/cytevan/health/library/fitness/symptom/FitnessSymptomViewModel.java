/*
 * Holds the displayed symptom in an observable field for data binding. It fills the field either
 * from the repository by fitness id or from a model passed in. Each update notifies the screen
 * through a weakly held FitnessSymptomView. Replacing a symptom refreshes its fitness detail from
 * the repository and stores it locally. Only after that does it ask the screen to open the detail
 * for that fitness id.
 */
package com.cytevan.health.library.fitness.symptom;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.db.FitnessDbHelper;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 调理症状ViewModel层实现
 */

public class FitnessSymptomViewModel extends BaseViewModel {

    public final ObservableField<FitnessSymptomModel> symptom = new ObservableField<>();

    private FitnessDataRepository repository;

    private Context fitnessContext;

    /**
     * Held weakly so the view model does not keep the activity alive; it is cleared in onDestroy.
     */
    private WeakReference<FitnessSymptomView> navigatorRef;

    public FitnessSymptomViewModel(Context context, FitnessDataRepository repository) {
        super(context);
        fitnessContext = context;
        this.repository = repository;
    }

    public void loadSymptom(Integer fitnessId) {
        repository.loadSymptom(fitnessContext, fitnessId, new FitnessDataSource.SymptomDetailCallback() {
            @Override
            public void onSymptomDetailLoaded(FitnessSymptomModel data) {
                // The loaded model's fitness id is overwritten with -1 before it is published.
                data.setFitnessId(-1);
                onSymptomLoaded(data);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(fitnessContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onSymptomLoaded(FitnessSymptomModel model) {
        symptom.set(model);
        // The view is told to refresh only while the navigator is attached and still alive.
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().refresh();
        }
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((FitnessSymptomView) navigator);
    }

    public void attachNavigator(FitnessSymptomView fitnessView) {
        navigatorRef = new WeakReference<>(fitnessView);
    }

    @Override
    public void start(Object params) {
        // params must be an Integer; any other type fails the cast.
        int fitnessId = (int) params;
        loadSymptom(fitnessId);
    }

    @Override
    public void onDestroy() {
        if (null != navigatorRef) {
            navigatorRef = null;
        }
    }

    /**
     * 重新调理
     */
    public void onReplaceClick() {
        // Does nothing until a symptom has been loaded.
        if (null == symptom || null == symptom.get()) {
            return;
        }

        // Status 0 replaces immediately; any other status first asks for confirmation, and only
        // the right button proceeds.
        if (symptom.get().getStatus() == 0) {
            replaceSymptom();
        } else {
            BaseConfirmDialog confirmDialog = new BaseConfirmDialog(fitnessContext, fitnessContext.getResources().getString(R.string.replace_fitness_title), fitnessContext.getResources().getString(R.string.replace_fitness_content), R.string.replace_fitness_cancel, R.string.replace_fitness_confirm);
            confirmDialog.setLeftButtonClickListener(view -> confirmDialog.dismiss());
            confirmDialog.setRightButtonClickListener(view -> replaceSymptom());
            confirmDialog.show();
        }
    }

    /**
     * 更换症状
     */
    private void replaceSymptom() {
        // requireNonNull throws if the symptom has been cleared since the click. The detail is
        // saved to the local database before navigation is triggered.
        repository.refreshFitnessDetail(fitnessContext, Objects.requireNonNull(symptom.get()).getFitnessId(), new FitnessDataSource.DetailCallback() {
            @Override
            public void onDetailLoaded(FitnessDetailModel data) {
                FitnessDbHelper.saveFitnessDetail(fitnessContext, data);

                if (navigatorRef != null && navigatorRef.get() != null) {
                    // Navigation is skipped if the screen has been destroyed or collected
                    // meanwhile.
                    navigatorRef.get().onSymptomSelected(Objects.requireNonNull(symptom.get()).getFitnessId());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(fitnessContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
