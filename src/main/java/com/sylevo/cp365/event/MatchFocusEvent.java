/*
 * Holds one follow change. isFocus is a string flag, not a boolean, so receivers compare it with
 * "1" or "0"; playId names the match, and source tells which screen posted it.
 */
package com.sylevo.cp365.event;

/** A football match was followed ("1") or unfollowed ("0") on the screen named by source. */
public class MatchFocusEvent {
    private final String isFocus;
    private final String playId;
    private final String source;

    public MatchFocusEvent(String isFocus, String playId, String source) {
        this.isFocus = isFocus;
        this.playId = playId;
        this.source = source;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getPlayId() {
        return playId;
    }

    public String getSource() {
        return source;
    }
}
