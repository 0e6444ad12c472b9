/*
 * A started service that passes one download URL to the update service and then stops straight
 * away.
 */
package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.caibo.service.UpdateService;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;

/** Downloads the APK named by the "data_in" extra through the update service. */
public class DownLoadApkService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tolerates a null intent or a missing extra; in either case, or when the URL is null,
        // nothing is downloaded.
        DownLoadApkInfo info = intent == null ? null : (DownLoadApkInfo) intent.getSerializableExtra("data_in");
        if (info != null && info.url != null) {
            UpdateService.getInstance().startDownload(info.url);
        }
        // stopSelf(startId) stops only if no newer start has arrived, and START_NOT_STICKY keeps
        // the system from restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
