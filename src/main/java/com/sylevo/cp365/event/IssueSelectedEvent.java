/*
 * Both values are plain strings: leagueIds holds ids joined by commas, e.g. "3,7,12" for three
 * leagues, so receivers split it themselves; filterType names the tab.
 */
package com.sylevo.cp365.event;

/** Football leagues chosen on the filter screen: comma-joined ids and the tab they were chosen on. */
public class IssueSelectedEvent {
    private final String leagueIds;
    private final String filterType;

    public IssueSelectedEvent(String leagueIds, String filterType) {
        this.leagueIds = leagueIds;
        this.filterType = filterType;
    }

    public String getLeagueIds() {
        return leagueIds;
    }

    public String getFilterType() {
        return filterType;
    }
}
