/*
 * Backs the mine screen. start chooses the logged-in or logged-out header, then fires repository
 * requests whose callbacks write the observable fields the layout binds to. Most fields start with
 * defaults such as "0" or false, and most failed requests leave the value already shown. Clicks go
 * through the open methods, which forward to a MineNavigator held weakly, so nothing happens
 * before bindNavigator runs or after onDestroy clears it.
 */
package com.cytevan.health.mine;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.CacheManager;
import com.cytevan.health.base.PhysicalEnum;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.data.CountDisplay;
import com.cytevan.health.userlibrary.data.PointCount;
import com.cytevan.health.userlibrary.data.QuestionnaireStatus;
import com.cytevan.health.userlibrary.data.SignStatus;
import com.cytevan.health.userlibrary.data.UnreadCount;
import com.cytevan.health.userlibrary.data.UserModel;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import java.lang.ref.WeakReference;
import java.util.List;

public class MineViewModel extends BaseViewModel {
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> bonusCountValue = new ObservableField<>("0");
    public final ObservableField<Boolean> isCompletedInfo = new ObservableField<>(false);
    public final ObservableField<String> userIntegralValue = new ObservableField<>("0");
    /**
     * True in every loadPhysique branch except the one where a physique name is found for the
     * user's stored id.
     */
    public final ObservableField<Boolean> isShowPhysicalPoint = new ObservableField<>(false);
    /**
     * Holds either a physique name or a prompt string; openConstitutionResult turns this text back
     * into an id, so only an exact physique name leads to a result page.
     */
    public final ObservableField<String> physicalValue = new ObservableField<>();
    public final ObservableField<Boolean> isDailySigned = new ObservableField<>(false);
    public final ObservableField<Boolean> showRemindPointView = new ObservableField<>(false);
    public final ObservableField<Boolean> isCheckedOfflineIllness = new ObservableField<>(false);

    private UserRepository userRepository;
    /**
     * Set in start, from the application when logged in and as a fresh UserModel otherwise; the
     * loadPhysique callback reads it later.
     */
    private UserModel userModel;

    /**
     * Weak so the view model does not keep the screen alive; every use checks both the reference
     * and its target for null.
     */
    private WeakReference<MineNavigator> navigatorRef;

    public MineViewModel(Context context, UserRepository userRepository) {
        super(context);
        this.userRepository = userRepository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Throws ClassCastException if the navigator passed in is not a MineNavigator.
        bindNavigator((MineNavigator) navigator);
    }

    @Override
    public void start(Object id) {
        // Any exception while reading the cache size is swallowed, so the rest of start always
        // runs.
        try {
            if (StringUtils.isEmpty(CacheManager.getCacheSize(context, BaseApp.externalFilesDir))) {
                context.getResources().getString(R.string.default_cache_text);
            }
        } catch (Exception e) {
            // Do nothing
        }

        if (BaseApplication.getInstance().isLoggedIn(context)) {
            // The request is sent before userModel is assigned on the next lines, and its callback
            // reads userModel, so that branch depends on the response arriving after the
            // assignment.
            loadPhysique();
            userModel = BaseApplication.getInstance().getUserModel();
            showNickname(userModel.getNickname());
            avatar.set(userModel.getAvatarUrl());
        } else {
            // The default nickname set here is immediately replaced by the logged-out text in
            // showUnlogged.
            showNickname("");
            showUnlogged();
        }

        // Read again on every start, so a change saved to preferences appears the next time start
        // runs.
        isCheckedOfflineIllness.set(IPreference.PreferenceFactory.create(context)
                .getBoolean("key_offline_illness_is_checked"));
        // These four requests run whether or not the user is logged in; each writes only its own
        // fields, so their completion order does not matter.
        loadPrizeCount();
        loadUserPoint();
        loadSignStatus();
        loadNewMessage();
    }

    /**
     * On error, or on a null result, bonusCountValue keeps its current value, which starts as "0".
     */
    private void loadPrizeCount() {
        userRepository.fetchPrizeCount(context, new ApiCallbacks.PrizeCallback() {
            @Override
            public void onSuccess(CountDisplay countDisplay) {
                if (countDisplay != null) {
                    bonusCountValue.set(countDisplay.getCountText());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * On error, or on a null result, userIntegralValue keeps its current value, which starts as "0".
     */
    public void loadUserPoint() {
        userRepository.fetchUserPoint(context, new ApiCallbacks.PointCallback() {
            @Override
            public void onSuccess(PointCount data) {
                if (data != null) {
                    userIntegralValue.set(data.getPointNumText());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    public void loadConstitution() {
        QuestionnaireRepository.getInstance().loadRecords(context, new PageQuery(true, 1, 1),
                new QuestionnaireCallbacks.PhysiqueListCallback() {
                    @Override
                    public void onSuccess(List<PhysiqueDetailModel> items) {
                        if (items != null && !items.isEmpty()) {
                            String physiqueName = items.get(0).getName();
                            // Names joined with "&" keep only the first part; for example "A&B"
                            // becomes "A".
                            if (physiqueName.contains("&")) {
                                physiqueName = physiqueName.split("&")[0];
                            }
                            physicalValue.set(physiqueName);
                            // The record's physique id is copied onto the application's user and
                            // saved, so later reads of the user from the application see it.
                            UserModel user = BaseApplication.getInstance().getUserModel();
                            user.setPhysiqueId(items.get(0).getPhysiqueId());
                            BaseApplication.getInstance().saveUser(user);

                        } else {
                            // Both an empty record list and a failed request fall back to the
                            // generic constitution prompt.
                            physicalValue.set(context.getString(R.string.constitution_string));
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String message) {
                        physicalValue.set(context.getString(R.string.constitution_string));
                    }
                });
    }

    /**
     * A null status changes nothing. On error, only isCompletedInfo is reset.
     */
    private void loadPhysique() {
        userRepository.fetchUserProgress(context, new ApiCallbacks.OrderCallback() {
            @Override
            public void onSuccess(QuestionnaireStatus status) {
                if (status != null) {
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        // Profile completion is reported only while the navigator is alive; the
                        // fields below are updated either way.
                        navigatorRef.get().trackProfileCompletion(status.hasAbnormalHealth());
                    }
                    isCompletedInfo.set(status.isComplete());
                    // There are three cases. An abnormal physique shows the retest prompt. A
                    // normal one shows the name looked up from the user's physique id, or the
                    // generic prompt if no name matches. Any other status shows the generic
                    // prompt. The marker is hidden only when a name was found.
                    if (status.isPhysiqueAbnormal()) {
                        physicalValue.set(context.getString(R.string.retest_my_physical));
                        isShowPhysicalPoint.set(true);
                    } else {
                        if (status.isPhysiqueNormal()) {
                            String name = PhysicalEnum.getNameById(userModel.getPhysiqueId());
                            if (StringUtils.isEmpty(name)) {
                                physicalValue.set(context.getString(R.string.constitution_string));
                                isShowPhysicalPoint.set(true);
                            } else {
                                physicalValue.set(name);
                                isShowPhysicalPoint.set(false);
                            }
                        } else {
                            physicalValue.set(context.getString(R.string.constitution_string));
                            isShowPhysicalPoint.set(true);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                isCompletedInfo.set(false);
            }
        });
    }

    public void loadSignStatus() {
        userRepository.fetchSignDays(context, new ApiCallbacks.VersionCallback() {

            @Override
            public void onSuccess(SignStatus data) {
                if (data != null) {
                    // Null data leaves isDailySigned unchanged; it is false until a result
                    // arrives.
                    isDailySigned.set(data.isSigned());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    public void loadNewMessage() {
        UserRepository.getInstance().fetchUserDynamic(context, new ApiCallbacks.DynamicCallback() {
            @Override
            public void onSuccess(UnreadCount count) {
                // The unread marker follows the server's flag; an error hides it.
                showRemindPointView.set(count.hasUnread());
            }

            @Override
            public void onError(int responseCode, String message) {
                showRemindPointView.set(false);
            }
        });
    }

    private void showUnlogged() {
        // A fresh UserModel keeps userModel non-null after start in the logged-out branch too.
        userModel = new UserModel();
        nickname.set(context.getString(R.string.text_unlogin));
        avatar.set("");
    }

    private void showNickname(String nickname) {
        // An empty name shows the formatted default nickname instead of a blank header.
        if (StringUtils.isEmpty(nickname)) {
            this.nickname.set(context.getString(R.string.text_mine_nickname,
                    context.getString(R.string.text_nickname_default)));
        } else {
            this.nickname.set(nickname);
        }
    }

    public void bindNavigator(MineNavigator navigator) {
        // setNavigator also ends up here; a later call replaces the earlier navigator.
        this.navigatorRef = new WeakReference<MineNavigator>(navigator);
    }

    /**
     * Each open method forwards one click to the navigator and does nothing when it is unbound,
     * cleared or already collected.
     */
    public void openNotices() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onNoticesClick();
        }
    }

    public void openSettings() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onSettingClick();
        }
    }

    public void openPersonalPrize() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onPersonalPrizeClick();
        }
    }

    public void openTeaHouse() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onTeaHouseClick();
        }
    }

    public void openIllnessHistory() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onIllnessHistoryClick();
        }
    }

    public void openCollections() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onCollectionsClick();
        }
    }

    public void openIntegral() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onIntegralClick();
        }
    }

    public void openFitness() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onFitnessClick();
        }
    }

    public void openSharePrize() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onSharePrizeClick();
        }
    }

    public void openPersonalInfo() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onPersonalInfoClick();
        }
    }

    public void openMyInteraction() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onMyInteractionClick();
        }
    }

    public void openSignIn() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onSignInClick();
        }
    }

    @Override
    public void onDestroy() {
        // Afterwards every navigator call is skipped until bindNavigator runs again; request
        // callbacks still in flight keep updating the fields.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    public void openConstitutionResult() {
        // Turns the shown text back into a physique id; only a positive id counts as a known
        // physique.
        final int physiqueId = PhysicalEnum.getIdByName(physicalValue.get());
        if (physiqueId > 0) {
            // For a known physique, one record is fetched so the result page can open with that
            // record's exam and paper ids.
            QuestionnaireRepository.getInstance().loadRecords(context, new PageQuery(true, 1, 1),
                    new QuestionnaireCallbacks.PhysiqueListCallback() {

                        @Override
                        public void onSuccess(List<PhysiqueDetailModel> items) {
                            // A null or empty list opens nothing.
                            if (items != null && !items.isEmpty()) {
                                if (navigatorRef != null && navigatorRef.get() != null) {
                                    navigatorRef.get().onPhysiqueResultClick(items.get(0).getExamId(),
                                            items.get(0).getPaperId());
                                }
                            }
                        }

                        @Override
                        public void onFailure(int responseCode, String message) {
                            if (navigatorRef != null && navigatorRef.get() != null) {
                                // If the request fails, the introduction of the displayed
                                // physique is opened instead of the test result.
                                navigatorRef.get().onPhysiqueDetailClick(physiqueId);
                            }
                        }
                    });
        } else {
            // With no known physique shown, navigation goes to onPhysiqueClick instead.
            if (navigatorRef != null && navigatorRef.get() != null) {
                navigatorRef.get().onPhysiqueClick();
            }
        }
    }
}
