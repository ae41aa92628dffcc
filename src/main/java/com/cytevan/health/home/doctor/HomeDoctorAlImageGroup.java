/*
 * Builds a set of small round avatar images from a list of urls, each after the first overlapping
 * its neighbour, plus a trailing "more" icon. setImageUrls clears the group, creates one view per
 * url through createImageView, and starts the image loads. createImageView picks the margin and
 * the initial picture from the view's position, and the two Glide helpers fill in the pictures.
 * Sizes are fixed once in the constructors.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class HomeDoctorAlImageGroup extends LinearLayout {


    /**
     * Negative left margin in pixels, so each later image is pulled back over the one before it.
     */
    private int overlapMargin;
    private int imageSize;

    public HomeDoctorAlImageGroup(Context context) {
        super(context);
        initDimens(context);
    }

    public HomeDoctorAlImageGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens(context);
    }

    public HomeDoctorAlImageGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDimens(context);
    }

    private void initDimens(Context context) {
        // The dp values are converted with the display density and truncated, e.g. at density 2.0,
        // 23dp gives 46px and -6dp gives -12px.
        imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, context.getResources().getDisplayMetrics());
        overlapMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -6, context.getResources().getDisplayMetrics());
    }

    // Shows one avatar per url, followed by a "more" icon once there are at least two
    public void setImageUrls(List<String> urls, int extraImageMarginLeft) {
        // Old children are removed first, so a null or empty list leaves the group empty rather
        // than showing stale avatars.
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            return;
        }

        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            ImageView imageView = createImageView(i, url, extraImageMarginLeft);
            // Non-empty urls get a second, bitmap-only load after whatever createImageView set;
            // empty urls keep that first picture.
            if (!StringUtils.isEmpty(url)) {
                loadImageAsBitmap(imageView, url);
            }
            addView(imageView);
        }
        // The icon is built with index 2 to reach the ic_more branch, so two urls give an avatar,
        // an overlapping avatar, then the icon.
        if (urls.size() >= 2) {
            addView(createImageView(2, null, extraImageMarginLeft));
        }
    }

    private ImageView createImageView(int index, String url, int extraImageMarginLeft) {
        SelectableRoundedImageView imageView = new SelectableRoundedImageView(getContext());
        imageView.setOval(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LayoutParams(imageSize, imageSize);
        // Index 0 sits flush, index 1 overlaps by overlapMargin, and index 2 or above starts as
        // ic_more.
        if (index == 0) {
            loadImage(imageView, url);
            params.setMargins(0, 0, 0, 0);
        } else if (index > 0 && index < 2) {
            loadImage(imageView, url);
            params.setMargins(overlapMargin, 0, 0, 0);
        } else if (index >= 2) {
            imageView.setImageResource(R.mipmap.ic_more);
            // Only whether extraImageMarginLeft is zero matters; any nonzero value gives the same
            // overlap as the avatars.
            if (extraImageMarginLeft == 0) {
                params.setMargins(0, 0, 0, 0);
            } else {
                params.setMargins(overlapMargin, 0, 0, 0);
            }
        }
        imageView.setLayoutParams(params);
        return imageView;
    }

    private void loadImage(ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(R.mipmap.ic_head_default);
        } else {
            Glide.with(imageView.getContext()).asBitmap().load(url)
                    .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_head_default)).into(imageView);
        }
    }

    private void loadImageAsBitmap(ImageView imageView, String url) {
        // The load is tied to this view's lifecycle, and the target just sets the decoded bitmap,
        // with no placeholder or error image applied.
        Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
