/*
 * Handles a download-complete broadcast by posting a DownloadFinishEvent on the default EventBus
 * and recording STATUS_SUCCESSFUL under the preference key that DownloadService sets to running.
 */
package com.cytevan.health.appupgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytevan.health.base.util.IPreference;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载完成的广播接收器
 */

public class DownloadFinishReceiver extends BroadcastReceiver {

    private DownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        EventBus.getDefault().post(new DownloadFinishEvent());

        // Written for whatever download the broadcast reports, without comparing it with the saved
        // download id.
        IPreference.provider.create(context).put("key_download_statue", DownloadManager.STATUS_SUCCESSFUL);
    }

}
