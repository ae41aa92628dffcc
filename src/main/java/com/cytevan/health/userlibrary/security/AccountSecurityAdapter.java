/*
 * Feeds the account rows to a RecyclerView using two view types. Positions 0 and 2 are plain
 * header rows with a fixed title, and every other position is a data-bound account row whose
 * layout receives the item view model and the AccountItem. The header positions match the order
 * built by the activity view model, which inserts its two title items at those indexes.
 */
package com.cytevan.health.userlibrary.security;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.userlibrary.BindingIds;
import com.cytevan.health.userlibrary.R;

/**
 * 账号与安全界面适配器.
 */

public class AccountSecurityAdapter extends BaseRecyclerAdapter {

    /**
     * 构建账号绑定适配器.
     *
     * @param viewModel ViewModel
     */
    public AccountSecurityAdapter(AccountSecurityViewModel viewModel) {
        super(viewModel, BindingIds.viewModelId, BindingIds.itemId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_security_item;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return getAccountItem(position);
    }

    @Override
    protected void setItemValue(Object o) {
        bindItem((AccountItem) o);
    }

    /**
     * Called as each row's value is set, passing the bound item to the item view model.
     */
    protected void bindItem(AccountItem accountItem) {
        ((AccountSecurityViewModel) mViewModel).onItemUpdated(accountItem);
    }

    protected AccountItem getAccountItem(int position) {
        // Out-of-range positions or missing data give null rather than throwing.
        if (mData != null && mData.size() > position) {
            return (AccountItem) mData.get(position);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Header rows get a plainly inflated view without data binding. Other rows inflate the
        // item layout through data binding and have the item view model set once per holder.
        if (AccountSecurityAdapter.TYPE_TITLE == viewType) {
            View view = inflater.inflate(R.layout.account_security_header, parent, false);
            return new ItemTitleViewHolder(view);
        }
        binding = DataBindingUtil.inflate(
                inflater, getLayoutId(), parent, false);
        binding.setVariable(viewModelVariableId, mViewModel);
        return new ItemViewHolder<>(binding, objVariableId, onLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (AccountSecurityAdapter.TYPE_TITLE == getItemViewType(position)) {
            ItemTitleViewHolder item = (ItemTitleViewHolder) holder;
            // Header text depends only on position: 0 gets the login type title and the other
            // header position gets the other login types title. The titles stored in the items are
            // not used here.
            item.titleView.setText(position == 0 ?
                    R.string.login_account_type : R.string.other_login_type_text);
        } else {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Must differ from VIEW_TYPE_ITEM.
     */
    private static final int TYPE_TITLE = 3;

    @Override
    public int getItemViewType(int position) {
        // Positions are fixed, so headers must stay at 0 and 2 in the data list; otherwise account
        // items would be bound as headers.
        if (position == 0 || 2 == position) {
            return TYPE_TITLE;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * 标题栏ViewHolder.
     */
    public static class ItemTitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        ItemTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.account_security_title);
        }
    }
}
