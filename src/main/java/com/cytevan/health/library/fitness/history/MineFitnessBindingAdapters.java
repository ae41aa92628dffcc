/*
 * Two data-binding adapters for TextViews: one turns a numeric result type into a localized label,
 * and the other shows a number in the font loaded by FontManager.
 */
package com.cytevan.health.library.fitness.history;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.widget.TextView;

import com.cytevan.health.base.util.FontManager;
import com.cytevan.health.library.fitness.R;

/**
 * databinding 适配器
 */
public class MineFitnessBindingAdapters {

    /**
     * 运动结果type映射 文字显示
     *
     * @param view TextView
     * @param type Type
     */
    @BindingAdapter(value = "fitness_ed_type_text")
    public static void setFitnessEdTypeText(TextView view, int type) {
        Context context = view.getContext();
        // Type 2 shows the completed label and type 3 the cancelled label. Any other value leaves
        // the text unchanged.
        switch (type) {
            case 2:
                view.setText(context.getResources().getString(R.string.fitness_ed_complete));
                break;

            case 3:
                view.setText(context.getResources().getString(R.string.fitness_ed_cancel));
                break;

            default:
                break;
        }
    }

    @BindingAdapter(value = "mine_fitness_text_typeface")
    public static void setMineFitnessTypeface(TextView textView, int number) {
        Typeface typeface = FontManager.getInstance(textView.getContext())
                .loadTypeface();
        textView.setTypeface(typeface);
        // String.valueOf is needed because setText with a bare int would look the value up as a
        // string resource id.
        textView.setText(String.valueOf(number));
    }
}
