/*
 * Holds an article's tags under data; each DataBean gives a display name, a jump type and a jump
 * url.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** An article's tags; JUMP_TYPE "1"/"2" open JUMP_URL as a page, "3" a league channel. */
public class LabelData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The upper-case names are kept as they are; with no setters, only reflection can fill
         * these fields, so their exact names matter.
         */
        private String NAME_SHOW;
        private String JUMP_TYPE;
        private String JUMP_URL;

        public String getNAME_SHOW() {
            return NAME_SHOW;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public String getJUMP_URL() {
            return JUMP_URL;
        }
    }
}
