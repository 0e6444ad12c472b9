/*
 * Callback receiving a chosen item together with its position.
 */
package com.sylevo.cp365.listener;

public interface ItemListener<T> {
    void onItemSelected(int position, T item);
}
