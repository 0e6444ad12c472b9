/*
 * Runs one start-ad refresh per start command: it fetches the ad on an IO thread, compares its
 * version with the stored one, and on a change downloads every picture before writing the config.
 * stopSelf runs after a save, after an unchanged version and after an error. A throw inside the
 * success lambda is passed by RxJava's lambda observer to the error lambda, so a failed download
 * also stops the service.
 */
package com.sylevo.caibo.service;

import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.db.StartPicBean;
import com.sylevo.cp365.network.CaiboService;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Started by the launcher on every start; keeps the start ad. It asks the server for the start ad
 * and, when its version differs from the one the launcher last read (startpicversion), fetches its
 * pictures into the cache and writes StartAd.conf in the shape CaiboActivity.readStartPicConfig reads.
 */
public class LoadingService extends BackgroundService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CaiboService server = CaiboApp.getInstance().getDataRepository();
        server.getStartAd().subscribeOn(Schedulers.io()).subscribe(ad -> {
            // A null version never saves; with the stored default "0", a first run saves for any
            // version other than "0".
            if (ad.version != null && !ad.version.equals(PreferenceUtil.getString(this, "startpicversion", "0"))) {
                save(server, ad);
            }
            stopSelf(startId);
        }, error -> stopSelf(startId));
        return START_NOT_STICKY;
    }

    /**
     * Runs on the IO thread, where blockingFirst may wait; pictures download one after another.
     */
    private void save(CaiboService server, StartPicBean ad) throws Exception {
        File dir = new File(getExternalCacheDir() + "/sylevo/caibo");
        dir.mkdirs();
        JSONArray pictures = new JSONArray();
        // Pictures are stored as startpic0, startpic1 and so on, and the config lists those file
        // names, not the source URLs.
        for (int i = 0; i < ad.adPic.size(); i++) {
            write(new File(dir, "startpic" + i), server.download(ad.adPic.get(i)).blockingFirst());
            pictures.put("startpic" + i);
        }
        JSONObject conf = new JSONObject().put("startDate", ad.startDate).put("endDate", ad.endDate)
                .put("version", ad.version).put("clickUrl", ad.clickUrl).put("adPic", pictures);
        // Written last, so a download that fails part-way leaves no new config naming missing
        // pictures.
        write(new File(dir, "StartAd.conf"), conf.toString().getBytes("UTF-8"));
    }

    /**
     * Replaces any existing file; the stream closes even when the write fails.
     */
    private static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
