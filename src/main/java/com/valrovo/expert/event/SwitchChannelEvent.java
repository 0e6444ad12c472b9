/*
 * Immutable event whose only payload is a channel name, set at construction.
 */
package com.valrovo.expert.event;

/** Asks the news tab to show the channel of this name. */
public class SwitchChannelEvent {
    private final String channelName;

    public SwitchChannelEvent(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
