/*
 * Binding adapter that pushes the reply_image_items list into the RecyclerView's
 * ReplyImageAdapter. It does nothing until the fragment has set that adapter.
 */
package com.cytevan.health.library.forum.reply;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.library.imagepicker.bean.ImageItem;

import java.util.List;

public class ReplyBinding {

    @BindingAdapter(value = {"reply_image_items"})
    public static void setReplyImageItems(RecyclerView recyclerView, List<ImageItem> images) {
        ReplyImageAdapter adapter = (ReplyImageAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(images);
        }
    }
}
