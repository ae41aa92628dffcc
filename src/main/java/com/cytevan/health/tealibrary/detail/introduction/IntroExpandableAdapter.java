/*
 * Shows the tea introduction's bottom expandable list, where each IntroItemModel's viewType picks
 * a parent (0) or child (1) row layout. Every row's layout gets one shared view model, cast to
 * IntroViewModel when items are bound, while each holder binds its own item. Tapping a parent row
 * rotates its arrow from the item's expanded flag, then passes the row's position to the click
 * listener if one is set. updateData swaps in a copy of the new list and redraws.
 */
package com.cytevan.health.tealibrary.detail.introduction;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.IntroBottomItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 茶类简介 底部可折叠列表 adapter
 */
public class IntroExpandableAdapter extends BaseRecyclerAdapter {

    private IntroItemClickListener listener;

    protected IntroExpandableAdapter() {
        super(null, 0, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void setItemValue(Object item) {
        bindItem((IntroItemModel) item);
    }

    /**
     * Type 0 inflates the parent layout, 1 the child layout, and any other value falls back to the
     * parent. The inherited binding field ends up holding the last inflated row, not any
     * particular one.
     */
    public BaseRecyclerAdapter.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ItemViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                binding = DataBindingUtil.inflate(inflater, R.layout.tea_detail_intro_bottom_item_parent, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new IntroParentViewHolder<>(binding, listener);
                break;
            case 1:
                binding = DataBindingUtil.inflate(inflater, R.layout.tea_detail_intro_bottom_item_child, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new IntroChildViewHolder<>(binding, listener);
                break;
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.tea_detail_intro_bottom_item_parent, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new IntroParentViewHolder<>(binding, listener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final IntroItemModel item = itemAt(position);
        // 父项直接点击，展开,收起
        ViewDataBinding holderBinding = DataBindingUtil.getBinding(holder.itemView);
        // The binding is read back from the holder's own view because the shared binding field may
        // belong to another row. Only parent rows whose binding is IntroBottomItemBinding get the
        // toggle click, and each bind replaces the old click listener.
        if (holder instanceof IntroParentViewHolder && holderBinding instanceof IntroBottomItemBinding) {
            IntroBottomItemBinding parentBinding = (IntroBottomItemBinding) holderBinding;
            final ImageView arrowView = parentBinding.arrow;
            parentBinding.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right if rows moved after
                    // binding; the arrow reads expanded before the listener runs.
                    rotateArrow(arrowView, holder.getLayoutPosition());
                    if (listener != null) {
                        listener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
        if (holder instanceof BaseRecyclerAdapter.ItemViewHolder) {
            ((BaseRecyclerAdapter.ItemViewHolder) holder).bind(item);
            // After the holder binds the item, the shared view model is given it too, so it holds
            // the most recently bound row.
            bindItem(item);
        }
    }

    protected void bindItem(IntroItemModel item) {
        ((IntroViewModel) mViewModel).onBindItem(item);
    }

    @Override
    protected Object getObjForPosition(int position) {
        return itemAt(position);
    }

    protected IntroItemModel itemAt(int position) {
        return (IntroItemModel) getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The model's viewType is the value createItemViewHolder switches on.
     */
    protected int getViewTypeForPosition(int position) {
        return itemAt(position).viewType;
    }

    /**
     * 父项点击，箭头旋转
     */
    private void rotateArrow(ImageView arrowView, int position) {
        IntroItemModel item = (IntroItemModel) getData().get(position);
        if (item != null) {
            // Expanded items turn the arrow from 90 to 0 degrees, others from 0 to 90; a null item
            // leaves it still.
            if (item.expanded) {
                ViewAnimator.rotate(arrowView, 90f, 0f);
            } else {
                ViewAnimator.rotate(arrowView, 0f, 90f);
            }
        }
    }

    /**
     * IntroBottomModel here is a generic type parameter, not a model class; both holders bind the
     * item under BindingIds.item.
     */
    static class IntroParentViewHolder<IntroBottomModel> extends BaseRecyclerAdapter.ItemViewHolder<IntroBottomModel> {
        public IntroParentViewHolder(ViewDataBinding binding, IntroItemClickListener clickListener) {
            super(binding, BindingIds.item);
        }
    }

    static class IntroChildViewHolder<IntroBottomModel> extends BaseRecyclerAdapter.ItemViewHolder<IntroBottomModel> {
        public IntroChildViewHolder(ViewDataBinding binding, IntroItemClickListener clickListener) {
            super(binding, BindingIds.item);
        }
    }
    @Override
    public void updateData(List list) {
        // A fresh ArrayList is filled from list, so later changes to the caller's list don't show
        // until the next call; a null list throws from addAll.
        mData = new ArrayList<>();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public interface IntroItemClickListener<T> {
        void onItemClick(View view, int position);
    }
}
