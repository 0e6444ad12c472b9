/*
 * Single-method callback that receives one int result.
 */
package com.valrovo.corelib.util.callback;

/** The choice a tip dialog was closed with: 1 for yes, 0 for no. */
public interface ResultCallback {
    void onResult(int result);
}
