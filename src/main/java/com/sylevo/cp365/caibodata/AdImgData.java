/*
 * Reply for one ad slot. Code and message come from BaseData, and data holds the picture, its url
 * and the type string that decides what a tap does; data stays null until filled.
 */
package com.sylevo.cp365.caibodata;

/** An ad slot's picture; type "0" opens url as a page, "2" downloads it. */
public class AdImgData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String type;
        private String url;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
