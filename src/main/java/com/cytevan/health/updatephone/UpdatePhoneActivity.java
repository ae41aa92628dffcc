/*
 * Hosts the phone change in three screens: the current number, the new number, then a verification
 * code. Each screen's fragment is shown in contentFrame, and each screen's view model lives in a
 * ViewModelHolder fragment added under its own tag, so the same instance is found again by that
 * tag. The activity is set as navigator on all three view models; its UpdatePhoneView methods show
 * the next screen, finish the flow, or adjust the header and scrolling. Back, from the key or
 * left_iv, pops one back-stack entry, or finishes the activity when one or none is left.
 */
package com.cytevan.health.updatephone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.event.UpdatePhoneEvent;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

import org.greenrobot.eventbus.EventBus;

public class UpdatePhoneActivity extends BaseLinearActivity implements UpdatePhoneView {

    private static final String EXTRA_PHONE_NUMBER = "extra_phone_number";

    private static final String OLD_PHONE_VIEW_MODEL = "old_phone_view_model_tag";

    private static final String NEW_PHONE_VIEW_MODEL = "new_phone_view_model_tag";

    private static final String VERIFY_CODE_VIEW_MODEL = "verify_code_view_model_tag";

    private UserRepository userRepository;

    private TextView headerText;

    private LinearLayout rootLayout;

    /**
     * Total vertical scroll applied to rootLayout while the keyboard is up. Each layout pass adds
     * the focused view's overlap, and a closed keyboard resets it to 0.
     */
    private int scrollOffset = 0;

    /**
     * Only the latest listener is kept, so the next call to listenForKeyboard can remove it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public UpdatePhoneActivity() {

    }

    /**
     * The phone extra is read back in onCreate and handed to the first screen's fragment.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePhoneActivity.class);
        intent.putExtra(EXTRA_PHONE_NUMBER, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_phone_activity);
        addDefaultCustomView();
        userRepository = UserRepository.getInstance();
        rootLayout = findViewById(R.id.update_phone_root_layout);
        headerText = findViewById(R.id.update_phone_header_text);
        headerText.setText(R.string.text_change_phone_title);
        String phone = getIntent().getStringExtra(EXTRA_PHONE_NUMBER);
        // The view model is attached on every onCreate, whether the fragment is new or restored,
        // because its onCreateView and onResume use it without a null check.
        OldPhoneFragment phoneFragment = obtainOldPhoneFragment(phone);
        OldPhoneViewModel viewModel = obtainOldPhoneViewModel();
        viewModel.setNavigator(this);
        phoneFragment.setViewModel(viewModel);
        // A recreated activity gets its later steps back from the fragment manager. Each is given
        // its view model again before its onCreateView.
        if (null != FragmentUtils.findFragment(getSupportFragmentManager(), InputNewPhoneFragment.class)) {
            showInputNewPhone();
        }
        if (null != FragmentUtils.findFragment(getSupportFragmentManager(), UpdatePhoneCodeFragment.class)) {
            // false selects the branch that rebinds the code screen. The null phone is used only
            // if contentFrame holds no UpdatePhoneCodeFragment, in which case a new one is created
            // with it.
            onPhoneCheck(false, null);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                ret = true;
                break;

            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_iv:
                goBack();
                break;

            default:
                break;
        }
    }

    /**
     * With more than one back-stack entry the top one is popped; with one or none the activity
     * finishes, so goBack never pops the last entry.
     */
    private void goBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    private OldPhoneFragment obtainOldPhoneFragment(String phone) {
        OldPhoneFragment phoneFragment;
        // Reuses the fragment the manager already holds, even under a later step. Otherwise a new
        // one is created and shown over the previous step.
        Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), OldPhoneFragment.class);
        if (null != fragment && fragment instanceof OldPhoneFragment) {
            phoneFragment = (OldPhoneFragment) fragment;
        } else {
            phoneFragment = OldPhoneFragment.newInstance(phone);
            FragmentUtils.showFragment(getSupportFragmentManager(), phoneFragment, R.id.contentFrame);
        }
        return phoneFragment;
    }

    /**
     * A holder found by tag but returning a null view model is replaced, under the same tag, by a
     * new holder around a fresh view model; the two later screens follow the same pattern.
     */
    private OldPhoneViewModel obtainOldPhoneViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(OLD_PHONE_VIEW_MODEL);
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.newInstance(new OldPhoneViewModel(this));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, OLD_PHONE_VIEW_MODEL);
        }
        return (OldPhoneViewModel) viewModelHolder.getViewModel();
    }

    private InputNewPhoneFragment obtainInputNewPhoneFragment() {
        InputNewPhoneFragment inputNewPhoneFragment;
        Fragment fragment = FragmentUtils.findFragment(getSupportFragmentManager(), InputNewPhoneFragment.class);
        if (null != fragment && fragment instanceof InputNewPhoneFragment) {
            inputNewPhoneFragment = (InputNewPhoneFragment) fragment;
        } else {
            inputNewPhoneFragment = InputNewPhoneFragment.newInstance();
            FragmentUtils.showFragment(getSupportFragmentManager(), inputNewPhoneFragment, R.id.contentFrame);
        }
        return inputNewPhoneFragment;
    }

    private InputNewPhoneViewModel obtainNewPhoneViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(NEW_PHONE_VIEW_MODEL);
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.newInstance(new InputNewPhoneViewModel(this, userRepository));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, NEW_PHONE_VIEW_MODEL);
        }
        return (InputNewPhoneViewModel) viewModelHolder.getViewModel();
    }

    /**
     * Unlike the other two screens, only the fragment currently in contentFrame is checked. A code
     * fragment lower in the back stack is not reused, and a new one is shown.
     */
    private UpdatePhoneCodeFragment obtainUpdatePhoneCodeFragment(String phone) {
        UpdatePhoneCodeFragment verifyCodeFragment;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (null != fragment && fragment instanceof UpdatePhoneCodeFragment) {
            verifyCodeFragment = (UpdatePhoneCodeFragment) fragment;
        } else {
            verifyCodeFragment = UpdatePhoneCodeFragment.newInstance(phone);
            FragmentUtils.showFragment(getSupportFragmentManager(), verifyCodeFragment, R.id.contentFrame);
        }
        return verifyCodeFragment;
    }

    private UpdatePhoneViewModel obtainVerifyCodeViewModel() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag(VERIFY_CODE_VIEW_MODEL);
        if (null == viewModelHolder || null == viewModelHolder.getViewModel()) {
            viewModelHolder = ViewModelHolder.newInstance(new UpdatePhoneViewModel(this, userRepository));
            FragmentUtils.addFragment(getSupportFragmentManager(), viewModelHolder, VERIFY_CODE_VIEW_MODEL);
        }
        return (UpdatePhoneViewModel) viewModelHolder.getViewModel();
    }

    /**
     * The navigator is set again even for a view model reused from its holder, so it always
     * reports to this activity instance.
     */
    @Override
    public void showInputNewPhone() {
        InputNewPhoneViewModel newPhoneViewModel = obtainNewPhoneViewModel();
        newPhoneViewModel.setNavigator(this);
        InputNewPhoneFragment fragment = obtainInputNewPhoneFragment();
        fragment.setViewModel(newPhoneViewModel);
    }

    @Override
    public void showHeaderText(String title, boolean isShow) {
        headerText.setText(title);
        // INVISIBLE rather than GONE keeps the back button's space, so the header text does not
        // shift when it is hidden.
        backButton.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPhoneCheck(boolean isExisted, String phone) {
        // A number already in use only shows a toast, and the flow stays on the current screen.
        if (isExisted) {
            Toast.makeText(this, R.string.text_phone_is_used, Toast.LENGTH_SHORT).show();
        } else {
            UpdatePhoneViewModel verifyCodeViewModel = obtainVerifyCodeViewModel();
            verifyCodeViewModel.setNavigator(this);
            UpdatePhoneCodeFragment fragment = obtainUpdatePhoneCodeFragment(phone);
            fragment.setViewModel(verifyCodeViewModel);
        }
    }

    @Override
    public void onUpdateSuccess() {
        // The event is posted before finish so subscribers elsewhere learn of the change.
        EventBus.getDefault().post(new UpdatePhoneEvent());
        finish();
    }

    @Override
    public void onScrollView(View viewToMove) {
        listenForKeyboard(viewToMove);
    }

    /**
     * Replaces any earlier listener, so only one adjusts the scroll at a time. With a null view
     * the new listener removes itself on the next layout pass and nothing scrolls.
     */
    private void listenForKeyboard(View viewToMove) {
        final View focusedView = viewToMove;
        if (null != keyboardListener) {
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (null == focusedView) {
                    rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    Rect rect = new Rect();
                    rootLayout.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = rootLayout.getRootView().getHeight();
                    // hiddenHeight is the part of the root view below the visible frame, and more
                    // than 150 pixels is handled as an open keyboard. Example: root height 1920
                    // and visible bottom 1100 give 820, so the branch runs.
                    int hiddenHeight = screenHeight - rect.bottom;
                    if (hiddenHeight > 150) {
                        int[] locations = new int[2];
                        focusedView.getLocationInWindow(locations);
                        // How far the focused view's bottom lies below the visible bottom: a view
                        // at y 1000 that is 150 tall gives 1150 - 1100 = 50, so scrollOffset grows
                        // by 50 and the root scrolls up by that much. A view above the visible
                        // bottom gives a negative value and lowers the offset.
                        int focusedViewY = locations[1] + focusedView.getHeight() - rect.bottom;
                        scrollOffset += focusedViewY;
                    } else {
                        // Keyboard closed: the offset is reset, so the root scrolls back to the
                        // top.
                        scrollOffset = 0;
                    }
                    rootLayout.scrollTo(0, scrollOffset);
                }
            }
        };
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }
}
