/*
 * Shows the second tea-preference page: a four-column grid of all tastes from TeaTasteViewModel
 * and a wrapping row of tag views for the selected ones. The activity and the view model push data
 * in through showTastes, showSelectedTastes and addSelectedTaste. The activity's onItemChanged and
 * a tag click both land in onTasteClicked. That method flips the taste's attention flag, keeps the
 * tag row in step and redraws the taste's grid cell, then tells the view model, so the flag, the
 * row and selectedTastes change together.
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
import com.cytevan.health.databinding.TeaFlavorFragmentBinding;
import com.cytevan.health.library.imagepicker.view.GridSpacingItemDecoration;
import com.cytevan.health.userlibrary.data.PreferenceItem;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import rx.Observable;

public class TeaFlavorFragment extends BaseFragment {

    private TeaFlavorFragmentBinding binding;
    private FlexboxLayout selectedLayout;
    private TeaTasteViewModel viewModel;
    private TeaTasteAdapter adapter;

    public static TeaFlavorFragment newInstance() {
        return new TeaFlavorFragment();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((TeaTasteViewModel) viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tea_flavor_fragment, container, false);
        binding = TeaFlavorFragmentBinding.bind(root);
        binding.setView(this);
        // The view model must be bound before the view is created, or the layout binding holds
        // null.
        binding.setViewModel(viewModel);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectedLayout = binding.teaTasteSelectItemFlexLayout;
        RecyclerView recyclerView = binding.teaFlavorRecycler;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, UiUtils.dpToPx(getContext(), 15.0F), false));
        recyclerView.setHasFixedSize(true);
        TasteItemViewModel tasteViewModel = new TasteItemViewModel(getContext());
        // Works only inside TeaTasteActivity, since the cast fails under any other host; the
        // activity becomes the adapter's navigator.
        adapter = new TeaTasteAdapter(tasteViewModel, ((TeaTasteActivity) getActivity()));
        recyclerView.setAdapter(adapter);
        binding.teaFlavorException.retryButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.reload(null);
            }
        });
        // Loads once the views exist; nothing loads if no view model was bound.
        if (viewModel != null) {
            viewModel.reload(null);
        }
    }

    public void showTastes(List<PreferenceItem> tastes) {
        adapter.updateData(tastes);
    }

    public void showSelectedTastes(List<PreferenceItem> tastes) {
        selectedLayout.removeAllViews();
        Observable.from(tastes)
                .subscribe(tag -> selectedLayout.addView(createTagView(tag)));
    }

    public void addSelectedTaste(PreferenceItem taste) {
        selectedLayout.addView(createTagView(taste));
    }

    private View createTagView(PreferenceItem taste) {
        View root = getLayoutInflater().inflate(R.layout.tea_taste_selected_item_layout, null);
        // The taste id stored as the view's tag is what removeTagView matches on.
        root.setTag(taste.getId());
        TextView tv = root.findViewById(R.id.tea_taste_name);
        tv.setText(taste.getName());
        LinearLayout ll = root.findViewById(R.id.selected_tea_taste_view);
        // Tapping a tag runs the same click handling as the grid, with this taste.
        ll.setOnClickListener(unused -> onTasteClicked(taste));
        return root;
    }

    private void refreshTaste(PreferenceItem taste) {
        if (taste != null) {
            List<PreferenceItem> tastes = adapter.getData();
            // Only a taste present in the adapter's list, by equals, has its cell redrawn.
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
            // The first child whose tag equals the id is removed; with no match nothing changes.
            if ((int) removed.getTag() == taste.getId()) {
                selectedLayout.removeView(removed);
                break;
            }
        }
    }

    public void onTasteClicked(PreferenceItem taste) {
        if (taste.isAttention()) {
            taste.setAttention(false);
            removeTagView(taste);
        } else {
            if (viewModel != null) {
                // No preference and specific tastes exclude each other. Choosing no preference
                // clears every tag and flag through deselectAll. Choosing a specific taste first
                // empties the row if deselectSingle dropped a lone no-preference choice.
                if (taste.isNoPreference()) {
                    selectedLayout.removeAllViews();
                    viewModel.deselectAll();
                } else if (viewModel.deselectSingle()) {
                    selectedLayout.removeAllViews();
                }
                taste.setAttention(true);
                addSelectedTaste(taste);
            }
        }
        // Runs in both directions so the grid cell and selectedTastes match the final flag.
        refreshTaste(taste);
        if (viewModel != null) {
            viewModel.updateSelected(taste);
        }
    }

    public void bindViewModel(TeaTasteViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
