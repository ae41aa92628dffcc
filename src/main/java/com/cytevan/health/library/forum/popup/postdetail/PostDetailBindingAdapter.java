/*
 * Data binding adapter for the post_detail_popup_recycler attribute. It pushes the bound list into
 * the RecyclerView's PostDetailAdapter and ignores the value while no adapter is attached.
 */
package com.cytevan.health.library.forum.popup.postdetail;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class PostDetailBindingAdapter {

    @BindingAdapter("post_detail_popup_recycler")
    public static void setShareItems(RecyclerView recyclerView, List<PostDetailShareEnum> data) {
        // Any other adapter type here throws ClassCastException.
        PostDetailAdapter adapter = (PostDetailAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setData(data);
        }
    }

}
