/*
 * Holder for OnDayGuessListener, which an implementer uses to learn whether the day's guess is
 * open; the class has no fields or methods of its own.
 */
package com.sylevo.cp365.ui.fragment;

/** Holds the listener the match screen implements; nothing in the app builds this page. */
public class DayBallGuessFragment {
    /** Tells the match screen whether the day's guess is open. */
    public interface OnDayGuessListener {
        void onGuessStateChanged(boolean hasGuess);
    }
}
