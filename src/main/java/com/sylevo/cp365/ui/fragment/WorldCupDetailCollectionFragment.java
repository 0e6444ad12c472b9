package com.sylevo.cp365.ui.fragment;

/** Holds the listener the match screen implements; nothing in the app builds this page. */
public class WorldCupDetailCollectionFragment {
    /** Marks the screen that hosts a match's highlights page; the match screen calls it nothing. */
    public interface OnCollectionListener {
    }
}
