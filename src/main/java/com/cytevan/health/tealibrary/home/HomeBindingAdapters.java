/*
 * Static data-binding adapters that turn custom layout attributes into view changes for the home
 * screens. Most image attributes load a URL as a bitmap through Glide, using shared TeaManager
 * options built around a default image chosen for each slot. The rest set text, colour, visibility
 * or view size from bound values. The adapters keep no state and are matched by their attribute
 * names, so renaming an attribute string breaks every layout that uses it.
 */
package com.cytevan.health.tealibrary.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.TeaCategoryEnum;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CenteredImageSpan;
import com.cytevan.health.base.widget.ClipViewPager;
import com.cytevan.health.base.widget.FlowViewGroup;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.cytevan.health.tealibrary.data.TeaRecommendReasonModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding adapters.
 */
public class HomeBindingAdapters {

    /**
     * Load media source image.
     */
    @BindingAdapter("home_media_src")
    public static void loadMediaSrc(SelectableRoundedImageView imageView, String src) {
        // Each adapter passes its own default image resource to getOptions, so every slot keeps
        // its own fallback size.
        Glide.with(imageView.getContext()).asBitmap().load(src)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_660_300))
                .into(imageView);
    }


    /**
     * Both attributes must be bound for this adapter to apply. Its drawable and span code is
     * marked as needing API level N.
     */
    @BindingAdapter(value = {"home_common_content_title", "home_common_content_type"})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void setCommonContentTitle(TextView textView, String title, int type) {
        // type 4 shows a play icon before the title
        if (4 == type) {
            // The icon is a fixed 17 by 15 dp, converted to pixels for the drawable bounds.
            int width = UiUtils.dpToPx(textView.getContext(), 17);
            int height = UiUtils.dpToPx(textView.getContext(), 15);

            Drawable videoIcon = textView.getContext().getResources()
                    .getDrawable(R.mipmap.ic_play_rect_primary);
            // Bounds must be set before the drawable is wrapped in the span, or it has no size to
            // draw at.
            videoIcon.setBounds(0, 0, width, height);
            CenteredImageSpan span = new CenteredImageSpan(videoIcon);
            String display = "[icon] " + title;
            SpannableString spannableString = new SpannableString(display);
            // The span covers only the prefix. For the title Tea, the display text is [icon] Tea,
            // indexOf('[') is 0 and indexOf(']') + 1 is 6, so exactly [icon] is replaced. Brackets
            // inside the title never shift this, because indexOf finds the prefix's brackets
            // first.
            spannableString.setSpan(span, display.indexOf('['), display.indexOf(']') + 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(title);
        }
        // This runs in both branches, so plain titles get the same vertical centring as titles
        // with the icon.
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * 加载通用图片
     */
    @BindingAdapter("home_common_src")
    public static void loadCommonSrc(SelectableRoundedImageView imageView, String src) {
        Glide.with(imageView.getContext()).asBitmap().load(src)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_360_360))
                .into(imageView);
    }

    /**
     * Set tea category text.
     */
    @BindingAdapter("tea_category_text")
    public static void setTeaCategoryText(TextView textView, String categoryName) {
        // One enum lookup supplies the label, text colour and background together, which keeps the
        // three consistent.
        TeaCategoryEnum categoryEnum = TeaCategoryEnum.getCategoryEnum(categoryName);
        textView.setText(categoryEnum.getName());
        textView.setTextColor(categoryEnum.getTextColor());
        textView.setBackgroundResource(categoryEnum.getBgDrawable());
    }


    /**
     * Load illness image src.
     */
    @SuppressLint("CheckResult")
    @BindingAdapter("home_tea_common_illness_img_src")
    public static void loadIllnessImage(SelectableRoundedImageView imageView, String src) {
        // An empty URL skips Glide and shows the default image directly. Otherwise the same
        // default serves as both the placeholder and the error image.
        if (StringUtils.isEmpty(src)) {
            imageView.setImageResource(R.mipmap.ic_default);
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.ic_default);
            options.error(R.mipmap.ic_default);
            Glide.with(imageView.getContext()).applyDefaultRequestOptions(options)
                    .asBitmap().load(src).into(imageView);
        }
    }


    /**
     * Load health image src.
     */
    @BindingAdapter("home_tea_health_image_src")
    public static void loadHealthImage(SelectableRoundedImageView imageView, String src) {
        Glide.with(imageView.getContext()).asBitmap().load(src)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_300_200))
                .into(imageView);
    }


    /**
     * Load health like image src.
     */
    @BindingAdapter("home_health_like_src")
    public static void setHealthLikeSrc(ImageView imageView, boolean isCollected) {
        if (isCollected) {
            // A collected item shows the white like icon tinted into a new bitmap with a colour
            // resource. An uncollected item shows the plain unlike icon.
            imageView.setImageBitmap(BitmapUtils.tintBitmapByColorRes(imageView.getContext(), R.mipmap.ic_like_white, R.color.color_CCCCCC));
        } else {
            imageView.setImageResource(R.mipmap.ic_unlike);
        }
    }

    /**
     * Formats the number and sets it to the text view.
     */
    @BindingAdapter("home_health_numbers")
    public static void setHealthNumbers(TextView textView, int num) {
        textView.setText(StringUtils.formatNumber(num));
    }

    /**
     * Load bonus background image src.
     */
    @BindingAdapter("home_bonus_bg_src")
    public static void loadBonusBg(SelectableRoundedImageView imageView, String src) {
        Glide.with(imageView.getContext()).asBitmap().load(src)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_300_200))
                .into(imageView);
    }


    @BindingAdapter("prize_dialog_image")
    public static void setPrizeDialogImage(ImageView imageView, String src) {
        WindowManager wm = (WindowManager) imageView.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            int defaultMargin = 110;
            // The margin scales with screen width: 110 dp on a 365 dp-wide screen. For a 360 dp
            // screen, 360 * 110 / 365 is 108 after integer division, so 108 dp in pixels is
            // subtracted from the full width. Without a WindowManager, neither the width nor the
            // image is set.
            int margin = UiUtils.pxToDp(imageView.getContext(), display.getWidth()) * defaultMargin / 365;
            int px = UiUtils.dpToPx(imageView.getContext(), margin);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = display.getWidth() - px;
            imageView.setLayoutParams(params);
            Glide.with(imageView.getContext()).asBitmap().load(src)
                    .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_300_200))
                    .into(imageView);
        }
    }

    /**
     * Set tea recommend reasons to flow view.
     */
    @BindingAdapter("tea_recommend_reasons")
    public static void setRecommendReasons(FlowViewGroup flowView, TeaDetailModel tea) {
        // No tags are built without a tea and its category, since the category supplies the tag
        // background. A null reason list still yields an empty tag list.
        if (tea == null || tea.getCategoryName() == null) {
            return;
        }
        List<String> tagList = new ArrayList<>();
        if (tea.getReasons() != null) {
            for (TeaRecommendReasonModel reason : tea.getReasons()) {
                tagList.add(reason.getTitle());
            }
        }
        TeaCategoryEnum categoryEnum = TeaCategoryEnum.getCategoryEnum(tea.getCategoryName());
        // The builder gets the flow view, item layout, reason titles and the category's tag
        // drawable; no reference to it is kept here.
        new TagFlowBuilder(flowView,
                R.layout.recommend_tea_tags_item, tagList, categoryEnum.getTagDrawable());
    }


    /**
     * Set recommend tea pager.
     */
    @BindingAdapter("recommend_common_tea_pager")
    public static void setRecommendTeaPager(ClipViewPager viewPager, List<TeaDetailModel> teaList) {
        // Keeping as many offscreen pages as there are teas keeps every page created. The pager
        // returns to the first item each time the list is rebound.
        viewPager.setOffscreenPageLimit(teaList.size());
        viewPager.setCurrentItem(0);
        // Data reaches the pager only through an existing adapter, which must be a
        // RecommendTeaPagerAdapter. Without an adapter, the list is ignored.
        if (viewPager.getAdapter() != null) {
            ((RecommendTeaPagerAdapter) viewPager.getAdapter()).updateData(teaList);
        }
    }

    @BindingAdapter("textColorStyle")
    public static void setTextColorAlpha(TextView view, int alpha) {
        // withAlpha keeps every state colour of the current list and replaces only the alpha,
        // which is expected to be in 0 to 255.
        view.setTextColor(view.getTextColors().withAlpha(alpha));
    }

    /**
     * 更新选择List的状态
     */
    @BindingAdapter(value = {"selection_status_new", "selection_status_update"})
    public static void setSelectionStatus(ImageView imageView, boolean isNew, boolean isUpdate) {
        // The view is hidden when neither flag is set. When both are set, the update icon takes
        // precedence over the new icon.
        if (!isNew && !isUpdate) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (isUpdate) {
                imageView.setImageResource(R.mipmap.ic_selection_update);
            } else if (isNew) {
                imageView.setImageResource(R.mipmap.ic_selection_new);
            }
        }
    }

}
