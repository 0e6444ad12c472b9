/*
 * LoginManager calls exactly one of these per attempt, unless it has been released.
 */
package com.sylevo.cp365.suixinbo.chat2.listener;

/** The result of a live (IM) login. */
public interface ChatLoginListener {
    void onSuccess();

    void onError(String module, int code, String message);
}
