/*
 * Keeps one shared TXLivePlayer together with the row view and control it plays in, so starting
 * any row first stops the previous one. The full-screen flag blocks stop() while the full-screen
 * screen holds the player. enterFullScreen and exitFullScreen move the player and its playback
 * position between the row control and the full-screen control. start() builds a new player after
 * stop() if a row's control is still showing, and clear() and destroy() forget the row.
 */
package com.sylevo.cp365.util;

import android.content.Context;

import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** The one video player the lists share, so only one row plays at a time. */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    /**
     * Public, and set to null by stop(), so other code must check for null before using it.
     */
    public TXLivePlayer player;
    private String url;
    private boolean fullScreen;
    private TXCloudVideoView view;
    private CustomControl control;
    private CustomControl fullControl;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /** Stops what plays and plays url in view; the row's control attaches itself to player after. */
    public void startPlay(Context context, String url, TXCloudVideoView view, CustomControl control) {
        // Stops whatever is playing first, so two rows never play at once.
        stop();
        this.url = url;
        this.view = view;
        this.control = control;
        player = new TXLivePlayer(context);
        player.setPlayerView(view);
        startPlay();
    }

    public void play(Context context, String url, TXCloudVideoView view, CustomControl control) {
        startPlay(context, url, view, control);
    }

    /** Starts the current url again from the beginning. */
    public void startPlay() {
        if (player != null) {
            // Plays url as an MP4 file rather than a live stream. With no player, for example
            // after stop(), nothing happens.
            player.startPlay(url, TXLivePlayer.PLAY_TYPE_VOD_MP4);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Stops and drops the player; not while the full-screen screen has it (its opener stops then). */
    public void stop() {
        // While fullScreen is true the player survives, so moving from the row to the full-screen
        // screen keeps playback going. destroy() clears the flag, which lets the stop go through.
        if (player != null && !fullScreen) {
            player.stopPlay(true);
            player = null;
        }
    }

    public void stopPlay() {
        stop();
    }

    /**
     * The screen is back after stop(): a row still showing its controls gets a new player, and the
     * control's play tap starts it again at the position it had (its needSeek path).
     */
    public void start() {
        // All four checks must hold. A player that survived, as in full screen, is kept. A row
        // whose control is hidden stays stopped.
        if (player == null && url != null && control != null && control.isShown()) {
            player = new TXLivePlayer(control.getContext());
            player.setPlayerView(view);
            control.setPlayer(player);
            control.setNeedSeek(true);
            control.showPlayIcon();
        }
    }

    public void clear() {
        stop();
        url = null;
        view = null;
        control = null;
    }

    public void destroy() {
        // The flag is cleared first because stop(), reached through clear(), does nothing while it
        // is set.
        fullScreen = false;
        clear();
    }

    /** The full-screen screen takes the player and the row's position into its own view and control. */
    public void enterFullScreen(TXCloudVideoView fullView, CustomControl fullControl) {
        fullScreen = true;
        this.fullControl = fullControl;
        if (player != null) {
            player.setPlayerView(fullView);
            // Copies the row's progress and duration so the full-screen control shows the same
            // position.
            fullControl.setProgress(control.getProgress());
            fullControl.setDuration(control.getDuration());
            fullControl.setPlayer(player);
        }
    }

    /** Gives the player back to the row it came from. */
    public void exitFullScreen() {
        fullScreen = false;
        if (player != null && control != null) {
            player.setPlayerView(view);
            control.setProgress(fullControl.getProgress());
            control.setDuration(fullControl.getDuration());
            control.setPlayer(player);
        }
        // Released so the closed full-screen control is no longer held.
        fullControl = null;
    }
}
