/*
 * Shows the first tea-preference page: a four-column grid of tastes and a wrapping row of tag
 * views for the chosen ones, driven by a TasteListViewModel. Data arrives through showTastes,
 * showSelectedTastes and addSelectedTaste. A tag click, or the activity's onItemChanged while page
 * 0 is showing, calls onTasteClicked. That method flips the taste's attention flag and updates the
 * tag row and the grid cell, then passes the taste to updateSelection so the view model follows.
 */
package com.cytevan.health.mine.interest.taste;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.databinding.TeaTasteFragmentBinding;
import com.cytevan.health.library.imagepicker.view.GridSpacingItemDecoration;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import rx.Observable;

public class TeaTasteFragment extends BaseFragment {

    private TeaTasteFragmentBinding binding;

    private TasteListViewModel viewModel;

    private FlexboxLayout selectedLayout;

    private TeaTasteAdapter adapter;

    public static TeaTasteFragment newInstance() {
        return new TeaTasteFragment();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((TasteListViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tea_taste_fragment, container, false);
        binding = TeaTasteFragmentBinding.bind(root);
        binding.setView(this);
        // bindViewModel has to run before this, otherwise the binding is given null.
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectedLayout = binding.teaTasteSelectItemFlexLayout;
        RecyclerView recyclerView = binding.teaTasteRecycler;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UiUtils.dpToPx(getContext(), 15.0F), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setHasFixedSize(true);
        TasteItemViewModel tasteViewModel = new TasteItemViewModel(getContext());
        // The host must be TeaTasteActivity, which also serves as the adapter's navigator.
        adapter = new TeaTasteAdapter(tasteViewModel, ((TeaTasteActivity) getActivity()));
        recyclerView.setAdapter(adapter);
        // Retry and the first load both call refresh(null); without a bound view model neither
        // does anything.
        binding.teaTasteException.retryButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.refresh(null);
            }
        });
        if (viewModel != null) {
            viewModel.refresh(null);
        }
    }

    public void showSelectedTastes(List<PreferenceItem> tastes) {
        selectedLayout.removeAllViews();
        // Rebuilds the row from scratch, one tag view per taste in list order.
        Observable.from(tastes)
                .subscribe(tag -> selectedLayout.addView(createTagView(tag)));
    }

    public void showTastes(List<PreferenceItem> tastes) {
        adapter.updateData(tastes);
    }

    public void addSelectedTaste(PreferenceItem taste) {
        selectedLayout.addView(createTagView(taste));
    }

    private View createTagView(PreferenceItem taste) {
        View root = getLayoutInflater().inflate(R.layout.tea_taste_selected_item_layout, null);
        // Keying the view by taste id lets removeTagView find it later.
        root.setTag(taste.getId());
        TextView tv = root.findViewById(R.id.tea_taste_name);
        tv.setText(taste.getName());
        LinearLayout ll = root.findViewById(R.id.selected_tea_taste_view);
        ll.setOnClickListener(unused -> onTasteClicked(taste));
        return root;
    }

    private void refreshTaste(PreferenceItem taste) {
        if (taste != null) {
            List<PreferenceItem> tastes = adapter.getData();
            // contains and indexOf rely on equals; a taste absent from the adapter leaves the grid
            // untouched.
            if (tastes != null && !tastes.isEmpty() && tastes.contains(taste)) {
                int index = tastes.indexOf(taste);
                if (-1 != index) {
                    adapter.updateItem(index, taste);
                }
            }
        }
    }

    private void removeTagView(PreferenceItem taste) {
        View removed;
        for (int i = 0; i < selectedLayout.getChildCount(); i++) {
            removed = selectedLayout.getChildAt(i);
            // Unboxes the tag and compares it with the id; the loop stops after the first match.
            if ((int) removed.getTag() == taste.getId()) {
                selectedLayout.removeView(removed);
                break;
            }
        }
    }

    public void onTasteClicked(PreferenceItem taste) {
        // An already selected taste is unflagged and its tag removed, with no view model needed.
        if (taste.isAttention()) {
            taste.setAttention(false);
            removeTagView(taste);
        } else {
            if (viewModel != null) {
                // The no-preference item empties the row and calls clearSelection. Otherwise, if
                // cancelSelection returns true, the row is emptied before the new tag goes in.
                if (taste.isNoPreference()) {
                    selectedLayout.removeAllViews();
                    viewModel.clearSelection();
                } else if (viewModel.cancelSelection()) {
                    selectedLayout.removeAllViews();
                }
                taste.setAttention(true);
                addSelectedTaste(taste);
            }
        }
        // Called for both selecting and deselecting, after the flag is final.
        refreshTaste(taste);
        if (viewModel != null) {
            viewModel.updateSelection(taste);
        }
    }

    public void bindViewModel(TasteListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
