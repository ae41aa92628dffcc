/*
 * Backs the doctor home screen. start checks the network and either shows the offline state or
 * calls onRefreshData. onRefreshData picks a tea-recommendation mode from the stored token and
 * preference flags, then starts separate asynchronous loads for fitness plans, courses, tools,
 * symptom tags and recommended teas. Each callback writes its results into the observable fields
 * and lists that the layout binds to, raises notifyPropertyChanged, and passes the data to the
 * weakly held HomeDoctorView if it is still alive. The check-in, report and feedback actions read
 * fitnessDetail through requireNonNull, so they need a loaded plan detail first.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.ChineseQuoteProvider;
import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.data.SymptomTagModel;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.data.source.MainDataSource;
import com.cytevan.health.data.source.MainRepository;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailModel;
import com.cytevan.health.library.fitness.data.FitnessPlanModel;
import com.cytevan.health.library.fitness.data.FitnessRecordRequest;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.library.fitness.data.source.FitnessSignResultModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.tealibrary.RecommendTeaStatusEnum;
import com.cytevan.health.tealibrary.data.RecommendTeasModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * 健康医生模块主页 View model
 */
public class DoctorHomeViewModel extends BaseViewModel {

    /**
     * Callbacks can finish after the view is gone, so every use checks both that the reference is
     * set and that its referent has not been collected.
     */
    private WeakReference<HomeDoctorView> navigatorRef;

    /**
     * Starts at 0; in this class only start changes it, setting it to 2 on the no-network path.
     */
    public final ObservableField<Integer> networkState = new ObservableField<>(0);

    /**
     * Shared by the preference factory, every repository call and the check-in failure toast.
     */
    private Context context;

    // 是否无网络
    public final ObservableField<Boolean> noNetworkVisible = new ObservableField<>(false);

    // 是否显示茶推荐
    public final ObservableField<Boolean> recommendVisible = new ObservableField<>(false);

    // 是否需要展示健身反馈提示
    public final ObservableField<Boolean> feedbackRequired = new ObservableField<>(false);

    // 是否有训练方案
    public final ObservableField<Boolean> hasFitnessPlan = new ObservableField<>(false);

    // 大众茶列表
    public final ObservableArrayList<TeaDetailModel> commonTeas = new ObservableArrayList<>();

    // 中草药茶列表
    public final ObservableArrayList<TeaDetailModel> herbTeas = new ObservableArrayList<>();

    // 蔬果花茶列表
    public final ObservableArrayList<TeaDetailModel> vegetableTeas = new ObservableArrayList<>();

    // 问卷答题数量
    public final ObservableField<Integer> questionnaireResult = new ObservableField<>(0);

    // 茶推荐状态
    public final ObservableField<RecommendTeaStatusEnum> recommendStatus = new ObservableField<>(RecommendTeaStatusEnum.RECOMMEND_BY_SYSTEM);

    // 运动训练方案详情
    public final ObservableField<FitnessDetailModel> fitnessDetail = new ObservableField<>();

    // 运动训练计划列表
    public final ObservableArrayList<FitnessCourseModel> fitnessItems = new ObservableArrayList<>();

    // 是否登录
    public final ObservableField<Boolean> loggedIn = new ObservableField<>();

    // 是否已签到
    public final ObservableField<Boolean> signedToday = new ObservableField<>();

    // 累计签到天数
    public final ObservableField<Integer> signDays = new ObservableField<>(0);

    // 时间问候语
    public final ObservableField<String> greetings = new ObservableField<>();

    // 用户头像地址
    public final ObservableField<String> avatarUrl = new ObservableField<>();

    // 实用工具列表
    public final ObservableArrayList<ToolsModel> tools = new ObservableArrayList<>();

    // 症状标签列表
    public final ObservableArrayList<SymptomTagModel> symptomTags = new ObservableArrayList<>();

    // 所选类别中的第一个推荐茶
    private TeaDetailModel selectedTea;

    /**
     * Set at the end of each onRefreshData, after all loads have been started.
     */
    public final ObservableField<String> headerTips = new ObservableField<>();

    /**
     * Both are created once in the constructor, but several methods below create a fresh
     * IPreference from the factory instead of reusing this one.
     */
    private TeaRepository teaRepository;
    private IPreference preference;

    // 运动训练计划是否加载完成
    private boolean fitnessLoaded = false;

    // 运动训练计划详情是否加载完成
    private boolean detailLoaded = false;

    /**
     * A navigator that is not a HomeDoctorView fails here with a ClassCastException.
     */
    @Override
    public void setNavigator(Navigator view) {
        attachNavigator((HomeDoctorView) view);
    }

    /**
     * 以弱引用持有导航回调
     */
    public void attachNavigator(HomeDoctorView view) {
        navigatorRef = new WeakReference<>(view);
    }

    @Override
    public void onDestroy() {
        // After this, callbacks still in flight skip every view call but still write to the
        // observable fields.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

    public DoctorHomeViewModel(Context context) {
        super(context);
        this.context = context;
        this.teaRepository = TeaRepository.getInstance();
        preference = IPreference.PreferenceFactory.create(context);
    }

    /**
     * On the offline path nothing is loaded and greetings is not refreshed. The screen keeps
     * whatever the fields already held.
     */
    @Override
    public void start(Object args) {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            noNetworkVisible.set(true);
            networkState.set(2);
            return;
        } else {
            greetings.set(DateUtils.getTimeGreeting(context));
            noNetworkVisible.set(false);
            onRefreshData();
        }
    }

    /**
     * Called only from the success path of loadRecommendTeas with a non-null model, so each result
     * replaces the lists instead of appending to them.
     */
    private void clearTeaLists() {
        commonTeas.clear();
        vegetableTeas.clear();
        herbTeas.clear();
    }

    /**
     * Login is judged only by a non-empty stored token. Worked cases: a token with the archives
     * flag gives RECOMMEND_BY_PERSONAL and visible teas. A token without archives leaves
     * recommendStatus unchanged, and teas show only if the system flag is set. No token with the
     * system flag gives RECOMMEND_BY_SYSTEM. No token without it gives UN_LOGIN, hidden teas and a
     * questionnaire-count load.
     */
    @Override
    public void onRefreshData() {
        // 加载茶推荐
        String token = preference.getString("key_token");
        if (!StringUtils.isEmpty(token)) {
            loggedIn.set(true);

            // 已登录
            UserModel userModel = BaseApplication.getInstance().getUserModel();
            // The app may hold no user model even with a token; avatarUrl then keeps its previous
            // value.
            if (userModel != null) {
                avatarUrl.set(userModel.getAvatarUrl());
            }

            // 加载运动训练方案
            loadFitnessPlans();

            // 喝茶推荐：已登录，并且有问卷或者测试结果
            boolean hasPersonalArchives = hasPersonalArchives();
            // Without archives the stored choice of the popular teas applies, as when logged out.
            if (hasPersonalArchives) {
                recommendStatus.set(RecommendTeaStatusEnum.RECOMMEND_BY_PERSONAL);
                recommendVisible.set(true);
            } else {
                recommendVisible.set(preference.getBoolean("key_recommend_tea_by_system"));
            }

        } else {
            loggedIn.set(false);
            hasFitnessPlan.set(false);
            // 未登录
            boolean recommendBySystem = IPreference.PreferenceFactory.create(context).getBoolean("key_recommend_tea_by_system");
            if (recommendBySystem) {
                recommendStatus.set(RecommendTeaStatusEnum.RECOMMEND_BY_SYSTEM);
                recommendVisible.set(true);
            } else {
                recommendStatus.set(RecommendTeaStatusEnum.UN_LOGIN);
                recommendVisible.set(false);
                loadQuestionnaireResult();
            }
        }
        // Comparing against Boolean.TRUE also tolerates a null field, which counts as not visible.
        if (Boolean.TRUE == recommendVisible.get())
            loadRecommendTeas();

        // Courses, tools and symptom tags load whatever the login state. Their callbacks may
        // arrive in any order.
        loadFitnessItems();

        // 加载工具
        loadTools();

        // 加载症状标签
        loadSymptomTags();

        headerTips.set(ChineseQuoteProvider.getInstance().getGreeting());
    }


    /**
     * 是否有档案数据（问卷或者体质测试结果）
     *
     * @return 返回是否有档案数据
     */
    public boolean hasPersonalArchives() {
        // Reads only the stored flag and makes no request, so it reflects whatever was last saved.
        return IPreference.PreferenceFactory.create(context).getBoolean("key_has_personal_archives");
    }

    /**
     * 加载问卷答题数量
     */
    private void loadQuestionnaireResult() {
        // A failure is ignored, so questionnaireResult keeps its previous value, which starts at
        // 0.
        QuestionnaireRepository repository = QuestionnaireRepository.getInstance();
        repository.loadAnswerCount(context, new QuestionnaireCallbacks.CountCallback() {
            @Override
            public void onSuccess(Integer count) {
                questionnaireResult.set(count);
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 开启系统的茶推荐
     */
    public void enableSystemRecommend() {
        // Saving the flag makes later refreshes while logged out take the RECOMMEND_BY_SYSTEM
        // branch.
        IPreference preference = IPreference.PreferenceFactory.create(context);
        boolean recommendBySystem = preference.getBoolean("key_recommend_tea_by_system");

        // Acts only while the stored flag is false; once it is true, onRefreshData shows the teas.
        if (!recommendBySystem) {
            preference.put("key_recommend_tea_by_system", true);
            recommendVisible.set(true);
            recommendStatus.set(RecommendTeaStatusEnum.RECOMMEND_BY_SYSTEM);
            loadRecommendTeas();
        }
    }

    /**
     * 加载健身方案
     */
    private void loadFitnessPlans() {
        // Only the first plan in the returned list is used; its detail is fetched by a second,
        // nested request.
        FitnessDataRepository.getInstance().loadPlans(context, 1, new CursorQuery(true, -1L, 1), new FitnessDataSource.PlanListCallback() {
            @Override
            public void onPlansLoaded(List<FitnessPlanModel> planModels) {
                // A null list is treated the same as an empty one. The view is told there is no
                // detail by passing null.
                if (planModels == null || planModels.isEmpty()) {
                    // 没有训练方案

                    // 标记训练方案详情加载完成
                    detailLoaded = true;
                    hasFitnessPlan.set(false);
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showFitnessDetail(null);
                    }
                } else {
                    FitnessPlanModel fitnessPlanModel = planModels.get(0);
                    FitnessDataRepository.getInstance().loadFitnessDetail(context, fitnessPlanModel.getUserPlanId(), new FitnessDataSource.DetailCallback() {
                        @Override
                        public void onDetailLoaded(FitnessDetailModel detailModel) {
                            // 标记训练方案详情加载完成
                            detailLoaded = true;

                            if (detailModel != null) {
                                // 有训练方案
                                hasFitnessPlan.set(true);
                                // signedToday and signDays start from the server values here;
                                // signFitness later changes them locally.
                                signedToday.set(detailModel.isSign());
                                fitnessDetail.set(detailModel);
                                signDays.set(detailModel.getTotalSign());

                                // 处理训练方案反馈记录
                                updateFeedbackState();

                                if (navigatorRef != null && navigatorRef.get() != null) {
                                    navigatorRef.get().showFitnessDetail(detailModel);
                                }
                            } else {
                                // 没有训练方案
                                hasFitnessPlan.set(false);
                                if (navigatorRef != null && navigatorRef.get() != null) {
                                    navigatorRef.get().showFitnessDetail(null);
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            hasFitnessPlan.set(false);

                            // 详情加载失败也标记为已完成
                            detailLoaded = true;
                            if (navigatorRef != null && navigatorRef.get() != null) {
                                navigatorRef.get().showFitnessDetail(null);
                            }
                        }
                    });
                }
            }

            // detailLoaded is not changed on this path, so isDataLoaded depends on its earlier
            // value.
            @Override
            public void onError(int code, String msg) {
                // 访问失败，按已有训练方案处理
                hasFitnessPlan.set(true);
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().showFitnessDetail(null);
                }

            }
        });
    }

    /**
     * 根据训练方案详情和本地记录更新反馈记录状态
     */
    private void updateFeedbackState() {

        // Feedback is required only when the plan asks for it and no record from today is stored.
        // Example: a stored record dated today gives false, yesterday gives true, no record gives
        // true, and JSON that parses to null gives false. It throws if fitnessDetail is unset.
        if (Objects.requireNonNull(fitnessDetail.get()).isNeedFeedback()) {
            // 不能重复记录
            String lastRecord = IPreference.PreferenceFactory.create(context).getString("key_fitness_feedback_record");
            if (!StringUtils.isEmpty(lastRecord)) {
                Gson gson = new Gson();
                // The stored string is the JSON written by saveFitnessFeedback; malformed JSON
                // makes Gson throw here.
                FitnessRecordRequest record = gson.fromJson(lastRecord, FitnessRecordRequest.class);
                if (record == null || DateUtils.isToday(record.getRecordDate())) {
                    feedbackRequired.set(false);
                } else {
                    feedbackRequired.set(true);
                }
            } else {
                feedbackRequired.set(true);
            }
        } else {
            feedbackRequired.set(false);
        }
    }

    /**
     * 加载健身列表项
     */
    private void loadFitnessItems() {
        CursorQuery cursorQuery = new CursorQuery();
        FitnessDataRepository.getInstance().loadCourses(context, cursorQuery, new FitnessDataSource.CourseListCallback() {
            @Override
            public void onCoursesLoaded(List<FitnessCourseModel> courseModels) {
                // The view receives the raw list, which may be null, before fitnessItems is
                // refilled.
                fitnessItems.clear();

                // 标记列表加载完成
                fitnessLoaded = true;

                if (navigatorRef != null && navigatorRef.get() != null)
                    navigatorRef.get().showFitnessList(courseModels);

                if (courseModels != null) {
                    fitnessItems.addAll(courseModels);
                }

                // Raised on both success and error, so the bound property is re-read even when
                // nothing changed.
                notifyPropertyChanged(9);
            }

            @Override
            public void onError(int code, String msg) {
                // On error fitnessItems is not cleared, so courses from an earlier success stay on
                // screen.
                fitnessLoaded = false;

                if (navigatorRef != null && navigatorRef.get() != null)
                    navigatorRef.get().showFitnessList(null);

                notifyPropertyChanged(9);
            }
        });
    }

    /**
     * 数据是否加载完成
     *
     * @return 返回数据是否加载完成
     */
    public boolean isDataLoaded() {
        // True only after a course list succeeded and a plan detail outcome was recorded. Example:
        // courses loaded but the plan-list request failed gives false, unless detailLoaded was
        // already set.
        return fitnessLoaded && detailLoaded;
    }

    /**
     * 加载工具
     */
    private void loadTools() {
        // On failure the previous tools stay in place, but the notification still fires.
        MainRepository.getInstance().getTools(context, new MainDataSource.GetToolsCallback() {

            @Override
            public void onGetToolsSuccess(List<ToolsModel> dataList) {
                tools.clear();
                if (dataList != null) {
                    tools.addAll(dataList);
                }
                notifyPropertyChanged(27);
            }

            @Override
            public void onGetToolsFailed(int statusCode, String errorMsg) {
                notifyPropertyChanged(27);
            }
        });
    }

    /**
     * 加载症状标签
     */
    private void loadSymptomTags() {
        MainRepository.getInstance().getSymptomList(context, new MainDataSource.GetSymptomTagsCallback() {
            @Override
            public void onGetSymptomTagsSuccess(List<SymptomTagModel> tagModels) {
                // A null result empties the tags without calling showSymptomTags; only a non-null
                // list reaches the view.
                symptomTags.clear();
                if (tagModels != null) {
                    symptomTags.addAll(tagModels);

                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showSymptomTags(tagModels);
                    }
                }
                notifyPropertyChanged(25);
            }

            @Override
            public void onGetSymptomTagsFailed(int statusCode, String errorMsg) {
                notifyPropertyChanged(25);
            }
        });
    }

    /**
     * 加载推荐茶
     */
    public void loadRecommendTeas() {
        // Every success resets key_user_physique_updated, even when the model is null. teaCount
        // sums the three categories for tracking. Example: 3 common, 2 herb and no vegetable teas
        // gives 5. A null model keeps the old lists and sends no tracking event.
        teaRepository.fetchRecommendTeas(context, new TeaCallbacks.RecommendTeasCallback() {
            @Override
            public void onSuccess(RecommendTeasModel recommendTeasModel) {
                IPreference preference = IPreference.PreferenceFactory.create(context);
                int teaCount = 0;
                preference.put("key_user_physique_updated", false);
                if (recommendTeasModel != null) {
                    // Clearing happens only once a model exists. A category whose group or list is
                    // null or empty ends up empty.
                    clearTeaLists();
                    // 大众茶
                    if (recommendTeasModel.getCommonTeas() != null) {
                        List<TeaDetailModel> commonTeaList = recommendTeasModel.getCommonTeas().getTeaList();
                        if (commonTeaList != null && !commonTeaList.isEmpty()) {
                            commonTeas.addAll(commonTeaList);
                            teaCount += commonTeaList.size();
                        }
                    }
                    // 中草药茶
                    if (recommendTeasModel.getHerbTeas() != null) {
                        List<TeaDetailModel> herbTeaList = recommendTeasModel.getHerbTeas().getTeaList();
                        if (herbTeaList != null && !herbTeaList.isEmpty()) {
                            herbTeas.addAll(herbTeaList);
                            teaCount += herbTeaList.size();
                        }
                    }
                    // 蔬果花茶
                    if (recommendTeasModel.getVegetables() != null) {
                        List<TeaDetailModel> vegetableTeaList = recommendTeasModel.getVegetables().getTeaList();
                        if (vegetableTeaList != null && !vegetableTeaList.isEmpty()) {
                            vegetableTeas.addAll(vegetableTeaList);
                            teaCount += vegetableTeaList.size();
                        }
                    }

                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().showRecommendTeas(recommendTeasModel);
                    }

                    EventTracker.getInstance().track(context, "sc_recommend_tea_sequence", "茶推荐-本次推荐了" + teaCount + "项");
                }

                notifyPropertyChanged(26);

                // onRecommendTeasLoaded(true) is called on both success and failure.
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onRecommendTeasLoaded(true);
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                // Notifying only when all lists are empty keeps an earlier successful result on
                // screen after a later failure.
                if (commonTeas.isEmpty() && herbTeas.isEmpty() && vegetableTeas.isEmpty()) {
                    notifyPropertyChanged(26);
                }
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onRecommendTeasLoaded(true);
                }
            }
        });
    }

    /**
     * True only when the common list exists and holds at least one tea. A null model gives false.
     */
    public boolean hasCommonTeas(RecommendTeasModel recommendTeasModel) {
        boolean hasTeas = false;
        if (recommendTeasModel != null && recommendTeasModel.getCommonTeas() != null) {
            List<TeaDetailModel> teas = recommendTeasModel.getCommonTeas().getTeaList();
            hasTeas = (teas != null && !teas.isEmpty());
        }
        return hasTeas;
    }

    /**
     * Same rule as hasCommonTeas, applied to the herb group of the given model rather than the
     * lists held here.
     */
    public boolean hasHerbTeas(RecommendTeasModel recommendTeasModel) {
        boolean hasTeas = false;
        if (recommendTeasModel != null && recommendTeasModel.getHerbTeas() != null) {
            List<TeaDetailModel> teas = recommendTeasModel.getHerbTeas().getTeaList();
            hasTeas = (teas != null && !teas.isEmpty());
        }
        return hasTeas;
    }

    /**
     * Same rule as hasCommonTeas, applied to the group returned by getVegetables.
     */
    public boolean hasVegetableTeas(RecommendTeasModel recommendTeasModel) {
        boolean hasTeas = false;
        if (recommendTeasModel != null && recommendTeasModel.getVegetables() != null) {
            List<TeaDetailModel> teas = recommendTeasModel.getVegetables().getTeaList();
            hasTeas = (teas != null && !teas.isEmpty());
        }
        return hasTeas;
    }

    /**
     * Takes the first tea of the chosen list, or null if that list is empty. Any type other than
     * 1, 2 or 3 leaves selectedTea unchanged.
     */
    public void selectTea(int type) {
        // 药茶
        if (2 == type) {
            if (herbTeas != null && !herbTeas.isEmpty()) {
                selectedTea = herbTeas.get(0);
            } else {
                selectedTea = null;
            }
        }
        // 大众茶
        else if (1 == type) {
            if (commonTeas != null && !commonTeas.isEmpty()) {
                selectedTea = commonTeas.get(0);
            } else {
                selectedTea = null;
            }

        }
        // 蔬果花茶
        else if (3 == type) {
            if (vegetableTeas != null && !vegetableTeas.isEmpty()) {
                selectedTea = vegetableTeas.get(0);
            } else {
                selectedTea = null;
            }
        }
    }

    // === 训练列表是否为空 ====
    @Bindable
    public boolean isFitnessItemsEmpty() {
        // These getters read the lists directly; the layout sees a change only after a loader
        // raises notifyPropertyChanged.
        return fitnessItems.isEmpty();
    }

    // === 工具是否为空 ===
    @Bindable
    public boolean isToolsEmpty() {
        return tools.isEmpty();
    }

    // === 症状标签是否为空 ===
    @Bindable
    public boolean isSymptomTagsEmpty() {
        return symptomTags.isEmpty();
    }

    // === 草药和蔬果是否都为空 ===
    @Bindable
    public boolean isHerbAndVegetableEmpty() {
        // True when neither list holds a tea. Example: a recommendation containing only common
        // teas.
        return (herbTeas == null || herbTeas.isEmpty()) && (vegetableTeas == null || vegetableTeas.isEmpty());
    }

    /**
     * 打开简化版体质测试
     */
    public void openSimplifiedTest() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openSimplifiedTest();
        }
    }

    /**
     * 打开训练方案详情
     */
    public void openFitnessDetail() {
        // Does nothing until a plan detail has been loaded.
        if (navigatorRef != null && navigatorRef.get() != null && fitnessDetail.get() != null) {
            navigatorRef.get().showFitnessPlan(fitnessDetail.get());
        }
    }

    /**
     * 训练方案打卡
     */
    public void signFitness() {
        // The fast-click and network checks run before tracking, so rejected taps are not tracked.
        // A missing fitnessDetail throws before any request is made.
        if (UiUtils.isFastClick()) return;
        if (!DeviceUtils.checkNetworkAndToast(context)) return;

        if (navigatorRef != null && navigatorRef.get() != null)
            navigatorRef.get().trackSignClick();

        FitnessDataRepository.getInstance().loadSignResult(context, Objects.requireNonNull(fitnessDetail.get()).getUserPlanId(), new FitnessDataSource.SignResultCallback() {
            @Override
            public void onSignResultLoaded(FitnessSignResultModel signResult) {
                signedToday.set(true);
                // The count is updated locally instead of being reloaded. Example: 4 becomes 5. A
                // failure only shows a toast and leaves both fields unchanged.
                signDays.set(signDays.get() + 1);

                if (navigatorRef != null && navigatorRef.get() != null)
                    navigatorRef.get().showSignResult(signResult);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "打卡失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openFitnessReport() {

        if (navigatorRef != null && navigatorRef.get() != null) {
            // Throws if the view is alive but no plan detail is loaded.
            navigatorRef.get().showFitnessReport(Objects.requireNonNull(fitnessDetail.get()).getUserPlanId());
        }
    }

    /**
     * 打开更多饮茶计划列表
     */
    public void openFitnessList() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openFitnessList();
        }
    }

    /**
     * 打开我的档案
     */
    public void openMyArchives() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().openMyArchives();
        }
    }

    /**
     * 要求登录
     */
    public void requireLogin() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().requireLogin();
        }
    }

    /**
     * 记录训练方案反馈信息
     */
    public void saveFitnessFeedback() {
        // Saves the plan id with the current time as JSON, then re-runs updateFeedbackState
        // against this new record before telling the view.
        FitnessRecordRequest request = new FitnessRecordRequest(Objects.requireNonNull(fitnessDetail.get()).getUserPlanId(), DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        IPreference.PreferenceFactory.create(context).put("key_fitness_feedback_record", request.toJson());
        updateFeedbackState();

        if (navigatorRef != null && navigatorRef.get() != null)
            navigatorRef.get().onFitnessFeedbackSaved(Objects.requireNonNull(fitnessDetail.get()).getUserPlanId());
    }

    /**
     * 打开训练方案分享页面
     */
    public void openFitnessShare() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            // Unlike openFitnessDetail, this passes fitnessDetail even when it is null.
            navigatorRef.get().showFitnessResult(fitnessDetail.get());
        }
    }
}
