/*
 * Formats the plan detail screen's text, images and lists through custom Data Binding attributes,
 * each one a static method that the layouts call whenever the bound value changes. The text
 * adapters build spannables that combine an inline icon, background and foreground colours, and
 * the FontManager typeface span. The list adapters pass new item lists to the RecyclerView
 * adapters that FitnessDetailFragment installs beforehand, and the image adapters load URLs with
 * Glide. No method keeps state, so each call rebuilds its view's content from the value it is
 * given.
 */
package com.cytevan.health.library.fitness.detail;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.util.FontManager;
import com.cytevan.health.base.util.FormattedCount;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CenteredImageSpan;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessDetailHerbIngredientModel;
import com.cytevan.health.library.fitness.data.FitnessDetailLifeModel;
import com.cytevan.health.library.fitness.data.FitnessDetailSignedModel;
import com.cytevan.health.library.fitness.data.FitnessDetailSuggestionModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 养生计划详情DataBinding适配器。
 */
public class FitnessDetailBindingAdapters {

    @BindingAdapter("fitness_detail_slogan_text")
    public static void bindSloganText(TextView view, String slogan) {
        // An empty or null slogan hides the view. The else branch sets VISIBLE again, so a later
        // non-empty value undoes an earlier hide.
        if (StringUtils.isEmpty(slogan)) {
            view.setVisibility(View.GONE);

        } else {
            view.setVisibility(View.VISIBLE);
            // Without a context the view is still made visible, but its text is left as it was.
            if (view.getContext() != null) {
                // The icon is 24dp square, converted to pixels for the current density.
                int iconWidth = UiUtils.dpToPx(view.getContext(), 24.0F);
                int iconHeight = UiUtils.dpToPx(view.getContext(), 24.0F);
                Drawable drawable = view.getContext().getResources().getDrawable(
                        R.mipmap.ic_fitness_detail_exhort);
                // Without bounds the drawable has zero size and the span would draw nothing.
                drawable.setBounds(0, 0, iconWidth, iconHeight);
                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                // The placeholder comes first, so indexOf finds its brackets even when the slogan
                // itself contains '[' or ']'. The span covers indexes 0 to 6, the image replaces
                // "[icon]", and two spaces separate it from the slogan.
                String content = "[icon]" + "  "+ slogan;
                Spannable spannable = new SpannableString(content);
                spannable.setSpan(imageSpan, content.indexOf('['), content.indexOf(']') + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(spannable);
            }
        }
    }

    @BindingAdapter("fitness_detail_sign_days")
    public static void bindSignDays(TextView view, int signDays) {
        Context context = view.getContext();
        if (context != null) {
            // The count is padded with one space on each side before it is inserted into the
            // string resource.
            String content = context.getString(R.string.text_fitness_sign_days, " "+signDays+" ");
            Spannable spannable = new SpannableString(content);
            // The three spans run from index 4 up to, but not including, the last character. They
            // therefore rely on the formatted resource text placing the padded count in that
            // range, and the text must be at least five characters long.
            spannable.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.color_f2f2f2)),
                    4, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4f4f4f)),
                    4, content.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            // The custom typeface is applied over the same range as the colours, so only the count
            // part changes font.
            spannable.setSpan(FontManager.getInstance(view.getContext()).getTypefaceWrapper(), 4,
                    content.length() -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            view.setText(spannable);
        }
    }

    @BindingAdapter("fitness_detail_join_text")
    public static void bindJoinText(TextView view, long joinPeople) {
        String content = view.getContext().getString(R.string.text_fitness_join_people);
        bindCountText(view, content, joinPeople);
    }

    @BindingAdapter("fitness_detail_improve_text")
    public static void bindImproveText(TextView view, long improvePeople) {
        String content = view.getContext().getString(R.string.text_fitness_improve_people);
        bindCountText(view, content, improvePeople);
    }

    /**
     * Builds number, then unit, then extra, and gives only the number the custom typeface. The
     * span ends at the number's length, so a 3-character number is styled at indexes 0 to 2 while
     * the unit and suffix keep the view's font.
     */
    private static void bindCountText(TextView view, String extra, long count) {
        // Without a context nothing is set.
        if (view.getContext() != null) {
            FormattedCount formattedCount = new FormattedCount(count);
            int numberLength = formattedCount.getNumber().length();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(formattedCount.getNumber());
            builder.append(formattedCount.getUnit());
            builder.append(extra);
            builder.setSpan(FontManager.getInstance(view.getContext()).getTypefaceWrapper(), 0, numberLength,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        }
    }

    @BindingAdapter("fitness_detail_sign_days_items")
    public static void bindSignDaysItems(RecyclerView signRecycler, List<FitnessDetailSignedModel> items) {
        // The cast requires the RecyclerView to already carry a FitnessDetailSignedAdapter. Before
        // any adapter is set the call does nothing, and the list is passed on unchecked, null
        // included.
        FitnessDetailSignedAdapter adapter = (FitnessDetailSignedAdapter) signRecycler.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("herb_tea_ingredient_items")
    public static void bindHerbIngredientItems(RecyclerView recyclerView,
                                           List<FitnessDetailHerbIngredientModel> items) {
        // A null list is ignored, so the adapter keeps whatever it showed before.
        if (items != null) {
            FitnessDetailHerbIngredientAdapter adapter =
                    (FitnessDetailHerbIngredientAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.updateData(items);
            }
        }
    }

    @BindingAdapter("herb_ingredient_src")
    public static void bindHerbIngredientSrc(SelectableRoundedImageView imageView, String imageUrl) {
        // Loads the URL as a bitmap with the request options that FitnessManager builds from the
        // default mipmap.
        Glide.with(imageView.getContext()).asBitmap().load(imageUrl)
                .apply(FitnessManager.getInstance().getPlaceholderOptions(R.mipmap.ic_default_140_140))
                .into(imageView);
    }

    @BindingAdapter("fitness_detail_suggestion_items")
    public static void bindSuggestionItems(RecyclerView suggestionRecycler, List<FitnessDetailSuggestionModel> items) {
        // As with the sign days, items reach the adapter without a null check.
        FitnessDetailSuggestionAdapter adapter = (FitnessDetailSuggestionAdapter) suggestionRecycler.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("fitness_detail_common_tea_category_text")
    public static void bindCommonTeaCategory(TextView view, String text) {
        // Shows the text before the last slash, so "a/b/c" becomes "a/b". Text without a slash,
        // empty text or null is set unchanged.
        if (!StringUtils.isEmpty(text) && text.contains("/")) {
            view.setText(text.subSequence(0, text.lastIndexOf("/")));
        } else {
            view.setText(text);
        }
    }

    @BindingAdapter("fitness_detail_common_tea_des_text")
    public static void bindCommonTeaDes(TextView view, String text) {
        // The description shows the part from the last slash on, slash included, so "a/b/c" gives
        // "/c". Without a slash the text is cleared.
        if (!StringUtils.isEmpty(text) && text.contains("/")) {
            view.setText(text.subSequence(text.lastIndexOf("/"), text.length()));

        } else {
            view.setText("");
        }
    }

    @BindingAdapter("fitness_detail_life_items")
    public static void bindLifeItems(RecyclerView lifeRecycler, List<FitnessDetailLifeModel> items) {
        FitnessDetailLifeAdapter adapter = (FitnessDetailLifeAdapter) lifeRecycler.getAdapter();
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("fitness_detail_life_src")
    public static void bindLifeSrc(ImageView imageView, String imageUrl) {
        // A plain bitmap load with no placeholder options, unlike the ingredient image.
        Glide.with(imageView.getContext()).asBitmap().load(imageUrl).into(imageView);
    }

    /**
     * Data Binding calls this only when both attributes are set, because requireAll defaults to
     * true. When the alarm is visible, alarmText is formatted into the time resource. Otherwise
     * the fixed closed text is shown and alarmText is ignored.
     */
    @BindingAdapter({"fitness_detail_alarm_visibility", "fitness_detail_alarm_text"})
    public static void bindAlarmText(TextView view, boolean alarmVisibility, String alarmText) {
        if (alarmVisibility) {
            view.setText(view.getContext().getString(R.string.text_fitness_alarm_time_value, alarmText));
        } else {
            view.setText(view.getContext().getString(R.string.text_fitness_alarm_close));
        }
    }
    
    @BindingAdapter("text_view_typeface")
    public static void bindTypeface(TextView view, String text) {
        // The typeface is set before the text, so the text is drawn in it.
        Typeface typeface = FontManager.getInstance(view.getContext()).loadTypeface();
        view.setTypeface(typeface);
        view.setText(text);
    }

    @BindingAdapter("fitness_detail_top_bg")
    public static void bindTopBg(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext()).asBitmap().load(imageUrl).into(imageView);
    }

    @BindingAdapter("fitness_sign_status_src")
    public static void bindSignStatusSrc(ImageView imageView, boolean isSigned) {
        // A signed day shows the share icon; an unsigned day shows the clock icon.
        imageView.setImageResource(
                isSigned ? R.mipmap.ic_punch_share_circle : R.mipmap.ic_punch_clock_circle);
    }

}
