/*
 * Hosts the physique test home screen. onCreate sets up a toolbar with a share icon, then finds or
 * creates the view model and the content fragment. It gives the fragment both the view model and
 * this activity as navigator. The view model and the list adapter call back into the navigator
 * methods: the two test entries check the network first, and all three delegate to
 * QuestionnaireManager. onDestroy detaches the view model's navigator and posts
 * QuestionnaireClosedEvent on the default EventBus so subscribers learn that the screen has
 * closed.
 */
package com.cytevan.health.library.questionnaire.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.event.QuestionnaireClosedEvent;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;
import com.cytevan.health.userlibrary.share.ShareCallback;
import com.cytevan.health.userlibrary.share.SharePopup;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 体质测试首页
 */
@PageTitle(title = "physique_main")
public class QuestionnaireHomeActivity extends BaseLinearActivity implements QuestionnaireHomeNavigator {

    private QuestionnaireHomeViewModel viewModel;
    /**
     * Kept only so the share popup can be built with the same saved state that onCreate received.
     */
    private Bundle savedState;
    private QuestionnaireHomeFragment fragment;

    /**
     * Launches the home screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, QuestionnaireHomeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.questionnaire_home_activity);
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
        getRefreshLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.color_f0eff4));
        mToolBarTitle.setText(R.string.text_question_title);
        mRightIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.ic_share_black);
        // The view model must exist before the fragment receives it, because the fragment's
        // onActivityCreated calls start on whatever view model it was given.
        viewModel = obtainViewModel();
        viewModel.setNavigator(this);
        fragment = obtainFragment();
        fragment.setViewModel(viewModel);
        fragment.setNavigator(this);
    }

    private QuestionnaireHomeFragment obtainFragment() {
        // After recreation the fragment manager has already restored the fragment in contentFrame,
        // so it is reused instead of adding a second copy.
        fragment = (QuestionnaireHomeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);

        if (fragment == null) {
            fragment = QuestionnaireHomeFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * 获取 viewModel
     *
     * @return 体质测试首页视图模型
     */
    private QuestionnaireHomeViewModel obtainViewModel() {
        // Looks up the holder fragment added under this tag on an earlier pass. Only when it is
        // absent, or holds no view model, is a new view model built with the repository singleton
        // and registered under the same tag. A holder that is still present therefore keeps the
        // existing view model and its loaded list.
        ViewModelHolder viewModelHolder =
                (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("questionnaire_home_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {

            viewModelHolder = ViewModelHolder.create(
                    new QuestionnaireHomeViewModel(this, QuestionnaireRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder,
                    "questionnaire_home_view_model_tag");
        }
        return (QuestionnaireHomeViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void openRecallTest() {
        // When the network check fails, no test is opened.
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        QuestionnaireManager.getInstance().openQuestionTest(this, QuestionnaireManager.PAPER_RECALL_TEST);
    }

    @Override
    public void openNewTest() {
        if (!DeviceUtils.checkNetworkAndToast(this)) {
            return;
        }
        QuestionnaireManager.getInstance().openQuestionTest(this, QuestionnaireManager.PAPER_NEW_TEST);
    }

    @Override
    public void openPhysiqueResult(PhysiqueDetailModel physiqueModel) {
        // Only the physique id is passed on, so the detail page gets nothing else from this model.
        QuestionnaireManager.getInstance().openPhysiqueDetail(this, physiqueModel.getPhysiqueId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view model's navigator reference, so later button actions on it return
        // without doing anything.
        viewModel.onDestroy();
        // Posted after the base class and the view model have been torn down, so listeners see the
        // event only once the screen is gone.
        EventBus.getDefault().post(new QuestionnaireClosedEvent());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the right toolbar icon, made visible as a share button in onCreate, opens the share
        // popup; all other clicks are left to the base class.
        if (R.id.right_iv == v.getId()) {
            showShareDialog();
        }
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog() {
        // The popup is built with the saved state and share type 4, filled with the title, link,
        // summary, content and logo, and shown anchored to the bottom of the root container.
        SharePopup sharePop = new SharePopup(this, savedState);
        sharePop.setShareType(4)
                .setTitle(getString(R.string.text_share_physique_title))//分享标题
                .setUrl("https://www.physique-share.example/article/#/physical/index")//分享链接
                .setSummary(getString(R.string.text_share_physique_desc))
                .setContent(getString(R.string.text_share_physique_desc))
                .setBitmapResource(R.mipmap.ic_logo_with_white_rect_bg);
        sharePop.showAtLocation(mRootContainer, Gravity.BOTTOM, 0, 0);
        sharePop.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
