/*
 * First step of the change-phone flow, showing the current number. The phone arrives in the
 * arguments from newInstance and is read in onCreate, and the host must call setViewModel before
 * onCreateView binds the layout. On every resume the phone and this step's title are pushed into
 * the view model, so they come back when a later step is popped.
 */
package com.cytevan.health.updatephone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.databinding.OldPhoneFragmentBinding;

public class OldPhoneFragment extends BaseFragment<OldPhoneViewModel> {

    private static final String ARG_PHONE_NUMBER = "arg_phone_number";

    /**
     * view model
     */
    private OldPhoneViewModel viewModel;

    /**
     * binding view
     */
    private OldPhoneFragmentBinding binding;

    private String phoneNumber;

    public OldPhoneFragment() {

    }

    public static OldPhoneFragment newInstance(String phone) {
        OldPhoneFragment fragment = new OldPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE_NUMBER, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setPhoneNumber(phoneNumber);
        viewModel.setTitle(getContext().getString(R.string.text_change_phone_title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments phoneNumber stays null, and null is what the view model receives.
        if(getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PHONE_NUMBER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OldPhoneFragmentBinding.bind(inflater.inflate(R.layout.old_phone_fragment, container, false));
        binding.setView(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    /**
     * Called by the activity both for a new fragment and for one the fragment manager restored.
     */
    public void setViewModel(OldPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
