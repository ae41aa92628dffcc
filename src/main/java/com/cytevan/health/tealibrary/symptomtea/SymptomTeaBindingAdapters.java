/*
 * Data-binding adapters for the symptom tea list. One pushes the bound list into the
 * RecyclerView's SymptomTeaAdapter. The other loads a row image from a URL with Glide.
 */
package com.cytevan.health.tealibrary.symptomtea;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.base.BaseApp;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.data.SymptomTeaModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 症状下茶疗列表使用的 {@link BindingAdapter}。
 */
public class SymptomTeaBindingAdapters {

    @BindingAdapter("symptom_tea_recycler")
    public static void bindSymptomTeaRecycler(RecyclerView recycler, List<SymptomTeaModel> items) {
        SymptomTeaAdapter adapter = (SymptomTeaAdapter) recycler.getAdapter();
        // If the binding runs before the fragment sets the adapter, this update is skipped.
        if (adapter != null) {
            adapter.updateData(items);
        }
    }

    @BindingAdapter("symptom_tea_item_image")
    public static void loadSymptomTeaImage(SelectableRoundedImageView imageView, String url) {
        // The image is decoded as a static bitmap, with request options built by the app from the
        // default 140×140 image.
        Glide.with(imageView)
                           .asBitmap()
                           .load(url)
                           .apply(BaseApp.getInstance().buildRequestOptions(R.mipmap.ic_default_140_140))
                           .into(imageView);
    }

}
