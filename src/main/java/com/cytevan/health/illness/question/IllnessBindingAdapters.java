package com.cytevan.health.illness.question;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 小病自诊问诊业务数据加载
 */

public class IllnessBindingAdapters {

    /**
     * 加载 RecyclerView 数据
     *
     * @param view to bind to
     * @param optionItems 单项选项模型
     */
    @BindingAdapter("illness_option_items")
    public static void setOptionItems(RecyclerView view, List<IllnessOptionModel> optionItems) {
        // The RecyclerView must hold an IllnessOptionAdapter or null. Items bound while no adapter
        // is attached are not kept.
        IllnessOptionAdapter adapter = (IllnessOptionAdapter) view.getAdapter();
        if (adapter != null) {
            adapter.updateData(optionItems);
        }
    }

    /**
     * 加载舌苔图
     *
     * @param tongueImage to bind to
     * @param url path of the image
     */
    @BindingAdapter("illness_tongue_img_src")
    public static void loadTongueImage(ImageView tongueImage, String url) {
        Glide.with(tongueImage.getContext())
                .load(url).apply(IllnessApp.getInstance().getRequestOptions(
                        R.mipmap.ic_default_140_140))
                .into(tongueImage);
    }

    /**
     * 加载问诊界面小标题
     *
     * @param textView to bind to
     * @param illnessName data
     */
    @BindingAdapter("illness_name_text")
    public static void setIllnessName(TextView textView, String illnessName) {
        textView.setText(illnessName);
        // The fade-in restarts on every rebinding, even when the name has not changed.
        textView.startAnimation(AnimationUtils.loadAnimation(textView.getContext(), R.anim.alpha_in));
    }

    /**
     * 设置 margin
     *
     * @param view to bind to
     * @param marginStart data
     * @param marginTop data
     * @param marginEnd data
     */
    @BindingAdapter({"illness_layout_marginStart", "illness_layout_marginTop", "illness_layout_marginEnd"})
    public static void setMargins(View view, float marginStart, float marginTop, float marginEnd) {

        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        // Values are rounded to whole pixels, for example 12.5f becomes 13. The bottom margin is
        // left as it was.
        lp.setMargins(
                Math.round(marginStart),
                Math.round(marginTop),
                Math.round(marginEnd),
                lp.bottomMargin
        );
    }

    /**
     * 加载舌苔选中状态
     *
     * @param imageView to bind to
     * @param selected data
     */
    @BindingAdapter("illness_option_tongue_selected_src")
    public static void setTongueSelected(ImageView imageView, boolean selected) {
        // Only visibility depends on selected. The tinted bitmap is rebuilt and set on every call.
        imageView.setVisibility(selected ? View.VISIBLE : View.GONE);
        imageView.setImageBitmap(BitmapUtils.tintBitmapByColorRes(imageView.getContext(),
                R.mipmap.ic_choose_color_primary, R.color.colorPrimary));
    }
}
