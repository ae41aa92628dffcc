package com.cytevan.health.home.main;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CenteredImageSpan;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.data.PhysicalTagAnswerModel;
import com.cytevan.health.data.PhysicalTagOptionModel;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

/**
 * Static adapters reached from layouts through the attribute names below.
 */
public class MainBindingAdapters {

    @BindingAdapter("main_content_title_text")
    public static void bindTitleText(TextView view, HotNewsModel hotNews) {
        if (null == view.getContext()) {
            return;
        }

        int width = UiUtils.dpToPx(view.getContext(), 14.0F);
        int height = UiUtils.dpToPx(view.getContext(), 14.0F);

        // Titles with a target type get a leading icon; otherwise the plain title is set.
        if (!StringUtils.isEmpty(hotNews.getTargetType())) {
            ContentTypeEnum contentTypeEnum = ContentTypeEnum.getContentType(hotNews.getTargetType());
            // requireNonNull throws NullPointerException if the type name maps to no
            // ContentTypeEnum.
            Drawable drawable = view.getContext().getResources().getDrawable(Objects.requireNonNull(contentTypeEnum).getIconResId());
            drawable.setBounds(0, 0, width, height);
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
            final String iconContent = "[icon]";
            // The image span replaces the six placeholder characters; the two trailing spaces keep
            // a gap before the title.
            final String iconContentPlaceHolder = iconContent + "  ";
            String textContent = iconContentPlaceHolder + hotNews.getTitle();
            SpannableString spannableString = new SpannableString(textContent);
            // The placeholder leads the text, so '[' is at 0 and ']' at 5, giving the span 0 to 6
            // whatever the title holds.
            final int iconStart = textContent.indexOf(iconContent.charAt(0));
            final int iconEnd = textContent.indexOf(iconContent.charAt(iconContent.length() - 1)) + 1;
            spannableString.setSpan(centeredImageSpan, iconStart, iconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        } else {
            view.setText(hotNews.getTitle());
        }
    }

    @BindingAdapter("main_post_reply_text")
    public static void bindReplyText(TextView view, HotNewsModel hotNews) {
        Context context = view.getContext();
        if (null == context) {
            return;
        }

        String answerNickname = hotNews.getAnswerNickname();
        if (StringUtils.isEmpty(answerNickname)) {
            answerNickname = "茶亲";
        }

        String replyPrefix = answerNickname + ":";
        // The length includes the colon, so both spans cover nickname and colon: "Ann:" gives 0 to
        // 4.
        int prefixLength = replyPrefix.length();

        String answerContent = hotNews.getSlogan();
        String replyContent = replyPrefix + answerContent;
        SpannableString spannableString = new SpannableString(replyContent);
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, prefixLength, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666));
        spannableString.setSpan(span, 0, prefixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    @BindingAdapter("main_news_video_cover")
    public static void bindVideoCover(SelectableRoundedImageView view, List<String> urls) {
        // Only the first URL is used; with no URLs the view keeps its current image and
        // visibility.
        if (urls != null && !urls.isEmpty()) {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(urls.get(0))
                    .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default_670_400))
                    .into(view);
        }
    }

    @BindingAdapter("main_news_article_src")
    public static void bindArticleSrc(ImageView view, List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            // Set back to VISIBLE each time because a recycled view may have been hidden by an
            // earlier empty bind.
            view.setVisibility(View.VISIBLE);
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(urls.get(0))
                    .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default_140_140))
                    .into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("main_news_tea_src")
    public static void bindTeaSrc(SelectableRoundedImageView view, List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(urls.get(0))
                    .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default_140_140))
                    .into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("main_news_tea_category_text")
    public static void bindTeaCategoryText(TextView view, HotNewsModel teaNews) {
        if (teaNews == null) {
            return;
        }

        // Two content types get fixed labels; calling equals on the constant lets a null target
        // type fall through to the category name.
        if (ContentTypeEnum.TEA_FRUIT.getTypeName().equals(teaNews.getTargetType())) {
            view.setText("果蔬汁");
        } else if (ContentTypeEnum.DIMSUM.getTypeName().equals(teaNews.getTargetType())) {
            view.setText("茶点");
        } else {
            view.setText(teaNews.getCategoryName());
        }
    }

    @BindingAdapter("main_physical_option_items")
    public static void bindPhysicalOptionItems(RecyclerView view, List<PhysicalTagOptionModel> optionModels) {
        if (optionModels == null || optionModels.isEmpty()) {
            return;
        }
        // One grid column per option keeps all options in a single row.
        view.setLayoutManager(new GridLayoutManager(view.getContext(), optionModels.size()));
        // Options are dropped if no adapter is attached yet; any other adapter type throws
        // ClassCastException.
        MainPhysicalOptionAdapter adapter = (MainPhysicalOptionAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.updateData(optionModels);
        }
    }

    @BindingAdapter("main_header_physical_result")
    public static void bindHeaderPhysicalResult(TextView textView, PhysicalTagAnswerModel answerModel) {
        if (null != answerModel) {
            Context context = textView.getContext();

            // No selected option clears the text before any span offsets are computed.
            if (StringUtils.isEmpty(answerModel.getSelectedOption())) {
                textView.setText("");
                return;
            }

            String percent = answerModel.getSamePercent();
            if (StringUtils.isEmpty(percent)) {
                percent = "100";
            }

            String selected = answerModel.getSelectedOption();
            String content = context.getString(R.string.main_physical_result, selected, percent);
            SpannableString spannableString = new SpannableString(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
            // The offsets assume main_physical_result has exactly five characters before the
            // option and two between option and percent; rewording that string moves the
            // highlights or makes setSpan throw.
            spannableString.setSpan(foregroundColorSpan,
                    5,
                    5 + selected.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers the percent plus one more character. Example: option "AB" and percent "30"
            // give 5 to 7 and 9 to 12.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                    5 + selected.length() + 2,
                    5 + selected.length() + 2 + 1 + percent.length(),
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    @BindingAdapter("physical_info_text")
    public static void bindPhysicalInfoText(TextView view, List<String> constitutionNameList) {
        if (null == constitutionNameList || constitutionNameList.isEmpty()) {
            return;
        }

        StringBuilder priorConstitutionBuilder = new StringBuilder();
        priorConstitutionBuilder.append("您的体质倾向于");

        // Example: ["A", "B"] yields the prefix, 「A」, the separator, 「B」; no separator follows the
        // last name.
        for (int i = 0; i < constitutionNameList.size(); i++) {
            priorConstitutionBuilder.append("「");
            priorConstitutionBuilder.append(constitutionNameList.get(i));
            priorConstitutionBuilder.append("」");
            if (i < constitutionNameList.size() - 1) {
                priorConstitutionBuilder.append("或");
            }
        }

        view.setText(priorConstitutionBuilder.toString());
    }

    @BindingAdapter("main_news_post_cover")
    public static void bindPostCover(ImageView view, List<String> postCovers) {
        if (postCovers != null && !postCovers.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(postCovers.get(0))
                    .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default_140_140))
                    .into(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("mine_daily_sign_src")
    public static void bindDailySignSrc(ImageView view, boolean isDailySigned) {
        view.setImageResource(isDailySigned ? R.mipmap.ic_mine_sign_done : R.mipmap.ic_mine_sign_todo);
    }
}
