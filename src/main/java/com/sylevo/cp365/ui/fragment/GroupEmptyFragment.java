/*
 * Shows a single centred text that says the group has no guesses. The view is built in code, with
 * no layout file, and the subclasses only add factory methods while reusing it.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

/** The guess tab of a group whose match has no guesses. */
public class GroupEmptyFragment extends BaseFragment {

    public static GroupEmptyFragment newInstance() {
        return new GroupEmptyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(getContext());
        // Gravity CENTER places the text in the middle of the view's own bounds.
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.group_no_guess);
        return empty;
    }
}
