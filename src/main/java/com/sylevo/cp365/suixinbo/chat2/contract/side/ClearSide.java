/*
 * ScreenSideView moves the overlay by plus or minus its width accordingly.
 */
package com.sylevo.cp365.suixinbo.chat2.contract.side;

/** The side the overlay is swiped to, to clear it. */
public enum ClearSide {
    LEFT, RIGHT
}
