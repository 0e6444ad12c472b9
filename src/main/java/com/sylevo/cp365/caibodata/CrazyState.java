/*
 * Data stays null for replies that carry only code and message.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A write's reply: code and message; the style reply also carries the article page styles. */
public class CrazyState extends BaseData {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
