/*
 * A marker interface with no methods; implementing it adds no behaviour.
 */
package com.sylevo.cp365.callback;

public interface HomeCallback {
}
