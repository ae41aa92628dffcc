/*
 * Data-binding adapters for the mine screens. The avatar adapter loads a URL into a rounded image
 * with Glide, using request options built from the default head image. The item adapter sets a
 * colour-tinted icon. The line adapter sets a drawable background when selected and a flat colour
 * otherwise.
 */
package com.cytevan.health.mine;

import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cytevan.health.R;
import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.mine.profile.PerfectInfoItem;
import com.bumptech.glide.Glide;

public class MineBindingAdapters {
    @BindingAdapter("mine_avatar_src")
    public static void loadMineAvatar(SelectableRoundedImageView imageView, String url) {
        // asBitmap makes Glide decode a bitmap for the rounded image view instead of handing it a
        // generic drawable.
        Glide.with(imageView)
                .asBitmap().load(url)
                .apply(BaseApp.getInstance().buildRequestOptions(R.mipmap.ic_head_default))
                .into(imageView);
    }

    @BindingAdapter("perfect_info_item_image")
    public static void setPerfectInfoItemImage(ImageView imageView, PerfectInfoItem item) {
        Bitmap bitmap = BitmapUtils.tintBitmapByColorRes(imageView.getContext(), R.mipmap.ic_mine_white, R.color.color_979797);
        imageView.setImageBitmap(bitmap);

    }


    @BindingAdapter("perfect_info_line_back_color")
    public static void setPerfectInfoLineBackColor(View view, boolean selected) {
        if (selected) {
            view.setBackgroundResource(R.drawable.drawable_rectangle_color_23b1b4_to_3a70ff);
        } else {

            view.setBackgroundColor(view.getResources().getColor(R.color.color_d8d8d8));
        }

    }
}
