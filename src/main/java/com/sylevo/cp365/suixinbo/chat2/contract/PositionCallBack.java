/*
 * Receives the overlay's new offset in pixels; ScreenSideView always passes dy as 0.
 */
package com.sylevo.cp365.suixinbo.chat2.contract;

public interface PositionCallBack {
    void onPositionChanged(int dx, int dy);
}
