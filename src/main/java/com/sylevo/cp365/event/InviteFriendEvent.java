package com.sylevo.cp365.event;

/** The user chose to invite friends; the home screen opens its share panel. */
public class InviteFriendEvent {
}
