/*
 * Holds the height and weight being chosen and drives the body-shape screen. start loads both
 * values from the application's current UserModel, and a tap opens a picker through the navigator.
 * Each picked value is written back into that UserModel, saved through the application and pushed
 * to an observable for the layout. saveHabitus then sends the UserModel through the repository; on
 * success it clears the new-user flag and tells the navigator.
 */
package com.cytevan.health.login.choosehabitus;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.UserManager;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;

/**
 * 体态选择viewModel
 */
public class ChooseHabitusViewModel extends BaseViewModel {

    public static final String CHOOSE_HABITUS_VIEW_MODEL_TAG = "choose_habitus_view_model_tag";
    /**
     * Request codes carried through the picker popup and matched in onPickerResult; any other code
     * is ignored.
     */
    static final int REQUEST_CODE_HEIGHT = 1;
    static final int REQUEST_CODE_WEIGHT = 2;
    /**
     * Held weakly so the view model does not keep the activity alive. Every use checks both the
     * reference and its target for null, and onDestroy drops the reference.
     */
    private WeakReference<ChooseHabitusNavigator> navigatorRef;
    private UserRepository userRepository;
    /**
     * 0 means no value yet, and the click handlers then substitute a default before opening the
     * picker.
     */
    private float height;
    private float weight;

    /**
     * Set only by setHeight and setWeight, as the truncated integer that the binding adapters turn
     * into text.
     */
    public final ObservableField<Integer> heightObservable = new ObservableField<>();
    public final ObservableField<Integer> weightObservable = new ObservableField<>();

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((ChooseHabitusNavigator) navigator);
    }

    public ChooseHabitusViewModel(Context context, UserRepository userRepository) {
        super(context);
        this.userRepository = userRepository;
    }

    @Override
    public void start(Object extra) {
        loadValues();
    }

    public void attachNavigator(ChooseHabitusNavigator navigator) {
        this.navigatorRef = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            this.navigatorRef = null;
        }
    }

    /**
     * 保存身材数据
     */
    public void saveHabitus() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        UserModel currentUserModel = BaseApplication.getInstance().getUserModel();
        // The UserModel sent is the application's copy, which setHeight and setWeight have already
        // updated.
        userRepository.updateUser(context, currentUserModel, new ApiCallbacks.OnAckCallback() {
            @Override
            public void onSuccess() {
                // The new-user flag is cleared on the user read from UserManager, and that user is
                // saved back before the navigator is told.
                UserModel userModel = UserManager.getInstance().getUser(context);
                userModel.setNewUser(false);
                UserManager.getInstance().saveUser(context, userModel);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onHabitusSaved();
                }
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, "保存体型数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void onHeightClick() {
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }
        // Example: with no stored stature (0), a male user's picker opens at 170 and any other
        // user's at 160. The default stays in height even if no value is picked.
        if (height == 0) {
            if (BaseApplication.getInstance().getUserModel().isMale()) {
                height = 170;
            } else {
                height = 160;
            }
        }
        navigatorRef.get().showHeightPicker(height);
    }

    public void onWeightClick() {
        if (navigatorRef == null || navigatorRef.get() == null) {
            return;
        }
        // Weight uses the same defaulting as height: 60 for male users and 45 otherwise, applied
        // only when weight is 0.
        if (weight == 0) {
            if (BaseApplication.getInstance().getUserModel().isMale()) {
                weight = 60;
            } else {
                weight = 45;
            }
        }

        navigatorRef.get().showWeightPicker(weight);
    }

    private void loadValues() {
        height = BaseApplication.getInstance().getUserModel().getStature();
        weight = BaseApplication.getInstance().getUserModel().getWeight();

    }

    /**
     * Routes a picked value according to the code its popup was opened with.
     */
    public void onPickerResult(int requestCode, float value) {
        if (requestCode == REQUEST_CODE_HEIGHT) {
            setHeight(value);
        } else if (requestCode == REQUEST_CODE_WEIGHT) {
            setWeight(value);
        }
    }

    private void setHeight(float height) {
        this.height = height;
        UserModel userModel = BaseApplication.getInstance().getUserModel();
        // Stored values are truncated. A picked 172.8 becomes 172 in the UserModel and on screen,
        // while the height field keeps 172.8.
        userModel.setStature((int) height);
        BaseApplication.getInstance().saveUser(userModel);
        heightObservable.set((int) height);
    }

    private void setWeight(float weight) {
        this.weight = weight;
        UserModel userModel = BaseApplication.getInstance().getUserModel();
        userModel.setWeight((int) weight);
        BaseApplication.getInstance().saveUser(userModel);
        weightObservable.set((int) weight);
    }

}
