/*
 * Data-binding adapter that fills a FlexboxLayout with one inflated item view per tag, each styled
 * by its tag's selected flag. A click flips the flag on the model stored in the view's tag,
 * restyles the item and posts the model on the default EventBus. That post is how the selection
 * reaches the view model.
 */
package com.cytevan.health.login.tag;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.tealibrary.data.TeaItemModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Login tag相关的binding adapter
 */

public class LoginTagBindings {

    @BindingAdapter("login_tag_flex_box")
    public static void bindTags(FlexboxLayout flexboxLayout, List<TeaItemModel> tags) {
        // Each rebind rebuilds the layout from scratch, so clearing first prevents duplicate item
        // views when the list changes.
        flexboxLayout.removeAllViews();
        for (final TeaItemModel itemModel : tags) {
            View itemView = LayoutInflater.from(flexboxLayout.getContext()).inflate(
                    R.layout.login_tag_item_layout, flexboxLayout, false);
            TextView textView = itemView.findViewById(R.id.login_tag_view);
            final ImageView imageView = itemView.findViewById(R.id.login_tag_image);
            textView.setText(itemModel.getName());
            // The model is stored on the view so the click handler reads the same object, and it
            // then changes that object's flag in place.
            itemView.setTag(itemModel);
            updateTagStyle(itemView, textView, itemModel);
            updateTagIcon(imageView, itemModel.isSelected());
            itemView.setOnClickListener(v -> {
                TeaItemModel clickedItemModel = (TeaItemModel) v.getTag();
                if (clickedItemModel.isSelected()) {
                    clickedItemModel.setSelected(false);
                } else {
                    clickedItemModel.setSelected(true);
                }
                // The style is refreshed before the event is posted, so the view matches the model
                // whether or not anything handles the event.
                updateTagStyle(itemView, textView, clickedItemModel);
                updateTagIcon(imageView, clickedItemModel.isSelected());
                EventBus.getDefault().post(clickedItemModel);
            });
            flexboxLayout.addView(itemView);
        }
    }

    /**
     * A selected tag gets white text on a filled background. An unselected tag gets dark text on
     * an outlined, light-filled background.
     */
    private static void updateTagStyle(View itemView, TextView textView, TeaItemModel itemModel) {
        Context context = textView.getContext();
        if (itemModel.isSelected()) {
            textView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            itemView.setBackgroundResource(R.drawable.drawable_rectangle_color_23b1b4_radius_2);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            itemView.setBackgroundResource(R.drawable.drawable_rectangle_stroke_color_e5e5e5_solid_color_f8f8f8_radius_2);
        }
    }

    /**
     * Selected tags show a close icon and unselected tags a plus icon.
     */
    private static void updateTagIcon(ImageView imageView, boolean selected) {
        if (selected) {
            imageView.setImageResource(R.mipmap.ic_close_white);
        } else {
            imageView.setImageResource(R.mipmap.ic_add);
        }
    }

}
