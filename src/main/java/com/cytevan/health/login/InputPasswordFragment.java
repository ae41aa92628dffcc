/*
 * Shows the password step of login for a phone number taken from the arguments. The layout binds
 * to an InputPasswordViewModel set through setPresenter, and focus and keyboard go to the password
 * field. The completed icon triggers login, and the forgot-password text delegates to the view
 * model. Password text events from the event bus re-check validity to enable or dim that icon,
 * which is also handed to the view model. Each resume resends the phone and the login title.
 */
package com.cytevan.health.login;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.LoginInputPasswordFragmentBinding;
import com.cytevan.health.event.WatchPasswordEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入密码 Fragment
 */
public class InputPasswordFragment extends Fragment {

    /**
     * Key shared by newInstance and onCreate.
     */
    private static final String ARG_USER_PHONE = "arg_phone_number";
    private String phone;
    private LoginInputPasswordFragmentBinding binding;
    private View rootView;
    private ImageView nextStepIv;
    private InputPasswordViewModel presenter;

    public InputPasswordFragment() {

    }

    public void setPresenter(InputPasswordViewModel presenter) {
        this.presenter = presenter;
    }

    public static InputPasswordFragment newInstance(String phone) {
        InputPasswordFragment fragment = new InputPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips registering when already registered, since EventBus throws on a second register;
        // no events arrive between onStop and the next onStart.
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
            phone = getArguments().getString(ARG_USER_PHONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, after onActivityCreated, so the presenter receives the phone again
        // whenever the fragment returns. The phone is null without arguments.
        presenter.setPhone(phone);
        presenter.setTitle(getContext().getString(R.string.text_login));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.login_input_password_fragment, container, false);
        binding = LoginInputPasswordFragmentBinding.bind(rootView);
        binding.setViewModel(presenter);
        binding.setView(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EditText passwordEd = binding.loginInputPassword;

        ViewAnimator.requestFocusWithKeyboard(passwordEd);

        nextStepIv = binding.rightBottomLayout.nextStepBtn;
        nextStepIv.setOnClickListener(v -> presenter.login());
        updateNextButton();
        binding.rightBottomLayout.forgotPasswordText.setOnClickListener(v -> presenter.forgotPassword());

        passwordEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reports every touch on the password field to the view model with a null
                // argument. Returning false leaves the event unconsumed, so the EditText still
                // handles the touch itself.
                presenter.onPasswordTouch(null);
                return false;
            }
        });
        // The button is handed over only after updateNextButton has set its initial state.
        presenter.setNextStepButton(nextStepIv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchPasswordTextEvent(WatchPasswordEvent event) {
        updateNextButton();
    }

    /**
     * A valid password gives a white completed icon and a clickable button. Anything else,
     * including a null presenter, gives the trans_50 tint and a non-clickable button, so login
     * cannot be tapped.
     */
    private void updateNextButton() {
        Bitmap bmp;
        if (presenter != null && presenter.isPasswordValid()) {
            nextStepIv.setClickable(true);
            bmp = BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.color_ffffff);
        } else {
            bmp = BitmapUtils.createTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.color_ffffff_trans_50);
            nextStepIv.setClickable(false);
        }
        nextStepIv.setImageBitmap(bmp);
    }
}
