/*
 * Gives one lazily created QrCodeManager whose createQrCode forwards directly to
 * QrCodeEncoder.encode. It therefore returns the same bitmap, or null, as encode.
 */
package com.cytevan.health.library.zxing;

import android.graphics.Bitmap;

/**
 * 生成二维码图片的管理类
 */
public class QrCodeManager {

    private static QrCodeManager instance;

    private QrCodeManager() {
    }

    /**
     * The instance is built on the first call and the same one is returned on every later call.
     */
    public static QrCodeManager getInstance() {
        if (instance == null) {
            instance = new QrCodeManager();
        }
        return instance;
    }

    /**
     * Parameters are reordered to match encode(content, width, height, avatar).
     */
    public Bitmap createQrCode(String text, Bitmap avatar,
                               int width, int height) {
        return QrCodeEncoder.encode(text, width, height, avatar);
    }
}
