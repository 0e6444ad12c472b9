// Stand-in for the Tencent IM SDK's group member, which no registry serves here.
package com.tencent;

public class TIMGroupMemberInfo {
    private final String user;
    private long silenceSeconds;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    /** The end of the member's mute, in epoch seconds; 0 when not muted. */
    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}
