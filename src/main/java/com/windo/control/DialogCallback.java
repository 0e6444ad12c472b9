/*
 * Receives a dialog button press as an action code with optional arguments.
 */
package com.windo.control;

public interface DialogCallback {
    /** action 0 OK (args[0] the dialog's url), -1 cancel. */
    boolean onAction(int action, Object... args);
}
