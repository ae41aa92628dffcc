/*
 * Shows the home doctor entry list as a fixed vertical RecyclerView whose item clicks come back to
 * onDoctorItemClick. That method logs a tracking event and opens either the illness home screen or
 * the tea QA screen. onCreate styles the status bar and fetches a HomeDoctorViewModel kept in a
 * tagged holder fragment. onCreateView inflates and binds the layout once and reuses it
 * afterwards, and onActivityCreated starts the model on every call.
 */
package com.cytevan.health.home;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cytevan.health.R;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.VerticalDividerItemDecoration;
import com.cytevan.health.data.DoctorItemModel;
import com.cytevan.health.databinding.HomeDoctorFragmentBinding;
import com.cytevan.health.illness.home.IllnessHomeActivity;
import com.cytevan.health.tealibrary.qa.TeaQAActivity;

/**
 * 首页引答Fragment
 */

public class HomeDoctorFragment extends Fragment implements DoctorItemListener {

    private View rootView;
    private HomeDoctorViewModel viewModel;
    private HomeDoctorFragmentBinding binding;

    public static HomeDoctorFragment newInstance() {
        return new HomeDoctorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On KitKat and later the translucent status flag is ORed into the window's existing
        // flags, so the other flags are kept, and ViewAnimator is called with true for the status
        // bar icons and font.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
            ViewAnimator.setStatusBarDarkIcons(getActivity().getWindow(), true);
            ViewAnimator.setStatusBarDarkFont(getActivity().getWindow(), true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Marshmallow on, content is laid out behind the status bar and the light status
            // bar flag gives dark status icons; this replaces the decor view's previous system UI
            // flags.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The model must exist before onCreateView, because the binding created there takes it as
        // its viewModel.
        viewModel = obtainViewModel();
        viewModel.setListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once; a later onCreateView, for example after
        // MainActivity swaps this fragment back into contentFrame, reuses the cached view.
        if (null == rootView) {
            Log.d("HomeDoctorFragment", "onCreateView: null == mViewContent");
            rootView = inflater.inflate(R.layout.home_doctor_fragment, container, false);
            binding = HomeDoctorFragmentBinding.bind(rootView);
            binding.setViewModel(viewModel);
            binding.setView(this);

            setupRecycler();
        }

        // A cached view may still be attached to the container of an earlier call, and a view that
        // has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs on each activity creation, so the model is started again even when the cached view
        // is reused.
        if (viewModel != null) {
            viewModel.start(null);
        }
    }

    private void setupRecycler() {
        RecyclerView recyclerView = binding.homeDoctorRecycler;
        recyclerView.setHasFixedSize(true);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // 10 dp is converted to pixels for the screen density and used for all three divider
        // spacings.
        int divider = ViewAnimator.dpToPx(getContext(), 10.0F);
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration(divider, divider, divider));

        DoctorItemViewModel doctorItemViewModel = new DoctorItemViewModel(getContext());

        // Passing this makes the fragment the listener of doctorItemViewModel, and that is how
        // clicks reach onDoctorItemClick.
        HomeDoctorAdapter homeDoctorAdapter = new HomeDoctorAdapter(doctorItemViewModel, this);
        recyclerView.setAdapter(homeDoctorAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private HomeDoctorViewModel obtainViewModel() {
        // Looks up a holder fragment by tag in the activity's fragment manager. If none exists or
        // it holds no model, a new holder with a fresh model is created and added, so later calls
        // get the same model while the holder stays added.
        ViewModelHolder viewModelHolder = (ViewModelHolder) getActivity().getSupportFragmentManager()
                .findFragmentByTag("home_doctor_view_model_tag");
        if (viewModelHolder == null || viewModelHolder.getViewModel() == null) {
            viewModelHolder = ViewModelHolder.create(new HomeDoctorViewModel(getContext()));
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), viewModelHolder, "home_doctor_view_model_tag");
        }

        return (HomeDoctorViewModel) viewModelHolder.getViewModel();
    }

    @Override
    public void onDoctorItemClick(DoctorItemModel item) {
        // isIllness picks the target: true logs the disease event and opens IllnessHomeActivity,
        // and false logs the tea doctor event and opens TeaQAActivity.
        if (item.isIllness) {
            EventTracker.getInstance().onEvent(getContext(), "click_disease_mainView_by_wenCha", "问cha-小病自诊");
            IllnessHomeActivity.start(getContext());
        } else {
            EventTracker.getInstance().onEvent(getContext(), "click_teaDoctor_by_wenCha", "问cha-茶博士");
            TeaQAActivity.start(getContext());
        }
    }

}
