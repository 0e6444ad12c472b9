/*
 * An empty class with no fields or methods, so it carries no state.
 */
package com.sylevo.caibo.base;

public class BaseBinding {
}
