/*
 * Backs the editable profile screen by copying the signed-in user from the application into
 * observable fields and loading the health profile and latest physique record asynchronously. Each
 * update changes the in-memory user, saves it through the application and refreshes the matching
 * field. It then passes only the changed fields to UserRepository.updateUserFields and ignores the
 * acknowledgement. Click handlers forward to a ProfileNavigator held weakly, so they do nothing
 * when no navigator is attached or it has been collected. The update methods use the user loaded
 * by start, so start must have run with a signed-in user first.
 */
package com.cytevan.health.mine.profile;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.data.HealthProfile;
import com.cytevan.health.userlibrary.data.UrlResponse;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class EditProfileViewModel extends BaseViewModel {

    private UserRepository userRepository;
    /**
     * Set by start from the application; every update method dereferences it.
     */
    private UserModel user;

    private WeakReference<ProfileNavigator> navigator;

    public final ObservableField<String> birthdayText = new ObservableField<>();
    public final ObservableField<String> bmiText = new ObservableField<>();
    public final ObservableField<String> sexText = new ObservableField<>();
    public final ObservableField<String> nicknameText = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> preventDiseaseText = new ObservableField<>();
    public final ObservableField<String> teaTasteText = new ObservableField<>();
    public final ObservableField<String> physiqueText = new ObservableField<>();

    /**
     * The latest physique record, or null when none exists or loading failed. onPhysiqueClick uses
     * it to choose between opening the result and opening the questionnaire.
     */
    private PhysiqueDetailModel physiqueDetail = null;
    /**
     * Tracks whether the nickname box has focus; isNicknameSavable combines it with the text.
     */
    private boolean nicknameFocused = false;

    private Context context;

    public EditProfileViewModel(Context context,
                                UserRepository userRepository) {
        super(context);
        this.context = context;
        this.userRepository = userRepository;
    }

    @Override
    public void start(Object s) {
        // The user is re-read on every call, and the fragment calls start on each resume, so
        // values saved through the application elsewhere appear after returning.
        user = BaseApplication.getInstance().getUserModel();
        loadHealthProfile();
        loadPhysique();
        if (user != null) {
            if (user.getBirthday() != null) {
                // Example: a stored birthday of 1990-05-03 is shown as 1990.05.03.
                birthdayText.set(DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy.MM.dd", user
                        .getBirthday()));
            }
            String bmi = user.getBmi();
            // A false isMale shows the female label; there is no third value.
            sexText.set(context.getString(user.isMale() ? R.string.text_male : R.string.text_female));
            // An empty or "0" BMI shows as blank.
            bmiText.set(StringUtils.isEmpty(bmi) || "0".equals(bmi) ? "" : bmi);
            avatarUrl.set(user.getAvatarUrl());
            nicknameText.set(user.getNickname());
        }

        // Any change to the nickname text raises property id 22, the same id setNicknameFocused
        // raises, so bindings depending on that id are re-evaluated as the user types.
        nicknameText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                notifyPropertyChanged(22);
            }
        });
    }

    /**
     * Requests physique records and keeps only the first one returned. The activity also calls
     * this when an UpdatePhysicalEvent arrives.
     */
    public void loadPhysique() {
        //获取体质情况
        QuestionnaireRepository.getInstance()
                .loadRecords(context, new PageQuery(true, 1, 1), new QuestionnaireCallbacks.PhysiqueListCallback() {
                    @Override
                    public void onSuccess(List<PhysiqueDetailModel> models) {
                        if (models != null && !models.isEmpty()) {
                            physiqueDetail = models.get(0);
                            physiqueText.set(physiqueDetail.getName());
                            String physiqueName = physiqueDetail.getName();
                            // Only the text before the first '&' is shown, e.g. "A&B" becomes "A";
                            // a name without '&' is shown whole.
                            if (physiqueName.contains("&")) {
                                physiqueName = physiqueName.split("&")[0];
                            }
                            physiqueText.set(physiqueName);
                        } else {
                            physiqueText.set("");
                            physiqueDetail = null;
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        physiqueDetail = null;
                        physiqueText.set("");
                    }
                });
    }

    private void loadHealthProfile() {
        UserRepository.getInstance().fetchHealthProfile(context, new ApiCallbacks.ProgressCallback() {
            @Override
            public void onSuccess(HealthProfile detail) {
                // Both texts are cleared first, so a null profile leaves them blank rather than
                // stale. An error leaves the previous texts in place.
                preventDiseaseText.set("");
                teaTasteText.set("");
                if (detail != null) {
                    preventDiseaseText.set(detail.getPreventDiseaseNames());
                    teaTasteText.set(detail.getFlavorNames());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    public void setNicknameFocused(boolean focusState) {
        nicknameFocused = focusState;
        notifyPropertyChanged(22);
    }

    //当昵称编辑框获得焦点，并且昵称编辑框内容不为空时为true
    @Bindable
    public boolean isNicknameSavable() {
        return nicknameFocused && !StringUtils.isEmpty(nicknameText.get());
    }

    public void onAvatarClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openImagePicker();
        }
    }

    /**
     * The local path is stored and shown at once, before any upload. Without network the method
     * stops there and keeps the local path. Otherwise the picture is uploaded, and on success the
     * returned URL replaces the path, is saved, and is passed to updateUserFields as the avatar
     * field. An upload failure keeps the local path.
     */
    public void updateAvatar(String path) {
        user.setAvatar(path);
        BaseApplication.getInstance().saveUser(user);
        avatarUrl.set(path);

        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        userRepository.uploadPicture(context, 1, path, new ApiCallbacks.AvatarUploadCallback() {
            @Override
            public void onUploadAvatarSuccess(UrlResponse response) {
                user.setAvatar(response.url);
                BaseApplication.getInstance().saveUser(user);
                UserRepository.getInstance()
                        .updateUserFields(context, user.toAvatarMap(), new ApiCallbacks.OnAckCallback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                            }
                        });
            }

            @Override
            public void onUploadAvatarFailed(int errorCode, String message) {
            }
        });
    }

    /**
     * Writes only when the box is non-empty and differs from the stored nickname: with "abc"
     * stored, the text "abc" or an empty box writes nothing, while "abd" is saved and sent. It is
     * called when the box loses focus and on back navigation.
     */
    public void updateNickname() {
        if (!StringUtils.isEmpty(nicknameText.get()) &&
                (StringUtils.isEmpty(user.getNickname()) || !user
                        .getNickname().equals(nicknameText.get()))) {
            user.setNickname(nicknameText.get());
            BaseApplication.getInstance().saveUser(user);
            UserRepository.getInstance()
                    .updateUserFields(context, user.toNicknameMap(), new ApiCallbacks.OnAckCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                        }
                    });
        }
    }

    public void updateBirthday(Date date) {
        // The date is stored through formatDateOnly and read back with the same yyyy-MM-dd to
        // yyyy.MM.dd conversion as start, so the shown text reflects what was stored.
        user.setBirthday(DateUtils.formatDateOnly(date));
        BaseApplication.getInstance().saveUser(user);
        String birthday = DateUtils.convertDateFormat("yyyy-MM-dd", "yyyy.MM.dd", user.getBirthday());
        birthdayText.set(birthday);
        UserRepository.getInstance()
                .updateUserFields(context, user.toBirthdayMap(), new ApiCallbacks.OnAckCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }
                });
    }

    public void onBirthdayClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openBirthdayPicker(user);
        }
    }

    public void onHabitusClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openHabitus();
        }
    }

    /**
     * With a known record, the navigator opens that record's result by exam and paper id; without
     * one, it starts the questionnaire.
     */
    public void onPhysiqueClick() {
        if (navigator != null && navigator.get() != null) {
            if (physiqueDetail != null) {
                navigator.get().onPhysiqueResult(physiqueDetail.getExamId(),
                        physiqueDetail.getPaperId());
            } else {
                navigator.get().openQuestionnaire();
            }
        }
    }

    public void onPreventIllnessClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openPreventIllness();
        }
    }

    public void onTeaTasteClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openTeaTaste();
        }
    }

    public void onSexClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().showSexChooser();
        }
    }

    public void updateSex(boolean isMale) {
        user.setMale(isMale);
        BaseApplication.getInstance().saveUser(user);
        sexText.set(context.getString(isMale ? R.string.text_male : R.string.text_female));
        UserRepository.getInstance()
                .updateUserFields(context, user.toSexMap(), new ApiCallbacks.OnAckCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }
                });
    }

    public void onInterestTeaClick() {
        if (navigator != null && navigator.get() != null) {
            navigator.get().openInterestTea();
        }
    }

    /**
     * Any navigator passed here must be a ProfileNavigator, or the cast throws ClassCastException.
     */
    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((ProfileNavigator) navigator);
    }

    public void attachNavigator(ProfileNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
    }
}
