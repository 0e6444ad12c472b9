/*
 * Single-method callback taking the row's focus flag and its position.
 */
package com.sylevo.cp365.listener;

/** A tap on a row's follow icon: the row's current focus flag ("1" followed) and its position. */
public interface OnFocusClickListener {
    void onFocusClick(String isFocus, int position);
}
