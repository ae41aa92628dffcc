/*
 * Reacts to a finished-download broadcast in three steps: it hands completion to DownloadHelper,
 * posts a DownloadCompleteEvent on the default EventBus, and passes status value 8 to the
 * notification helper.
 */
package com.cytevan.health.apkupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class DownloadFinishReceiver extends BroadcastReceiver {
    private DownloadManager downloadManager;
    @Override
    public void onReceive(Context context, Intent intent) {
        if(downloadManager==null){
            // Looked up once, then reused by later broadcasts to the same receiver instance.
            downloadManager =  (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        }
        long apkDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadHelper.handleDownloadComplete(context);
        EventBus.getDefault().post(new DownloadCompleteEvent());
        NotificationHelper.getInstance(context).updateStatus(8);
    }
}
