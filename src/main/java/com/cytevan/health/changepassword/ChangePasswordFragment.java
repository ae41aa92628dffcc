/*
 * Shows the change-password inputs and controls the next-step button. The hosting activity injects
 * the view model through setViewModel, and onCreateView binds it into the layout.
 * onActivityCreated wires the button so that its clicks call onNextStep. While started, the
 * fragment listens on the default EventBus for WatchForgotEvent and repaints the button on each
 * event, so the button's enabled state follows the password and confirm fields.
 */
package com.cytevan.health.changepassword;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.ChangePasswordFragmentBinding;
import com.cytevan.health.event.WatchForgotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改密码输入界面
 */
public class ChangePasswordFragment extends Fragment {

    private ChangePasswordViewModel viewModel;
    private ChangePasswordFragmentBinding binding;
    private View rootView;
    private ImageView nextStepButton;


    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }


    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }



    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart from registering this fragment twice.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and always passes null.
        viewModel.start(null);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.change_password_fragment, container, false);
        binding = ChangePasswordFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewAnimator.animate(binding.forgotVerifyCode);
        // The shared bottom layout also holds a forgot-password link, which this screen hides.
        binding.rightBottomLayout.forgotPasswordText.setVisibility(View.GONE);
        nextStepButton = binding.rightBottomLayout.nextStepBtn;
        updateNextStepButton();
        // The button's initial state is set above before the button is handed to the view model.
        viewModel.setNextStepButton(nextStepButton);
        nextStepButton.setOnClickListener(view -> viewModel.onNextStep());
    }


    /**
     * Events arrive on the main thread, so the button can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchInputEvent(WatchForgotEvent event) {
        updateNextStepButton();
    }


    /**
     * 两个输入都不为空时下一步按钮才可点击.
     */
    private void updateNextStepButton() {
        // Example: a password of abc with an empty confirmation gives a grey, unclickable arrow.
        // Once both fields hold text, the arrow takes the primary color and becomes clickable.
        boolean noInput = StringUtils.isEmpty(viewModel.passwordText.get()) || StringUtils.isEmpty(viewModel.confirmPasswordText.get());
        Bitmap bitmap;
        if (viewModel == null || noInput) {
            bitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_e5e5e5);
            nextStepButton.setClickable(false);
        } else {
            bitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.colorPrimary);
            nextStepButton.setClickable(true);
        }
        nextStepButton.setImageBitmap(bitmap);
    }



}
