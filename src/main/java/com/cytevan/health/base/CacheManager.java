/*
 * Measures and deletes cache data in two places: the directory the caller names and, when external
 * storage is mounted, the app's external cache directory. Sizes are summed by walking each tree
 * file by file, then formatted as a two-decimal number with a unit. Deletion goes depth first, so
 * each directory is empty before it is removed. clearDirectory empties a given directory but keeps
 * the directory itself.
 */
package com.cytevan.health.base;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 管理缓存文件
 */
public class CacheManager {

    /**
     * 获取缓存的大小
     */
    public static String getCacheSize(Context context, String nameSpace) {
        // 内部文件
        long cacheSize = 0;
        // getFolderSize counts only the contents of a directory, so a nameSpace that names a plain
        // file or a missing path adds 0.
        cacheSize += getFolderSize(new File(nameSpace));
        // 外部文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Skipped when external storage is not mounted; the size then covers only nameSpace.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }

        return formatSize(cacheSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context, String nameSpace) {
        // 清除内部缓存
        deleteRecursively(new File(nameSpace));

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * 遍历删除，可删除目录
     */
    private static boolean deleteRecursively(File file) {
        boolean result = false;
        // Children are deleted first. The first child that fails to delete stops the walk and
        // returns false, leaving the parent and the remaining siblings in place.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String child : children) {
                    result = deleteRecursively(new File(file, child));
                    if (!result) {
                        return false;
                    }
                }
            }
        }
        // A null file counts as success; otherwise the result is whether the file, or the
        // now-empty directory, was deleted.
        return file == null || file.delete();
    }

    /**
     * 统计文件及目录大小
     */
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles returns null for a non-directory, so a plain file adds 0. A null file
            // throws inside the try, and the sum so far is returned.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 at each step and uses the first unit whose value is below 1024, rounding
     * half up to two places; anything under 1 KB returns "0K". Example: 1536 bytes is 1.5 KB,
     * shown as 1.50KB; 5242880 bytes gives 5.00MB.
     */
    private static String formatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString gives BigDecimal the printed decimal digits rather
            // than the exact binary value of the double.
            BigDecimal result2 = new BigDecimal(Double.toString(kiloByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * Removes everything below dir, depth first, and keeps dir itself. If a delete throws, the
     * exception is printed and the loop moves on to the next entry.
     */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDirectory(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (file.exists()) {
                    // For a plain file, clearDirectory gets no listing and returns at once, so
                    // only the delete has any effect.
                    clearDirectory(file);
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
