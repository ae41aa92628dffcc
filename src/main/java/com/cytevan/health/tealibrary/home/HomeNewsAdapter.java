/*
 * Feeds a home content list of RecommendContentModel items, with an optional header at adapter
 * position 0. Each item's target type id serves as its view type. onCreateViewHolder maps that
 * type to one of four data-bound layouts and a matching holder, and unknown ids fall back to the
 * article layout. The shared view model is set on each binding when the holder is created, and
 * each item is set later through the holder's bind. When a header is present, positions after it
 * are shifted by one before reading the data list.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.RecommendContentModel;
import com.cytevan.health.tealibrary.databinding.HomeTeaContentCommonItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaContentMediaItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaContentOfflineActivityItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaContentSelectionItemBinding;

public class HomeNewsAdapter extends BaseRecyclerAdapter {

    private HomeNavigator navigator;
    /**
     * The application context is stored instead of the passed context, so the adapter does not
     * hold on to an Activity; it is given to media holders.
     */
    private Context appContext;

    public HomeNewsAdapter(Context context, RecommendContentViewModel viewModel,
                           HomeNavigator navigator) {
        // Passes the view model and the binding variable ids the base class uses for the view
        // model and for each item.
        super(viewModel, BindingIds.viewModel, BindingIds.item);
        this.navigator = navigator;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 stands for the header only while mHeaderView is set.
        if(mHeaderView != null && viewType == 0) {
            holder = new HeaderViewHolder(mHeaderView);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Every branch inflates a layout into the inherited binding field, sets the view model
            // variable on it, and then wraps it in the matching holder.
            if(ContentTypeEnum.MEDIA.getTypeId() == viewType) {
                // media
                binding = DataBindingUtil.inflate(inflater, R.layout.home_tea_content_media_item, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new MediaViewHolder(appContext, binding);
            } else if(ContentTypeEnum.ARTICLE.getTypeId() == viewType) {
                // article
                binding = DataBindingUtil.inflate(inflater, R.layout.home_tea_content_common_item, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new ArticleViewHolder(binding);
            } else if(ContentTypeEnum.CHOICENESS.getTypeId() == viewType) {
                // choiceness
                binding = DataBindingUtil.inflate(inflater, R.layout.home_tea_content_selection_item, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new SelectionViewHolder(binding);
            } else if(ContentTypeEnum.OFFLINE_ACTIVITY.getTypeId() == viewType) {
                // offline activity
                binding = DataBindingUtil.inflate(inflater, R.layout.home_tea_content_offline_activity_item, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new OfflineActivityViewHolder(binding);
            } else {
                // unsupported, default article
                binding = DataBindingUtil.inflate(inflater, R.layout.home_tea_content_common_item, parent, false);
                binding.setVariable(BindingIds.viewModel, mViewModel);
                holder = new ArticleViewHolder(binding);
            }
        }

        return holder;
    }

    @Override
    protected Object getObjForPosition(int position) {
        // Every element of getData() must be a RecommendContentModel, or the cast in
        // getContentItem throws.
        return getContentItem(position);
    }

    @Override
    protected int getLayoutId() {
        // The layout is chosen per view type in onCreateViewHolder, not through this single id.
        return 0;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header holder has nothing to bind.
        if(type == 0) return;
        // The base getRealPosition maps the adapter position to a data index before the list
        // lookup.
        int realPosition = getRealPosition(position);
        RecommendContentModel item = getContentItem(realPosition);
        // Dispatches by holder class. All four holders forward to ItemViewHolder.bind, so the
        // branches differ only in the cast.
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            mediaViewHolder.bind(item);
        } else if(holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            articleViewHolder.bind(item);
        } else if(holder instanceof OfflineActivityViewHolder) {
            OfflineActivityViewHolder offlineActivityViewHolder = (OfflineActivityViewHolder) holder;
            offlineActivityViewHolder.bind(item);
        } else if(holder instanceof SelectionViewHolder) {
            SelectionViewHolder selectionViewHolder = (SelectionViewHolder) holder;
            selectionViewHolder.bind(item);
        }
    }

    @Override
    protected void setItemValue(Object object) {
        // Hands the cast item to bindContent, which is an empty hook here that subclasses may
        // override.
        bindContent((RecommendContentModel) object);
    }

    protected void bindContent(RecommendContentModel item) {

    }

    protected RecommendContentModel getContentItem(int position) {
        // An out-of-range position throws from List.get.
        return (RecommendContentModel) getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is type 0 and each later position reads data index position -
        // 1; for example, position 3 reads item 2. Without a header, the position is used
        // directly.
        if(mHeaderView != null && position == 0) {
            return 0;
        } else {
            int rp = position;
            if(mHeaderView != null && position > 0) {
                rp = position - 1;
            }
            RecommendContentModel item = getContentItem(rp);
            // This id is compared against the ContentTypeEnum type ids in onCreateViewHolder.
            return item.getTargetTypeId();
        }
    }

    /**
     * Each holder keeps its binding cast to the generated class of its own layout, and binds items
     * through the base ItemViewHolder under BindingIds.item.
     */
    static class MediaViewHolder<T> extends ItemViewHolder<T> {

        private HomeTeaContentMediaItemBinding mediaBinding;

        public MediaViewHolder(Context context, ViewDataBinding binding) {
            super(binding, BindingIds.item);
            // Throws ClassCastException unless the binding was inflated from the media layout, so
            // it must stay paired with the media branch in onCreateViewHolder.
            mediaBinding = (HomeTeaContentMediaItemBinding) binding;
        }

        @Override
        public void bind(T object) {
            super.bind(object);
        }

    }

    static class ArticleViewHolder<T> extends ItemViewHolder<T> {

        private HomeTeaContentCommonItemBinding articleBinding;

        public ArticleViewHolder(ViewDataBinding binding) {
            super(binding, BindingIds.item);
            // Same pairing rule as the media holder: both the ARTICLE branch and the fallback
            // branch must inflate the common item layout.
            articleBinding = (HomeTeaContentCommonItemBinding) binding;
        }

        @Override
        public void bind(T object) {
            super.bind(object);
        }

    }

    static class OfflineActivityViewHolder<T> extends ItemViewHolder<T> {

        private HomeTeaContentOfflineActivityItemBinding offlineBinding;

        public OfflineActivityViewHolder(ViewDataBinding binding) {
            super(binding, BindingIds.item);
            offlineBinding = (HomeTeaContentOfflineActivityItemBinding) binding;
        }

        @Override
        public void bind(T object) {
            super.bind(object);
        }

    }

    static class SelectionViewHolder<T> extends ItemViewHolder<T> {

        private HomeTeaContentSelectionItemBinding selectionBinding;

        public SelectionViewHolder(ViewDataBinding binding) {
            super(binding, BindingIds.item);
            selectionBinding = (HomeTeaContentSelectionItemBinding) binding;
        }

        @Override
        public void bind(T object) {
            super.bind(object);
        }

    }

}
