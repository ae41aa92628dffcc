/*
 * Data-binding adapters that turn layout attribute values into view state for the fitness screens.
 * They fill flex layouts with tag views, pass list data to recycler views and a view pager, and
 * load images through Glide using request options from the FitnessManager singleton. Each tag view
 * keeps its model in the view tag, so the shared click logic can flip the model's selection and
 * post it on the default EventBus. Several adapters return without touching the view when their
 * data is null or empty, so the view keeps whatever it showed before.
 */
package com.cytevan.health.library.fitness;

import android.databinding.BindingAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;
import com.cytevan.health.library.fitness.data.FitnessDetailMassageModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.detail.massage.MassageContentItemAdapter;
import com.cytevan.health.library.fitness.detail.movement.MoveViewPagerAdapter;
import com.cytevan.health.library.fitness.startup.FitnessListAdapter;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 数据绑定适配器
 */

public class FitnessBindings {


    //头部标签
    @BindingAdapter("fitness_head_tag")
    public static void bindHeadTags(FlexboxLayout flexboxLayout, List<String> headTagDatas) {
        // A null or empty list returns without clearing, so head tags added earlier stay visible.
        // Otherwise old children are removed first, so repeated binding does not stack duplicates.
        // The builder instance is not kept.
        if (headTagDatas != null && !headTagDatas.isEmpty()) {
            flexboxLayout.removeAllViews();
            new TagFlowBuilder(flexboxLayout, R.layout.fitness_report_head_tag, headTagDatas);
        }
    }


    //标签
    @BindingAdapter(value = {"fitness_tag_main_items"})
    public static void bindMainTags(FlexboxLayout flexboxLayout, final List<FitnessTagModel> dataList) {
        addTagViews(flexboxLayout, dataList);
    }

    @BindingAdapter(value = {"fitness_tag_others_items"})
    public static void bindOtherTags(FlexboxLayout flexboxLayout, final List<FitnessTagModel> dataList) {
        addTagViews(flexboxLayout, dataList);
    }

    /**
     * Rebuilds the layout from scratch with one inflated tag item per model, in list order. Each
     * text view starts unselected, and the model is updated only when the tag is clicked.
     */
    private static void addTagViews(FlexboxLayout flexboxLayout, final List<FitnessTagModel> dataList) {
        // A null layout or a null list is skipped, since binding may run before the list variable
        // is set.
        if (flexboxLayout != null && dataList != null) {
            flexboxLayout.removeAllViews();
            for (FitnessTagModel model : dataList) {
                // Inflating with attachToRoot false lets the flex layout supply the layout params,
                // while addView below does the attaching.
                View itemView = LayoutInflater.from(flexboxLayout.getContext()).inflate(R.layout.fitness_tags_item, flexboxLayout, false);
                TextView tagView = itemView.findViewById(R.id.fitness_tag_text);
                tagView.setSelected(false);
                tagView.setText(model.getTagName());
                // The model rides on the view tag so the click listener can recover it from the
                // clicked view.
                tagView.setTag(model);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FitnessTagModel tagModel = (FitnessTagModel) v.getTag();
                        // Toggle: the view's selected state, text colour, background and the model
                        // flag all flip together, keeping view and model in step.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            ((TextView) v).setTextColor(v.getContext().getResources().getColor(R.color.color_666666));
                            v.setBackgroundResource(R.drawable.drawable_rectangle_solid_f8f8f8_radius_2);
                            tagModel.setSelected(false);
                        } else {
                            v.setSelected(true);
                            ((TextView) v).setTextColor(v.getContext().getResources().getColor(R.color.color_ffffff));
                            v.setBackgroundResource(R.drawable.drawable_rectangle_color_23b1b4_radius_2);
                            tagModel.setSelected(true);
                        }
                        // The model is posted after every toggle in either direction, so
                        // subscribers receive both selections and deselections and must read its
                        // selected flag.
                        EventBus.getDefault().post(tagModel);
                    }
                });
                flexboxLayout.addView(itemView);
            }
        }
    }

    @BindingAdapter(value = {"fitness_list_recycler"})
    public static void bindListRecycler(RecyclerView recyclerView, List<FitnessCourseModel> courseModels) {
        // The adapter must already be set and must be a FitnessListAdapter. If no adapter is set,
        // the data is dropped; a different adapter type throws ClassCastException.
        FitnessListAdapter fitnessListAdapter = (FitnessListAdapter) recyclerView.getAdapter();
        if (fitnessListAdapter != null) {
            fitnessListAdapter.updateData(courseModels);
        }
    }

    @BindingAdapter(value = {"movement_image"})
    public static void bindMovementImages(ViewPager viewPager, List<FitnessDetailGYMModel.FitnessDetailGYMContentModel> gymContentModelList) {
        if (gymContentModelList != null && !gymContentModelList.isEmpty()) {
            viewPager.setVisibility(View.VISIBLE);
            for (int i = 0; i < gymContentModelList.size(); i++) {
                FitnessDetailGYMModel.FitnessDetailGYMContentModel model = gymContentModelList.get(i);
                String title = model.getTitle();
                // Titles are rewritten inside the list's own models. With three items, the second
                // one titled Squat becomes "2/3 Squat". Binding the same list again adds another
                // prefix.
                model.setTitle((i + 1) + "/" + gymContentModelList.size() + " " + title);
            }
            MoveViewPagerAdapter pagerAdapter = new MoveViewPagerAdapter(viewPager.getContext(), gymContentModelList);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageMargin(UiUtils.dpToPx(viewPager.getContext(), 10.0F));
            // The limit equals the page count, so every page stays attached once created. Setting
            // clipChildren to false lets pages draw beyond the pager's bounds.
            viewPager.setOffscreenPageLimit(gymContentModelList.size());
            viewPager.setClipChildren(false);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"massage_image"})
    public static void bindMassageImage(final ImageView imageView, final String url) {
        if (StringUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Posted so it runs after layout, when getWidth returns the measured width instead of
            // 0.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    // 按比例控制图片大小
                    int width = imageView.getWidth();
                    // Keeps a 335:200 aspect ratio. For example, a width of 670 px gives
                    // 670*200/335 = 400 px. Integer division rounds down.
                    int height = width * 200 / 335;
                    // The cast requires the ImageView's parent to be a LinearLayout; otherwise it
                    // throws ClassCastException.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.height = height;
                    imageView.setLayoutParams(layoutParams);
                    // Loading starts only after the height is set, with options chosen by
                    // FitnessManager.getImageOptions from the url.
                    Glide.with(imageView.getContext()).load(url).apply(FitnessManager.getInstance().getImageOptions(url)).into(imageView);
                }
            });
        }
    }

    @BindingAdapter(value = {"vegetable_fruit_image"})
    public static void bindVegetableImage(ImageView imageView, String url) {
        // Placeholder and error both use the 360x360 default image. The options instance is
        // shared, so its placeholder is reset on every call.
        Glide.with(imageView.getContext()).load(url).apply(FitnessManager.getInstance().getPlaceholderOptions(R.mipmap.ic_default_360_360)).into(imageView);
    }

    @BindingAdapter(value = {"fitness_symptom_btn_style"})
    public static void bindSymptomButtonStyle(TextView textView, int symptomStyle) {
        // Style 1 shows the replace label and 0 shows the add label; any other value hides the
        // button.
        if (1 == symptomStyle) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(textView.getContext().getString(R.string.replace_fitness_report));
        } else if (symptomStyle == 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(textView.getContext().getString(R.string.add_fitness_report));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"massage_content_recycler"})
    public static void bindMassageContent(RecyclerView recyclerView, List<FitnessDetailMassageModel.FitnessDetailMassageContentModel> massageContentModels) {
        // A fresh layout manager and adapter are created on every binding, so each data change
        // rebuilds the whole list.
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(recyclerView.getContext());
        MassageContentItemAdapter massageContentItemAdapter = new MassageContentItemAdapter(massageContentModels);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(massageContentItemAdapter);
    }

    @BindingAdapter(value = {"fitness_list_item_image"})
    public static void bindListItemImage(SelectableRoundedImageView imageView, String url) {
        // Uses the same shared options as bindVegetableImage, but with the 300x200 default image.
        Glide.with(imageView.getContext()).load(url).apply(FitnessManager.getInstance().getPlaceholderOptions(R.mipmap.ic_default_300_200)).into(imageView);
    }
}
