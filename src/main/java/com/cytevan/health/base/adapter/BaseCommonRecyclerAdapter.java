/*
 * Base RecyclerView adapter that puts an optional header row and an optional footer row around a
 * list of data rows, and leaves only the data-row views to subclasses. getItemViewType gives row 0
 * type 0 when a header is set, the last row type 1 when a footer is set, and every other row type
 * 2. onCreateViewHolder and onBindViewHolder branch on these types. A data row is mapped back to
 * its list index by subtracting one when a header is present. The item click listener is attached
 * at bind time with that index and item.
 */
package com.cytevan.health.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items = new ArrayList<>();
    private CommonItemClickListener itemClickListener;
    private CommonItemLongClickListener itemLongClickListener;
    private View headerView;
    private View footerView;

    /**
     * Called only for data rows, and data rows always get view type 2, so that is the viewType a
     * subclass receives.
     */
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public void setOnItemClickListener(CommonItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setHeaderView(View headerView) {
        boolean hadHeader = this.headerView != null;
        this.headerView = headerView;
        // Only a header added where none was before inserts row 0; every other case reports row 0
        // as changed.
        if (!hadHeader && headerView != null) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }

    public boolean hasHeaderView() {
        return headerView != null;
    }

    public boolean hasFooterView() {
        return footerView != null;
    }

    /**
     * Counts the header and footer rows (0 to 2), which getItemCount adds to the data size.
     */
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

    public void setData(List<T> data) {
        // Keeps the passed list itself, so getData returns that same list, and edits to it show
        // once the adapter is notified.
        this.items = data;
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        items.set(position, item);
        // position is a data index, so with a header data index 2 is row 3; the item goes along as
        // the change payload.
        notifyItemChanged(hasHeaderView() ? position + 1 : position, item);
    }

    public List<T> getData() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new ViewHolder(headerView);
        }

        if (footerView != null && 1 == viewType) {
            return new ViewHolder(footerView);
        }

        // Anything else is a data row, built by the subclass.
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                // The index comes from the holder's layout position, not the position argument;
                // with a header, row 1 maps to data index 0.
                final int realPosition = getRealPosition(holder);
                final T responseItem = items.get(realPosition);
                onBindItemViewHolder(holder, realPosition, responseItem);
                if (itemClickListener != null) {
                    // The index and item are fixed when the row is bound, so a click reports the
                    // values from this holder's last bind.
                    holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, realPosition, responseItem));
                }
                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(v -> {
                        itemLongClickListener.onItemLongClick(v, realPosition, responseItem);
                        // Consumed, so the click listener does not also fire.
                        return true;
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With a header, a footer and 5 items this is 7.
        return items.size() + getExtraCount();
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // The header takes row 0, so the data index is the layout position minus 1; without a
        // header the two are equal.
        return headerView != null ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 0;
        }

        // The footer is the last row, which works only because getItemCount counts both extra
        // rows.
        if (footerView != null && getItemCount() - 1 == position) {
            return 1;
        }
        return 2;
    }

    public interface CommonItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    public interface CommonItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T item);
    }

    /**
     * Plain holder used for the header and footer views; subclasses may extend it for their data
     * rows.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
