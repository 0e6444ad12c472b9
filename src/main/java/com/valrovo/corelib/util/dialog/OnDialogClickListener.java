/*
 * Single-method listener that receives an int which.
 */
package com.valrovo.corelib.util.dialog;

/** which: 1 for the confirm button, 0 for cancel. */
public interface OnDialogClickListener {
    void onClick(int which);
}
