/*
 * Shows the tea list as a four-column grid and the selected teas as removable chips in a
 * FlexboxLayout, and keeps both in step with the InterestTeaViewModel. The host binds the view
 * model, onCreateView hands it to the layout binding, and onActivityCreated sets up the grid and
 * calls start to load. toggleTea is where a selection changes: it flips the item's flag, adds or
 * removes its chip, refreshes its grid cell and reports the item to the view model. Each chip is
 * tagged with its tea's id, and that tag is how the chip is found again for removal.
 */
package com.cytevan.health.mine.interest.tea;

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
import com.cytevan.health.databinding.InterestTeaFragmentBinding;
import com.cytevan.health.library.imagepicker.view.GridSpacingItemDecoration;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import rx.Observable;

public class InterestTeaFragment extends BaseFragment {

    private InterestTeaViewModel viewModel;

    /**
     * Holds one chip per selected tea, each tagged with that tea's id.
     */
    private FlexboxLayout selectedFlexLayout;

    private InterestTeaFragmentBinding binding;

    private InterestTeaAdapter adapter;

    public static InterestTeaFragment newInstance() {
        return new InterestTeaFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View rootView = inflater.inflate(R.layout.interest_tea_fragment, container, false);
        binding = InterestTeaFragmentBinding.bind(rootView);
        binding.setView(this);
        // Uses whatever view model is bound at this moment, so bindViewModel has to run before the
        // view is created for the layout to get it.
        binding.setViewModel(viewModel);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectedFlexLayout = binding.interestTeaSelectedFlexLayout;
        RecyclerView recyclerView = binding.interestTeaRecycler;
        int spanCount = 4;
        // 15 dp converted to pixels for the current screen density, used as the gap between grid
        // cells.
        int spacing = UiUtils.dpToPx(getContext(), 15.0F);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(spanCount, spacing, false);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setHasFixedSize(true);

        TeaItemViewModel itemViewModel = new TeaItemViewModel(getContext());
        // The host activity must be an InterestTeaActivity, because it is cast here and used as
        // the navigator for item events.
        adapter = new InterestTeaAdapter(itemViewModel, (InterestTeaActivity) getActivity());
        recyclerView.setAdapter(adapter);
        if (viewModel != null) {
            // Called after setAdapter, so the items binding finds an adapter to update when data
            // arrives.
            viewModel.start("");
        }
    }

    public void showSelectedTeas(List<TeaItemModel> selectedItems) {
        // Rebuilds every chip from the given list: for example, [Green, Oolong] leaves exactly two
        // chips, in that order.
        selectedFlexLayout.removeAllViews();
        Observable.from(selectedItems)
                .subscribe((TeaItemModel item) -> selectedFlexLayout.addView(createSelectedItemView(item)));
    }

    private View createSelectedItemView(TeaItemModel item) {
        View selectedItem = getLayoutInflater().inflate(R.layout.interest_tea_selected_item_layout, null);
        // The id is stored as the tag, and removeSelectedItemView reads it back as an Integer to
        // find this chip.
        selectedItem.setTag(item.getId());
        TextView tvTeaName = selectedItem.findViewById(R.id.interest_tea_name);
        tvTeaName.setText(item.getName());
        LinearLayout selectedInterestTeaView = selectedItem.findViewById(R.id.selected_interest_tea_view);
        // Tapping a chip toggles its tea, which for a selected tea removes this chip.
        selectedInterestTeaView.setOnClickListener(v -> toggleTea(item));
        return selectedItem;
    }

    private void updateTeaItem(TeaItemModel item) {
        if (item != null) {
            List<TeaItemModel> items = adapter.getData();
            // contains and indexOf match by TeaItemModel's equals, so the grid entry that gets
            // updated is the one equal to item.
            if (items != null && !items.isEmpty() && items.contains(item)) {
                int position = items.indexOf(item);
                if (-1 != position) {
                    adapter.updateItem(position, item);
                }
            }
        }
    }

    private void removeSelectedItemView(TeaItemModel item) {
        // Removes only the first chip whose tag equals the item id and then stops: with chips
        // tagged 3, 7 and 9 and an item id of 7, the second chip is removed.
        for (int index = 0; index < selectedFlexLayout.getChildCount(); index++) {
            View tempView = selectedFlexLayout.getChildAt(index);
            int tempItemId = (Integer) tempView.getTag();
            if (tempItemId == item.getId()) {
                selectedFlexLayout.removeView(tempView);
                break;
            }
        }
    }

    public void toggleTea(TeaItemModel item) {
        // The flag is flipped first so that the chip, the grid cell and updateSelection all see
        // the new state; updateSelection uses it to choose between add and remove.
        if (item.isSelected()) {
            item.setSelected(false);
            removeSelectedItemView(item);
        } else {
            item.setSelected(true);
            addSelectedItemView(item);
        }
        updateTeaItem(item);
        if (viewModel != null) {
            viewModel.updateSelection(item);
        }
    }

    public void addSelectedItemView(TeaItemModel item) {
        selectedFlexLayout.addView(createSelectedItemView(item));
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Throws ClassCastException for any view model other than InterestTeaViewModel.
        bindViewModel((InterestTeaViewModel) viewModel);
    }

    public void bindViewModel(InterestTeaViewModel viewModel) {
        this.viewModel = viewModel;
    }


}
