/*
 * Callback with an int index.
 */
package com.valrovo.corelib.util.listener;

public interface ClickListener {
    void onClick(int index);
}
