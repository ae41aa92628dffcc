/*
 * Final screen of the change-phone flow, where the verification code is entered. The phone comes
 * from the arguments and is pushed into the view model with the title on each resume, and the host
 * must call setViewModel before onCreateView. onActivityCreated opens the keyboard on the code
 * field, shows the hint text, wires the button to the view model's onComplete, sets its first
 * state and hands it to the view model. While started, each WatchCodeTextEvent from the default
 * EventBus re-checks viewModel.isCodeValid to enable the button or grey it out.
 */
package com.cytevan.health.updatephone;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.UpdatePhoneCodeFragmentBinding;
import com.cytevan.health.event.WatchCodeTextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdatePhoneCodeFragment extends BaseFragment<UpdatePhoneViewModel> {

    private static final String ARG_PHONE_NUMBER = "arg_forgot_phone";

    /**
     * binding view
     */
    private UpdatePhoneCodeFragmentBinding binding;

    /**
     * view model
     */
    private UpdatePhoneViewModel viewModel;

    private ImageView nextStepButton;

    private View rootView;

    private String phoneNumber;

    public UpdatePhoneCodeFragment() {

    }

    public static UpdatePhoneCodeFragment newInstance(String phone) {
        UpdatePhoneCodeFragment fragment = new UpdatePhoneCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE_NUMBER, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setViewModel(UpdatePhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with onStart so code-text events stop once the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave phoneNumber null. A fragment created through the activity's
        // recreation path can also carry a null phone.
        if(getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PHONE_NUMBER);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pushed on every resume so the shared view model holds this screen's phone and title
        // whenever the fragment comes back to the front.
        viewModel.setPhoneNumber(phoneNumber);
        viewModel.setTitle(getContext().getString(R.string.text_change_phone_title2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.update_phone_code_fragment, container, false);
        binding = UpdatePhoneCodeFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewAnimator.showSoftInput(binding.updatePhoneVerifyCode);
        TextView hintText = binding.rightBottomLayout.forgotPasswordText;
        hintText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.tips_change_phone_text);
        nextStepButton = binding.rightBottomLayout.nextStepBtn;
        nextStepButton.setOnClickListener(view -> viewModel.onComplete());
        // Sets the button's first state from the current code before any text event arrives, so it
        // starts grey unless the code is already valid.
        updateNextButton();
        viewModel.setNextButton(nextStepButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchInputEvent(WatchCodeTextEvent textEvent) {
        updateNextButton();
    }

    /**
     * A null view model counts as an invalid code and gives the grey, unclickable button.
     * nextStepButton is set in onActivityCreated, before onStart registers for events.
     */
    private void updateNextButton() {
        Bitmap nextBitmap = null;
        if (null != viewModel && viewModel.isCodeValid()) {
            nextBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.colorPrimary);
            nextStepButton.setClickable(true);
        } else {
            nextBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_completed, R.color.color_e5e5e5);
            nextStepButton.setClickable(false);
        }
        nextStepButton.setImageBitmap(nextBitmap);
    }
}
