/*
 * Carries a code, a group id and a packet id, each set once; isValid looks only at the code.
 */
package com.sylevo.cp365.event;

import android.text.TextUtils;

/** Asks the group chat to open a red packet of a group. */
public class RedPacketFetchEvent {
    private final String code;
    private final String groupId;
    private final String packetId;

    public RedPacketFetchEvent(String code, String groupId, String packetId) {
        this.code = code;
        this.groupId = groupId;
        this.packetId = packetId;
    }

    /**
     * True for any non-empty code; "" and null give false. groupId and packetId are not checked,
     * so a valid event can still lack them.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(code);
    }

    public String getCode() {
        return code;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPacketId() {
        return packetId;
    }
}
