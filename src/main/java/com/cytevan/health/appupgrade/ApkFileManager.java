/*
 * Manages the single update APK in the app's external Downloads directory, named after the app
 * name plus ".apk". Callers can clear that directory, check whether the stored file's version is
 * at least a given version, get the file, or hand it to the system installer. installApk first
 * requires the archive to carry the installed app's package name and exactly the same signature
 * set, then uses a FileProvider content URI on Android N and later and a plain file URI before
 * that.
 */
package com.cytevan.health.appupgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.cytevan.health.base.CacheManager;
import com.cytevan.health.base.util.DeviceUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 下载APK的管理工具类
 */

public class ApkFileManager {

    /**
     * 清空APK下载目录。
     */
    public static void clearDownloads(Context context) {
        // The whole app-specific Downloads directory is passed, not just the APK file.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/");
        CacheManager.clearDirectory(file);
    }

    /**
     * 判断已下载的APK文件是否为最新版本
     */
    public static boolean isDownloadedApkLatest(Context context, String latestVersion) {
        boolean isLatest = false;
        // This path matches the destination DownloadService gives DownloadManager, so this check
        // finds the finished download.
        File downloadFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DeviceUtils.getAppName(context) + ".apk");
        if (downloadFile.exists()) {
            PackageManager pm = context.getPackageManager();
            String filePath = downloadFile.getAbsolutePath();
            // getPackageArchiveInfo returns null for a file that cannot be parsed as a package,
            // such as a partly written download, which leaves isLatest false.
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                // Both strings go through the same parser and an equal result counts as latest, so
                // a stored APK of exactly the server version is reused.
                if (DeviceUtils.parseVersionCode(info.versionName) >= DeviceUtils.parseVersionCode(latestVersion)) {
                    isLatest = true;
                }
            }
        }
        return isLatest;
    }

    /**
     * 获取下载目录中下载的APK文件
     */
    public static File getDownloadedApkFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DeviceUtils.getAppName(context) + ".apk");
    }

    /**
     * 下载APK成功后安装
     */
    public static void installApk(Context context) {
        String apkPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + DeviceUtils.getAppName(context) + ".apk";
        // A mismatched or unreadable archive is dropped silently: no installer appears and the
        // caller gets no signal.
        if (!isSignedAsInstalledApp(context, new File(apkPath))) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            makeExecutable(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(apkPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this directory, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.cytevan.health", apkFile);
            // addFlags rather than setFlags, so the FLAG_ACTIVITY_NEW_TASK set above survives; it
            // is required when the context is not an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    //校验APK包名与签名是否与当前安装的应用一致
    private static boolean isSignedAsInstalledApp(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null || installedInfo.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates are ignored: installed {A} against archive
            // {A, B} fails, while {A, B} against {B, A} passes.
            return new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //修改权限
    private static void makeExecutable(String apkPath) {
        String chmod = "chmod 644 " + apkPath;
        Runtime runtime = Runtime.getRuntime();
        try {
            // exec starts chmod 644 (owner read-write, others read) without waiting for it; an
            // IOException is only printed and installation continues.
            runtime.exec(chmod);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
