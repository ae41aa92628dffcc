/*
 * Hosts the question flow: it reads the illness from the intent, builds a white-on-primary toolbar
 * and attaches the question fragment. It keeps an IllnessQuestionViewModel2 in a holder fragment
 * that it looks up by tag. As the callback for the option adapter and the image popup, it passes
 * option and picture choices to that view model. It also shows the popup, switches the fragment's
 * layout, shows advice and opens the report. Both onClick and back ask for confirmation before
 * leaving.
 */
package com.cytevan.health.illness.question;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.cytevan.health.illness.data.source.IllnessRepository;

/**
 * 问诊界面
 */
@PageTitle(title = "disease")
public class IllnessQuestionActivity extends BaseLinearActivity implements IllnessQuestionCallback {

    private IllnessModel illness;
    private FrameLayout contentFrame;
    private IllnessQuestionFragment questionFragment;
    private IllnessQuestionViewModel2 viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.illness_question_activity);
        getRefreshLayout().setEnableOverScrollBounce(false);

        // Must run before setupToolBar and attachFragment, which read illness for the title and
        // for the fragment's arguments.
        readIntent();

        updateRootBackgroundColor(R.color.colorPrimary);
        setupToolBar();

        contentFrame = findViewById(R.id.contentFrame);
        questionFragment = attachFragment();

        // The fragment uses the presenter in onCreateView and onResume, so the presenter is handed
        // over right after the fragment is attached.
        viewModel = getOrCreateViewModel();
        viewModel.attachNavigator(this);
        questionFragment.setPresenter(viewModel);
    }

    private void setupToolBar() {
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
        mBackBtn.setImageResource(R.mipmap.ic_back_white);
        mToolBarTitle = findViewById(com.cytevan.health.base.R.id.title_tv);
        mToolBarTitle.setText(illness.getIllnessName());
        mToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        ImageView rightIcon = findViewById(R.id.right_iv);
        rightIcon.setVisibility(View.GONE);
        rightIcon.setImageResource(R.mipmap.ic_share_white);
    }

    private void readIntent() {
        if (getIntent() != null) {
            illness = getIntent().getParcelableExtra("extra_illness_questions");
            // Without a parcelled illness, only an id is kept, which is -1 when that extra is also
            // absent; every other field stays as the empty model has it.
            if (illness == null) {
                int id = getIntent().getIntExtra("illness_question_id", -1);
                illness = new IllnessModel();
                illness.setIllnessId(id);
            }
        }
    }

    /**
     * 添加 Fragment
     *
     * @return the Fragment
     */
    private IllnessQuestionFragment attachFragment() {
        IllnessQuestionFragment fragment = (IllnessQuestionFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A fragment already in the container, such as one restored after recreation, is reused so
        // a second one is not added.
        if (fragment == null) {
            fragment = IllnessQuestionFragment.newInstance(illness);
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    /**
     * 添加或创建 ViewModel
     *
     * @return the ViewModel
     */
    private IllnessQuestionViewModel2 getOrCreateViewModel() {
        ViewModelHolder<IllnessQuestionViewModel2> holder = (ViewModelHolder<IllnessQuestionViewModel2>)
                getSupportFragmentManager().findFragmentByTag("illness_question_view_model_tag");
        // A new view model is built when no holder is found or the found holder has lost its
        // model; the new holder is registered under the same tag for later lookups.
        if (holder == null || holder.getViewModel() == null) {
            holder = ViewModelHolder.create(new IllnessQuestionViewModel2(this,
                    IllnessRepository.getInstance()));
            FragmentUtils.addFragment(getSupportFragmentManager(), holder, "illness_question_view_model_tag");
        }
        return holder.getViewModel();
    }

    @Override
    public void selectOption(IllnessOptionModel option) {
        viewModel.selectOption(option);
    }

    @Override
    public void showPicsPopup(IllnessOptionModel selected) {
        // The popup gets the view model's current options and this activity as its listener, so a
        // tapped page comes back through selectPic.
        IllnessOptionsPicsPopup popup = new IllnessOptionsPicsPopup(this
                , viewModel.getOptions()
                , selected
                , this);
        popup.showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setTongueMode(Boolean tongueMode) {
        questionFragment.setTongueLayout(tongueMode);
    }

    @Override
    public void startReport() {
        // Quick repeated taps are ignored so the report page is not opened twice.
        if (UiUtils.isFastClick()) {
            return;
        }

        if (viewModel != null) {
            IllnessApp.getInstance().startIllnessReportPage(this
                    , viewModel.buildAnswersArg()
                    , true);
        }
    }

    @Override
    public void selectPic(int position) {
        // Receives the page index from the popup and passes it to the view model unchanged.
        viewModel.selectOptionAt(position);
    }

    @Override
    public void showAdvice(int adviceCode) {
        // Codes -2, -3 and -4 each pick their own message; any other code, for example 0, falls
        // back to the -3 text.
        int adviceStringRes = R.string.text_illness_question_advice_3;
        switch (adviceCode) {
            case -2:
                adviceStringRes = R.string.text_illness_question_advice_2;
                break;
            case -3:
                adviceStringRes = R.string.text_illness_question_advice_3;
                break;
            case -4:
                adviceStringRes = R.string.text_illness_question_advice_4;
                break;
            default:
                break;
        }
        BaseConfirmDialog dialog = new BaseConfirmDialog(this, adviceStringRes, R.string.text_i_knew);
        // Acknowledging the advice also closes the question screen.
        dialog.setSingleButtonClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every click delivered to this handler, not only the back key, asks before leaving.
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    private void confirmExit() {
        BaseConfirmDialog dialog = new BaseConfirmDialog(this
                , R.string.dialog_message_drop_illness_test
                , R.string.dialog_left_btn_text_drop_illness
                , R.string.dialog_right_btn_text_continue_illness);
        // Only the drop button records the halfway-exit event and finishes; the continue button
        // just closes the dialog.
        dialog.setLeftButtonClickListener(v -> {
            //小病自诊问题中途退出- 记录
            EventTracker.getInstance().onEvent(this, "exit_clinic_question_halfway", "小病自诊在问题中途退出:");
            dialog.dismiss();
            finish();
        });
        dialog.setRightButtonClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
