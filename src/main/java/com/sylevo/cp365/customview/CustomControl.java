package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.sylevo.caibo.R;
import com.sylevo.cp365.util.DataManager;

import java.util.Formatter;
import java.util.Locale;

public class CustomControl extends FrameLayout implements ITXLivePlayListener {

    public interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    public interface HideTitleListener {
        void onHide();
    }

    public interface PlaybackCallback {
        void onStart();
        void onPlayEnd();

        void onPause();

        void onResume();
    }

    boolean needSeek;
    boolean controlsEnabled = false;
    boolean playEnded = false;
    int progress;
    int duration;

    LinearLayout normalControl;
    ProgressBar bottomProgressBar;

    HideTitleListener hideTitleListener;
    PlaybackCallback playbackCallback;

    private final ControlListener controlListener;
    private final TextView timeText;
    private final TextView currentTimeText;
    private final SeekBar seekBar;

    private VisibilityListener visibilityListener;
    private int rewindIncrementMs;
    private int fastForwardIncrementMs;
    private TXLivePlayer player;
    private boolean seeking;
    private int showDurationMs;
    private final StringBuilder timeBuilder;
    private final Formatter timeFormatter;
    /**
     * Hides the controls, then tells the title listener so the title can hide with them.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
            if (hideTitleListener != null) {
                hideTitleListener.onHide();
            }
        }
    };
    ImageButton playButton;

    public CustomControl(Context context) {
        this(context, null);
    }

    public CustomControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rewindIncrementMs = 5000;
        fastForwardIncrementMs = 15000;
        showDurationMs = 5000;

        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

        controlListener = new ControlListener();

        LayoutInflater.from(context).inflate(R.layout.custom_control_view, this);

        timeText = (TextView) findViewById(R.id.time);
        currentTimeText = (TextView) findViewById(R.id.time_current);
        seekBar = (SeekBar) findViewById(R.id.mediacontroller_progress);
        normalControl = (LinearLayout) findViewById(R.id.normalcontrol);
        bottomProgressBar = (ProgressBar) findViewById(R.id.bottomprogressbar);

        seekBar.setOnSeekBarChangeListener(controlListener);
        seekBar.setMax(1000);
        bottomProgressBar.setMax(1000);
        playButton = (ImageButton) findViewById(R.id.play);
        playButton.setOnClickListener(controlListener);

        refreshState();
    }

    /**
     * The value is split as whole seconds: 125 gives "02:05" and 3725 gives "1:02:05".
     */
    private String formatTime(long timeMs) {
        long totalSeconds = timeMs % 60;
        long totalMinutes = timeMs / 60 % 60;
        long totalHours = timeMs / 3600;
        // The Formatter appends to the shared timeBuilder, so it is emptied first; otherwise each
        // result would carry the previous text.
        timeBuilder.setLength(0);
        return totalHours > 0 ? timeFormatter.format("%d:%02d:%02d", totalHours, totalMinutes, totalSeconds).toString() : timeFormatter.format("%02d:%02d", totalMinutes, totalSeconds).toString();
    }

    /**
     * Any pending hide is cancelled before posting, so only one hide is queued and each call
     * restarts the countdown. A duration of zero or less keeps the controls shown.
     */
    private void scheduleHide() {
        removeCallbacks(hideRunnable);
        if(showDurationMs > 0) {
            postDelayed(hideRunnable, showDurationMs);
        }

    }

    private void refreshState() {
        updatePlayButton();

        updateSeekEnabled();
        updateProgressViews();
    }


    private void updatePlayButton() {
        if(isControlsVisible()) {
            boolean playing = player != null && player.isPlaying();
            // After the end event the button shows play, whatever the player reports.
            if(playEnded) {
                playing = false;
            }
            playButton.setImageResource(playing?R.drawable.ic_video_stop:R.drawable.ic_video_play);
        }
    }

    private void updateProgressViews() {
        // Views are only refreshed while this view is VISIBLE. Values kept in the fields are shown
        // on the next refresh.
        if(this.getVisibility()!=View.VISIBLE) {
            return;
        }
        seekBar.setProgress(progress);
        bottomProgressBar.setProgress(progress);
        currentTimeText.setText(formatTime(progress));
        // Max follows duration so progress and duration share units. This replaces the 1000 set in
        // the constructor.
        seekBar.setMax(duration);
        bottomProgressBar.setMax(duration);

        if(duration>0) {
            timeText.setText(formatTime(duration));
        }

    }

    public void showPlayIcon() {
        playButton.setImageResource(R.drawable.ic_video_play);
    }

    public void show(int showDurationMs) {
        normalControl.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(getVisibility());
        }

        refreshState();

        // Stored, so showDefault later reuses the last duration given here.
        this.showDurationMs = showDurationMs;
        scheduleHide();
    }

    /**
     * Makes this control the player's listener, so the player must not be null. setPlayer does the
     * same but keeps the existing callback.
     */
    public void setPlayer2(TXLivePlayer player, PlaybackCallback playbackCallback) {
        this.player = player;
        this.player.setPlayListener(this);
        this.playbackCallback = playbackCallback;
        refreshState();
    }

    public void clickPlay() {
        playButton.performClick();
    }

    private final class ControlListener implements OnClickListener, SeekBar.OnSeekBarChangeListener {
        ControlListener() {
        }

        public void onClick(View view) {
            if (playButton == view) {
                if(player != null) {
                    // After the end, a tap restarts from position 0 instead of resuming.
                    if(playEnded) {
                        playEnded = false;
                        player.seek(0);
                        player.resume();
                        if(playbackCallback!= null) {
                            playbackCallback.onStart();
                        }
                    } else {
                        if(player.isPlaying()) {
                            player.pause();
                            playButton.setImageResource(R.drawable.ic_video_play);
                            if(playbackCallback!= null) {
                                playbackCallback.onPause();
                            }
                        } else {
                            // Progress 0 counts as a fresh start and anything else as a resume.
                            if(playbackCallback!= null && progress==0) {
                                playbackCallback.onStart();
                            }
                            if(playbackCallback!= null && progress!=0) {
                                playbackCallback.onResume();
                            }
                            // With needSeek the player is started anew; the 2004 event then seeks
                            // to the saved progress and clears the flag.
                            if(needSeek) {
                                DataManager.getInstance().startPlay();
                            } else {
                                player.resume();
                            }
                            playButton.setImageResource(R.drawable.ic_video_stop);
                        }
                    }
                }
            }
            // Any tap, on the button or not, restarts the hide countdown.
            scheduleHide();
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the time text. Clearing playEnded makes the next button tap
            // resume rather than restart.
            if (!fromUser) {
                return;
            } else {
                currentTimeText.setText(formatTime(progress));
                playEnded = false;
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            // Keeps the controls shown for the whole drag; the countdown restarts when the drag
            // ends.
            removeCallbacks(hideRunnable);
            seeking = true;
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            seeking = false;
            // Only the player the manager still holds: none after detach, a released one after a stop.
            if (player != null && player == DataManager.getInstance().player) {
                player.seek(seekBar.getProgress());
            }
            scheduleHide();
        }
    }

    public void showDefault() {
        show(showDurationMs);
    }

    public void hide() {
        normalControl.setVisibility(GONE);
        bottomProgressBar.setVisibility(VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(getVisibility());
        }

        removeCallbacks(hideRunnable);
    }

    public boolean isControlsVisible() {

        return normalControl.getVisibility() == VISIBLE;
    }

    public void updateSeekEnabled() {
        if(isControlsVisible() && seekBar != null) {
            seekBar.setEnabled(controlsEnabled);
        }
    }

    public void pausePlayback() {
        if(player!= null) {
            if(player.isPlaying()) {
                player.pause();
                playButton.setImageResource(R.drawable.ic_video_play);
            }
        }
    }

    public int getDuration() {
        return duration;
    }

    public int getProgress() {
        return progress;
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideRunnable);
        // The click handler skips a null player, so a player must be set again after reattaching.
        player = null;
    }

    @Override
    public void onPlayEvent(int i, Bundle bundle) {
        // 2004: playback began
        if(i==2004) {
            controlsEnabled = true;
            setKeepScreenOn(true);
            refreshState();
            scheduleHide();
            // Seeks once to the progress saved before a restart, then clears the flag so later
            // 2004 events do not seek again.
            if(needSeek) {
                needSeek = false;
                if(player != null) {
                    player.seek(progress);
                }
            }
        // 2005: progress update
        } else if(i==2005) {
            // Ignored after the end, so the bars stay full until a tap or drag clears playEnded.
            if(!playEnded) {
                controlsEnabled = true;
                progress = bundle.getInt("EVT_PLAY_PROGRESS");
                duration = bundle.getInt("EVT_PLAY_DURATION");
                // A zero duration forces progress to 0, so the bar and time show empty.
                if(duration == 0){
                    progress = 0;
                }
                updateProgressViews();
                playEnded = false;
            }

        // -2301: network disconnected, 2006: playback ended
        } else if(i==-2301
                ||i ==2006) {
            if(i==2006) {
                playEnded = true;

                // Fills the bars to the end.
                progress = duration;

                if(playbackCallback!= null) {
                    playbackCallback.onPlayEnd();
                }
            }
            // Both events leave the button showing play and let the screen sleep again.
            refreshState();
            showPlayIcon();
            setKeepScreenOn(false);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    /**
     * setDuration and setProgress only store values; the views change on the next progress
     * refresh.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFastForwardIncrementMs(int fastForwardIncrementMs) {
        this.fastForwardIncrementMs = fastForwardIncrementMs;
    }

    public void setHideTitle(HideTitleListener titleListener) {
        hideTitleListener = titleListener;
    }

    public void setNeedSeek(boolean needSeek) {
        this.needSeek = needSeek;
    }

    public void setPlayEnd(boolean playEnd) {
        playEnded = playEnd;
    }

    public void setPlayer(TXLivePlayer player) {
        this.player = player;
        this.player.setPlayListener(this);
        refreshState();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setRewindIncrementMs(int rewindIncrementMs) {
        this.rewindIncrementMs = rewindIncrementMs;
    }

    public void setShowDurationMs(int showDurationMs) {
        this.showDurationMs = showDurationMs;
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }


}
