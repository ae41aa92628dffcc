/*
 * Binding helpers for the new-post screen: one fills an image cell from an ImageItem, the other
 * pushes the image list into the grid's adapter.
 */
package com.cytevan.health.library.forum.newpost;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.library.forum.R;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 提问界面的bindingAdapter
 */
public class NewPostBindingAdapter {
    /**
     * 为图片设置图像
     * @param view
     * @param item
     */
    @BindingAdapter({"replay_image_src"})
    public static void loadImage(ImageView view, ImageItem item) {
        // An empty path is the add cell and shows the plus icon, and otherwise Glide loads the
        // file at the path as a bitmap; the item itself must not be null.
        if (StringUtils.isEmpty(item.path)) {
            view.setImageResource(R.mipmap.ic_add_white_bg);
        } else {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(item.path)
                    .into(view);
        }
    }

    @BindingAdapter({"new_post_image_items"})
    public static void setImageItems(RecyclerView recyclerView, List<ImageItem> items) {
        // The recycler must already carry a NewPostAdapter; with no adapter the list is dropped
        // for this call.
        NewPostAdapter adapter = (NewPostAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }
}
