/*
 * Data binding adapters that style a personal tag card from its tag type and the current user's
 * gender, plus two Glide image loaders that differ only in their default image. Tag type 2 gets
 * gender-dependent colors, backgrounds and corner icons. Every other type, and a missing user,
 * gets the common look. Each adapter reads the user from the application singleton at bind time,
 * so rebinding after the user changes can change the card's appearance. The background, inner
 * background and text adapters leave the view untouched for a null model, while the title color
 * and corner icon adapters still apply their default.
 */
package com.cytevan.health.ad;

import android.databinding.BindingAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.widget.AutoFitUnderTextView;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.PersonalTagModel;
import com.cytevan.health.userlibrary.data.UserModel;
import com.bumptech.glide.Glide;

import me.grantland.widget.AutofitTextView;

public class PersonalTagBindingAdapter {

    @BindingAdapter("personal_tag_tea_src")
    public static void loadTeaImage(SelectableRoundedImageView imageView, String imageSrc) {
        // Loads the URL as a bitmap into the view. The request options come from the application,
        // built with the 140 by 140 default image.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageSrc)
                .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default_140_140))
                .into(imageView);
    }

    @BindingAdapter("personal_tag_title_color")
    public static void bindTitleColor(TextView textView, PersonalTagModel model) {

        int colorId;

        // Only a type-2 tag with a male user gets color_999999. A female user, a missing user, a
        // null model and any other type all use color_d5af79.
        if (null != model && 2 == model.getTagType()) {
            UserModel userModel = BaseApplication.getInstance().getUserModel();
            if (null != userModel && userModel.isMale()) {
                colorId = R.color.color_999999;
            } else {
                colorId = R.color.color_d5af79;
            }
        } else {
            colorId = R.color.color_d5af79;
        }

        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
    }

    @BindingAdapter("personal_tag_bg_src")
    public static void bindBackground(LinearLayout view, PersonalTagModel model) {
        // A null model leaves the current background untouched.
        if (null != model) {
            int resId;
            // Example: type 2 with a female user gives ic_personal_tag_bg_special_female. Type 2
            // with no user, and every other type, give ic_personal_tag_bg_common.
            if (2 == model.getTagType()) {
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (null != userModel) {
                    if (userModel.isMale()) {

                        resId = R.mipmap.ic_personal_tag_bg_special_male;

                    } else {

                        resId = R.mipmap.ic_personal_tag_bg_special_female;

                    }

                } else {
                    resId = R.mipmap.ic_personal_tag_bg_common;
                }

            } else {
                resId = R.mipmap.ic_personal_tag_bg_common;
            }

            view.setBackgroundResource(resId);
        }
    }

    @BindingAdapter("personal_tag_inner_bg_src")
    public static void bindInnerBackground(LinearLayout view, PersonalTagModel model) {
        if (null != model) {
            int resId;
            if (2 == model.getTagType()) {
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                // Unlike the outer background, only a male user gets a distinct inner background.
                // A female user's type-2 tag shares the default inner background.
                if (null != userModel && userModel.isMale()) {

                    resId = R.mipmap.ic_personal_inner_bg_male;

                } else {
                    resId = R.mipmap.ic_personal_inner_bg;
                }

            } else {
                resId = R.mipmap.ic_personal_inner_bg;
            }

            view.setBackgroundResource(resId);
        }
    }

    @BindingAdapter("personal_tag_right_top_src")
    public static void bindRightTopIcon(ImageView view, PersonalTagModel model) {
        if (null != model) {
            // The icon shows only for a type-2 tag with a known user, with the image picked by
            // gender. Every other case, including a null model, sets GONE so the icon takes no
            // layout space.
            if (2 == model.getTagType()) {
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (null != userModel) {

                    view.setVisibility(View.VISIBLE);

                    if (userModel.isMale()) {

                        view.setImageResource(R.mipmap.ic_personal_tag_special_male_right_top);

                    } else {

                        view.setImageResource(R.mipmap.ic_personal_tag_special_female_right_top);

                    }
                } else {
                    view.setVisibility(View.GONE);
                }

            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("personal_tag_left_bottom_src")
    public static void bindLeftBottomIcon(ImageView view, PersonalTagModel model) {
        if (null != model) {
            // Same visibility rule as the right-top icon, using the left-bottom images.
            if (2 == model.getTagType()) {
                UserModel userModel = BaseApplication.getInstance().getUserModel();
                if (null != userModel) {

                    view.setVisibility(View.VISIBLE);

                    if (userModel.isMale()) {

                        view.setImageResource(R.mipmap.ic_personal_tag_special_male_left_bottom);

                    } else {

                        view.setImageResource(R.mipmap.ic_personal_tag_special_female_left_bottom);

                    }
                } else {
                    view.setVisibility(View.GONE);
                }

            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("personal_tag_name_text")
    public static void bindNameText(AutofitTextView textView, PersonalTagModel model) {
        if (null != model) {
            textView.setText(model.getTagName());
            // Name and pinyin both resolve their color through getTagColorRes, so the two texts
            // always match for a given tag.
            int tagColorResId = getTagColorRes(model.getTagType());
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), tagColorResId));
        }
    }

    @BindingAdapter("personal_tag_pinyin_text")
    public static void bindPinyinText(AutoFitUnderTextView textView, PersonalTagModel model) {
        if (null != model) {
            textView.setText(model.getTagPinyin());
            int tagColorResId = getTagColorRes(model.getTagType());
            int textColor = ContextCompat.getColor(textView.getContext(), tagColorResId);
            textView.setTextColor(textColor);
            // The underline reuses the resolved text color.
            textView.setUnderLineColor(textColor);
        }
    }

    /**
     * Returns a color resource id that callers resolve with ContextCompat.getColor. Type 2 with a
     * male user gives color_0c388d. Every other case gives color_f37666.
     */
    private static int getTagColorRes(int tagType) {
        int tagColorResId;

        if (2 == tagType) {
            UserModel userModel = BaseApplication.getInstance().getUserModel();
            if (null != userModel && userModel.isMale()) {
                tagColorResId = R.color.color_0c388d;
            } else {
                tagColorResId = R.color.color_f37666;
            }
        } else {
            tagColorResId = R.color.color_f37666;
        }

        return tagColorResId;
    }

    @BindingAdapter("bonus_info_src")
    public static void loadBonusImage(ImageView imageView, String imageSrc) {

        // Same loading chain as loadTeaImage, but the request options use the 670 by 400 default
        // image.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageSrc)
                .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default_670_400))
                .into(imageView);

    }

}
