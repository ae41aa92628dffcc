/*
 * Supplies the archive screen's observable texts and forwards its clicks to a navigator. start
 * checks the network and then sends two requests at once, one for the latest physique record and
 * one for the health profile. Each callback updates its own fields, so the results can arrive in
 * either order. Click handlers reach the host only through a weak navigator reference, which
 * onDestroy clears.
 */
package com.cytevan.health.mine.myarchive;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.base.util.BmiUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.data.HealthProfile;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 我的档案视图ViewModel
 */
public class MyArchivesViewModel extends BaseViewModel {

    /**
     * Held weakly so that this object does not keep its host alive. Each click handler checks both
     * the reference and its target, so a click after onDestroy, or after the host is collected,
     * does nothing.
     */
    private WeakReference<MyArchivesNavigator> navigatorRef;

    public final ObservableBoolean whyWriteArchiveVisible = new ObservableBoolean(true);
    public final ObservableField<String> physiqueName = new ObservableField<>();
    public final ObservableField<String> teaTasteText = new ObservableField<>();
    public final ObservableField<String> preventDiseaseText = new ObservableField<>();
    public final ObservableField<String> bmiText = new ObservableField<>();

    private Context context;
    private UserRepository archiveRepository;
    /**
     * The newest record from loadPhysique, or null when none was loaded; onPhysiqueClick passes it
     * on as it stands.
     */
    private PhysiqueDetailModel physiqueDetail = null;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((MyArchivesNavigator) navigator);
    }

    public MyArchivesViewModel(Context context, UserRepository archiveRepository) {
        super(context);
        this.context = context;
        this.archiveRepository = archiveRepository;
    }

    @Override
    public void start(Object arg) {
        // With no network, neither request is sent and every field keeps its previous value.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        loadPhysique();
        archiveRepository.fetchHealthProfile(context, new ApiCallbacks.ProgressCallback() {
            @Override
            public void onSuccess(HealthProfile healthProfile) {
                if (healthProfile != null) {
                    // Stores whether the profile holds any data at all.
                    IPreference.PreferenceFactory.create(context).put("key_has_personal_archives", !healthProfile.isAllEmpty());
                    teaTasteText.set(healthProfile.getFlavorNames());
                    preventDiseaseText.set(healthProfile.getPreventDiseaseNames());

                    UserModel userModel = BaseApplication.getInstance().getUserModel();

                    if (userModel != null) {
                        // The BMI comes from the stature and weight of the locally held user
                        // model, not from the fetched profile. The text is only set when that
                        // model exists.
                        double bmi = BmiUtils.calculateBmi(userModel.getStature(), userModel.getWeight());
                        bmiText.set(bmiDescription(bmi));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String description) {
                Toast.makeText(context, description, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadPhysique() {
        // Only the first record in the returned list is used.
        QuestionnaireRepository.getInstance().loadRecords(context, new PageQuery(true, 1, 1), new QuestionnaireCallbacks.PhysiqueListCallback() {
            @Override
            public void onSuccess(List<PhysiqueDetailModel> physiqueDetailModels) {
                if (physiqueDetailModels != null && physiqueDetailModels.isEmpty() == false) {
                    physiqueDetail = physiqueDetailModels.get(0);
                    String name = physiqueDetail.getName();
                    // Keeps the part of the name before the first ampersand; for example, "A&B"
                    // shows as "A".
                    if (name.contains("&")) {
                        name = name.split("&")[0];
                    }
                    physiqueName.set(name); // 体质名称
                } else {
                    physiqueDetail = null;
                    physiqueName.set("未知体质");
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                physiqueDetail = null;
                physiqueName.set("未知体质");
            }
        });
    }

    /**
     * Maps BMI to a label: 17 gives thin, 22 gives standard, 25 gives slightly overweight and 30
     * gives obese. A value of 0 or below, or NaN, matches no branch and keeps the not-entered
     * text.
     */
    private String bmiDescription(double bmi) {
        String bmiDescription = context.getResources().getString(R.string.not_entered_text);
        if (bmi < 18.5 && bmi > 0) {
            bmiDescription = context.getResources().getString(R.string.relatively_thin);
        } else if (bmi >= 18.5 && bmi <= 23.9) {
            bmiDescription = context.getResources().getString(R.string.standard);
        } else if (bmi > 23.9 && bmi < 27.9) {
            bmiDescription = context.getResources().getString(R.string.a_bit_overweight);
        } else if (bmi >= 27.9) {
            bmiDescription = context.getResources().getString(R.string.obesity);
        }
        return bmiDescription;
    }

    public void attachNavigator(MyArchivesNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            // Once this is null, every click handler returns without doing anything.
            navigatorRef = null;
        }
    }

    /**
     * Each click handler is a no-op while the navigator is missing.
     */
    public void onWhyWriteClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showWhyDialog();
        }
    }

    public void onPhysiqueClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openPhysique(physiqueDetail);
        }
    }

    public void onClueClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openClue();
        }
    }

    public void onPreventClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openPrevention();
        }
    }

    public void onHabitusClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openHabitus();
        }
    }
}
