/*
 * Process-wide picker settings reached through getInstance, which the picker screens read as they
 * run. All callers share one instance, so a value set for one caller stays in force for the next
 * until it is changed. The grid reads the loader, multiMode, selectLimit, showCamera and crop. The
 * crop screen reads the style, focus size, output size, saveRectangle and cache folder. The codes
 * and extra keys are the contract between the grid, crop and preview screens and their callers.
 */
package com.cytevan.health.library.imagepicker;

import android.content.Context;

import com.cytevan.health.library.imagepicker.loader.ImageLoader;
import com.cytevan.health.library.imagepicker.view.CropImageView;

import java.io.File;

/**
 * 图片选择器的全局配置（BaseApplication设置，调用方打开ImageGridActivity前再设置单选/多选和数量），
 * 以及选择器各页面之间、与调用方之间传递结果用的请求码、结果码和extra名
 */
public class ImagePicker {

    /**
     * ImageGridActivity uses these codes in onActivityResult to tell a camera result from a crop
     * result.
     */
    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int REQUEST_CODE_CROP = 1002;
    //选择（或裁剪）完成，结果在EXTRA_RESULT_ITEMS
    public static final int RESULT_CODE_ITEMS = 1004;
    //预览页返回，剩余的图片在EXTRA_IMAGE_ITEMS
    public static final int RESULT_CODE_BACK = 1005;

    /**
     * EXTRA_RESULT_ITEMS carries the final ArrayList<ImageItem>. EXTRA_IMAGE_ITEMS carries a list
     * into the crop and preview screens and back out of preview.
     */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /**
     * Index of the page the preview opens on; ImagePreviewDelActivity uses 0 when it is absent.
     */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";

    private static ImagePicker instance;

    /**
     * Must be set before a picker screen opens, because the grid, the preview and the grid's
     * onDestroy call it without a null check.
     */
    private ImageLoader imageLoader;
    //多选时最多选择的张数
    private int selectLimit = 9;
    /**
     * When false, the grid hides its checkboxes and complete button, and a single tap returns the
     * image or opens the crop screen.
     */
    private boolean multiMode = true;
    //单选时是否裁剪
    private boolean crop = true;
    /**
     * Adds a camera cell at grid position 0, which moves each image's position up by one.
     */
    private boolean showCamera = true;
    //圆形裁剪框时是否仍保存为矩形
    private boolean saveRectangle = false;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    //裁剪框大小（像素）
    private int focusWidth = 280;
    private int focusHeight = 280;
    //裁剪后保存的图片大小（像素）
    private int outPutX = 800;
    /**
     * outPutX and outPutY are passed to saveBitmapToFile as the saved image size.
     */
    private int outPutY = 800;

    /**
     * Created on the first call and then reused, so settings carry over between picker sessions in
     * the same process.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /**
     * 裁剪结果保存的目录
     */
    public File getCropCacheFolder(Context context) {
        // Lies under the app cache directory. A new File object is returned on each call, and the
        // folder is not created here.
        return new File(context.getCacheDir(), "ImagePicker/cropTemp");
    }
}
