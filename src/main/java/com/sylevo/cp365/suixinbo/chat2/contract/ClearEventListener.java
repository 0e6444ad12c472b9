/*
 * Told when a side drag clears the overlay or restores it.
 */
package com.sylevo.cp365.suixinbo.chat2.contract;

public interface ClearEventListener {
    void onClear();

    void onRestore();
}
