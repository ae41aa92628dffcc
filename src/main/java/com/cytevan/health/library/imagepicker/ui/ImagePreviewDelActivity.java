/*
 * Shows a list of chosen images passed in EXTRA_IMAGE_ITEMS, opening at
 * EXTRA_SELECTED_IMAGE_POSITION. A ViewPager shows one full-screen page per image and keeps
 * current in step with the page on screen. The delete button asks for confirmation, then removes
 * the current image and refreshes. Every exit goes through onBackPressed, which returns the
 * remaining list with RESULT_CODE_BACK: the back button, system back, or deleting the last image.
 */
package com.cytevan.health.library.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 已选图片的预览页：左右滑动查看，可删除当前图片。返回时以 RESULT_CODE_BACK 把剩下的图片放在
 * EXTRA_IMAGE_ITEMS 中交给调用方
 */
public class ImagePreviewDelActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The list from the intent; deletions change it in place, and it is returned as the result.
     */
    private ArrayList<ImageItem> images;
    /**
     * Index of the page on screen, kept in range after each deletion.
     */
    private int current;
    private TextView titleText;
    private PreviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview_del_activity);
        // The extra must be present, because images is used later without a null check.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        findViewById(R.id.image_picker_back).setOnClickListener(this);
        findViewById(R.id.image_preview_delete).setOnClickListener(this);
        titleText = findViewById(R.id.image_picker_title);

        ViewPager viewPager = findViewById(R.id.image_preview_pager);
        adapter = new PreviewAdapter();
        viewPager.setAdapter(adapter);
        // false moves straight to the start page without a scroll animation.
        viewPager.setCurrentItem(current, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                updateTitle();
            }
        });
        updateTitle();
    }

    private void updateTitle() {
        // Shows a 1-based position, so the third of five images reads 3 and 5.
        titleText.setText(getString(R.string.image_picker_preview_index, current + 1, images.size()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_picker_back) {
            onBackPressed();
        } else if (id == R.id.image_preview_delete) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.image_picker_delete_confirm)
                    .setNegativeButton(R.string.image_picker_cancel, null)
                    .setPositiveButton(R.string.image_picker_confirm, (dialog, which) -> deleteCurrent())
                    .show();
        }
    }

    private void deleteCurrent() {
        // Removes by index. Deleting index 4 of 5 leaves 4 images, and current moves back to 3,
        // the new last one. Deleting index 1 of 5 keeps current at 1, which now shows the former
        // third image.
        images.remove(current);
        if (images.isEmpty()) {
            // Deleting the only remaining image closes the screen and returns an empty list.
            onBackPressed();
            return;
        }
        if (current >= images.size()) {
            current = images.size() - 1;
        }
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        // RESULT_CODE_BACK is returned on every exit, even when nothing was deleted.
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so comparing identity is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            // The loader gets the screen size as its target size, whatever the pager's own size
            // is.
            int width = container.getResources().getDisplayMetrics().widthPixels;
            int height = container.getResources().getDisplayMetrics().heightPixels;
            ImagePicker.getInstance().getImageLoader().displayImagePreview(ImagePreviewDelActivity.this,
                    images.get(position).path, imageView, width, height);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * With the default unchanged position, the pager would keep showing a deleted image's view
         * where it was.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            //删除后重新创建各页
            return POSITION_NONE;
        }
    }
}
