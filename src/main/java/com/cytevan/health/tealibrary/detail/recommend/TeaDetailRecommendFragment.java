/*
 * Shows recommendation reasons in a RecyclerView where tapping a row inserts a detail row right
 * below it and tapping the same row again removes it. The open parent row and the view that was
 * tapped are stored in the static list of RecommendEncapsulationItems. collapsePreviousItem reads
 * that shared state to close a different open row before the new one is handled. The presenter
 * arrives through setPresenter, goes into the data binding in onCreateView, and is started on
 * every resume.
 */
package com.cytevan.health.tealibrary.detail.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.FragmentTeaDetailRecommendBinding;
import com.cytevan.health.tealibrary.data.TeaDetailRecommendReasonModel;

import java.util.List;

public class TeaDetailRecommendFragment extends BaseFragment<RecommendViewModel> implements RecommendNavigator {

    private FragmentTeaDetailRecommendBinding binding;

    private RecyclerView recyclerView;

    /**
     * Set through setPresenter and null until then; onCreateView and onResume both use it, so it
     * must be set before the view is created.
     */
    private RecommendViewModel presenter;

    private RecommendReasonExpandableAdapter adapter;

    public static TeaDetailRecommendFragment newInstance() {
        return new TeaDetailRecommendFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tea_detail_recommend_fragment, container, false);
        binding = FragmentTeaDetailRecommendBinding.bind(view);
        binding.setNavigator(this);
        // The binding gets whatever presenter is set at this moment, so a presenter set later does
        // not reach the layout.
        binding.setPresenter(presenter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The binding exists here because onCreateView runs before onActivityCreated.
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // A single RecommendItemViewModel is handed to the adapter for all rows.
        RecommendItemViewModel viewModel = new RecommendItemViewModel(getContext());
        adapter = new RecommendReasonExpandableAdapter(viewModel, this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecommendReasonExpandableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                List data = adapter.getData();
                // A position at or past the list size, for example from a tap that comes after the
                // list shrank, is ignored rather than indexed.
                if (data == null || data.size() <= position) {
                    return;
                }
                TeaDetailRecommendReasonModel item = (TeaDetailRecommendReasonModel) data.get(position);
                if (item == null) {
                    return;
                }
                // Any other open row is closed first, so the highlighted check below sees only the
                // tapped item's own state.
                collapsePreviousItem(item);
                // A highlighted item is already open, so this tap closes it and forgets the stored
                // open row; otherwise the tap opens it.
                if (item.highlighted) {
                    removeExpandItem(item);
                    RecommendEncapsulationItems.clearExpandItems();
                } else {
                    expandItem(view, item);
                }
            }
        });
    }

    /**
     * 显示另外一个列表时，收起之前展开的item
     */
    private void collapsePreviousItem(TeaDetailRecommendReasonModel newItem) {
        // Only the first stored entry is examined.
        if (RecommendEncapsulationItems.expandItemList.size() > 0) {
            RecommendItemData previousItem = RecommendEncapsulationItems.expandItemList.get(0);
            // An opened item from data that has since been reloaded is no longer in the list.
            if (!isInAdapter(previousItem.data)) {
                RecommendEncapsulationItems.clearExpandItems();
                return;
            }
            // If the open row is the tapped item, nothing is done here and the click handler
            // closes it as a toggle.
            if (!previousItem.data.equals(newItem)) {
                removeExpandItem(previousItem.data);
                previousItem.data.highlighted = false;
                RecommendEncapsulationItems.clearExpandItems();
                View expandView = previousItem.expandView;
                // The arrow in the row that was tapped when it opened is rotated back from 90 to 0
                // degrees.
                View expandButton = expandView.findViewById(R.id.recommend_parent_item_iv);
                ViewAnimator.rotate(expandButton, 90, 0);
            }
        }
    }

    /**
     * Membership is tested by reference with ==, not equals, so a reloaded list holding equal but
     * new objects does not count as containing the item.
     */
    private boolean isInAdapter(Object item) {
        List data = adapter.getData();
        if (data == null) {
            return false;
        }
        for (Object o : data) {
            if (o == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除展开的子项目
     */
    private void removeExpandItem(TeaDetailRecommendReasonModel item) {
        // The detail row of an open item sits directly after it, which is why index + 1 is
        // removed.
        Integer index = adapter.getPositionByItem(item);
        item.highlighted = false;
        // The row after the item is removed only when copy() returns non-null; highlighted is
        // cleared either way.
        if (item.copy() != null) {
            adapter.remove(index + 1);
        }
    }

    /**
     * 展开列表
     */
    private void expandItem(View view, TeaDetailRecommendReasonModel item) {
        // The item is marked open and recorded together with the tapped view, so
        // collapsePreviousItem can later close it and rotate its arrow.
        item.highlighted = true;
        RecommendItemData itemData = new RecommendItemData();
        itemData.data = item;
        itemData.expandView = view;
        RecommendEncapsulationItems.addExpandItem(itemData);
        TeaDetailRecommendReasonModel expandItem = createExpandModel(item);
        if (expandItem != null) {
            int index = adapter.getPositionByItem(item);
            adapter.add(expandItem, (index + 1));
            // After the insert, size - 2 is the parent's position when it was the last row; for
            // example, with 5 rows and the parent at 4, the size becomes 6, 6 - 2 = 4 matches, and
            // the list scrolls to the new row at 5.
            int itemSize = adapter.getData().size() - 2;
            if (itemSize == index) {
                recyclerView.smoothScrollToPosition(index + 1);
            }
        }
    }

    /**
     * The detail row copies the parent's title and content and sets index to 1.
     */
    private TeaDetailRecommendReasonModel createExpandModel(TeaDetailRecommendReasonModel item) {
        TeaDetailRecommendReasonModel expandItem = new TeaDetailRecommendReasonModel();
        expandItem.index = 1;
        expandItem.title = item.title;
        expandItem.content = item.content;
        return expandItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start is called with null on every resume, so loading repeats each time the fragment
        // returns to the foreground.
        presenter.start(null);
    }

    public void setPresenter(RecommendViewModel presenter) {
        this.presenter = presenter;
    }
}
