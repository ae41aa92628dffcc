/*
 * Feeds a tea image carousel. The adapter keeps its own list of tea models, builds or reuses one
 * picture view per page, and loads each tea's image through Glide with options built from a
 * default image resource. Taps are reported by page position to one optional listener. updateData
 * swaps the whole list and then notifies the pager.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytevan.health.base.adapter.RecyclingPagerAdapter;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RecommendTeaPagerAdapter extends RecyclingPagerAdapter {

    private Context context;

    private LayoutInflater mInflater;

    /**
     * Owned list: updateData clears and refills it, so later edits to a caller's list object never
     * reach the pager.
     */
    private List<TeaDetailModel> mData = new ArrayList<>();

    private OnPagerClickListener mClickListener;

    public interface OnPagerClickListener{
        void onClick(int position);
    }

    public RecommendTeaPagerAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public RecommendTeaPagerAdapter(Context context, List<TeaDetailModel> data) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        updateData(data);
    }

    public void setClickListener(OnPagerClickListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * A null or empty list leaves zero pages. The notify runs in both cases, so the pager also
     * redraws when the list becomes empty.
     */
    public void updateData(List<TeaDetailModel> data) {
        mData.clear();
        if (null != data && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder viewHolder;
        // A reused view already carries its holder in its tag, so the two view lookups run once
        // per inflated view, not once per bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.home_tea_pic_item, parent, false);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // This is reset on every bind because a recycled view may have shown a different position
        // before.
        convertView.setId(position);
        setupView(viewHolder, position);
        return convertView;
    }

    private void setupView(ItemViewHolder itemViewHolder, final int position) {
        TeaDetailModel model = mData.get(position);
        Glide.with(context)
                .load(model.getImagePath())
                .apply(TeaManager.getInstance().getOptions(R.mipmap.ic_default_360_360))
                .into(itemViewHolder.imageView);
        // Each bind replaces the previous listener with one that captures this bind's position.
        // mClickListener is read at tap time, so a listener set after binding still receives taps.
        itemViewHolder.rootView.setOnClickListener(v -> {
            if(null!=mClickListener){
                mClickListener.onClick(position);
            }
        });
    }

    private static class ItemViewHolder{
        ImageView imageView;
        FrameLayout rootView;

        ItemViewHolder(View view) {
            imageView = view.findViewById(R.id.recommend_tea_img);
            rootView = view.findViewById(R.id.recommend_tea_layout);
        }

    }

}
