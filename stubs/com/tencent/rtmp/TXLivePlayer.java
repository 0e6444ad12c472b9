// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp): a player that plays nothing and
// reports to its listener, on the main thread, the events that follow from the calls it gets: begin
// (2004) when started, progress (2005) each second while playing, end (2006) at the item's length,
// nothing after a stop. The length is the end of the URL's media fragment ("#t=0,95"), else 60 s.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_MP4 = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean started;
    private boolean playing;
    private int position;
    private int duration;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position = Math.min(position + 1, duration);
            progress();
            if (position < duration) {
                handler.postDelayed(this, 1000);
            } else {
                playing = false;
                event(2006, new Bundle());
            }
        }
    };

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    /**
     * The view is ignored in this stub, unlike the LiteAV player, which renders the video into it.
     */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public int startPlay(String url, int type) {
        handler.removeCallbacks(tick);
        int t = url == null ? -1 : url.lastIndexOf("#t=");
        String[] range = t < 0 ? new String[]{"60"} : url.substring(t + 3).split(",");
        duration = Integer.parseInt(range[range.length - 1]);
        position = 0;
        started = playing = true;
        handler.post(() -> {
            if (started) event(2004, new Bundle());
        });
        handler.postDelayed(tick, 1000);
        // This stub always returns 0 once parsing succeeds, while the LiteAV player returns a
        // negative code for an empty or unsupported URL or play type.
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        started = playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        handler.removeCallbacks(tick);
        playing = false;
    }

    public void resume() {
        if (started && !playing && position < duration) {
            playing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    public void seek(int seconds) {
        if (started) {
            position = Math.max(0, Math.min(seconds, duration));
            progress();
        }
    }

    private void progress() {
        Bundle b = new Bundle();
        b.putInt("EVT_PLAY_PROGRESS", position);
        b.putInt("EVT_PLAY_DURATION", duration);
        event(2005, b);
    }

    private void event(int code, Bundle b) {
        if (listener != null) listener.onPlayEvent(code, b);
    }
}
