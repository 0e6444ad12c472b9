package com.sylevo.cp365.ui.fragment;

/** Holds the listener the match screen implements; nothing in the app builds this page. */
public class FootballWPLFragment {
    /** Tells the match screen whether the win/draw/lose odds are open. */
    public interface OnWplListener {
        void onOddsChanged(boolean hasOdds);
    }
}
