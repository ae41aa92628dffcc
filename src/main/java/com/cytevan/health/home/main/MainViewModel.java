package com.cytevan.health.home.main;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.PhysicalTagAnswerModel;
import com.cytevan.health.data.PhysicalTagOptionModel;
import com.cytevan.health.data.PhysicalTagQuestionModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.userlibrary.data.UnreadCount;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 首页 ViewModel
 */
public class MainViewModel extends BaseViewModel {

    /**
     * Held weakly so pending repository callbacks do not keep the screen alive.
     */
    private WeakReference<MainNavigator> navigator;

    /**
     * 0 at start; set to 1 when a hot-news load returns no items, 2 when start finds no network, 3
     * when a hot-news load fails.
     */
    public final ObservableField<Integer> state = new ObservableField<>(0);

    public final ObservableArrayList<HotNewsModel> hotNewsList = new ObservableArrayList<>();

    public final ObservableField<PhysicalTagQuestionModel> physicalQuestion = new ObservableField<>();

    public final ObservableField<PhysicalTagAnswerModel> physicalAnswer = new ObservableField<>();

    public final ObservableField<Boolean> physicalLoading = new ObservableField<>(false);

    public final ObservableField<Boolean> physicalShown = new ObservableField<>(false);

    public final ObservableField<Boolean> refreshing = new ObservableField<>(false);

    public final ObservableField<Boolean> hasNewMessage = new ObservableField<>(false);

    private MainRepository repository;

    @Override
    public void setNavigator(Navigator navigator) {
        bindNavigator((MainNavigator) navigator);
    }

    public MainViewModel(Context context, MainRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void start(Object data) {
        // Without a network none of the loads run and only the state changes.
        if (DeviceUtils.checkNetworkAndToast(context)) {
            refreshing.set(false);

            // 加载体质测试题目
            loadPhysicalTagQuestion();

            // 加载热点内容
            loadHotNews(true);

            loadNewMessage();
        } else {
            state.set(2);
        }
    }

    @Override
    public void onRefreshData() {

        // 加载体质测试题目
        loadPhysicalTagQuestion();

        // 加载热点内容
        loadHotNews(true);

        loadNewMessage();
    }

    @Override
    public void onLoadMoreData() {
        // Load more reports isRefresh false to the navigator.
        loadHotNews(false);
    }

    private void loadPhysicalTagQuestion() {
        repository.getPhysicalTagQuestion(context, new MainDataSource.GetPhysicalTagQuestionCallback() {

            @Override
            public void onGetPhysicalTagQuestionSucceed(PhysicalTagQuestionModel question) {
                physicalLoading.set(false);
                if (question != null) {
                    physicalQuestion.set(question);
                    physicalShown.set(true);
                    notifyPropertyChanged(8);
                } else {
                    // With no new question, a result saved by submitPhysicalAnswer is shown once;
                    // it is removed below, so the next load without a question hides the section.
                    String answerPreference = IPreference.PreferenceFactory.create(context).getString("key_main_physical_last_result");
                    if (!StringUtils.isEmpty(answerPreference)) {
                        // Gson throws JsonSyntaxException if the stored text is not valid JSON.
                        PhysicalTagAnswerModel lastResultAnswer = new Gson().fromJson(answerPreference, PhysicalTagAnswerModel.class);
                        if (lastResultAnswer.isShowPhysique()) {
                            physicalAnswer.set(lastResultAnswer);
                            physicalLoading.set(true);
                            physicalShown.set(true);
                        } else {
                            physicalShown.set(false);
                        }
                        IPreference.PreferenceFactory.create(context).remove("key_main_physical_last_result");
                    } else {
                        // 没有体质题目就不显示体质相关的UI
                        physicalShown.set(false);
                    }
                }
            }

            @Override
            public void onGetPhysicalTagQuestionFailed(int errorCode, String message) {
                notifyPropertyChanged(8);
                // 获取体质题目失败也不显示体质相关的UI
                physicalShown.set(false);
            }
        });
    }

    private void loadHotNews(boolean isRefresh) {
        repository.getHotNewsList(context, new MainDataSource.GetHotNewsCallback() {

            @Override
            public void onGetHotNewsSuccess(List<HotNewsModel> hotNewsModelList) {
                if (hotNewsModelList != null && !hotNewsModelList.isEmpty()) {
                    hotNewsList.addAll(hotNewsModelList);
                } else {
                    // An empty or null page sets state 1, on load more as well as refresh.
                    state.set(1);
                }

                if (null != navigator && null != navigator.get()) {
                    // The navigator gets the list as received, which may be null or empty.
                    navigator.get().onHotNewsLoaded(isRefresh, hotNewsModelList);
                }

                notifyPropertyChanged(8);
            }

            @Override
            public void onGetHotNewsFailed(int errorCode, String message) {
                state.set(3);
                if (null != navigator && null != navigator.get()) {
                    // A failure reports a null list.
                    navigator.get().onHotNewsLoaded(isRefresh, null);
                }
                notifyPropertyChanged(8);
            }
        });
    }

    public void submitPhysicalAnswer(PhysicalTagOptionModel optionModel) {
        repository.savePhysicalTagAnswer(context, optionModel.getQuestionId(), optionModel.getOptionId(), new MainDataSource.SavePhysicalTagCallback() {

            @Override
            public void onSavePhysicalTagSucceed(PhysicalTagAnswerModel answerModel) {
                physicalAnswer.set(answerModel);
                notifyPropertyChanged(15);
                // Only answers that show a physique are kept for the next question load, which
                // reads and removes this key.
                if (answerModel != null && answerModel.isShowPhysique()) {
                    IPreference.PreferenceFactory.create(context).put("key_main_physical_last_result", new Gson().toJson(answerModel));
                }
            }

            @Override
            public void onSavePhysicalTagFailed(int errorCode, String message) {
                // A failed save clears the answer, so isPhysicalAnswerEmpty turns true.
                physicalAnswer.set(null);
                notifyPropertyChanged(15);
            }
        });
    }

    public void loadNewMessage() {
        UserRepository.getInstance().fetchUserDynamic(context, new ApiCallbacks.DynamicCallback() {
            @Override
            public void onSuccess(UnreadCount unreadCount) {
                hasNewMessage.set(unreadCount.hasUnread());
            }

            @Override
            public void onError(int code, String message) {
                // Any error clears the new-message flag.
                hasNewMessage.set(false);
            }
        });
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshing.set(isRefreshing);
    }

    public void bindNavigator(MainNavigator mainNavigator) {
        navigator = new WeakReference<>(mainNavigator);
    }

    @Bindable
    public boolean isHotNewsEmpty() {
        return hotNewsList.isEmpty();
    }

    @Bindable
    public boolean isPhysicalAnswerEmpty() {
        return physicalAnswer.get() == null;
    }

    @Override
    public void onDestroy() {
        // Dropping the reference turns every navigate call and load callback notification into a
        // no-op.
        if (null != navigator) {
            navigator = null;
        }
    }

    public void navigateToPhysicalTest() {
        // Each navigate call is ignored once the navigator is cleared or collected.
        if (null != navigator && null != navigator.get()) {
            navigator.get().navigateToPhysicalTest();
        }
    }

    public void navigateToSignIn() {
        if (null != navigator && null != navigator.get()) {
            navigator.get().navigateToSignIn();
        }
    }

    public void navigateToAskBar() {
        if (null != navigator && null != navigator.get()) {
            navigator.get().navigateToAskBar();
        }
    }

    public void navigateToSearch() {
        if (null != navigator && null != navigator.get()) {
            navigator.get().navigateToSearch();
        }
    }

    public void navigateToPhysicalResult() {
        if (null != navigator && null != navigator.get()) {
            navigator.get().navigateToPhysicalResult();
        }
    }

    public void navigateToAskQuestion() {
        if (null != navigator && null != navigator.get()) {
            navigator.get().navigateToAskQuestion();
        }
    }
}
