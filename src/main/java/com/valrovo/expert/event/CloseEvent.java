/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.valrovo.expert.event;

public class CloseEvent {
}
