/*
 * Data binding adapters for the home screen. One pushes the observable physique list into the
 * RecyclerView's adapter, and the other loads an image path into an ImageView with Glide.
 */
package com.cytevan.health.library.questionnaire.home;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Function: 体质测试首页自定义的 DataBinding 组件
 */
public class QuestionnaireHomeBindingAdapters {

    /**
     * The cast requires the list's adapter to be a QuestionnaireKnowAdapter. If binding runs while
     * no adapter is set, getAdapter returns null and this update is skipped.
     */
    @BindingAdapter("physique_items")
    public static void bindPhysiqueItems(
            RecyclerView recyclerView, List<PhysiqueDetailModel> physiques) {
        QuestionnaireKnowAdapter adapter = (QuestionnaireKnowAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateData(physiques);
        }
    }

    /**
     * Glide decodes the image as a bitmap, using the manager's request options built around the
     * default image resource.
     */
    @BindingAdapter(value = {"physique_pic_src"})
    public static void bindPhysiqueImageSrc(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).asBitmap().load(imagePath)
                .apply(QuestionnaireManager.getInstance()
                        .getImageRequestOptions(R.mipmap.ic_default_140_140)).into(imageView);
    }
}
