/*
 * Outer holder for CampInfoBean, a single item whose title, explanation and image URL are text
 * read back through getters.
 */
package com.valrovo.expert.data;

public class CampInfoData {

    public static class CampInfoBean {
        private String explain;
        private String title;
        private String imgUrl;

        public String getExplain() {
            return explain;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
