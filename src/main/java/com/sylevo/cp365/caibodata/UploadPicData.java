/*
 * Holds one url string, which stays null until something fills the private field.
 */
package com.sylevo.cp365.caibodata;

public class UploadPicData {
    private String url;

    public String getUrl() {
        return url;
    }
}
