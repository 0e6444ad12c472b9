/*
 * Two separate tap callbacks, and both take only the list position.
 */
package com.sylevo.cp365.callback;

/** Taps on a channel feed's rows, by list position. */
public interface OnRecommendClickListener {
    void onItemClick(int pos);

    void onOtherClick(int pos);
}
