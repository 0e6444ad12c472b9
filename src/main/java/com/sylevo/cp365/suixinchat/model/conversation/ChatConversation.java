package com.sylevo.cp365.suixinchat.model.conversation;

/** One chat conversation of the user. */
public class ChatConversation {
}
