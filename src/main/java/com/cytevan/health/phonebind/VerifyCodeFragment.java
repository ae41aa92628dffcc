/*
 * Verify-code step of the phone-binding flow, bound to a VerifyCodeViewModel supplied by the host
 * activity. The phone and bind-to-WeChat flag come from its arguments and are passed to the view
 * model's init, together with the app name, on every resume. While started, it listens on the
 * default EventBus for code-text events and re-enables or fades the completion button based on the
 * view model's current code text. A keyboard listener reports keyboard height and the measured
 * bottom space to the view model, which submits the code when the button is tapped.
 */
package com.cytevan.health.phonebind;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.KeyBoardUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.VerifyCodeFragmentBinding;
import com.cytevan.health.event.WatchCodeTextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyCodeFragment extends Fragment {

    private VerifyCodeFragmentBinding binding;
    private VerifyCodeViewModel presenter;
    private boolean isBindToWechat;
    private String phone;
    private LinearLayout bottomLayout;
    private ImageView nextStepButton;
    /**
     * Screen height minus the next button's top y minus the bottom layout's height; 0 until the
     * posted measurement runs. Unlike the bind-phone step, it is measured from the button and has
     * no extra margin.
     */
    private int bottomHeight;
    private KeyBoardUtils keyboardListener;
    private View rootView;

    public static VerifyCodeFragment newInstance(boolean isBindToWechat, String phone) {
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        Bundle args = new Bundle();
        args.putString("arg_phone", phone);
        args.putBoolean("arg_is_bind_to_wechat", isBindToWechat);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(VerifyCodeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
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
        if (getArguments() != null) {
            phone = getArguments().getString("arg_phone");
            isBindToWechat = getArguments().getBoolean("arg_is_bind_to_wechat");
        }

        // Started here and stopped in onDestroy; the callbacks dereference presenter, so it must
        // be set before the keyboard first shows.
        keyboardListener = new KeyBoardUtils(getActivity());
        keyboardListener.startListening();
        keyboardListener.setOnKeyBoardListener(new KeyBoardUtils.OnKeyBoardListener() {
            @Override
            public void OnKeyBoardPop(int keyBoardHeight) {
                presenter.onKeyBoardPop(keyBoardHeight, bottomHeight);
            }

            @Override
            public void OnKeyBoardClose(int oldKeyBoardHeight) {
                presenter.onKeyBoardClose();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on each resume, not once, so returning to this step re-applies the phone and
        // mode from the arguments.
        presenter.init(isBindToWechat, phone);
        presenter.setAppName(getContext().getString(R.string.app_name));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.verify_code_fragment, container, false);
        binding = VerifyCodeFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(presenter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ViewAnimator.animateView(binding.registerVerifyCode);

        //隐藏忘记密码屏幕
        binding.rightBottomLayout.forgotPasswordText.setVisibility(View.GONE);
        bottomLayout = binding.rightBottomLayout.loginRightBottomLayout;
        nextStepButton = binding.rightBottomLayout.nextStepBtn;
        nextStepButton.setOnClickListener((v) -> presenter.submit());
        // This first call, before any input, sets the faded, non-clickable state unless the view
        // model already holds code text.
        updateNextButton();

        // Posted so that layout has run and sizes are real. Example: a 1920px screen, button top
        // at 1700 and a bottom layout 150px high give 1920 - 1700 - 150 = 70.
        bottomLayout.post(() -> {
            // get the height of bottom view when software keyboard hide
            bottomHeight = bottomLayout.getHeight();
            // get the Coordinate of the next step button
            int[] location = new int[2];
            nextStepButton.getLocationOnScreen(location);
            bottomHeight = DeviceUtils.getScreenHeight(getActivity()) - location[1] - bottomHeight;
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchInputEvent(WatchCodeTextEvent event) {
        updateNextButton();
    }

    private void updateNextButton() {
        Bitmap nextStepBitmap;
        // A missing view model counts the same as empty code text: faded tint and no clicks.
        if (presenter == null || StringUtils.isEmpty(presenter.verifyCodeText.get())) {
            nextStepBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_completed,
                    R.color.color_ffffff_trans_50);
            nextStepButton.setClickable(false);
        } else {
            nextStepBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.color_ffffff);
            nextStepButton.setClickable(true);
        }

        nextStepButton.setImageBitmap(nextStepBitmap);
    }

    @Override
    public void onDestroy() {
        // This fragment releases its own view model, then stops the keyboard listener.
        super.onDestroy();
        presenter.onDestroy();
        keyboardListener.stopListening();
    }

}
