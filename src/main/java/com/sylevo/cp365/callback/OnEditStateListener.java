/*
 * A callback with one method, onEditStart. The league grid calls it on the long press that
 * switches its editing on.
 */
package com.sylevo.cp365.callback;

public interface OnEditStateListener {
    void onEditStart();
}
