/*
 * Supplies the home feed list: an optional header view at adapter position 0, followed by
 * HotNewsModel items whose target type id selects one of four data-bound layouts. getItemViewType
 * reads each item's type id, and onCreateViewHolder inflates the matching layout, binds the shared
 * item view model into it and wraps it in a typed holder. onBindItemViewHolder then maps the
 * adapter position back to a data index and hands the item to that holder. The base class owns the
 * data list, the header view, the click listener and the binding field written during view
 * creation.
 */
package com.cytevan.health.home.main;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cytevan.health.R;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.databinding.MainNewsArticleLayoutBinding;
import com.cytevan.health.databinding.MainNewsCourseLayoutBinding;
import com.cytevan.health.databinding.MainNewsPostLayoutBinding;
import com.cytevan.health.databinding.MainNewsTeaLayoutBinding;

public class MainAdapter extends BaseRecyclerAdapter {

    private Context appContext;

    @Override
    public Object getObjForPosition(int position) {
        return getNewsItem(position);
    }

    /**
     * The cast requires every list entry to be a HotNewsModel; the value goes to the onHotNewsSet
     * hook, which is empty here so that subclasses can override it.
     */
    @Override
    protected void setItemValue(Object item) {
        onHotNewsSet((HotNewsModel)item);
    }

    protected void onHotNewsSet(HotNewsModel newsModel) {

    }


    public MainAdapter(Context context, HotNewsItemViewModel viewModel) {
        super(viewModel, 30, 14);
        // Only the application context is kept, so the adapter does not hold the caller's activity
        // in memory.
        this.appContext = context.getApplicationContext();
    }

    /**
     * Layouts are chosen per view type in onCreateViewHolder, so no single layout resource is
     * returned.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 0 means the header only while a header view is set, matching getItemViewType; the
        // header is already built, so it is wrapped as is.
        if (mHeaderView != null && viewType == 0) {
            return new HeaderViewHolder(mHeaderView);
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each branch inflates without attaching to the parent (RecyclerView attaches the row
        // itself), sets data-binding variable 30 to the view model, and wraps the binding in the
        // holder that later receives the item.
        if (ContentTypeEnum.MEDIA.getTypeId() == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.main_news_course_layout, parent, false);
            binding.setVariable(30, mViewModel);
            return new CourseViewHolder<>(binding, onClickListener);
        } else if (ContentTypeEnum.FORUM_QUESTION.getTypeId() == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.main_news_post_layout, parent, false);
            binding.setVariable(30, mViewModel);
            return new PostViewHolder<>(binding, onClickListener);
        } else if (ContentTypeEnum.ARTICLE.getTypeId() == viewType) {
            binding = DataBindingUtil.inflate(inflater, R.layout.main_news_article_layout, parent, false);
            binding.setVariable(30, mViewModel);
            return new ArticleViewHolder<>(binding, onClickListener);
        } else if (ContentTypeEnum.TEA_FRUIT.getTypeId() == viewType
                || ContentTypeEnum.COMMON_TEA.getTypeId() == viewType
                || ContentTypeEnum.HERB_TEA.getTypeId() == viewType
                || ContentTypeEnum.DIMSUM.getTypeId() == viewType) {
            // Four tea-related content types share the tea layout and holder.
            binding = DataBindingUtil.inflate(inflater, R.layout.main_news_tea_layout, parent, false);
            binding.setVariable(30, mViewModel);
            return new TeaViewHolder<>(binding, onClickListener);
        } else {
            // unknown content types fall back to the article layout
            binding = DataBindingUtil.inflate(inflater, R.layout.main_news_article_layout, parent, false);
            binding.setVariable(30, mViewModel);
            return new ArticleViewHolder<>(binding, onClickListener);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row (type 0) is left as inflated; other rows get their item through the base
        // class's getRealPosition mapping.
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            HotNewsModel item = getNewsItem(getRealPosition(position));
            // Dispatch is on holder class rather than view type, so rows of unknown types, which
            // got an ArticleViewHolder, bind through the article branch.
            if (holder instanceof CourseViewHolder) {
                CourseViewHolder courseViewHolder = (CourseViewHolder)holder;
                courseViewHolder.bind(item);
            } else if (holder instanceof ArticleViewHolder) {
                ArticleViewHolder articleViewHolder = (ArticleViewHolder)holder;
                articleViewHolder.bind(item);
            } else if (holder instanceof PostViewHolder) {
                PostViewHolder postViewHolder = (PostViewHolder)holder;
                postViewHolder.bind(item);
            } else if (holder instanceof TeaViewHolder) {
                TeaViewHolder teaViewHolder = (TeaViewHolder)holder;
                teaViewHolder.bind(item);
            }
        }
    }

    /**
     * Indexes the data list directly, so callers must pass a data index, not an adapter position
     * that still counts the header.
     */
    public HotNewsModel getNewsItem(int position) {
        return (HotNewsModel)getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return 0;
        }
        // With a header, adapter position n reads data index n - 1 (position 3 reads item 2);
        // without one the position is used unchanged.
        HotNewsModel newsItem = getNewsItem(mHeaderView != null && position > 0 ? position - 1 : position);
        return newsItem.getTargetTypeId();
    }

    /**
     * HotNewsModel here is the holder's own type parameter, not the data class. The constructor
     * casts the binding, so the inflated layout must be main_news_course_layout, and bind leaves
     * all work to ItemViewHolder.
     */
    static class CourseViewHolder<HotNewsModel> extends ItemViewHolder<HotNewsModel> {
        private MainNewsCourseLayoutBinding binding;

        public CourseViewHolder(ViewDataBinding itemViewBinding, ItemClickListener listener) {
            super(itemViewBinding, 14, listener);
            this.binding = (MainNewsCourseLayoutBinding)itemViewBinding;
        }

        @Override
        public void bind(HotNewsModel obj) {
            super.bind(obj);
        }
    }

    /**
     * Same pattern as CourseViewHolder, requiring a binding inflated from main_news_post_layout.
     */
    static class PostViewHolder<HotNewsModel> extends ItemViewHolder<HotNewsModel> {
        private MainNewsPostLayoutBinding binding;

        public PostViewHolder(ViewDataBinding itemViewBinding, ItemClickListener listener) {
            super(itemViewBinding, 14, listener);
            this.binding = (MainNewsPostLayoutBinding)itemViewBinding;
        }

        @Override
        public void bind(HotNewsModel obj) {
            super.bind(obj);
        }
    }

    /**
     * Same pattern as CourseViewHolder, requiring a binding inflated from
     * main_news_article_layout.
     */
    static class ArticleViewHolder<HotNewsModel>  extends ItemViewHolder<HotNewsModel> {
        private MainNewsArticleLayoutBinding binding;

        public ArticleViewHolder(ViewDataBinding itemViewBinding, ItemClickListener listener) {
            super(itemViewBinding, 14, listener);
            this.binding = (MainNewsArticleLayoutBinding)itemViewBinding;
        }

        @Override
        public void bind(HotNewsModel obj) {
            super.bind(obj);
        }
    }

    /**
     * Same pattern as CourseViewHolder, requiring a binding inflated from main_news_tea_layout.
     */
    static class TeaViewHolder<HotNewsModel> extends ItemViewHolder<HotNewsModel> {
        private MainNewsTeaLayoutBinding binding;

        public TeaViewHolder(ViewDataBinding itemViewBinding, ItemClickListener listener) {
            super(itemViewBinding, 14, listener);
            this.binding = (MainNewsTeaLayoutBinding)itemViewBinding;
        }

        @Override
        public void bind(HotNewsModel obj) {
            super.bind(obj);
        }
    }
}
