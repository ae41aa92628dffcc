/*
 * Static data binding adapters that layout attributes call to fill the home doctor screen. They
 * map type codes and list positions to image and background resources, and turn tea doctor answers
 * into avatar url lists and counts. Remote images load through Glide with default images. Fitness
 * and tool lists go to the adapters already set on their RecyclerViews. Only the tools binder
 * keeps state between calls: a static divider decoration that all horizontal tool lists share.
 */
package com.cytevan.health.home.doctor;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.CustomGridLayoutManager;
import com.cytevan.health.base.widget.HorizontalDividerItemDecoration;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.data.TeaDoctorModel;
import com.cytevan.health.data.ToolsModel;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.data.FitnessCourseModel;
import com.cytevan.health.tealibrary.TeaManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：绑定工具
 */
public class HomeDoctorBindings {

    /**
     * Built once, on the first call that needs it, with a 46 dp width taken from that call's
     * context, and reused by every later horizontal tools list.
     */
    private static HorizontalDividerItemDecoration sToolsDivider;

    /**
     * 绑定首页问诊切换到指定页面的的图片
     *
     * @param imageView 图片控件
     * @param type      类型
     */
    @BindingAdapter("home_doctor_head_image")
    public static void bindHeadImage(ImageView imageView, int type) {
        // Codes 1 to 6 each pick one image. Any other type leaves the image view showing whatever
        // it had before, including an image from an earlier bind.
        if (type == 1) {
            // 编码茶
            imageView.setImageResource(R.mipmap.ic_code_tea);
        } else if (type == 3) {
            // 科学茶
            imageView.setImageResource(R.mipmap.ic_science_tea);
        } else if (type == 2) {
            // 推荐茶
            imageView.setImageResource(R.mipmap.ic_recommend_tea);
        } else if (type == 6) {
            // 感觉不适
            imageView.setImageResource(R.mipmap.ic_uncomfortable);
        } else if (type == 5) {
            // AL 对话
            imageView.setImageResource(R.mipmap.ic_al_conversation);
        } else if (type == 4) {
            // 找茶
            imageView.setImageResource(R.mipmap.ic_search_tea);
        }
    }

    /**
     * 绑定首页医生热门症状背景色
     *
     * @param textView 文本控件
     * @param position 位置
     */
    @BindingAdapter("home_doctor_hot_illness_back")
    public static void bindHotIllnessBackground(TextView textView, int position) {
        // Only positions 0 to 3 get a colored background. From position 4 on, the background is
        // left as it was.
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.drawble_rectangle_color_e5cdce_radius_1);
        } else if (position == 1) {
            textView.setBackgroundResource(R.drawable.drawble_rectangle_color_e5ecf6_radius_1);
        } else if (position == 2) {
            textView.setBackgroundResource(R.drawable.drawble_rectangle_color_eddbbf_radius_1);
        } else if (position == 3) {
            textView.setBackgroundResource(R.drawable.drawble_rectangle_color_fbebe3_radius_1);
        }
    }

    /**
     * 绑定 AL 图片
     * @param homeDoctorAlImageGroup 图片和数字文字混合框架
     * @param teaDoctorModel 数据模板
     */
    @BindingAdapter("home_doctor_al_image")
    public static void bindAlImages(HomeDoctorAlImageGroup homeDoctorAlImageGroup, TeaDoctorModel teaDoctorModel) {
        // The model must not be null. Each answering person adds one image url, in list order, and
        // the group also gets the total answer count. With a null or empty answerer list, the
        // group gets an empty list and 0, whatever count the model holds.
        List<TeaDoctorModel.AnswerPersonInfo> answerPersonInfos = teaDoctorModel.getAnswerPersonInfo();
        if (answerPersonInfos != null && !answerPersonInfos.isEmpty()) {
            List<String > urls = new ArrayList<String >();
            for (TeaDoctorModel.AnswerPersonInfo answerPersonInfo : answerPersonInfos) {
                urls.add(answerPersonInfo.getImage());
            }
            homeDoctorAlImageGroup.setImageUrls(urls, teaDoctorModel.getTotalAnswerCount());
        } else {
            homeDoctorAlImageGroup.setImageUrls(new ArrayList<String>(), 0);
        }
    }


    /**
     * 绑定已回答的问题的数量
     * @param textView 文本控件
     * @param teaDoctorModel 数据模板
     */
    @BindingAdapter("answer_number")
    public static void bindAnswerNumber(TextView textView, TeaDoctorModel teaDoctorModel) {
        Context context = textView.getContext();
        // A null model and a zero count both show 0 through the same format string, so the text
        // never falls back to empty.
        if (teaDoctorModel == null || teaDoctorModel.getTotalAnswerCount() == 0) {
            textView.setText(context.getResources().getString(R.string.home_doctor_worlk_answer_count, 0));
        } else {
            textView.setText(context.getResources().getString(R.string.home_doctor_worlk_answer_count, teaDoctorModel.getTotalAnswerCount()));
        }
    }

    /**
     * 绑定问题的昵称
     * @param textView 文本控件
     * @param teaDoctorModel 数据模板
     */
    @BindingAdapter("question_nike_name")
    public static void bindQuestionNickName(TextView textView, TeaDoctorModel teaDoctorModel) {
        Context context = textView.getContext();
        // Origin 0 or 1 shows the tea doctor label instead of the nickname. The model must not be
        // null here, since it is read without a check.
        if (teaDoctorModel.getOrigin() == 0 || teaDoctorModel.getOrigin() == 1) {
            textView.setText(context.getResources().getString(R.string.home_tab_tea_doctor));
        } else {
            textView.setText(teaDoctorModel.getNickName());
        }
    }


    /**
     * 绑定圆角图片
     *
     * @param imageView 图片控件
     * @param url       图片地址
     */
    @BindingAdapter("round_image_src")
    public static void bindRoundImage(SelectableRoundedImageView imageView, String url) {
        // Decodes as a bitmap, with options that FitnessManager builds from the 140 by 140 default
        // image.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(FitnessManager.getInstance().getPlaceholderOptions(R.mipmap.ic_default_140_140))
                .into(imageView);
    }

    /**
     * 设置健身图片
     *
     * @param imageView 图片
     * @param url       图片链接
     */
    @BindingAdapter("home_doctor_fitness_image_src")
    public static void bindFitnessImage(ImageView imageView, String url) {
        // When StringUtils reports the url empty, no load starts and the view keeps its current
        // image.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        // When the last path segment has no dot, the url is loaded as it is. Otherwise "_x" is
        // inserted before the last dot, so "a/b.jpg" becomes "a/b_x.jpg".
        int dianIndex = url.lastIndexOf(".");
        String laseUrl = url;
        // With no dot at all, the index is -1, which is never greater than the slash index, so the
        // url stays unchanged. A dot that sits only before the last slash, as in "a.b/c", also
        // leaves it unchanged.
        if (dianIndex > url.lastIndexOf("/")) {
            String subUrl = url.substring(0, dianIndex) + "_x";
            dianIndex = url.lastIndexOf(".");
            laseUrl = subUrl + url.substring(dianIndex, url.length());
        }

        // Uses TeaManager's options with the 360 by 360 default image, and loads the rewritten
        // url.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(laseUrl)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_360_360))
                .into(imageView);
    }

    /**
     * 设置健身课程
     *
     * @param recyclerView 健身显示列表
     * @param models       健身课程集合
     */
    @BindingAdapter("home_doctor_fitness_items")
    public static void bindFitnessItems(RecyclerView recyclerView, List<FitnessCourseModel> models) {
        // A null or empty list returns before touching the adapter, so the list keeps its previous
        // items rather than being cleared.
        if (models == null || models.isEmpty()) {
            return;
        }
        // The adapter must already be a FitnessItemAdapter, or the cast throws ClassCastException.
        // When no adapter is set, the models are dropped.
        FitnessItemAdapter itemAdapter = (FitnessItemAdapter) recyclerView.getAdapter();
        if (itemAdapter != null) {
            itemAdapter.updateData(models);
        }
    }


    /**
     * 绑定工具
     *
     * @param recyclerView 工具列表
     * @param models       工具集合
     */
    @BindingAdapter("home_doctor_tools_items")
    public static void bindToolsItems(RecyclerView recyclerView, List<ToolsModel> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        Context context = recyclerView.getContext();
        // More than four tools go in one horizontally scrolling row. Four or fewer fill a grid
        // whose span count equals the list size, so all of them sit in a single row; for example,
        // 3 tools give 3 spans.
        if (models.size() > 4) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (sToolsDivider == null) {
                sToolsDivider = new HorizontalDividerItemDecoration(UiUtils.dpToPx(context, 46.0F));
            }
            // Removing before adding keeps the shared decoration from being attached twice when
            // the same RecyclerView binds again.
            recyclerView.removeItemDecoration(sToolsDivider);
            recyclerView.addItemDecoration(sToolsDivider);
        } else {
            CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(context, models.size(), LinearLayoutManager.VERTICAL, false);
            layoutManager.setScrollEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        // A new layout manager is set on every bind before the data update. As with fitness items,
        // the adapter must be a ToolsItemAdapter or the cast fails.
        ToolsItemAdapter itemAdapter = (ToolsItemAdapter) recyclerView.getAdapter();
        if (itemAdapter != null) {
            itemAdapter.updateData(models);
        }
    }

    @BindingAdapter("home_doctor_tool_src")
    public static void bindToolSrc(ImageView imageView, String url) {
        // Unlike bindFitnessImage, the url is loaded as given, with no empty check.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_140_140))
                .into(imageView);
    }

}
