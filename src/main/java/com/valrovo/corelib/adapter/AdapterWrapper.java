/*
 * HeaderFooterAdapter plus one stored int. setLoadState only records that int, and rows, headers
 * and footers behave exactly as in the parent.
 */
package com.valrovo.corelib.adapter;

import android.support.v7.widget.RecyclerView;

/** Wraps a list's adapter and keeps the list's load state (0: nothing more to load). */
public class AdapterWrapper extends HeaderFooterAdapter {
    private int loadState;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }
}
