/*
 * Shows the registration step for a phone number that is already known, with a verification-code
 * field, a password field and a submit image. The phone and a bind flag come in through the
 * fragment arguments and are handed to RegisterViewModel on every resume. The view model must be
 * set with setViewModel before onCreate, because the keyboard callbacks, onResume and the data
 * binding all use it. While the fragment is started it receives WatchRegisterEvent on the main
 * thread, and updateView then enables or dims the submit image.
 */
package com.cytevan.health.register;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.cytevan.health.databinding.RegisterFragmentBinding;
import com.cytevan.health.event.WatchRegisterEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; the second one carries the
     * third-party bind flag.
     */
    private static final String ARG_REGISTER_PHONE = "arg_register_phone";
    private static final String ARG_IS_BIND_TO_WECHAT = "arg_is_bind_to_wechat";
    private static final String TAG = "RegisterFragment";

    private RegisterViewModel mViewModel;
    private String mPhoneNumber;
    private RegisterFragmentBinding mViewBinding;
    private View root;
    private ImageView submitIv;
    private KeyBoardUtils keyBoardUtils;
    private int bottomHeight;
    private LinearLayout mBottomLayout;
    private boolean isBindToThirdParty;

    /**
     * Puts the values in the arguments Bundle rather than in fields, so they are restored when the
     * system recreates the fragment.
     */
    public static RegisterFragment newInstance(boolean isBindToThirdParty, String phone) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REGISTER_PHONE, phone);
        args.putBoolean(ARG_IS_BIND_TO_WECHAT, isBindToThirdParty);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before onCreate and onCreateView, because the keyboard listener, onResume and
     * the binding all dereference mViewModel.
     */
    public void setViewModel(@NonNull RegisterViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering this subscriber twice, since onStart can run again before a
        // matching onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means updateView is only triggered by events while the fragment is
        // visible.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mPhoneNumber stays null and the bind flag stays false, and start then
        // receives those values.
        if (getArguments() != null) {
            mPhoneNumber = getArguments().getString(ARG_REGISTER_PHONE);
            isBindToThirdParty = getArguments().getBoolean(ARG_IS_BIND_TO_WECHAT);
        }

        // The listener stays registered until onDestroy. Until the post in onActivityCreated has
        // run, bottomHeight is still 0 when it is passed to onKeyBoardPop.
        keyBoardUtils = new KeyBoardUtils(getActivity());
        keyBoardUtils.register();
        keyBoardUtils.setOnKeyBoardListener(new KeyBoardUtils.OnKeyBoardListener() {
            @Override
            public void OnKeyBoardPop(int keyBoardHeight) {
                mViewModel.onKeyBoardPop(keyBoardHeight, bottomHeight);
            }

            @Override
            public void OnKeyBoardClose(int oldKeyBoardHeight) {
                mViewModel.onKeyBoardClose();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and start clears the code and password fields each time, so coming
        // back to this screen empties them.
        mViewModel.start(isBindToThirdParty, mPhoneNumber);
        mViewModel.updateTitle(getContext().getString(R.string.text_register));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.register_fragment, container, false);
        mViewBinding = RegisterFragmentBinding.bind(root);
        mViewBinding.setView(this);
        mViewBinding.setViewModel(mViewModel);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the initial state of the submit image before any WatchRegisterEvent arrives, which
        // keeps it dimmed until both fields have text.
        ViewAnimator.initEditText(mViewBinding.registerVerifyCode);
        mViewBinding.rightBottomLayout.forgotPasswordText.setVisibility(View.GONE);
        mBottomLayout = mViewBinding.rightBottomLayout.loginRightBottomLayout;
        submitIv = mViewBinding.rightBottomLayout.nextStepBtn;
        updateView();
        submitIv.setOnClickListener(view -> mViewModel.onClick());
        // Deferred with post because sizes and screen positions are only valid after layout.
        // Example: screen height 1920, button top at 1500 and layout height 200 give bottomHeight
        // = 1920 - 1500 - 200 = 220.
        mBottomLayout.post(() -> {
            bottomHeight = mBottomLayout.getHeight();
            int[] location = new int[2];
            submitIv.getLocationOnScreen(location);
            bottomHeight = DeviceUtils.getScreenHeight(getActivity()) - location[1] - bottomHeight;
        });
    }

    /**
     * MAIN thread mode is required because updateView changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchInputEvent(WatchRegisterEvent event) {
        updateView();
    }

    /**
     * Enables submit only when both the verification code and the password are non-empty.
     * Otherwise it uses the second color resource for the tint and makes the image unclickable, so
     * onClick cannot fire.
     */
    private void updateView() {

        Bitmap b;

        if (mViewModel != null && !StringUtils.isEmpty(mViewModel.verifyCodeText.get()) && !StringUtils.isEmpty(mViewModel.passwordText.get())) {
            b = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.color_ffffff);
            submitIv.setClickable(true);
        } else {
            b = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.color_ffffff_trans_50);
            submitIv.setClickable(false);
        }
        submitIv.setImageBitmap(b);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the margin before mViewModel.onDestroy, because onDestroy nulls the navigator
        // that onKeyBoardClose needs.
        mViewModel.onKeyBoardClose();
        keyBoardUtils.unregister();
        mViewModel.onDestroy();
    }

}
