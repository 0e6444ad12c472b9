package com.sylevo.cp365.caibodata;

public class CrystalListData {
    public static class CrystalListBean {
    }
}
