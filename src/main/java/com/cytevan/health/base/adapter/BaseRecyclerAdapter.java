/*
 * Data-binding RecyclerView adapter that owns a list of items and can put an optional header row
 * and footer row around it. Each data row is inflated from the subclass's layout, gets the shared
 * view model under one binding variable, and is bound to its item under another through
 * ItemViewHolder. The subclass supplies the layout, looks items up by data index, and is told of
 * each bound item. The list-editing methods take data indices and turn them into row positions
 * with getPositionInView, which adds one when a header is present; getRealPosition maps the other
 * way. View types 0 and 1 mark the header and footer, and 2 marks data rows.
 */
package com.cytevan.health.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 * T 是具体item的对象
 * VM 相关viewModel
 */
public abstract class BaseRecyclerAdapter<T, VM> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = BaseCommonRecyclerAdapter.class.getSimpleName();
    /**
     * Row types returned by getItemViewType; header and footer rows are never bound.
     */
    protected static final int VIEW_TYPE_HEADER = 0;
    protected static final int VIEW_TYPE_FOOTER = 1;
    protected static final int VIEW_TYPE_ITEM = 2;

    /**
     * Created empty in the constructor and refilled by copying in the edit methods, so it is never
     * the caller's list.
     */
    protected List<T> mData;
    protected VM mViewModel;
    protected View mHeaderView;
    protected View mFooterView;
    /**
     * Variable ids passed to setVariable on each data row's binding, one for the view model and
     * one for the item.
     */
    protected int viewModelVariableId;
    protected int objVariableId;
    /**
     * Binding of the most recently created data row, replaced on every onCreateViewHolder.
     */
    protected ViewDataBinding binding;
    protected ItemClickListener onClickListener;
    protected ItemLongClickListener onLongClickListener;

    public BaseRecyclerAdapter(VM viewModel, int viewModelVariableId, int itemVariableId) {
        mViewModel = viewModel;
        this.viewModelVariableId = viewModelVariableId;
        this.objVariableId = itemVariableId;
        this.mData = new ArrayList<>();
    }

    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * Receives a data index, not a row position.
     */
    protected abstract T getObjForPosition(int position);

    /**
     * Called after each data row is bound, with the item that was bound to it.
     */
    protected abstract void setItemValue(T item);

    /**
     * 更新数据
     *
     * @param data 数据
     */
    public void updateData(List<T> data) {
        // Copies the elements into the adapter's own list; a null list leaves it empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 更新单个item数据
     *
     * @param position item位置
     * @param item     更新的数据
     */
    public void updateItem(int position, T item) {
        mData.set(position, item);
        // position is a data index, shifted past the header for the notification; the item goes
        // along as the payload.
        notifyItemChanged(getPositionInView(position), item);
    }

    /**
     * 插入
     *
     * @param data  数据
     * @param index 插入位置
     */
    public void insert(int index, List<T> data) {
        if (data != null && !data.isEmpty()) {
            // index is a data index; with a header, inserting 2 items at index 0 notifies rows 1
            // and 2.
            mData.addAll(index, data);
            notifyItemRangeInserted(getPositionInView(index), data.size());
        }
    }

    /**
     * 追加数据
     *
     * @param data 数据
     */
    public void append(List<T> data) {
        if (data != null && !data.isEmpty()) {
            // The start row is read before addAll and counts the header row but not the footer
            // row. With a header and 3 data rows, 3 new items are notified at rows 4 to 6.
            int totalCount = getPositionInView(mData.size());
            int count = data.size();
            mData.addAll(data);
            notifyItemRangeInserted(totalCount, count);
        }
    }

    /**
     * 插入数据
     *
     * @param item  数据
     * @param index 插入数据位置
     */
    public void add(T item, int index) {
        mData.add(index, item);
        // Same data-to-row shift as insert, for a single item.
        notifyItemInserted(getPositionInView(index));
    }

    /**
     * 删除数据
     *
     * @param index 删除数据位置
     */
    public void remove(int index) {
        // Indices at or past the end are ignored.
        if (index < mData.size()) {
            mData.remove(index);
            notifyItemRemoved(getPositionInView(index));
        }
    }

    public void setOnLongClickListener(ItemLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnClickListener(ItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setHeaderView(View headerView) {
        boolean hadHeader = mHeaderView != null;
        mHeaderView = headerView;
        // Only a newly added header inserts row 0; every other case reports row 0 as changed.
        if (!hadHeader && headerView != null) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }

    public void setFooterView(View footerView) {
        boolean hadFooter = mFooterView != null;
        mFooterView = footerView;
        if (!hadFooter && footerView != null) {
            // The field is already set, so getItemCount counts the footer and its last row is the
            // footer; with 3 items and no header, row 3 is inserted.
            notifyItemInserted(getItemCount() - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns type 0 only when a header exists, so mHeaderView is set here.
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        }

        if (mFooterView != null && VIEW_TYPE_FOOTER == viewType) {
            return new FooterViewHolder(mFooterView);
        }

        // attachToParent is false because RecyclerView adds the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getLayoutId(), parent, false);
        binding.setVariable(viewModelVariableId, mViewModel);
        // The listeners are handed over now, so a listener set later reaches only holders created
        // after it was set.
        return new ItemViewHolder<>(binding, objVariableId, onClickListener, onLongClickListener);
    }

    /**
     * Returns the binding of the last data row inflated, not of any particular row.
     */
    public ViewDataBinding getViewDataBinding() {
        return binding;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header and footer views come already built, so only data rows are bound.
        if (getItemViewType(position) == VIEW_TYPE_HEADER || VIEW_TYPE_FOOTER == getItemViewType(position)) {
            return;
        }
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Looks the item up from the holder's layout position, not the position argument; with a
        // header, row 1 gives data index 0.
        T item = getObjForPosition(getRealPosition(holder));
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(item);
            // Runs only for ItemViewHolder rows, after the item's binding has been executed.
            setItemValue(item);
        }
    }

    public boolean hasHeaderView() {
        return mHeaderView != null;
    }

    public boolean hasFooterView() {
        return mFooterView != null;
    }


    public int getExtraCount() {
        int count = 0;
        if (hasHeaderView()) {
            count += 1;
        }
        if (hasFooterView()) {
            count += 1;
        }
        return count;
    }

    public List<T> getData() {
        return mData;
    }

    public int getPositionByItem(T item) {
        // Returns 0 for a null item, and -1 (from indexOf, which uses equals) for an item not in
        // the list.
        return item != null ? mData.indexOf(item) : 0;
    }

    @Override
    public int getItemCount() {
        // mData is protected, so a subclass could set it to null; the count is then 0.
        return mData == null ? 0 : mData.size() + getExtraCount();
    }

    public int getPositionInView(int position) {
        // Maps a data index to a row position: with a header, index 0 is row 1.
        return mHeaderView != null ? position + 1 : position;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView != null ? position - 1 : position;
    }

    /**
     * Maps a row position to a data index, the reverse of getPositionInView; positions from
     * ItemClickListener are row positions and need this.
     */
    public int getRealPosition(int position) {
        return mHeaderView != null ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return VIEW_TYPE_HEADER;
        }

        // This depends on getItemCount including the footer, so the footer is always the last row.
        if (mFooterView != null && getItemCount() - 1 == position) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 点击事件
     */
    public interface ItemClickListener {
        /**
         * position is the holder's layout position, which counts the header row.
         */
        void onItemClick(View view, int position);
    }

    /* 长按点击事件 */
    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        private int variableId;

        /**
         * Attaches no click or long-click handlers.
         */
        public ItemViewHolder(ViewDataBinding binding, int variableId) {
            super(binding.getRoot());
            this.binding = binding;
            this.variableId = variableId;
        }

        public ItemViewHolder(ViewDataBinding binding, int variableId, ItemClickListener listener) {
            this(binding, variableId, listener, null);
        }

        public ItemViewHolder(ViewDataBinding binding, int variableId, ItemLongClickListener longClickListener) {
            this(binding, variableId, null, longClickListener);
        }

        public ItemViewHolder(ViewDataBinding binding, int variableId, ItemClickListener clickListener, ItemLongClickListener longClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.variableId = variableId;
            // Both handlers are set even when both listeners are null; the clicks then do nothing.
            binding.getRoot().setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, getLayoutPosition());
                }
                // Consumed when a long-click listener ran, so the click does not also fire.
                return longClickListener != null;
            });

            binding.getRoot().setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }

        /**
         * executePendingBindings applies the new item at once rather than on the next frame, so
         * the row shows the current item from this bind.
         */
        public void bind(T item) {
            binding.setVariable(variableId, item);
            binding.executePendingBindings();
        }
    }
}
