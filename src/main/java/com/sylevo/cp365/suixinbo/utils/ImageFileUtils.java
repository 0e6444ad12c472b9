package com.sylevo.cp365.suixinbo.utils;

import android.os.Environment;

import com.sylevo.caibo.CaiboApp;

import java.io.File;

public class ImageFileUtils {
    /** The full path of an image file kept in the app's pictures folder. */
    public static String getPath(String filename) {
        return new File(CaiboApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename).getAbsolutePath();
    }
}
