/*
 * Carries one id, fixed at construction; the field named matchId holds the picked league's id.
 */
package com.sylevo.cp365.event;

/** A league picked in the league editor, to be shown by the data screens. */
public class MatchSelectEvent {
    private final String matchId;

    public MatchSelectEvent(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchId() {
        return matchId;
    }
}
