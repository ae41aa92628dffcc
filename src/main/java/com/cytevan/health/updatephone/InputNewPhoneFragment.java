/*
 * Screen for typing the new phone number in the change-phone flow. The host must pass the view
 * model through setViewModel before onCreateView, because the layout binding, onResume and the
 * next button all use it without a null check. onActivityCreated opens the keyboard on the phone
 * field, wires the next button to the view model's onNextStep and hands the button to the view
 * model. While started, the fragment listens on the default EventBus, and each WatchPhoneTextEvent
 * re-tints the button and enables or disables it.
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
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.databinding.UpdatePhoneNewNumberFragmentBinding;
import com.cytevan.health.event.WatchPhoneTextEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputNewPhoneFragment extends BaseFragment<InputNewPhoneViewModel> {

    /**
     * binding view
     */
    private UpdatePhoneNewNumberFragmentBinding binding;

    /**
     * view model
     */
    private InputNewPhoneViewModel viewModel;

    private ImageView nextStepButton;

    private View rootView;

    public InputNewPhoneFragment() {

    }

    public static InputNewPhoneFragment newInstance() {
        return new InputNewPhoneFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        // EventBus throws if a subscriber registers twice, so the check guards repeated onStart
        // calls.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with onStart so text events stop reaching the fragment once it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.update_phone_new_number_fragment, container, false);
        binding = UpdatePhoneNewNumberFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so returning to this step after the code step is popped puts its
        // title back.
        viewModel.setTitle(getContext().getString(R.string.text_change_phone_title2));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewAnimator.showSoftInput(binding.phoneEditText);
        nextStepButton = binding.rightBottomLayout.nextStepBtn;
        nextStepButton.setOnClickListener(view -> viewModel.onNextStep());
        binding.rightBottomLayout.textLinkLayout.setVisibility(View.VISIBLE);
        TextView hintText = binding.rightBottomLayout.forgotPasswordText;
        hintText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.tips_change_phone_text);
        binding.rightBottomLayout.textColorfulLink.setVisibility(View.GONE);
        viewModel.setNextButton(nextStepButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEditTextEvent(WatchPhoneTextEvent textEvent) {
        updateNextButton(textEvent.phone);
    }

    /**
     * The button starts grey and unclickable, and turns primary-coloured and clickable only for a
     * non-empty number that passes the mobile check. Spaces are removed first, so '138 0013 8000'
     * is checked as '13800138000'. nextStepButton is set in onActivityCreated, which runs before
     * onStart registers for these events.
     */
    private void updateNextButton(String phone) {
        Bitmap nextBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.color_e5e5e5);
        nextStepButton.setClickable(false);
        if (!StringUtils.isEmpty(phone) && StringUtils.isMobileNumber(phone.replaceAll(" ", ""))) {
            nextBitmap = BitmapUtils.getTintedBitmap(getContext(), R.mipmap.ic_next_step, R.color.colorPrimary);
            nextStepButton.setClickable(true);
        }
        nextStepButton.setImageBitmap(nextBitmap);
    }

    /**
     * Must be called before onCreateView and onResume, which use the view model without a null
     * check.
     */
    public void setViewModel(InputNewPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
