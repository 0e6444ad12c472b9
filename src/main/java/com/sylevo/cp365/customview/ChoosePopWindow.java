/*
 * Builds a focusable, full-width popup whose content is a vertical white LinearLayout of padded
 * text rows, one row per name. A row's click first marks that row through updateSelection, then
 * calls the listener with the row's index. The row at the given selected index starts marked. The
 * show and dismiss helpers only wrap PopupWindow calls.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.List;

/** A drop-down list of names; a tap on a row reports its position, the chosen row is marked selected. */
public class ChoosePopWindow extends PopupWindow {
    private final LinearLayout list;

    public ChoosePopWindow(Context context, List<String> names, final OnItemClickListener listener, int selected) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Converts 12 dp to pixels. For example, at density 3.0 this gives 36 px of padding on
        // each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(names.get(i));
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                updateSelection(v);
                listener.onclick(v, position);
            });
            list.addView(row);
        }
        // getChildAt returns null for an index outside the rows. In that case every row compares
        // unequal and none is marked.
        updateSelection(list.getChildAt(selected));
    }

    public void updateSelection(View chosen) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            row.setSelected(row == chosen);
            // The choice shows twice: the chosen row gets the selected state, for state-aware
            // drawables, and a translucent fill. Every other row is cleared to unselected and
            // transparent.
            row.setBackgroundColor(row == chosen ? 0x22000000 : 0);
        }
    }

    public boolean isPopShowing() {
        return isShowing();
    }

    public void showPop(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPop(View anchor) {
        dismiss();
    }
}
