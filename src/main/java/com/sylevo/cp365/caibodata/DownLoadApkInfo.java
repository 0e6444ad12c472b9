/*
 * Serializable, so it can be passed whole in an Intent or an event.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/** Posted to the home screen to download an APK in the background. */
public class DownLoadApkInfo implements Serializable {
    public String url;
}
