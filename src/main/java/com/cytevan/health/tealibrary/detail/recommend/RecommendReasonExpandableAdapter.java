/*
 * Shows recommend reasons as parent and child rows, where each TeaDetailRecommendReasonModel's
 * index picks the row type. All rows share one RecommendItemViewModel. Binding a row gives the
 * holder its item, then sets the same item on that view model. Tapping a parent row rotates its
 * arrow and sets its divider from the item's highlighted flag, then passes the row's position to
 * the optional click listener. updateData, which RecommendBindings calls, replaces the data with a
 * copy and redraws.
 */
package com.cytevan.health.tealibrary.detail.recommend;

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
import com.cytevan.health.tealibrary.data.TeaDetailRecommendReasonModel;
import com.cytevan.health.tealibrary.databinding.RecommendItemBinding;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

public class RecommendReasonExpandableAdapter extends BaseRecyclerAdapter<TeaDetailRecommendReasonModel, RecommendItemViewModel> {
    private static final String TAG = "RecommendReasonExpandab";

    private RecommendNavigator navigator;

    /**
     * Lombok generates setOnItemClickListener. The click handler reads this field at click time,
     * so setting it after rows exist still takes effect.
     */
    @Setter
    private OnItemClickListener onItemClickListener;

    public RecommendReasonExpandableAdapter(RecommendItemViewModel viewModel, RecommendNavigator navigator) {
        super(viewModel, BindingIds.viewModel, BindingIds.item);
        this.navigator = navigator;
    }

    @Override
    public void updateData(List<TeaDetailRecommendReasonModel> data) {
        // The list is copied into a new ArrayList; a null list throws from addAll.
        mData = new ArrayList<>();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ItemViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 inflates the parent layout, 1 the child layout, and any other index falls back to
        // the parent, so an item with index 1 gets a ChildViewHolder.
        switch (viewType) {
            case 0:
                // The shared binding field is overwritten by each new row.
                binding = DataBindingUtil.inflate(inflater, R.layout.tea_detail_recommend_item_parent, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new ParentViewHolder<>(binding, onItemClickListener);
                break;
            case 1:
                binding = DataBindingUtil.inflate(inflater, R.layout.tea_detail_recommend_item_child, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new ChildViewHolder<>(binding, onItemClickListener);
                break;
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.tea_detail_recommend_item_parent, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new ParentViewHolder<>(binding, onItemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The item is captured at bind time for the divider, while the arrow looks up its item
        // again by the current layout position.
        final TeaDetailRecommendReasonModel item = getObjForPosition(position);
        // The arrow, divider and parentLayout come from the binding of the row being bound.
        ViewDataBinding rowBinding = DataBindingUtil.getBinding(holder.itemView);
        if (holder instanceof ParentViewHolder && rowBinding instanceof RecommendItemBinding) {
            RecommendItemBinding parentBinding = (RecommendItemBinding) rowBinding;
            final ImageView arrowView = parentBinding.arrow;
            final View dividerView = parentBinding.divider;
            parentBinding.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateRightImageView(arrowView, holder.getLayoutPosition());
                    // INVISIBLE rather than GONE keeps the divider's space when hidden;
                    // highlighted is read before the listener runs.
                    dividerView.setVisibility(item.highlighted ? View.VISIBLE : View.INVISIBLE);
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                    }
                }
            });
        }
        if (holder instanceof BaseRecyclerAdapter.ItemViewHolder) {
            ((BaseRecyclerAdapter.ItemViewHolder) holder).bind(item);
            // Overwrites the shared view model's value, so after several binds it holds only the
            // last bound item.
            setItemValue(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's index decides its row layout in onCreateViewHolder.
        return getViewTypeForPosition(position);
    }

    @Override
    protected void setItemValue(TeaDetailRecommendReasonModel data) {
        mViewModel.setValue(data);
    }

    @Override
    protected TeaDetailRecommendReasonModel getObjForPosition(int position) {
        return getData().get(position);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    protected int getViewTypeForPosition(int position) {
        // Returns the index field.
        return getObjForPosition(position).index;
    }

    /**
     * Only the navigator is cleared; data, rows and the click listener stay.
     */
    public void onDestroy() {
        this.navigator = null;
    }

    /**
     * 父项点击，右边图标变换
     */
    private void updateRightImageView(ImageView arrowView, int pos) {
        TeaDetailRecommendReasonModel item = getData().get(pos);
        if (null != item) {
            // Highlighted items turn the arrow from 90 to 0 degrees, others from 0 to 90; a null
            // item leaves it still.
            if (item.highlighted) {
                ViewAnimator.rotate(arrowView, 90f, 0f);
            } else {
                ViewAnimator.rotate(arrowView, 0f, 90f);
            }
        }
    }

    /**
     * TeaDetailRecommendReasonModel here is a generic type parameter that hides the model class of
     * that name; both holders bind under BindingIds.item.
     */
    static class ParentViewHolder<TeaDetailRecommendReasonModel> extends BaseRecyclerAdapter.ItemViewHolder<TeaDetailRecommendReasonModel> {
        public ParentViewHolder(ViewDataBinding binding, OnItemClickListener clickListener) {
            super(binding, BindingIds.item);
        }
    }

    static class ChildViewHolder<TeaDetailRecommendReasonModel> extends BaseRecyclerAdapter.ItemViewHolder<TeaDetailRecommendReasonModel> {
        public ChildViewHolder(ViewDataBinding binding, OnItemClickListener clickListener) {
            super(binding, BindingIds.item);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position);
    }
}
