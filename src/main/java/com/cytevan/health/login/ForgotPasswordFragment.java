/*
 * Shows the forgot-password step for a phone number passed as an argument. The layout binds to a
 * ForgotPasswordViewModel set through setPresenter, and focus and keyboard go to the verification
 * code field. Each input event from the event bus re-checks input validity to enable or dim the
 * next-step button, which is then handed to the view model. On every resume the view model
 * receives the phone and the header title again.
 */
package com.cytevan.health.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.ForgotPasswordFragmentBinding;
import com.cytevan.health.event.WatchForgotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码 Fragment
 */
public class ForgotPasswordFragment extends Fragment {

    /**
     * Key written by newInstance and read in onCreate.
     */
    private static final String ARG_FORGOT_PHONE = "arg_forgot_phone";
    private String phone;
    private ForgotPasswordFragmentBinding binding;
    private ForgotPasswordViewModel presenter;
    private View rootView;
    private ImageView nextStepIv;

    public ForgotPasswordFragment() {

    }

    public static ForgotPasswordFragment newInstance(String phone) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FORGOT_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(ForgotPasswordViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips registering when already registered, since EventBus throws on a second register.
        // Events sent while the fragment is stopped are not received.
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
            phone = getArguments().getString(ARG_FORGOT_PHONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onActivityCreated, so the phone and title reach the view model after
        // the view is bound, and again each time the fragment returns to the foreground. The phone
        // is null when no arguments were given.
        presenter.setPhone(phone);
        presenter.setTitle(getContext().getString(R.string.text_forgot_password_header));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.forgot_password_fragment, container, false);
        binding = ForgotPasswordFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(presenter);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewAnimator.requestFocusWithKeyboard(binding.forgotVerifyCode);

        TextView regAgreement = binding.rightBottomLayout.forgotPasswordText;
        // The shared bottom layout's forgot-password text is hidden on this screen.
        regAgreement.setVisibility(View.GONE);

        nextStepIv = binding.rightBottomLayout.nextStepBtn;
        nextStepIv.setOnClickListener(v -> presenter.nextStep());
        // The initial state is set before the button is handed to the view model, so it starts
        // dimmed unless the input is already valid.
        updateNextButton();
        presenter.setNextStepButton(nextStepIv);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchInputEvent(WatchForgotEvent event) {
        updateNextButton();
    }

    /**
     * A null presenter counts as invalid input. Otherwise isInputValid decides both the tint and
     * whether taps reach nextStep.
     */
    private void updateNextButton() {
        Bitmap bmp;
        if (presenter != null && presenter.isInputValid()) {
            bmp = BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_ffffff);
            nextStepIv.setClickable(true);
        } else {
            bmp = BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_ffffff_trans_50);
            nextStepIv.setClickable(false);
        }
        nextStepIv.setImageBitmap(bmp);
    }
}
