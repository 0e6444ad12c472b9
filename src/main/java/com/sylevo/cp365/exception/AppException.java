/*
 * Declares a checked throwable type that extends Throwable directly and has no state or
 * constructors of its own.
 */
package com.sylevo.cp365.exception;

public class AppException extends Throwable {
}
