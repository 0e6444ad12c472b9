/*
 * Empty subclass of BaseBinding that adds no fields, methods or overrides.
 */
package com.sylevo.caibo.base;

public class ApplyAuthorBaseBinding extends BaseBinding {
}
