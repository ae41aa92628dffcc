/*
 * Crop screen that the grid opens with the chosen image in EXTRA_IMAGE_ITEMS. onCreate configures
 * the crop view from the shared ImagePicker settings and loads a down-sampled bitmap of the first
 * item. The complete button saves the crop into the cache folder at the configured output size and
 * finishes with a one-item result list. The back button finishes without setting a result.
 */
package com.cytevan.health.library.imagepicker.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * 裁剪页：按ImagePicker的裁剪框样式和大小裁剪选中的图片，裁剪结果保存后以 RESULT_CODE_ITEMS 返回
 */
public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {

    private ImagePicker imagePicker;
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_crop_activity);
        imagePicker = ImagePicker.getInstance();

        ((TextView) findViewById(R.id.image_picker_title)).setText(R.string.image_picker_crop_title);
        findViewById(R.id.image_picker_back).setOnClickListener(this);
        findViewById(R.id.image_picker_complete).setOnClickListener(this);

        cropImageView = findViewById(R.id.image_crop_view);
        cropImageView.setFocusStyle(imagePicker.getStyle());
        cropImageView.setFocusWidth(imagePicker.getFocusWidth());
        cropImageView.setFocusHeight(imagePicker.getFocusHeight());

        // Only the first item is used, and the extra must be present and non-empty.
        ArrayList<ImageItem> items = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        String imagePath = items.get(0).path;
        //按屏幕大小缩小解码，避免大图占用过多内存
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image bounds, so no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int sampleSize = 1;
        // The sample size doubles while halving again still leaves both sides at least screen
        // size. For example, a 4320x7680 image on a 1080x1920 screen goes 1, 2, 4 and then stops,
        // because 540 is below 1080. It decodes at 1080x1920.
        while (options.outWidth / (sampleSize * 2) >= metrics.widthPixels
                && options.outHeight / (sampleSize * 2) >= metrics.heightPixels) {
            sampleSize *= 2;
        }
        // The second pass decodes the pixels at that power-of-two reduction.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath, options));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_picker_back) {
            finish();
        } else if (id == R.id.image_picker_complete) {
            // On a null return the screen stays open with a toast, so the user can try again.
            File file = cropImageView.saveBitmapToFile(imagePicker.getCropCacheFolder(this),
                    imagePicker.getOutPutX(), imagePicker.getOutPutY(), imagePicker.isSaveRectangle());
            if (file == null) {
                Toast.makeText(this, R.string.image_picker_crop_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            ArrayList<ImageItem> result = new ArrayList<>();
            result.add(item);
            Intent data = new Intent();
            data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
            // ImageGridActivity checks for RESULT_CODE_ITEMS, not RESULT_OK, before forwarding
            // this intent as its own result.
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        }
    }
}
