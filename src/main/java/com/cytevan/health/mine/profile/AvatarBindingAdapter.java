/*
 * Data-binding adapter for the user_avatar_src attribute: Glide decodes the URL as a bitmap into
 * the rounded image view, applying the request options that TeaManager builds around the default
 * head image.
 */
package com.cytevan.health.mine.profile;

import android.databinding.BindingAdapter;

import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.TeaManager;
import com.bumptech.glide.Glide;

public class AvatarBindingAdapter {

    @BindingAdapter("user_avatar_src")
    public static void loadAvatar(SelectableRoundedImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_head_default))
                .into(imageView);
    }
}
