// Stand-in for the QuickSideBar library's touch callback (com.bigkoo.quicksidebar).
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
