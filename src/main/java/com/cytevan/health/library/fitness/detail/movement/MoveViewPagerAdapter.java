/*
 * Pages through gym movement content entries, each page showing an optional picture and a
 * description that can be expanded or collapsed. instantiateItem inflates a page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject compares against that
 * key, and destroyItem removes it. Glide loads the picture only when the entry has an address, and
 * the picture is sized from the screen width. After the first layout pass, the description's
 * measured width decides whether the toggle appears.
 */
package com.cytevan.health.library.fitness.detail.movement;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.RoundImageView;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.data.FitnessDetailGYMModel;
import com.bumptech.glide.Glide;

import java.util.List;

public class MoveViewPagerAdapter extends PagerAdapter {
    private List<FitnessDetailGYMModel.FitnessDetailGYMContentModel> contents;
    private Context context;

    public MoveViewPagerAdapter(Context context,
                                List<FitnessDetailGYMModel.FitnessDetailGYMContentModel> contents) {
        this.contents = contents;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for one.
        return contents == null? 0 : contents.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.movement_image,
                null, false);
        RoundImageView imageView = view.findViewById(R.id.movement_image_view);
        container.addView(view);
        String picAddress = contents.get(position).getPicAddress();
        // When StringUtils.isEmpty reports the address empty, the image is hidden and Glide is not
        // called.
        if (StringUtils.isEmpty(picAddress)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(picAddress)
                    .apply(FitnessManager.getInstance().getImageOptions(picAddress))
                    .into(imageView);
        }

        final TextView descriptionText = view.findViewById(R.id.movement_description_text);
        // A title that StringUtils.isEmpty treats as empty is shown as an empty string.
        descriptionText.setText(StringUtils.isEmpty(contents.get(position).getTitle()) ? "" :
                contents.get(position).getTitle());
        final TextView hideOrShowText = view.findViewById(R.id.text_hide_or_show);

        // Show the expand toggle only when the description is wider than its view
        descriptionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the check runs once, on the first layout pass, when the text
                // view has a real width.
                descriptionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TextPaint textPaint = descriptionText.getPaint();
                textPaint.setTextSize(descriptionText.getTextSize());
                // Compares the full text on one line against the view width. For example, text
                // measuring 900 px in a 600 px view shows the toggle with the show label, while
                // 400 px hides it.
                int textWidth = (int) textPaint.measureText(descriptionText.getText().toString());
                if (textWidth > descriptionText.getWidth()) {
                    hideOrShowText.setText(R.string.text_show_content);
                    hideOrShowText.setVisibility(View.VISIBLE);
                } else {
                    hideOrShowText.setVisibility(View.GONE);
                }

            }
        });

        hideOrShowText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The current label picks the action. The show label expands the text by raising
                // its maximum height to the screen height in pixels. Any other label collapses the
                // text back to one line.
                if (descriptionText.getContext().getResources().getString(R.string.text_show_content)
                        .equals(hideOrShowText.getText())) {
                    hideOrShowText.setText(descriptionText.getContext().getResources()
                            .getString(R.string.text_hide_content));
                    descriptionText.setMaxHeight(descriptionText.getContext().getResources().getDisplayMetrics().heightPixels);
                } else {
                    hideOrShowText.setText(R.string.text_show_content);
                    descriptionText.setMaxLines(1);
                }
            }
        });

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels, used to size the picture.
        int screenWidth = manager.getDefaultDisplay().getWidth();

        // The cast requires the image's parent in movement_image to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Leaves 20 dp on each side and keeps a 5:3 shape. If dpToPx(context, 20) returns 60 on a
        // 1080 px screen, the width is 1080 - 120 = 960 and the height is 960 * 3 / 5 = 576.
        params.width = screenWidth - UiUtils.dpToPx(context, 20.0F) * 2;
        params.height = params.width * 3 / 5;
        imageView.setLayoutParams(params);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
