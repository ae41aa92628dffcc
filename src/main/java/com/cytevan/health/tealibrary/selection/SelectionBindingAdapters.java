/*
 * Data binding adapters for the selection detail screen: one pushes a bound article list into the
 * RecyclerView's existing SelectionDetailAdapter, the other loads a cover URL as a bitmap with
 * Glide using TeaManager's shared options and a default placeholder image.
 */
package com.cytevan.health.tealibrary.selection;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class SelectionBindingAdapters {

    @BindingAdapter("selection_detail_article_list")
    public static void bindArticleList(RecyclerView recyclerView, List<ArticleModel> data) {
        // The adapter must already be set and be a SelectionDetailAdapter; while none is set, the
        // list update is skipped.
        SelectionDetailAdapter adapter = (SelectionDetailAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(data);
        }
    }

    @BindingAdapter("selection_detail_cover_src")
    public static void bindCoverImage(ImageView view, String url) {
        Glide.with(view.getContext())
                .asBitmap()
                .load(url)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_660_300))
                .into(view);
    }
}
