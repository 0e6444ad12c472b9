/*
 * Holds one follow change. focus is a string flag, not a boolean, so receivers compare it with "1"
 * or "0"; playId names the match, and source lets a receiver tell which screen posted it.
 */
package com.sylevo.cp365.event;

/** A basketball match was followed ("1") or unfollowed ("0") on the screen named by source. */
public class AttentionChangeEvent {
    private final String focus;
    private final String playId;
    private final String source;

    public AttentionChangeEvent(String focus, String playId, String source) {
        this.focus = focus;
        this.playId = playId;
        this.source = source;
    }

    public String getFocus() {
        return focus;
    }

    public String getPlayId() {
        return playId;
    }

    public String getSource() {
        return source;
    }
}
