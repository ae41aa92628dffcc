/*
 * Runs the tea Q&A chat screen and acts as the TeaQAView that its TeaQaViewModel calls back into.
 * onCreate first gets the view model, reusing the one kept in a holder fragment found by tag when
 * it still exists. It then attaches itself as navigator and hands the view model to the
 * TeaQAFragment that shows the list. The view model's addItem and updateItem calls are passed
 * straight on to that fragment. Label taps arrive as EventBus ItemWrapper events and become new
 * text messages, and ViewTextPair events open the full-content page. Leaving the page follows the
 * view model's status: 0 closes at once and 1 asks first.
 */
package com.cytevan.health.tealibrary.qa;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.dialog.BaseConfirmDialog;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.ContentBlock;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.params.ItemWrapper;
import com.cytevan.health.tealibrary.params.ViewTextPair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tea Q&A chat page.
 */
@PageTitle(title = "chat")
public class TeaQAActivity extends BaseLinearActivity implements TeaQAView {

    /**
     * Assigned in onCreate and read by the EventBus handlers and handleExit; onDestroy and
     * handleExit check it for null.
     */
    private TeaQaViewModel viewModel;
    /**
     * Set by attachFragment during onCreate; updateItem and addItem dereference it, so the view
     * model must not call them before then.
     */
    private TeaQAFragment fragment;

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onStart safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the register in onStart, so label clicks and full-text popups are only
        // handled while the page is visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tea_qa_activity);
        // custom tool bar.
        addCustomView(R.layout.tool_bar_with_back_title_submit_layout);
        getRefreshLayout().setEnableOverScrollBounce(false);
        // keep the soft keyboard hidden when the page opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mToolBarTitle = findViewById(R.id.title_tv);
        mToolBarTitle.setText(R.string.text_tea_qa_title);
        mToolBarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        mBackBtn.setImageResource(R.mipmap.ic_back);

        // The order matters: the view model must exist and know its navigator before the fragment
        // receives it. The fragment calls startConversation from onActivityCreated, which runs
        // after this onCreate returns.
        viewModel = attachViewModel();
        viewModel.attachNavigator(this);
        attachFragment().bindViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private TeaQAFragment attachFragment() {
        /*
         * fragment binding.
         */
        fragment = (TeaQAFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second copy being added.
        if (null == fragment) {
            fragment = TeaQAFragment.newInstance();
            FragmentUtils.replaceFragment(
                    getSupportFragmentManager()
                    , fragment
                    , R.id.contentFrame
            );
        }

        return fragment;
    }

    private TeaQaViewModel attachViewModel() {
        /*
         * viewModel binding, reused when the holder fragment already exists.
         */
        ViewModelHolder<TeaQaViewModel> viewModelHolder =
                (ViewModelHolder<TeaQaViewModel>) getSupportFragmentManager().findFragmentByTag("illness_qa_view_model_tag");
        // A holder without a view model is treated like a missing one. The same tag string is used
        // for lookup and add, so both must stay identical for reuse to work.
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {

            viewModelHolder = ViewModelHolder.create(
                    new TeaQaViewModel(this, TeaRepository.getInstance())
            );

            FragmentUtils.addFragment(
                    getSupportFragmentManager()
                    , viewModelHolder
                    , "illness_qa_view_model_tag"
            );
        }
        return viewModelHolder.getViewModel();
    }

    /**
     * Sends the clicked label as a new question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartQuestion(ItemWrapper wrapper) {
        if (wrapper.item.isEnabled()) {
            viewModel.sendTextMessage(wrapper.item.getLabel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because viewModel is only assigned near the end of onCreate.
        if (null != viewModel) {
            viewModel.onDestroy();
        }
    }

    @Override
    public void updateItem(int position, ContentBlock item) {
        fragment.updateItem(position, item);
    }

    @Override
    public void addItem(ContentBlock item) {
        fragment.addItem(item);
    }

    @Override
    public void onClick(View v) {
        // Only the tool bar's back icon is handled; clicks on any other view are ignored.
        if (R.id.left_iv == v.getId()) {
            handleExit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so hardware back follows the same status rule; a
        // status other than 0 or 1 leaves the page open.
        handleExit();
    }

    /**
     * Handle return event when back button or hardware button is clicked.
     * Status 0 exits directly, status 1 asks for confirmation before exiting.
     */
    private void handleExit() {
        if (null != viewModel) {
            if (viewModel.getStatus() == 0) {
                this.finish();
            } else if (1 == viewModel.getStatus()) {
                // The left button confirms the exit by dismissing and finishing, while the right
                // button only dismisses the dialog.
                final BaseConfirmDialog dialog = new BaseConfirmDialog(
                        this,
                        getString(R.string.text_tea_qa_quit_msg),
                        R.string.text_tea_qa_quit_left_btn,
                        R.string.text_tea_qa_quit_right_btn);

                dialog.setLeftButtonClickListener(v -> {
                    dialog.dismiss();
                    this.finish();
                });
                dialog.setRightButtonClickListener(v -> dialog.dismiss());
                dialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMoreContentPopup(ViewTextPair viewTextPair) {
        TeaResponseAllContentActivity.start(this, viewTextPair.text);
        // Called right after starting the page so the new activity opens with the dialog-style
        // animations instead of the default transition.
        overridePendingTransition(
                R.anim.dialog_enter_anim,
                R.anim.dialog_exit_anim
        );
    }

}
