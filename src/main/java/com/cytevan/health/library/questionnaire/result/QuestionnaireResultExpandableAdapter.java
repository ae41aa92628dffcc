/*
 * Lists result descriptions in a RecyclerView where each item's sortOrder is its view type: 1
 * draws a parent row, 2 draws a child row, and 0 is kept for an optional header at position 0.
 * Tapping a parent expands it by inserting a child row directly below it, copied from the parent's
 * title and content. Collapsing removes the row below the parent. The expanded parent is tracked
 * in the static ExpandedViewRegistry, so opening one parent first collapses whichever other parent
 * is open. Binding a child row also hands that item to the ExplainViewModel through onItemClicked.
 */
package com.cytevan.health.library.questionnaire.result;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.questionnaire.BR;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.binding.PhysiqueDescribeBinding;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 可扩展的
 */
public class QuestionnaireResultExpandableAdapter extends BaseRecyclerAdapter {

    private QuestionnaireResultNavigator actionHandler;
    private ItemToggleListener listener;

    @Override
    protected int getLayoutId() {
        // Layouts are picked per view type in onCreateViewHolder instead.
        return 0;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return getItemAt(position);
    }

    @Override
    protected void setItemValue(Object item) {
        // Casts the item, so every item given here must be a PhysiqueDescribeModel.
        onItemClicked((PhysiqueDescribeModel) item);
    }

    public void setListener(ItemToggleListener listener) {
        this.listener = listener;
    }

    public QuestionnaireResultExpandableAdapter(ExplainViewModel viewModel, QuestionnaireResultNavigator handler) {
        super(viewModel, BR.viewModel, BR.item);
        this.actionHandler = handler;
    }

    @Override
    public void updateData(List modelList) {
        // Replaces the data with a new list holding the given items and redraws every row.
        mData = new ArrayList<>();
        mData.addAll(modelList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder is used only when a header view exists and the type is 0. Types 1 and
        // 2 inflate the parent and child layouts with the shared view-model bound.
        if (mHeaderView != null && viewType == 0) {
            return new HeaderViewHolder(mHeaderView);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        if (1 == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.questionnaire_result_item_parent, parent, false);
            binding.setVariable(BR.viewModel, mViewModel);
            viewHolder = new ParentViewHolder(binding);
        } else if (2 == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.questionnaire_result_item_child, parent, false);
            binding.setVariable(BR.viewModel, mViewModel);
            viewHolder = new ChildViewHolder(binding, listener);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header rows carry no item.
        if (getItemViewType(position) == 0) {
            return;
        }

        // getRealPosition maps the adapter position to a data index.
        PhysiqueDescribeModel item = getItemAt(getRealPosition(holder));

        // Parent rows get a toggle listener that inserts or removes the child row. Other item rows
        // are bound and also set the view-model's model to their item.
        if (holder instanceof ParentViewHolder && ((ParentViewHolder) holder).binding instanceof PhysiqueDescribeBinding) {
            ParentViewHolder viewHolder = (ParentViewHolder) holder;
            viewHolder.bindWithListener(item, new ItemToggleListener<PhysiqueDescribeModel>() {
                @Override
                public void onExpand(PhysiqueDescribeModel item) {
                    QuestionnaireResultExpandableAdapter.this.expandChildren(item);
                }

                @Override
                public void onCollapse(PhysiqueDescribeModel item) {
                    QuestionnaireResultExpandableAdapter.this.collapseChildren(item);
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.bind(item);
            onItemClicked(item);
        }

    }

    private void expandChildren(PhysiqueDescribeModel parent) {
        PhysiqueDescribeModel child = createChildItem(parent);
        if (child != null) {
            // The child goes one position below its parent: a parent at data index 2 gets its
            // child at index 3.
            add(child, getPositionByItem(parent) + 1);
        }
    }

    /**
     * This assumes the row below the parent is its child.
     */
    private void collapseChildren(PhysiqueDescribeModel parent) {
        int parentPosition = getPositionByItem(parent);
        // Returns without removing anything when the parent's copy is null.
        if (parent.copy() == null) {
            return;
        }

        // Removes the row at parentPosition + 1: for a parent at index 2, index 3 is removed.
        remove(parentPosition + 1);
    }

    private PhysiqueDescribeModel createChildItem(PhysiqueDescribeModel parent) {
        PhysiqueDescribeModel child = new PhysiqueDescribeModel();
        // sortOrder 2 makes getItemViewType return the child type for this row.
        child.sortOrder = 2;
        child.setTitle(parent.getTitle());
        child.setContent(parent.getContent());
        return child;
    }

    protected void onItemClicked(PhysiqueDescribeModel item) {
        ExplainViewModel viewModel = (ExplainViewModel) mViewModel;
        viewModel.setModel(item);
    }

    protected PhysiqueDescribeModel getItemAt(int position) {
        return (PhysiqueDescribeModel) getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return 0;
        }

        // Skips past the header: with a header, adapter position 3 reads data index 2; without
        // one, the position is used as is.
        int realPosition = (mHeaderView != null && position > 0) ? position - 1 : position;
        return getItemAt(realPosition).sortOrder;
    }

    static class ParentViewHolder extends ItemViewHolder<PhysiqueDescribeModel> {

        /**
         * Typed binding, which gives direct access to the arrow, divider and container views.
         */
        private PhysiqueDescribeBinding binding;

        public ParentViewHolder(ViewDataBinding binding) {
            super(binding, BR.item);
            this.binding = (PhysiqueDescribeBinding) binding;
        }

        public void bindWithListener(PhysiqueDescribeModel item,
                                     final ItemToggleListener<PhysiqueDescribeModel> listener) {
            super.bind(item);
            final PhysiqueDescribeModel model = item;
            final ImageView arrow = binding.arrow;
            final View divider = binding.divider;
            // Through this handler, the registry holds at most one entry: the parent expanded
            // last.
            binding.container.setOnClickListener(v -> {
                        ExpandedItem expandedItem = new ExpandedItem();
                        if (!ExpandedViewRegistry.items.isEmpty()) {
                            ExpandedItem oldExpandedParentItem = ExpandedViewRegistry.items.get(0);
                            PhysiqueDescribeModel oldExpandedModel = oldExpandedParentItem.item;
                            // When the registered parent is a different one, it is collapsed
                            // first: its child row is removed, its divider is shown again, its
                            // arrow turns from 90 to 0 and the registry is cleared.
                            if (!oldExpandedModel.equals(model)) {
                                //收起老的节点
                                if (listener != null) {
                                    listener.onCollapse(oldExpandedModel);
                                }
                                View oldExpandedItemView = oldExpandedParentItem.view;
                                oldExpandedItemView.findViewById(R.id.questionnaire_parent_item_divider).setVisibility(View.VISIBLE);
                                oldExpandedModel.expanded = false;
                                UiUtils.rotateView(oldExpandedItemView.findViewById(R.id.questionnaire_parent_item_iv), 90, 0);
                                ExpandedViewRegistry.clearItems();
                            }
                        }
                        // Tapping the open parent collapses it. Otherwise the parent expands, is
                        // registered, hides its divider and turns its arrow from 0 to 90.
                        if (model.expanded) {
                            if (listener != null) {
                                listener.onCollapse(model);
                            }

                            divider.setVisibility(View.VISIBLE);
                            ExpandedViewRegistry.clearItems();
                            model.expanded = false;
                            UiUtils.rotateView(arrow, 90, 0);
                        } else {
                            if (listener != null) {
                                listener.onExpand(model);
                            }
                            expandedItem.item = model;
                            // The clicked container view is stored so that a later tap on another
                            // parent can find this row's divider and arrow by id.
                            expandedItem.view = v;
                            ExpandedViewRegistry.addItem(expandedItem);
                            divider.setVisibility(View.INVISIBLE);
                            model.expanded = true;
                            UiUtils.rotateView(arrow, 0, 90);
                        }
                    }
            );
        }
    }

    static class ChildViewHolder<T> extends ItemViewHolder<T> {

        public ChildViewHolder(ViewDataBinding binding, ItemToggleListener listener) {
            super(binding, BR.item);
        }
    }

    public void clearActionHandler() {
        // Drops the navigator reference passed to the constructor.
        actionHandler = null;
    }

    /**
     * Toggle callbacks for one item, used by parent rows to ask the adapter to insert or remove a
     * child row.
     */
    public interface ItemToggleListener<T> {
        void onCollapse(T item);

        void onExpand(T item);
    }
}
