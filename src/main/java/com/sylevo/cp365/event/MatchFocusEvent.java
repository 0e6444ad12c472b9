package com.sylevo.cp365.event;

/** A football match was followed ("1") or unfollowed ("0"); tag names the screen that changed it. */
public class MatchFocusEvent {
    private final String state;
    private final String playId;
    private final String tag;

    public MatchFocusEvent(String state, String playId, String tag) {
        this.state = state;
        this.playId = playId;
        this.tag = tag;
    }

    public String getState() {
        return state;
    }

    public String getPlayId() {
        return playId;
    }

    public String getTag() {
        return tag;
    }
}
