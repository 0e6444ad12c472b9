/*
 * Turns image references into absolute file paths: either a file name inside the app's external
 * pictures folder, or a picked image's uri, resolved directly or through the media store.
 */
package com.sylevo.cp365.suixinbo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.sylevo.caibo.CaiboApp;

import java.io.File;

public class ImageFileUtils {
    /** The full path of an image file kept in the app's pictures folder. */
    public static String getPath(String filename) {
        return new File(CaiboApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename).getAbsolutePath();
    }

    /** The file path of a picked picture: a file uri's path, else the media store's record of it. */
    public static String getPath(Context context, Uri uri) {
        // A file uri already holds the path, so no content query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Try-with-resources closes the cursor on every path, including when the query returns
        // null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Gives null when there is no cursor or no row; only the first row's column is read.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
