/*
 * Shows the sign-in grid with three row kinds chosen by each model's type. getItemViewType returns
 * that type, onCreateViewHolder turns it into a layout and view holder, and onBindItemViewHolder
 * binds through the matching holder. The custom typeface is loaded once in the constructor and
 * applied to each holder's text views when the holder is created, not on every bind. setItemValue
 * routes items to the view model's refreshSignedDetail, and the navigator is attached to that same
 * view model.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.base.util.FontManager;
import com.cytevan.health.library.fitness.BR;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailSignedModel;
import com.cytevan.health.library.fitness.databinding.FitnessDetailSignedBinding;
import com.cytevan.health.library.fitness.databinding.FitnessSignedDayBinding;
import com.cytevan.health.library.fitness.databinding.FitnessSignedTipBinding;

/**
 * 打卡列表适配器。
 */

public class FitnessDetailSignedAdapter extends BaseRecyclerAdapter {

    private FitnessDetailSignedViewModel viewModel;
    private FitnessDetailNavigator navigator;
    private Context context;
    /**
     * Loaded once and shared by every holder this adapter creates.
     */
    private Typeface typeface;

    public FitnessDetailSignedAdapter(Context context, FitnessDetailSignedViewModel viewModel,
                                      FitnessDetailNavigator navigator) {
        super(viewModel, BR.viewModel, BR.item);
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.viewModel.attachNavigator(navigator);
        this.context = context;
        this.typeface = FontManager.getInstance(context).loadTypeface();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 视图类型：1003 已打卡，1002 今天，1001 过去。
        if (1003 == viewType) {
            // Each branch stores the new row in binding, so that field holds the most recently
            // inflated row. The view model is set here once per row; the item is set later, on
            // bind.
            binding = DataBindingUtil.inflate(inflater, R.layout.fitness_detail_sign_item_layout, parent, false);
            binding.setVariable(BR.viewModel, viewModel);
            return new SignViewHolder<>(binding, typeface);

        } else if (1002 == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fitness_detail_sign_today_item_layout, parent, false);
            binding.setVariable(BR.viewModel, viewModel);
            return new TodayViewHolder<>(binding, typeface);

        } else if (1001 == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fitness_detail_sign_past_item_layout, parent, false);
            binding.setVariable(BR.viewModel, viewModel);
            return new PastViewHolder<>(binding, typeface);
        }
        // Any other type falls back to the past-day layout and holder, the same as 1001.
        binding = DataBindingUtil.inflate(inflater, R.layout.fitness_detail_sign_past_item_layout, parent, false);
        binding.setVariable(BR.viewModel, viewModel);
        return new PastViewHolder<>(binding, typeface);
    }

    @Override
    protected int getLayoutId() {
        // Rows are inflated explicitly in onCreateViewHolder, and this 0 names no layout.
        return 0;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position must lie within getData. All three holders bind through ItemViewHolder.bind
        // with BR.item, so the instanceof chain only selects the cast.
        FitnessDetailSignedModel item = getItem(position);
        
        if (holder instanceof SignViewHolder) {
            ((SignViewHolder) holder).bind(item);
            
        } else if (holder instanceof TodayViewHolder) {
            ((TodayViewHolder) holder).bind(item);
            
        } else if (holder instanceof PastViewHolder) {
            ((PastViewHolder) holder).bind(item);
            
        }
    }

    protected void bindItem(FitnessDetailSignedModel item) {
        viewModel.refreshSignedDetail(item);
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type should be 1001, 1002 or 1003 to get its own layout; any other value
        // reaches the fallback branch.
        return getItem(position).getType();
    }

    protected FitnessDetailSignedModel getItem(int position) {
        // Every element of getData must be a FitnessDetailSignedModel.
        return ((FitnessDetailSignedModel)getData().get(position));
    }

    @Override
    protected Object getObjForPosition(int position) {
        return getItem(position);
    }

    @Override
    protected void setItemValue(Object item) {
        this.bindItem((FitnessDetailSignedModel) item);
    }

    /**
     * Holder for signed days, type 1003. Its binding must be a FitnessDetailSignedBinding, or the
     * cast throws.
     */
    static class SignViewHolder<T> extends ItemViewHolder<T> {

        private FitnessDetailSignedBinding signBinding;

        public SignViewHolder(ViewDataBinding binding, Typeface typeface) {
            super(binding, BR.item);
            signBinding = (FitnessDetailSignedBinding) binding;
            signBinding.signDayLabel.setTypeface(typeface);
            signBinding.signDayText.setTypeface(typeface);
        }

        @Override
        public void bind(T t) {
            super.bind(t);
        }

    }

    /**
     * Holder for today, type 1002. Its binding must be a FitnessSignedDayBinding.
     */
    static class TodayViewHolder<T> extends ItemViewHolder<T> {

        private FitnessSignedDayBinding todayBinding;

        public TodayViewHolder(ViewDataBinding binding, Typeface typeface) {
            super(binding, BR.item);
            todayBinding = (FitnessSignedDayBinding) binding;
            todayBinding.dayText.setTypeface(typeface);
            todayBinding.dayNumberText.setTypeface(typeface);
        }

        @Override
        public void bind(T t) {
            super.bind(t);
        }

    }

    /**
     * Holder for past days and any unknown type. Its binding must be a FitnessSignedTipBinding.
     */
    static class PastViewHolder<T> extends ItemViewHolder<T> {

        private FitnessSignedTipBinding pastBinding;

        public PastViewHolder(ViewDataBinding binding, Typeface typeface) {
            super(binding, BR.item);
            pastBinding = (FitnessSignedTipBinding) binding;
            pastBinding.tipText.setTypeface(typeface);
        }

        @Override
        public void bind(T t) {
            super.bind(t);
        }

    }
}
