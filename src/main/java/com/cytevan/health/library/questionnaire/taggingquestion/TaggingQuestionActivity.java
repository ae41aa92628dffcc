/*
 * Runs the tagging questionnaire screen. onCreate reads the is_subscribe_daily flag from the
 * launch URI's query or, when there is no URI, from the intent extras. It then finds or creates a
 * retained view-model holder and the content fragment, makes this activity the view model's
 * navigator and gives the view model to the fragment. Tag selections arrive as EventBus events and
 * go to the view model, and each one is logged to two analytics sinks. When the view model reports
 * a loaded physique detail, the flag decides whether the daily subscription page or the physique
 * detail page opens, and then the activity finishes.
 */
package com.cytevan.health.library.questionnaire.taggingquestion;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.AnalyticsUtil;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.questionnaire.QuestionNavigator;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.QuestionOptionModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 标记问题界面
 */
@PageTrack(pages = "tagging_physique_test")
public class TaggingQuestionActivity extends BaseLinearActivity implements TaggingQuestionView {

    private TaggingQuestionViewModel viewModel;
    private TaggingQuestionFragment fragment;

    // 是否是订阅日报
    private boolean isSubscribeDaily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tagging_question_activity);
        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        mBackBtn.setVisibility(View.VISIBLE);
        mToolBarTitle.setText(R.string.text_question_tag_title);
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // Boolean.parseBoolean gives false for a missing parameter or any value other than
                // "true" (case ignored), so a URI without the parameter leaves the flag false.
                isSubscribeDaily = Boolean.parseBoolean(uri.getQueryParameter("is_subscribe_daily"));
            } else if (getIntent().getExtras() != null) {
                isSubscribeDaily = getIntent().getExtras().getBoolean("is_subscribe_daily", false);
            }
        }

        // The view model has to exist before the fragment is bound, because the fragment's
        // onActivityCreated calls loadData on the instance stored by bindViewModel.
        viewModel = findOrCreateViewModel();
        fragment = findOrCreateFragment();
        viewModel.setNavigator(this);
        fragment.bindViewModel(viewModel);

    }

    private TaggingQuestionFragment findOrCreateFragment() {
        // After recreation the fragment manager already holds the fragment in contentFrame, so
        // reusing it avoids adding a second copy.
        fragment = (TaggingQuestionFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null){
            fragment = TaggingQuestionFragment.newInstance();
            FragmentUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private TaggingQuestionViewModel findOrCreateViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(
                TaggingQuestionViewModel.VIEW_MODEL_TAG);
        // A holder found by tag that holds no view model is replaced by a new one built with the
        // shared repository instance.
        if(viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.createContainer(new TaggingQuestionViewModel(this,
                    QuestionnaireRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), viewModelHolder,
                    TaggingQuestionViewModel.VIEW_MODEL_TAG);
        }
        return (TaggingQuestionViewModel)viewModelHolder.getViewModel();
    }

    /**
     * EventBus delivers each posted QuestionOptionModel here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventSelectTagModel(QuestionOptionModel model) {
        viewModel.selectTag(model);

        // 事件埋点：简化版体质测试页面单个标签点击
        AnalyticsUtil.Params properties = new AnalyticsUtil.Params();
        properties.setContentType(ContentTypeEnum.TAGGING_PHYSIQUE.getTypeName());
        // The option's numeric id is sent as a string content id.
        properties.setContentId(String.valueOf(model.getId()));
        AnalyticsUtil.trackEvent(this, null,
                "simple_physical_link_click", new Gson().toJson
                        (properties));
        EventTracker.getInstance().onEvent(this, "simple_physical_link_click", "简化版体质测试页面单个标签点击");
    }


    @Override
    public void onPhysiqueDetailLoaded(PhysiqueDetailModel detailModel) {
        // The flag captured in onCreate picks the destination; detailModel is only read when the
        // flag is false.
        if (isSubscribeDaily) {
            QuestionNavigator.getInstance().openDailySubscription(this);
        } else {
            QuestionNavigator.getInstance().openPhysiqueDetail(this, detailModel.getName(), detailModel.getPhysiqueId());
        }
        // Finishing removes the questionnaire from the back stack, so back from the opened page
        // does not return here.
        this.finish();
    }

    @Override
    public void onLoadingFinished() {
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy so that one still showing does
        // not outlive the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
