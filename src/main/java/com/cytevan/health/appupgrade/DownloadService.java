/*
 * Bound service that downloads the update APK through the system DownloadManager into the file
 * ApkFileManager installs from. Binding with a "download_url" extra enqueues the request, stores
 * its id and a running status in preferences, and registers a content observer on the downloads
 * provider plus a completion receiver. The first observer change starts a two-second poll on a
 * single-thread scheduler; each poll queries bytes and status and posts them to progressHandler,
 * which turns them into a 0-to-1 fraction for the ProgressListener. When this download id
 * completes, polling stops, the APK is installed and the listener receives 2; onDestroy
 * unregisters everything.
 */
package com.cytevan.health.appupgrade;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.library.statistics.LogUtil;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 最新版移动健康APP系统下载器服务
 */

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    private DownloadManager downloadManager;
    private ProgressListener progressListener;
    private ScheduledExecutorService progressScheduler;
    //当前的轮询任务，保证只启动一次
    private ScheduledFuture<?> progressTask;
    private DownloadBinder binder;
    /**
     * Id returned by enqueue; the completion receiver and every progress query match on it.
     */
    private long downloadId;
    private String downloadUrl;
    private BroadcastReceiver completeReceiver;
    private DownloadObserver downloadObserver;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A missing extra leaves downloadUrl null, and trim() in startDownload then throws.
        downloadUrl = intent.getStringExtra("download_url");
        LogUtil.log(TAG, "Apk下载路径传递成功：" + downloadUrl);
        startDownload(downloadUrl);
        return binder;
    }

    private void startDownload(String downloadUrl) {
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Must exist before registerProgressObserver, which skips registration while the observer
        // is null; its constructor also reads progressHandler, which field initialisation has
        // already set by now.
        downloadObserver = new DownloadObserver();
        //注册内容观察者监听
        registerProgressObserver();
        //下载Uri
        Uri downloadUri = Uri.parse(downloadUrl.trim());
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // Roaming is excluded, so while roaming the request waits in the queue instead of running.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        //存储目录
        File saveDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DeviceUtils.getAppName(this) + ".apk");
        // Same directory and file name ApkFileManager reads, so installApk finds the finished
        // file.
        request.setDestinationUri(Uri.fromFile(saveDirectory));
        //将request加入到请求队列中，开始下载并获取下载任务号
        downloadId = downloadManager.enqueue(request);
        //保存Apk下载任务ID
        IPreference.provider.create(this).put("key_download_id", downloadId);
        // DownloadFinishReceiver later overwrites this key with STATUS_SUCCESSFUL.
        IPreference.provider.create(this).put("key_download_statue", DownloadManager.STATUS_RUNNING);
        //注册监听下载完成的广播接收器
        registerDownloadReceiver();
    }

    //注册广播接收器
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        completeReceiver = new DownloadCompleteReceiver();
        registerReceiver(completeReceiver, intentFilter);
    }

    //销毁广播接收器
    private void unregisterDownloadReceiver() {
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
    }

    //注册内容观察者
    private void registerProgressObserver() {
        if (this.downloadObserver != null) {
            // notifyForDescendants is false, so only changes reported on exactly this URI are
            // delivered.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
        }
    }

    //销毁内容观察者
    private void unregisterProgressObserver() {
        if (this.downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    //关闭下载进度跟踪
    private void stopProgressTracking() {
        //关闭进度查询线程池
        if (progressScheduler != null && !progressScheduler.isShutdown()) {
            // A scheduled executor drops periodic tasks on shutdown by default, so the poll stops,
            // and onChange refuses to schedule on a shut-down scheduler.
            progressScheduler.shutdown();
        }
        //清空Handler中的消息
        if (progressHandler != null) {
            // Removes progress messages already queued so none reaches the listener after
            // completion.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    //更新下载进度
    private void updateProgress() {
        int[] progressByteInfo = queryDownloadProgress(downloadId);
        // what is 1, arg1 the bytes so far, arg2 the total bytes, obj the boxed status.
        progressHandler.sendMessage(progressHandler.obtainMessage(1, progressByteInfo[0], progressByteInfo[1], progressByteInfo[2]));
    }

    //查询下载进度
    private int[] queryDownloadProgress(long downloadId) {
        // Returned unchanged when no row matches; arg1 of -1 makes handleMessage drop the message.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query downloadQuery = new DownloadManager.Query().setFilterById(downloadId);
        Cursor downloadCursor = null;

        try {
            downloadCursor = downloadManager.query(downloadQuery);
            if (downloadCursor != null && downloadCursor.moveToFirst()) {
                //下载的APK的当前大小
                bytesAndStatus[0] = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                //下载APK文件总大小
                bytesAndStatus[1] = downloadCursor.getInt(downloadCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                //下载状态
                bytesAndStatus[2] = downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (downloadCursor != null) {
                downloadCursor.close();
            }
        }
        return bytesAndStatus;
    }


    //广播接收器：接收下载成功后发送的广播
    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Skips completions of other downloads and the -1 default used when the extra
                    // is absent.
                    if (downloadId == downloadApkId && downloadApkId != -1 && downloadManager != null) {
                        // Null when the download did not succeed; nothing is installed then, but
                        // the listener still receives 2.
                        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
                        stopProgressTracking();
                        if (uri != null) {
                            LogUtil.log(TAG, "广播监听下载完成，APK存储路径为 ：" + uri.getPath());
                            ApkFileManager.installApk(context);
                        }
                        if (progressListener != null) {
                            // 2 lies outside the 0-to-1 range of progress fractions, so listeners
                            // can tell completion apart.
                            progressListener.onProgress(2);
                        }
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;
            }
        }
    }


    //内容观察者：观察下载行为
    private class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            // Change callbacks are dispatched through progressHandler, on that handler's looper
            // thread.
            super(DownloadService.this.progressHandler);
            //初始化轮询的单线程线程池
            progressScheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            //轮询已启动或线程池已关闭时不再提交任务
            if (progressScheduler.isShutdown() || progressTask != null) {
                return;
            }
            //开启轮询：初始延迟0，间隔2秒
            progressTask = progressScheduler.scheduleAtFixedRate(progressRunnable, 0L, 2L, TimeUnit.SECONDS);
        }
    }


    //轮询查询下载进度
    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            updateProgress();
        }

    };

    //正在下载过程中发送的消息
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // arg2 > 0 skips a total not yet known (reported as -1) and avoids dividing by zero;
            // 512 of 2048 bytes gives 0.25.
            if (progressListener != null && 1 == message.what && message.arg1 >= 0 && message.arg2 > 0) {
                progressListener.onProgress((float) message.arg1 / (float) message.arg2);
            }
        }
    };

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the receiver gone, a download finishing after destruction triggers no install from
        // this service.
        unregisterDownloadReceiver();
        unregisterProgressObserver();
        stopProgressTracking();
        LogUtil.log(TAG, "下载任务服务销毁");
    }

    public interface ProgressListener {
        void onProgress(float progress);
    }

    //定义一个内部类，该类继承Binder，返回当前服务的实例字段，通过该实例字段可在Activity端调用Service类的方法。
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            // Callers in the same process use this instance to call setProgressListener.
            return DownloadService.this;
        }
    }

}
