/*
 * Shows the option grid for one page flag. It keeps the flag in its arguments, binds its layout to
 * the view model the activity supplies, and builds a three-column grid with a
 * SpecialTagOptionsAdapter. It then picks the bottom bar style for the flag and asks the view
 * model to load that page. bindViewModel must be called before the view is created, because the
 * binding and retry button use the view model.
 */
package com.cytevan.health.personalization;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.widget.GridDividerItemDecoration;
import com.cytevan.health.databinding.SpecialTagFragmentBinding;

public class SpecialTagFragment extends BaseFragment {

    private SpecialTagViewModel viewModel;
    private SpecialTagFragmentBinding binding;

    private int pageFlag;
    private SpecialTagOptionsAdapter adapter;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // The cast means only a SpecialTagViewModel may be passed through this generic hook.
        bindViewModel((SpecialTagViewModel) viewModel);
    }

    /**
     * Keeping the flag in arguments lets it survive fragment recreation, where onCreate reads it
     * back.
     */
    public static SpecialTagFragment newInstance(int pageFlag){
        SpecialTagFragment fragment = new SpecialTagFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_page_flag", pageFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void bindViewModel(SpecialTagViewModel viewModel) {
        this.viewModel = viewModel;
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // Without arguments, pageFlag stays 0, which matches no bottom-bar case and loads the
            // taste page.
            pageFlag = getArguments().getInt("arg_page_flag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.special_tag_fragment, container, false);
        binding = SpecialTagFragmentBinding.bind(contentView);
        binding.setView(this);
        binding.setViewModel(viewModel);
        // reload the options for the current page
        binding.specialLoadException.retryButton.setOnClickListener(v -> viewModel.setPageFlag(pageFlag));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the binding exists, and after the host activity is
        // attached, which the adapter needs.
        setupListView();
    }

    private void setupListView() {
        RecyclerView listView = binding.specialTagRecycler;

        listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listView.setHasFixedSize(true);

        SpecialTagOptionViewModel itemViewModel = new SpecialTagOptionViewModel(getContext());
        GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(3,
                UiUtils.dpToPx(getContext(), 17.0F));

        // The host is cast to SpecialTagActivity, which acts as the navigator for item taps, so
        // this fragment only works inside that activity.
        adapter = new SpecialTagOptionsAdapter(itemViewModel, (SpecialTagActivity) getActivity());
        listView.addItemDecoration(dividerItemDecoration);

        listView.setAdapter(adapter);

        LinearLayout specialTagBottomLayoutRound = binding.specialTagBottomLayoutRound;
        FrameLayout specialTagBottomLayoutRect = binding.specialTagBottomLayoutRect;
        ImageView specialTagBottomSubmitBtn = binding.specialTagBottomSubmitBtn;

        // Flags 3 and 4 use the rectangular bar. Flags 1 and 2 use the round button, with the
        // completed icon on 2 and the next-step icon on 1. Other flags keep the layout as
        // inflated.
        switch (pageFlag){
            case 3:
            case 4:
                specialTagBottomLayoutRect.setVisibility(View.VISIBLE);
                specialTagBottomLayoutRound.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                specialTagBottomLayoutRect.setVisibility(View.GONE);
                specialTagBottomLayoutRound.setVisibility(View.VISIBLE);
                int resId = 2 == pageFlag ? R.mipmap.ic_completed : R.mipmap.ic_next_step;
                Bitmap bitmap = BitmapUtils.tintBitmapByColorRes(getContext(), resId, R.color.colorPrimary);
                specialTagBottomSubmitBtn.setImageBitmap(bitmap);
                break;
        }
        // Loading starts only after the adapter is attached, so the list binding has an adapter to
        // receive the options.
        viewModel.setPageFlag(pageFlag);
    }

    public void refreshOptions(){
        // The activity may call this before setupListView has built the adapter.
        if (adapter != null) {
            adapter.refresh();
        }
    }

}
