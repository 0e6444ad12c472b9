/*
 * Carries the tapped user's name and head picture, both set once, so a receiver can show who is
 * being reported or shielded without a lookup.
 */
package com.sylevo.cp365.event;

/** A chat room user's head image was tapped: offer to report or shield them. */
public class ReportEvent {
    private final String userName;
    private final String headPic;

    public ReportEvent(String userName, String headPic) {
        this.userName = userName;
        this.headPic = headPic;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }
}
