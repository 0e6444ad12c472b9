/*
 * Single-method callback that receives the chosen issue string.
 */
package com.sylevo.cp365.listener;

/** A day (issue) chosen in an IssueDateLayout. */
public interface OnIssueDateChooseListener {
    void onIssueDateChoose(String issue);
}
