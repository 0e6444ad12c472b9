/*
 * praiseNum is a String holding the new total, so receivers replace their shown count with it
 * rather than adding one; commentId picks the item to update.
 */
package com.sylevo.cp365.event;

/** A comment was praised on its detail screen; praiseNum is its new count. */
public class PraiseEvent {
    private final String commentId;
    private final String praiseNum;

    public PraiseEvent(String commentId, String praiseNum) {
        this.commentId = commentId;
        this.praiseNum = praiseNum;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getPraiseNum() {
        return praiseNum;
    }
}
