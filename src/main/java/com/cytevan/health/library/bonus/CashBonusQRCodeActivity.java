/*
 * Shows a withdraw image that Glide loads from a server path, with a placeholder while it loads,
 * and lets the user tap the image to save a second image to the device. Tapping first requests the
 * storage permissions listed by CommonUtil. Only after they are granted does it show a toast,
 * download the save image as a Bitmap and pass it to BitmapUtils under a fixed file name.
 */
package com.cytevan.health.library.bonus;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.CommonUtil;
import com.cytevan.health.base.util.PageTrack;
import com.cytevan.health.base.util.PermissionHelper;
import com.cytevan.health.base.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

@PageTrack(name = "withdraw_qr")
public class CashBonusQRCodeActivity extends BaseLinearActivity {

    private ImageView qrImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_bonus_qrcode_activity);
        addDefaultCustomView();
        mToolBarTitle.setText("我要提现");

        qrImageView = findViewById(R.id.cash_bonus_iv);

        // The displayed image and the saved image are different server paths, and
        // StringUtils.getFullUrl makes both full addresses.
        Glide.with(this)
                .load(StringUtils.getFullUrl("common/red_envelop/red_envelop_show.png"))
                .apply(CashBonusManager.getInstance()
                        .placeholderOptions(R.mipmap.ic_default_630_380))
                .into(qrImageView);
        qrImageView.setOnClickListener(v -> {
            saveQrCode();
        });

    }

    //保存二维码
    private void saveQrCode() {
        List<String> permissionsList = CommonUtil.getStoragePermissions();
        // Nothing is downloaded or saved unless this callback reaches onGranted.
        PermissionHelper.request(this, permissionsList, new PermissionHelper.Callback() {
            @Override
            public void onGranted(List<String> grantedList) {
                Toast.makeText(CashBonusQRCodeActivity.this, "开始保存", Toast.LENGTH_SHORT).show();
                //开启异步下载此链接，保存图片
                Glide.with(CashBonusQRCodeActivity.this)
                        .asBitmap()
                        .load(StringUtils.getFullUrl("common/red_envelop/red_envelop_save.png"))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveBitmap(resource, transition);
                            }

                            public void saveBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Every save passes the same file name, whatever image was loaded.
                                BitmapUtils.saveImage(CashBonusQRCodeActivity.this, resource, "hongbaoqrcode.jpg");
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }
        });
    }

}
