/*
 * Both values are plain strings: leagueIds holds ids joined by commas, e.g. "5,9" for two leagues,
 * so receivers split it; matchType tells which tab chose them.
 */
package com.sylevo.cp365.event;

/** Basketball leagues chosen on the filter screen: comma-joined ids and the tab's match type. */
public class LeagueSelectedEvent {
    private final String leagueIds;
    private final String matchType;

    public LeagueSelectedEvent(String leagueIds, String matchType) {
        this.leagueIds = leagueIds;
        this.matchType = matchType;
    }

    public String getLeagueIds() {
        return leagueIds;
    }

    public String getMatchType() {
        return matchType;
    }
}
