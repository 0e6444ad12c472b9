/*
 * Adds a fragment to a container view in a single committed transaction. Guava's checkNotNull
 * makes a null manager or fragment throw NullPointerException before any transaction begins.
 */
package com.sylevo.cp365.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {
        com.google.common.base.Preconditions.checkNotNull(fragmentManager);
        com.google.common.base.Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit schedules the transaction rather than running it at once, and throws
        // IllegalStateException if the host's state has already been saved.
        transaction.commit();
    }
}
