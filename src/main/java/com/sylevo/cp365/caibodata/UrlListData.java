/*
 * Extends BaseData with a list of strings, which is null when the source lacks it.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class UrlListData extends BaseData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
