/*
 * AllGoodsFragment that returns "1" from soon, so its request asks only for draws that close soon.
 */
package com.sylevo.cp365.ui.fragment;

/** The treasure draws that close soon. */
public class DrawSoonFragment extends AllGoodsFragment {

    public static DrawSoonFragment newInstance() {
        return new DrawSoonFragment();
    }

    @Override
    protected String soon() {
        return "1";
    }
}
