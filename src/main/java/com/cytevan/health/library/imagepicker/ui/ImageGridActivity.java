/*
 * Lets the user pick images from the device media store or the camera and returns them to the
 * caller. onCreate sets up a three-column grid and loads the image list once read-storage
 * permission is granted. Taps go to onImageClick, which in multi mode toggles an image in
 * selectedImages and in single mode calls finishSelection. finishSelection either opens the crop
 * screen or calls returnResult, and a crop result is passed on to the caller unchanged. Camera
 * photos join selectedImages the same way as tapped images. Settings are read from ImagePicker
 * each time they are used.
 */
package com.cytevan.health.library.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.library.imagepicker.ImagePicker;
import com.cytevan.health.library.imagepicker.bean.ImageItem;
import com.cytevan.health.library.imagepicker.view.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择页：列出相册中的图片（最新的在前，可在首格拍照）。多选时点击勾选，最多选 selectLimit 张，
 * 点“完成”返回；单选时点击即选中，需要裁剪时先进入裁剪页。选中的图片以 RESULT_CODE_ITEMS 和
 * EXTRA_RESULT_ITEMS 返回给调用方。
 */
public class ImageGridActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Column count, also used to make each cell one third of the screen width.
     */
    private static final int SPAN_COUNT = 3;
    private static final int REQUEST_PERMISSION_STORAGE = 1;

    private ImagePicker imagePicker;
    /**
     * Paths from the media store in grid order, not counting the optional camera cell.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Keeps images in tap order. ImageItem does not override equals, so contains and remove match
     * by identity, and the same instances from images must be used.
     */
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ImageGridAdapter adapter;
    private TextView completeText;
    /**
     * Target file of the latest camera launch, checked again when the camera returns.
     */
    private File takeImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid_activity);
        imagePicker = ImagePicker.getInstance();

        findViewById(R.id.image_picker_back).setOnClickListener(this);
        completeText = findViewById(R.id.image_picker_complete);
        completeText.setOnClickListener(this);
        // Single mode hides this button, because a tap returns straight away.
        completeText.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        // Runs before anything is selected, so the count starts at 0 and the button starts
        // disabled.
        updateCompleteText();

        RecyclerView recyclerView = findViewById(R.id.image_picker_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        // 2dp converted to pixels; for example, a density of 3.0 gives 6px between cells.
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, spacing, false));
        adapter = new ImageGridAdapter();
        recyclerView.setAdapter(adapter);

        // When read permission is not yet granted, loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial. After
            // a denial the grid shows only the camera cell, if it is enabled.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, R.string.image_picker_no_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 从MediaStore读出相册中的图片，按添加时间倒序
     */
    private void loadImages() {
        // Cleared first, so a repeated call replaces the list instead of appending to it.
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the file path column is queried, newest first. A null cursor leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(pathIndex);
                images.add(item);
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_picker_back) {
            finish();
        } else if (id == R.id.image_picker_complete) {
            returnResult();
        }
    }

    private void updateCompleteText() {
        // The count string takes two numbers, for example 3 selected of a limit of 9. The button
        // is disabled while nothing is selected, so it cannot return an empty list.
        completeText.setText(getString(R.string.image_picker_complete_count, selectedImages.size(),
                imagePicker.getSelectLimit()));
        completeText.setEnabled(!selectedImages.isEmpty());
    }

    /**
     * position is the adapter position, camera cell included, so notifyItemChanged redraws the
     * cell that was tapped.
     */
    private void onImageClick(ImageItem item, int position) {
        if (imagePicker.isMultiMode()) {
            // Deselecting is always allowed, but adding stops at the limit. For example, a tenth
            // tap with a limit of 9 only shows the toast and changes nothing.
            if (selectedImages.contains(item)) {
                selectedImages.remove(item);
            } else if (selectedImages.size() >= imagePicker.getSelectLimit()) {
                showLimitToast();
                return;
            } else {
                selectedImages.add(item);
            }
            adapter.notifyItemChanged(position);
            updateCompleteText();
        } else {
            // Single mode replaces any earlier choice with this item and finishes at once.
            selectedImages.clear();
            selectedImages.add(item);
            finishSelection();
        }
    }

    private void showLimitToast() {
        Toast.makeText(this, getString(R.string.image_picker_select_limit, imagePicker.getSelectLimit()),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 单选且需要裁剪时进入裁剪页，否则直接返回
     */
    private void finishSelection() {
        // Cropping applies only in single mode, so multi mode ignores the crop setting.
        if (!imagePicker.isMultiMode() && imagePicker.isCrop()) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selectedImages);
            startActivityForResult(intent, ImagePicker.REQUEST_CODE_CROP);
        } else {
            returnResult();
        }
    }

    private void returnResult() {
        Intent data = new Intent();
        // Sends the selection list in tap order.
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, selectedImages);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /**
     * 拍照，照片存到应用的图片目录，经FileProvider交给相机
     */
    private void takePicture() {
        // Runs the same limit check as tapping, before the camera launches rather than after the
        // photo is taken.
        if (imagePicker.isMultiMode() && selectedImages.size() >= imagePicker.getSelectLimit()) {
            showLimitToast();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.image_picker_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // getExternalFilesDir can return null when shared storage is unavailable. The name
        // includes the time in milliseconds, so shots taken in different milliseconds get
        // different names.
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        takeImageFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider whose paths cover this folder, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".imagepicker.provider", takeImageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Gives the camera app permission to write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, ImagePicker.REQUEST_CODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImagePicker.REQUEST_CODE_TAKE) {
            // A cancelled capture or a missing file adds nothing. Otherwise single mode replaces
            // the selection and multi mode appends to it. The photo joins only the selection, not
            // the grid's list.
            if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
                ImageItem item = new ImageItem();
                item.path = takeImageFile.getAbsolutePath();
                if (!imagePicker.isMultiMode()) {
                    selectedImages.clear();
                }
                selectedImages.add(item);
                finishSelection();
            }
        } else if (requestCode == ImagePicker.REQUEST_CODE_CROP && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The crop intent already holds EXTRA_RESULT_ITEMS with the cropped file, so it is
            // passed on as it is.
            setResult(ImagePicker.RESULT_CODE_ITEMS, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requires the image loader to be set, and clears what the loader cached while showing the
        // grid.
        imagePicker.getImageLoader().clearMemoryCache();
    }

    /**
     * Adapter over images with an optional camera cell at position 0. Each later position maps to
     * images at position minus cameraCount.
     */
    private class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_IMAGE = 1;

        /**
         * Side of each square cell: screen width divided by 3, so 1080px gives 360px, with the
         * spacing not subtracted.
         */
        private final int itemSize = getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;

        /**
         * Reads the setting on each call, so layout always uses the value in force at that moment.
         */
        private int cameraCount() {
            return imagePicker.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCount() ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @Override
        public int getItemCount() {
            // For example, 50 images with the camera cell shown give 51 items.
            return images.size() + cameraCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_CAMERA ? R.layout.image_grid_camera_item : R.layout.image_grid_item;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            // Only the height is fixed to the computed side; the width comes from the grid layout.
            view.getLayoutParams().height = itemSize;
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.itemView.setOnClickListener(v -> takePicture());
                return;
            }
            // With the camera cell shown, position 1 maps to images index 0.
            ImageItem item = images.get(position - cameraCount());
            ImageView thumb = holder.itemView.findViewById(R.id.image_picker_thumb);
            CheckBox check = holder.itemView.findViewById(R.id.image_picker_check);
            check.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
            check.setChecked(selectedImages.contains(item));
            imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, thumb, itemSize, itemSize);
            // The position is read at click time rather than at bind time, so it stays right after
            // other cells change.
            holder.itemView.setOnClickListener(v -> onImageClick(item, holder.getAdapterPosition()));
        }
    }
}
