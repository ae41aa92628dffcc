/*
 * First step of the phone-binding flow: a phone-number form bound to a BindCheckViewModel that the
 * host activity supplies. It reads bind mode and title from its arguments, wires the WeChat,
 * next-step and agreement controls, and then passes mode and title to the view model's initData. A
 * keyboard listener forwards keyboard heights to the view model together with the measured space
 * under the bottom layout. updateNextButton enables the next-step button only while the entered
 * text, with spaces removed, passes the mobile-number check.
 */
package com.cytevan.health.phonebind;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.ThirdPartyBindPhoneFragmentBinding;
import com.cytevan.health.event.WatchPhoneTextEvent;
import com.cytevan.health.login.RegisterAgreementPopup;
import com.cytevan.health.base.widget.TelEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneFragment extends BaseFragment<BindCheckViewModel> {

    private ThirdPartyBindPhoneFragmentBinding binding;

    private ImageView nextStepButton;
    private BindCheckViewModel presenter;
    private LinearLayout checkPhoneContent;
    private KeyBoardUtils keyboardListener;
    private FrameLayout bottomLayout;
    /**
     * Pixels between the bottom layout's lower edge and the screen bottom, minus a 20dp margin;
     * stays 0 until the posted measurement runs.
     */
    private int bottomHeight;
    private View rootView;
    private boolean isBindMode;
    private String title;

    public void setPresenter(BindCheckViewModel presenter) {
        this.presenter = presenter;
    }

    /**
     * Bind mode and title travel in the arguments bundle so that onCreate reads them again when
     * the fragment is recreated.
     */
    public static BindPhoneFragment newInstance(boolean isBindMode, String title) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_is_bind", isBindMode);
        args.putString("arg_title", title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, isBindMode stays false and title stays null.
        if (getArguments() != null) {
            isBindMode = getArguments().getBoolean("arg_is_bind");
            title = getArguments().getString("arg_title");
        }
        // The listener is started here and stopped in onDestroy; its callbacks use presenter, so
        // the presenter has to be set before the keyboard first appears.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.third_party_bind_phone_fragment, container, false);
        binding = ThirdPartyBindPhoneFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(presenter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("BindPhoneFragment", "onResume: ");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        checkPhoneContent = binding.loginCheckPhoneContent;
        TelEditText phoneEditText = binding.phoneEditText;
        bottomLayout = binding.bottomLayout;

        // Posting waits for layout, since height and screen position are zero before it. Example:
        // a 1920px screen, layout top at 1500, height 200 and 20dp as 60px give 1920 - 1500 - 200
        // - 60 = 160.
        bottomLayout.post(() -> {
            bottomHeight = bottomLayout.getHeight();
            int[] position = new int[2];
            bottomLayout.getLocationOnScreen(position);
            bottomHeight = DeviceUtils.getScreenHeight(getActivity()) - position[1] - bottomHeight -
                    ViewAnimator.dp2px(getContext(), 20);
        });

        ImageView wechatLoginIv = binding.thirdPartLayout.wechatLoginIv;
        // The WeChat icon is tinted white, and a tap starts WeChat login through the view model.
        Bitmap wechatBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_wechat, R.color.color_ffffff);
        wechatLoginIv.setImageBitmap(wechatBitmap);
        wechatLoginIv.setOnClickListener(v -> presenter.loginWithWechat());

        nextStepButton = binding.rightBottomLayout.nextStepBtn;
        nextStepButton.setOnClickListener(v -> presenter.nextStep());

        LinearLayout textLinkLayout = binding.rightBottomLayout.textLinkLayout;
        textLinkLayout.setVisibility(View.VISIBLE);
        textLinkLayout.setOnClickListener((v) -> {
            RegisterAgreementPopup agreementPopup = new RegisterAgreementPopup(getContext());
            agreementPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        });

        TextView forgotPasswordText = binding.rightBottomLayout.forgotPasswordText;
        forgotPasswordText.setVisibility(View.VISIBLE);
        forgotPasswordText.setText(R.string.text_registration_tips);

        // register agreement
        TextView registrationAgreement = binding.rightBottomLayout.textColorfulLink;
        registrationAgreement.setVisibility(View.VISIBLE);
        // OR-ing the underline flag into the current paint flags adds the underline while keeping
        // the flags already set.
        registrationAgreement.getPaint().setFlags(registrationAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        registrationAgreement.setText(R.string.text_registration_agreement);


        // Called after all controls above are wired, with the mode and title read in onCreate.
        presenter.initData(isBindMode, title);
    }

    /**
     * Each phone-text event re-evaluates the next-step button from the text it carries, on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEditTextEvent(WatchPhoneTextEvent event) {
        updateNextButton(event.phone);
    }

    private void updateNextButton(String text) {
        // Empty input gets the faded tint and is not clickable, then returns early.
        if (StringUtils.isEmpty(text)) {
            nextStepButton.setImageBitmap(BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step,
                    R.color.color_ffffff_trans_50));
            nextStepButton.setClickable(false);
            return;
        }

        Bitmap nextStepBitmap;
        // Spaces are stripped before validation, so a formatted "123 4567 8901" is checked as
        // "12345678901"; whether it passes is up to StringUtils.isMobileNumber.
        text = text.replaceAll(" ", "");
        if (StringUtils.isMobileNumber(text)) {
            nextStepBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_ffffff);
            nextStepButton.setClickable(true);
        } else {
            nextStepBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step,
                    R.color.color_ffffff_trans_50);
            nextStepButton.setClickable(false);
        }

        nextStepButton.setImageBitmap(nextStepBitmap);
    }

    @Override
    public void onDestroy() {
        // On destroy, the view model gets a keyboard-close call and the listener started in
        // onCreate is stopped.
        super.onDestroy();
        presenter.onKeyBoardClose();
        keyboardListener.stopListening();
    }

}
