/*
 * Shows the phone-number step for login or binding. The fragment reads its bind flag and title
 * from arguments, binds its layout to a CheckPhoneViewModel supplied through setPresenter, and
 * hands it the flag and title once the activity exists. Text events from the event bus re-check
 * phone validity to enable or dim the next-step button. A keyboard helper asks the view model to
 * scroll by the keyboard height and a measured offset, and to restore the layout when the keyboard
 * closes. setPresenter must be called before the view is created, because the binding, the click
 * handlers and initData use the presenter directly.
 */
package com.cytevan.health.login;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.KeyBoardUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.LoginCheckPhoneFragmentBinding;
import com.cytevan.health.event.WatchPhoneTextEvent;
import com.cytevan.health.base.widget.TelEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 检查手机号 Fragment
 */
public class CheckPhoneFragment extends BaseFragment<CheckPhoneViewModel> {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARG_IS_BIND = "arg_is_bind";
    private static final String ARG_TITLE = "arg_title";
    private boolean isBind;
    private String title;
    private CheckPhoneViewModel presenter;
    private LoginCheckPhoneFragmentBinding binding;
    private View rootView;
    private ImageView nextStepIv;
    private LinearLayout loginContentLayout;//原始布局
    private KeyBoardUtils keyBoardHelper;
    private FrameLayout bottomLayout;
    /**
     * Pixels from the bottom layout's lower edge to the screen bottom, minus a 20dp margin; it
     * stays 0 until the posted measurement in onActivityCreated has run.
     */
    private int scrollOffset;

    public CheckPhoneFragment() {

    }


    /**
     * Stores the flag and title in arguments so they are still available when the system
     * re-creates the fragment.
     */
    public static CheckPhoneFragment newInstance(boolean isBind, String title) {
        CheckPhoneFragment fragment = new CheckPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_BIND, isBind);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids a second register, which EventBus rejects with an exception. Events are
        // only received between onStart and onStop, so edits made while the fragment is stopped
        // trigger no update.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isBind = getArguments().getBoolean(ARG_IS_BIND);
            title = getArguments().getString(ARG_TITLE);
        }
        // Registered here and unregistered in onDestroy. Its callbacks dereference presenter, so
        // the presenter must be set before the keyboard first opens.
        keyBoardHelper = new KeyBoardUtils(getActivity());
        keyBoardHelper.register();
        keyBoardHelper.setOnKeyBoardListener(new KeyBoardUtils.OnKeyBoardListener() {
            @Override
            public void OnKeyBoardPop(int keyboardHeight) {
                presenter.scrollForKeyboard(keyboardHeight, scrollOffset);
            }

            @Override
            public void OnKeyBoardClose(int oldKeyboardHeight) {
                presenter.restoreLayout();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.login_check_phone_fragment, container, false);
        binding = LoginCheckPhoneFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(presenter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("CheckPhoneFragment", "onResume: ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loginContentLayout = binding.loginCheckPhoneContent;
        TelEditText editText = binding.phoneEditText;
        bottomLayout = binding.bottomLayout;
        // Distance from the bottom layout to the screen bottom, minus a 20dp margin
        bottomLayout.post(() -> {
            // Posted so it runs after layout, when height and screen position are real. For
            // example, a 1920px screen with the layout top at 1500, height 200 and 20dp = 60px
            // gives 1920 - 1500 - 200 - 60 = 160. A keyboard that opens before this runs receives
            // 0.
            scrollOffset = bottomLayout.getHeight();
            int loc[] = new int[2];
            bottomLayout.getLocationOnScreen(loc);
            scrollOffset = DeviceUtils.getScreenHeight(getActivity()) - loc[1] - scrollOffset - ViewAnimator.dp2px(getContext(), 20.0F);
        });
        ImageView wechatIv = binding.thirdPartLayout.wechatLoginIv;
        wechatIv.setImageBitmap(BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_wechat, R.color.color_ffffff));
        wechatIv.setOnClickListener(v -> presenter.loginWithWechat());

        nextStepIv = binding.rightBottomLayout.nextStepBtn;
        nextStepIv.setOnClickListener(v -> presenter.nextStep());
        // Sets the initial enabled or dimmed state before any text event arrives.
        updateNextButton();

        LinearLayout regAgreementLayout = binding.rightBottomLayout.textLinkLayout;
        regAgreementLayout.setVisibility(View.VISIBLE);
        regAgreementLayout.setOnClickListener(v -> {
            RegisterAgreementPopup mAgreement = new RegisterAgreementPopup(getContext());
            mAgreement.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        });

        TextView tipsText = binding.rightBottomLayout.forgotPasswordText;
        tipsText.setVisibility(View.VISIBLE);
        tipsText.setText(R.string.text_registration_tips);

        TextView regAgreement = binding.rightBottomLayout.textColorfulLink;
        regAgreement.setVisibility(View.VISIBLE);
        // ORs in the underline flag so the paint's existing flags stay set.
        regAgreement.getPaint().setFlags(regAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        regAgreement.setText(R.string.text_registration_agreement);

        // Runs after every view is wired, passing the values read in onCreate; presenter must be
        // non-null here.
        presenter.initData(isBind, title);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEditTextEvent(WatchPhoneTextEvent event) {
        updateNextButton();
    }

    /**
     * A valid phone gives the white icon and makes the button clickable. Anything else, including
     * a null presenter, gives the trans_50 tint and makes it non-clickable, so taps do not reach
     * nextStep. It only works after onActivityCreated has assigned nextStepIv.
     */
    private void updateNextButton() {
        Bitmap bmp;
        if (presenter != null && presenter.isPhoneValid()) {
            bmp = BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_ffffff);
            nextStepIv.setClickable(true);
        } else {
            bmp = BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_ffffff_trans_50);
            nextStepIv.setClickable(false);
        }
        nextStepIv.setImageBitmap(bmp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the layout in case the fragment is destroyed while the keyboard is open, then
        // releases the keyboard helper registered in onCreate.
        presenter.restoreLayout();
        keyBoardHelper.unregister();
    }

    public void setPresenter(CheckPhoneViewModel presenter) {
        this.presenter = presenter;
    }
}
