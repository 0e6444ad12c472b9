/*
 * Maps a numeric error code to a string resource id through a fixed switch.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.R;

/** The text for an error code of the older request pump (RequestDispatcher), 0 for a code it has none for. */
public class ErrorMessages {
    public static int getResId(int code) {
        switch (code) {
            case 601:
                return R.string.error_timeout;
            case 602:
                return R.string.error_network;
            case 603:
            case 604:
                return R.string.error_server;
            // Callers must treat 0 as no message, since 0 is never a valid resource id; code 605,
            // for example, lands here.
            default:
                return 0;
        }
    }
}
