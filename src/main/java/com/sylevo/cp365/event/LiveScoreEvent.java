/*
 * Holds one goal for the banner, fixed at construction. Every value, minute and scores included,
 * is a String, so receivers show them as sent and do no arithmetic on them here.
 */
package com.sylevo.cp365.event;

/** A goal in the shown match: the banner's minute, names and scores; scoringSide "host" or "guest". */
public class LiveScoreEvent {
    private final String time;
    private final String hostName;
    private final String guestName;
    /**
     * Scores are kept as text, e.g. "2", so they are shown as given and never parsed here.
     */
    private final String hostScore;
    private final String guestScore;
    private final String scoringSide;

    public LiveScoreEvent(String time, String hostName, String guestName, String hostScore, String guestScore, String scoringSide) {
        this.time = time;
        this.hostName = hostName;
        this.guestName = guestName;
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.scoringSide = scoringSide;
    }

    public String getTime() {
        return time;
    }

    public String getHostName() {
        return hostName;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getScoringSide() {
        return scoringSide;
    }
}
