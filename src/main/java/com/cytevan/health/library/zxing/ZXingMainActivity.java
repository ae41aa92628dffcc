/*
 * Demo screen with two buttons. One starts ZXing's CaptureActivity and shows the scanned text in a
 * toast. The other encodes a fixed string into a 500 x 500 QR bitmap with no overlay and shows it
 * in the image view.
 */
package com.cytevan.health.library.zxing;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.google.zxing.activity.CaptureActivity;
import com.cytevan.health.library.zxing.QrCodeEncoder;

public class ZXingMainActivity extends BaseLinearActivity implements View.OnClickListener {

    Button decodeButton;
    Button encodeButton;
    ImageView qrImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_main_activity);
        decodeButton = findViewById(R.id.qrcode_dencode);
        encodeButton = findViewById(R.id.qrcode_encode);
        qrImageView = findViewById(R.id.qrcode_img);
        //获取二维码
        decodeButton.setOnClickListener(this);
        //生成二维码
        encodeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons share this listener and are told apart by view id.
        if (id == R.id.qrcode_dencode) {
            Intent intent = new Intent(this, CaptureActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing CaptureActivity in the task to the front
            // and clears any activities above it, instead of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 0);
        } else if (id == R.id.qrcode_encode) {
            try {
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                // encode returns null for empty content or a failed encode, and
                // setImageBitmap(null) then leaves the image view empty.
                qrImageView.setImageBitmap(QrCodeEncoder.encode("wwww", 500, 500, null));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            Toast.makeText(this, bundle.getString("result"), Toast.LENGTH_LONG).show();
        }
    }
}
