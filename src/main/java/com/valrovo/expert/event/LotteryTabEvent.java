/*
 * Event carrying one tab name, fixed when it is constructed.
 */
package com.valrovo.expert.event;

public class LotteryTabEvent {
    public final String tabName;

    public LotteryTabEvent(String tabName) {
        this.tabName = tabName;
    }
}
