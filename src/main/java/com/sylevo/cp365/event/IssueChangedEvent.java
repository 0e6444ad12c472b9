/*
 * The constructor's issue argument is the only value, returned unchanged by getLeagueId().
 */
package com.sylevo.cp365.event;

/** The football list now shows another day; its readers call that day getLeagueId(). */
public class IssueChangedEvent {
    private final String issue;

    public IssueChangedEvent(String issue) {
        this.issue = issue;
    }

    public String getLeagueId() {
        return issue;
    }
}
