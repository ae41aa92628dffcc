/*
 * Full-screen popup that previews the option images in a ClipViewPager with a scaling page
 * transformer. The constructor sets the size, background and touch behaviour, and stores the
 * preselected option and the options (an empty list when null). setupViews then wires the pager,
 * its adapter and the ways to close. Tapping a page reports its index to a weakly held callback
 * and dismisses the popup, while tapping the backdrop or the close icon only dismisses it. The
 * nested adapter numbers each option by its position and draws it as selected or not from the
 * option's own flag.
 */
package com.cytevan.health.illness.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytevan.health.base.adapter.RecyclingPagerAdapter;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.ClipViewPager;
import com.cytevan.health.base.widget.ScalePageTransformer;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.base.IllnessApp;
import com.cytevan.health.illness.data.IllnessOptionModel;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选项图片预览 PopupWindow
 */

public class IllnessOptionsPicsPopup extends PopupWindow{

    private Context context;
    private List<IllnessOptionModel> options;
    private IllnessOptionModel selected;
    private ClipViewPager pager;
    /**
     * Held weakly so an open popup does not keep the callback alive; once the reference is
     * cleared, tapping a page only dismisses the popup.
     */
    private WeakReference<IllnessQuestionCallback> listener;
    private View contentView;

    @SuppressLint("InflateParams")
    public IllnessOptionsPicsPopup(Context context
            , List<IllnessOptionModel> options
            , IllnessOptionModel selected
            , IllnessQuestionCallback listener) {
        super(context);
        this.context = context;

        // 全屏
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        // 外部布局
        contentView = LayoutInflater.from(context).inflate(R.layout.illness_options_popup, null, false);
        setContentView(contentView);
        // 背景
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_000000_trans_40)));
        // Outside touches are delivered to the popup and focus lets it take key events, so it can
        // be closed without using its own buttons.
        setOutsideTouchable(true);
        setFocusable(true);

        // 选中的选项
        this.selected = selected;
        // 选项数据
        if (options != null) {
            this.options = options;
        } else {
            // A null list becomes empty so that size() and indexOf() in setupViews still work.
            this.options = new ArrayList<>();
        }
        // 回调
        this.listener = new WeakReference<>(listener);

        // Must run last, because setupViews reads options, selected and listener.
        setupViews();
    }

    private void setupViews() {
        // 点击消失
        contentView.setOnClickListener(v -> dismiss());

        // viewPager 设置
        pager = contentView.findViewById(R.id.illness_options_view_pager);
        pager.setPageTransformer(true, new ScalePageTransformer());
        // adapter
        IllnessOptionsPicsAdapter adapter = new IllnessOptionsPicsAdapter(context);
        adapter.setPicSelectListener(index -> {
                    // 选中图片回调
                    if (listener != null && listener.get() != null){
                        listener.get().selectPic(index);
                    }
                    dismiss();
                }
        );
        // The adapter is attached while still empty; addOptions below fills it and notifies the
        // pager.
        pager.setAdapter(adapter);
        // The limit equals the option count, so with 5 options up to 5 pages on each side stay
        // created and are not rebuilt while swiping.
        pager.setOffscreenPageLimit(options.size());
        // 设置数据
        adapter.addOptions(options);
        // 设置默认选项
        pager.setCurrentItem(options.indexOf(selected));

        // 关闭按钮
        ImageView close = contentView.findViewById(R.id.illness_option_item_tongue_close);
        close.setImageResource(R.mipmap.ic_close_white);
        close.setOnClickListener(v -> dismiss());

        // 外部 pager 容器使 pager 触摸有效
        contentView.findViewById(R.id.illness_options_view_pager_container)
                .setOnTouchListener((v, event) -> {
                    // Every touch on the outer container is forwarded to the pager, so a swipe
                    // that starts beside the clipped pager still moves it; performClick keeps
                    // click handling consistent with this custom listener.
                    v.performClick();
                    return pager.dispatchTouchEvent(event);
                });

    }

    /**
     * Popup pager Adapter
     */
    public static class IllnessOptionsPicsAdapter extends RecyclingPagerAdapter {

        private Context context;
        /**
         * The adapter's own list is filled by addOptions, but the option objects are shared with
         * the caller, so the sequences written here are visible outside.
         */
        private List<IllnessOptionModel> options;
        private LayoutInflater inflater;
        private PicSelectListener listener;

        public void setPicSelectListener(PicSelectListener listener) {
            this.listener = listener;
        }

        /**
         * Caches one page's child views in the view tag, so a recycled page skips the findViewById
         * lookups.
         */
        private static class ViewHolder {
            ImageView tongueImage;
            TextView nameText;
            TextView sequenceText;
            ImageView selectIcon;
            LinearLayout layout;

            ViewHolder(View view) {
                tongueImage = view.findViewById(R.id.illness_option_item_tongue_iv);
                nameText = view.findViewById(R.id.illness_option_item_tongue_name);
                sequenceText = view.findViewById(R.id.illness_option_item_tongue_sequence);
                selectIcon = view.findViewById(R.id.illness_option_item_tongue_select_iv);
                layout = view.findViewById(R.id.illness_option_item_tongue_layout);
            }
        }

        public IllnessOptionsPicsAdapter(Context context) {
            this.context = context;
            this.options = new ArrayList<>();
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Appends the options, then renumbers the whole list from index 0 with
         * StringUtils.indexToSequence; calling it twice numbers the second batch after the first.
         */
        public void addOptions(List<IllnessOptionModel> options) {
            this.options.addAll(options);
            for (int i = 0; i < this.options.size(); i++) {
                this.options.get(i).setSequence(StringUtils.indexToSequence(i));
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ViewHolder holder;
            // A null view means there is no spare page, so one is inflated and its holder stored
            // in the tag; otherwise the holder is read back from the tag.
            if (view == null) {
                view = inflater.inflate(R.layout.illness_option_item_tongue_pic, container, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The page id is set to the position, so a reused view takes the id of the page it now
            // shows.
            view.setId(position);

            bindItem(holder, position);

            return view;
        }

        private void bindItem(ViewHolder holder, int position) {
            IllnessOptionModel option = options.get(position);

            holder.nameText.setText(option.getName());
            holder.sequenceText.setText(String.valueOf(option.getSequence()));

            // 选中状态
            holder.selectIcon.setVisibility(option.isSelected() ? View.VISIBLE : View.GONE);

            // The selected flag decides both the tick's visibility and the background: a solid
            // primary shape when selected, the translucent selector otherwise.
            int layoutBackgroundId = option.isSelected() ?
                    R.drawable.shape_semi_round_solid_color_primary :
                    R.drawable.item_selector_color_primary_trans_10;
            holder.layout.setBackground(ContextCompat.getDrawable(context, layoutBackgroundId));

            // 图片
            Glide.with(context)
                    .load(options.get(position).getImageUrl()).apply(IllnessApp.getInstance().getRequestOptions(
                    R.mipmap.ic_default_360_360))
                    .into(holder.tongueImage);

            // 点击选项
            holder.layout.setOnClickListener(v -> {
                // Reports the bound position; the popup's listener turns it into selectPic and
                // then dismisses.
                if (listener != null) {
                    listener.onPicSelected(position);
                }
            });
        }
    }

    /**
     * This is private to the popup but used by the public nested adapter, so only code in this
     * file can implement it.
     */
    private interface PicSelectListener {
        void onPicSelected(int position);
    }

}
