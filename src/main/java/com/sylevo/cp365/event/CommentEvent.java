/*
 * Carries only the changed comment's id, so each list finds its own matching item by it.
 */
package com.sylevo.cp365.event;

/** A comment changed (replied to) on its detail screen; lists showing it refresh it. */
public class CommentEvent {
    private final String commentId;

    public CommentEvent(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }
}
