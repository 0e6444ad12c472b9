/*
 * Holds three final values set once in the constructor and read only through getters; nothing is
 * checked, so leagueId and leagueName arrive exactly as the poster passed them, null included.
 */
package com.sylevo.cp365.event;

/** The league edit was saved (or not); leagueId/leagueName name the league tapped after editing, if any. */
public class ActivityJumpEvent {
    private final boolean success;
    private final String leagueId;
    private final String leagueName;

    public ActivityJumpEvent(boolean success, String leagueId, String leagueName) {
        this.success = success;
        this.leagueId = leagueId;
        this.leagueName = leagueName;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }
}
