/*
 * Only hosts the OnSelectListener callback, which passes the whole current list of selected
 * strings on each change.
 */
package com.sylevo.cp365.customview;

import java.util.ArrayList;

public class ChuanfaDialog {

    public interface OnSelectListener {
        void onSelectionChanged(ArrayList<String> selected);
    }
}
