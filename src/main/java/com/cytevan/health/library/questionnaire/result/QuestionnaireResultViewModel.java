/*
 * View model for the result page. A result reaches bindDetail from one of three entry points:
 * showDetail with a model in hand, loadDetailById through a repository query, or submitAnswers
 * through a save. bindDetail then fills the observable fields that the header and list bind to.
 * isReadOnly and isEditable together decide isRetestAllowed, and saveDetail clears isEditable once
 * bindRelation succeeds. User actions go to the navigator, which is held weakly and checked before
 * each call, so nothing is forwarded once it is gone or after onDestroy.
 */
package com.cytevan.health.library.questionnaire.result;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 体质测试结果展示页面视图模型.
 */

public class QuestionnaireResultViewModel extends BaseViewModel {

    // 问卷数据源
    private final QuestionnaireRepository repository;

    // 导航器
    private WeakReference<QuestionnaireResultNavigator> navigatorRef;

    // 问卷结果详情
    public final ObservableField<PhysiqueDetailModel> detail = new ObservableField<>();

    // 主体质名称
    public final ObservableField<String> title = new ObservableField<>();

    // 可能的体质提示
    public final ObservableField<String> possibleHint = new ObservableField<>("");

    // 保存各个体质的描述
    public final ObservableList<PhysiqueDescribeModel> describeItems = new ObservableArrayList<>();

    // 是否为只读
    public final ObservableField<Boolean> isReadOnly = new ObservableField<>(false);

    /**
     * Stays true until saveDetail succeeds; while isReadOnly is also true, it blocks retesting.
     */
    public final ObservableField<Boolean> isEditable = new ObservableField<>(true);

    // 是否正在加载
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);

    // 是否有数据
    public final ObservableField<Boolean> hasItems = new ObservableField<>(false);

    // 提交答案
    private SaveAnswersArg answers;

    public QuestionnaireResultViewModel(Context context, QuestionnaireRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        // Any navigator that is not a QuestionnaireResultNavigator throws ClassCastException here.
        bindNavigator((QuestionnaireResultNavigator) navigator);
    }

    @Override
    public void start(Object extra) {
        // start treats its extra as answers to submit; a null extra only resets the flags.
        submitAnswers((SaveAnswersArg) extra);
    }

    // 通过ID获取当前记录的问卷详情
    public void loadDetailById(int questionnaireId) {
        // Records loaded by id are not read-only, so isRetestAllowed returns true for them.
        isReadOnly.set(false);
        isLoading.set(true);
        if (questionnaireId != 0) {
            // The record of this exam ID is asked for. An empty list leaves the page as it was.
            repository.loadRecords(context, new PageQuery(true, 1, 1) {
                @Override
                public Map<String, String> toMap() {
                    Map<String, String> map = super.toMap();
                    map.put("examId", String.valueOf(questionnaireId));
                    return map;
                }
            }, new QuestionnaireCallbacks.PhysiqueListCallback() {

                @Override
                public void onSuccess(List<PhysiqueDetailModel> items) {
                    if (items != null && !items.isEmpty()) {
                        bindDetail(items.get(0));
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    LogUtil.log("QuestionnaireResultView", "onLoadFailed: code=" + code + ", msg=" + message);
                    // On failure the navigator is told there is nothing to show.
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().onEmpty();
                    }
                }

            });
        }
    }

    // 展示问卷的结果
    public void showDetail(PhysiqueDetailModel detailModel) {
        // A passed detail is read-only only when isKnewPhysique is true, which in turn decides
        // isRetestAllowed.
        isReadOnly.set(detailModel.isKnewPhysique());
        isLoading.set(false);
        bindDetail(detailModel);
    }

    // 提交问卷的答案
    public void submitAnswers(SaveAnswersArg answers) {
        // Submitted answers start read-only and editable, so isRetestAllowed stays false until
        // saveDetail succeeds and clears isEditable.
        isReadOnly.set(true);
        isEditable.set(true);
        isLoading.set(false);
        if (answers != null) {
            // The answers are kept so loadQuestions can hand them to the navigator; with null
            // answers only the flags change.
            this.answers = answers;
            repository.saveAnswers(context, answers, new QuestionnaireCallbacks.SaveCallback() {

                @Override
                public void onSuccess(boolean isPerfection, PhysiqueDetailModel detailModel) {
                    // A success without a model keeps the current display, but the isPerfection
                    // check below still runs.
                    if (detailModel != null) {
                        bindDetail(detailModel);
                    }
                    // The navigator hears of success only when the save reports isPerfection.
                    if (isPerfection) {
                        if (navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().showConfuseDialog();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    LogUtil.log("QuestionnaireResultView", "onSubmitFailed: code=" + code + ", msg=" + message);
                    if (navigatorRef != null && navigatorRef.get() != null) {
                        navigatorRef.get().onEmpty();
                    }
                }

            });
        }
    }

    public PhysiqueDetailModel getDetail() {
        return detail.get();
    }

    private void bindDetail(PhysiqueDetailModel detailModel) {
        detail.set(detailModel);
        // 判断name是否有分隔符
        if (!StringUtils.isBlank(detailModel.getName()) && detailModel.getName().contains("&")) {
            String[] names = detailModel.getName().split("&");
            //第一个为主体质
            title.set(names[0]);
            //第一个之后的为兼夹体质，以空格分开
            String otherTypes = detailModel.getName().substring(Objects.requireNonNull(title.get()).length(), detailModel.getName().length())
                    .replaceAll("&", " ");
            possibleHint.set(context.getString(R.string.text_possible_physical, otherTypes));
        } else {
            // A name without & is used as the title as it is.
            title.set(detailModel.getName());
        }
        // hasPossibleHint is a computed @Bindable getter, so bindings only re-read it after this
        // manual notification.
        notifyPropertyChanged(com.cytevan.health.library.questionnaire.BR.hasPossibleHint);
        // hasItems follows the score list, not the description list.
        hasItems.set(detailModel.physiqueScores != null && !detailModel.physiqueScores.isEmpty());
        // The list is replaced rather than appended to, so binding again does not duplicate rows.
        describeItems.clear();
        if (detailModel.physiqueDescribes != null && !detailModel.physiqueDescribes.isEmpty()) {
            describeItems.addAll(detailModel.physiqueDescribes);
        }
    }

    /**
     * Returns the part before the first &; for example, "A&B" gives "A". Blank names, null and
     * names without & are returned unchanged.
     */
    public String getPrimaryName(String name) {
        if (!StringUtils.isBlank(name) && name.contains("&")) {
            return name.split("&")[0];
        }
        return name;
    }

    // 忽略问卷或者档案关联
    public void ignoreDetail() {
        // On success only the exam id of the shown detail is overwritten; requireNonNull throws if
        // no detail has been bound yet.
        repository.loadPhysiqueDetail(context, new QuestionnaireCallbacks.DetailCallback() {

            @Override
            public void onSuccess(PhysiqueDetailModel detailModel) {
                if (detailModel != null) {
                    // 将旧的ID覆盖
                    Objects.requireNonNull(detail.get()).setExamId(detailModel.getExamId());
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // 关联失败的处理
                LogUtil.log("QuestionnaireResultView", "onIgnoreFailed: code=" + code + ", msg=" + message);
            }
        });
    }

    // 跳转至表单的修改页
    public void loadQuestions() {
        // 获取表单的问题列表
        repository.loadRecallQuestions(context, new QuestionnaireCallbacks.QuestionListCallback() {

            @Override
            public void onSuccess(List<QuestionModel> items) {
                // 表单的结果必须要存在
                if (items != null && !items.isEmpty()) {
                    // The navigator needs both the questions and the submitted answers. A page
                    // opened by id or with a detail has no answers, so nothing is forwarded.
                    if (navigatorRef != null && navigatorRef.get() != null && answers != null) {
                        navigatorRef.get().onQuestionsLoaded(items, answers);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.log("QuestionnaireResultView", "onDataNotAvailable: code=" + code + ", msg=" + message);
            }
        });
    }

    @Bindable
    public boolean hasPossibleHint() {
        return !StringUtils.isBlank(possibleHint.get());
    }

    public void bindNavigator(QuestionnaireResultNavigator navigator) {
        navigatorRef = new WeakReference<>(navigator);
    }

    // 点击重新作答
    public void onEditClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().retakeAssessment();
        }
    }

    // 点击重测
    public void onRetestClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            EventTracker.getInstance().onEvent(context, "c_app_sc_myhabitus_retest_click", "我的体质结果页重新测试");
            navigatorRef.get().startAssessment();
        }
    }

    // 判断是否允许重新测试
    public boolean isRetestAllowed() {
        // Example: after submitAnswers (read-only and editable) this returns false. Once
        // saveDetail succeeds and sets editable to false, it returns true. A load by id, or a
        // detail that is not read-only, also gives true.
        if (Boolean.TRUE == isReadOnly.get()) {
            // 提交后的结果，保存成功后才允许
            return !(Boolean.TRUE == isEditable.get());
        } else {
            // 其他情况均允许
            return true;
        }
    }

    // 点击保存结果
    public void onSaveClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().onSaveClicked();
        }
    }

    // 保存结果并关联档案
    public void saveDetail() {
        // Nothing is sent until a result has been bound.
        if (detail != null && detail.get() != null) {
            final PhysiqueDetailModel detailModel = detail.get();
            if (detailModel != null) {
                int examId = detailModel.getExamId();
                final int physiqueId = detailModel.getPhysiqueId();
                // physiqueId is captured before the call so the success path can cache it.
                repository.bindRelation(context, examId, physiqueId, new QuestionnaireCallbacks.RelationCallback() {

                    @Override
                    public void onSuccess() {
                        // 编辑处理
                        isEditable.set(false);
                        // 本地缓存体质ID
                        saveUserPhysique(physiqueId);

                        // Two preference flags are set on success, one marking the physique as
                        // updated and one marking that archives exist. Neither is reset by this
                        // class.
                        IPreference.PreferenceFactory.create(context).put("key_user_physique_updated", true);
                        if (navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().onResultSaved();
                        }

                        //数据缓存
                        IPreference.PreferenceFactory.create(context).put("key_has_personal_archives", true);
                        // 显示成功
                        Toast.makeText(context, R.string.text_saved_success, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // 关联失败，显示错误信息
                        isEditable.set(true);
                        if (navigatorRef != null && navigatorRef.get() != null) {
                            navigatorRef.get().onEmpty();
                        }
                        Toast.makeText(context, R.string.text_saved_failed, Toast.LENGTH_SHORT).show();
                    }

                });
            }
        }
    }

    private void saveUserPhysique(int physiqueId) {
        // Reads the cached user JSON, changes only physiqueId and saves it through
        // QuestionnaireManager; an empty string means there is no cached user, so nothing changes.
        String userJson = IPreference.PreferenceFactory.create(context).getString("key_user_info");
        if (userJson.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        UserModel userModel = gson.fromJson(userJson, UserModel.class);
        if (userModel != null) {
            userModel.setPhysiqueId(physiqueId);
            QuestionnaireManager.getInstance().saveUserModel(context, userModel);
        }
    }

    // 展示说明弹窗
    public void onHintClick() {
        if (navigatorRef != null && navigatorRef.get() != null) {
            navigatorRef.get().showHintDialog();
        }
    }

    @Override
    public void onDestroy() {
        // After this, every navigator call in the class is skipped, including those from callbacks
        // that return late.
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

}
