/*
 * Data-binding adapters for the tag screen: one pushes the bound option list into the grid's
 * adapter, and the other picks the icon for an option's selected state.
 */
package com.cytevan.health.personalization;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.userlibrary.data.PreferenceItem;

import java.util.List;

public class SpecialTagBindings {

    @BindingAdapter("special_tag_recycler")
    public static void bindOptions(RecyclerView listView, List<PreferenceItem> items) {
        SpecialTagOptionsAdapter adapter = (SpecialTagOptionsAdapter) listView.getAdapter();
        // The adapter is attached in setupListView, so a binding pass that runs earlier is
        // skipped.
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("image_res")
    public static void bindSelectedImage(ImageView imageView, boolean isSelected) {
        // A selected option shows the check icon tinted with the primary color; an unselected one
        // shows the plain add icon.
        if (isSelected) {
            int colorId = R.color.colorPrimary;
            imageView.setImageBitmap(BitmapUtils.tintBitmapByColorRes(imageView.getContext(), R.mipmap.ic_special_select, colorId));
        } else {
            imageView.setImageResource(R.mipmap.ic_add);
        }
    }
}
