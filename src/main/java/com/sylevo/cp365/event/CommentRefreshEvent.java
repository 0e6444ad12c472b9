package com.sylevo.cp365.event;

/** An article's comment list was reloaded. */
public class CommentRefreshEvent {
}
