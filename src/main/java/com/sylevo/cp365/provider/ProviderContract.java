/*
 * Names the accounts provider's authority and builds its table and per-user URIs.
 */
package com.sylevo.cp365.provider;

import android.net.Uri;

public class ProviderContract {
    public static final String AUTHORITY = "com.sylevo.caibo.accounts";

    public static class Accounts {
        public static final Uri URI = Uri.parse("content://" + AUTHORITY + "/accounts");

        /**
         * Appends the user id as an extra segment, for example .../accounts/42, which the provider
         * reads as a single-row selection.
         */
        public static Uri getUri(String userId) {
            return URI.buildUpon().appendPath(userId).build();
        }
    }
}
