package com.cytevan.health.personalinfo;

import android.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.widget.SelectableRoundedImageView;

public class PersonalInfoBindings {

    /**
     * Loads the avatar from a URL or a local path, with the default head image as placeholder.
     */
    @BindingAdapter("personal_info_avatar")
    public static void setAvatar(SelectableRoundedImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(path)
                .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_head_default))
                .into(imageView);
    }
}
