/*
 * Lets a screen give a side-drag view its offset and clear callbacks, the side to clear towards,
 * and child views.
 */
package com.sylevo.cp365.suixinbo.chat2.contract;

import android.view.View;

import com.sylevo.cp365.suixinbo.chat2.contract.side.ClearSide;

/** A view that turns sideways drags into positions and clear/restore events. */
public interface SideContainer {
    void setIPositionCallBack(PositionCallBack callBack);

    void setIClearEvent(ClearEventListener listener);

    void setClearSide(ClearSide side);

    void addView(View view, int index);
}
