/*
 * Single-method callback that passes only the position of the tapped row.
 */
package com.sylevo.cp365.listener;

/** A tap on an ad row's delete button. */
public interface OnAdDeleteListener {
    void onAdDelete(int position);
}
