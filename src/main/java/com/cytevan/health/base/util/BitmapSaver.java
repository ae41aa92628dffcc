package com.cytevan.health.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Keeps share images as files under the app's external "share" folder, so screens hand each other
 * a file name instead of the bitmap.
 */
public class BitmapSaver {

    private final Context context;

    public BitmapSaver(Context context) {
        this.context = context.getApplicationContext();
    }

    private File getShareDir() {
        File dir = new File(context.getExternalFilesDir(null), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public File save(Bitmap bitmap, String fileName) throws IOException {
        File file = new File(getShareDir(), fileName);
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("bitmap not saved: " + fileName);
            }
        } finally {
            out.close();
        }
        return file;
    }

    public File saveBitmap(Bitmap bitmap, String fileName) throws IOException {
        return save(bitmap, fileName);
    }

    public File saveImage(Bitmap bitmap, String fileName) throws IOException {
        return save(bitmap, fileName);
    }

    /**
     * Reads a file saved by save, or downloads the image when given a url.
     */
    public Bitmap loadBitmap(String fileName) throws IOException {
        Bitmap bitmap;
        if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            InputStream in = new URL(fileName).openStream();
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } else {
            bitmap = BitmapFactory.decodeFile(new File(getShareDir(), fileName).getAbsolutePath());
        }
        if (bitmap == null) {
            throw new IOException("bitmap not read: " + fileName);
        }
        return bitmap;
    }

    /**
     * Like loadBitmap, but gives null when the image can't be read.
     */
    public Bitmap getBitmap(String url) {
        try {
            return loadBitmap(url);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
