/*
 * Drives the daily tag draw. Given a tag, start shows it and fetches its tea. Without one, start
 * checks the newest tag record: a record from today is reused, otherwise the tag list is fetched
 * and cycling begins. Cycling runs on a worker thread that sends a random tag from tagList to the
 * navigator every 60 ms. It ends when stopCycling runs or when a newer thread replaces it.
 * loadSelectedTag asks the server for the chosen tag, stops cycling and loads the remaining
 * chances, and applying the chances ends loading and sends the final tag through onTagCycled.
 * State reaches the layout through the observable fields and reaches the view through the weakly
 * held navigator.
 */
package com.cytevan.health.ad;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.data.ActivityIntroduceModel;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.cytevan.health.userlibrary.data.UserModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PersonalTagPresenter extends BaseViewModel {

    public final ObservableField<Boolean> hasError = new ObservableField<>(false);
    public final ObservableField<String> errorMessage = new ObservableField<>();
    /**
     * Set true when chances are applied or an error is shown. Set false when cycling restarts or
     * the selected tag cannot be fetched.
     */
    public final ObservableField<Boolean> isLoaded = new ObservableField<>(false);
    public final ObservableField<PersonalTagModel> selectedTag = new ObservableField<>();
    public final ObservableField<TeaDetailModel> teaDetail = new ObservableField<>();
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> userAvatar = new ObservableField<>();
    public final ObservableField<String> currentDate = new ObservableField<>();
    /**
     * Keeps the server's text as is. Empty results become "0", and loadChances also falls back to
     * "0" on failure.
     */
    public final ObservableField<String> chanceCount = new ObservableField<>("0");

    private MainRepository repository;
    private WeakReference<PersonalTagNavigator> navigatorRef;
    /**
     * The worker thread reads this list. Updates use clear and addAll on the same instance, so a
     * running thread sees the new contents.
     */
    private List<PersonalTagModel> tagList = new ArrayList<>();
    /**
     * The worker loop checks this once per 60 ms tick. Setting it false ends the running loop.
     */
    private volatile boolean isCycling = false;
    /**
     * The newest worker. Older runnables compare themselves against this field and exit at their
     * next check.
     */
    private volatile Thread cycleThread;

    public PersonalTagPresenter(Context context, MainRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        setNavigatorRef((PersonalTagNavigator)navigator);
    }

    @Override
    public void start(Object data) {

        // data must be a PersonalTagModel or null. Any other type throws ClassCastException.
        PersonalTagModel tagModel = null;

        if (null != data) {
            tagModel = (PersonalTagModel)data;
        }

        loadPersonalTag(tagModel);
    }

    /**
     * 加载蓝日签
     */
    public void loadPersonalTag(PersonalTagModel tagModel) {

        // With no user, the name and avatar fields keep their previous values.
        UserModel userModel = BaseApplication.getInstance().getUserModel();
        if (null != userModel) {
            String nickname;
            if (StringUtils.isEmpty(userModel.getNickname())) {
                nickname = context.getString(R.string.text_nickname_default);
            } else {
                nickname = userModel.getNickname();
            }

            userName.set(context.getString(R.string.text_personal_tag_user_name, nickname));
            userAvatar.set(userModel.getAvatarUrl());
        }

        // Month and day in MM.dd form, two spaces, then the weekday name from DateUtils.
        currentDate.set(DateUtils.getCurrentDate("MM.dd") + "  " + DateUtils.getWeekdayName());

        if (null == tagModel) {

            loadTagHistory();

        } else {

            selectedTag.set(tagModel);

            // selectedTag is set before this check, so the bound card already holds the tag when
            // the dialog is closed for lack of network.
            if(!DeviceUtils.checkNetworkAndToast(context)) {
                if (null != navigatorRef && null != navigatorRef.get()) {
                    navigatorRef.get().closeDialog();
                }
                return;
            }

            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().showShareCard();
            }

            if (null != selectedTag.get()) {
                // The tea request uses the tag's id and record id. A failure leaves teaDetail
                // unchanged, and a success sends no navigator callback.
                repository.getTeaByPersonalTag(context, selectedTag.get().getTagId(), selectedTag.get().getRecordId(), new MainDataSource.GetTeaCallback() {
                    @Override
                    public void onGetTeaSuccess(TeaDetailModel model) {

                        if (null != model) {

                            teaDetail.set(model);

                        }
                    }

                    @Override
                    public void onGetTeaFailed(int code, String message) {

                    }
                });
            }
        }
    }

    /**
     * 加载标签历史
     */
    private void loadTagHistory() {
        // Only the first returned record is used. An older record, or none at all, starts a fresh
        // draw through loadTagList. A record created today becomes the selected tag, and the flow
        // skips straight to loading chances.
        repository.getPersonalTagHistory(context, new CursorQuery(false, -1L, 1), new MainDataSource.GetPersonalTagsCallback() {
            @Override
            public void onGetTagsSuccess(List<PersonalTagModel> dataList) {

                if (null != dataList && !dataList.isEmpty()) {
                    PersonalTagModel model = dataList.get(0);
                    if (DateUtils.isBeforeToday(model.getCreatedTime())) {
                        loadTagList();
                    } else {

                        selectedTag.set(model);

                        loadChances();
                    }

                } else {
                    loadTagList();
                }
            }

            // On failure the server message is shown as an error and loading ends.
            @Override
            public void onGetTagsFailed(int code, String message) {
                hasError.set(true);
                errorMessage.set(message);
                isLoaded.set(true);
            }
        });
    }

    /**
     * 加载标签列表
     */
    private void loadTagList() {
        repository.getPersonalTags(context, new MainDataSource.GetPersonalTagsCallback() {
            @Override
            public void onGetTagsSuccess(List<PersonalTagModel> dataList) {

                if (null != dataList && !dataList.isEmpty()) {
                    // Reset before cycling starts. It becomes true again only when chances are
                    // applied or an error is shown.
                    isLoaded.set(false);
                    tagList.clear();
                    tagList.addAll(dataList);
                    // Each call starts a new worker thread; the previous one ends at its next tick.
                    startCycling();
                }

            }

            @Override
            public void onGetTagsFailed(int code, String message) {

            }
        });
    }

    public void setNavigatorRef(PersonalTagNavigator navigatorRef) {
        this.navigatorRef = new WeakReference<>(navigatorRef);
    }

    @Override
    public void onDestroy() {
        // Stops the worker before dropping the navigator. Once the reference is null, the thread
        // also skips sending.
        stopCycling();
        if (null != navigatorRef) {
            navigatorRef = null;
        }
    }

    public void onExplainClick() {
        // Fast repeated taps return before the network check and before tracking.
        if (UiUtils.isFastClick()) {
            return;
        }

        if(!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        // Refetches tea for the selected tag and calls onTeaRefreshed only when a model arrives.
        // The tracking event below fires for every tap that passes the guards, even when no tag is
        // selected.
        if (null != selectedTag.get()) {
            repository.getTeaByPersonalTag(context, selectedTag.get().getTagId(), selectedTag.get().getRecordId(), new MainDataSource.GetTeaCallback() {
                @Override
                public void onGetTeaSuccess(TeaDetailModel model) {
                    if (null != model) {
                        teaDetail.set(model);

                        if (null != navigatorRef && null != navigatorRef.get()) {
                            navigatorRef.get().onTeaRefreshed();
                        }
                    }
                }

                @Override
                public void onGetTeaFailed(int code, String message) {

                }
            });
        }

        EventTracker.getInstance().track(context, "c_app_sc_Lotteryexplain_click", "解签听蓝日签");
    }

    public void onCloseClick() {
        if (null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().closeDialog();
        }
    }

    public void onShareClick() {
        if (null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().shareTag();
        }
    }

    public void loadRules() {
        if (UiUtils.isFastClick()) {
            return;
        }

        if(!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        // Rules reach the navigator only when the model exists and its rules text is non-empty.
        // Failures are silent.
        repository.getActivityIntroduceInfo(context, 2, new MainDataSource.GetActivityIntroduceCallback() {
            @Override
            public void onGetInfoSuccess(ActivityIntroduceModel model) {
                if(null != model) {
                    String rules = model.getRules();
                    if (!StringUtils.isEmpty(rules)) {
                        if (null != navigatorRef && null != navigatorRef.get()) {
                            navigatorRef.get().onRulesLoaded(rules);
                        }
                    }
                }
            }

            @Override
            public void onGetInfoFailed(int code, String message) {

            }
        });
    }

    /**
     * Checks the remaining chances before restarting. On success it stores the count, clears the
     * error, resets isLoaded and restarts cycling through refreshTagList.
     */
    public void retryDraw() {
        if (UiUtils.isFastClick()) {
            return;
        }

        if(!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        repository.getPersonalTagChances(context, new MainDataSource.GetTagChancesCallback() {
            @Override
            public void onGetChanceSuccess(String chances) {
                if (StringUtils.isEmpty(chances)) {
                    chanceCount.set("0");
                } else {
                    chanceCount.set(chances);
                }

                hasError.set(false);
                isLoaded.set(false);
                refreshTagList();
            }

            @Override
            public void onGetChanceFailed(int code, String message) {
                // Code 15001 shows the server message as an error. Any other failure ends loading
                // without an error and keeps the old chance count.
                if (15001 == code) {
                    hasError.set(true);
                    errorMessage.set(message);
                    isLoaded.set(true);
                } else {
                    hasError.set(false);
                    isLoaded.set(true);
                }
            }
        });

        EventTracker.getInstance().track(context, "c_app_sc_Lotteryrestart_click", "重来听蓝日签");
    }

    private void refreshTagList() {

        // tagList is initialised once and never reassigned, so in practice this tests for empty.
        // An empty list is fetched first, while a filled list is reused.
        if (null == tagList || tagList.isEmpty()) {
            repository.getPersonalTags(context, new MainDataSource.GetPersonalTagsCallback() {
                @Override
                public void onGetTagsSuccess(List<PersonalTagModel> dataList) {

                    if (null != dataList && !dataList.isEmpty()) {
                        tagList.clear();
                        tagList.addAll(dataList);
                        // In both branches cycling starts before onTagListUpdated is sent.
                        startCycling();

                        if (null != navigatorRef && null != navigatorRef.get()) {
                            navigatorRef.get().onTagListUpdated();
                        }
                    }
                }

                @Override
                public void onGetTagsFailed(int code, String message) {

                }
            });
        } else {
            startCycling();
            if (null != navigatorRef && null != navigatorRef.get()) {
                navigatorRef.get().onTagListUpdated();
            }
        }
    }

    public void loadSelectedTag() {
        if (UiUtils.isFastClick()) {
            return;
        }

        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }

        repository.getSelectedPersonalTag(context, new MainDataSource.GetSelectedTagCallback() {
            @Override
            public void onGetTagSuccess(PersonalTagModel model) {

                // If the server returns a null tag, cycling keeps running. onSelectedTag still
                // receives the null, so the view learns that no tag came back.
                if (null != model) {
                    selectedTag.set(model);
                    stopCycling();

                    loadChances();
                }

                if (null != navigatorRef && null != navigatorRef.get()) {
                    navigatorRef.get().onSelectedTag(model);
                }
            }

            @Override
            public void onGetTagFailed(int code, String message) {
                // A failure only clears isLoaded, and any running cycle continues.
                isLoaded.set(false);
            }
        });
    }

    /**
     * Both outcomes go through applyChances. Once the request completes, loading ends and the
     * selected tag is sent even if the chance count could not be fetched.
     */
    private void loadChances() {
        repository.getPersonalTagChances(context, new MainDataSource.GetTagChancesCallback() {
            @Override
            public void onGetChanceSuccess(String chances) {
                applyChances(chances);
            }

            @Override
            public void onGetChanceFailed(int code, String message) {
                applyChances("0");
            }
        });
    }

    /**
     * Example: "" becomes "0", and "3" stays "3". The selected tag then goes out through
     * onTagCycled, the same callback used for cycling picks, so the view shows the final tag the
     * same way.
     */
    private void applyChances(String chances) {
        if (StringUtils.isEmpty(chances)) {
            chanceCount.set("0");
        } else {
            chanceCount.set(chances);
        }

        isLoaded.set(true);

        if (null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().onTagCycled(selectedTag.get());
        }
    }

    public void showTeaDetail(TeaDetailModel teaModel) {
        if (null != navigatorRef && null != navigatorRef.get()) {
            navigatorRef.get().onTeaDetailLoaded(teaModel);
        }
    }

    /**
     * Starts a new thread on every call without waiting for the old one. Replacing cycleThread
     * makes any earlier runnable stop at its next loop check.
     */
    public void startCycling() {
        this.isCycling = true;
        cycleThread = new Thread(new TagCycleRunnable());
        cycleThread.start();
    }

    public void stopCycling() {
        // Only clears the flag. A thread that has already passed its check may send one more tag
        // before it exits.
        this.isCycling = false;
    }

    class TagCycleRunnable implements Runnable {

        @Override
        public void run() {
            try {

                // Both conditions are read again on every tick: the volatile flag for stopping,
                // and the thread identity so that a replaced worker exits.
                while (isCycling && Thread.currentThread() == cycleThread) {
                    Random random = new Random();
                    // Example: with 12 tags nextInt returns 0 to 11. The bounds check then passes
                    // unless the list changed size between the two reads.
                    int index = random.nextInt(tagList.size());
                    if (index >= 0 && index < tagList.size()) {
                        if (null != navigatorRef && null != navigatorRef.get()) {
                            // This call runs on the worker thread, not on the main thread.
                            navigatorRef.get().onTagCycled(tagList.get(index));
                        }
                    }
                    // The 60 ms pause sets the cycling speed, roughly 16 tags per second.
                    Thread.sleep(60);
                }

            } catch (InterruptedException e) {
                // An interrupt ends the loop. Nothing in this class interrupts the thread.
                e.printStackTrace();
            }
        }
    }

}
