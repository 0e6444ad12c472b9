/*
 * An empty outer class. Its nested bean holds one info string, read through its getter.
 */
package com.sylevo.cp365.caipiaodata;

public class YhmList {
    public static class YouHuiMaListBean {
        private String info;

        public String getInfo() {
            return info;
        }
    }
}
