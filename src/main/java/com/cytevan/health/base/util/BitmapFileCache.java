package com.cytevan.health.base.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Reads the share images kept by BitmapSaver.
 */
public class BitmapFileCache extends BitmapSaver {

    public BitmapFileCache(Context context) {
        super(context);
    }

    public Bitmap readBitmap(String fileName) throws IOException {
        return loadBitmap(fileName);
    }
}
