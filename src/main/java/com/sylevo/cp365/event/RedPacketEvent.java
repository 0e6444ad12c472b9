/*
 * Holds the tapped packet's details, fixed at construction: who sent it, under what name, the
 * packet id, and whether it came from a group, so a receiver can choose the group flow or the
 * other one.
 */
package com.sylevo.cp365.event;

/** A red packet message was tapped. */
public class RedPacketEvent {
    private final String sender;
    private final String senderName;
    private final String packetId;
    private final boolean isGroup;

    public RedPacketEvent(String sender, String senderName, String packetId, boolean isGroup) {
        this.sender = sender;
        this.senderName = senderName;
        this.packetId = packetId;
        this.isGroup = isGroup;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getPacketId() {
        return packetId;
    }

    public boolean isGroup() {
        return isGroup;
    }
}
