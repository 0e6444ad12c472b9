package com.sylevo.cp365.util;

import android.content.Context;

import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** The one video player the lists share, so only one row plays at a time. */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public TXLivePlayer player;
    private String url;
    private boolean fullScreen;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** Stops what plays and plays url in view; the row's control attaches itself to player after. */
    public void startPlay(Context context, String url, TXCloudVideoView view, CustomControl control) {
        stop();
        this.url = url;
        player = new TXLivePlayer(context);
        player.setPlayerView(view);
        startPlay();
    }

    /** Starts the current url again from the beginning. */
    public void startPlay() {
        if (player != null) {
            player.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void stop() {
        if (player != null) {
            player.stopPlay(true);
            player = null;
        }
    }

    public void clear() {
        stop();
        url = null;
    }
}
